package galralia.corebanking.core.accounting.journalizing.interfaces.dto;

/**
 * One extension attribute (table and attribute name, content) that a journalizing rule needs.
 */
public class AcctgJrnlXtnCntnt {
	private String tblNm;
	private String xtnAtrbtNm;
	private String xtnAtrbtCntnt;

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
}
