/*
 * Holds one CM_INST_PARM_M row: InstParmMngrImpl sets the institution and parameter codes as the
 * lookup key, and reads parmValue from the row the DAO returns.
 */
package galralia.corebanking.applicationcommon.institutionprofile.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_INST_PARM_M, the institution parameters.
 */
@BxmCategory(type = "VO", logicalName = "Institution Parameter IO")
public class CmInstParmMIO {

	/** institution code */
	private String instCd;

	/** parameter code */
	private String parmCd;

	/** parameter value */
	private String parmValue;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getParmCd() {
		return parmCd;
	}

	public void setParmCd(String parmCd) {
		this.parmCd = parmCd;
	}

	/**
	 * Stays null for a null column, because the session calls no setters for null columns.
	 */
	public String getParmValue() {
		return parmValue;
	}

	public void setParmValue(String parmValue) {
		this.parmValue = parmValue;
	}
}
