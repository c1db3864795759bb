/*
 * One department row; DeptCoreImpl uses its institution for hierarchy lookups and falls back to
 * deptId when acctgDeptId is empty.
 */
package galralia.corebanking.core.actor.department.dao.dto;

/**
 * A department row of AT_DEPT_M.
 */
public class AtDeptMIO {
	private String instCd;
	private String deptId;
	private String acctgDeptId;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getAcctgDeptId() {
		return acctgDeptId;
	}

	public void setAcctgDeptId(String acctgDeptId) {
		this.acctgDeptId = acctgDeptId;
	}
}
