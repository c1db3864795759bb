package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Computes overdraft repayment interest factors from accumulated principal balances, keeping only
 * the overdrawn side.
 */
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName="Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Fills the opening, closing, daily minimum and daily maximum principal balance
	 * factors for the given date range. Positive balances are recorded as zero.
	 */
	private void _setXtnFactorBalanceListByStrartEndDate(String calcnStartDt, String calcnEndDt, ArrRealCore arrForOverdraft, XtnInfoCore xtnFactor, boolean isArrOpnDtTrmntn) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceListByStrartEndDate] calcnStartDt[{}] / calcnEndDt [{}] / [{}]", calcnStartDt, calcnEndDt, arrForOverdraft.getCrncyCd());
		}
		// Opening balances are read with both dates moved back one day, so each day's opening
		// equals the previous day's closing.
		List<ArrBalItmOut> balHstList = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnStartDt, false), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnEndDt, false), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]", balHstList.toString());
		Map<String, BigDecimal> balAmount = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				// Only zero or negative principal is kept; a positive balance is stored as zero
				// (150 becomes 0, -200 stays -200). Items with the same section start and end
				// overwrite one another, and an empty history stores an empty map.
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		// Readers look factors up by these exact key strings, so the prefixes and the _FACTVALUE
		// suffix must stay as they are.
		xtnFactor.set("Opening_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		balHstList = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), calcnStartDt, calcnEndDt, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]", balHstList.toString());
		Map<String, BigDecimal> balAmount2 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount2.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount2.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		xtnFactor.set("Closing_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount2);

		ArrBalCore arrBal =null;
		// The flag only chooses which minimum balance type is read. Both results are stored under
		// the DAY_MIN_BAL key at the end.
		if(isArrOpnDtTrmntn){
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL.getValue(), arrForOverdraft.getCrncyCd());
		}else{
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());
		}
		
		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]",balHstList.toString());
		Map<String, BigDecimal> balAmount3 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount3.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount3.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		
		// Stored under DAY_MIN_BAL even when the withdrawal-deferral variant was read.
		xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE", balAmount3);

		// The maximum balance always uses DAY_MAX_BAL, whatever the flag says.
		arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());
		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
		if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]",balHstList.toString());
		Map<String, BigDecimal> balAmount4 = new HashMap<String, BigDecimal>();
		for(ArrBalItmOut balItem: balHstList){
				if ( balItem.getBal().compareTo(BigDecimal.ZERO) > 0 )
				balAmount4.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			else
				balAmount4.put( balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal() );
		}
		
		xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE", balAmount4);

	}
	
}
