package galralia.corebanking.core.applicationcommon.commondata.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_CRNCY_M, the currencies of an institution.
 */
@BxmCategory(type = "VO", logicalName = "Currency IO")
public class CmCrncyMIO {

	/** institution code */
	private String instCd;

	/** currency code */
	private String crncyCd;

	/** decimal places of an amount */
	private Integer dcmlPntLen;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public Integer getDcmlPntLen() {
		return dcmlPntLen;
	}

	public void setDcmlPntLen(Integer dcmlPntLen) {
		this.dcmlPntLen = dcmlPntLen;
	}
}
