package galralia.corebanking.core.arrangement.arrangement.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

@BxmCategory(logicalName = "Arrangement Customer Manager")
public interface ArrCustCoreMngr {

	/** Active arrangements whose main customer is custId; a null filter matches any value. */
	public List<ArrRealCore> getCustOwnArrCoreListActive(String custId, String bizDscd, String pdCd, String crncyCd)
			throws BizApplicationException;

	/** Arrangements of the main customer that were open on the base date. */
	public List<ArrRealCore> getCustOwnArrRealCoreListActiveOnBaseDt(String custId, String baseDt)
			throws BizApplicationException;

	/** Active loan arrangements of the main customer. */
	public List<ArrRealCore> getCustOwnLoanArrCoreListActive(String custId) throws BizApplicationException;
}
