/*
 * Calculates, posts and stores interest settlement for a loan whose drawn balance sits on a linked
 * overdraft account. calculateRepayment checks the payment date and the linked-loan condition,
 * then calls simulateRepayment. It writes the settlement transaction and, for plain repayments, a
 * counter transaction on the overdraft account, then stores unpaid rows and arrangement
 * attributes. simulateRepayment picks the calculation end date and routes the call to the daily
 * accumulated-balance path, the overdue path, or both merged on termination. The steps share state
 * through xtnInfo keys: the overdraft arrangement, the generation variables, the cash flow list,
 * the unpaid-row DIO list and attribute changes, so simulateRepayment must run before any helper
 * that reads them. Daily rows come from evaluating the institution's accumulated-balance formula
 * against balance-history maps, and _concatenateSettlement merges those rows and computes rounded
 * interest.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnAmtTpForInterface;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Repayment calculator for loan arrangements that carry the deposit-linked loan or comprehensive
 * passbook loan condition.
 *
 * Builds the settlement schedule for a minus (overdraft) account from its daily accumulated
 * balance: one normal-interest row per day, plus a balance-overdue row per day when overdue
 * interest applies, then caps the schedule at the remaining limit.
 *
 * Repayment-side helpers for this loan interest calculator. They build cash-flow rows from the
 * unused-limit list, copy stored cash-flow values into the interface form, build unrepaid
 * cash-flow DIOs for the normal-interest and deposit/withdrawal cases, and split overdue rates
 * into date ranges by elapsed overdue months.
 *
 * Interest calculator for loans settled on the accumulated balance. It builds normal, interest
 * overdue and balance overdue settlement rows.
 *
 * Calculates balance-based overdue interest for a minus account. Each settlement period is split
 * into one-day rows whose base amount includes that day's debit balance from the overdraft
 * arrangement.
 *
 * Computes overdraft repayment interest factors from accumulated principal balances, keeping only
 * the overdrawn side.
 *
 * Loan interest calculator that keeps its cash flow as JSON on settlement detail. It also expands
 * daily balance history into one-day sections.
 */
