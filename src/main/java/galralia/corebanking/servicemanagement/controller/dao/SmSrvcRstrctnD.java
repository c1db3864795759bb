package galralia.corebanking.servicemanagement.controller.dao;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Service restrictions by product (SM_SRVC_RSTRCTN_D): a row forbids a service for a product.
 */
@BxmDataAccess(mapper = "galralia/corebanking/servicemanagement/controller/dao/SmSrvcRstrctnD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Service Restriction")
public interface SmSrvcRstrctnD {

	/** Restrictions of param1 institution, param2 service and param3 product. */
	int selectCount(String instCd, String srvcCd, String pdCd);
}
