/*
 * Lists the rules that choose the days on which deposit interest is capitalized, from fixed days
 * of chosen months to every day or every month end; getEnum maps a stored code back to its
 * constant.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "deposit capitalization base Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndDepositCapitalizationBase implements IEnum {

	SPECIFIC_MONTH_DAY("01", "Given day of given months"),
	SPECIFIC_MONTH_WEEK_DAY_OF_WEEK("02", "Given weekday of a given week of given months"),
	SPECIFIC_MONTH_LAST_DAY("03", "Last day of given months"),
	EVERYDAY("04", "Every day"),
	EVERY_MONTH_LAST_DAY("05", "Last day of every month");

	private String value;
	private String description;

	private PdCndDepositCapitalizationBase(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static PdCndDepositCapitalizationBase getEnum(String value) {
		// A linear scan over the five constants; their codes are distinct, so at most one matches,
		// and an unknown code such as "06" returns null.
		for (PdCndDepositCapitalizationBase e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
