package galralia.corebanking.core.actor.department.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.department.dao.AtDeptOrgnztnRelD;
import galralia.corebanking.core.actor.department.dao.dto.AtDeptMIO;
import galralia.corebanking.core.actor.department.interfaces.DeptCore;
import galralia.corebanking.core.actor.department.interfaces.dto.DeptNavigationOut;
import galralia.corebanking.core.actor.enums.DeptOrgnztnRelDrctnEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A department read from AT_DEPT_M; created by DeptCoreMngrImpl, one object per department.
 */
@BxmCategory(logicalName = "Department")
@CbbClassInfo(classType = "CORE_BO")
public class DeptCoreImpl implements DeptCore {

	private final AtDeptMIO dept;

	DeptCoreImpl(AtDeptMIO dept) {
		this.dept = dept;
	}

	@Override
	public String getDeptId() {
		return dept.getDeptId();
	}

	/** A department without an accounting department keeps its own accounts. */
	@Override
	public String getAccountingDeptId() {
		return StringUtils.isEmpty(dept.getAcctgDeptId()) ? dept.getDeptId() : dept.getAcctgDeptId();
	}

	/**
	 * For example, with D1 and D2 under B1 and B1 under H, the path from D1 to D2 is D1-B1 UP,
	 * B1-D2 DOWN; from D1 to H it is D1-B1 UP, B1-H UP.
	 */
	@Override
	@BxmCategory(logicalName = "Get Navigation")
	public List<DeptNavigationOut> getNavigation(String trgtDeptId, String deptOrgnztnRelCd) throws BizApplicationException {
		List<String> up = _getPathToTop(dept.getDeptId(), deptOrgnztnRelCd);
		List<String> down = _getPathToTop(trgtDeptId, deptOrgnztnRelCd);
		List<DeptNavigationOut> outs = new ArrayList<>();

		// lowest common higher department
		int i = 0;
		while (i < up.size() && !down.contains(up.get(i))) {
			i++;
		}
		if (i == up.size()) {
			return outs;
		}
		for (int k = 0; k < i; k++) {
			outs.add(_step(up.get(k), up.get(k + 1), DeptOrgnztnRelDrctnEnum.UP));
		}
		for (int k = down.indexOf(up.get(i)); k > 0; k--) {
			outs.add(_step(down.get(k), down.get(k - 1), DeptOrgnztnRelDrctnEnum.DOWN));
		}
		return outs;
	}

	/** The department followed by its higher departments up to the top (a loop ends the path). */
	private List<String> _getPathToTop(String deptId, String deptOrgnztnRelCd) {
		AtDeptOrgnztnRelD rel = CbbApplicationContext.getBean(AtDeptOrgnztnRelD.class);
		List<String> path = new ArrayList<>();
		for (String id = deptId; !StringUtils.isEmpty(id) && !path.contains(id);
				id = rel.selectHgrnkDeptId(dept.getInstCd(), deptOrgnztnRelCd, id)) {
			path.add(id);
		}
		return path;
	}

	private DeptNavigationOut _step(String deptId, String trgtDeptId, DeptOrgnztnRelDrctnEnum drctn) {
		DeptNavigationOut out = new DeptNavigationOut();
		out.setDeptId(deptId);
		out.setTrgtDeptId(trgtDeptId);
		out.setDeptOrgnztnRelDrctnCd(drctn.getValue());
		return out;
	}
}
