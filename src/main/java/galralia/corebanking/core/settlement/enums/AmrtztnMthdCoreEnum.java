/*
 * Maps principal amortization method codes "1" to "4" to constants for equal amount, equal rate,
 * declining-balance rate and automatic equal allotment, with NO_VAL for anything else. Because the
 * codes are digits, equalsIgnoreCase acts like plain equals here, so " 1" or "01" does not match.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName="principal amortizing method code Enum")
@CbbClassInfo(classType="ENUM")
public enum AmrtztnMthdCoreEnum implements IEnum {

    // 동액상환
    FXD_AMT("1", "equal amount")
    // 비율상환
    , RTO("2", "equal rate")
    // 고정률상환
    , FXD_RTO("3", "equal rate by declining balance method")
    // 자동균등배분
    , ATMTD("4", "automatic equal allotment")
    // 값없음
    , NO_VAL("NOVALUE", "");
    
    /**
     * value holds the code that isValid and getType compare against; description is display text
     * and is empty for NO_VAL.
     */
    private String value;
    private String description;

    private AmrtztnMthdCoreEnum(String value, String description) {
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
     * Uses only the argument, so the result does not depend on which constant it is called on; it
     * returns true for exactly the four codes that getType maps to a method, and false for
     * "NOVALUE" and null.
     */
    public boolean isValid(String type) {
        if("1".equalsIgnoreCase(type) 
        || "2".equalsIgnoreCase(type) 
        || "3".equalsIgnoreCase(type)
        || "4".equalsIgnoreCase(type)) {
            return true;
        }
        return false;
    }

    /**
     * Returns NO_VAL rather than null for unmatched input; for example, getType("5") gives NO_VAL,
     * and getValue on that result gives "NOVALUE", not a method code.
     */
    public static AmrtztnMthdCoreEnum getType(String type)
    {
        if("1".equalsIgnoreCase(type)) return FXD_AMT;
        else if("2".equalsIgnoreCase(type)) return RTO;
        else if("3".equalsIgnoreCase(type)) return FXD_RTO;
        else if("4".equalsIgnoreCase(type)) return ATMTD;
        return NO_VAL;
    }
}
