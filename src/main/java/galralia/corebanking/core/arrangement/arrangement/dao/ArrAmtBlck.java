package galralia.corebanking.core.arrangement.arrangement.dao;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.math.BigDecimal;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangement/dao/ArrAmtBlck.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement amount block (ARR_AMT_BLCK)")
public interface ArrAmtBlck {

	/** Sum of the blocks in force on the base date (param1 instCd, param2 arrId, param3 crncyCd, param4 baseDt). */
	public BigDecimal selectSumBlckAmt(String instCd, String arrId, String crncyCd, String baseDt);
}
