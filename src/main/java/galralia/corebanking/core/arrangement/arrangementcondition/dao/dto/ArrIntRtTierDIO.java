/*
 * Holds one tier element row of ARR_INT_RT_TIER_D and also serves as the filter for
 * ArrIntRtTierD.selectList. Its first five fields repeat the key of ArrIntRtDIO, which ties each
 * element to one rate, and tierElmntSeq numbers the elements within that rate.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.dao.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "arrangement interest rate tier element")
public class ArrIntRtTierDIO {

	private String instCd;
	private String arrId;
	private String pdIntRtStrctrClCd;
	private String startDt;
	private Integer rtSeq;
	/**
	 * Boxed like rtSeq, so a filter can leave it null; it gives the order of the elements within
	 * one rate.
	 */
	private Integer tierElmntSeq;
	/**
	 * From here on the fields have the same names and types as those of ArrIntRtTierElmnt, which
	 * carries them without the key.
	 */
	private String cndCd;
	private String listCd;
	private BigDecimal minVal;
	private BigDecimal maxVal;
	private String msurUnitCd;
	private String blwUndrDscd;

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

	public Integer getTierElmntSeq() {
		return tierElmntSeq;
	}

	public void setTierElmntSeq(Integer tierElmntSeq) {
		this.tierElmntSeq = tierElmntSeq;
	}

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}

	public String getListCd() {
		return listCd;
	}

	public void setListCd(String listCd) {
		this.listCd = listCd;
	}

	public BigDecimal getMinVal() {
		return minVal;
	}

	public void setMinVal(BigDecimal minVal) {
		this.minVal = minVal;
	}

	public BigDecimal getMaxVal() {
		return maxVal;
	}

	public void setMaxVal(BigDecimal maxVal) {
		this.maxVal = maxVal;
	}

	public String getMsurUnitCd() {
		return msurUnitCd;
	}

	public void setMsurUnitCd(String msurUnitCd) {
		this.msurUnitCd = msurUnitCd;
	}

	public String getBlwUndrDscd() {
		return blwUndrDscd;
	}

	public void setBlwUndrDscd(String blwUndrDscd) {
		this.blwUndrDscd = blwUndrDscd;
	}

}
