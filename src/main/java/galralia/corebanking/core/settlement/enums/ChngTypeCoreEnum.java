/*
 * Maps the letters I, D and S to an increase, a decrease or no change, ignoring case. NO_VAL is
 * the fallback constant, so lookups never return null.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "rounding method Enum")
@CbbClassInfo(classType = "ENUM")
public enum ChngTypeCoreEnum implements IEnum {

    /** Change type: increase */
    INCREASE("I", "Increase"),

    /** Change type: decrease */
    DECREASE("D", "Decrease"),

    /** Change type: no change */
    NO_CHANGE("S", "No change"),


    /**
     * Sentinel returned by getType for any unrecognised input; isValid does not accept its code.
     */
    NO_VAL("NOVALUE", ""),;

    private String value;
    private String description;

    ChngTypeCoreEnum(String value, String description) {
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
     * Instance method whose answer does not depend on the constant it is called on; lowercase "d"
     * is accepted.
     */
    public boolean isValid(String type) {
        return "I".equalsIgnoreCase(type) || "D".equalsIgnoreCase(type) || "S".equalsIgnoreCase(type);
    }

    /**
     * Example: "s" returns NO_CHANGE, and null or "X" returns NO_VAL, so callers never receive
     * null.
     */
    public static ChngTypeCoreEnum getType(String type) {
        if ("I".equalsIgnoreCase(type))
            return INCREASE;
        else if ("D".equalsIgnoreCase(type))
            return DECREASE;
        else if ("S".equalsIgnoreCase(type))
            return NO_CHANGE;
        else
            return NO_VAL;
    }
}
