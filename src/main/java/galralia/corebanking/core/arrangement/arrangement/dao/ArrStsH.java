/*
 * ARR_STS_H holds status-change records keyed by arrangement and transaction. terminate inserts
 * them, and _revert reads, restores and deletes them.
 */
package galralia.corebanking.core.arrangement.arrangement.dao;

import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrStsHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangement/dao/ArrStsH.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement status change (ARR_STS_H)")
public interface ArrStsH {

	public ArrStsHIO select(ArrStsHIO in);

	public int insert(ArrStsHIO in);

	public int delete(ArrStsHIO in);
}
