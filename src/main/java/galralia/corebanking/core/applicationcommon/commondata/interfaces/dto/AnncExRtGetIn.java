package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * Which announced exchange rate to look up.
 */
@BxmCategory(type = "VO", logicalName = "Announced Exchange Rate Get In")
public class AnncExRtGetIn {

	/** transaction currency code */
	private String txCrncyCd;

	/** announcement number */
	private int ancmntNth;

	public String getTxCrncyCd() {
		return txCrncyCd;
	}

	public void setTxCrncyCd(String txCrncyCd) {
		this.txCrncyCd = txCrncyCd;
	}

	public int getAncmntNth() {
		return ancmntNth;
	}

	public void setAncmntNth(int ancmntNth) {
		this.ancmntNth = ancmntNth;
	}
}
