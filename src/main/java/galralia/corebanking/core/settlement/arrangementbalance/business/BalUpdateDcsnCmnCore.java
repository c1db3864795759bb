package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common decisions for balance update.
 */
@BxmBean("BalUpdateDcsnCmnCore")
@BxmCategory(logicalName = "Balance Update Decision Common")
@CbbClassInfo(classType = "BO")
public class BalUpdateDcsnCmnCore
{
    /**
     * Logger.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Resolved lazily by the getter at the bottom of the class.
     */
    private CmnContextCore cmnContext;

    /**
     * @param entry
     * @param arrTx
     * @param balMgmtPIO
     * @param arrBal
     * @return the result
     * @throws BizApplicationException
     *             when there are some problems
     */
    public boolean isChnlAtm(EntryIn entry, ArrTxCore arrTx, BalMgmtPIO balMgmtPIO, ArrBalCore arrBal)
            throws BizApplicationException
    {
        // All decision methods share the same four-parameter signature. The channel checks ignore
        // the parameters and read only the common context.
        return _getCmnContext().isChannelAtm();
    }

    /**
     * @param entry
     * @param arrTx
     * @param balMgmtPIO
     * @param arrBal
     * @return the result
     * @throws BizApplicationException
     *             when there are some problems
     */
    public boolean isChnlSelf(EntryIn entry, ArrTxCore arrTx, BalMgmtPIO balMgmtPIO, ArrBalCore arrBal)
            throws BizApplicationException
    {
        return _getCmnContext().isSelfChannel();
    }

    /**
     * @param entry
     * @param arrTx
     * @param balMgmtPIO
     * @param arrBal
     * @return the result
     */
    public boolean isOtherBankCheckDepositAmount(EntryIn entry, ArrTxCore arrTx, BalMgmtPIO balMgmtPIO,
            ArrBalCore arrBal)
    {
        // True only when the check amount plus the other-bank check deposit amount is strictly
        // positive. For example, 0 + 50 gives true and 30 + (-30) gives false. A null amount
        // raises NullPointerException.
        return entry.getChkAmt().add(entry.getOthrBnkChkDpstAmt()).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * @param entry
     * @param arrTx
     * @param balMgmtPIO
     * @param arrBal
     * @return the result
     */
    public boolean isOtherCheckDepositAmount(EntryIn entry, ArrTxCore arrTx, BalMgmtPIO balMgmtPIO, ArrBalCore arrBal)
    {
        // Zero or negative gives false. A null amount raises NullPointerException.
        return entry.getOthrChkAmt().compareTo(BigDecimal.ZERO) > 0;
    }

    private CmnContextCore _getCmnContext()
    {
        if (cmnContext == null)
            cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        return cmnContext;
    }

}
