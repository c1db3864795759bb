package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

/**
 * Five-digit codes grouped by range: 00xxx current values, 01xxx daily figures, 021xx weekly,
 * 09xxx totals, 10xxx counts, 20xxx a monthly rate. Lookups are exact string matches, so "1001"
 * does not find DAY_DEPOSIT.
 */
@BxmCategory(logicalName = "Balance type ENUM")
@CbbClassInfo(classType = "ENUM")
public enum BalTpCoreEnum {

    /*-------------------------------------------------------------------------
     *  1 day 1 level code 00000 ~
     *------------------------------------------------------------------------*/
	CURRENT("00001"),											/* Current Balance */
	EVALUATED_BALANCE("00002"),									/* EVALUATED_BALANCE*/
	
	/*-------------------------------------------------------------------------
     * 2 day 1 level code 01000 ~
     *------------------------------------------------------------------------*/
	DAY_DEPOSIT("01001"),										/* Daily Deposit */
	DAY_WITHDRAWAL("01002"),									/* Daily Withdrawal */
	DAY_MAX_BAL("01003"), 										/* Max Balance */
	DAY_MIN_BAL("01004"),										/* Min Balance */
	DAY_MAX_DEPOSIT("01005"),									/* Max Deposit */
	DAY_ATM_WITHDRAWAL("01006"),								/* Daily Atm Withdrawal */
	DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL("01007"),  				/* cc withdrawal min balance */
	DAILY_SOLD_AMOUNT("01008"),									/* DAILY SOLD AMOUNT */
	DAILY_BOUGHT_AMOUNT("01009"),								/* DAILY BOUGHT AMOUNT */
	SELF_CHANNEL_DAILY_DRAWING_OUT_AMOUNT("01010"),             /* Direct-channel daily withdrawal amount */
    DAILY_OCCURRED_AMOUNT("01011"),    							/* Daily Occurred Amount */
    DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT("01012"),     		/* Daily Other Bank Check Deposit Amount */
    NON_MEDIA_DAILY_DEPOSIT_AMOUNT("01013"),                    /* Non Media Daily Deposit Amount */
    NON_MEDIA_DAILY_WITHDRAWAL_AMOUNT("01014"),                 /* Non Media Daily Withdrawal Amount */
    NON_MEDIA_DAILY_TRANSFER_AMOUNT("01015"),                   /* Non Media Daily Transfer Amount */
    DAY_ATM_TRANSFER_AMOUNT("01016"),                   		/* Daily ATM Transfer Amount */
    DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT("01017"),     			/* Daily Etc(Outward Remittance) Other Bank Check Deposit Amount */
    DAILY_IDENTIFIED_CHECK_DEPOSIT_AMOUNT("01018"),     		/* Daily Self Check Deposit Amount   */
	/*-------------------------------------------------------------------------
     *  3 day  code 02000 
     *------------------------------------------------------------------------*/
    WEEK_DEPOSIT("02101"),										/* WEEK DEPOSIT */
    WEEK_WITHDRAWAL("02102"),									/* WEEK WITHDRAWAL */
    WEEKLY_OCCURRED_AMOUNT("02103"),							/* WEEKLY(IN A WEEK) OCCURRED AMOUNT */
    WEEKLY_MAX_DEPOSIT_AMOUNT("02106"),							/* WEEKLY(IN A WEEK) MAX DEPOSIT AMOUNT */
	
    TOT_WITHDRAWAL("09001"),									/* Total Withdrawal Amount */
	TOT_DEPOSIT("09002"),										/* Total Deposit Amount */
	TOT_REPAYMENT_AMOUNT("09003"),								/* Total Principal Repayment Amount */
	TOT_RETURN_AMOUNT("09004"),									/* Total Interest Repayment Amount */

	/**
	 * Nothing in this enum marks which constants hold counts rather than amounts; only the code
	 * range separates them.
	 */
	WITHDRAWAL_CNT("10001"),									/* Withdrawal Count */
	INT_PAYMNT_CNT("10002"),        							/* Intereset Payment Count */
	DEPOSIT_CNT("10003"),										/* Deposit Count */
	CURRENT_CNT("10004"),                                       /* current count */
	DAILY_EXEMPTION_COUNT("10005"),								/* Daily Exemption Count */
	DAILY_OCCURRED_COUNT("10006"),    				  			/* Daily Occurred Number */
	YEARLY_OCCURRED_COUNT("10007"),								/* Yearly(IN A YEAR) Occurred Count */
	
    /**
     * The only 20xxx entry. It closes the constant list, so new constants go before it.
     */
    MONTHLY_OCCURRED_RATE("20001");
	
	
	private String value;

	private BalTpCoreEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returns the first constant with an exactly equal code, or null for an unknown or null value.
	 */
	public static BalTpCoreEnum getEnum(String value) {
		for (BalTpCoreEnum enumObject : BalTpCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		
		return null;
	}

	public static boolean isValid(String value) {
		for (BalTpCoreEnum enumObject : BalTpCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return true;
			}
		}
		
		return false;
	}
}
