/*
 * Balloon-payment strategy: it reports BALLOON_PAYMENT as its method and produces no principal
 * installment amounts, since the whole principal is due at maturity and no repayment is calculated
 * here.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Full repayment at maturity
 */
@BxmBean("RpymntMthdMtrtySum")
@BxmCategory(logicalName = "Full repayment at maturity")
@CbbClassInfo(classType = "BO")
public class RpymntMthdCoreMtrtySum extends RpymntMthdCore
{
    // ---------------------------------------------------
    // Private property
    // ---------------------------------------------------
    /**
     * Logger
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Repayment Method
     *
     * @see PdCndRepaymentMethodTypeEnum
     */
    @Override
    @BxmCategory(logicalName = "get repayment Method")
    protected PdCndRepaymentMethodTypeEnum getRepaymentMethod()
    {
        // Matches the BALLOON_PAYMENT case in RpymntMthdCoreMgmt, which routes to this bean.
        return PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT;
    }

    /**
     * Ignores every argument and returns a zero-length array rather than null, so a caller that
     * loops over the series gets no installments and a caller that checks length sees 0.
     */
    @Override
    @BxmCategory(logicalName = "calculate repayment principal amount series")
    protected BigDecimal[] calculateRepaymentPrincipalAmountSeries(ArrangementCore arr, String[] prinPayDateSeries,
            CashFlowGenVarVal genVarVo, int fixTermUnitDays, int intTermUnitDays) throws BizApplicationException
    {
        //The repayment is not calculated in this part.
        BigDecimal[] amortAmtSeries = new BigDecimal[0];
        return amortAmtSeries;
    }

  

}
