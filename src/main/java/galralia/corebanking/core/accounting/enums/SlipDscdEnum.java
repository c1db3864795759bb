package galralia.corebanking.core.accounting.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Slip distinction codes: a printed slip with a slip number, or no slip.
 */
@BxmCategory(logicalName = "Slip Distinction ENUM")
@CbbClassInfo(classType = "ENUM")
public enum SlipDscdEnum implements IEnum {

	/** Slip with print */
	SLIP_WITH_PRINT("1", "Slip with print"),

	/** Without slip */
	WITHOUT_SLIP("2", "Without slip");

	private String value;
	private String description;

	SlipDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
