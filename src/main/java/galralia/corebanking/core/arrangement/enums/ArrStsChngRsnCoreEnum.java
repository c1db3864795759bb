/*
 * Defines the reasons for an arrangement status change as an IEnum. Each constant holds a text
 * code, which getValue returns, and a description; normal termination is the one reason, with code
 * "01".
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement status change reason Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrStsChngRsnCoreEnum implements IEnum {

	TERMINATED_NORMAL("01", "normal termination");

	private String value;
	private String description;

	private ArrStsChngRsnCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
