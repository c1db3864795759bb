package galralia.corebanking.core.accounting.cash.interfaces;

import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrKeyIn;
import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrOut;
import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Slip numbering.
 */
public interface SlipNbrg {

	/** Takes the next slip number of the key's institution, base date and branch. */
	SlipNbrMgmtNbrOut numberingSlipNumber(SlipNbrMgmtNbrKeyIn in) throws BizApplicationException;
}
