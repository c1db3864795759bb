package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.TrgrClsCrtrOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Entry points for trigger clause criteria, matching the abstract methods of TrgrClsCrtrCore, plus
 * clearing under a transaction sequence number.
 */
@BxmCategory(logicalName = "Trigger Clause Criteria Management Interface ")
public interface TrgrClsCrtrCoreMgmt {

	boolean isTriggerClauseCriteria(final ArrRealCore pArr, final String baseDt) throws BizApplicationException;

	String getTriggerClauseCriteriaDate(final ArrRealCore pArr, final String baseDt)
			throws BizApplicationException;

	TrgrClsCrtrOut generateTriggerClauseCriteria(final ArrRealCore pArr, final String baseDt)
			throws BizApplicationException;

	/**
	 * This is the only method keyed by a transaction sequence number rather than by a base date.
	 */
	void clearTriggerClauseCriteria(ArrRealCore arr, int arrTxSeqNbr) throws BizApplicationException;

}
