/*
 * Computes the fees of a service. _getFees reads the fee rows through the CrFeeM data access and
 * keeps one row per fee code. calculateFee turns each row into a base amount, a rate and an amount
 * from the input's condition values, and getListCalculationFeeCndAll lists the condition codes
 * those rows read. Condition values arrive as text: _getNumber parses decimals and _getDays parses
 * yyyyMMdd dates, and bad text raises a BizApplicationException. The cached crFeeM reference is
 * the only state the methods share.
 */
package galralia.corebanking.core.calculator.feecalculator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.calculator.feecalculator.dao.CrFeeM;
import galralia.corebanking.core.calculator.feecalculator.dao.dto.CrFeeMIO;
import galralia.corebanking.core.calculator.feecalculator.interfaces.CrFeeCoreCalculator;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalFeeInput;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeOut;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeVal;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeValDtl;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.FeeCndCrtn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fee calculator: the fees of a service come from CR_FEE_M, their amounts from the input's
 * transaction amount and condition values.
 */
@BxmBean
@BxmCategory(logicalName = "Fee Calculator")
@CbbClassInfo(classType = "BO")
public class CrFeeCoreCalculatorImpl implements CrFeeCoreCalculator {

	/**
	 * Proration dates and the transaction date must be eight-digit yyyyMMdd text; any other text
	 * fails to parse in _getDays.
	 */
	private static final DateTimeFormatter YYYYMMDD = DateTimeFormatter.ofPattern("yyyyMMdd");

	/**
	 * Filled on first use by _getCrFeeM and read only through that method.
	 */
	private CrFeeM crFeeM;

	@Override
	@BxmCategory(logicalName = "Get List of Calculation Fee Conditions")
	public Map<String, String> getListCalculationFeeCndAll(CalFeeInput in, String srvcCd) throws BizApplicationException {
		// LinkedHashMap keeps the condition codes in the order they are first met, fee by fee.
		Map<String, String> cnds = new LinkedHashMap<>();
		for (CrFeeMIO fee : _getFees(in, srvcCd)) {
			// Each fee has four condition slots: base amount, rate, proration start and proration
			// end.
			for (String cndCd : new String[] { fee.getBaseAmtCndCd(), fee.getFeeRtCndCd(), fee.getPrptnStartDtCndCd(), fee.getPrptnEndDtCndCd() }) {
				if (!StringUtils.isEmpty(cndCd)) {
					// putIfAbsent keeps the first fee code for a condition that several fees
					// share; if fees F1 and F2 both read C1, the map holds C1 -> F1.
					cnds.putIfAbsent(cndCd, fee.getFeeCd());
				}
			}
		}
		return cnds;
	}

	/**
	 * Per fee: base = the base amount condition's value, else the transaction amount. With a rate
	 * (the rate condition's value, else the row's rate; both in percent) fee = base x rate / 100,
	 * otherwise the fixed amount. When both proration date conditions have values, the fee is
	 * multiplied by (end - transaction date) / (end - start) days, kept within 0 and 1. Then the
	 * minimum and maximum apply (with isLimitApply) and the rounding digits, when set.
	 * Conditions without a value count as not given.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Fee")
	public CalculationFeeOut calculateFee(String srvcCd, CalFeeInput in, boolean isLimitApply) throws BizApplicationException {
		// Only non-empty values are stored, so a condition given with an empty value falls back to
		// the row's default. A code given twice keeps its last value.
		Map<String, String> cnds = new HashMap<>();
		if (in.getFeeCndCrtn() != null) {
			for (FeeCndCrtn cnd : in.getFeeCndCrtn()) {
				if (!StringUtils.isEmpty(cnd.getTxtCndVal())) {
					cnds.put(cnd.getCndCd(), cnd.getTxtCndVal());
				}
			}
		}

		List<CalculationFeeVal> vals = new ArrayList<>();
		for (CrFeeMIO fee : _getFees(in, srvcCd)) {
			// Without a base condition value the base is in.getTxAmt(), which must be non-null
			// whenever a rate applies because it is multiplied below.
			BigDecimal baseAmt = _getNumber(cnds, fee.getBaseAmtCndCd(), in.getTxAmt());
			BigDecimal rtPct = _getNumber(cnds, fee.getFeeRtCndCd(), fee.getFeeRt());
			BigDecimal feeRt = BigDecimal.ZERO;
			BigDecimal feeAmt;
			// A missing or zero rate selects the fixed amount, so a rate condition given as "0"
			// switches the fee to its fixed amount rather than to zero.
			if (rtPct != null && rtPct.signum() != 0) {
				// Converts percent to a fraction: 1.5 becomes 0.015, which is also the feeRt
				// reported in the detail. A base of 200000 then gives 3000.000.
				feeRt = rtPct.movePointLeft(2);
				feeAmt = baseAmt.multiply(feeRt);
			} else {
				// On this path feeRt stays zero in the detail.
				feeAmt = fee.getFixFeeAmt() == null ? BigDecimal.ZERO : fee.getFixFeeAmt();
			}
			// Proration runs before the limits, so a minimum can raise a prorated fee back up.
			feeAmt = feeAmt.multiply(_getProration(cnds, fee, in.getTxDt()));
			// The minimum is checked before the maximum, so if a row's minimum exceeds its
			// maximum, the maximum decides.
			if (isLimitApply && fee.getMinFeeAmt() != null && feeAmt.compareTo(fee.getMinFeeAmt()) < 0) {
				feeAmt = fee.getMinFeeAmt();
			}
			if (isLimitApply && fee.getMaxFeeAmt() != null && feeAmt.compareTo(fee.getMaxFeeAmt()) > 0) {
				feeAmt = fee.getMaxFeeAmt();
			}
			// Rounding comes last, after the limits, so a limit value is rounded too. With rndDgt
			// 0, 3000.000 gives 3000 and 1234.5 gives 1235 under HALF_UP.
			if (fee.getRndDgt() != null) {
				feeAmt = feeAmt.setScale(fee.getRndDgt(), RoundingMode.HALF_UP);
			}

			CalculationFeeValDtl dtl = new CalculationFeeValDtl();
			dtl.setFeeBaseAmt(baseAmt);
			dtl.setFeeRt(feeRt);
			dtl.setFeeAmt(feeAmt);
			CalculationFeeVal val = new CalculationFeeVal();
			// Each fee yields one value with a single detail, and the output keeps the order of
			// _getFees.
			val.setCalFeeValDtl(Collections.singletonList(dtl));
			vals.add(val);
		}

		CalculationFeeOut out = new CalculationFeeOut();
		out.setCalFeeVal(vals);
		return out;
	}

	/** One row per fee code: the first, which is the product's own row when there is one. */
	private List<CrFeeMIO> _getFees(CalFeeInput in, String srvcCd) {
		Map<String, CrFeeMIO> fees = new LinkedHashMap<>();
		for (CrFeeMIO fee : _getCrFeeM().selectList(in, srvcCd)) {
			fees.putIfAbsent(fee.getFeeCd(), fee);
		}
		return new ArrayList<>(fees.values());
	}

