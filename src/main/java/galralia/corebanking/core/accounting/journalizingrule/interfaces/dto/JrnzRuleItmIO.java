/*
 * Carries one journalizing rule lookup both ways. The caller fills the key fields and extension
 * attributes, AcJrnzRuleM.selectList takes the object as its query key, and
 * JrnzRuleImpl.getAccountingItemCode writes the two result fields into the same object and returns
 * it. When no rule matches, an error is thrown and the result fields keep whatever they held
 * before the call.
 */
package galralia.corebanking.core.accounting.journalizingrule.interfaces.dto;

import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlXtnCntnt;
import java.util.List;

/**
 * Journalizing rule lookup: the product and amount type key, the base date and the extension attributes in;
 * the accounting distinction and item code out.
 */
public class JrnzRuleItmIO {
	private String instCd;
	/**
	 * bizDscd, pdCd and amtTpCd are the three values passed with the error that is raised when no
	 * rule matches.
	 */
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String pdCd;
	private String amtTpCd;
	private String baseDt;
	/**
	 * May be null; JrnzRuleImpl then treats every conditional rule as unmatched, so only a rule
	 * without an extension attribute can apply.
	 */
	private List<AcctgJrnlXtnCntnt> jrnzXtnInfo;
	/**
	 * Written by JrnzRuleImpl on a match, together with acctgItmCd.
	 */
	private String acctgDscd;
	private String acctgItmCd;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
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

	public String getBaseDt() {
		return baseDt;
	}

	public void setBaseDt(String baseDt) {
		this.baseDt = baseDt;
	}

	public List<AcctgJrnlXtnCntnt> getJrnzXtnInfo() {
		return jrnzXtnInfo;
	}

	public void setJrnzXtnInfo(List<AcctgJrnlXtnCntnt> jrnzXtnInfo) {
		this.jrnzXtnInfo = jrnzXtnInfo;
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
