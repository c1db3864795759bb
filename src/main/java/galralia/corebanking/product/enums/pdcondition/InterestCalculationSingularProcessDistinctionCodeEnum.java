package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Rounding method. The cash flow reads the same condition as a rounding method code
 * (RndMthdCoreEnum), so the codes are the same.
 */
@BxmCategory(logicalName = "interest calculation singular process distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum InterestCalculationSingularProcessDistinctionCodeEnum implements IEnum {

	ROUND_OFF("R", "Round half up"),
	ROUND_DOWN("T", "Truncate"),
	ROUND_UP("C", "Round up");

	private String value;
	private String description;

	private InterestCalculationSingularProcessDistinctionCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
