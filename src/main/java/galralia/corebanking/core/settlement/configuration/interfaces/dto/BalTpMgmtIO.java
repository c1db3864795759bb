package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.util.Date;

/**
 * A balance type code row as maintained by BalTpMgmtImpl.
 */
@BxmCategory(type = "VO", logicalName = "Balance Type Management IO", description = "Balance Type Management IO")
public class BalTpMgmtIO {

	private String balTpCd; // balance type code
	private String balTpCdNm; // balance type code name
	private String balTpDscd; // balance type distinction code
	private String balInitzCyclCd; // balance initialization cycle code
	private String balInitzBaseDayDscd; // balance initialization base day distinction code
	private String refBalTpCd; // reference balance type code
	private String refBalUseTmCd; // reference balance use time code
	private String balUpdtWayCd; // balance update way code
	private String balUpdtDpstWhdrwlDscd; // balance update deposit/withdrawal distinction code
	private String balUpdtClassNm; // balance update class name
	private String updtJdgmntMthdNm; // update judgment method name
	private String actvYn; // active Y/N
	private Date lastChngTmstmp; // last change timestamp
	private String lastChngGuid; // last change GUID

	public String getBalTpCd() {
		return balTpCd;
	}

	public void setBalTpCd(String balTpCd) {
		this.balTpCd = balTpCd;
	}

	public String getBalTpCdNm() {
		return balTpCdNm;
	}

	public void setBalTpCdNm(String balTpCdNm) {
		this.balTpCdNm = balTpCdNm;
	}

	public String getBalTpDscd() {
		return balTpDscd;
	}

	public void setBalTpDscd(String balTpDscd) {
		this.balTpDscd = balTpDscd;
	}

	public String getBalInitzCyclCd() {
		return balInitzCyclCd;
	}

	public void setBalInitzCyclCd(String balInitzCyclCd) {
		this.balInitzCyclCd = balInitzCyclCd;
	}

	public String getBalInitzBaseDayDscd() {
		return balInitzBaseDayDscd;
	}

	public void setBalInitzBaseDayDscd(String balInitzBaseDayDscd) {
		this.balInitzBaseDayDscd = balInitzBaseDayDscd;
	}

	public String getRefBalTpCd() {
		return refBalTpCd;
	}

	public void setRefBalTpCd(String refBalTpCd) {
		this.refBalTpCd = refBalTpCd;
	}

	public String getRefBalUseTmCd() {
		return refBalUseTmCd;
	}

	public void setRefBalUseTmCd(String refBalUseTmCd) {
		this.refBalUseTmCd = refBalUseTmCd;
	}

	public String getBalUpdtWayCd() {
		return balUpdtWayCd;
	}

	public void setBalUpdtWayCd(String balUpdtWayCd) {
		this.balUpdtWayCd = balUpdtWayCd;
	}

	public String getBalUpdtDpstWhdrwlDscd() {
		return balUpdtDpstWhdrwlDscd;
	}

	public void setBalUpdtDpstWhdrwlDscd(String balUpdtDpstWhdrwlDscd) {
		this.balUpdtDpstWhdrwlDscd = balUpdtDpstWhdrwlDscd;
	}

	public String getBalUpdtClassNm() {
		return balUpdtClassNm;
	}

	public void setBalUpdtClassNm(String balUpdtClassNm) {
		this.balUpdtClassNm = balUpdtClassNm;
	}

	public String getUpdtJdgmntMthdNm() {
		return updtJdgmntMthdNm;
	}

	public void setUpdtJdgmntMthdNm(String updtJdgmntMthdNm) {
		this.updtJdgmntMthdNm = updtJdgmntMthdNm;
	}

	public String getActvYn() {
		return actvYn;
	}

	public void setActvYn(String actvYn) {
		this.actvYn = actvYn;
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
