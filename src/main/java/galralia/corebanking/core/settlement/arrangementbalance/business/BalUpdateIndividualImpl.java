/*
 * Base class for balance updates that work through modifyBalCustomization. Subclasses must supply
 * that method, while modifyBal is given an empty body here, so calls to it change nothing.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalUpdate;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Abstract implementation of BalUpdate for individual balance update
 */
@BxmCategory(logicalName = "Balance Update Input Balance")
@CbbClassInfo(classType = { "BO", "ST_BAL_UPD" })
public abstract class BalUpdateIndividualImpl implements BalUpdate
{
    // The body is empty, so a caller reaching this method gets neither a balance change nor an
    // exception, and none of the arguments are read.
    @Override
    @BxmCategory(logicalName = "Modify Balance")
    public void modifyBal(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx, BalUpdtIn balUpdtIn)
            throws BizApplicationException
    {
        // Not to be used
    }

    @Override
    @BxmCategory(logicalName = "Modify Balance Customization")
    public abstract void modifyBalCustomization(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx,
            BalUpdtIndvIn balUpdtIndvIn) throws BizApplicationException;
}
