package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * Codes "01" to "05", plus "09" for NONE. Codes "06" to "08" are unassigned, so getEnum returns
 * null and isValid false for them, as for null input. Only that null distinguishes an unknown code
 * from NONE.
 */
@BxmCategory(logicalName = "Balance update way Enum")
@CbbClassInfo(classType = "ENUM")
public enum BalUpdtWayEnum {

	/* Adscititious */
	ADSB("01"),
	/* Accumulated */
	ACCU("02"),
	/* By Current Balance of the Big Balance type */
	REPBIG("03"),
	/* By Current Balance of the Next Big Balance type */
	REPSML("04"),
	/* Individual daily balance ( individual daily balance + new arrangement to enroll + update)*/
	INDI("05"),
	
    /* No Update */
    NONE("09");

	private String value;

	private BalUpdtWayEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static BalUpdtWayEnum getEnum(String value) {
		for (BalUpdtWayEnum enumObject : BalUpdtWayEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return enumObject;
			}
		}
		return null;
	}
	
	public static boolean isValid(String value) {
		for (BalUpdtWayEnum enumObject : BalUpdtWayEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return true;
			}
		}
		return false;
	}

}
