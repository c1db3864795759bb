/*
 * Names the ways deposit interest can be calculated and ties each one to the simple name of the
 * calculator class that computes it. A caller turns a stored two-digit code into a constant with
 * getEnum and then reads getClassName to pick the calculator. The first five ways cover demand
 * deposits, and the rest cover accumulated, term, installment and goal-amount products.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Deposit interest calculation way; each names the calculator class that computes it.
 */
@BxmCategory(logicalName = "interest calculation way Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndInterestCalculationWay implements IEnum {

	DEMAND_FIRST_IN_FIRST_OUT("01", "Demand deposit, first in first out", "DpstIntCalculatorCoreFIFO"),
	DEMAND_LAST_IN_FIRST_OUT("02", "Demand deposit, last in first out", "DpstIntCalculatorCoreLIFO"),
	DEMAND_AVERAGE_BALANCE("03", "Demand deposit, average balance", "DpstIntCalculatorCoreAverageBalance"),
	DEMAND_BLOCK_UNIT("04", "Demand deposit, block unit", "DpstIntCalculatorCoreBlockUnit"),
	DEMAND_MONTHLY_MINIMUM_BALANCE("05", "Demand deposit, monthly minimum balance", "DpstIntCalculatorCoreMonthlyMinimumBal"),
	ACCUMULATED_AMOUNT("06", "Accumulated amount", "DpstIntCalculatorCoreAcmltdAmt"),
	TERM_DEPOSIT("07", "Term deposit", "DpstIntCalculatorCoreTermDeposit"),
	TERM_DEPOSIT_TURNOVER("08", "Term deposit in turnover cycles", "DpstIntCalculatorCoreTermDepositTurnover"),
	REGULAR_INSTALLMENT("09", "Regular installment", "DpstIntCalculatorCoreRegularInstlmnt"),
	FREE_INSTALLMENT("10", "Free installment", "DpstIntCalculatorCoreFreeInstlmnt"),
	GOAL_AMOUNT("11", "Goal amount", "DpstIntCalculatorCoreGoalAmount");

	private String value;
	private String description;
	/**
	 * A simple class name, not a fully qualified one, so whatever resolves it has to supply the
	 * package or bean lookup itself.
	 */
	private String className;

	private PdCndInterestCalculationWay(String value, String description, String className) {
		this.value = value;
		this.description = description;
		this.className = className;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Name of the deposit interest calculator bean that serves this way.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static PdCndInterestCalculationWay getEnum(String value) {
		// Returns null for an unknown code such as "12", so calling getClassName on the result
		// without a null check throws a NullPointerException.
		for (PdCndInterestCalculationWay e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
