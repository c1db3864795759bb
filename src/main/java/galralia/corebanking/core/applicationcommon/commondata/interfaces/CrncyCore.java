package galralia.corebanking.core.applicationcommon.commondata.interfaces;

import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * Currencies and their decimal places (table CM_CRNCY_M).
 */
@BxmCategory(logicalName = "Currency")
public interface CrncyCore {

	/** The currency of the request's institution; an unknown currency raises AAPCME0006. */
	CrncyGetOut getCurrency(String crncyCd) throws BizApplicationException;

	/** The currency of an institution; an unknown currency raises AAPCME0006. */
	CrncyGetOut getCurrency(String instCd, String crncyCd) throws BizApplicationException;

	/**
	 * The amount at the currency's decimal places, rounded by roundingMode (the BigDecimal
	 * ROUND_* numbers: 0 up, 1 down, 2 ceiling, 3 floor, 4 half up, ...).
	 */
	BigDecimal getRoundAmountByCurrencyCode(String crncyCd, BigDecimal amt, int roundingMode)
			throws BizApplicationException;
}
