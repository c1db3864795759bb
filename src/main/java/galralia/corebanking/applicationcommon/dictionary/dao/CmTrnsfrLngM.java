package galralia.corebanking.applicationcommon.dictionary.dao;

import galralia.corebanking.applicationcommon.dictionary.dao.dto.CmTrnsfrLngMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Transfer language (table CM_TRNSFR_LNG_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/applicationcommon/dictionary/dao/CmTrnsfrLngM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Transfer language")
public interface CmTrnsfrLngM {

	/** the text of a key of a type */
	CmTrnsfrLngMIO selectTrnsfrLng(CmTrnsfrLngMIO in);
}
