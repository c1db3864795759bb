/*
 * Maps the repayment status codes "1" to "4" to constants with descriptions. Two lookups exist
 * with different rules: getType ignores case and falls back to NO_VAL, while getEnum matches
 * exactly and returns null, so callers must check for whichever sentinel their lookup uses.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * re payment status code
 */
@BxmCategory(logicalName = "re payment status code Enum")
@CbbClassInfo(classType = "ENUM")
public enum RpymntStatusCoreEnum implements IEnum {

    RPYMNT_STS_CD_NNPM("1", "Non payment"), // 0
    RPYMNT_STS_CD_FLPM("2", "full paid"), // 1
    RPYMNT_STS_CD_CNCL("3", "canceled"), // 2
    RPYMNT_STS_CD_INVLD("4", "invalid"), // 3
    
    /**
     * Sentinel for unmatched codes in getType; isValid rejects its value "NOVALUE".
     */
    NO_VAL("NOVALUE", "");

    private String value;

    private String description;

    RpymntStatusCoreEnum(final String value, final String description) {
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
     * Instance method whose result does not depend on the constant it is called on; null yields
     * false rather than an exception.
     */
    public boolean isValid(String type) {
        return "1".equalsIgnoreCase(type) || "2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type) || "4".equalsIgnoreCase(type);
    }

    /**
     * For example "3" gives RPYMNT_STS_CD_CNCL, and "9" or null gives NO_VAL.
     */
    public static RpymntStatusCoreEnum getType(String type) {
        if ("1".equalsIgnoreCase(type)) {
            return RPYMNT_STS_CD_NNPM;
        } else if ("2".equalsIgnoreCase(type)) {
            return RPYMNT_STS_CD_FLPM;
        } else if ("3".equalsIgnoreCase(type)) {
            return RPYMNT_STS_CD_CNCL;
        } else if ("4".equalsIgnoreCase(type)) {
            return RPYMNT_STS_CD_INVLD;
        } else {
            return NO_VAL;
        }
    }

    /**
     * Calls equals on each constant's value, so a null argument returns null rather than throwing,
     * and "NOVALUE" resolves to NO_VAL here although getType can only reach it by fallback.
     */
    public static RpymntStatusCoreEnum getEnum(String value) {
        for (RpymntStatusCoreEnum enumObject : RpymntStatusCoreEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }

        return null;
    }
}
