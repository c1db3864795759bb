package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * A tax rate over its apply period; also a row of CM_TAX_RT_M.
 */
@BxmCategory(type = "VO", logicalName = "Tax Rate IO")
public class TaxRtIO {

	/** ISO nation code */
	private String isoNatCd;

	/** tax rate code (TaxRtEnum) */
	private String taxRtCd;

	/** tax type code (TaxTpEnum) */
	private String taxTpCd;

	/** amount type of the tax */
	private String amtTpCd;

	/** rate in percent */
	private BigDecimal taxRt;

	/** apply start date */
	private String aplyStartDt;

	/** apply end date */
	private String aplyEndDt;

	public String getIsoNatCd() {
		return isoNatCd;
	}

	public void setIsoNatCd(String isoNatCd) {
		this.isoNatCd = isoNatCd;
	}

	public String getTaxRtCd() {
		return taxRtCd;
	}

	public void setTaxRtCd(String taxRtCd) {
		this.taxRtCd = taxRtCd;
	}

	public String getTaxTpCd() {
		return taxTpCd;
	}

	public void setTaxTpCd(String taxTpCd) {
		this.taxTpCd = taxTpCd;
	}

	public String getAmtTpCd() {
		return amtTpCd;
	}

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public BigDecimal getTaxRt() {
		return taxRt;
	}

	public void setTaxRt(BigDecimal taxRt) {
		this.taxRt = taxRt;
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
}
