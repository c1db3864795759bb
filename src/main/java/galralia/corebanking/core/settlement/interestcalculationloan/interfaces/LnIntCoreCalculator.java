package galralia.corebanking.core.settlement.interestcalculationloan.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.ArrDuedateAdventListOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetIntCalculatorLnDailyBalanceOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.PrnCalcOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Loan interest calculation: termination, partial early, regular, accumulated-base and other
 * repayments, provisional settlement and related look-ups. The xtdInfo maps carry the extension
 * info keyed by IntCalcXtnInfoEnum values; smltn asks for a simulation instead of a real
 * calculation. A non-loan arrangement is rejected with BizApplicationException.
 */
@BxmCategory(logicalName = "Loan Interest Calculator")
public interface LnIntCoreCalculator {

	/**
	 * Interest of a whole early repayment (termination) as of paymentDate.
	 */
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestTerminationCore(ArrRealCore arr, String crncyCd, String paymentDate,
			String arrTrmntnDscd, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn)
			throws BizApplicationException;

	/**
	 * Interest of a partial early repayment of prncplAmt, without sequence number,
	 * after-repayment code or repayment count.
	 */
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn) throws BizApplicationException;

	/**
	 * Interest of a partial early repayment of prncplAmt; prncplAmt must be given and not zero.
	 */
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn, Integer arrTxSeqNbr, String prtlRpymntAfRpymntDscd, Integer rpymntCnt)
			throws BizApplicationException;

	/**
	 * Same as calculateInterestRepayment.
	 *
	 * @deprecated use calculateInterestRepayment
	 */
	@Deprecated
	public StlmntRsltVal calculateInterestEtcRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest of a loan repayment; the calculator is chosen by the repayment type and overdue
	 * state in xtdInfo.
	 */
	@BxmCategory(logicalName = "Calculate Loan Repayment")
	public StlmntRsltVal calculateInterestRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest of a minus-balance (overdraft) loan repayment.
	 */
	@BxmCategory(logicalName = "Calculate Loan Minus Account Repayment")
	public StlmntRsltVal calculateInterestMinusAccountRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest for a principal repayment.
	 */
	@BxmCategory(logicalName = "Calculate Loan Principal Repayment")
	public StlmntRsltVal calculateInterestPrincipalRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest of a normal repayment, with cash flow variables initialized from the arrangement.
	 */
	@BxmCategory(logicalName = "Calculate Loan Normal Repayment")
	public StlmntRsltVal calculateNormalRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest of a regular repayment up to toDate, without sequence number, after-repayment code
	 * or repayment count.
	 */
	@BxmCategory(logicalName = "Calculate Loan Regural Repayment")
	public StlmntRsltVal calculateInterestRegularRepayment(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal pyablAmt, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn)
			throws BizApplicationException;

	/**
	 * Interest of a regular repayment up to toDate.
	 */
	@BxmCategory(logicalName = "Calculate Loan Regural Repayment")
	public StlmntRsltVal calculateInterestRegularRepayment(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal withdrawBal, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn,
			Integer arrTxSeqNbr, String prtlRpymntAfRpymntDscd, Integer rpymntCnt) throws BizApplicationException;

	/**
	 * Interest of an accumulated-base repayment up to toDate; trmntn marks a termination.
	 */
	@BxmCategory(logicalName = "Calculate Loan Accumulated Base Repayment")
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment(ArrRealCore arr, String crncyCd, String toDate,
			boolean smltn, boolean trmntn) throws BizApplicationException;

	/**
	 * Interest of an accumulated-base repayment.
	 */
	@BxmCategory(logicalName = "Calculate Loan Accumulated Base Repayment")
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Interest to be repaid of a deposit-related automatic loan: pyablAmt goes to the oldest
	 * child loan first.
	 */
	@BxmCategory(logicalName = "Calculate Interest to be repaid of the 'Deposit Related Automatic Loan Type'")
	public StlmntRsltVal calculateInterestDepositAutomaticRepayment(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal pyablAmt, boolean smltn) throws BizApplicationException;

	/**
	 * Interest on an arrangement condition change, without transaction sequence number.
	 */
	@BxmCategory(logicalName = "Calculate Loan Arrangement Condition Change")
	public StlmntRsltVal calculateInterestLoanArrConditionChange(ArrRealCore arr, String crncyCd, String paymentDate,
			String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn) throws BizApplicationException;

	/**
	 * Interest on an arrangement condition change.
	 */
	@BxmCategory(logicalName = "Calculate Loan Arrangement Condition Change")
	public StlmntRsltVal calculateInterestLoanArrConditionChange(ArrRealCore arr, String crncyCd, String paymentDate,
			String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn, String arrTxSeqNbr)
			throws BizApplicationException;

	/**
	 * Provisional settlement interest; the accrual basis comes from the institution parameter.
	 */
	@BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
	public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
			Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual) throws BizApplicationException;

	/**
	 * Provisional settlement interest with the caller's accrual basis flag.
	 */
	@BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
	public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
			Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual, String accrualBasisYn)
			throws BizApplicationException;

	/**
	 * Provisional settlement interest with the caller's accrual basis flag and loan repayment
	 * type.
	 */
	@BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
	public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
			Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual, String accrualBasisYn,
			String lnRpymntTpCd) throws BizApplicationException;

	/**
	 * Interest of an interest rate re-fix repayment.
	 */
	@BxmCategory(logicalName = "Calculate Loan Interest Rate Re-Fix Repayment")
	public StlmntRsltVal calculateInterestLoanArrInterestRatetReFixRpymnt(ArrRealCore arr, String crncyCd,
			String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn)
			throws BizApplicationException;

	/**
	 * Daily balances and accumulated amounts from calcStartDt to calcEndDt.
	 */
	@BxmCategory(logicalName = "Get Accumulated Amount")
	public List<GetIntCalculatorLnDailyBalanceOut> getAccumulatedAmount(ArrRealCore arr, String calcStartDt,
			String calcEndDt) throws BizApplicationException;

	/**
	 * The principal that a payable amount repays after interest and fees.
	 */
	@BxmCategory(logicalName = "calculate the Principal Amount from Payable Amount")
	public PrnCalcOut calculatePrincipalFromRepaymentAmount(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal pyablAmt, boolean smltn) throws BizApplicationException;

	/**
	 * Loan interest cash flows by death information.
	 */
	@BxmCategory(logicalName = "Get Loan Interest Amount by Death Information")
	public List<ArrCashFlowIO> getLoanInterestAmountByDeathInfo(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Purchases or returns the loan interest amount of the given repayment cash flow.
	 */
	@BxmCategory(logicalName = "Excute Purchase Or Return Loan Interest Amount")
	public StlmntRsltVal executePurchaseOrReturnLoanInterestAmount(ArrRealCore arr,
			IntCalcnLnRpymntIO intCalcnLnRpymntIO, Map<String, Object> xtdInfo) throws BizApplicationException;

	/**
	 * Unrepaid cash flows for a purchase of the loan interest amount.
	 */
	@BxmCategory(logicalName = "Get Settlement Unrepaid Arrangement Cash Flow For Purchase Loan Interest Amount")
	public List<ArrCashFlowIO> getStUnrpdArrCashFlowForPurchaseInterest(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException;

	/**
	 * Scheduled interest amounts of the customer's active loans as of sctnStartDt; never null.
	 */
	@BxmCategory(logicalName = "get the list of scheduled Interest Amoun with custId")
	public List<ArrDuedateAdventListOut> getListCustOwnArrBasedOnArrBasic(String custId, String sctnStartDt)
			throws BizApplicationException;
}
