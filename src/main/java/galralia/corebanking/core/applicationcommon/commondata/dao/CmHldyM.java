package galralia.corebanking.core.applicationcommon.commondata.dao;

import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmHldyMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Holidays (table CM_HLDY_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/applicationcommon/commondata/dao/CmHldyM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Holidays")
public interface CmHldyM {

	/** the holiday row of a date */
	CmHldyMIO selectHldy(CmHldyMIO in);
}
