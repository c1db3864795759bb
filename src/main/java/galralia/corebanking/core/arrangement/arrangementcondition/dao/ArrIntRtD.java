package galralia.corebanking.core.arrangement.arrangementcondition.dao;

import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrIntRtDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementcondition/dao/ArrIntRtD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement interest rate (ARR_INT_RT_D)")
public interface ArrIntRtD {

	/** The rates of one rate structure by start date and rate sequence. */
	public List<ArrIntRtDIO> selectList(ArrIntRtDIO in);
}
