/*
 * Defines the taxpayer codes as constants, each with a two-digit code that getValue returns
 * through IEnum. Only the individual-taxpayer code is defined.
 */
package galralia.corebanking.core.actor.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Taxpayer codes of a customer.
 */
@BxmCategory(logicalName = "Taxpayer ENUM")
@CbbClassInfo(classType = "ENUM")
public enum TxpyrEnum implements IEnum {

	/** Individual taxpayer */
	INDV_TAX("01", "Individual taxpayer");

	private String value;
	private String description;

	TxpyrEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Returns the code, such as "01", not the constant's name.
	 */
	public String getValue() {
		return value;
	}
}
