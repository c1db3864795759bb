package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base loan interest calculator. It builds interest and principal cash-flow rows and sums the
 * unpaid normal interest for a date range. Dates are compared as strings, so ordering holds only
 * while all dates share one fixed-width format.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

	final Logger            logger = LoggerFactory.getLogger(getClass());

	/**
	 * Sums the rounded normal interest of unpaid rows that overlap calcStartDt..calcEndDt. Each
	 * row is clipped to that range before its interest is computed.
	 */
	@BxmCategory(logicalName = "Get Normal Interest")
	protected BigDecimal getNormalInterest(ArrRealCore arr, List<ArrCashFlowVal> stArrCashFlowVos, String paymentDate, String calcStartDt, String calcEndDt, CashFlowGenVarVal genVarVo) throws BizApplicationException{
		int i;
		BigDecimal normInt    = BigDecimal.ZERO;
		String intCalcStartDt = "";
		String intCalcEndDt   = "";
		BigDecimal intAmt     = BigDecimal.ZERO;
		BigDecimal bdIntAmt   = BigDecimal.ZERO;
		String dcntConvn      = "";
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] genVarVo.getAmortRpayMeth= {}", genVarVo.getAmortRpayMeth());
			logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] genVarVo.getDcntConvn= {}", genVarVo.getDcntConvn());
		}

		// Installment amortization takes its day-count convention from the repayment method. Every
		// other method uses the convention carried in genVarVo.
		if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(genVarVo.getRpayMeth())){
			dcntConvn     = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn11= {}", dcntConvn);
			}
		}else{
			dcntConvn     = genVarVo.getDcntConvn();
			if(logger.isDebugEnabled()) {
				logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn22= {}", dcntConvn);
			}
		}
		
		// A row qualifies when it is still unpaid, holds normal interest, is scheduled after
		// calcStartDt and starts no later than calcEndDt. If no row qualifies, the result is zero.
		for (i=0; i<stArrCashFlowVos.size(); i++) {
			if (stArrCashFlowVos.get(i).getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
					&& stArrCashFlowVos.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
					&& stArrCashFlowVos.get(i).getRpymntSchdldDt().compareTo(calcStartDt) > 0
					&& stArrCashFlowVos.get(i).getSctnStartDt().compareTo(calcEndDt) <= 0) {
				
				// The interest start is the later of calcStartDt and the section start.
				if(calcStartDt.compareTo(stArrCashFlowVos.get(i).getSctnStartDt()) >= 0) {
					intCalcStartDt = calcStartDt;
				}else {
					intCalcStartDt = stArrCashFlowVos.get(i).getSctnStartDt();
				}
				// When the range ends inside this section, interest runs only to calcEndDt.
				if(calcEndDt.compareTo(stArrCashFlowVos.get(i).getSctnEndDt()) < 0) {
					intCalcEndDt = calcEndDt;
					intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(stArrCashFlowVos.get(i).getCalcnBaseAmt()
																					, stArrCashFlowVos.get(i).getAplyRt()
																					, intCalcStartDt
																					, intCalcEndDt
																					, dcntConvn
																					, stArrCashFlowVos.get(i).getCrncyCd()
																					, LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()						// 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 인자 입력
																					);
					bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, stArrCashFlowVos.get(i).getCrncyCd());
					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] bdIntAmt= {}", bdIntAmt);
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn= {}", dcntConvn);
					}
					normInt  = normInt.add(bdIntAmt);
					// The scan stops at the first qualifying row that extends past calcEndDt, so
					// later rows are never added even if they would qualify.
					break;
				}else {
					intCalcEndDt = stArrCashFlowVos.get(i).getSctnEndDt();
					if(logger.isDebugEnabled()) {
						logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
					}
				}
				
				intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(stArrCashFlowVos.get(i).getCalcnBaseAmt()
																				, stArrCashFlowVos.get(i).getAplyRt()
				                                                                , intCalcStartDt
																				, intCalcEndDt
																				, dcntConvn
																				, stArrCashFlowVos.get(i).getCrncyCd()
																				, LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()						// 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 인자 입력
																				);

				// Each row is rounded before it is added. The total is therefore a sum of rounded
				// amounts, not one rounding of the raw sum.
				bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, stArrCashFlowVos.get(i).getCrncyCd());
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] intCalcStartDt= {}, intCalcEndDt= {}", intCalcStartDt, intCalcEndDt);
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] bdIntAmt= {}", bdIntAmt);
					logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment] dcntConvn= {}", dcntConvn);
				}
				normInt  = normInt.add(bdIntAmt);
			}
		}

		return normInt;
	}
	
	/**
	 * Fills the arrangement transaction sequence number only when it is absent or zero. An
	 * existing non-zero value is kept.
	 */
	protected void setArrTxSeqNbr(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        // The null test comes first, so getInt is reached only when the key holds a value.
        if(xtnInfo.get(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) == null 
                || xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()) == 0 ) {
            int arrTxSeqNbr = _getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
            xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
        }
    }

	/**
	 * Stores each row's day count and its amount per day.
	 */
	@BxmCategory(logicalName = "Get Day Count")
	protected void  setIntCalcnDays(List<ArrCashFlowVal>  stArrCashFlowVos) throws BizApplicationException{
		int dayCnt;
		String realSctnEndDt = "";
		for(int i=0; i < stArrCashFlowVos.size();i++){
			if(logger.isDebugEnabled()){
				logger.debug("[setIntCalcDays] stArrCashFlowVos.get(i).getSctnEndDt() :{}",stArrCashFlowVos.get(i).getSctnEndDt());
			}
			dayCnt = DateCoreUtils.getPeriodBetween(stArrCashFlowVos.get(i).getSctnStartDt(), stArrCashFlowVos.get(i).getSctnEndDt());
			stArrCashFlowVos.get(i).setDayCnt(dayCnt);
			
			// Principal rows carry no daily interest.
			if(stArrCashFlowVos.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				stArrCashFlowVos.get(i).setDailyIntAmt(BigDecimal.ZERO);				
			} else if(dayCnt == 0) {
				stArrCashFlowVos.get(i).setDailyIntAmt(BigDecimal.ZERO);
			} else {			
				BigDecimal iDayCnt = new BigDecimal(dayCnt);
				// DECIMAL64 keeps 16 significant digits; without a MathContext, a non-terminating
				// quotient would throw. For example, 1000 over 30 days gives 33.33333333333333.
				BigDecimal intPerDay = stArrCashFlowVos.get(i).getTdyRpymntAmt().divide(iDayCnt, MathContext.DECIMAL64);
				if(logger.isDebugEnabled()){
					logger.debug("[setIntCalcDays] intPerDay :{}",intPerDay);
				}
				stArrCashFlowVos.get(i).setDailyIntAmt(intPerDay);
				if(logger.isDebugEnabled()){
					logger.debug("[setIntCalcDays] DailyIntAmt :{}",stArrCashFlowVos.get(i).getDailyIntAmt());
				}
			}
		}
	}


	/**
	 * Fills one cash-flow row and appends it, or its rate-split pieces, to trgtCashFlowList. The
	 * repayment schedule date defaults to the section end.
	 */
	@BxmCategory(logicalName = "Get Interest Calculation")
	protected void getInterestCalculation(
	        ArrRealCore arr,
	        XtnInfoCore xtnInfo, 
	        List<ArrCashFlowVal> trgtCashFlowList,
	        ArrCashFlowVal trgtCashFlow,
			int line,
	        String amtTpCd,
	        String baseDt,
			BigDecimal calcnBaseAmt,
			String startDt,
			String endDt,
			BigDecimal aplyRt,
			String prchsRtrnYn,
			String dcntConvn,
			String methDvcd, // 원리금균등상환 구분을 인식하기 위한 파라미터
			BigDecimal principalAmount, // 원리금균등상환방식일 경우 현재원금금액
			String rpymntStsCd,
			String txTpCd, // 이자 계산일수에 대한 예외처리 발생여부 결정을 위한 거래유형코드 정보
			String rpymntSchdldDt,
			boolean isNomalIntByOverdue,
	        List<ArrIntRt> arrNrmIntRtList
	        	) throws BizApplicationException{

		// 이자성금액생성
		if(logger.isDebugEnabled()) {
			logger.debug("HHHH {} amtTpCd : {} - {} {} ~ {} {}", line, amtTpCd, calcnBaseAmt, startDt, endDt, principalAmount);
		}
		// A null target is replaced by a new row, so the caller's reference is not the one that
		// gets filled.
		if(trgtCashFlow == null) {
			trgtCashFlow = new ArrCashFlowVal();
		}
		
		trgtCashFlow.setInstCd(arr.getInstCd());
		trgtCashFlow.setArrId(arr.getArrId());
		trgtCashFlow.setCrncyCd(arr.getCrncyCd());
		trgtCashFlow.setAmtTpCd(amtTpCd);
		trgtCashFlow.setCalcnBaseAmt(calcnBaseAmt);
		trgtCashFlow.setSctnStartDt(startDt);
		trgtCashFlow.setSctnEndDt(endDt);
		trgtCashFlow.setAplyRt(aplyRt);
		trgtCashFlow.setPrchsRtrnYn(prchsRtrnYn);
		if (!StringUtils.isEmpty(rpymntSchdldDt)){
			trgtCashFlow.setRpymntSchdldDt(rpymntSchdldDt);
		} else {
			trgtCashFlow.setRpymntSchdldDt(trgtCashFlow.getSctnEndDt());
		}
		trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
		trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
		trgtCashFlow.setRpymntStsCd(rpymntStsCd);
		trgtCashFlow.setIsNomalIntByOverdue(isNomalIntByOverdue);
		// Branch order matters. Principal wins first, then a non-null rate list, and the
		// amortization method is checked only when there is no rate list.
		if ( AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) == true ) {
			trgtCashFlow.setRpymntSchdldAmt(principalAmount);
			trgtCashFlow.setTdyRpymntAmt(principalAmount);
			trgtCashFlowList.add(trgtCashFlow);
		}
		// 이자율 변경에 대한 처리
		else if ( arrNrmIntRtList != null) {
			// A single rate overrides the passed aplyRt for the whole section.
			if ( arrNrmIntRtList.size() == 1 ) {
				trgtCashFlow.setAplyRt(arrNrmIntRtList.get(0).getAplyRt());
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH : {}", trgtCashFlow.getAplyRt());
				}
				setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, trgtCashFlow);
			}
			
			else {
				// With several rates, only the split clones are appended and the original row is
				// not. An empty rate list appends nothing.
				List<ArrCashFlowVal> trgtCashFlowListRate = setIntCalcRate(trgtCashFlow, arrNrmIntRtList);
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH : {}", trgtCashFlowListRate);
				}
				for ( ArrCashFlowVal io: trgtCashFlowListRate ) {
					setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, io);
				}
			}
		}
		else if(!StringUtils.isEmpty(methDvcd) && PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(methDvcd)) {
			// For an amortization interest row with no rate list, no interest is computed.
			// principalAmount is stored as today's amount.
			trgtCashFlow.setRpymntSchdldAmt(BigDecimal.ZERO);
			trgtCashFlow.setTdyRpymntAmt(principalAmount);
			if(logger.isDebugEnabled()) {
				logger.debug("HHHH : {}", trgtCashFlow);
			}
			trgtCashFlowList.add(trgtCashFlow);
		}
		else {
			if(logger.isDebugEnabled()) {
				logger.debug("HHHH : {}", trgtCashFlow);
			}
			setIntCalc(arr, trgtCashFlowList, baseDt, dcntConvn, txTpCd, trgtCashFlow);
		}
	}

	/**
	 * Computes the rounded interest over io's section, stores it as today's amount with a zero
	 * scheduled amount, and appends io.
	 */
	@BxmCategory(logicalName = "Set Int Calc")
	private void setIntCalc(ArrRealCore arr, List<ArrCashFlowVal> trgtCashFlowList, String baseDt, String dcntConvn, String txTpCd, ArrCashFlowVal io) throws BizApplicationException {
		if(logger.isDebugEnabled()) {
			logger.debug("HHHH {} {} ~ {} {}", io.getCalcnBaseAmt(), io.getSctnStartDt(), io.getSctnEndDt(), io.getAplyRt());
		}
		BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(io.getCalcnBaseAmt(), io.getAplyRt(), 
				io.getSctnStartDt(), io.getSctnEndDt(), dcntConvn, io.getCrncyCd(), txTpCd);
		BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, io.getCrncyCd());
		io.setRpymntSchdldAmt(BigDecimal.ZERO);
		io.setTdyRpymntAmt(bdIntAmt);
		if(logger.isDebugEnabled()) {
			logger.debug("HHH io.getAplyRt() : {}", io.getAplyRt());
			logger.debug("HHH bdIntAmt : {}", bdIntAmt);
		}
		trgtCashFlowList.add(io);
	}

	/**
	 * Splits the section into one clone per overlapping rate period. For example, section days
	 * 10–40 with rates [1,20], [21,30] and [31,99] gives pieces [10,20], [21,30] and [31,40], each
	 * at its own rate. Rate periods that end before the section start add nothing.
	 */
	@BxmCategory(logicalName = "Set Int Calc Rate")
	protected List<ArrCashFlowVal> setIntCalcRate(ArrCashFlowVal trgtCashFlow, List<ArrIntRt> arrNrmIntRtList) {
		List<ArrCashFlowVal> trgtCashFlowListRate = new ArrayList<>();
		for ( ArrIntRt arrIntRt: arrNrmIntRtList ) {
			ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();
			// 이자구간 시작일이 이자율의 시작일 전이거나 이자율의 종료일 후이면...
			if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
					|| trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getEndDt()) > 0 ) {
				// 이자구간이 이자율의 범위 전에서 종료일이 이자율의 후와 일치하거나 후이면...
				if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
							&& trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) >= 0 ) {
					// 중간구간
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH 중간구간");
					}
					// The rate period lies wholly inside the section, so the piece takes the
					// rate's start and end.
					trgtCashFlowRate = trgtCashFlow.clone();
					trgtCashFlowRate.setSctnStartDt(arrIntRt.getStartDt());
					trgtCashFlowRate.setSctnEndDt(arrIntRt.getEndDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
				// 이자구간이 이자율의 범위 전에서 종료일이 이자율의 종료일 전이면...
				else if ( trgtCashFlow.getSctnStartDt().compareTo(arrIntRt.getStartDt()) < 0
						&& trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) < 0 ) {
					// 마지막구간
					if(logger.isDebugEnabled()) {
						logger.debug("HHHH 마지막구간");
					}
					// The section ends inside this rate period, so the piece keeps the section
					// end.
					trgtCashFlowRate = trgtCashFlow.clone();
					trgtCashFlowRate.setSctnStartDt(arrIntRt.getStartDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
			}
			else { // 이자구간 시작일이 이자율 범위 안이면...
				// 첫구간
				if(logger.isDebugEnabled()) {
					logger.debug("HHHH 첫구간");
				}
				// The section starts inside this rate period, which gives the first piece.
				trgtCashFlowRate = trgtCashFlow.clone();
				// 대출 종료일이 이자율 종료일보다 작거나 같은이면 첫구간까지
				if ( trgtCashFlow.getSctnEndDt().compareTo(arrIntRt.getEndDt()) <= 0 ) {
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					trgtCashFlowListRate.add(trgtCashFlowRate);
					// The whole section fits in this rate, so no later rate is examined.
					break;
				} else { // 이자종료일보다 큰경우
					trgtCashFlowRate.setSctnEndDt(arrIntRt.getEndDt());
					trgtCashFlowRate.setAplyRt(arrIntRt.getAplyRt());
					// A section starting on the rate end date would give an empty piece, so it is
					// skipped.
					if ( trgtCashFlowRate.getSctnStartDt().compareTo(trgtCashFlowRate.getSctnEndDt()) >= 0 )
						continue;
					trgtCashFlowListRate.add(trgtCashFlowRate);
				}
			}
		} // end of for
		return trgtCashFlowListRate;
	}

}
