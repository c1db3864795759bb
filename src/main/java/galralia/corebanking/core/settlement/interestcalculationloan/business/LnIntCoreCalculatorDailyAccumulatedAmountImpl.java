/*
 * Builds a per-day balance list for a loan that is deposit-linked or a comprehensive passbook
 * loan, using the overdraft account linked to it. getAccumulatedAmount validates the input and
 * resolves the linked account. It then loads four principal balance histories for that account
 * (opening, closing, day minimum, day maximum) into one shared XtnInfoCore as maps keyed
 * "start_end" per day. For each day it sets the from/to dates in that same XtnInfoCore, asks the
 * formula calculator for the accumulated value, and builds one output row from the maps. The
 * result is null when no overdraft link or linked arrangement is found.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetIntCalculatorLnDailyBalanceOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only the collaborator fields below persist across calls; all per-call data lives in locals and
 * in the XtnInfoCore handed between the private methods.
 */
@BxmBean("LnIntCoreCalculatorDailyAccumulatedAmountImpl")
@BxmCategory(logicalName="Loan Calculate Daily Balance")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorDailyAccumulatedAmountImpl {
	final Logger logger = LoggerFactory.getLogger(getClass()); 
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	private FormulaCoreCalculator formulaCalculator;
	/**
	 * Each of these fields is filled on first use by its matching getter at the end of the class,
	 * so code must go through the getter rather than read the field directly.
	 */
	private ArrCoreMngr arrMngr;
	private ArrBalCoreMngrImpl arrBalMngr;

	/**
	 * Returns one row per day from calcStartDt up to but not including calcEndDt; equal dates pass
	 * validation and give an empty list. Dates are ordered with String.compareTo, so all dates
	 * must share one fixed-width, most-significant-first format.
	 */
	@BxmCategory(logicalName="Get Accumulated Daily Balance")
	public List<GetIntCalculatorLnDailyBalanceOut> getAccumulatedAmount(
			ArrRealCore arr, String calcStartDt, String calcEndDt)
			throws BizApplicationException {

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] arr[{}]", arr.toString());
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] calcStartDt[{}] / calcEndDt[{}]",calcStartDt, calcEndDt);
		}
		// Validation runs first and throws BizApplicationException, so nothing below sees a
		// non-loan arrangement or an empty or reversed date range.
		_checkValidInputData(arr, calcStartDt, calcEndDt);
		
		List<GetIntCalculatorLnDailyBalanceOut> getIntCalculatorLnDailyBalanceOut = new ArrayList<>();
		// Shared bag: it holds the overdraft arrangement, the four balance maps and the current
		// day window, and it is read both by the formula calculation and by _setDailyBalance.
		XtnInfoCore xtnFactor = new XtnInfoCore();
		ArrayList<String> dateSeries = new ArrayList<String>();
		String nextDate = calcStartDt;
		// Set only for a terminated arrangement opened and terminated on the same date; it selects
		// which day-minimum balance type is loaded later.
		boolean isArrOpnDtTrmntn = false; 
		ArrRealCore  arrOverdraft=null;
		ArrRealCore arrForOverdraft=null;
		ArrRltdArrCore rltdArr=null;
		
		// For an active loan, the first entry of the active overdraft-link list is used, so the
		// list's order decides which link wins when there are several.
		if (ArrStsCoreEnum.ACTIVE.getValue().equals(arr.getArrStsCd())) { // active: take the currently active overdraft link
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] arr.getArrSts()[{}]", arr.getArrStsCd());
			}
			List<ArrRltdArrCore> arrRltdArrList = arr.getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
			if(!arrRltdArrList.isEmpty()){
				rltdArr = arrRltdArrList.get(0);
			}
		} else { // otherwise: take the overdraft link as of the opening date

			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] arr.getArrOpnDt() [{}]", arr.getArrOpnDt());
			}
			// For a loan that is not active, the link valid on the opening date is used, because
			// no link may be active any more.
			rltdArr = arr.getRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue(),arr.getArrOpnDt());
			if(ArrStsCoreEnum.TERMINATED.getValue().equals(arr.getArrStsCd()) &&
					arr.getArrOpnDt().equals(arr.getTrmntdDt())){
				isArrOpnDtTrmntn = true;
			}
		}
		
		if(rltdArr != null){
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] rltdArr [{}]", rltdArr.toString());
			}
			arrOverdraft = rltdArr.getArrRealCore();
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] arrOverdraft [{}]", arrOverdraft);
			}
			
			// getArrangement is called with terminateErrorYn true, so an inactive linked account
			// ends the calculation with an exception rather than a null result.
			if(arrOverdraft != null)
				arrForOverdraft = getArrangement(arrOverdraft.getAcctNbr(), true);
			else
				return null;
			
			// Stored under ARR_OVER_DRAFT so the formula evaluated later can reach the linked
			// arrangement through xtnFactor.
			xtnFactor.set(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue(), arrForOverdraft);
			
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] arrForOverdraft [{}]", arrForOverdraft);
			}
			
		}else
			return null;
		
		
		
		// Lists each day in the half-open range. For example, start D and end D+3 give D, D+1 and
		// D+2.
		while(nextDate.compareTo(calcEndDt) < 0){
			dateSeries.add(nextDate);
			nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false);
		}
	
		String sctnStartDt = "";
		String sctnEndDt = "";
		
		BigDecimal balAmt = BigDecimal.ZERO;
		
		// All balance histories are loaded once for the whole range before the loop; each day
		// afterwards only looks up its own key in the maps.
		_setXtnFactorBalanceListByStrartEndDate(calcStartDt,calcEndDt,arrForOverdraft,xtnFactor,isArrOpnDtTrmntn);
		
		for(String dt : dateSeries) {
			sctnStartDt = dt;
			// The window for day D is D to D+1, so its map key is "D_D+1", the same form
			// _getHistoryList builds.
			sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, sctnStartDt, false);

			// These two entries are overwritten on every iteration and must be set before the
			// formula call, because the formula reads the current day window from them.
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(),sctnStartDt);
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(),sctnEndDt);
			
			FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft,InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] foreach [{}~{}], formulaVal:[{}]", sctnStartDt,sctnEndDt,formulaRsltVal.getResultVal());
			}
			// The formula result becomes the row's accumulated amount; the balances in the row
			// come from the preloaded maps, not from this value.
			balAmt = formulaRsltVal.getResultVal();
			/**
			 * Daily balance setting
			 */
			_setDailyBalance(xtnFactor, sctnStartDt, sctnEndDt, balAmt,getIntCalculatorLnDailyBalanceOut);
			
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.getAccumulatedAmount] getIntCalculatorLnDailyBalanceOut[{}]", getIntCalculatorLnDailyBalanceOut.toString());
		}
		
		
		return getIntCalculatorLnDailyBalanceOut;
	}
	
	/**
	 * Requires a loan business code and a YES for either the deposit-linked-loan condition or,
	 * failing that, the comprehensive-passbook-loan condition. Both dates must be non-empty and
	 * the start must not be after the end.
	 */
	private void _checkValidInputData(ArrRealCore arr, String calcStartDt, String calcEndDt) throws BizApplicationException {
		/**
		 * parameter Check
		 */
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._checkValidInputData] calcnStartDt[{}] / calcnEndDt [{}]", calcStartDt, calcEndDt);
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._checkValidInputData] arr[{}]", arr.toString());
		}
		/**
		 * Inputdata Check
		 */
		if (!CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
			throw new BizApplicationException("AAPLNE0034", new Object[]{arr.getAcctNbr()});
		}
		ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
		// A missing condition or a default value equal to NO counts as NO; any other default value
		// counts as YES.
		String depositAccLinkLoanYn = ((depositAccLinkLoanList == null) || CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())? CCM01.NO:CCM01.YES);
		if(CCM01.NO.equals(depositAccLinkLoanYn)){
			// Checked only when the first condition is NO, so a YES on either condition is enough.
			depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
			depositAccLinkLoanYn = ((depositAccLinkLoanList == null) || CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())? CCM01.NO:CCM01.YES);
		}
		if(CCM01.NO.equals(depositAccLinkLoanYn)){
			throw new BizApplicationException("AAPSTE0138", null);
		}
		if(StringCoreUtils.isEmpty(calcStartDt) || StringCoreUtils.isEmpty(calcEndDt)){
			throw new BizApplicationException("AUICME0014");
		}
		// Only start after end is rejected; equal dates are allowed and produce no days.
		if(calcStartDt.compareTo(calcEndDt)>0){
			throw new BizApplicationException("AUICME0037");
		}
	}

	/**
	 * Assembles one output row and appends it to the caller's list. Any balance whose map or key
	 * is absent is left unset on the row, while the accumulated amount is always set.
	 */
	private void _setDailyBalance(XtnInfoCore xtnInfo, String calcnStartDt, String calcnEndDt, BigDecimal AccumulatedAmount,
			List<GetIntCalculatorLnDailyBalanceOut> getIntCalculatorLnDailyBalanceOut) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setDailyBalance] calcnStartDt[{}] / calcnEndDt [{}] / AccumulatedAmount [{}]", calcnStartDt, calcnEndDt,
					AccumulatedAmount);
		}
		GetIntCalculatorLnDailyBalanceOut getIntCalculatorLnDailyBalance = new GetIntCalculatorLnDailyBalanceOut();
		getIntCalculatorLnDailyBalance.setInqryStartDt(calcnStartDt);
		getIntCalculatorLnDailyBalance.setInqryEndDt(calcnEndDt);
		// The opening balance for day D is the current balance recorded for the previous day, so
		// the lookup key is shifted back one day to "D-1_D". This matches the opening history,
		// which is loaded over a range also shifted back one day.
		String OpeningCalcnStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnStartDt, false);
		String OpeningCalcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnEndDt, false);
		// These maps are put into xtnInfo by _setXtnFactorBalanceListByStrartEndDate under the
		// same key strings; a change to a key there must be repeated here.
		Map<String, BigDecimal> balAmount = (Map<String, BigDecimal>) xtnInfo.getT("Opening_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE");
		if (balAmount != null) {
			BigDecimal openingBal = balAmount.get(OpeningCalcnStartDt+"_"+OpeningCalcnEndDt);
			if (openingBal != null) {
				getIntCalculatorLnDailyBalance.setDayOpnBal(openingBal);
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] openingBal [{}]", openingBal);
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] END!!");
				}
			}
		}
				
		Map<String, BigDecimal> balAmount1 = (Map<String, BigDecimal>) xtnInfo.getT("Closing_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE");
		if (balAmount1 != null) {
			// The closing, minimum and maximum balances use the day's own key "D_D+1", not the
			// shifted one.
			BigDecimal closingBal = balAmount1.get(calcnStartDt+"_"+calcnEndDt);
			if (closingBal != null) {
				getIntCalculatorLnDailyBalance.setDayClsgBal(closingBal);
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] closingBal [{}]",closingBal);
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] END!!");
				}
			}
		}
		Map<String, BigDecimal> balAmount2 = (Map<String, BigDecimal>) xtnInfo.getT(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE");
		if (balAmount2 != null) {
			BigDecimal minBal = balAmount2.get(calcnStartDt+"_"+calcnEndDt);
			if (minBal != null) {
				getIntCalculatorLnDailyBalance.setDayMinBal(minBal);
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] bal [{}]",minBal);
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] END!!");
				}
			}
		}
		Map<String, BigDecimal> balAmount3 = (Map<String, BigDecimal>) xtnInfo.getT(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE");
		if (balAmount3 != null) {
			BigDecimal maxBal = balAmount3.get(calcnStartDt+"_"+calcnEndDt);
			if (maxBal != null) {
				getIntCalculatorLnDailyBalance.setDayMaxBal(maxBal);
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] maxBal [{}]",maxBal);
					logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] END!!");
				}
			}
		}
		// The accumulated amount is set whether or not any balance was found, so each day yields
		// exactly one row.
		getIntCalculatorLnDailyBalance.setAcmltdAmt(AccumulatedAmount);
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] AccumulatedAmount [{}]", AccumulatedAmount);
			logger.debug("\r\n[AccumulatedOpeningFormulaFactorImpl._setDailyBalance] END!!");
		}
		getIntCalculatorLnDailyBalanceOut.add(getIntCalculatorLnDailyBalance);
	}



	/**
	 * Fills xtnFactor with four maps from "start_end" day keys to balances. Opening and closing
	 * balances are expanded to one entry per day by _getHistoryList; day-minimum and day-maximum
	 * balances are taken directly from the daily history items.
	 */
	private void _setXtnFactorBalanceListByStrartEndDate(String calcnStartDt, String calcnEndDt,
			ArrRealCore arrForOverdraft,XtnInfoCore xtnFactor,
			boolean isArrOpnDtTrmntn)
			throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setXtnFactorBalanceListByStrartEndDate] calcnStartDt[{}] / calcnEndDt [{}]", calcnStartDt, calcnEndDt);
		}
		
		/*Opening Balance*/
		List<ArrBalItmOut> balHstList = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), 
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnStartDt, false),
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnEndDt, false)
					,AmtTpCoreEnum.PRNCPL.getValue(),BalTpCoreEnum.CURRENT.getValue());//Opening Balance List 
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setXtnFactorBalanceListByStrartEndDate] Opening [{}]", balHstList.toString());
		}
		Map<String, BigDecimal> balAmount = new HashMap<String, BigDecimal>();

		// Only zero or negative balances are kept. For example, a balance of 500 is stored as 0,
		// while -300 stays -300.
		for (ArrBalItmOut balItem : balHstList) {
			/* positive balances count as zero */
			if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			}
			else{
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}
		xtnFactor.set("Opening_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		/* Closing Balance */
		List<ArrBalItmOut> balHstList1 = _getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), calcnStartDt, calcnEndDt
				,AmtTpCoreEnum.PRNCPL.getValue(),BalTpCoreEnum.CURRENT.getValue());//Closing Balance List 
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setXtnFactorBalanceListByStrartEndDate] Closing [{}]", balHstList1.toString());
		}
		Map<String, BigDecimal> balAmount1 = new HashMap<String, BigDecimal>();

		for (ArrBalItmOut balItem : balHstList1) {
			/* positive balances count as zero */
			if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			}
			else{
				balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}
		xtnFactor.set("Closing_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount1);
		/*DAY_MIN_BAL*/
		ArrBalCore arrBal = null;
		// A same-day-terminated arrangement reads the plain day-minimum balance type; every other
		// case reads the withdrawal-deferral day-minimum type. Both results are stored under the
		// DAY_MIN_BAL key.
		if(isArrOpnDtTrmntn){
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL.getValue(), arrForOverdraft.getCrncyCd());
		}else{
			arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());
		}
		// Unlike the opening and closing lists, this history is not expanded per day, so keys come
		// from each item's own section dates. A day without a matching item has no entry, and its
		// row gets no minimum.
		List<ArrBalItmOut> balHstList2 = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setXtnFactorBalanceListByStrartEndDate] DAY_MIN_BAL [{}]", balHstList2.toString());
		}
		Map<String, BigDecimal> balAmount2 = new HashMap<String, BigDecimal>();
		
		for (ArrBalItmOut balItem : balHstList2) {
			/* positive balances count as zero */
			if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			}
			else{
				balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}
		xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE", balAmount2);
		/*DAY_MAX_BAL*/
		ArrBalCore arrBal1 = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());
		List<ArrBalItmOut> balHstList3 = arrBal1.getDailyBalHistory(calcnStartDt, calcnEndDt);
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._setXtnFactorBalanceListByStrartEndDate] DAY_MAX_BAL [{}]", balHstList3.toString());
		}
		Map<String, BigDecimal> balAmount3 = new HashMap<String, BigDecimal>();
		
		for (ArrBalItmOut balItem : balHstList3) {
			/* positive balances count as zero */
			if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			}
			else{
				balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}
		xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE", balAmount3);

	
	}
	/**
	 * Turns balance change points into one item per day over [calcnStartDt, calcnEndDt). Each item
	 * carries the balance of the latest change point, with section dates D to D+1. An empty
	 * history gives an empty list.
	 */
	@BxmCategory(logicalName="get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, String amtTp,
			String balTp) throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._getHistoryList] crncyCd [{}] / calcnStartDt [{}] / calcnEndDt [{}]",crncyCd, calcnStartDt, calcnEndDt);
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl._getHistoryList] amtTp [{}] / balTp [{}]", amtTp, balTp);
		}
		
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, amtTp, balTp, crncyCd);
		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		// Example: change points at D (balance -100) and D+2 (balance -50), with range D to D+4.
		// The first item fills D and D+1, stopping at the next change date D+2; the last item
		// fills D+2 and D+3, stopping at the end date.
		String baseDt = calcnStartDt; 
		// sctnEndDt is always kept one day ahead of baseDt, so each generated item covers exactly
		// one day.
		String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
		List<ArrBalItmOut> balHstAllList = new ArrayList<ArrBalItmOut>();
		String baseEndDt="";
		for (int i = 0; i < balHstList.size(); i++) {
			// The next item's balance date ends the current run. The last item, or a following
			// item with an empty date, runs until calcnEndDt.
			if(i!=(balHstList.size()-1) && !StringCoreUtils.isEmpty(balHstList.get(i+1).getBalDt())){
				baseEndDt= balHstList.get(i+1).getBalDt(); 
			}else{
				// This value compares above any real date in the same format, so only calcnEndDt
				// stops the last run.
				baseEndDt = "99991231";
			}
			// baseDt carries over between items and never moves back. An item whose following date
			// is not after baseDt adds no days, and days before the first change point take the
			// first item's balance.
			while(baseDt.compareTo(calcnEndDt)<0 && baseDt.compareTo(baseEndDt)<0){ // one entry per day until the next balance change or the end date
				ArrBalItmOut tmpArrBalItmOut = new ArrBalItmOut();
				tmpArrBalItmOut.setBalDt(baseDt);
				tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
				tmpArrBalItmOut.setSctnStartDt(baseDt);
				tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
				balHstAllList.add(tmpArrBalItmOut);
				
				baseDt = sctnEndDt;
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
			}
		}
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.simulateRepayment._getHstList] balHstAllList.size [{}]", balHstAllList.size());
			logger.debug("\r\n[IntCalculatorLnAccumulatedAmountImpl.simulateRepayment._getHstList] balHstAllList [{}]", balHstAllList);
		}
		return balHstAllList;
	}

	/**
	 * Looks up the arrangement by account number and throws if it is not found. When
	 * terminateErrorYn is true, it also throws if the arrangement is not active.
	 */
	protected ArrRealCore getArrangement(String acctNbr, boolean terminateErrorYn) throws BizApplicationException {
		ArrRealCore arr = _getArrMngr().getArrRealCoreByAcctNbr(acctNbr, null);
		if (arr == null) {
			throw new BizApplicationException("AAPARE0007", null);
		}
		if ((!arr.isActive()) && terminateErrorYn) {
			throw new BizApplicationException("AAPARE0093", null);
		}
		return arr;
	}
	
	/**
	 * Each getter resolves its bean from the application context on first call and caches it in
	 * the field for later calls.
	 */
	protected LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
		if (intCalculatorLnCmmnUtil == null ) {
			intCalculatorLnCmmnUtil = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}
	
	private FormulaCoreCalculator _getFormulaCalculator() {
		if (formulaCalculator == null) {
			formulaCalculator = CbbApplicationContext.getBean(FormulaCoreCalculator.class, formulaCalculator);
		}
		return formulaCalculator;
	}
	
	private ArrCoreMngr _getArrMngr() {
		if (arrMngr == null) {
			arrMngr = CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		}
		return arrMngr;
	}
	
	protected ArrBalCoreMngrImpl _getArrBalMngr() {
		if (arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}
}
