/*
 * Filter for ArrPdRule.selectRuleCntnt and the shape of an ARR_PD_RULE row: a rule type, four
 * product levels from business down to product, and the rule's value.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement product rule")
public class ArrPdRuleIO {

	private String instCd;
	private String arrPdRuleTpCd;
	/**
	 * A stored row may leave any of these four levels empty so that it matches any value.
	 * ArrPdRuleCoreImpl passes all four through from its own caller.
	 */
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String pdCd;
	/**
	 * Left unset in filters; the query returns this value directly.
	 */
	private String arrPdRuleCntnt;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getArrPdRuleTpCd() {
		return arrPdRuleTpCd;
	}

	public void setArrPdRuleTpCd(String arrPdRuleTpCd) {
		this.arrPdRuleTpCd = arrPdRuleTpCd;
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

	public String getArrPdRuleCntnt() {
		return arrPdRuleCntnt;
	}

	public void setArrPdRuleCntnt(String arrPdRuleCntnt) {
		this.arrPdRuleCntnt = arrPdRuleCntnt;
	}

}
