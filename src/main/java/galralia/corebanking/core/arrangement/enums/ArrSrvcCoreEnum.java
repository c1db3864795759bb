/*
 * Defines the arrangement services as an IEnum. Each constant holds a text code, which getValue
 * returns, and a description; early repayment is the one service, with code "01".
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement service Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrSrvcCoreEnum implements IEnum {

	EARLY_REPAYMENT("01", "early repayment");

	private String value;
	private String description;

	private ArrSrvcCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
