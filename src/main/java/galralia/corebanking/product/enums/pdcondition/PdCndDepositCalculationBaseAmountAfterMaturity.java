/*
 * Lists the two amounts that a deposit's interest after maturity can be computed on, each constant
 * pairing a stored two-digit code with a label; getEnum turns a stored code back into its
 * constant.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "deposit calculation base amount after maturity Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndDepositCalculationBaseAmountAfterMaturity implements IEnum {

	PRINCIPAL_AMOUNT("01", "Principal"),
	PRINCIPAL_AND_INTEREST("02", "Principal and interest");

	private String value;
	private String description;

	private PdCndDepositCalculationBaseAmountAfterMaturity(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static PdCndDepositCalculationBaseAmountAfterMaturity getEnum(String value) {
		for (PdCndDepositCalculationBaseAmountAfterMaturity e : values()) {
			// Calling equals on the constant's code rather than on the argument means a null
			// argument fails every match and yields null instead of throwing.
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
