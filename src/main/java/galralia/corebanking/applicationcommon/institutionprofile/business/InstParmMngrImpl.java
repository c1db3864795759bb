/*
 * Reads institution parameters from CM_INST_PARM_M through the CmInstParmM DAO and wraps each
 * value in an InstParm. The one-argument form takes the institution code from CmnContextCore and
 * delegates to the two-argument form, so both lookups share one query. The context and the DAO are
 * fetched from CbbApplicationContext on first use.
 */
package galralia.corebanking.applicationcommon.institutionprofile.business;

import galralia.corebanking.applicationcommon.institutionprofile.dao.CmInstParmM;
import galralia.corebanking.applicationcommon.institutionprofile.dao.dto.CmInstParmMIO;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Institution parameters of table CM_INST_PARM_M.
 */
@BxmBean
@BxmCategory(logicalName = "Institution Parameter Manager")
@CbbClassInfo(classType = "BO")
public class InstParmMngrImpl implements InstParmMngr {

	private CmnContextCore cmnContext;

	private CmInstParmM cmInstParmM;

	@Override
	public InstParm getInstParm(String parmCd) {
		// The institution code is read from the common context at the time of each call, not
		// cached.
		return getInstParm(_getCmnContext().getInstCode(), parmCd);
	}

	@Override
	public InstParm getInstParm(String instCd, String parmCd) {
		CmInstParmMIO in = new CmInstParmMIO();
		in.setInstCd(instCd);
		in.setParmCd(parmCd);
		CmInstParmMIO row = _getCmInstParmM().selectInstParm(in);
		// No row yields null; InstParmProviderImpl passes that on as a null value.
		if (row == null) {
			return null;
		}
		// Only the value is copied; the institution and parameter codes are not carried back.
		InstParm instParm = new InstParm();
		instParm.setParmValue(row.getParmValue());
		return instParm;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	private CmInstParmM _getCmInstParmM() {
		if (cmInstParmM == null) {
			cmInstParmM = CbbApplicationContext.getBean(CmInstParmM.class, cmInstParmM);
		}
		return cmInstParmM;
	}
}
