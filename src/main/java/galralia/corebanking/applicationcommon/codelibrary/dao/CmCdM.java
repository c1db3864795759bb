package galralia.corebanking.applicationcommon.codelibrary.dao;

import galralia.corebanking.applicationcommon.codelibrary.dao.dto.CmCdMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Common codes (table CM_CD_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/applicationcommon/codelibrary/dao/CmCdM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Common codes")
public interface CmCdM {

	/** one code of a code number */
	CmCdMIO selectCd(CmCdMIO in);

	/** the codes of a code number in code order */
	List<CmCdMIO> selectListByCdNbr(CmCdMIO in);
}
