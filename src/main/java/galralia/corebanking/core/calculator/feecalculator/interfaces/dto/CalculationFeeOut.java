package galralia.corebanking.core.calculator.feecalculator.interfaces.dto;

import java.util.List;

/**
 * Result of a fee calculation: one value per fee of the service.
 */
public class CalculationFeeOut {
	private List<CalculationFeeVal> calFeeVal;

	public List<CalculationFeeVal> getCalFeeVal() {
		return calFeeVal;
	}

	public void setCalFeeVal(List<CalculationFeeVal> calFeeVal) {
		this.calFeeVal = calFeeVal;
	}
}
