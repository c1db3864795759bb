/*
 * Maps a two-character code to the kind of deposit held as collateral; there is no lookup by code.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "collateral type distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum CollateralTypeDscdEnum implements IEnum {

	/**
	 * Codes 01 to 03 are the own bank's products, so 04 is the only code for another bank's
	 * deposit.
	 */
	OWN_BANK_TERM_DEPOSIT("01", "Own bank term deposit"),
	OWN_BANK_TERM_SAVING("02", "Own bank term saving"),
	OUR_BANK_DEPOSIT_INSTALLMENT("03", "Own bank installment deposit"),
	ANOTHER_BANK_DEPOSIT_INSTALLMENT("04", "Other bank installment deposit");

	private String value;
	private String description;

	private CollateralTypeDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
