package galralia.corebanking.core.calculator.feecalculator.interfaces;

import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalFeeInput;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeOut;
import galralia.corebanking.frm.app.BizApplicationException;

import java.util.Map;

/**
 * Fee calculator.
 */
public interface CrFeeCoreCalculator {

	/** The condition codes that the fees of a service read, each mapped to the fee code that needs it. */
	Map<String, String> getListCalculationFeeCndAll(CalFeeInput in, String srvcCd) throws BizApplicationException;

	/**
	 * Calculates every fee of a service from the input's amount and conditions. With isLimitApply
	 * the fee's minimum and maximum amounts bound the result.
	 */
	CalculationFeeOut calculateFee(String srvcCd, CalFeeInput in, boolean isLimitApply) throws BizApplicationException;
}
