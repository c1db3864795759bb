package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Early repayment interest methods 1 to 3 differ in payment date and base. Method 1 pays at the
 * scheduled maturity date, while 2 and 3 pay at early termination. Method 3 uses the repaid
 * principal as the base instead of the balance before repayment.
 */
@BxmCategory(logicalName = "method to calculate early repayment interest Enum")
@CbbClassInfo(classType = "ENUM")
public enum ErlyRpymntIntCalcMthdEnum implements IEnum {

    /** 
     * interest calculation date = early termination date, interest payment date = scheduled maturity date, 
     * interest calculation base = balance before repayment 
     */
    ERLY_RPAY_INT_PAY_MTHD_CD_1("1", "calculate interest to early termination date for balance before early repayment, pay at scheduled end date"),
    /** 
     * interest calculation date = early termination date, interest payment date = early termination date, 
     * interest calculation base = balance before repayment 
     */
    ERLY_RPAY_INT_PAY_MTHD_CD_2("2", "calculate interest to early termination date for balance before early repayment, pay at early termination date"),
    /** 
     * interest calculation date = early termination date, interest payment date = early termination date, 
     * interest calculation base = repayment amount
     */
    ERLY_RPAY_INT_PAY_MTHD_CD_3("3", "calculate interest to early termination date for early repayment principal, pay at early termination date"),

    NO_VAL("NOVALUE", "");

    private String value;
    private String description;

    ErlyRpymntIntCalcMthdEnum(String value, String description) {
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
     * Gives the same result whichever constant it is called on, accepting only 1, 2 and 3.
     * Case-insensitivity has no effect on these digit codes.
     */
    public boolean isValid(String type) {
        return "1".equalsIgnoreCase(type) || "2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type);
    }

    /**
     * Returns NO_VAL, never null, for null or unlisted codes such as "4".
     */
    public static ErlyRpymntIntCalcMthdEnum getType(String type) {
        if ("1".equalsIgnoreCase(type))
            return ERLY_RPAY_INT_PAY_MTHD_CD_1;
        else if ("2".equalsIgnoreCase(type))
            return ERLY_RPAY_INT_PAY_MTHD_CD_2;
        else if ("3".equalsIgnoreCase(type))
            return ERLY_RPAY_INT_PAY_MTHD_CD_3;
        else
            return NO_VAL;
    }
}
