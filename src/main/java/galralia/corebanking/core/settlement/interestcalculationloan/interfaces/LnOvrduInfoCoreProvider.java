package galralia.corebanking.core.settlement.interestcalculationloan.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Overdue information of loan arrangements and the deadline profit-loss checks of their
 * customers. Dates are yyyyMMdd strings; an empty base date means the transaction date.
 */
@BxmCategory(logicalName = "OverDue Information for Loan Account")
public interface LnOvrduInfoCoreProvider {

	/**
	 * Gets the overdue information of the loan as of baseDate, with a new extension info (not a
	 * simulation).
	 */
	@BxmCategory(logicalName = "Get Overdue Information")
	public GetOverdueInformationLnOut getOverdueInfoCore(ArrRealCore arr, String baseDate) throws BizApplicationException;

	/**
	 * True when the customer holds the deadline profit-loss right, or when any of the customer's
	 * active loans has an expiry profit-loss start date.
	 */
	@BxmCategory(logicalName = "Check the customer right of deadline profit loss")
	public boolean isCustDeadlineProfitLossOfRightCore(String instCd, String custId) throws BizApplicationException;

	/**
	 * True when none of the customer's active loans blocks clearing the deadline profit loss as of
	 * baseDt.
	 */
	@BxmCategory(logicalName = "Check whether to clear the deadline profit loss")
	public boolean isDeadlineProfitLossOfRightClearCore(String instCd, String custId, String baseDt)
			throws BizApplicationException;

	/**
	 * The same check as isDeadlineProfitLossOfRightClearCore for one arrangement; an unknown
	 * arrangement id is an error.
	 */
	@BxmCategory(logicalName = "Check the arrangement is overdue or not")
	public boolean isOverdueYnCore(String arrId, String baseDt) throws BizApplicationException;
}
