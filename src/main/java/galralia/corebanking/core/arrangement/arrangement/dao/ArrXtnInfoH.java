/*
 * Per-transaction change records of extension attributes. ArrRealCoreImpl finds an attribute's
 * record in a transaction with select and writes it with insert or updateXtnAtrbtCntnt. It reverts
 * a transaction through selectListByTx, then deleteByTx.
 */
package galralia.corebanking.core.arrangement.arrangement.dao;

import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrXtnInfoHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangement/dao/ArrXtnInfoH.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement extension attribute change (ARR_XTN_INFO_H)")
public interface ArrXtnInfoH {

	public ArrXtnInfoHIO select(ArrXtnInfoHIO in);

	public int insert(ArrXtnInfoHIO in);

	public int updateXtnAtrbtCntnt(ArrXtnInfoHIO in);

	/** The changes of one transaction. */
	public List<ArrXtnInfoHIO> selectListByTx(ArrXtnInfoHIO in);

	public int deleteByTx(ArrXtnInfoHIO in);
}
