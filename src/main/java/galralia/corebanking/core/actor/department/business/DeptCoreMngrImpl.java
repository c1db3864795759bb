/*
 * Serves departments of the institution given by the common context. getDeptCore reads one row
 * through AtDeptM and wraps it in a new DeptCoreImpl, failing when the row is absent, and
 * getForeignTxHotspotDeptId passes the DAO's answer through unchanged. The DAO and the context are
 * each looked up on first use and kept in a field.
 */
package galralia.corebanking.core.actor.department.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.department.dao.AtDeptM;
import galralia.corebanking.core.actor.department.dao.dto.AtDeptMIO;
import galralia.corebanking.core.actor.department.interfaces.DeptCore;
import galralia.corebanking.core.actor.department.interfaces.DeptCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Department manager: departments of the current institution from AT_DEPT_M.
 */
@BxmBean
@BxmCategory(logicalName = "Department Manager")
@CbbClassInfo(classType = "BO")
public class DeptCoreMngrImpl implements DeptCoreMngr {

	/**
	 * Filled by _getAtDeptM on first use; read only through that method.
	 */
	private AtDeptM atDeptM;
	/**
	 * Filled by _getCmnContext on first use; supplies the institution code for every query.
	 */
	private CmnContextCore cmnContext;

	@Override
	@BxmCategory(logicalName = "Get Department")
	public DeptCore getDeptCore(String deptId) throws BizApplicationException {
		// The institution comes from the context at each call rather than from the caller, so the
		// department id is looked up under the current institution only.
		AtDeptMIO dept = _getAtDeptM().select(_getCmnContext().getInstCode(), deptId);
		if (dept == null) {
			// Only the department id is reported, since the institution is implied by the context.
			throw new BizApplicationException("AAPATE0102", new Object[] { deptId });
		}
		return new DeptCoreImpl(dept);
	}

	@Override
	@BxmCategory(logicalName = "Get Foreign Transaction Hotspot Department")
	public String getForeignTxHotspotDeptId() throws BizApplicationException {
		// Null when no hotspot department is set; this case is not raised as an error.
		return _getAtDeptM().selectFrgnTxHotspotDeptId(_getCmnContext().getInstCode());
	}

	private AtDeptM _getAtDeptM() {
		if (atDeptM == null) {
			atDeptM = CbbApplicationContext.getBean(AtDeptM.class, atDeptM);
		}
		return atDeptM;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
