package galralia.corebanking.core.settlement.arrangementbalance.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Source of ArrBalCore instances for an arrangement.
 */
@BxmCategory(logicalName = "Arrangement Balance Manager")
public interface ArrBalCoreMngr {

	/**
	 * Returns balance instance for the amount type and currency code.
	 * @param arrCore arrangement core instance.
	 * @param amtTpCd amount type code.
	 * @param balTpCd balance type code.
	 * @param crncyCd currency code.
	 * @return balance instance.
	 * @throws BizApplicationException
	 */
	public abstract ArrBalCore getArrBalCore(ArrRealCore arrCore, String amtTpCd, String balTpCd, String crncyCd) throws BizApplicationException;

	/**
	 * Unlike getArrBalCore, no amount type or balance type is passed, so the implementation
	 * decides them for the principal balance.
	 */
	public abstract ArrBalCore getArrPrincipalBalCore(ArrRealCore arrCore, String crncyCd) throws BizApplicationException;
}
