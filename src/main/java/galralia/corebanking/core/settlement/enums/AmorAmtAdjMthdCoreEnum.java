/*
 * Maps the one-letter code for where an amortizing amount adjustment is applied, "F" for first or
 * "L" for last, to enum constants, with NO_VAL as the fallback for anything else. getType and
 * isValid both compare case-insensitively, so "f" and "F" resolve alike.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName="amortizing amount adjust method Enum")
@CbbClassInfo(classType="ENUM")
public enum AmorAmtAdjMthdCoreEnum implements IEnum {

    // 첫금액조정(F)
    AMOR_AMT_ADJ_DS_CD_F("F", "First Adjustment")
    // 끝금액조정(L)
    , AMOR_AMT_ADJ_DS_CD_L("L", "Last Adjustment")
    // 값없음
    , NO_VAL("NOVALUE", "");
    
    /**
     * value is the code that is matched and returned; description is display text and is empty for
     * NO_VAL.
     */
    private String value;
    private String description;

    private AmorAmtAdjMthdCoreEnum(String value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public String getDescription(){
        return description;
    }

    /**
     * Checks only the argument, so every constant gives the same answer; "NOVALUE", null and empty
     * input return false.
     */
    public boolean isValid(String type) {
        if("F".equalsIgnoreCase(type) 
        || "L".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * Never returns null: null, empty or unknown input such as "X" yields NO_VAL, whose value is
     * "NOVALUE".
     */
    public static AmorAmtAdjMthdCoreEnum getType(String type)
    {
        if("F".equalsIgnoreCase(type)) 
            return AMOR_AMT_ADJ_DS_CD_F;
        else if("L".equalsIgnoreCase(type)) 
            return AMOR_AMT_ADJ_DS_CD_L;
            
        return NO_VAL;
    }
}
