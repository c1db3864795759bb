package galralia.corebanking.core.product.productapi.interfaces.dto;

import java.math.BigDecimal;

/**
 * A range condition's value: minimum, maximum and basic (default) value in a measurement unit.
 */
public class SmplRngCndVal extends CndVal {

	/** minimum value */
	private BigDecimal minVal;

	/** maximum value */
	private BigDecimal maxVal;

	/** basic (default) value */
	private BigDecimal bsicVal;

	/** measurement unit (ProductMeasurementUnitEnum) */
	private String msurUnitCd;

	public BigDecimal getMinVal() {
		return minVal;
	}

	public void setMinVal(BigDecimal minVal) {
		this.minVal = minVal;
	}

	public BigDecimal getMaxVal() {
		return maxVal;
	}

	public void setMaxVal(BigDecimal maxVal) {
		this.maxVal = maxVal;
	}

	public BigDecimal getBsicVal() {
		return bsicVal;
	}

	public void setBsicVal(BigDecimal bsicVal) {
		this.bsicVal = bsicVal;
	}

	public String getMsurUnitCd() {
		return msurUnitCd;
	}

	public void setMsurUnitCd(String msurUnitCd) {
		this.msurUnitCd = msurUnitCd;
	}
}
