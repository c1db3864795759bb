package galralia.corebanking.core.actor.department.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Department manager.
 */
public interface DeptCoreMngr {

	/** The department of the current institution; an unknown department is an error. */
	DeptCore getDeptCore(String deptId) throws BizApplicationException;

	/** The department that manages foreign (inter-office) transactions; null when none is set. */
	String getForeignTxHotspotDeptId() throws BizApplicationException;
}
