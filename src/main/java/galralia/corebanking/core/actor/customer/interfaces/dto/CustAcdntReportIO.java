/*
 * One accident report row. CustCoreImpl.isPassingMissing uses the type code and the revocation
 * flag; the occurrence date is not read by CustCoreImpl.
 */
package galralia.corebanking.core.actor.customer.interfaces.dto;

/**
 * One accident reported on a customer (row of AT_CUST_ACDNT_REPORT_D).
 */
public class CustAcdntReportIO {
	private String custAcdntTpCd;
	private String acdntOcrDt;
	/**
	 * A report still stands only when this equals CCM01.NO.
	 */
	private String reportRvctnYn;

	public String getCustAcdntTpCd() {
		return custAcdntTpCd;
	}

	public void setCustAcdntTpCd(String custAcdntTpCd) {
		this.custAcdntTpCd = custAcdntTpCd;
	}

	public String getAcdntOcrDt() {
		return acdntOcrDt;
	}

	public void setAcdntOcrDt(String acdntOcrDt) {
		this.acdntOcrDt = acdntOcrDt;
	}

	public String getReportRvctnYn() {
		return reportRvctnYn;
	}

	public void setReportRvctnYn(String reportRvctnYn) {
		this.reportRvctnYn = reportRvctnYn;
	}
}
