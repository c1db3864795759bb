/*
 * One row of ARR_MAIN_CUST_H: the customer who was main customer of an arrangement over a relation
 * period, with the reason code for the change. ArrMainCustH.selectList takes it as the filter and
 * returns it as rows.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement main customer history")
public class ArrMainCustHIO {

	private String instCd;
	private String arrId;
	private String custId;
	private String relStartDt;
	private String relEndDt;
	/**
	 * ArrCustChngHist keeps only this code and relStartDt, the part of a row that describes a
	 * change.
	 */
	private String arrCustRelStsChngRsnCd;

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

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getRelStartDt() {
		return relStartDt;
	}

	public void setRelStartDt(String relStartDt) {
		this.relStartDt = relStartDt;
	}

	public String getRelEndDt() {
		return relEndDt;
	}

	public void setRelEndDt(String relEndDt) {
		this.relEndDt = relEndDt;
	}

	public String getArrCustRelStsChngRsnCd() {
		return arrCustRelStsChngRsnCd;
	}

	public void setArrCustRelStsChngRsnCd(String arrCustRelStsChngRsnCd) {
		this.arrCustRelStsChngRsnCd = arrCustRelStsChngRsnCd;
	}

}
