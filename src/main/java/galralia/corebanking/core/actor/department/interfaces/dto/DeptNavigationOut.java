package galralia.corebanking.core.actor.department.interfaces.dto;

/**
 * One step of a path through a department hierarchy: from deptId to trgtDeptId, up or down.
 */
public class DeptNavigationOut {
	private String deptId;
	private String trgtDeptId;
	private String deptOrgnztnRelDrctnCd;

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getTrgtDeptId() {
		return trgtDeptId;
	}

	public void setTrgtDeptId(String trgtDeptId) {
		this.trgtDeptId = trgtDeptId;
	}

	public String getDeptOrgnztnRelDrctnCd() {
		return deptOrgnztnRelDrctnCd;
	}

	public void setDeptOrgnztnRelDrctnCd(String deptOrgnztnRelDrctnCd) {
		this.deptOrgnztnRelDrctnCd = deptOrgnztnRelDrctnCd;
	}
}
