package galralia.corebanking.applicationcommon.codelibrary.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_CD_M, the common codes.
 */
@BxmCategory(type = "VO", logicalName = "Common Code IO")
public class CmCdMIO {

	/** code number (code group) */
	private String cdNbr;

	/** code */
	private String cd;

	/** code name */
	private String cdNm;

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

	public String getCdNm() {
		return cdNm;
	}

	public void setCdNm(String cdNm) {
		this.cdNm = cdNm;
	}
}
