/*
 * Loads one arrangement row from ARR_M through the ArrM DAO and wraps it in an ArrRealCoreImpl.
 * The lookup is either by arrangement id within the current institution or by account number
 * within a given institution or the current one. The DAO and the context service are fetched from
 * CbbApplicationContext on first use and then kept in fields.
 */
package galralia.corebanking.core.arrangement.arrangement.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrM;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrMIO;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Loads arrangements from ARR_M.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Manager")
@CbbClassInfo(classType = "MNGR")
public class ArrCoreMngrImpl implements ArrCoreMngr {

	private ArrM arrM;
	private CmnContextCore cmnContext;

	@Override
	public ArrRealCore getArrRealCore(String arrId) throws BizApplicationException {
		// A null or empty id returns null without a query, just as an id with no matching row
		// does.
		if (arrId == null || arrId.isEmpty()) {
			return null;
		}
		ArrMIO in = new ArrMIO();
		// The institution always comes from the request context, so this lookup is limited to the
		// current institution.
		in.setInstCd(_getCmnContext().getInstCode());
		in.setArrId(arrId);
		ArrMIO row = _getArrM().selectByArrId(in);
		return row == null ? null : new ArrRealCoreImpl(row);
	}

	/** Of several arrangements with the account number, the one opened last. */
	@Override
	public ArrRealCore getArrRealCoreByAcctNbr(String acctNbr, String instCd) throws BizApplicationException {
		if (acctNbr == null || acctNbr.isEmpty()) {
			return null;
		}
		ArrMIO in = new ArrMIO();
		// A null or empty instCd falls back to the context institution, so a caller can search
		// another institution only by naming it.
		in.setInstCd(instCd == null || instCd.isEmpty() ? _getCmnContext().getInstCode() : instCd);
		in.setAcctNbr(acctNbr);
		ArrMIO row = _getArrM().selectByAcctNbr(in);
		return row == null ? null : new ArrRealCoreImpl(row);
	}

	private ArrM _getArrM() {
		if (arrM == null) {
			// Fetched on first use and kept in the field, so later calls skip the context lookup.
			arrM = CbbApplicationContext.getBean(ArrM.class, arrM);
		}
		return arrM;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
