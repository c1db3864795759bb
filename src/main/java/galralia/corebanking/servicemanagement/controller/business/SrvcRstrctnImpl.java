/*
 * Checks whether the service of the current request may run for a product: it reads the
 * institution and service codes from the request context and counts the restriction rows for them
 * and the product.
 */
package galralia.corebanking.servicemanagement.controller.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.controller.dao.SmSrvcRstrctnD;
import galralia.corebanking.servicemanagement.controller.interfaces.SrvcRstrctn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Service restrictions from SM_SRVC_RSTRCTN_D, checked for the request's service.
 */
@BxmBean
@BxmCategory(logicalName = "Service Restriction")
@CbbClassInfo(classType = "BO")
public class SrvcRstrctnImpl implements SrvcRstrctn {

	private SmSrvcRstrctnD smSrvcRstrctnD;
	/**
	 * Request context, fetched lazily like smSrvcRstrctnD; it supplies the institution and service
	 * codes at call time.
	 */
	private CmnContextCore cmnContext;

	/** A restriction row for the institution, the request's service and the product rejects the call. */
	@Override
	@BxmCategory(logicalName = "Is Valid by Product Code")
	public boolean isValidByPdCode(String pdCd) throws BizApplicationException {
		String instCd = _getCmnContext().getInstCode();
		String srvcCd = _getCmnContext().getServiceCode();
		// Any count above zero means a restriction, and the method then throws AAPSME0101 with the
		// service and product codes as message arguments; so it either returns true or throws, and
		// never returns false.
		if (_getSmSrvcRstrctnD().selectCount(instCd, srvcCd, pdCd) > 0) {
			throw new BizApplicationException("AAPSME0101", new Object[] { srvcCd, pdCd });
		}
		return true;
	}

	private SmSrvcRstrctnD _getSmSrvcRstrctnD() {
		if (smSrvcRstrctnD == null) {
			smSrvcRstrctnD = CbbApplicationContext.getBean(SmSrvcRstrctnD.class, smSrvcRstrctnD);
		}
		return smSrvcRstrctnD;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
