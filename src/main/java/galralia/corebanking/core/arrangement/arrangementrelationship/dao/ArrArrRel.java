package galralia.corebanking.core.arrangement.arrangementrelationship.dao;

import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrArrRelIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementrelationship/dao/ArrArrRel.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement relation (ARR_ARR_REL)")
public interface ArrArrRel {

	/** Relations where the arrangement is the main one; a null relation code or date matches any. */
	public List<ArrArrRelIO> selectListByMain(ArrArrRelIO in);

	/** Relations where the arrangement is the sub one; a null relation code or date matches any. */
	public List<ArrArrRelIO> selectListBySub(ArrArrRelIO in);
}