	private BigDecimal _getNumber(Map<String, String> cnds, String cndCd, BigDecimal dflt) throws BizApplicationException {
		// An empty condition code on the row, or no value given for it, returns the default. The
		// default itself may be null, for example when the row has no rate.
		String value = StringUtils.isEmpty(cndCd) ? null : cnds.get(cndCd);
		if (value == null) {
			return dflt;
		}
		try {
			return new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			// AAPCRE0101 carries the condition code and the text that failed to parse, such as
			// "1,5" given as a rate.
			throw new BizApplicationException("AAPCRE0101", new Object[] { cndCd, value });
		}
	}

	private BigDecimal _getProration(Map<String, String> cnds, CrFeeMIO fee, String txDt) throws BizApplicationException {
		String startDt = StringUtils.isEmpty(fee.getPrptnStartDtCndCd()) ? null : cnds.get(fee.getPrptnStartDtCndCd());
		String endDt = StringUtils.isEmpty(fee.getPrptnEndDtCndCd()) ? null : cnds.get(fee.getPrptnEndDtCndCd());
		// Proration needs both dates; with only one of them the factor is 1 and the fee is not
		// prorated.
		if (startDt == null || endDt == null) {
			return BigDecimal.ONE;
		}
		long totalDays = _getDays(startDt, endDt);
		// The remaining days are clamped to the range 0..totalDays. A transaction after the end
		// gives 0, and one before the start gives the whole period. For a 30-day period with the
		// transaction 10 days before the end, the factor is 10/30 = 0.3333333333. txDt is parsed
		// here, before the totalDays check.
		long restDays = Math.min(Math.max(_getDays(txDt, endDt), 0), totalDays);
		// An end date on or before the start date gives a factor of zero, so the fee is zero
		// before the limits apply.
		if (totalDays <= 0) {
			return BigDecimal.ZERO;
		}
		// The factor has ten decimal places, rounded HALF_UP, and the fee keeps that scale until
		// rndDgt rounds it.
		return BigDecimal.valueOf(restDays).divide(BigDecimal.valueOf(totalDays), 10, RoundingMode.HALF_UP);
	}

	private long _getDays(String fromDt, String toDt) throws BizApplicationException {
		try {
			// DAYS.between counts from fromDt to toDt and is negative when toDt is the earlier
			// date.
			return ChronoUnit.DAYS.between(LocalDate.parse(fromDt, YYYYMMDD), LocalDate.parse(toDt, YYYYMMDD));
		} catch (RuntimeException e) {
			// Any parse failure, a null date included, becomes AAPCRE0102 carrying both texts.
			throw new BizApplicationException("AAPCRE0102", new Object[] { fromDt, toDt });
		}
	}

	private CrFeeM _getCrFeeM() {
		// The data access is looked up in CbbApplicationContext on the first call and reused
		// afterwards.
		if (crFeeM == null) {
			crFeeM = CbbApplicationContext.getBean(CrFeeM.class, crFeeM);
		}
		return crFeeM;
	}
}
