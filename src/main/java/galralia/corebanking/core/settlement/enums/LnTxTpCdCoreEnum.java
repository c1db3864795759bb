/*
 * Maps the two-digit loan transaction type codes "01" to "06" to constants and back, with lookups
 * that give null or false for any code outside that set.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.enums.IEnum;

/**
 * Loan Transaction type code
 */
public enum LnTxTpCdCoreEnum implements IEnum {

    REGULAR_REPAYMENT("01"),
    EARLY_REPAYMENT("02"),
    CYCLE_REPAYMENT("03"),
    BALANCE_REPAYMENT("04"),
    CASHFLOW_CREATE("05"),
    ACMLT_REPAYMENT("06"),
    
    ;

    private final String value;

    LnTxTpCdCoreEnum(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    /**
     * Scans the constants in declaration order with exact, case-sensitive equals called on the
     * argument, so a null code throws NullPointerException instead of returning null, as isValid
     * does too.
     */
    public static LnTxTpCdCoreEnum getByValue(String value) {
        for (LnTxTpCdCoreEnum item : LnTxTpCdCoreEnum.values()) {
            if (value.equals(item.getValue())) {
                return item;
            }
        }
        return null;
    }

    public static boolean isValid(String value) {
        for (LnTxTpCdCoreEnum item : LnTxTpCdCoreEnum.values()) {
            if (value.equals(item.getValue())) {
                return true;
            }
        }
        return false;
    }

}
