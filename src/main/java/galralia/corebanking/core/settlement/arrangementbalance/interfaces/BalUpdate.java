/*
 * Declares the entry point for changing an arrangement balance from a posted entry: each call
 * receives the balance object, the accounting date, the EntryIn and the ArrTxCore it belongs to.
 * Implementations report failure through BizApplicationException.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces;

import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Balance Update")
public interface BalUpdate {

	public abstract void modifyBal(ArrBalCore arrBal, String acctgDt, EntryIn entryIn, ArrTxCore arrTx, BalUpdtIn balUpdtIn) throws BizApplicationException;

	/**
	 * Takes the same inputs as modifyBal except that the last argument is a BalUpdtIndvIn instead
	 * of a BalUpdtIn.
	 */
	public abstract void modifyBalCustomization(ArrBalCore arrBal, String acctgDt, EntryIn entryIn, ArrTxCore arrTx, BalUpdtIndvIn in) throws BizApplicationException;
}
