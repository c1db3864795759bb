package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetIn;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetOut;

import bxm.common.annotaion.BxmCategory;

/**
 * Announced exchange rates (table CM_ANNC_EX_RT_D).
 */
@BxmCategory(logicalName = "Announced Exchange Rate")
public interface AnncExRtCore {

	/**
	 * The request institution's latest announcement for the currency up to the transaction date,
	 * or null when there is none.
	 */
	AnncExRtGetOut getExRtInfoAsCrncy(AnncExRtGetIn in);

	/**
	 * The request institution's announcement number in.getAncmntNth() of the currency, on the
	 * latest date up to the transaction date that has that number, with its base exchange rate;
	 * null when there is none.
	 */
	AnncExRtGetOut getExRtInfoAsAncmntNth(AnncExRtGetIn in);
}
