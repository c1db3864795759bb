/*
 * Defines the accounting closing code, with its one constant, before closing, stored as "1".
 */
package galralia.corebanking.core.accounting.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Before/after accounting closing distinction codes.
 */
@BxmCategory(logicalName = "Accounting Closing ENUM")
@CbbClassInfo(classType = "ENUM")
public enum AcctgClsgEnum implements IEnum {

	/** Before closing */
	BF_CLSG("1", "Before closing");

	private String value;
	private String description;

	AcctgClsgEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Gives the stored string code, such as "1" for BF_CLSG, rather than the constant's name.
	 */
	public String getValue() {
		return value;
	}
}
