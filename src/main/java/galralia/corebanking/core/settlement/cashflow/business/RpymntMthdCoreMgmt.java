/*
 * Picks the repayment-method strategy bean that matches the repayment-method code carried in
 * CashFlowGenVarVal, and forwards the work to it. Both protected methods run the same switch over
 * the four supported methods. Both throw BizApplicationException AAPCME0054 for any other
 * constant, so the two methods accept and reject the same codes. The four strategy beans are
 * looked up lazily through CbbApplicationContext and cached in fields of this instance, so each
 * lookup happens only on the first call that needs that strategy.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

/**
 * Registered as RpymntMthdMgmt; the four strategy fields start null and are filled only by the
 * private getters below.
 */
@BxmBean("RpymntMthdMgmt")
@BxmCategory(logicalName = "repayment principal amount series generation Management")
@CbbClassInfo(classType = "BO")
public class RpymntMthdCoreMgmt
{
    // ---------------------------------------------------
    // Private property
    // ---------------------------------------------------
    /**
     * Repayment Method Full amortization at once
     */
    private RpymntMthdCoreMtrtySum rpymntMthdMtrtySum;

    /**
     * Repayment Method Equal installments of principal repayment
     */
    private RpymntMthdCorePrncplEqlt rpymntMthdPrncplEqlt;
    
    /**
     * Repayment Method Equal installments of principal and interest repayment
     */
    private RpymntMthdCorePrncplIntEqlt rpymntMthdPrncplIntEqlt;
    
    
    /**
     * Repayment Method Unequal installments of principal repayment
     */
    private RpymntMthdCoreNonEqlt rpymntMthdNonEqlt;
    
    /**
     * get Repayment Method
     *
     * @param genVarVo
     * @return PdCndRepaymentMethodTypeEnum
     * @exception BizApplicationException
     */
    @BxmCategory(logicalName = "get repayment Method")
    protected PdCndRepaymentMethodTypeEnum getRepaymentMethod(CashFlowGenVarVal genVarVo) throws BizApplicationException
    {
    	PdCndRepaymentMethodTypeEnum rpymntMthd;
    	
        // Each strategy returns the same constant as the case that selects it (for
        // BALLOON_PAYMENT, RpymntMthdCoreMtrtySum returns BALLOON_PAYMENT), so the result equals
        // the converted code; in effect the call rejects unsupported codes and fetches that
        // strategy's bean.
        switch (PdCndRepaymentMethodTypeEnum.getEnum(genVarVo.getRpayMeth()))
        {
        // Equal installments of principal repayment
        case PRINCIPAL_AMORTIZATION:
            rpymntMthd = this._getRpymntMthdPrncplEqlt().getRepaymentMethod();
            break;
        case INSTALLMENT_AMORTIZATION:
            rpymntMthd = this._getRpymntMthdPrncplIntEqlt().getRepaymentMethod();
            break;
        case BALLOON_PAYMENT:
            rpymntMthd = this._getRpymntMthdMtrtySum().getRepaymentMethod();
            break;
        case AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS:
            rpymntMthd = this._getRpymntMthdNonEqlt().getRepaymentMethod();
            break;
        default:
            // Reached for any enum constant outside the four cases; the exception carries the
            // argument repayment method.
            throw new BizApplicationException("AAPCME0054", new Object[]{"repayment method"});

        } // End switch (rpymntMthd)
        return rpymntMthd;
    }

