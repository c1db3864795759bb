/*
 * Carries just the value of one institution parameter; InstParmMngrImpl fills it from a
 * CM_INST_PARM_M row, or returns null when no row exists.
 */
package galralia.corebanking.applicationcommon.institutionprofile.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * An institution parameter's value.
 */
@BxmCategory(type = "VO", logicalName = "Institution Parameter")
public class InstParm {

	/** parameter value */
	private String parmValue;

	public String getParmValue() {
		return parmValue;
	}

	public void setParmValue(String parmValue) {
		this.parmValue = parmValue;
	}
}
