/*
 * Carries one amount type code row between its maintenance code and callers as plain properties:
 * each getter returns exactly what the setter stored, with no defaults, checks or conversion, so
 * every field starts null.
 */
package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.util.Date;

/**
 * An amount type code row as maintained by AmtTpMgmtImpl.
 */
@BxmCategory(type = "VO", logicalName = "Amount Type Management IO", description = "Amount Type Management IO")
public class AmtTpMgmtIO {

	private String amtTpCd; // amount type code
	private String amtTpCdNm; // amount type code name
	/**
	 * Both Y/N flags are plain strings; nothing in this class limits them to Y or N.
	 */
	private String acctgPrcsYn; // accounting process Y/N
	private String actvYn; // active Y/N
	private String dpstWhdrwlDscd; // deposit/withdrawal distinction code
	/**
	 * Both upper codes are free strings here; this class does not check that they name an existing
	 * amount type.
	 */
	private String upAmtTpCd; // upper amount type code
	/**
	 * The getter hands back the same Date object the setter received, so changing it later also
	 * changes this row.
	 */
	private Date lastChngTmstmp; // last change timestamp
	private String lastChngGuid; // last change GUID
	private String mostUpAmtTpCd; // top-most amount type code

	public String getAmtTpCd() {
		return amtTpCd;
	}

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public String getAmtTpCdNm() {
		return amtTpCdNm;
	}

	public void setAmtTpCdNm(String amtTpCdNm) {
		this.amtTpCdNm = amtTpCdNm;
	}

	public String getAcctgPrcsYn() {
		return acctgPrcsYn;
	}

	public void setAcctgPrcsYn(String acctgPrcsYn) {
		this.acctgPrcsYn = acctgPrcsYn;
	}

	public String getActvYn() {
		return actvYn;
	}

	public void setActvYn(String actvYn) {
		this.actvYn = actvYn;
	}

	public String getDpstWhdrwlDscd() {
		return dpstWhdrwlDscd;
	}

	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	public String getUpAmtTpCd() {
		return upAmtTpCd;
	}

	public void setUpAmtTpCd(String upAmtTpCd) {
		this.upAmtTpCd = upAmtTpCd;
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

	public String getMostUpAmtTpCd() {
		return mostUpAmtTpCd;
	}

	public void setMostUpAmtTpCd(String mostUpAmtTpCd) {
		this.mostUpAmtTpCd = mostUpAmtTpCd;
	}
}
