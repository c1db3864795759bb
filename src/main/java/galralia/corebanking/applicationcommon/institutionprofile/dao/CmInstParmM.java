package galralia.corebanking.applicationcommon.institutionprofile.dao;

import galralia.corebanking.applicationcommon.institutionprofile.dao.dto.CmInstParmMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Institution parameters (table CM_INST_PARM_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/applicationcommon/institutionprofile/dao/CmInstParmM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Institution parameters")
public interface CmInstParmM {

	/** one parameter of an institution */
	CmInstParmMIO selectInstParm(CmInstParmMIO in);
}
