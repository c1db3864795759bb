package galralia.corebanking.core.applicationcommon.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Tax rate codes (CM_TAX_RT_M.TAX_RT_CD); each code is the constant's name, so valueOf finds the constant of a code.
 */
@BxmCategory(logicalName = "Tax Rate Enum")
@CbbClassInfo(classType = "ENUM")
public enum TaxRtEnum implements IEnum {

	/** individual interest income tax */
	KR_INDV_INT_INCOME_TAX("KR_INDV_INT_INCOME_TAX"),

	/** preferential tax */
	KR_PREFERENTIAL_TAX("KR_PREFERENTIAL_TAX"),

	/** individual interest income tax under a tax agreement */
	KR_INDV_INT_INCOME_AGRMNT_TAX("KR_INDV_INT_INCOME_AGRMNT_TAX"),

	/** individual dividend income tax under a tax agreement */
	KR_INDV_DVDND_INCOME_AGRMNT_TAX("KR_INDV_DVDND_INCOME_AGRMNT_TAX"),

	/** corporate interest income tax under a tax agreement */
	KR_CORPN_INT_INCOME_AGRMNT_TAX("KR_CORPN_INT_INCOME_AGRMNT_TAX"),

	/** corporate dividend income tax under a tax agreement */
	KR_CORPN_DVDND_INCOME_AGRMNT_TAX("KR_CORPN_DVDND_INCOME_AGRMNT_TAX");

	private final String value;

	TaxRtEnum(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}
}
