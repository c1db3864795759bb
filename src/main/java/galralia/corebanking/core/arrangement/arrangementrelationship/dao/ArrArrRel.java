package galralia.corebanking.core.arrangement.arrangementrelationship.dao;

import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrArrRelIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementrelationship/dao/ArrArrRel.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement relation (ARR_ARR_REL)")
public interface ArrArrRel {

	/**
	 * Relations where mainArrId is the main arrangement, of the relation code (null: any) and in
	 * force on the date given as relStartDt (null: any date).
	 */
	public List<ArrArrRelIO> selectListByMain(ArrArrRelIO in);

	/** As selectListByMain, for relations where subArrId is the sub arrangement. */
	public List<ArrArrRelIO> selectListBySub(ArrArrRelIO in);
}
