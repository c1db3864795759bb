/*
 * Turns an arrangement's principal current balance over a calculation period into a factor value
 * that is never above zero. getValue first returns any value already stored in the transaction
 * info for the same period. Only on a miss does it check the period, load the balance through the
 * lazily obtained manager and use the first daily history entry. checkValue only insists on a
 * start date, and getValue does not call it.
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

@BxmBean("AccumulatedClosingFormulaFactorImpl")
@BxmCategory(logicalName = "Formula Action")
@CbbClassInfo(classType = "BO")
public class AccumulatedCoreClosingFormulaFactorImpl extends FormularCoreFactorImpl 
{
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Stays null until the first _getArrBalMngr call, so reach it only through that method.
	 */
	private ArrBalCoreMngrImpl arrBalMngr;

	@Override
	public FactorRsltValCore getValue(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException 
	{
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] START!!");

		// Both dates are compared further down with String.compareTo, which is lexicographic, so
		// they must share one fixed-width format for that check to follow calendar order.
		String calcnStartDt = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue()); // 계산시작일자
		String calcnEndDt   = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue());   // 계산종료일자
		
		@SuppressWarnings("unchecked")
		Map<String, BigDecimal> balAmount = (Map<String, BigDecimal>)xtnInfo.getT("Closing_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE");
		if (balAmount != null)
		{
			BigDecimal bal = balAmount.get(calcnStartDt + "_" + calcnEndDt);
			// A missing map or entry falls through to recomputation; a hit returns before the
			// period check, so a stored value comes back even for a reversed period.
			if (bal != null)
			{
				if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] bal [{}]", bal);
				if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] END!!");
				return new FactorRsltValCore(bal);
			}
		}

		// An end date earlier than the start throws AAPCME0024; equal dates pass.
		if (calcnEndDt.compareTo(calcnStartDt) < 0)
			throw new BizApplicationException("AAPCME0024", new Object[]{"inquiry basis date(" + calcnStartDt + ")"});

		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] getArrBal!!");
			logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] arr.getArrId{}", arr.getArrId());
			logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] arr.getCrncyCd{}", arr.getCrncyCd());
		}

		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd());
		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		// No history for the period is an error, not a zero result.
		if (balHstList == null || balHstList.isEmpty())
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Daily Balance History"});

		FactorRsltValCore rtnVal = null;
		// Only the first entry counts and the result is capped at zero: a first balance of 500
		// gives 0, while -300 or 0 is returned unchanged.
		if(balHstList.get(0).getBal().compareTo(BigDecimal.ZERO) > 0)
			rtnVal = new FactorRsltValCore(BigDecimal.ZERO);
		else
			rtnVal = new FactorRsltValCore(balHstList.get(0).getBal());

		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] rtnVal [{}]", rtnVal);
		if(logger.isDebugEnabled()) logger.debug("\r\n[AccumulatedClosingFormulaFactorImpl.getValue] END!!");

		return rtnVal;
	}

	@Override
	public boolean checkValue(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException 
	{
		// Returns true or throws; it never returns false.
		boolean rtnVal = true;

		String startDate = xtnInfo.getString(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue()); //계산 시작일자
		if (StringCoreUtils.isEmpty(startDate))
			throw new BizApplicationException("AAPCME0024", new Object[]{"@rpymntDt"});
		
		return rtnVal;
	}

	/**
	 * Fetches the manager from the application context on first use and keeps it in the field for
	 * later calls.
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
