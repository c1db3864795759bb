/*
 * Carries a common code and its name from CM_CD_M; CdImpl fills both fields from each row, and a
 * lookup miss returns null instead of this object.
 */
package galralia.corebanking.applicationcommon.codelibrary.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A common code and its name.
 */
@BxmCategory(type = "VO", logicalName = "Common Code Check Out")
public class CmnCdCheckOut {

	/** code */
	private String cd;

	/** code name */
	private String cdNm;

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public String getCdNm() {
		return cdNm;
	}

	public void setCdNm(String cdNm) {
		this.cdNm = cdNm;
	}
}
