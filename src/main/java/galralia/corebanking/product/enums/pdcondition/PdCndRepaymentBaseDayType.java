/*
 * Says how the day of the month for loan repayments is chosen: a specified day, the month's last
 * day, or the day taken from loan execution or from maturity.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "repayment base day type Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndRepaymentBaseDayType implements IEnum {

	SPECIFIED_DAY("01", "Specified day"),
	THE_LAST_DAY("02", "Last day of the month"),
	CORRESPONDING_DAY_OF_LOAN_EXECUTION("03", "Day of the loan execution"),
	/**
	 * Despite its name, code 04 is labelled as taking the day from the loan maturity date.
	 */
	CORRESPONDING_DAY_OF_LOAN_MANAGEMENT("04", "Day of the loan maturity");

	private String value;
	private String description;

	private PdCndRepaymentBaseDayType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
