/*
 * The four types an arrangement condition can have, as returned by ArrCndCore.getCndTp. getValue
 * gives each type's code, from "01" for LIST through "04" for FEE.
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement condition type Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrCndTpCoreEnum implements IEnum {

	LIST("01", "list"),
	RANGE("02", "range"),
	INTEREST("03", "interest"),
	FEE("04", "fee");

	private String value;
	private String description;

	private ArrCndTpCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
