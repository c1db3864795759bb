package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loan interest calculator that keeps its cash flow as JSON on settlement detail. It also expands
 * daily balance history into one-day sections.
 */
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName="Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType="CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl{

	final Logger logger = LoggerFactory.getLogger(getClass());
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	private ArrTxCoreMngrImpl arrTxMngr;

	/**
	 * Converting cash flow list to JSON text format
	 * @param List<ArrCashFlowIO> Arrangement cash flow list
	 * 
	 * @return JSON text value 
	 * 
	 * @throws BizApplicationException 
	 * */
	private String _convertObjectToString(List<ArrCashFlowIO> arrTxXtnList) throws BizApplicationException {

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] arrTxXtnList [{}]", new Object[] {arrTxXtnList.toString()});
		}

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		String whdrwlOrderJson = null;

		try {
			whdrwlOrderJson = mapper.writeValueAsString(arrTxXtnList);							
		} catch (JsonProcessingException e) {
			logger.info("ERROR : {}",e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}

		if(logger.isDebugEnabled()){
			logger.debug("[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] whdrwlOrderJson: {}", whdrwlOrderJson);				
		}

		return whdrwlOrderJson;
	}

	/**
	 * Converting JSON text format to List<ArrCashFlowIO>
	 * @param String JSON
	 * 
	 * @return List<ArrCashFlowIO>
	 * 
	 * @throws BizApplicationException 
	 * */
	private List<ArrCashFlowIO> _convertObjectByArrTx(String whdrwlOrderJson) throws BizApplicationException{

		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] whdrwlOrderJson [{}]", new Object[] {whdrwlOrderJson});
		}

		// A null input is rejected with its own error code before parsing is attempted.
		if(whdrwlOrderJson == null){

			BizApplicationException biz =  new BizApplicationException("AAPSTE0040", 
				new Object[]{"@whdrwlOrderJson"});

			throw biz;
		}

		ArrayList<ArrCashFlowIO> arrXtnBalList = null;

		ObjectMapper mapper = CbbApplicationContext.getDataMapper();

		try {
			
			// Jackson builds an ArrayList by default for a List target, which is what this cast
			// relies on. "[]" yields an empty list.
			arrXtnBalList  = (ArrayList<ArrCashFlowIO>) mapper.readValue(whdrwlOrderJson, new TypeReference<List<ArrCashFlowIO>>() { });
		
		} catch (Exception e) {
			logger.info("ERROR : {}",e);
			throw new BizApplicationException("AAPSTE0124", new Object[] {e.getMessage()});
		}

		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] arrXtnBalList [{}]", new Object[] {arrXtnBalList.toString()});
		}

		return arrXtnBalList;
	}
	
	/**
	 * Storing the cash flow list as JSON extension info on the first settlement detail.
	 * @param ArrRealCore Arrangement Object
	 * @param Transaction Info Core
	 * @param List<StlmntDtlIO> Settlement detail list
	 *  
	 * @throws BizApplicationException 
	 * */
	@SuppressWarnings({ "unchecked"})
	private void _makeStlmntXtnInfo(ArrRealCore arr, XtnInfoCore xtnInfo, List<StlmntDtlIO> stlmntLst) throws BizApplicationException{
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] START!!");
		}
		
		StlmntXtnInfo stlmntXtnInfo = new StlmntXtnInfo();	
		List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();	
		List<ArrCashFlowIO> arrCashFlowIO = null;
		
		// Cash flow values are read from the transaction extension info. When they are absent, no
		// settlement extension info is written.
		List<ArrCashFlowVal> tmpstlmntDtlList = (List<ArrCashFlowVal>)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_CASH_FLOW_VAL_LIST.getValue());			
		
		String whdrwlOrderJson = "";

		if (tmpstlmntDtlList != null) {

			arrCashFlowIO = _convertArrCashFlowIOToArrCashFlowVal(tmpstlmntDtlList);
			
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] arrCashFlowIO [{}]", new Object[] {(arrCashFlowIO.toString())});
			}		

			if(arrCashFlowIO != null){
				
				whdrwlOrderJson = _convertObjectToString(arrCashFlowIO);
				
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] whdrwlOrderJson [{}]", new Object[] {whdrwlOrderJson});
				}			


				// An empty JSON result adds no extension attribute.
				if(!StringCoreUtils.isEmpty(whdrwlOrderJson)){

					stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.LN_INT_XTN_INFORMATION_JSON.getValue());
					stlmntXtnInfo.setXtnAtrbtCntnt(whdrwlOrderJson);
					stlmntXtnInfoList.add(stlmntXtnInfo);

					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]ArrTxXtnCntntIn [{}]", new Object[] {stlmntXtnInfo.toString()});
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]arrTxXtnCntntInList [{}]", new Object[] {stlmntXtnInfoList.toString()});
					}

					// Only the first settlement detail receives the JSON, and its extension list
					// is replaced by this one-entry list. With an empty settlement list nothing is
					// stored.
					if(stlmntLst.size()>0){
						stlmntLst.get(0).setStlmntXtnInfoList(stlmntXtnInfoList);
						
					}

					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst.size() [{}]", new Object[] {stlmntLst.size()});
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst [{}]", new Object[] {stlmntLst.toString()});
					}
				}
			}
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] END!!");
		}
	}
	
	
	/**
	 * Get Arrangement balance history list.
	 * @param ArrRealCore Arrangement Object
	 * 
	 * @return List<ArrBalItmOut> Arr balance daily History List
	 * 
	 * @throws BizApplicationException 
	 * */
	@BxmCategory(logicalName="get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, String amtTp, String balTp) throws BizApplicationException {
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] crncyCd [{}] / calcnStartDt [{}] / calcnEndDt [{}]", new Object[] {crncyCd, calcnStartDt, calcnEndDt});
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] amtTp [{}] / balTp [{}]", new Object[] {amtTp, balTp});
		}
		
		// Expands the stored balance history into one entry per day between calcnStartDt and
		// calcnEndDt. Each entry carries the balance of the record it falls under. An empty
		// history yields an empty list.
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, amtTp, balTp, crncyCd);		
		List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

		// baseDt runs across all records and is not reset per record. Days from calcnStartDt up to
		// the second record's date therefore take the first record's balance, whatever the first
		// record's own date is.
		String baseDt = calcnStartDt;
		// Each generated entry is a one-day section from baseDt to the following day.
		String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
		
		List<ArrBalItmOut> balHstAllList = new ArrayList<ArrBalItmOut>();
		ArrBalItmOut tmpArrBalItmOut = null;
		
		String baseEndDt = "";
		int hstsize = balHstList.size();
		
		for(int i=0; i<balHstList.size(); i++){
			
			// Treats the last record, or a next record with no date, as open-ended: the literal
			// end date sorts after any calcnEndDt, so the final balance fills every remaining day
			// up to calcnEndDt.
			if(i == hstsize-1 || StringCoreUtils.isEmpty(balHstList.get(i+1).getBalDt())){
				baseEndDt = "99991231";
			}else{
				baseEndDt = balHstList.get(i+1).getBalDt();
			}
			
			// Dates are compared as text, so they must share one fixed-width form for the ordering
			// to hold. calcnEndDt is exclusive. Example: start D1, end D5, records D1=100 and
			// D3=200 give D1 and D2 at 100, D3 and D4 at 200, and no entry for D5.
			while(baseDt.compareTo(calcnEndDt) < 0 && baseDt.compareTo(baseEndDt) < 0){
				
				tmpArrBalItmOut = new ArrBalItmOut();
				
				tmpArrBalItmOut.setBalDt(baseDt);
				tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
				tmpArrBalItmOut.setSctnStartDt(baseDt);
				tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
				
				balHstAllList.add(tmpArrBalItmOut);
				
				baseDt = sctnEndDt;
				sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
			}
			
		}
		
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList.size [{}]", balHstAllList.size());
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList [{}]", balHstAllList);
		}
		
		return balHstAllList;
	}
	

	@Override
	protected ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		// Looks up the bean once and then reuses the cached instance.
		if(arrCashFlowInitz == null){
			arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}
	
	/**
	 * Create Arrangement Transaction
	 * @param ArrRealCore Arrangement Object
	 *  
	 * @throws BizApplicationException 
	 * */
	private ArrTxCore _createArrTx(ArrRealCore arr) throws BizApplicationException {
		ArrTxStdFrmtIn arrTxStdFrmtIn= new ArrTxStdFrmtIn();
		arrTxStdFrmtIn.setTxCustId(arr.getMainArrCustId());
		// This call must run before line 270, because it is the only place that assigns arrTxMngr.
		arrTxStdFrmtIn.setTxSeqNbr(_getTransactionSequenceNumber(arr));
		arrTxStdFrmtIn.setCrncyCd(arr.getCrncyCd());
		// Marks the transaction as internal.
		arrTxStdFrmtIn.setIntrnlTxYn(CCM01.YES);
		return arrTxMngr.createArrTxCore(arrTxStdFrmtIn, arr);
	}

	/**
	 * Get transaction sequence number of the arrangement
	 * @param ArrRealCore Arrangement Object
	 *  
	 * @throws BizApplicationException 
	 * */
	private int _getTransactionSequenceNumber(ArrRealCore arr) throws BizApplicationException{
		// Fetches the manager bean on every call, passing the current field value, and keeps it in
		// the field for _createArrTx.
		arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		return arrTxMngr.getTxSeqNbr(arr.getArrId());
	}
	
}
