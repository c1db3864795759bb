package galralia.corebanking.servicemanagement.utility.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.utility.interfaces.dto.TxJrnlCupldTxCntntIO;

/**
 * Transaction journal utility.
 */
public interface TxJrnlUtil {

	/** Records content coupled to the current request's transaction journal. */
	void setCupldTxCntnt(TxJrnlCupldTxCntntIO in) throws BizApplicationException;
}
