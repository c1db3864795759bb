/*
 * Holds one static string test; the private constructor keeps instances from being made.
 */
package galralia.corebanking.core.applicationcommon.utility.interfaces;

/**
 * String helpers.
 */
public final class StringCoreUtils {

	private StringCoreUtils() {
	}

	/** Null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}
