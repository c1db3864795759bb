/*
 * Loads one customer row by institution and id through AtCustM and wraps it in a new CustCoreImpl;
 * an absent row becomes a business error. The DAO is looked up on first use and kept in a field.
 */
package galralia.corebanking.core.actor.customer.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.dao.AtCustM;
import galralia.corebanking.core.actor.customer.dao.dto.AtCustMIO;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.CustCoreMngr;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Customer manager: customers from AT_CUST_M.
 */
@BxmBean
@BxmCategory(logicalName = "Customer Manager")
@CbbClassInfo(classType = "BO")
public class CustCoreMngrImpl implements CustCoreMngr {

	/**
	 * Filled by _getAtCustM on first use; read only through that method.
	 */
	private AtCustM atCustM;

	@Override
	@BxmCategory(logicalName = "Get Customer")
	public CustCore getCustCore(String instCd, String custId) throws BizApplicationException {
		// Each call queries again and builds a new object, so accident reports cached in one
		// CustCoreImpl are not shared with the next.
		AtCustMIO cust = _getAtCustM().select(instCd, custId);
		if (cust == null) {
			// The error carries the institution and the customer id.
			throw new BizApplicationException("AAPATE0101", new Object[] { instCd, custId });
		}
		return new CustCoreImpl(cust);
	}

	private AtCustM _getAtCustM() {
		if (atCustM == null) {
			atCustM = CbbApplicationContext.getBean(AtCustM.class, atCustM);
		}
		return atCustM;
	}
}
