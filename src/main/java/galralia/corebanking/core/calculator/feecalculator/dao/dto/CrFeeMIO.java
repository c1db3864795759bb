/*
 * Holds one fee row as CrFeeM reads it and CrFeeCoreCalculatorImpl uses it. Condition codes name
 * where in the input the base amount, rate and proration dates are found, and the row adds its own
 * rate, fixed amount, limits and rounding digits. Any field may be null, and the calculator treats
 * a null or empty code as no condition.
 */
package galralia.corebanking.core.calculator.feecalculator.dao.dto;

import java.math.BigDecimal;

/**
 * A fee of a service (row of CR_FEE_M): where its base amount and rate come from, fixed amount, limits,
 * proration dates and rounding.
 */
public class CrFeeMIO {
	/**
	 * The key used to keep one row per fee and to report which fee needs a condition.
	 */
	private String feeCd;
	private String baseAmtCndCd;
	/**
	 * Rate in percent, so 1.5 means 1.5 %; it is used when no value is given for feeRtCndCd.
	 */
	private BigDecimal feeRt;
	private String feeRtCndCd;
	/**
	 * Used only when the rate is null or zero; a null fixed amount counts as zero.
	 */
	private BigDecimal fixFeeAmt;
	/**
	 * Both limits apply only when calculateFee is called with isLimitApply true.
	 */
	private BigDecimal minFeeAmt;
	private BigDecimal maxFeeAmt;
	private String prptnStartDtCndCd;
	private String prptnEndDtCndCd;
	/**
	 * Decimal places for HALF_UP rounding of the final fee; null leaves the scale as computed.
	 */
	private Integer rndDgt;

	public String getFeeCd() {
		return feeCd;
	}

	public void setFeeCd(String feeCd) {
		this.feeCd = feeCd;
	}

	public String getBaseAmtCndCd() {
		return baseAmtCndCd;
	}

	public void setBaseAmtCndCd(String baseAmtCndCd) {
		this.baseAmtCndCd = baseAmtCndCd;
	}

	public BigDecimal getFeeRt() {
		return feeRt;
	}

	public void setFeeRt(BigDecimal feeRt) {
		this.feeRt = feeRt;
	}

	public String getFeeRtCndCd() {
		return feeRtCndCd;
	}

	public void setFeeRtCndCd(String feeRtCndCd) {
		this.feeRtCndCd = feeRtCndCd;
	}

	public BigDecimal getFixFeeAmt() {
		return fixFeeAmt;
	}

	public void setFixFeeAmt(BigDecimal fixFeeAmt) {
		this.fixFeeAmt = fixFeeAmt;
	}

	public BigDecimal getMinFeeAmt() {
		return minFeeAmt;
	}

	public void setMinFeeAmt(BigDecimal minFeeAmt) {
		this.minFeeAmt = minFeeAmt;
	}

	public BigDecimal getMaxFeeAmt() {
		return maxFeeAmt;
	}

	public void setMaxFeeAmt(BigDecimal maxFeeAmt) {
		this.maxFeeAmt = maxFeeAmt;
	}

	public String getPrptnStartDtCndCd() {
		return prptnStartDtCndCd;
	}

	public void setPrptnStartDtCndCd(String prptnStartDtCndCd) {
		this.prptnStartDtCndCd = prptnStartDtCndCd;
	}

	public String getPrptnEndDtCndCd() {
		return prptnEndDtCndCd;
	}

	public void setPrptnEndDtCndCd(String prptnEndDtCndCd) {
		this.prptnEndDtCndCd = prptnEndDtCndCd;
	}

	public Integer getRndDgt() {
		return rndDgt;
	}

	public void setRndDgt(Integer rndDgt) {
		this.rndDgt = rndDgt;
	}
}
