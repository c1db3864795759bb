package galralia.corebanking.servicemanagement.configurator.dao;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Services (SM_SRVC_M).
 */
@BxmDataAccess(mapper = "galralia/corebanking/servicemanagement/configurator/dao/SmSrvcM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Service")
public interface SmSrvcM {

	/** The service's name; null when the service is unknown. */
	String selectSrvcNm(String srvcCd);
}
