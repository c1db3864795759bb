package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * Search criteria of the amount type list (code, name, accounting flag, upper code).
 */
@BxmCategory(type = "VO", logicalName = "Amount Type Search Key", description = "Amount Type Search Key")
public class StAmtTpSrchListKey {

	private String amtTpCd; // amount type code
	private String amtTpCdNm; // amount type code name
	private String acctgPrcsYn; // accounting process Y/N
	private String upAmtTpCd; // upper amount type code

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

	public String getUpAmtTpCd() {
		return upAmtTpCd;
	}

	public void setUpAmtTpCd(String upAmtTpCd) {
		this.upAmtTpCd = upAmtTpCd;
	}
}
