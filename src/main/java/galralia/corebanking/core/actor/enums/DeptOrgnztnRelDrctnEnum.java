package galralia.corebanking.core.actor.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Direction of one step along a department hierarchy: up to the higher department or down to a lower one.
 */
@BxmCategory(logicalName = "Department Organization Relation Direction ENUM")
@CbbClassInfo(classType = "ENUM")
public enum DeptOrgnztnRelDrctnEnum implements IEnum {

	/** To the higher department */
	UP("U", "To the higher department"),

	/** To a lower department */
	DOWN("D", "To a lower department");

	private String value;
	private String description;

	DeptOrgnztnRelDrctnEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
