/*
 * Maps A to interest paid in advance and R to interest paid in arrears, ignoring case, with NO_VAL
 * for anything else.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "advance or arrear flag for interest payment Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntAdvncArrCoreEnum implements IEnum {

    /** Advance or arrears   code:advance */
    ADV_ARR_DS_CD_A("A", "advance"),

    /** Advance or arrears   code:arrear */
    ADV_ARR_DS_CD_R("R", "arrear"),
    
    /**
     * Fallback returned by getType; isValid rejects its code.
     */
    NO_VAL("NOVALUE", "");

    private String value;
    private String description;

    IntAdvncArrCoreEnum(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * True for a, A, r or R, whatever constant it is called on; null gives false.
     */
    public boolean isValid(String type) {
        return "A".equalsIgnoreCase(type) || "R".equalsIgnoreCase(type);
    }

    /**
     * Example: "r" returns ADV_ARR_DS_CD_R, and null or "X" returns NO_VAL, never null.
     */
    public static IntAdvncArrCoreEnum getType(String type) {
        if ("A".equalsIgnoreCase(type))
            return ADV_ARR_DS_CD_A;
        else if ("R".equalsIgnoreCase(type))
            return ADV_ARR_DS_CD_R;
        else
            return NO_VAL;
    }
}
