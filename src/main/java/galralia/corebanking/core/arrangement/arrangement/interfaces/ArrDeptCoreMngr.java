package galralia.corebanking.core.arrangement.arrangement.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Arrangement Department Manager")
public interface ArrDeptCoreMngr {

	/** The department's active position arrangement in the currency, or null. */
	public ArrRealCore getPositionArrCore(String deptId, String crncyCd) throws BizApplicationException;
}
