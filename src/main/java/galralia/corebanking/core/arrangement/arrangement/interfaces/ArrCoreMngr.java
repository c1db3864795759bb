package galralia.corebanking.core.arrangement.arrangement.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Arrangement Manager")
public interface ArrCoreMngr {

	/** The arrangement of the context's institution, or null when there is none. */
	public ArrRealCore getArrRealCore(String arrId) throws BizApplicationException;

	/** The arrangement by account number (of the institution, default the context's), or null. */
	public ArrRealCore getArrRealCoreByAcctNbr(String acctNbr, String instCd) throws BizApplicationException;
}
