package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Tax types of a tax rate (CM_TAX_RT_M.TAX_TP_CD).
 */
@BxmCategory(logicalName = "Tax Type Enum")
@CbbClassInfo(classType = "ENUM")
public enum TaxTpEnum implements IEnum {

	/** interest income tax */
	INT_INCOME_TAX("01"),

	/** resident tax */
	RESIDENT_TAX("02"),

	/** special tax for rural development */
	SPECIAL_TAX_FOR_RURAL_DEVELOPMENT("03");

	private final String value;

	TaxTpEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
