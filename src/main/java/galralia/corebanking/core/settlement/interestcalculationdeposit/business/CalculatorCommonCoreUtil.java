/*
 * Shared helpers for deposit interest and tax calculation. They read arrangement conditions and
 * extended attributes, decide early-termination and advance-interest cases, and round calculated
 * amounts. They also save the last interest calculation date, turn withdrawal-order balance lists
 * into JSON and back, and total the check-deposit amounts kept out of interest. Collaborating
 * services are not injected: each private _get accessor fetches its bean from
 * CbbApplicationContext on first use and caches it in the matching field, so a fresh instance
 * needs no setup. Condition lookups go through getArrListCnd, which the rounding method builds on.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.enums.DateForwardBackwardnum;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalculatorIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.InterestCalculationSingularDistinctionCodeEnum;
import galralia.corebanking.product.enums.pdcondition.InterestCalculationSingularProcessDistinctionCodeEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestPaymentCycle;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestPaymentTimeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* <pre>
* Description : 이자계산 Common Business Object
* </pre>
*
*/
@BxmBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil")
@BxmCategory(logicalName = "Calculator Common Utility")
@CbbClassInfo(classType = "BO")
public class CalculatorCommonCoreUtil {
	
	final Logger logger = LoggerFactory.getLogger(getClass());
	
	// Context Objects
	private InstParmProvider instParmProvider;
	/**
	 * Lazily filled collaborators; each stays null until its _get accessor first runs, so code in
	 * this class reaches them through the accessor rather than the field.
	 */
	private CmnContextCore cmnContext;
	private ArrTxCoreMngrImpl arrTxMngr;
	private ArrCoreMngr arrMngr;
	private CrncyCore crncy;
	private ArrBalCoreMngrImpl arrBalMngr;
	private DateCalculatorCore dateCalculator;

	/**
	 * 계약 조건 List Code 가져오기
	 */
	public String getArrListCnd(ArrangementCore arr, PdCndEnum cndCd) throws BizApplicationException {
		// The cast assumes a list-typed condition. An arrangement-level condition carries one
		// chosen code in getListCd, while a product-level one carries a code list that may hold at
		// most one entry here.
		ArrCndLstCore arrCndLst = (ArrCndLstCore)arr.getArrCndCore(cndCd.getValue());
		if(arrCndLst == null) {
			return null;
		}
		if(arrCndLst.isArrLevel()) {
			return arrCndLst.getListCd() == null ? null : arrCndLst.getListCd();
		} else {
			// More than one code means a multiple-choice condition, which a single String result
			// cannot represent, so it is rejected instead of picking one.
			if(arrCndLst.getListCdList() != null && arrCndLst.getListCdList().size() > 1) {
				//[AAPSTE0057] multiple choice type cannot use it. please use alternate service.
				throw new BizApplicationException("AAPSTE0057", null);
			}
			// A null or empty list gives null, the same as a missing condition, so callers see one
			// "not set" result.
			return arrCndLst.getListCdList() == null || arrCndLst.getListCdList().isEmpty() ? null : arrCndLst.getListCdList().get(0);
		}
	}
	
	
	/**
	 * 계약 조건 List Code 가져오기
	 */
	public String getArrListCnd(ArrangementCore arr, PdCndEnum cndCd, String baseDt) throws BizApplicationException {
		// Same resolution as the two-argument overload, but the condition is read as of baseDt, so
		// the value valid on that date is returned.
		ArrCndLstCore arrCndLst = (ArrCndLstCore)arr.getArrCndCore(cndCd.getValue(), baseDt);
		if(arrCndLst == null) {
			return null;
		}
		if(arrCndLst.isArrLevel()) {
			return arrCndLst.getListCd() == null ? null : arrCndLst.getListCd();
		} else {
			if(arrCndLst.getListCdList() != null && arrCndLst.getListCdList().size() > 1) {
				//[AAPSTE0057] multiple choice type cannot use it. please use alternate service.
				throw new BizApplicationException("AAPSTE0057", null);
			}
			return arrCndLst.getListCdList() == null || arrCndLst.getListCdList().isEmpty() ? null : arrCndLst.getListCdList().get(0);
		}
	}	
	
	
	
