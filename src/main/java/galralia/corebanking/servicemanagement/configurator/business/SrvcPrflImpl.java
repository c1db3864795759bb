/*
 * Reads institution service profile data through the SmInstSrvcPrflD data access: one attribute
 * value for an institution, service and attribute name, or the list of services whose attribute
 * holds a given value. Both methods pass their inputs straight to the data access and return its
 * result unchanged.
 */
package galralia.corebanking.servicemanagement.configurator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.configurator.dao.SmInstSrvcPrflD;
import galralia.corebanking.servicemanagement.configurator.interfaces.SrvcPrfl;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcDtlIO;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

/**
 * Service profiles of institutions from SM_INST_SRVC_PRFL_D.
 */
@BxmBean
@BxmCategory(logicalName = "Service Profile")
@CbbClassInfo(classType = "BO")
public class SrvcPrflImpl implements SrvcPrfl {

	/**
	 * Fetched from CbbApplicationContext on first use by _getSmInstSrvcPrflD and kept, so later
	 * calls skip the lookup.
	 */
	private SmInstSrvcPrflD smInstSrvcPrflD;

	@Override
	@BxmCategory(logicalName = "Get Institution Service Profile")
	public String getInstServiceProfile(String instCd, String srvcCd, String srvcPrflAtrbtNm) throws BizApplicationException {
		// The result is null when the attribute is not set, so callers see null rather than a
		// default such as "N".
		return _getSmInstSrvcPrflD().selectSrvcPrflCntnt(instCd, srvcCd, srvcPrflAtrbtNm);
	}

	@Override
	@BxmCategory(logicalName = "Get List of Institution Services by Profile")
	public List<SrvcPrflGetInstSrvcDtlIO> getListInstServiceByProfile(SrvcPrflGetInstSrvcIO in) throws BizApplicationException {
		return _getSmInstSrvcPrflD().selectListSrvcByPrfl(in);
	}

	private SmInstSrvcPrflD _getSmInstSrvcPrflD() {
		if (smInstSrvcPrflD == null) {
			smInstSrvcPrflD = CbbApplicationContext.getBean(SmInstSrvcPrflD.class, smInstSrvcPrflD);
		}
		return smInstSrvcPrflD;
	}
}
