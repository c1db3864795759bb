/*
 * Maps a two-character code to the amount a condition is applied to: the target, the part over it,
 * or the accumulated amount.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "apply target amount distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndApplyTargetAmountDistinctionCodeEnum implements IEnum {

	/**
	 * With a target of 1,000 and 1,200 accumulated, these three codes give 1,000, 200 and 1,200.
	 */
	TARGET_AMOUNT("01", "Target amount"),
	TARGET_AMOUNT_EXCESS("02", "Amount over the target"),
	ACCUMULATED_AMOUNT("03", "Accumulated amount");

	private String value;
	private String description;

	private PdCndApplyTargetAmountDistinctionCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
