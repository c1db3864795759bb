/*
 * Maps a two-character code to how installment-agreement penalty interest is applied; with no
 * lookup by code, callers compare getValue() themselves.
 */
package galralia.corebanking.product.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "installment agreement penalty interest apply way distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum implements IEnum {

	EARLY_TERMINATION_INTEREST("01", "Early termination interest"),
	/**
	 * With normal interest of 50 and early termination interest of 30, MAX applies 50 and
	 * EARLY_TERMINATION_INTEREST applies 30.
	 */
	MAX("02", "The larger of normal and early termination interest");

	private String value;
	private String description;

	private InstallmentAgreementPenaltyInterestApplyWayDistinctionCodeEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
