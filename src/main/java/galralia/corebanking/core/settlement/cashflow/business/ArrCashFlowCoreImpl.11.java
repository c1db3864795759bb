package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 계약의 Cashflow 관리
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {
	final Logger logger = LoggerFactory.getLogger(this.getClass());    
    
	/**
	 * 변경사항에 대한 Cashflow 재스케줄링 처리
	 */    
	@SuppressWarnings("unchecked")
	public List<ArrCashFlowIO> processCashflowReSchdlForChngPymnt(ArrRealCore arr, XtnInfoCore xtnInfo)throws BizApplicationException {
		xtnInfo.printLog(logger, "HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt start!!");
		
		// ----[Step.1] 파라미터 가져오는 영역 ------------------------------------------------
		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		// Used only to tag the history record of the replaced schedule.
		Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());

		String sctnStartDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String chngRsnCdEnum = xtnInfo.getString(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue());
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = 
				(IntCalculatorLnCoreProvider<XtnInfoCore>) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_CHG_CUD_CASH_FLOW.getValue());	//provider interface
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnStartDt :{}", sctnStartDt);
		}
		// ----[Step.1] end -------------------------------
		
		// ----[Step.2] Cashflow 정보 셋팅 영역 -----------------------------------------------
		if (genVarVo == null) {
			// Only a freshly initialized value gets these defaults. A GEN_VAR_VO that is passed in
			// is used exactly as given.
			genVarVo = this._getArrCashFlowInitz().initializeValue(arr); // 계약 Cashflow 정보 가져오기
			// For a rate change, the new rate applies from the payment date.
			if (chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue()) ) {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.chngRsnCdEnum setting :{}", chngRsnCdEnum);
					logger.debug("HHH ArrCashFlowMngrImpl.setRateApplyDate setting :{}", sctnStartDt);
				}
				genVarVo.setRateApplyDate(sctnStartDt);
			} 
			// The schedule starts from the full remaining balance unless the provider returns one
			// below.
			genVarVo.setNotAmt(genVarVo.getRemainBalance());
		}
		// ----[Step.2] end -------------------------------------------------------------

		// ----[Step.3] Cashflow 정보 조회 영역 -----------------------------------------------
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());
		
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO);
		String sctnLastDt = "";
		String tmpSctnLastDt = "";
		// With no stored cashflow, the payment date is used unchanged and the interest base day is
		// not touched.
		if ( arrCashFlowList != null ) {
			if ( chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue()) ) {
				String rpayMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
				if(logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm rpayMeth :{}", rpayMeth);
				}
				// Takes the first matching section and breaks, so the result depends on the order
				// the list comes back in. An exact start-date match gives that start date. A
				// section that covers the date gives its scheduled repayment date.
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					// 상환방법에 따라 재스케줄링 시작일을 찾는다.
					if ( PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(rpayMeth) ) {
						// 원금균등 -------------------------------------
						if (arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) == 0) {
							sctnLastDt = arrCashFlow.getSctnStartDt();
							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt()1 :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt()1 :{}", arrCashFlow.getSctnEndDt());
							}
							break;
						} else if ((arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) < 0)
								&& (arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) >= 0)) {
							sctnLastDt = arrCashFlow.getRpymntSchdldDt();
							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt()2 :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt()2 :{}", arrCashFlow.getSctnEndDt());
							}
							break;
						}
					} else {
						//이자 후불 조건일 시작일 ~ 만기 일 ~ 다음 조건일 
						if ((arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) <= 0)
								&& (arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) > 0)) {
									
							sctnLastDt = arrCashFlow.getSctnStartDt();
							if (StringUtils.isEmpty(sctnLastDt)) {
								sctnLastDt = tmpSctnLastDt;
							}

							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnLastDt :{}", sctnLastDt);
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm tmpSctnLastDt :{}", tmpSctnLastDt);
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt() :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt() :{}", arrCashFlow.getSctnEndDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getRpymntSchdldDt() :{}", arrCashFlow.getRpymntSchdldDt());
							}
							break;
						}
						
						// Tracks the scheduled date of the latest unpaid section that ended on or
						// before the payment date. This only works because the list is scanned in
						// order.
						if ( arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) < 0
							&& arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) <= 0
							&& arrCashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) ) {
							
							tmpSctnLastDt = arrCashFlow.getRpymntSchdldDt();
						}
					}
					
				}
			} else {
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					// For any reason other than a rate change, rescheduling starts at the first
					// section whose repayment amount is zero or less. If there is no such section,
					// the date stays empty.
					if (arrCashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) <= 0) {
						sctnLastDt = arrCashFlow.getSctnStartDt(); // 상환방법과 상관없이 상환금액이 0 이하인 첫 구간의 시작일
						break;
					}
				}
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()) :{}", xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnLastDt :{}", sctnLastDt);
			}
		
			// With no payment date given, the date found above is used, and it can still be empty.
			// For other reasons with a date, the start moves back. For example, a cycle of 3 is
			// passed as -3.
			if (StringUtils.isEmpty(sctnStartDt)) {
				sctnStartDt = sctnLastDt;
			} else {
				if (!chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue())) {
					if ( genVarVo.getAmortRpayDdGenMeth().equals(SchdlGenMthdCoreEnum.ISSUE_END_DT.getValue())) {
						sctnStartDt = genVarVo.getLastIntCalcnDt();
					} else {
						// 이자납입주기 한 회차 이전 일자
						sctnStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(genVarVo.getIntPayCycleUnit(), genVarVo.getIntPayCycle() * -1, sctnStartDt, Boolean.FALSE);
					}					
				} else {
					sctnStartDt = sctnLastDt;
				}
			}
			
			// 납기기산일
			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
			
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnStartDt before:{}", sctnStartDt);
			}
		}
		
		// 납기기산일
		genVarVo.setSchdSdd(sctnStartDt);
		
		// Sets the interest base day from the last unpaid section's scheduled date. It takes
		// characters 6 to 8 of a yyyyMMdd string, so "20240325" gives 25. A value shorter than
		// eight characters throws.
		if (!StringUtils.isEmpty(tmpSctnLastDt)) {
			// 미납 회차의 상환예정일 일자를 이자기준일로 설정
			genVarVo.setIntBaseDd(new Integer(tmpSctnLastDt.substring(6, 8)));
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm PAYMENT_DATE:{}", xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm genVarVo.getSchdSdd():{}", genVarVo.getSchdSdd());
		}
		// ----[Step.3] end -------------------------------------

		// ----[Step.4] 원리금납입스케줄 재스케줄링 ---------------------------------------------------
		if (intCalculatorLnProvider != null) {
			// The provider reads the pre-change schedule from xtnInfo and can report a new
			// REMAIN_BALANCE.
			xtnInfo.set(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), arrCashFlowList);
			
			intCalculatorLnProvider.execute(arr, crncyCd, xtnInfo);
			
			BigDecimal bRemainBalance = (BigDecimal) xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue());
			
			if (bRemainBalance != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate bRemainBalance:{}", bRemainBalance);
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate intCalculatorLnProvider:{}", intCalculatorLnProvider.toString());
				}
				
				// Only a positive balance from the provider replaces the scheduled amount. Zero or
				// a negative value falls back to the arrangement's remaining balance.
				if (bRemainBalance.compareTo(BigDecimal.ZERO) > 0) {
					genVarVo.setNotAmt(bRemainBalance);
					genVarVo.setSchdSdd("");
					xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
					
					// 스케줄생성을 위한 정보 셋팅
					genVarVo.setSchdSdd(sctnStartDt);
				} else {
					genVarVo.setNotAmt(genVarVo.getRemainBalance());
				}
			}
		}
		
		// 최종 Cashflow 처리 대상 리스트
		List<ArrCashFlowDDtlIO> targetCashFlowList = (List<ArrCashFlowDDtlIO>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue()); 
		// Entries already placed here are kept, and the newly generated schedule is appended after
		// them. This whole list replaces the stored cashflow.
		if (targetCashFlowList == null) {
			targetCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		}
		List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = this.getCreateArrCashFlowSchedule(arr, genVarVo, sctnStartDt);
		
		// 생성한 스케줄을 처리 대상 리스트에 추가
		for (ArrCashFlowDDtlIO arrCashFlowDDtl : arrCashFlowDDtlList) {
			targetCashFlowList.add(arrCashFlowDDtl);
		}

		// ----[Step.4] end -------------------------------------------------------------
		
		// 처리 결과 로그
		for (ArrCashFlowDDtlIO arrCashFlowDDtl : targetCashFlowList) {
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow List:{}", arrCashFlowDDtl);
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow List:{} : {}", 
						arrCashFlowDDtl.getSctnStartDt().concat(" ~ ").concat(arrCashFlowDDtl.getSctnEndDt()), 
						arrCashFlowDDtl.getAplyIntRt());
			}
		}
		
		// ----[Step.4-1] 전 스케줄 이력 등록 -----------------------------------------------------------
		this.registerCashFlowHistData(arr, crncyCd, arrTxSeqNbr, chngRsnCdEnum);
		// ----[Step.4-1] end
		
		// ----[Step.5] CashFlow 정보 DELETE & INSERT -------------------------------------------------------
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, targetCashFlowList);
		// ----[Step.5] end  -------------------------------------------------------------	
	
		// 처리 결과 로그
		List<ArrCashFlowIO> arrCashFlowIOList = this.getArrCashFlowSchedule(arr);
		for ( ArrCashFlowIO arrCashFlow : arrCashFlowIOList) {
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow:{}", arrCashFlow);
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow:{} : {}", 
						arrCashFlow.getSctnStartDt().concat(" ~ ").concat(arrCashFlow.getSctnEndDt()), 
						arrCashFlow.getAplyIntRt());
			}
		}
		
		// ----[Step.6] 조회한 CashFlow 정보 반환(리턴) -------------------------------------------------------
		return arrCashFlowIOList;
	}
}
