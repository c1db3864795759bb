/*
 * Holds a service's name as one immutable value behind the Srvc interface.
 */
package galralia.corebanking.servicemanagement.configurator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.servicemanagement.configurator.interfaces.Srvc;

import bxm.common.annotaion.BxmCategory;

/**
 * A service read from SM_SRVC_M; created by SrvcMngrImpl.
 */
@BxmCategory(logicalName = "Service")
@CbbClassInfo(classType = "CORE_BO")
public class SrvcImpl implements Srvc {

	private final String srvcNm;

	/**
	 * Package-private, so only classes in this package, such as SrvcMngrImpl, can create one.
	 */
	SrvcImpl(String srvcNm) {
		this.srvcNm = srvcNm;
	}

	@Override
	public String getServiceName() {
		return srvcNm;
	}
}
