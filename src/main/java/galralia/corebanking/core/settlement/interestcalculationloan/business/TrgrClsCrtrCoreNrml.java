/*
 * Applies the normal-case trigger clause rule to a loan arrangement: it decides whether the
 * arrangement has stayed overdue past a grace period and reports that as a flag and a trigger
 * date. generateTriggerClauseCriteria does the work, reading the cash-flow settings, the full
 * repayment schedule and the main customer's type. isTriggerClauseCriteria and
 * getTriggerClauseCriteriaDate each rerun it and return one field. The class is registered under
 * the bean name TrgrClsCrtrNrml, which is the form of name the management class reads from the
 * institution parameter.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.dto.TrgrClsCrtrBoOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("TrgrClsCrtrNrml")
@BxmCategory(logicalName = "Trigger Clause Criteria Normal Case BO")
@CbbClassInfo(classType="BO")
public class TrgrClsCrtrCoreNrml extends TrgrClsCrtrCore {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	 
	/**
	 * Both fields are cached on first use by the _get helpers at the end of the class.
	 */
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	private ArrCashFlowCoreImpl arrCashFlow;

	
	@BxmCategory(logicalName="check if an arrangement is in Trigger Clause Criteria")
	@Override
	protected boolean isTriggerClauseCriteria(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		boolean isDlnprftloss = false;
		String dlnprftlossYn = "N";
		
		TrgrClsCrtrBoOut trgrClsCrtrOut = generateTriggerClauseCriteria(arr, baseDt);
		
		dlnprftlossYn = trgrClsCrtrOut.getDlnprftlossYn();
		// The result is true only for exactly CCM01.YES; an unset, empty or NO flag gives false.
		if ( !StringCoreUtils.isEmpty(dlnprftlossYn) && CCM01.YES.equals(dlnprftlossYn))
			isDlnprftloss = true;
		
		return isDlnprftloss;
	}
	
	@BxmCategory(logicalName="get Trigger Clause Criteria Date")
	@Override
	protected String getTriggerClauseCriteriaDate(ArrRealCore arr, String baseDt) throws BizApplicationException
	{
		String dlnprftlossDt = null;
		
		TrgrClsCrtrBoOut trgrClsCrtrOut = generateTriggerClauseCriteria(arr, baseDt);
		dlnprftlossDt = trgrClsCrtrOut.getDlnprftlossDt();
		
		return dlnprftlossDt;
	}
	
	
	@BxmCategory(logicalName="chek if Trigger Clause Criteria is met")
	@Override
	protected TrgrClsCrtrBoOut generateTriggerClauseCriteria(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		TrgrClsCrtrBoOut trgrClsCrtrOut = new TrgrClsCrtrBoOut();
		
		// This supplies the term adjustment method, ISO country code and holiday convention used
		// below when the grace period is added.
		CashFlowGenVarVal cashFlowInitz =_getArrCashFlowInitz().initializeValue(arr);
		CustCore mainCust = arr.getMainCustCore();
		
		ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
		
		// This date is treated as the first unpaid date. It and baseDt are compared as strings,
		// which orders dates correctly only when both use the same fixed-width format.
		String frstUnpdDt =  arrCashFlowInfoOut.getFrstRpymntSchdldDt();
		
		boolean isOverdue = false;
		// The comparison is strict: when baseDt equals the first unpaid date, the loan is not yet
		// overdue and the no-trigger branch below runs.
		if(frstUnpdDt.compareTo(baseDt) < 0)
			isOverdue = true;
		
		boolean isIndv = mainCust.isIndividual();
		boolean isCorpn = mainCust.isCorporation();
		String cntTp   = "";
		int cntVal = 0;
		
		// grace period after the first unpaid date: 14 days for corporations, 1 month for individuals
		if ( isOverdue && isCorpn )
		{
			// Corporation is checked first, so a customer reported as both corporation and
			// individual gets the 14-day period. A customer that is neither leaves cntTp empty and
			// cntVal at 0.
			cntTp = CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue();
			cntVal = 14;
		}
		else if ( isOverdue && isIndv)
		{
			cntTp = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			cntVal = 1;
		}
		
		if(CyclUnitCoreEnum.CYCL_UNIT_CD_T.getValue().equals(cntTp)){
			 cntTp = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
		}
		
		// This branch is entered only when a grace period was chosen above, meaning the loan is
		// overdue and the customer is a corporation or an individual. Otherwise the trigger date
		// is empty and the flag is NO.
		if(!StringCoreUtils.isEmpty(cntTp) && cntVal!=0){
			String triggerClauseDt = null;
			// UJ adds the term with getDateAfterTerm and no calendar data, while AJ also passes
			// the country code and holiday convention. Any other method, including null, throws
			// AAPSTE0061.
			if ( CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue().equals(cashFlowInitz.getCalcTrmAdjMeth()) ) 
			{
				triggerClauseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(cntTp, cntVal, frstUnpdDt, false);
			}
			else if (CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue().equals(cashFlowInitz.getCalcTrmAdjMeth() ))
			{
				triggerClauseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(cntTp, cntVal, frstUnpdDt,
						cashFlowInitz.getIsoCntryCd(), cashFlowInitz.getHdayConvn(), false);
			} 
			else
			{
				throw new BizApplicationException("AAPSTE0061", new Object[] {"calculation term adjust method"});
			}
			
			// The flag becomes YES only once baseDt is strictly after the trigger date. For
			// example, a corporation first unpaid on day D gets a trigger date of D+14 before any
			// holiday adjustment, so baseDt D+14 leaves the flag unset and D+15 sets it.
			if ( isOverdue && baseDt.compareTo(triggerClauseDt) > 0 )
			{
				trgrClsCrtrOut.setDlnprftlossYn(CCM01.YES);
			}
			
			
			
			// The computed trigger date is returned even when the flag stays unset, so callers can
			// see when the trigger will be reached.
			trgrClsCrtrOut.setDlnprftlossDt(triggerClauseDt);
			
		}else{
			trgrClsCrtrOut.setDlnprftlossDt("");
			trgrClsCrtrOut.setDlnprftlossYn(CCM01.NO);
		}
		
		
		
		return trgrClsCrtrOut;
	}
	
	
	/**
	 * Lazy lookup: the still-null field is passed to getBean, and the result is cached for later
	 * calls.
	 */
	private ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if (arrCashFlowInitz == null)
			arrCashFlowInitz = CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		return arrCashFlowInitz;
	}	
	
	private  ArrCashFlowCoreImpl _getArrCashFlowImpl() {
		if (arrCashFlow == null)
			arrCashFlow = CbbApplicationContext.getBean(ArrCashFlowCoreImpl.class, arrCashFlow);
		return arrCashFlow;
	}

}
