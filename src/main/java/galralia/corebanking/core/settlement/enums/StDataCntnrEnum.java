package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum StDataCntnrEnum.
 */
@BxmCategory(logicalName = "Settlement data container")
@CbbClassInfo(classType = "ENUM")
public enum StDataCntnrEnum {
	
	/** The com area. */
	COM_AREA(0);

	/** The value. */
	private int value;

	/**
	 * Instantiates a new st data cntnr enum.
	 *
	 * @param value the value
	 */
	StDataCntnrEnum(int value) {
		this.value = value;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Gets the enum.
	 *
	 * @param value the value
	 * @return the enum
	 */
	public static StDataCntnrEnum getEnum(int value) {
		// Int codes are compared with ==. COM_AREA is the only constant, so any number but 0
		// returns null.
		for (StDataCntnrEnum enumObject : StDataCntnrEnum.values()) {
			if (enumObject.getValue() == value) {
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
	public static boolean isValid(int value) {
		// This is true only for 0 while COM_AREA is the sole constant.
		for (StDataCntnrEnum enumObject : StDataCntnrEnum.values()) {
			if (enumObject.getValue() == value) {
				return true;
			}
		}
		return false;
	}
}
