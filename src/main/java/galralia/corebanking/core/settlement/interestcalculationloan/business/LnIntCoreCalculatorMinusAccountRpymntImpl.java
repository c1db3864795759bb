package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repayment calculator for loan arrangements that carry the deposit-linked loan or comprehensive
 * passbook loan condition.
 */
@BxmBean(value = "LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Simulates the repayment, books the result as a transaction when there is something to
	 * settle, and writes the final transaction sequence number back into xtnInfo.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to be repaid")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd,
			final XtnInfoCore xtnInfo) throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arr[{}] / crncyCd[{}] / xtnInfo[{}]", arr.toString(), crncyCd, xtnInfo.toString());
			xtnInfo.printLog(logger, "[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] xtnInfo");
		}
		
		/**
		 * 1 extract parameter of payment info
		 */
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		
		// Boxed value that is unboxed further down, so a null here would throw
		// NullPointerException at the remark choice.
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue());		
		
		boolean isTransferTransaction = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRANSFER_TRANSACTION.getValue()); 
		
		boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue());     //매일대출원리금상환
		
		boolean isExctnRtrctnYn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.EXCTN_RTRCTN_YN.getValue());  //실행철회 여부
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] today : {}", _getCmnContext().getTxDate());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arr.getArrId() : {}", arr.getArrId());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] paymentDate : {}", paymentDate);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTransferTransaction : {}", isTransferTransaction);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isIntpymnt : {}", isIntpymnt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTrmntn : {}", isTrmntn);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arrTxSeqNbr : {}", arrTxSeqNbr);
		}
		
		/**
		 * Extract today
		 */
		String today = _getCmnContext().getTxDate();
		
		// Dates are compared as strings, so the order is right only when both use the same
		// fixed-width date format; a payment date after today's transaction date is rejected.
		if (paymentDate.compareTo(today) > 0) {
			throw new BizApplicationException("AAPCME0024", new Object[]{paymentDate}); // 현재일 이후의 날짜를 처리할 수 없습니다%1
		}

		/* loan Existence check */
		ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue()); 
		// A missing condition counts as NO, and any value other than NO counts as YES.
		String depositAccLinkLoanYn = (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
		if (CCM01.NO.equals(depositAccLinkLoanYn)) {
			// The comprehensive passbook loan flag is checked only when the deposit-linked flag is
			// not set.
			depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
			depositAccLinkLoanYn = (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
		}
		
		if (CCM01.NO.equals(depositAccLinkLoanYn))
			throw new BizApplicationException("AAPSTE0138", null); // Arrangement is not a loan
		
		/**
		 * 1. Before proceeding with the principal repayment
		 * 2. Simulate repayment
		 */
		StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, xtnInfo);

		// Without a settlement list there is nothing to book, so an empty result is returned and
		// no transaction is written.
		if (stlmntRsltVal == null || stlmntRsltVal.getStlmntList() == null) {
			return new StlmntRsltVal();
		}
		
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		
		String remark = "";
		
		// Withdrawal remark when execution is retracted during termination; otherwise termination
		// or settlement.
		if(isTrmntn){
			if(isExctnRtrctnYn){
				remark = _getRemarkNm(InterestTransactionTypeCoreEnum.WITHDRAWN.getValue());
			}else{
				remark = _getRemarkNm(InterestTransactionTypeCoreEnum.TERMINATION.getValue());
			}
		}else{
			remark = _getRemarkNm(InterestTransactionTypeCoreEnum.SETTLEMENT.getValue());
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] remark : {}", remark);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arrTxSeqNbr : {} / cashTrnsfr : {} / cashTrnsfrAmt : {}", arrTxSeqNbr, cashTrnsfr, cashTrnsfrAmt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTrmntn : {} / paymentDate : {}", isTrmntn, paymentDate);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] stlmntRsltVal.getStlmntList() : {}", stlmntRsltVal.getStlmntList());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] stlmntRsltVal.getIntCalcnLnRslt() : {}", stlmntRsltVal.getIntCalcnLnRslt());
		}
		
		// Only accumulated calls add settlement data to xtnInfo, and this happens before the
		// transaction is written.
		if(isAccumulated){
			_makeStlmntXtnInfo(arr, xtnInfo, stlmntRsltVal.getStlmntList());
		}
		
		ArrTxCore arrTx = null;
		
		// A settlement transaction is written for accumulated or termination calls, or when the
		// simulated total repayment is above zero; otherwise only a bare transaction is created
		// below.
		if(isAccumulated || isTrmntn || stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
			/**
			 * 1 XI-transaction - Call the creation functions to reflect
			 */
			arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(
					arrTxSeqNbr,
					arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark,
					stlmntRsltVal.getStlmntList(), isTrmntn,
					paymentDate, null);
			
			/**
			 * 3 Matters set as results of calculation
			 */
			stlmntRsltVal.setTxDt(arrTx.getTxDt());
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
						
			// Replaces the sequence number passed in, so later steps that read xtnInfo see the
			// transaction just written.
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr());
			
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTransferTransaction : [{}] / isIntpymnt : [{}]", isTransferTransaction, isIntpymnt);
			}
			/**
			 * 배서사항 작성
			 */
			if(!isTransferTransaction && !isIntpymnt){
				// The overdraft entry is written only for calls that are neither transfers nor
				// interest payments.
				_makeOverdraftTxEntry(arr, crncyCd, xtnInfo, remark, stlmntRsltVal, arrTx);
			}
		} else {
			// Nothing to repay, but a transaction is still created so ARR_TX_SEQ_NBR holds a
			// sequence number for the steps that follow.
			arrTx = _createArrTx(arr);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr());
		}

		// Runs on both branches, after ARR_TX_SEQ_NBR has been set.
		_makeUnrpdStlmntDtlList(xtnInfo);
		
		/**
		 * ARR Extend Setting
		 */
		excuteArrExtendAttributes(arr, xtnInfo);
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment.END] stlmntRsltVal[{}]", stlmntRsltVal.toString());
		}
		
		/**
		 * One-repayment result return
		 */
		return stlmntRsltVal;
	}

	/**
	 * Simulates the interest and principal to be repaid, depending on whether the call is a
	 * termination, an accumulated settlement, an interest payment or a deposit settlement.
	 */
	@Override
	@BxmCategory(logicalName = "Simulate interest & principal to be repaid")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd,
			final XtnInfoCore xtnInfo) throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] arr[{}] / crncyCd[{}] / xtnInfo[{}]", arr.toString(), crncyCd, xtnInfo.toString());
			xtnInfo.printLog(logger, "[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] xtnInfo");
		}

		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		/**
		 * 1 Extract the repayment calculation separator of XtninfoCore
		 */
		boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue());     //매일대출원리금상환
		
		boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue()); 
		
		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		
		boolean isSmltn  = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());                // 시뮬레이션
		
		// Read from the arrangement's extended attributes.
		String calcnStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()); //최종이자계산일자

		boolean isDeposit = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_DEPOSIT.getValue());
		
		boolean isAccrual = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue());
		
		// 일계산 Data 생성 Handler 추가
		CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
		// Stored in xtnInfo before any simulation helper runs, since those helpers receive only
		// xtnInfo and the arrangement.
		xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] genVarVo : [{}]", genVarVo.toString());
		}
		
		// With no last interest calculation date, interest is calculated from the account open
		// date.
		if(StringCoreUtils.isEmpty(calcnStartDt)){
			calcnStartDt = arr.getArrOpnDt();          // 최종이자계산일자가 조회 불가시, 계좌개설일로 Setting
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isAccumulated[{}] / isTrmntn[{}] / isIntpymnt[{}] / isDeposit[{}]", isAccumulated, isTrmntn, isIntpymnt, isDeposit);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isSmltn[{}] / calcnStartDt[{}] / arr.getArrOpnDt()[{}]", isSmltn, calcnStartDt, arr.getArrOpnDt());
		}
		
		// At least one mode is required. When several are set, the branches below give priority to
		// termination, then accumulated, then interest payment, then deposit.
		if(!isAccumulated && !isIntpymnt && !isDeposit && !isTrmntn){
			throw new BizApplicationException("AAPSTE0165");
		}

		String calcnEndDt = "";
		
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		String baseDt = _getCmnContext().getTxDate();
		
		// Neither accumulated nor interest payment: the reckoning date is the end date, or the
		// transaction date if there is none.
		if(!isAccumulated && !isIntpymnt){
			if(!StringCoreUtils.isEmpty(rckngDt)){
				calcnEndDt = rckngDt;
			}else{
				calcnEndDt = baseDt;
			}
		}else{
			// Accumulated calls take the payment date as it is; if it is empty, the check below
			// throws.
			calcnEndDt = intPymntDt;
			
			if(isIntpymnt && StringCoreUtils.isEmpty(intPymntDt)){
				// 이자 Repayment의 경우 intPymntDt가 없을경우
				if(!StringCoreUtils.isEmpty(rckngDt)){
					calcnEndDt = rckngDt;
				}else{
					calcnEndDt = baseDt;
				}
			}
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] calcnStartDt [{}] / calcnEndDt [{}]", calcnStartDt, calcnEndDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] rckngDt [{}] / baseDt [{}]", rckngDt, baseDt);
		}
		
		// Stops the calculation when no end date could be found.
		if(StringCoreUtils.isEmpty(calcnEndDt)){
			throw new BizApplicationException("AAPSTE0167", new Object[]{calcnEndDt});
		}
		
		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, _getCmnContext().getTxDate(), xtnInfo);
		
		String ovrduRsnCd = overdueInfo.getOvrduRsnCd();              		//연체사유코드
		String lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());  // 대출금액초과일자
		
		boolean isLnLmtOver =false, isLnBalOver = false;
		
		// Any non-empty limit-over date marks the loan as over its limit.
		if(!StringCoreUtils.isEmpty(lnLmtOverDt)){
			// 대출금액을 초과한 경우
			isLnLmtOver = true;
		}
		
		// Only the BALOVER overdue reason marks the balance as exceeded.
		if(!StringCoreUtils.isEmpty(ovrduRsnCd) && ovrduRsnCd.equals(OvrduRsnCdCoreEnum.BALOVER.getValue())){
			// 대출한도금액을 초과한 경우 - 대출계좌의 경우 금액을 초과하는 경우는 한도금액을 초과하는 경우임
			isLnBalOver = true;
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] ovrduRsnCd [{}] / lnLmtOverDt [{}]", ovrduRsnCd, lnLmtOverDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isLnLmtOver [{}] / isLnBalOver [{}]", isLnLmtOver, isLnBalOver);
		}
		
		// Overdraft Account
		ArrRealCore arrOverdraft = null;         //대출연계 계좌
		ArrRltdArrCore rltdArr = null; 
		// Only the first active overdraft link is used; that account is loaded again by account
		// number and passed on through xtnInfo.
		List<ArrRltdArrCore> arrRltdArrList = arr.getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
		if (!arrRltdArrList.isEmpty()){
			rltdArr = arrRltdArrList.get(0);
		}
		if (rltdArr != null){
			arrOverdraft = rltdArr.getArrRealCore();
			// 대출 연동계좌(대출금전대지정관계) ARR
		}
		if (arrOverdraft != null){
			ArrRealCore arrForOverdraft = getArrangement(arrOverdraft.getAcctNbr(), true);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue(), arrForOverdraft);
		}
		
		if(isTrmntn){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isTrmntn START");
			}

			//계좌해지
			stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);

			// Accrual terminations keep only the accumulated result and set no extended
			// attributes.
			if(!isAccrual){
				if(stlmntRsltVal != null){
					StlmntRsltVal stlmntRsltVal_Deposit = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
					
					// The deposit result is combined with the accumulated one, and stlmntRsltVal
					// stays the result returned.
					_getSumAmount(stlmntRsltVal, stlmntRsltVal_Deposit);
					
				}else{
					// No accumulated result, so the deposit result alone is used.
					stlmntRsltVal = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
				}
				/* extended attribute settings */
				_setArrExtendAttributes(xtnInfo, calcnEndDt, calcnEndDt);
			}
			
		}else if(isAccumulated){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isAccumulated START");
			}
			
			// Once the loan limit is exceeded, an accumulated call settles nothing and returns the
			// empty result.
			if(isLnLmtOver){
				// 대출한도금액을 초과를 한 경우는 일계표정산, 원리금상환, 한도금액초과이자 정산을 하지 않는다.
				return stlmntRsltVal;
			}
			
			/**
			 * 1 계산시작일이 계산종료일보다 이전이 아니면 정산하지 않는다.
			 */
			if(calcnStartDt.compareTo(calcnEndDt) >= 0){
				// Start on or after end means no day has passed since the last calculation.
				return stlmntRsltVal;
			}
			
			// 일계까지만 정산
			stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
			/* extended attribute settings */
			_setArrExtendAttributes(xtnInfo, calcnEndDt, calcnEndDt);
			
		}else if(isIntpymnt){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isIntpymnt START");
			}
						
			// When the limit or the balance is exceeded, an interest payment is simulated only on
			// the deposit side and sets no extended attributes.
			if(isLnLmtOver || isLnBalOver){
				// 대출한도금액,대출금액을 초과를 한 경우는 일계표정산을 하지 않는다. , 대출금액을 초과한 일계금액 시뮬레이션 수행
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isIntpymnt 333");
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] calcnStartDt [{}] /  calcnEndDt [{}]", calcnStartDt, calcnEndDt);
				}
				
				stlmntRsltVal = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
			}else{
				
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isIntpymnt 111");
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] calcnStartDt [{}] / calcnEndDt [{}]", calcnStartDt, calcnEndDt);
				}
				stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
				/* extended attribute settings */
				_setArrExtendAttributes(xtnInfo, calcnEndDt, null);
			}
			
		}else if(isDeposit){
			// Deposit settlement does not call _setArrExtendAttributes.
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] deposit START");
			}
			
			/**
			 * 연계 (대출이) 수신 계좌에 대한 이자 정산 info를 계산
			 */
			
			stlmntRsltVal = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment.END] stlmntRsltVal[{}]", stlmntRsltVal.toString());
		}

		
		/** 
		 * One-repayment result return
		 */
		return stlmntRsltVal;
	}

	private CrncyCore crncy;

	private CalculatorArrTxCoreUtil calculatorArrTxUtil;

	private FormulaCoreCalculator formulaCalculator;
	
	private final String Command = "cmd";
	
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	
	private ArrTxCoreMngrImpl arrTxMngr;
	
}
