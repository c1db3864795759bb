package galralia.corebanking.core.arrangement.arrangement.dao;

import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangement/dao/ArrM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement (ARR_M)")
public interface ArrM {

	public ArrMIO selectByArrId(ArrMIO in);

	public ArrMIO selectByAcctNbr(ArrMIO in);

	/** Locks the row until the end of the request. */
	public ArrMIO selectForUpdate(ArrMIO in);

	public int updateSts(ArrMIO in);

	/** Arrangements of the main customer: a null status, business, product or currency matches any. */
	public List<ArrMIO> selectListByMainCust(ArrMIO in);

	/** Arrangements of the main customer open on the base date (param1 instCd, param2 custId, param3 baseDt). */
	public List<ArrMIO> selectListByMainCustOnBaseDt(String instCd, String custId, String baseDt);

	/** By accounting department, currency, kind and status. */
	public List<ArrMIO> selectListByAcctgDept(ArrMIO in);
}
