/*
 * Carries one change of a named extension attribute as a plain mutable bean. It holds the
 * institution, arrangement, transaction date and sequence number, the attribute name, and two
 * content strings, one of them bf-prefixed. Fields start null, and setters store values with no
 * checks.
 */
package galralia.corebanking.core.arrangement.arrangement.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement extension attribute change")
public class ArrXtnInfoHIO {

	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * Boxed like ArrStsHIO.txSeqNbr, so a null survives here but not an unboxing into int.
	 */
	private Integer txSeqNbr;
	private String xtnAtrbtNm;
	private String bfXtnAtrbtCntnt;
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

	public String getTxDt() {
		return txDt;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}

	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}

	public String getXtnAtrbtNm() {
		return xtnAtrbtNm;
	}

	public void setXtnAtrbtNm(String xtnAtrbtNm) {
		this.xtnAtrbtNm = xtnAtrbtNm;
	}

	public String getBfXtnAtrbtCntnt() {
		return bfXtnAtrbtCntnt;
	}

	public void setBfXtnAtrbtCntnt(String bfXtnAtrbtCntnt) {
		this.bfXtnAtrbtCntnt = bfXtnAtrbtCntnt;
	}

	public String getXtnAtrbtCntnt() {
		return xtnAtrbtCntnt;
	}

	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}

}
