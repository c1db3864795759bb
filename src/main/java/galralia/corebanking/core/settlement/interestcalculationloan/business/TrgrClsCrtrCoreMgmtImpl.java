/*
 * Resolves, per institution, which trigger clause criteria bean judges a loan arrangement, and
 * returns that bean's verdict as a yes/no flag, a trigger date, or both.
 * _generateTriggerClauseCriteria reads the bean name from an institution parameter, fetches the
 * bean from the application context, and copies its flag and date into a TrgrClsCrtrOut. The
 * public methods build on that call. clearTriggerClauseCriteria separately removes
 * last-calculation-date extended attributes from the arrangement. Collaborator beans are looked up
 * lazily on first use and cached in fields.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.dto.TrgrClsCrtrBoOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.TrgrClsCrtrOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("TrgrClsCrtrCoreMgmtImpl")
@BxmCategory(logicalName = "Trigger Clause Criteria Management")
public class TrgrClsCrtrCoreMgmtImpl implements TrgrClsCrtrCoreMgmt {
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Both fields stay null until their _get helper below looks them up and caches them, so read
	 * them only through those helpers.
	 */
	private CmnContextCore cmnContext;
	private InstParmMngr instParamMngr;
	
	@BxmCategory(logicalName="check if loan arrangement is met with Trigger Clause Criteria")
	@Override
	public boolean isTriggerClauseCriteria(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		boolean isDlnprftloss = false;
		String dlnprftlossYn = "N";
		
		// This runs the whole criteria evaluation again, including the parameter and bean lookup.
		// A caller that needs both the flag and the date should call generateTriggerClauseCriteria
		// once rather than calling this and getTriggerClauseCriteriaDate.
		TrgrClsCrtrOut trgrClsCrtrOut = generateTriggerClauseCriteria(arr, baseDt);
		dlnprftlossYn = trgrClsCrtrOut.getDlnprftlossYn();
		
		// The result is true only for exactly CCM01.YES. Null, empty or any other value yields
		// false, including the default "N" returned when no criteria bean is configured.
		if ( !StringCoreUtils.isEmpty(dlnprftlossYn) && CCM01.YES.equals(dlnprftlossYn))
			isDlnprftloss = true;
		
		return isDlnprftloss;
	}
	
	@BxmCategory(logicalName="get the date of Trigger Clause Criteria ")
	@Override
	public String getTriggerClauseCriteriaDate(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		TrgrClsCrtrOut trgrClsCrtrOut = generateTriggerClauseCriteria(arr, baseDt);
		
		String dlnprftlossDt = null;
		// The date is null when the institution has no criteria bean configured; otherwise it is
		// whatever date the configured bean set.
		dlnprftlossDt = trgrClsCrtrOut.getDlnprftlossDt();
		
		return dlnprftlossDt;
	}
	
	
	@BxmCategory(logicalName="generate Trigger Clause Criteria Data after checking if loan arrangement is met with Trigger Clause Criteria")
	@Override
	public TrgrClsCrtrOut generateTriggerClauseCriteria(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		TrgrClsCrtrOut trgrClsCrtrOut = _generateTriggerClauseCriteria(arr, baseDt);
		
		String dlnprftlossYn =  "N";
		String dlnprftlossDt = null;
		
		dlnprftlossYn = trgrClsCrtrOut.getDlnprftlossYn();
		dlnprftlossDt = trgrClsCrtrOut.getDlnprftlossDt();
		
		// The two fields are copied into a new output object, so the caller never receives the
		// instance built by the private helper.
		TrgrClsCrtrOut rsltTrgrClsCrtrOut = new TrgrClsCrtrOut();
		rsltTrgrClsCrtrOut.setDlnprftlossDt(dlnprftlossDt);
		rsltTrgrClsCrtrOut.setDlnprftlossYn(dlnprftlossYn);
				
		return rsltTrgrClsCrtrOut;
	}	
	
	
	@BxmCategory(logicalName="clear Trigger Clause Criteria Data after checking if whole overdue is repaid")
	@Override
	public void clearTriggerClauseCriteria(ArrRealCore arr, int arrTxSeqNbr)  throws BizApplicationException
	{
		// Every removal is stamped with the current transaction date from the common context and
		// the given sequence number. The interest-overdue and loan-balance dates are removed
		// unconditionally, while the principal-overdue date is removed only when the arrangement
		// carries LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.
		arr.removeArrExtendAttribute(IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT_OVERDU_INT.getValue(), _getCmnContext().getTxDate(), arrTxSeqNbr);
		if(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_REPAYMENT_PRINCIPAL_OVERDUE_INT_CAL_DT.getValue())!=null)
		{
			arr.removeArrExtendAttribute(IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_RPY_RRN_OVERDU_INT.getValue(), _getCmnContext().getTxDate(), arrTxSeqNbr);
		}
		arr.removeArrExtendAttribute(IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_LN_BAL_INT.getValue(), _getCmnContext().getTxDate(), arrTxSeqNbr);
		
		
	}	
	

	
	@BxmCategory(logicalName="generate Trigger Clause Criteria Data after checking if loan arrangement is met with Trigger Clause Criteria")
	private TrgrClsCrtrOut _generateTriggerClauseCriteria(ArrRealCore arr, String baseDt)  throws BizApplicationException
	{
		String dlnprftlossYn =  "N";
		String dlnprftlossDt = null;
		
		// the criteria implementation bean is configured per institution
		InstParm result = this._getInstParmMngr().getInstParm(arr.getInstCd(), "lnTrgrClsCrtrClsNm");
		
		// With no parameter row or a null value, no criteria run and the result is flag "N" with a
		// null date. Otherwise the value must name a bean registered in CbbApplicationContext that
		// is a TrgrClsCrtrCore, or the cast fails with ClassCastException.
		if ( result != null && result.getParmValue() != null )
		{
			String classNm = result.getParmValue();			
			TrgrClsCrtrCore trgrClsCrtr = (TrgrClsCrtrCore) CbbApplicationContext.getBean(classNm);
			
			TrgrClsCrtrBoOut trgrClsCrtrBoOut = trgrClsCrtr.generateTriggerClauseCriteria(arr, baseDt);
			
			dlnprftlossYn =  trgrClsCrtrBoOut.getDlnprftlossYn();
			dlnprftlossDt = trgrClsCrtrBoOut.getDlnprftlossDt();	
		}
			
		TrgrClsCrtrOut rsltTrgrClsCrtrOut = new TrgrClsCrtrOut();
		rsltTrgrClsCrtrOut.setDlnprftlossDt(dlnprftlossDt);
		rsltTrgrClsCrtrOut.setDlnprftlossYn(dlnprftlossYn);
		
		return rsltTrgrClsCrtrOut;
}
	

	/**
	 * Lazy lookup: the still-null field is passed as getBean's second argument, and the result is
	 * cached so later calls skip the context.
	 */
	private CmnContextCore _getCmnContext() {
		if (cmnContext == null)
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		return cmnContext;
	}
	
	private InstParmMngr _getInstParmMngr() {
		if (instParamMngr == null)
			instParamMngr = CbbApplicationContext.getBean(InstParmMngr.class, instParamMngr);
		return instParamMngr;
	}

}
