package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Product condition codes: a letter and four digits. The letter tells the value's form:
 * L a list of codes and Y a yes/no list of "Y" or "N" (SmplListCndVal); A an amount, D a
 * period, day or date and R a rate (all ranges, SmplRngCndVal); I an interest rate (SmplIntCndVal).
 */
@BxmCategory(logicalName = "product condition code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndEnum implements IEnum {

	AMORTIZING_FRAGMENT_ADJUST_METHOD("L0293", "Amortizing fragment adjust method"),
	APPLY_TARGET_AMOUNT_DSCD("L0301", "Apply target amount"),
	CALCULATION_BASE_AMOUNT_AFTER_MATURITY("L0302", "Calculation base amount after maturity"),
	/**
	 * CAPITALIZATION_DAY_SHIFT_APPLY_DAYS is a D code, so its value is a range (SmplRngCndVal)
	 * rather than a list, even though it sits beside the L code CAPITALIZATION_DAY_SHIFT_DSCD.
	 */
	CAPITALIZATION_DAY_SHIFT_APPLY_DAYS("D0301", "Capitalization day shift days"),
	CAPITALIZATION_DAY_SHIFT_DSCD("L0303", "Capitalization day shift"),
	CAPITAL_CALC_ROUND_UNIT_DSCD("L0304", "Principal repayment round unit"),
	CLTRL_TP_DSCD("L0257", "Collateral type"),
	/**
	 * Y codes such as COMPREHENSIVE_PASSBOOK_LOAN_YN are read through the same list condition type
	 * as L codes, CND_TP_CD_LIST "01", with each entry "Y" or "N".
	 */
	COMPREHENSIVE_PASSBOOK_LOAN_YN("Y0301", "Comprehensive passbook loan"),
	CONTRACT_AMOUNT("A0301", "Contract amount"),
	/**
	 * CONTRACT_TERM, as a D code, is a range condition, so it can carry a measurement unit from
	 * ProductMeasurementUnitEnum: year, month, day or a YYMMDD period.
	 */
	CONTRACT_TERM("D0302", "Contract term"),
	DAILY_LAST_AMT("A0302", "Daily last balance"),
	DEAD_OVERDUE_INT_GRACE_PERIOD("D0088", "Overdue interest grace period after loss of benefit of time"),
	DEPOSIT_ACCOUNT_LINKED_LOAN_YN("Y0302", "Deposit account linked loan"),
	DEPOSIT_CAPITALIZATION_BASE("L0305", "Deposit capitalization base"),
	DEPOSIT_CAPITALIZATION_BASE_DAY("D0303", "Deposit capitalization day of the month"),
	DEPOSIT_CAPITALIZATION_BASE_DAY_OF_WEEK("L0306", "Deposit capitalization weekday"),
	DEPOSIT_CAPITALIZATION_BASE_MONTH("L0307", "Deposit capitalization months"),
	DEPOSIT_CAPITALIZATION_BASE_WEEK("L0308", "Deposit capitalization week of the month"),
	DEPOSIT_INSURANCE_INTEREST("I0301", "Deposit insurance interest rate"),
	EARLY_REDEMPTION_FEE("R0301", "Early redemption fee rate"),
	EARLY_REPAYMENT_FEE_COLLECT_YN("L0103", "Early repayment fee collected"),
	ELAPSED_PERIOD("D0304", "Elapsed period"),
	EXPIRY_DATE_PROFIT_LOSS_APPLY_BASE_DSCD("L0234", "Expiry date profit loss apply base"),
	FREE_INTEREST_PERIOD("D0305", "Interest free period"),
	INSTALLMENT_AGREEMENT_PENALTY_INTEREST_APPLY_WAY("L0309", "Installment agreement penalty interest apply way"),
	INSTALLMENT_AMOUNT("A0303", "Installment amount"),
	INSTALLMENT_TARGET_AMOUNT("A0304", "Installment target amount"),
	INTEREST_CALCULATION_BASE_PERIOD("L0154", "Interest calculation base period"),
	INTEREST_CALCULATION_SECTION_TYPE("L0232", "Interest calculation section (one or both ends)"),
	INTEREST_CALCULATION_WAY("L0310", "Interest calculation way"),
	INTEREST_CALC_TGT_AMT_DSCD("L0102", "Interest calculation target amount"),
	INTEREST_PAYMENT_ADVANCE_OR_ARREAR("L0281", "Interest paid in advance or arrear"),
	INTEREST_PAYMENT_CYCLE("L0311", "Interest payment cycle"),
	INTEREST_PAYMENT_TIME("L0312", "Interest payment time"),
	INTERVAL_REPAYING_INTEREST("L0098", "Interest repayment interval"),
	INTERVAL_REPAYING_PRINCIPAL("L0149", "Principal repayment interval"),
	INT_CALC_AMT("A0305", "Interest calculation amount"),
	INT_CALC_BASE_UNIT_AMT("A0306", "Interest calculation base unit amount"),
	INT_CALC_DPST_DAY("D0306", "Interest calculation deposit days"),
	INT_CALC_SINGULAR_DSCD("L0313", "Interest rounding unit"),
	INT_CALC_SINGULAR_PROCESS_DSCD("L0314", "Interest rounding method"),
	LIMIT_FEE_DISTINCTION("L0113", "Limit fee distinction"),
	MATURITY_FORWARD_POSSIBLE_DURATION("D0307", "Maturity forward possible duration"),
	MATURITY_HOLIDAY_APPLY_DATE("L0315", "Maturity date on a holiday"),
	MATURITY_INTEREST_APPLY_METHOD_DSCD("L0316", "Interest method after maturity"),
	/**
	 * MAX_APPLYABLE_OVERDUE_INT is a rate range, not an interest condition, despite its name;
	 * digits do not run in sequence within a letter, as R0053 sits beside R0301 to R0304, so a new
	 * code cannot be inferred from its neighbours.
	 */
	MAX_APPLYABLE_OVERDUE_INT("R0053", "Maximum overdue interest rate"),
	MIN_ACCNT_BAL("A0307", "Minimum account balance"),
	MONTH_MIN_BAL_CALC_START_DT("D0308", "Monthly minimum balance start day"),
	OVERDUE_ELAPSED_MONTHS("D0309", "Overdue elapsed months"),
	OVERLIMIT_OVERDUE_RATE_APPLICABILITY_YN("Y0120", "Overdue rate on the amount over the limit"),
	PARTIAL_WITHDRAWAL_POSSIBLE_YN("Y0303", "Partial withdrawal possible"),
	PAYMENT_GRACE_PERIOD("D0004", "Repayment grace period"),
	REPAYMENT_BASE_DAY_TYPE("L0101", "Repayment base day type"),
	REPAYMENT_METHOD_TYPE("L0148", "Repayment method"),
	REPAYMENT_TYPE_AFTER_PARTIAL_REPAYMENT("L0233", "Repayment adjustment after partial repayment"),
	ROTATION_PERIOD("D0310", "Rotation period"),
	SETTLEMENT_DURATION_AVERAGE_BALANCE("A0308", "Average balance of the settlement period"),
	SET_OFF_INTEREST_APPLY_BALANCE_CALCULATE_WAY_DSCD("L0317", "Set-off interest balance calculation way"),
	SET_OFF_INTEREST_APPLY_BALANCE_VALUE_RATIO("R0302", "Set-off interest balance ratio"),
	SET_OFF_INTEREST_RATE("R0303", "Set-off interest rate"),
	SET_OFF_INTEREST_RATE_PERCENTAGE("R0304", "Set-off interest rate percentage"),
	SET_OFF_INTEREST_RATE_TYPE("L0318", "Set-off interest rate type"),
	SPECIFIED_DATE_REPAYING("D0036", "Repayment day of the month"),
	TARGET_AMOUNT_ACHIEVE_YN("Y0304", "Target amount achieved"),
	TARGET_AMT_CYCLE_STRAT_DT("D0311", "Target amount cycle start day"),
	VIRTUAL_ACCOUNT_YN("Y0305", "Virtual account");

	/**
	 * Never null for any constant, since each constructor call passes a literal; getValue()
	 * returns it as is.
	 */
	private String value;
	private String description;

	private PdCndEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
