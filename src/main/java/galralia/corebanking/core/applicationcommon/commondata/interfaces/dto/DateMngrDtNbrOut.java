package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * The number of days between two dates.
 */
@BxmCategory(type = "VO", logicalName = "Date Number Out")
public class DateMngrDtNbrOut {

	/** days from the start date to the end date */
	private Integer dayCnt;

	public Integer getDayCnt() {
		return dayCnt;
	}

	public void setDayCnt(Integer dayCnt) {
		this.dayCnt = dayCnt;
	}
}
