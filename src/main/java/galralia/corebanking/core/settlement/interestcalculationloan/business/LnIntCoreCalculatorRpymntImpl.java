package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class LnIntCoreCalculatorRpymntImpl.
 */
@BxmBean("IntCalculatorLnRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Calculate repayment.
	 *
	 * @param arr the arr
	 * @param crncyCd the crncy cd
	 * @param xtnInfo the xtn info
	 * @return the stlmnt rslt val
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// The provider registered in xtnInfo under PRVDR_CR_CUD_CASH_FLOW only writes a debug line
		// when called. It must be set before the base calculateRepayment runs, because the
		// provider reaches the base logic only through xtnInfo. Replacing it changes what happens
		// when that key's provider is invoked.
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
			public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) {
				if (logger.isDebugEnabled())
					logger.debug("\r\n[IntCalculatorLnRpymntImpl.calculateRepayment.execute]");
			}
		};
		xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);

		// 1. get the default value;
		StlmntRsltVal stlmntRsltVal = null;

		// 2. Perform Repayment and Interest Calculation
		stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);
		// postprocessInterestCalculation takes no result parameter. The step-2 result reaches it
		// only through this xtnInfo entry, so this line must stay between the two base calls.
		xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);

		// 3. Postprocess the interest calculation
		stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

		// This returns the postprocessed value, not the step-2 result held in xtnInfo.
		return stlmntRsltVal;
	}

	/**
	 * Simulate repayment.
	 *
	 * @param arr the arr
	 * @param crncyCd the crncy cd
	 * @param xtnInfo the xtn info
	 * @return the stlmnt rslt val
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		// Simulate Repayment and Interest Calculation
		StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);
		// Unlike calculateRepayment, this registers no provider and stores no result in xtnInfo.
		// The base method sees xtnInfo exactly as the caller passed it.
		return stlmntRsltVal;
	}

	/**
	 * Gets the repayment cash flow.
	 *
	 * @param arr the arr
	 * @param xtnInfo the xtn info
	 * @return the repayment cash flow
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get repayment cash flow to repay")
	public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {
		// Get the repayment cashflows
		IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);

		return intCalcnLnRpymntIO;
	}

	/**
	 * Gets the calculation result.
	 *
	 * @param arr the arr
	 * @param xtnInfo the xtn info
	 * @return the calculation result
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get the result of the various Amounts to repay")
	public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		// Simulate the amounts to repay
		IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr, xtnInfo);
		
		return intCalcnLnRsltOut;
	}

}
