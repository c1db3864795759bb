package galralia.corebanking.core.applicationcommon.commondata.dao;

import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.TaxRtIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Tax rates (table CM_TAX_RT_M)
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/applicationcommon/commondata/dao/CmTaxRtM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Tax rates")
public interface CmTaxRtM {

	/** the rates overlapping aplyStartDt..aplyEndDt; all tax types when taxTpCd is empty */
	List<TaxRtIO> selectListTaxRt(TaxRtIO in);
}
