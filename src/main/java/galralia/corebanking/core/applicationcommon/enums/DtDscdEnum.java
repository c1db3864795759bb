package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Date units of date arithmetic; the codes are those of the balance initialization cycle (01 daily, 03 monthly, 04 yearly).
 */
@BxmCategory(logicalName = "Date Distinction Enum")
@CbbClassInfo(classType = "ENUM")
public enum DtDscdEnum implements IEnum {

	/** day */
	DAY("01"),

	/** month */
	MONTH("03"),

	/** year */
	YEAR("04");

	private final String value;

	DtDscdEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

	/** The constant of that code, or null. */
	public static DtDscdEnum getEnum(String value) {
		for (DtDscdEnum e : values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
}
