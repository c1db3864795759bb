package galralia.corebanking.core.applicationcommon.commondata.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_HLDY_M, the holidays of an institution (Saturdays and Sundays are holidays without a row).
 */
@BxmCategory(type = "VO", logicalName = "Holiday IO")
public class CmHldyMIO {

	/** institution code */
	private String instCd;

	/** holiday date */
	private String hldyDt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getHldyDt() {
		return hldyDt;
	}

	public void setHldyDt(String hldyDt) {
		this.hldyDt = hldyDt;
	}
}
