/*
 * Base class for factor beans that only need to supply getValue. checkValue answers true for every
 * arrangement and transaction unless a subclass overrides it.
 */
package galralia.corebanking.core.settlement.formula.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory( logicalName = "Trigger Clause Criteria Management Interface ")
public abstract class FormularCoreFactorImpl implements FormularCoreFactor {
	public abstract FactorRsltValCore getValue(ArrRealCore arr,XtnInfoCore xtnInfo) throws BizApplicationException ;

	/**
	 * Accepts everything, so a subclass that needs a real check must override this method.
	 */
	public boolean checkValue(ArrRealCore arr,XtnInfoCore xtnInfo) throws BizApplicationException {
		return true;
	}
}
