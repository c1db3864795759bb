/*
 * Codes for the business that coupled journal content belongs to; arrangement, code "1", is the
 * only constant, and getValue returns that one-character code.
 */
package galralia.corebanking.servicemanagement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * The business that a transaction journal's coupled content belongs to.
 */
@BxmCategory(logicalName = "Coupled Business Distinction ENUM")
@CbbClassInfo(classType = "ENUM")
public enum CupldBizDscdEnum implements IEnum {

	/** Arrangement */
	ARR("1", "Arrangement");

	/**
	 * A one-character code, unlike the two-digit product condition codes.
	 */
	private String value;
	private String description;

	CupldBizDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
