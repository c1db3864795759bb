package galralia.corebanking.core.accounting.journalizing.interfaces;

import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlAcctgItmIn;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.CmnJrnzArea;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleSrchKeyIn;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleXtnItmOut;
import galralia.corebanking.frm.app.BizApplicationException;

import java.util.List;

/**
 * Accounting journalizing: stores the journal entries of a request and answers about them.
 */
public interface AcctgCore {

	/** Journalizes one entry (accounting item from the journalizing rules) and stores it in the journal. */
	CmnJrnzArea storeJournalizationTarget(AcctgJrnlAcctgItmIn in) throws BizApplicationException;

	/** The extension attributes that the journalizing rules of the key need. */
	List<JrnzRuleXtnItmOut> getJournalizationRuleExtendInfos(JrnzRuleSrchKeyIn in) throws BizApplicationException;

	/** Number of journal entries stored under a request GUID. */
	int getAcctgLogCount(String txGuid) throws BizApplicationException;

	/** Number of journal entries stored under a request GUID by the accounting department of a branch. */
	int getAcctgLogCount(String txGuid, String brnchCd) throws BizApplicationException;

	/** Whether all the entries of a request can be journalized in one go. */
	boolean isAcctgPrcsgPossiblityAtOnce() throws BizApplicationException;

	/** Switches the transfer amount validation off for the journals of the current request. */
	void setTransferAmountValidationExclude() throws BizApplicationException;
}
