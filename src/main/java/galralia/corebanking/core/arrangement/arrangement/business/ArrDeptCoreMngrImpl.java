/*
 * Finds a department's position arrangement in one currency. It builds an ARR_M filter from the
 * context institution, the department, the currency, the position kind and active status, then
 * wraps the first matching row as ArrRealCoreImpl.
 */
package galralia.corebanking.core.arrangement.arrangement.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrM;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrMIO;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrDeptCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

/**
 * A department's arrangements: its internal position arrangements (ARR_KND_CD position) by
 * accounting department and currency.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Department Manager")
@CbbClassInfo(classType = "MNGR")
public class ArrDeptCoreMngrImpl implements ArrDeptCoreMngr {

	/**
	 * Beans fetched by the getters below on first use and then reused.
	 */
	private ArrM arrM;
	private CmnContextCore cmnContext;

	/** The first opened of the department's active position arrangements in the currency. */
	@Override
	public ArrRealCore getPositionArrCore(String deptId, String crncyCd) throws BizApplicationException {
		ArrMIO in = new ArrMIO();
		in.setInstCd(_getCmnContext().getInstCode());
		in.setAcctgDeptId(deptId);
		in.setCrncyCd(crncyCd);
		// Uses the position constant from ArrRealCoreImpl, so both classes read the kind code from
		// one place.
		in.setArrKndCd(ArrRealCoreImpl.ARR_KND_POSITION);
		in.setArrStsCd(ArrStsCoreEnum.ACTIVE.getValue());
		List<ArrMIO> rows = _getArrM().selectListByAcctgDept(in);
		// No match gives null; several matches give only the first row, in the order the query
		// returns.
		return rows.isEmpty() ? null : new ArrRealCoreImpl(rows.get(0));
	}

	private ArrM _getArrM() {
		if (arrM == null) {
			arrM = CbbApplicationContext.getBean(ArrM.class, arrM);
		}
		return arrM;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