	/**
	 * 이자 반환 대상 여부
	 * @param taxCalculatorIO
	 * @return
	 * @throws BizApplicationException
	 */
	public boolean isIntReturnTarget(TaxCalculatorIO taxCalculatorIO) throws BizApplicationException {
		// The calculation end date is the base date for the early-termination test; the last
		// interest calculation date comes from the arrangement's extended attributes.
		String baseDt = taxCalculatorIO.getIntCalcnEndDt();
		String lastIntCalcnDt = taxCalculatorIO.getArr().getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		String intTxTp = taxCalculatorIO.getIntTxTp();
		ArrangementCore arr = taxCalculatorIO.getArr();
		
		// 예금주정보등록이면서 보험사고일자 기준 선이자 계약일 확인
		if(intTxTp.equals(InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue())) {
			String insrncAcdntDt = taxCalculatorIO.getXtnInfoHash() == null ? null : taxCalculatorIO.getXtnInfoHash().get(IntCalcXtnInfoEnum.INSURANCE_ACCIDENT_DATE.getValue()); 
			if(isAdvancedIntPymntPd(arr) && lastIntCalcnDt != null && insrncAcdntDt != null && lastIntCalcnDt.compareTo(insrncAcdntDt) > 0) {
				return true;
			}
		}
		// 중도해지일 경우
		else if(intTxTp.equals(InterestTransactionTypeCoreEnum.TERMINATION.getValue())) {
			// 조기해지 여부 판단
			if(!isEarlyTrmntn(intTxTp, arr, baseDt)) {
				// Termination on or after maturity, or with no maturity date at all, is not early,
				// so nothing is reclaimed.
				return false;
			}
			
			// 이자지급주기 계약조건 존재하고 일시납 아닌 경우
			if(!isIntPymntPd(arr)) {
				// With no payment-cycle condition or a one-time payment, no interest was paid
				// during the term, so there is nothing to return.
				return false;
			}
			
			// 최종이자계산일자 없을 경우 arr point로 가져옴
			if(StringCoreUtils.isEmpty(lastIntCalcnDt)) {
				lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
			}
			
			// 계약등록일자 < 최종이자계산일자
			if(lastIntCalcnDt != null && arr.getArrOpnDt().compareTo(lastIntCalcnDt) < 0) {
				return true;
			}
		} else {
			// Every transaction type other than the two above never triggers a return.
			return false;
		}
		
		return false;
	}

	/**
	 * 조기해지 가능 여부
	 * @param intTxTp
	 * @param arr
	 * @param baseDt
	 * @return
	 */
	public boolean isEarlyTrmntn(String intTxTp, ArrangementCore arr, String baseDt) {
		// Only the TERMINATION case is handled; every other type leaves the switch and returns
		// false.
		switch(InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case TERMINATION:
				// 만기일이 없으면 중도해지 개념 없다고 봄
				if(!isMtrtyExstnc(arr)) {
					return false;
				}
				// Dates are compared as strings, which orders them correctly only when both share
				// one fixed-width format. A base date equal to maturity counts as not early.
				if(baseDt.compareTo(arr.getArrMtrtyDt()) < 0) {
					return true;
				}
				break;
		}
		
		return false;
	}
	
	/**
	 * 조기해지 가능 여부
	 * @param intTxTp
	 * @param arr
	 * @param baseDt
	 * @param fwrdPssblMtrtyDt
	 * @return
	 */
	public boolean isEarlyTrmntn(String intTxTp, ArrangementCore arr, String baseDt, String fwrdPssblMtrtyDt) {
		// Lets the caller supply a possible forward maturity date that, when not null, replaces
		// the contract maturity as the cutoff. The contract maturity must still exist, or the
		// result is false.
		switch(InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case TERMINATION:
				// 만기일이 없으면 중도해지 개념 없다고 봄
				if(!isMtrtyExstnc(arr)) {
					return false;
				}
				if(fwrdPssblMtrtyDt == null && baseDt.compareTo(arr.getArrMtrtyDt()) < 0) {
					return true;
				}
				if(fwrdPssblMtrtyDt != null && baseDt.compareTo(fwrdPssblMtrtyDt) < 0) {
					return true;
				}
				break;
		}
		
		return false;
	}

