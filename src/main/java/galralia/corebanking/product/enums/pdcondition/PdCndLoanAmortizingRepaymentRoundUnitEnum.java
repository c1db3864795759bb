/*
 * Lists the units to which an amortizing loan's repayment amount is rounded, from ones up to
 * hundred millions, plus rounding to 500.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "loan amortizing repayment round unit Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndLoanAmortizingRepaymentRoundUnitEnum implements IEnum {

	/**
	 * For codes 01 to 09 the unit is ten raised to the code minus one; for example, code 04 gives
	 * 10^3 = 1000, which is thousands.
	 */
	ONE_DIGIT("01", "Ones"),
	TEN_DIGIT("02", "Tens"),
	HUNDRED_DIGIT("03", "Hundreds"),
	THOUSAND_DIGIT("04", "Thousands"),
	TEN_THOUSAND_DIGIT("05", "Ten thousands"),
	HUNDRED_THOUSAND_DIGIT("06", "Hundred thousands"),
	MILLION_DIGIT("07", "Millions"),
	TEN_MILLION_DIGIT("08", "Ten millions"),
	HUNDRED_MILLION_DIGIT("09", "Hundred millions"),
	/**
	 * Code 10 breaks that pattern: its unit is 500, not 10^9.
	 */
	FIVE_HUNDRED_ROUND_UP_DOWN("10", "Round to 500");

	private String value;
	private String description;

	private PdCndLoanAmortizingRepaymentRoundUnitEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
