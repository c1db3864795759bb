/*
 * Maps a two-character code to how interest is computed after maturity, with no lookup by code.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "maturity interest apply method distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum MaturityInterestApplyMethodDscdEnum implements IEnum {

	/**
	 * Simple methods count interest on the principal only, per day or per month; the compound
	 * method also counts it on interest added in earlier months.
	 */
	DAY_SIMPLE("01", "Daily simple interest"),
	MONTH_SIMPLE("02", "Monthly simple interest"),
	MONTH_COMPOUND("03", "Monthly compound interest");

	private String value;
	private String description;

	private MaturityInterestApplyMethodDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
