package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum TrmHstMgmtWayEnum.
 */
@BxmCategory(logicalName = "Term history management way Enum")
@CbbClassInfo(classType = "ENUM")
public enum TrmHstMgmtWayEnum {
	
	/** The None. */
	NONE("00"), //0
	/** The Consecutively. */
	CONSECUTIVELY("01"), //1
	/** The Inconsecutive. */
	INCONSECUTIVE("02"); //2

	/** The value. */
	private String value;

	/**
	 * Instantiates a new trm hst mgmt way enum.
	 *
	 * @param value the value
	 */
	TrmHstMgmtWayEnum(String value) {
		this.value = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the enum.
	 *
	 * @param value the value
	 * @return the enum
	 */
	public static TrmHstMgmtWayEnum getEnum(String value) {
		// NONE is a real constant with code "00". A null result means only that the code was
		// unknown or null.
		for (TrmHstMgmtWayEnum enumObject : TrmHstMgmtWayEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		return null;
	}

	/**
	 * Checks if is valid.
	 *
	 * @param value the value
	 * @return true, if is valid
	 */
	public static boolean isValid(String value) {
		// This accepts "00", so NONE counts as valid.
		for (TrmHstMgmtWayEnum enumObject : TrmHstMgmtWayEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
