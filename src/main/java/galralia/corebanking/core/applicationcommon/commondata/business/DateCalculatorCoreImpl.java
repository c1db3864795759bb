/*
 * Does calendar arithmetic on yyyyMMdd strings with java.time and finds business days by stepping
 * one day at a time past holidays. _isHoliday settles weekends without a query; for other days it
 * queries the holiday table by the context's institution code, so each weekday tested costs one
 * query. Business-day results come from _nextBusinessDay, which always moves at least one day
 * before testing. Multi-day moves repeat that step. Every public method parses through _parse, so
 * malformed text raises DateTimeParseException.
 */
package galralia.corebanking.core.applicationcommon.commondata.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.dao.CmHldyM;
import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmHldyMIO;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrDtNbrOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DateForwardBackwardnum;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * Date and business-day arithmetic. A holiday is a Saturday, a Sunday or a date of the request
 * institution in table CM_HLDY_M.
 */
@BxmBean
@BxmCategory(logicalName = "Date Calculator")
@CbbClassInfo(classType = "BO")
public class DateCalculatorCoreImpl implements DateCalculatorCore {

	private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

	private CmnContextCore cmnContext;

	private CmHldyM cmHldyM;

	@Override
	public DateMngrCheckDtBizOut calculateDate(String date) {
		LocalDate day = _parse(date);
		DateMngrCheckDtBizOut out = new DateMngrCheckDtBizOut();
		out.setBfDt(day.minusDays(1).format(YMD));
		out.setNxtDt(day.plusDays(1).format(YMD));
		return out;
	}

	@Override
	public String calculateDate(String date, int cnt, DtDscdEnum dtDscd) {
		LocalDate day = _parse(date);
		switch (dtDscd) {
		case DAY:
			// A negative cnt moves back.
			return day.plusDays(cnt).format(YMD);
		case MONTH:
			// plusMonths clamps to the month end, so day 31 plus one month in a 30-day month gives
			// day 30.
			return day.plusMonths(cnt).format(YMD);
		default:
			// Every constant other than DAY and MONTH is taken as years. A null dtDscd throws
			// NullPointerException at the switch.
			return day.plusYears(cnt).format(YMD);
		}
	}

	@Override
	public DateMngrCheckDtBizOut calculateDateBusiness(String date) {
		LocalDate day = _parse(date);
		DateMngrCheckDtBizOut out = calculateDate(date);
		// On a business day the business date is the input text itself; otherwise it is the next
		// business day. For a Saturday with no table holidays, the business date and the next
		// business day are both the following Monday, and the previous one is the Friday before.
		out.setBizDt(_isHoliday(day) ? _nextBusinessDay(day, 1) : date);
		out.setBfBizDt(_nextBusinessDay(day, -1));
		out.setNxtBizDt(_nextBusinessDay(day, 1));
		return out;
	}

	@Override
	public String calculateBusinessDateAddSubtract(DateForwardBackwardnum direction, String date, int cnt) {
		// Any direction other than BACKWARD, null included, moves forward.
		int step = direction == DateForwardBackwardnum.BACKWARD ? -1 : 1;
		String bizDt = date;
		// A cnt of 0 or less returns the input unchanged. Each pass reparses the last result, so
		// forward 2 from a Friday with no table holidays gives Monday, then Tuesday.
		for (int i = 0; i < cnt; i++) {
			bizDt = _nextBusinessDay(_parse(bizDt), step);
		}
		return bizDt;
	}

	@Override
	public DateMngrDtNbrOut calculateDateNbr(String startDt, String endDt) {
		DateMngrDtNbrOut out = new DateMngrDtNbrOut();
		// The count is signed and excludes the end date: the same date gives 0, consecutive dates
		// give 1, and an end before the start gives a negative count.
		out.setDayCnt((int) ChronoUnit.DAYS.between(_parse(startDt), _parse(endDt)));
		return out;
	}

	@Override
	public String checkDateHoliday(String date) {
		return _isHoliday(_parse(date)) ? CCM01.YES : CCM01.NO;
	}

	@Override
	public String getLastDateOfMonth(String date) {
		LocalDate day = _parse(date);
		// lengthOfMonth accounts for leap years, so February ends on day 29 in a leap year.
		return day.withDayOfMonth(day.lengthOfMonth()).format(YMD);
	}

	/** The first business day after (step 1) or before (step -1) the day. */
	private String _nextBusinessDay(LocalDate day, int step) {
		// Starting at day plus step means the given day is never returned, even when it is a
		// business day. The loop stops only on a non-holiday, so a long run of table holidays
		// costs one query per day.
		LocalDate next = day.plusDays(step);
		while (_isHoliday(next)) {
			next = next.plusDays(step);
		}
		return next.format(YMD);
	}

	private boolean _isHoliday(LocalDate day) {
		if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
			return true;
		}
		// Reached only on weekdays, so weekend dates need no table rows.
		CmHldyMIO in = new CmHldyMIO();
		in.setInstCd(_getCmnContext().getInstCode());
		in.setHldyDt(day.format(YMD));
		return _getCmHldyM().selectHldy(in) != null;
	}

	private LocalDate _parse(String date) {
		return LocalDate.parse(date, YMD);
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private CmHldyM _getCmHldyM() {
		if (cmHldyM == null) {
			cmHldyM = CbbApplicationContext.getBean(CmHldyM.class, cmHldyM);
		}
		return cmHldyM;
	}
}