	/**
	 * 만기일 존재 여부
	 * @param arr
	 * @return
	 */
	public boolean isMtrtyExstnc(ArrangementCore arr) {
		if(StringCoreUtils.isEmpty(arr.getArrMtrtyDt())) {
			return false;
		}
		return true;
	}

	/**
	 * 이자지급주기 계약조건이 존재하고 일시납이 아닌 경우
	 * @param arr
	 * @return
	 * @throws BizApplicationException
	 */
	public boolean isIntPymntPd(ArrangementCore arr) throws BizApplicationException {
		// The condition is read without a base date. A missing condition gives false, and any
		// default value other than ONE_TIME counts as periodic payment.
		ArrCndCore arrCnd = arr.getArrCndCore(PdCndEnum.INTEREST_PAYMENT_CYCLE.getValue());
		if(arrCnd != null && !PdCndInterestPaymentCycle.ONE_TIME.getValue().equals(arrCnd.getCndValDefault())) {
			return true;
		}
		return false;
	}
	
	/**
	 * 이자지급시기 계약조건이 존재하고, 그 값이 선급인 경우
	 * @param arr
	 * @return
	 * @throws BizApplicationException
	 */
	public boolean isAdvancedIntPymntPd(ArrangementCore arr) throws BizApplicationException {
		
		// The payment-cycle check runs first, so a one-time payer is never advance-interest. After
		// that, the payment-time condition must exist and its default value must be
		// ADVANCE_PAYMENT.
		ArrCndLstCore arrCndCore = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.INTEREST_PAYMENT_TIME.getValue());
		if(!isIntPymntPd(arr)) {
			return false;
		}
		
		if(arrCndCore == null 
				|| !PdCndInterestPaymentTimeEnum.ADVANCE_PAYMENT.getValue().equals(((ArrCndCore) arrCndCore).getCndValDefault())) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 시스템 기본 변수값 가져오기
	 * @param paramNm
	 * @return
	 * @throws BizApplicationException
	 */
	public String getInstParmValue(String paramNm) throws BizApplicationException {
		// Unlike getRoundAmountByInstParam, which treats an empty parameter as a cue to fall back,
		// this method treats it as error AAPCME0042.
		String instParm = _getInstParmProvider().getInstParm(paramNm);
		if(StringCoreUtils.isEmpty(instParm)) {
			//[AAPCME0042] Input variable does not exist in core system.
			throw new BizApplicationException("AAPCME0042", null);
		}
		return instParm;
	}
	
	/**
	 * Amount Type CD 로 거래 내역 가져오기
	 */
	public List<ArrTxCore> getArrTxCoreListByAmtTp(String startDt, String endDt, String amtTpCd, ArrRealCore arr) throws BizApplicationException {
		// Builds a date-range inquiry limited to one amount type. The bounds pass through
		// unchanged, so whether they are inclusive is decided by the transaction manager.
		ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
		arrTxInqryDtIn.setInqryStartDt(startDt);
		arrTxInqryDtIn.setInqryEndDt(endDt);
		arrTxInqryDtIn.setAmtTpCdList(Arrays.asList(amtTpCd));

		return _getArrTxMngr().getListArrTxCoreWithAmtTp(arrTxInqryDtIn, arr);
	}
	
	/**
	 * ArrReal 객체 가져오기
	 */
	public ArrRealCore getArrReal(String arrId) throws BizApplicationException {
		ArrRealCore arrReal = _getArrMngr().getArrRealCore(arrId);
		return arrReal;
	}
	
	/**
	 * 계산기준 단위 조회
	 */
	public BigDecimal getCalcnBaseTrmUnit(ArrangementCore arr) throws BizApplicationException {
		
		// Zero is returned only when the condition's code list has no entries.
		BigDecimal intCalcnUnt = BigDecimal.ZERO;
		
		// The base period is read as of the open date, so a later change to the condition does not
		// alter this arrangement's day divisor.
		ArrCndLstCore arrCndLst = (ArrCndLstCore)arr.getArrCndCore(
				PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 
				arr.getArrOpnDt());
		if(arrCndLst == null) {
			//[AAPSTE0061] Contract condition value ( ) does not exist.
			throw new BizApplicationException("AAPSTE0061", new String[]{
					PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue()});
		}
		
		// Each entry overwrites the result, so the last code decides: DAY_365 gives 365 and any
		// other code gives 360.
		for(String smplListCndVal : arrCndLst.getListCdList()) {
			if(PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(smplListCndVal)) {
				intCalcnUnt = new BigDecimal(365);
			} else {
				intCalcnUnt = new BigDecimal(360);				
			}
		}
		return intCalcnUnt;
	}

