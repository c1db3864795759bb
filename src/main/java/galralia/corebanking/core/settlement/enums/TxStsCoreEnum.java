package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum TxStsCoreEnum.
 */
@BxmCategory(logicalName = "Transaction status Enum")
@CbbClassInfo(classType = "ENUM")
public enum TxStsCoreEnum {

	/** The normal. */
	NORMAL("1"), //0

	/** The cancel. */
	CANCEL("2"), //1

	/** The correct. */
	CORRECT("3"), //2

	/** The canceled. */
	CANCELED("4"), //3

	/** The corrected. */
	CORRECTED("5"), //4

	/** The internal. */
	INTERNAL("6"), //5

	/** The recovery. */
	RECOVERY("7"), //6

	/** The numbered. */
	NUMBERED("0"); //7

	/** The value. */
	private String value;

	/**
	 * Instantiates a new tx sts core enum.
	 *
	 * @param value the value
	 */
	TxStsCoreEnum(String value) {
		// NUMBERED is declared last but its code is "0", so ordinal order and code order differ.
		// Ordinals 0 to 6 map to codes "1" to "7".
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
	public static TxStsCoreEnum getEnum(String value) {
		// Exact match on single-digit codes. Null or unknown input returns null.
		for (TxStsCoreEnum enumObject : TxStsCoreEnum.values()) {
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
		for (TxStsCoreEnum enumObject : TxStsCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
