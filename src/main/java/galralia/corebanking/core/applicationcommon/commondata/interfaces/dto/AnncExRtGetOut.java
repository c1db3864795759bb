package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * The latest announcement of a currency's exchange rates.
 */
@BxmCategory(type = "VO", logicalName = "Announced Exchange Rate Get Out")
public class AnncExRtGetOut {

	/** announcement number of its date */
	private int ancmntNth;

	public int getAncmntNth() {
		return ancmntNth;
	}

	public void setAncmntNth(int ancmntNth) {
		this.ancmntNth = ancmntNth;
	}
}
