/*
 * Balance update registered as bean BalUpdateMin. Each modifyBal call is handed, with its
 * arguments unchanged, to BalUpdateCmn.modifyBalanceForMinimum, while modifyBalCustomization has
 * an empty body.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalUpdate;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of Balance update with lower value
 */
@BxmBean("BalUpdateMin")
@BxmCategory(logicalName = "Balance Update Minimum")
@CbbClassInfo(classType = { "BO", "ST_BAL_UPD" })
public final class BalUpdateMinImpl implements BalUpdate
{
    /**
     * Logger.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    
    // Helper that performs the actual update; it stays null until _getBalUpdateCmn first fetches
    // it.
    private BalUpdateCmn balUpdateCmn;
    
    // Nothing happens here, so a call with customization input leaves the balance unchanged.
    @Override
    @BxmCategory(logicalName = "Modify Balance Customization")
    public void modifyBalCustomization(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx,
            BalUpdtIndvIn balUpdtIndvIn) throws BizApplicationException
    {
        // Not to be used
    }

    // Pure delegation: the rule for applying the lower value lives in BalUpdateCmn, and its
    // exceptions reach the caller unchanged.
    @Override
    @BxmCategory(logicalName = "Modify Balance")
    public void modifyBal(ArrBalCore arrBal, String baseDt, EntryIn entry, ArrTxCore arrTx, BalUpdtIn balUpdtIn)
            throws BizApplicationException
    {
        _getBalUpdateCmn().modifyBalanceForMinimum(arrBal, baseDt, entry, arrTx, balUpdtIn);
    }

    // Fetches the helper bean from CbbApplicationContext only while the field is null and keeps it
    // for every later call.
    private BalUpdateCmn _getBalUpdateCmn()
    {
        if (balUpdateCmn == null)
        {
            balUpdateCmn = CbbApplicationContext.getBean(BalUpdateCmn.class, balUpdateCmn);
        }

        return balUpdateCmn;
    }

}
