package galralia.corebanking.applicationcommon.codelibrary.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A common code to look up.
 */
@BxmCategory(type = "VO", logicalName = "Common Code Check In")
public class CmnCdCheckIn {

	/** code number (code group) */
	private String cdNbr;

	/** code */
	private String cd;

	public String getCdNbr() {
		return cdNbr;
	}

	public void setCdNbr(String cdNbr) {
		this.cdNbr = cdNbr;
	}

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}
}
