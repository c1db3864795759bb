/*
 * Holds one row of ARR_INT_RT_D and also serves as the filter that ArrIntRtD.selectList takes. A
 * caller fills the key fields and receives rows of the same type back.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.dao.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "arrangement interest rate")
public class ArrIntRtDIO {

	private String instCd;
	private String arrId;
	private String pdIntRtStrctrClCd;
	private String startDt;
	/**
	 * Boxed, so a filter can leave it null; together with startDt it orders the rates within one
	 * structure.
	 */
	private Integer rtSeq;
	private String endDt;
	private BigDecimal aplyRt;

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

	public String getPdIntRtStrctrClCd() {
		return pdIntRtStrctrClCd;
	}

	public void setPdIntRtStrctrClCd(String pdIntRtStrctrClCd) {
		this.pdIntRtStrctrClCd = pdIntRtStrctrClCd;
	}

	public String getStartDt() {
		return startDt;
	}

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public Integer getRtSeq() {
		return rtSeq;
	}

	public void setRtSeq(Integer rtSeq) {
		this.rtSeq = rtSeq;
	}

	public String getEndDt() {
		return endDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public BigDecimal getAplyRt() {
		return aplyRt;
	}

	public void setAplyRt(BigDecimal aplyRt) {
		this.aplyRt = aplyRt;
	}

}
