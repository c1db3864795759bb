/*
 * Names the two directions a business-day count can take; each constant carries a one-letter code
 * that getValue returns through IEnum.
 */
package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Direction of a business-day count.
 */
@BxmCategory(logicalName = "Date Forward Backward Enum")
@CbbClassInfo(classType = "ENUM")
public enum DateForwardBackwardnum implements IEnum {

	/** forward (later dates) */
	FORWARD("F"),

	/** backward (earlier dates) */
	BACKWARD("B");

	private final String value;

	DateForwardBackwardnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		// Returns the code, "F" or "B", not the constant's name.
		return value;
	}
}
