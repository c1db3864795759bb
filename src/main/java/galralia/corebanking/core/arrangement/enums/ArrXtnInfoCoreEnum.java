/*
 * Names the keys of arrangement extension information as an IEnum. Each constant holds a
 * camel-case key, which getValue returns, and a description. getEnum maps a key back to its
 * constant by a linear, case-sensitive search over all 23 constants.
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement extend information Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrXtnInfoCoreEnum implements IEnum {

	/**
	 * The codes here are camel-case field keys such as "acrdIntAmtAfStlmnt", not the two-digit
	 * codes used by the other arrangement enums, and getEnum matches them exactly, case included.
	 */
	ACCRUED_INT_AMT_AF_STLMNT("acrdIntAmtAfStlmnt", "accrued interest amount after settlement"),
	BALANCE_OVERDUE_START_DATE("balOvrduStartDt", "balance overdue start date"),
	DEFERRED_MATURITY_DATE("dfrdMtrtyDt", "deferred maturity date"),
	EXPIRY_DATE_PROFIT_LOSS_START_DATE("expiDtPrftLsStartDt", "expiry date profit loss start date"),
	FIRST_REPAYMENT_SCHEDULED_DATE("frstRpymntSchdldDt", "first repayment scheduled date"),
	INSTALLMENT_PAYMENT_DELAY_DAY_NBR("instlmntPymntDlyDayNbr", "installment payment delay day number"),
	INSTALLMENT_PREPAYMENT_DAY_NBR("instlmntPrpymntDayNbr", "installment prepayment day number"),
	INT_GRACE_PERIOD_END_DT("intGrcPrdEndDt", "interest grace period end date"),
	INT_OVERDUE_START_DATE("intOvrduStartDt", "interest overdue start date"),
	INT_PAYMENT_DATE_CHANGE_DATE("intPymntDtChngDt", "interest payment date change date"),
	LAST_INSTALLMENT_PAYMENT_DATE("lastInstlmntPymntDt", "last installment payment date"),
	LAST_INT_CAL_DT("lastIntCalcnDt", "last interest calculation date"),
	LAST_INT_OVERDUE_INT_CAL_DT("lastIntOvrduIntCalcnDt", "last interest overdue interest calculation date"),
	LAST_LOAN_BAL_OVERDUE_INT_CAL_DT("lastLnBalOvrduIntCalcnDt", "last loan balance overdue interest calculation date"),
	LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT("lastRpyRrnOvrduIntCalcnDt", "last repayment principal overdue interest calculation date"),
	LAST_SETTLEMENT_CAPITALIZATION_DATE("lastStlmntCptlztnDt", "last settlement capitalization date"),
	LN_LMT_OVER_DT("lnLmtOverDt", "loan limit over date"),
	LOAN_INT_PREPAYMENT_DAY_NUMBER("lnIntPrpymntDayNbr", "loan interest prepayment day number"),
	NEXT_INTEREST_RATE_RECALCULATION_PLAN_DATE("nxtIntRtReCalcnPlnDt", "next interest rate recalculation plan date"),
	NEXT_INT_PAYMENT_SCHEDULED_DATE("nxtIntPymntSchdldDt", "next interest payment scheduled date"),
	NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE("nxtPrncplPrpymntSchdldDt", "next principal prepayment scheduled date"),
	PRINCIPAL_OVERDUE_START_DATE("prncplOvrduStartDt", "principal overdue start date"),
	REPAYMENT_PRIORITY_REGISTRATION_YN("rpymntPrityRgstrnYn", "repayment priority registration yn");

	private String value;
	private String description;

	private ArrXtnInfoCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/** The constant whose value is the given code (exact match), else null. */
	public static ArrXtnInfoCoreEnum getEnum(String value) {
		// values() returns a fresh copy of the constant array on each call, so every lookup
		// allocates and scans up to 23 entries; the codes are all distinct, so at most one
		// constant can match.
		for (ArrXtnInfoCoreEnum e : values()) {
			// The stored non-null code is the receiver of equals, so a null argument matches no
			// constant and the method returns null rather than throwing.
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
