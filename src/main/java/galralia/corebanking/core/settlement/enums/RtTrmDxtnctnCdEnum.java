/*
 * Maps the one-letter rate term codes Y, M and D to yearly, monthly and daily constants, with a
 * lookup that returns null and a check that returns false for any other code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Rate Term Distinction Code Enum")
@CbbClassInfo(classType = "ENUM")
public enum RtTrmDxtnctnCdEnum implements IEnum {

    YEARLY("Y"), // 0

    MONTHLY("M"), // 1

    DAILY("D"), // 2
    ;

    private String value;

    RtTrmDxtnctnCdEnum(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Matching is case-sensitive, so "y" gives null, and a null argument also gives null because
     * equals is called on the stored value.
     */
    public static RtTrmDxtnctnCdEnum getEnum(String value) {
        for (RtTrmDxtnctnCdEnum enumObject : RtTrmDxtnctnCdEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }

    /**
     * Applies the same exact match as getEnum, so it is true exactly when getEnum would return
     * non-null.
     */
    public static boolean isValid(String value) {
        for (RtTrmDxtnctnCdEnum enumObject : RtTrmDxtnctnCdEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
