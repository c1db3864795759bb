/*
 * Carries the input of a status change, as ArrRealCore.terminate takes it: a change date, a reason
 * code, and the transaction date and sequence number, in a plain mutable bean whose fields start
 * null and are stored unchecked.
 */
package galralia.corebanking.core.arrangement.arrangement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement status change input")
public class ArrStsChngIn {

	private String arrStsChngDt;
	private String arrStsChngRsnCd;
	private String txDt;
	/**
	 * Boxed, so a caller that never sets it leaves null rather than zero.
	 */
	private Integer txSeqNbr;

	public String getArrStsChngDt() {
		return arrStsChngDt;
	}

	public void setArrStsChngDt(String arrStsChngDt) {
		this.arrStsChngDt = arrStsChngDt;
	}

	public String getArrStsChngRsnCd() {
		return arrStsChngRsnCd;
	}

	public void setArrStsChngRsnCd(String arrStsChngRsnCd) {
		this.arrStsChngRsnCd = arrStsChngRsnCd;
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

}
