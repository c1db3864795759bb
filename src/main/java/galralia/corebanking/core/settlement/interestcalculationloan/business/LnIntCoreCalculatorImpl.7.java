package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.ArrDuedateAdventListOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.PrnCalcOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestPaymentAdvanceOrArrearLnEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calculates loan interest.
 */
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Inverts a payable amount into the principal it can repay: principal = pyablAmt / (1 +
	 * interest factor + fee factor), with the factors chosen by advance/arrear and overdue state.
	 */
	@Override
	@BxmCategory(logicalName = "calculate the Principal Amount from Payable Amount")
	public PrnCalcOut calculatePrincipalFromRepaymentAmount(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal pyablAmt, boolean smltn) throws BizApplicationException {
		if (arr.getArrStsCd().equals(ArrStsCoreEnum.ACTIVE.getValue())) {
		}

		// The overdue state as of toDate picks the formula below.
		boolean isOverDue = this._getArrCashFlowMngr().isOverDueCore(arr, toDate);
		ArrCashFlowInfoAllOut arrCashFlowInfoAllOut = this._getArrCashFlowMngr().getArrCashFlowScheduleAllCore(arr);

		// aplyRt is an annual percentage; dividing by intCalcnBaseDays turns it into a daily rate.
		BigDecimal aplyRt = arrCashFlowInfoAllOut.getAplyRt();
		int intCalcnBaseDays = arrCashFlowInfoAllOut.getIntCalcnBaseDayCnt();

		// Fixed percentage rates; each is divided by 100 before use, so 2.00 means 2%.
		double dElyRpymntFeeRate = 2.00;// 조기상환수수료
		BigDecimal elyRpymntFeeRate = BigDecimal.valueOf(dElyRpymntFeeRate);
		// Annual rate used only for days past maturity in the overdue branches.
		double dAmtAplyRt = 15.00;
		BigDecimal amtAplyRt = BigDecimal.valueOf(dAmtAplyRt);

		// Only the ADVANCE value takes the advance branch; any other value, null included, is
		// treated as arrear.
		String advArrFlg = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
				PdCndEnum.INTEREST_PAYMENT_ADVANCE_OR_ARREAR.getValue(), 0);
		String expiDate = arr.getArrMtrtyDt();// Period Arranagement 의 End Date
		String SchdSdd = arr.getArrOpnDt();// Period Arranagement 의 Start Date
		String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()); // 최종이자납입일
		// With no recorded last interest date, interest is counted from the opening date.
		if (lastIntCalcnDt.isEmpty() == true) {
			lastIntCalcnDt = SchdSdd;
		}

		// Every branch below divides with DECIMAL64 (16 digits, half-even), so non-terminating
		// quotients round instead of throwing ArithmeticException.
		BigDecimal calcnAmt = BigDecimal.ZERO;
		if (PdCndInterestPaymentAdvanceOrArrearLnEnum.ADVANCE.getValue().equals(advArrFlg)) {
			if (isOverDue == false) {

				// Advance interest already covers the days left to maturity, so they are
				// subtracted. Example: aplyRt 5, base 365, 73 days gives 0.01; fee 2% makes the
				// divisor 1 - 0.01 + 0.02 = 1.01, so 101000 repays 100000.
				BigDecimal days = new BigDecimal(DateCoreUtils.getPeriodBetween(toDate, expiDate)); // 정상
				if (days.compareTo(BigDecimal.ZERO) < 0) {
					days = BigDecimal.ZERO;
				}

				// [상환원금 = 약정금액 / Calculation of (1 - Period Interest Rate + Early Payroll
				// Processing Fee Rate)]
				calcnAmt = pyablAmt
						.divide((new BigDecimal(1))
								.subtract(((aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
										.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64))
										.multiply(days, MathContext.DECIMAL64))
								.add(elyRpymntFeeRate.divide(new BigDecimal(100), MathContext.DECIMAL64)),
								MathContext.DECIMAL64);
			} else {
				// Overdue advance loans use days past maturity at amtAplyRt, with no fee term.
				// Example: 15% over 365 days for 73 days gives 0.03, a divisor of 1.03, so 103000
				// repays 100000.
				BigDecimal overdueDays = new BigDecimal(DateCoreUtils.getPeriodBetween(expiDate, toDate));
				if (overdueDays.compareTo(BigDecimal.ZERO) < 0) {
					overdueDays = BigDecimal.ZERO;
				}

				// [상환원금 = 약정금액 / Calcuation of(1 + Default Interest Rate)]
				calcnAmt = pyablAmt.divide((new BigDecimal(1)).add(((amtAplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
						.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)).multiply(overdueDays, MathContext.DECIMAL64)), MathContext.DECIMAL64);
			}
		} else {
			if (isOverDue == false) {

				// Arrear loans add interest accrued since the last interest date, plus the fee.
				// Example: 5% over 365 days for 73 days plus 2% gives a divisor of 1.03.
				BigDecimal days = new BigDecimal(DateCoreUtils.getPeriodBetween(lastIntCalcnDt, toDate));

				// [상환원금 = 약정금액 / Calcuation of (1+Applied Interest Rate + Early Payroll
				// Processing Fee Rate)]
				calcnAmt = pyablAmt.divide((new BigDecimal(1))
						.add(((aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
								.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)).multiply(days, MathContext.DECIMAL64))
						.add(elyRpymntFeeRate.divide(new BigDecimal(100), MathContext.DECIMAL64)), MathContext.DECIMAL64);
			} else {
				// Overdue arrear loans add normal interest since the last interest date and
				// overdue interest since maturity, each floored at zero, with no fee term.
				// Example: 0.01 + 0.03 gives a divisor of 1.04.
				BigDecimal days = new BigDecimal(DateCoreUtils.getPeriodBetween(lastIntCalcnDt, toDate));
				if (days.compareTo(BigDecimal.ZERO) < 0) {
					days = BigDecimal.ZERO;
				}

				BigDecimal overdueDays = new BigDecimal(DateCoreUtils.getPeriodBetween(expiDate, toDate));
				if (overdueDays.compareTo(BigDecimal.ZERO) < 0) {
					overdueDays = BigDecimal.ZERO;
				}
				// [상환원금 = 약정금액 / Calculation of (1+ Applied Interest Rate [Current] +
				// Applied Interest Rate[No.1 in arrears])]
				calcnAmt = pyablAmt.divide(
						(new BigDecimal(1))
								.add(((aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
										.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64))
										.multiply(days, MathContext.DECIMAL64))
								.add(((amtAplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
										.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)).multiply(overdueDays, MathContext.DECIMAL64)),
						MathContext.DECIMAL64);
			}
		}
		// Rounding is applied once to the final quotient, so the intermediate factors keep full
		// precision.
		calcnAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnAmt, crncyCd);

		if (logger.isDebugEnabled()) {
			logger.debug("## <S> IntCalculatorLnMngrImpl.calculatePrincipalFromRepaymentAmount START ");
			logger.debug("## <S> rmnPyablAmt    : {} ", pyablAmt);
			logger.debug("## <S> advArrFlg    : {} ", advArrFlg);
			logger.debug("## <S> isOverDue    : {} ", isOverDue);
			logger.debug("## <S> aplyRt  : {} ", aplyRt);
			logger.debug("## <S> amtAplyRt  : {} ", amtAplyRt);
			logger.debug("## <S> elyRpymntFeeRate  : {} ", elyRpymntFeeRate);
			logger.debug("## <S> aplyRt  : {} ", aplyRt);
			logger.debug("## <S> intCalcnBaseDays     : {} ", intCalcnBaseDays);
			logger.debug("## <S> Days  : {} ", DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), toDate));
			logger.debug("## <S> calcnAmt = RpmntPrnAmt     : {} ", calcnAmt); // Repayment of principal
			logger.debug("## <S> calcnAmt = RpmntIntAmt     : {} ", calcnAmt); // Repayment of interest
			logger.debug("## <S> calcnAmt = RpmntOvrdueIntAmt     : {} ", calcnAmt); // Repay overdue interest
			logger.debug("## <S> calcnAmt = RpmntElyRpymntFeeAmt     : {} ", calcnAmt); // Repayment of premature redemption fee
		}

		// Carries the overdue flag together with the rounded principal.
		PrnCalcOut prnCalcOut = new PrnCalcOut();
		prnCalcOut.setOvrduYn(isOverDue);
		prnCalcOut.setRpymntPrncpl(calcnAmt);

		return prnCalcOut;
	}

	/**
	 * Copies the map into XtnInfoCore and stores freshly initialized cash flow variables under
	 * GEN_VAR_VO before delegating, so the delegate receives them in xtnInfo.
	 */
	@Override
	@BxmCategory(logicalName = "Get Loan Interest Amount by Death Information")
	public List<ArrCashFlowIO> getLoanInterestAmountByDeathInfo(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {

		List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();

		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);

		CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue(arr);
		xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);

		arrCashFlowIO = this._getIntCalculatorLnPurchaseReturnAmountImpl().getLoanInterestAmountByDeathInformation(arr, xtnInfo);

		return arrCashFlowIO;

	}

	/**
	 * Copies the map into XtnInfoCore and hands the whole settlement to the purchase/return
	 * calculator.
	 */
	@Override
	@BxmCategory(logicalName = "Excute Purchase Or Return Loan Interest Amount")
	public StlmntRsltVal executePurchaseOrReturnLoanInterestAmount(ArrRealCore arr, IntCalcnLnRpymntIO intCalcnLnRpymntIO, Map<String, Object> xtdInfo)
			throws BizApplicationException {

		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);

		StlmntRsltVal stlmntRsltVal = this._getIntCalculatorLnPurchaseReturnAmountImpl().executePurchaseOrReturnLoanInterestAmount(arr, intCalcnLnRpymntIO,
				xtnInfo);

		return stlmntRsltVal;

	}

	/**
	 * Copies the map into XtnInfoCore and delegates the lookup.
	 */
	@Override
	@BxmCategory(logicalName = "Get Settlement Unrepaid Arrangement Cash Flow For Purchase Loan Interest Amount")
	public List<ArrCashFlowIO> getStUnrpdArrCashFlowForPurchaseInterest(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {

		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);

		List<ArrCashFlowIO> arrCashFlowIO = this._getIntCalculatorLnPurchaseReturnAmountImpl().getStUnrpdArrCashFlowForPurchaseInterest(arr, xtnInfo);

		return arrCashFlowIO;

	}

	/**
	 * get the list of scheduled Interest Amoun with custId
	 *
	 */
	@Override
	@BxmCategory(logicalName = "get the list of scheduled Interest Amoun with custId")
	public List<ArrDuedateAdventListOut> getListCustOwnArrBasedOnArrBasic(String custId, String sctnStartDt) throws BizApplicationException {
		// For each active loan of the customer, simulates a repayment as of sctnStartDt; returns
		// an empty list when nothing is found.
		StlmntRsltVal stRsltVal = null;
		List<ArrDuedateAdventListOut> rsltList = new ArrayList<ArrDuedateAdventListOut>();
		Map<String, Object> xtdInfo = new HashMap<String, Object>();

		if (logger.isDebugEnabled()) {
			logger.debug("***arr.custId(): {}", custId);
		}
		List<ArrRealCore> arrList = this._getArrCustMngr().getCustOwnLoanArrCoreListActive(custId);
		if (logger.isDebugEnabled()) {
			logger.debug("*****arr.custId(): {}", custId);
		}
		if (arrList != null) {
			for (ArrRealCore arr : arrList) {
				if (logger.isDebugEnabled()) {
					logger.debug("***arr.getArrId(): {}", arr.getArrId());
				}

				// A loan counts as linked when the condition exists and its default value is
				// anything other than NO; a missing condition counts as NO.
				ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr
						.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
				String depositAccLinkLoanYn = (depositAccLinkLoanList != null
						&& !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
						// Only when the deposit-link check gives NO is the comprehensive passbook
						// condition tried.
						if (CCM01.NO.equals(depositAccLinkLoanYn)) {
							depositAccLinkLoanList = (ArrCndLstCore) arr
									.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
							depositAccLinkLoanYn = (depositAccLinkLoanList != null
									&& !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES
											: CCM01.NO;
						}
						// Ordinary loans get a simulated interest repayment with zero repayment
						// and transfer amounts.
						if (CCM01.NO.equals(depositAccLinkLoanYn)) {
							xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
									LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
							xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
							xtdInfo.put(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), BigDecimal.ZERO);
							xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
							xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
							xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
							xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
							xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), 0);
							xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), sctnStartDt);
							xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), sctnStartDt);
							stRsltVal = this.calculateInterestRepayment(arr, xtdInfo);
						} 
						else {
							// Linked and passbook loans go through the minus-account calculation
							// as a simulated termination.
							xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
									LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
							xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
							xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);

							xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
							xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), true);
							xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
							xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);

							xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), sctnStartDt);
							xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), sctnStartDt);
							// This put replaces the normal repayment type set above, so
							// MINUS_BALANCE is what the calculation sees.
							xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
									LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
							xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), false);
							stRsltVal = this.calculateInterestMinusAccountRepayment(arr, xtdInfo);
						}
						// Arrangements with no settlement result are left out of the list.
						if (stRsltVal != null) {
							ArrDuedateAdventListOut rsltVal = new ArrDuedateAdventListOut();
							rsltVal.setInstCd(arr.getInstCd());
							rsltVal.setArrId(arr.getArrId());
							rsltVal.setAcctNbr(arr.getAcctNbr());
							rsltVal.setCrncyCd(arr.getCrncyCd());
							rsltVal.setRpymntSchdldDt(stRsltVal.getIntCalcnLnRslt().getLastRpymntSchdldDt());
							rsltVal.setRpymntAmt(stRsltVal.getIntCalcnLnRslt().getTotRpymntPrncpl());
							rsltVal.setNrmlIntAmt(stRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt());
							rsltVal.setOvrduIntAmt(stRsltVal.getIntCalcnLnRslt().getTotOvrduIntAmt());
							rsltVal.setRtrnIntAmt(stRsltVal.getIntCalcnLnRslt().getTotRpymntRtrnIntAmt());
							rsltVal.setTotRpymntIntAmt(stRsltVal.getIntCalcnLnRslt().getTotRpymntIntAmt());
							rsltVal.setTotRpymntAmt(stRsltVal.getIntCalcnLnRslt().getTotRpymntAmt());

							rsltList.add(rsltVal);
						}

			}
		}

		return rsltList;
	}

	/**
	 * Builds an insert row from a cash flow entry. The source type and sequence are kept as origin
	 * values, and the row itself is typed ACCRUED_LN_INT.
	 */
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIO(ArrCashFlowIO val) throws BizApplicationException {
		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();

		stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
		stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
		stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
		stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
		stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());
		stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyIntRt());
		stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());
		stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());
		stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());
		// The repayment amount starts equal to the scheduled amount.
		stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntSchdldAmt());
		stUnrpdArrCashFlowDIO.setRpymntStsCd(val.getRpymntStsCd());
		stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
		stUnrpdArrCashFlowDIO.setAmtTpCd(AmtTpCoreEnum.ACCRUED_LN_INT.getValue());
		stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

		// Header columns are filled after all business fields are set.
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

		return stUnrpdArrCashFlowDIO;
	}

}
