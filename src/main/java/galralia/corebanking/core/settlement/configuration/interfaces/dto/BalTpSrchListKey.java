package galralia.corebanking.core.settlement.configuration.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * Search criteria of the balance type list (code, name, reference code, initialization cycle).
 */
@BxmCategory(type = "VO", logicalName = "Balance Type Search Key", description = "Balance Type Search Key")
public class BalTpSrchListKey {

	private String balTpCd; // balance type code
	private String balTpCdNm; // balance type code name
	private String refBalTpCd; // reference balance type code
	private String balInitzCyclCd; // balance initialization cycle code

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

	public String getRefBalTpCd() {
		return refBalTpCd;
	}

	public void setRefBalTpCd(String refBalTpCd) {
		this.refBalTpCd = refBalTpCd;
	}

	public String getBalInitzCyclCd() {
		return balInitzCyclCd;
	}

	public void setBalInitzCyclCd(String balInitzCyclCd) {
		this.balInitzCyclCd = balInitzCyclCd;
	}
}
