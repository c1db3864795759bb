/*
 * Maps two-digit codes to the reasons a cash flow can change, such as opening, repayment, term
 * changes or limit changes. getEnum and isValid scan the constants with an exact, case-sensitive
 * match on the code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Cash Flow Change Reason Code Enum")
@CbbClassInfo(classType = "ENUM")
public enum CashFlwChngRsnCdCoreEnum {
    
    /** open */
    OPEN("01"),
    
    /** repayment */
    REPAYMENT("02"),
    
    /** rate change */
    RATE_CHANGE("02"),

    /** term extension */
    TERM_EXTENSION("03"),

    /** term shortening */
    TERM_SHORTENING("04"),

    /** term change */
    TERM_CHANGE("05"),

    /** limit increase amount */
    LIMIT_INCREASE_AMT("06"),

    /** limit reduction amount */
    LIMIT_REDUCTION_AMT("07");

    private String value;
    
    CashFlwChngRsnCdCoreEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Constants are checked in declaration order and the first matching code wins, so "01" returns
     * OPEN. A code that no constant holds, or null, returns null.
     */
    public static CashFlwChngRsnCdCoreEnum getEnum(String value) {
        for (CashFlwChngRsnCdCoreEnum enumObject : CashFlwChngRsnCdCoreEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }
    
    /**
     * True exactly when getEnum would return a constant for the same input.
     */
    public static boolean isValid(String value) {
        for (CashFlwChngRsnCdCoreEnum enumObject : CashFlwChngRsnCdCoreEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
