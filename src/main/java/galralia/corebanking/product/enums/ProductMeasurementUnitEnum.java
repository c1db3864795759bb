package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Measurement unit of a range condition (MSUR_UNIT_CD).
 */
@BxmCategory(logicalName = "product measurement unit Enum")
@CbbClassInfo(classType = "ENUM")
public enum ProductMeasurementUnitEnum implements IEnum {

	YEAR("Y", "Year"),
	MONTH("M", "Month"),
	DAY("D", "Day"),
	DATE("P", "Period written as YYMMDD");

	private String value;
	private String description;

	private ProductMeasurementUnitEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The constant whose code equals the given value; null for an unknown or null code.
	 */
	public static ProductMeasurementUnitEnum getEnum(String value) {
		for (ProductMeasurementUnitEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
