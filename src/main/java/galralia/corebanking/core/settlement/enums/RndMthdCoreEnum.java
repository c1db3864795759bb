/*
 * Maps the one-letter rounding method codes R, T and C to constants with descriptions, and getType
 * turns a code string back into a constant, falling back to NO_VAL instead of null.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * rounding method
 */
@BxmCategory(logicalName = "rounding method Enum")
@CbbClassInfo(classType = "ENUM")
public enum RndMthdCoreEnum implements IEnum {

    RND_MTHD_CD_R("R", "rounding off: round Half"), // 0
    RND_MTHD_CD_T("T", "rounding down: truncate"), // 1
    RND_MTHD_CD_C("C", "rounding up: ceiling"), // 2
 
    /**
     * NO_VAL is what getType returns for any unmatched code; its value "NOVALUE" is itself
     * rejected by isValid.
     */
    NO_VAL("NOVALUE", "");

    private String value;

    private String description;

    RndMthdCoreEnum(final String value, final String description) {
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
     * Instance method, so a constant is needed to call it, but the result ignores that constant;
     * case is ignored, so "r" passes, and null gives false.
     */
    public boolean isValid(String type) {
        return "R".equalsIgnoreCase(type) || "T".equalsIgnoreCase(type) || "C".equalsIgnoreCase(type);
    }

    /**
     * Case-insensitive: "t" gives RND_MTHD_CD_T, while null, "" or "X" give NO_VAL.
     */
    public static RndMthdCoreEnum getType(String type) {
        if ("R".equalsIgnoreCase(type)) {
            return RND_MTHD_CD_R;
        } else if ("T".equalsIgnoreCase(type)) {
            return RND_MTHD_CD_T;
        } else if ("C".equalsIgnoreCase(type)) {
            return RND_MTHD_CD_C;
        } else {
            return NO_VAL;
        }
    }
}
