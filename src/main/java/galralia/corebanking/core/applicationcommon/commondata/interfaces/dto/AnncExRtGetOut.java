package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * The latest announcement of a currency's exchange rates.
 */
@BxmCategory(type = "VO", logicalName = "Announced Exchange Rate Get Out")
public class AnncExRtGetOut {

	/** announcement number of its date */
	private int ancmntNth;

	/** base exchange rate: base-currency amount of one unit of the currency */
	private BigDecimal baseExRt;

	public int getAncmntNth() {
		return ancmntNth;
	}

	public void setAncmntNth(int ancmntNth) {
		this.ancmntNth = ancmntNth;
	}

	public BigDecimal getBaseExRt() {
		return baseExRt;
	}

	public void setBaseExRt(BigDecimal baseExRt) {
		this.baseExRt = baseExRt;
	}
}
