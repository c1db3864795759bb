/*
 * One tier element of a rate, carried in ArrIntRt.tierElmntList: a condition code, a list code, a
 * minimum and a maximum in a measurement unit, and blwUndrDscd. Unlike ArrIntRtTierDIO it holds no
 * key fields, so only the list it sits in links it to its rate.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "arrangement interest rate tier element")
public class ArrIntRtTierElmnt {

	private String cndCd;
	private String listCd;
	private BigDecimal minVal;
	private BigDecimal maxVal;
	private String msurUnitCd;
	private String blwUndrDscd;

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
