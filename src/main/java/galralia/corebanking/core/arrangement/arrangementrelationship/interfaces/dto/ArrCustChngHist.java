/*
 * One change of an arrangement's main customer: the date the new relation starts and the reason
 * code. These are the same two values a main customer history row carries, without the customer or
 * the end of the period.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement main customer change")
public class ArrCustChngHist {

	private String relStartDt;
	private String arrCustRelStsChngRsnCd;

	public String getRelStartDt() {
		return relStartDt;
	}

	public void setRelStartDt(String relStartDt) {
		this.relStartDt = relStartDt;
	}

	public String getArrCustRelStsChngRsnCd() {
		return arrCustRelStsChngRsnCd;
	}

	public void setArrCustRelStsChngRsnCd(String arrCustRelStsChngRsnCd) {
		this.arrCustRelStsChngRsnCd = arrCustRelStsChngRsnCd;
	}

}