@BxmBean(value = "LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	/** log */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Public entry point that posts one settlement. The order of steps matters. simulateRepayment
	 * fills xtnInfo with the overdraft arrangement, the cash flow list and the unpaid DIOs, and
	 * the posting steps below read them. The posted transaction's sequence number is then written
	 * back into xtnInfo before the unpaid rows and attributes are handled. Throws when the payment
	 * date is after the transaction date, or when the arrangement carries neither linked-loan
	 * condition.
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
		
		// Boxed Boolean. It picks the termination or withdrawal remark, and when true it forces a
		// settlement transaction to be written even if nothing is due.
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		
		// Passed through to writeArrTxCoreSettlement. After posting, xtnInfo gets the sequence
		// number of the transaction actually written.
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		
		// Together with isTransferTransaction, this decides whether the counter transaction on the
		// overdraft account is created: it is skipped if either flag is set.
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue());		
		
		boolean isTransferTransaction = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRANSFER_TRANSACTION.getValue()); 
		
		// When set, the cash flow JSON is attached to the first settlement item and a settlement
		// transaction is always written, whatever the computed total.
		boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue());     //매일대출원리금상환
		
		// Read only inside the termination branch, where it swaps the termination remark for the
		// withdrawal remark.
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
		
		// Dates are eight-digit strings, so compareTo orders them by calendar. A payment date
		// later than the transaction date is rejected before any calculation or posting.
		if (paymentDate.compareTo(today) > 0) {
			throw new BizApplicationException("AAPCME0024", new Object[]{paymentDate}); // 현재일 이후의 날짜를 처리할 수 없습니다%1
		}

		/* loan Existence check */
		ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue()); 
		// Any condition value other than CCM01.NO, including an empty one, counts as YES. A
		// condition that is missing from the arrangement counts as NO.
		String depositAccLinkLoanYn = (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
		if (CCM01.NO.equals(depositAccLinkLoanYn)) {
			// Consulted only when the deposit-linked condition is missing or NO, so either
			// condition on its own is enough for the call to go ahead.
			depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
			depositAccLinkLoanYn = (depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
		}
		
		// Reached only when both conditions failed. Nothing has been calculated or written yet, so
		// the exception leaves no partial state.
		if (CCM01.NO.equals(depositAccLinkLoanYn))
			throw new BizApplicationException("AAPSTE0138", null); // Arrangement is not a loan
		
		/**
		 * 1. Before proceeding with the principal repayment
		 * 2. Simulate repayment
		 */
		StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, xtnInfo);

		// A blank result returns before any posting. For that call no transaction, no unpaid-row
		// storage and no attribute update happens.
		if (stlmntRsltVal == null || stlmntRsltVal.getStlmntList() == null) {
			return new StlmntRsltVal();
		}
		
		// The cash/transfer kind and amount go to the settlement transaction unchanged; this
		// method does not check them against the computed total.
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		
		String remark = "";
		
		// The remark text comes from the common code table through _getRemarkNm and is null when
		// the code is not found there.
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
		
		// Must follow simulateRepayment, because _makeStlmntXtnInfo reads the
		// ARR_CASH_FLOW_VAL_LIST that only the accumulated path stores.
		if(isAccumulated){
			_makeStlmntXtnInfo(arr, xtnInfo, stlmntRsltVal.getStlmntList());
		}
		
		ArrTxCore arrTx = null;
		
		// A settlement transaction is written for accumulated and termination calls whatever the
		// amount, and otherwise only when the simulated total repayment is above zero. For
		// example, an interest payment that computes 0 goes to the else branch.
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
			// The result carries the posted transaction's date and number so the caller can trace
			// the posting.
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
						
			// Overwrites the incoming sequence number, so later readers of xtnInfo refer to the
			// transaction just written.
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr());
			
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTransferTransaction : [{}] / isIntpymnt : [{}]", isTransferTransaction, isIntpymnt);
			}
			/**
			 * 배서사항 작성
			 */
			if(!isTransferTransaction && !isIntpymnt){
				// Creates the overdraft-side transaction and links it to arrTx as its counterpart.
				// It needs the ARR_OVER_DRAFT value stored by simulateRepayment.
				_makeOverdraftTxEntry(arr, crncyCd, xtnInfo, remark, stlmntRsltVal, arrTx);
			}
		} else {
			// With nothing to post, an internal transaction is still created so that xtnInfo holds
			// a valid sequence number for the steps that follow.
			arrTx = _createArrTx(arr);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr());
		}

		// Runs on both branches. It registers or modifies the unpaid rows that the simulation left
		// in UNRPD_STLMNT_DTL_LIST, and it does so before the arrangement attributes are applied.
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

		// Returned unchanged by the early exits of the accumulated branch, so callers can get a
		// result with no settlement list.
		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		/**
		 * 1 Extract the repayment calculation separator of XtninfoCore
		 */
		boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue());     //매일대출원리금상환
		
		boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue()); 
		
		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		
		boolean isSmltn  = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());                // 시뮬레이션
		
		// The period starts at the last interest calculation date, an extension attribute kept on
		// the arrangement.
		String calcnStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()); //최종이자계산일자

		boolean isDeposit = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_DEPOSIT.getValue());
		
		boolean isAccrual = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue());
		
		// 일계산 Data 생성 Handler 추가
		CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
		// Stored so that _getDeathInfomation can later read the death date and the overdue
		// grace-period end from xtnInfo.
		xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] genVarVo : [{}]", genVarVo.toString());
		}
		
		// An arrangement that has never been settled starts from its opening date.
		if(StringCoreUtils.isEmpty(calcnStartDt)){
			calcnStartDt = arr.getArrOpnDt();          // 최종이자계산일자가 조회 불가시, 계좌개설일로 Setting
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isAccumulated[{}] / isTrmntn[{}] / isIntpymnt[{}] / isDeposit[{}]", isAccumulated, isTrmntn, isIntpymnt, isDeposit);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isSmltn[{}] / calcnStartDt[{}] / arr.getArrOpnDt()[{}]", isSmltn, calcnStartDt, arr.getArrOpnDt());
		}
		
		// At least one mode flag must be set. When several are set, termination wins because of
		// the branch order below.
		if(!isAccumulated && !isIntpymnt && !isDeposit && !isTrmntn){
			throw new BizApplicationException("AAPSTE0165");
		}

		String calcnEndDt = "";
		
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		String baseDt = _getCmnContext().getTxDate();
		
		// Calls that are neither accumulated nor interest payment end at the reckoning date, or at
		// the transaction date when there is none. Accumulated and interest-payment calls end at
		// the payment date, and an interest payment without a payment date falls back in the same
		// way. Example: a deposit call with reckoning date 20240310 ends on 20240310.
		if(!isAccumulated && !isIntpymnt){
			if(!StringCoreUtils.isEmpty(rckngDt)){
				calcnEndDt = rckngDt;
			}else{
				calcnEndDt = baseDt;
			}
		}else{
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
		
		// An accumulated call that arrives without a payment date ends up here.
		if(StringCoreUtils.isEmpty(calcnEndDt)){
			throw new BizApplicationException("AAPSTE0167", new Object[]{calcnEndDt});
		}
		
		// The overdue reason and status are read as of the transaction date, not as of calcnEndDt.
		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, _getCmnContext().getTxDate(), xtnInfo);
		
		String ovrduRsnCd = overdueInfo.getOvrduRsnCd();              		//연체사유코드
		String lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());  // 대출금액초과일자
		
		boolean isLnLmtOver =false, isLnBalOver = false;
		
		// Any stored limit-over date marks the loan as over its limit. This blocks the accumulated
		// branch and sends interest payments to the overdue path.
		if(!StringCoreUtils.isEmpty(lnLmtOverDt)){
			// 대출금액을 초과한 경우
			isLnLmtOver = true;
		}
		
		// The BALOVER overdue reason also sends interest payments to the overdue path instead of
		// the daily path.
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
		// Only the first active overdraft-link relation is used. When there is no relation, this
		// call does not set ARR_OVER_DRAFT.
		List<ArrRltdArrCore> arrRltdArrList = arr.getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
		if (!arrRltdArrList.isEmpty()){
			rltdArr = arrRltdArrList.get(0);
		}
		if (rltdArr != null){
			arrOverdraft = rltdArr.getArrRealCore();
			// 대출 연동계좌(대출금전대지정관계) ARR
		}
		if (arrOverdraft != null){
			// The overdraft arrangement is reloaded by account number and stored in xtnInfo. The
			// daily-balance, overdue and counter-transaction helpers all take it from there.
			ArrRealCore arrForOverdraft = getArrangement(arrOverdraft.getAcctNbr(), true);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue(), arrForOverdraft);
		}
		
		// Termination first computes the daily normal-interest schedule. Unless the call is an
		// accrual inquiry, it then adds the overdue path and sets both the last interest date and
		// the last capitalization date to the end date.
		if(isTrmntn){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isTrmntn START");
			}

			//계좌해지
			stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);

			if(!isAccrual){
				if(stlmntRsltVal != null){
					// Both results are merged into stlmntRsltVal by amount type; _getSumAmount
					// changes stlmntRsltVal in place and returns nothing.
					StlmntRsltVal stlmntRsltVal_Deposit = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
					
					_getSumAmount(stlmntRsltVal, stlmntRsltVal_Deposit);
					
				}else{
					// The accumulated path returns null when a termination starts after maturity,
					// so the overdue result alone is used.
					stlmntRsltVal = _getSimulateRepaymentForDeposit(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
				}
				/* extended attribute settings */
				_setArrExtendAttributes(xtnInfo, calcnEndDt, calcnEndDt);
			}
			
		}else if(isAccumulated){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] isAccumulated START");
			}
			
			// Early return with an empty result. No attribute changes for this call, so the next
			// call starts from the same last interest date.
			if(isLnLmtOver){
				// 대출한도금액을 초과를 한 경우는 일계표정산, 원리금상환, 한도금액초과이자 정산을 하지 않는다.
				return stlmntRsltVal;
			}
			
			/**
			 * 1 계산시작일이 계산종료일보다 이전이 아니면 정산하지 않는다.
			 */
			if(calcnStartDt.compareTo(calcnEndDt) >= 0){
				// Example: a last calculation date of 20240310 and a payment date of 20240310
				// leave no day to settle, so nothing is computed.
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
						
			// Loans that are over the limit or carry BALOVER are settled only through the overdue
			// path, and no interest-date attribute is set here.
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
				// Normal interest payment: the daily schedule is built, then only the last
				// interest date moves. The capitalization date is not changed.
				stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);
				/* extended attribute settings */
				_setArrExtendAttributes(xtnInfo, calcnEndDt, null);
			}
			
		}else if(isDeposit){
			// Deposit calls compute only the overdue, over-limit and stored-unpaid amounts, and no
			// attribute is set at this level.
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

    /** 통화 i/f */
	private CrncyCore crncy;

    /** 거래산출용 공통 유틸 */
	private CalculatorArrTxCoreUtil calculatorArrTxUtil;

    /** 공식계산기 */
	private FormulaCoreCalculator formulaCalculator;
	
	/**
	 * Holds the key text cmd, the same key under which the DIO builders store the insert-or-update
	 * command.
	 */
	private final String Command = "cmd";
	
	/**
	 * Cached bean, filled on the first call to _getArrCashFlowInitz.
	 */
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	
	/**
	 * No lazy getter fills this field; _getTransactionSequenceNumber assigns it every time it
	 * runs.
	 */
	private ArrTxCoreMngrImpl arrTxMngr;
	
	
	/**
	 * Builds the overdue side of the settlement. Interest-overdue rows use the over-limit amount
	 * as base. Balance-overdue rows apply after maturity or for BALOVER, and normal-interest rows
	 * run up to a capitalization date; both of these carry the daily overdraft balance. Stored
	 * unpaid rows are appended. Unless the call is a simulation, a repayment amount is spread over
	 * the rows in the institution's allocation order, and each row is marked paid, part-paid or
	 * unpaid while attribute changes are passed with xtnInfo. Returns an empty result when there
	 * is no overdue reason and no limit-over date.
	 */
	private StlmntRsltVal _getSimulateRepaymentForDeposit(
            ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt,
            XtnInfoCore xtnInfo) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arr[{}] / crncyCd[{}]", new Object[]{arr.toString(), crncyCd});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcnStartDt[{}] / calcnEndDt[{}] / xtnInfo[{}]", new Object[]{calcnStartDt, calcnEndDt, xtnInfo.toString()});
		}
 /* ---------------------------------------------------------------------------
			거래객체로 부터의 정보 취합 및 체크
		 * ---------------------------------------------------------------------------*/
		this.checkInput(arr, crncyCd, xtnInfo);

		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		// baseDt is the period end passed in. calcBaseDt, the reckoning date or the transaction
		// date, is written as the scheduled date of every rebuilt row.
		String baseDt = calcnEndDt;
		String calcBaseDt = "";
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());

		if (rckngDt != null && !rckngDt.isEmpty()) {
			calcBaseDt = rckngDt;
		} else {
			calcBaseDt = _getCmnContext().getTxDate();
		}

		// The over-limit amount taken here becomes the base amount of every interest-overdue row.
		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);
		BigDecimal limitOverAmt = overdueInfo.getOverLmtAmt();

		String lnLmtOverDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());
		// A limit-over date later than the period end means the overdue has not started yet, so an
		// empty result is returned.
		if (!StringCoreUtils.isEmpty(lnLmtOverDt)) {
			if (lnLmtOverDt.compareTo(baseDt) > 0) {
				return stlmntRsltVal;
			}
			
			// Counting starts the calendar day after the business date of the limit-over date.
			// Example: if 20240305 is a business day, the result is 20240306.
			lnLmtOverDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),1 ,
					this._getBusinessDate(lnLmtOverDt), false );
		}

		/* IsMaturityPass 만기일을 경과했는지 여부 */
		Boolean   isMaturityPass = false;
		// Maturity goes through _getBusinessDate first. Once the period end is past it, arrMtrtyDt
		// becomes the following calendar day and is used as the first balance-overdue day.
		String   arrMtrtyDt = this._getBusinessDate(arr.getArrMtrtyDt());
		
		if ( baseDt.compareTo(arrMtrtyDt) > 0 ) {
			isMaturityPass  = true;
			arrMtrtyDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),1 ,
					arrMtrtyDt, false );
		}
		
		String expiryDateProfieLossStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.EXPIRY_DATE_PROFIT_LOSS_START_DATE.getValue());
		// The last balance-overdue calculation date decides where balance overdue starts. Without
		// that date, it starts the day after arrMtrtyDt.
		String lnBalOvrduStrDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] bf lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] expiryDateProfieLossStartDt[{}]", new Object[]{expiryDateProfieLossStartDt});
		}
		if (!StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {
		    
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 111 lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
			}
			// Without a limit-over date, a last balance-overdue date after the period end leaves
			// nothing to settle, so an empty result is returned.
			if (StringCoreUtils.isEmpty(lnLmtOverDt) && lnBalOvrduStrDt.compareTo(baseDt) > 0) {
				return stlmntRsltVal;
			}

			// Before maturity, the day after the last calculation is used. Otherwise overdue
			// restarts at arrMtrtyDt, which may already be the shifted maturity.
			if (lnBalOvrduStrDt.compareTo(arrMtrtyDt) < 0) {
				lnBalOvrduStrDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
						this._getBusinessDate(lnBalOvrduStrDt), false);
				
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 222 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
				}
			} else {
			    lnBalOvrduStrDt = arrMtrtyDt;
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 333 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
				}
			}
		} 
		else {
		    
			// No calculation yet. Example: a maturity business date of 20240331 that has not been
			// passed gives 20240401.
			lnBalOvrduStrDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrMtrtyDt, false);
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 444 lnBalOvrduStrDt[{}] / arrMtrtyDt [{}]", new Object[]{lnBalOvrduStrDt, arrMtrtyDt});
			}
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] af lnBalOvrduStrDt[{}]", new Object[]{lnBalOvrduStrDt});
		}

		String intOverIntCalcnEndDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue());
		String balOverIntCalcnEndDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());

		// A stored end date earlier than the new start date is stale. It is cleared locally, and
		// an attribute change with mode D and no value is passed for it.
		if(!StringCoreUtils.isEmpty(balOverIntCalcnEndDt)) {
			if (StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {
				balOverIntCalcnEndDt = "";
				this.setArrExtendAttributes(
						xtnInfo,
						"D",
						ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
						null	
				);
			}else if(balOverIntCalcnEndDt.compareTo(lnBalOvrduStrDt) < 0) {
				balOverIntCalcnEndDt = "";
				this.setArrExtendAttributes(
						xtnInfo,
						"D",
						ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
						null	
				);
			}
		}		

		// The collateral kind decides below whether own-bank deposit or saving collateral turns
		// overdue interest off.
		String cltrlKndDscd = overdueInfo.getCltrlKndCd();
		
		String intRtCalcBaseDt = "";

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass[{}] / arr.getArrMtrtyDt()[{}] / arrMtrtyDt[{}] / TrgrClsDt [{}]", new Object[]{isMaturityPass, arr.getArrMtrtyDt(), arrMtrtyDt});
		}
		boolean isTrgrCls = false;
		boolean isIntOvrdu = false;
		boolean isOwnBank = false;
		
		String ovrduRsnCd = overdueInfo.getOvrduRsnCd();
		BigDecimal rpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
		
		boolean isSmltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue());
		boolean isDeposit = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_DEPOSIT.getValue()); 
		boolean isTransferTransaction = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRANSFER_TRANSACTION.getValue());
		
		// Set by simulateRepayment. The current principal balance of the overdraft arrangement is
		// read from it.
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());
		
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd());
		
		BigDecimal curBalAmt =arrBal.getLastBal().abs();
		
		// Day-count convention taken from the interest base-period condition. It is passed to
		// _makeOverdueSettlemenList and to the result's generation variables.
		String dcntConvn = this._getDcntConvn(arr);
		
		String intOverdueCalcStartDt = "";		// 이자연체 계산 시작일자
		String balOverdueCalcStartDt = "";		// 잔액연체 계산 시작일자
		
	    // A real termination repays exactly the current overdraft balance; a negative balance
	    // raises an error instead.
	    if(isTrmntn && !isSmltn) {
	        
	      rpymntAmt = arrBal.getLastBal();
	      if(rpymntAmt.compareTo(BigDecimal.ZERO) < 0) {
	        throw new BizApplicationException("AAPSTE0055");
	      }
	    }
				
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] limitOverAmt[{}] / lnLmtOverDt [{}] / lnBalOvrduStrDt [{}]", new Object[]{limitOverAmt, lnLmtOverDt, lnBalOvrduStrDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverIntCalcnEndDt[{}] / balOverIntCalcnEndDt [{}]", new Object[]{intOverIntCalcnEndDt, balOverIntCalcnEndDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] cltrlKndDscd[{}] / ovrduRsnCd [{}]", new Object[]{cltrlKndDscd, ovrduRsnCd});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] rpymntAmt[{}] / rckngDt [{}] / isSmltn [{}] / curBalAmt [{}]", new Object[]{rpymntAmt, rckngDt, isSmltn, curBalAmt });
		}	
		
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] ovrduRsnCd[{}]", new Object[]{ovrduRsnCd });
		}
		
		// No overdue reason and no limit-over date means nothing is overdue, so the empty result
		// is returned before any row is built.
		if (  StringCoreUtils.isEmpty(ovrduRsnCd)  
			&& StringCoreUtils.isEmpty(lnLmtOverDt)
		) {
			return stlmntRsltVal;
		}   
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] cltrlKndDscd[{}]", new Object[]{cltrlKndDscd });
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverIntCalcnEndDt[{}] / lnBalOvrduStrDt [{}]", new Object[]{intOverIntCalcnEndDt, lnBalOvrduStrDt} );
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] balOverIntCalcnEndDt[{}] / lnLmtOverDt [{}]", new Object[]{balOverIntCalcnEndDt, lnLmtOverDt} );
		}
		
		String splitIntOverdueEndDt = "";
		boolean isAddIntOneDay = false;
		
		// 이자 연체 계산 시작일자 설정
		if ( !StringCoreUtils.isEmpty( intOverIntCalcnEndDt ) ) {
			// Interest overdue resumes from the last interest-overdue calculation date when one is
			// stored.
			intOverdueCalcStartDt = intOverIntCalcnEndDt;
		}  else if ( !StringCoreUtils.isEmpty( lnLmtOverDt ) ) {
			// When the period ends on the shifted limit-over date itself, one day is settled, from
			// that date to the next day. isAddIntOneDay then makes the stored attribute use that
			// next day instead of the period end.
			if  ( baseDt.compareTo( lnLmtOverDt ) == 0 ) {
				isAddIntOneDay = true;
				intOverdueCalcStartDt = lnLmtOverDt;
				splitIntOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
			} else if (baseDt.compareTo(lnLmtOverDt) >= 0) {
				// A limit-over date before the period end starts interest overdue there; a later
				// one leaves the start empty.
				intOverdueCalcStartDt = lnLmtOverDt;
			}
		} else {
			intOverdueCalcStartDt = "";
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverdueCalcStartDt[{}]", new Object[]{intOverdueCalcStartDt } );
		}
 		if ( !StringCoreUtils.isEmpty(intOverdueCalcStartDt) ) {

			// Interest overdue applies only to days before balance overdue starts, so a start on
			// or after lnBalOvrduStrDt turns it off.
			if ( intOverdueCalcStartDt.compareTo(lnBalOvrduStrDt) >= 0 ) {
				isIntOvrdu = false;
			} else {
				isIntOvrdu = true;
			}
		} else {
			isIntOvrdu = false;
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isIntOvrdu[{}]", new Object[]{isIntOvrdu });
		}	
			
		String splitBalOverdueEndDt = "";
		boolean isAddBalOneDay = false;
		
		// Java binds && tighter than ||, so this block runs for the BALOVER reason, or whenever
		// maturity has passed regardless of the reason.
		if(!StringCoreUtils.isEmpty(ovrduRsnCd) && ovrduRsnCd.equals(OvrduRsnCdCoreEnum.BALOVER.getValue()) || isMaturityPass) {

			// 잔액 연체 계산 시작일자 설정
			if ( !StringCoreUtils.isEmpty( balOverIntCalcnEndDt ) ) {
				// Balance overdue resumes from the stored date when that date is before the period
				// end. A stored date on or after the period end means the period is already
				// settled.
				if ( balOverIntCalcnEndDt.compareTo(baseDt) < 0 ) {
					balOverdueCalcStartDt = balOverIntCalcnEndDt;	
					isTrgrCls = true;
				} else {
					isTrgrCls = false;
				}
			} else if ( !isMaturityPass ) {
				// Before maturity with no stored date, the period end is compared with the start
				// date: equal settles one day, earlier settles nothing, later settles from the
				// start date.
				if  ( baseDt.compareTo( lnBalOvrduStrDt ) == 0 ) {
					isAddBalOneDay = true;
					
					splitBalOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
					balOverdueCalcStartDt = lnBalOvrduStrDt;
					isTrgrCls = true;
				}else if (baseDt.compareTo(lnBalOvrduStrDt) < 0) {
					isTrgrCls = false;
				} else {
					balOverdueCalcStartDt = lnBalOvrduStrDt;
					isTrgrCls = true;
				}
			} else {
				
				// After maturity, balance overdue always runs from lnBalOvrduStrDt, and a period
				// that ends on the shifted maturity date settles one extra day.
				if  ( baseDt.compareTo( arrMtrtyDt ) == 0 ) {
					isAddBalOneDay = true;
					splitBalOverdueEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false );
				}
				balOverdueCalcStartDt = lnBalOvrduStrDt;
				isTrgrCls = true;
			}

		}
		
		// 예/적금 담보인 경우 이자연체와 잔액연체를 계산하지 않음.
		if (CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(cltrlKndDscd) ||
				CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(cltrlKndDscd)) {
			// Own-bank deposit or saving collateral switches off both interest overdue and balance
			// overdue. This is decided after the dates above have been set.
			isOwnBank = true;
		}
		
		if (isOwnBank) {
			isIntOvrdu = false;
			isTrgrCls = false;
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isTrgrCls[{}], balOverdueCalcStartDt[{}]", new Object[]{isTrgrCls, balOverdueCalcStartDt });
		}	
		

		String splitBalOverdueStrDt = "";

		if ( isIntOvrdu  ) {
			// Interest overdue stops where balance overdue begins. Example: start 20240310,
			// balance overdue from 20240320 and period end 20240325 give interest overdue from
			// 20240310 to 20240320.
			if ( baseDt.compareTo(lnBalOvrduStrDt) > 0 ) {	// 잔액연체를 걸치는 연체일자일 경우,
				splitIntOverdueEndDt  = lnBalOvrduStrDt;
			} else if ( baseDt.compareTo(intOverdueCalcStartDt) < 0 ) {
				isIntOvrdu = false;
				splitIntOverdueEndDt  = "";
			} else {
				// Keeps the one-day end date set earlier; otherwise interest overdue ends at the
				// period end.
				if (StringCoreUtils.isEmpty(splitIntOverdueEndDt)) {
					splitIntOverdueEndDt = baseDt;
				}				
			}
		} 
		
		if ( isTrgrCls ) {
			// Balance overdue runs from its start to the period end, unless the one-day end date
			// was already set.
			splitBalOverdueStrDt = balOverdueCalcStartDt;
			if (StringCoreUtils.isEmpty(splitBalOverdueEndDt)) {
				splitBalOverdueEndDt = baseDt;
			}			
			
		}
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitIntOverdueEndDt [{}] / splitBalOverdueStrDt [{}]", new Object[]{splitIntOverdueEndDt, splitBalOverdueStrDt });
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}]", new Object[]{splitBalOverdueEndDt });
		}	 
		
		// Base date for counting overdue months when overdue rate tiers are looked up. With a
		// limit-over date after the balance-overdue start, it is the last balance-overdue
		// calculation date; otherwise it is the stored limit-over attribute. Without any
		// limit-over date, it is again the last balance-overdue calculation date.
		if ( !StringCoreUtils.isEmpty(lnLmtOverDt)) {
			if ( lnLmtOverDt.compareTo(lnBalOvrduStrDt) > 0 ) {	// 1. 한도초과일자가 잔액연체시작일자 보다 클 경우
				intRtCalcBaseDt = this._getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt());
			} else {											// 2. 한도초과일자가 잔액연체시작일자 보다 크지 않을 경우
				intRtCalcBaseDt = 
						this._getBusinessDate(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue()));
			}
		} else if (!StringCoreUtils.isEmpty(lnBalOvrduStrDt)) {					// 3. 한도초과일자 없이 잔액연체시작일자만 있는 경우
			intRtCalcBaseDt = this._getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt());
		}

		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intRtCalcBaseDt [{}] / baseDt [{}]", new Object[]{intRtCalcBaseDt, baseDt } );
		}
		
		BigDecimal totOvrdueIntAmt = BigDecimal.ZERO;		// 총이자연체이자 
		BigDecimal totLimitOverBalIntAmt = BigDecimal.ZERO;	// 총잔액연체이자 
		
		// 연체이자 계산
		List<ArrCashFlowVal> intOvderdueList = null;					/* 이자연체 리스트 */
		List<ArrCashFlowVal> balIntOvderdueList = null;		/* 잔액연체 리스트 */
		List<ArrCashFlowVal> lonIntOvderdueList = null;		/* 정상/직하 이자 리스트 */
		List<ArrCashFlowVal> ovderdueList = null;			/* 이자(정상이자+이자연체+잔액연체) 리스트 */
        List<ArrCashFlowVal> allOvderdueList = null;		/* 전부 다(이자+한도초과금) 리스트 */
		
		List<XtnInfoCore> intOverdueRtList = new ArrayList<XtnInfoCore>();
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] crncyCd [{}] / baseDt [{}] / intRtCalcBaseDt [{}] / calcBaseDt [{}]",  new Object[]{crncyCd, baseDt, intRtCalcBaseDt, calcBaseDt} );
			logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcnStartDt [{}] / baseDt [{}] ", new Object[]{calcnStartDt, baseDt});
		}
		
		intOverdueRtList = new ArrayList<XtnInfoCore>();
		// Overdue rate tiers are resolved on the period end and laid out from the day after the
		// base date; see _getOverdueIntRtList.
		intOverdueRtList = this._getOverdueIntRtList(arr, crncyCd, baseDt,
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, intRtCalcBaseDt, false)
		);
		
		List<ArrIntRt> arrNormalIntRt = new ArrayList<ArrIntRt>();
		// Normal rates over the whole period feed the rate splitting of the interest-overdue,
		// normal and balance-overdue rows.
		arrNormalIntRt = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(
			arr,													// 계약/약정/상품
			crncyCd,                                               	// 통화코드
			PdIntRtStrctrClCdEnum.LOAN_NORMAL,    	        		// 금리구조분류코드
			calcnStartDt,                                    		// 금리범위 시작일
			baseDt                                  	// 금리범위 종료일
		);
		
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOverdueRtList [{}]", new Object[]{intOverdueRtList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrIntRt [{}]", new Object[]{arrNormalIntRt.toString() } );
		}
		
		// The lists start empty so the concatenation below works when a kind of overdue does not
		// apply.
		intOvderdueList = new ArrayList<ArrCashFlowVal>();
		balIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		lonIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		
		if( isIntOvrdu ) {
			logger.debug("HHH intOverdueCalcStartDt : {}", intOverdueCalcStartDt);
			logger.debug("HHH splitIntOverdueEndDt : {}", splitIntOverdueEndDt);
			logger.debug("HHH limitOverAmt : {}", limitOverAmt);
			// Interest-overdue rows use the over-limit amount as their base, and the helper
			// returns nothing when that amount is zero.
			intOvderdueList = _makeIntOverdueSettlement(
					arr,
					arrForOverdraft,
					arrNormalIntRt,
					crncyCd,
					intOverdueCalcStartDt,
					splitIntOverdueEndDt,
					AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue(),
					limitOverAmt,
					xtnInfo
			);

			if ( logger.isDebugEnabled() ) {
				for ( ArrCashFlowVal arrCashFlowVal : intOvderdueList ) {
					logger.debug("HHH intOvderdueList : {} - {} ~ {} {}", arrCashFlowVal.getCalcnBaseAmt(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt() );
				}
			}
		}

		boolean isLnBalOverAccumulated = false;

		String ovrdCptlztnDt = "";

		// Normal-interest rows on the daily overdraft balance are built only for BALOVER loans in
		// interest-payment or deposit calls, up to a capitalization date chosen below.
		if( !StringCoreUtils.isEmpty(ovrduRsnCd) && ovrduRsnCd.equals(OvrduRsnCdCoreEnum.BALOVER.getValue()) && (isIntpymnt || isDeposit )) {
			 
			/*================================================================================
			 lastCptlztnDt : 최종정산일자(LAST_SETTLEMENT_CAPITALIZATION_DATE)
			 값이 없으면 계약개시일자로 초기화한다.
			================================================================================*/
			String lastStlmntCptlztnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue());
			
			String lastCptlztnDt = "";
			if ( StringCoreUtils.isEmpty(lastStlmntCptlztnDt) ) {
				// No settlement capitalization date is stored yet, so the opening date is used.
				lastCptlztnDt = arr.getArrOpnDt();
			} else {
				lastCptlztnDt = lastStlmntCptlztnDt;
			}

			// For own-bank collateral, only a passed maturity produces these rows, and they run up
			// to the period end.
			if (isOwnBank) {
				if (isMaturityPass )	{
					isLnBalOverAccumulated = true;
					ovrdCptlztnDt = calcnEndDt;
				}
			} else {
				if (isMaturityPass )	{
							
					isLnBalOverAccumulated = true;
					if ( isMaturityPass ) {
						// After maturity, the rows stop at the shifted maturity date unless the
						// period already starts after it.
						if(calcnStartDt.compareTo(arrMtrtyDt) > 0) {
							isLnBalOverAccumulated = false;
						}else {
							ovrdCptlztnDt = arrMtrtyDt;
						}
					}				
				} else {
					// Before maturity, the last monthly anniversary of the opening date on or
					// before the end date is used. An empty result means no rows.
					ovrdCptlztnDt = _getOvrdCptlztnDt(arr.getArrOpnDt(), calcnEndDt , lastCptlztnDt, calcnStartDt);
					if ( !StringCoreUtils.isEmpty(ovrdCptlztnDt) ) {
						isLnBalOverAccumulated = true;
					}
				}
			}
			
			if ( logger.isDebugEnabled() ) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] lastCptlztnDt [{}] / arr.getArrOpnDt() [{}] / lastStlmntCptlztnDt [{}]", new Object[]{lastCptlztnDt, arr.getArrOpnDt(), lastStlmntCptlztnDt});
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{ isLnBalOverAccumulated, ovrdCptlztnDt });			
			}

			if ( isLnBalOverAccumulated )	{

				// Base amount zero and a null xtnInfo. The helper then adds each day's overdraft
				// balance to that zero base, so each row's base is that day's balance.
				lonIntOvderdueList = _makeIntOverdueSettlement(
						arr,
						arrForOverdraft,
						arrNormalIntRt,
						crncyCd,
						calcnStartDt,
						ovrdCptlztnDt,
						AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
						BigDecimal.ZERO,
						null					
				);
			}
		}

		// 잔액연체이자 생성
		if (isTrgrCls) {

			// Balance-overdue rows are split at maturity and by normal rate, then expanded to one
			// row per day carrying that day's overdraft balance.
			balIntOvderdueList = _makeBalOverdueSettlement(
					arr,
					arrForOverdraft,
					arrNormalIntRt,
					crncyCd,
					splitBalOverdueStrDt,
					splitBalOverdueEndDt,
					arrMtrtyDt,
					isMaturityPass,
					AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(),
					BigDecimal.ZERO
			);
		}

		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intOvderdueList [{}]", new Object[]{intOvderdueList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] balIntOvderdueList [{}]", new Object[]{balIntOvderdueList.toString() } );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] lonIntOvderdueList [{}]", new Object[]{lonIntOvderdueList.toString() } );
		}

		// 연체이자
		ovderdueList = new ArrayList<ArrCashFlowVal>();
		
		// Order matters: normal rows, then interest overdue, then balance overdue.
		// _makeOverdueSettlemenList regroups them in the same order.
		if ( lonIntOvderdueList != null ) {
			ovderdueList.addAll(lonIntOvderdueList);
		}

		if ( intOvderdueList != null ) {
			ovderdueList.addAll(intOvderdueList);
		}
		if ( balIntOvderdueList != null ) {
			ovderdueList.addAll(balIntOvderdueList);
		}
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] ovderdueList.addAll [{}]", new Object[]{ovderdueList.toString() } );			
		}
		allOvderdueList = new ArrayList<ArrCashFlowVal>();		
		// Adds the overdue rate to each overdue row, drops rows without a positive rate and merges
		// runs, which yields rows with computed interest.
		allOvderdueList = this._makeOverdueSettlemenList(arr, dcntConvn, crncyCd, ovderdueList, intOverdueRtList, calcBaseDt, xtnInfo);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList 111 [{}]", new Object[]{allOvderdueList.toString()} );			
		}		
		
		int tmpSeqNbr = 0;
		
		if ( allOvderdueList.size() == 0) {
			tmpSeqNbr = 0;
		} else {
			// Stored unpaid rows are numbered after this value. Each merged group restarts its
			// numbering at 1, so this is the last row's number within the final group.
			tmpSeqNbr = allOvderdueList.get(allOvderdueList.size() - 1).getSeqNbr();
		}
	
			
		// Appends the arrangement's stored rows that are not fully paid, with the unpaid flag set,
		// so the allocation below can mark them paid.
		this._getUnrpdStlmntDtlList(arr, crncyCd, tmpSeqNbr, allOvderdueList);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList 222 [{}]", new Object[]{allOvderdueList.toString()} );			
		}
	
		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();		
		stlmntDtlList.addAll(allOvderdueList);
		
		if ( logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 entry stlmntDtlList [{}]", new Object[]{stlmntDtlList.toString() } );
		}		
		
		BigDecimal totLimitOverAmt = BigDecimal.ZERO;	// 총한도초과 금액
        BigDecimal totOvrduIntAmt = BigDecimal.ZERO;	// 총이자연체 금액
        BigDecimal totOvrduBalIntAmt = BigDecimal.ZERO;	// 총잔액연체 금액
        BigDecimal totNormalIntAmt = BigDecimal.ZERO;	// 총정상이자 금액
        BigDecimal totIntCalcAmt = BigDecimal.ZERO;	// 총계산대상금액
        
		for ( ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {	
			// Outstanding amount per row is scheduled minus already repaid, summed over all rows;
			// interest-payment and transfer calls repay exactly this total.
			totIntCalcAmt = totIntCalcAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
        }	   

		List<ArrCashFlowVal> curStlmntDtlList = new ArrayList<ArrCashFlowVal>();
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();

        if (!isSmltn) {

			BigDecimal calBalAmt = BigDecimal.ZERO;					// 계산해야할 입금잔액

			 // Repayment calls spend the requested amount. Interest-payment and transfer calls
			 // spend the whole outstanding total, so every row can be paid.
			 if (!(isIntpymnt || isTransferTransaction) ) { // 이자입금이나 구조이체가 아닌 경우
			
			    // 실제 리페이용
				calBalAmt = rpymntAmt;				// 입금잔액

			} else {
				// 이자입금이나 구조이체면 계산된 이자총금액을 넣어준다.
				calBalAmt = totIntCalcAmt;		// 입금잔액
			}

			// 충당순서를 기관파라미터에서 가져와서 차례대로 처리한다.
			String repaymentSequenceParm = _getInstParmProvider().getInstParm(InstParamEnum.AMOUNT_TYPE_REPAYMENT_SEQUENCE.getValue());
			// The allocation order is an institution parameter split into amount type codes. Rows
			// are paid code by code, and in list order within a code.
			String[] calcSeqTpList = _getIntCalculatorLnCmmnUtil().getCodeList(repaymentSequenceParm);
			
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 충당순서적용  calBalAmt [{}] / calcSeqTpList [{}] / / calcSeqTpListSize [{}]", new Object[]{calBalAmt, Arrays.toString(calcSeqTpList), calcSeqTpList.length });
			}
			curStlmntDtlList = new ArrayList<ArrCashFlowVal>();
			unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();

			// 순환을 돌면서 충당순서가 일치하는 발생금액유형 금액 중 입금 가능한 금액까지만 넣어준다.
			boolean isBreak = false;
			// Remembers the origin type of the last row paid, so the allocation can tell when it
			// has moved on to another type.
			String flagAmtTpCd = "";

			// 내부 순환에서 중단되면 충당순서 전체 처리를 종료한다.
			calcSeqLoop:
			for (String calcSeqTp : calcSeqTpList) {
				//  현재 충당 순서 / 상환금액을 해당 발생금액을 해당 발생금액유형부터 처리

				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcSeqTp [{}] / isBreak [{}]", new Object[]{calcSeqTp, isBreak });
				}

				for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 현재 충당순서 / 오리지날금액유형");
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calcSeqTp [{}] / arrCashFlowVal.getOriginAmtTpCd() [{}]", new Object[]{calcSeqTp, arrCashFlowVal.getOriginAmtTpCd()});
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] flagAmtTpCd [{}]", new Object[]{flagAmtTpCd});
							}

							// Rows are matched by origin amount type, so unpaid rows that were
							// retyped earlier still fall under the type they came from.
							if (calcSeqTp.equals(arrCashFlowVal.getOriginAmtTpCd())) {

								// Once the amount is used up exactly, reaching a row whose origin
								// type differs from the last one paid ends the whole allocation.
								if (calBalAmt.compareTo(BigDecimal.ZERO) == 0 &&!StringCoreUtils.isEmpty(flagAmtTpCd) && !arrCashFlowVal.getOriginAmtTpCd().equals(flagAmtTpCd)) { 
									break calcSeqLoop;
								}
								
								// 상환계획금액에서 기상환금액을 뺀 금액만큼 입금잔액을 차감한다.
				 				calBalAmt = calBalAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
								
								flagAmtTpCd = arrCashFlowVal.getOriginAmtTpCd();

								if (logger.isDebugEnabled()) {
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 현재 arrCashFlowVal [{}]", new Object[]{arrCashFlowVal.toString()} );
  		   					    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] calBalAmt [{},{},{}]", new Object[]{calBalAmt, arrCashFlowVal.getOriginAmtTpCd(), arrCashFlowVal.getRpymntSchdldAmt()} );
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] flagAmtTpCd [{}]", new Object[]{flagAmtTpCd} );									
								}

								// A non-negative remainder means this row is fully covered.
								if (calBalAmt.compareTo(BigDecimal.ZERO) >= 0) {

									if ( logger.isDebugEnabled() ) {
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 입금금액이 해당 금액유형의 금액을 모두 소진시키는 경우");
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curBalAmt [{}]", new Object[]{ curBalAmt} );
									}
									
									// rpymntAmt 업데이트
									arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());
									// The row becomes fully paid: its repaid amount is set to the
									// scheduled amount.
									arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

									StUnrpdArrCashFlowDIO unrpdStlmntDtlListOverDue = null;
									
									// Rows loaded from the unpaid table get a modify DIO, so their
									// stored status follows the payment.
									if (arrCashFlowVal.getUnrpdData()) {
										// 상태코드변경			
										unrpdStlmntDtlListOverDue  = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD);																	
										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] [완납] unrpdStlmntDtlListOverDue [{}]", new Object[]{unrpdStlmntDtlListOverDue.toString()} );									
										}	
										unrpdStlmntDtlList.add(unrpdStlmntDtlListOverDue);
									}

									// An interest-overdue row paid in full moves the last
									// interest-overdue date to the period end, or to the next day
									// in the one-day case.
									if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {                                          // 이자연체이자
                                        totOvrduIntAmt = totOvrduIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());
										
										if (isAddIntOneDay) {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													splitIntOverdueEndDt
											);
										} else {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											);											
										}

										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 이자연체이자 전액 소진시 계약확장속성");									
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);	
										}	

									} else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {// 잔액연체이자
                                        totOvrduBalIntAmt = totOvrduBalIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());

										// A termination passes the balance-overdue date with mode
										// D and no value instead of moving it forward.
										if ( isTrmntn ) {
											this.setArrExtendAttributes(
													xtnInfo,
													"D",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													null  
											);
											
										} else if (isAddBalOneDay) {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													splitBalOverdueEndDt
											);
										} else {
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											);
										}

										if (logger.isDebugEnabled()) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 잔액연체이자 전액 소진시 계약확장속성");									
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
										}	

                                    } else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                                            && AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

                                        // Only normal rows that started as normal interest move
                                        // the last interest date. Normal rows whose origin is
                                        // principal are handled as over-limit repayment in the
                                        // next branch.
                                        totNormalIntAmt = totNormalIntAmt.add(arrCashFlowVal.getTdyRpymntAmt());
										
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 정상이자[약정이자] 소진시 계약확장속성");	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);	
										}
										
										// With capitalization rows, the last interest date moves
										// to the capitalization date. After maturity it moves
										// instead to the period end, or to the one-day end date.
										if ( isLnBalOverAccumulated ) {
											if ( logger.isDebugEnabled() ) {
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{isLnBalOverAccumulated, ovrdCptlztnDt  } );	
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / ovrdCptlztnDt [{}]", new Object[]{isMaturityPass, isAddBalOneDay } );	
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}] / calcnEndDt [{}]", new Object[]{splitBalOverdueEndDt, calcnEndDt } );	
											}

											if ( isMaturityPass ) {
												if (isAddBalOneDay) {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															splitBalOverdueEndDt
													);
												} else {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															calcnEndDt
													);													
												}
											} else { 
												this.setArrExtendAttributes(
														xtnInfo,
														"C",
														ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
														ovrdCptlztnDt
												);									
											}
										} else {										
											if ( logger.isDebugEnabled() ) {
												logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / calcnEndDt [{}]", new Object[]{isLnBalOverAccumulated, calcnEndDt } );	
											}
											this.setArrExtendAttributes(
													xtnInfo,
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
													calcnEndDt
											);											
										}		
										
                                    } else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                                            && AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

                                        // Over-limit principal paid in full: the limit-over date,
                                        // the balance-overdue start date and the last
                                        // interest-overdue date are all passed with mode D and no
                                        // value.
                                        totLimitOverAmt = totLimitOverAmt.add(arrCashFlowVal.getTdyRpymntAmt());

										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue(),
												null  
										);
										
										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												// BALANCE_OVERDUE_START_DATE
												ArrXtnInfoCoreEnum.BALANCE_OVERDUE_START_DATE.getValue(),
												null  
										);
										
										this.setArrExtendAttributes(
												xtnInfo,
												"D",
												// LAST_INT_OVERDUE_INT_CAL_DT
												ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
												null  
										);
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 한도초과일자 소진시 계약확장속성");	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / isTrmntn [{}]", new Object[]{isMaturityPass, isTrmntn } );	
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
										}										
									}								
								} else {
									/* !소진시키는 경우 남은금액 구하기 */
									BigDecimal befCalBalAmt  = calBalAmt.add((arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt())));
									
									if ( logger.isDebugEnabled() ) {
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미처리 부분납입");																		
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curBalAmt [{}] / rpymntAmt [{}] / isSmltn [{}] / calBalAmt [{}]", new Object[]{ curBalAmt, rpymntAmt, isSmltn, calBalAmt} );	
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] befCalBalAmt [{}] / arrCashFlowVal.getRpymntSchdldAmt()[{}] / arrCashFlowVal.getRpymntAmt() [{}] / (arrCashFlowVal.getTdyRpymntAmt() [{}]", new Object [] {befCalBalAmt, arrCashFlowVal.getRpymntSchdldAmt(), arrCashFlowVal.getRpymntAmt(), arrCashFlowVal.getTdyRpymntAmt()});	
										logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isBreak [{}]", new Object [] {isBreak});	
									}	
				
									// Only the first short row is part-paid. isBreak records that
									// the amount has run out, so later rows of this type become
									// unpaid.
									if((BigDecimal.ZERO.compareTo(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt())) < 0) && !isBreak) { // 상환계획금액이 상환금액보다 큰경우
										// The repaid amount grows by what was left, and today's
										// amount is that part alone.
										arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntAmt().add(befCalBalAmt));
										arrCashFlowVal.setTdyRpymntAmt(befCalBalAmt);
										
										// 상환상태코드 업데이트
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
										
										isBreak = true;
										
										StUnrpdArrCashFlowDIO curUnrpdStlmntDt = null;
										if (arrCashFlowVal.getUnrpdData()) {
											// Rows from the unpaid table are modified; rows new to
											// this run get a SAVE DIO and are registered as new
											// records.
											curUnrpdStlmntDt = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD);
											
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미수현금이 있는 미처리");
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object [] {curUnrpdStlmntDt.toString()});	
											}
										} else {
											curUnrpdStlmntDt = _getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.SAVE);
											if ( logger.isDebugEnabled() ) {											
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 미수현금이 없는 미처리");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object [] {curUnrpdStlmntDt.toString()});
											}
										}
										
										ArrCashFlowVal arrCashFlowVal1 = null;
										// Adds a LOAN_UNPAID_INT row built from the DIO to the
										// repaid list. Its today's amount is scheduled minus
										// repaid, and its origin type is the DIO's amount type.
										arrCashFlowVal1 = _getStlmntDtlByOriginAmtTpCd(
												arr,
												crncyCd,
												0,
												curUnrpdStlmntDt.getSctnStartDt(),//섹션시작일자
												curUnrpdStlmntDt.getSctnEndDt(),//섹션종료일자
												curUnrpdStlmntDt.getRpymntSchdldDt(),//상환계획일자
												curUnrpdStlmntDt.getRpymntSchdldAmt(),// 상환계획금액
												curUnrpdStlmntDt.getCalcnBaseAmt(), // 계산기준금액
												AmtTpCoreEnum.LOAN_UNPAID_INT.getValue(), // 금액유형코드 								
												curUnrpdStlmntDt.getAplyIntRt(), // 적용이율
												IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), // 금액대상구분코드
												curUnrpdStlmntDt.getRpymntAmt(),  // 상환금액
												curUnrpdStlmntDt.getAmtTpCd(), // 오리지인 금액유형코드
												false, //IS_ADD_DAY
												curUnrpdStlmntDt.getSeqNbr()//원래 순번
										);
										
										// 상환된 리스트
										curStlmntDtlList.add(arrCashFlowVal1);
										
										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 처리 후, 남은 금액 미수처리");
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrCashFlowVal1 [{}]", new Object[]{arrCashFlowVal1.toString()});
										}
																				
										// The part paid counts toward the interest-overdue total,
										// and the last interest-overdue date still moves, as it
										// does for a full payment.
										if ( AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd()) ) {
											totOvrduIntAmt = totOvrduIntAmt.add(befCalBalAmt);
											totOvrdueIntAmt = totOvrdueIntAmt.subtract(befCalBalAmt); // 당일 발생이자에서 미수전환분 차감
											
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 이자연체이자 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrdueIntAmt [{}]", totOvrdueIntAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });	
											}
											if (isAddIntOneDay) {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													splitIntOverdueEndDt
											    );							
											} else {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_INT_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											    );									
											}
											
										} else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())){

											totOvrduBalIntAmt = totOvrduBalIntAmt.add(befCalBalAmt);
											totLimitOverBalIntAmt = totLimitOverBalIntAmt.subtract(befCalBalAmt); // 당일 발생이자에서 미수전환분 차감

											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 잔액연체이자 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverBalIntAmt [{}", totLimitOverBalIntAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);				
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });
											}

											// The last balance-overdue date moves in the same way
											// as for a full payment, even though only part was
											// paid.
											if (isAddBalOneDay) {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													splitBalOverdueEndDt
											    );	
												
											} else {
												this.setArrExtendAttributes(
												    xtnInfo, 
													"C",
													ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(),
													calcnEndDt
											    );									
											}
										}  else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
												&& AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {

											// The part paid counts as normal interest, and the
											// last interest date moves as in the full-payment
											// branch.
											totNormalIntAmt = totNormalIntAmt.add(befCalBalAmt);

											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 전체 정상이자[약정이자] 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });													
											}	
											
											if ( isLnBalOverAccumulated ) {
												if ( logger.isDebugEnabled() ) {
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / ovrdCptlztnDt [{}]", new Object[]{isLnBalOverAccumulated, ovrdCptlztnDt  } );	
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isMaturityPass [{}] / ovrdCptlztnDt [{}]", new Object[]{isMaturityPass, isAddBalOneDay } );	
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] splitBalOverdueEndDt [{}] / calcnEndDt [{}]", new Object[]{splitBalOverdueEndDt, calcnEndDt } );	
												}

												if ( isMaturityPass ) {

													if (isAddBalOneDay) {
														this.setArrExtendAttributes(
																xtnInfo,
																"C",
																ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
																splitBalOverdueEndDt
														);
													} else {
														this.setArrExtendAttributes(
																xtnInfo,
																"C",
																ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
																calcnEndDt
														);														
													}
												} else {
													this.setArrExtendAttributes(
															xtnInfo,
															"C",
															ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
															ovrdCptlztnDt
													);											
												}
											} else {										
												if ( logger.isDebugEnabled() ) {
													logger.debug( "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isLnBalOverAccumulated [{}] / calcnEndDt [{}]", new Object[]{isLnBalOverAccumulated, calcnEndDt } );	
												}
												// Without capitalization rows, only the last
												// interest date moves to the period end; the
												// capitalization date is not passed.
												this._setArrExtendAttributes(
														xtnInfo, 
														calcnEndDt,
														null
												);										
											}	 	
										} else if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
												&& AmtTpCoreEnum.PRNCPL.getValue().equals(arrCashFlowVal.getOriginAmtTpCd())) {
											
											// Over-limit principal part-paid: the remaining
											// over-limit amount is reduced, and the limit-over
											// attributes are left as they are.
											totLimitOverAmt = totLimitOverAmt.add(befCalBalAmt);
											limitOverAmt = limitOverAmt.subtract(befCalBalAmt);
											if ( logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 한도초과 부분 소진시 계약확장속성");	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] limitOverAmt [{}] / curUnrpdStlmntDt [{}]", new Object[]{ limitOverAmt });											
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);	
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{ curUnrpdStlmntDt.toString() });	
											}											
										} 
										
										// 미수현금이 미수가 있어서 업데이트됬으면 따로 미수리스르에 담아둔다.
										if ( curUnrpdStlmntDt != null) {
											if ( logger.isDebugEnabled() ){
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curUnrpdStlmntDt [{}]", new Object[]{curUnrpdStlmntDt.toString()});
											}
											// Both DIO paths above set this, so the part-paid row
											// is always handed on for storage.
											unrpdStlmntDtlList.add(curUnrpdStlmntDt);
											if (logger.isDebugEnabled() ) {
												logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList [{}]", new Object[]{unrpdStlmntDtlList.toString()});										
											}
										}
									}  else {

										if ( logger.isDebugEnabled() ) {
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 처리되지 않은 건들");																		
											logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] arrCashFlowVal [{}]", new Object[]{ arrCashFlowVal.toString() } );
										}	

										// Rows reached after the amount ran out. The DIO is built
										// first, so it keeps the row's amount type; the row is
										// then retyped LOAN_UNPAID_INT with the not-paid status.
										if (arrCashFlowVal.getUnrpdData()) {
											unrpdStlmntDtlList.add(_getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.MOD));

										} else {
											unrpdStlmntDtlList.add(_getStUnrpdArrCashFlowInsertDIOByDeposit(arrCashFlowVal, CCM01.SAVE));
										}
										
										arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
										arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

									}
								}																	
								
								//상환리스트(미수데이터 + 정지건조회) RpymntAmt 0원인 경우도 나옴..
                				if (arrCashFlowVal.getTdyRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
                					// Only rows with money paid today go into the repaid list,
                					// which becomes the cash flow of a real run.
                					curStlmntDtlList.add(arrCashFlowVal);   
                				}

								if ( logger.isDebugEnabled() ) {
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curStlmntDtlList [{}]", curStlmntDtlList.toString() );
									logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] isBreak [{}]", isBreak  );
								}
								
							} else {
								// After a part payment, the first row of another type ends the
								// allocation for all remaining codes; rows not reached keep their
								// values and are not reported.
								if ( isBreak ) {
									break calcSeqLoop;
								}
							}
						}	
					}
					
					if (unrpdStlmntDtlList != null && !unrpdStlmntDtlList.isEmpty()) {
						if ( logger.isDebugEnabled() ){
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList");
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] unrpdStlmntDtlList [{}]", new Object[]{unrpdStlmntDtlList.toString()});
						}
						// Left in xtnInfo for _makeUnrpdStlmntDtlList, which calculateRepayment
						// runs after posting.
						xtnInfo.set(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue(), unrpdStlmntDtlList);
					}
				
					if ( logger.isDebugEnabled() ) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] 시뮬레이션이 아닌경우");
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totNormalIntAmt [{}]", totNormalIntAmt);
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] -------------------------------------------------------------------------------------------");	                        
		            }

				} else {
					
					// A simulation pays nothing. It sums the outstanding amounts of rows with the
					// fully-paid status code by type, and puts normal and unpaid interest into the
					// over-limit total.
					for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {	
						if (arrCashFlowVal.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())) {
				
				            if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {		
				    			totOvrduBalIntAmt = totOvrduBalIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                            }else if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())){
				    			totOvrduIntAmt = totOvrduIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));

				    		}else if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) || arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue()) ) {
                                totLimitOverAmt = totLimitOverAmt.add(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                            }
						
						}																	
					}
		         }
 					
        if ( logger.isDebugEnabled() ) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totLimitOverAmt [{}]", totLimitOverAmt);					
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduIntAmt [{}]", totOvrduIntAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] totOvrduBalIntAmt [{}]", totOvrduBalIntAmt);	
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] -------------------------------------------------------------------------------------------");
		 }
 		
		IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();		
        // Purchase interest is over-limit plus normal. Total repayment and total interest both add
        // all four buckets. Example: 100 over-limit, 20 interest overdue, 30 balance overdue and
        // 50 normal give 150 here and 200 for both totals.
        intCalcnLnRslt.setTotRpymntPrchsIntAmt(totLimitOverAmt.add(totNormalIntAmt));
        intCalcnLnRslt.setTotIntOvrduIntAmt(totOvrduIntAmt);
        intCalcnLnRslt.setTotBalOvrduIntAmt(totOvrduBalIntAmt);        
		intCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt.add(totOvrduBalIntAmt)); // 이자연체 + 잔액연체이자
		intCalcnLnRslt.setTotRpymntIntAmt(totLimitOverAmt.add(totOvrduIntAmt).add(totOvrduBalIntAmt).add(totNormalIntAmt));	// 총상환이자금액
		intCalcnLnRslt.setTotRpymntAmt(totLimitOverAmt.add(totOvrduIntAmt).add(totOvrduBalIntAmt).add(totNormalIntAmt));	
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] intCalcnLnRslt [{}]", intCalcnLnRslt.toString() );
		}

		List<ArrCashFlowIO> tmparrCashFlowList = null;		
		if(!isSmltn) {
		    
			if ( logger.isDebugEnabled() ) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] curStlmntDtlList [{}]", curStlmntDtlList.toString() );
			}
			// A real run reports only the rows paid today. A simulation reports every row, stored
			// unpaid rows included.
			tmparrCashFlowList= super.convertDtoTypeToArrCashFlowIO(curStlmntDtlList);
		
        }else {
            tmparrCashFlowList = super.convertDtoTypeToArrCashFlowIO(allOvderdueList);
            
            if ( logger.isDebugEnabled() ) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] allOvderdueList [{}]", allOvderdueList.toString() );
            }
        }

		intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);
		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit] tmparrCashFlowList [{}]", tmparrCashFlowList );
		}

		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		cashFlowGenVarVal.setDcntConvn(dcntConvn);
		cashFlowGenVarVal.setNotCur(crncyCd);
		CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
		// Rounding units for the result come from the currency's number of decimal places.
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);
		
		

		// A base-class helper turns the totals and the cash flow into the settlement result.
		stlmntRsltVal = super.makeSettlementResultValue(arr, intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);

		
		if ( logger.isDebugEnabled() ) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal [{}]", stlmntRsltVal.toString() );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal.getIntCalcnLnRslt() [{}]", stlmntRsltVal.getIntCalcnLnRslt().toString() );
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForDeposit.END] stlmntRsltVal.getStlmntList() [{}]", stlmntRsltVal.getStlmntList().toString() );
		}
		return stlmntRsltVal;


	}
	
    /**
     * 정산 내역 Setting
     */
    private ArrCashFlowVal _getStlmntDtl(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn, BigDecimal rpymntAmt, boolean isLeapYear) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        // Key정보
        stlmntDtl.setInstCd(arr.getInstCd());
        stlmntDtl.setArrId(arr.getArrId());
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr);
        stlmntDtl.setSctnStartDt(calcnStartDt);
        stlmntDtl.setSctnEndDt(sctnEndDt);
        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt);
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt);
        stlmntDtl.setRpymntAmt(rpymntAmt);

        stlmntDtl.setPrchsRtrnYn(CCM01.NO);
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());

        // The status is fully paid only when the passed code equals the principal-and-interest
        // code; any other value gives the not-paid status.
        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        // The creation base date starts as the section start; some callers reset it to the section
        // end afterwards.
        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt());
        stlmntDtl.setCalcnBaseAmt(baseAmt);
        // Today's amount starts at zero; _concatenateSettlement later sets it to the computed
        // interest.
        stlmntDtl.setTdyRpymntAmt(BigDecimal.ZERO);
        stlmntDtl.setAmtTpCd(amtTpCd);
        // The origin type equals the amount type at creation, so later retyping to LOAN_UNPAID_INT
        // keeps the origin.
        stlmntDtl.setOriginAmtTpCd(amtTpCd);
        stlmntDtl.setAplyRt(amtrate);

        stlmntDtl.setIsLeapYear(isLeapYear);

        return stlmntDtl;
    }



    /**
     * Like _getStlmntDtl, but for rows rebuilt from stored unpaid data. Today's amount is the
     * outstanding balance, the origin type and sequence are passed in, and the unpaid flag tells
     * the allocation to modify rather than insert.
     */
    private ArrCashFlowVal _getStlmntDtlByOriginAmtTpCd(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn, BigDecimal rpymntAmt, String originAmtTpCd, boolean isUnrpdData,
            Integer originSeqNbr) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        // Key정보
        stlmntDtl.setInstCd(arr.getInstCd());
        stlmntDtl.setArrId(arr.getArrId());
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr);
        stlmntDtl.setSctnStartDt(calcnStartDt);
        stlmntDtl.setSctnEndDt(sctnEndDt);
        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt);
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt);
        stlmntDtl.setRpymntAmt(rpymntAmt);

        stlmntDtl.setPrchsRtrnYn(CCM01.NO);
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());

        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt());
        stlmntDtl.setCalcnBaseAmt(baseAmt);
        // Example: scheduled 500 and repaid 200 leave 300 due today.
        stlmntDtl.setTdyRpymntAmt(rpymntSchdldAmt.subtract(rpymntAmt));
        stlmntDtl.setAmtTpCd(amtTpCd);

        stlmntDtl.setOriginAmtTpCd(originAmtTpCd);
        // A null origin sequence is stored as 0.
        if (originSeqNbr == null) {
            stlmntDtl.setOriginSeqNbr(0);
        } else {
            stlmntDtl.setOriginSeqNbr(originSeqNbr);
        }

        stlmntDtl.setAplyRt(amtrate);
        stlmntDtl.setUnrpdData(isUnrpdData);

        return stlmntDtl;
    }



    /**
     * 상품조건 중 이자 일수 계산 기준 일자를 변환한다.
     */
    private String _getDcntConvn(ArrRealCore arr) throws BizApplicationException {
        // Reads the product's interest base-period condition, first value.
        String dcntConvnCd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDcntConvn] dcntConvnCd [{}]", dcntConvnCd);
        }

        String dcntConvn = "";
        // An empty value defaults to ACT365, and month and calendar both map to ACTACT. Any other
        // code yields an empty convention.
        if ("".equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue(); // 기본값
        } else if (PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        }
        return dcntConvn;
    }
	
	/**
	 * [대출] 마이너스 계좌 정산스케쥴 생성
	 * @param arr
	 * @param crncyCd
	 * @param calcnStartDt
	 * @param calcnEndDt
	 */
	private StlmntRsltVal _getSimulateRepaymentForAccumulated(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, XtnInfoCore xtnInfo) throws BizApplicationException {

        if(logger.isDebugEnabled()){
        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arr[{}] / crncyCd[{}]", arr.toString(), crncyCd);
        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calcnStartDt[{}] / calcnEndDt[{}] / xtnInfo[{}]", calcnStartDt, calcnEndDt, xtnInfo.toString());
        }
        
		// Stays null only when a termination starts after maturity and returns early;
		// simulateRepayment handles that null.
		StlmntRsltVal     stlmntRsltVal    =  null;
		
		//비즈니스 입력 파라메터 체크
		this.checkInput(arr, crncyCd, xtnInfo);
		
		Boolean isTrmntn      = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue()) ;      // 해지여부
		boolean   isIntpymnt  = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue()); // 이자납입여부. true:이자납입, false:이자원금합산
		boolean   isAccrual   = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue()); // 조회성여부. false: 정산시뮬레이션, true: 전표발행용
		boolean   isSmltn     = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
		
		// Death date and overdue grace end. Balance-overdue rows are skipped for days from the
		// death date until the grace end.
		Map<String,String> deathInfo = _getDeathInfomation(xtnInfo);
		String              deathDt     	= deathInfo.get("deathDt"); //사망관련 정보를 가져오기 위해서...
		String              overduIntGrcPrdEndDt = deathInfo.get("overduIntGrcPrdEndDt"); //연체이자거치기간종료일
		String              isDeath     	= deathInfo.get("isDeath"); //사망 여부
		Boolean				isTrgrCls   	= false;
		String              trgrClsDt   	= "";
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] deathInfo [{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]", deathInfo , overduIntGrcPrdEndDt, isDeath);
		}
		
		//연체 관련 정보 조회
		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, calcnEndDt, xtnInfo);
		String lnLmtOverDt                     = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());//한도초과일.
		//대출잔액연체이자최종계산일을 한도초과일 변경으로 정정
		String lastLnBalOvrduIntCalcnDt        = overdueInfo.getLastLnBalOvrduIntCalcnDt();//대출잔액연체이자최종계산일:변경일자:C
		String balOverIntCalcnEndDt            = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());//대출잔액연체이자 계산일:원금상환이면: 계산일, 이자 상환이면:계산기준일
		// Balance-overdue rows start at trgrClsDt. That is the stored balance-overdue date when it
		// is later than the last calculation date or no such date exists; otherwise it is the day
		// after the business date of the last calculation. Example: stored 20240305 and last
		// 20240310 give 20240311.
		if( !StringCoreUtils.isEmpty(balOverIntCalcnEndDt) ){
			if( StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) ){
				trgrClsDt = balOverIntCalcnEndDt;
			}else if( balOverIntCalcnEndDt.compareTo(lastLnBalOvrduIntCalcnDt) > 0 ){
				trgrClsDt = balOverIntCalcnEndDt;
			}else if ( !StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) )	{
				trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(lastLnBalOvrduIntCalcnDt), false);
			}
		}else if ( !StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) ) {
			trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(lastLnBalOvrduIntCalcnDt), false);
		}
	
		//연체사유코드
		String ovrduRsnCd                      = overdueInfo.getOvrduRsnCd();
		//해지일 및 한도이탈정보 체크
		if( OvrduRsnCdCoreEnum.BALOVER.getValue().equals(ovrduRsnCd) && StringCoreUtils.isEmpty(lnLmtOverDt) && !isTrmntn  ){
			// Balance overdue applies here only to BALOVER loans that are not over the limit and
			// not terminating.
			isTrgrCls = true;
		}
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastLnBalOvrduIntCalcnDt [{}]", lastLnBalOvrduIntCalcnDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] balOverIntCalcnEndDt [{}]", balOverIntCalcnEndDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] trgrClsDt [{}]", trgrClsDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] ovrduRsnCd [{}]", ovrduRsnCd);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isTrgrCls [{}]", isTrgrCls);
		}
		
		
		//계약금액 : 대출금액
		BigDecimal notAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());
		//이자계산 기준일
		int intBaseDd = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.SPECIFIED_DATE_REPAYING.getValue()).intValue();
		//한도초과연체이자 적용 여부 : 미사용
		_getIntCalculatorLnCmmnUtil().getPdListCnd(arr,PdCndEnum.OVERLIMIT_OVERDUE_RATE_APPLICABILITY_YN.getValue(),0);
		//한도수수료 정보
		String limitFeeDistinctCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.LIMIT_FEE_DISTINCTION.getValue());
		// The fee flag is on for any limit-fee code other than empty or 01. The fee row is added
		// only when feeRt is also positive.
		boolean unUsdlimitFeeYN = true;//한도미사용수수료
		BigDecimal feeRt = new BigDecimal(0);
		
		if( StringCoreUtils.isEmpty(limitFeeDistinctCd) || "01".equals(limitFeeDistinctCd) ){
			unUsdlimitFeeYN = false;
			feeRt = new BigDecimal(0);
		}else{
			unUsdlimitFeeYN = true;
			String dfeeRt = null;
			feeRt = new BigDecimal(0);
		}
		
		//통화코드
		crncyCd = arr.getCrncyCd(); //마이너스 통장은 자기자신의 통화코드로 계산해야함.
		
		//일수 컨벤션
		String dcntConvn = _getDcntConvn(arr);
		
		//CashFlowGenVarVal set
		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		// Day count and rounding scale use the arrangement's own currency, which has just replaced
		// the crncyCd argument.
		cashFlowGenVarVal.setDcntConvn(dcntConvn);
		cashFlowGenVarVal.setNotCur(crncyCd);
		
		CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arr.getArrId(): {}", arr.getArrId());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loan amount : {}", notAmt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] interest repayment base date : {}", intBaseDd);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] AmortRpayRndUnit: {}", cashFlowGenVarVal.getAmortRpayRndUnit());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] CcyRpayRndUnit: {}", cashFlowGenVarVal.getCcyRpayRndUnit());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] dcntConvn : {}", dcntConvn);
		}
		
		// The product's interest target code is passed to every row so that _getStlmntDtl can set
		// its repayment status.
		String intCaptYn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(),0); //원금 : 0
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());		
		
		
		// Maturity moved through _getBusinessDate; used to bound termination end dates.
		String balOverdueDt = _getBusinessDate(overdueInfo.getArrMtrtyDt());  //계약만기일
		boolean isOwnBank = false;//자행정기예금, 자행정기적금 여부
		//담보종류구분코드(자행정기예금, 자행정기적금)
		String cltrlKndDscd = "";
		cltrlKndDscd = overdueInfo.getCltrlKndCd();
		if( CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(cltrlKndDscd) || CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(cltrlKndDscd) ){
			isOwnBank = true;
		}
		
		//자행예적금이거나 조회성거래면 연체 이자를 부과하지 않는다.
		if( isOwnBank || isAccrual ){
			// Own-bank collateral or accrual calls never produce balance-overdue rows.
			isTrgrCls = false;
		}
		// Set only for a termination on the opening date. It switches the day-minimum balance type
		// in _setXtnFactorBalanceListByStrartEndDate.
		boolean isArrOpnDtTrmntn=false;
		//해지 요청시 시뮬 종료일 세팅을 잘 못한 경우, 이자는 만기일로, 원금은 개시일로 세팅하그 보정해 준다...
		if( isTrmntn ){
			// A termination dated after maturity is cut back to the day after maturity, so the
			// half-open date range ends at maturity. A start already past maturity returns null
			// instead.
			if( calcnEndDt.compareTo(balOverdueDt) > 0 ){ //만기일보다 시뮬발생일자가 큰 경우는 해지신청인데, 계산종료일을 만기일로 맞춰 주는 작업을 해야한다...
				// Own-bank or accrual calls keep the later end date unchanged.
				if( isOwnBank || isAccrual ){
					//지나면 안되는 라인이지만, 넘어오는 파라메터가 잘못되었을 경우, 이자에 대한 로직은 만기일로, 원금은 개시일로 세팅하도록....
				}else if( calcnStartDt.compareTo(balOverdueDt) > 0 ){//강제로 넣는 해지발생 시점이 만기일 경우에는 해지 정산이 떨어지는 문제가 발생하기 때문에... 넣어준다...
					return stlmntRsltVal;
				}else{
					calcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(overdueInfo.getArrMtrtyDt()), false);
				}				
			}else if( calcnEndDt.equals(arr.getArrOpnDt()) ){ // 개시일 환급처리용
				// A termination on the opening date would give an empty range. Moving the end one
				// day forward yields exactly one day, and the flag picks the plain day-minimum
				// balance type.
				isArrOpnDtTrmntn = true;
				calcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcnEndDt, false);
			}
		}
		
		//적용이자율 LIST
		List<ArrIntRt> arrIntRt = new ArrayList<ArrIntRt>();//여신정상이자율
		
		// Normal rates over the whole range; each day picks its own rate through
		// _getPeriodNormalInterest.
		arrIntRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcnStartDt, calcnEndDt);

		List<XtnInfoCore> intOverdueRtList = new ArrayList<XtnInfoCore>();
		//연체이자 환산율 : 적용이율, 가산이율 구분
		if(isTrgrCls)
		{
			intOverdueRtList = new ArrayList<XtnInfoCore>();
			// Overdue tiers are loaded only when balance-overdue rows will be built, and are
			// measured from the day after the last balance-overdue calculation.
			intOverdueRtList = _getOverdueIntRtList(arr, crncyCd, calcnEndDt,  LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt()), false));
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calcnEndDt[{},{},{}]", overdueInfo.getLastLnBalOvrduIntCalcnDt(), calcnEndDt, balOverdueDt);
		}
		
		String calcBaseDt = "";
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		if(rckngDt != null && !rckngDt.isEmpty())
		{
			// The reckoning date, or the transaction date when none is given, becomes the
			// scheduled date of every row.
			calcBaseDt = rckngDt;
		}
		else
		{
			calcBaseDt = _getCmnContext().getTxDate();
		}
		
		String sctnStartDt = "";//구간정리
		String sctnEndDt   = "";
		BigDecimal  balAmt = BigDecimal.ZERO;;
		//총스케쥴이자수납계
		BigDecimal  calTotRpymntIntAmt = BigDecimal.ZERO;
		BigDecimal  calcFeeAmt= BigDecimal.ZERO;
		BigDecimal  FeeAmt= BigDecimal.ZERO;
		BigDecimal  rpymntFeeAmt = BigDecimal.ZERO;
		BigDecimal  calTotFeeAmt  = BigDecimal.ZERO;//총 약정수수료 같이 수납할 수수료
		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		ArrCashFlowVal stlmntDtl = null;
		int seqNbr = 0;
		/*
		꼭 시작일 기준으로 밀리일수를 계산할 것인가?
		만기 or 해지일 이후 시작일이 있으면?
		*/
		String nextDate=calcnStartDt;
		ArrayList<String> dateSeries=new ArrayList();
		
		// Lists each day from the start up to but not including the end. Example: 20240101 to
		// 20240104 gives 20240101, 20240102 and 20240103.
		while(true) {
			if(nextDate.compareTo(calcnEndDt)>=0)
				break;
			dateSeries.add(nextDate);	
			// 하루 씩 쌓여있는 잔액을 가지고 일수계산 한다.
			nextDate=LnIntCalcCoreUtilImpl.getDateAfterTerm(
			        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
			        nextDate, 
					false) ;
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] sctnStartDt[{}~{},{}]", calcnStartDt, calcnEndDt, nextDate);
		}
		BigDecimal amtAplyRt = BigDecimal.ZERO;
		BigDecimal overdueAplyRt = BigDecimal.ZERO;
		XtnInfoCore xtnFactor= new XtnInfoCore();	// xtnInfo에서는 키워드 등록 불가
		// Balance maps for the whole range are loaded once; each day only changes the from and to
		// dates in xtnFactor.
		_setXtnFactorBalanceListByStrartEndDate(calcnStartDt,calcnEndDt,arrForOverdraft,xtnFactor,isArrOpnDtTrmntn);
		for(String dt:dateSeries) {		
			sctnStartDt=dt;	
			sctnEndDt=LnIntCalcCoreUtilImpl.getDateAfterTerm(
			        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
			        sctnStartDt, 
					false) ;	

			//1.구간별 적용금리 : 가산이율 반영 X
			amtAplyRt = BigDecimal.ZERO;
			// The rate whose range holds the day, or zero when none does.
			amtAplyRt = _getPeriodNormalInterest(arrIntRt, sctnStartDt);
			//2.구간별 금액 : 마이너스 통장
			
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(),sctnStartDt);
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(),sctnEndDt);
			
			// The institution's accumulated-balance formula, evaluated on the overdraft
			// arrangement for this one-day window.
			FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft,InstParamEnum.ACCUMULATED_CALCULATION_METHOD,xtnFactor);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] foreach [{}~{}, formulaVal:{}]", sctnStartDt, sctnEndDt, formulaRsltVal.getResultVal());
			}
			
			// A zero or positive result means no overdraft that day, so the base is zero. A
			// negative result becomes a positive base. Example: -250,000 gives 250,000.
			if(formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO)>=0)
			{
				balAmt = BigDecimal.ZERO;
			}
			else
			{
				balAmt=formulaRsltVal.getResultVal().abs();
			}
			
			//만기 이후의 연체이자 만들기
			if( isTrgrCls && sctnStartDt.compareTo(trgrClsDt) >= 0 ){
				if(logger.isDebugEnabled())
				{
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isTrgrCls [{}]", isTrgrCls);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] sctnStartDt [{}] >= trgrClsDt [{}]", sctnStartDt, trgrClsDt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isDeath [{}]", isDeath);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] deathDt [{}] <= sctnStartDt [{}]", deathDt, sctnStartDt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] overduIntGrcPrdEndDt [{}] > sctnStartDt [{}]", overduIntGrcPrdEndDt, sctnStartDt);
				}
				
				
				// The row is added unless the day falls in the death grace window, which means
				// death is flagged, the death date is on or before the day and the grace end is
				// after it.
				if( !CCM01.YES.equals(isDeath) || deathDt.compareTo(sctnStartDt) > 0 ||  overduIntGrcPrdEndDt.compareTo(sctnStartDt) <= 0 ){
					if(logger.isDebugEnabled())
					{
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isDeath FALSE");
					}
					overdueAplyRt = BigDecimal.ZERO;
					overdueAplyRt = _getPeriodOverdueInterest(intOverdueRtList, sctnStartDt);
					//stlmntDtlList
					stlmntDtl = new ArrCashFlowVal();
					seqNbr ++;
					// The balance-overdue row carries only the overdue rate, set to four places
					// with rounding mode 4, half-up. Its scheduled amount is filled in later.
					stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcBaseDt,BigDecimal.ZERO,balAmt,AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue() ,overdueAplyRt.setScale(4, 4), intCaptYn,BigDecimal.ZERO,false);
					stlmntDtlList.add(stlmntDtl);
					if(logger.isDebugEnabled())
					{
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [isTrgrCls && sctnStartDt.compareTo(trgrClsDt) >= 0] stlmntDtl [{}]", stlmntDtl.toString());
					}
				}
			}
			
			stlmntDtl = new ArrCashFlowVal();
			seqNbr ++;
			// Every day gets a normal-interest row, even with a zero base. The scheduled amount is
			// filled in later by _concatenateSettlement.
			stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcBaseDt,BigDecimal.ZERO,balAmt,AmtTpCoreEnum.LN_NORMAL_INT.getValue() ,amtAplyRt.setScale(4, 4), intCaptYn,BigDecimal.ZERO,false);
			stlmntDtlList.add(stlmntDtl);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_1 [{}]", stlmntDtl);
			}
			
			
			//한도 미사용 수수료 부과 : 수수료 적용이율 존재시(한도약정대출)
			if(unUsdlimitFeeYN && feeRt.compareTo(BigDecimal.ZERO)>0){
				// 마이너스 통장에서는 한도 사용액이 없으므로 계약금액과 비교하여 수수료를 부과한다.
				BigDecimal feeCalcCrtrAmt = BigDecimal.ZERO;
				double rate = 0.5; // 50%
				BigDecimal multiplicand = BigDecimal.valueOf(rate);
				// The fee base is half the contract amount, and the fee applies only when the
				// day's balance is below it. Example: a limit of 10,000,000 and a balance of
				// 3,000,000 charge the fee on 7,000,000.
				feeCalcCrtrAmt = notAmt.multiply(multiplicand);
				//대출실행기준 50% 사용이면 수수료 부과 하지 않는다.
				if(balAmt.compareTo(feeCalcCrtrAmt) < 0){
					//수수료계산.
					calcFeeAmt = ((notAmt.subtract(balAmt)).multiply(feeRt));
					FeeAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcFeeAmt, crncyCd);
					rpymntFeeAmt = BigDecimal.ZERO; //현재거래수납 수수료 01:수납, 02:미수납
				}
				//총 미수납 수수료
				calTotFeeAmt = calTotFeeAmt.add(FeeAmt);
				
				seqNbr ++;
				// The fee row is scheduled at the period end with the principal code, so
				// _getStlmntDtl marks it not paid; today's amount is then copied from its zero
				// repaid amount.
				stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcnEndDt, FeeAmt, (notAmt.subtract(balAmt)), AmtTpCoreEnum.LMT_AGRMNT_UUSE_FEE.getValue(), feeRt.setScale(4, 4), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue(),BigDecimal.ZERO,false);

				stlmntDtl.setTdyRpymntAmt(stlmntDtl.getRpymntAmt());  // 수납수수료 반영
				stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt());  // 기준일자
				
				stlmntDtlList.add(stlmntDtl);
				if(logger.isDebugEnabled())
				{
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_2 [{}]", stlmntDtl);
				}
			}
		
		}

		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_3 [{}]", stlmntDtlList.toString());
		}
		
		
		List<ArrCashFlowVal> stlmntDtlListA = new ArrayList<ArrCashFlowVal>();//스케쥴정상
		List<ArrCashFlowVal> stlmntDtlListB = new ArrayList<ArrCashFlowVal>();//스케쥴연체
		//정상이자 스케쥴
		stlmntDtlListA = _concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), 0);
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListA [{}]", stlmntDtlListA.toString());
		}
		//연체이자 스케쥴
		stlmntDtlListB = _concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(), 0);
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListB [{}]", stlmntDtlListB.toString());
		}
		
		if( isTrgrCls && stlmntDtlListB != null ){ //정상이자스케쥴 + 연체이자 스케쥴
			// The overdue sections follow the normal sections in the schedule.
			stlmntDtlListA.addAll(stlmntDtlListB);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListA [{}]", stlmntDtlListA.toString());
			}
		}
		
		//stlmntDtlList 순번재정리
		if(stlmntDtlListA != null){			
			int tmpSeqNbr=0;
			for(ArrCashFlowVal arrCashFlowVal : stlmntDtlListA){				
				// Renumbers the rows from 1 and sums the scheduled interest, which is compared
				// with the remaining limit below.
				calTotRpymntIntAmt = calTotRpymntIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
				tmpSeqNbr++;
				arrCashFlowVal.setSeqNbr(tmpSeqNbr);
			}
		}
		
		//loop 마지막 끝나고 난 후에  echo xtnInfo에 이거 날려주야 스케쥴에 반영됨.
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_CASH_FLOW_VAL_LIST.getValue(), stlmntDtlListA);
		// The list stored in xtnInfo is read by _makeStlmntXtnInfo. The clones are what the
		// capping code below may change, so the stored schedule keeps its amounts.
		List<ArrCashFlowVal> tmpstlmntDtlList=new ArrayList<>();
        for(ArrCashFlowVal arrCashFlowVal : stlmntDtlListA) {
            tmpstlmntDtlList.add(arrCashFlowVal.clone());
        }        
    
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated]stlmntDtlListA [{}] / calTotRpymntIntAmt [{}]", stlmntDtlListA.toString(), calTotRpymntIntAmt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated]tmpstlmntDtlList [{}]", tmpstlmntDtlList.toString());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] _getCmnContext [{},{}]", _getCmnContext().isChannelAtm(),_getCmnContext().isChannelTerminal());
		}
		
		
		BigDecimal curTargetAmt = BigDecimal.ZERO;
		BigDecimal curBalAmt = BigDecimal.ZERO;//당일대출잔액.
		
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore( arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd() ); //최종잔액
		
		// Only a zero or negative overdraft balance counts as drawn; a credit balance counts as
		// zero.
		if(arrBal.getLastBal().compareTo(BigDecimal.ZERO) <= 0){
			curBalAmt = arrBal.getLastBal().abs();	
		}
		
		// Room left under the limit after interest. Example: limit 1,000,000, drawn 990,000 and
		// interest 15,000 give -5,000, so the interest would take the loan past its limit.
		curTargetAmt = notAmt.subtract(curBalAmt.add(calTotRpymntIntAmt));
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calTotRpymntIntAmt [{}]", calTotRpymntIntAmt);
		}
		
		IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();
		
		String  overLmtAddAcmltdYn     = _getInstParmProvider().getInstParm(InstParamEnum.OVER_LIMIT_ADD_ACCUMULATED_YN.getValue());
	
		boolean isOverLmtAddAcmltd = false;
		// A parameter value of YES, a termination or an interest payment keeps the whole schedule
		// without capping.
		if( !StringCoreUtils.isEmpty(overLmtAddAcmltdYn) && CCM01.YES.equals(overLmtAddAcmltdYn) ){
			isOverLmtAddAcmltd = true;
		}
		//해지, 이자납입
		if( isTrmntn || isIntpymnt ){
			isOverLmtAddAcmltd = true;
		}
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isOverLmtAddAcmltd [{}]", isOverLmtAddAcmltd);
		}
		
		List<ArrCashFlowVal> lastStlmntDtlList = new ArrayList<ArrCashFlowVal>();//최종 스케쥴		
		ArrCashFlowVal unRpdStlmntDtl = null;
		
		if( isOverLmtAddAcmltd ){ //초과 인입된 잔액은 미상환으로 넣지 않겠다는 의미
			if( tmpstlmntDtlList != null && !tmpstlmntDtlList.isEmpty() ){
				lastStlmntDtlList.addAll(tmpstlmntDtlList);
			}
		}else{
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curTargetAmt [{}]", curTargetAmt);
			}
			
			//대출금액이 초과되요 진행부분!!
			if( curTargetAmt.compareTo(BigDecimal.ZERO) < 0 ){
			
				BigDecimal curRePayAmt = BigDecimal.ZERO;
				BigDecimal differenceAmt = BigDecimal.ZERO;
				
				// Room left before interest; 10,000 in the example above.
				curRePayAmt = notAmt.subtract(curBalAmt);
				
				if(logger.isDebugEnabled())
	            {
		        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curRePayAmt [{}||{}||{}]", curRePayAmt, notAmt, curBalAmt);
		        }

				for(ArrCashFlowVal arrCashFlowVal : tmpstlmntDtlList){
					
					if(logger.isDebugEnabled())
		            {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] test arrCashFlowVal test [{}]", arrCashFlowVal.toString());
				    }
					
					// Running room after each row. Once it is negative, the row is retyped
					// LOAN_UNPAID_INT.
					curRePayAmt = curRePayAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt());
					
					if(logger.isDebugEnabled())
		            {
			        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop curRePayAmt [{};{}]", curRePayAmt, arrCashFlowVal.getRpymntSchdldAmt());
			        }
	
					if( curRePayAmt.compareTo(BigDecimal.ZERO) < 0 ){
	
						arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
	
						if(logger.isDebugEnabled())
			            {
				        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop differenceAmt 11 [{}]", differenceAmt);
				        }
						
						// For the first crossing row, differenceAmt is the room left before it.
						// Example: rows of 6,000, 5,000 and 4,000 with 10,000 of room; the second
						// row leaves -1,000, so differenceAmt is 4,000, the row keeps 4,000 as
						// repaid and 1,000 as today's amount. While differenceAmt is still zero,
						// every later crossing row is handled as a first one.
						if( differenceAmt.compareTo(BigDecimal.ZERO) == 0 ){
							
							differenceAmt = curRePayAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
	
							//날아가는 스케쥴 상환 금액 변경
							if( (notAmt.subtract(curBalAmt)).compareTo(BigDecimal.ZERO) == 0){								
								arrCashFlowVal.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
								arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());								
							}else{	
								if(logger.isDebugEnabled())
					            {
						        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop differenceAmt 22 [{}] / notAmt.subtract(curBalAmt) [{}]", differenceAmt, notAmt.subtract(curBalAmt));
						        }
								arrCashFlowVal.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
								arrCashFlowVal.setRpymntAmt(differenceAmt);
								arrCashFlowVal.setTdyRpymntAmt((arrCashFlowVal.getRpymntSchdldAmt().subtract(differenceAmt))); // 현재 수납금액
							}
					
							if(logger.isDebugEnabled())
				            {
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getRpymntSchdldAmt() [{}]", arrCashFlowVal.getRpymntSchdldAmt());
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getRpymntAmt() [{}]", arrCashFlowVal.getRpymntAmt());
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getTdyRpymntAmt() [{}]", arrCashFlowVal.getTdyRpymntAmt());
					        }
							
							//미상환 원금이 없을 경우 해당 스케쥴을 추가하지 않는다.
							if(differenceAmt.compareTo(BigDecimal.ZERO) > 0 ){
								// The part that fits becomes a separate normal-interest row, added
								// before the retyped row. The principal code gives it the not-paid
								// status, and today's amount is the fitting part.
								unRpdStlmntDtl = _getStlmntDtl(arr, crncyCd, 0, arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getRpymntSchdldDt()
																, differenceAmt, arrCashFlowVal.getCalcnBaseAmt()
																, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), arrCashFlowVal.getAplyRt()
																, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue(),BigDecimal.ZERO,false); //원금계산 
								
								unRpdStlmntDtl.setTdyRpymntAmt(unRpdStlmntDtl.getRpymntSchdldAmt());
								
								unRpdStlmntDtl.setCrtnBaseDt(unRpdStlmntDtl.getSctnEndDt());  // 기준일자
								
								if(unRpdStlmntDtl != null){
									lastStlmntDtlList.add(unRpdStlmntDtl);
								}
							}
						}
					}
					// Every row is kept in the final schedule, retyped or not.
					lastStlmntDtlList.add(arrCashFlowVal);
					
				}
				
				if(logger.isDebugEnabled())
	            {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] ldifferenceAmt [{}]", differenceAmt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastStlmntDtlList 4444 [{}]", lastStlmntDtlList.toString());
	            }
				
			}else{
				// The interest fits under the limit, so the schedule is kept as it is.
				if( tmpstlmntDtlList != null && !tmpstlmntDtlList.isEmpty() ){
					lastStlmntDtlList.addAll(tmpstlmntDtlList);				
				}
			}
			
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastStlmntDtlList 11 [{}]", lastStlmntDtlList.toString());
		}
		
		
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();
		BigDecimal    totRpymntIntAmt = BigDecimal.ZERO; //총정상수납이자계(총수납이자계)
        List<ArrCashFlowVal> unrpdIntForLastRow = new ArrayList<ArrCashFlowVal>(); 
        for(ArrCashFlowVal arrCashFlowVal : lastStlmntDtlList){     
			
			// Retyped rows are left out of the total and handled as unpaid.
			if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue())){			    
				unrpdIntForLastRow.add(arrCashFlowVal);
				continue;
			
			}else{
				totRpymntIntAmt = totRpymntIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());				
			}
		}
        
        if(unrpdIntForLastRow.size() > 0 ){
            if(logger.isDebugEnabled())
            {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] unrpdIntForLastRow  [{}]", unrpdIntForLastRow.toString());
            }
            
            // Only calls other than termination and interest payment store the unpaid rows, as new
            // DIOs, and set the limit-over date.
            if( !isTrmntn && !isIntpymnt ){
                StUnrpdArrCashFlowDIO unrpdStlmntDt = null;
                
                for( ArrCashFlowVal arrCashFlowVal : unrpdIntForLastRow ){                
                    unrpdStlmntDt = new StUnrpdArrCashFlowDIO();
                    unrpdStlmntDt = this._getStUnrpdArrCashFlowInsertDIOByAccumulated(arrCashFlowVal, CCM01.SAVE);//마이너스 통장 일경우 미입금 스케쥴이 발생해도 checked Y 는 입력해야 함.
                    unrpdStlmntDtlList.add(unrpdStlmntDt);
                }   
                if(logger.isDebugEnabled())
                {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] unrpdStlmntDtlList [{}]", unrpdStlmntDtlList.toString());
                }
                xtnInfo.set(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue(), unrpdStlmntDtlList);				
                // The limit-over date is set to the transaction date with mode C.
                this.setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue(), _getCmnContext().getTxDate()); // 한도초과일
            }
        }

		//[전처리기준]연체이자계산 종료일(만기{방)로 부터 사용.  일자컨트롤을 위해
		if( isTrgrCls ){
			// The last balance-overdue calculation date moves to the transaction date whenever
			// balance-overdue rows were possible.
			this.setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate());
		}
	
		// The overdue total stays zero here; balance-overdue interest is counted in the repayment
		// totals together with normal interest.
		intCalcnLnRslt.setTotRpymntAmt(totRpymntIntAmt);
		intCalcnLnRslt.setTotOvrduIntAmt(BigDecimal.ZERO);
		intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);//미상환포함
		intCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntIntAmt);//미상환포함
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calTotRpymntIntAmt [{} , {}]", totRpymntIntAmt, calTotRpymntIntAmt);
		}

		List<ArrCashFlowIO> tmparrCashFlowList=new ArrayList<ArrCashFlowIO>();
		tmparrCashFlowList=super.convertDtoTypeToArrCashFlowIO(lastStlmntDtlList);

		// A real termination adds the unused-limit cash flow rows to the output list.
		if(isTrmntn && !isSmltn){
			this._getArrCashFlowIO(arr, xtnInfo, tmparrCashFlowList);
		}

		intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);

		if(logger.isDebugEnabled()){
			logger.debug("IntCalculatorLnMinusAccountRpymntImpl.intCalcnLnRslt.toString: {}",intCalcnLnRslt.toString());
		}
		
		// The base-class helper builds the result from the totals, the capped cash flow and the
		// currency settings.
		stlmntRsltVal = super.makeSettlementResultValue(arr,intCalcnLnRslt,cashFlowGenVarVal,xtnInfo);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated.END] stlmntRsltVal[{}]", stlmntRsltVal.toString());
		}
		return stlmntRsltVal;
	}	
	
    /**
     * <pre>
     * 처리내용: 미사용한도금액 리스트로 거래별 계약현금흐름 만들기
     * </pre>
     * @param arr - ArrRealCore
     * @param xtnInfo - XtnInfoCore
     * @param tmparrCashFlowList - List<ArrCashFlowIO>
     * @throws BizApplicationException
     */
    private void _getArrCashFlowIO(ArrRealCore arr, XtnInfoCore xtnInfo,
        List<ArrCashFlowIO> tmparrCashFlowList) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]", new Object[] {tmparrCashFlowList.toString()});
        }

        // 거래별 계산 정보
        ArrCashFlowIO arrCashFlowIO = null;

        // 미사용한도금액
        List<IntCalcnLnAmtTpForInterface> intCalcnLnAmtTpForInterface = xtnInfo.getT(IntCalcXtnInfoEnum.UNUSED_LIMIT_AMOUNT_LIST.getValue());

        // Each unused-limit entry becomes a fully paid row for today, covering the opening date to
        // today at a zero rate. Deposits are marked as such; every other code is marked as a
        // withdrawal with purchase return YES.
        if (intCalcnLnAmtTpForInterface != null && !intCalcnLnAmtTpForInterface.isEmpty()) {

            for (IntCalcnLnAmtTpForInterface intCalcnLnAmtTpForInterface2 : intCalcnLnAmtTpForInterface) {
                arrCashFlowIO = new ArrCashFlowIO();

                // 기관코드
                arrCashFlowIO.setInstCd(arr.getInstCd());
                // 계약ID
                arrCashFlowIO.setArrId(arr.getArrId());
                // 금액유형코드
                arrCashFlowIO.setAmtTpCd(intCalcnLnAmtTpForInterface2.getAmtTpCd());
                // 통화코드
                arrCashFlowIO.setCrncyCd(arr.getCrncyCd());
                // 계산기준금액
                arrCashFlowIO.setCalcnBaseAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 적용이자율
                arrCashFlowIO.setAplyIntRt(BigDecimal.ZERO);
                // 구간시작일자
                arrCashFlowIO.setSctnStartDt(arr.getArrOpnDt());
                // 구간종료일자
                arrCashFlowIO.setSctnEndDt(_getCmnContext().getTxDate());
                // 상환예정일자
                arrCashFlowIO.setRpymntSchdldDt(_getCmnContext().getTxDate());
                // 상환예정금액
                arrCashFlowIO.setRpymntSchdldAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 상환금액
                arrCashFlowIO.setRpymntAmt(BigDecimal.ZERO);
                // 당일상환금액
                arrCashFlowIO.setTdyRpymntAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 상환상태코드
                arrCashFlowIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
                // 생성기준일자
                arrCashFlowIO.setCrtnBaseDt(_getCmnContext().getTxDate());

                if (DpstWhdrwlEnum.DPST.getValue().equals(intCalcnLnAmtTpForInterface2.getDpstWhdrwlDscd())) {
                    // 매입반환여부
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.NO);
                    // 입금출금구분코드
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
                } else {
                    // 매입반환여부
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.YES);
                    // 입금출금구분코드
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
                }

                // Appends to the caller's list, which is the list later set on the result.
                tmparrCashFlowList.add(arrCashFlowIO);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] intCalcnLnAmtTpForInterface2[{}]", new Object[] {intCalcnLnAmtTpForInterface2.toString()});
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] arrCashFlowIO[{}]", new Object[] {arrCashFlowIO.toString()});
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]", new Object[] {tmparrCashFlowList.toString()});
            }
        }

        return;
    }

    /**
     * <pre>
     * 처리내용 : 계약현금흐름실제 -> 계약현금흐름(I/F) 로 변환
     * </pre>
     * @param tmpstlmntDtlList
     * @return
     */
    private List<ArrCashFlowIO> _convertArrCashFlowIOToArrCashFlowVal(List<ArrCashFlowVal> tmpstlmntDtlList) {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] tmpstlmntDtlList[{}]", new Object[] {tmpstlmntDtlList.toString()});
        }

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<>();
        int tmpSeqNbr = 0;
        // Copies each row into the interface type and renumbers 1 to n, ignoring the rows' own
        // sequence numbers.
        for (ArrCashFlowVal arrCashFlowVal : tmpstlmntDtlList) {

            // ArrCashFlowIO
            ArrCashFlowIO tmpArrCashFlowIO = new ArrCashFlowIO();
            tmpArrCashFlowIO.setInstCd(arrCashFlowVal.getInstCd());
            tmpArrCashFlowIO.setArrId(arrCashFlowVal.getArrId());
            tmpArrCashFlowIO.setAmtTpCd(arrCashFlowVal.getAmtTpCd());
            tmpArrCashFlowIO.setCrncyCd(arrCashFlowVal.getCrncyCd());
            ++tmpSeqNbr;
            tmpArrCashFlowIO.setSeqNbr(tmpSeqNbr);
            tmpArrCashFlowIO.setCalcnBaseAmt(arrCashFlowVal.getCalcnBaseAmt());
            tmpArrCashFlowIO.setAplyIntRt(arrCashFlowVal.getAplyRt());
            tmpArrCashFlowIO.setSctnStartDt(arrCashFlowVal.getSctnStartDt());
            tmpArrCashFlowIO.setSctnEndDt(arrCashFlowVal.getSctnEndDt());
            tmpArrCashFlowIO.setRpymntSchdldDt(arrCashFlowVal.getRpymntSchdldDt());
            tmpArrCashFlowIO.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
            tmpArrCashFlowIO.setRpymntAmt(arrCashFlowVal.getRpymntAmt());
            tmpArrCashFlowIO.setTdyRpymntAmt(arrCashFlowVal.getTdyRpymntAmt());
            tmpArrCashFlowIO.setRpymntStsCd(arrCashFlowVal.getRpymntStsCd());  // 상환상태코드
            tmpArrCashFlowIO.setCrtnBaseDt(arrCashFlowVal.getCrtnBaseDt());
            tmpArrCashFlowIO.setOriginAmtTpCd(arrCashFlowVal.getOriginAmtTpCd());
            tmpArrCashFlowIO.setOriginSeqNbr(arrCashFlowVal.getOriginSeqNbr());
            tmpArrCashFlowIO.setPrchsRtrnYn(arrCashFlowVal.getPrchsRtrnYn());
            tmpArrCashFlowIO.setDpstWhdrwlDscd(arrCashFlowVal.getDpstWhdrwlDscd());
            arrCashFlowIO.add(tmpArrCashFlowIO);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] arrCashFlowIO[{}]", new Object[] {arrCashFlowIO.toString()});
        }

        return arrCashFlowIO;
    }

    /**
     * <pre>
     * 처리내용  : 누적 기준 정상이자 입력 DIO 생성하여 리턴
     * </pre>
     * @param val
     * @param cmd
     * @return StUnrpdArrCashFlowDIO
     * @throws BizApplicationException
     */
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIOByAccumulated(ArrCashFlowVal val, String cmd) throws BizApplicationException {

        // The command under the key cmd decides insert or update in _makeUnrpdStlmntDtlList. The
        // DIO always stores the not-paid status, the normal-interest type and a principal origin,
        // whatever the row's type, and uses the row's own number as both sequence and origin
        // sequence.
        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();

        // DML
        stUnrpdArrCashFlowDIO.set("cmd", cmd);

        // 기관코드
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
        // 계약ID
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
        // 통화코드
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
        // 순번
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
        // 계산기준금액
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());
        // 적용이자율
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());  // 적용금리설정
        // 구간시작일자
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());
        // 구간종료일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());
        // 상환예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());
        // 상환예정금액
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());
        // 상환금액
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
        // 상환상태코드
        stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        // 원금액유형코드
        stUnrpdArrCashFlowDIO.setOriginAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
        // 원거래순번
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
        // 금액유형코드
        stUnrpdArrCashFlowDIO.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
        // 생성기준일자
        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

        // 등록/수정 헤더컬럼 설정
        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;
    }

    /**
     * <pre>
     * 처리내용   : 예수용으로 입금/출금 데이터용 DIO 생성
     * </pre>
     * @param val
     * @param cmd
     * @return
     * @throws BizApplicationException
     */
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIOByDeposit(ArrCashFlowVal val, String cmd) throws BizApplicationException {

        // Keyed by the row's origin sequence, which for rows loaded from the unpaid table is their
        // stored sequence, so a modify reaches the stored record.
        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();

        // DML
        stUnrpdArrCashFlowDIO.set("cmd", cmd);

        // 기관코드
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());

        // 계약ID
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());

        // 통화코드
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());

        // 순번 -> 원순번을 넣어야 함
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getOriginSeqNbr());

        // 계산기준금액
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());

        // 적용이자율
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());  // 적용금리설정

        // 구간시작일자
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());

        // 구간종료일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());

        // 상환예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());

        // 상환예정금액
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());

        // 상환금액
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());

        // 상환상태코드(상환예정금액과 상환금액이 동일한 경우 완납상태, 아닌 경우 미완납 상태)
        if (val.getRpymntSchdldAmt().subtract(val.getRpymntAmt()).compareTo(BigDecimal.ZERO) == 0) {
            // Example: scheduled 500 and repaid 500 give fully paid; repaid 300 gives not paid.
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        // 원금액유형코드
        // 원금액유형코드가 존재 할 경우 그대로 세팅.
        // 없는 경우 금액유형코드로 세팅
        if (StringCoreUtils.isEmpty(val.getOriginAmtTpCd())) {
            // An empty origin type falls back to the row's amount type.
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
        } else {
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getOriginAmtTpCd());
        }

        // 원거래순번
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());

        // 금액유형코드
        stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());

        // 생성기준일자
        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

        // 등록/수정 헤더컬럼 설정
        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;
    }

    /**
     * <pre>
     * 처리내용 : 이자계산거래유형코드의 코드명 조회
     * </pre>
     * @param intTxTp
     * @return
     * @throws BizApplicationException
     */
    private String _getRemarkNm(String intTxTp) throws BizApplicationException {

        // Looks up the name of the interest transaction type in a fixed code group; a missing code
        // gives null.
        CmnCdCheckIn cmnCdCheckIn = new CmnCdCheckIn();

        // 코드번호: 이자계산거래유형코드
        cmnCdCheckIn.setCdNbr("50040");
        // 코드
        cmnCdCheckIn.setCd(intTxTp);

        CmnCdCheckOut cmnCdCheckOut = _getCd().getCode(cmnCdCheckIn);

        return cmnCdCheckOut == null ? null : cmnCdCheckOut.getCdNm();
    }

    /**
     * <pre>
     * 처리내용 : 통화 I/F
     * </pre>
     * @return CrncyCore
     */
    private CrncyCore _getCrncy() {
        // Fetched once from the application context and cached in the field.
        if (crncy == null) {
            crncy = (CrncyCore)CbbApplicationContext.getBean(CrncyCore.class, crncy);
        }

        return crncy;
    }

    /**
     * <pre>
     * 처리내용 : 거래산출용 공통 유틸
     * </pre>
     * @return CalculatorArrTxCoreUtil
     */
    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {
        // Cached in the same lazy way as the currency bean.
        if (calculatorArrTxUtil == null) {
            calculatorArrTxUtil = (CalculatorArrTxCoreUtil)CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, calculatorArrTxUtil);
        }

        return calculatorArrTxUtil;
    }

    /**
     * <pre>
     * 처리내용 : 공식계산기 조회
     * </pre>
     * @return FormulaCoreCalculator
     */
    private FormulaCoreCalculator _getFormulaCalculator() {
        // Cached in the same lazy way; both daily-balance loops use it.
        if (formulaCalculator == null) {
            formulaCalculator = (FormulaCoreCalculator)CbbApplicationContext.getBean(FormulaCoreCalculator.class, formulaCalculator);
        }

        return formulaCalculator;
    }

    /**
     * <pre>
     * 처리내용 :연체이자율 리스트 조회 (연체경과개월수 구간별로 기간 분할)
     * </pre>
     * @param arr
     * @param crncyCd
     * @param basedt
     * @param intRtCalcBaseDt
     * @return
     * @throws BizApplicationException
     */
    private List<XtnInfoCore> _getOverdueIntRtList(ArrRealCore arr,  String crncyCd, String basedt,
        String intRtCalcBaseDt) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getIntRtList] crncyCd [{}] / basedt [{}] / intRtCalcBaseDt [{}]",
                new Object[] {crncyCd, basedt, intRtCalcBaseDt});
        }

        // 금리조회용 list
        List<ArrIntRt> arrIntRtList = null;

        List<XtnInfoCore> intOverdueRtList =  new ArrayList<>();

        // 기준일자의 연체금리 도출
        arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.INTEREST_OVERDUE, basedt, basedt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] arrIntRtList [{}]"
                , new Object[] {arrIntRtList.toString()});
        }

        XtnInfoCore intRtInfo;
        // Overdue rates valid on the base date only; each one becomes one or more date ranges.
        for (ArrIntRt intRt : arrIntRtList) {

            intRtInfo = null;

            // 조건이 없다면 전체 기간 1건 추가
            if (intRt.getTierElmntList() == null || intRt.getTierElmntList().isEmpty()) {

                // No tiers: one range with fixed far-past and far-future bounds, so any date
                // matches it.
                intRtInfo = new XtnInfoCore();
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList 1건 [{}]"
                            , new Object[] {intRt.toString()});
                }
                // 이자적용금리
                intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                // 초과율
                intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                // 잔액율
                intRtInfo.set("amtBalRt", intRt.getAplyRt());

                // 시작일자
                intRtInfo.set("startDt", "19000101");
                // 종료일자
                intRtInfo.set("endDt", "99991231");

                intOverdueRtList.add(intRtInfo);
                continue;
            }

            // Range bounds carry over between the tiers of the same rate.
            String startDt = "";
            String endDt = "";

            for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {

                intRtInfo =  null;

                // 연체경과개월수 조건만 처리
                if (PdCndEnum.OVERDUE_ELAPSED_MONTHS.getValue().equals(tier.getCndCd())) {

                    // Tiers with any condition code other than elapsed overdue months are ignored.
                    intRtInfo = new XtnInfoCore();
                    if (startDt == null || startDt.isEmpty()) {
                        // The first tier starts its minimum months after the base date, and later
                        // tiers start where the previous one ended. intValueExact throws if a
                        // bound has a fraction. Example: base 20240115 with tiers 0-1 and 1-3
                        // months gives 20240115-20240215 and 20240215-20240415.
                        startDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMinVal().intValueExact(),
                            intRtCalcBaseDt, false);
                    } else {   // 차월부터는 전월이 min일자
                        startDt = endDt;
                    }

                    endDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMaxVal().intValueExact(),
                        intRtCalcBaseDt, false);

                    // All three rate keys get the same value; _getPeriodOverdueInterest reads
                    // amtAplyRt.
                    intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                    // 초과율
                    intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                    // 잔액율
                    intRtInfo.set("amtBalRt", intRt.getAplyRt());

                    // 시작일자
                    intRtInfo.set("startDt", startDt);
                    // 종료일자
                    intRtInfo.set("endDt", endDt);

                    // 최소값
                    intRtInfo.set("minVal", tier.getMinVal());
                    // 최대값
                    intRtInfo.set("maxVal", tier.getMaxVal());
                    // 이하이상구분코드
                    intRtInfo.set("blwUndrDscd", tier.getBlwUndrDscd());
                    // 측정단위코드
                    intRtInfo.set("msurUnitCd", tier.getMsurUnitCd());

                    intOverdueRtList.add(intRtInfo);

                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] tier 다건 str [{}] / end [{}] / tier.getBlwUndrDscd() [{}]"
                            , new Object[] {intRtInfo.getString("startDt"), intRtInfo.getString("endDt"), tier.getBlwUndrDscd()});
                    }
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList [{}]"
                , new Object[] {intOverdueRtList.toString()});
        }

        return intOverdueRtList;
    }
	
	/**
	 * Rebuilds a row list with overdue rates. Normal rows are copied unchanged; overdue rows get
	 * the overdue rate for their start date added to their own rate. Interest-overdue rows are
	 * kept only when the overdue rate is positive, and balance-overdue rows only when the combined
	 * rate is positive. The result is regrouped and merged by type, with interest computed.
	 */
	private List<ArrCashFlowVal> _makeOverdueSettlemenList(ArrRealCore arr, String dcntConvn, String crncyCd, List<ArrCashFlowVal> stlmntList,
			List<XtnInfoCore> intOverdueRtList, String calcBaseDt, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		int seq_nbr = 0;
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntList [{}]",
					new Object[] { stlmntList.toString() });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] intOverdueRtList [{}]",
					new Object[] { intOverdueRtList.toString() });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] crncyCd [{}] / dcntConvn [{}]",
					new Object[] { crncyCd, dcntConvn });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] calcBaseDt [{}]",
					new Object[] { calcBaseDt });
			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntList.size() [{}] / intOverdueRtList.size() [{}]",
					new Object[] { stlmntList.size(), intOverdueRtList.size() });
		}
		
		Map<String, String> deathInfo = _getDeathInfomation(xtnInfo);
		String deathDt = deathInfo.get("deathDt");
		String overduIntGrcPrdEndDt = deathInfo.get("overduIntGrcPrdEndDt");
		String isDeath = deathInfo.get("isDeath");

		if (logger.isDebugEnabled()) {
			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] deathInfo [{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
					new Object[] { deathInfo, overduIntGrcPrdEndDt, isDeath });
		}

		// seq_nbr counts input rows, so dropped rows leave gaps; the regrouping below renumbers
		// anyway.
		for (int i = 0; i < stlmntList.size(); i++) {
			seq_nbr = seq_nbr + 1;
			if (stlmntList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				stlmntDtlList.add(_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
						stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
						stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
						stlmntList.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(),
						BigDecimal.ZERO, stlmntList.get(i).getIsLeapYear()));
			} else {
				
				BigDecimal aplyRt = BigDecimal.ZERO;
				BigDecimal overdueAplyRt = BigDecimal.ZERO;
				BigDecimal stlmntListAplyRt = BigDecimal.ZERO;

				stlmntListAplyRt = stlmntList.get(i).getAplyRt();
				// Death grace: the overdue rate is zero for rows starting on or after the death
				// date and before the grace end.
				if (CCM01.YES.equals(isDeath) && deathDt.compareTo(stlmntList.get(i).getSctnStartDt()) <= 0
						&& overduIntGrcPrdEndDt.compareTo(stlmntList.get(i).getSctnStartDt()) > 0) {
					overdueAplyRt = BigDecimal.ZERO;

					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] 111 overdueAplyRt [{}]",
								new Object[] { overdueAplyRt });
					}
				} else {
					overdueAplyRt = _getPeriodOverdueInterest(intOverdueRtList, stlmntList.get(i).getSctnStartDt());
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] 222 overdueAplyRt [{}]",
								new Object[] { overdueAplyRt });
					}
				}

				// Example: a row rate of 4.5 plus an overdue rate of 3.0 gives 7.5.
				aplyRt = stlmntListAplyRt.add(overdueAplyRt);
				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] aplyRt [{}] / stlmntListAplyRt [{}] / overdueAplyRt [{}]",
							new Object[] { aplyRt, stlmntListAplyRt, overdueAplyRt });
				}

				if (stlmntList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
					// 이자연체양수만 정산내역에추가
					if (overdueAplyRt.compareTo(BigDecimal.ZERO) > 0) {
						stlmntDtlList.add(
								_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
										stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
										stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
										aplyRt,
										IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
										stlmntList.get(i).getIsLeapYear()));
					}
				} else {
					// 약정+연체 양수만 정산내역에추가
					if (aplyRt.compareTo(BigDecimal.ZERO) > 0) {

						stlmntDtlList.add(
								_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
										stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
										stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
										aplyRt,
										IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
										stlmntList.get(i).getIsLeapYear()));
					}
				}
			}
		}
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntDtlList [{}]",
					new Object[] { stlmntDtlList.toString() });
		}
		// Each group restarts its numbering at 1, because the int start value is passed by value.
		int new_seq_nbr = 0;
		List<ArrCashFlowVal> stlmntDtlListA = new ArrayList<ArrCashFlowVal>();

		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), new_seq_nbr));
		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue(), new_seq_nbr));
		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(), new_seq_nbr));
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntDtlListA 정상+이자+잔액 [{}]",
					new Object[] { stlmntDtlListA.toString() });
		}
		return stlmntDtlListA;
	}
	
	/**
	 * Returns the death date, the grace end and a YES/NO flag under fixed keys. The flag is YES
	 * only when both dates are present. Without generation variables in xtnInfo, both dates are
	 * empty strings and the flag is NO.
	 */
	private Map<String, String> _getDeathInfomation(XtnInfoCore xtnInfo) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] START!!");
		}

		Map<String, String> deathInfo = new HashMap<String, String>();

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
				.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		
		String deathDt = "";
		String overduIntGrcPrdEndDt = "";
		String isDeath = CCM01.NO;
		if(genVarVo != null) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] genVarVo[{}]",
						new Object[] { genVarVo.toString() });
			}
			
			deathDt = genVarVo.getDeathDt();
			overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
			
			isDeath = CCM01.NO;
			if(StringCoreUtils.isEmpty(deathDt) == false && StringCoreUtils.isEmpty(overduIntGrcPrdEndDt) == false ) {
				isDeath = CCM01.YES;
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] deathDt[{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
						new Object[] { deathDt, overduIntGrcPrdEndDt, isDeath });
			}
		}
		
		deathInfo.put("deathDt", deathDt);
		deathInfo.put("overduIntGrcPrdEndDt", overduIntGrcPrdEndDt);
		deathInfo.put("isDeath", isDeath);

		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] END!!");
		}

		return deathInfo;
	}

	/**
	 * Builds interest-overdue or normal rows for a date range, split by normal-rate periods.
	 * Interest-overdue rows are then expanded to one row per day with the given amount as base.
	 * Normal rows go through _addDailyBalance, which adds each day's overdraft balance. Returns an
	 * empty list when the range is empty, or for interest overdue with a zero amount.
	 */
	private List<ArrCashFlowVal> _makeIntOverdueSettlement(ArrRealCore arr,ArrRealCore arrForOverdraft, List<ArrIntRt> arrNormalIntRt, String crncyCd, String calcnStrDt,
			String calcnEndDt, String amtTpCd, BigDecimal limitOverAmt, XtnInfoCore xtnInfo) throws BizApplicationException {

		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();

		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)
				&& BigDecimal.ZERO.compareTo(limitOverAmt) == 0) {
			// 한도초과금액이 없는데 이자연체를 생성 시도한다면 return
			return stlmntDtlList;
		}
		// 시작일자와종료일자가 같을 경우 return
		if(calcnStrDt.compareTo(calcnEndDt)==0){
			return stlmntDtlList;
		}


		if (logger.isDebugEnabled()) {

			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}] / amtTpCd [{}] / calcnBaseAmt [{}]",
					new Object[] { calcnStrDt, calcnEndDt, amtTpCd, limitOverAmt });
		}
		
		
		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)
				|| AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
			
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}]",
						new Object[] { calcnStrDt, calcnEndDt });
			}
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] arrNormalIntRt [{}]",
						new Object[] { arrNormalIntRt.toString() });
			}
				String startBase ="";
				String endBaseDt = "";
				startBase= calcnStrDt;
				endBaseDt = calcnEndDt;
				// 적용이율이 하나일때는 처리끝
				if (arrNormalIntRt.size() == 1) {
					// A single rate covers the whole range without its dates being checked.
					stlmntDtlList.add(
							_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, calcnEndDt, calcnEndDt, BigDecimal.ZERO,
									limitOverAmt, amtTpCd, arrNormalIntRt.get(0).getAplyRt(),
									IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
				} else {
					//적용이율이 여러개 일때는 정산내역 상세 생성  
					for (int i = 0; i < arrNormalIntRt.size(); i++) {
//						.정산시작일자가 이율종료일자보다 작거나 같거나
//						.정산종료일자가 이율종료일자보다 작거나 같아야함.
					if(startBase.compareTo(arrNormalIntRt.get(i).getEndDt())<=0||endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt())<=0){
						// Walks the rates in order. Example: rates 20240101-20240201 and
						// 20240201-20240301 with range 20240115-20240215: the first gives
						// 20240115-20240201 and moves the start, and the second gives
						// 20240201-20240215 and stops.
						if(startBase.compareTo(arrNormalIntRt.get(i).getStartDt()) >= 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
							//정산시작일자와 정산종료일자가 이율시작일자와 종료일자 사이에있을때
							// 시작일자 ~정산종료일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, startBase, calcnEndDt, calcnEndDt, BigDecimal.ZERO,
											limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							break;
						} else if(calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt())>0){
							//정산종료일자가 이율종료일자보다 클때
							// 시작일자~ 이율종료일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, startBase, arrNormalIntRt.get(i).getEndDt(),
											arrNormalIntRt.get(i).getEndDt(), BigDecimal.ZERO, limitOverAmt, amtTpCd,
											arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							startBase = arrNormalIntRt.get(i).getEndDt();

						}else if (calcnEndDt.compareTo(arrNormalIntRt.get(i).getStartDt())> 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0){
							//정산종료일자가 이율시작일자보다는 크고 이율 종료일자보다 작거나 같음.
							//시작일자 : 이율 시작일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, arrNormalIntRt.get(i).getStartDt(), calcnEndDt,
											calcnEndDt, BigDecimal.ZERO, limitOverAmt, amtTpCd,
											arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							endBaseDt = calcnEndDt;
						}
						} 
					}
				}
		}
		
		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)) {
			
			//이자연체일때 시작일자부터 일별로 정산내역 생성
			String nextDate= "";
			// Lists each day from the start to before the end; each day copies the values of the
			// section that holds it.
			nextDate = calcnStrDt;
			ArrayList<String> dateSeries = new ArrayList<String>();
			List<ArrCashFlowVal> stlmntDtlListB = new ArrayList<ArrCashFlowVal>();
			
			//일자 배열
			while (nextDate.compareTo(calcnEndDt) < 0) {
				dateSeries.add(nextDate);
				nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false);
			}
			//배열에 따라 정보 가져가기
			for(String dt :dateSeries ){
				for(ArrCashFlowVal arrCashFlowVal  : stlmntDtlList){
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] dt[{}] >= arrCashFlowVal.getSctnStartDt() [{}]",
								new Object[] { dt, arrCashFlowVal.getSctnStartDt() });
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] dt[{}] < arrCashFlowVal.getSctnEndDt() [{}]",
								new Object[] { dt, arrCashFlowVal.getSctnEndDt() });
					}
					// Half-open test: a day equal to a section's end belongs to the next section.
					if (dt.compareTo(arrCashFlowVal.getSctnStartDt()) >= 0&&dt.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
						
						stlmntDtlListB.add(
								_getStlmntDtl(arr, arrCashFlowVal.getCrncyCd(), 0, dt
										, LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, dt, false)
										,arrCashFlowVal.getCrtnBaseDt(),BigDecimal.ZERO, arrCashFlowVal.getCalcnBaseAmt(), arrCashFlowVal.getAmtTpCd(),
										arrCashFlowVal.getAplyRt(),
										arrCashFlowVal.getRpymntStsCd(), BigDecimal.ZERO, arrCashFlowVal.getIsLeapYear()));
					}
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug(
							"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] stlmntDtlListB [{}]",
							new Object[] { stlmntDtlListB.toString() });
			}
			return stlmntDtlListB;
		}

		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] 연체이자 stlmntDtlList [{}]",
					new Object[] { stlmntDtlList.toString() });
		}
		
		
		List<ArrCashFlowVal> tmplonIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		
		//일별 원금 정보를 알아냄.
		tmplonIntOvderdueList=_addDailyBalance(arr,arrForOverdraft, stlmntDtlList);
		

		
		return tmplonIntOvderdueList;

	}
	
    /**
     * Builds rows only when amtTpCd is the balance-overdue type; any other type returns an empty
     * list. After maturity, the part before maturity gets a zero-rate row and the rest is split by
     * normal rate. Before maturity, one zero-rate row covers the range. The rows are then expanded
     * to days with the overdraft balance added.
     */
    private List<ArrCashFlowVal> _makeBalOverdueSettlement(ArrRealCore arr, ArrRealCore arrForOverdraft, List<ArrIntRt> arrNormalIntRt, String crncyCd, String calcnStrDt, String calcnEndDt, String arrMtrtyDt, boolean isMaturityPass, String amtTpCd, BigDecimal limitOverAmt) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}] / amtTpCd [{}] / limitOverAmt [{}]", calcnStrDt, calcnEndDt, amtTpCd, limitOverAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] arrMtrtyDt [{}] / isMaturityPass [{}] / arrNormalIntRt [{}] / arrNormalIntRt.size() [{}]", arrMtrtyDt, isMaturityPass, arrNormalIntRt.toString(), arrNormalIntRt.size());
        }

        List<ArrCashFlowVal> stlmntDtlList = new ArrayList<>();
        List<ArrCashFlowVal> tmpStlmntDtlList = new ArrayList<>();

        String baseDt = "";
        boolean issplitOverdueDt = false;

        if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd)) {
            if (isMaturityPass) {
                // Example: start 20240325, shifted maturity 20240401 and end 20240410 give a
                // zero-rate row 20240325-20240401, then rated rows from 20240401.
                if (calcnStrDt.compareTo(arrMtrtyDt) < 0) {
                    baseDt = arrMtrtyDt;
                    issplitOverdueDt = true;
                }
                else {
                    baseDt = calcnStrDt;
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] baseDt [{}] / issplitOverdueDt [{}]", baseDt, issplitOverdueDt);
                }

                //만기일 이전분 생성
                if (issplitOverdueDt)
                    tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, baseDt, baseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, BigDecimal.ZERO, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));

                //만기일 이후분 생성
                String startBase = "";
                String endBaseDt = "";
                {
                    startBase = baseDt;
                    endBaseDt = calcnEndDt;
                }

                if (arrNormalIntRt.size() == 1) {
                    tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, baseDt, endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(0).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                }
                else {
                    for (int i = 0 ; i < arrNormalIntRt.size() ; i++) {
                        // The same rate walk as in _makeIntOverdueSettlement; pieces that end at a
                        // rate's end date are given a zero base.
                        if (startBase.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0 || endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
                            if (startBase.compareTo(arrNormalIntRt.get(i).getStartDt()) >= 0 && endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, startBase, endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                                break;
                            }
                            else if (endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) > 0) {
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, startBase, arrNormalIntRt.get(i).getEndDt(), arrNormalIntRt.get(i).getEndDt(), BigDecimal.ZERO, BigDecimal.ZERO, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                                startBase = arrNormalIntRt.get(i).getEndDt();
                            }
                            else if(endBaseDt.compareTo(arrNormalIntRt.get(i).getStartDt()) > 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0){
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, arrNormalIntRt.get(i).getStartDt(), endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                            }
                        }
                    }
                }
            }
            else {
                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, calcnEndDt, calcnEndDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, BigDecimal.ZERO, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
            }
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] 잔액이자 tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());

            stlmntDtlList = _addDailyBalance(arr, arrForOverdraft, tmpStlmntDtlList);
        }

        return stlmntDtlList;
    }

    /**
     * Returns the rate of the last period whose start is on or before the date and whose end is
     * after it, or zero if none.
     */
    private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) throws BizApplicationException {
        BigDecimal aplyRt = BigDecimal.ZERO;
        for (ArrIntRt tmpArrIntRt : arrIntRt) {
            if (baseDt.compareTo(tmpArrIntRt.getStartDt()) >= 0 && baseDt.compareTo(tmpArrIntRt.getEndDt()) < 0) {
                aplyRt = tmpArrIntRt.getAplyRt();
            }
        }
        return aplyRt;
    }

    /**
     * Same half-open lookup over the overdue tier ranges; the last match wins and the default is
     * zero.
     */
    private BigDecimal _getPeriodOverdueInterest(List<XtnInfoCore> intOverdueRtList, String baseDt) throws BizApplicationException {
        if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] baseDt [{}]", baseDt);
        BigDecimal aplyRt = BigDecimal.ZERO;
        for (XtnInfoCore tmpArrIntRt : intOverdueRtList) {
            if (baseDt.compareTo(tmpArrIntRt.getString("startDt")) >= 0 && baseDt.compareTo(tmpArrIntRt.getString("endDt")) < 0) {
                aplyRt = tmpArrIntRt.getBigDecimal("amtAplyRt");
                if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] startDt [{}] / endDt [{}] / amtAplyRt [{}]", tmpArrIntRt.getString("startDt"), tmpArrIntRt.getString("endDt"), tmpArrIntRt.getBigDecimal("amtAplyRt"));
            }
        }
        return aplyRt;
    }

    @BxmCategory(logicalName = "Get next business date")
    private String _getBusinessDate(String bizDt) throws BizApplicationException {
        // Returns the business date that the date calculator gives for the date.
        DateMngrCheckDtBizOut bizDtOut = this._getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBizDt();
    }

    /**
     * Splits each row into one-day rows whose base is the row's base plus the size of that day's
     * formula result on the overdraft arrangement.
     */
    @BxmCategory(logicalName = "get arrangement daily balance history list")
    private List<ArrCashFlowVal> _addDailyBalance(ArrRealCore arr, ArrRealCore arrForOverdraft, List<ArrCashFlowVal> tmpStlmntDtlList) throws BizApplicationException {
        if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());

        List<ArrCashFlowVal> stlmntDtlList = new ArrayList<>();

        //-----------------
        // xtnFactor 설정
        //-----------------
        XtnInfoCore xtnFactor = new XtnInfoCore();
        // The balance maps are loaded before the loop because the formula reads them from
        // xtnFactor.
        _setXtnFactorBalanceListByArrCashFlowVal(arrForOverdraft, tmpStlmntDtlList, xtnFactor);

        //------------------------------------------------------
        // Interest Calculation 공식 참조(ACCUMULATED_CALCULATION_METHOD)
        //------------------------------------------------------
        for (ArrCashFlowVal arrCashFlowVal : tmpStlmntDtlList) {
            String sctnStartDt = "";
            String sctnEndDt = "";
            BigDecimal balAmt = BigDecimal.ZERO;

            String nextDate = "";
            nextDate = arrCashFlowVal.getSctnStartDt();
            ArrayList <String> dateSeries = new ArrayList<>();

            while (nextDate.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
                dateSeries.add(nextDate);
                nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false);
            }

            if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] sctnStartDt[{}~{},{}]", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), dateSeries.toArray());
            for (String dt : dateSeries) {
                sctnStartDt = dt;
                sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, sctnStartDt, false);
                // Only the window dates change from one day to the next.
                xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(), sctnStartDt);
                xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(), sctnEndDt);

                FormulaCoreRsltVal formulaRsltVal = this._getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft, InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);

                if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] foreach [{}~{}, formulaVal:{}]", sctnStartDt, sctnEndDt, formulaRsltVal.getResultVal());

                if (formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO) >= 0)
                    balAmt = BigDecimal.ZERO;
                else
                    balAmt = formulaRsltVal.getResultVal().abs();

                balAmt = formulaRsltVal.getResultVal().abs();

                // Example: a row base of 0 and a formula result of -120,000 give a base of
                // 120,000; the scheduled date is the day's end.
                stlmntDtlList.add(_getStlmntDtl(arr, arrCashFlowVal.getCrncyCd(), 0, sctnStartDt, sctnEndDt, sctnEndDt, BigDecimal.ZERO, arrCashFlowVal.getCalcnBaseAmt().add(balAmt), arrCashFlowVal.getAmtTpCd(), arrCashFlowVal.getAplyRt(), arrCashFlowVal.getRpymntStsCd(), BigDecimal.ZERO, arrCashFlowVal.getIsLeapYear()));
            }
        }

        if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] stlmntDtlList [{}]", stlmntDtlList.toString());

        return stlmntDtlList;
    }

    /**
     * Loads the opening, closing, day-minimum and day-maximum principal balance maps of the
     * overdraft arrangement into xtnFactor for each row's range. Each map is keyed start_end, with
     * credit balances stored as zero; the accumulated-balance formula reads these keys.
     */
    private void _setXtnFactorBalanceListByArrCashFlowVal(ArrRealCore arrForOverdraft, List<ArrCashFlowVal> arrCashFlowValList, XtnInfoCore xtnFactor) throws BizApplicationException {
        if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceList] arrCashFlowValList[{}]", arrCashFlowValList.toString());

        for (ArrCashFlowVal arrCashFlowVal : arrCashFlowValList) {

            //---------------------------
            //  [개시] 잔액 조회 ->  셋팅 <Opening_CURRENT_FACTVALUE, [기간별잔액]>
            //---------------------------
            List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, arrCashFlowVal.getSctnStartDt(), false), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, arrCashFlowVal.getSctnEndDt(), false), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]", balHstList.toString());
            Map<String, BigDecimal> balAmount = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set("Opening_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount);

            //---------------------------
            //  [종료] 잔액 조회 ->  셋팅 <Closing_CURRENT_FACTVALUE, [기간별잔액]>
            //---------------------------
            List<ArrBalItmOut> balHstList1 = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]", balHstList1.toString());

            Map<String, BigDecimal> balAmount1 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList1) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set("Closing_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount1);

            //---------------------------
            //  일중 최저잔액, 일중 최대잔액 조회 -> 셋팅
            //---------------------------
            ArrBalCore arrBal;
            // The day minimum uses the CC withdrawal-deferral balance type but is stored under the
            // DAY_MIN_BAL key.
            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());
            List<ArrBalItmOut> balHstList2 = arrBal.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]", balHstList2.toString());

            Map<String, BigDecimal> balAmount2 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList2) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue() + "_FACTVALUE", balAmount2);

            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());
            List<ArrBalItmOut> balHstList3 = arrBal.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]", balHstList3.toString());

            Map<String, BigDecimal> balAmount3 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList3) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue() + "_FACTVALUE", balAmount3);

        }
    }
	
	/**
	 * Fills the opening, closing, daily minimum and daily maximum principal balance
	 * factors for the given date range. Positive balances are recorded as zero.
	 */
	private void _setXtnFactorBalanceListByStrartEndDate(String calcnStartDt, String calcnEndDt, ArrRealCore arrForOverdraft, XtnInfoCore xtnFactor, boolean isArrOpnDtTrmntn) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceListByStrartEndDate] calcnStartDt[{}] / calcnEndDt [{}] / [{}]", calcnStartDt, calcnEndDt, arrForOverdraft.getCrncyCd());
		}
		// The opening series is read one day earlier, so a day's opening is the balance at the end
		// of the day before.
		List<ArrBalItmOut> balHstList = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnStartDt, false), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnEndDt, false), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]", balHstList.toString());
		Map<String, BigDecimal> balAmount = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		// Map keys are start_end for each one-day section, matching the from and to dates set for
		// each day.
		xtnFactor.set("Opening_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		balHstList = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), calcnStartDt, calcnEndDt, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]", balHstList.toString());
		Map<String, BigDecimal> balAmount2 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount2.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount2.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		xtnFactor.set("Closing_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount2);

		ArrBalCore arrBal =null;
		// An opening-day termination reads the plain day-minimum balance; other calls read the
		// withdrawal-deferral type. Both are stored under the DAY_MIN_BAL key.
		if(isArrOpnDtTrmntn){
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL.getValue(), arrForOverdraft.getCrncyCd());
		}else{
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());
		}
		
		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]",balHstList.toString());
		Map<String, BigDecimal> balAmount3 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount3.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount3.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		
		xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE", balAmount3);

		arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());
		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]",balHstList.toString());
		Map<String, BigDecimal> balAmount4 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount4.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount4.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		
		xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE", balAmount4);

	}
	
	/*
	 * Groups the cash flow values of one amount type into settlement detail
	 * entries, merging neighbouring periods that share the same rate,
	 * leap-year status and contiguous dates, then computes the interest for
	 * each entry.
	 */
	private List<ArrCashFlowVal> _concatenateSettlement(ArrRealCore arr,
															 List<ArrCashFlowVal> tmpStlmntDtlList,
															 String amtTpCd, int seqNbr) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]amtTpCd [{}] / seqNbr [{}]", amtTpCd, seqNbr);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());
		}

		ArrCashFlowVal stlmntDtlA = null;
		List <ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		boolean flag = false;
		int fst_i = -1;
		int lst_i = -1;
		List <ArrCashFlowVal> tmplList = new ArrayList<ArrCashFlowVal>();

		// Works on clones, so the caller's daily rows keep their values.
		for(ArrCashFlowVal arrCashFlowVal : tmpStlmntDtlList) {
			if(arrCashFlowVal.getAmtTpCd().equals(amtTpCd))
				tmplList.add(arrCashFlowVal.clone());
		}

		// 초기값 설정
		boolean isLeapYear = false;

		for(ArrCashFlowVal arrCashFlowVal : tmplList){
			// 결산시작일자가 윤년인지 아닌지 체크
			int strYear = Integer.parseInt(arrCashFlowVal.getSctnStartDt().substring(0,4));

			if (DateCoreUtils.isLeapYear(strYear))
				isLeapYear = true;
			else
				isLeapYear = false;

			arrCashFlowVal.setIsLeapYear(isLeapYear);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement]tmplList [{}]", tmplList.toString());
		}

		for(int i=0; i < tmplList.size(); i++) {
			// A single row is emitted as it is.
			if(tmplList.size()==1) {
				stlmntDtlA = new ArrCashFlowVal();
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [1번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
							, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
				}

				String crncyCd = tmplList.get(i).getCrncyCd();
				++seqNbr;

				stlmntDtlA = _getStlmntDtl(arr,
						crncyCd,
						seqNbr,
						tmplList.get(i).getSctnStartDt(),
						tmplList.get(i).getSctnEndDt(),
						tmplList.get(i).getRpymntSchdldDt(),
						tmplList.get(i).getRpymntSchdldAmt(),
						tmplList.get(i).getCalcnBaseAmt(),
						tmplList.get(i).getAmtTpCd(),
						tmplList.get(i).getAplyRt(),
						tmplList.get(i).getRpymntStsCd(),
						BigDecimal.ZERO,
						tmplList.get(i).getIsLeapYear());

				stlmntDtlList.add(stlmntDtlA);
			}else {
				// i-1번째와 i번째 항목의 적용금리, 윤년여부와 구간날짜를 반복하면서 비교한다
				if(i > 0) {
					// Neighbours merge when their rate and leap-year flag match and the first ends
					// where the next one starts.
					if(tmplList.get(i-1).getAplyRt().compareTo(tmplList.get(i).getAplyRt())==0
							&& tmplList.get(i-1).getIsLeapYear() == tmplList.get(i).getIsLeapYear()
							&& tmplList.get(i-1).getSctnEndDt().equals(tmplList.get(i).getSctnStartDt())
					){
						flag = true;

						if(fst_i==-1)fst_i = i-1;
						lst_i = i;
						// A run that reaches the last row is emitted at once.
						if(i == (tmplList.size()-1)) {
							BigDecimal sumBaseAmt = BigDecimal.ZERO;

							// 연체이자인 경우 금액을 더하지 않는다
							if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(tmplList.get(i).getAmtTpCd())) {
								// Interest-overdue runs take one row's base instead of a sum,
								// because each day carries the same over-limit amount and interest
								// is charged over the whole section.
								sumBaseAmt = tmplList.get(i).getCalcnBaseAmt();
							} else {

								// Other types sum their daily bases, and interest is later charged
								// for one day on that sum, which equals the daily amounts added
								// together. Example: bases of 100, 200 and 300 give 600 for one
								// day.
								for (int j = fst_i; j <= lst_i; j++) {
									sumBaseAmt = sumBaseAmt.add(tmplList.get(j).getCalcnBaseAmt());
								}
							}
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [2번째 구간 - i[{}], fst_i[{}}, lst_i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, fst_i, lst_i, tmplList.get(fst_i).getAmtTpCd(), tmplList.get(fst_i).getSctnStartDt(), tmplList.get(lst_i).getSctnEndDt(), tmplList.get(fst_i).getAplyRt(), tmplList.get(fst_i).getIsLeapYear());
							}

							String crncyCd = tmplList.get(fst_i).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(fst_i).getSctnStartDt(),
									tmplList.get(lst_i).getSctnEndDt(),
									tmplList.get(fst_i).getRpymntSchdldDt(),
									BigDecimal.ZERO,
									sumBaseAmt,
									tmplList.get(fst_i).getAmtTpCd(),
									tmplList.get(fst_i).getAplyRt(),
									tmplList.get(fst_i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(fst_i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							fst_i = -1;
							lst_i = -1;
							flag = false;
						}
					}else if(flag){
						// A mismatch ends the current run, which is emitted. If this is the last
						// row, it is emitted alone after the run.
						BigDecimal sumBaseAmt = BigDecimal.ZERO;

						// 연체이자인 경우 금액을 더하지 않는다
						if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(tmplList.get(i).getAmtTpCd())) {
							sumBaseAmt = tmplList.get(i).getCalcnBaseAmt();
						} else {
							for (int j = fst_i; j <= lst_i; j++) {
								sumBaseAmt = sumBaseAmt.add(tmplList.get(j).getCalcnBaseAmt());
							}
						}
						stlmntDtlA = new ArrCashFlowVal();

						if (logger.isDebugEnabled()) {
							logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [3번째 구간 - i[{}], fst_i[{}}, lst_i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
									, i, fst_i, lst_i, tmplList.get(fst_i).getAmtTpCd(), tmplList.get(fst_i).getSctnStartDt(), tmplList.get(lst_i).getSctnEndDt(), tmplList.get(fst_i).getAplyRt(), tmplList.get(fst_i).getIsLeapYear());
						}

						String crncyCd = tmplList.get(fst_i).getCrncyCd();
						++seqNbr;

						stlmntDtlA = _getStlmntDtl(arr,
								crncyCd,
								seqNbr,
								tmplList.get(fst_i).getSctnStartDt(),
								tmplList.get(lst_i).getSctnEndDt(),
								tmplList.get(fst_i).getRpymntSchdldDt(),
								BigDecimal.ZERO,
								sumBaseAmt,
								tmplList.get(fst_i).getAmtTpCd(),
								tmplList.get(fst_i).getAplyRt(),
								tmplList.get(fst_i).getRpymntStsCd(),
								BigDecimal.ZERO,
								tmplList.get(fst_i).getIsLeapYear());

						stlmntDtlList.add(stlmntDtlA);

						fst_i = -1;
						lst_i = -1;
						flag = false;
						if(i == (tmplList.size()-1)) {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [4번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
							}

							String crncyCd1 = tmplList.get(i).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd1,
									seqNbr,
									tmplList.get(i).getSctnStartDt(),
									tmplList.get(i).getSctnEndDt(),
									tmplList.get(i).getRpymntSchdldDt(),
									tmplList.get(i).getRpymntSchdldAmt(),
									tmplList.get(i).getCalcnBaseAmt(),
									tmplList.get(i).getAmtTpCd(),
									tmplList.get(i).getAplyRt(),
									tmplList.get(i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							fst_i = -1;
							lst_i = -1;
							flag = false;
						}
					}else if(tmplList.get(i-1).getAplyRt().compareTo(tmplList.get(i).getAplyRt())!=0
							|| tmplList.get(i-1).getIsLeapYear() != tmplList.get(i).getIsLeapYear()
							|| !tmplList.get(i-1).getSctnEndDt().equals(tmplList.get(i).getSctnStartDt())
					){
						// No run is open, so the previous row stands alone. At the end of the
						// list, the last row is emitted too.
						if(i == (tmplList.size()-1)) {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [5번째 구간 - i-1[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, (i-1), tmplList.get(i-1).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i-1).getSctnEndDt(), tmplList.get(i-1).getAplyRt(), tmplList.get(i-1).getIsLeapYear());
							}

							String crncyCd = tmplList.get(i-1).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(i-1).getSctnStartDt(),
									tmplList.get(i-1).getSctnEndDt(),
									tmplList.get(i-1).getRpymntSchdldDt(),
									tmplList.get(i-1).getRpymntSchdldAmt(),
									tmplList.get(i-1).getCalcnBaseAmt(),
									tmplList.get(i-1).getAmtTpCd(),
									tmplList.get(i-1).getAplyRt(),
									tmplList.get(i-1).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i-1).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [6번째 구간 - i[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, i, tmplList.get(i).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i).getSctnEndDt(), tmplList.get(i).getAplyRt(), tmplList.get(i).getIsLeapYear());
							}

							String crncyCd1 = tmplList.get(i).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd1,
									seqNbr,
									tmplList.get(i).getSctnStartDt(),
									tmplList.get(i).getSctnEndDt(),
									tmplList.get(i).getRpymntSchdldDt(),
									tmplList.get(i).getRpymntSchdldAmt(),
									tmplList.get(i).getCalcnBaseAmt(),
									tmplList.get(i).getAmtTpCd(),
									tmplList.get(i).getAplyRt(),
									tmplList.get(i).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);
						}else {
							stlmntDtlA = new ArrCashFlowVal();

							if (logger.isDebugEnabled()) {
								logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [7번째 구간 - i-1[{}]] AmtTpCd[{}] / SctnStartDt[{}] / SctnEndDt[{}] / AplyRt[{}] / IsLeapYear[{}]"
										, (i-1), tmplList.get(i-1).getAmtTpCd(), tmplList.get(i).getSctnStartDt(), tmplList.get(i-1).getSctnEndDt(), tmplList.get(i-1).getAplyRt(), tmplList.get(i-1).getIsLeapYear());
							}

							String crncyCd = tmplList.get(i-1).getCrncyCd();
							++seqNbr;

							stlmntDtlA = _getStlmntDtl(arr,
									crncyCd,
									seqNbr,
									tmplList.get(i-1).getSctnStartDt(),
									tmplList.get(i-1).getSctnEndDt(),
									tmplList.get(i-1).getRpymntSchdldDt(),
									tmplList.get(i-1).getRpymntSchdldAmt(),
									tmplList.get(i-1).getCalcnBaseAmt(),
									tmplList.get(i-1).getAmtTpCd(),
									tmplList.get(i-1).getAplyRt(),
									tmplList.get(i-1).getRpymntStsCd(),
									BigDecimal.ZERO,
									tmplList.get(i-1).getIsLeapYear());

							stlmntDtlList.add(stlmntDtlA);

						}
					}
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] 완성 stlmntDtlList[{}]", stlmntDtlList.toString());
		}

		if (stlmntDtlList != null) {
			// The day count here comes from the repayment method condition, not from
			// _getDcntConvn.
			String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(
					_getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue()));

			for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {
				BigDecimal calcnIntAmt = BigDecimal.ZERO;

				// Interest-overdue rows are charged over their full section; all other rows over
				// the one day that starts at the section start.
				if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
					calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
							arrCashFlowVal.getCalcnBaseAmt(),
							arrCashFlowVal.getAplyRt(),
							arrCashFlowVal.getSctnStartDt(),
							arrCashFlowVal.getSctnEndDt(),
							dcntConvn,
							arrCashFlowVal.getCrncyCd(),
							LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());
				} else {
					calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
							arrCashFlowVal.getCalcnBaseAmt(),
							arrCashFlowVal.getAplyRt(),
							arrCashFlowVal.getSctnStartDt(),
							LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrCashFlowVal.getSctnStartDt(), false),
							dcntConvn,
							arrCashFlowVal.getCrncyCd(),
							LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());
				}

				// Rounded by the arrangement's rules; both the scheduled amount and today's amount
				// get the result.
				BigDecimal rpymntIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr,
						calcnIntAmt, arrCashFlowVal.getCrncyCd());

				arrCashFlowVal.setRpymntSchdldAmt(rpymntIntAmt);
				arrCashFlowVal.setTdyRpymntAmt(rpymntIntAmt);
			}
		}


		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._concatenateSettlement] stlmntDtlList [{}]", stlmntDtlList.toString());
		}

		return stlmntDtlList;
	}
	
	/**
	 *  정산 결과값을 합계한다.
	 * @param StlmntRsltVal stlmntRsltVal
	 * @param StlmntRsltVal stlmntRsltVal_Deposit
	 */
	private void _getSumAmount(StlmntRsltVal stlmntRsltVal
			                 , StlmntRsltVal stlmntRsltVal_Deposit) throws BizApplicationException {

		// 마이너스 대출 정산내역을 합계한다.
		if(stlmntRsltVal_Deposit.getStlmntList() != null){
			// Each item of the first result absorbs the deposit items of the same amount type:
			// totals are added, calculation details are appended, and the matched deposit item is
			// removed.
			for(int i=0;i<stlmntRsltVal.getStlmntList().size();i++){
				for(int j=0;j<stlmntRsltVal_Deposit.getStlmntList().size();j++){
					if(stlmntRsltVal.getStlmntList().get(i).getAmtTpCd().equals(stlmntRsltVal_Deposit.getStlmntList().get(j).getAmtTpCd())){
						stlmntRsltVal.getStlmntList().get(i).setStlmntTotAmt(stlmntRsltVal.getStlmntList().get(i).getStlmntTotAmt().add(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntTotAmt()));
						stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList().addAll(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntCalcnDList());
						stlmntRsltVal_Deposit.getStlmntList().remove(j);
					}
				}
			}
			// Deposit items with no matching type are appended as they are.
			stlmntRsltVal.getStlmntList().addAll(stlmntRsltVal_Deposit.getStlmntList());

			// 마이너스 대출 이자계산 결과를 합계한다.
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntPrchsIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotIntOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotIntOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotIntOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotBalOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotBalOvrduIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotBalOvrduIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntIntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntIntAmt()));
			stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt().add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntAmt()));

			// 현금흐름 리스트를 합친다.
			stlmntRsltVal.getIntCalcnLnRslt().getArrCashFlowList().addAll(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getArrCashFlowList());
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal [{}]", new Object[]{stlmntRsltVal.toString()});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getStlmntList() [{}]", new Object[]{stlmntRsltVal.getStlmntList().toString()});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getIntCalcnLnRslt() [{}]", new Object[]{stlmntRsltVal.getIntCalcnLnRslt().toString()});
		}

	}


	/**
	 * 마이너스 대출 초과인출기준으로 적용한다.
	 * @param baseCptlztnDt
	 * @param baseDt
	 * @param lastCptlztnDt
	 * @param calcStartDt
	 */
	private String _getOvrdCptlztnDt(String baseCptlztnDt, String baseDt, String lastCptlztnDt, String calcStartDt) throws BizApplicationException {

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] baseCptlztnDt [{}] / baseDt [{}] / lastCptlztnDt [{}]", new Object[]{baseCptlztnDt,baseDt,lastCptlztnDt});
		}

		String ovrdCptlztnDt = "";

		String tmpBaseDt = baseCptlztnDt;
		String tmpCalcBaseDt = "";

		// Both dates are required; the error message carries the empty one.
		if(StringCoreUtils.isEmpty(baseCptlztnDt) || StringCoreUtils.isEmpty(baseDt)){
			if(StringCoreUtils.isEmpty(baseCptlztnDt)){
				throw new BizApplicationException("AAPATE0067", new Object[]{baseCptlztnDt});
			}else{
				throw new BizApplicationException("AAPATE0067", new Object[]{baseDt});
			}
		}

		// An opening date after the end date gives no capitalization date.
		if(baseCptlztnDt.compareTo(baseDt) > 0){
			return ovrdCptlztnDt;
		}

		int i = 0;
		//basedt 오버 기준의 초과 인출일 추정 단위기간 계산...
		do{
			i++;

			if(!StringCoreUtils.isEmpty(tmpCalcBaseDt)){
				tmpBaseDt = tmpCalcBaseDt;
			}

			// Steps forward one month at a time from the opening date until it passes baseDt,
			// while tmpBaseDt keeps the previous step. Example: opening 20240110 and end 20240325
			// give 20240310.
			tmpCalcBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), i, baseCptlztnDt, false);

			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpCalcBaseDt [{}]", new Object[]{tmpCalcBaseDt});
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpBaseDt [{}]", new Object[]{tmpBaseDt});
			}
		}while (tmpCalcBaseDt.compareTo(baseDt) <= 0);

		ovrdCptlztnDt = tmpBaseDt;

		//계산된 초과인출 자본화 기준일과 최종자본화기준일이 같으면 초과인출 자본화 기준일은 빈값.
		if(lastCptlztnDt.compareTo(ovrdCptlztnDt) == 0){
			// Already capitalized on that date, or the period starts after it: either way there
			// are no rows.
			ovrdCptlztnDt = "";
		}

		//계산시작일이 초과인출 자본화 기준일보다 이후이면 초과인출 자본화 기준일은 빈값.
		if(calcStartDt.compareTo(ovrdCptlztnDt) > 0){
			ovrdCptlztnDt = "";
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] ovrdCptlztnDt [{}]", new Object[]{ovrdCptlztnDt});
		}
		return ovrdCptlztnDt;
	}

	/**
	 * 사용자 정의속성의 기준정보를 Update한다
	 * @param XtnInfoCore xtnInfo
	 * @param String lastIntCalDt
	 * @param String lastStlCapDt
	 */
	private void _setArrExtendAttributes(XtnInfoCore xtnInfo,
			                             String lastIntCalDt,
			                             String lastStlCapDt) throws BizApplicationException {

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] START!!");}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] lastIntCalDt [{}]/ lastStlCapDt [{}]", new Object[]{lastIntCalDt,lastStlCapDt});}

		// Empty dates are skipped, so a null capitalization date leaves that attribute unchanged.
		if(!StringCoreUtils.isEmpty(lastIntCalDt)){
		   setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), lastIntCalDt);
		}

		if(!StringCoreUtils.isEmpty(lastStlCapDt)){
		   setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(), lastStlCapDt);
		}

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] END!!");}
	}


	/**
	 * 초과인출 계좌에 대한 tx를 생성하고 원거래에 상대거래로 연결한다.
	 * @param ArrRealCore arr
	 * @param String crncyCd
	 * @param XtnInfoCore xtnInfo
	 * @param String remark
	 * @param StlmntRsltVal stlmntRsltVal
	 * @param ArrTxCore arrTx
	 */
	private void _makeOverdraftTxEntry(ArrRealCore arr
			                         , String crncyCd
			                         , XtnInfoCore xtnInfo
			                         , String remark
			                         , StlmntRsltVal stlmntRsltVal
			                         , ArrTxCore arrTx) throws BizApplicationException {

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] START!!");}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] remark {[]}", remark);	}
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTx {[]}", arrTx.toString());	}

		// The overdraft arrangement stored by simulateRepayment receives the new transaction.
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());
		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrForOverdraft : {}", arrForOverdraft);}

		ArrTxStdFrmtIn arrTxStdFrmtIn = null;
    	List<EntryIn> txEntrys = new ArrayList<EntryIn>();

    	BigDecimal totTxAmt = BigDecimal.ZERO;

    	// One principal withdrawal by transfer for the total repayment. Without a settlement list,
    	// the transaction has no entries and a zero amount.
    	if(stlmntRsltVal.getStlmntList() != null){

    		EntryIn txEntry = new EntryIn();
    		txEntry.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
		    txEntry.setCrncyCd(crncyCd);
		    txEntry.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
		    txEntry.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
		    txEntry.setCashAmt(BigDecimal.ZERO);
		    txEntry.setChkAmt(BigDecimal.ZERO);
    		txEntry.setOthrChkAmt(BigDecimal.ZERO);

		    totTxAmt = stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt();

		    txEntry.setTxAmt(totTxAmt);
		    txEntry.setTrnsfrAmt(totTxAmt);

		    txEntrys.add(txEntry);
    	}

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] txEntrys : {}", txEntrys.toString());}

		arrTxStdFrmtIn = new ArrTxStdFrmtIn();
		arrTxStdFrmtIn.setCrncyCd(crncyCd);
    	arrTxStdFrmtIn.setTxRmkCntnt(remark);
    	arrTxStdFrmtIn.setTxAmt(totTxAmt);

	    arrTxStdFrmtIn.setTxEntry(txEntrys);

	    //거래 확장속성 설정
	    String txRemark     = "";
	    String txRemarkEnum = "";

	    txRemark     = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK.getValue());
	    txRemarkEnum = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK_ENUM.getValue());

	    // A transaction extension attribute is added only when both its name and its content are
	    // given.
	    if(!StringCoreUtils.isEmpty(txRemarkEnum) && !StringCoreUtils.isEmpty(txRemark)){

	    	List<ArrTxXtnCntntIn> xtnList = new ArrayList<ArrTxXtnCntntIn>();
	    	ArrTxXtnCntntIn xtnIn = new ArrTxXtnCntntIn();

	    	xtnIn.setXtnAtrbtNm(txRemarkEnum);
	    	xtnIn.setXtnAtrbtCntnt(txRemark);

	    	xtnList.add(xtnIn);

	    	arrTxStdFrmtIn.setXtnInfo(xtnList);
	    }

	    // The transaction is created on the overdraft arrangement, not on the loan.
	    ArrTxCore tx = this._getArrTxMngrImpl().createArrTxCore(arrTxStdFrmtIn, arrForOverdraft);

	    if(logger.isDebugEnabled()){
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.setTxAmt2 : {}", totTxAmt);
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.txEntrys : {}", txEntrys);
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", arrTxStdFrmtIn.toString());
	    	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", tx.toString());
	    }

	    //== modify Tx : Counter Part 설정 ==//
	    ArrTxUpdtIn arrTxUpdtIn = new ArrTxUpdtIn();
	    // The loan transaction arrTx is updated with the overdraft transaction as its counterpart,
	    // keeping its date, number, remark and code.
	    arrTxUpdtIn.setTxDt(arrTx.getTxDt());
        arrTxUpdtIn.setTxSeqNbr(arrTx.getTxSeqNbr());
        arrTxUpdtIn.setTxRmkCntnt(arrTx.getTxRmkCntnt());
        arrTxUpdtIn.setTxCd(arrTx.getTxCd());
    	arrTxUpdtIn.setCntrprtArrId(tx.getArrId());
    	arrTxUpdtIn.setCntrprtTxDt(tx.getTxDt());
    	arrTxUpdtIn.setCntrprtTxSeqNbr(tx.getTxSeqNbr());

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxUpdtIn : {}", arrTxUpdtIn.toString());}

    	ArrTxCore updateTx  = this._getArrTxMngrImpl().modifyArrTxCore(arrTxUpdtIn, arr);

    	if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] updateTx : {}", updateTx.toString());}

	    if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] End!!");}
	}

	/**
	 * 미상환 정산내역을 등록 또는 변경한다.
	 * @param XtnInfoCore xtnInfo
	 */
	private void _makeUnrpdStlmntDtlList(XtnInfoCore xtnInfo) throws BizApplicationException{

		// DIOs come from the accumulated capping or from the overdue allocation. cmd SAVE
		// registers a record; any other value modifies one.
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = (List<StUnrpdArrCashFlowDIO>) xtnInfo.getT(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue());

		if(unrpdStlmntDtlList != null){
			for(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlList){
				if(CCM01.SAVE.equals(String.valueOf(stUnrpdArrCashFlowDIO.get("cmd")))){
					this._getUnrpdArrCashFlowDataImpl().registerStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
				}else{
					this._getUnrpdArrCashFlowDataImpl().modifyStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
				}
			}
		}
	}

	/**
	 * 미상환 현금흐름을 조회하여 정산내역 리스트에 추가한다.
	 */
	private void _getUnrpdStlmntDtlList(ArrRealCore arr
					                    , String crncyCd
					                    , int newSeqNbr
					                    , List<ArrCashFlowVal> stlmntDtlList) throws BizApplicationException{

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] crncyCd [{}] / newSeqNbr [{}]", new Object[]{crncyCd,newSeqNbr});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList [{}]", new Object[]{stlmntDtlList.toString()});
		}

		// Stored rows in not-paid status for this arrangement.
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos = this._getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(), RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] unrpdStlmntDtlListVos [{}]", new Object[]{unrpdStlmntDtlListVos.toString()});}

		if(unrpdStlmntDtlListVos != null && !unrpdStlmntDtlListVos.isEmpty()){
			for(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlListVos){
				newSeqNbr++;
				// Numbers continue after newSeqNbr. The stored sequence is kept as origin sequence
				// for later modify DIOs, and the unpaid flag is set.
				stlmntDtlList.add(this._getStlmntDtlByOriginAmtTpCd(arr
						                    ,crncyCd
						                    ,newSeqNbr
						                    ,stUnrpdArrCashFlowDIO.getSctnStartDt()
						                    ,stUnrpdArrCashFlowDIO.getSctnEndDt()
						                    ,stUnrpdArrCashFlowDIO.getRpymntSchdldDt()
						                    ,stUnrpdArrCashFlowDIO.getRpymntSchdldAmt()
						                    ,stUnrpdArrCashFlowDIO.getCalcnBaseAmt()
						                    ,stUnrpdArrCashFlowDIO.getAmtTpCd()
						                    ,stUnrpdArrCashFlowDIO.getAplyIntRt()
						                    ,IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue()
						                    ,stUnrpdArrCashFlowDIO.getRpymntAmt()
						                    ,((stUnrpdArrCashFlowDIO.getOriginAmtTpCd() == null) ? stUnrpdArrCashFlowDIO.getAmtTpCd() : stUnrpdArrCashFlowDIO.getOriginAmtTpCd())
						                    ,true
						                    ,stUnrpdArrCashFlowDIO.getSeqNbr()));
            }
        }

		if(logger.isDebugEnabled()){logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList END [{}]", new Object[]{stlmntDtlList.toString()});}
	}
	
	/**
	 * Converting cash flow list to JSON text format
	 * @param List<ArrCashFlowIO> Arrangement cash flow list
	 * 
	 * @return JSON text value 
	 * 
	 * @throws BizApplicationException 
	 * */
	private String _convertObjectToString(List<ArrCashFlowIO> arrTxXtnList) throws BizApplicationException {

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] arrTxXtnList [{}]", new Object[] {arrTxXtnList.toString()});
		}

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		String whdrwlOrderJson = null;

		try {
			// A serialization failure becomes a BizApplicationException carrying the Jackson
			// message.
			whdrwlOrderJson = mapper.writeValueAsString(arrTxXtnList);							
		} catch (JsonProcessingException e) {
			logger.info("ERROR : {}",e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}

		if(logger.isDebugEnabled()){
			logger.debug("[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] whdrwlOrderJson: {}", whdrwlOrderJson);				
		}

		return whdrwlOrderJson;
	}

	/**
	 * Converting JSON text format to List<ArrCashFlowIO>
	 * @param String JSON
	 * 
	 * @return List<ArrCashFlowIO>
	 * 
	 * @throws BizApplicationException 
	 * */
	private List<ArrCashFlowIO> _convertObjectByArrTx(String whdrwlOrderJson) throws BizApplicationException{

		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] whdrwlOrderJson [{}]", new Object[] {whdrwlOrderJson});
		}

		// Null input is rejected before parsing.
		if(whdrwlOrderJson == null){

			BizApplicationException biz =  new BizApplicationException("AAPSTE0040", 
				new Object[]{"@whdrwlOrderJson"});

			throw biz;
		}

		ArrayList<ArrCashFlowIO> arrXtnBalList = null;

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();

		try {
			
			// Any parse failure, including one from the cast, becomes a BizApplicationException.
			arrXtnBalList  = (ArrayList<ArrCashFlowIO>) mapper.readValue(whdrwlOrderJson, new TypeReference<List<ArrCashFlowIO>>() { });
		
		} catch (Exception e) {
			logger.info("ERROR : {}",e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] arrXtnBalList [{}]", new Object[] {arrXtnBalList.toString()});
		}

		return arrXtnBalList;
	}
	
	/**
	 * Storing the cash flow list as JSON extension info on the first settlement detail.
	 * @param ArrRealCore Arrangement Object
	 * @param Transaction Info Core
	 * @param List<StlmntDtlIO> Settlement detail list
	 *  
	 * @throws BizApplicationException 
	 * */
	@SuppressWarnings({ "unchecked"})
	private void _makeStlmntXtnInfo(ArrRealCore arr, XtnInfoCore xtnInfo, List<StlmntDtlIO> stlmntLst) throws BizApplicationException{
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] START!!");
		}
		
		StlmntXtnInfo stlmntXtnInfo = new StlmntXtnInfo();	
		List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();	
		List<ArrCashFlowIO> arrCashFlowIO = null;
		
		// The schedule stored by the accumulated path. For other paths it is absent, and nothing
		// is attached.
		List<ArrCashFlowVal> tmpstlmntDtlList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_CASH_FLOW_VAL_LIST.getValue());			
		
		String whdrwlOrderJson = "";

		if (tmpstlmntDtlList != null) {

			arrCashFlowIO = _convertArrCashFlowIOToArrCashFlowVal(tmpstlmntDtlList);
			
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] arrCashFlowIO [{}]", new Object[] {(arrCashFlowIO.toString())});
			}		

			if(arrCashFlowIO != null){
				
				whdrwlOrderJson = _convertObjectToString(arrCashFlowIO);
				
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] whdrwlOrderJson [{}]", new Object[] {whdrwlOrderJson});
				}			


				if(!StringCoreUtils.isEmpty(whdrwlOrderJson)){

					stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.LN_INT_XTN_INFORMATION_JSON.getValue());
					stlmntXtnInfo.setXtnAtrbtCntnt(whdrwlOrderJson);
					stlmntXtnInfoList.add(stlmntXtnInfo);

					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]ArrTxXtnCntntIn [{}]", new Object[] {stlmntXtnInfo.toString()});
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]arrTxXtnCntntInList [{}]", new Object[] {stlmntXtnInfoList.toString()});
					}

					// Only the first settlement item gets the JSON; an empty settlement list gets
					// none.
					if(stlmntLst.size()>0){
						stlmntLst.get(0).setStlmntXtnInfoList(stlmntXtnInfoList);
						
					}

					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst.size() [{}]", new Object[] {stlmntLst.size()});
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst [{}]", new Object[] {stlmntLst.toString()});
					}
				}
			}
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] END!!");
		}
	}
	
	
	/**
	 * Get Arrangement balance history list.
	 * @param ArrRealCore Arrangement Object
	 * 
	 * @return List<ArrBalItmOut> Arr balance daily History List
	 * 
	 * @throws BizApplicationException 
	 * */
	@BxmCategory(logicalName="get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, String amtTp, String balTp) throws BizApplicationException {
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] crncyCd [{}] / calcnStartDt [{}] / calcnEndDt [{}]", new Object[] {crncyCd, calcnStartDt, calcnEndDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] amtTp [{}] / balTp [{}]", new Object[] {amtTp, balTp});
		}
		
		// The daily history lists only dates on which the balance changed; the loop fills in each
		// day up to the next change.
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, amtTp, balTp, crncyCd);		
		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		String baseDt = calcnStartDt;
		String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
		
		List<ArrBalItmOut> balHstAllList = new ArrayList<ArrBalItmOut>();
		ArrBalItmOut tmpArrBalItmOut = null;
		
		String baseEndDt = "";
		int hstsize = balHstList.size();
		
		for(int i=0; i<balHstList.size(); i++){
			
			// The last entry, or an entry followed by one without a date, runs to a fixed
			// far-future end.
			if(i == hstsize-1 || StringCoreUtils.isEmpty(balHstList.get(i+1).getBalDt())){
				baseEndDt = "99991231";
			}else{
				baseEndDt = balHstList.get(i+1).getBalDt();
			}
			
			// Example: entries 20240101 at -100 and 20240104 at -50 with range 20240102-20240106
			// give 0102 and 0103 at -100, then 0104 and 0105 at -50.
			while(baseDt.compareTo(calcnEndDt) < 0 && baseDt.compareTo(baseEndDt) < 0){
				
				tmpArrBalItmOut = new ArrBalItmOut();
				
				tmpArrBalItmOut.setBalDt(baseDt);
				tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
				tmpArrBalItmOut.setSctnStartDt(baseDt);
				tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
				
				balHstAllList.add(tmpArrBalItmOut);
				
				baseDt = sctnEndDt;
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
			}
			
		}
		
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList.size [{}]", balHstAllList.size());
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList [{}]", balHstAllList);
		}
		
		return balHstAllList;
	}
	

	/**
	 * Overrides the base getter with a lazily cached bean.
	 */
	@Override
	protected ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if(arrCashFlowInitz == null){
			arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}
	
	/**
	 * Create Arrangement Transaction
	 * @param ArrRealCore Arrangement Object
	 *  
	 * @throws BizApplicationException 
	 * */
	private ArrTxCore _createArrTx(ArrRealCore arr) throws BizApplicationException {
		// An internal transaction with the main customer, the currency and a sequence number from
		// the transaction manager.
		ArrTxStdFrmtIn arrTxStdFrmtIn= new ArrTxStdFrmtIn();
		arrTxStdFrmtIn.setTxCustId(arr.getMainArrCustId());
		// This call must run before createArrTxCore below, because it is the only place that assigns arrTxMngr.
		arrTxStdFrmtIn.setTxSeqNbr(_getTransactionSequenceNumber(arr));
		arrTxStdFrmtIn.setCrncyCd(arr.getCrncyCd());
		arrTxStdFrmtIn.setIntrnlTxYn(CCM01.YES);
		return arrTxMngr.createArrTxCore(arrTxStdFrmtIn, arr);
	}

	/**
	 * Get transaction sequence number of the arrangement
	 * @param ArrRealCore Arrangement Object
	 *  
	 * @throws BizApplicationException 
	 * */
	private int _getTransactionSequenceNumber(ArrRealCore arr) throws BizApplicationException{
		// The bean is fetched on every call and kept in arrTxMngr; returns the sequence number the
		// manager gives for the arrangement id.
		arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		return arrTxMngr.getTxSeqNbr(arr.getArrId());
	}
	
}
