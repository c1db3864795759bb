package galralia.corebanking.core.product.productapi.interfaces.dto;

import java.math.BigDecimal;

/**
 * An interest rate condition's value.
 */
public class SmplIntCndVal extends CndVal {

	/** basic interest rate (percent a year) */
	private BigDecimal bsicIntRt;

	/** interest rate apply way (fixed or variable) */
	private String intRtAplyWayCd;

	/** interest rate data type */
	private String intRtDataTpCd;

	/** variable rate: apply cycle count */
	private Integer varIntRtAplyCyclCnt;

	/** variable rate: apply way */
	private String varIntRtAplyWayCd;

	/** variable rate: cycle calculation base */
	private String varIntRtCyclCalcnBaseCd;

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
