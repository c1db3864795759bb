package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the settlement schedule for a minus (overdraft) account from its daily accumulated
 * balance: one normal-interest row per day, plus a balance-overdue row per day when overdue
 * interest applies, then caps the schedule at the remaining limit.
 */
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl{
	
	final Logger logger = LoggerFactory.getLogger(this.getClass());
		
	/**
	 * [대출] 마이너스 계좌 정산스케쥴 생성
	 * @param arr
	 * @param crncyCd
	 * @param calcnStartDt
	 * @param calcnEndDt
	 */
	private StlmntRsltVal _getSimulateRepaymentForAccumulated(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt, XtnInfoCore xtnInfo) throws BizApplicationException {

        // Returns null without building anything when a termination request has both start and end
        // dates after maturity; callers must handle that.
        if(logger.isDebugEnabled()){
        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arr[{}] / crncyCd[{}]", arr.toString(), crncyCd);
        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calcnStartDt[{}] / calcnEndDt[{}] / xtnInfo[{}]", calcnStartDt, calcnEndDt, xtnInfo.toString());
        }
        
		StlmntRsltVal     stlmntRsltVal    =  null;
		
		//비즈니스 입력 파라메터 체크
		this.checkInput(arr, crncyCd, xtnInfo);
		
		Boolean isTrmntn      = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue()) ;      // 해지여부
		boolean   isIntpymnt  = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue()); // 이자납입여부. true:이자납입, false:이자원금합산
		boolean   isAccrual   = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue()); // 조회성여부. false: 정산시뮬레이션, true: 전표발행용
		boolean   isSmltn     = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
		
		
		Map<String,String> deathInfo = _getDeathInfomation(xtnInfo);
		String              deathDt     	= deathInfo.get("deathDt"); //사망관련 정보를 가져오기 위해서...
		String              overduIntGrcPrdEndDt = deathInfo.get("overduIntGrcPrdEndDt"); //연체이자거치기간종료일
		String              isDeath     	= deathInfo.get("isDeath"); //사망 여부
		Boolean				isTrgrCls   	= false;
		String              trgrClsDt   	= "";
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] deathInfo [{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]", deathInfo , overduIntGrcPrdEndDt, isDeath);
		}
		
		//연체 관련 정보 조회
		GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, calcnEndDt, xtnInfo);
		String lnLmtOverDt                     = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue());//한도초과일.
		//대출잔액연체이자최종계산일을 한도초과일 변경으로 정정
		String lastLnBalOvrduIntCalcnDt        = overdueInfo.getLastLnBalOvrduIntCalcnDt();//대출잔액연체이자최종계산일:변경일자:C
		String balOverIntCalcnEndDt            = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue());//대출잔액연체이자 계산일:원금상환이면: 계산일, 이자 상환이면:계산기준일
		// Sets trgrClsDt, the first day of balance-overdue interest. A stored overdue date later
		// than the last calculation date is used as is; otherwise the day after the last
		// calculation date is used. If both are empty it stays "", and every day then compares >=
		// "", so overdue rows start on the first day.
		if( !StringCoreUtils.isEmpty(balOverIntCalcnEndDt) ){
			if( StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) ){
				trgrClsDt = balOverIntCalcnEndDt;
			}else if( balOverIntCalcnEndDt.compareTo(lastLnBalOvrduIntCalcnDt) > 0 ){
				trgrClsDt = balOverIntCalcnEndDt;
			}else if ( !StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) )	{
				trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(lastLnBalOvrduIntCalcnDt), false);
			}
		}else if ( !StringCoreUtils.isEmpty(lastLnBalOvrduIntCalcnDt) ) {
			trgrClsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(lastLnBalOvrduIntCalcnDt), false);
		}
	
		//연체사유코드
		String ovrduRsnCd                      = overdueInfo.getOvrduRsnCd();
		//해지일 및 한도이탈정보 체크
		if( OvrduRsnCdCoreEnum.BALOVER.getValue().equals(ovrduRsnCd) && StringCoreUtils.isEmpty(lnLmtOverDt) && !isTrmntn  ){
			isTrgrCls = true;
		}
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastLnBalOvrduIntCalcnDt [{}]", lastLnBalOvrduIntCalcnDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] balOverIntCalcnEndDt [{}]", balOverIntCalcnEndDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] trgrClsDt [{}]", trgrClsDt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] ovrduRsnCd [{}]", ovrduRsnCd);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isTrgrCls [{}]", isTrgrCls);
		}
		
		
		//계약금액 : 대출금액
		BigDecimal notAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());
		//이자계산 기준일
		int intBaseDd = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.SPECIFIED_DATE_REPAYING.getValue()).intValue();
		//한도초과연체이자 적용 여부 : 미사용
		_getIntCalculatorLnCmmnUtil().getPdListCnd(arr,PdCndEnum.OVERLIMIT_OVERDUE_RATE_APPLICABILITY_YN.getValue(),0);
		//한도수수료 정보
		String limitFeeDistinctCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.LIMIT_FEE_DISTINCTION.getValue());
		boolean unUsdlimitFeeYN = true;//한도미사용수수료
		BigDecimal feeRt = new BigDecimal(0);
		
		// An empty code or "01" means no unused-limit fee.
		if( StringCoreUtils.isEmpty(limitFeeDistinctCd) || "01".equals(limitFeeDistinctCd) ){
			unUsdlimitFeeYN = false;
			feeRt = new BigDecimal(0);
		}else{
			unUsdlimitFeeYN = true;
			String dfeeRt = null;
			feeRt = new BigDecimal(0);
		}
		
		//통화코드
		crncyCd = arr.getCrncyCd(); //마이너스 통장은 자기자신의 통화코드로 계산해야함.
		
		//일수 컨벤션
		String dcntConvn = _getDcntConvn(arr);
		
		//CashFlowGenVarVal set
		CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
		cashFlowGenVarVal.setDcntConvn(dcntConvn);
		cashFlowGenVarVal.setNotCur(crncyCd);
		
		CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
		// The currency's decimal length becomes both rounding units of the schedule.
		int ccyScale = crncyGetOut.getDcmlPntLen();
		cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
		cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arr.getArrId(): {}", arr.getArrId());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loan amount : {}", notAmt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] interest repayment base date : {}", intBaseDd);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] AmortRpayRndUnit: {}", cashFlowGenVarVal.getAmortRpayRndUnit());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] CcyRpayRndUnit: {}", cashFlowGenVarVal.getCcyRpayRndUnit());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] dcntConvn : {}", dcntConvn);
		}
		
		String intCaptYn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(),0); //원금 : 0
		// The balances read by the accumulated-balance formula and the current balance both come
		// from this arrangement, so xtnInfo must carry ARR_OVER_DRAFT.
		ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());		
		
		
		String balOverdueDt = _getBusinessDate(overdueInfo.getArrMtrtyDt());  //계약만기일
		boolean isOwnBank = false;//자행정기예금, 자행정기적금 여부
		//담보종류구분코드(자행정기예금, 자행정기적금)
		String cltrlKndDscd = "";
		cltrlKndDscd = overdueInfo.getCltrlKndCd();
		if( CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(cltrlKndDscd) || CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(cltrlKndDscd) ){
			isOwnBank = true;
		}
		
		//자행예적금이거나 조회성거래면 연체 이자를 부과하지 않는다.
		if( isOwnBank || isAccrual ){
			isTrgrCls = false;
		}
		boolean isArrOpnDtTrmntn=false;
		//해지 요청시 시뮬 종료일 세팅을 잘 못한 경우, 이자는 만기일로, 원금은 개시일로 세팅하그 보정해 준다...
		if( isTrmntn ){
			if( calcnEndDt.compareTo(balOverdueDt) > 0 ){ //만기일보다 시뮬발생일자가 큰 경우는 해지신청인데, 계산종료일을 만기일로 맞춰 주는 작업을 해야한다...
				// Own-bank or accrual calls keep the dates they were given.
				if( isOwnBank || isAccrual ){
					//지나면 안되는 라인이지만, 넘어오는 파라메터가 잘못되었을 경우, 이자에 대한 로직은 만기일로, 원금은 개시일로 세팅하도록....
				}else if( calcnStartDt.compareTo(balOverdueDt) > 0 ){//강제로 넣는 해지발생 시점이 만기일 경우에는 해지 정산이 떨어지는 문제가 발생하기 때문에... 넣어준다...
					return stlmntRsltVal;
				}else{
					calcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(overdueInfo.getArrMtrtyDt()), false);
				}				
			}else if( calcnEndDt.equals(arr.getArrOpnDt()) ){ // 개시일 환급처리용
				isArrOpnDtTrmntn = true;
				calcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcnEndDt, false);
			}
		}
		
		//적용이자율 LIST
		List<ArrIntRt> arrIntRt = new ArrayList<ArrIntRt>();//여신정상이자율
		
		// Must run after the termination adjustment so the rate list covers the adjusted end date.
		arrIntRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcnStartDt, calcnEndDt);

		List<XtnInfoCore> intOverdueRtList = new ArrayList<XtnInfoCore>();
		//연체이자 환산율 : 적용이율, 가산이율 구분
		if(isTrgrCls)
		{
			intOverdueRtList = new ArrayList<XtnInfoCore>();
			intOverdueRtList = _getOverdueIntRtList(arr, crncyCd, calcnEndDt,  LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, _getBusinessDate(overdueInfo.getLastLnBalOvrduIntCalcnDt()), false));
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calcnEndDt[{},{},{}]", overdueInfo.getLastLnBalOvrduIntCalcnDt(), calcnEndDt, balOverdueDt);
		}
		
		String calcBaseDt = "";
		String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

		// The reckoning date, or else the transaction date, becomes the base date of every
		// interest row.
		if(rckngDt != null && !rckngDt.isEmpty())
		{
			calcBaseDt = rckngDt;
		}
		else
		{
			calcBaseDt = _getCmnContext().getTxDate();
		}
		
		String sctnStartDt = "";//구간정리
		String sctnEndDt   = "";
		BigDecimal  balAmt = BigDecimal.ZERO;;
		//총스케쥴이자수납계
		BigDecimal  calTotRpymntIntAmt = BigDecimal.ZERO;
		BigDecimal  calcFeeAmt= BigDecimal.ZERO;
		BigDecimal  FeeAmt= BigDecimal.ZERO;
		BigDecimal  rpymntFeeAmt = BigDecimal.ZERO;
		BigDecimal  calTotFeeAmt  = BigDecimal.ZERO;//총 약정수수료 같이 수납할 수수료
		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		ArrCashFlowVal stlmntDtl = null;
		int seqNbr = 0;
		/*
		꼭 시작일 기준으로 밀리일수를 계산할 것인가?
		만기 or 해지일 이후 시작일이 있으면?
		*/
		String nextDate=calcnStartDt;
		ArrayList<String> dateSeries=new ArrayList();
		
		// Collects days in the half-open range [calcnStartDt, calcnEndDt). With start D and end
		// D+3 this gives D, D+1 and D+2. When start >= end the list is empty and no rows are
		// built. Dates compare as strings, so both must share one fixed-width format.
		while(true) {
			if(nextDate.compareTo(calcnEndDt)>=0)
				break;
			dateSeries.add(nextDate);	
			// 하루 씩 쌓여있는 잔액을 가지고 일수계산 한다.
			nextDate=LnIntCalcCoreUtilImpl.getDateAfterTerm(
			        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
			        nextDate, 
					false) ;
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] sctnStartDt[{}~{},{}]", calcnStartDt, calcnEndDt, nextDate);
		}
		BigDecimal amtAplyRt = BigDecimal.ZERO;
		BigDecimal overdueAplyRt = BigDecimal.ZERO;
		XtnInfoCore xtnFactor= new XtnInfoCore();	// xtnInfo에서는 키워드 등록 불가
		// Loads the balances for the whole range once. Each day then only changes the FROM/TO keys
		// that the formula reads.
		_setXtnFactorBalanceListByStrartEndDate(calcnStartDt,calcnEndDt,arrForOverdraft,xtnFactor,isArrOpnDtTrmntn);
		for(String dt:dateSeries) {		
			sctnStartDt=dt;	
			sctnEndDt=LnIntCalcCoreUtilImpl.getDateAfterTerm(
			        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
			        sctnStartDt, 
					false) ;	

			//1.구간별 적용금리 : 가산이율 반영 X
			amtAplyRt = BigDecimal.ZERO;
			amtAplyRt = _getPeriodNormalInterest(arrIntRt, sctnStartDt);
			//2.구간별 금액 : 마이너스 통장
			
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(),sctnStartDt);
			xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(),sctnEndDt);
			
			FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft,InstParamEnum.ACCUMULATED_CALCULATION_METHOD,xtnFactor);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] foreach [{}~{}, formulaVal:{}]", sctnStartDt, sctnEndDt, formulaRsltVal.getResultVal());
			}
			
			// A zero or positive formula result means nothing is drawn, so no interest base. A
			// negative result is the drawn amount: -150000 gives balAmt 150000.
			if(formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO)>=0)
			{
				balAmt = BigDecimal.ZERO;
			}
			else
			{
				balAmt=formulaRsltVal.getResultVal().abs();
			}
			
			//만기 이후의 연체이자 만들기
			if( isTrgrCls && sctnStartDt.compareTo(trgrClsDt) >= 0 ){
				if(logger.isDebugEnabled())
				{
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isTrgrCls [{}]", isTrgrCls);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] sctnStartDt [{}] >= trgrClsDt [{}]", sctnStartDt, trgrClsDt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isDeath [{}]", isDeath);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] deathDt [{}] <= sctnStartDt [{}]", deathDt, sctnStartDt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] overduIntGrcPrdEndDt [{}] > sctnStartDt [{}]", overduIntGrcPrdEndDt, sctnStartDt);
				}
				
				
				// Overdue interest is skipped only when death is flagged and the day falls in
				// [deathDt, overduIntGrcPrdEndDt). When isDeath is YES, deathDt must be non-null,
				// and overduIntGrcPrdEndDt must be non-null once deathDt <= day.
				if( !CCM01.YES.equals(isDeath) || deathDt.compareTo(sctnStartDt) > 0 ||  overduIntGrcPrdEndDt.compareTo(sctnStartDt) <= 0 ){
					if(logger.isDebugEnabled())
					{
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isDeath FALSE");
					}
					overdueAplyRt = BigDecimal.ZERO;
					overdueAplyRt = _getPeriodOverdueInterest(intOverdueRtList, sctnStartDt);
					//stlmntDtlList
					stlmntDtl = new ArrCashFlowVal();
					seqNbr ++;
					// Rounding mode 4 is ROUND_HALF_UP, so 3.45675 becomes 3.4568.
					stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcBaseDt,BigDecimal.ZERO,balAmt,AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue() ,overdueAplyRt.setScale(4, 4), intCaptYn,BigDecimal.ZERO,false);
					stlmntDtlList.add(stlmntDtl);
					if(logger.isDebugEnabled())
					{
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] [isTrgrCls && sctnStartDt.compareTo(trgrClsDt) >= 0] stlmntDtl [{}]", stlmntDtl.toString());
					}
				}
			}
			
			stlmntDtl = new ArrCashFlowVal();
			seqNbr ++;
			stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcBaseDt,BigDecimal.ZERO,balAmt,AmtTpCoreEnum.LN_NORMAL_INT.getValue() ,amtAplyRt.setScale(4, 4), intCaptYn,BigDecimal.ZERO,false);
			stlmntDtlList.add(stlmntDtl);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_1 [{}]", stlmntDtl);
			}
			
			
			//한도 미사용 수수료 부과 : 수수료 적용이율 존재시(한도약정대출)
			if(unUsdlimitFeeYN && feeRt.compareTo(BigDecimal.ZERO)>0){
				// 마이너스 통장에서는 한도 사용액이 없으므로 계약금액과 비교하여 수수료를 부과한다.
				BigDecimal feeCalcCrtrAmt = BigDecimal.ZERO;
				// Fee threshold is half the contract amount. With notAmt 10,000,000 the threshold
				// is 5,000,000; a balance of 3,000,000 gives a fee base of 7,000,000 × feeRt.
				double rate = 0.5; // 50%
				BigDecimal multiplicand = BigDecimal.valueOf(rate);
				feeCalcCrtrAmt = notAmt.multiply(multiplicand);
				//대출실행기준 50% 사용이면 수수료 부과 하지 않는다.
				if(balAmt.compareTo(feeCalcCrtrAmt) < 0){
					//수수료계산.
					calcFeeAmt = ((notAmt.subtract(balAmt)).multiply(feeRt));
					FeeAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcFeeAmt, crncyCd);
					rpymntFeeAmt = BigDecimal.ZERO; //현재거래수납 수수료 01:수납, 02:미수납
				}
				//총 미수납 수수료
				calTotFeeAmt = calTotFeeAmt.add(FeeAmt);
				
				seqNbr ++;
				stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt, calcnEndDt, FeeAmt, (notAmt.subtract(balAmt)), AmtTpCoreEnum.LMT_AGRMNT_UUSE_FEE.getValue(), feeRt.setScale(4, 4), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue(),BigDecimal.ZERO,false);

				stlmntDtl.setTdyRpymntAmt(stlmntDtl.getRpymntAmt());  // 수납수수료 반영
				stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt());  // 기준일자
				
				stlmntDtlList.add(stlmntDtl);
				if(logger.isDebugEnabled())
				{
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_2 [{}]", stlmntDtl);
				}
			}
		
		}

		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_3 [{}]", stlmntDtlList.toString());
		}
		
		
		List<ArrCashFlowVal> stlmntDtlListA = new ArrayList<ArrCashFlowVal>();//스케쥴정상
		List<ArrCashFlowVal> stlmntDtlListB = new ArrayList<ArrCashFlowVal>();//스케쥴연체
		//정상이자 스케쥴
		stlmntDtlListA = _concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), 0);
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListA [{}]", stlmntDtlListA.toString());
		}
		//연체이자 스케쥴
		stlmntDtlListB = _concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(), 0);
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListB [{}]", stlmntDtlListB.toString());
		}
		
		if( isTrgrCls && stlmntDtlListB != null ){ //정상이자스케쥴 + 연체이자 스케쥴
			stlmntDtlListA.addAll(stlmntDtlListB);
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtlListA [{}]", stlmntDtlListA.toString());
			}
		}
		
		//stlmntDtlList 순번재정리
		if(stlmntDtlListA != null){			
			int tmpSeqNbr=0;
			for(ArrCashFlowVal arrCashFlowVal : stlmntDtlListA){				
				calTotRpymntIntAmt = calTotRpymntIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
				tmpSeqNbr++;
				arrCashFlowVal.setSeqNbr(tmpSeqNbr);
			}
		}
		
		//loop 마지막 끝나고 난 후에  echo xtnInfo에 이거 날려주야 스케쥴에 반영됨.
		xtnInfo.set(IntCalcXtnInfoEnum.ARR_CASH_FLOW_VAL_LIST.getValue(), stlmntDtlListA);
		List<ArrCashFlowVal> tmpstlmntDtlList=new ArrayList<>();
        for(ArrCashFlowVal arrCashFlowVal : stlmntDtlListA) {
            tmpstlmntDtlList.add(arrCashFlowVal.clone());
        }        
    
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated]stlmntDtlListA [{}] / calTotRpymntIntAmt [{}]", stlmntDtlListA.toString(), calTotRpymntIntAmt);
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated]tmpstlmntDtlList [{}]", tmpstlmntDtlList.toString());
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] _getCmnContext [{},{}]", _getCmnContext().isChannelAtm(),_getCmnContext().isChannelTerminal());
		}
		
		
		BigDecimal curTargetAmt = BigDecimal.ZERO;
		BigDecimal curBalAmt = BigDecimal.ZERO;//당일대출잔액.
		
		ArrBalCore arrBal = _getArrBalMngr().getArrBalCore( arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd() ); //최종잔액
		
		// Only a zero or negative balance counts as drawn; a positive balance leaves curBalAmt at
		// 0.
		if(arrBal.getLastBal().compareTo(BigDecimal.ZERO) <= 0){
			curBalAmt = arrBal.getLastBal().abs();	
		}
		
		// Remaining limit after drawn amount and interest. notAmt 1,000,000, drawn 990,000,
		// interest 15,000 gives -5,000, meaning interest goes past the limit.
		curTargetAmt = notAmt.subtract(curBalAmt.add(calTotRpymntIntAmt));
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calTotRpymntIntAmt [{}]", calTotRpymntIntAmt);
		}
		
		IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();
		
		String  overLmtAddAcmltdYn     = _getInstParmProvider().getInstParm(InstParamEnum.OVER_LIMIT_ADD_ACCUMULATED_YN.getValue());
	
		boolean isOverLmtAddAcmltd = false;
		if( !StringCoreUtils.isEmpty(overLmtAddAcmltdYn) && CCM01.YES.equals(overLmtAddAcmltdYn) ){
			isOverLmtAddAcmltd = true;
		}
		//해지, 이자납입
		if( isTrmntn || isIntpymnt ){
			isOverLmtAddAcmltd = true;
		}
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isOverLmtAddAcmltd [{}]", isOverLmtAddAcmltd);
		}
		
		List<ArrCashFlowVal> lastStlmntDtlList = new ArrayList<ArrCashFlowVal>();//최종 스케쥴		
		ArrCashFlowVal unRpdStlmntDtl = null;
		
		if( isOverLmtAddAcmltd ){ //초과 인입된 잔액은 미상환으로 넣지 않겠다는 의미
			if( tmpstlmntDtlList != null && !tmpstlmntDtlList.isEmpty() ){
				lastStlmntDtlList.addAll(tmpstlmntDtlList);
			}
		}else{
			if(logger.isDebugEnabled())
			{
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curTargetAmt [{}]", curTargetAmt);
			}
			
			//대출금액이 초과되요 진행부분!!
			if( curTargetAmt.compareTo(BigDecimal.ZERO) < 0 ){
			
				BigDecimal curRePayAmt = BigDecimal.ZERO;
				BigDecimal differenceAmt = BigDecimal.ZERO;
				
				// Starts from the unused limit and subtracts each row in order. The first row that
				// drives it below zero is split, and every later row is retyped as unpaid.
				curRePayAmt = notAmt.subtract(curBalAmt);
				
				if(logger.isDebugEnabled())
	            {
		        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curRePayAmt [{}||{}||{}]", curRePayAmt, notAmt, curBalAmt);
		        }

				for(ArrCashFlowVal arrCashFlowVal : tmpstlmntDtlList){
					
					if(logger.isDebugEnabled())
		            {
						logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] test arrCashFlowVal test [{}]", arrCashFlowVal.toString());
				    }
					
					// Example: unused limit 10,000, rows 6,000 and 7,000. After the first row
					// 4,000 is left; after the second it is -3,000.
					curRePayAmt = curRePayAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt());
					
					if(logger.isDebugEnabled())
		            {
			        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop curRePayAmt [{};{}]", curRePayAmt, arrCashFlowVal.getRpymntSchdldAmt());
			        }
	
					if( curRePayAmt.compareTo(BigDecimal.ZERO) < 0 ){
	
						arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
	
						if(logger.isDebugEnabled())
			            {
				        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop differenceAmt 11 [{}]", differenceAmt);
				        }
						
						// Only the first crossing row is split. differenceAmt is what still fit
						// before that row (4,000 in the example). If the limit was used up
						// exactly, differenceAmt stays 0 and the next row also enters here, but
						// adds no extra row.
						if( differenceAmt.compareTo(BigDecimal.ZERO) == 0 ){
							
							differenceAmt = curRePayAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
	
							//날아가는 스케쥴 상환 금액 변경
							if( (notAmt.subtract(curBalAmt)).compareTo(BigDecimal.ZERO) == 0){								
								arrCashFlowVal.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
								arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());								
							}else{	
								if(logger.isDebugEnabled())
					            {
						        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop differenceAmt 22 [{}] / notAmt.subtract(curBalAmt) [{}]", differenceAmt, notAmt.subtract(curBalAmt));
						        }
								arrCashFlowVal.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
								// The crossing row keeps its scheduled amount, records the part
								// that fits as RpymntAmt, and records the rest as today's amount
								// (7,000 − 4,000 = 3,000).
								arrCashFlowVal.setRpymntAmt(differenceAmt);
								arrCashFlowVal.setTdyRpymntAmt((arrCashFlowVal.getRpymntSchdldAmt().subtract(differenceAmt))); // 현재 수납금액
							}
					
							if(logger.isDebugEnabled())
				            {
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getRpymntSchdldAmt() [{}]", arrCashFlowVal.getRpymntSchdldAmt());
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getRpymntAmt() [{}]", arrCashFlowVal.getRpymntAmt());
					        	logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop arrCashFlowVal.getTdyRpymntAmt() [{}]", arrCashFlowVal.getTdyRpymntAmt());
					        }
							
							//미상환 원금이 없을 경우 해당 스케쥴을 추가하지 않는다.
							if(differenceAmt.compareTo(BigDecimal.ZERO) > 0 ){
								// The part that fits is added back as a normal-interest row ahead
								// of the unpaid row, so it stays in the totals.
								unRpdStlmntDtl = _getStlmntDtl(arr, crncyCd, 0, arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getRpymntSchdldDt()
																, differenceAmt, arrCashFlowVal.getCalcnBaseAmt()
																, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), arrCashFlowVal.getAplyRt()
																, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue(),BigDecimal.ZERO,false); //원금계산 
								
								unRpdStlmntDtl.setTdyRpymntAmt(unRpdStlmntDtl.getRpymntSchdldAmt());
								
								unRpdStlmntDtl.setCrtnBaseDt(unRpdStlmntDtl.getSctnEndDt());  // 기준일자
								
								if(unRpdStlmntDtl != null){
									lastStlmntDtlList.add(unRpdStlmntDtl);
								}
							}
						}
					}
					lastStlmntDtlList.add(arrCashFlowVal);
					
				}
				
				if(logger.isDebugEnabled())
	            {
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] ldifferenceAmt [{}]", differenceAmt);
					logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastStlmntDtlList 4444 [{}]", lastStlmntDtlList.toString());
	            }
				
			}else{
				if( tmpstlmntDtlList != null && !tmpstlmntDtlList.isEmpty() ){
					lastStlmntDtlList.addAll(tmpstlmntDtlList);				
				}
			}
			
		}
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] lastStlmntDtlList 11 [{}]", lastStlmntDtlList.toString());
		}
		
		
		List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = new ArrayList<StUnrpdArrCashFlowDIO>();
		BigDecimal    totRpymntIntAmt = BigDecimal.ZERO; //총정상수납이자계(총수납이자계)
        List<ArrCashFlowVal> unrpdIntForLastRow = new ArrayList<ArrCashFlowVal>(); 
        for(ArrCashFlowVal arrCashFlowVal : lastStlmntDtlList){     
			
			// Unpaid rows are left out of every total and are only stored as unpaid schedules.
			if(arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue())){			    
				unrpdIntForLastRow.add(arrCashFlowVal);
				continue;
			
			}else{
				totRpymntIntAmt = totRpymntIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());				
			}
		}
        
        if(unrpdIntForLastRow.size() > 0 ){
            if(logger.isDebugEnabled())
            {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] unrpdIntForLastRow  [{}]", unrpdIntForLastRow.toString());
            }
            
            if( !isTrmntn && !isIntpymnt ){
                StUnrpdArrCashFlowDIO unrpdStlmntDt = null;
                
                for( ArrCashFlowVal arrCashFlowVal : unrpdIntForLastRow ){                
                    unrpdStlmntDt = new StUnrpdArrCashFlowDIO();
                    // Stored with SAVE even though unpaid; a minus account needs the checked flag
                    // set.
                    unrpdStlmntDt = this._getStUnrpdArrCashFlowInsertDIOByAccumulated(arrCashFlowVal, CCM01.SAVE);//마이너스 통장 일경우 미입금 스케쥴이 발생해도 checked Y 는 입력해야 함.
                    unrpdStlmntDtlList.add(unrpdStlmntDt);
                }   
                if(logger.isDebugEnabled())
                {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] unrpdStlmntDtlList [{}]", unrpdStlmntDtlList.toString());
                }
                xtnInfo.set(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue(), unrpdStlmntDtlList);				
                // Records the limit-over date. The overdue trigger requires this date to be empty,
                // so it also affects whether later runs build overdue rows.
                this.setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue(), _getCmnContext().getTxDate()); // 한도초과일
            }
        }

		//[전처리기준]연체이자계산 종료일(만기{방)로 부터 사용.  일자컨트롤을 위해
		if( isTrgrCls ){
			// Moves the last overdue calculation date to the transaction date; the next run
			// derives its overdue start day from it.
			this.setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_LOAN_BAL_OVERDUE_INT_CAL_DT.getValue(), _getCmnContext().getTxDate());
		}
	
		// Overdue rows are already part of totRpymntIntAmt, so the separate overdue total is zero.
		// All three totals exclude unpaid rows.
		intCalcnLnRslt.setTotRpymntAmt(totRpymntIntAmt);
		intCalcnLnRslt.setTotOvrduIntAmt(BigDecimal.ZERO);
		intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);//미상환포함
		intCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntIntAmt);//미상환포함
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calTotRpymntIntAmt [{} , {}]", totRpymntIntAmt, calTotRpymntIntAmt);
		}

		List<ArrCashFlowIO> tmparrCashFlowList=new ArrayList<ArrCashFlowIO>();
		tmparrCashFlowList=super.convertDtoTypeToArrCashFlowIO(lastStlmntDtlList);

		// Cash-flow records are written only for a real termination, not a simulation.
		if(isTrmntn && !isSmltn){
			this._getArrCashFlowIO(arr, xtnInfo, tmparrCashFlowList);
		}

		intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);

		if(logger.isDebugEnabled()){
			logger.debug("IntCalculatorLnMinusAccountRpymntImpl.intCalcnLnRslt.toString: {}",intCalcnLnRslt.toString());
		}
		
		stlmntRsltVal = super.makeSettlementResultValue(arr,intCalcnLnRslt,cashFlowGenVarVal,xtnInfo);
		
		if(logger.isDebugEnabled())
		{
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated.END] stlmntRsltVal[{}]", stlmntRsltVal.toString());
		}
		return stlmntRsltVal;
	}	
	
}
