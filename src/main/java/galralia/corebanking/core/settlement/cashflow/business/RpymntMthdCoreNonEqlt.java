/*
 * Unequal-installment strategy: it sizes a principal series with one slot per repayment and asks
 * AmrtztnMthdCoreMgmt for the amortization amount and its sum. It hands those, with the full
 * outstanding amount from genVarVo, to the inherited adjustment step, and returns that step's
 * result. Unlike the equal-principal strategy, it does not split off a maturity amount first.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.AmrtztnMthdOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("RpymntMthdNonEqlt")
@BxmCategory(logicalName = "Unequal installments of principal repayment")
@CbbClassInfo(classType = "BO")
public class RpymntMthdCoreNonEqlt extends RpymntMthdCore
{
    // ---------------------------------------------------
    // Private property
    // ---------------------------------------------------
    /**
     * Logger
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * amrtztnMthd
     */
    private AmrtztnMthdCoreMgmt amorMthdMngr;

    /**
     * Repayment Method
     *
     * @see PdCndRepaymentMethodTypeEnum
     */
    @Override
    @BxmCategory(logicalName = "get repayment Method")
    protected PdCndRepaymentMethodTypeEnum getRepaymentMethod()
    {
        return PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS;
    }

    /**
     * calculate Repayment Principal Amount Series
     * @param arr
     * @param prinPayDateSeries the repayment date series
     * @param genVarVo
     * @return the repayment principal amount series
     * @exception BizApplicationException
     */
    @Override
    @BxmCategory(logicalName = "calculate repayment principal amount series")
    protected BigDecimal[] calculateRepaymentPrincipalAmountSeries(ArrangementCore arr, String[] prinPayDateSeries,
            CashFlowGenVarVal genVarVo, int fixTermUnitDays, int intTermUnitDays) throws BizApplicationException
    {

        // The number of times of principal repayment
        int amortNum = prinPayDateSeries.length - 1;
        // One slot fewer than the date count, e.g. 13 payment dates give 12 slots; an empty date
        // series gives a size of -1 and a NegativeArraySizeException here, so at least one date is
        // required.
        BigDecimal[] amortAmtSeries = new BigDecimal[amortNum];

        // The array passed in still holds only nulls; the returned object supplies the
        // per-installment amount and the sum used by the adjustment below.
        AmrtztnMthdOut amorMthdOut = this._getAmrtztnMthdMgmt().getAmortizationAmountKind(arr, genVarVo,
                amortAmtSeries, amortNum);
        BigDecimal amortAmt = amorMthdOut.getAmrtztnAmt();
        BigDecimal sumAmortAmt = amorMthdOut.getSumAmrtztnAmt();

        BigDecimal notAmt = genVarVo.getNotAmt();

        // The whole of notAmt goes into the adjustment, and the array it returns replaces the
        // local one.
        amortAmtSeries = super.getAdjstmntAmrtztnAmtSeries(amortAmtSeries, amortNum, amortAmt, sumAmortAmt, notAmt, genVarVo);

        return amortAmtSeries;
    }

    /**
     * get instance of AmrtztnMthdCoreMgmt
     *
     */
    private AmrtztnMthdCoreMgmt _getAmrtztnMthdMgmt()
    {
        // Lazy lookup, cached after the first non-null result.
        if (this.amorMthdMngr == null)
        {
            this.amorMthdMngr = CbbApplicationContext.getBean(AmrtztnMthdCoreMgmt.class, this.amorMthdMngr);
        }
        return this.amorMthdMngr;
    }

}
