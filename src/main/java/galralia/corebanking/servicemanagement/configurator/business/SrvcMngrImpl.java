/*
 * Looks up a service's name by code through the SmSrvcM data access and wraps it in a SrvcImpl; an
 * unknown code yields null rather than an exception.
 */
package galralia.corebanking.servicemanagement.configurator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.configurator.dao.SmSrvcM;
import galralia.corebanking.servicemanagement.configurator.interfaces.Srvc;
import galralia.corebanking.servicemanagement.configurator.interfaces.SrvcMngr;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Service manager: services from SM_SRVC_M.
 */
@BxmBean
@BxmCategory(logicalName = "Service Manager")
@CbbClassInfo(classType = "BO")
public class SrvcMngrImpl implements SrvcMngr {

	/**
	 * Filled on first use by _getSmSrvcM and reused after that.
	 */
	private SmSrvcM smSrvcM;

	@Override
	@BxmCategory(logicalName = "Get Service")
	public Srvc getService(String srvcCd) throws BizApplicationException {
		String srvcNm = _getSmSrvcM().selectSrvcNm(srvcCd);
		// A null name means the code has no service, so no SrvcImpl is created.
		return srvcNm == null ? null : new SrvcImpl(srvcNm);
	}

	private SmSrvcM _getSmSrvcM() {
		if (smSrvcM == null) {
			smSrvcM = CbbApplicationContext.getBean(SmSrvcM.class, smSrvcM);
		}
		return smSrvcM;
	}
}
