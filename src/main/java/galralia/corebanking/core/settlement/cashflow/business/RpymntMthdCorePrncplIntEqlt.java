package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.RtTrmDxtnctnCdEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Equal installments of principal and interest repayment (level payment)
 *
 */

@BxmBean("RpymntMthdPrncplIntEqlt")
@BxmCategory(logicalName = "Equal installments of principal and interest repayment (level payment)")
@CbbClassInfo(classType = "BO")
public class RpymntMthdCorePrncplIntEqlt extends RpymntMthdCore
{
    // ---------------------------------------------------
    // Private property
    // ---------------------------------------------------
	/**
	 * Logger
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Interface of InstParmProvider
	 */
	private InstParmProvider instParmProvider;
	
	/**
	 * Interest calculation (for Loan), common class
	 */
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	

    /**
     * Repayment Method
     *
     * @see PdCndRepaymentMethodTypeEnum
     */
    @Override
    @BxmCategory(logicalName = "get repayment Method")
    protected PdCndRepaymentMethodTypeEnum getRepaymentMethod()
    {
        return PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION;
    }

    
    /**
     * calculate Repayment Principal Amount Series
     * @param arr
     * @param prinPayDateSeries the repayment date series
     * @param fixTermUnitDays
     * @param intTermUnitDays
     * @param genVarVo
     * @return the repayment principal amount series
     * @exception BizApplicationException
     */
    @Override
    @BxmCategory(logicalName = "calculate repayment principal amount series")
    protected BigDecimal[] calculateRepaymentPrincipalAmountSeries(ArrangementCore arr, String[] prinPayDateSeries,
            CashFlowGenVarVal genVarVo, int fixTermUnitDays, int intTermUnitDays) throws BizApplicationException
    {
    		if (logger.isDebugEnabled())
    		{
    			logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] arr[{}]",arr.toString());
    			// The array is wrapped so the whole series fills the single placeholder instead of
    			// being taken as the varargs list.
    			logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] prinPayDateSeries[{}]",new Object[]{prinPayDateSeries});
    			logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] genVarVo[{}]",genVarVo.toString());
    			logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] fixTermUnitDays[{}] / intTermUnitDays[{}]",fixTermUnitDays,intTermUnitDays);
            
    		}
    	
    		// Unlike the other methods, this returns one element: the rounded level payment of
    		// principal plus interest per installment, not a per-date series.
    		BigDecimal[] amortAmtSeries = new BigDecimal[1];
        
        //The number of times of principal repayment
    		int amortNum = prinPayDateSeries.length - 1;
        
    		//Calculate the P amount as the P and I installments
    		//The number of interest payments per year

    		int annualIntNum = 0;
    		// Periods are compared in days, as cycle times unit days. Example: a rate fixed every
    		// 1 term of 30 days against interest every 3 terms of 30 days gives 30 < 90. The
    		// rate-fix cycle then sets the frequency at 12 / 1 = 12 per year.
    		if( genVarVo.getRtFixCycle() > 0 && genVarVo.getRtFixCycle() * fixTermUnitDays < genVarVo.getIntPayCycle()*intTermUnitDays )
    		{
    			//If the period in which the interest rate fluctuates is shorter than the repayment cycle, P and I will be repaid in equal installment according to the period.
    			annualIntNum = 12/genVarVo.getRtFixCycle(); 
    		}
    		else
    		{
    			// This is integer division: a cycle of 3 gives 4 and a cycle of 5 gives 2. A cycle
    			// above 12 gives 0, which makes the BigDecimal division below throw
    			// ArithmeticException. A cycle of 0 throws here.
    			annualIntNum = 12/genVarVo.getIntPayCycle(); 
    		}
    		//Interest rate (up to interest is paid)
        BigDecimal curIntBasRt = genVarVo.getCurIntBasRt();
        
        // A zero or negative rate is rejected, so the annuity formula below always works with a
        // positive periodic rate.
        if(curIntBasRt.compareTo(BigDecimal.ZERO) <= 0)
        {
            throw new BizApplicationException("AAPCME0002", new Object[]{"Assumed Rate"});
        }
        
        if(logger.isDebugEnabled())
        {
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] curIntBasRt[{}]", curIntBasRt);
        }
        // (Interest rate(annual) divided by 100) divided by Interest payment frequency
        BigDecimal divisor = new BigDecimal("100");
        BigDecimal bdAnnualIntNum = new BigDecimal(annualIntNum);
        // A MathContext is needed because rates such as 5 / 100 / 12 do not terminate, and a plain
        // divide would throw. Example: 12 with 12 payments a year gives 0.01 per period.
        BigDecimal tmpRate = curIntBasRt.divide(divisor, MathContext.DECIMAL64)
        								.divide(bdAnnualIntNum, MathContext.DECIMAL64);
        
        String parmRtTrmDstnctnCd = 
        		_getInstParmProvider().getInstParm(InstParamEnum.RATE_TERM_DISTINCTION_CODE.getValue());
        String rtTrmDstnctnCd = null;
        
        // With no institution parameter, the rate is treated as yearly.
        if (StringCoreUtils.isEmpty(parmRtTrmDstnctnCd))
        {
        		rtTrmDstnctnCd = RtTrmDxtnctnCdEnum.YEARLY.getValue();
        }
        else
        {
        		rtTrmDstnctnCd = parmRtTrmDstnctnCd;
        }
        
        // If interest is set monthly based, tmpRate is multiplied by 12.
        if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue()))
        {
        		BigDecimal monthCnt = new BigDecimal("12");
        		// This undoes the yearly split above for a monthly rate. Example: a rate of 1 paid
        		// quarterly gives 1 / 100 / 4 * 12 = 0.03 per period.
        		tmpRate = tmpRate.multiply(monthCnt);
        }
        
        // (1 + interest rate) to the power of repayment frequencies
        BigDecimal tmpCnt = BigDecimal.ONE.add(tmpRate).pow(amortNum);
        
        if(logger.isDebugEnabled())
        {
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] tmpCnt[{}]", tmpCnt);
        }
        
        // (Outstanding amount * Interest rate) * (1 + Rate) to the power of repayment frequencies        
		BigDecimal numerator = genVarVo.getNotAmt().multiply(tmpRate).multiply(tmpCnt);
		if(logger.isDebugEnabled())
        {
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] numerator[{}]", numerator);
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] tmpRate[{}]", tmpRate);
        }
        
        // (1 + Rate) to the power of repayment frequencies subtracted by 1
        BigDecimal denominator = tmpCnt.subtract(BigDecimal.ONE);
        // With amortNum 0 the power is 1 and the difference is 0, so the denominator becomes 1 and
        // the result is outstanding times rate. An empty date series makes the exponent -1, and
        // pow throws ArithmeticException before this point.
        if(denominator.compareTo(BigDecimal.ZERO)==0)
        {
        	 denominator= BigDecimal.ONE;
        }
        
        if(logger.isDebugEnabled())
        {
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] denominator[{}]", denominator);
        }
        
		// Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). Example: 1,200,000 at 0.01 for 12 periods
		// gives 1.01^12 ≈ 1.126825, so 13,521.9 / 0.126825 ≈ 106,618.5 before rounding. The power
		// is exact, and precision is limited only by this division.
		BigDecimal rpayPrinIntAmt = numerator.divide(denominator, MathContext.DECIMAL64);
				
		if(logger.isDebugEnabled())
		{
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] rpayPrinIntAmt[{}]", rpayPrinIntAmt);
        }
		
        //Round according to the arrangement's condition and currency
        rpayPrinIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, rpayPrinIntAmt, arr.getCrncyCd());
        if(logger.isDebugEnabled())
		{
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] rpayPrinIntAmt[{}]", rpayPrinIntAmt);
        }
        
        amortAmtSeries[0] = rpayPrinIntAmt;
        if(logger.isDebugEnabled())
		{
        	logger.debug("\r\n[RpymntMthdPrncplIntEqlt.calculateRepaymentPrincipalAmountSeries] amortAmtSeries[{}]", amortAmtSeries[0]);
        }
        return amortAmtSeries;
    }
    
    /**
     * get instance of InstParmProvider
     *
     */
    private InstParmProvider _getInstParmProvider()
    {
        if (this.instParmProvider == null)
        {
            this.instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class,
            		this.instParmProvider);
        }
        return this.instParmProvider;
    }


    /**
     * Get instance of LnIntCoreCalculatorCmmnUtil
     *
     * @return the instance of LnIntCoreCalculatorCmmnUtil
     */
    protected LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil()
    {
        if(this.intCalculatorLnCmmnUtil == null)
        {
            this.intCalculatorLnCmmnUtil = CbbApplicationContext.getBean(
                    LnIntCoreCalculatorCmmnUtil.class , this.intCalculatorLnCmmnUtil);
        }
        return this.intCalculatorLnCmmnUtil;
    }
    
}
