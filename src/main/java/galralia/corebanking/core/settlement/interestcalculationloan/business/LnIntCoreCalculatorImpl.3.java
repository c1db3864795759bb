package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.dto.ArrStsChngIn;
import galralia.corebanking.core.arrangement.enums.ArrStsChngRsnCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {

	final Logger logger = LoggerFactory.getLogger(getClass());
	@Override
	@BxmCategory(logicalName = "Calculate Interest to be repaid of the 'Deposit Related Automatic Loan Type'")
	public StlmntRsltVal calculateInterestDepositAutomaticRepayment(ArrRealCore arr, String crncyCd, String toDate, BigDecimal pyablAmt, boolean smltn) throws BizApplicationException{
		StlmntRsltVal mergeSlmntRsltVal = new StlmntRsltVal();
		IntCalcnLnRsltOut mergeIntCalcnLnRsltOut = new IntCalcnLnRsltOut();
		List<ArrCashFlowIO> mergeArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		//상환금액이 가장 먼저 발생한 대출부터 상환되어야 하기때문에 대출리스트를 가장 먼저 발생한 대출순으로 정렬시킨다.
		List<ArrRealCore> arrList = arr.getChildrenCore();

		if(arrList != null && arrList.size() != 0){
			// Sorts by open date ascending so that the payable amount goes to the oldest loan
			// first. The list is sorted as returned by getChildrenCore.
			Collections.sort(arrList, new Comparator<ArrRealCore>() {
				@Override
				public int compare(ArrRealCore o1, ArrRealCore o2) {
					return o1.getArrOpnDt().compareTo(o2.getArrOpnDt());
				}

			});

			BigDecimal mergeTotRpymntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotRpymntIntAmt = BigDecimal.ZERO;
			BigDecimal mergeRpymntPrncpl = BigDecimal.ZERO;
			BigDecimal mergeErlyTrmntnFee = BigDecimal.ZERO;
			BigDecimal mergeTotIntOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotPrncplOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotBalOvrduIntAmt = BigDecimal.ZERO;

			BigDecimal rmnPyablAmt = pyablAmt;

			for(int i= 0; i<arrList.size();i++ ){
				ArrRealCore    lnArr = (ArrRealCore)arrList.get(i);
				StlmntRsltVal slmntRsltVal = null;
				IntCalcnLnRsltOut    intCalcnLnRsltOut = null;

				// Only ACTIVE loans take part. Other loans are skipped without changing the
				// remaining amount.
				if(lnArr.getArrStsCd().equals(ArrStsCoreEnum.ACTIVE.getValue())){

					// Stops once nothing is left to pay. Later loans in the sorted list are left
					// untouched.
					if(rmnPyablAmt.compareTo(BigDecimal.ZERO)<=0){
						break;
					}else{
//						현재일자에 연체가 발생한건인지 체크한다.
						boolean isOverDue = _getArrCashFlowMngr().isOverDueCore(lnArr, toDate);
						
						BigDecimal lnPrncplAmt = _getPrincipalAmount(lnArr, crncyCd, null);
						
						// A loan not overdue is handled as a partial termination funded by the
						// amount left. An overdue loan goes through regular repayment with the
						// full remaining amount.
						if(!isOverDue){
							/*
							 * 1. 이자계산공식 rmnPyablAmt ÷(1+ 금리/100/일수기준일수*기간)
							 */
							
							ArrCashFlowInfoAllOut arrCashFlowInfoAllOut = _getArrCashFlowMngr().getArrCashFlowScheduleAllCore(lnArr);
							BigDecimal aplyRt = arrCashFlowInfoAllOut.getAplyRt();
							int intCalcnBaseDays = arrCashFlowInfoAllOut.getIntCalcnBaseDayCnt();
							
							// The principal portion is taken so that principal plus its simple
							// interest since opening equals the remaining amount: rmnPyablAmt / (1
							// + rate/100/baseDays*days). For example, 1,010,000 at 3.65 with a
							// 365-day base over 100 days gives 1,010,000 / 1.01 = 1,000,000. A
							// base day count of zero throws ArithmeticException.
							BigDecimal calcnAmt = rmnPyablAmt.divide(
									new BigDecimal(1).add(aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64)
											.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)
											.multiply(new BigDecimal(DateCoreUtils.getPeriodBetween(lnArr.getArrOpnDt(), toDate)))), MathContext.DECIMAL64);
							// The rounding rule is taken from the parent arrangement, not from the
							// individual loan.
							calcnAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnAmt, crncyCd);
							
							
							if (logger.isDebugEnabled()) {
								logger.debug("## <S> IntCalculatorLnMngrImpl.calculateInt START ");
								logger.debug("## <S> rmnPyablAmt    : {} ", rmnPyablAmt);
								logger.debug("## <S> aplyRt  : {} ", aplyRt);
								logger.debug("## <S> intCalcnBaseDays     : {} ", intCalcnBaseDays);
								logger.debug("## <S> DateUtils.getPeriodBetween(lnArr.getArrOpnDt(), toDate) " +
										"     : {} ", DateCoreUtils.getPeriodBetween(lnArr.getArrOpnDt(), toDate));
								logger.debug("## <S> calcnAmt      : {} ", calcnAmt);
							}
							// The computed amount is capped at the loan's principal, so a partial
							// termination never asks for more than the balance.
							slmntRsltVal = this.calculateInterestPartialTermination(lnArr, crncyCd, calcnAmt.compareTo(lnPrncplAmt)>0 ? lnPrncplAmt : calcnAmt, toDate, CashTrnsfrEnum.TRNSFR.getValue(), BigDecimal.ZERO, smltn);
						}else{
							//2. 연체가 있는 대출건은 남은 상환금액으로 정기상환 처리한다.
							slmntRsltVal = this.calculateInterestRegularRepayment(lnArr, crncyCd, toDate, rmnPyablAmt, CashTrnsfrEnum.TRNSFR.getValue(), BigDecimal.ZERO, smltn);
						}

						intCalcnLnRsltOut = (IntCalcnLnRsltOut) slmntRsltVal.getIntCalcnLnRslt();
						mergeTotRpymntAmt = mergeTotRpymntAmt.add(intCalcnLnRsltOut.getTotRpymntAmt());/* 1.상환금액*/
						mergeTotOvrduIntAmt = mergeTotOvrduIntAmt.add(intCalcnLnRsltOut.getTotOvrduIntAmt());/* 2.연체이자금액*/
						mergeTotRpymntIntAmt = mergeTotRpymntIntAmt.add(intCalcnLnRsltOut.getTotRpymntIntAmt());/*3.상환하는 이자금액*/
						mergeRpymntPrncpl = mergeRpymntPrncpl.add(intCalcnLnRsltOut.getTotRpymntPrncpl());/* 4.상환원금금액*/
						mergeErlyTrmntnFee = mergeErlyTrmntnFee.add(intCalcnLnRsltOut.getErlyTrmntnFeeAmt());/* 5.상환수수료금액*/
						mergeTotIntOvrduIntAmt = mergeTotIntOvrduIntAmt.add(intCalcnLnRsltOut.getTotIntOvrduIntAmt());/*6.연체이자 이자금액*/
						mergeTotPrncplOvrduIntAmt = mergeTotPrncplOvrduIntAmt.add(intCalcnLnRsltOut.getTotPrncplOvrduIntAmt());/*7.연체이자 원금금애*/
						mergeTotBalOvrduIntAmt = mergeTotBalOvrduIntAmt.add(intCalcnLnRsltOut.getTotBalOvrduIntAmt());/*8.연체이자 기타금액*/

						// Deducts what this loan actually absorbed, which can differ from the
						// amount offered.
						rmnPyablAmt = rmnPyablAmt.subtract(intCalcnLnRsltOut.getTotRpymntAmt());

						List<ArrCashFlowIO> srcArrCashFlowIOs = intCalcnLnRsltOut.getArrCashFlowList();

						// Counts the fully paid schedules. Only if every schedule in both lists is
						// fully paid is the loan terminated. A null or empty list counts as all
						// paid, so a loan with no schedules in either list is terminated.
						int cnt1 = 0;
						int totCnt1 = srcArrCashFlowIOs==null?0:srcArrCashFlowIOs.size();
						if(srcArrCashFlowIOs != null){
							for(ArrCashFlowIO srcDto : srcArrCashFlowIOs){

								// Only the fields set below are carried into the merged list. Any
								// other field of the source entry is not copied.
								ArrCashFlowIO MergeDto = new ArrCashFlowIO();

								MergeDto.setInstCd(srcDto.getInstCd());
								MergeDto.setArrId(srcDto.getArrId());
								MergeDto.setAmtTpCd(srcDto.getAmtTpCd());
								MergeDto.setCrncyCd(srcDto.getCrncyCd());
								MergeDto.setSeqNbr(srcDto.getSeqNbr());
								MergeDto.setSctnStartDt(srcDto.getSctnStartDt());
								MergeDto.setSctnEndDt(srcDto.getSctnEndDt());
								MergeDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
								MergeDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
								MergeDto.setRpymntAmt(srcDto.getRpymntAmt());
								MergeDto.setRpymntStsCd(srcDto.getRpymntStsCd());
								MergeDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
								MergeDto.setLastChngGuid(srcDto.getLastChngGuid());
								MergeDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
								MergeDto.setAplyIntRt(srcDto.getAplyIntRt());
								MergeDto.setErlyRpymntPrncplYn(srcDto.isErlyRpymntPrncplYn());

								mergeArrCashFlowIOs.add(MergeDto);

								//대출건별 상환스케줄중 모든 상환스케줄이 완납되었는지 여부를 확인하기위한 조작
								if(srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())){
									cnt1 = cnt1 + 1;
								}

							}
						}

						/*대출건별 전액상환금 조정금액(전액상환일 경우 연체금 조정금액을 적용한다.)으로 인한 변경된 상환스케쥴 있을수도 있으므로 */
						int totCnt2 = intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()==null?0:intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy().size();
						int cnt2 = 0;
						if ( intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()!= null && intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy().size()>0 ) {
							for(ArrCashFlowIO srcDto : intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()){
								if(srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())){
									cnt2 = cnt2 +1;
								}
							}
						}
						/*상환금회수만큼 상환루프시 배열에 적재했던 상환스케쥴의 갯수들과 총상환스케쥴 갯수가 같다면 대출건별 상환스케쥴은 모두 상환된것이므로
						해지신청을 접수한다.*/
						if( (cnt1==totCnt1) && (cnt2 == totCnt2) ){

							// Termination runs whether or not smltn is set. It uses the context
							// transaction date and the sequence number of this loan's settlement.
							ArrStsChngIn bARArrStsChngIn = new ArrStsChngIn();
							bARArrStsChngIn.setArrStsChngDt(this._getCmnContext().getTxDate());
							bARArrStsChngIn.setArrStsChngRsnCd(ArrStsChngRsnCoreEnum.TERMINATED_NORMAL.getValue());
							bARArrStsChngIn.setTxDt(_getCmnContext().getTxDate());
							bARArrStsChngIn.setTxSeqNbr(slmntRsltVal.getTxSeqNbr());
							lnArr.terminate(bARArrStsChngIn);
						}

						if (logger.isDebugEnabled()) {
							logger.debug("## arrId : {}", lnArr.getArrId());
							logger.debug("## rmnPyablAmt : {}", rmnPyablAmt);
						}
					}
				}
			}
			// The amount not absorbed by any loan is returned so the caller can handle the
			// leftover.
			mergeIntCalcnLnRsltOut.setRmnPyablAmt(rmnPyablAmt);
			mergeIntCalcnLnRsltOut.setTotRpymntAmt(mergeTotRpymntAmt);
			mergeIntCalcnLnRsltOut.setTotOvrduIntAmt(mergeTotOvrduIntAmt);
			mergeIntCalcnLnRsltOut.setTotRpymntIntAmt(mergeTotRpymntIntAmt);
			mergeIntCalcnLnRsltOut.setTotRpymntPrncpl(mergeRpymntPrncpl);
			mergeIntCalcnLnRsltOut.setErlyTrmntnFeeAmt(mergeErlyTrmntnFee);
			mergeIntCalcnLnRsltOut.setTotIntOvrduIntAmt(mergeTotIntOvrduIntAmt);
			mergeIntCalcnLnRsltOut.setTotPrncplOvrduIntAmt(mergeTotPrncplOvrduIntAmt);
			mergeIntCalcnLnRsltOut.setTotBalOvrduIntAmt(mergeTotBalOvrduIntAmt);

			mergeIntCalcnLnRsltOut.setArrCashFlowList(mergeArrCashFlowIOs);
			mergeSlmntRsltVal.setIntCalcnLnRslt(mergeIntCalcnLnRsltOut);
		}else{
			// With no child loans, the whole payable amount is returned as remaining. The total
			// fields are left unset.
			mergeIntCalcnLnRsltOut.setRmnPyablAmt(pyablAmt);
			mergeIntCalcnLnRsltOut.setArrCashFlowList(mergeArrCashFlowIOs);
			mergeSlmntRsltVal.setIntCalcnLnRslt(mergeIntCalcnLnRsltOut);
		}
		return mergeSlmntRsltVal;
	}
	@Override
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestLoanArrConditionChange(ArrRealCore arr, String crncyCd, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn) throws BizApplicationException{
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
		}

		// A null sequence number routes the call through the generic _calculateInterest path.
		return this.calculateInterestLoanArrConditionChange(arr, crncyCd, paymentDate, strCashTrnsfr, cashTrnsfrAmt, smltn, null);
	}
	@Override
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestLoanArrConditionChange(ArrRealCore arr, String crncyCd, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn, String arrTxSeqNbr) throws BizApplicationException{
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
		}

		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);

		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
		xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
		xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_CND_CHANGE.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.INT_TX_TP.getValue(), InterestTransactionTypeCoreEnum.TERMINATION.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO);
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());

		// A non-numeric sequence number throws NumberFormatException here, before any calculation.
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr==null?null:Integer.parseInt(arrTxSeqNbr));

		// Only arrangements of the loan business division are accepted. Any other division raises
		// AAPSTE0034.
		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			if(arrTxSeqNbr == null) {
				return _calculateInterest(arr, xtnInfo);
			}
			else {
				StlmntRsltVal stlmntRsltVal = null;
				// The calculator is chosen by the condition-change repayment type set above. smltn
				// then selects a simulation or an actual repayment.
				LnIntCoreCalculatorBase calculator = _getInterestCalculatorLoan(xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()));
				if(smltn) {
					stlmntRsltVal = calculator.simulateRepayment(arr, crncyCd, xtnInfo);
				}
				else {
					stlmntRsltVal = calculator.calculateRepayment(arr, crncyCd, xtnInfo);
				}
				return stlmntRsltVal;
			}

		} else {
			throw new BizApplicationException("AAPSTE0034", null);
		}
	}
}
