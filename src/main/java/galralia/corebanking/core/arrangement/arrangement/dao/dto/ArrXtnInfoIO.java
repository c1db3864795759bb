/*
 * Holds the content of one named extension attribute of an arrangement as a plain mutable bean
 * with null defaults. Unlike ArrXtnInfoHIO, it has no transaction date, sequence number or
 * bf-prefixed content, so it records no change.
 */
package galralia.corebanking.core.arrangement.arrangement.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement extension attribute")
public class ArrXtnInfoIO {

	private String instCd;
	private String arrId;
	private String xtnAtrbtNm;
	private String xtnAtrbtCntnt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getArrId() {
		return arrId;
	}

	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	public String getXtnAtrbtNm() {
		return xtnAtrbtNm;
	}

	public void setXtnAtrbtNm(String xtnAtrbtNm) {
		this.xtnAtrbtNm = xtnAtrbtNm;
	}

	public String getXtnAtrbtCntnt() {
		return xtnAtrbtCntnt;
	}

	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}

}
