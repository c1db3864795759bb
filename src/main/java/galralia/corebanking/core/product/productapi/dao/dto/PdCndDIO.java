/*
 * Holds one row of the product condition table PD_CND_D, as PdCndD.selectListOnAplyDt returns it,
 * with plain getters and setters and no logic of its own. The value fields fall into three groups
 * that match the simple value classes: listCdCntnt for a list, minVal to msurUnitCd for a range,
 * and bsicIntRt to varIntRtCyclCalcnBaseCd for interest.
 */
package galralia.corebanking.core.product.productapi.dao.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "product condition (PD_CND_D)")
public class PdCndDIO {

	/**
	 * These three carry the institution, product and condition codes that selectListOnAplyDt takes
	 * as its first three arguments.
	 */
	private String instCd;
	private String pdCd;
	private String cndCd;
	/**
	 * Start and end dates of the period the row belongs to; selectListOnAplyDt matches rows
	 * against a single apply date.
	 */
	private String aplyStartDt;
	/**
	 * Composing values of a complex condition's row; selectListOnAplyDt orders by these and then
	 * by seqNbr, so rows with the same composing values come together in seqNbr order.
	 */
	private String cmpsCndValCntnt;
	private Integer seqNbr;
	private String aplyEndDt;
	/**
	 * Condition type; PdCnd reports CPD01.CND_TP_CD_LIST, _RANGE or _INTEREST, and that tells
	 * which value group below holds the value.
	 */
	private String cndTpCd;
	private String cmpsCndCntnt;
	/**
	 * List codes held in one string, while SmplListCndVal exposes them as a List<String> whose
	 * first code is the default.
	 */
	private String listCdCntnt;
	/**
	 * Range fields, with the same names and types as SmplRngCndVal.
	 */
	private BigDecimal minVal;
	private BigDecimal maxVal;
	private BigDecimal bsicVal;
	private String msurUnitCd;
	/**
	 * Interest fields, with the same names and types as SmplIntCndVal and CmpxIntCndValSub1.
	 */
	private BigDecimal bsicIntRt;
	private String intRtAplyWayCd;
	private String intRtDataTpCd;
	/**
	 * Boxed Integer, so it can be null, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer varIntRtAplyCyclCnt;
	private String varIntRtAplyWayCd;
	private String varIntRtCyclCalcnBaseCd;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}

	public String getCndCd() {
		return cndCd;
	}

	public void setCndCd(String cndCd) {
		this.cndCd = cndCd;
	}

	public String getAplyStartDt() {
		return aplyStartDt;
	}

	public void setAplyStartDt(String aplyStartDt) {
		this.aplyStartDt = aplyStartDt;
	}

	public String getCmpsCndValCntnt() {
		return cmpsCndValCntnt;
	}

	public void setCmpsCndValCntnt(String cmpsCndValCntnt) {
		this.cmpsCndValCntnt = cmpsCndValCntnt;
	}

	public Integer getSeqNbr() {
		return seqNbr;
	}

	public void setSeqNbr(Integer seqNbr) {
		this.seqNbr = seqNbr;
	}

	public String getAplyEndDt() {
		return aplyEndDt;
	}

	public void setAplyEndDt(String aplyEndDt) {
		this.aplyEndDt = aplyEndDt;
	}

	public String getCndTpCd() {
		return cndTpCd;
	}

	public void setCndTpCd(String cndTpCd) {
		this.cndTpCd = cndTpCd;
	}

	public String getCmpsCndCntnt() {
		return cmpsCndCntnt;
	}

	public void setCmpsCndCntnt(String cmpsCndCntnt) {
		this.cmpsCndCntnt = cmpsCndCntnt;
	}

	public String getListCdCntnt() {
		return listCdCntnt;
	}

	public void setListCdCntnt(String listCdCntnt) {
		this.listCdCntnt = listCdCntnt;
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

	public BigDecimal getBsicVal() {
		return bsicVal;
	}

	public void setBsicVal(BigDecimal bsicVal) {
		this.bsicVal = bsicVal;
	}

	public String getMsurUnitCd() {
		return msurUnitCd;
	}

	public void setMsurUnitCd(String msurUnitCd) {
		this.msurUnitCd = msurUnitCd;
	}

	public BigDecimal getBsicIntRt() {
		return bsicIntRt;
	}

	public void setBsicIntRt(BigDecimal bsicIntRt) {
		this.bsicIntRt = bsicIntRt;
	}

	public String getIntRtAplyWayCd() {
		return intRtAplyWayCd;
	}

	public void setIntRtAplyWayCd(String intRtAplyWayCd) {
		this.intRtAplyWayCd = intRtAplyWayCd;
	}

	public String getIntRtDataTpCd() {
		return intRtDataTpCd;
	}

	public void setIntRtDataTpCd(String intRtDataTpCd) {
		this.intRtDataTpCd = intRtDataTpCd;
	}

	public Integer getVarIntRtAplyCyclCnt() {
		return varIntRtAplyCyclCnt;
	}

	public void setVarIntRtAplyCyclCnt(Integer varIntRtAplyCyclCnt) {
		this.varIntRtAplyCyclCnt = varIntRtAplyCyclCnt;
	}

	public String getVarIntRtAplyWayCd() {
		return varIntRtAplyWayCd;
	}

	public void setVarIntRtAplyWayCd(String varIntRtAplyWayCd) {
		this.varIntRtAplyWayCd = varIntRtAplyWayCd;
	}

	public String getVarIntRtCyclCalcnBaseCd() {
		return varIntRtCyclCalcnBaseCd;
	}

	public void setVarIntRtCyclCalcnBaseCd(String varIntRtCyclCalcnBaseCd) {
		this.varIntRtCyclCalcnBaseCd = varIntRtCyclCalcnBaseCd;
	}
}
