package galralia.corebanking.servicemanagement.utility.dao;

import galralia.corebanking.servicemanagement.utility.interfaces.dto.TxJrnlCupldTxCntntIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Content coupled to transaction journals (SM_TX_JRNL_CUPLD_TX_D), by request GUID and sequence.
 */
@BxmDataAccess(mapper = "galralia/corebanking/servicemanagement/utility/dao/SmTxJrnlCupldTxD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Transaction Journal Coupled Content")
public interface SmTxJrnlCupldTxD {

	/** Adds the content under the next sequence number of its GUID. */
	int insert(TxJrnlCupldTxCntntIO in);
}
