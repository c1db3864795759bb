package galralia.corebanking.core.accounting.journalizingrule.interfaces.dto;

/**
 * An extension attribute (table and attribute name) that a journalizing rule needs.
 */
public class JrnzRuleXtnItmOut {
	private String tblNm;
	private String xtnAtrbtNm;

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
}
