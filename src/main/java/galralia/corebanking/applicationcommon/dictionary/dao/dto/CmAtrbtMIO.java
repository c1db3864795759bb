package galralia.corebanking.applicationcommon.dictionary.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_ATRBT_M, the attribute dictionary.
 */
@BxmCategory(type = "VO", logicalName = "Attribute IO")
public class CmAtrbtMIO {

	/** attribute name */
	private String atrbtNm;

	/** data type: S text, N number, D date (yyyyMMdd), Y yes/no flag, C common code */
	private String dataTpCd;

	/** longest content, null for any */
	private Integer maxLen;

	/** code number of a common-code attribute */
	private String cdNbr;

	public String getAtrbtNm() {
		return atrbtNm;
	}

	public void setAtrbtNm(String atrbtNm) {
		this.atrbtNm = atrbtNm;
	}

	public String getDataTpCd() {
		return dataTpCd;
	}

	public void setDataTpCd(String dataTpCd) {
		this.dataTpCd = dataTpCd;
	}

	public Integer getMaxLen() {
		return maxLen;
	}

	public void setMaxLen(Integer maxLen) {
		this.maxLen = maxLen;
	}

	public String getCdNbr() {
		return cdNbr;
	}

	public void setCdNbr(String cdNbr) {
		this.cdNbr = cdNbr;
	}
}
