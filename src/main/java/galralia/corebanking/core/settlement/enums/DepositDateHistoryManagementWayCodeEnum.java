/*
 * Maps the two-digit codes "00" to "04" to the way deposit date history is managed: none, first-in
 * first-out, last-in first-out, nth selection, or by effective date. getEnum and the static
 * isValid compare codes exactly and case-sensitively.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Deposit Date History Management Way Code Enumeration")
@CbbClassInfo(classType = "ENUM")
public enum DepositDateHistoryManagementWayCodeEnum implements IEnum {

    /** None */
    NONE("00"),

    /** First-in, first-out */
    FIRST_IN_FIRST_OUT("01"),

    /** Last-in, first-out */
    LAST_IN_FIRST_OUT("02"),

    /** Nth selection */
    NTH_SELECTION("03"),

    /** Based on effective date */
    BASED_ON_EFCTV_DT("04");

    private String value;

    DepositDateHistoryManagementWayCodeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Example: "02" returns LAST_IN_FIRST_OUT. An unknown code or null returns null, as this enum
     * has no sentinel constant.
     */
    public static DepositDateHistoryManagementWayCodeEnum getEnum(String value) {
        for (DepositDateHistoryManagementWayCodeEnum enumObject : DepositDateHistoryManagementWayCodeEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }

    /**
     * Static here, so it is called on the type rather than on a constant.
     */
    public static boolean isValid(String value) {
        for (DepositDateHistoryManagementWayCodeEnum enumObject : DepositDateHistoryManagementWayCodeEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
