package galralia.corebanking.servicemanagement.controller.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Service restrictions.
 */
public interface SrvcRstrctn {

	/** True when the current service may run for the product; a restricted product is an error. */
	boolean isValidByPdCode(String pdCd) throws BizApplicationException;
}
