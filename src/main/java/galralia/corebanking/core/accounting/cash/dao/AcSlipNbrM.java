package galralia.corebanking.core.accounting.cash.dao;

import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrKeyIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Slip numbering (AC_SLIP_NBR_M): the last slip sequence number per institution, base date and branch.
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/accounting/cash/dao/AcSlipNbrM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Slip Numbering")
public interface AcSlipNbrM {

	/** Advances the last number of the key (param1) by param2, creating the row at param2. */
	int upsertAdd(SlipNbrMgmtNbrKeyIn key, int cnt);

	/** The last number of the key. */
	Integer selectLastSlipSeqNbr(SlipNbrMgmtNbrKeyIn key);
}
