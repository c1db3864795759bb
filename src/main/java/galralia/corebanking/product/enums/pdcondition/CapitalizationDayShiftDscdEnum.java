/*
 * Maps a two-character code to how a capitalization date is shifted, pulled or pushed and counted
 * in calendar or working days; getEnum reads a stored code back.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "capitalization day shift distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum CapitalizationDayShiftDscdEnum implements IEnum {

	/**
	 * Codes 01 and 02 pull, 03 and 04 push; the odd codes count calendar days and the even codes
	 * count working days only.
	 */
	DATE_PULL_CALENDAR_BASE("01", "Pull by calendar days"),
	DATE_PULL_WORKING_DAY_BASE("02", "Pull by working days"),
	DATE_PUSH_CALENDAR_BASE("03", "Push by calendar days"),
	DATE_PUSH_WORKING_DAY_BASE("04", "Push by working days");

	private String value;
	private String description;

	private CapitalizationDayShiftDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static CapitalizationDayShiftDscdEnum getEnum(String value) {
		for (CapitalizationDayShiftDscdEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
