/*
 * Holds the loan overdue reason codes "01", "02" and "99" with their labels, plus NO_VAL. The enum
 * declares no lookup method; only getValue and getDescription expose the code and the label.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Loan Overdue Reason code Enum")
@CbbClassInfo(classType = "ENUM")
public enum DlnPrftLsrgRsnCdCoreEnum implements IEnum {

    OVERDUE("01", "overdue"),
    
    BANKRUPTCY("02", "bankruptcy"),
    
    ETC("99", "etc"),

    /**
     * Sentinel with code "NOVALUE" and an empty label.
     */
    NO_VAL("NOVALUE", "");

    private String value;
    private String  description;
    
    DlnPrftLsrgRsnCdCoreEnum(String value, String description) {
        this.value = value;
        this.description = description;
    }
    
    public String getValue() {
        return value;
    }
    
    public String getDescription() {
        return description;
    }
    
}
