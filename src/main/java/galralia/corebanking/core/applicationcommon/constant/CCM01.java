package galralia.corebanking.core.applicationcommon.constant;

import bxm.common.annotaion.BxmCategory;

/**
 * Common constants of the application.
 */
@BxmCategory(logicalName = "Common Constants")
public final class CCM01 {

	/** yes flag */
	public static final String YES = "Y";

	/** no flag */
	public static final String NO = "N";

	public static final Integer ZERO = 0;

	public static final Integer ONE = 1;

	/** the lowest date of an open range (yyyyMMdd) */
	public static final String MIN_DATE = "19000101";

	/** the highest date of an open range (yyyyMMdd) */
	public static final String MAX_DATE = "99991231";

	/** the time (HHmmss) from which the checks deposited today are counted as cashed */
	public static final String CHECK_CASHING_TIME = "160000";

	/** how often a distributed withdrawal waits for a blocked deposit */
	public static final int DTS_BLOCK_RETRY_CNT = 3;

	/** the wait between two of those tries (milliseconds) */
	public static final int DTS_BLOCK_RETRY_WAITING_MLSCND = 100;

	public static final String FULL_STOP = ".";

	/** transfer-language type: abbreviations */
	public static final String TRANS_ABRVTN = "ABRVTN";

	/** transfer-language type: names of code values (key = code number + code) */
	public static final String TRANS_CODE_VAL = "CDVAL";

	/** row command: register */
	public static final String SAVE = "SAVE";

	/** row command: modify */
	public static final String MOD = "MOD";

	private CCM01() {
	}
}
