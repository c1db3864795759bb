/*
 * Carries one journal entry into storeJournalizationTarget. That method reads the entry's
 * business, product, amount type, accounting distinction, transaction date and extension
 * attributes to find a journalizing rule. It then sets the institution, GUID, the rule's
 * accounting distinction and item, and the validation flag on this same object before AcJrnlM
 * inserts it into AC_JRNL_M. Because the object is changed in place, a caller that reuses it
 * afterwards sees those filled-in values.
 */
package galralia.corebanking.core.accounting.journalizing.interfaces.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * One journal entry that the settlement hands to accounting (amounts, keys, departments); stored as one row of
 * the journal table AC_JRNL_M together with the institution, the request GUID and the accounting item.
 */
public class AcctgJrnlAcctgItmIn {
	/**
	 * storeJournalizationTarget overwrites this with the request's institution code before the
	 * insert, so a value set by the caller is never stored.
	 */
	private String instCd;
	/**
	 * Set from the request GUID, or to an empty string when the request has none. Journal counts
	 * and the validation exclusion select entries by this value.
	 */
	private String txGuid;
	private String stlmntPrcsngYn;
	/**
	 * Also passed as the base date of the rule search that picks the accounting item.
	 */
	private String txDt;
	private String slipNbr;
	private String slipDscd;
	private String clsgBfafDscd;
	/**
	 * For a branch, getAcctgLogCount first converts the branch to its accounting department and
	 * then counts by this field. An entry therefore counts for a branch only when this holds that
	 * accounting department id.
	 */
	private String txDeptId;
	private String mgmtDeptId;
	/**
	 * This and the product and amount type codes below are copied into the journalizing rule
	 * search that picks the accounting item.
	 */
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String pdCd;
	private String amtTpCd;
	/**
	 * Read as input to the rule search, then replaced by the matched rule's accounting
	 * distinction, so the stored value is the rule's.
	 */
	private String acctgDscd;
	/**
	 * Any caller value is ignored. storeJournalizationTarget sets this from the matched rule and
	 * also returns it in CmnJrnzArea.
	 */
	private String acctgItmCd;
	private String txStaffId;
	private String arrId;
	private String acctNbr;
	private String custId;
	private String rckngDt;
	private String txCustId;
	private String crncyCd;
	private String acctgPrcsngDt;
	/**
	 * Boxed, so it can stay null, unlike chkCnt, which defaults to 0.
	 */
	private Integer txSeqNbr;
	/**
	 * Normal/cancel/correction code of NrmlCnclCrctnDscdEnum: 1 normal, 2 cancel, 3 correction, 4
	 * cancel of a correction.
	 */
	private String nrmlCnclCrctnDscd;
	private int chkCnt;
	private String dpstWhdrwlDscd;
	private BigDecimal txAmt;
	private BigDecimal cashAmt;
	private BigDecimal chkAmt;
	private BigDecimal othrChkAmt;
	private BigDecimal trnsfrAmt;
	private BigDecimal frgnTxAmt;
	private BigDecimal frgnTrnsfrAmt;
	private BigDecimal frgnTrnsfrCnvrtdAmt;
	/**
	 * Set to CCM01.YES when the request's APP_ST flag from setTransferAmountValidationExclude is
	 * on at insert time, else CCM01.NO. Entries stored before that call are updated by GUID
	 * instead.
	 */
	private String trnsfrAmtVldtnExclYn;
	/**
	 * Passed as the rule search's extension attributes. The table and attribute names the rules
	 * need can be listed beforehand with getJournalizationRuleExtendInfos for the same product and
	 * amount type key.
	 */
	private List<AcctgJrnlXtnCntnt> jrnzXtnInfo;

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

	public String getStlmntPrcsngYn() {
		return stlmntPrcsngYn;
	}

	public void setStlmntPrcsngYn(String stlmntPrcsngYn) {
		this.stlmntPrcsngYn = stlmntPrcsngYn;
	}

