// Stand-in for the maker's framework date utility (not served by any registry), on yyyyMMdd strings.
package bxm.common.util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class DateUtils {
	private static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;

	/** The date that lies days after date. */
	public static String getDateDaysAfter(int days, String date) {
		return LocalDate.parse(date, YMD).plusDays(days).format(YMD);
	}

	/** The number of days from fromDate to toDate. */
	public static int getPeriodBetween(String fromDate, String toDate) {
		return (int) ChronoUnit.DAYS.between(LocalDate.parse(fromDate, YMD), LocalDate.parse(toDate, YMD));
	}
}
