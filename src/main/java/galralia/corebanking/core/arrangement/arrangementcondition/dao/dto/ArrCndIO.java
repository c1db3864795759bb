/*
 * Row of ARR_CND as ArrCnd.selectOnBaseDt returns it: one condition of one arrangement, with its
 * application period, its type code, its value as text, and a numeric minimum and maximum in a
 * measurement unit. The class is a plain holder with no checks, so any field is null when its
 * column is.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.dao.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "arrangement condition")
public class ArrCndIO {

	/**
	 * instCd, arrId and cndCd match the first three arguments of selectOnBaseDt, and the base date
	 * argument chooses among rows for different application periods.
	 */
	private String instCd;
	private String arrId;
	private String cndCd;
	private String aplyStartDt;
	private String aplyEndDt;
	private String cndTpCd;
	private String cndVal;
	private BigDecimal minVal;
	private BigDecimal maxVal;
	private String msurUnitCd;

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

	public String getCndVal() {
		return cndVal;
	}

	public void setCndVal(String cndVal) {
		this.cndVal = cndVal;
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

}
