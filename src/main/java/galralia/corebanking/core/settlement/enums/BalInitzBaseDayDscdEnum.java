/*
 * Maps the base-day option for balance initialization to a one-character code. getEnum and isValid
 * run the same exact scan, so isValid(v) is true exactly when getEnum(v) is non-null.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Balance initialization base day distinction Enum")
@CbbClassInfo(classType = "ENUM")
public enum BalInitzBaseDayDscdEnum {

	/* if balance initialization cycle is none */
    NONE("0"),
    /* calendar*/
    CALENDAR("1"),
    /* Opening date */
    OPENDT("2");

	private String value;

	private BalInitzBaseDayDscdEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static BalInitzBaseDayDscdEnum getEnum(String value) {
		for (BalInitzBaseDayDscdEnum enumObject : BalInitzBaseDayDscdEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return enumObject;
			}
		}
		return null;
	}
	
	/**
	 * Codes are single digits, so a padded "01" is rejected. Calling this before getEnum avoids a
	 * null result.
	 */
	public static boolean isValid(String value) {
		for (BalInitzBaseDayDscdEnum enumObject : BalInitzBaseDayDscdEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return true;
			}
		}
		return false;
	}

}
