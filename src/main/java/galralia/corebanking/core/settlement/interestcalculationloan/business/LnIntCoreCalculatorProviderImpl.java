/*
 * Abstract base for loan interest calculator providers. Each subclass supplies execute, which
 * receives the arrangement, currency code and an input of type P.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

@BxmBean("IntCalculatorLnProviderImpl")
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType="BO")
public abstract class LnIntCoreCalculatorProviderImpl<P>
	implements IntCalculatorLnCoreProvider<P>
{

	/**
	 * Re-declared abstract so that every concrete provider must implement it.
	 */
	@Override
	public abstract void execute(ArrRealCore arr, String crncyCd, P input) throws BizApplicationException;

}
