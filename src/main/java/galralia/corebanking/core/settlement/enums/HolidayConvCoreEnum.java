package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Business day adjustment codes FO, PR, MF and MP. With MF, a holiday whose next business day
 * falls in the next month moves back to the previous business day instead. MP mirrors this for the
 * preceding month.
 */
@BxmCategory(logicalName = "holiday convention Enum")
@CbbClassInfo(classType = "ENUM")
public enum HolidayConvCoreEnum implements IEnum {

    /** Holiday convention code:go to the following business day */
    HLDY_CONVN_CD_FO("FO", "following business day"),

    /** Holiday convention code:go previous business day */
    HLDY_CONVN_CD_PR("PR", "previous business day"),

    /**
     * Holiday convention code:go to the following business day.  However, 
     * if the next business day is in the following month, go to the previous business day.
     */
    HLDY_CONVN_CD_MF("MF", "modified following business day"),

    /**
     * Holiday convention code: go to the previous business day.  
     * However, if the previous business day is in the preceding month, go to the following business day 
     */
    HLDY_CONVN_CD_MP("MP", "modified previous business day"),

    NO_VAL("NOVALUE", "");

    private String value;
    private String description;

    HolidayConvCoreEnum(String value, String description) {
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
     * Accepts the four codes case-insensitively, whatever constant it is called on.
     */
    public boolean isValid(String type) {
        return "FO".equalsIgnoreCase(type) || "PR".equalsIgnoreCase(type) || "MF".equalsIgnoreCase(type)
                || "MP".equalsIgnoreCase(type);
    }

    /**
     * Null or unknown codes give NO_VAL rather than null.
     */
    public static HolidayConvCoreEnum getType(String type) {
        if ("FO".equalsIgnoreCase(type))
            return HLDY_CONVN_CD_FO;
        else if ("PR".equalsIgnoreCase(type))
            return HLDY_CONVN_CD_PR;
        else if ("MF".equalsIgnoreCase(type))
            return HLDY_CONVN_CD_MF;
        else if ("MP".equalsIgnoreCase(type))
            return HLDY_CONVN_CD_MP;
        else
            return NO_VAL;
    }
}
