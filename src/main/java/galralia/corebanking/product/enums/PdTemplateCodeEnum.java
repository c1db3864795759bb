/*
 * Maps product templates to six-character codes, with no lookup back from a code.
 */
package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Product template (PD_TMPLT_CD): the product type code followed by a two-digit number.
 */
@BxmCategory(logicalName = "product template code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdTemplateCodeEnum implements IEnum {

	/**
	 * Built as type code plus number: "010101" is DPST_DEMAND "0101" followed by "01", and
	 * "010301" is DPST_INSTALLMENT "0103" followed by "01".
	 */
	ON_DEMAND_DPST("010101", "On-demand deposit"),
	INSTLMNT_DPST("010301", "Installment deposit");

	private String value;
	private String description;

	private PdTemplateCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
