package galralia.corebanking.servicemanagement.configurator.dao;

import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcDtlIO;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Service profiles of institutions (SM_INST_SRVC_PRFL_D): one value per institution, service and attribute.
 */
@BxmDataAccess(mapper = "galralia/corebanking/servicemanagement/configurator/dao/SmInstSrvcPrflD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Institution Service Profile")
public interface SmInstSrvcPrflD {

	/** The value (param1 institution, param2 service, param3 attribute); null when not set. */
	String selectSrvcPrflCntnt(String instCd, String srvcCd, String srvcPrflAtrbtNm);

	/** The services in the status whose attribute holds the value, by service code. */
	List<SrvcPrflGetInstSrvcDtlIO> selectListSrvcByPrfl(SrvcPrflGetInstSrvcIO in);
}
