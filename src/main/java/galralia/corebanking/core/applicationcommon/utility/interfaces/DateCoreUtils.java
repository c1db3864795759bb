package galralia.corebanking.core.applicationcommon.utility.interfaces;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/**
 * Date arithmetic on yyyyMMdd date strings. A month or year move that lands past the end of a
 * month ends on the month's last day (20240131 plus one month is 20240229).
 */
public final class DateCoreUtils {

	private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

	/** display separators of getDate by type */
	private static final String[] SEPARATORS = { "-", "/", "." };

	private DateCoreUtils() {
	}

	/** The current time as HHmmssSSS cut to len characters (6: HHmmss). */
	public static String getCurrentTime(int len) {
		return LocalTime.now().format(DateTimeFormatter.ofPattern("HHmmssSSS")).substring(0, len);
	}

	/** The date for display: type 0 yyyy-MM-dd, 1 yyyy/MM/dd, 2 yyyy.MM.dd. */
	public static String getDate(String date, int type) {
		if (date == null || date.length() != 8) {
			return date;
		}
		String sep = SEPARATORS[type];
		return date.substring(0, 4) + sep + date.substring(4, 6) + sep + date.substring(6, 8);
	}

	public static String getDateDayAfter(int days, String date) {
		return parse(date).plusDays(days).format(YMD);
	}

	public static String getDateDayBefore(int days, String date) {
		return parse(date).minusDays(days).format(YMD);
	}

	public static String getDateMonthAfter(int months, String date) {
		return parse(date).plusMonths(months).format(YMD);
	}

	public static String getDateMonthBefore(int months, String date) {
		return parse(date).minusMonths(months).format(YMD);
	}

	public static String getDateYearBefore(int years, String date) {
		return parse(date).minusYears(years).format(YMD);
	}

	/** The number of days of the date's month. */
	public static int getDayOfMonth(String date) {
		return parse(date).lengthOfMonth();
	}

	/** The days from fromDate to toDate (negative when toDate is earlier). */
	public static int getPeriodBetween(String fromDate, String toDate) {
		return (int) ChronoUnit.DAYS.between(parse(fromDate), parse(toDate));
	}

	/** The whole months from fromDate to toDate. */
	public static int getPeriodBetweenMonth(String fromDate, String toDate) {
		return (int) ChronoUnit.MONTHS.between(parse(fromDate), parse(toDate));
	}

	public static boolean isLeapYear(String year) {
		return isLeapYear(Integer.parseInt(year));
	}

	public static boolean isLeapYear(int year) {
		return Year.isLeap(year);
	}

	/** Whether the value is a real yyyyMMdd date. */
	public static boolean isValidDate(String date) {
		return isValidDate(date, "yyyyMMdd");
	}

	/** Whether the value is a real date of that pattern (e.g. yyyyMM), the whole value read. */
	public static boolean isValidDate(String date, String format) {
		if (date == null || format == null || date.length() != format.length()) {
			return false;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		return sdf.parse(date, pos) != null && pos.getIndex() == date.length();
	}

	private static LocalDate parse(String date) {
		return LocalDate.parse(date, YMD);
	}
}
