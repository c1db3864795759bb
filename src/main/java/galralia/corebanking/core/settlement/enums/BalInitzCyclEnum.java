/*
 * Maps balance initialization cycles to two-digit codes from "00" to "05". getEnum returns null
 * and isValid returns false for anything else, including the unpadded "1".
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Balance initialization cycle Enum")
@CbbClassInfo(classType = "ENUM")
public enum BalInitzCyclEnum {

	/* None */
    NONE("00"),
    /* Daily */
    DAILY("01"),
    /* Weekly */
    WEEKLY("02"),
    /* Monthly */
    MONTHLY("03"),
    /* Yearly */
    YEARLY("04"),
    
    /**
     * Declared after YEARLY with code "05", so neither declaration order nor code order follows
     * cycle length.
     */
    QUARTERLY("05");

	private String value;

	private BalInitzCyclEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static BalInitzCyclEnum getEnum(String value) {
		for (BalInitzCyclEnum enumObject : BalInitzCyclEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return enumObject;
			}
		}
		return null;
	}
	
	/**
	 * Runs the same scan as getEnum but returns a flag instead of the constant.
	 */
	public static boolean isValid(String value) {
		for (BalInitzCyclEnum enumObject : BalInitzCyclEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return true;
			}
		}
		return false;
	}

}
