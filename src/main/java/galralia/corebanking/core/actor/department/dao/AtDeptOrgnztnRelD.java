package galralia.corebanking.core.actor.department.dao;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Department hierarchies (AT_DEPT_ORGNZTN_REL_D): the higher department of each department per kind of hierarchy.
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/actor/department/dao/AtDeptOrgnztnRelD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Department Organization Relation")
public interface AtDeptOrgnztnRelD {

	/** The higher department (param1 institution, param2 hierarchy, param3 department); null at the top. */
	String selectHgrnkDeptId(String instCd, String deptOrgnztnRelCd, String deptId);
}
