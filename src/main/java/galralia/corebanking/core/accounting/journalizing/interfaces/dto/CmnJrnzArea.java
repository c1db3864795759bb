package galralia.corebanking.core.accounting.journalizing.interfaces.dto;

/**
 * Result of a journalization: the accounting distinction and the accounting item code.
 */
public class CmnJrnzArea {
	private String acctgDscd;
	private String acctgItmCd;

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
