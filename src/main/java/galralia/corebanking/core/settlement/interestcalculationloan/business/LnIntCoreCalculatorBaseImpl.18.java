package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.calculator.feecalculator.interfaces.CrFeeCoreCalculator;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for loan interest calculators: builds balance-factor maps, early-termination fee remarks
 * and fee-return cash flows. Collaborators are resolved from the application context on first use.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	private FormulaCoreCalculator formulaCalculator;
	private CrFeeCoreCalculator crCalculationMaster;
	
	/**
	 * Parses a JSON array into cash-flow items. Null input raises AAPSTE0040 and any parse failure
	 * raises AAPSTE0124. The ArrayList cast holds because Jackson builds an ArrayList for a List
	 * target.
	 */
	private List<ArrCashFlowIO> _convertObjectByArrTx(String whdrwlOrderJson) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertObjectByArrTx] " + //
					"whdrwlOrderJson [" + whdrwlOrderJson + "]");
		}
		
		if (whdrwlOrderJson == null) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"@whdrwlOrderJson"});
		}
		
		ArrayList<ArrCashFlowIO> arrXtnBalList = null;

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		try {
			arrXtnBalList = (ArrayList<ArrCashFlowIO>)mapper.readValue(whdrwlOrderJson
					, new TypeReference<List<ArrCashFlowIO>>(){});
		} catch (Exception e) {
			logger.warn("ERROR : {}", e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._convertObjectByArrTx] " + //
					"arrXtnBalList [" + arrXtnBalList.toString() + "]");
		}
		
		return arrXtnBalList;
	}

	/**
	 * Stores four maps in xtnFactor, each keyed "sctnStartDt_sctnEndDt". Only zero or negative
	 * balances are kept; a positive balance is stored as zero, so only overdrawn days carry a
	 * value.
	 */
	protected void setXtnFactorBalanceListByStrartEndDate(
			String calcnStartDt, String calcnEndDt, ArrRealCore arrForOverdraft, XtnInfoCore xtnFactor)
			throws BizApplicationException {
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"calcnStartDt[{}] / calcnEndDt [{}]", calcnStartDt, calcnEndDt);
		}

		// The opening window is both dates moved back one day, so each day's opening is the
		// previous day's closing balance.
		List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft,
				arrForOverdraft.getCrncyCd(),
				LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue()
						, -1, calcnStartDt, false)
				, LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue()
						, -1, calcnEndDt, false)
				, AmtTpCoreEnum.PRNCPL.getValue()
				, BalTpCoreEnum.CURRENT.getValue());

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"Opening [{}]", balHstList.toString());
		}

		Map<String, BigDecimal> balAmount = new HashMap<String, BigDecimal>();

		// Duplicate section keys overwrite, so the last item for a day wins.
		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}		

		xtnFactor.set("Opening"+"_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(),
				calcnStartDt,
				calcnEndDt,
				AmtTpCoreEnum.PRNCPL.getValue(),
				BalTpCoreEnum.CURRENT.getValue());

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"Closing [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		xtnFactor.set("Closing"+"_"+BalTpCoreEnum.CURRENT.getValue()+"_FACTVALUE", balAmount);

		ArrBalCore arrBal = this ._getArrBalMngr()
				.getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL
						.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL
						.getValue(), arrForOverdraft.getCrncyCd());

		// This daily history is used as returned and is not expanded per day like _getHistoryList.
		balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"DAY_MIN_BAL [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		// The source balance type is DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL, but the factor is stored
		// under the DAY_MIN_BAL key that later lookups use.
		xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue()+"_FACTVALUE", balAmount);

		ArrBalCore arrBal1 = this ._getArrBalMngr()
				.getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL
						.getValue(), BalTpCoreEnum.DAY_MAX_BAL
						.getValue(), arrForOverdraft.getCrncyCd());

		balHstList = arrBal1.getDailyBalHistory(calcnStartDt, calcnEndDt);

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnBaseImpl.setXtnFactorBalanceListByStrartEndDate] " + //
					"DAY_MAX_BAL [{}]", balHstList.toString());
		}

		balAmount = new HashMap<String, BigDecimal>();

		for(ArrBalItmOut balItem : balHstList){
			if(balItem.getBal().compareTo(BigDecimal.ZERO) > 0){
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
			} else {
				balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
			}
		}

		xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue()+"_FACTVALUE", balAmount);
	}
	
	/**
	 * Writes a readable fee formula into EARLY_REPAYMENT_FEE. It only formats amounts passed in
	 * and does not produce the fee itself.
	 */
	protected void makeErlyTrmntnFeeRmk(ArrRealCore arr, XtnInfoCore xtnInfo,
			BigDecimal elyRpymntFeeCalcnBaseAmt, BigDecimal elyRpymntFeeRate, 
			BigDecimal residualDayCnt, BigDecimal loanDayCnt, BigDecimal feeRpymntAmt) throws BizApplicationException {
		StringBuilder lastRmk = new StringBuilder();
		boolean isRdctnExmptn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_RDCTNEXMPTN.getValue());
		BigDecimal rdctnExmptnRt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RDCTNEXMPTN_RT.getValue());
		
		// A null or non-positive rate turns reduction off even if IS_RDCTNEXMPTN was set. Rates
		// above 100 are capped so the reduced fee never goes negative.
		if(rdctnExmptnRt!= null && rdctnExmptnRt.compareTo(BigDecimal.ZERO) > 0){
			isRdctnExmptn = true;
			
			if( rdctnExmptnRt.compareTo(BigDecimal.valueOf(100)) > 0){
				rdctnExmptnRt = BigDecimal.valueOf(100);
			}
		} else{
			isRdctnExmptn = false;
		}
		
		BigDecimal resultRdctnExmptnAmt = BigDecimal.ZERO;
		BigDecimal divisor = BigDecimal.valueOf(100);
		BigDecimal rdctnEcmptnAmt = BigDecimal.ZERO;
		if(isRdctnExmptn){
			// Fee left after reduction, for example 1000 - 1000 * 30 / 100 = 700. DECIMAL64 keeps
			// the division from failing on non-terminating results.
			rdctnEcmptnAmt =  feeRpymntAmt.subtract(feeRpymntAmt.multiply(rdctnExmptnRt).divide(divisor, MathContext.DECIMAL64));
			
			lastRmk.append(this._format(elyRpymntFeeCalcnBaseAmt));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(elyRpymntFeeRate));
			lastRmk.append(" * ") ;
			lastRmk.append(" (100 - ") ;
			lastRmk.append(this._format(rdctnExmptnRt));
			lastRmk.append(" ) * ") ;
			lastRmk.append(this._format(residualDayCnt));
			lastRmk.append(" / ") ;
			lastRmk.append(this._format(loanDayCnt));
			lastRmk.append(" / 100 = ") ;
			lastRmk.append(this._format(rdctnEcmptnAmt));
			
			xtnInfo.set(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue(), lastRmk);
		} else{
			lastRmk.append(this._format(elyRpymntFeeCalcnBaseAmt));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(elyRpymntFeeRate));
			lastRmk.append(" * ") ;
			lastRmk.append(this._format(residualDayCnt));
			lastRmk.append(" / ") ;
			lastRmk.append(this._format(loanDayCnt));
			lastRmk.append(" / 100 = ") ;
			lastRmk.append(this._format(feeRpymntAmt));
			
			xtnInfo.set(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue(), lastRmk);
		}
	}
	
	/**
	 * Groups thousands and keeps up to five decimals, for example 1234567.891234 becomes
	 * "1,234,567.89123".
	 */
	private String _format(BigDecimal number){
		DecimalFormat df = new DecimalFormat("###,###.#####");
		return df.format(number);
	}
	
	/**
	 * Appends a fee-return cash flow only when execution retraction is Y and the return amount is
	 * positive. The return amount must be present whenever the flag is Y.
	 */
	@SuppressWarnings("deprecation")
	protected void setExecutionRetraction(ArrRealCore arr, XtnInfoCore xtnInfo
			, List<ArrCashFlowVal> trgtCashFlowList, ArrCashFlowVal trgtCashFlow, int line, String amtTpCd
			, String baseDt )
			throws BizApplicationException {
		//조기상환수수료 반환 관련 기능
		
		//조기상환수수료 반환 - XtnIntCalcInfoMap 의 EXCTN_RTRCTN_YN(조기상환수수료 실행 철회 여부)가 Y
		String exctnRtrctnYn = xtnInfo.getString(IntCalcXtnInfoEnum.EXCTN_RTRCTN_YN.getValue());
		//조기상환수수료 대상 금액
		BigDecimal erlyRpymntFeeTrgtAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.ERLY_RPYMNT_FEE_TRGT_AMT.getValue());
		//조기상환수수료 반환 금액
		BigDecimal erlyRpymntFeeRtrnAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.ERLY_RPYMNT_FEE_RTRN_AMT.getValue());
		
		if(CCM01.YES.equals(exctnRtrctnYn)
				&& erlyRpymntFeeRtrnAmt.compareTo(BigDecimal.ZERO) > 0){

			//Fee_collect_yn = 조기상환수수료를 징구하는가?
			String fee_collect_yn = this._getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());

			// The rate stays zero unless the arrangement collects the early repayment fee.
			BigDecimal elyRpymntFeeRate = BigDecimal.ZERO;
			String feeRate = "";

			if(!StringUtils.isEmpty(fee_collect_yn) && CCM01.YES.equals(fee_collect_yn)) {
				feeRate = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.EARLY_REDEMPTION_FEE.getValue(),0);
				// A product condition that is not numeric throws NumberFormatException here.
				elyRpymntFeeRate = new BigDecimal(feeRate);
				
				if(logger.isDebugEnabled()){
					logger.debug("HHHH elyRpymntFeeRate : {}", elyRpymntFeeRate);
				}
		    }
			
			// A passed-in cash flow is reused and every field below is overwritten before it is
			// appended.
			if (trgtCashFlow == null) {
				trgtCashFlow = new ArrCashFlowVal();
			}

			trgtCashFlow.setInstCd(arr.getInstCd());
			trgtCashFlow.setArrId(arr.getArrId());
			trgtCashFlow.setCrncyCd(arr.getCrncyCd());
			trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
			trgtCashFlow.setCalcnBaseAmt(erlyRpymntFeeTrgtAmt);
			// The return is a single-day item: section, scheduled and creation dates are all
			// baseDt.
			trgtCashFlow.setSctnStartDt(baseDt);
			trgtCashFlow.setSctnEndDt(baseDt);
			trgtCashFlow.setAplyRt(elyRpymntFeeRate);
			trgtCashFlow.setPrchsRtrnYn(CCM01.YES);
			trgtCashFlow.setRpymntSchdldDt(baseDt);
			trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
			trgtCashFlow.setCrtnBaseDt(baseDt);
			trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
			trgtCashFlow.setRpymntSchdldAmt(erlyRpymntFeeRtrnAmt);
			trgtCashFlow.setTdyRpymntAmt(erlyRpymntFeeRtrnAmt);
			
			trgtCashFlowList.add(trgtCashFlow);
		}
	}


	@SuppressWarnings("deprecation")
	@BxmCategory(logicalName = "get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, String amtTp, String balTp) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] " + //
					"crncyCd [" + crncyCd + "] / calcnStartDt [" + calcnStartDt + "] / calcnEndDt [" + calcnEndDt + "]");
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] " + //
					"amtTp [" + amtTp + "] / balTp [" + balTp + "]");
		}

		ArrBalCore arrBal = this._getArrBalMngr()
				.getArrBalCore(arr, amtTp
						, balTp, crncyCd);

		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		// History Data 날짜별 조회
		String baseDt = calcnStartDt;
		String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum
				.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
		
		//Result List
		List<ArrBalItmOut> balHstAllList = new ArrayList<ArrBalItmOut>();
		
		//Make balHstAllList
		String baseEndDt = "";
		for(int i=0;i<balHstList.size();i++){
			// A balance holds until the next entry's date. The last entry, or one followed by a
			// blank date, runs to the sentinel, so calcnEndDt bounds it.
			if (i != balHstList.size()-1 && !StringUtils.isEmpty(balHstList.get(i+1).getBalDt()))
				baseEndDt = balHstList.get(i+1).getBalDt();
			else
				baseEndDt = "99991231";
			
			// Days before the second entry's date take the first entry's balance, even if that
			// entry starts after calcnStartDt. An entry dated before baseDt emits no days.
			while (baseDt.compareTo(calcnEndDt) < 0
					&& baseDt.compareTo(baseEndDt) < 0){
				ArrBalItmOut tmpArrBalItmOut = new ArrBalItmOut(); 
				tmpArrBalItmOut.setBalDt(baseDt);
				tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
				tmpArrBalItmOut.setSctnStartDt(baseDt);
				tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
				balHstAllList.add(tmpArrBalItmOut);
				
				baseDt = sctnEndDt;
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum
						.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] balHstAllList.size [" + balHstAllList.size() + "]"  );
			logger.debug("\r\n[IntCalculatorLnBaseImpl._getHistoryList] balHstAllList [" + balHstAllList + "]");
		}

		return balHstAllList;
	}

	private FormulaCoreCalculator _getFormulaCalculator(){
		if(formulaCalculator == null){
			formulaCalculator = (FormulaCoreCalculator) CbbApplicationContext.getBean(FormulaCoreCalculator.class, this.formulaCalculator);
		}

		return formulaCalculator;
	}

	private CrFeeCoreCalculator _getCalFee(){
		if(crCalculationMaster == null){
			crCalculationMaster = (CrFeeCoreCalculator) CbbApplicationContext.getBean(CrFeeCoreCalculator.class, this.crCalculationMaster);
		}
		
		return crCalculationMaster;
	}
	
	/**
	 * Returns the earliest ("MIN") or latest (any other code) non-empty date by string comparison.
	 * Blank entries are skipped. If all are blank it returns array[0], and an empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@BxmCategory(logicalName = "Get Min Max date")
	private String _getMinMaxDate(String dvCd, String[] array) throws BizApplicationException {
    	String calcDate = null;
    	int totCnt = array.length;
    	
    	calcDate = array[0];
    	
    	for(int idx=0; idx<totCnt; idx++) {
    		if(!StringUtils.isEmpty(array[idx])) {
	    		// A blank first element is replaced by the first non-empty one before comparing.
	    		if(StringUtils.isEmpty(calcDate))
	    			calcDate = array[idx];
	    		
	    		if("MIN".equals(dvCd)) {
	    			if(calcDate.compareTo(array[idx])>0)
	    				calcDate = array[idx];
	    		} else { //MAX
	    			if(calcDate.compareTo(array[idx])<0)
	    				calcDate = array[idx];
	    		}
    		}
    	}
    	
    	return calcDate;
    }
	
}
