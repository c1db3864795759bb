package galralia.corebanking.applicationcommon.institutionprofile.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * The values of the request institution's parameters.
 */
@BxmCategory(logicalName = "Institution Parameter Provider")
public interface InstParmProvider {

	/** The value of a parameter of the request's institution, or null when it has none. */
	String getInstParm(String parmCd);
}
