package galralia.corebanking.core.actor.department.interfaces;

import galralia.corebanking.core.actor.department.interfaces.dto.DeptNavigationOut;
import galralia.corebanking.frm.app.BizApplicationException;

import java.util.List;

/**
 * A department.
 */
public interface DeptCore {

	String getDeptId();

	/** The department that keeps this department's accounts (itself when none is set). */
	String getAccountingDeptId();

	/**
	 * The path from this department to the target in the given hierarchy: up to the lowest
	 * common higher department, then down. Empty when the two are not linked.
	 */
	List<DeptNavigationOut> getNavigation(String trgtDeptId, String deptOrgnztnRelCd) throws BizApplicationException;
}
