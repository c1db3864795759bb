package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum TaxtnMthdCdCoreEnum.
 */
@BxmCategory(logicalName = "Taxation method Enum")
@CbbClassInfo(classType = "ENUM")
public enum TaxtnMthdCdCoreEnum {

	/** The regular. */
	REGULAR("01"), //0

	/** The preferential. */
	PREFERENTIAL("02"), //1

	/** The limited. */
	LIMITED("03"), //2

	/** The separate. */
	SEPARATE("04"), //3

	/** The free. */
	FREE("10"), //4

	/** The subsistence. */
	SUBSISTENCE("11"); //5

	/** The value. */
	private String value;

	/**
	 * Instantiates a new taxtn mthd cd core enum.
	 *
	 * @param value the value
	 */
	TaxtnMthdCdCoreEnum(String value) {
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
	public static TaxtnMthdCdCoreEnum getEnum(String value) {
		// Codes are two-digit strings with a gap between "04" and "10". "1" and "10" differ, and
		// unpadded or null input returns null.
		for (TaxtnMthdCdCoreEnum enumObject : TaxtnMthdCdCoreEnum.values()) {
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
		// Uses the same exact match as getEnum, so "4" gives false while "04" gives true.
		for (TaxtnMthdCdCoreEnum enumObject : TaxtnMthdCdCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
