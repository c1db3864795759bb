/*
 * Maps a two-character code to the unit that interest is rounded to, from whole units and decimal
 * places up to thousands; getEnum reads a stored code back.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Unit to which calculated interest is rounded.
 */
@BxmCategory(logicalName = "interest calculation singular distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum InterestCalculationSingularDistinctionCodeEnum implements IEnum {

	/**
	 * Codes 00 to 05 give the number of decimal places, with 00 meaning none; 11 to 13 round to
	 * tens, hundreds and thousands, and a code in the gap, such as 06, gets null from getEnum.
	 */
	ONE_WON_UNIT("00", "Whole unit"),
	ONE_DECIMAL("01", "1 decimal place"),
	TWO_DECIMAL("02", "2 decimal places"),
	THREE_DECIMAL("03", "3 decimal places"),
	FOUR_DECIMAL("04", "4 decimal places"),
	FIVE_DECIMAL("05", "5 decimal places"),
	TEN_WON_UNIT("11", "Tens"),
	HUNDRED_WON_UNIT("12", "Hundreds"),
	THOUSEN_WON_UNIT("13", "Thousands");

	private String value;
	private String description;

	private InterestCalculationSingularDistinctionCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static InterestCalculationSingularDistinctionCodeEnum getEnum(String value) {
		for (InterestCalculationSingularDistinctionCodeEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
