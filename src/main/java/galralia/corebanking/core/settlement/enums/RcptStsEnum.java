package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum RcptStsEnum.
 */
@BxmCategory(logicalName = "Receipt Status Enum")
@CbbClassInfo(classType = "ENUM")
public enum RcptStsEnum {

	/** The receipt. */
	RECEIPT("01"), //0
	
	/** The suspend. */
	SUSPEND("02"), //1
	
	/** The after suspend receipt. */
	AFTER_SUSPEND_RECEIPT("03"); //2

	/** The value. */
	private String value;

	/**
	 * Instantiates a new rcpt sts enum.
	 *
	 * @param value the value
	 */
	RcptStsEnum(String value) {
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
	public static RcptStsEnum getEnum(String value) {
		// Codes are two digits, so "1" does not find RECEIPT. Null or unknown input returns null.
		for (RcptStsEnum enumObject : RcptStsEnum.values()) {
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
		// Uses the same match as getEnum, so it is true exactly when getEnum returns non-null.
		for (RcptStsEnum enumObject : RcptStsEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
