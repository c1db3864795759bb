/*
 * Maps a weekday to its one-character stored code and a label; Sunday is the only constant
 * declared.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Weekday codes run from "1" (Monday) to "6" (Saturday); Sunday is "7".
 */
@BxmCategory(logicalName = "deposit capitalization base day of week Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndDepositCapitalizationBaseDayOfWeekEnum implements IEnum {

	SUNDAY("7", "Sunday");

	/**
	 * One-character code returned as is by getValue; this enum offers no lookup from code back to
	 * constant.
	 */
	private String value;
	private String description;

	private PdCndDepositCapitalizationBaseDayOfWeekEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
