/*
 * Defines the arrangement product rule types as an IEnum. Each constant holds a two-digit text
 * code, which getValue returns, and a description; there is one rule, and its code is "01".
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement product rule type Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrPdRuleTpCoreEnum implements IEnum {

	CANCEL_ORDER_IGNORE_YN("01", "cancel order ignore yn");

	private String value;
	private String description;

	private ArrPdRuleTpCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
