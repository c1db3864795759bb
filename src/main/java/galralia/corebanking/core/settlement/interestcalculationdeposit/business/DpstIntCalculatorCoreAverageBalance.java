/*
 * Computes deposit interest on the average balance of the settlement period. The accumulated
 * daily-balance amount for the whole calculation period, less an amount excluded from interest, is
 * divided by the period's day count and truncated to a whole average. calculate builds one
 * settlement detail per normal-rate period that overlaps the calculation period. Each detail's
 * base amount sums every tier's slice of that single average, times the days of the clipped
 * period. The list then goes to the inherited accumulated-amount interest and settlement builders,
 * and the helper that supplies the excluded amount is fetched once from the application context
 * and cached.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.BelowUnderDistinctionCodeEnum;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interest Calculator Deposit - Average Balance
 * 
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Average Balance") 
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreAverageBalance extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Filled on first use by calculatorCommonUtil(); read it through that accessor, because the
	 * field starts out null.
	 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	

	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		// Detail rows must be built before the inherited steps run, since both of them work on
		// this same list.
		List<StlmntCalcnDtlIO> stlmntCalcnDList = this._makeDemandDepositStlmnt(intCalculatorIO);
		
		/*
		 * Calculate Interest for Settlement Duration : Average Balance
		 */
		super.calculateIntByAcmltd(intCalculatorIO.getArr(), intCalculatorIO.getCrncyCd(), stlmntCalcnDList);

		// ACMLTD_AMT marks the detail base amounts as accumulated, day-weighted amounts, which is
		// how _makeDemandDepositStlmnt derives them.
		return super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList, CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(), null); 
	}

	
	/* 
	 * Settlement Duration : Average Balance
	 * - 이자계산 데이터 셋팅
	 */	
	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp, BigDecimal prncplAmt,
			String frDt, String baseDt, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo) throws BizApplicationException {
		// With no start date given, the start comes from getExistingValue applied to the
		// arrangement's last-interest-calculation-date attribute and its open date.
		if (StringUtils.isEmpty(frDt)) {
			frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()), arr.getArrOpnDt());
		}
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt, baseDt, arrTxSeqNbr, smltn, xtdInfo);	
		return intCalculatorIO;
	}
	
	/* 이자계산 유형별 가능 여부 확인 */	
	@Override
	public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {
		// Settlement, provisional settlement, termination and depositor-info extraction are
		// accepted; any other recognised type raises AAPSTE0100 with the type code instead of
		// returning false.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case SETTLEMENT:// 이자정산 
			case PROVISIONAL_SETTLEMENT:	// 가정산
			case TERMINATION:				// 해지정산
			case DEPOSITOR_INFO_EXTRACTION:	// 예금주정보추출
				return true;
			default:
				throw new BizApplicationException("AAPSTE0100", new Object[] {intTxTp});
		}
	}
	
	/* 
	 * Settlement Duration : Average Balance
	 * - 정산상세생성
	 */	
	private List<StlmntCalcnDtlIO> _makeDemandDepositStlmnt(IntCalculatorIO intCalculatorIO) throws BizApplicationException {

		// Only NORMAL-rate periods over the calculation dates are fetched, so every detail row
		// built below carries the normal rate code.
		List<ArrIntRt> intRtLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());
		
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
		
		// 금리기별 조회
		StlmntCalcnDtlIO stlmntCalcnD = null;
		BigDecimal baseAmt = BigDecimal.ZERO;	// 산출기준금액
		BigDecimal stlmntAvrgBal = BigDecimal.ZERO;	// 전일평균잔액
		
		BigDecimal accmltdAmt = getAcmltdAmt(intCalculatorIO, intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());	// 적수
		
		// 이자계산 제외금액을 차감한다.
		accmltdAmt = accmltdAmt.subtract(this.calculatorCommonUtil().getInterestCalulationSkipAmount(intCalculatorIO, intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt()));

		// intValue truncates, so an accumulated amount such as 0.7 also counts as zero and the
		// method returns an empty list.
		if (accmltdAmt.equals((BigDecimal.ZERO)) || accmltdAmt.intValue() == 0){
			return stlmntCalcnDList;
		}

		// One average serves every rate period. For example, 3,000,000 accumulated over a 30-day
		// period gives 100,000. DECIMAL64 keeps the quotient finite when the division does not
		// terminate, and the next line drops the fraction toward zero.
		stlmntAvrgBal = accmltdAmt.divide(new BigDecimal(DateCoreUtils.getPeriodBetween(intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt())), MathContext.DECIMAL64);	// 전일평균잔액(일잔액기준)
		stlmntAvrgBal = stlmntAvrgBal.setScale(0, RoundingMode.DOWN);
		
		// The overlap test below uses strict comparisons, so a rate period that ends exactly on
		// the calculation start date, or starts on its end date, gets no row.
		for (ArrIntRt intRt : intRtLst) {  // 금리기별조회

			// 계산기간에 속하는 금리 기별만 Check 한다
			if (intRt.getStartDt().compareTo(intCalculatorIO.getIntCalcnEndDt()) < 0 
				&& intRt.getEndDt().compareTo(intCalculatorIO.getIntCalcnStartDt()) > 0) {
			
				// Each overlapping rate period gets its own row. Its dates are the intersection of
				// the rate period and the calculation period, and its day count is measured over
				// that intersection only.
				stlmntCalcnD = new StlmntCalcnDtlIO();
				
				stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());	// 금액구분 예금이자
				stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());	// 금리구분 기본이율
				stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());	// 예금입출금구분
				stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);	// 매입반환여부
				stlmntCalcnD.setCalcnMnthCnt(0);	// 계산개월수
				stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);	// 계산기간시작잔액
				stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);	// 계산기간종료잔액
				stlmntCalcnD.setAplyIntRt(intRt.getAplyRt());	// 적용금리
				stlmntCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());	// 계약이자율
				
				// 산출기준시작일 : 일자비교 후 큰일자 Set
				if (intCalculatorIO.getIntCalcnStartDt().compareTo(intRt.getStartDt()) < 0) {	// 이자계산시작타입일이 정산기별시작일보다 작으면
					stlmntCalcnD.setCalcnStartDt(intRt.getStartDt());	// = 정산기별시작일
				} else {
					stlmntCalcnD.setCalcnStartDt(intCalculatorIO.getIntCalcnStartDt());	// = 이자계산시작타입일
				}
				
				// 산출기준종료일 : 일자비교 후 작은일자 Set
				if (intCalculatorIO.getIntCalcnEndDt().compareTo(intRt.getEndDt()) > 0) {	// 산출기준종료일이 정산기별종료일보다 크면
					stlmntCalcnD.setCalcnEndDt(intRt.getEndDt());	// = 정산기별종료일
				} else {
					stlmntCalcnD.setCalcnEndDt(intCalculatorIO.getIntCalcnEndDt());	// = 산출기준종료일
				}
				
				// 이자계산일수 : 계산기간시작일과 계산기간종료일을 비교하여 차이 계산
				stlmntCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stlmntCalcnD.getCalcnStartDt(), stlmntCalcnD.getCalcnEndDt()));
				// Reset for each rate period so that tier sums never carry over from one row to
				// the next.
				baseAmt = BigDecimal.ZERO;
				
				// 정산기별기준아이템조회
				for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) { // 정산기별기준아이템조회		

					// Every tier must use the average-balance condition; a single other code
					// aborts the whole calculation with AAPSTE0142.
					if (PdCndEnum.SETTLEMENT_DURATION_AVERAGE_BALANCE.getValue().equals(tier.getCndCd())) { // 정산기간 전일 평균잔액
						BigDecimal tierAmt = _getCalculationBaseAmount(intCalculatorIO, stlmntCalcnD.getCalcnDayCnt(), tier, stlmntAvrgBal);
						if (tierAmt != null) {
							baseAmt = baseAmt.add(tierAmt);
						}
						if (logger.isDebugEnabled()) {
							logger.debug("##j baseAmt: {} ", baseAmt);
						}
					} else {
						// 지원하지 않는 상품조건코드
						throw new BizApplicationException("AAPSTE0142", new Object[] {});
					}

				}
				
				// The base amount is the sum of the tiers' parts; a zero sum (no tiers, or none
				// reached) drops this rate period from the result. compareTo ignores scale, so 0.00
				// counts as zero.
				if (baseAmt == null || BigDecimal.ZERO.compareTo(baseAmt) == CCM01.ZERO.intValue()) {
					continue;
				}
					
				stlmntCalcnD.setCalcnBaseAmt(baseAmt);	// 산출기준금액

				stlmntCalcnDList.add(stlmntCalcnD);
			}
			
		}

		return stlmntCalcnDList;

	}
	
	/**
	 * 이자계산일수에 따른 산출기준금액설정
	 * 
	 * @param intCalculatorIO
	 * @param dayNbr 이자계산일수
	 * @param tier 정산기별기준아이템
	 * @param stlmntAvrgBal 정산기간평균잔액
	 * @return
	 * @throws BizApplicationException
	 */
	private BigDecimal _getCalculationBaseAmount(IntCalculatorIO intCalculatorIO, int dayNbr, ArrIntRtTierElmnt tier, BigDecimal stlmntAvrgBal) throws BizApplicationException {

		if (logger.isDebugEnabled()) {
			logger.debug("##j stlmntAvrgBal: {} ", stlmntAvrgBal);
		}
		
		// Returns the part of the average that falls inside the tier, capped at the tier width and
		// multiplied by dayNbr. With tiers 0–1,000,000 and 1,000,000–5,000,000, an average of
		// 1,500,000 and 10 days, the first tier gives 10,000,000 and the second 5,000,000, summing
		// to 10 × 1,500,000. A tier whose minimum is above the average returns null.
		switch (BelowUnderDistinctionCodeEnum.getEnum(tier.getBlwUndrDscd())) {
			// At the edges the cases agree on the amount. An average equal to the maximum gives
			// the same product from either formula, and an average equal to the minimum gives
			// zero. So the three boundary types differ only in whether null or zero comes back.
			case ABOVE_UNDER:	// 이상미만
				if (stlmntAvrgBal.compareTo(tier.getMinVal()) < 0) {
					return null;
				}
				if ((tier.getMinVal().compareTo(stlmntAvrgBal) <= 0) && (stlmntAvrgBal.compareTo(tier.getMaxVal()) < 0)) {
					return new BigDecimal(dayNbr).multiply(stlmntAvrgBal.subtract(tier.getMinVal()));
				}
				return new BigDecimal(dayNbr).multiply(tier.getMaxVal().subtract(tier.getMinVal()));
			case OVER_BELOW:	// 초과이하
				if (stlmntAvrgBal.compareTo(tier.getMinVal()) <= 0) {
					return null;
				}
				if ((tier.getMinVal().compareTo(stlmntAvrgBal) < 0) && (stlmntAvrgBal.compareTo(tier.getMaxVal()) <= 0)) {
					return new BigDecimal(dayNbr).multiply(stlmntAvrgBal.subtract(tier.getMinVal()));
				}
				return new BigDecimal(dayNbr).multiply(tier.getMaxVal().subtract(tier.getMinVal()));
			case ABOVE_BELOW:	// 이상이하
				if (stlmntAvrgBal.compareTo(tier.getMinVal()) < 0) {
					return null;
				}
				if ((tier.getMinVal().compareTo(stlmntAvrgBal) <= 0) && (stlmntAvrgBal.compareTo(tier.getMaxVal()) <= 0)) {
					return new BigDecimal(dayNbr).multiply(stlmntAvrgBal.subtract(tier.getMinVal()));
				}
				return new BigDecimal(dayNbr).multiply(tier.getMaxVal().subtract(tier.getMinVal()));
			// An unrecognised boundary code gives null, so the caller leaves this tier out.
			default:
				return null;
		}

	}
	
	private CalculatorCommonCoreUtil calculatorCommonUtil() {
		if (this.calculatorCommonUtil == null) {
			// The lookup runs only while the field is null; every later call reuses the cached
			// bean.
			this.calculatorCommonUtil = (CalculatorCommonCoreUtil)CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil", this.calculatorCommonUtil);
		}
		return this.calculatorCommonUtil;
	}

}
