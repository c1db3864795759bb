package galralia.corebanking.core.applicationcommon.utility.interfaces;

import bxm.common.annotaion.BxmCategory;

/**
 * System settings.
 */
@BxmCategory(logicalName = "System Utility")
public interface SysNonstopCoreUtil {

	/** The DBMS vendor (a DbmsVendorNmEnum code), from the setting cbb.dbms.vendor. */
	String getDbmsVendorName();
}
