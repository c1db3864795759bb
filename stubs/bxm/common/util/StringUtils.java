// Stand-in for the maker's framework string utility (not served by any registry).
package bxm.common.util;

public class StringUtils {
	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