	/**
	 * Get Round amount - by institution parameter
	 * 
	 * @param calAmt				калькулированная сумма
	 * @param crncyCd				код валюты
	 * @return BigDecimal 			округленная сумма
	 * @throws BizApplicationException
	 */
	public BigDecimal getRoundAmountByInstParam(ArrangementCore arr, BigDecimal calAmt, String crncyCd)
			throws BizApplicationException {

		// Detail scale from institution parameter
		String instParam = _getInstParmProvider()
				.getInstParm(InstParamEnum.DEPOSIT_INTEREST_CALCULATION_DETAIL_APPLY_FRACTION_COUNT.getValue());
		// An empty parameter hands rounding to the contract conditions. A set one is parsed as a
		// decimal count and the amount is truncated, e.g. parameter 3 turns 12.34567 into 12.345.
		// A non-numeric value makes Integer.parseInt throw NumberFormatException.
		if (StringCoreUtils.isEmpty(instParam)) {
			// if no scale-> round by contract condition
			return getRoundAmountByCondition(arr, calAmt, crncyCd);
		}
		// default round-mode
		int roundMode = BigDecimal.ROUND_DOWN;
		// scale
		int scale = Integer.parseInt(instParam);
		// round
		return calAmt.setScale(scale, roundMode);
	}

	
	/**
	 * 계약에 따른 소수점처리 리턴
	 * @param arr
	 * @param calAmt
	 * @return
	 * @throws BizApplicationException 
	 */
	public BigDecimal getRoundAmountByCondition(ArrangementCore arr, BigDecimal calAmt, String crncyCd) 
			throws BizApplicationException {
		
		// 계약조건 단일 처리 구분
		String singularDscd = getArrListCnd(arr, PdCndEnum.INT_CALC_SINGULAR_DSCD);
		
		// 계약조건 단일 처리 일 구분
		String singularProcessDscd = getArrListCnd(arr, PdCndEnum.INT_CALC_SINGULAR_PROCESS_DSCD);
		
		if(logger.isDebugEnabled()) {
			logger.debug("==============singularProcessDscd=:::{}", singularProcessDscd);
			logger.debug("==============singularDscd=:::{}", singularDscd);
		}
		
		// -1 is only a starting marker; the branches below set the real mode and scale.
		int roundMode = -1;
		int scale = -1;
		
		// With no process code the amount is truncated.
		if(singularProcessDscd == null) {	// 계약조건이 없을 경우 절사
			roundMode = BigDecimal.ROUND_DOWN;
		} else {	// 계약조건에 따를 경우
			// ROUND_OFF maps to half-up, so 1.005 at scale 2 becomes 1.01. ROUND_UP moves away
			// from zero whenever any discarded digit is nonzero.
			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_OFF.getValue().equals(singularProcessDscd)) {
				roundMode = BigDecimal.ROUND_HALF_UP;
			}
			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_DOWN.getValue().equals(singularProcessDscd)) {
				roundMode = BigDecimal.ROUND_DOWN;		// 절사 개념은 원단위 이하를 버리는 개념
			}
			if(InterestCalculationSingularProcessDistinctionCodeEnum.ROUND_UP.getValue().equals(singularProcessDscd)) {
				roundMode = BigDecimal.ROUND_UP;
			}
		}
		
			
		// Without a decimal-place condition, the currency's decimal point length for the current
		// institution sets the scale.
		if(singularDscd == null) {	// 계약조건이 없을 경우 통화 소수점 자리수로 처리
			CrncyGetOut crncyGetOut = _getCrncy().getCurrency(_getCmnContext().getInstCode(), crncyCd);
			scale = crncyGetOut.getDcmlPntLen();
		} else {	// 계약조건에 따를 경우
			// Values below 10 are decimal places. The values 10, 100 and 1000 are not scales but
			// the unit amount to round to, and the branch below handles them.
			switch(InterestCalculationSingularDistinctionCodeEnum.getEnum(singularDscd)) {
				case FIVE_DECIMAL: scale = 5; break;
				case FOUR_DECIMAL: scale = 4; break;
				case THREE_DECIMAL: scale = 3; break;
				case TWO_DECIMAL: scale = 2; break;
				case ONE_DECIMAL: scale = 1; break;
				case ONE_WON_UNIT: scale = 0; break;
				case TEN_WON_UNIT: scale = 10; break;
				case HUNDRED_WON_UNIT: scale = 100; break;
				case THOUSEN_WON_UNIT: scale = 1000; break;
			}
		}

		// Decimal-place path: setScale rounds in one step, e.g. 12.3456 at scale 2 with ROUND_DOWN
		// gives 12.34.
		if(scale < 10) {
			calAmt = calAmt.setScale(scale, roundMode);
		} else {	// 원단위 이상 처리
			// Unit path: divide by the unit, round to a whole number, then multiply back. For
			// example, 12345 with HUNDRED_WON_UNIT and ROUND_DOWN gives 123.45, then 123, then
			// 12300. DECIMAL64 limits the quotient to 16 significant digits.
			calAmt = calAmt.divide(new BigDecimal(scale), MathContext.DECIMAL64);
			calAmt = calAmt.setScale(0, roundMode);
			calAmt = calAmt.multiply(new BigDecimal(scale));
		}
		
		if(logger.isDebugEnabled()) {
			logger.debug("==============scale=:::{}", scale);
			logger.debug("==============calAmt=:::{}", calAmt);
		}

		return calAmt;
	}

	
	/**
	 * 최종이자계산일자 저장
	 * @param arr
	 * @param intTxTp
	 * @param baseDt
	 * @param arrTxSeqNbr
	 * @param smltn
	 */
	public void saveLastInterestCalculationDate(ArrRealCore arr, String intTxTp, String baseDt, int arrTxSeqNbr, boolean smltn) 
			throws BizApplicationException {
		
		// Simulation runs must leave persisted state unchanged, so they return before any save.
		if(smltn) {
			return;
		}
		
		// PROVISIONAL 또는 TRANSFER 경우 LAST_INT_CAL_DT 변경 안함
		switch(InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			// These types calculate without moving the last calculation date, so the next real
			// calculation still starts from the earlier date.
			case INQUIRE: 
			case PROVISIONAL_SETTLEMENT:
			case TRNSFER: 
			case PARTIAL_WITHDRAWAL:
			case DEPOSITOR_INFO_EXTRACTION:
				return;
				
			// 결산일경우 LAST_SETTLEMENT_CAPITALIZATION_DATE 최종결산일자 저장
			case SETTLEMENT: 
				// SETTLEMENT has no break. After saving the settlement capitalization date it
				// falls through to default and on to the LAST_INT_CAL_DT save, so both attributes
				// receive baseDt with the same transaction date and sequence number.
				arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(), 
						baseDt, _getCmnContext().getTxDate(), arrTxSeqNbr);
			default: break;
		}
		
		// 최종이자계산일자
		arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), 
				baseDt, _getCmnContext().getTxDate(), arrTxSeqNbr); 
	}

	/**
	 * 최소 날짜 구하기
	 * @param srcDate
	 * @param trgtDate
	 * @return
	 */
	public String getMinDate(String srcDate, String trgtDate) 
	{
	    // Nulls are ignored: one null returns the other and two nulls return null. The comparison
	    // is lexical, so both dates need the same fixed-width format; on a tie trgtDate is
	    // returned.
	    if(srcDate == null && trgtDate == null) {
	    	return null;
	    }
	    
	    if(srcDate == null) {
	    	return trgtDate;
	    }
	    
	    if(trgtDate == null) {
	    	return srcDate;
	    }
	    
	    if(srcDate.compareTo(trgtDate) < 0) {
	    	return srcDate;
	    }
	    
	    return trgtDate;
	}
	
	/**
	 * 최대 날짜 구하기
	 * @param srcDate
	 * @param trgtDate
	 * @return
	 */
	public String getMaxDate(String srcDate, String trgtDate) {
	    // Mirror of getMinDate with the same null and format rules; on a tie trgtDate is returned.
	    if(srcDate == null && trgtDate == null) {
	    	return null;
	    }
	    
	    if(srcDate == null) {
	    	return trgtDate;
	    }
	    
	    if(trgtDate == null) {
	    	return srcDate;
	    }
	    
	    if(srcDate.compareTo(trgtDate) > 0) {
	    	return srcDate;
	    }
	    return trgtDate;
	}	
	
	/**
	 * 이자지급주기 가져오기
	 * @param arr
	 * @return
	 * @throws BizApplicationException
	 */
	public int getIntPymntCycle(ArrRealCore arr) throws BizApplicationException {
		// Periodic codes map to month counts (monthly 1, quarterly 3, half-year 6, yearly 12),
		// while THIRTY_DAYS returns 30.
		int intPymntCycle = 0;
		
		// The private lookup returns null for an absent condition, which matches no code and
		// reaches the final else, so an unset cycle throws AAPSTE0052.
		String intPymntTrmDscd = _getArrListCnd(arr, PdCndEnum.INTEREST_PAYMENT_CYCLE.getValue());
		if(PdCndInterestPaymentCycle.INTEREST_PAYMENT_CYCLE_MONTHLY.getValue().equals(intPymntTrmDscd)) {
			intPymntCycle = 1;
		} else if(PdCndInterestPaymentCycle.INTEREST_PAYMENT_CYCLE_YEARLY.getValue().equals(intPymntTrmDscd)) {
			intPymntCycle = 12;
		} else if(PdCndInterestPaymentCycle.INTEREST_PAYMENT_CYCLE_QUARTERLY.getValue().equals(intPymntTrmDscd)) {
			intPymntCycle = 3;
		} else if(PdCndInterestPaymentCycle.INTEREST_PAYMENT_CYCLE_HALF_YEAR.getValue().equals(intPymntTrmDscd)) {
			intPymntCycle = 6;
		} else if(PdCndInterestPaymentCycle.THIRTY_DAYS.getValue().equals(intPymntTrmDscd)) {
			intPymntCycle = 30;
		} else if(PdCndInterestPaymentCycle.ONE_TIME.getValue().equals(intPymntTrmDscd)) {
			// 만기일이 없을 경우 오류
			if(StringCoreUtils.isEmpty(arr.getArrMtrtyDt())) {
				//"Maturity Date is not set."
				throw new BizApplicationException("AAPSTE0052", null);
			}
			// A one-time payment uses the whole term as its cycle, so a maturity date is required.
			// The value is whatever DateCoreUtils.getPeriodBetween measures from the open date to
			// maturity.
			intPymntCycle = DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), arr.getArrMtrtyDt());
		} else {
			//"Interest Payment Cycle Period Division Code Setting Error"
			throw new BizApplicationException("AAPSTE0052", null);
		}
		
		return intPymntCycle;
	}
	
	
	/**
	 * 계약 조건 List Code 가져오기
	 */
	private String _getArrListCnd(ArrRealCore arr, String cndCd) throws BizApplicationException {
		// Private twin of getArrListCnd that takes the condition code as a String and reads the
		// current condition.
		ArrCndLstCore arrCndLst = (ArrCndLstCore)arr.getArrCndCore(cndCd);
		if(arrCndLst == null) {
			return null;
		}
		if(arrCndLst.isArrLevel()) {
			return arrCndLst.getListCd() == null ? null : arrCndLst.getListCd();
		} else {
			if(arrCndLst.getListCdList().size() > 1) {
				//[AAPSTE0057] multiple choice type cannot use it. please use alternate service.
				throw new BizApplicationException("AAPSTE0057", null);
			}
			return arrCndLst.getListCdList() == null ? null : arrCndLst.getListCdList().get(0);
		}
	}
	
	/**
	 * 인출순서 정보 문자열 처리
	 * @param arrTxXtnList
	 * @return
	 * @throws BizApplicationException
	 */
	public String convertObjectToString(List<ArrXtnBalOut> arrTxXtnList)
			throws BizApplicationException{
		// Uses the application-wide data mapper so the JSON shape matches what
		// convertObjectByArrTx reads back. A serialization failure becomes error AAPSTE0124
		// carrying the parser message.
		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		String whdrwlOrderJson = null;
		try {
			whdrwlOrderJson = mapper.writeValueAsString(arrTxXtnList);
		} catch (JsonProcessingException e) {
			logger.info("ERROR : {}",e);
			//[{0}] error has occurred while parsing. check caution.
			throw new BizApplicationException("AAPSTE0124", new Object[]{
					e.getMessage()});
		}
		if(logger.isDebugEnabled()) {
			logger.debug("=====whdrwlOrderJson: {}", whdrwlOrderJson);
		}
		return whdrwlOrderJson;
	}
	
	/**
	 * Inverse of convertObjectToString: parses stored withdrawal-order JSON into a list of
	 * ArrXtnBalOut. Null input is rejected first with AAPSTE0040, and any parse failure becomes
	 * AAPSTE0124.
	 */
	public List<ArrXtnBalOut> convertObjectByArrTx(String whdrwlOrderJson) 
			throws BizApplicationException {
		if(whdrwlOrderJson == null) {
			// [{0}] is null or empty string. please specify valid value.
			throw new BizApplicationException("AAPSTE0040", new Object[]{
					"@whdrwlOrderJson"});
		}
		
		ArrayList<ArrXtnBalOut> arrXtnBalList  = null;
		
		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		try {
			// The TypeReference carries the element type, so entries become ArrXtnBalOut objects
			// rather than maps. Jackson builds an ArrayList for a List target by default, which
			// the cast depends on.
			arrXtnBalList = (ArrayList<ArrXtnBalOut>) mapper.readValue(whdrwlOrderJson, new TypeReference<List<ArrXtnBalOut>>() {});
		}catch(Exception e){
			logger.info("ERROR : {}",e);
			//[{0}] error has occurred while parsing. check caution.
			throw new BizApplicationException("AAPSTE0124",
					new Object[] {e.getMessage() });
		}
		return arrXtnBalList;
			
	}
	
	/**
	 * 이전 값이 존재하면 이전 값 없으면 처리값 반환
	 * @param source
	 * @param target
	 * @return
	 */
	public String getExistingValue(String source, String target) {
		// An already set source is kept; only an empty source is replaced by target.
		if(StringCoreUtils.isEmpty(source)) {
			return target;
		} else {
			return source;
		}
	}
	
	
	/**
	 * 기간 내 이자제외금액,계좌수표별 이자제외금액 계산
	 * @param intCalculatorIO
	 * @param frDt
	 * @param toDt
	 * @return
	 */
	protected BigDecimal getInterestCalulationSkipAmount(IntCalculatorIO intCalculatorIO,
			String frDt, String toDt) 
			throws BizApplicationException {

		// Both bounds are required and must be in order; an equal start and end is allowed.
		if (StringCoreUtils.isEmpty(frDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@startDt" });
		}
		if (StringCoreUtils.isEmpty(toDt)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "@endDt" });
		}

		if (frDt.compareTo(toDt) > 0) {
			// [AAPSTE0180] Start Date cannot be larger than End Date.
			throw new BizApplicationException("AAPSTE0180", null);
		}

		// 적용기준금액
		BigDecimal rtnAmt = BigDecimal.ZERO;

		/////////////////
		// 일일타인수표계좌잔액
		/////////////////

		if (_getArrBalMngr().isManagedBalance((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),
				BalTpCoreEnum.DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT.getValue())) {
			// Runs only when the arrangement manages this principal balance type. Each positive
			// daily balance in the range is weighted by the day count from its balance date to the
			// next business day, capped at toDt.
			ArrBalCore arrBal = _getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),
					BalTpCoreEnum.DAILY_OTHER_BANK_CHECK_DEPOSIT_AMOUNT.getValue(), intCalculatorIO.getCrncyCd());

			// 기준일자 잔액 가져오기
			List<ArrBalItmOut> balList = arrBal.getDailyBalHistory(frDt, toDt);

			String stdBizDt = null;
			String stdDt = null;
			if (balList != null && !balList.isEmpty()) {
				for (ArrBalItmOut bal : balList) {
					// Zero and negative balances add nothing. For a positive one, if
					// calculateDateNbr reports 3 days, a balance of 1000 adds 3000.
					if (bal.getBal().compareTo(BigDecimal.ZERO) > 0) {
						// Capping the end at toDt keeps days past the requested period out of the
						// sum.
						stdBizDt = _getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.FORWARD, bal.getBalDt(), 1);
						// 영업일 기준으로 했을때, 종료일보다 이후일 경우 종료일로 바꾼다
						stdDt = stdBizDt.compareTo(toDt) > 0 ? toDt : stdBizDt;
						
						rtnAmt = rtnAmt.add(bal.getBal()
								.multiply(new BigDecimal(_getDateCalculator().calculateDateNbr(bal.getBalDt(), stdDt).getDayCnt()
										.intValue())));
					}
				}
			}
		}		

		/////////////////
		// 일일타인수표계좌기타잔액
		/////////////////
		if (_getArrBalMngr().isManagedBalance((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),
				BalTpCoreEnum.DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT.getValue())) {
			// Same weighting for the other-check balance type. Both sums go into rtnAmt, so an
			// arrangement managing both types gets their total.
			ArrBalCore arrBal = _getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(),
					BalTpCoreEnum.DAILY_ETC_OTHER_CHECK_DEPOSIT_AMOUNT.getValue(), intCalculatorIO.getCrncyCd());

			// 기준일자 잔액 가져오기
			List<ArrBalItmOut> balList = arrBal.getDailyBalHistory(frDt, toDt);

			String stdBizDt = null;
			String stdDt = null;
			if (balList != null && !balList.isEmpty()) {
				for (ArrBalItmOut bal : balList) {
					if (bal.getBal().compareTo(BigDecimal.ZERO) > 0) {
						stdBizDt = _getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.FORWARD, bal.getBalDt(), 1);
						// 영업일 기준으로 했을때, 종료일보다 이후일 경우 종료일로 바꾼다
						stdDt = stdBizDt.compareTo(toDt) > 0 ? toDt : stdBizDt;						
						
						rtnAmt = rtnAmt.add(bal.getBal()
								.multiply(new BigDecimal(_getDateCalculator().calculateDateNbr(bal.getBalDt(), stdDt).getDayCnt()
										.intValue())));
					}
				}
			}
		}
		
		// The result is an amount-times-days product, not a plain amount. It is zero when neither
		// balance type is managed or no positive balance falls in the range.
		return rtnAmt;
	}	
	
	
	/**
	 * InstParmProvider Context 가져오기
	 */
	private InstParmProvider _getInstParmProvider() {
		// The bean is fetched on first use and kept in the field for later calls; every accessor
		// below follows the same pattern for its own type.
		if(instParmProvider == null) {
			instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}
	
	/**
	 * CmnContextCore Context 가져오기
	 */
	private CmnContextCore _getCmnContext() {
		if(cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
	
	/**
	 * ArrTxCoreMngrImpl Context 가져오기
	 */
	private ArrTxCoreMngrImpl _getArrTxMngr() {
		if(arrTxMngr == null) {
			arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
		}
		return arrTxMngr;
	}
	
	/**
	 * ArrCoreMngr Context 가져오기
	 */
	private ArrCoreMngr _getArrMngr() {
		if(arrMngr == null) {
			arrMngr = CbbApplicationContext.getBean(ArrCoreMngr.class, arrMngr);
		}
		return arrMngr;
	}	
	
	/**
	 * ArrBalCoreMngrImpl Context 가져오기
	 */
	private ArrBalCoreMngrImpl _getArrBalMngr() {
		if(arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
		}
		return arrBalMngr;
	}	
	
	/**
	 * DateCalculator Context 가져오기
	 */
	private DateCalculatorCore _getDateCalculator() {
		if(dateCalculator == null) {
			dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}
	
	/**
	 * CrncyCore Context 가져오기
	 */
	private CrncyCore _getCrncy() {
		if(crncy == null) {
			crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
		}
		return crncy;
	}	
}
