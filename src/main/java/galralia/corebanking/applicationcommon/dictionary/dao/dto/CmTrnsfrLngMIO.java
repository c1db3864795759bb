package galralia.corebanking.applicationcommon.dictionary.dao.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A row of CM_TRNSFR_LNG_M, the transfer language (display texts by type and key).
 */
@BxmCategory(type = "VO", logicalName = "Transfer Language IO")
public class CmTrnsfrLngMIO {

	/** text type, e.g. CCM01.TRANS_CODE_VAL */
	private String trnsfrLngTpCd;

	/** key within the type */
	private String trnsfrLngKey;

	/** the text */
	private String trnsfrLngCntnt;

	public String getTrnsfrLngTpCd() {
		return trnsfrLngTpCd;
	}

	public void setTrnsfrLngTpCd(String trnsfrLngTpCd) {
		this.trnsfrLngTpCd = trnsfrLngTpCd;
	}

	public String getTrnsfrLngKey() {
		return trnsfrLngKey;
	}

	public void setTrnsfrLngKey(String trnsfrLngKey) {
		this.trnsfrLngKey = trnsfrLngKey;
	}

	public String getTrnsfrLngCntnt() {
		return trnsfrLngCntnt;
	}

	public void setTrnsfrLngCntnt(String trnsfrLngCntnt) {
		this.trnsfrLngCntnt = trnsfrLngCntnt;
	}
}
