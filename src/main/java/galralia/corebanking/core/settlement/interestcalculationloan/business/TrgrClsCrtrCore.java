package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.business.dto.TrgrClsCrtrBoOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for trigger clause criteria. Each subclass supplies, for one arrangement and base
 * date, the generated criteria, the yes/no check and the criteria date.
 */
@BxmCategory(logicalName = "Trigger Clause Criteria")
@CbbClassInfo(classType = "BO")
public abstract class TrgrClsCrtrCore {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Returns the business-object output. The management interface exposes its own TrgrClsCrtrOut
	 * type instead.
	 */
	abstract protected TrgrClsCrtrBoOut generateTriggerClauseCriteria(final ArrRealCore pArr, final String baseDt)
			throws BizApplicationException;

	abstract protected boolean isTriggerClauseCriteria(final ArrRealCore pArr, final String baseDt)
			throws BizApplicationException;

	abstract protected String getTriggerClauseCriteriaDate(final ArrRealCore pArr, final String baseDt)
			throws BizApplicationException;

}
