package galralia.corebanking.core.accounting.journalizing.dao;

import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlAcctgItmIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Accounting journal (AC_JRNL_M): the journal entries of each request, by GUID and sequence.
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/accounting/journalizing/dao/AcJrnlM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Accounting Journal")
public interface AcJrnlM {

	/** Adds a journal entry under the next sequence number of its GUID. */
	int insert(AcctgJrnlAcctgItmIn in);

	/** Entries of a GUID (param1 institution, param2 GUID). */
	int selectCountByGuid(String instCd, String txGuid);

	/** Entries of a GUID made by a transaction accounting department (param3). */
	int selectCountByGuidTxDept(String instCd, String txGuid, String txDeptId);

	/** Marks the entries of a GUID as excluded from the transfer amount validation. */
	int updateTrnsfrAmtVldtnExcl(String instCd, String txGuid);
}
