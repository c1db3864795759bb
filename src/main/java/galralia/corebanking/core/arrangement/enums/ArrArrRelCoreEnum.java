/*
 * Codes for the kinds of relation between two arrangements. getValue returns the two-character
 * code, which runs from "01" to "04" in declaration order.
 */
package galralia.corebanking.core.arrangement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "arrangement to arrangement relation Enum")
@CbbClassInfo(classType = "ENUM")
public enum ArrArrRelCoreEnum implements IEnum {

	/**
	 * Each constant pairs a code with a readable description, both given in its constructor.
	 */
	OVERDRAFT_LINK_ACCOUNT("01", "overdraft link account"),
	SET_OFF_ACCOUNT("02", "set-off account"),
	CLAIM_ADJUSTMENT_ORIGIN_ARRANGEMENT("03", "claim adjustment origin arrangement"),
	// mother (main) and child (sub) arrangements
	MOTHER_CHILD("04", "mother and child arrangement");

	private String value;
	private String description;

	private ArrArrRelCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
