/*
 * Lists loan repayment methods, from a single balloon payment at maturity, through equal principal
 * or equal total installments, to installments of different amounts and irregular repayment;
 * getEnum maps a stored code back to its constant.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "repayment method type Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndRepaymentMethodTypeEnum implements IEnum {

	BALLOON_PAYMENT("01", "Balloon payment at maturity"),
	/**
	 * Code 02 keeps the principal of each installment equal, while code 03 keeps the whole
	 * installment of principal plus interest equal.
	 */
	PRINCIPAL_AMORTIZATION("02", "Equal principal installments"),
	INSTALLMENT_AMORTIZATION("03", "Equal principal and interest installments"),
	AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS("04", "Installments of different amounts"),
	IRREGULAR_REPAYMENT("05", "Irregular repayment");

	private String value;
	private String description;

	private PdCndRepaymentMethodTypeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static PdCndRepaymentMethodTypeEnum getEnum(String value) {
		for (PdCndRepaymentMethodTypeEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
