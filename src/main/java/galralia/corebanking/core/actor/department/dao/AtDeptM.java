package galralia.corebanking.core.actor.department.dao;

import galralia.corebanking.core.actor.department.dao.dto.AtDeptMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Departments (AT_DEPT_M).
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/actor/department/dao/AtDeptM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Department")
public interface AtDeptM {

	/** The department (param1 institution, param2 department id); null when unknown. */
	AtDeptMIO select(String instCd, String deptId);

	/** The institution's foreign transaction hotspot department (lowest id when several); null when none. */
	String selectFrgnTxHotspotDeptId(String instCd);
}
