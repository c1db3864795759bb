package galralia.corebanking.core.applicationcommon.commondata.dao;

import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmCrncyMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Currencies (table CM_CRNCY_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/applicationcommon/commondata/dao/CmCrncyM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Currencies")
public interface CmCrncyM {

	/** one currency of an institution */
	CmCrncyMIO selectCrncy(CmCrncyMIO in);
}