	public String getTxDt() {
		return txDt;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public String getSlipNbr() {
		return slipNbr;
	}

	public void setSlipNbr(String slipNbr) {
		this.slipNbr = slipNbr;
	}

	public String getSlipDscd() {
		return slipDscd;
	}

	public void setSlipDscd(String slipDscd) {
		this.slipDscd = slipDscd;
	}

	public String getClsgBfafDscd() {
		return clsgBfafDscd;
	}

	public void setClsgBfafDscd(String clsgBfafDscd) {
		this.clsgBfafDscd = clsgBfafDscd;
	}

	public String getTxDeptId() {
		return txDeptId;
	}

	public void setTxDeptId(String txDeptId) {
		this.txDeptId = txDeptId;
	}

	public String getMgmtDeptId() {
		return mgmtDeptId;
	}

	public void setMgmtDeptId(String mgmtDeptId) {
		this.mgmtDeptId = mgmtDeptId;
	}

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

	public String getTxStaffId() {
		return txStaffId;
	}

	public void setTxStaffId(String txStaffId) {
		this.txStaffId = txStaffId;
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

	public String getRckngDt() {
		return rckngDt;
	}

	public void setRckngDt(String rckngDt) {
		this.rckngDt = rckngDt;
	}

	public String getTxCustId() {
		return txCustId;
	}

	public void setTxCustId(String txCustId) {
		this.txCustId = txCustId;
	}

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getAcctgPrcsngDt() {
		return acctgPrcsngDt;
	}

	public void setAcctgPrcsngDt(String acctgPrcsngDt) {
		this.acctgPrcsngDt = acctgPrcsngDt;
	}

	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}

	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}

	public String getNrmlCnclCrctnDscd() {
		return nrmlCnclCrctnDscd;
	}

	public void setNrmlCnclCrctnDscd(String nrmlCnclCrctnDscd) {
		this.nrmlCnclCrctnDscd = nrmlCnclCrctnDscd;
	}

	public int getChkCnt() {
		return chkCnt;
	}

	public void setChkCnt(int chkCnt) {
		this.chkCnt = chkCnt;
	}

	public String getDpstWhdrwlDscd() {
		return dpstWhdrwlDscd;
	}

	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	public BigDecimal getTxAmt() {
		return txAmt;
	}

	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}

	public BigDecimal getCashAmt() {
		return cashAmt;
	}

	public void setCashAmt(BigDecimal cashAmt) {
		this.cashAmt = cashAmt;
	}

	public BigDecimal getChkAmt() {
		return chkAmt;
	}

	public void setChkAmt(BigDecimal chkAmt) {
		this.chkAmt = chkAmt;
	}

	public BigDecimal getOthrChkAmt() {
		return othrChkAmt;
	}

	public void setOthrChkAmt(BigDecimal othrChkAmt) {
		this.othrChkAmt = othrChkAmt;
	}

	public BigDecimal getTrnsfrAmt() {
		return trnsfrAmt;
	}

	public void setTrnsfrAmt(BigDecimal trnsfrAmt) {
		this.trnsfrAmt = trnsfrAmt;
	}

	public BigDecimal getFrgnTxAmt() {
		return frgnTxAmt;
	}

	public void setFrgnTxAmt(BigDecimal frgnTxAmt) {
		this.frgnTxAmt = frgnTxAmt;
	}

	public BigDecimal getFrgnTrnsfrAmt() {
		return frgnTrnsfrAmt;
	}

	public void setFrgnTrnsfrAmt(BigDecimal frgnTrnsfrAmt) {
		this.frgnTrnsfrAmt = frgnTrnsfrAmt;
	}

	public BigDecimal getFrgnTrnsfrCnvrtdAmt() {
		return frgnTrnsfrCnvrtdAmt;
	}

	public void setFrgnTrnsfrCnvrtdAmt(BigDecimal frgnTrnsfrCnvrtdAmt) {
		this.frgnTrnsfrCnvrtdAmt = frgnTrnsfrCnvrtdAmt;
	}

	public String getTrnsfrAmtVldtnExclYn() {
		return trnsfrAmtVldtnExclYn;
	}

	public void setTrnsfrAmtVldtnExclYn(String trnsfrAmtVldtnExclYn) {
		this.trnsfrAmtVldtnExclYn = trnsfrAmtVldtnExclYn;
	}

	public List<AcctgJrnlXtnCntnt> getJrnzXtnInfo() {
		return jrnzXtnInfo;
	}

	public void setJrnzXtnInfo(List<AcctgJrnlXtnCntnt> jrnzXtnInfo) {
		this.jrnzXtnInfo = jrnzXtnInfo;
	}
}
