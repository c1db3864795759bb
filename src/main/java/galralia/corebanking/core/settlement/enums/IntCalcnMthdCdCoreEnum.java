package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Interest calculation method of a loan repayment (extension info intCalcnMthdCd): interest on
 * the remaining balance or on the repaid principal.
 */
@BxmCategory(logicalName = "loan interest calculation method code Enum")
@CbbClassInfo(classType = "ENUM")
public enum IntCalcnMthdCdCoreEnum implements IEnum {

	/* 잔액기준 */
	BALANCE("B", "balance base interest calculation"),
	/* 원금기준 */
	PRINCIPAL("P", "principal base interest calculation");

	private String value;
	private String description;

	IntCalcnMthdCdCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	@Override
	public String getValue() {
		return value;
	}
}
