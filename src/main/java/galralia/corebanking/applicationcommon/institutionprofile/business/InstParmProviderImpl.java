/*
 * Gives the plain string value of a parameter of the request's institution by asking the
 * InstParmMngr bean, fetched from CbbApplicationContext on first use, and unwrapping its InstParm.
 */
package galralia.corebanking.applicationcommon.institutionprofile.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Parameter values of the request's institution.
 */
@BxmBean
@BxmCategory(logicalName = "Institution Parameter Provider")
@CbbClassInfo(classType = "BO")
public class InstParmProviderImpl implements InstParmProvider {

	private InstParmMngr instParmMngr;

	@Override
	public String getInstParm(String parmCd) {
		InstParm instParm = _getInstParmMngr().getInstParm(parmCd);
		// A missing parameter and a stored null value both come back as null, so callers cannot
		// tell them apart.
		return instParm == null ? null : instParm.getParmValue();
	}

	private InstParmMngr _getInstParmMngr() {
		if (instParmMngr == null) {
			instParmMngr = CbbApplicationContext.getBean(InstParmMngr.class, instParmMngr);
		}
		return instParmMngr;
	}
}
