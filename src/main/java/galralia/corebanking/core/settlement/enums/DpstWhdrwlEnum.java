/*
 * Maps "1" to a deposit and "2" to a withdrawal. getEnum and isValid scan both constants with an
 * exact string match.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Deposit withdrawal istinction Enum")
@CbbClassInfo(classType = "ENUM")
public enum DpstWhdrwlEnum {

    /** Deposit transaction */
    DPST("1"),

    /** Withdrawal transaction */
    WHDRWL("2");

    private String value;

    DpstWhdrwlEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Example: "2" returns WHDRWL; any other value, including null, returns null.
     */
    public static DpstWhdrwlEnum getEnum(String value) {
        for (DpstWhdrwlEnum enumObject : DpstWhdrwlEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }

    /**
     * True only for "1" or "2"; " 1" with a space is rejected, because no trimming is done.
     */
    public static boolean isValid(String value) {
        for (DpstWhdrwlEnum enumObject : DpstWhdrwlEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
