/*
 * Maps a two-character code to the way a tier's lower and upper bounds are compared, and getEnum
 * turns a stored code back into its constant by scanning every constant.
 */
package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * How a tier's bounds are compared.
 */
@BxmCategory(logicalName = "below under distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum BelowUnderDistinctionCodeEnum implements IEnum {

	/**
	 * For bounds 100 and 200, a value of 100 falls in this tier and 200 does not; under OVER_BELOW
	 * it is the reverse, and ABOVE_BELOW takes both.
	 */
	ABOVE_UNDER("01", "From the lower bound (inclusive) to the upper bound (exclusive)"),
	OVER_BELOW("02", "From the lower bound (exclusive) to the upper bound (inclusive)"),
	ABOVE_BELOW("03", "From the lower bound to the upper bound, both inclusive");

	private String value;
	private String description;

	private BelowUnderDistinctionCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static BelowUnderDistinctionCodeEnum getEnum(String value) {
		for (BelowUnderDistinctionCodeEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
