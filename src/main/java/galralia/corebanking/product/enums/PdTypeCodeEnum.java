/*
 * Maps product types to four-character codes; CPD01 exposes DPST_DEMAND as PD_TP_CD_DPST_DEMAND,
 * and template codes extend these by two more digits.
 */
package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Product type (PD_TP_CD): the business distinction code followed by a two-digit number.
 */
@BxmCategory(logicalName = "product type code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdTypeCodeEnum implements IEnum {

	/**
	 * "0101" is DEPOSIT "01" plus "01"; AFTER_MANAGE "0401" starts with INNER_PD "04", so it falls
	 * under the inner product business.
	 */
	DPST_DEMAND("0101", "Demand deposit"),
	DPST_TERM("0102", "Term deposit"),
	DPST_INSTALLMENT("0103", "Installment deposit"),
	AFTER_MANAGE("0401", "After management (inner product)");

	private String value;
	private String description;

	private PdTypeCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
