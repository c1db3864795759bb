/*
 * Holds the two calculation period adjustment methods, AJ and UJ, plus NO_VAL as a fallback.
 * Unlike getEnum in the other enums, getType and isValid compare case-insensitively against fixed
 * literals rather than scanning values().
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName="principal amortizing method code Enum")
@CbbClassInfo(classType="ENUM")
public enum CalcTrmAdjMthdCoreEnum implements IEnum {

	CALCN_TRM_ADJ_MTHD_CD_AJ("AJ", "Adjusted Calculation Period"),
	CALCN_TRM_ADJ_MTHD_CD_UJ("UJ", "UnAdjusted Calculation Period"),
	NO_VAL("NOVALUE",""	);
	
	private String value;
	private String description;

	private CalcTrmAdjMthdCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return this.value;
	}
	
	public String getDescription() {
		return description;
	}

	/**
	 * This is an instance method, so it needs a constant to call on; "NOVALUE" is rejected.
	 */
	public boolean isValid(String type) {
		
		if ("AJ".equalsIgnoreCase(type)) {
			return true;
		} else if ("UJ".equalsIgnoreCase(type)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Never returns null: "aj" gives AJ, while null or any other string gives NO_VAL.
	 */
	public static CalcTrmAdjMthdCoreEnum getType(String type) {
		
		if ("AJ".equalsIgnoreCase(type)) {
			return CALCN_TRM_ADJ_MTHD_CD_AJ;
		} else if ("UJ".equalsIgnoreCase(type)) {
			return CALCN_TRM_ADJ_MTHD_CD_UJ;
		} else {
			return NO_VAL;
		}
	}
}
