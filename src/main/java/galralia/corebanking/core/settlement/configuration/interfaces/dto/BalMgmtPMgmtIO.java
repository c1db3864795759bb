/*
 * Carries one balance management parameter row, for one product scope, amount type and balance
 * type, between its maintenance code and callers. It is a plain bean: each getter returns exactly
 * what its setter stored, with no defaults, validation or conversion, so every field starts null
 * and any value, empty or not, is accepted.
 */
package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.util.Date;

/**
 * A balance management parameter row as maintained by BalMgmtPMgmtImpl.
 */
@BxmCategory(type = "VO", logicalName = "Balance Management Parameter Management IO", description = "Balance Management Parameter Management IO")
public class BalMgmtPMgmtIO {

	/**
	 * The product fields, amtTpCd and balTpCd together say which product, amount type and balance
	 * type the row applies to; this class does not check that any of them is filled or that the
	 * codes exist.
	 */
	private String instCd; // institution code
	private String bizDscd; // business distinction code
	private String pdTpCd; // product type code
	private String pdTmpltCd; // product template code
	private String pdCd; // product code
	private String amtTpCd; // amount type code
	private String balTpCd; // balance type code
	/**
	 * The two way codes are free strings here; their allowed values are not checked in this class.
	 */
	private String trmHstMgmtWayCd; // term history management way code
	/**
	 * The three Y/N flags below are strings; nothing here limits them to Y or N or gives a null a
	 * meaning.
	 */
	private String dailyBalHstMgmtYn; // daily balance history management Y/N
	private String dpstDtHstMgmtWayCd; // deposit date history management way code
	private String addSbtrctDrctnOpsitYn; // add/subtract direction opposite Y/N
	private String linkUpdtYn; // link update Y/N
	/**
	 * The getter returns the same Date object the setter stored, so a caller that changes it also
	 * changes this row.
	 */
	private Date lastChngTmstmp; // last change timestamp
	private String lastChngGuid; // last change GUID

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

	public String getBalTpCd() {
		return balTpCd;
	}

	public void setBalTpCd(String balTpCd) {
		this.balTpCd = balTpCd;
	}

	public String getTrmHstMgmtWayCd() {
		return trmHstMgmtWayCd;
	}

	public void setTrmHstMgmtWayCd(String trmHstMgmtWayCd) {
		this.trmHstMgmtWayCd = trmHstMgmtWayCd;
	}

	public String getDailyBalHstMgmtYn() {
		return dailyBalHstMgmtYn;
	}

	public void setDailyBalHstMgmtYn(String dailyBalHstMgmtYn) {
		this.dailyBalHstMgmtYn = dailyBalHstMgmtYn;
	}

	public String getDpstDtHstMgmtWayCd() {
		return dpstDtHstMgmtWayCd;
	}

	public void setDpstDtHstMgmtWayCd(String dpstDtHstMgmtWayCd) {
		this.dpstDtHstMgmtWayCd = dpstDtHstMgmtWayCd;
	}

	public String getAddSbtrctDrctnOpsitYn() {
		return addSbtrctDrctnOpsitYn;
	}

	public void setAddSbtrctDrctnOpsitYn(String addSbtrctDrctnOpsitYn) {
		this.addSbtrctDrctnOpsitYn = addSbtrctDrctnOpsitYn;
	}

	public String getLinkUpdtYn() {
		return linkUpdtYn;
	}

	public void setLinkUpdtYn(String linkUpdtYn) {
		this.linkUpdtYn = linkUpdtYn;
	}

	public Date getLastChngTmstmp() {
		return lastChngTmstmp;
	}

	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}

	public String getLastChngGuid() {
		return lastChngGuid;
	}

	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
}
