package galralia.corebanking.core.accounting.journalizingrule.interfaces;

import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleItmIO;
import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Journalizing rules: which accounting item a product's amount type is journalized on.
 */
public interface JrnzRule {

	/** The accounting distinction and item code of the most specific rule that matches the key. */
	JrnzRuleItmIO getAccountingItemCode(JrnzRuleItmIO in) throws BizApplicationException;
}
