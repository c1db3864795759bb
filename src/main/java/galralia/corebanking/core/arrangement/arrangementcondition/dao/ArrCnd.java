package galralia.corebanking.core.arrangement.arrangementcondition.dao;

import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementcondition/dao/ArrCnd.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement condition (ARR_CND)")
public interface ArrCnd {

	/** The condition row in force on the base date (param1 instCd, param2 arrId, param3 cndCd, param4 baseDt). */
	public ArrCndIO selectOnBaseDt(String instCd, String arrId, String cndCd, String baseDt);
}
