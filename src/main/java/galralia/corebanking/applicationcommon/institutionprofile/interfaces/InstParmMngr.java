package galralia.corebanking.applicationcommon.institutionprofile.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * Institution parameters (table CM_INST_PARM_M).
 */
@BxmCategory(logicalName = "Institution Parameter Manager")
public interface InstParmMngr {

	/** The parameter of the request's institution, or null. */
	InstParm getInstParm(String parmCd);

	/** The parameter of an institution, or null. */
	InstParm getInstParm(String instCd, String parmCd);
}
