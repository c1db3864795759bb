/*
 * Holds a journalizing rule search key: business distinction, product type, template and product
 * codes, amount type and base date. Unlike JrnzRuleItmIO it has no institution code, no extension
 * attributes and no result fields.
 */
package galralia.corebanking.core.accounting.journalizingrule.interfaces.dto;

/**
 * Search key of the journalizing rules of a product and amount type on a base date.
 */
public class JrnzRuleSrchKeyIn {
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String pdCd;
	private String amtTpCd;
	/**
	 * The base date the rules must be valid on, kept as a string with no format check here.
	 */
	private String baseDt;

	public String getBizDscd() {
		return bizDscd;
	}

	public void setBizDscd(String bizDscd) {
		this.bizDscd = bizDscd;
	}

	public String getPdTpCd() {
		return pdTpCd;
	}

	public void setPdTpCd(String pdTpCd) {
		this.pdTpCd = pdTpCd;
	}

	public String getPdTmpltCd() {
		return pdTmpltCd;
	}

	public void setPdTmpltCd(String pdTmpltCd) {
		this.pdTmpltCd = pdTmpltCd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}

	public String getAmtTpCd() {
		return amtTpCd;
	}

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public String getBaseDt() {
		return baseDt;
	}

	public void setBaseDt(String baseDt) {
		this.baseDt = baseDt;
	}
}
