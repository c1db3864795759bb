/*
 * Gives the interest payment time; paying in advance, code "01", is the only constant declared,
 * and getValue returns that code.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "interest payment time Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndInterestPaymentTimeEnum implements IEnum {

	ADVANCE_PAYMENT("01", "Paid in advance");

	/**
	 * The code is what gets matched against stored data; the label beside it is descriptive text.
	 */
	private String value;
	private String description;

	private PdCndInterestPaymentTimeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
