package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum PrchsRtrnCoreEnum.
 */
@BxmCategory(logicalName = "Loan Interest Purchase Or Return istinction Enum")
@CbbClassInfo(classType = "ENUM")
public enum PrchsRtrnCoreEnum {

	/** The purchase. */
	PURCHASE("1"), //0
	
	/** The return. */
	RETURN("2"); //1

	/** The value. */
	private String value;

	/**
	 * Instantiates a new prchs rtrn core enum.
	 *
	 * @param value the value
	 */
	PrchsRtrnCoreEnum(String value) {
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
	public static PrchsRtrnCoreEnum getEnum(String value) {
		// equals is called on the constant's code, so a null argument returns null instead of
		// throwing. An unknown code also returns null.
		for (PrchsRtrnCoreEnum enumObject : PrchsRtrnCoreEnum.values()) {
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
		// Exact, case-sensitive match against "1" and "2". Null or any other string gives false.
		for (PrchsRtrnCoreEnum enumObject : PrchsRtrnCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
