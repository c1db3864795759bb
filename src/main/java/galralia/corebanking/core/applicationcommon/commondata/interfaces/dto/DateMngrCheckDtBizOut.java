package galralia.corebanking.core.applicationcommon.commondata.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

/**
 * The days around a date: the calendar days before and after it, the business date it falls on and the business days before and after it.
 */
@BxmCategory(type = "VO", logicalName = "Date Check Out")
public class DateMngrCheckDtBizOut {

	/** the day before */
	private String bfDt;

	/** the day after */
	private String nxtDt;

	/** the date itself when a business day, else the next business day */
	private String bizDt;

	/** the last business day before the date */
	private String bfBizDt;

	/** the first business day after the date */
	private String nxtBizDt;

	public String getBfDt() {
		return bfDt;
	}

	public void setBfDt(String bfDt) {
		this.bfDt = bfDt;
	}

	public String getNxtDt() {
		return nxtDt;
	}

	public void setNxtDt(String nxtDt) {
		this.nxtDt = nxtDt;
	}

	public String getBizDt() {
		return bizDt;
	}

	public void setBizDt(String bizDt) {
		this.bizDt = bizDt;
	}

	public String getBfBizDt() {
		return bfBizDt;
	}

	public void setBfBizDt(String bfBizDt) {
		this.bfBizDt = bfBizDt;
	}

	public String getNxtBizDt() {
		return nxtBizDt;
	}

	public void setNxtBizDt(String nxtBizDt) {
		this.nxtBizDt = nxtBizDt;
	}
}
