/*
 * Holds the columns of one ARR_M row as plain fields with getters and setters. It serves both as a
 * query result and as filter input to the ArrM DAO, where callers set only the fields they filter
 * on. ArrRealCoreImpl keeps one instance as its live state and changes it in place before writing
 * it back with updateSts.
 */
package galralia.corebanking.core.arrangement.arrangement.dao.dto;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(type = "VO", logicalName = "arrangement")
public class ArrMIO {

	/**
	 * Institution code; every key built in ArrRealCoreImpl starts with it.
	 */
	private String instCd;
	private String arrId;
	private String acctNbr;
	private String bizDscd;
	private String pdCd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String crncyCd;
	/**
	 * Dates are plain strings. The opening date is also the start of a synthesized main-customer
	 * history entry.
	 */
	private String arrOpnDt;
	private String arrMtrtyDt;
	/**
	 * terminate changes the status code, status date, change reason and termination date together,
	 * and _revert restores them together.
	 */
	private String arrStsCd;
	private String arrStsDt;
	private String arrStsChngRsnCd;
	private String trmntdDt;
	/**
	 * Main customer id. An empty value makes getMainCustCore return null, and with no stored
	 * history the main-customer history stays empty.
	 */
	private String mainArrCustId;
	private String acctgDeptId;
	/**
	 * Kind code: null, empty or ARR_KND_NORMAL mean a customer arrangement, and ARR_KND_POSITION
	 * means a department position.
	 */
	private String arrKndCd;
	/**
	 * Compared with CCM01.YES; any other value means not a hotspot.
	 */
	private String hotspotArrYn;
	/**
	 * Boxed, so it may be null.
	 */
	private Integer nthNbr;
	/**
	 * When set and loadable, getArrangementModificationCore returns that arrangement instead of
	 * this one.
	 */
	private String mdfctnArrId;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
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

	public String getBizDscd() {
		return bizDscd;
	}

	public void setBizDscd(String bizDscd) {
		this.bizDscd = bizDscd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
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

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getArrOpnDt() {
		return arrOpnDt;
	}

	public void setArrOpnDt(String arrOpnDt) {
		this.arrOpnDt = arrOpnDt;
	}

	public String getArrMtrtyDt() {
		return arrMtrtyDt;
	}

	public void setArrMtrtyDt(String arrMtrtyDt) {
		this.arrMtrtyDt = arrMtrtyDt;
	}

	public String getArrStsCd() {
		return arrStsCd;
	}

	public void setArrStsCd(String arrStsCd) {
		this.arrStsCd = arrStsCd;
	}

	public String getArrStsDt() {
		return arrStsDt;
	}

	public void setArrStsDt(String arrStsDt) {
		this.arrStsDt = arrStsDt;
	}

	public String getArrStsChngRsnCd() {
		return arrStsChngRsnCd;
	}

	public void setArrStsChngRsnCd(String arrStsChngRsnCd) {
		this.arrStsChngRsnCd = arrStsChngRsnCd;
	}

	public String getTrmntdDt() {
		return trmntdDt;
	}

	public void setTrmntdDt(String trmntdDt) {
		this.trmntdDt = trmntdDt;
	}

	public String getMainArrCustId() {
		return mainArrCustId;
	}

	public void setMainArrCustId(String mainArrCustId) {
		this.mainArrCustId = mainArrCustId;
	}

	public String getAcctgDeptId() {
		return acctgDeptId;
	}

	public void setAcctgDeptId(String acctgDeptId) {
		this.acctgDeptId = acctgDeptId;
	}

	public String getArrKndCd() {
		return arrKndCd;
	}

	public void setArrKndCd(String arrKndCd) {
		this.arrKndCd = arrKndCd;
	}

	public String getHotspotArrYn() {
		return hotspotArrYn;
	}

	public void setHotspotArrYn(String hotspotArrYn) {
		this.hotspotArrYn = hotspotArrYn;
	}

	public Integer getNthNbr() {
		return nthNbr;
	}

	public void setNthNbr(Integer nthNbr) {
		this.nthNbr = nthNbr;
	}

	public String getMdfctnArrId() {
		return mdfctnArrId;
	}

	public void setMdfctnArrId(String mdfctnArrId) {
		this.mdfctnArrId = mdfctnArrId;
	}

}
