/*
 * Carries one coupled journal row: institution, request GUID, business code, service, arrangement,
 * account, customer, date and sequence number, moved in and out through plain getters and setters.
 */
package galralia.corebanking.servicemanagement.utility.interfaces.dto;

/**
 * Content coupled to the transaction journal of a request (row of SM_TX_JRNL_CUPLD_TX_D).
 */
public class TxJrnlCupldTxCntntIO {
	/**
	 * Set by TxJrnlUtilImpl from the request context, replacing any value the caller gave.
	 */
	private String instCd;
	/**
	 * Request GUID; an empty string, not null, when TxJrnlUtilImpl finds no GUID.
	 */
	private String txGuid;
	/**
	 * Business code such as "1" from CupldBizDscdEnum.
	 */
	private String cupldBizDscd;
	private String srvcCd;
	private String arrId;
	private String acctNbr;
	private String custId;
	private String txDt;
	/**
	 * An Integer rather than an int, so it may be left null.
	 */
	private Integer txSeqNbr;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getTxGuid() {
		return txGuid;
	}

	public void setTxGuid(String txGuid) {
		this.txGuid = txGuid;
	}

	public String getCupldBizDscd() {
		return cupldBizDscd;
	}

	public void setCupldBizDscd(String cupldBizDscd) {
		this.cupldBizDscd = cupldBizDscd;
	}

	public String getSrvcCd() {
		return srvcCd;
	}

	public void setSrvcCd(String srvcCd) {
		this.srvcCd = srvcCd;
	}

	public String getArrId() {
		return arrId;
	}

	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	public String getAcctNbr() {
		return acctNbr;
	}

	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getTxDt() {
		return txDt;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}

	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
}
