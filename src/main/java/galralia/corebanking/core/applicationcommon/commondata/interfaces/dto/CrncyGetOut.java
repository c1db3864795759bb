package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * A currency's decimal places.
 */
@BxmCategory(type = "VO", logicalName = "Currency Get Out")
public class CrncyGetOut {

	/** decimal places of an amount */
	private int dcmlPntLen;

	public int getDcmlPntLen() {
		return dcmlPntLen;
	}

	public void setDcmlPntLen(int dcmlPntLen) {
		this.dcmlPntLen = dcmlPntLen;
	}
}
