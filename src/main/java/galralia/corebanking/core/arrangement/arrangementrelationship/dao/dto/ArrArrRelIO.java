/*
 * One relation between a main arrangement and a sub arrangement in ARR_ARR_REL, with its relation
 * code and period. The same type is both the row and the filter for the two ArrArrRel queries.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement relation")
public class ArrArrRelIO {

	private String instCd;
	private String mainArrId;
	private String subArrId;
	private String arrArrRelCd;
	/**
	 * In a filter this field carries the date on which the relation must be in force, not a start
	 * date to match.
	 */
	private String relStartDt;
	private String relEndDt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getMainArrId() {
		return mainArrId;
	}

	public void setMainArrId(String mainArrId) {
		this.mainArrId = mainArrId;
	}

	public String getSubArrId() {
		return subArrId;
	}

	public void setSubArrId(String subArrId) {
		this.subArrId = subArrId;
	}

	public String getArrArrRelCd() {
		return arrArrRelCd;
	}

	public void setArrArrRelCd(String arrArrRelCd) {
		this.arrArrRelCd = arrArrRelCd;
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

}
