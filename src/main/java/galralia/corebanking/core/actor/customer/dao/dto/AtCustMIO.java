/*
 * One customer row as AtCustM.select returns it. CustCoreImpl returns the code fields unchanged,
 * compares the two Y/N fields with CCM01.YES, and compares the type code with "1" and "2".
 */
package galralia.corebanking.core.actor.customer.dao.dto;

/**
 * A customer row of AT_CUST_M.
 */
public class AtCustMIO {
	private String instCd;
	private String custId;
	/**
	 * CustCoreImpl reads "1" as individual and "2" as corporation; any other value is neither.
	 */
	private String custTpCd;
	/**
	 * A Y/N flag; CustCoreImpl treats anything but CCM01.YES, null included, as false.
	 */
	private String rsdntYn;
	private String ntnltyIsoNatCd;
	private String txpyrCd;
	private String dlnPrftLossRightYn;
	/**
	 * Passed through CustCoreImpl unchanged; its format is not checked here.
	 */
	private String dlnPrftLossRightDt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustTpCd() {
		return custTpCd;
	}

	public void setCustTpCd(String custTpCd) {
		this.custTpCd = custTpCd;
	}

	public String getRsdntYn() {
		return rsdntYn;
	}

	public void setRsdntYn(String rsdntYn) {
		this.rsdntYn = rsdntYn;
	}

	public String getNtnltyIsoNatCd() {
		return ntnltyIsoNatCd;
	}

	public void setNtnltyIsoNatCd(String ntnltyIsoNatCd) {
		this.ntnltyIsoNatCd = ntnltyIsoNatCd;
	}

	public String getTxpyrCd() {
		return txpyrCd;
	}

	public void setTxpyrCd(String txpyrCd) {
		this.txpyrCd = txpyrCd;
	}

	public String getDlnPrftLossRightYn() {
		return dlnPrftLossRightYn;
	}

	public void setDlnPrftLossRightYn(String dlnPrftLossRightYn) {
		this.dlnPrftLossRightYn = dlnPrftLossRightYn;
	}

	public String getDlnPrftLossRightDt() {
		return dlnPrftLossRightDt;
	}

	public void setDlnPrftLossRightDt(String dlnPrftLossRightDt) {
		this.dlnPrftLossRightDt = dlnPrftLossRightDt;
	}
}
