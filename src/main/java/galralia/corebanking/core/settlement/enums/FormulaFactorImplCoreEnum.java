/*
 * Links each formula factor code, F0001 to F0004, to a label and a bean name string. getType and
 * isValid look a constant up by code, and getByBeanNm looks one up by bean name; all three match
 * exactly and case-sensitively. There is no NO_VAL constant, so a failed lookup returns null or
 * false.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Formula Factor Type Enum")
@CbbClassInfo(classType = "ENUM")
public enum FormulaFactorImplCoreEnum implements IEnum {
    
    /** F0001 : daily accumulated min balance */
    ACCUMULATED_MIN_BALANCE("F0001", "daily accumulated min balance", "AccumulatedMinFormulaFactorImpl"),
    
    /** F0002 : accumulated max balance */
    ACCUMULATED_MAX_BALANCE("F0002", "accumulated max balance", "AccumulatedMaxFormulaFactorImpl"),
    
    /** F0003 : accumulated closing balance */
    ACCUMULATED_CLOSING_BALANCE("F0003", "accumulated closing balance", "AccumulatedClosingFormulaFactorImpl"),
    
    /** F0004 : accumulated opening balance */
    ACCUMULATED_OPENING_BALANCE("F0004", "accumulated opening balance", "AccumulatedOpeningFormulaFactorImpl"),
    
    /**
     * Ends the constant list after the trailing comma; new factors go above this line.
     */
    ;
    
    private String value;
    private String description;
    private String beanNm;
    
    FormulaFactorImplCoreEnum(String value, String description, String beanNm) {
        this.value = value;
        this.description = description;
        this.beanNm = beanNm;
    }
    
    public String getValue() {
        return value;
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getBeanNm() {
        return beanNm;
    }
    
    /**
     * Example: "AccumulatedMaxFormulaFactorImpl" returns ACCUMULATED_MAX_BALANCE, and an unknown
     * name returns null. The argument must not be null, because equals is called on it.
     */
    public static FormulaFactorImplCoreEnum getByBeanNm(String beanNm) {
        for (FormulaFactorImplCoreEnum item : FormulaFactorImplCoreEnum.values()) {
            if (beanNm.equals(item.getBeanNm())) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Instance method whose result does not depend on the constant it is called on; type must not
     * be null.
     */
    public boolean isValid(String type) {
        for (FormulaFactorImplCoreEnum item : FormulaFactorImplCoreEnum.values()) {
            if (type.equals(item.getValue())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Example: "F0003" returns ACCUMULATED_CLOSING_BALANCE, but "f0003" returns null.
     */
    public static FormulaFactorImplCoreEnum getType(String type) {
        for (FormulaFactorImplCoreEnum item : FormulaFactorImplCoreEnum.values()) {
            if (type.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }
    
}
