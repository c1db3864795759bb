/*
 * Says how a set-off interest rate is given: as a fixed rate, as a percentage of the deposit rate,
 * or as a differentiated value.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "set-off interest rate type Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndSetOffInterestRateType implements IEnum {

	FIXED_INTEREST_RATE("01", "Fixed rate"),
	/**
	 * With code 02 the stored figure is a share of the deposit rate, not a rate in itself.
	 */
	PERCENTAGE("02", "Percentage of the deposit rate"),
	DIFFERNTIATED_VALUE("03", "Differentiated value");

	private String value;
	private String description;

	private PdCndSetOffInterestRateType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
