package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.TrgrClsCrtrOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Entry points for trigger clause criteria, matching the abstract methods of TrgrClsCrtrCore, plus
 * clearing by drawdown stage.
 */
@BxmCategory(logicalName = "Trigger Clause Criteria Management Interface ")
public interface TrgrClsCrtrCoreMgmt {

	boolean isTriggerClauseCriteria(final ArrRealCore pArr, final String trgrClsclVal) throws BizApplicationException;

	String getTriggerClauseCriteriaDate(final ArrRealCore pArr, final String trgrClsclVal)
			throws BizApplicationException;

	TrgrClsCrtrOut generateTriggerClauseCriteria(final ArrRealCore pArr, final String trgrClscl)
			throws BizApplicationException;

	/**
	 * This is the only method keyed by the current drawdown stage rather than by a clause value.
	 */
	void clearTriggerClauseCriteria(ArrRealCore arr, int currentDrawdownStage) throws BizApplicationException;

}
