package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrDtNbrOut;
import galralia.corebanking.core.applicationcommon.enums.DateForwardBackwardnum;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Calendar and business-day arithmetic on yyyyMMdd dates. Holidays are Saturdays, Sundays and
 * the request institution's rows of table CM_HLDY_M.
 */
@BxmCategory(logicalName = "Date Calculator")
public interface DateCalculatorCore {

	/** The calendar days before and after the date. */
	DateMngrCheckDtBizOut calculateDate(String date);

	/** The date moved by cnt units (negative: back); a month or year move keeps the day or ends the month. */
	String calculateDate(String date, int cnt, DtDscdEnum dtDscd);

	/** The business date the date falls on and the business days before and after it. */
	DateMngrCheckDtBizOut calculateDateBusiness(String date);

	/** The date cnt business days after (FORWARD) or before (BACKWARD) the date. */
	String calculateBusinessDateAddSubtract(DateForwardBackwardnum direction, String date, int cnt);

	/** The days from startDt to endDt. */
	DateMngrDtNbrOut calculateDateNbr(String startDt, String endDt);

	/** CCM01.YES when the date is a holiday, else CCM01.NO. */
	String checkDateHoliday(String date);

	/** The last date of the date's month. */
	String getLastDateOfMonth(String date);
}
