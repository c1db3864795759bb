/*
 * Wraps the details of one calculated fee; calculateFee always sets a list holding exactly one
 * detail.
 */
package galralia.corebanking.core.calculator.feecalculator.interfaces.dto;

import java.util.List;

/**
 * One calculated fee with its details.
 */
public class CalculationFeeVal {
	private List<CalculationFeeValDtl> calFeeValDtl;

	public List<CalculationFeeValDtl> getCalFeeValDtl() {
		return calFeeValDtl;
	}

	public void setCalFeeValDtl(List<CalculationFeeValDtl> calFeeValDtl) {
		this.calFeeValDtl = calFeeValDtl;
	}
}
