/*
 * Supplies the shared deposit interest arithmetic that concrete calculators build on:
 * makeCommonInfoForCalculation validates the input and fills an IntCalculatorIO,
 * getArrInterestRate supplies rate periods, and the make* methods turn rate periods, balances or
 * deposits into StlmntCalcnDtlIO rows whose amounts calculateCommonInterest computes.
 * makeInterestSettlementInformation then folds the rows into StlmntDtlIO records carrying a
 * signed, rounded total. The IntCalculatorIO is shared mutable state: row builders advance its
 * lastCalcnDt, calculateForwardMaturityDate resets calcnBaseMtrtyDt and isMaturityForwardTarget
 * sets hldyFrwrd, so later steps rely on earlier ones having run. Collaborating services are
 * resolved lazily from CbbApplicationContext and cached in fields.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtCoreIn;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmnCndIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplIntCndVal;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalWhdrwlOrder;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalAcmltAmtOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.SctnBalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.TrmntnDscdCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.IntDateCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.BelowUnderDistinctionCodeEnum;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.PdTemplateCodeEnum;
import galralia.corebanking.product.enums.ProductMeasurementUnitEnum;
import galralia.corebanking.product.enums.pdcondition.MaturityInterestApplyMethodDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndApplyTargetAmountDistinctionCodeEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndDepositCalculationBaseAmountAfterMaturity;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationWay;
import galralia.corebanking.product.enums.pdcondition.PdCndMaturityDateHolidayApplyEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Interest Calculator Deposit")
@CbbClassInfo(classType = "BO")
public abstract class DpstIntCalculatorAbstract {

	/**
	 * Created with getClass(), so log lines appear under the concrete subclass's name rather than
	 * this abstract class.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Collaborators start null and are filled on first use by the matching private _get* accessor,
	 * so code in this class reads them through those accessors and never through the fields
	 * directly.
	 */
	private DateCalculatorCore dateCalculator;
	private ArrIntRtCoreProvider arrIntRtProvider;
	private ArrBalCoreMngrImpl arrBalMngr;
	private ArrTxCoreMngrImpl arrTxMngr;
	private CmnContextCore cmnContext;
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private IntDateCoreUtil intDateUtil;
	private BalWhdrwlOrder balWhdrwlOrder;
	private PdMngr pdMngr;

	/**
	 * Subclass hook that turns a prepared IntCalculatorIO into the list of settlement details for
	 * one calculation.
	 */
	protected abstract List<StlmntDtlIO> calculate(final IntCalculatorIO intCalculatorIn) throws BizApplicationException;

	/**
	 * Subclass hook reporting whether the calculator handles the given interest transaction type
	 * code.
	 */
	protected abstract boolean isPossibleByTransactionType(final String intTxTp) throws BizApplicationException;

	/**
	 * Builds the shared calculation context. The period runs from frDt, or the opening date when
	 * frDt is blank, to baseDt, and lastCalcnDt starts at that same start so the row builders can
	 * advance it. For TERMINATION the termination code is read from xtdInfo, so xtdInfo must be
	 * non-null in that case. For DEPOSITOR_INFO_EXTRACTION the deposit insurance rate and base
	 * date are filled in as well.
	 */
	protected IntCalculatorIO makeCommonInfoForCalculation(final ArrRealCore arr, final String crncyCd,
			final String intTxTp, final BigDecimal prncplAmt, String frDt, final String baseDt, final int arrTxSeqNbr,
			final boolean smltn, final Map<String, String> xtdInfo) throws BizApplicationException {
		IntCalculatorIO intCalculatorIO = new IntCalculatorIO();

		// Validation uses the opening date as the start, not frDt, so it rejects a baseDt earlier
		// than the opening date and accepts a blank frDt, which is defaulted just below.
		this._checkInp(arr, crncyCd, arr.getArrOpnDt(), baseDt);

		if (StringUtils.isEmpty(frDt)) {
			frDt = arr.getArrOpnDt();
		}

		intCalculatorIO.setArr(arr);
		intCalculatorIO.setCrncyCd(crncyCd);
		intCalculatorIO.setPrncpl(prncplAmt);
		intCalculatorIO.setXtnInfoHash(xtdInfo);
		intCalculatorIO.setSmltn(smltn);
		intCalculatorIO.setIntCalcnStartDt(frDt);
		intCalculatorIO.setIntCalcnEndDt(baseDt);
		intCalculatorIO.setIntTxTp(intTxTp);
		// Row builders such as makeInterestPaymentSettlement and
		// makeSettlementDetailMaturityHoliday move this forward as they emit rows;
		// makeSettlementDetailAfterMaturity starts its row from it.
		intCalculatorIO.setLastCalcnDt(frDt);
		// Other transaction types leave the termination code null, which _getTrmntnDscdEnum maps
		// to ERLY_TRMNTN.
		intCalculatorIO.setTrmntnDscd(InterestTransactionTypeCoreEnum.TERMINATION.getValue().equals(intTxTp)
				? xtdInfo.get(ArrTxXtnInfoCoreEnum.TERMINATION_DSCD.getValue()) : null);
		intCalculatorIO.setLastIntCalcnDt(getLastIntCalcnDt(arr, xtdInfo));
		intCalculatorIO.setArrTxSeqNbr(arrTxSeqNbr);
		// Starts as the contract maturity date; _setCalcnBaseMaturityDate, reached through
		// calculateForwardMaturityDate, may replace it with a deferred maturity date.
		intCalculatorIO.setCalcnBaseMtrtyDt(arr.getArrMtrtyDt());

		// Must run after the period dates above are set, because _getDpstInsrncIntBaseDt reads
		// intCalcnEndDt and intCalcnStartDt from the context.
		if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intTxTp)) {
			intCalculatorIO.setDpstInsrncIntRt(this._getDpstInsrncIntRt());
			intCalculatorIO.setDpstInsrncIntBaseDt(this._getDpstInsrncIntBaseDt(intCalculatorIO));
		}

		if (logger.isDebugEnabled()) {
			logger.debug("##HHHgetArrInterestRate DpstInsrncIntBaseDt: {} ", intCalculatorIO.getDpstInsrncIntBaseDt());
			logger.debug("##HHHgetArrInterestRate DpstInsrncIntRt: {} ", intCalculatorIO.getDpstInsrncIntRt());
		}

		return intCalculatorIO;
	}

	/**
	 * Reads the last interest calculation date kept on the arrangement's extended attributes; when
	 * it is null or empty, the opening date is used, so the result is never empty for an opened
	 * arrangement.
	 */
	protected String getLastIntCalcnDt(final ArrangementCore arr, final Map<String, String> xtdInfo)
			throws BizApplicationException {
		String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		if (StringUtils.isEmpty(lastIntCalcnDt)) {
			lastIntCalcnDt = arr.getArrOpnDt();
		}
		return lastIntCalcnDt;
	}

	/**
	 * Appends one MATURITY_FORWARD row running from the calculation end date to endDt and returns
	 * the same list it was given. The rate is looked up for the single day of the calculation end
	 * date, which getArrInterestRate widens to one day; the list must hold exactly CCM01.ONE rates
	 * or AAPSTE0062 is thrown. The amount comes from _calculateSubtractInterest and is capped at
	 * sumAmt.
	 */
	protected List<StlmntCalcnDtlIO> makeSettlementDetailMaturityForward(final String endDt, final BigDecimal sumAmt,
			final IntCalculatorIO intCalculatorIO, final List<StlmntCalcnDtlIO> stlmntCalcnDList,
			final BigDecimal baseAmt) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.MATURITY_FORWARD.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.MATURITY_FORWARD.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);
		stCalcnD.setCalcnStartDt(intCalculatorIO.getIntCalcnEndDt());
		stCalcnD.setCalcnEndDt(endDt);
		// The base amount is rounded by the arrangement's rounding condition before any interest
		// is computed on it.
		stCalcnD.setCalcnBaseAmt(this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
				baseAmt, intCalculatorIO.getCrncyCd()));

		// The month count is zero, so only daily simple interest over this span is computed.
		stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
		stCalcnD.setCalcnMnthCnt(0);

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, stCalcnD.getIntRtDscd(),
				intCalculatorIO.getIntCalcnEndDt(), intCalculatorIO.getIntCalcnEndDt());

		if (intLst == null || intLst.size() != CCM01.ONE) {
			throw new BizApplicationException("AAPSTE0062", null);
		}

		this._calculateSubtractInterest(intCalculatorIO, stCalcnD, intLst.get(CCM01.ZERO), sumAmt);

		stlmntCalcnDList.add(stCalcnD);

		return stlmntCalcnDList;
	}

	/**
	 * Computes daily simple interest for the row as base × days × rate ÷ term unit ÷ 100 with
	 * DECIMAL64 precision at each division, then rounds it by the instance parameter. Example:
	 * base 1,000,000, 30 days, rate 2.0 and a term unit of 365 give 1,000,000 × 30 × 2 ÷ 365 ÷ 100
	 * = 1,643.8356 before rounding. The row also records the agreement rate from the rate entry.
	 */
	private void _calculateSubtractInterest(final IntCalculatorIO intCalculatorIO, final StlmntCalcnDtlIO stCalcnD,
			final ArrIntRt arrIntRt, final BigDecimal sumAmt) throws BizApplicationException {
		stCalcnD.setAplyIntRt(arrIntRt.getAplyRt());
		stCalcnD.setAgrmntIntRt(arrIntRt.getDpstInsrncAgrmntIntRt());

		BigDecimal intCalcnBaseTrmUnt = this._getCalculatorCommonUtil()
				.getCalcnBaseTrmUnit(intCalculatorIO.getArr());
		BigDecimal intAmt = stCalcnD.getCalcnBaseAmt().multiply(new BigDecimal(stCalcnD.getCalcnDayCnt()))
				.multiply(stCalcnD.getAplyIntRt()).divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64)
				.divide(new BigDecimal(100), MathContext.DECIMAL64);

		stCalcnD.setStlmntAmt(this._getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(), intAmt,
				intCalculatorIO.getCrncyCd()));

		// the subtracted interest never exceeds the interest accumulated so far
		if (intAmt.compareTo(sumAmt) > 0) {
			stCalcnD.setStlmntAmt(sumAmt);
		}
	}

	/**
	 * With isSetMonth true, whole months come from getPeriodBetweenMonth and the day count covers
	 * only the rest: if that call returns 3, the days run from the date three months after the
	 * start up to the end. With false, every day of the span is counted and the month count is
	 * zero.
	 */
	protected void setMonthDayNbr(final StlmntCalcnDtlIO stCalcnD, final boolean isSetMonth)
			throws BizApplicationException {
		if (isSetMonth) {
			int monthNbr = DateCoreUtils.getPeriodBetweenMonth(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt());
			stCalcnD.setCalcnMnthCnt(monthNbr);

			String monthAfter = DateCoreUtils.getDateMonthAfter(monthNbr, stCalcnD.getCalcnStartDt());
			stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(monthAfter, stCalcnD.getCalcnEndDt()));
		} else {
			stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
			stCalcnD.setCalcnMnthCnt(CCM01.ZERO);
		}
	}

	/**
	 * Sets the row's month and day counts according to the maturity interest method. Null or
	 * DAY_SIMPLE counts days only. For MONTH_COMPOUND or MONTH_SIMPLE with a payment cycle of 12
	 * or less, each period is taken as exactly intPymntCycle months and zero days whatever its
	 * calendar length, so a cycle of 3 gives 3 months and 0 days; a cycle above 12 counts real
	 * months and leftover days. Any other method leaves the row's counts as they were.
	 */
	protected void setMonthDayNbrForIntPayment(final StlmntCalcnDtlIO stCalcnD, final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		int intPymntCycle = this._getCalculatorCommonUtil().getIntPymntCycle((ArrRealCore) intCalculatorIO.getArr());
		String maturityMethod = this.getMaturityMethod(intCalculatorIO.getArr());

		if (maturityMethod == null
				|| MaturityInterestApplyMethodDscdEnum.DAY_SIMPLE.getValue().equals(maturityMethod)) {
			this.setMonthDayNbr(stCalcnD, false);
			return;
		} else if (MaturityInterestApplyMethodDscdEnum.MONTH_COMPOUND.getValue().equals(maturityMethod)
				|| MaturityInterestApplyMethodDscdEnum.MONTH_SIMPLE.getValue().equals(maturityMethod)) {
			if (intPymntCycle > 12) {
				this.setMonthDayNbr(stCalcnD, true);
			} else {
				stCalcnD.setCalcnMnthCnt(intPymntCycle);
				stCalcnD.setCalcnDayCnt(0);
			}
		}
	}

	/**
	 * Computes the interest the whole contract would earn on the principal from opening to
	 * maturity, walking the payment schedule from the opening date. Each period's rows are
	 * computed without rounding and the sum is rounded once at the end, so per-period rounding
	 * differences do not accumulate. The loop stops at the first payment date after maturity, so
	 * only periods ending on or before maturity are counted. The rows built here are used only for
	 * their amounts and are not returned.
	 */
	protected BigDecimal getTotalCalculatedInterset(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		BigDecimal totalInterest = BigDecimal.ZERO;

		String startDate = intCalculatorIO.getArr().getArrOpnDt();

		String endDate = this._getIntDateUtil().getNextInterestPaymentDate((ArrRealCore) intCalculatorIO.getArr(),
				startDate);

		while (endDate.compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) <= 0) {

			List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), startDate,
					endDate);

			// More than CCM01.ONE rate within one payment period is rejected with AAPSTE0062.
			if (intLst != null && intLst.size() > CCM01.ONE) {
				throw new BizApplicationException("AAPSTE0062", null);
			}

			for (ArrIntRt intRt : intLst) {
				StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();

				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);

				stCalcnD.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
				stCalcnD.setCalcnStartDt(startDate);
				stCalcnD.setCalcnEndDt(endDate);

				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

				this.setMonthDayNbrForIntPayment(stCalcnD, intCalculatorIO);
				this.calculateCommonInterest(stCalcnD, intCalculatorIO, false);

				totalInterest = totalInterest.add(stCalcnD.getStlmntAmt());
			}

			startDate = endDate;

			endDate = this._getIntDateUtil().getNextInterestPaymentDate((ArrRealCore) intCalculatorIO.getArr(),
					endDate);
		}

		totalInterest = this._getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(),
				totalInterest, intCalculatorIO.getCrncyCd());

		return totalInterest;
	}

	/**
	 * Emits one rounded NORMAL row per complete payment period that ends on or before both the
	 * maturity date and the calculation end date; a trailing partial period produces no row. The
	 * principal is the base of every row, and lastCalcnDt follows each row's end so later steps
	 * start from the last completed payment date.
	 */
	protected List<StlmntCalcnDtlIO> makeInterestPaymentSettlement(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		// advance from the opening date to the first payment date not before the calculation start
		String startDate = intCalculatorIO.getIntCalcnStartDt();
		startDate = intCalculatorIO.getArr().getArrOpnDt();
		// Example: if the schedule dates after an opening on the 10th fall on the 10th of every
		// third month and the calculation starts on the 1st of the second month, startDate moves
		// to the first of those schedule dates, and the first row begins there.
		while (startDate.compareTo(intCalculatorIO.getIntCalcnStartDt()) < 0) {
			startDate = this._getIntDateUtil().getNextInterestPaymentDate((ArrRealCore) intCalculatorIO.getArr(),
					startDate);
		}

		String endDate = this._getIntDateUtil().getNextInterestPaymentDate((ArrRealCore) intCalculatorIO.getArr(),
				startDate);

		// Both bounds are needed: the maturity bound stops at the contract term, and the end-date
		// bound keeps rows inside the requested period.
		while (endDate.compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) <= 0
				&& endDate.compareTo(intCalculatorIO.getIntCalcnEndDt()) <= 0) {
			List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), startDate,
					endDate);

			if (intLst != null && intLst.size() > CCM01.ONE) {
				throw new BizApplicationException("AAPSTE0062", null);
			}

			for (ArrIntRt intRt : intLst) {
				StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();

				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);

				stCalcnD.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
				stCalcnD.setCalcnStartDt(startDate);
				stCalcnD.setCalcnEndDt(endDate);

				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

				this.setMonthDayNbrForIntPayment(stCalcnD, intCalculatorIO);
				this.calculateCommonInterest(stCalcnD, intCalculatorIO, true);

				stlmntCalcnDList.add(stCalcnD);

				intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
			}

			startDate = endDate;
			endDate = this._getIntDateUtil().getNextInterestPaymentDate((ArrRealCore) intCalculatorIO.getArr(),
					endDate);
		}


		return stlmntCalcnDList;
	}

	/**
	 * For interest-payment products, once the row reaches or passes maturity its amount is
	 * replaced so that all interest over the contract adds up to getTotalCalculatedInterset. What
	 * was already paid is curInterest plus every DPST_INT row of posted transactions from opening
	 * to the calculation start. Example: a total of 12,000, earlier payments of 9,000 and a
	 * curInterest of 2,950 leave 50 for this row. Rows ending before maturity, or other products,
	 * keep their computed amount.
	 */
	protected void setRemainingChange(final IntCalculatorIO intCalculatorIO,
			final StlmntCalcnDtlIO stCalcnD, final BigDecimal curInterest) throws BizApplicationException {
		if (this._getCalculatorCommonUtil().isIntPymntPd(intCalculatorIO.getArr()) &&
				stCalcnD.getCalcnEndDt().compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) >= 0
				) {
			BigDecimal totalInterest = this.getTotalCalculatedInterset(intCalculatorIO);

			BigDecimal payedInt = curInterest;

			ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
			arrTxInqryDtIn.setInqryStartDt(intCalculatorIO.getArr().getArrOpnDt());
			arrTxInqryDtIn.setInqryEndDt(intCalculatorIO.getIntCalcnStartDt());
			arrTxInqryDtIn.setAmtTpCdList(Arrays.asList(new String[] {AmtTpCoreEnum.DPST_INT.getValue()}));
			List<ArrTxCore> arrTxList = this._getArrTxMngr().getListArrTxCoreWithAmtTp(arrTxInqryDtIn,
					(ArrRealCore) intCalculatorIO.getArr());
			for (ArrTxCore arrTx : arrTxList) {
				// Transactions whose ACCRUAL_YN extended info is YES are skipped, so only paid
				// interest counts toward the amount already settled.
				if (CCM01.YES.equals(arrTx.getExtendInfo(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue()))) {
					continue;
				}

				for (StlmntDtlIO stlmntDtlIO : arrTx.getListSettlement()) {
					for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntDtlIO.getStlmntCalcnDList()) {
						if (AmtTpCoreEnum.DPST_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {
							// Rows marked PrchsRtrnYn YES are left out, which excludes rows such
							// as those calculateSettlementCalculationForInterestReturn marks.
							if (!CCM01.YES.equals(stlmntCalcnDtlIO.getPrchsRtrnYn())) {
								payedInt = payedInt.add(stlmntCalcnDtlIO.getStlmntAmt());
							}
						}
					}
				}
			}

			stCalcnD.setStlmntAmt(totalInterest.subtract(payedInt));
		}
	}

	/**
	 * Convenience overload that takes the month and day counts already stored on the row, so
	 * setMonthDayNbr or a similar step must run first.
	 */
	protected BigDecimal calculateCommonInterest(final StlmntCalcnDtlIO stCalcnD, final IntCalculatorIO intCalculatorIO,
			final Boolean isRound) throws BizApplicationException {
		int mnthNbr = stCalcnD.getCalcnMnthCnt();
		int dayNbr = stCalcnD.getCalcnDayCnt();
		return this.calculateCommonInterest(stCalcnD, intCalculatorIO, mnthNbr, dayNbr, isRound);
	}

	/**
	 * Computes interest in two parts and stores the sum as the row's settlement amount.
	 * MONTH_COMPOUND gives ((1 + rate ÷ 12 ÷ 100)^months − 1) × base; for base 1,000,000, rate 3.0
	 * and 3 months that is (1.0025³ − 1) × 1,000,000 = 7,518.77. MONTH_SIMPLE gives base × rate ×
	 * months ÷ 100 ÷ 12, here 7,500. Any other method, null included, ignores the month count.
	 * With isRound false the full-precision amount is kept for callers that round a total later.
	 */
	protected BigDecimal calculateCommonInterest(final StlmntCalcnDtlIO stCalcnD, final IntCalculatorIO intCalculatorIO,
			final int mnthNbr, final int dayNbr, final Boolean isRound) throws BizApplicationException {
		int monthNs = mnthNbr;
		int dayNs = dayNbr;

		BigDecimal intCalcnBaseTrmUnt = this._getCalculatorCommonUtil()
				.getCalcnBaseTrmUnit(intCalculatorIO.getArr());
		BigDecimal intAmt = BigDecimal.ZERO;

		String maturityMethod = this.getMaturityMethod(intCalculatorIO.getArr());
		if (MaturityInterestApplyMethodDscdEnum.MONTH_COMPOUND.getValue().equals(maturityMethod)) {
			BigDecimal mnthIntRt = stCalcnD.getAplyIntRt().divide(new BigDecimal(12),
					MathContext.DECIMAL64).divide(new BigDecimal(100), MathContext.DECIMAL64)
					.add(BigDecimal.ONE);
			// BigDecimal.pow with an int exponent is exact, so the compounded factor keeps every
			// digit rather than being cut to DECIMAL64.
			mnthIntRt = mnthIntRt.pow(monthNs).subtract(BigDecimal.ONE);
			intAmt = intAmt.add(mnthIntRt.multiply(stCalcnD.getCalcnBaseAmt()));
		} else if (MaturityInterestApplyMethodDscdEnum.MONTH_SIMPLE.getValue().equals(maturityMethod)) {
			intAmt = stCalcnD.getCalcnBaseAmt().multiply(stCalcnD.getAplyIntRt()).multiply(new BigDecimal(monthNs))
					.divide(new BigDecimal(100), MathContext.DECIMAL64)
					.divide(new BigDecimal(12), MathContext.DECIMAL64);
		}
		// the remaining days are always added as daily simple interest
		intAmt = stCalcnD.getCalcnBaseAmt().multiply(stCalcnD.getAplyIntRt()).multiply(new BigDecimal(dayNs))
				.divide(new BigDecimal(100), MathContext.DECIMAL64)
				.divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64)
				.add(intAmt);

		// isRound is a Boolean and is unboxed here, so callers must pass a non-null value.
		if (isRound) {
			intAmt = this._getCalculatorCommonUtil().getRoundAmountByInstParam(intCalculatorIO.getArr(), intAmt,
					intCalculatorIO.getCrncyCd());
		}

		stCalcnD.setStlmntAmt(intAmt);

		return intAmt;
	}

	/**
	 * Appends HOLIDAY rows for the span from the base maturity date to the next business day, or
	 * to the calculation end when that comes first. The span is split by rate period through
	 * makeStlmntByIntRt; sumInt is passed as null because only AF_MATURITY rows use it. The
	 * template's month count is zero, so each piece earns daily interest only. lastCalcnDt is set
	 * to the holiday end, so this must run before makeSettlementDetailAfterMaturity for the
	 * after-maturity row to start after the holiday.
	 */
	protected List<StlmntCalcnDtlIO> makeSettlementDetailMaturityHoliday(final IntCalculatorIO intCalculatorIO,
			final List<StlmntCalcnDtlIO> stlmntCalcnDList, final BigDecimal baseAmt) throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.HOLIDAY.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.HOLIDAY.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);
		stCalcnD.setCalcnStartDt(intCalculatorIO.getCalcnBaseMtrtyDt());
		stCalcnD.setCalcnEndDt(this._setEndDateOfMaturityHolidayPeriod(intCalculatorIO));
		stCalcnD.setCalcnMnthCnt(CCM01.ZERO);
		stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
		stCalcnD.setCalcnBaseAmt(this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
				baseAmt, intCalculatorIO.getCrncyCd()));

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, stCalcnD.getIntRtDscd(),
				stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt());

		List<StlmntCalcnDtlIO> stlmntCalcnDHolidayList = this.makeStlmntByIntRt(intCalculatorIO, stCalcnD, intLst,
				null);

		for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDHolidayList) {
			this.calculateCommonInterest(stlmntCalcnDtlIO, intCalculatorIO, true);
		}

		// Set from the template's end, so it moves forward even when no rate period overlaps and
		// no holiday row is added.
		intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());

		stlmntCalcnDList.addAll(stlmntCalcnDHolidayList);

		return stlmntCalcnDList;
	}

	/**
	 * Returns the earlier of the calculation end date and the next business day after the base
	 * maturity date. Example: maturity on a Saturday with Monday the next business day gives
	 * Sunday when the calculation ends on Sunday, and Monday when it ends on Wednesday.
	 */
	private String _setEndDateOfMaturityHolidayPeriod(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		DateMngrCheckDtBizOut bizDtOut = this._getDateCalculator()
				.calculateDateBusiness(intCalculatorIO.getCalcnBaseMtrtyDt());

		if (intCalculatorIO.getIntCalcnEndDt().compareTo(bizDtOut.getNxtBizDt()) < 0) {
			return intCalculatorIO.getIntCalcnEndDt();
		}

		return bizDtOut.getNxtBizDt();
	}

	/**
	 * Appends AF_MATURITY rows from lastCalcnDt to the calculation end on the principal, rounded
	 * by condition, split by rate period, and rounded per row. Rates are requested from the base
	 * maturity date, not from lastCalcnDt, and makeStlmntByIntRt then clips them to the row.
	 * sumAmt is passed on because, depending on the after-maturity base condition, interest earned
	 * so far may be added to the base.
	 */
	protected List<StlmntCalcnDtlIO> makeSettlementDetailAfterMaturity(final BigDecimal sumAmt,
			final IntCalculatorIO intCalculatorIO, final List<StlmntCalcnDtlIO> stlmntCalcnDList)
			throws BizApplicationException {
		StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();
		stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stCalcnD.setIntRtDscd(IntRtDscdEnum.AF_MATURITY.getValue());
		stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.AF_MATURITY.getDpstWhdrwl());
		stCalcnD.setPrchsRtrnYn(CCM01.NO);
		stCalcnD.setCalcnStartDt(intCalculatorIO.getLastCalcnDt());
		stCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
		stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(), stCalcnD.getCalcnEndDt()));
		stCalcnD.setCalcnMnthCnt(CCM01.ZERO);
		stCalcnD.setCalcnBaseAmt(this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
				intCalculatorIO.getPrncpl(), intCalculatorIO.getCrncyCd()));

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, stCalcnD.getIntRtDscd(),
				intCalculatorIO.getCalcnBaseMtrtyDt(), stCalcnD.getCalcnEndDt());

		List<StlmntCalcnDtlIO> stlmntCalcnDAfterMtrtyList = this.makeStlmntByIntRt(intCalculatorIO, stCalcnD, intLst,
				sumAmt);

		for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDAfterMtrtyList) {
			this.calculateCommonInterest(stlmntCalcnDtlIO, intCalculatorIO, true);
		}

		stlmntCalcnDList.addAll(stlmntCalcnDAfterMtrtyList);

		return stlmntCalcnDList;
	}

	/**
	 * Shorthand that uses toDt as the processing date and adds no extra parameter.
	 */
	protected List<ArrIntRt> getArrInterestRate(final IntCalculatorIO intCalculator, final String intRtDscd,
			final String frDt, final String toDt) throws BizApplicationException {
		return this.getArrInterestRate(intCalculator, intRtDscd, frDt, toDt, toDt, null, null);
	}

	/**
	 * Asks the rate provider for rates of the structure class whose code equals intRtDscd over
	 * frDt to toDt, then clips each returned period to the requested window. The returned entries
	 * are changed in place. An empty or null answer throws AAPLNE0075. For
	 * DEPOSITOR_INFO_EXTRACTION the list is rebuilt so the deposit insurance rate caps the rates
	 * from the insurance base date on.
	 */
	protected List<ArrIntRt> getArrInterestRate(final IntCalculatorIO intCalculator, final String intRtDscd,
			final String frDt, final String toDt, final String prcsDt, final String paramName,
			final String paramContent) throws BizApplicationException {
		ArrIntRtCoreIn arrIntRtIn = new ArrIntRtCoreIn();
		arrIntRtIn.setArrCore(intCalculator.getArr());
		arrIntRtIn.setPdIntRtStrctrClCd(PdIntRtStrctrClCdEnum.getEnum(intRtDscd));
		arrIntRtIn.setStartDt(frDt);
		arrIntRtIn.setEndDt(toDt);
		arrIntRtIn.setCrncyCd(intCalculator.getCrncyCd());

		// The extra parameter is sent only when both its name and its content are non-empty.
		if (!StringUtils.isEmpty(paramName) && !StringUtils.isEmpty(paramContent)) {
			arrIntRtIn.putParmValMap(paramName, paramContent);
		}

		// Only these four transaction types send a processing date with the request; every other
		// type leaves it unset.
		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculator.getIntTxTp())) {
		case TERMINATION:
		case PARTIAL_WITHDRAWAL:
		case PROVISIONAL_SETTLEMENT:
		case DEPOSITOR_INFO_EXTRACTION:
			arrIntRtIn.setPrcsDt(prcsDt);
			break;
		default:
			break;
		}

		// a one-day period is widened so that the rate lookup returns a rate
		if (arrIntRtIn.getStartDt().equals(arrIntRtIn.getEndDt())) {
			// Example: a request whose start and end are the same day is sent as that day to the
			// next day; the clipped end below then uses this widened end as well.
			arrIntRtIn.setEndDt(this._getDateCalculator().calculateDate(arrIntRtIn.getEndDt(), 1,
					DtDscdEnum.DAY));
		}

		List<ArrIntRt> arrIntRtList = this._getArrIntRtProvider().getArrRate(arrIntRtIn);
		if (arrIntRtList != null && !arrIntRtList.isEmpty()) {
			for (ArrIntRt arrIntRt : arrIntRtList) {
				// Clipping makes every returned period start no earlier than frDt and end no later
				// than the requested end, so callers can use the periods directly as row bounds.
				arrIntRt.setStartDt(this._getCalculatorCommonUtil().getMaxDate(arrIntRt.getStartDt(), frDt));
				arrIntRt.setEndDt(this._getCalculatorCommonUtil().getMinDate(arrIntRt.getEndDt(), arrIntRtIn.getEndDt()));

				if (logger.isDebugEnabled()) {
					logger.debug("##HHHgetArrInterestRate : {} ", arrIntRt.getFieldValues());
				}

			}
		} else {
			throw new BizApplicationException("AAPLNE0075", new Object[] {PdIntRtStrctrClCdEnum.getEnum(intRtDscd)});
		}

		if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intCalculator.getIntTxTp())) {

			List<ArrIntRt> rtnIntRtList = new ArrayList<ArrIntRt>();

			for (ArrIntRt arrIntRt : arrIntRtList) {

				// The agreement rate keeps the rate as quoted, before any cap below lowers aplyRt.
				arrIntRt.setDpstInsrncAgrmntIntRt(arrIntRt.getAplyRt());

				// split a rate period that spans the deposit insurance base date
				if (intCalculator.getDpstInsrncIntBaseDt() != null
						&& arrIntRt.getStartDt().compareTo(intCalculator.getDpstInsrncIntBaseDt()) < 0
						&& arrIntRt.getEndDt().compareTo(intCalculator.getDpstInsrncIntBaseDt()) > 0) {
					// Example of the split: a 3.5 rate over a whole year with a base date at
					// mid-year becomes a first entry ending on the base date at 3.5 and a second
					// entry starting on it; with an insurance rate of 2.0 the second entry is then
					// capped at 2.0, and both keep 3.5 as agreement rate.
					ArrIntRt rt = new ArrIntRt();
					rt.setAplyRt(arrIntRt.getAplyRt());
					rt.setDpstInsrncAgrmntIntRt(arrIntRt.getAplyRt());
					rt.setStartDt(arrIntRt.getStartDt());
					rt.setEndDt(intCalculator.getDpstInsrncIntBaseDt());
					rt.setTierElmntList(arrIntRt.getTierElmntList());
					rt.setRtElmntList(arrIntRt.getRtElmntList());
					rtnIntRtList.add(rt);

					arrIntRt.setStartDt(intCalculator.getDpstInsrncIntBaseDt());

					if (logger.isDebugEnabled()) {
						logger.debug("##HHHgetArrInterestRate if#1: {} ", arrIntRt);
					}
				}

				// from the base date on, the rate is capped at the deposit insurance rate
				if (intCalculator.getDpstInsrncIntBaseDt() == null
						|| arrIntRt.getStartDt().compareTo(intCalculator.getDpstInsrncIntBaseDt()) >= 0) {

					if (arrIntRt.getAplyRt().compareTo(intCalculator.getDpstInsrncIntRt()) > 0) {
						arrIntRt.setAplyRt(intCalculator.getDpstInsrncIntRt());
						if (logger.isDebugEnabled()) {
							logger.debug("##HHHgetArrInterestRate if#2: {} ", arrIntRt);
						}
					}
				}

				if (logger.isDebugEnabled()) {
					logger.debug("##HHHgetArrInterestRate set value check: {} ", arrIntRt.getFieldValues());
				}

				rtnIntRtList.add(arrIntRt);
			}

			if (logger.isDebugEnabled()) {
				logger.debug("##HHHgetArrInterestRate : {} ", rtnIntRtList);
			}

			return rtnIntRtList;
		}

		return arrIntRtList;
	}

	/**
	 * Chooses the date from which the deposit insurance cap applies, or null for none. When
	 * maturity falls before the calculation end, the maturity date is used; for installment
	 * deposits, null is returned instead when the principal balance at maturity is below
	 * installment amount × contract term. Otherwise, when the capitalization base condition has a
	 * value, the last capitalization date before the calculation end is used. With no matching
	 * case the result is null, which makes getArrInterestRate cap every rate.
	 */
	private String _getDpstInsrncIntBaseDt(final IntCalculatorIO intCalculator) throws BizApplicationException {
		ArrCndCore arrCnd = intCalculator.getArr()
				.getArrCndCore(PdCndEnum.DEPOSIT_CAPITALIZATION_BASE);

		if (logger.isDebugEnabled()) {
			logger.debug("##HHHgetDpstInsrncIntBaseDt capitalization base date: {} ",
					(arrCnd != null && arrCnd.getCndValDefault() != null) ? arrCnd.getCndValDefault() : arrCnd);
			logger.debug("##HHHgetDpstInsrncIntBaseDt (ArrRealCore)intCalculator.getArr()).getNthNbr(): {} ",
					((ArrRealCore) intCalculator.getArr()).getNthNbr());
		}

		if (!StringUtils.isEmpty(intCalculator.getArr().getArrMtrtyDt())
				&& intCalculator.getArr().getArrMtrtyDt().compareTo(intCalculator.getIntCalcnEndDt()) < 0) {
			if (PdTemplateCodeEnum.INSTLMNT_DPST.getValue().equals(intCalculator.getArr().getPdTmpltCd())) {
				BigDecimal instlmntAmt = this.getCndRngVal(intCalculator.getArr(),
						PdCndEnum.INSTALLMENT_AMOUNT.getValue());
				BigDecimal instlmntPrd = this.getCndRngVal(intCalculator.getArr(),
						PdCndEnum.CONTRACT_TERM.getValue());
				// Example: an installment amount of 100,000 and a contract term of 12 give a
				// target of 1,200,000; a balance of 1,100,000 at maturity then yields null.
				BigDecimal instlmntTrgtAmt = instlmntAmt.multiply(instlmntPrd);
				ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore((ArrRealCore) intCalculator.getArr(),
						AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(),
						intCalculator.getArr().getCrncyCd());
				BigDecimal instlmntBal = BigDecimal.ZERO;
				// When no current principal balance record exists, the target check is skipped and
				// the maturity date is returned.
				if (arrBal != null) {
					instlmntBal = arrBal.getDailyBal(intCalculator.getArr().getArrMtrtyDt());
					if (instlmntTrgtAmt.compareTo(instlmntBal) > 0) {
						return null;
					}
				}
			}

			return intCalculator.getArr().getArrMtrtyDt();
		} else if (arrCnd != null && !StringCoreUtils.isEmpty(arrCnd.getCndValDefault())) {
			String lastIntCalcnDt = intCalculator.getArr()
					.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
			if (lastIntCalcnDt == null) {
				lastIntCalcnDt = intCalculator.getArr().getArrOpnDt();
			}

			if (logger.isDebugEnabled()) {
				logger.debug("##HHHgetDpstInsrncIntBaseDt lastIntCalcnDt: {} ", lastIntCalcnDt);
			}

			// last capitalization date before the calculation end date
			String nxtPlanDt = lastIntCalcnDt;
			// Example: with a last calculation date of the 1st of January, quarterly
			// capitalization dates and a calculation end in mid-August, lastIntCalcnDt moves to
			// April 1st and then July 1st; the next date, October 1st, is not before the end, so
			// the loop stops at July 1st. When the starting date is already on or after the end,
			// the loop does not run.
			while (intCalculator.getIntCalcnEndDt().compareTo(nxtPlanDt) > 0) {
				nxtPlanDt = this._getIntDateUtil()
						.getNextSettlementCapitalizationDate((ArrRealCore) intCalculator.getArr(), lastIntCalcnDt);

				if (logger.isDebugEnabled()) {
					logger.debug("##HHHgetDpstInsrncIntBaseDt nxtPlanDt: {} ", nxtPlanDt);
				}

				if (intCalculator.getIntCalcnEndDt().compareTo(nxtPlanDt) > 0) {
					lastIntCalcnDt = nxtPlanDt;
				}
			}

			// The interest calculation way condition must exist here, since its default value is
			// read without a null check.
			ArrCndCore intCalcnWayCnd = intCalculator.getArr()
					.getArrCndCore(PdCndEnum.INTEREST_CALCULATION_WAY.getValue());
			if (PdCndInterestCalculationWay.DEMAND_FIRST_IN_FIRST_OUT.getValue()
					.equals(intCalcnWayCnd.getCndValDefault())) {
				return lastIntCalcnDt;
			} else {
				// For other calculation ways, a capitalization date equal to the calculation start
				// gives no base date.
				return intCalculator.getIntCalcnStartDt().equals(lastIntCalcnDt) ? null : lastIntCalcnDt;
			}
		}

		return null;
	}

	/**
	 * For depositor extraction with a base date, interest earned before the base date is added to
	 * the accumulated base of later rows and their interest is recomputed. Rows starting on or
	 * after the base date, not marked PrchsRtrnYn YES and not flagged with the TARGET_AMOUNT
	 * apply-target code get base + earlier interest × day count, then base × rate ÷ term unit ÷
	 * 100, rounded. Example: an accumulated base of 30,000,000 over 30 days with 5,000 earlier
	 * interest becomes 30,150,000, which at rate 2.0 and unit 365 gives 1,652.05.
	 */
	protected void setInterestByDepositerInfoExtraction(final IntCalculatorIO intCalculatorIO,
			final List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException {
		if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intCalculatorIO.getIntTxTp())
				&& intCalculatorIO.getDpstInsrncIntBaseDt() != null
				&& !StringUtils.isEmpty(intCalculatorIO.getDpstInsrncIntBaseDt())) {
			BigDecimal sumIntAmt = BigDecimal.ZERO;
			ArrangementCore arr = intCalculatorIO.getArr();

			// interest accrued before the base date
			for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDList) {

				if (logger.isDebugEnabled()) {
					logger.debug("#@# stlmntCalcnDtlIO : {}", stlmntCalcnDtlIO);
				}

				// Only rows marked PrchsRtrnYn NO and starting before the base date contribute to
				// the earlier interest; the sum is rounded by condition before it is spread.
				if (intCalculatorIO.getDpstInsrncIntBaseDt().compareTo(stlmntCalcnDtlIO.getCalcnStartDt()) > 0) {
					if (CCM01.NO.equals(stlmntCalcnDtlIO.getPrchsRtrnYn())) {
						sumIntAmt = sumIntAmt.add(stlmntCalcnDtlIO.getStlmntAmt());
					}
				}
			}

			sumIntAmt = this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(), sumIntAmt,
					intCalculatorIO.getCrncyCd());

			if (logger.isDebugEnabled()) {
				logger.debug("#@# sumIntAmt : {}", sumIntAmt);
			}

			BigDecimal intCalcnBaseTrmUnt = this._getCalculatorCommonUtil().getCalcnBaseTrmUnit(arr);
			for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDList) {

				String intAddFlag = CCM01.YES;
				if (stlmntCalcnDtlIO.getStlmntXtnInfoList().size() > CCM01.ZERO) {
					for (StlmntXtnInfo stlmntXtnInfo : stlmntCalcnDtlIO.getStlmntXtnInfoList()) {
						if (StlmntXtnInfoCoreEnum.APPLY_TARGET_AMOUNT_DSCD.getValue()
								.equals(stlmntXtnInfo.getXtnAtrbtNm()) && PdCndApplyTargetAmountDistinctionCodeEnum.TARGET_AMOUNT
								.getValue().equals(stlmntXtnInfo.getXtnAtrbtCntnt())) {
							intAddFlag = CCM01.NO;
						}
					}
				}

				// the earlier interest is added to the accumulated base from the base date on
				if (intCalculatorIO.getDpstInsrncIntBaseDt().compareTo(stlmntCalcnDtlIO.getCalcnStartDt()) <= 0) {
					if (CCM01.NO.equals(stlmntCalcnDtlIO.getPrchsRtrnYn())) {
						if (CCM01.YES.equals(intAddFlag)) {
							// The base is treated as an accumulated amount, balance × days, so the
							// earlier interest is multiplied by the row's day count, and the
							// interest formula below has no day factor of its own.
							stlmntCalcnDtlIO.setCalcnBaseAmt(stlmntCalcnDtlIO.getCalcnBaseAmt()
									.add(sumIntAmt.multiply(new BigDecimal(stlmntCalcnDtlIO.getCalcnDayCnt()))));

							BigDecimal intAmt = stlmntCalcnDtlIO.getCalcnBaseAmt()
									.multiply(stlmntCalcnDtlIO.getAplyIntRt()).divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64)
									.divide(new BigDecimal(100), MathContext.DECIMAL64);

							intAmt = this._getCalculatorCommonUtil().getRoundAmountByInstParam(arr, intAmt, arr.getCrncyCd());

							if (logger.isDebugEnabled()) {
								logger.debug("#@# intAmt : {}", intAmt);
							}

							stlmntCalcnDtlIO.setStlmntAmt(intAmt);
						}
					}
				}
			}
		}
	}

	/**
	 * Rejects a null arrangement, then empty currency, start or end, then a start after the end.
	 * Dates here and throughout are compared with String.compareTo, so they must share one
	 * fixed-width, most-significant-first layout for the order to be right.
	 */
	private void _checkInp(final ArrangementCore arr, final String crncyCd, final String frDt,
			final String toDt) throws BizApplicationException {
		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}

		if (StringUtils.isEmpty(crncyCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] {"@crncyCd"});
		}

		if (StringUtils.isEmpty(frDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] {"@startDt"});
		}

		if (StringUtils.isEmpty(toDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] {"@endDt"});
		}

		if (frDt.compareTo(toDt) > 0) {
			throw new BizApplicationException("AAPCME0008", new Object[] {"@startDt", "@endDt"});
		}
	}

	/**
	 * Persists an extended attribute on the arrangement, stamped with the transaction date from
	 * the common context and the context's transaction sequence number. Nothing is written for
	 * simulations or for PROVISIONAL_SETTLEMENT, DEPOSITOR_INFO_EXTRACTION and INQUIRE, so those
	 * runs leave the arrangement unchanged.
	 */
	protected void saveArrXtnInfo(final IntCalculatorIO intCalculatorIO, final ArrXtnInfoCoreEnum xtnAtrbtNm,
			final String xtnAtrbtCntnt) throws BizApplicationException {
		if (intCalculatorIO.isSmltn()) {
			return;
		}

		ArrRealCore arr = (ArrRealCore) intCalculatorIO.getArr();
		switch (InterestTransactionTypeCoreEnum.getEnum(intCalculatorIO.getIntTxTp())) {
		case PROVISIONAL_SETTLEMENT:
			break;
		case DEPOSITOR_INFO_EXTRACTION:
			break;
		case INQUIRE:
			break;
		default:
			arr.saveArrExtendAttribute(xtnAtrbtNm.getValue(), xtnAtrbtCntnt, this._getCmnContext().getTxDate(),
					intCalculatorIO.getArrTxSeqNbr());
		}
	}

	/**
	 * Computes interest on rows whose base is an accumulated amount (balance × days): accumulated
	 * × rate ÷ term unit ÷ 100, rounded by the instance parameter. Example: an accumulated
	 * 36,500,000 at rate 2.0 with a term unit of 365 gives 2,000. The day count is then recomputed
	 * from the row dates for the record only, and the month count is set to zero.
	 */
	protected void calculateIntByAcmltd(final ArrangementCore arr, final String crncyCd,
			final List<StlmntCalcnDtlIO> intCalcnDList) throws BizApplicationException {
		BigDecimal intAmt = BigDecimal.ZERO;
		BigDecimal intCalcnBaseTrmUnt = this._getCalculatorCommonUtil().getCalcnBaseTrmUnit(arr);

		for (StlmntCalcnDtlIO stCalcnD : intCalcnDList) {
			intAmt = stCalcnD.getCalcnBaseAmt().multiply(stCalcnD.getAplyIntRt())
					.divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64)
					.divide(new BigDecimal(100), MathContext.DECIMAL64);

			intAmt = this._getCalculatorCommonUtil().getRoundAmountByInstParam(arr, intAmt, crncyCd);
			this.setMonthDayNbr(stCalcnD, false);

			stCalcnD.setStlmntAmt(intAmt);
		}
	}

	/**
	 * Splits one template row into one row per rate period that overlaps it, each clipped to the
	 * overlap and carrying that period's rate. Example: a template from March 1st to June 1st with
	 * rates 2.0 until April 1st and 1.5 from April 1st gives March 1st–April 1st at 2.0 and April
	 * 1st–June 1st at 1.5. The overlap test is strict, so a rate period that only touches the
	 * template at one date yields no row.
	 */
	protected List<StlmntCalcnDtlIO> makeStlmntByIntRt(final IntCalculatorIO intCalculatorIO,
			final StlmntCalcnDtlIO stlmntCalcnD, final List<ArrIntRt> arrIntRtList, final BigDecimal sumInt)
			throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		for (ArrIntRt intRt : arrIntRtList) {
			// only rate periods that overlap the calculation period
			if (intRt.getStartDt().compareTo(stlmntCalcnD.getCalcnEndDt()) < 0
					&& intRt.getEndDt().compareTo(stlmntCalcnD.getCalcnStartDt()) > 0) {
				StlmntCalcnDtlIO stCalcnD = new StlmntCalcnDtlIO();

				int chngCnt = 0;

				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.getEnum(stlmntCalcnD.getIntRtDscd()).getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);
				// An unclipped row keeps the template's month and day counts unchanged; they are
				// replaced below only when a bound is clipped.
				stCalcnD.setCalcnDayCnt(stlmntCalcnD.getCalcnDayCnt());
				stCalcnD.setCalcnMnthCnt(stlmntCalcnD.getCalcnMnthCnt());

				// Clipping to the rate period resets the month count to zero and recomputes the
				// day count for the clipped span.
				if (stlmntCalcnD.getCalcnStartDt().compareTo(intRt.getStartDt()) < 0) {
					stCalcnD.setCalcnStartDt(intRt.getStartDt());
					stCalcnD.setCalcnMnthCnt(CCM01.ZERO);

					chngCnt++;
				} else {
					stCalcnD.setCalcnStartDt(stlmntCalcnD.getCalcnStartDt());
				}

				if (stlmntCalcnD.getCalcnEndDt().compareTo(intRt.getEndDt()) > 0) {
					stCalcnD.setCalcnEndDt(intRt.getEndDt());
					stCalcnD.setCalcnMnthCnt(CCM01.ZERO);

					chngCnt++;
				} else {
					stCalcnD.setCalcnEndDt(stlmntCalcnD.getCalcnEndDt());
				}

				if (chngCnt > 0) {
					int calcnDayNbr = DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt(),
							stCalcnD.getCalcnEndDt());
					stCalcnD.setCalcnDayCnt(calcnDayNbr);
				}

				// For AF_MATURITY rows the after-maturity base condition decides the base:
				// PRINCIPAL_AMOUNT keeps the template base, and any other value adds sumInt and
				// rounds by condition, so sumInt must be non-null then.
				if (IntRtDscdEnum.AF_MATURITY.getValue().equals(stlmntCalcnD.getIntRtDscd())) {
					String arrListCnd = this._getCalculatorCommonUtil().getArrListCnd(intCalculatorIO.getArr(),
							PdCndEnum.CALCULATION_BASE_AMOUNT_AFTER_MATURITY);

					switch (PdCndDepositCalculationBaseAmountAfterMaturity.getEnum(arrListCnd)) {
					case PRINCIPAL_AMOUNT:
						stCalcnD.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
						break;

					default:
						stCalcnD.setCalcnBaseAmt(
								this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
										stlmntCalcnD.getCalcnBaseAmt().add(sumInt), intCalculatorIO.getCrncyCd()));
						break;
					}
				} else {
					stCalcnD.setCalcnBaseAmt(stlmntCalcnD.getCalcnBaseAmt());
				}

				stCalcnD.setAplyIntRt(intRt.getAplyRt());
				// Start and end balances are zeroed on every generated row rather than copied from
				// the template.
				stCalcnD.setCalcnStartBal(BigDecimal.ZERO);
				stCalcnD.setCalcnEndBal(BigDecimal.ZERO);
				stCalcnD.setIntRtDscd(stlmntCalcnD.getIntRtDscd());
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
				stlmntCalcnDList.add(stCalcnD);
			}
		}

		return stlmntCalcnDList;
	}

	/**
	 * Wraps the rows in one StlmntDtlIO whose total is the signed sum of the rows: WHDRWL rows add
	 * and all others subtract. After-maturity rows are summed and rounded first, then the rest are
	 * added and the whole is rounded again, so the after-maturity subtotal is rounded separately.
	 * Example: if rounding dropped fractions, after-maturity rows summing to 100.4 would
	 * contribute 100.
	 */
	protected List<StlmntDtlIO> makeInterestSettlementInformation(final IntCalculatorIO intCalculatorIO,
			final List<StlmntCalcnDtlIO> intCalcnDList, final String calcnBaseAmtTpCd,
			final StlmntDtlIO rtnStlmntDtlIO) throws BizApplicationException {
		List<StlmntDtlIO> stlmntDtlIOList = new ArrayList<StlmntDtlIO>();
		BigDecimal stlmntTotAmt = BigDecimal.ZERO;

		for (StlmntCalcnDtlIO stlmntCalcnD : intCalcnDList) {
			if (IntRtDscdEnum.AF_MATURITY.getValue().equals(stlmntCalcnD.getIntRtDscd())) {
				if (DpstWhdrwlEnum.WHDRWL.getValue().equals(stlmntCalcnD.getDpstWhdrwlDscd())) {
					stlmntTotAmt = stlmntTotAmt.add(stlmntCalcnD.getStlmntAmt());
				} else {
					stlmntTotAmt = stlmntTotAmt.subtract(stlmntCalcnD.getStlmntAmt());
				}
			}
		}

		stlmntTotAmt = this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
				stlmntTotAmt, intCalculatorIO.getCrncyCd());

		if (logger.isDebugEnabled()) {
			logger.debug("##HHH after maturity stlmntTotAmt: {} ", stlmntTotAmt);
		}

		for (StlmntCalcnDtlIO stlmntCalcnD : intCalcnDList) {
			if (!IntRtDscdEnum.AF_MATURITY.getValue().equals(stlmntCalcnD.getIntRtDscd())) {
				if (DpstWhdrwlEnum.WHDRWL.getValue().equals(stlmntCalcnD.getDpstWhdrwlDscd())) {
					stlmntTotAmt = stlmntTotAmt.add(stlmntCalcnD.getStlmntAmt());
				} else {
					stlmntTotAmt = stlmntTotAmt.subtract(stlmntCalcnD.getStlmntAmt());
				}
			}
		}

		stlmntTotAmt = this._getCalculatorCommonUtil().getRoundAmountByCondition(intCalculatorIO.getArr(),
				stlmntTotAmt, intCalculatorIO.getCrncyCd());

		if (logger.isDebugEnabled()) {
			logger.debug("##HHH total stlmntTotAmt: {} ", stlmntTotAmt);
		}

		// No header record is made for an empty row list, so the result may then hold only the
		// return record or nothing.
		if (intCalcnDList != null && intCalcnDList.size() > 0) {
			StlmntDtlIO stlmnt = new StlmntDtlIO();
			stlmnt.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stlmnt.setCalcnStartDt(intCalculatorIO.getIntCalcnStartDt());
			stlmnt.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
			stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
			stlmnt.setPrchsRtrnYn(CCM01.NO);
			stlmnt.setStlmntTotAmt(stlmntTotAmt);

			// A BALANCE base type records the principal as base; any other code is stored as
			// ACMLTD_AMT with a zero base.
			if (CalcnBaseAmtTpEnum.BALANCE.getValue().equals(calcnBaseAmtTpCd)) {
				stlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
				stlmnt.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
			} else {
				stlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue());
				stlmnt.setCalcnBaseAmt(BigDecimal.ZERO);
			}
			stlmnt.setStlmntCalcnDList(intCalcnDList);

			stlmntDtlIOList.add(stlmnt);
		}

		// The return record is appended only when its total is above zero, and its total must be
		// non-null.
		if (rtnStlmntDtlIO != null && rtnStlmntDtlIO.getStlmntTotAmt().compareTo(BigDecimal.ZERO) > 0) {
			stlmntDtlIOList.add(rtnStlmntDtlIO);
		}

		return stlmntDtlIOList;
	}

	/**
	 * Fills stlmnt in place as a return record, or does nothing when it is null. It collects the
	 * rows of the first settlement of each DPST_INT transaction between startDt and endDt, marks
	 * them DPST with PrchsRtrnYn YES, and stamps each with its transaction date and sequence.
	 * Their amounts add up to the total, and the record can then be passed to
	 * makeInterestSettlementInformation as rtnStlmntDtlIO.
	 */
	protected void calculateSettlementCalculationForInterestReturn(final StlmntDtlIO stlmnt,
			final IntCalculatorIO intCalculatorIO, final String startDt,
			final String endDt) throws BizApplicationException {
		if (stlmnt == null) {
			return;
		}

		BigDecimal stlmntTotAmt = BigDecimal.ZERO;
		List<StlmntCalcnDtlIO> stlmntCalcnDtlList = new ArrayList<StlmntCalcnDtlIO>();

		List<ArrTxCore> arrTxList = this._getCalculatorCommonUtil().getArrTxCoreListByAmtTp(startDt, endDt,
				AmtTpCoreEnum.DPST_INT.getValue(),
				this._getCalculatorCommonUtil().getArrReal(intCalculatorIO.getArr().getArrId()));
		for (ArrTxCore arrTx : arrTxList) {
			// Only the first settlement of each transaction is read, so each listed transaction
			// must carry at least one; the rows taken from it are changed in place.
			for (StlmntCalcnDtlIO rtnStlmntCalcnDtl : arrTx.getListSettlement().get(0).getStlmntCalcnDList()) {
				rtnStlmntCalcnDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
				rtnStlmntCalcnDtl.setPrchsRtrnYn(CCM01.YES);
				rtnStlmntCalcnDtl.setTxDt(arrTx.getTxDt());
				rtnStlmntCalcnDtl.setTxSeqNbr(arrTx.getTxSeqNbr());

				stlmntTotAmt = stlmntTotAmt.add(rtnStlmntCalcnDtl.getStlmntAmt());
				stlmntCalcnDtlList.add(rtnStlmntCalcnDtl);
			}
		}

		stlmnt.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
		stlmnt.setCalcnStartDt(intCalculatorIO.getIntCalcnStartDt());
		stlmnt.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
		stlmnt.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
		stlmnt.setPrchsRtrnYn(CCM01.YES);
		stlmnt.setStlmntTotAmt(stlmntTotAmt);
		stlmnt.setCalcnBaseAmtTpCd(CalcnBaseAmtTpEnum.BALANCE.getValue());
		stlmnt.setCalcnBaseAmt(intCalculatorIO.getPrncpl());
		stlmnt.setStlmntCalcnDList(stlmntCalcnDtlList);
	}

	/**
	 * Adds one row per termination-class rate whose tier matches the term from opening to endDate,
	 * covering that rate's own clipped period on baseAmt with daily interest only. Example: a
	 * month-unit tier with ABOVE_UNDER bounds 6 and 12 matches a term of 8 months. lastCalcnDt
	 * moves to the end of the last row added; with no match it is left unchanged.
	 */
	protected void makeEarlyTerminationSettlement(final IntCalculatorIO intCalculatorIO,
			final List<StlmntCalcnDtlIO> stlmntCalcnList, final BigDecimal baseAmt, final String startDate,
			final String endDate) throws BizApplicationException {

		IntRtDscdEnum intRtDscdEnum = this._getTrmntnDscdEnum(intCalculatorIO);

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, intRtDscdEnum.getValue(), startDate, endDate);

		StlmntCalcnDtlIO stCalcnD = null;

		for (ArrIntRt intRt : intLst) {
			if (this.isTargetTier(intCalculatorIO.getArr().getArrOpnDt(), endDate, intRt)) {
				stCalcnD = new StlmntCalcnDtlIO();
				stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stCalcnD.setIntRtDscd(intRtDscdEnum.getValue());
				stCalcnD.setDpstWhdrwlDscd(intRtDscdEnum.getDpstWhdrwl());
				stCalcnD.setPrchsRtrnYn(CCM01.NO);

				stCalcnD.setCalcnStartDt(intRt.getStartDt());
				stCalcnD.setCalcnEndDt(intRt.getEndDt());
				stCalcnD.setCalcnBaseAmt(baseAmt);
				stCalcnD.setAplyIntRt(intRt.getAplyRt());

				this.setMonthDayNbr(stCalcnD, false);
				this.calculateCommonInterest(stCalcnD, intCalculatorIO, true);

				// The agreement rate is set after the amount is computed and does not affect it.
				stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

				stlmntCalcnList.add(stCalcnD);
			}
		}

		if (stCalcnD != null) {
			intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
		}
	}

	/**
	 * Loads the extended daily principal balances from opening to the calculation end and the
	 * termination-class rates for the calculation period, then lets
	 * _calculateEarlyTerminationInterestByXtnBal turn each balance and matching rate into a row.
	 */
	protected List<StlmntCalcnDtlIO> makeSettlementDetailInstallmentEarlyTerminationByXtnBal(
			final IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnList = new ArrayList<StlmntCalcnDtlIO>();
		ArrRealCore arrReal = this._getCalculatorCommonUtil().getArrReal(intCalculatorIO.getArr().getArrId());

		List<ArrXtnBalOut> arrXtnBalOutList = this._getArrBalMngr().getExtendDailyBalHistory(arrReal,
				AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), intCalculatorIO.getArr().getArrOpnDt(),
				intCalculatorIO.getIntCalcnEndDt());

		IntRtDscdEnum intRtDscdEnum = this._getTrmntnDscdEnum(intCalculatorIO);

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, intRtDscdEnum.getValue(),
				intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());

		this._calculateEarlyTerminationInterestByXtnBal(intCalculatorIO, arrXtnBalOutList, intLst, stlmntCalcnList);

		return stlmntCalcnList;
	}

	/**
	 * Maps the termination code to the rate class: empty or unrecognised codes give ERLY_TRMNTN,
	 * SETOFF gives SET_OFF and INHRTNC gives SPCL_ERLY_TRMNTN.
	 */
	private IntRtDscdEnum _getTrmntnDscdEnum(final IntCalculatorIO intCalculatorIO) {
		if (StringUtils.isEmpty(intCalculatorIO.getTrmntnDscd())) {
			return IntRtDscdEnum.ERLY_TRMNTN;
		}

		switch (TrmntnDscdCoreEnum.getEnum(intCalculatorIO.getTrmntnDscd())) {
		case SETOFF:
			return IntRtDscdEnum.SET_OFF;
		case INHRTNC:
			return IntRtDscdEnum.SPCL_ERLY_TRMNTN;
		default:
			return IntRtDscdEnum.ERLY_TRMNTN;
		}
	}

	/**
	 * Builds PARTIAL_WHDRWL rows for deposits made within the calculation period. Each row runs
	 * from the deposit's reckoning date, or its transaction date when that is blank, to the
	 * calculation end, for every rate whose tier matches that term. It uses the deposit's equal
	 * share of totalBaseAmt and daily interest only. The row period is not clipped to the rate
	 * period, and lastCalcnDt becomes the calculation end once any row is made.
	 */
	protected List<StlmntCalcnDtlIO> makeSettlementDetailPartialWithdraw(final IntCalculatorIO intCalculatorIO,
			final BigDecimal totalBaseAmt) throws BizApplicationException {
		List<StlmntCalcnDtlIO> stlmntCalcnList = new ArrayList<StlmntCalcnDtlIO>();
		ArrRealCore arrReal = this._getCalculatorCommonUtil().getArrReal(intCalculatorIO.getArr().getArrId());


		List<ArrTxBsicIO> arrDpstList = this.getArrDpstList(intCalculatorIO, arrReal);

		List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.PARTIAL_WHDRWL.getValue(),
				intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());

		StlmntCalcnDtlIO stCalcnD = null;


		// the withdrawn amount is spread evenly over the deposits; with no deposit in the period
		// there is nothing to spread and no row is made
		BigDecimal baseAmt = arrDpstList.isEmpty() ? BigDecimal.ZERO
				: totalBaseAmt.divide(new BigDecimal(arrDpstList.size()), MathContext.DECIMAL64);
		for (ArrTxBsicIO arrTx : arrDpstList) {
			for (ArrIntRt intRt : intLst) {
				String baseDt = this._getCalculatorCommonUtil().getExistingValue(arrTx.getRckngDt(), arrTx.getTxDt());

				if (this.isTargetTier(baseDt, intCalculatorIO.getIntCalcnEndDt(), intRt)) {
					stCalcnD = new StlmntCalcnDtlIO();
					stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
					stCalcnD.setIntRtDscd(IntRtDscdEnum.PARTIAL_WHDRWL.getValue());
					stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.PARTIAL_WHDRWL.getDpstWhdrwl());
					stCalcnD.setPrchsRtrnYn(CCM01.NO);
					stCalcnD.setCalcnStartDt(baseDt);

					stCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
					this.setMonthDayNbr(stCalcnD, false);

					stCalcnD.setCalcnBaseAmt(baseAmt);


					stCalcnD.setAplyIntRt(intRt.getAplyRt());
					this.calculateCommonInterest(stCalcnD, intCalculatorIO, true);
					stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

					stlmntCalcnList.add(stCalcnD);

					intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());
				}
			}
		}

		return stlmntCalcnList;
	}

	/**
	 * Builds PARTIAL_WHDRWL rows from the withdrawal order JSON in the extended info; without it
	 * nothing is done. Each balance entry gets a row per matching tier rate, running from the
	 * later of the rate start and the balance date to the earlier of the rate end and the
	 * calculation end, on that entry's balance. Every entry's balance, matched or not, counts
	 * toward the total checked against the principal. The check runs after rows are appended, so
	 * the list may already hold rows when AAPSTE0197 is thrown. lastCalcnDt is not changed here.
	 */
	void makePartialWithdrawSettlementByXtnBal(final IntCalculatorIO intCalculatorIO,
			final List<StlmntCalcnDtlIO> stlmntCalcnDList) throws BizApplicationException {


		Map<String, String> xtdInfo = intCalculatorIO.getXtnInfoHash();

		if (xtdInfo != null
				&& !StringUtils.isEmpty(xtdInfo.get(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue()))) {
			List<ArrXtnBalOut> arrXtnBalOutList = this._getCalculatorCommonUtil()
					.convertObjectByArrTx(xtdInfo.get(IntCalcXtnInfoEnum.WITHDRAWAL_ORDER_JSON.getValue()));

			BigDecimal xtnBalAmltAmt = BigDecimal.ZERO;
			List<ArrIntRt> intLst = this.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.PARTIAL_WHDRWL.getValue(),
					intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());
			if (logger.isDebugEnabled()) {
				logger.debug("##j intCalculatorIO: {} ", intCalculatorIO);
			}

			StlmntCalcnDtlIO stCalcnD = null;
			for (ArrXtnBalOut out : arrXtnBalOutList) {
				for (ArrIntRt intRt : intLst) {
					if (this.isTargetTier(out.getBalDt(), intCalculatorIO.getIntCalcnEndDt(), intRt)) {
						if (logger.isDebugEnabled()) {
							logger.debug("##j intRt: {} ", intRt);
							logger.debug("##j out: {} ", out);
						}

						stCalcnD = new StlmntCalcnDtlIO();
						stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
						stCalcnD.setIntRtDscd(IntRtDscdEnum.PARTIAL_WHDRWL.getValue());
						stCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.PARTIAL_WHDRWL.getDpstWhdrwl());
						stCalcnD.setPrchsRtrnYn(CCM01.NO);

						stCalcnD.setCalcnStartDt(this._getCalculatorCommonUtil().getMaxDate(intRt.getStartDt(), out.getBalDt()));
						stCalcnD.setCalcnEndDt(this._getCalculatorCommonUtil().getMinDate(intRt.getEndDt(), intCalculatorIO.getIntCalcnEndDt()));
						this.setMonthDayNbr(stCalcnD, false);

						stCalcnD.setCalcnBaseAmt(out.getBal());


						stCalcnD.setAplyIntRt(intRt.getAplyRt());
						this.calculateCommonInterest(stCalcnD, intCalculatorIO, true);
						stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());

						stlmntCalcnDList.add(stCalcnD);
					}
				}

				xtnBalAmltAmt = xtnBalAmltAmt.add(out.getBal());
			}

			// the withdrawal order balances must add up to the principal
			if (intCalculatorIO.getPrncpl().compareTo(xtnBalAmltAmt) != CCM01.ZERO) {
				throw new BizApplicationException("AAPSTE0197", null);
			}
		}
	}

	/**
	 * Lists deposit transactions in the calculation period, asking the transaction manager to
	 * compare by reckoning date.
	 */
	protected List<ArrTxBsicIO> getArrDpstList(final IntCalculatorIO intCalculatorIO, final ArrRealCore arrReal)
			throws BizApplicationException {
		ArrTxInqryDtIn in = new ArrTxInqryDtIn();
		in.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
		in.setInqryStartDt(intCalculatorIO.getIntCalcnStartDt());
		in.setInqryEndDt(intCalculatorIO.getIntCalcnEndDt());
		in.setRckngDtCmprsnYn(CCM01.YES);
		List<ArrTxBsicIO> arrDpstList = this._getArrTxMngr().getArrTxHistory(in, arrReal);

		return arrDpstList;
	}

	/**
	 * Turns balance entries into rows under the termination rate class, one per matching tier
	 * rate. Each row runs from the balance date to the calculation end on that balance, unclipped
	 * to the rate period. Zero balances are skipped entirely and add nothing to the total.
	 * Example: entries of 500,000 and 300,000 against a principal of 800,000 pass the final check;
	 * any other principal throws AAPSTE0197.
	 */
	protected void _calculateEarlyTerminationInterestByXtnBal(final IntCalculatorIO intCalculatorIO,
			final List<ArrXtnBalOut> arrXtnBalOutList, final List<ArrIntRt> intLst,
			final List<StlmntCalcnDtlIO> stlmntCalcnList) throws BizApplicationException {

		BigDecimal xtnBalAmltAmt = BigDecimal.ZERO;
		StlmntCalcnDtlIO stCalcnD = null;

		IntRtDscdEnum intRtDscdEnum = this._getTrmntnDscdEnum(intCalculatorIO);

		for (ArrXtnBalOut arrXtnBalOut : arrXtnBalOutList) {
			if (arrXtnBalOut.getBal().compareTo(BigDecimal.ZERO) == CCM01.ZERO) {
				continue;
			}

			for (ArrIntRt intRt : intLst) {
				if (this.isTargetTier(arrXtnBalOut.getBalDt(), intCalculatorIO.getIntCalcnEndDt(), intRt)) {

					stCalcnD = new StlmntCalcnDtlIO();
					stCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
					stCalcnD.setIntRtDscd(intRtDscdEnum.getValue());
					stCalcnD.setDpstWhdrwlDscd(intRtDscdEnum.getDpstWhdrwl());
					stCalcnD.setPrchsRtrnYn(CCM01.NO);

					stCalcnD.setCalcnBaseAmt(arrXtnBalOut.getBal());
					stCalcnD.setCalcnStartDt(arrXtnBalOut.getBalDt());
					stCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());
					stCalcnD.setAplyIntRt(intRt.getAplyRt());

					stCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
					this.setMonthDayNbr(stCalcnD, false);
					this.calculateCommonInterest(stCalcnD, intCalculatorIO, true);

					// lastCalcnDt always becomes the calculation end once any row is made.
					intCalculatorIO.setLastCalcnDt(stCalcnD.getCalcnEndDt());

					stlmntCalcnList.add(stCalcnD);
				}
			}

			xtnBalAmltAmt = xtnBalAmltAmt.add(arrXtnBalOut.getBal());
		}

		if (intCalculatorIO.getPrncpl().compareTo(xtnBalAmltAmt) != CCM01.ZERO) {
			throw new BizApplicationException("AAPSTE0197", null);
		}
	}

	/**
	 * Tests whether the term from startDt to endDt falls in the rate's tier, using only the first
	 * tier element, and returns true when the rate has no tiers. The term is measured in that
	 * element's unit, and the bounds are truncated to whole numbers, so a minimum of 6.9 acts as
	 * 6. ABOVE_UNDER accepts [min, max), OVER_BELOW (min, max] and ABOVE_BELOW [min, max]; any
	 * other code rejects.
	 */
	protected boolean isTargetTier(final String startDt, final String endDt, final ArrIntRt intRt) {
		if (intRt.getTierElmntList() != null && !intRt.getTierElmntList().isEmpty()) {
			int dpstTrm = this._getDepositTermByMeasurementUnitCode(startDt, endDt,
					intRt.getTierElmntList().get(0).getMsurUnitCd());
			int minVal = Integer
					.parseInt(String.valueOf(intRt.getTierElmntList().get(0).getMinVal().setScale(0, BigDecimal.ROUND_DOWN)));
			int maxVal = Integer
					.parseInt(String.valueOf(intRt.getTierElmntList().get(0).getMaxVal().setScale(0, BigDecimal.ROUND_DOWN)));

			if (logger.isDebugEnabled()) {
				logger.debug("## <CSJ> Calculation Result of Deposit Term {}", dpstTrm);
				logger.debug("## <CSJ> Minimum value of Element list {}", minVal);
				logger.debug("## <CSJ> Maximum value of Element list {}", maxVal);
				logger.debug("## <CSJ> Below Under distinction code {}",
						intRt.getTierElmntList().get(0).getBlwUndrDscd());
			}

			switch (BelowUnderDistinctionCodeEnum.getEnum(intRt.getTierElmntList().get(0).getBlwUndrDscd())) {
			case ABOVE_UNDER:
				if (minVal <= dpstTrm && dpstTrm < maxVal) {
					return true;
				}
				break;
			case OVER_BELOW:
				if (minVal < dpstTrm && dpstTrm <= maxVal) {
					return true;
				}
				break;
			case ABOVE_BELOW:
				if (minVal <= dpstTrm && dpstTrm <= maxVal) {
					return true;
				}
				break;
			default:
				break;
			}

			return false;
		}

		return true;
	}

	/**
	 * Asks the withdrawal order service for the arrangement's balance withdrawal order over the
	 * calculation window.
	 */
	protected List<SctnBalWhdrwlOrderIO> getWithdrawalOrderList(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		SctnBalWhdrwlOrderIO sctnBalWhdrwlOrderIO = new SctnBalWhdrwlOrderIO();
		sctnBalWhdrwlOrderIO.setArrId(intCalculatorIO.getArr().getArrId());
		sctnBalWhdrwlOrderIO.setSctnStartDt(intCalculatorIO.getIntCalcnStartDt());
		sctnBalWhdrwlOrderIO.setSctnEndDt(intCalculatorIO.getIntCalcnEndDt());

		return this._getBalWhdrwlOrder().getListSctnBalWhdrwlOrder(sctnBalWhdrwlOrderIO);
	}

	/**
	 * Measures the term in the given unit: YEAR uses whole months divided by 12 with integer
	 * division, so 23 months count as 1 year; MONTH uses whole months and DAY uses days. An
	 * unrecognised unit gives 0.
	 */
	private int _getDepositTermByMeasurementUnitCode(final String startDt, final String endDt, final String msurUnitCd) {

		int period = 0;
		switch (ProductMeasurementUnitEnum.getEnum(msurUnitCd)) {
		case YEAR:
			period = DateCoreUtils.getPeriodBetweenMonth(startDt, endDt) / 12;
			break;
		case MONTH:
			period = DateCoreUtils.getPeriodBetweenMonth(startDt, endDt);
			break;
		case DAY:
			period = DateCoreUtils.getPeriodBetween(startDt, endDt);
			break;
		default:
			break;
		}

		return period;
	}

	/**
	 * Reads a range condition's value; the condition must be a range condition, and a missing
	 * condition or value throws AAPARE0090 with the product code and condition code.
	 */
	protected BigDecimal getCndRngVal(final ArrangementCore arr, final String cndCd) throws BizApplicationException {
		ArrCndRngCore arrCnd = (ArrCndRngCore) arr.getArrCndCore(cndCd);

		if (arrCnd != null && arrCnd.getRngVal() != null) {
			return arrCnd.getRngVal();
		}

		throw new BizApplicationException("AAPARE0090", new Object[] {arr.getPdCd(), cndCd});
	}

	/**
	 * Same lookup as getCndRngVal but returns the condition's measurement unit code.
	 */
	protected String getCndMsurUnitCd(final ArrangementCore arr, final String cndCd) throws BizApplicationException {
		ArrCndRngCore arrCnd = (ArrCndRngCore) arr.getArrCndCore(cndCd);

		if (arrCnd != null && arrCnd.getMsurUnitCd() != null) {
			return arrCnd.getMsurUnitCd();
		}

		throw new BizApplicationException("AAPARE0090", new Object[] {arr.getPdCd(), cndCd});
	}

	/**
	 * Returns the accumulated current principal amount between the dates, or zero when the
	 * arrangement has no such balance record.
	 */
	protected BigDecimal getAcmltdAmt(final IntCalculatorIO intCalculatorIO, final String frDt, final String toDt)
			throws BizApplicationException {


		ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(),
				AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), intCalculatorIO.getCrncyCd());

		if (logger.isDebugEnabled()) {
			logger.debug("##b arrBal null check: {} ", arrBal);
			logger.debug("##b arr Check: {} ", intCalculatorIO.getArr());
		}

		if (arrBal == null) {
			return BigDecimal.ZERO;
		}

		return arrBal.getAccumulatedAmount(frDt, toDt);
	}

	/**
	 * Variant taking amtList that returns the full accumulation result, or null rather than zero
	 * when no balance record exists, so callers must check for null.
	 */
	protected ArrBalAcmltAmtOut getAcmltdAmt(final IntCalculatorIO intCalculatorIO, final String frDt,
			final String toDt, final List<BigDecimal> amtList) throws BizApplicationException {

		ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(),
				AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), intCalculatorIO.getCrncyCd());

		if (arrBal == null) {
			return null;
		}

		return arrBal.getAccumulatedAmount(frDt, toDt, amtList);
	}

	/**
	 * True only when the base maturity date is a holiday, the product applies AFTER_BUSINESS_DAY
	 * to holiday maturities and the calculation ends after that date; it decides whether
	 * makeSettlementDetailMaturityHoliday has a span to cover.
	 */
	protected boolean hasHolidayPeriod(final IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		if (!CCM01.YES.equals(this._getDateCalculator().checkDateHoliday(intCalculatorIO.getCalcnBaseMtrtyDt()))) {
			return false;
		}

		if (!this.isApplyBusinessDay(intCalculatorIO.getArr(),
				PdCndMaturityDateHolidayApplyEnum.AFTER_BUSINESS_DAY.getValue())) {
			return false;
		}

		if (intCalculatorIO.getCalcnBaseMtrtyDt().compareTo(intCalculatorIO.getIntCalcnEndDt()) >= 0) {
			return false;
		}

		return true;
	}

	/**
	 * Reads the holiday-maturity list condition as of the opening date and reports whether any of
	 * its codes equals aplyDscd; a missing condition counts as not applied.
	 */
	protected boolean isApplyBusinessDay(final ArrangementCore arr, final String aplyDscd)
			throws BizApplicationException {
		ArrCndLstCore arrCndLst = (ArrCndLstCore) arr
				.getArrCndCore(PdCndEnum.MATURITY_HOLIDAY_APPLY_DATE.getValue(), arr.getArrOpnDt());

		if (arrCndLst == null) {
			return false;
		}

		for (String smplListCndVal : arrCndLst.getListCdList()) {
			if (aplyDscd.equals(smplListCndVal)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Finds the earliest date on which a maturity may be brought forward, or null. As a side
	 * effect it resets calcnBaseMtrtyDt to the deferred maturity date when one exists. SHRTN_MTRTY
	 * subtracts the forward-possible duration from the maturity date. Otherwise a holiday contract
	 * maturity under BEFORE_BUSINESS_DAY gives the previous business day. Example: a forward date
	 * on the 10th with a last installment paid on the 12th moves to the next business day after
	 * the 12th.
	 */
	protected String calculateForwardMaturityDate(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		String fwrdPssblMtrtyDt = null;

		this._setCalcnBaseMaturityDate(intCalculatorIO);

		// The contract maturity is the base while the calculation ends on or before it; afterwards
		// the base maturity date, which may be the deferred one, is used.
		String baseMaturityDate = (intCalculatorIO.getIntCalcnEndDt()
				.compareTo(intCalculatorIO.getArr().getArrMtrtyDt()) <= 0) ? intCalculatorIO.getArr().getArrMtrtyDt()
						: intCalculatorIO.getCalcnBaseMtrtyDt();

		if (TrmntnDscdCoreEnum.SHRTN_MTRTY.getValue().equals(intCalculatorIO.getTrmntnDscd())) {
			fwrdPssblMtrtyDt = this._calculateForwardMaturityPossibleDate(intCalculatorIO.getArr(), baseMaturityDate);
		} else if (CCM01.YES.equals(this._getDateCalculator().checkDateHoliday(intCalculatorIO.getArr().getArrMtrtyDt()))
				&& this.isApplyBusinessDay(intCalculatorIO.getArr(),
						PdCndMaturityDateHolidayApplyEnum.BEFORE_BUSINESS_DAY.getValue())) {

			DateMngrCheckDtBizOut bizDtOut = this._getDateCalculator()
					.calculateDateBusiness(intCalculatorIO.getArr().getArrMtrtyDt());
			fwrdPssblMtrtyDt = bizDtOut.getBfBizDt();
		}

		// not earlier than the business day after the last installment payment
		if (fwrdPssblMtrtyDt != null) {
			String lastInstlmntPymntDt = intCalculatorIO.getArr()
					.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INSTALLMENT_PAYMENT_DATE.getValue());

			if (lastInstlmntPymntDt == null || lastInstlmntPymntDt.isEmpty()) {
				lastInstlmntPymntDt = intCalculatorIO.getArr().getArrOpnDt();
			}

			if (lastInstlmntPymntDt.compareTo(fwrdPssblMtrtyDt) >= 0) {
				DateMngrCheckDtBizOut bizDtOut = this._getDateCalculator()
						.calculateDateBusiness(lastInstlmntPymntDt);
				fwrdPssblMtrtyDt = bizDtOut.getNxtBizDt();
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("## fwrdPssblMtrtyDt: {} ", fwrdPssblMtrtyDt);
		}

		return fwrdPssblMtrtyDt;
	}

	/**
	 * Stores the deferred maturity attribute, even when empty, and uses it as base maturity date
	 * when present; otherwise the contract maturity date is used.
	 */
	private void _setCalcnBaseMaturityDate(final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		String afDlyMtrtyDt = intCalculatorIO.getArr()
				.getExtendAttributeByStr(ArrXtnInfoCoreEnum.DEFERRED_MATURITY_DATE.getValue());
		intCalculatorIO.setAfDlyMtrtyDt(afDlyMtrtyDt);

		if (afDlyMtrtyDt == null || afDlyMtrtyDt.isEmpty()) {
			intCalculatorIO.setCalcnBaseMtrtyDt(intCalculatorIO.getArr().getArrMtrtyDt());
		} else {
			intCalculatorIO.setCalcnBaseMtrtyDt(afDlyMtrtyDt);
		}
	}

	/**
	 * Subtracts the forward-possible duration in its own unit from the maturity date, with the
	 * value truncated to a whole number. Example: a duration of 3 months gives the date three
	 * months before maturity. A missing condition or basic value throws AAPARE0090.
	 */
	private String _calculateForwardMaturityPossibleDate(final ArrangementCore arr, final String mtrtyDt)
			throws BizApplicationException {
		ArrCndRngCore arrCnd = (ArrCndRngCore) arr
				.getArrCndCore(PdCndEnum.MATURITY_FORWARD_POSSIBLE_DURATION.getValue());

		if (arrCnd == null || arrCnd.getBsicVal() == null) {
			throw new BizApplicationException("AAPARE0090",
					new Object[] {arr.getPdCd(), PdCndEnum.MATURITY_FORWARD_POSSIBLE_DURATION.getValue()});
		}

		BigDecimal pssblDrtn = arrCnd.getBsicVal();

		DtDscdEnum msurUnit = this._getMsurUnit(arr, PdCndEnum.MATURITY_FORWARD_POSSIBLE_DURATION.getValue());
		String fwrdPssblMtrtyDt = this._getDateCalculator().calculateDate(mtrtyDt,
				-Integer.parseInt(String.valueOf(pssblDrtn.setScale(0, BigDecimal.ROUND_DOWN))), msurUnit);

		return fwrdPssblMtrtyDt;
	}

	/**
	 * Maps the measurement unit of the maturity-forward-possible-duration condition to a date
	 * unit, returning null for an unrecognised unit; that condition must exist.
	 */
	private DtDscdEnum _getMsurUnit(final ArrangementCore arr, final String cndCd) throws BizApplicationException {
		ArrCndRngCore arrCnd = (ArrCndRngCore) arr.getArrCndCore(PdCndEnum.MATURITY_FORWARD_POSSIBLE_DURATION.getValue());
		String msurUnit = arrCnd.getMsurUnitCd();

		switch (ProductMeasurementUnitEnum.getEnum(msurUnit)) {
		case YEAR:
			return DtDscdEnum.YEAR;
		case MONTH:
			return DtDscdEnum.MONTH;
		case DAY:
			return DtDscdEnum.DAY;
		default:
			return null;
		}
	}

	/**
	 * True only for TERMINATION when a forward date exists, falls on or before the calculation
	 * end, and the calculation ends before the base maturity date. It also flags hldyFrwrd unless
	 * the termination is SHRTN_MTRTY. It reads calcnBaseMtrtyDt, so it belongs after
	 * calculateForwardMaturityDate.
	 */
	protected boolean isMaturityForwardTarget(final String fwrdPssblMtrtyDt, final IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		if (!InterestTransactionTypeCoreEnum.TERMINATION.getValue().equals(intCalculatorIO.getIntTxTp())) {
			return false;
		}

		if (fwrdPssblMtrtyDt == null
				|| fwrdPssblMtrtyDt.compareTo(intCalculatorIO.getIntCalcnEndDt()) > 0
				|| intCalculatorIO.getIntCalcnEndDt().compareTo(intCalculatorIO.getCalcnBaseMtrtyDt()) >= 0) {
			return false;
		}

		if (!TrmntnDscdCoreEnum.SHRTN_MTRTY.getValue().equals(intCalculatorIO.getTrmntnDscd())) {
			intCalculatorIO.setHldyFrwrd(true);
		} else {
			intCalculatorIO.setHldyFrwrd(false);
		}

		return true;
	}

	/**
	 * Returns the maturity interest method in force at the opening date, or null when the
	 * arrangement has no such condition; callers treat null like DAY_SIMPLE.
	 */
	protected String getMaturityMethod(final ArrangementCore arr) throws BizApplicationException {
		ArrCndLstCore arrCndLst = (ArrCndLstCore) arr
				.getArrCndCore(PdCndEnum.MATURITY_INTEREST_APPLY_METHOD_DSCD.getValue(), arr.getArrOpnDt());

		if (arrCndLst == null) {
			return null;
		}

		return arrCndLst.getCndValDefault();
	}

	/**
	 * Sets the row's counts for the maturity method and then computes its interest. Null or
	 * DAY_SIMPLE counts days only, while MONTH_COMPOUND and MONTH_SIMPLE count whole months plus
	 * leftover days; any other method keeps the row's existing counts.
	 */
	protected void calculateCommonMaturityInterest(final StlmntCalcnDtlIO stCalcnD,
			final IntCalculatorIO intCalculatorIO, final Boolean isRound) throws BizApplicationException {

		String maturityMethod = this.getMaturityMethod(intCalculatorIO.getArr());

		if (maturityMethod == null
				|| MaturityInterestApplyMethodDscdEnum.DAY_SIMPLE.getValue().equals(maturityMethod)) {
			this.setMonthDayNbr(stCalcnD, false);
		} else if (MaturityInterestApplyMethodDscdEnum.MONTH_COMPOUND.getValue().equals(maturityMethod)
				|| MaturityInterestApplyMethodDscdEnum.MONTH_SIMPLE.getValue().equals(maturityMethod)) {
			this.setMonthDayNbr(stCalcnD, true);
		}

		this.calculateCommonInterest(stCalcnD, intCalculatorIO, isRound);
	}

	/**
	 * Signed, unrounded total of the rows: WHDRWL rows add and all others subtract. Example:
	 * WHDRWL rows of 1,000 and 500 with one MATURITY_FORWARD row of 200 give 1,300 when that row's
	 * code is not WHDRWL.
	 */
	protected BigDecimal sumTotalInterestAmount(final List<StlmntCalcnDtlIO> stlmntCalcnDList) {
		BigDecimal sumAmt = BigDecimal.ZERO;
		for (StlmntCalcnDtlIO stCalcnD : stlmntCalcnDList) {
			if (DpstWhdrwlEnum.WHDRWL.getValue().equals(stCalcnD.getDpstWhdrwlDscd())) {
				sumAmt = sumAmt.add(stCalcnD.getStlmntAmt());
			} else {
				sumAmt = sumAmt.subtract(stCalcnD.getStlmntAmt());
			}
		}

		return sumAmt;
	}

	/**
	 * Returns source unless it is null or empty, in which case target is returned.
	 */
	protected String getExistingValue(final String source, final String target) {
		if (StringUtils.isEmpty(source)) {
			return target;
		}

		return source;
	}

	/**
	 * Reads the DEPOSIT_INSURANCE_INTEREST common product condition and returns its basic interest
	 * rate, casting the value to SmplIntCndVal; a missing condition or value throws AAPARE0449.
	 */
	private BigDecimal _getDpstInsrncIntRt() throws BizApplicationException {
		CmnCndIn in = new CmnCndIn();
		in.setCndCd(PdCndEnum.DEPOSIT_INSURANCE_INTEREST.getValue());

		PdCnd pdCnd = this._getPdMngr().getCommonCnd(in);
		SmplIntCndVal intCndVal;
		if (pdCnd != null && pdCnd.getCndVal() != null) {
			intCndVal = (SmplIntCndVal) pdCnd.getCndVal();
			return intCndVal.getBsicIntRt();
		}

		throw new BizApplicationException("AAPARE0449", null, new Object[] {PdCndEnum.DEPOSIT_INSURANCE_INTEREST.getValue()});
	}

	/**
	 * Each _get* accessor below looks the service up once and caches it in its field, so later
	 * calls reuse the same instance.
	 */
	private DateCalculatorCore _getDateCalculator() {
		if (this.dateCalculator == null) {

			this.dateCalculator = (DateCalculatorCore) CbbApplicationContext.getBean(DateCalculatorCore.class,
					this.dateCalculator);
		}
		return this.dateCalculator;
	}

	private ArrIntRtCoreProvider _getArrIntRtProvider() {
		if (this.arrIntRtProvider == null) {
			this.arrIntRtProvider = (ArrIntRtCoreProvider) CbbApplicationContext.getBean(ArrIntRtCoreProvider.class,
					this.arrIntRtProvider);
		}
		return this.arrIntRtProvider;
	}

	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if (this.arrBalMngr == null) {
			this.arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class,
					this.arrBalMngr);
		}
		return this.arrBalMngr;
	}

	private ArrTxCoreMngrImpl _getArrTxMngr() {
		if (this.arrTxMngr == null) {
			this.arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class,
					this.arrTxMngr);
		}
		return this.arrTxMngr;
	}

	private CmnContextCore _getCmnContext() {
		if (this.cmnContext == null) {
			this.cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, this.cmnContext);
		}
		return this.cmnContext;
	}

	/**
	 * Unlike the other accessors, this one looks the bean up by a fixed name, so the registered
	 * name must match this string.
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (this.calculatorCommonUtil == null) {
			this.calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext
					.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
							this.calculatorCommonUtil);
		}

		return this.calculatorCommonUtil;
	}

	private IntDateCoreUtil _getIntDateUtil() {
		if (this.intDateUtil == null) {
			this.intDateUtil = (IntDateCoreUtil) CbbApplicationContext.getBean(IntDateCoreUtil.class,
					this.intDateUtil);
		}

		return this.intDateUtil;
	}

	private BalWhdrwlOrder _getBalWhdrwlOrder() {
		if (this.balWhdrwlOrder == null) {
			this.balWhdrwlOrder = (BalWhdrwlOrder) CbbApplicationContext.getBean(BalWhdrwlOrder.class,
					this.balWhdrwlOrder);
		}

		return this.balWhdrwlOrder;
	}

	private PdMngr _getPdMngr() {
		if (this.pdMngr == null) {
			this.pdMngr = (PdMngr) CbbApplicationContext.getBean(PdMngr.class, this.pdMngr);
		}

		return this.pdMngr;
	}
}
