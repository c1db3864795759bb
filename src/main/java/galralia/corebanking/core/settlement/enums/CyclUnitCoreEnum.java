package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Cycle unit codes. NO_VAL carries the placeholder code NOVALUE and is what getType returns when
 * nothing matches.
 */
@BxmCategory(logicalName = "cycle unit code Enum")
@CbbClassInfo(classType = "ENUM")
public enum CyclUnitCoreEnum implements IEnum {

    /** cycle unit code D:Day unit */
    CYCL_UNIT_CD_D("D", "Days"),

    /** cycle unit code M:Month unit */
    CYCL_UNIT_CD_M("M", "Months"),

    /** cycle unit code T:Turn unit */
    CYCL_UNIT_CD_T("T", "Turn"),

    /** cycle unit code Y:Year unit */
    CYCL_UNIT_CD_Y("Y", "Years"),

    NO_VAL("NOVALUE", "");

    private String value;
    private String description;

    CyclUnitCoreEnum(String value, String description) {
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
     * Accepts only D, M, T and Y, in any case, whatever constant it is called on.
     */
    public boolean isValid(String type) {
        return "D".equalsIgnoreCase(type) || "M".equalsIgnoreCase(type) || "T".equalsIgnoreCase(type) || "Y".equalsIgnoreCase(type);
    }

    /**
     * Maps D, M, T and Y case-insensitively. Every other input, including null, yields NO_VAL rather
     * than null.
     */
    public static CyclUnitCoreEnum getType(String type) {
        if ("D".equalsIgnoreCase(type))
            return CYCL_UNIT_CD_D;
        else if ("M".equalsIgnoreCase(type))
            return CYCL_UNIT_CD_M;
        else if ("T".equalsIgnoreCase(type))
            return CYCL_UNIT_CD_T;
        else if ("Y".equalsIgnoreCase(type))
            return CYCL_UNIT_CD_Y;
        else
            return NO_VAL;
    }
}
