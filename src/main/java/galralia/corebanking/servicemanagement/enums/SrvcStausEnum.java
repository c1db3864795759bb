/*
 * Service status codes; active, code "1", is the only constant, and getValue returns that code.
 */
package galralia.corebanking.servicemanagement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Service status codes.
 */
@BxmCategory(logicalName = "Service Status ENUM")
@CbbClassInfo(classType = "ENUM")
public enum SrvcStausEnum implements IEnum {

	/** Active */
	ACTIVE("1", "Active");

	/**
	 * A one-character code such as "1", in the form a search by status takes it in srvcStsCd.
	 */
	private String value;
	private String description;

	SrvcStausEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
