/*
 * Yields a factor value from an arrangement's principal DAY_MAX_BAL balance for the period held in
 * the transaction info. A result already stored for the same start and end date is returned at
 * once. Otherwise the period is checked, the manager is fetched lazily and the first entry of the
 * daily history decides the result. checkValue is a separate guard on the start date that getValue
 * never runs.
 */
package galralia.corebanking.core.settlement.formula.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("AccumulatedMaxFormulaFactorImpl")
@BxmCategory(logicalName = "Formula Action")
@CbbClassInfo(classType = "BO")
public class AccumulatedCoreMaxFormulaFactorImpl extends FormularCoreFactorImpl 
{
	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Lazily filled by _getArrBalMngr; null before that.
	 */
	private ArrBalCoreMngrImpl arrBalMngr;
		
	@Override
	public FactorRsltValCore getValue(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException 
	{
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] START!!");
		
		String calcnStartDt = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue()); // 계산시작일자
		// Compared as plain strings below, so both must use one fixed-width format.
		String calcnEndDt   = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue());   // 계산종료일자
		
		@SuppressWarnings("unchecked")
		Map<String, BigDecimal> balAmount = (Map<String, BigDecimal>)xtnInfo.getT(BalTpCoreEnum.DAY_MAX_BAL.getValue() + "_FACTVALUE");
		if (balAmount != null)
		{
			BigDecimal bal = balAmount.get(calcnStartDt + "_" + calcnEndDt);
			// A hit skips the period check below; a missing map or entry recomputes.
			if (bal != null)
			{
				if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] bal [{}]", bal);
				if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] END!!");
				return new FactorRsltValCore(bal);
			}
		}
		
		// Start after end throws AAPCME0024, naming the start date; a same-day period is allowed.
		if (calcnEndDt.compareTo(calcnStartDt) < 0) 
			throw new BizApplicationException("AAPCME0024", new Object[]{"inquiry basis date(" + calcnStartDt + ")"});
		
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] getArrBal!!");
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arr.getCrncyCd());
		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		// A null or empty history throws AAPSTE0040.
		if (balHstList == null || balHstList.isEmpty()) 
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Daily Balance History"});
		
		FactorRsltValCore rtnVal = null;
		// Later history entries are ignored, and a positive first balance becomes 0: 250 gives 0,
		// -80 gives -80.
		if(balHstList.get(0).getBal().compareTo(BigDecimal.ZERO) > 0)
			rtnVal = new FactorRsltValCore(BigDecimal.ZERO);
		else 
			rtnVal = new FactorRsltValCore(balHstList.get(0).getBal());
		
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] rtnVal [{}]", rtnVal);
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedMaxFormulaFactorImpl.getValue] END!!");
		
		return rtnVal;
	}
	
	@Override
	public boolean checkValue(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException 
	{
		// Only true is ever returned; a missing start date throws instead.
		boolean rtnVal = true;
		
		String startDate = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue()); //계산 시작일자
		if (StringCoreUtils.isEmpty(startDate)) 
			throw new BizApplicationException("AAPCME0024", new Object[]{"@rpymntDt"});
		
		return rtnVal;
	}

	/**
	 * Looks the bean up once and caches it in arrBalMngr.
	 */
	private ArrBalCoreMngrImpl _getArrBalMngr() 
	{
		if(arrBalMngr == null) 
		{
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		
		return arrBalMngr;
	}
}
