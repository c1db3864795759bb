/*
 * Maps each product business distinction to a two-character code; CPD01 copies the deposit, loan
 * and inner-product codes into constants, while INVESTMENT has none there.
 */
package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Business distinction of a product (BIZ_DSCD). CPD01 holds the same codes as constants.
 */
@BxmCategory(logicalName = "product business distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdBizDscdEnum implements IEnum {

	/**
	 * These codes also open each product type code, as DEPOSIT "01" does in DPST_DEMAND "0101".
	 */
	DEPOSIT("01", "Deposit"),
	LOAN("02", "Loan"),
	INVESTMENT("03", "Investment"),
	INNER_PD("04", "Inner product");

	private String value;
	private String description;

	private PdBizDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
