/*
 * Says where a maturity date that falls on a holiday moves: to the previous business day, code
 * "01", or to the next one, code "02".
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "maturity date holiday apply Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndMaturityDateHolidayApplyEnum implements IEnum {

	BEFORE_BUSINESS_DAY("01", "Previous business day"),
	AFTER_BUSINESS_DAY("02", "Next business day");

	/**
	 * The two-digit code that getValue returns and that is matched against stored conditions.
	 */
	private String value;
	private String description;

	private PdCndMaturityDateHolidayApplyEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
