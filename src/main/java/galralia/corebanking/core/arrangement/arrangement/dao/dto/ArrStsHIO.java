/*
 * Carries one row of an arrangement status change as a plain mutable bean: every field starts null
 * and each setter stores its argument as given, with no checks. Each bf-prefixed field sits beside
 * an unprefixed counterpart for the status code, status date and change reason code, while
 * bfTrmntdDt has no unprefixed partner here. Dates are plain strings, so any format or ordering
 * rule is left to whoever fills or reads the row.
 */
package galralia.corebanking.core.arrangement.arrangement.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement status change")
public class ArrStsHIO {

	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * Boxed Integer, so it can stay null; passing a null value on to an int parameter, such as the
	 * txSeqNbr of ArrRealCore.saveArrExtendAttribute, would throw NullPointerException on
	 * unboxing.
	 */
	private Integer txSeqNbr;
	private String bfArrStsCd;
	private String bfArrStsDt;
	private String bfArrStsChngRsnCd;
	private String bfTrmntdDt;
	private String arrStsCd;
	private String arrStsDt;
	private String arrStsChngRsnCd;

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

	public String getBfArrStsCd() {
		return bfArrStsCd;
	}

	public void setBfArrStsCd(String bfArrStsCd) {
		this.bfArrStsCd = bfArrStsCd;
	}

	public String getBfArrStsDt() {
		return bfArrStsDt;
	}

	public void setBfArrStsDt(String bfArrStsDt) {
		this.bfArrStsDt = bfArrStsDt;
	}

	public String getBfArrStsChngRsnCd() {
		return bfArrStsChngRsnCd;
	}

	public void setBfArrStsChngRsnCd(String bfArrStsChngRsnCd) {
		this.bfArrStsChngRsnCd = bfArrStsChngRsnCd;
	}

	public String getBfTrmntdDt() {
		return bfTrmntdDt;
	}

	public void setBfTrmntdDt(String bfTrmntdDt) {
		this.bfTrmntdDt = bfTrmntdDt;
	}

	public String getArrStsCd() {
		return arrStsCd;
	}

	public void setArrStsCd(String arrStsCd) {
		this.arrStsCd = arrStsCd;
	}

	public String getArrStsDt() {
		return arrStsDt;
	}

	public void setArrStsDt(String arrStsDt) {
		this.arrStsDt = arrStsDt;
	}

	public String getArrStsChngRsnCd() {
		return arrStsChngRsnCd;
	}

	public void setArrStsChngRsnCd(String arrStsChngRsnCd) {
		this.arrStsChngRsnCd = arrStsChngRsnCd;
	}

}
