package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.CdNbrCoreEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for loan interest calculators. It holds the shared input checks, the conversions between
 * the two cash flow types and the assembly of the settlement result.
 */
@BxmCategory(logicalName="IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType="BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

/**
 * The logger is keyed by the runtime class, so subclasses log under their own name.
 */
final Logger logger = LoggerFactory.getLogger(this.getClass());

	/** 
	 * Common input check for simulation 
	 * 
	 */

	private void _checkSmltnCommonValid(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// Simulation uses the full input check with no caller-supplied validator.
		checkInput(arr, crncyCd, xtnInfo, null);
	}

	/** 
	 * Common input check for calculation; no checks are made here 
	 * 
	 */
	private 
	void _calculatorCommonValid(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
	}



	@Override
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
		// Passing a null validator limits the check to the built-in rules.
		checkInput(arr, crncyCd, xtnInfo, null);
	}

	/**
	 * Checks run in a fixed order: contract, termination, payment date and currency for every
	 * repayment method. Balance and repayment-type rules apply only to non-irregular methods. The
	 * caller's validator runs last.
	 */
	@Override
	public void checkInput(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo, LnIntCoreCalculatorValidator<XtnInfoCore> intCalValidater) throws BizApplicationException {

		// input check 
		/* Contract */
		if(arr == null){
			// The contract is checked first because every later step reads from it.
			throw new BizApplicationException("AAPSTE0033", null);
		}

		/* Terminated contract cannot be settled */
		if(arr.isTerminated()){
			throw new BizApplicationException("AAPARE0109", null);
		}

		/* payment date */
		String rpymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());

		// The payment date is validated for every repayment method, including irregular repayment,
		// before any balance is read.
		if(!DateCoreUtils.isValidDate(rpymntDt)) {
			throw  new BizApplicationException("AAPCME0001", new Object[]{"@rpymntDt", rpymntDt} );
		}

		/* Currency Code */
		if(crncyCd == null){
			throw new BizApplicationException("AAPSVE0012", new String[]{"@crncyCd"});
		}



		// Transaction date
		String today = _getCmnContext().getTxDate();

		// Simulation flag 
		Boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());

		// Settlement Amount 
		BigDecimal rpymntAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue());

		// Reckoning date
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		// Repayment Type Code 
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());

		// Repayment method code 
		ArrCndLstCore repaymentMethodCd  = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
		// A zero repayment amount counts as not entered. An early repayment of 0 therefore fails
		// the required-amount check, and a cycle prepayment of 0 passes the must-be-absent check.
		if(rpymntAmt != null && BigDecimal.ZERO.compareTo(rpymntAmt) == 0){
			rpymntAmt = null;
		}

		// Checks below apply only to methods other than irregular repayment 
		if(!PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(repaymentMethodCd.getListCd()))){
			// Next interest rate recalculation plan date 
			String nxtIntRtReCalcnPlnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.NEXT_INTEREST_RATE_RECALCULATION_PLAN_DATE.getValue());

			// Next interest rate recalculation plan date is specified and the reckoning date is after it 
			if(!StringUtils.isEmpty(nxtIntRtReCalcnPlnDt) && rckngDt.compareTo(nxtIntRtReCalcnPlnDt)> 0) {
			}
			// Principal balance 
			ArrBalCore arrBal = _getArrBalMngr().getArrPrincipalBalCore(arr, crncyCd);

			// Loan balance is zero or less than zero, not interest calculation and settlement 
			if(arrBal.getLastBal().compareTo(BigDecimal.ZERO) <= 0){
				// Balance is zero or less than zero loan cannot settlement 
				throw new BizApplicationException("AAPLNE0094", null);
			}


			// Simulation 
			if(smltn){
				// Partial repayment count 
				Integer rpymntCnt = xtnInfo.getInteger(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue());
				// Regular settlement 
				if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_NRML.getValue().equals(lnRpymntTp)){
					// Normal settlement partial repayment times are invalid input 
					if(rpymntCnt != null && rpymntCnt.intValue() > 0) {
						// For a normal repayment, a missing count or a count of zero is accepted.
						// Only a positive count is rejected.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}
				}
				// Prepayment (partial prepayment) 
				else if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ERLY.getValue().equals(lnRpymntTp)){
					// Prepay prepayment amount input check 
					if(rpymntAmt == null){
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntAmt"});
					}

					// Partial prepayment repayment count is invalid 
					if(rpymntCnt != null){
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}

					// Prepayment amount must not exceed the loan balance 
					if(rpymntAmt.compareTo(arrBal.getLastBal()) > 0 ){
						// The comparison is strict, so a prepayment equal to the whole principal
						// balance is accepted. Only an amount above the balance is rejected.
						throw new BizApplicationException("AAPLNE0094", null);
					}

					// check overdue information
					GetOverdueInformationLnOut overdueInfo = null;
					overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, rpymntDt, xtnInfo);

					// Check whether the overdue reason
					if(overdueInfo.getOvrduRsnCd() != null){ // Overdue exists
						// Partial repayment cannot prepay the total principal 
						if(rpymntAmt.compareTo(arrBal.getLastBal()) > 0){
							throw new BizApplicationException("AAPARE0295", new String[]{_getCd().getCode(CdNbrCoreEnum.LOAN_REPAYMENT_TYPE_DSCD.getValue(), lnRpymntTp) });
						}
					}else{ // Overdue is null

					}

				}
				// Prepayment (cycle) 
				else if(LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_CYCLE.getValue().equals(lnRpymntTp)){
					// Invalid prepayment amount entry 
					if(rpymntAmt != null ){
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntAmt"});
					}

					// No incoming partial repayment times 
					if(rpymntCnt == null){
						// A cycle prepayment is defined by its count rather than an amount, so any
						// count value, including zero, satisfies this check.
						throw new BizApplicationException("AAPSVE0001", new String[]{"@rpymntCnt"});
					}

					// check overdue information
					GetOverdueInformationLnOut overdueInfo = null;
					overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, rpymntDt, xtnInfo);

					// Check whether the overdue reason
					if(overdueInfo.getOvrduRsnCd() != null){ // Overdue exists
					}else{ // Overdue is null
					}
				}
			}
			// Not a simulation 
			else{
				// The reckoning date must not be after today 
				if(rckngDt != null && rckngDt.compareTo(today) > 0){
					// Prediction settlement date cannot be more than today settlement date (current system date) 
					throw new BizApplicationException("AAPSTE0015", null);
				}

				// Cash or transfer indicator is required
				CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
				// The cash or transfer indicator is required only outside simulation. Simulations
				// never reach this check.
				if(cashTrnsfr == null){
					throw new BizApplicationException("AAPSVE0012", new String[]{"@cashTrnsfrDscd"});
				}				

			}
		}

		//  Additional input by the customer - more user input verification 
		if(intCalValidater != null){
			// The result of isValid is ignored, so a custom validator can stop processing only by
			// throwing. It runs for irregular repayment too, after every built-in check has
			// passed.
			intCalValidater.isValid(arr, crncyCd, xtnInfo);
		}

	}


	/** 
	 * Convert a Value Object arrangement Type Cash Flow 
	 */
	protected List<ArrCashFlowVal> convertTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowIOs   ) throws BizApplicationException {
		// Each flow gets a new target object, so an empty source gives an empty list. A null
		// source throws NullPointerException in the loop.
		List<ArrCashFlowVal> tgtArrCashFlowVos = new ArrayList<ArrCashFlowVal>();
		ArrCashFlowVal tgtDto;

		// Copy each ArrCashFlowIO to an ArrCashFlowVal 
		for(ArrCashFlowIO srcDto: srcArrCashFlowIOs){
			tgtDto = new ArrCashFlowVal();

			// Copy data 
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			// The applied rate is named aplyIntRt on the IO side and aplyRt on the value side.
			tgtDto.setAplyRt(srcDto.getAplyIntRt());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			// The IO side exposes the Yn flags through is-getters, which map to the value object's
			// setters here.
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			// The repayment cycle number is set only in this direction. The reverse conversion
			// does not copy it.
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());

			tgtArrCashFlowVos.add(tgtDto);
		}

		return tgtArrCashFlowVos;
	}


	/** 
	 * Convert to the ArrCashFlowIO type Value Object type Cash Flow 
	 */
	protected List<ArrCashFlowIO> convertDtoTypeToArrCashFlowIO(List<ArrCashFlowVal> srcArrCashFlowVos   ) throws BizApplicationException {
		// The output order matches the input order, one IO object per value object.
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		ArrCashFlowIO tgtDto;

		// Copy each ArrCashFlowVal to an ArrCashFlowIO 
		for(ArrCashFlowVal srcDto: srcArrCashFlowVos){
			tgtDto = new ArrCashFlowIO();

			// Copy data 
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyRt());
			tgtDto.setErlyRpymntPrncplYn(srcDto.getIsErlyRpymntPrncpl());
			tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
			tgtDto.setUnrpdDataYn(srcDto.getUnrpdData());
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
			tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
			tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());
			// The early repayment fee remark is set only in this direction. Converting a list
			// there and back does not carry it through either way.
			tgtDto.setErlyRpymntFeeRmkCntnt(srcDto.getErlyRpymntFeeRmkCntnt());

			tgtArrCashFlowIOs.add(tgtDto);
		}

		return tgtArrCashFlowIOs;
	}


	/**
	 * make settlement Result Value
	 * @param arr
	 * @param intCalcnLnRslt interest calculation result
	 * @param genVarVal cash flow generation values
	 * @param xtnInfo extended information
	 * @return the settlement result
	 * @throws  BizApplicationException
	 */

	@BxmCategory(logicalName="make settlement Result with settlement list to create arrangement transaction & balance info")
	protected StlmntRsltVal makeSettlementResultValue(ArrRealCore arr, IntCalcnLnRsltOut intCalcnLnRslt, CashFlowGenVarVal genVarVal, XtnInfoCore xtnInfo) throws BizApplicationException {

		// repayment type code
		String lnRpymntTp = xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
		// settlement result
		StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

		// Add overdue reason code 
		intCalcnLnRslt.setOvrduRsnCd(        xtnInfo.getString(IntCalcXtnInfoEnum.OVRDU_RSN_CD.getValue()));
		// The overdue dates and the partial receipt flag are copied from the extended info into
		// the caller's result object, which is changed in place.
		intCalcnLnRslt.setIntOvrduStartDt(   xtnInfo.getString(IntCalcXtnInfoEnum.INT_OVRDU_START_DT.getValue())); 
		intCalcnLnRslt.setPrncplOvrduStartDt(xtnInfo.getString(IntCalcXtnInfoEnum.PRNCPL_OVRDU_START_DT.getValue())); 
		intCalcnLnRslt.setLastLnBalOvrduIntCalcnDt(xtnInfo.getString(IntCalcXtnInfoEnum.LAST_LN_BAL_OVRDU_INT_CAL_CNDT.getValue())); 
		intCalcnLnRslt.setPrtlRcptYn(        xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue())); 	

		// Set the interest calculation results
		stlmntRsltVal.setIntCalcnLnRslt(intCalcnLnRslt);

		// Repayment amount adjustment method
		stlmntRsltVal.setRpayAmtAdjMeth(genVarVal.getAmortRpayAmtAdjMeth()); 

		// Whether a repayment priority is registered 
		String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());

		// createing settlement list
		List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
		// With repayment priority registered and a repayment type given, only principal flows go
		// on to settlement. An empty or absent type, or no registered priority, keeps every flow.
		List<ArrCashFlowIO> arrCashFlowIOs = intCalcnLnRslt.getArrCashFlowList();
		List<ArrCashFlowIO> tmpCashFlowIOs = new ArrayList<ArrCashFlowIO> ();
		// Register only principal settlement list 
		for (ArrCashFlowIO stArrCashFlowVo : arrCashFlowIOs) {

			// The debug guard keeps the cash flow from being formatted when debug logging is off.
			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnBalanceBasePlannedRpymntImpl.calculateRepayment] .stArrCashFlowVos [{}]", stArrCashFlowVo);
			// Repayment priority registered 
			if(!StringUtils.isEmpty(rpymntPrityRgstrnYn) && CCM01.YES.equals(rpymntPrityRgstrnYn)){

				// Keep principal flows, or every flow when no repayment type is given 
				if(AmtTpCoreEnum.PRNCPL.getValue().equals(stArrCashFlowVo.getAmtTpCd()) ||StringUtils.isEmpty(lnRpymntTp)){
					tmpCashFlowIOs.add(stArrCashFlowVo);
				}
			} else{
				tmpCashFlowIOs.add(stArrCashFlowVo);

			}

		}

		// The settlement list is built from the filtered flows, not from the full cash flow list
		// held in the result.
		stlmntList = makeSettlementList(arr, tmpCashFlowIOs, genVarVal, xtnInfo);

		
		
		// Set Settlement List
		stlmntRsltVal.setStlmntList(stlmntList);

		// Log each settlement detail
		for (StlmntDtlIO stlmnt : stlmntList) {
			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorMngrImpl.calculateInterest] stlmnt ({})", stlmnt);

			if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorMngrImpl.calculateInterest] -----------------------------------------------------------------------------------------------");

		}
		if(logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnBaseImpl.java.makeSettlementResultValue] stlmntRsltVal [{}]", stlmntRsltVal.toString());

		// The returned result shares the interest calculation object passed in, including the
		// overdue fields set above.
		return stlmntRsltVal;
	}


}
