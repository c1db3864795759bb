package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Codes "1" to "3" pick how early-repaid principal is spread over the remaining schedule. NO_VAL
 * is what getType returns for anything else.
 */
@BxmCategory(logicalName = "distribution way for the repayment principal about future amortization schedule in early repayment Enum")
@CbbClassInfo(classType = "ENUM")
public enum PrinDstrbtnWayOfErlyRpymntAdjSchdlEnum implements IEnum {

    /** The amor prn readj mthd cd 1. */
    AMOR_PRN_READJ_MTHD_CD_1("1", "repay equal allotment for all repayment schedule"), // 0

    /** The amor prn readj mthd cd 2. */
    AMOR_PRN_READJ_MTHD_CD_2("2", "repay from first repayment schedule"), // 1

    /** The amor prn readj mthd cd 3. */
    AMOR_PRN_READJ_MTHD_CD_3("3", "repay from last repayment schedule"), // 2

    /** The no val. */
    NO_VAL("NOVALUE", "");

    private String value;

    private String description;

    /**
     * Instantiates a new prin dstrbtn way of erly rpymnt adj schdl enum.
     *
     * @param value the value
     * @param description the description
     */
    PrinDstrbtnWayOfErlyRpymntAdjSchdlEnum(final String value, final String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Checks if is valid.
     *
     * @param type the type
     * @return true, if is valid
     */
    public boolean isValid(String type) {
        // This is an instance method, but the answer is the same for every constant. "NOVALUE" and
        // null both give false.
        return "1".equalsIgnoreCase(type) || "2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type);
    }

    /**
     * Gets the type.
     *
     * @param type the type
     * @return the type
     */
    public static PrinDstrbtnWayOfErlyRpymntAdjSchdlEnum getType(String type) {
        // Null or unknown input returns NO_VAL, never null, because equalsIgnoreCase accepts null.
        // Ignoring case changes nothing for digit codes.
        if ("1".equalsIgnoreCase(type)) {
            return AMOR_PRN_READJ_MTHD_CD_1;
        } else if ("2".equalsIgnoreCase(type)) {
            return AMOR_PRN_READJ_MTHD_CD_2;
        } else if ("3".equalsIgnoreCase(type)) {
            return AMOR_PRN_READJ_MTHD_CD_3;
        } else {
            return NO_VAL;
        }
    }
}
