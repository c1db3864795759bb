/*
 * Defines each kind of department hierarchy, one constant per kind. Each constant carries a
 * two-digit code, and getValue returns it through IEnum. Only the accounting hierarchy is defined.
 */
package galralia.corebanking.core.actor.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Kinds of department hierarchy.
 */
@BxmCategory(logicalName = "Department Organization Relation ENUM")
@CbbClassInfo(classType = "ENUM")
public enum DeptOrgnztnRelEnum implements IEnum {

	/** Accounting hierarchy */
	ACCOUNTING_HIERARCHY("01", "Accounting hierarchy");

	private String value;
	private String description;

	DeptOrgnztnRelEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Returns the stored code, such as "01", not the constant's name.
	 */
	public String getValue() {
		return value;
	}
}
