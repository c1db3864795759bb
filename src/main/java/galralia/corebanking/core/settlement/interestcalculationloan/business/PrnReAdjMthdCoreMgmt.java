package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.List;

/**
 * Resolves a principal readjust method code to PrnReAdjMthdCoreEnum. It then recomputes principal
 * amounts over the given maturities, the next cash flows to adjust, after prnAmt has been prepaid.
 * The result is a list of ArrCashFlowVal. Both operations report failure by throwing
 * BizApplicationException.
 */
@BxmCategory(logicalName = "Principal Readjust Method Management ")
public interface PrnReAdjMthdCoreMgmt {

	/**
	 * Gets the principal adjusted method.
	 * 
	 * @param prnReAdjMthdCd
	 *            principal readjust method
	 * @return the principal adjusted method
	 * @throws BizApplicationException
	 *             the biz application exception
	 */
	PrnReAdjMthdCoreEnum getPrincipalAdjustedMethod(String prnReAdjMthdCd) throws BizApplicationException;

	/**
	 * @param arr
	 *            the arrangement
	 * @param adjTrgtCashFlow
	 *            the list of existing Maturity (next Maturity of Cashflow to Adjust)
	 * @param paymentDate
	 *            the payment date
	 * @param principalAmount
	 *            the Prepaid amount
	 * @param cashFlowGenVarVal
	 *            the input for generate amount
	 * @param xtnCore
	 *            the xtn core
	 * @return the list
	 * @throws BizApplicationException
	 *             the biz application exception
	 */
	List<ArrCashFlowVal> calculateAdjustedPrincipalAmountSeries(ArrRealCore arr, List<ArrCashFlowVal> adjTrgtCashFlow,
			String paymentDate, BigDecimal principalAmount, CashFlowGenVarVal cashFlowGenVarVal, XtnInfoCore xtnCore)
			throws BizApplicationException;

}
