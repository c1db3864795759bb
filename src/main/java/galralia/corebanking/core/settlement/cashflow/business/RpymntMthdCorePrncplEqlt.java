/*
 * Equal-principal strategy: it splits the outstanding amount into a part repaid at maturity and a
 * part amortized over the installments. Only the amortized part goes through AmrtztnMthdCoreMgmt
 * and the inherited adjustment. The maturity part is then added onto the last installment of the
 * adjusted series.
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

@BxmBean("RpymntMthdPrncplEqlt")
@BxmCategory(logicalName = "Equal installments of principal repayment")
@CbbClassInfo(classType = "BO")
public class RpymntMthdCorePrncplEqlt extends RpymntMthdCore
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
        // Matches the PRINCIPAL_AMORTIZATION case in RpymntMthdCoreMgmt.
        return PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION;
    }

    /**
     * calculate Repayment Principal Amount Series
     * @param arr
     * @param prinPayDateSeries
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
        // One slot per principal repayment, one fewer than the date count; 13 dates give 12 slots.
        BigDecimal[] amortAmtSeries = new BigDecimal[amortNum];

        // Called with the array still holding only nulls; it yields the per-installment amount and
        // sum that the adjustment below uses.
        AmrtztnMthdOut amorMthdOut = this._getAmrtztnMthdMgmt().getAmortizationAmountKind(arr, genVarVo,
                amortAmtSeries, amortNum);
        BigDecimal amortAmt = amorMthdOut.getAmrtztnAmt();
        BigDecimal sumAmortAmt = amorMthdOut.getSumAmrtztnAmt();

        // Adjust amount the last installment
        BigDecimal notAmt = genVarVo.getNotAmt();
       //The amount repaid at maturity
        BigDecimal mtrtyAmt = genVarVo.getAmortRpymntMtrtyAmt();
        //The amount to be amortized in installments
        notAmt = notAmt.subtract(mtrtyAmt);

        //Adjustment amortized amount per installment
        amortAmtSeries = super.getAdjstmntAmrtztnAmtSeries(amortAmtSeries, amortNum, amortAmt, sumAmortAmt, notAmt,genVarVo);
        // Example: notAmt 1,200,000 and a maturity amount of 200,000 leave 1,000,000 for the
        // adjustment, and whatever the adjusted last installment is, 200,000 is then added to it.
        // The adjusted series must hold at least one element here, or index -1 throws
        // ArrayIndexOutOfBoundsException.
        amortAmtSeries[amortAmtSeries.length - 1] = amortAmtSeries[amortAmtSeries.length - 1].add(mtrtyAmt);//Add the maturity amount
        return amortAmtSeries;
    }

    /**
     * get instance of AmrtztnMthdCoreMgmt
     *
     */
    private AmrtztnMthdCoreMgmt _getAmrtztnMthdMgmt()
    {
        // Lazy lookup, reused once a bean has been cached.
        if (this.amorMthdMngr == null)
        {
            this.amorMthdMngr = CbbApplicationContext.getBean(AmrtztnMthdCoreMgmt.class, this.amorMthdMngr);
        }
        return this.amorMthdMngr;
    }

}
