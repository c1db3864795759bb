/*
 * Defines arrangement statuses as an IEnum with two constants, active and terminated. getValue
 * returns the stored text code, "01" or "02", not the constant name or its ordinal.
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement status Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrStsCoreEnum implements IEnum {

	ACTIVE("01", "active"),
	TERMINATED("02", "terminated");

	private String value;
	private String description;

	private ArrStsCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