    /**
     * calculate repayment principal amount series
     *
     * @param arr
     * @param prinPayDateSeries
     * @param fixTermUnitDays
     * @param intTermUnitDays
     * @param genVarVo
     *
     * @return the repayment principal amount series
     * @exception BizApplicationException
     */
    @BxmCategory(logicalName = "calculate repayment principal amount series")
    protected BigDecimal[] calculateRepaymentPrincipalAmountSeries(ArrangementCore arr, String[] prinPayDateSeries,
            CashFlowGenVarVal genVarVo, int fixTermUnitDays, int intTermUnitDays) throws BizApplicationException
    {
        BigDecimal[] out;

        // Arguments go to the chosen strategy unchanged, but the shape of the result depends on
        // the method. Equal principal and unequal installments give one amount per principal
        // repayment, which is the date count minus one (13 dates give 12 amounts). Level payment
        // gives a one-element array holding the rounded periodic principal-and-interest payment,
        // and balloon payment gives an empty array.
        switch (PdCndRepaymentMethodTypeEnum.getEnum(genVarVo.getRpayMeth()))
        {
        // Equal installments of principal repayment
        case PRINCIPAL_AMORTIZATION:
            out = this._getRpymntMthdPrncplEqlt().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo,
                    fixTermUnitDays,intTermUnitDays);
            break;
        case INSTALLMENT_AMORTIZATION:
            out = this._getRpymntMthdPrncplIntEqlt().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo,
                    fixTermUnitDays,intTermUnitDays);
            break;
        case BALLOON_PAYMENT:
            out = this._getRpymntMthdMtrtySum().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo,
                    fixTermUnitDays,intTermUnitDays);
            break;
        case AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS:
            out = this._getRpymntMthdNonEqlt().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo,fixTermUnitDays,intTermUnitDays);
            break;
            
        default:
            // Same rejection as in getRepaymentMethod, so a code that passes one method passes the
            // other.
            throw new BizApplicationException("AAPCME0054", new Object[]{"repayment method"});

        } // End switch
        return out;
    }

    
    //-------------------------------------------------------------------------------------------------
    //  common method
    //-------------------------------------------------------------------------------------------------
    /**
    * get instance of RpymntMthdCoreMtrtySum
    *
    */
   private RpymntMthdCoreMtrtySum _getRpymntMthdMtrtySum()
   {
       // Lazy lookup: once a bean is cached, later calls return it without touching
       // CbbApplicationContext; the current field value, still null here, is what is handed to
       // getBean.
       if (this.rpymntMthdMtrtySum == null)
       {
           this.rpymntMthdMtrtySum = CbbApplicationContext.getBean(RpymntMthdCoreMtrtySum.class,
                   this.rpymntMthdMtrtySum);
       }
       return this.rpymntMthdMtrtySum;
   }
   
   /**
    * get instance of RpymntMthdCorePrncplEqlt
    *
    */
   private RpymntMthdCorePrncplEqlt _getRpymntMthdPrncplEqlt()
   {
       // Same lazy lookup as above, for the equal-principal strategy.
       if (this.rpymntMthdPrncplEqlt == null)
       {
           this.rpymntMthdPrncplEqlt = CbbApplicationContext.getBean(RpymntMthdCorePrncplEqlt.class,
                   this.rpymntMthdPrncplEqlt);
       }
       return this.rpymntMthdPrncplEqlt;
   }
   
   
   /**
    * get instance of RpymntMthdCorePrncplIntEqlt
    *
    */
   private RpymntMthdCorePrncplIntEqlt _getRpymntMthdPrncplIntEqlt()
   {
       if (this.rpymntMthdPrncplIntEqlt == null)
       {
           this.rpymntMthdPrncplIntEqlt = CbbApplicationContext.getBean(RpymntMthdCorePrncplIntEqlt.class,
                   this.rpymntMthdPrncplIntEqlt);
       }
       return this.rpymntMthdPrncplIntEqlt;
   }
   /**
    * get instance of RpymntMthdCoreNonEqlt
    *
    */
   private RpymntMthdCoreNonEqlt _getRpymntMthdNonEqlt()
   {
       // Same lazy lookup, for the unequal-installment strategy.
       if (this.rpymntMthdNonEqlt == null)
       {
           this.rpymntMthdNonEqlt = CbbApplicationContext.getBean(RpymntMthdCoreNonEqlt.class,
                   this.rpymntMthdNonEqlt);
       }
       return this.rpymntMthdNonEqlt;
   }
}
