package galralia.corebanking.core.actor.customer.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Customer manager.
 */
public interface CustCoreMngr {

	/** The customer; an unknown customer is an error. */
	CustCore getCustCore(String instCd, String custId) throws BizApplicationException;
}
