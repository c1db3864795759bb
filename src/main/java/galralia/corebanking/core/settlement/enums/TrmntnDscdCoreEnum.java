package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum TrmntnDscdCoreEnum.
 */
@BxmCategory(logicalName = "Termination type n Enum")
@CbbClassInfo(classType = "ENUM")
public enum TrmntnDscdCoreEnum {

	/** The normal. */
	NORMAL("01"), //0

	/** The maturity. */
	MATURITY("02"), //1

	/** The early. */
	EARLY("03"), //2

	/** The inhrtnc. */
	INHRTNC("04"), //3

	/** The setoff. */
	SETOFF("05"), //4

	/** The shrtn mtrty. */
	SHRTN_MTRTY("06"), //5

	/** The partial. */
	PARTIAL("07"), //6

	/** The after maturity. */
	AFTER_MATURITY("08"), //7

	/** The redeposit. */
	REDEPOSIT("09"); //8

	/** The value. */
	private String value;

	/**
	 * Instantiates a new trmntn dscd core enum.
	 *
	 * @param value the value
	 */
	TrmntnDscdCoreEnum(String value) {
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
	public static TrmntnDscdCoreEnum getEnum(String value) {
		// Codes run from "01" to "09" and match exactly. "1", " 01" and null all return null.
		for (TrmntnDscdCoreEnum enumObject : TrmntnDscdCoreEnum.values()) {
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
		// This is true for every constant, including NORMAL. It is false exactly when getEnum
		// returns null.
		for (TrmntnDscdCoreEnum enumObject : TrmntnDscdCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
