/*
 * Says whether interest is paid in advance, code "01", or in arrear, code "02"; getValue gives the
 * stored code, and the label is kept alongside it.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "interest payment advance or arrear Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndInterestPaymentAdvanceOrArrearLnEnum implements IEnum {

	ADVANCE("01", "Paid in advance"),
	ARREAR("02", "Paid in arrear");

	private String value;
	private String description;

	private PdCndInterestPaymentAdvanceOrArrearLnEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
