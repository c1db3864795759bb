package galralia.corebanking.applicationcommon.dictionary.dao;

import galralia.corebanking.applicationcommon.dictionary.dao.dto.CmAtrbtMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Attribute dictionary (table CM_ATRBT_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/applicationcommon/dictionary/dao/CmAtrbtM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Attribute dictionary")
public interface CmAtrbtM {

	/** one attribute by name */
	CmAtrbtMIO selectAtrbt(CmAtrbtMIO in);
}
