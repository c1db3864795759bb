/*
 * Reports one fee's base amount, rate and amount as calculateFee sets them. The rate is stored as
 * a fraction and stays zero for a fixed-amount fee.
 */
package galralia.corebanking.core.calculator.feecalculator.interfaces.dto;

import java.math.BigDecimal;

/**
 * Detail of a calculated fee: base amount, rate (fraction, 0.015 = 1.5 %) and amount.
 */
public class CalculationFeeValDtl {
	private BigDecimal feeBaseAmt;
	private BigDecimal feeRt;
	/**
	 * The amount after proration, limits and rounding.
	 */
	private BigDecimal feeAmt;

	public BigDecimal getFeeBaseAmt() {
		return feeBaseAmt;
	}

	public void setFeeBaseAmt(BigDecimal feeBaseAmt) {
		this.feeBaseAmt = feeBaseAmt;
	}

	public BigDecimal getFeeRt() {
		return feeRt;
	}

	public void setFeeRt(BigDecimal feeRt) {
		this.feeRt = feeRt;
	}

	public BigDecimal getFeeAmt() {
		return feeAmt;
	}

	public void setFeeAmt(BigDecimal feeAmt) {
		this.feeAmt = feeAmt;
	}
}
