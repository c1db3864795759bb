/*
 * A row of the journalizing rules table as AcJrnzRuleM.selectList returns it. JrnzRuleImpl reads
 * the three condition fields to choose a row and copies the two result fields into the lookup key.
 */
package galralia.corebanking.core.accounting.journalizingrule.dao.dto;

/**
 * A journalizing rule row: an optional extension attribute condition and the accounting item it gives.
 */
public class AcJrnzRuleMIO {
	private String tblNm;
	/**
	 * An empty name marks an unconditional rule, and JrnzRuleImpl then ignores the table and
	 * content of that row.
	 */
	private String xtnAtrbtNm;
	private String xtnAtrbtCntnt;
	private String acctgDscd;
	private String acctgItmCd;

	public String getTblNm() {
		return tblNm;
	}

	public void setTblNm(String tblNm) {
		this.tblNm = tblNm;
	}

	public String getXtnAtrbtNm() {
		return xtnAtrbtNm;
	}

	public void setXtnAtrbtNm(String xtnAtrbtNm) {
		this.xtnAtrbtNm = xtnAtrbtNm;
	}

	public String getXtnAtrbtCntnt() {
		return xtnAtrbtCntnt;
	}

	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}

	public String getAcctgDscd() {
		return acctgDscd;
	}

	public void setAcctgDscd(String acctgDscd) {
		this.acctgDscd = acctgDscd;
	}

	public String getAcctgItmCd() {
		return acctgItmCd;
	}

	public void setAcctgItmCd(String acctgItmCd) {
		this.acctgItmCd = acctgItmCd;
	}
}
