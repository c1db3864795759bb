/*
 * Extends the cyclic repayment calculator for arrangements in receivables restructuring, adding a
 * second postprocessing pass against a related arrangement.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the cyclic repayment for this arrangement, then runs postprocessing again against the claim
 * adjustment origin arrangement, where there is one; without one the cyclic result is returned.
 */
@BxmBean("IntCalculatorLnReceivablesRestructureRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in Receivables Restructure")
@CbbClassInfo(classType="CORE_BO")
public class LnIntCoreCalculatorReceivablesRestructureRpymntImpl extends LnIntCoreCalculatorCyclRpymntImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	@BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
	public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		
		// The full cyclic calculation, including its own postprocessing for this arrangement, runs
		// before the related arrangement is looked up.
		StlmntRsltVal stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);
		
		ArrRealCore arrParent = null;
		ArrRealCore arrForParent = null;
		ArrRltdArrCore rltdArr = null;

		List<ArrRltdArrCore> arrRltdArrList = arr.getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.CLAIM_ADJUSTMENT_ORIGIN_ARRANGEMENT.getValue());
		if( !arrRltdArrList.isEmpty() ) {
			// Only the first active claim-adjustment-origin relation is used; any others are
			// ignored.
			rltdArr = arrRltdArrList.get(0);
		}
		
		if(rltdArr != null) {
			arrParent = rltdArr.getArrRealCore();	// 본계약
			// The origin arrangement is fetched again by its id through getArrangement rather than
			// reusing the instance held by the relation.
			arrForParent = getArrangement(arrParent.getArrId());	// 본계약의 Rpym 계좌

			// Clearing the sequence number keeps the value set for this arrangement from carrying
			// into postprocessing of the origin arrangement.
			xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), null);
			// The origin arrangement's postprocessing result replaces the cyclic result that is
			// returned.
			stlmntRsltVal = super.postprocessInterestCalculation(arrForParent, crncyCd, xtnInfo);
		}

		return stlmntRsltVal;
	}

	@Override
	@BxmCategory(logicalName = "Simulate principal & interest to repay")
	public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

		// Simulation adds nothing for restructuring and returns the cyclic result unchanged.
		StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);
		return stlmntRsltVal;
	}

}
