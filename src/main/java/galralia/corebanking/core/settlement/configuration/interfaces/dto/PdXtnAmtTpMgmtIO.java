package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.util.Date;

/**
 * An extended amount type row of a product as maintained by PdXtnAmtTpMgmtImpl.
 */
@BxmCategory(type = "VO", logicalName = "Product Extend Amount Type Management IO", description = "Product Extend Amount Type Management IO")
public class PdXtnAmtTpMgmtIO {

	private String instCd; // institution code
	private String bizDscd; // business distinction code
	private String pdTpCd; // product type code
	private String pdTmpltCd; // product template code
	private String pdCd; // product code
	private String amtTpCd; // amount type code
	private String acctgPrcsYn; // accounting process Y/N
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

	public String getAcctgPrcsYn() {
		return acctgPrcsYn;
	}

	public void setAcctgPrcsYn(String acctgPrcsYn) {
		this.acctgPrcsYn = acctgPrcsYn;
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
