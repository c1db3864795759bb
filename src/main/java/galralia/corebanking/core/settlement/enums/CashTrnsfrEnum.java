/*
 * Maps the one-character codes "1" to "4" and "9" to how a transaction is settled: in cash, by
 * transfer, by a mix, by other-currency transfer, or otherwise. Both lookups compare codes
 * exactly.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Cash Transfer ENUM")
@CbbClassInfo(classType = "ENUM")
public enum CashTrnsfrEnum {

    /** Cash particulars */
    CASH("1"),

    /** Transfer */
    TRNSFR("2"),

    /** Mix of cash and transfer */
    MIX("3"),

    /** Other currency transfer */
    OTHER_CRNCY_TRNSFR("4"),

    /** Except transfer */
    EXCPT_TRNSFR("9");

    private String value;

    CashTrnsfrEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Example: "9" returns EXCPT_TRNSFR, while "5", "" or null return null.
     */
    public static CashTrnsfrEnum getEnum(String value) {
        for (CashTrnsfrEnum enumObject : CashTrnsfrEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return enumObject;
            }
        }
        return null;
    }

    /**
     * Runs the same scan as getEnum but answers with a boolean, so null yields false.
     */
    public static boolean isValid(String value) {
        for (CashTrnsfrEnum enumObject : CashTrnsfrEnum.values()) {
            if (enumObject.getValue().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
