package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.frm.app.BizApplicationException;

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
 * Interest calculator for loans settled on the accumulated balance. It builds normal, interest
 * overdue and balance overdue settlement rows.
 */
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl{

	final Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Builds settlement detail rows from the settlement list. Normal interest keeps its own rate,
	 * and the other types add a period overdue rate. The rows are then regrouped by amount type.
	 */
	private List<ArrCashFlowVal> _makeOverdueSettlemenList(ArrRealCore arr, String dcntConvn, String crncyCd, List<ArrCashFlowVal> stlmntList,
			List<XtnInfoCore> intOverdueRtList, String calcBaseDt, XtnInfoCore xtnInfo)
			throws BizApplicationException {

		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();
		int seq_nbr = 0;
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntList [{}]",
					new Object[] { stlmntList.toString() });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] intOverdueRtList [{}]",
					new Object[] { intOverdueRtList.toString() });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] crncyCd [{}] / dcntConvn [{}]",
					new Object[] { crncyCd, dcntConvn });
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] calcBaseDt [{}]",
					new Object[] { calcBaseDt });
			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntList.size() [{}] / intOverdueRtList.size() [{}]",
					new Object[] { stlmntList.size(), intOverdueRtList.size() });
		}
		
		Map<String, String> deathInfo = _getDeathInfomation(xtnInfo);
		String deathDt = deathInfo.get("deathDt");
		String overduIntGrcPrdEndDt = deathInfo.get("overduIntGrcPrdEndDt");
		String isDeath = deathInfo.get("isDeath");

		if (logger.isDebugEnabled()) {
			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] deathInfo [{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
					new Object[] { deathInfo, overduIntGrcPrdEndDt, isDeath });
		}

		for (int i = 0; i < stlmntList.size(); i++) {
			// The sequence advances for every input entry, including those not added below, so the
			// numbers may have gaps.
			seq_nbr = seq_nbr + 1;
			if (stlmntList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				stlmntDtlList.add(_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
						stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
						stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
						stlmntList.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(),
						BigDecimal.ZERO, stlmntList.get(i).getIsLeapYear()));
			} else {
				
				BigDecimal aplyRt = BigDecimal.ZERO;
				BigDecimal overdueAplyRt = BigDecimal.ZERO;
				BigDecimal stlmntListAplyRt = BigDecimal.ZERO;

				stlmntListAplyRt = stlmntList.get(i).getAplyRt();
				// The death grace window is checked against the section start only: a section
				// starting on or after the death date and before the grace end gets no overdue
				// rate. The date comparisons run only when isDeath is YES, which requires both
				// dates to be non-empty.
				if (CCM01.YES.equals(isDeath) && deathDt.compareTo(stlmntList.get(i).getSctnStartDt()) <= 0
						&& overduIntGrcPrdEndDt.compareTo(stlmntList.get(i).getSctnStartDt()) > 0) {
					overdueAplyRt = BigDecimal.ZERO;

					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] 111 overdueAplyRt [{}]",
								new Object[] { overdueAplyRt });
					}
				} else {
					overdueAplyRt = _getPeriodOverdueInterest(intOverdueRtList, stlmntList.get(i).getSctnStartDt());
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] 222 overdueAplyRt [{}]",
								new Object[] { overdueAplyRt });
					}
				}

				// The section rate is the contract rate plus the overdue rate, e.g. 3 plus 2 gives
				// 5. With a zero overdue rate the contract rate is used unchanged.
				aplyRt = stlmntListAplyRt.add(overdueAplyRt);
				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] aplyRt [{}] / stlmntListAplyRt [{}] / overdueAplyRt [{}]",
							new Object[] { aplyRt, stlmntListAplyRt, overdueAplyRt });
				}

				// An interest-overdue section is kept only if its overdue part is positive, so
				// inside the grace window it is dropped. Other overdue sections are kept whenever
				// the combined rate is positive, so the contract rate alone still accrues there.
				if (stlmntList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())) {
					// 이자연체양수만 정산내역에추가
					if (overdueAplyRt.compareTo(BigDecimal.ZERO) > 0) {
						stlmntDtlList.add(
								_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
										stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
										stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
										aplyRt,
										IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
										stlmntList.get(i).getIsLeapYear()));
					}
				} else {
					// 약정+연체 양수만 정산내역에추가
					if (aplyRt.compareTo(BigDecimal.ZERO) > 0) {

						stlmntDtlList.add(
								_getStlmntDtl(arr, crncyCd, seq_nbr, stlmntList.get(i).getSctnStartDt(),
										stlmntList.get(i).getSctnEndDt(), calcBaseDt, BigDecimal.ZERO,
										stlmntList.get(i).getCalcnBaseAmt(), stlmntList.get(i).getAmtTpCd(),
										aplyRt,
										IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
										stlmntList.get(i).getIsLeapYear()));
					}
				}
			}
		}
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntDtlList [{}]",
					new Object[] { stlmntDtlList.toString() });
		}
		int new_seq_nbr = 0;
		List<ArrCashFlowVal> stlmntDtlListA = new ArrayList<ArrCashFlowVal>();

		// The output is ordered by amount type: normal interest, then interest overdue, then
		// balance overdue. Each call is given a starting sequence of zero.
		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), new_seq_nbr));
		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue(), new_seq_nbr));
		stlmntDtlListA.addAll(
				_concatenateSettlement(arr, stlmntDtlList, AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue(), new_seq_nbr));
		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdueSettlemenList] stlmntDtlListA 정상+이자+잔액 [{}]",
					new Object[] { stlmntDtlListA.toString() });
		}
		return stlmntDtlListA;
	}
	
	/**
	 * Always returns all three keys. Without generation variables, the dates are empty and isDeath
	 * is NO. isDeath is YES only when both the death date and the grace end date are present.
	 */
	private Map<String, String> _getDeathInfomation(XtnInfoCore xtnInfo) throws BizApplicationException {
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] START!!");
		}

		Map<String, String> deathInfo = new HashMap<String, String>();

		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
				.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		
		String deathDt = "";
		String overduIntGrcPrdEndDt = "";
		String isDeath = CCM01.NO;
		if(genVarVo != null) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] genVarVo[{}]",
						new Object[] { genVarVo.toString() });
			}
			
			deathDt = genVarVo.getDeathDt();
			overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
			
			isDeath = CCM01.NO;
			if(StringCoreUtils.isEmpty(deathDt) == false && StringCoreUtils.isEmpty(overduIntGrcPrdEndDt) == false ) {
				isDeath = CCM01.YES;
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] deathDt[{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
						new Object[] { deathDt, overduIntGrcPrdEndDt, isDeath });
			}
		}
		
		deathInfo.put("deathDt", deathDt);
		deathInfo.put("overduIntGrcPrdEndDt", overduIntGrcPrdEndDt);
		deathInfo.put("isDeath", isDeath);

		
		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] END!!");
		}

		return deathInfo;
	}

	/**
	 * Splits the calculation range by normal interest rate periods. Interest overdue is then
	 * broken into daily rows and returned directly. All other types go through the daily balance
	 * step.
	 */
	private List<ArrCashFlowVal> _makeIntOverdueSettlement(ArrRealCore arr,ArrRealCore arrForOverdraft, List<ArrIntRt> arrNormalIntRt, String crncyCd, String calcnStrDt,
			String calcnEndDt, String amtTpCd, BigDecimal limitOverAmt, XtnInfoCore xtnInfo) throws BizApplicationException {

		List<ArrCashFlowVal> stlmntDtlList = new ArrayList<ArrCashFlowVal>();

		// compareTo is used so that a zero with any scale, such as 0.00, also counts as no
		// over-limit amount.
		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)
				&& BigDecimal.ZERO.compareTo(limitOverAmt) == 0) {
			// 한도초과금액이 없는데 이자연체를 생성 시도한다면 return
			return stlmntDtlList;
		}
		// 시작일자와종료일자가 같을 경우 return
		if(calcnStrDt.compareTo(calcnEndDt)==0){
			// An empty range produces no rows for any amount type.
			return stlmntDtlList;
		}


		if (logger.isDebugEnabled()) {

			logger.debug(
					"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}] / amtTpCd [{}] / calcnBaseAmt [{}]",
					new Object[] { calcnStrDt, calcnEndDt, amtTpCd, limitOverAmt });
		}
		
		
		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)
				|| AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
			
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}]",
						new Object[] { calcnStrDt, calcnEndDt });
			}
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] arrNormalIntRt [{}]",
						new Object[] { arrNormalIntRt.toString() });
			}
				String startBase ="";
				String endBaseDt = "";
				startBase= calcnStrDt;
				endBaseDt = calcnEndDt;
				// 적용이율이 하나일때는 처리끝
				if (arrNormalIntRt.size() == 1) {
					stlmntDtlList.add(
							_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, calcnEndDt, calcnEndDt, BigDecimal.ZERO,
									limitOverAmt, amtTpCd, arrNormalIntRt.get(0).getAplyRt(),
									IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
				} else {
					//적용이율이 여러개 일때는 정산내역 상세 생성  
					for (int i = 0; i < arrNormalIntRt.size(); i++) {
//						.정산시작일자가 이율종료일자보다 작거나 같거나
//						.정산종료일자가 이율종료일자보다 작거나 같아야함.
					if(startBase.compareTo(arrNormalIntRt.get(i).getEndDt())<=0||endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt())<=0){
						// Worked case: calculation range A to C, with rates [X, B] and [B, Y] and
						// A < B < C <= Y. The first rate fails this test because C is after B, so
						// the next branch adds A to B and moves startBase to B. The second rate
						// then passes, adds B to C and stops.
						if(startBase.compareTo(arrNormalIntRt.get(i).getStartDt()) >= 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
							//정산시작일자와 정산종료일자가 이율시작일자와 종료일자 사이에있을때
							// 시작일자 ~정산종료일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, startBase, calcnEndDt, calcnEndDt, BigDecimal.ZERO,
											limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							break;
						} else if(calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt())>0){
							//정산종료일자가 이율종료일자보다 클때
							// 시작일자~ 이율종료일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, startBase, arrNormalIntRt.get(i).getEndDt(),
											arrNormalIntRt.get(i).getEndDt(), BigDecimal.ZERO, limitOverAmt, amtTpCd,
											arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							// Later rates start from the end of this one, so adjoining rows share
							// a boundary date and do not overlap.
							startBase = arrNormalIntRt.get(i).getEndDt();

						}else if (calcnEndDt.compareTo(arrNormalIntRt.get(i).getStartDt())> 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0){
							//정산종료일자가 이율시작일자보다는 크고 이율 종료일자보다 작거나 같음.
							//시작일자 : 이율 시작일자
							stlmntDtlList.add(
									_getStlmntDtl(arr, crncyCd, 0, arrNormalIntRt.get(i).getStartDt(), calcnEndDt,
											calcnEndDt, BigDecimal.ZERO, limitOverAmt, amtTpCd,
											arrNormalIntRt.get(i).getAplyRt(),
											IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO,
											false));
							endBaseDt = calcnEndDt;
						}
						} 
					}
				}
		}
		
		// Interest overdue rows are returned here and never reach the daily balance step below.
		if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd)) {
			
			//이자연체일때 시작일자부터 일별로 정산내역 생성
			String nextDate= "";
			nextDate = calcnStrDt;
			ArrayList<String> dateSeries = new ArrayList<String>();
			List<ArrCashFlowVal> stlmntDtlListB = new ArrayList<ArrCashFlowVal>();
			
			//일자 배열
			while (nextDate.compareTo(calcnEndDt) < 0) {
				dateSeries.add(nextDate);
				nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false);
			}
			//배열에 따라 정보 가져가기
			for(String dt :dateSeries ){
				for(ArrCashFlowVal arrCashFlowVal  : stlmntDtlList){
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] dt[{}] >= arrCashFlowVal.getSctnStartDt() [{}]",
								new Object[] { dt, arrCashFlowVal.getSctnStartDt() });
						logger.debug(
								"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] dt[{}] < arrCashFlowVal.getSctnEndDt() [{}]",
								new Object[] { dt, arrCashFlowVal.getSctnEndDt() });
					}
					// Rows are matched on [start, end), so a boundary day belongs only to the row
					// that starts on it. Each match becomes a one-day row that keeps that row's
					// base date, amount, rate and status.
					if (dt.compareTo(arrCashFlowVal.getSctnStartDt()) >= 0&&dt.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
						
						stlmntDtlListB.add(
								_getStlmntDtl(arr, arrCashFlowVal.getCrncyCd(), 0, dt
										, LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, dt, false)
										,arrCashFlowVal.getCrtnBaseDt(),BigDecimal.ZERO, arrCashFlowVal.getCalcnBaseAmt(), arrCashFlowVal.getAmtTpCd(),
										arrCashFlowVal.getAplyRt(),
										arrCashFlowVal.getRpymntStsCd(), BigDecimal.ZERO, arrCashFlowVal.getIsLeapYear()));
					}
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug(
							"\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] stlmntDtlListB [{}]",
							new Object[] { stlmntDtlListB.toString() });
			}
			return stlmntDtlListB;
		}

		if (logger.isDebugEnabled()) {

			logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeIntOverdueSettlement] 연체이자 stlmntDtlList [{}]",
					new Object[] { stlmntDtlList.toString() });
		}
		
		
		// For any amount type other than normal interest or interest overdue, no rows are built
		// above, so an empty list is passed on.
		List<ArrCashFlowVal> tmplonIntOvderdueList = new ArrayList<ArrCashFlowVal>();
		
		//일별 원금 정보를 알아냄.
		tmplonIntOvderdueList=_addDailyBalance(arr,arrForOverdraft, stlmntDtlList);
		

		
		return tmplonIntOvderdueList;

	}
	
	
}
