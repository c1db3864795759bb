/*
 * Every request becomes one XtnInfoCore keyed by IntCalcXtnInfoEnum values, which carries
 * currency, dates, repayment type, amounts and flags to whichever calculator bean handles it. Some
 * entry points pass that object straight to the calculator named by the repayment type.
 * Termination, condition change, rate re-fix and accumulated-base requests go through
 * _calculateInterest instead, which validates input, substitutes the principal balance for a
 * missing amount, assigns a transaction sequence number and writes settlement transactions.
 * Provisional settlement, deposit automatic repayment and the customer due-date listing build on
 * these entry points, adding accrual postings, a last-date attribute or results merged across
 * several loans. The private converters near the end copy cash flow records between DTO types and
 * group settlement details by amount type.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.dto.ArrStsChngIn;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrStsChngRsnCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntCalcnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.ArrDuedateAdventListOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetIntCalculatorLnDailyBalanceOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.PrnCalcOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestPaymentAdvanceOrArrearLnEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry points for loan interest and repayment calculation. Each one checks that the arrangement
 * is a loan and otherwise throws AAPSTE0034. It fills in default dates, picks a calculator for the
 * repayment type and then simulates or calculates depending on IS_SMLTN.
 *
 * Business object that chooses a loan interest calculator based on the repayment method and the
 * deposit-linked conditions, and fills the extension map that calculator reads.
 *
 * Loan interest calculator that chooses a calculation path from the contract's repayment method
 * and loan type conditions.
 *
 * Calculates loan interest.
 *
 * Loan interest calculator bean; the helpers below convert cash flow records and build settlement
 * results from them.
 *
 * Registered as a container bean under the name LnIntCoreCalculatorImpl. Its collaborators are not
 * injected. Each one is looked up from CbbApplicationContext on first use through the matching
 * getter.
 */
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {

	/**
	 * Per-instance logger named after the runtime class. Every debug block below is guarded by
	 * isDebugEnabled, so the message building and the extra getter and date-utility calls inside
	 * those blocks run only when debug output is on.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Supplies the transaction date used as the default for blank payment, interest payment and
	 * reckoning dates. It also supplies the date stamped on status changes and capitalization
	 * attributes, the batch-channel flag and setHeaderColumn for the DIO builders.
	 */
	private CmnContextCore cmnContext;

	/**
	 * Read only by _getPrincipalAmount, which asks it for the principal balance when a repayment
	 * amount is missing or zero.
	 */
	private ArrBalCoreMngrImpl arrBalMngr;

	/**
	 * Asked for a transaction sequence number in _getArrTxSequenceNumber, and only for
	 * non-simulated runs that are not the test transaction type.
	 */
	private ArrTxCoreMngrImpl arrTxMngr;

	/**
	 * Writes arrangement transactions: plain settlement, capitalization and accrual postings all
	 * go through it. The ArrTxCore it returns supplies the transaction date and sequence number
	 * that are copied onto the results.
	 */
	private CalculatorArrTxCoreUtil intCalculatorArrTxWritor;

	/**
	 * Answers whether a loan is overdue on a given date and returns the full cash flow schedule
	 * with its applied rate and base day count. The payable-amount formulas of the deposit
	 * automatic and principal-from-payable calculations read both.
	 */
	private ArrCashFlowCoreMngr arrCashFlowMngr;

	/**
	 * Rounds computed amounts by the arrangement's conditions and reads product list conditions,
	 * such as the interest advance-or-arrear flag and the interest-calculation target.
	 */
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;

	private LnIntCoreCalculatorNoCashFlowRpymntImpl intCalculatorLnNoCashFlowRpymntImpl;

	private LnIntCoreCalculatorAcmltdBaseRpymntImpl IntCalculatorLnAcmltdBaseRpymnt;

	private LnIntCoreCalculatorArrConditionChangeRpymntImpl IntCalculatorLnArrConditionChangeRpymnt;

	private LnIntCoreCalculatorArrIntRtReFixRpymntImpl IntCalculatorLnArrIntRtReFixRpymnt;

	private CrncyCore crncy;

	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;

	/**
	 * Lists a customer's active loan arrangements for the due-date listing in
	 * getListCustOwnArrBasedOnArrBasic.
	 */
	private ArrCustCoreMngr arrCustMngr;

	private ArrCoreMngr arrMngr;

	/**
	 * Target of getAccumulatedAmount, which only forwards to it.
	 */
	private LnIntCoreCalculatorDailyAccumulatedAmountImpl intCalculatorLnDailyAccumulatedAmountImpl;

	/**
	 * Source of overdue information in calculateInterestRepayment; the presence of its overdue
	 * reason code decides whether an early repayment is switched to balance repayment.
	 */
	private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;

	/**
	 * Handles the death-information, purchase-or-return and unrepaid purchase-interest requests
	 * that this class forwards.
	 */
	private LnIntCoreCalculatorPurchaseReturnAmountImpl intCalculatorLnPurchaseReturnAmountImpl;

	/**
	 * Builds the CashFlowGenVarVal stored under GEN_VAR_VO for normal repayment and for
	 * death-information requests.
	 */
	private ArrCashFlowCoreInitz arrCashFlowInitz;

	/**
	 * Supplies the complete cash flow schedule that calculateNormalRepayment converts and hands to
	 * its calculator.
	 */
	private ArrCashFlowCoreImpl arrCashFlowImpl;

	/**
	 * Whole early repayment with termination. The XtnInfoCore gets no RPYMNT_AMT, so
	 * _calculateInterest replaces the missing amount with the arrangement's principal balance, and
	 * the whole balance is what gets repaid. Because the type is early and not condition change or
	 * re-fix, the early-type base calculator runs. When not simulating, postings happen only for
	 * the accumulated type, so this path returns the calculator's result as is.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestTerminationCore(ArrRealCore arr, String crncyCd, String paymentDate,
			String arrTrmntnDscd, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn)
			throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
		}

		// _checkInput later rejects a null cash transfer value unless the run is a simulation, so
		// a real termination needs a code that getEnum resolves.
		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);

		XtnInfoCore xtnInfo = new XtnInfoCore();
		xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), crncyCd);
		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
		// The payment date doubles as the reckoning date; _calculateInterest uses the reckoning
		// date as the base date for accrual postings when no accounting processing date is
		// present.
		xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
		xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
		xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
		xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
		// INT_TX_TP is compared against the TEMP_INT_CALC_TEST marker when a sequence number is
		// assigned; termination is not that marker, so a real run obtains a real sequence number.
		xtnInfo.set(IntCalcXtnInfoEnum.INT_TX_TP.getValue(), InterestTransactionTypeCoreEnum.TERMINATION.getValue());
		xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO); // 0
		xtnInfo.set(IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			return _calculateInterest(arr, xtnInfo);
		}
		throw new BizApplicationException("AAPSTE0034", null);
	}

	/**
	 * Convenience overload. It leaves the transaction sequence number, post-repayment code and
	 * repayment count null, and the calculator receives them as missing values under their keys.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn) throws BizApplicationException {
		return calculateInterestPartialTermination(arr, crncyCd, prncplAmt, paymentDate, strCashTrnsfr,
				cashTrnsfrAmt, smltn, null, null, null);
	}

	/**
	 * Partial early repayment handed straight to the early-type calculator, bypassing
	 * _calculateInterest. There is no balance fallback, no sequence assignment and no posting
	 * here, so the calculator receives the caller's amount under RPYMNT_AMT and does any writing
	 * itself.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Loan Partial Early Repayment")
	public StlmntRsltVal calculateInterestPartialTermination(ArrRealCore arr, String crncyCd,
			BigDecimal prncplAmt, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt,
			boolean smltn, Integer arrTxSeqNbr, String prtlRpymntAfRpymntDscd, Integer rpymntCnt)
			throws BizApplicationException {
		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);

		if (logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] crncyCd : {}", crncyCd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] cashTrnsfr : {}", cashTrnsfr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] cashTrnsfrAmt : {}",
					cashTrnsfrAmt);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] smltn : {}",
					smltn);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] BizDscd : {}",
					arr.getBizDscd());
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] arrTxSeqNbr : {}",
					arrTxSeqNbr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] prtlRpymntAfRpymntDscd : {}",
					prtlRpymntAfRpymntDscd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestPartialTermination] rpymntCnt : {}",
					rpymntCnt);

			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntPartialTrmntn START");
			logger.debug("## <SHW> prncplAmt : {} ", prncplAmt);
		}

		// compareTo is used instead of equals, so 0, 0.00 and any other zero scale all count as
		// zero and are rejected with AAPSVE0012. The check runs before the business code test, so
		// a zero amount on a non-loan arrangement reports the missing amount, not AAPSTE0034.
		if(prncplAmt == null || prncplAmt.compareTo(BigDecimal.ZERO) == 0) {
			throw new BizApplicationException("AAPSVE0012", new String[]{"whdrwlAmt"}); // 상환 금액은 필수
		}

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			if (logger.isDebugEnabled()) {
				logger.debug("## <SHK> IntCalculatorLnBase : called ");
			}

			// 상환일 때 필요한 정보
			XtnInfoCore xtnInfo = new XtnInfoCore();
			// The sequence number, post-repayment code and repayment count are forwarded exactly
			// as received, which means null when the seven-argument overload was used.
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr); // 원장 트랜잭션 순번
			xtnInfo.set(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue(), prtlRpymntAfRpymntDscd); // 상환 이후 처리 구분코드
			xtnInfo.set(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue(), rpymntCnt); // 상환 횟수
			xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
			xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO); // 0
			xtnInfo.set(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), prncplAmt);

			// Payment and reckoning dates are both the caller's payment date; no interest payment
			// date is set on this path.
			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
			xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);
			xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
			xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
			xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);

			if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {

				LnIntCoreCalculatorBase intCalculatorLnBase = _getIntCalculatorLnBase(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
				if (smltn) {
					return intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
				} else {
					return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
				}
			}
		}
		throw new BizApplicationException("AAPSTE0034", null);
	}

	/**
	 * Unchecked cast to whatever type the caller's assignment infers; null stays null. A
	 * mismatching target type surfaces as ClassCastException at the caller's assignment, not
	 * inside this method.
	 */
	private <T> T _getObjectToType(Object obj) {
		if( obj != null) {
			return ((T) obj);
		}
		return null;
	}

	/**
	 * Older name for the map-based repayment: it returns whatever calculateInterestRepayment
	 * returns for the same arrangement and map.
	 */
	@Override
	@Deprecated
	public StlmntRsltVal calculateInterestEtcRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException {

		return calculateInterestRepayment(arr, xtdInfo);
	}

	/**
	 * 대출 상환 이자를 계산한다.
	 * 상환 유형과 연체 여부에 따라 계산기를 선택하고, 시뮬레이션 여부에 따라 시뮬레이션 또는 실제 계산을 수행한다.
	 *
	 * @param arr
	 * @param xtdInfo
	 * @return
	 * @throws BizApplicationException
	 */
	@Override
	public StlmntRsltVal calculateInterestRepayment(ArrRealCore arr, Map<String, Object> xtdInfo)
			throws BizApplicationException {
		_writeLog(xtdInfo, "[IntCalculatorLnImpl.calculateInterestRepayment] xtdInfo start!!");

		// Unlike the other entry points, this one also accepts the inner-product business code;
		// any other code throws AAPSTE0034 before the map is copied.
		if (!CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())
				&& !CPD01.PD_BIZ_DSCD_INNER_PD.equals(arr.getBizDscd())) {
			throw new BizApplicationException("AAPSTE0034", null);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHK> IntCalculatorLnBase : called ");
		}

		// 상환일 때 필요한 정보
		XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);

		// Blank dates are defaulted to the context transaction date. They must be set before
		// paymentDate and rckngDt read them.
		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate()); // 상환일자
		}

		// INT_PYMNT_DT is defaulted here although this method never reads it afterwards; the
		// chosen calculator receives it inside xtnInfo.
		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate());
		}

		if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue()))) {
			xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate()); // 결과 기준 일자
		}

		/* -------------------------------------------------------------------------------------- */
		// 이자계산 흐름 //

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		if (logger.isDebugEnabled()) {
			logger.debug("## <SHK> IntCalculatorLnBase : called ={}", IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		}

		String baseDt = null;
		String paymentDate  = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String rckngDt   	= xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
		String intCalcnMthdCd		= xtnInfo.getString(IntCalcXtnInfoEnum.INT_CALCN_MTHD_CD.getValue());
		String lnRpymntTp    = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		// A missing RPYMNT_AMT becomes zero only in this local variable. xtnInfo keeps its
		// original null, so the calculator bean still sees the value the caller gave.
		BigDecimal principalAmount  = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		if( principalAmount == null ) {
			principalAmount = BigDecimal.ZERO;
		}

		if( logger.isDebugEnabled() ) {
			logger.debug("HHHH paymentDate : {}", paymentDate);
			logger.debug("HHHH rckngDt : {}", rckngDt);
			logger.debug("HHHH lnRpymntTp : {}", lnRpymntTp);
			logger.debug("HHHH intCalcnMthdCd : {}", intCalcnMthdCd);
			logger.debug("HHHH principalAmount : {}", principalAmount);
		}

		if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)) {

			if (!_getCmnContext().isChannelBatch() && principalAmount.compareTo(BigDecimal.ZERO) > 0) {

			}
		} else if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {

			// An early repayment with a zero amount stops here with AAPSTE0171, before any overdue
			// lookup. A missing amount was turned into zero just above, so an early request
			// without RPYMNT_AMT is rejected the same way.
			if (principalAmount.compareTo(BigDecimal.ZERO) == 0) {
				throw new BizApplicationException("AAPSTE0171",
						null); // 중도상환 금액 없음
			}
		}

		// The overdue lookup runs only for the early and balance types. Every other type goes
		// straight to calculator selection with LN_RPYMNT_TP exactly as the caller put it.
		if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)
				|| LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue().equals(lnRpymntTp)) {

			// The reckoning date wins whenever it is non-empty. Blank reckoning dates were already
			// filled from the transaction date, so the payment date is used only when that default
			// itself is empty.
			if (rckngDt != null && !rckngDt.isEmpty()) {
				baseDt = rckngDt;
			} else {
				baseDt = paymentDate;
			}

			// 연체 정보 조회
			GetOverdueInformationLnOut overdueInfo =
					_getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);

			if( logger.isDebugEnabled() ) {
				logger.debug("HHHH overdueInfo.getOvrduRsnCd() : {}", overdueInfo.getOvrduRsnCd());
			}

			// An early repayment on an overdue loan is switched to balance repayment. Under the
			// balance calculation method the type is set back to early when there is no overdue
			// reason. Other methods keep the given type. This must run before _getIntCalculatorLnBase, which
			// picks the calculator from the updated type.
			if (LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)) {
				// 중도상환: 연체 중이면 잔액상환으로 전환
				if (IntCalcnMthdCdCoreEnum.BALANCE.getValue().equals(intCalcnMthdCd)) {   /* 잔액 */
					// Only whether a reason code is present matters; its value is not inspected.
					// Example: early type, balance method and reason code present give balance
					// type; reason code null gives early type.
					if (overdueInfo.getOvrduRsnCd() != null) {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
					} else {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue());
					}
				} else {
					if (overdueInfo.getOvrduRsnCd() != null) {
						xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
								LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
					}
				}
			}
		}
		LnIntCoreCalculatorBase intCalculatorLnBase = _getIntCalculatorLnBase(xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()));

		// The same simulation flag read into smltn above decides between simulating and calculating for
		// whichever calculator was chosen.
		if (smltn) {
			return intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
		} else {
			return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
		}
	}

    /**
     * Repayment under the minus-balance type for loan business codes only. The calculator is the
     * minus-balance bean regardless of the LN_RPYMNT_TP the caller put in the map. Simulations may
     * additionally write an accrual transaction; real runs leave all writing to the calculator.
     */
    @Override
	public StlmntRsltVal calculateInterestMinusAccountRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
    	this._writeLog( xtdInfo, "[IntCalculatorMngrImpl.calculateInterestMinusAccountRepayment] xtdInfo start!!");
	   
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			if(logger.isDebugEnabled()) logger.debug("## <SHK> IntCalculatorLnBase : called ");
			
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( xtdInfo != null ) {
				xtdInfo.put( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
			}
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
			LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase( LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

			
			if( smltn) {
				
				StlmntRsltVal stlmntRsltVal = null;
				ArrTxCore arrTx = null;
				List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
				
				// IS_ACCRUAL, the sequence number and the reckoning date are read up front but are
				// used only on the simulation branch, for the optional accrual posting.
				Boolean isAccrual = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_ACCRUAL.getValue() );
				Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
				String sRckngDt = xtnInfo.getString( IntCalcXtnInfoEnum.RECKONING_DATE.getValue() );
				
				// The institution parameter is fetched on every call. When it is not configured,
				// the basis defaults to CCM01.NO, which turns the accrual posting below off.
				InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
				InstParm param = instParmMgmt.getInstParm( InstParamEnum.ACCRUAL_BASIS_YN.getValue() );

				String accrual_basis_yn = CCM01.NO;
				if( param != null )
					accrual_basis_yn = param.getParmValue();
				
				
				stlmntRsltVal = intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
				// On an accrual basis the simulated interest is also written as an accrual transaction
				if( isAccrual && accrual_basis_yn.equals(CCM01.YES)){
					// The posted amount is the simulated total purchase interest amount, and the
					// reckoning date read from xtnInfo becomes the posting's base date. The
					// written transaction's date and sequence are copied onto the returned result
					// so the caller can refer to the posting.
					arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, stlmntRsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
					stlmntRsltVal.setTxDt( arrTx.getTxDt());
					stlmntRsltVal.setTxSeqNbr( arrTx.getTxSeqNbr());
				}
			
				return stlmntRsltVal;
			}
			else {
				// Real runs leave every posting to the calculator bean; this method writes no
				// transaction on that branch.
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}
	
	/**
	 * Principal repayment for loan business codes: the same date defaults as the other map-based
	 * paths, then the principal-type calculator simulates or calculates. No sequence number is
	 * assigned and nothing is posted here.
	 */
	@Override
	public StlmntRsltVal calculateInterestPrincipalRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
    	this._writeLog( xtdInfo, "[IntCalculatorMngrImpl.calculateInterestMinusAccountRepayment] xtdInfo start!!");
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
					
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
			LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase( LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_PRINCIPAL.getValue());

			if( smltn) {
				return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
			}
			else {
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}
	
	/**
	 * Normal repayment whose calculator receives the arrangement's whole cash flow schedule.
	 * Generator variables, the converted schedule under ST_ARR_CASH_FLOW_VOS and a new empty list
	 * under TRGT_CASH_FLOW_LIST are all stored in xtnInfo before the call, and the calculator is
	 * chosen by a fixed bean name.
	 */
	@Override
	public StlmntRsltVal calculateNormalRepayment( ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {
		this._writeLog( xtdInfo, "HHH [IntCalculatorLnImpl.calculateNormalRepayment] xtdInfo start!!");
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			
			XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
			// initializeValue runs before the date defaults, and GEN_VAR_VO is set after the copy,
			// so it replaces any value the caller passed under the same key.
			CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue( arr);
			xtnInfo.set( IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
			
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
			}
			if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
				xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
			}
			
			String crncyCd = xtnInfo.getString( IntCalcXtnInfoEnum.CRNCY_CD.getValue());
			boolean smltn = xtnInfo.getBoolean( IntCalcXtnInfoEnum.IS_SMLTN.getValue());
			
			//Select target arrCashFlow for Repayment
			ArrCashFlowInfoOut arrCashFlowInfoOut = this._getArrCashFlowImpl().getArrCashFlowScheduleAll( arr);
			List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
			List<ArrCashFlowVal> stArrCashFlowVos = null;
			stArrCashFlowVos = this._convertTypeToArrCashFlowValue( stArrCashFlowIOs);
			
			List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();
			xtnInfo.set( IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), trgtCashFlowList);
			xtnInfo.set( IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), stArrCashFlowVos);
			
			// The bean is fetched by its fixed name rather than through _getIntCalculatorLnBase,
			// so LN_RPYMNT_TP in the caller's map has no say in which calculator runs here.
			LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase) CbbApplicationContext.getBean("IntCalculatorLnNoCashFlowRpymntImpl");
			if( smltn) {
				return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfo);
			}
			else {
				return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfo);
			}
		}
		else {
			throw new BizApplicationException("AAPSTE0034", null );
		}
	}

	   
	/**
	 * Passes pyablAmt on as the withdrawal balance and null for the sequence number,
	 * post-repayment code and repayment count.
	 */
	@BxmCategory( logicalName="Calculate Loan Regural Repayment")
	@Override
	public StlmntRsltVal calculateInterestRegularRepayment( ArrRealCore arr
												, String crncyCd
												, String toDate
												, BigDecimal pyablAmt
												, String strCashTrnsfr
												, BigDecimal cashTrnsfrAmt
												, boolean smltn) throws BizApplicationException {
		return this.calculateInterestRegularRepayment( arr, crncyCd, toDate, pyablAmt, strCashTrnsfr, cashTrnsfrAmt, smltn, null, null, null);
	}
	
	/**
	 * Regular repayment under the normal type. RPYMNT_AMT is fixed at zero and the amount the
	 * caller wants to pay travels under WITHDRAW_BAL instead. The normal-type calculator is called
	 * directly, so no sequence number is assigned and no posting is written here.
	 */
	@BxmCategory( logicalName="Calculate Loan Regural Repayment")
	@Override
	public StlmntRsltVal calculateInterestRegularRepayment( ArrRealCore arr
												, String crncyCd
												, String toDate
												, BigDecimal withdrawBal
												, String strCashTrnsfr
												, BigDecimal cashTrnsfrAmt
												, boolean smltn
												, Integer	arrTxSeqNbr
												, String	prtlRpymntAfRpymntDscd
												, Integer 	rpymntCnt ) throws BizApplicationException {
		if(logger.isDebugEnabled()) logger.debug("## <SHW> IntCalculatorMngrImpl.calculateLnRglrRPymnt START");
		CashTrnsfrEnum cashTrnsfr = CashTrnsfrEnum.getEnum(strCashTrnsfr);
		if(logger.isDebugEnabled()) {
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] crncyCd : {}", crncyCd);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] toDate : {}", toDate);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] withdrawBal : {}", withdrawBal);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] cashTrnsfr : {}", cashTrnsfr);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] cashTrnsfrAmt : {}", cashTrnsfrAmt);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] smltn : {}", smltn);
			logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] BizDscd : {}", arr.getBizDscd());
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] arrTxSeqNbr : {}", arrTxSeqNbr);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] prtlRpymntAfRpymntDscd : {}", prtlRpymntAfRpymntDscd);
			logger.debug("[IntCalculatorMngrImpl.calculateInterestRegularRepayment] rpymntCnt : {}", rpymntCnt);
		}
		
		// A null balance becomes zero before it is stored, so from this path the calculator finds
		// a number under WITHDRAW_BAL, not null.
		if( withdrawBal == null ) {
			withdrawBal = BigDecimal.ZERO;
    	}

		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			
			if(logger.isDebugEnabled()) logger.debug("[IntCalculatorMngrImpl.calculateLnRglrRPymnt] TestCheck08 : ");
			
			if(logger.isDebugEnabled()) logger.debug("## <SHK> IntCalculatorLnBase : called ");
			
			XtnInfoCore xtnInfoNew = new XtnInfoCore();
			
			xtnInfoNew.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr); 
			xtnInfoNew.set(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue(), prtlRpymntAfRpymntDscd);
			xtnInfoNew.set(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue(), rpymntCnt);
			
			xtnInfoNew.set( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
			xtnInfoNew.set( IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), BigDecimal.ZERO);
			// The payment and reckoning dates are set from toDate; the interest payment date is
			// not defaulted on this path.
			xtnInfoNew.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), toDate);
			xtnInfoNew.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), toDate);
			xtnInfoNew.set( IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr);
			xtnInfoNew.set( IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);
			xtnInfoNew.set( IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
			xtnInfoNew.set( IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), withdrawBal);
			if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
				LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue());
				if(smltn) {
					return intCalculatorLnBase.simulateRepayment( arr, crncyCd, xtnInfoNew);
				}
				else {
					return intCalculatorLnBase.calculateRepayment( arr, crncyCd, xtnInfoNew);
				}
			}
		}
		throw new BizApplicationException("AAPSTE0034", null );


	}
    /**
     * Builds the map form of the request and forwards it. The currency comes from the arrangement,
     * the type is the accumulated type, and both the simulation and termination flags are passed
     * under their keys.
     */
    @Deprecated
	@BxmCategory( logicalName="Calculate Loan Accumulated Base Repayment")
	@Override
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment( ArrRealCore arr
														, String crncyCd 
														, String toDate 
														, boolean smltn
														, boolean trmntn) throws BizApplicationException {
		
		Map<String, Object> xtdInfo = new HashMap<String, Object>();
		xtdInfo.put( IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());
		xtdInfo.put( IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
		xtdInfo.put( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), toDate);
		xtdInfo.put( IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);
		xtdInfo.put( IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), trmntn);
		
	
		return this.calculateInterestAccumulatedBaseRepayment( arr, xtdInfo );
	}
	
	/**
	 * Accumulated-base repayment run through _calculateInterest. LN_RPYMNT_TP must come from the
	 * caller's map, because _calculateInterest picks the calculator from it, and only the
	 * accumulated type triggers the capitalization or accrual posting there. The map is copied and
	 * defaulted before the business code is checked.
	 */
	@BxmCategory( logicalName="Calculate Loan Accumulated Base Repayment")
	@Override
	public StlmntRsltVal calculateInterestAccumulatedBaseRepayment( ArrRealCore arr
													  , Map<String, Object> xtdInfo) throws BizApplicationException {
		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), this._getCmnContext().getTxDate());
		}
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), this._getCmnContext().getTxDate());
		}
		if( StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())) ) {
			xtnInfo.set( IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), this._getCmnContext().getTxDate());
		}
		// Set after the copy and the defaults, these two keys override whatever the caller's map
		// held under them.
		xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO);
		xtnInfo.set( IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());
		
		if( CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) ) {
			return this._calculateInterest(arr, xtnInfo);
		}
		throw new BizApplicationException("AAPSTE0034", null );
		
	}

	/**
	 * Spreads one payable amount over the child loans of arr, oldest first, and merges their
	 * results. Each active child gets either a partial early repayment sized so principal plus
	 * interest fits the remainder or, when overdue on toDate, a regular repayment with the whole
	 * remainder; the child's total repayment is then deducted. Fully repaid children are
	 * terminated outside simulation.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Interest to be repaid of the 'Deposit Related Automatic Loan Type'")
	public StlmntRsltVal calculateInterestDepositAutomaticRepayment(ArrRealCore arr, String crncyCd, String toDate, BigDecimal pyablAmt, boolean smltn) throws BizApplicationException{
		StlmntRsltVal mergeSlmntRsltVal = new StlmntRsltVal();
		IntCalcnLnRsltOut mergeIntCalcnLnRsltOut = new IntCalcnLnRsltOut();
		List<ArrCashFlowIO> mergeArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		//상환금액이 가장 먼저 발생한 대출부터 상환되어야 하기때문에 대출리스트를 가장 먼저 발생한 대출순으로 정렬시킨다.
		List<ArrRealCore> arrList = arr.getChildrenCore();

		if(arrList != null && arrList.size() != 0){
			// Sorts the list returned by getChildrenCore in place by comparing open-date strings
			// with String.compareTo. Collections.sort is stable, so children with equal open dates
			// keep their original order.
			Collections.sort(arrList, new Comparator<ArrRealCore>() {
				@Override
				public int compare(ArrRealCore o1, ArrRealCore o2) {
					return o1.getArrOpnDt().compareTo(o2.getArrOpnDt());
				}

			});

			// Eight running totals, one per result field; each is increased from every processed
			// child's result and copied to the merged output after the loop.
			BigDecimal mergeTotRpymntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotRpymntIntAmt = BigDecimal.ZERO;
			BigDecimal mergeRpymntPrncpl = BigDecimal.ZERO;
			BigDecimal mergeErlyTrmntnFee = BigDecimal.ZERO;
			BigDecimal mergeTotIntOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotPrncplOvrduIntAmt = BigDecimal.ZERO;
			BigDecimal mergeTotBalOvrduIntAmt = BigDecimal.ZERO;

			// rmnPyablAmt shrinks by each child's total repayment amount. When it is zero or below
			// at the next active child, the loop breaks, and later children are neither calculated
			// nor terminated.
			BigDecimal rmnPyablAmt = pyablAmt;

			for(int i= 0; i<arrList.size();i++ ){
				ArrRealCore    lnArr = arrList.get(i);
				StlmntRsltVal slmntRsltVal = null;
				IntCalcnLnRsltOut    intCalcnLnRsltOut = null;

				// Children not in the active status are skipped and leave the remainder unchanged.
				if(lnArr.getArrStsCd().equals(ArrStsCoreEnum.ACTIVE.getValue())){

					if(rmnPyablAmt.compareTo(BigDecimal.ZERO)<=0){
						break;
					}else{
//						현재일자에 연체가 발생한건인지 체크한다.
						boolean isOverDue = _getArrCashFlowMngr().isOverDueCore(lnArr, toDate);
						
						// Passing null makes _getPrincipalAmount return the child's principal
						// balance, which caps the computed repayment further down.
						BigDecimal lnPrncplAmt = _getPrincipalAmount(lnArr, crncyCd, null);
						
						if(!isOverDue){
							/*
							 * 1. 이자계산공식 rmnPyablAmt ÷(1+ 금리/100/일수기준일수*기간)
							 */
							
							ArrCashFlowInfoAllOut arrCashFlowInfoAllOut = _getArrCashFlowMngr().getArrCashFlowScheduleAllCore(lnArr);
							BigDecimal aplyRt = arrCashFlowInfoAllOut.getAplyRt();
							int intCalcnBaseDays = arrCashFlowInfoAllOut.getIntCalcnBaseDayCnt();
							
							// The remainder is treated as principal plus simple interest from the
							// open date: principal = remainder / (1 + rate/100/baseDays * days),
							// each step at DECIMAL64 precision. Example: remainder 10,150, rate
							// 3.65, base 365 and 100 days give 1 + 0.0001 * 100 = 1.01, and 10,150
							// / 1.01 is about 10,049.50 before rounding.
							BigDecimal calcnAmt = rmnPyablAmt.divide(
									new BigDecimal(1).add(aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64)
											.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)
											.multiply(new BigDecimal(DateCoreUtils.getPeriodBetween(lnArr.getArrOpnDt(), toDate)))), MathContext.DECIMAL64);
							// Rounding uses the parent arr's conditions, not the child's, together
							// with the given currency.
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
							// The principal passed is the smaller of the computed amount and the
							// child's balance: 10,049.50 computed against a balance of 8,000
							// repays 8,000. The transfer type is fixed to TRNSFR with a zero
							// transfer amount.
							slmntRsltVal = this.calculateInterestPartialTermination(lnArr, crncyCd, calcnAmt.compareTo(lnPrncplAmt)>0 ? lnPrncplAmt : calcnAmt, toDate, CashTrnsfrEnum.TRNSFR.getValue(), BigDecimal.ZERO, smltn);
						}else{
							//2. 연체가 있는 대출건은 남은 상환금액으로 정기상환 처리한다.
							slmntRsltVal = this.calculateInterestRegularRepayment(lnArr, crncyCd, toDate, rmnPyablAmt, CashTrnsfrEnum.TRNSFR.getValue(), BigDecimal.ZERO, smltn);
						}

						// Each total is added without a null check, so every child result has to
						// fill all eight of these fields.
						intCalcnLnRsltOut = slmntRsltVal.getIntCalcnLnRslt();
						mergeTotRpymntAmt = mergeTotRpymntAmt.add(intCalcnLnRsltOut.getTotRpymntAmt());/* 1.상환금액*/
						mergeTotOvrduIntAmt = mergeTotOvrduIntAmt.add(intCalcnLnRsltOut.getTotOvrduIntAmt());/* 2.연체이자금액*/
						mergeTotRpymntIntAmt = mergeTotRpymntIntAmt.add(intCalcnLnRsltOut.getTotRpymntIntAmt());/*3.상환하는 이자금액*/
						mergeRpymntPrncpl = mergeRpymntPrncpl.add(intCalcnLnRsltOut.getTotRpymntPrncpl());/* 4.상환원금금액*/
						mergeErlyTrmntnFee = mergeErlyTrmntnFee.add(intCalcnLnRsltOut.getErlyTrmntnFeeAmt());/* 5.상환수수료금액*/
						mergeTotIntOvrduIntAmt = mergeTotIntOvrduIntAmt.add(intCalcnLnRsltOut.getTotIntOvrduIntAmt());/*6.연체이자 이자금액*/
						mergeTotPrncplOvrduIntAmt = mergeTotPrncplOvrduIntAmt.add(intCalcnLnRsltOut.getTotPrncplOvrduIntAmt());/*7.연체이자 원금금애*/
						mergeTotBalOvrduIntAmt = mergeTotBalOvrduIntAmt.add(intCalcnLnRsltOut.getTotBalOvrduIntAmt());/*8.연체이자 기타금액*/

						// Deducting the child's total repayment amount is what moves the loop
						// towards its stop condition.
						rmnPyablAmt = rmnPyablAmt.subtract(intCalcnLnRsltOut.getTotRpymntAmt());

						// Each source row is copied field by field into a new ArrCashFlowIO, so
						// the merged list holds only the fields set here. Rows whose status is
						// fully paid are counted for the termination test.
						List<ArrCashFlowIO> srcArrCashFlowIOs = intCalcnLnRsltOut.getArrCashFlowList();

						int cnt1 = 0;
						int totCnt1 = srcArrCashFlowIOs==null?0:srcArrCashFlowIOs.size();
						if(srcArrCashFlowIOs != null){
							for(ArrCashFlowIO srcDto : srcArrCashFlowIOs){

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
								if(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(srcDto.getRpymntStsCd())){
									cnt1 = cnt1 + 1;
								}

							}
						}

						/*대출건별 전액상환금 조정금액(전액상환일 경우 연체금 조정금액을 적용한다.)으로 인한 변경된 상환스케쥴 있을수도 있으므로 */
						int totCnt2 = intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()==null?0:intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy().size();
						// A null or empty adjusted list gives 0 of 0, which satisfies its half of
						// the termination test.
						int cnt2 = 0;
						if ( intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()!= null && intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy().size()>0 ) {
							for(ArrCashFlowIO srcDto : intCalcnLnRsltOut.getArrCashFlowListFnlAftElyRpy()){
								if(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(srcDto.getRpymntStsCd())){
									cnt2 = cnt2 +1;
								}
							}
						}
						/*상환금회수만큼 상환루프시 배열에 적재했던 상환스케쥴의 갯수들과 총상환스케쥴 갯수가 같다면 대출건별 상환스케쥴은 모두 상환된것이므로
						해지신청을 접수한다.*/
						if( !smltn && (cnt1==totCnt1) && (cnt2 == totCnt2) ){

							// Termination runs only outside simulation. It uses the context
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
			// The remaining amount is the payable amount minus every processed child's total
			// repayment amount.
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
			// Without child loans nothing is calculated: the whole payable amount is reported as
			// remaining, with an empty cash flow list and no totals set.
			mergeIntCalcnLnRsltOut.setRmnPyablAmt(pyablAmt);
			mergeIntCalcnLnRsltOut.setArrCashFlowList(mergeArrCashFlowIOs);
			mergeSlmntRsltVal.setIntCalcnLnRslt(mergeIntCalcnLnRsltOut);
		}
		return mergeSlmntRsltVal;
	}
	/**
	 * Passes a null sequence number, which routes the request through _calculateInterest.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Loan whole Early Repayment & Termination")
	public StlmntRsltVal calculateInterestLoanArrConditionChange(ArrRealCore arr, String crncyCd, String paymentDate, String strCashTrnsfr, BigDecimal cashTrnsfrAmt, boolean smltn) throws BizApplicationException{
		if (logger.isDebugEnabled()) {
			logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
		}

		return this.calculateInterestLoanArrConditionChange(arr, crncyCd, paymentDate, strCashTrnsfr, cashTrnsfrAmt, smltn, null);
	}
	/**
	 * Interest for a condition change. Without a sequence number the request goes through
	 * _calculateInterest, which assigns a sequence and posts via _postprocessInterestCalculation.
	 * With one, the condition-change calculator is called directly and this method writes nothing.
	 */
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

		// The sequence number arrives as a string and is parsed with Integer.parseInt, so a
		// non-numeric value throws NumberFormatException before the business code is checked.
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr==null?null:Integer.parseInt(arrTxSeqNbr));

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			if(arrTxSeqNbr == null) {
				return _calculateInterest(arr, xtnInfo);
			}
			else {
				StlmntRsltVal stlmntRsltVal = null;
				// The condition-change calculator has a form of its own, not the base calculator's.
				// smltn then selects a simulation or an actual repayment under the given number.
				LnIntCoreCalculatorAbstract calculator = this._getIntCalculatorLnArrConditionChangeRpymntImpl();
				if(smltn) {
					stlmntRsltVal = calculator.simulateRepayment(arr, crncyCd, paymentDate, null);
				}
				else {
					// Both calls pass a null principal amount, so the balance fallback of
					// _calculateInterest is not applied on this branch; the simulation call gets
					// no sequence number.
					stlmntRsltVal = calculator.calculateRepayment(arr, xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()), crncyCd, paymentDate, null, cashTrnsfrAmt);
				}
				return stlmntRsltVal;
			}

		} else {
			throw new BizApplicationException("AAPSTE0034", null);
		}
	}

    /**
     * Provisional settlement whose simulation and accrual flags follow the institution parameter
     * ACCRUAL_BASIS_YN. Irregular-repayment loans run through the minus-balance or
     * accumulated-base entry points. All others run a simulated balance repayment over the full
     * principal balance, post the interest as an accrual transaction and save paymentDate as the
     * last capitalization date.
     */
    @Override
    @BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
        Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        StlmntRsltVal rsltVal = null;
        // 결제방식조건
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
        
        // Read once per call from InstParmMngr; a missing parameter leaves the basis at CCM01.NO.
        InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
        InstParm param = instParmMgmt.getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
        String accrual_basis_yn = CCM01.NO;
        if(param!=null) accrual_basis_yn = param.getParmValue();
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] accrual_basis_yn {}", accrual_basis_yn);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", rpymntWayCnd.getListCd());
            logger.debug("\r\n[calculateInterestProvisionalSettlement] intPymntDt {}", intPymntDt);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", isAccrual);
        }
        
        // 이자원금이 가변인 경우
        if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd()))) {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();

            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            // With the basis at NO the irregular path only simulates, with the termination and
            // accrual flags set. Otherwise it calculates for real and passes the caller's
            // isAccrual.
            if(accrual_basis_yn.equals(CCM01.NO)) {
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), true);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), true);
            } else {
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), false);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), false);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            }
            // Provisional settlement always uses a transfer with a zero transfer amount.
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
            // Passed on so that, on the accumulated path, _calculateInterest uses it as the
            // posting date and records it on the transaction.
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);
            
            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                // A blank interest payment date falls back to paymentDate, so this key is set
                // whenever paymentDate is.
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);
            
            // 입출예금연계대출여부조건
            ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            // A condition counts as Y when present and its default value is anything but CCM01.NO.
            // The comprehensive passbook condition is consulted only when the deposit-linked one
            // did not give Y. Example: deposit-linked condition absent and passbook default Y
            // gives Y.
            String depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                  !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            
            if (CCM01.NO.equals(depositAccLinkLoanYn)) {
                // 종합통장대출여부조건
                depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                      !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            }
            
            if(logger.isDebugEnabled()){
                logger.debug("\r\n[depositAccLinkLoanYn] depositAccLinkLoanYn {}", depositAccLinkLoanYn);
            }
            
            // 입출예금연계대출여부조건 Y 일때 마이너스 계좌와 연동
            if (CCM01.YES.equals(depositAccLinkLoanYn)) {
                // An accrual request on a linked loan is simulated regardless of the flag set
                // above; the minus-balance entry point then writes the accrual posting itself when
                // the institution basis is YES.
                if(isAccrual) {
                    xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
                }
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), true);
                rsltVal =  calculateInterestMinusAccountRepayment(arr, xtdInfo);
            }             
            else{
                // 그 외는 입출금연계와 별개임
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());

                // Non-linked irregular loans take the accumulated-base path; the type set just
                // above is what makes _calculateInterest select that calculator and its posting.
                rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }

        } else {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();
            xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            // The repayment amount is the full principal balance: passing zero makes
            // _getPrincipalAmount look up the balance, or return zero when no balance record
            // exists.
            xtdInfo.put(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), _getPrincipalAmount(arr, crncyCd, BigDecimal.ZERO));
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            // Always simulated here; the posting is written explicitly after the call instead of
            // by the calculator.
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);

            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            String sRckngDt = null;
            // The balance type makes calculateInterestRepayment look up overdue information, but
            // the type stays balance because only early repayments are switched.
            rsltVal = calculateInterestRepayment(arr, xtdInfo);
            
            // 계리처리일자 값이 있으면 기표시 사용하도록...
            
            List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
                        
            // A given accounting processing date replaces the reckoning date for the posting and
            // is attached to the transaction as an ACCOUNTING_PROCESSING_DATE extension attribute.
            // Without it sRckngDt stays null and the list stays empty.
            if(!StringCoreUtils.isEmpty(acProcDt)){
                sRckngDt = acProcDt;
                ArrTxXtnCntntIn arrTxXtnCntntIn=  new ArrTxXtnCntntIn();
                arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue());
                arrTxXtnCntntIn.setXtnAtrbtCntnt(acProcDt);
                arrTxXtnCntntInList.add(arrTxXtnCntntIn);
            }
            
            // Posts the simulated total purchase interest as an accrual transaction under the
            // caller's arrTxSeqNbr, then copies its date and sequence onto the result.
            ArrTxCore tx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,  arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
            rsltVal.setTxDt(tx.getTxDt());
            rsltVal.setTxSeqNbr(tx.getTxSeqNbr());

            // Records paymentDate as the last capitalization-calculation date attribute, tied to
            // the context transaction date and the new transaction's sequence number. The
            // attribute key comes from mapping the IntCalcLastDtTpCoreEnum value through
            // ArrXtnInfoCoreEnum.getEnum.
            arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.getEnum(IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_CPTLZTN.getValue()).getValue(), paymentDate, _getCmnContext().getTxDate(), tx.getTxSeqNbr());
        }
        return rsltVal;
    }


    /**
     * Variant that takes the accrual basis as an argument instead of reading the institution
     * parameter. Only irregular-repayment loans are calculated; rsltVal stays null unless one of
     * the branches sets it. Linked loans run the minus-balance calculator inline, and other
     * irregular loans go through calculateInterestAccumulatedBaseRepayment.
     */
    @Override
    @BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
        Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual, String accrualBasisYn) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        StlmntRsltVal rsltVal = null;
        // 결제방식조건
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] accrualBasisYn {}", accrualBasisYn);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", rpymntWayCnd.getListCd());
            logger.debug("\r\n[calculateInterestProvisionalSettlement] intPymntDt {}", intPymntDt);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", isAccrual);
        }

        // 이자원금이 가변인 경우
        if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd()))) {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();

            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            // In this variant a YES basis means simulation, and the termination flag is false
            // whatever the basis.
            if(CCM01.YES.equals(accrualBasisYn)) {
                xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), false);
            }
            xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), false);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);

            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);

            // 입출예금연계대출여부조건
            ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            String depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;

            if (CCM01.NO.equals(depositAccLinkLoanYn)) {
                // 종합통장대출여부조건
                depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                    !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            }

            if(logger.isDebugEnabled()){
                logger.debug("\r\n[depositAccLinkLoanYn] depositAccLinkLoanYn {}", depositAccLinkLoanYn);
            }

            // 입출예금연계대출여부조건 Y 일때 마이너스 계좌와 연동
            if (CCM01.YES.equals(depositAccLinkLoanYn)) {
                if(isAccrual) {
                    xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
                }
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), true);
                
                
                // The inline calculation applies only to loan business codes; a linked arrangement
                // with another code skips it and rsltVal is returned as null.
                if(CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())){
                	if(logger.isDebugEnabled()) logger.debug("## <ABC> IntCalculatorLnBase : called ");
                	// The map is copied before the date defaults, so the defaults land only in
                	// xtnInfo, which is what the calculator receives.
                	XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);
                	
                	/*****************************************************/
                	/******************* 필수입력 보정 *********************
                	 * PAYMENT_DATE, INT_PYMNT_DT, RECKONING_DATE 미입력 시
                	 * 거래일자로 설정
                	 ****************************************************/
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate());
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate());
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate());
                	/*****************************************************/
                	
	            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                	// On this path IS_SMLTN reflects the basis argument, or true when an accrual
                	// was requested on a linked loan.
                	boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
                	if(logger.isDebugEnabled()) logger.debug("## <ABC> IntCalculatorLnBase : called ");
                	// The minus-balance calculator is fetched by its fixed bean name, the same
                	// bean the type-based lookup is not asked for here.
                	LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase)CbbApplicationContext.getBean("LnIntCoreCalculatorMinusAccountRpymntImpl");
                	if(smltn){
	                	//Simulation
	                	ArrTxCore arrTx = null;
	                	List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
	                	String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
	                	rsltVal = intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
	                	if(logger.isDebugEnabled()) logger.debug("HHH rsltVal : {}", rsltVal.toString());
	                	// In this variant the accrual transaction is written when isAccrual is
	                	// true and the passed basis is NO, using the reckoning date read before
	                	// the simulation.
	                	if(isAccrual && accrualBasisYn.equals(CCM01.NO)) {
	                		arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,  arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
	                		rsltVal.setTxDt(arrTx.getTxDt());
	    	                rsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
	    	                if(logger.isDebugEnabled()) logger.debug("HHH arrTx - rsltVal : {}", rsltVal.toString());
	                	}
	                	return rsltVal;
                	}else{
                		//Calculate 
                		rsltVal = intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
                		return rsltVal;
                	}
                }
            }
            else{
                // 그 외는 입출금연계와 별개임
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());

                rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }

        } 
        return rsltVal;
    }

    /**
     * Variant that also takes the repayment type code. Loans without irregular repayment are
     * simulated under that type over the full principal balance and the result is posted as an
     * accrual transaction. Irregular loans follow the linked-or-accumulated split, with
     * IS_ACCUMULATED false on the linked path.
     */
    @Override
    @BxmCategory(logicalName="Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement
    (ArrRealCore            arr   //입력_계약객체. Y
    , String                crncyCd //입력_통화코드. Y
    , String             paymentDate   //입력_계산일자. Y
    , Integer            arrTxSeqNbr
    , String             intPymntDt
    , String 		     acProcDt 		// 회계처리일자
    		, Boolean isAccrual
    		, String accrualBasisYn
    		, String lnRpymntTpCd) throws BizApplicationException {


        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        
        StlmntRsltVal rsltVal = null;
        
        // 원금상환방법 조건을 가져와서 불규칙상환 여부 판별
        ArrCndLstCore	rpymntWayCnd	= (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        if ( logger.isDebugEnabled() ) {
        	logger.debug("HHH [calculateInterestProvisionalSettlement] accrualBasisYn {}",accrualBasisYn);
        	logger.debug("HHH [calculateInterestProvisionalSettlement] rpymntWayCnd {}",rpymntWayCnd.getListCd());	
        	logger.debug("HHH [calculateInterestProvisionalSettlement] intPymntDt {}",intPymntDt);
        	logger.debug("HHH [calculateInterestProvisionalSettlement] acProcDt {}",acProcDt);
            logger.debug("HHH [calculateInterestProvisionalSettlement] isAccrual {}",isAccrual);
        }
        
        if ( !PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd())) ) {
            //상품조건 : 불규칙상환 여부
        	
        	Map<String, Object>	xtdInfo  = new HashMap<>();              //거래 기타 정보
            // The caller's type is used as given. For early or balance, calculateInterestRepayment
            // also checks overdue information, and an early type on an arrangement without a
            // principal balance is rejected there with AAPSTE0171.
            xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), lnRpymntTpCd);                      					   //대출상환유형정보
            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  arr.getCrncyCd());                      //통화코드
            xtdInfo.put(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), _getPrincipalAmount(arr, crncyCd , BigDecimal.ZERO));  //상환금액
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);                //현금전송 Enum
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);                   //현금전송금액
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);     
            // IS_ACCRUAL is forwarded to the calculator, while the accrual posting below is
            // written whatever its value.
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);    // 계약거래일련번호
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);    // 기산일자
            if ( StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate); 		// 이자지급일자
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt); 		// 이자지급일자
            }
            
            String sRckngDt = null;
            
            // 이자계산 호출
            rsltVal = calculateInterestRepayment(arr, xtdInfo);
            
            List<ArrTxXtnCntntIn>	arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>(); //계약거래확장내용 객체 list
            
            if (!StringCoreUtils.isEmpty(acProcDt)) {
                sRckngDt = acProcDt;
                ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
    	        arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue()); //회계처리일자
    	        arrTxXtnCntntIn.setXtnAtrbtCntnt(acProcDt);
    	        arrTxXtnCntntInList.add(arrTxXtnCntntIn);
            }
            
            // Unlike the first provisional variant, no last capitalization date attribute is saved
            // after this posting.
            ArrTxCore tx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(),
                    null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
            
            rsltVal.setTxDt(tx.getTxDt());
            rsltVal.setTxSeqNbr(tx.getTxSeqNbr());
        } else {
        	
        	Map<String, Object>	xtdInfo  = new HashMap<>();
        	xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  arr.getCrncyCd());                      //통화코드
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
            // The irregular branch starts as a simulated termination with the caller's accrual
            // flag.
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);                //현금전송 Enum
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);                   //현금전송금액
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);    // 계약거래일련번호
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);

            if ( StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate); 		// 이자지급일자
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt); 		// 이자지급일자
            }
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);    // 기산일자

            //수시원금상환 - 예금계좌연동대출/통장식예금대출 여부 조회
            ArrCndLstCore	depositAccLinkLoanList = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            String depositAccLinkLoanYn = depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault()) ? CCM01.YES : CCM01.NO;

            //예금계좌연동대출/통장식대출 모두 확인
            if ( CCM01.NO.equals(depositAccLinkLoanYn) ) {
            	depositAccLinkLoanList = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault()) ? CCM01.YES : CCM01.NO;
            }

            if (logger.isDebugEnabled()) {
                logger.debug("HHH [depositAccLinkLoanYn] depositAccLinkLoanYn {}",depositAccLinkLoanYn);
            }
            
            if ( CCM01.YES.equals(depositAccLinkLoanYn) ) {
            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                // 거래신청-대출잔액(-)
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), false);

                if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
                    if(logger.isDebugEnabled()) {
                        logger.debug("HHH ## <SHK> IntCalculatorLnBase : called ");
                    }
                    XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);

                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate()); // 납입 일자
                    }
                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate()); // 이자지급일자
                    }
                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate()); // 기산일자
                    }

                    xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                    //시뮬레이션 여부
                    boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());


                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH ## <SHK> IntCalculatorLnBase : called ");
                    }

                    LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase) CbbApplicationContext
                            .getBean("LnIntCoreCalculatorMinusAccountRpymntImpl");

                    if(smltn) {

                        ArrTxCore arrTx = null;

                        List<ArrTxXtnCntntIn>	arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>(); //계약거래확장내용 객체 list
                        String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

                        //이자계산 호출
                        rsltVal = intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);

                        if (logger.isDebugEnabled()) { logger.debug("HHH rsltVal : {}", rsltVal.toString()); }

                        //거래등록
                        if ( isAccrual && accrualBasisYn.equals(CCM01.NO) ) {

                            arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(),
                                    null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);

                            rsltVal.setTxDt(arrTx.getTxDt());
                            rsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());

                            if (logger.isDebugEnabled()) { logger.debug("HHH arrTx - rsltVal : {}", rsltVal.toString()); }
                        }
                        return rsltVal;

                    } else {
                        return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
                    }
                }

            }
            else {
            	// Non-linked irregular loans take the accumulated-base path under the accumulated
            	// type.
            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());
            	rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }
            
        }

        return rsltVal;
    }
    
    /**
     * Interest for an interest-rate re-fix, prepared like a termination. No repayment amount and
     * no reckoning date are set, so _calculateInterest substitutes the principal balance, runs the
     * re-fix calculator and posts through _postprocessInterestCalculation.
     */
    @Override
    @BxmCategory(logicalName="Calculate Loan whole Early Repayment & Termination")
    public StlmntRsltVal calculateInterestLoanArrInterestRatetReFixRpymnt(
            ArrRealCore arr
            ,String crncyCd //입력_통화코드. Y
            ,String paymentDate   //입력_계산일자. Y
            ,String strCashTrnsfr //입력_현금전송 Enum
            ,BigDecimal cashTrnsfrAmt   //입력_현금전송금액
            , boolean smltn
    ) throws BizApplicationException
    {
        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
        }

        CashTrnsfrEnum cashTrnsfr =  CashTrnsfrEnum.getEnum(strCashTrnsfr);

        //거래 기타 정보
        XtnInfoCore xtnInfo = new XtnInfoCore();
        xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  crncyCd);                      //통화코드
        xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
        xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr );                //현금전송 Enum
        xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);                   //현금전송금액
        xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);

        xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_INT_RT_REFIX.getValue()); 	//대출상환유형 Enum
        xtnInfo.set(IntCalcXtnInfoEnum.INT_TX_TP.getValue(), InterestTransactionTypeCoreEnum.TERMINATION.getValue());//이자거래유형 Enum
        xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO);
        xtnInfo.set(IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());


        if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
            // 이자계산 호출
            return _calculateInterest(arr, xtnInfo);
        }
        //미구현된 정보 확인
        else {
            throw new BizApplicationException("AAPSTE0034", null);
        }
    }
    
    @Override
    public List<GetIntCalculatorLnDailyBalanceOut> getAccumulatedAmount
    (ArrRealCore arr, String calcStartDt, String calcEndDt) throws BizApplicationException {
        if(logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] START");
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] arr [{}]",arr);
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] calcStartDt [{}] / calcEndDt [{}]",calcStartDt,calcEndDt);
        }

        // The empty list created here is replaced by whatever the daily accumulated-amount
        // calculator returns.
        List<GetIntCalculatorLnDailyBalanceOut> getIntCalculatorLnDailyBalanceOut = new ArrayList<GetIntCalculatorLnDailyBalanceOut>();

        //일 자산누적금액 조회 호출
        getIntCalculatorLnDailyBalanceOut = _getIntCalculatorLnDailyAccumulatedAmountImpl().getAccumulatedAmount(arr, calcStartDt, calcEndDt);


        if(logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] END");
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] getIntCalculatorLnDailyBalanceOut [{}]",getIntCalculatorLnDailyBalanceOut);
        }

        //결과 return
        return getIntCalculatorLnDailyBalanceOut;
    }

	/**
	 * Shared path for termination, condition change, rate re-fix and accumulated-base requests. It
	 * resolves the repayment amount, validates input and assigns a sequence number. A change
	 * calculator is then run and posted via _postprocessInterestCalculation, or the type's base
	 * calculator is run and, for the accumulated type outside simulation, capitalization or
	 * accrual is posted here. Other base results are returned unposted.
	 */
	@BxmCategory(logicalName = "calculate interest")
	private StlmntRsltVal _calculateInterest(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

		xtnInfo.printLog(this.logger, "IntCalculatorLnMngrImpl.calculateInt START");

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.PRTL_RPYMNT_AF_RPYMNT_DSCD.getValue());
		xtnInfo.getInteger(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue());
		BigDecimal prncplAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());
		String toDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		xtnInfo.getString(IntCalcXtnInfoEnum.AMT_TP.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		Boolean isAccrual = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue());

		String sAcRrocDt = xtnInfo.getString(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue());
		String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<>();

		// An accounting processing date overrides the reckoning date used for the accrual posting
		// and is recorded as a transaction extension attribute, the same rule the provisional
		// settlement paths follow.
		if (!StringCoreUtils.isEmpty(sAcRrocDt)) {
			sRckngDt = sAcRrocDt;
			ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
			arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue());
			arrTxXtnCntntIn.setXtnAtrbtCntnt(sAcRrocDt);
			arrTxXtnCntntInList.add(arrTxXtnCntntIn);
		}

		// A zero or missing repayment amount falls back to the arrangement's last principal
		// balance. It stays null when no balance exists. The amount is handed on to the
		// calculator as the repayment amount.
		prncplAmt = this._getPrincipalAmount(arr, crncyCd, prncplAmt);
		xtnInfo.set(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), prncplAmt);
		if (logger.isDebugEnabled())
			logger.debug("[IntCalculatorMngrImpl.calculateInt] prncplAmt : {}", prncplAmt);

		// _checkInput runs after the amount is resolved and before sequencing. It throws for a
		// null or terminated arrangement, an invalid payment date, a missing currency, or a
		// missing cash transfer in a real run.
		String lastIntCalcnDt = this._checkInput(arr, xtnInfo);

		// A missing or zero sequence is replaced. Simulations and the TEMP_INT_CALC_TEST
		// transaction type receive 0 without asking the transaction manager, and that 0 is stored
		// back into xtnInfo.
		if (arrTxSeqNbr == null || arrTxSeqNbr == 0) {
			arrTxSeqNbr = this._getArrTxSequenceNumber(arr.getArrId(), smltn, intTxTpCd);
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
		}

		StlmntRsltVal stlmntRsltVal = null;
		if (this._isAbnormalProcess(arr, intTxTpCd, prncplAmt, lastIntCalcnDt, toDate)) {
			if (logger.isDebugEnabled())
				logger.debug("[IntCalculatorMngrImpl.calculateInt] _isUnusalPrcsYn : true");
		} else {
			// Condition change and rate re-fix have calculators of their own form; their
			// settlement is posted here.
			String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
			// The condition-change type is tested first, then rate re-fix; any other type leaves
			// chngCalculator null and falls through to the base calculator.
			LnIntCoreCalculatorAbstract chngCalculator = LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_CND_CHANGE.getValue().equals(lnRpymntTp)
					? this._getIntCalculatorLnArrConditionChangeRpymntImpl()
					: LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_INT_RT_REFIX.getValue().equals(lnRpymntTp)
							? this._getIntCalculatorLnArrIntRtReFixRpymntImpl() : null;
			if (chngCalculator != null) {
				// Change calculators take explicit arguments instead of xtnInfo; the simulation
				// call gets no sequence number, the real call gets the resolved one and the
				// transfer amount.
				stlmntRsltVal = smltn ? chngCalculator.simulateRepayment(arr, crncyCd, toDate, prncplAmt)
						: chngCalculator.calculateRepayment(arr, arrTxSeqNbr, crncyCd, toDate, prncplAmt, cashTrnsfrAmt);
				return this._postprocessInterestCalculation(arrTxSeqNbr, arr, stlmntRsltVal, xtnInfo);
			}
			// Base calculators run only for loan business codes; for any other code stlmntRsltVal
			// stays null and is returned as such.
			if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
				LnIntCoreCalculatorBase calculator = this._getInterestCalculatorLoan(
						xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()));

				if (smltn) {
					stlmntRsltVal = calculator.simulateRepayment(arr, crncyCd, xtnInfo);
					if (logger.isDebugEnabled())
						logger.debug("[calculator.simulateRepayment] ");
				} else {
					stlmntRsltVal = calculator.calculateRepayment(arr, crncyCd, xtnInfo);
					if (logger.isDebugEnabled()) {
						logger.debug("[calculator.calculateRepayment-stlmntRsltVal] = {}", stlmntRsltVal);
						logger.debug("[calculator.calculateRepayment] = {}", stlmntRsltVal.getStlmntList());
					}
				}

				// The institution parameter defaults to NO when it is absent.
				InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
				InstParm param = instParmMgmt.getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
				String accrual_basis_yn = CCM01.NO;
				if (param != null) {
					accrual_basis_yn = param.getParmValue();
				}

				// isAccrualYn, passed to the capitalization writer, is true when the basis is
				// anything but NO, or when it is NO and the product's interest-calculation target
				// condition is non-empty. Example: basis NO with an empty target gives false;
				// basis NO with any target value gives true.
				Boolean isAccrualYn = !accrual_basis_yn.equals(CCM01.NO);
				String intCaptYn = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
						PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(), 0);
				if (CCM01.NO.equals(accrual_basis_yn) && !StringCoreUtils.isEmpty(intCaptYn)) {
					isAccrualYn = true;
				}

				if (logger.isDebugEnabled()) {
					logger.debug("[calculator.calculateRepayment_intCaptYn] = {}", intCaptYn);
					logger.debug("[calculator.calculateRepayment_smltn] = {}", smltn);
					logger.debug("[calculator.calculateRepayment_isTrmntn] = {}", isTrmntn);
					logger.debug("[calculator.calculateRepayment_isAccrual] = {}", isAccrual);
					logger.debug("[calculator.calculateRepayment_isAccrualYn] = {}", isAccrualYn);
					logger.debug("[calculator.calculateRepayment_accrual_basis_yn] = {}", accrual_basis_yn);
					logger.debug("[calculator.calculateRepayment_arr_id] = {}", arr.getArrId());
				}

				// Only the accumulated type posts here, and only in real runs: capitalization when
				// isAccrual is false, an accrual posting of the total purchase interest when it is
				// true. The written transaction's date and sequence go onto the result.
				if (this._isLoanRepaymentTypeAccumulated(arr, xtnInfo)) {

					ArrTxCore arrTx = null;
					if (!smltn) {
						if (!isAccrual) {
							arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(
									arrTxSeqNbr, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, null,
									stlmntRsltVal.getStlmntList(), isAccrualYn, null, null);
						} else {
							arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,
									arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR,
									stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null,
									stlmntRsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
						}
						stlmntRsltVal.setTxDt(arrTx.getTxDt());
						stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
					}

				}
			}
		}

		return stlmntRsltVal;
	}

	/**
	 * Returns 0 for simulations and for the TEMP_INT_CALC_TEST transaction type; otherwise returns
	 * the sequence number that getTxSeqNbr gives for the arrangement.
	 */
	@BxmCategory(logicalName = "get arrangement transaction sequence number")
	private int _getArrTxSequenceNumber(String arrId, boolean smltn, String intTxTpCd) throws BizApplicationException {

		int txSeqNbr = 0;

		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arrId);
		}

		return txSeqNbr;
	}

	/**
	 * Posts the result of a change calculator. Simulations and the test type return the result
	 * untouched, possibly null. Real runs create an empty result when none came back, write a
	 * capitalization transaction for the accumulated type or a plain settlement otherwise, and
	 * stamp the transaction date and sequence on the result.
	 */
	@BxmCategory(logicalName = "interest calculation post procedure")
	private StlmntRsltVal _postprocessInterestCalculation(int arrTxSeqNbr, ArrRealCore arr,
			StlmntRsltVal stlmntRsltVal, XtnInfoCore xtnInfo) throws BizApplicationException {

		if (logger.isDebugEnabled())
			logger.debug("## <QRP> IntCalculatorLnMngrImpl._IntCalcnPostProc   BizDscd : ", arr.getBizDscd());

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		String intTxTpCd = xtnInfo.getString(IntCalcXtnInfoEnum.INT_TX_TP.getValue());

		// The same test-type and simulation rule as in _getArrTxSequenceNumber, so a result
		// carrying sequence 0 from that rule is never posted.
		if (!"TEMP_INT_CALC_TEST".equals(intTxTpCd) && !smltn) {

			// An empty settlement list lets the writer run even when the calculator returned
			// nothing.
			if (stlmntRsltVal == null) {
				stlmntRsltVal = new StlmntRsltVal();
				List<StlmntDtlIO> stlmntList = new ArrayList<>();
				stlmntRsltVal.setStlmntList(stlmntList);
			}

			ArrTxCore arrTx = null;
			// Both writers receive false for the flag that _calculateInterest computes as
			// isAccrualYn.
			if (this._isLoanRepaymentTypeAccumulated(arr, xtnInfo)) {
				arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlementForCapitalization(arrTxSeqNbr, arr,
						crncyCd, cashTrnsfr, cashTrnsfrAmt, null, stlmntRsltVal.getStlmntList(), false, null, null);
			} else {
				arrTx = this._getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
						cashTrnsfrAmt, "", stlmntRsltVal.getStlmntList(), false, null, null);
			}
			stlmntRsltVal.setTxDt(arrTx.getTxDt());
			stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
		}

		if (logger.isDebugEnabled())
			logger.debug("## <QRP> after IntCalculatorLnMngrImpl._IntCalcnPostProc : {} ", stlmntRsltVal);
		return stlmntRsltVal;
	}

	/**
	 * True only for a loan business code with LN_RPYMNT_TP equal to the accumulated type; a null
	 * xtnInfo gives false.
	 */
	@BxmCategory(logicalName = "check if loan is accumulated balance base interest calculation")
	private boolean _isLoanRepaymentTypeAccumulated(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) && xtnInfo != null
				&& LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue()
						.equals(xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Keeps a non-null, non-zero amount as given. Otherwise it looks up the principal balance for
	 * the currency and uses its last balance; with no balance record the input comes back
	 * unchanged, null or zero. Example: null with a last balance of 5,000 gives 5,000, while 300
	 * gives 300 without a lookup.
	 */
	@BxmCategory(logicalName = "get principla amount ")
	private BigDecimal _getPrincipalAmount(ArrRealCore arr, String crncyCd, BigDecimal prncplAmt)
			throws BizApplicationException {

		if (prncplAmt != null && prncplAmt.compareTo(BigDecimal.ZERO) != 0)
			return prncplAmt;

		ArrBalCore arrBal = this._getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);
		if (arrBal != null) {
			prncplAmt = arrBal.getLastBal();
		}
		return prncplAmt;
	}

	@BxmCategory(logicalName = "check if loan is unusual process")
	private Boolean _isAbnormalProcess(ArrRealCore arr, String intTxTpCd, BigDecimal prncplAmt, String lastIntCalcnDt,
			String toDt) throws BizApplicationException {

		boolean unUsalPrcsYn = false;

		if (logger.isDebugEnabled()) {
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  prncplAmt Test ------------------------ : {}",
					prncplAmt);
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  lastIntCalcnDt Test ------------------------ : {}",
					lastIntCalcnDt);
			logger.debug(
					"## <XYZ> IntCalculatorLnMngrImpl._isUnusalPrcsYn  cmnUtilMngr txdt Test ------------------------ : {}",
					this._getCmnContext().getTxDate());
		}

		// If balance is zero.

		if (prncplAmt.compareTo(BigDecimal.ZERO) == 0) {
			unUsalPrcsYn = true;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## <QRP> IntCalculatorLnMngrImpl._isUnusalPrcsYn END : {}", unUsalPrcsYn);
		}

		return false;
	}

	/**
	 * Thin wrapper over _getIntCalculatorLnBase, used by _calculateInterest for the
	 * base-calculator branch.
	 */
	@BxmCategory(logicalName = "get Loan Interest Calculator")
	private LnIntCoreCalculatorBase _getInterestCalculatorLoan(String rpymntTpDscd) throws BizApplicationException {

		LnIntCoreCalculatorBase intCalculatorLnBase = this._getIntCalculatorLnBase(rpymntTpDscd);
		return intCalculatorLnBase;
	}

	/**
	 * Validates in a fixed order and returns the last interest calculation date attribute, or the
	 * open date when that attribute is null. Currency, payment date, cash transfer and the
	 * simulation flag are read from xtnInfo, so callers set them before this runs.
	 */
	@BxmCategory(logicalName = "check basic input parameter")
	private String _checkInput(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		String toDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		if (arr == null) {
			throw new BizApplicationException("AAPSTE0033", null);
		}

		if (arr.isTerminated()) {
			throw new BizApplicationException("AAPARE0109", null);
		}

		// The payment date must pass DateCoreUtils.isValidDate; the error carries the parameter
		// name calcnEndDt and the rejected value.
		if (!DateCoreUtils.isValidDate(toDate)) {
			throw new BizApplicationException("AAPCME0001", new Object[] { "calcnEndDt", toDate });
		}
		if (crncyCd == null) {
			throw new BizApplicationException("AAPSVE0012", new String[] { "crncyCd" });
		}
		// Cash transfer is required only for real runs; simulations may leave it null.
		if (!smltn && cashTrnsfr == null) {
			throw new BizApplicationException("AAPSVE0012", new String[] { "cashTrnsfr" });
		}

		// Only a null attribute falls back to the open date; a non-null value is returned as
		// stored.
		String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		if (lastIntCalcnDt == null) {
			lastIntCalcnDt = arr.getArrOpnDt();
		}

		return lastIntCalcnDt;
	}

	/**
	 * Derives the principal a payable amount can repay, using simple-interest divisors chosen by
	 * the interest advance-or-arrear condition and by whether the loan is overdue on toDate. The
	 * result carries the overdue flag and the rounded principal; nothing is posted.
	 */
	@Override
	@BxmCategory(logicalName = "calculate the Principal Amount from Payable Amount")
	public PrnCalcOut calculatePrincipalFromRepaymentAmount(ArrRealCore arr, String crncyCd, String toDate,
			BigDecimal pyablAmt, boolean smltn) throws BizApplicationException {
		if (arr.getArrStsCd().equals(ArrStsCoreEnum.ACTIVE.getValue())) {
		}

		boolean isOverDue = this._getArrCashFlowMngr().isOverDueCore(arr, toDate);
		ArrCashFlowInfoAllOut arrCashFlowInfoAllOut = this._getArrCashFlowMngr().getArrCashFlowScheduleAllCore(arr);

		BigDecimal aplyRt = arrCashFlowInfoAllOut.getAplyRt();
		int intCalcnBaseDays = arrCashFlowInfoAllOut.getIntCalcnBaseDayCnt();

		// The fee percentage of 2 and the second percentage of 15 are fixed here rather than read
		// from conditions; both enter the formulas divided by 100.
		double dElyRpymntFeeRate = 2.00;// 조기상환수수료
		BigDecimal elyRpymntFeeRate = BigDecimal.valueOf(dElyRpymntFeeRate);
		double dAmtAplyRt = 15.00;
		BigDecimal amtAplyRt = BigDecimal.valueOf(dAmtAplyRt);

		String advArrFlg = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
				PdCndEnum.INTEREST_PAYMENT_ADVANCE_OR_ARREAR.getValue(), 0);
		String expiDate = arr.getArrMtrtyDt();// Period Arranagement 의 End Date
		String SchdSdd = arr.getArrOpnDt();// Period Arranagement 의 Start Date
		String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()); // 최종이자납입일
		// An empty or missing last interest date falls back to the open date, so the arrear
		// formulas count days from the start of the arrangement.
		if (lastIntCalcnDt == null || lastIntCalcnDt.isEmpty() == true) {
			lastIntCalcnDt = SchdSdd;
		}

		BigDecimal calcnAmt = BigDecimal.ZERO;
		// Interest paid in advance for the remaining term is subtracted and the fee added:
		// principal = payable / (1 - rate/100/base * days + 0.02), with days from toDate to
		// maturity floored at 0. Example: payable 10,000, rate 3.65, base 365 and 100 days give 1
		// - 0.01 + 0.02 = 1.01, about 9,900.99.
		if (PdCndInterestPaymentAdvanceOrArrearLnEnum.ADVANCE.getValue().equals(advArrFlg)) {
			if (isOverDue == false) {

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
				// Advance loans that are overdue use only the 15 percent term over the days past
				// maturity. Example: 73 days give 0.15 / 365 * 73 = 0.03, and 10,000 / 1.03 is
				// about 9,708.74.
				BigDecimal overdueDays = new BigDecimal(DateCoreUtils.getPeriodBetween(expiDate, toDate));
				if (overdueDays.compareTo(BigDecimal.ZERO) < 0) {
					overdueDays = BigDecimal.ZERO;
				}

				// [상환원금 = 약정금액 / Calcuation of(1 + Default Interest Rate)]
				calcnAmt = pyablAmt.divide((new BigDecimal(1)).add(((amtAplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
						.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)).multiply(overdueDays, MathContext.DECIMAL64)), MathContext.DECIMAL64);
			}
		} else {
			// Arrear loans that are not overdue add the interest since the last interest date plus
			// the fee. With the figures above the divisor is 1 + 0.01 + 0.02 = 1.03, so 10,000
			// repays about 9,708.74 of principal.
			if (isOverDue == false) {

				BigDecimal days = new BigDecimal(DateCoreUtils.getPeriodBetween(lastIntCalcnDt, toDate));

				// [상환원금 = 약정금액 / Calcuation of (1+Applied Interest Rate + Early Payroll
				// Processing Fee Rate)]
				calcnAmt = pyablAmt.divide((new BigDecimal(1))
						.add(((aplyRt.divide(new BigDecimal(100), MathContext.DECIMAL64))
								.divide(new BigDecimal(intCalcnBaseDays), MathContext.DECIMAL64)).multiply(days, MathContext.DECIMAL64))
						.add(elyRpymntFeeRate.divide(new BigDecimal(100), MathContext.DECIMAL64)), MathContext.DECIMAL64);
			} else {
				// Overdue arrear loans add both the regular-rate term since the last interest date
				// and the 15 percent term since maturity, each floored at 0 days. For 100 and 73
				// days with the figures above, the divisor is 1 + 0.01 + 0.03 = 1.04, about
				// 9,615.38.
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
		// Rounding uses the arrangement's rounding condition for the currency and applies to every
		// branch above.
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

		PrnCalcOut prnCalcOut = new PrnCalcOut();
		prnCalcOut.setOvrduYn(isOverDue);
		prnCalcOut.setRpymntPrncpl(calcnAmt);

		return prnCalcOut;
	}

	@Override
	@BxmCategory(logicalName = "Get Loan Interest Amount by Death Information")
	public List<ArrCashFlowIO> getLoanInterestAmountByDeathInfo(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {

		List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();

		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);

		// Generator variables are added under GEN_VAR_VO after the copy, so they replace any
		// caller value under that key before the purchase-or-return calculator produces the cash
		// flows.
		CashFlowGenVarVal genVarVo = this._getArrCashFlowInitz().initializeValue(arr);
		xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);

		arrCashFlowIO = this._getIntCalculatorLnPurchaseReturnAmountImpl().getLoanInterestAmountByDeathInformation(arr, xtnInfo);

		return arrCashFlowIO;

	}

	@Override
	@BxmCategory(logicalName = "Excute Purchase Or Return Loan Interest Amount")
	public StlmntRsltVal executePurchaseOrReturnLoanInterestAmount(ArrRealCore arr, IntCalcnLnRpymntIO intCalcnLnRpymntIO, Map<String, Object> xtdInfo)
			throws BizApplicationException {

		// Copies the map and delegates; no dates or flags are defaulted on this path.
		XtnInfoCore xtnInfo = this._copyToXtn(xtdInfo, null);

		StlmntRsltVal stlmntRsltVal = this._getIntCalculatorLnPurchaseReturnAmountImpl().executePurchaseOrReturnLoanInterestAmount(arr, intCalcnLnRpymntIO,
				xtnInfo);

		return stlmntRsltVal;

	}

	@Override
	@BxmCategory(logicalName = "Get Settlement Unrepaid Arrangement Cash Flow For Purchase Loan Interest Amount")
	public List<ArrCashFlowIO> getStUnrpdArrCashFlowForPurchaseInterest(ArrRealCore arr, Map<String, Object> xtdInfo) throws BizApplicationException {

		// Copies the map and delegates; no dates or flags are defaulted on this path either.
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
		// Builds one due-date row per active loan of the customer from a simulation as of
		// sctnStartDt. A loan whose calculation returns null gets no row.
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
				// A fresh map per loan keeps keys of the previous loan, such as RPYMNT_AMT or
				// IS_TRMNTN, out of the next request.
				xtdInfo = new HashMap<String, Object>();
				if (logger.isDebugEnabled()) {
					logger.debug("***arr.getArrId(): {}", arr.getArrId());
				}

				ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr
						.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
				String depositAccLinkLoanYn = (depositAccLinkLoanList != null
						&& !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
						if (CCM01.NO.equals(depositAccLinkLoanYn)) {
							depositAccLinkLoanList = (ArrCndLstCore) arr
									.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
							depositAccLinkLoanYn = (depositAccLinkLoanList != null
									&& !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES
											: CCM01.NO;
						}
						// Non-linked loans run a simulated normal repayment with zero amount and
						// sequence 0 through calculateInterestRepayment, which skips the overdue
						// lookup for the normal type.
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
							xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(),
									LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
							xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), false);
							// Linked loans go through the minus-balance entry point, which selects
							// the minus-balance calculator whatever type the map holds.
							stRsltVal = this.calculateInterestMinusAccountRepayment(arr, xtdInfo);
						}
						if (stRsltVal != null) {
							ArrDuedateAdventListOut rsltVal = new ArrDuedateAdventListOut();
							rsltVal.setInstCd(arr.getInstCd());
							rsltVal.setArrId(arr.getArrId());
							rsltVal.setAcctNbr(arr.getAcctNbr());
							rsltVal.setCrncyCd(arr.getCrncyCd());
							// Each row takes the last scheduled repayment date and the totals of
							// the simulated result; the normal interest amount is the total
							// purchase interest amount.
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

	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIO(ArrCashFlowIO val) throws BizApplicationException {
		// Maps a cash flow to an unrepaid-data record typed as accrued loan interest, keeping the
		// incoming amount type and sequence in the origin fields.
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
		stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntSchdldAmt());
		stUnrpdArrCashFlowDIO.setRpymntStsCd(val.getRpymntStsCd());
		stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
		stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
		stUnrpdArrCashFlowDIO.setAmtTpCd(AmtTpCoreEnum.ACCRUED_LN_INT.getValue());
		stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

		// setHeaderColumn fills the common header columns of the record from the context before it
		// is returned.
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

		return stUnrpdArrCashFlowDIO;
	}

	/**
	 * Builds a fully paid accrued loan interest record from the given unrepaid cash flow.
	 */
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowUpdateDIO(StUnrpdArrCashFlowDIO vo)
	        throws BizApplicationException {
		StUnrpdArrCashFlowDIO returnDio = new StUnrpdArrCashFlowDIO();

		returnDio.setInstCd(vo.getInstCd());
		returnDio.setArrId(vo.getArrId());
		returnDio.setAmtTpCd(AmtTpCoreEnum.ACCRUED_LN_INT.getValue());
		returnDio.setCrncyCd(vo.getCrncyCd());
		returnDio.setSeqNbr(vo.getSeqNbr());
		returnDio.setCalcnBaseAmt(vo.getCalcnBaseAmt());
		returnDio.setAplyIntRt(vo.getAplyIntRt());
		returnDio.setSctnStartDt(vo.getSctnStartDt());
		returnDio.setSctnEndDt(vo.getSctnEndDt());
		returnDio.setRpymntSchdldDt(vo.getRpymntSchdldDt());
		returnDio.setRpymntSchdldAmt(vo.getRpymntSchdldAmt());
		returnDio.setRpymntAmt(vo.getRpymntSchdldAmt());
		returnDio.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
		// The origin fields keep the incoming record's amount type and sequence while the new
		// record itself is retyped as accrued loan interest.
		returnDio.setOriginAmtTpCd(vo.getAmtTpCd());
		returnDio.setOriginSeqNbr(vo.getSeqNbr());
		returnDio.setCrtnBaseDt(vo.getCrtnBaseDt());

		_getCmnContext().setHeaderColumn(returnDio);

		return returnDio;

	}

	/**
	 * This function convert {@link List} of {@link ArrCashFlowIO} to
	 * {@link List} {@link ArrCashFlowVal} .
	 * 
	 * @param srcArrCashFlowIOs
	 * @return List<ArrCashFlowVal>
	 * @throws BizApplicationException
	 */
	private List<ArrCashFlowVal> _convertTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowIOs)
	        throws BizApplicationException {
		// Copies every field of each row into a new ArrCashFlowVal in list order; aplyIntRt is
		// stored as aplyRt.
		List<ArrCashFlowVal> tgtArrCashFlowVos = new ArrayList<ArrCashFlowVal>();

		for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
			ArrCashFlowVal tgtDto = new ArrCashFlowVal();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());

			tgtArrCashFlowVos.add(tgtDto);
		}

		return tgtArrCashFlowVos;
	}

	/**
	 * This function convert {@link List} of {@link StUnrpdArrCashFlowDIO} to
	 * {@link List} {@link ArrCashFlowIO} .
	 * 
	 * @param stUnrpdArrCashList
	 * @return List<ArrCashFlowIO>
	 * @throws BizApplicationException
	 */
	private List<ArrCashFlowIO> _convertDTOTypeToArrCashFlowIO(List<StUnrpdArrCashFlowDIO> stUnrpdArrCashList)
	        throws BizApplicationException {
		// Copies each unrepaid record into an ArrCashFlowIO in list order; today's repayment
		// amount is taken from the scheduled amount.
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		for (StUnrpdArrCashFlowDIO srcDto : stUnrpdArrCashList) {
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();

			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());

			tgtArrCashFlowIOs.add(tgtDto);
		}

		return tgtArrCashFlowIOs;

	}

	/**
	 * This Function make {@link StlmntRsltVal}
	 * 
	 * @param ArrRealCore
	 *            arr
	 * @param IntCalcnLnRsltOut
	 *            intCalcnLnRslt
	 * @param CashFlowGenVarVal
	 *            genVarVal
	 * @return StlmntRsltVal
	 * @throws BizApplicationException
	 */
	private StlmntRsltVal _makeSettlementResultValue(ArrRealCore arr, IntCalcnLnRsltOut intCalcnLnRslt,
	        CashFlowGenVarVal genVarVal) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntRsltVal] start!");
		}

		// Sums the repaid amounts of normal-interest rows and balance-overdue-interest rows,
		// ignoring other types; the total repayment is their sum. Example: normal 120 and 80 with
		// overdue 15 give interest 200, overdue 15 and total 215. The totals are written back onto
		// intCalcnLnRslt itself, which is then wrapped with the grouped settlement list.
		BigDecimal totRpymntIntAmt = BigDecimal.ZERO;
		BigDecimal totOvrduIntAmt = BigDecimal.ZERO;
		BigDecimal totRpymntAmt = BigDecimal.ZERO;
		
		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		for (ArrCashFlowIO srcDto : intCalcnLnRslt.getArrCashFlowList()) {
			if (srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				totRpymntIntAmt = totRpymntIntAmt.add(srcDto.getRpymntAmt());
			} else if (srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())) {
				totOvrduIntAmt = totOvrduIntAmt.add(srcDto.getRpymntAmt());
			}
		}

		totRpymntAmt = totRpymntIntAmt.add(totOvrduIntAmt);

		intCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
		intCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt);
		intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);

		stlmntRsltVal.setIntCalcnLnRslt(intCalcnLnRslt);

		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();

		List<ArrCashFlowIO> arrCashFlowIOs;

		arrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		stlmntList = _makeSettlementList(arr, arrCashFlowIOs, genVarVal);
		stlmntRsltVal.setStlmntList(stlmntList);

		return stlmntRsltVal;
	}

	/**
	 * Builds a settlement detail per cash flow and merges them into one settlement per amount type,
	 * summing the settlement amounts and collecting the calculation details.
	 */
	private List<StlmntDtlIO> _makeSettlementList(ArrRealCore arr, List<ArrCashFlowIO> stArrCashFlowList,
	        CashFlowGenVarVal genVarVal) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] start!");
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stArrCashFlowList {}!",
			        stArrCashFlowList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] genVarVal {} !", genVarVal.toString());
		}
		// The first pass builds one calculation detail and one settlement detail per cash flow at
		// the same index, so srcStlmntCalcnDList.get(i) pairs with srcStlmntList.get(i) in the
		// merge below.
		List<StlmntCalcnDtlIO> srcStlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		List<StlmntDtlIO> srcStlmntList = new ArrayList<StlmntDtlIO>();

		StlmntCalcnDtlIO stlmntCalcnD = null;
		StlmntDtlIO srcStlmnt = null;

		for (int i = 0; i < stArrCashFlowList.size(); i++) {

			stlmntCalcnD = new StlmntCalcnDtlIO();
			stlmntCalcnD.setCalcnBaseAmt(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setCalcnStartDt(stArrCashFlowList.get(i).getSctnStartDt());
			stlmntCalcnD.setCalcnEndDt(stArrCashFlowList.get(i).getSctnEndDt());
			stlmntCalcnD.setAplyIntRt(stArrCashFlowList.get(i).getAplyIntRt());
			// The settlement amount is the row's today repayment amount, not its repaid amount.
			stlmntCalcnD.setStlmntAmt(stArrCashFlowList.get(i).getTdyRpymntAmt());
			stlmntCalcnD.setCalcnStartBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			stlmntCalcnD.setPrchsRtrnYn(stArrCashFlowList.get(i).getPrchsRtrnYn());
			stlmntCalcnD.setDpstWhdrwlDscd(stArrCashFlowList.get(i).getDpstWhdrwlDscd());

			// Principal rows end at base minus repaid amount, so base 1,000 with 200 repaid ends
			// at 800; other types keep the base as the end balance.
			if (stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt()
				        .subtract(stArrCashFlowList.get(i).getRpymntAmt()));
			} else {
				stlmntCalcnD.setCalcnEndBal(stArrCashFlowList.get(i).getCalcnBaseAmt());
			}

			// Under the coupon-month day count the period goes into the month field, otherwise
			// into the day field; the count from getDayNumberBetween is cast to int.
			if (genVarVal.getDcntConvn().equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())) {
				stlmntCalcnD.setCalcnMnthCnt(
				        new Integer((int) (LnIntCalcCoreUtilImpl.getDayNumberBetween(stArrCashFlowList.get(i).getSctnStartDt(),
				                stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn()))));
			} else {
				stlmntCalcnD.setCalcnDayCnt(
				        new Integer((int) (LnIntCalcCoreUtilImpl.getDayNumberBetween(stArrCashFlowList.get(i).getSctnStartDt(),
				                stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn()))));
			}

			srcStlmntCalcnDList.add(stlmntCalcnD);

			srcStlmnt = new StlmntDtlIO();

			srcStlmnt.setAmtTpCd(stArrCashFlowList.get(i).getAmtTpCd());
			// Every settlement is marked as balance-based, with zero reduction amount and zero
			// reduction rate.
			srcStlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
			srcStlmnt.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
			srcStlmnt.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());
			srcStlmnt.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());

			genVarVal.getCcyRpayRndUnit();
			BigDecimal rndStlmntTotAmt = stlmntCalcnD.getStlmntAmt();
			srcStlmnt.setStlmntTotAmt(rndStlmntTotAmt);

			srcStlmnt.setRdctnExmptnAmt(new BigDecimal("0"));
			srcStlmnt.setRdctnExmptnRt(new BigDecimal("0"));
			srcStlmnt.setPrchsRtrnYn(stlmntCalcnD.getPrchsRtrnYn());
			srcStlmnt.setDpstWhdrwlDscd(stlmntCalcnD.getDpstWhdrwlDscd());

			if (logger.isDebugEnabled()) {
				logger.debug("[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt.AmtTpCd : {}", srcStlmnt.getAmtTpCd());
				logger.debug("[IntCalculatorLnAbstract.makeStlmntList] srcStlmnt.StlmntTotAmt : {}",
				        srcStlmnt.getStlmntTotAmt());
			}

			srcStlmntList.add(srcStlmnt);
		}

		List<StlmntDtlIO> rstStlmntList = new ArrayList<StlmntDtlIO>();
		List<String> amtTpCdList = new ArrayList<String>();
		boolean isExistAmtTpCd = false;

		// The second pass groups by amount type in first-seen order. Example: types A 10, B 5, A 7
		// give A with 17 and two calculation details ending at the second A's end date, then B
		// with 5. A later row's purchase-or-return flag overwrites the group's flag and
		// deposit-withdrawal code.
		for (int i = 0; i < srcStlmntList.size(); i++) {

			if (!amtTpCdList.isEmpty()) {

				isExistAmtTpCd = false;
				for (int j = 0; j < amtTpCdList.size(); j++) {
					if (amtTpCdList.get(j).equals(srcStlmntList.get(i).getAmtTpCd())) {
						isExistAmtTpCd = true;
						break;
					}
				}
			} else {
				isExistAmtTpCd = false;
			}

			StlmntDtlIO stlmnt = null;
			List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

			if (!isExistAmtTpCd) {

				amtTpCdList.add(srcStlmntList.get(i).getAmtTpCd());

				stlmnt = new StlmntDtlIO();

				stlmnt.setAmtTpCd(srcStlmntList.get(i).getAmtTpCd());
				stlmnt.setCalcnBaseAmtTpCd(srcStlmntList.get(i).getCalcnBaseAmtTpCd());
				stlmnt.setCalcnBaseAmt(srcStlmntList.get(i).getCalcnBaseAmt());
				stlmnt.setCalcnStartDt(srcStlmntList.get(i).getCalcnStartDt());
				stlmnt.setCalcnEndDt(srcStlmntList.get(i).getCalcnEndDt());
				stlmnt.setStlmntTotAmt(srcStlmntList.get(i).getStlmntTotAmt());
				stlmnt.setRdctnExmptnAmt(srcStlmntList.get(i).getRdctnExmptnAmt());
				stlmnt.setRdctnExmptnRt(srcStlmntList.get(i).getRdctnExmptnRt());

				// Y maps to withdrawal and anything else to deposit, whatever deposit-withdrawal
				// code the row itself carried.
				if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
					stlmnt.setPrchsRtrnYn(CCM01.YES);
					stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
				} else {
					stlmnt.setPrchsRtrnYn(CCM01.NO);
					stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
				}

				stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
				stlmntCalcnDList.add(srcStlmntCalcnDList.get(i));
				stlmnt.setStlmntCalcnDList(stlmntCalcnDList);

				rstStlmntList.add(stlmnt);
			} else {
				BigDecimal stlmntAmt = new BigDecimal(0);

				for (int j = 0; j < rstStlmntList.size(); j++) {
					if (srcStlmntList.get(i).getAmtTpCd().equals(rstStlmntList.get(j).getAmtTpCd())) {
						stlmntAmt = rstStlmntList.get(j).getStlmntTotAmt().add(srcStlmntList.get(i).getStlmntTotAmt());
						rstStlmntList.get(j).setStlmntTotAmt(stlmntAmt);
						rstStlmntList.get(j).setCalcnEndDt(srcStlmntList.get(i).getCalcnEndDt());

						if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
							rstStlmntList.get(j).setPrchsRtrnYn(CCM01.YES);
							rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
						} else {
							rstStlmntList.get(j).setPrchsRtrnYn(CCM01.NO);
							rstStlmntList.get(j).setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
						}

						stlmntCalcnDList = rstStlmntList.get(j).getStlmntCalcnDList();
						stlmntCalcnDList.add(srcStlmntCalcnDList.get(i));
						rstStlmntList.get(j).setStlmntCalcnDList(stlmntCalcnDList);
					}
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug(
			        "\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList.size() - for master afeter sum: {}",
			        rstStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] rstStlmntList:{}", rstStlmntList);

			logger.debug(
			        "\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList.size() - for master before sum:{}",
			        srcStlmntList.size());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] srcStlmntList:{}", srcStlmntList);
		}

		// The final list holds the grouped objects in the same order; the loop adds them one by
		// one while logging their amounts.
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();

		for (int i = 0; i < rstStlmntList.size(); i++) {

			stlmntList.add(rstStlmntList.get(i));

			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList[{}] amtTpCd:{}", i,
						stlmntList.get(i).getAmtTpCd());
			}

			for (int k = 0; k < stlmntList.get(i).getStlmntCalcnDList().size(); k++) {
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntCalcnDList[{}] stlmntAmt:", k,
							stlmntList.get(i).getStlmntCalcnDList().get(k).getStlmntAmt());
				}
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] stlmntList {}!", stlmntList.toString());
			logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] end!");
		}

		return stlmntList;
	}

    /**
     * Dumps every key and value of the caller's map at debug level; with debug off or a null map
     * nothing happens.
     */
    private void _writeLog ( Map < String , Object > xtdInfo , final String description ){
        if ( logger.isDebugEnabled() ) {
            if ( xtdInfo != null && xtdInfo.keySet() != null ) {
                final Iterator < String > iterator = xtdInfo.keySet().iterator();
                if ( iterator != null ) {
                    logger.debug ( "## <XtdInfo> write log {} " , description );
                    while ( iterator.hasNext() ) {
                        final String key = iterator.next();
                        logger.debug ( "## <XtdInfo> {} : {} " , key , xtdInfo.get ( key ) );
                    }
                }
            }
        }
    }

    /**
     * Copies each map entry into the given XtnInfoCore, or into a new one when none is given,
     * overwriting keys already present. A null map returns the target with nothing added.
     */
    private XtnInfoCore _copyToXtn ( final Map < String , Object > xtdInfo , XtnInfoCore xtnInfo ){
        XtnInfoCore rtnXtnInfo = xtnInfo;
        if ( rtnXtnInfo == null ) {
            rtnXtnInfo = new XtnInfoCore();
        }
        if ( xtdInfo != null && xtdInfo.keySet() != null ) {
            final Iterator < String > iterator = xtdInfo.keySet().iterator();
            if ( iterator != null ) {

                while ( iterator.hasNext() ) {
                    final String key = iterator.next();
                    rtnXtnInfo.set ( key , xtdInfo.get ( key ) );
                }
            }
        }
        return rtnXtnInfo;
    }

    /**
     * Looked up by type on first use and kept in the field; the field's current value, null at
     * that point, is passed as the second argument of getBean.
     */
    private CmnContextCore _getCmnContext (){
        if ( cmnContext == null ) {
            cmnContext = ( CmnContextCore ) CbbApplicationContext.getBean (
                CmnContextCore.class , cmnContext );
        }
        return cmnContext;
    }

    /**
     * Same first-use lookup; only _getPrincipalAmount reaches it.
     */
    private ArrBalCoreMngrImpl _getArrBalMngr (){
        if ( this.arrBalMngr == null ) {
            this.arrBalMngr = ( ArrBalCoreMngrImpl ) CbbApplicationContext.getBean (
                ArrBalCoreMngrImpl.class , this.arrBalMngr );
        }
        return this.arrBalMngr;
    }

    private ArrTxCoreMngrImpl _getArrTxMngrImpl (){
        if ( this.arrTxMngr == null ) {
            this.arrTxMngr = ( ArrTxCoreMngrImpl ) CbbApplicationContext.getBean (
                ArrTxCoreMngrImpl.class , this.arrTxMngr );
        }
        return this.arrTxMngr;
    }

    /**
     * Same first-use lookup; every settlement, capitalization and accrual posting in this class
     * goes through the returned writer.
     */
    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil (){
        if ( this.intCalculatorArrTxWritor == null ) {
            this.intCalculatorArrTxWritor = ( CalculatorArrTxCoreUtil ) CbbApplicationContext.getBean (
                CalculatorArrTxCoreUtil.class , this.intCalculatorArrTxWritor );
        }
        return this.intCalculatorArrTxWritor;
    }

    /**
     * Same first-use lookup; shared by the deposit automatic and principal-from-payable
     * calculations.
     */
    private ArrCashFlowCoreMngr _getArrCashFlowMngr (){
        if ( this.arrCashFlowMngr == null ) {
            this.arrCashFlowMngr = ( ArrCashFlowCoreMngr ) CbbApplicationContext.getBean (
                ArrCashFlowCoreMngr.class ,
                this.arrCashFlowMngr );
        }
        return this.arrCashFlowMngr;
    }

    private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil (){
        if ( this.intCalculatorLnCmmnUtil == null ) {
            this.intCalculatorLnCmmnUtil = ( LnIntCoreCalculatorCmmnUtil ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorCmmnUtil.class , this.intCalculatorLnCmmnUtil );
        }
        return this.intCalculatorLnCmmnUtil;
    }

    private LnIntCoreCalculatorAcmltdBaseRpymntImpl _getIntCalculatorLnAcmltdBaseRpymntImpl (){
        if ( this.IntCalculatorLnAcmltdBaseRpymnt == null ) {
            this.IntCalculatorLnAcmltdBaseRpymnt = ( LnIntCoreCalculatorAcmltdBaseRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorAcmltdBaseRpymntImpl.class ,
                    this.IntCalculatorLnAcmltdBaseRpymnt );
        }
        return this.IntCalculatorLnAcmltdBaseRpymnt;
    }

    private LnIntCoreCalculatorArrConditionChangeRpymntImpl _getIntCalculatorLnArrConditionChangeRpymntImpl (){
        if ( this.IntCalculatorLnArrConditionChangeRpymnt == null ) {
            this.IntCalculatorLnArrConditionChangeRpymnt = ( LnIntCoreCalculatorArrConditionChangeRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorArrConditionChangeRpymntImpl.class ,
                    this.IntCalculatorLnArrConditionChangeRpymnt );
        }
        return this.IntCalculatorLnArrConditionChangeRpymnt;
    }

    private LnIntCoreCalculatorArrIntRtReFixRpymntImpl _getIntCalculatorLnArrIntRtReFixRpymntImpl (){
        if ( this.IntCalculatorLnArrIntRtReFixRpymnt == null ) {
            this.IntCalculatorLnArrIntRtReFixRpymnt = ( LnIntCoreCalculatorArrIntRtReFixRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorArrIntRtReFixRpymntImpl.class ,
                    this.IntCalculatorLnArrIntRtReFixRpymnt );
        }
        return this.IntCalculatorLnArrIntRtReFixRpymnt;
    }

    private CrncyCore _getCrncy (){
        if ( this.crncy == null ) {
            this.crncy = ( CrncyCore ) CbbApplicationContext.getBean ( CrncyCore.class , this.crncy );
        }
        return this.crncy;
    }

    private ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl (){
        if ( this.UnrpdArrCashFlowDataMgmt == null ) {
            this.UnrpdArrCashFlowDataMgmt = ( ArrCashFlowCoreUnrpdDataImpl ) CbbApplicationContext
                .getBean (
                    ArrCashFlowCoreUnrpdDataImpl.class , this.UnrpdArrCashFlowDataMgmt );
        }
        return this.UnrpdArrCashFlowDataMgmt;
    }

    // Looks up the calculator bean registered for the given repayment type on every call
    private LnIntCoreCalculatorBase _getIntCalculatorLnBase ( String rpymntTpDscd )
        throws BizApplicationException{
        if ( logger.isDebugEnabled() ) logger.debug ( "HHHH rpymntTpDscd {}" , rpymntTpDscd );
        // The bean is looked up on every call instead of being cached, because the bean depends
        // on the repayment type. It is returned, not kept in a field, so each caller gets the
        // calculator for the type it requested.
        return ( LnIntCoreCalculatorBase ) CbbApplicationContext.getBean (
            LnRpymntTpCoreEnum.getType ( rpymntTpDscd ).getBeanNm() );
    }

    private ArrCustCoreMngr _getArrCustMngr (){
        if ( this.arrCustMngr == null ) {
            this.arrCustMngr = ( ArrCustCoreMngr ) CbbApplicationContext.getBean (
                ArrCustCoreMngr.class , this.arrCustMngr );
        }
        return this.arrCustMngr;
    }

    /**
     * Loads by account number. A missing arrangement throws AAPARE0007; an inactive one throws
     * AAPARE0093 only when terminateErrorYn is true and is returned otherwise.
     */
    private ArrRealCore _getArrangement ( String acctNbr , boolean terminateErrorYn )
        throws BizApplicationException{
        final ArrRealCore arr = _getArrMngr().getArrRealCoreByAcctNbr ( acctNbr , null );
        if ( arr == null ) {
            throw new BizApplicationException ( "AAPARE0007" , null );
        } else if ( !arr.isActive() && terminateErrorYn ) {
            throw new BizApplicationException ( "AAPARE0093" , null );
        }
        return arr;
    }

    private ArrCoreMngr _getArrMngr (){
        if ( this.arrMngr == null ) {
            this.arrMngr = ( ArrCoreMngr ) CbbApplicationContext.getBean (
                ArrCoreMngr.class , this.arrMngr );
        }
        return this.arrMngr;
    }

    private LnIntCoreCalculatorDailyAccumulatedAmountImpl _getIntCalculatorLnDailyAccumulatedAmountImpl (){
        if ( this.intCalculatorLnDailyAccumulatedAmountImpl == null ) {
            this.intCalculatorLnDailyAccumulatedAmountImpl = ( LnIntCoreCalculatorDailyAccumulatedAmountImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorDailyAccumulatedAmountImpl.class ,
                    this.intCalculatorLnDailyAccumulatedAmountImpl );
        }
        return this.intCalculatorLnDailyAccumulatedAmountImpl;
    }

    private LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl (){
        if ( this.lnOverdueInformationImpl == null ) {
            this.lnOverdueInformationImpl = ( LnOvrduInfoCoreProviderImpl ) CbbApplicationContext
                .getBean (
                    LnOvrduInfoCoreProviderImpl.class , this.lnOverdueInformationImpl );
        }
        return this.lnOverdueInformationImpl;
    }

    private LnIntCoreCalculatorPurchaseReturnAmountImpl _getIntCalculatorLnPurchaseReturnAmountImpl (){
        if ( this.intCalculatorLnPurchaseReturnAmountImpl == null ) {
            this.intCalculatorLnPurchaseReturnAmountImpl = ( LnIntCoreCalculatorPurchaseReturnAmountImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorPurchaseReturnAmountImpl.class ,
                    this.intCalculatorLnPurchaseReturnAmountImpl );
        }
        return this.intCalculatorLnPurchaseReturnAmountImpl;
    }

    /**
     * Protected rather than private, so subclasses can call or override this lookup of the cash
     * flow initializer.
     */
    protected ArrCashFlowCoreInitz _getArrCashFlowInitz (){
        if ( this.arrCashFlowInitz == null ) {
            this.arrCashFlowInitz = ( ArrCashFlowCoreInitz ) CbbApplicationContext.getBean (
                ArrCashFlowCoreInitz.class , this.arrCashFlowInitz );
        }
        return this.arrCashFlowInitz;
    }

    private ArrCashFlowCoreImpl _getArrCashFlowImpl (){
        if ( this.arrCashFlowImpl == null ) {
            this.arrCashFlowImpl = ( ArrCashFlowCoreImpl ) CbbApplicationContext.getBean (
                ArrCashFlowCoreImpl.class , this.arrCashFlowImpl );
        }
        return this.arrCashFlowImpl;

    }

}
