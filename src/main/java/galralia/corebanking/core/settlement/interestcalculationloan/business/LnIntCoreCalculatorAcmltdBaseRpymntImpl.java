package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.cashflow.business.SchdlGenMthdCoreMgmt;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interest Calculation Service Implementation Class - Loan Part - Daily balance basis
 * Calculates the normal interest of the loan day by day from the daily balance history.
 */
@BxmBean("LnIntCoreCalculatorAcmltdBaseRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorAcmltdBaseRpymntImpl extends LnIntCoreCalculatorBaseImpl {

	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/* ======================================================================
 	 * Bean
     * ======================================================================*/
	
	private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;

	private CrncyCore crncy;
	private ArrTxCoreMngr arrTxMngr;
	
	/* ======================================================================
     * Interest Calculation Service Implementation - Loans - Calculation
     * ======================================================================*/	
	
	@Override
	@BxmCategory(logicalName="Calculate & Repay interest & principal to be repaid")
	public StlmntRsltVal calculateRepayment
	(
		final ArrRealCore arr,
		final String crncyCd,
		final XtnInfoCore xtnInfo
	) throws BizApplicationException {
		// Rejects a future payment date, simulates the repayment, and, unless this is an accrual
		// run, records the interest payment date (or the payment date when it is absent) as the
		// last calculation date and the payment date as the last capitalization date.
		xtnInfo.printLog(logger, "***IntCalculatorLnAcmltdBaseRpymntImpl.calculateRepayment*** " );
		
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());
		
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());		
		int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
		
		String today = this._getCmnContext().getTxDate();
		// Check if payment date is bigger than server system bizdate
		if(paymentDate.compareTo(today)>0){
			throw new BizApplicationException("AAPCME0024", new Object[] {"inquiry basis date("+paymentDate+")"});
		}
		
		// The simulation must run before the extension information is written below, because it
		// reads LAST_INT_CAL_DT as its start date.
		StlmntRsltVal stlmntRsltVal = this.simulateRepayment(arr, crncyCd, xtnInfo);
		
		// 최종계산일(Last Calculation date)
		String lastIntCalcnDt;
		if (StringCoreUtils.isEmpty(intPymntDt)) {
			lastIntCalcnDt = paymentDate;
		} else lastIntCalcnDt = intPymntDt;
		
		// 이자 Accrual 정산이 아닐 경우에만 약정 확장정보 갱신
		if (!xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue())) {
			// Accrual settlements leave both dates untouched, so they do not move the next
			// calculation start.
			super.setArrExtendInformation(
					arr,
					arrTxSeqNbr,
					ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
					lastIntCalcnDt); 				// 최종계산일(Last Calculation Date)
			super.setArrExtendInformation(
					arr,
					arrTxSeqNbr,
					ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(),
					paymentDate); // 마지막 정산(자본화)일자
		}
		
		if(logger.isDebugEnabled())
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.calculateRepayment] ----------------------------------------------------------------------------------------------");
		
		return stlmntRsltVal;
	}
	
	/**
	 * Computes normal interest day by day from the last calculation date up to INT_PYMNT_DT (or
	 * PAYMENT_DATE when it is absent) on the current principal balance, minus capitalized interest
	 * where the target requires it. It then builds the settlement result without writing anything.
	 */
	@Override
	@BxmCategory(logicalName = "Simulate interest & principal to be repaid")
	public StlmntRsltVal simulateRepayment(final ArrRealCore arr, String crncyCd, final XtnInfoCore xtnInfo) throws BizApplicationException
	{
		Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
		String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue());
		
		String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());;
		BigDecimal accuredAmt = BigDecimal.ZERO;
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] arr.getArrId(): {}",arr.getArrId());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] paymentDate: {}",paymentDate);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] sRckngDt: {}",sRckngDt );
		}
		
		// 	  1. Calculate the repayment principal and interest.
		
		// 1-1. Resolve each product condition and set it to the loan eligibility verification variable.
		
		// 1-1-1. Loan amount
		BigDecimal notAmt = this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());
		if(logger.isDebugEnabled()) 
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] loan amount : {}", notAmt);
		
		
		// 1-1-2. Repayment interest base date
		int intBaseDd = this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.SPECIFIED_DATE_REPAYING.getValue()).intValue(); 
		if(logger.isDebugEnabled())
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] interest repayment base date : {}", intBaseDd);
		
		// 1-2. If currency is set, it will be used first. If it is not set, it will be assigned to the currency of the arrangement.
		if(StringUtils.isEmpty(crncyCd)) {
			crncyCd = arr.getCrncyCd();
		} 
		
		// 1-3. Interest calculation method
		String dcntConvnCd = this._getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);
		String dcntConvn = ""; // Interest calculation method

		// An empty condition and DAY_365 both map to ACT365, and MONTH and DAY_CALENDAR both map
		// to ACTACT. An unrecognised code leaves dcntConvn as the empty string.
		if ("".equals(dcntConvnCd)) {
			// 최대 365일로 고정
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();

		} else if (PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvnCd)) {
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();

		} else if (PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvnCd)) {
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();

		} else if (PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvnCd)) {
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue();
		} else if (PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvnCd)) {
			dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
		}

		// 1-4. Set the day count convention and currency for the cash flow generation.
		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		cashFlowGenVarVal.setDcntConvn(dcntConvn);
		cashFlowGenVarVal.setNotCur(crncyCd);

		// 1-4-1. Get the decimal point length of the currency and use it as the rounding unit.

		CrncyGetOut crncyGetOut = this._getCrncy().getCurrency(crncyCd);
		// The currency's decimal length serves as both the amortization and the currency rounding
		// unit for the cash flow.
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);
		
		String intCaptYn = this._getIntCalculatorLnCmmnUtil()
				.getPdListCnd(arr, PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(), 0);
		// 조건이 없을 경우 기본값 Setting
		if (StringCoreUtils.isEmpty(intCaptYn)) {
			// An empty condition defaults to "2". That value, compared with PRINCIPAL_AND_INTEREST
			// below, decides whether capitalized interest is deducted.
			intCaptYn = "2";
		}
		//이자 계산 시작일자
		String calcnStartDt = null;
		// LAST_INT_CAL_DT is set to the calculation end date by each non-accrual calculateRepayment, so
		// the next run starts where the last one ended. The arrangement opening date is used when
		// it was never set.
		calcnStartDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
	    if(StringCoreUtils.isEmpty(calcnStartDt)){
	    	calcnStartDt = arr.getArrOpnDt();
	    }
	    
	    //이자 계산 종료일자
	    String calcnEndDt = StringCoreUtils.isEmpty(intPymntDt) ? paymentDate : intPymntDt;
	    
	    if(logger.isDebugEnabled()) {
			logger.debug("\r\n[(BF) dbgtrace._getHistoryList-arr {}] ", arr.toString());
			logger.debug("\r\n[(BF) dbgtrace._getHistoryList-crncyCd {}] ", crncyCd);
			logger.debug("\r\n[(BF) dbgtrace._getHistoryList-calcnStartDt {}] ", calcnStartDt);
			logger.debug("\r\n[(BF) dbgtrace._getHistoryList-calcnEndDt {}] ", calcnEndDt);
		}
	    
        // A start equal to the end is allowed and yields no days and zero interest. The message
        // quotes paymentDate, although the check is on calcnEndDt.
        if(calcnEndDt.compareTo(calcnStartDt)<0){
    		throw new BizApplicationException("AAPCME0024", new Object[] {"inquiry basis date("+paymentDate+")"});
    	}
	    
	    // Get the contract's interest rates for the calculation period
 		List<ArrIntRt> arrIntRt = new ArrayList<ArrIntRt>();
		arrIntRt = this._getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcnStartDt, calcnEndDt);
        
	    
	    // Contract Balance history List (From Last Interest Calculation date)
	    List<ArrBalItmOut> hstList = this._getHistoryList(arr, crncyCd, calcnStartDt, calcnEndDt, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
	    if(logger.isDebugEnabled()) {
			logger.debug("\r\n[(BF) dbgtrace.hstList._getHistoryList {}] ", hstList.toString());
			logger.debug("\r\n[(BF) dbgtrace.hstList.intCaptYn {}] ", intCaptYn);
			logger.debug("\r\n[(BF) dbgtrace.hstList.IntCalcTgtAmtDscdEnum.PRINCIPAL_AND_INTEREST.getValue() {}] ", IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue());
		}
	    // Interest Capitalization Type을 확인하여  Balance History 생성
	    
	    // 이자 원금 산입 금액 Balance History
	    List<ArrBalItmOut> cptztn_HstList = null;
	    List<ArrBalItmOut> rslt_cptztn_HstList = null;
	    // 이자 원금 산입 금액 Balance History Inquiry
	    if (!IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {    	
	    	cptztn_HstList = 
	    			this._getHistoryList(arr, crncyCd, calcnStartDt, calcnEndDt,
	    								 AmtTpCoreEnum.UNREPAID_CAPITALIZED_INT.getValue(),
	    								 BalTpCoreEnum.CURRENT.getValue()
	    			);
	    	// Capitalization amount section list
	    	rslt_cptztn_HstList = this._makeCptlztnHistoryList(cptztn_HstList, calcnEndDt);
	    	if(logger.isDebugEnabled()) {
				logger.debug("\r\n[(BF) dbgtrace.cptztn_HstList._getHistoryList {}] ", cptztn_HstList.toString());
				logger.debug("\r\n[(BF) dbgtrace.rslt_cptztn_HstList._makeCptlztnHistoryList {}] ", rslt_cptztn_HstList.toString());
	    	}
	    }
	    
	    //2. Repayment interest calculation
	    // 2-1. Repayment Scheduled Amount History > Period Base Details by Interest Rate
	    // 2-1-1. Total repayment interest amount
	    BigDecimal calTotRpymntIntAmt = BigDecimal.ZERO;
		
	    // 2-1-2. Overdue total interest amount
	    BigDecimal calTotOvrduIntAmt = BigDecimal.ZERO;
	    
	    // 2-1-3. Total Base Accrual Amount
	    BigDecimal calTotCalcnBaseAmt      = BigDecimal.ZERO;
	    
	    // 2-1-4. TotalAccularAmount
	    BigDecimal calTotAddedAmt      = BigDecimal.ZERO;

	    BigDecimal FeeRt      = BigDecimal.ZERO; //수수료율
	    BigDecimal calcFeeAmt = BigDecimal.ZERO; //수수료 계산액
	    BigDecimal FeeAmt     = BigDecimal.ZERO;
	    
	    // 2-1-5. 당해이자 상환금액
	    BigDecimal rpymntFeeAmt = BigDecimal.ZERO;
	    
	    // 2-1-6. 총수수료 합계
	    BigDecimal calTotFeeAmt = BigDecimal.ZERO;
	    
	    //2-1-7. 자본화금액
	    BigDecimal cptztAmt = BigDecimal.ZERO;
	    
	    // 2-1-8. 적용금리
	    BigDecimal aplyRt = BigDecimal.ZERO;
	    
	    // 2-1-8. 누적금액 합산일 
	    String lastAddedBalDt = "";
	    String lnLmtOverDt = "";
	    
	    //2-2. Interest calculation period base list
	    List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
	    int seqNbr = 0;
	    
	    //2-2-1. Daily interest calculation
	    for(ArrBalItmOut balItm : hstList) {
	    	String sctnStartDt = balItm.getSctnStartDt();
			String sctnEndDt = balItm.getSctnEndDt();
			String balDt = balItm.getBalDt();
			BigDecimal balAmt = balItm.getBal();
			
			// Zero when no capitalization list was built (PRINCIPAL_AND_INTEREST target) or when
			// no capitalization section covers this date.
			cptztAmt = this._getCptlztnHistoryList(rslt_cptztn_HstList, balDt);
			
			aplyRt = BigDecimal.ZERO;
		    // The rate is taken at the section start. A day with no covering rate period is
		    // charged at zero.
		    aplyRt =  this._getPeriodNormalInterest(arrIntRt, sctnStartDt);
						
			// 이자 누적 가산 작업
			if(Integer.parseInt(sctnStartDt.substring(6, 8))==intBaseDd) {	
				// This runs before the current day's interest is added to calTotRpymntIntAmt, so
				// on the base day it picks up only the days before it. With intBaseDd 25, the
				// section starting 20240125 adds the interest for the days through 20240124. The
				// running totals are not reset after this addition.
				calTotAddedAmt = calTotAddedAmt.add(calTotRpymntIntAmt).add(calTotOvrduIntAmt);
				lastAddedBalDt = sctnStartDt; //List Setting
				
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] [{}~{}]", sctnStartDt, sctnEndDt);
					logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] [{}] added Bal [{}]", balItm.getBalDt(), calTotAddedAmt);
				}
			}    	
			
			if(sctnStartDt.compareTo(lastAddedBalDt) >=0) {   
				if (intCaptYn.equals(IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue())) { 
				}
			}
			
			// Calculation Base Amount 구성 (잔액 - 자본화금액)
			BigDecimal calcnBaseAmt =  balAmt.subtract(cptztAmt);
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] balAmt [{}]", balAmt);
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] cptztAmt [{}]", cptztAmt);
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] calcnBaseAmt [{}]", calcnBaseAmt);
			} 
			
			// 계산기준금액이 음수인 구간은 제외
			if(calcnBaseAmt.compareTo(BigDecimal.ZERO)<0)
				continue;


			// Interest Calculation
			BigDecimal calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
					calcnBaseAmt,
					aplyRt,
					sctnStartDt,
					sctnEndDt,
					dcntConvn,
					crncyCd,
					LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());
			
			// 소수점 Unit 핸들링.
			BigDecimal rpymntIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnIntAmt, crncyCd);
			
			// 총상환예정이자의 기존 상환예정금액금액에 전체 합을 누적.
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] [{}~{}]", sctnStartDt, sctnEndDt);
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] [{}] aplyRt [{}] ", balItm.getBalDt(), aplyRt);
				logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment]  Bal [{}] rpymntIntAmt [{}] ", balAmt, rpymntIntAmt);
			} 
			
			calTotRpymntIntAmt = calTotRpymntIntAmt.add(rpymntIntAmt);
			calTotCalcnBaseAmt = calTotCalcnBaseAmt.add(calcnBaseAmt);
			
			// 이자계산 Detail List 구성.
			ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();
			
			stlmntDtl.setInstCd	(arr.getInstCd());
			stlmntDtl.setArrId	(arr.getArrId());
			stlmntDtl.setCrncyCd(crncyCd);
			
			seqNbr  = seqNbr + 1;
			stlmntDtl.setSeqNbr(seqNbr);
			stlmntDtl.setSctnStartDt	(sctnStartDt);
			stlmntDtl.setSctnEndDt   	(sctnEndDt);
			// The repayment date is the section end, which is the day after the interest day.
			stlmntDtl.setRpymntSchdldDt	(sctnEndDt);
			
			stlmntDtl.setRpymntSchdldAmt(rpymntIntAmt);
			stlmntDtl.setRpymntAmt		(BigDecimal.ZERO);
			stlmntDtl.setPrchsRtrnYn	(CCM01.NO);
			stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
			stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
			stlmntDtl.setCrtnBaseDt		(stlmntDtl.getSctnStartDt());
			
			stlmntDtl.setCalcnBaseAmt(calcnBaseAmt);
			stlmntDtl.setTdyRpymntAmt(rpymntIntAmt);
			stlmntDtl.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			// Four decimals are for the stored row only. The interest above was computed with the
			// unrounded rate.
			stlmntDtl.setAplyRt(aplyRt.setScale(4, BigDecimal.ROUND_HALF_UP));                               // 적용금리
	
			stlmntDtlList.add(stlmntDtl);
		}
	    
	    if(logger.isDebugEnabled())
	    	logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] stlmntDtlList size [{}]", stlmntDtlList.size());
	    
	    Comparator<Object> comp = ArrCashFlowComparator.seqNbrAndSctnEndDtComparator();
	    Collections.sort(stlmntDtlList, comp);
	    
	    // Set Calculate Interest Result 
	    List<ArrBalItmOut> balHstList  = hstList;
	    List<ArrCashFlowVal> arrCashFlowList = stlmntDtlList;
	    
	    BigDecimal totRpymntIntAmt = calTotRpymntIntAmt;
	    BigDecimal totOvrduIntAmt  = calTotOvrduIntAmt;
	    BigDecimal totRpymntAmt    = calTotRpymntIntAmt.add(calTotOvrduIntAmt);
	    
	    if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] totRpymntIntAmt [{}]", totRpymntIntAmt);
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] totOvrduIntAmt [{}]", totOvrduIntAmt);
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] totRpymntAmt [{}]", totRpymntAmt);
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] balHstList.size() {}", balHstList.size());
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] stlmntDtlList {}", stlmntDtlList.toString());
		    logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment] -------------------------------------------------------------------------------------------");
		}
		
	    // Settlement Result Value 생성
	    IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();
	    
	    intCalcnLnRslt.setTotRpymntAmt (totRpymntAmt);
	    intCalcnLnRslt.setTotOvrduIntAmt(totOvrduIntAmt);
	    intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);
	    
	    // 정산상세 DTO 변환
	    List<ArrCashFlowIO> tmparrCashFlowList = super.convertDtoTypeToArrCashFlowIO(arrCashFlowList);
	    
	    // Settlement Processing
	    intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);
        // The day-count convention and rounding units set on cashFlowGenVarVal are passed on to
        // the settlement result here.
        StlmntRsltVal stlmntRsltVal = super.makeSettlementResultValue(arr, intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);
		
		return stlmntRsltVal;
	}
	
	/**
	 * [_getHistoryList 설명] <br>
	 *
	 * 약정 balHist를 생성 : Daily
	 */
	@BxmCategory(logicalName="get arrangement daily balance history list")
	private List<ArrBalItmOut> _getHistoryList(
			ArrRealCore arr,
			String crncyCd,
			String calcnStartDt,
			String calcnEndDt,
			String amtTp,
			String balTp
	) throws BizApplicationException
	{
		// 약정 잔액 조회 BO 생성
		ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore(arr, amtTp, balTp, crncyCd);
		
		// 약정 잔액 History Inquiry(일별)
        List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);
        
        // A null history is rejected, while an empty one passes and yields an empty day list,
        // hence zero interest.
        if(balHstList == null)
        	throw new BizApplicationException("AAPSTE0040", new Object[]{"Daily Balance History"});
        
        /*balHstAllList 조회 조건 start */
        
        // base 이자 계산시작일자
        String baseDt = calcnStartDt;
        
        // 기본값 1(일),
        String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
        
        List<ArrBalItmOut> balHstAllList= new ArrayList<ArrBalItmOut>();
		
        String baseEndDt ="";
              
        // 현재잔액의 경우만 Detail History 생성
        if(balTp.compareTo(BalTpCoreEnum.CURRENT.getValue())==0 ){
        	for(int i=0;i<balHstList.size(); i++) {
        		// The last entry, or one followed by an entry with an empty date, gets the open
        		// end 99991231, so its balance runs through to calcnEndDt.
        		if (i == balHstList.size()-1 || StringCoreUtils.isEmpty(balHstList.get(i+1).getBalDt()))
        			baseEndDt = "99991231";
        		else baseEndDt = balHstList.get(i+1).getBalDt();
        		
        		// Emits one section per day from baseDt up to, but not including, both calcnEndDt
        		// and the next entry's date. Each day therefore takes the balance of the entry
        		// whose successor is dated after it. Example: start 20240101, end 20240105,
        		// entries 20231215 at 100 and 20240103 at 80. Days 0101 and 0102 get 100, days
        		// 0103 and 0104 get 80, and 0105 is excluded.
        		while(baseDt.compareTo(calcnEndDt)  < 0 && baseDt.compareTo(baseEndDt) < 0 ){
        			ArrBalItmOut tmpArrBalItmOut = new ArrBalItmOut();
        			tmpArrBalItmOut.setBalDt(baseDt);
        			tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
        			tmpArrBalItmOut.setSctnStartDt(baseDt);
        			tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
        			
        			balHstAllList.add(tmpArrBalItmOut);
        			// baseDt and sctnEndDt carry over from one entry to the next, so the days stay
        			// contiguous. An entry whose successor is dated on or before baseDt emits
        			// nothing.
        			baseDt = sctnEndDt;
        			sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
        		}
        	}
        }
		
        /*balHstAllList 조회 조건 end */
		
        if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList.size [{}]", balHstAllList.size());
			logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList [{}]", balHstAllList);
		}
    
        return balHstAllList;
	}
	
	/**
	 * [_makeCptlztnHistoryList 설명] <br>
	 *
	 * 이자 원금 산입 금액 Balance History를 생성
	 */
	@BxmCategory(logicalName="make arrangement daily capitalization amount history list")
	private  List<ArrBalItmOut> _makeCptlztnHistoryList(List<ArrBalItmOut> cptztn_HstList, String calcnEndDt) 
			throws BizApplicationException
	{
		// A null list is passed through, which the lookup treats as zero capitalization.
		if(cptztn_HstList == null)
			return cptztn_HstList;
		
		for(int i=0;i<cptztn_HstList.size(); i++) {
			// Mutates the given list in place and assumes ascending balDt order. Each section runs
			// from its own date to the next entry's date, and the last one runs to calcnEndDt.
			// Example: entries 0105 and 0120 with end 0131 give [0105,0120) and [0120,0131). Days
			// before the first entry fall in no section.
			cptztn_HstList.get(i).setSctnStartDt(cptztn_HstList.get(i).getBalDt());
			if (i>0)
				cptztn_HstList.get(i-1).setSctnEndDt(cptztn_HstList.get(i).getBalDt());
			if (i==cptztn_HstList.size()-1)
				cptztn_HstList.get(i).setSctnEndDt(calcnEndDt);
			
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[(BF) dbgtrace.SctnStartDt{} / SctnEndDt{}] ", cptztn_HstList.get(i).getSctnStartDt(), cptztn_HstList.get(i).getSctnEndDt());
				logger.debug("\r\n[(BF) dbgtrace.getBalDt {}] ", cptztn_HstList.get(i).getBalDt());
			}
		
		}
		
		return cptztn_HstList;
	}
	
	/**
	 * [_getCptlztnHistoryList 설명] <br>
	 *
	 *  get the capitalized amount of the section containing the balance date
	 */
	@BxmCategory(logicalName="get arrangement daily capitalization amount history list")
	private  BigDecimal _getCptlztnHistoryList(List<ArrBalItmOut> cptztn_HstList, String balDt) 
			throws BizApplicationException
	{
		BigDecimal CptlztnAmt = BigDecimal.ZERO;
		
		if(cptztn_HstList == null)
			return CptlztnAmt;

		for(int i=0;i<cptztn_HstList.size(); i++) {
			
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[(BF) dbgtrace.cptztn_HstList.SctnStartDt{} / SctnEndDt{}] ", cptztn_HstList.get(i).getSctnStartDt(), cptztn_HstList.get(i).getSctnEndDt());
				logger.debug("\r\n[(BF) dbgtrace.balDt {}] ", balDt);
			}
			
			// Sections are half-open. The first matching section wins, and a date covered by none
			// gives zero.
			if(balDt.compareTo(cptztn_HstList.get(i).getSctnStartDt())>=0 && balDt.compareTo(cptztn_HstList.get(i).getSctnEndDt())<0) {
				CptlztnAmt = cptztn_HstList.get(i).getBal();
				
				break;
			}			
		}
		
		if(logger.isDebugEnabled())
			logger.debug("\r\n[(BF) dbgtrace.CptlztnAmt{}] ", CptlztnAmt);
		
		return CptlztnAmt;
	}
	
	private SchdlGenMthdCoreMgmt  _getSchdlGenMthdMgmt() {
		// Looked up from the application context on first use and cached in the field afterwards.
		if (schdlGenMthdMgmt == null)
			this.schdlGenMthdMgmt = (SchdlGenMthdCoreMgmt)CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class, this.schdlGenMthdMgmt);
		
		return schdlGenMthdMgmt; 
	}
	
	private CrncyCore _getCrncy(){
		if (crncy == null)
			this.crncy = (CrncyCore)CbbApplicationContext.getBean(CrncyCore.class, this.crncy);
		
		return crncy;
	}
	
	private ArrTxCoreMngr _getArrTxMngr() {
		if(arrTxMngr == null)
			arrTxMngr = (ArrTxCoreMngr)CbbApplicationContext.getBean(ArrTxCoreMngr.class, this.arrTxMngr);
		
		return this.arrTxMngr;
	}
	
	/**
	 * [_getUnrpdArrcashFlowDSum 설명] <br>
	 *
	 * Sums the unpaid amounts of the items whose amount type code matches.
	 */
	private BigDecimal _getUnrpdArrcashFlowDSum(List<StUnrpdArrCashFlowDIO> source, String rpymntStsCd) {
		BigDecimal rtnVal = BigDecimal.ZERO;
		
		if(source != null) {
			for(StUnrpdArrCashFlowDIO item : source) {
				// Adds scheduled minus repaid amount for each item whose amount type code equals
				// the argument. A null source gives zero.
				if(item.getAmtTpCd().equals(rpymntStsCd))
					rtnVal = rtnVal.add(item.getRpymntSchdldAmt().subtract(item.getRpymntAmt()));
			}
		}
		
		return rtnVal;
	}
	
	private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowUpdateDIO(StUnrpdArrCashFlowDIO val) 
			throws BizApplicationException
	{
		// Builds a fully paid ACCRUED_LN_INT copy: the repaid amount is set to the scheduled
		// amount, so nothing stays outstanding. The origin type and sequence keep the link to the
		// source row.
		StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
		
		stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
		stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
		stUnrpdArrCashFlowDIO.setAmtTpCd (AmtTpCoreEnum.ACCRUED_LN_INT.getValue());
    	stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
		stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
		
		stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());               // 총계산기준금액
		stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyIntRt());
		
		stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());                 // 구간시작일자
        
		stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());                     // 구간종료일자 
		

        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());           // 상환예정일자
        
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());           // 상환예정금액
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntSchdldAmt());                 // 상환금액
        
        stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()); // 완납상환
        
        stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
        
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
        
        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt()); 
		
		// Audit header columns come from the common context, not from val.
		this._getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);
        
		return stUnrpdArrCashFlowDIO;
	}
	
	/**
	 * [_getPeriodNormalInterest 설명] <br>
	 *
	 * Loops through the interest rate list to find the rate applicable on the base date.
	 *
	 * @param arrIntRt
	 * @param baseDt
	 * @return
	 * @throws BizApplicationException
	 */
	private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) 
			throws BizApplicationException
	{
		BigDecimal aplyRt = BigDecimal.ZERO;
		
		for(ArrIntRt tmpArrIntRt : arrIntRt) {
			// Periods are half-open [start, end). There is no break, so if periods overlap, the
			// last match in list order wins. A date covered by no period returns zero.
			if(baseDt.compareTo(tmpArrIntRt.getStartDt()) >=0 && baseDt.compareTo(tmpArrIntRt.getEndDt())<0) {
				aplyRt = tmpArrIntRt.getAplyRt();
				
			}		
		}
		
		// 해당일자에 금리가 존재하지 않는 경우 0%로 가정하여 처리
		
		return  aplyRt;
	}
}
