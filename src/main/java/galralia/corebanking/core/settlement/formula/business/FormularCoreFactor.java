/*
 * Contract for the named factor beans that FormulaCoreAction looks up to supply formula variables
 * not marked with "$".
 */
package galralia.corebanking.core.settlement.formula.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory( logicalName = "Trigger Clause Criteria Management Interface ")
public interface FormularCoreFactor {
	/**
	 * Returns the factor's value for the arrangement and transaction. The caller records the
	 * returned object as is, including its factor code.
	 */
	public FactorRsltValCore getValue(ArrRealCore arr,XtnInfoCore xtnInfo) throws BizApplicationException ;

	public boolean checkValue(ArrRealCore arr,XtnInfoCore xtnInfo) throws BizApplicationException ;
}
