package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Days in a year for interest. The codes follow the two-digit day count codes of
 * DayCntMthdCoreEnum (01 actual/actual, 02 actual/365, 03 actual/360, 05 monthly).
 */
@BxmCategory(logicalName = "interest calculation base period Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndInterestCalculationBasePeriod implements IEnum {

	DAY_CALENDAR("01", "Actual days of the year"),
	DAY_365("02", "365 days"),
	DAY_360("03", "360 days"),
	MONTH("05", "Months");

	private String value;
	private String description;

	private PdCndInterestCalculationBasePeriod(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
