/*
 * Reads the DBMS vendor name from the application settings under the key cbb.dbms.vendor and
 * returns it as it is.
 */
package galralia.corebanking.core.applicationcommon.utility.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * System settings from cbb.properties.
 */
@BxmBean
@BxmCategory(logicalName = "System Utility")
@CbbClassInfo(classType = "BO")
public class SysNonstopCoreUtilImpl implements SysNonstopCoreUtil {

	@Override
	public String getDbmsVendorName() {
		// The value is not checked here; DbmsVendorNmEnum.getByValue turns it into a constant, or
		// null for an unknown code.
		return CbbApplicationContext.getSetting("cbb.dbms.vendor");
	}
}
