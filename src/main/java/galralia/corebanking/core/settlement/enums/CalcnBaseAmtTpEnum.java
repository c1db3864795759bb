/*
 * Maps two-digit codes to the amount a calculation is based on: balance, accumulated balance or
 * transaction amount. getEnum and isValid both scan the constants with an exact, case-sensitive
 * match on the code.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Calculation base amount type Enum")
@CbbClassInfo(classType = "ENUM")
public enum CalcnBaseAmtTpEnum {

    /** Balance */
    BALANCE("01"),
    
    /** Balance accumulated amount */
    ACMLTD_AMT("02"),

    /** Trasaction amount */
    TX_AMT("03");
    
    private String value;
    
    CalcnBaseAmtTpEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Example: "03" stops the loop at TX_AMT. An unknown code or null returns null, because equals
     * is called on the stored code, not on the argument.
     */
    public static CalcnBaseAmtTpEnum getEnum(String value) {
        for (CalcnBaseAmtTpEnum enumObject : CalcnBaseAmtTpEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }
    
    public static boolean isValid(String value) {
        for (CalcnBaseAmtTpEnum enumObject : CalcnBaseAmtTpEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
