package galralia.corebanking.applicationcommon.codelibrary.interfaces;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * Common codes: the codes of a code number (code group) and their names, from table CM_CD_M.
 */
@BxmCategory(logicalName = "Common Code")
public interface Cd {

	/** The name of a code of a code number, or null when there is no such code. */
	String getCode(String cdNbr, String cd);

	/** The code that the input names, or null when there is no such code. */
	CmnCdCheckOut getCode(CmnCdCheckIn in);

	/** The codes of a code number in code order; empty when it has none. */
	List<CmnCdCheckOut> getListCode(String cdNbr);
}
