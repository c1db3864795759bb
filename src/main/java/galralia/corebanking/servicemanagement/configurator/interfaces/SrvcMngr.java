package galralia.corebanking.servicemanagement.configurator.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Service manager.
 */
public interface SrvcMngr {

	/** The service; null when the code is unknown. */
	Srvc getService(String srvcCd) throws BizApplicationException;
}
