package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Common-code group numbers (CM_CD_M.CD_NBR); a code number followed by a code is also the key of a code-value name in the transfer language.
 */
@BxmCategory(logicalName = "Code Number Core Enum")
@CbbClassInfo(classType = "ENUM")
public enum CdNbrCoreEnum implements IEnum {

	/** balance type code */
	BALANCE_TYPE_CD("50010"),

	/** loan repayment type distinction code */
	LOAN_REPAYMENT_TYPE_DSCD("50020"),

	/** taxation method code */
	TAXATION_METHOD_CD("50030");

	private final String value;

	CdNbrCoreEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
