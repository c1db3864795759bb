/*
 * Maps the flag Y to FLTG_RT_YN_Y and N to FLTG_RT_YN_N, ignoring case, with NO_VAL as the
 * fallback for anything else.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "float or Fix rate Enum")
@CbbClassInfo(classType = "ENUM")
public enum FloatFixRtCoreEnum implements IEnum {

    /** Floating rate */
    FLTG_RT_YN_Y("Y", "equal amount"),

    /** Fixed rate */
    FLTG_RT_YN_N("N", "equal rate"),
    NO_VAL("NOVALUE", "");

    private String value;
    private String description;

    FloatFixRtCoreEnum(String value, String description) {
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
     * Accepts y, Y, n and N, whatever constant it is called on; "NOVALUE" and null give false.
     */
    public boolean isValid(String type) {
        return "Y".equalsIgnoreCase(type) || "N".equalsIgnoreCase(type);
    }

    /**
     * Example: "n" returns FLTG_RT_YN_N; any other input, including null, returns NO_VAL rather
     * than null.
     */
    public static FloatFixRtCoreEnum getType(String type) {
        if ("Y".equalsIgnoreCase(type))
            return FLTG_RT_YN_Y;
        else if ("N".equalsIgnoreCase(type))
            return FLTG_RT_YN_N;
        else
            return NO_VAL;
    }

}
