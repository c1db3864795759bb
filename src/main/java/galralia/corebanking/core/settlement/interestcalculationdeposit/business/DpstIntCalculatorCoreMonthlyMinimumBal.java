package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCoreMngr;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.IntRtDscdEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.RtTrmDxtnctnCdEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.IntCalculatorIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 월최소잔액 방식의 예금이자계산 클래스
 *
 */
@BxmCategory(logicalName = "Interest Calculator Deposit Monthly Minimum Balance")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreMonthlyMinimumBal extends DpstIntCalculatorAbstract {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/** 계약잔액그룹 포괄클래스 */
	private ArrBalCoreMngr arrBalMngr;
	/** 이자계산 공통 클래스 */
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	/** 기관 파라미터 Provider Service */
	private InstParmProvider instParmProvider;
	

	/**
	 * Order matters: the rows are built with base amounts first, then each row's interest is
	 * filled in, and only then are the settlement details made from the accumulated amount.
	 */
	@Override
	@BxmCategory(logicalName = "Calculate Interest")
	public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO)
			throws BizApplicationException {
		/** 이자계산기간 및 이자계산기간별 평잔을 조회하여 이자계산 리스트를 생성한다. */
		List<StlmntCalcnDtlIO> stlmntCalcnDList = _makeIntCalcnList(intCalculatorIO);
		/** 이자계산에 대한 계산 로직을 수행한다. */
		_calculateInt(intCalculatorIO.getArr(), intCalculatorIO.getCrncyCd(), stlmntCalcnDList,intCalculatorIO.getIntTxTp());
		/** 이표정보를 포함한 이자결산정보를 생성한다. */
		return super.makeInterestSettlementInformation(intCalculatorIO,
				stlmntCalcnDList, CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(),
				null);
	}

	/**
	 * 이자계산기간 및 이자계산기간별 평잔을 조회하여 이자계산 리스트를 생성한다
	 *
	 * @param intCalculatorIO
	 *            IntCalculatorIO
	 * @return List<StlmntCalcnDtlIO>
	 * @throws BizApplicationException
	 *
	 */
	private List<StlmntCalcnDtlIO> _makeIntCalcnList(
			IntCalculatorIO intCalculatorIO) throws BizApplicationException {
		/** 월 최소 잔액 계산 방식시 이율의 적용단위는 단일이율을 사용 한다. */
		List<ArrIntRt> intRtLst = getArrInterestRate(
				intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(),
				intCalculatorIO.getIntCalcnStartDt(),
				intCalculatorIO.getIntCalcnEndDt());

		/** intRtLst.size() 는 적용이율의 변경회수를 의미 한다. (1보다 크면 이율 변경이 발생) */
		List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

		StlmntCalcnDtlIO stlmntCalcnD;
		BigDecimal baseAmt = BigDecimal.ZERO; /** 기준금액 */

		// When no rate is found, an empty list is returned and no interest is calculated.
		if (intRtLst != null && !intRtLst.isEmpty()) {
			/** 이율 변경이 발생한 경우 예금자정보추출 거래만 허용한다. */
			if (intRtLst.size() > 1) {
				// A rate change within the period is accepted only for depositor info extraction.
				// Every other transaction type fails with AAPSTE0083.
				if (!InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION
						.getValue().equals(intCalculatorIO.getIntTxTp())) {
					throw new BizApplicationException("AAPSTE0083", null);
				}
			}
			
			String startDt = intCalculatorIO.getIntCalcnStartDt();
			// With one rate the single row runs to the calculation end date. With a rate change
			// the first row stops at the start date of the last rate, and the second row covers
			// the rest.
			String endDt = intRtLst.size() == 1 ? intCalculatorIO
					.getIntCalcnEndDt() : intRtLst.get(intRtLst.size() - 1)
					.getStartDt();
			stlmntCalcnD = new StlmntCalcnDtlIO();
			stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
			stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
			stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
			stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);/**월최소계산방식은 매입환매성 이자계산은 지원요건이 아님 */
			// This month count uses the start date before it is moved to the interest day below.
			stlmntCalcnD.setCalcnMnthCnt(intRtLst.size() == 1 ? 1
					: DateCoreUtils.getPeriodBetweenMonth(startDt, endDt));
			stlmntCalcnD.setCalcnDayCnt(0);
			stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);
			stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);
			stlmntCalcnD.setCalcnStartDt(startDt);
			stlmntCalcnD.setCalcnEndDt(endDt);
			stlmntCalcnD.setAplyIntRt(intRtLst.get(0).getAplyRt());
			stlmntCalcnD.setAgrmntIntRt(intRtLst.get(0).getDpstInsrncAgrmntIntRt());
			
			/** 기준금액 추출 로직 */
			/* 원금금액 Balance 객체를 추출한다. */
			ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(
					(ArrRealCore) intCalculatorIO.getArr(),
					AmtTpCoreEnum.PRNCPL.getValue(),
					BalTpCoreEnum.CURRENT.getValue(),
					intCalculatorIO.getCrncyCd());
			/** 월최소 잔액 이자타점일자 추출 */
			/** 계약정의속성에서 이자타점일자 Data를 추출한다. */
			ArrCndCore arrCnd = intCalculatorIO.getArr().getArrCndCore(PdCndEnum.MONTH_MIN_BAL_CALC_START_DT.getValue());
			
			String dpstDay = null;
			// The condition value must parse as a positive number. It is zero-padded to two digits
			// ("5" becomes "05") so it can be compared with the day part of a yyyyMMdd date. A
			// missing or non-positive value throws AAPARE0638.
			if (arrCnd != null && arrCnd.getCndValDefault() != null
					&& new BigDecimal(arrCnd.getCndValDefault()).intValue() > 0) {
				dpstDay = String.format("%02d", new BigDecimal(arrCnd.getCndValDefault()).intValue());
			} else {
				throw new BizApplicationException("AAPARE0638",
						new Object[] { PdCndEnum.MONTH_MIN_BAL_CALC_START_DT.getValue() });
			}
			
			/** 이자계산대상월 이전에 타점이 발생했는지 조건 분기를 위해 추가한다. (당월 계약에 대한 평잔 및 선일자에 대한 평잔조회 금지) */
			if (startDt.substring(0, 6).compareTo(intCalculatorIO.getArr().getArrOpnDt().substring(0, 6)) > 0
					|| startDt.substring(6, 8).compareTo(dpstDay) <= 0) {
				// A start day before the interest day is moved forward to that day in the same
				// month. For example, 20240303 with day "10" becomes 20240310.
				if (startDt.substring(6, 8).compareTo(dpstDay) < 0) {
					/** 이자타점일자보다 callStartDt의 일자가 작은 경우 callStartDt의 일자를 치환한다. */
					startDt = startDt.substring(0, 6).concat(dpstDay);
				}
				
				// The dates are fixed-width yyyyMMdd strings, so string order is date order. An
				// empty or reversed period leaves baseAmt at zero.
				if (startDt.compareTo(endDt) < 0) {
					/** 조회기간 History에서 기준가장 낮은 금액을 조회 하거나 예금 최초 계약 기간안에서는 평잔 조회불가로 0원 적용 */
					List<ArrBalItmOut> dailyBalList = arrBal.getDailyBalHistory(startDt, endDt);
					// The first entry seeds the minimum, then any lower balance dated strictly
					// before endDt replaces it. An empty history keeps zero.
					if (dailyBalList != null && !dailyBalList.isEmpty()) {
						baseAmt = dailyBalList.get(0).getBal();
						for (ArrBalItmOut out : dailyBalList) {
							if (baseAmt.compareTo(out.getBal()) > 0 && out.getBalDt().compareTo(endDt) < 0) {
								baseAmt = out.getBal();
							}
						}
					}
				}
			}

			stlmntCalcnD.setCalcnBaseAmt(baseAmt);
			stlmntCalcnDList.add(stlmntCalcnD);

			// The second row starts where the first ended, applies the last rate, and is counted
			// in days (month count 0).
			if (intRtLst.size() > 1) {
				startDt = stlmntCalcnD.getCalcnEndDt();
				endDt = intCalculatorIO.getIntCalcnEndDt();
				stlmntCalcnD = new StlmntCalcnDtlIO();
				stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
				stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
				stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL
						.getDpstWhdrwl());
				stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);/**월최소계산방식은 매입환매성 이자계산은 지원요건이 아님 */
				stlmntCalcnD.setCalcnMnthCnt(0);
				stlmntCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(
						startDt, endDt));
				stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);
				stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);
				stlmntCalcnD.setCalcnStartDt(startDt);
				stlmntCalcnD.setCalcnEndDt(endDt);
				stlmntCalcnD
						.setAplyIntRt(intRtLst.get(intRtLst.size() - 1)
								.getAplyRt());
				stlmntCalcnD.setAgrmntIntRt(intRtLst.get(intRtLst.size() - 1).getDpstInsrncAgrmntIntRt());

				/** 기준금액 추출 로직 */
				List<ArrBalItmOut> dailyBalList = arrBal.getDailyBalHistory(startDt, endDt);
				if (dailyBalList != null && !dailyBalList.isEmpty()) {
					baseAmt = dailyBalList.get(0).getBal();
					for (ArrBalItmOut out : dailyBalList) {
						if (baseAmt.compareTo(out.getBal()) > 0 && out.getBalDt().compareTo(endDt) < 0) {
							baseAmt = out.getBal();
						}
					}
				}

				stlmntCalcnD.setCalcnBaseAmt(baseAmt);
				stlmntCalcnDList.add(stlmntCalcnD);
			}
		}
		return stlmntCalcnDList;
	}

	/**
	 * 이자계산에 대한 계산 로직을 수행한다
	 *
	 * @param arr
	 *            ArrangementCore
	 * @param crncyCd
	 *            String
	 * @param intCalcnDList
	 *            List<StlmntCalcnDtlIO>
	 * @param intTxTp
	 *            String
	 * @throws BizApplicationException
	 *
	 */
	private void _calculateInt(ArrangementCore arr, String crncyCd,
			List<StlmntCalcnDtlIO> intCalcnDList, String intTxTp)
			throws BizApplicationException {
		BigDecimal intAmt = BigDecimal.ZERO;

		/** 기관 파라미터에서 이율기간구분코드를 조회한다. */
		String parmRtTrmDstnctnCd = _getInstParmProvider().getInstParm(InstParamEnum.RATE_TERM_DISTINCTION_CODE.getValue());

		/** 기관 파라미터의 값이 없는 경우 "연" 방식의 이율 단위로 계산 한다	 */
		String rtTrmDstnctnCd = null;
		// An empty institution parameter falls back to the yearly rate term.
		if (StringCoreUtils.isEmpty(parmRtTrmDstnctnCd)) {
			rtTrmDstnctnCd = RtTrmDxtnctnCdEnum.YEARLY.getValue();
		} else{
			/** 기관 파라미터의 이율기간구분코드를 사용한다.	*/
			rtTrmDstnctnCd = parmRtTrmDstnctnCd;
		}

		for (StlmntCalcnDtlIO stCalcnD : intCalcnDList) {
			intAmt = BigDecimal.ZERO;
			/** 해지 거래에서 계산시작월이 계약개설월과 같으면 이자를 계산하지 않는다. */
			if (InterestTransactionTypeCoreEnum.TERMINATION.getValue()
					.equals(intTxTp)
					&& arr.getArrOpnDt().substring(0, 6)
							.equals(stCalcnD.getCalcnStartDt().substring(0, 6))) {
				/** 월수를 0으로 셋팅합니다. */
				stCalcnD.setCalcnMnthCnt(0);
				// The continue also skips setStlmntAmt, so this row's settlement amount is not set
				// here.
				continue;
			}

			// Rows with a zero or negative base amount get zero interest and are not rounded.
			if (stCalcnD.getCalcnBaseAmt().compareTo(BigDecimal.ZERO) > 0) {
				/** 이자계산 기준기간 단위를 조회한다. */
				BigDecimal intCalcnBaseTrmUnt = _getCalculatorCommonUtil().getCalcnBaseTrmUnit(arr);

				if (InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intTxTp)) {
					// Same-month period: the days run from the first of the start month to the end
					// date, divided by the base term unit. For example, with a unit of 365:
					// 1,000,000 × 3.65 / 100 × 20 / 365 = 2,000.
					if (stCalcnD.getCalcnStartDt().substring(0, 6).equals(stCalcnD.getCalcnEndDt().substring(0, 6))) {
						stCalcnD.setCalcnMnthCnt(0);
						/** 계산적용 이율을 구분(년/월)하여 계산시 월 수 가 0이 되는경우 실제 경과일로 계싼되어야 함으로 조건을 생성한다. */
						stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt().substring(0, 6).concat("01"), stCalcnD.getCalcnEndDt()));
						// DECIMAL64 bounds each division at 16 significant digits. Without it a
						// non-terminating quotient such as / 12 would throw ArithmeticException.
						intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
								.multiply(stCalcnD.getAplyIntRt()) //* 적용이율
								.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
								.multiply(new BigDecimal(stCalcnD.getCalcnDayCnt())) // * 계산 경과일수
								.divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64); // / 이자기준일
					} else {
						if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue())) {
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //* 적용이율
									.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
									.multiply(new BigDecimal(stCalcnD.getCalcnMnthCnt())); // * 경과달수
						} else {
							// A yearly rate is spread per month. For example, 1,200,000 × 3 / 100
							// / 12 × 2 months = 6,000.
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //*적용이율
									.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
									.divide(new BigDecimal(12), MathContext.DECIMAL64) // / 12
									.multiply(new BigDecimal(stCalcnD.getCalcnMnthCnt())); // * 경과달수
						}
					}
				} else {
					// Outside depositor extraction the month count is not used: one month of
					// interest is charged, or prorated by days for provisional settlement. A rate
					// term code that is neither monthly nor yearly leaves intAmt at zero, which is
					// still rounded.
					if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue())) {
						if (InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(intTxTp)) {
							stCalcnD.setCalcnMnthCnt(0);
							/** 계산적용 이율을 구분(년/월)하여 계산시 월 수 가 0이 되는경우 실제 경과일로 계싼되어야 함으로 조건을 생성한다. */
							stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt().substring(0, 6).concat("01"), stCalcnD.getCalcnEndDt()));
							// The monthly rate is prorated by elapsed days over
							// DateCoreUtils.getDayOfMonth of the start date.
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //* 적용이율(월)
									.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
									.multiply(new BigDecimal(stCalcnD.getCalcnDayCnt())) // * 계산 경과일수
									.divide(new BigDecimal(DateCoreUtils.getDayOfMonth(stCalcnD.getCalcnStartDt())), MathContext.DECIMAL64); // / 해당월 일수
						} else {
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //* 적용이율(월)
									.divide(new BigDecimal(100), MathContext.DECIMAL64); // / 100
						}
					} else if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.YEARLY.getValue())) {
						if (InterestTransactionTypeCoreEnum.PROVISIONAL_SETTLEMENT.getValue().equals(intTxTp)) {
							stCalcnD.setCalcnMnthCnt(0);
							/** 계산적용 이율을 구분(년/월)하여 계산시 월 수 가 0이 되는경우 실제 경과일로 계싼되어 예외로직을 추가 한다. */
							stCalcnD.setCalcnDayCnt(DateCoreUtils.getPeriodBetween(stCalcnD.getCalcnStartDt().substring(0, 6).concat("01"), stCalcnD.getCalcnEndDt()));
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //*적용이율(연)
									.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
									.multiply(new BigDecimal(stCalcnD.getCalcnDayCnt())) // * 계산 경과일수
									.divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64); // / 이자기준일
						} else {
							intAmt = stCalcnD.getCalcnBaseAmt() //기준금액
									.multiply(stCalcnD.getAplyIntRt()) //* 적용이율(연)
									.divide(new BigDecimal(100), MathContext.DECIMAL64) // / 100
									.divide(new BigDecimal(12), MathContext.DECIMAL64); // / 12
						}
					}
				}
				
				// Rounding follows the institution parameters for the currency and is applied once
				// per row, after the full formula.
				intAmt = _getCalculatorCommonUtil().getRoundAmountByInstParam(arr, intAmt, crncyCd);
			}
			stCalcnD.setStlmntAmt(intAmt);
		}
	}

	@Override
	public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr,
			String crncyCd, String intTxTp, BigDecimal prncplAmt,
			String frDt, String baseDt, int arrTxSeqNbr, boolean smltn,
			Map<String, String> xtdInfo) throws BizApplicationException {
		
		// Without a start date, the last interest calculation date is used, or the opening date
		// when that is absent.
		if (StringUtils.isEmpty(frDt)) {
			/** 시작일자가 없으면 최종이자계산일자를, 그것도 없으면 계약개설일자를 사용합니다. */
		    frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()),arr.getArrOpnDt());
		}

		// An end date in the extended info overrides the given base date.
		if (xtdInfo != null) { 
			/** 확장정보에 이자계산종료일자가 있으면 기준일자로 사용한다.	*/
			baseDt = super.getExistingValue(xtdInfo.get(IntCalcXtnInfoEnum.INT_CALCN_END_DT.getValue()), baseDt);
		}
		
		IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(
				arr, crncyCd, intTxTp, prncplAmt, frDt, baseDt, arrTxSeqNbr,
				smltn, xtdInfo);
		return intCalculatorIO;
	}

	@Override
	public boolean isPossibleByTransactionType(String intTxTp)
			throws BizApplicationException {
		// The four listed types return true. Any other type throws AAPSTE0100, so this method
		// never returns false.
		switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
			case SETTLEMENT:
			case PROVISIONAL_SETTLEMENT:
			case TERMINATION:
			case DEPOSITOR_INFO_EXTRACTION: {
				return true;
			}
			default: {
				throw new BizApplicationException("AAPSTE0100",new Object[] { intTxTp });
			}
		}
	}

	/**
	 * 계약잔액그룹 포괄클래스을 반환한다. <br>
	 * 해당 클래스가 생성되지 않았다면 생성한다
	 *
	 * @return ArrBalCoreMngr Object
	 *
	 */
	private ArrBalCoreMngr _getArrBalMngr() {
		// The bean is looked up on first use and kept in the field afterwards.
		if (arrBalMngr == null) {
			arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngr.class,
					arrBalMngr);
		}
		return arrBalMngr;
	}

	/**
	 * 이자계산 공통 클래스을 반환한다. <br>
	 * 해당 클래스가 생성되지 않았다면 생성한다
	 *
	 * @return CalculatorCommonCoreUtil Object
	 *
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
		if (calculatorCommonUtil == null) {
			calculatorCommonUtil = CbbApplicationContext
					.getBean(
							"galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
							calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}
	
	/**
	 * 기관 파라미터 Provider Service을 가져온다.
	 *
	 * @return InstParmProvider Object
	 */
	private InstParmProvider _getInstParmProvider() {
		if (instParmProvider == null) {
			instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}
}
