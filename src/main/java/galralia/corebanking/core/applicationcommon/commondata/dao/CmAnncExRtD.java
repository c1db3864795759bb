package galralia.corebanking.core.applicationcommon.commondata.dao;

import galralia.corebanking.core.applicationcommon.commondata.dao.dto.CmAnncExRtDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Announced exchange rates (table CM_ANNC_EX_RT_D)
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/applicationcommon/commondata/dao/CmAnncExRtD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Announced exchange rates")
public interface CmAnncExRtD {

	/** the latest announcement of a currency on or before ancmntDt */
	CmAnncExRtDIO selectLastAncmnt(CmAnncExRtDIO in);

	/** announcement number ancmntNth of a currency, on the latest date up to ancmntDt that has it */
	CmAnncExRtDIO selectAncmntByNth(CmAnncExRtDIO in);
}
