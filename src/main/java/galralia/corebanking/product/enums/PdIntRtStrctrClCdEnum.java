package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Interest rate structure class. The deposit codes are the settlement's interest rate
 * distinction codes (IntRtDscdEnum), which the deposit calculators pass to getEnum.
 */
@BxmCategory(logicalName = "product interest rate structure class code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdIntRtStrctrClCdEnum implements IEnum {

	DEPOSIT_NORMAL("101", "Deposit normal rate"),
	DEPOSIT_EARLY_TERMINATION("102", "Deposit early termination rate"),
	DEPOSIT_AFTER_MATURITY("103", "Deposit after maturity rate"),
	DEPOSIT_SET_OFF("104", "Deposit set-off rate"),
	DEPOSIT_SPECIAL_EARLY_TERMINATION("105", "Deposit special early termination rate"),
	DEPOSIT_PARTIAL_WITHDRAWAL("106", "Deposit partial withdrawal rate"),
	DEPOSIT_BREACH_CONTRACT("107", "Deposit breach of contract rate"),
	DEPOSIT_DELAY("108", "Deposit delay rate"),
	DEPOSIT_MATURITY_FORWARD("109", "Deposit maturity forward rate"),
	DEPOSIT_HOLIDAY("110", "Deposit holiday rate"),
	LOAN_NORMAL("201", "Loan normal rate"),
	INTEREST_OVERDUE("202", "Loan overdue rate");

	private String value;
	private String description;

	private PdIntRtStrctrClCdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static PdIntRtStrctrClCdEnum getEnum(String value) {
		for (PdIntRtStrctrClCdEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
