/*
 * Records content coupled to the current request's transaction journal: setCupldTxCntnt copies the
 * institution code and GUID from the request context into the caller's object, then inserts it
 * through SmTxJrnlCupldTxD. Both collaborators are fetched on first use and kept in fields.
 */
package galralia.corebanking.servicemanagement.utility.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.utility.dao.SmTxJrnlCupldTxD;
import galralia.corebanking.servicemanagement.utility.interfaces.TxJrnlUtil;
import galralia.corebanking.servicemanagement.utility.interfaces.dto.TxJrnlCupldTxCntntIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Transaction journal utility: coupled content goes to SM_TX_JRNL_CUPLD_TX_D under the request's GUID.
 */
@BxmBean
@BxmCategory(logicalName = "Transaction Journal Utility")
@CbbClassInfo(classType = "BO")
public class TxJrnlUtilImpl implements TxJrnlUtil {

	private SmTxJrnlCupldTxD smTxJrnlCupldTxD;
	private CmnContextCore cmnContext;

	/** Stamps the content with the institution and GUID of the request (an empty GUID when none) and stores it. */
	@Override
	@BxmCategory(logicalName = "Set Coupled Transaction Content")
	public void setCupldTxCntnt(TxJrnlCupldTxCntntIO in) throws BizApplicationException {
		String guid = _getCmnContext().getGuid();
		// The caller's object is changed in place, so any institution code or GUID it already held
		// is overwritten.
		in.setInstCd(_getCmnContext().getInstCode());
		// A null GUID is stored as "", so the inserted row gets an empty string rather than null.
		in.setTxGuid(guid == null ? "" : guid);
		// The insert comes after both fields are set; moving it earlier would store the row
		// without them.
		_getSmTxJrnlCupldTxD().insert(in);
	}

	private SmTxJrnlCupldTxD _getSmTxJrnlCupldTxD() {
		if (smTxJrnlCupldTxD == null) {
			smTxJrnlCupldTxD = CbbApplicationContext.getBean(SmTxJrnlCupldTxD.class, smTxJrnlCupldTxD);
		}
		return smTxJrnlCupldTxD;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
