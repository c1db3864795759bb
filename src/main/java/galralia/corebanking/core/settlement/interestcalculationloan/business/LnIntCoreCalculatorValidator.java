/*
 * Declares an abstract validation bean, generic in the type of its extra info argument, whose
 * subclasses decide whether an arrangement in a given currency passes a check.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * The Class LnIntCoreCalculatorValidator.
 */
@BxmBean("IntCalculatorLnValidater")
@BxmCategory(logicalName = "IntCalculator for Loan validation Abstract BO")
@CbbClassInfo(classType = "BO")
public abstract class LnIntCoreCalculatorValidator<P> {
	/**
	 * Besides returning false, an implementation may report failure by throwing
	 * BizApplicationException, so callers must handle both outcomes.
	 */
	public abstract boolean isValid(ArrRealCore arr, String crncyCd, P xtnInfo) throws BizApplicationException;
}
