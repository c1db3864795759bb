/*
 * Builds the repayment, interest and principal date schedules of an arrangement by choosing a
 * date-generation strategy bean from a schedule-day generation code and handing it a filled-in
 * SchdlGenMthdIn. Every generation path first passes the input to the initializer bean's
 * setBaseDateGenerationBaseData and then calls the chosen strategy, so that call has to come
 * first. getNextSettlementDate assembles the input itself from the arrangement's dates, product
 * and arrangement conditions and institution parameters, then takes the first generated date after
 * a base date. The interest and principal methods derive an integer multiple of the repayment
 * series from cycle values and unit values returned by the initializer.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdOut;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.FloatFixRtCoreEnum;
import galralia.corebanking.core.settlement.enums.HolidayConvCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingInterestEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingPrincipalLnEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("SchdlGenMthdCoreMgmt")
@BxmCategory(logicalName = "Schedule Date Generate Method Manager")
@CbbClassInfo(classType = "MNGR")
public class SchdlGenMthdCoreMgmt {

	/**
	 * Each debug call below sits inside an isDebugEnabled check, so its arguments are only
	 * formatted when debug logging is on.
	 */
	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * These collaborator fields start null and are filled on first use by the matching private
	 * getters at the end of the class, which fetch the bean from CbbApplicationContext once and
	 * reuse it afterwards.
	 */
	private SchdlGenMthdCoreInitz schdlGenMthdInitz;

	private SchdlGenMthdCoreIssueDt schdlGenMthdIssueDt;

	private SchdlGenMthdCoreIssueEndDt schdlGenMthdIssueEndDt;

	private SchdlGenMthdCoreMtrtyDt schdlGenMthdMtrtyDt;

	private SchdlGenMthdCoreMtrtyEndDt schdlGenMthdMtrtyEndDt;

	private SchdlGenMthdCoreSpcfcDt schdlGenMthdSpcfcDt;

	private SchdlGenMthdCoreLongStart schdlGenMthdLongStart;

	private SchdlGenMthdCoreLongEnd schdlGenMthdLongEnd;

	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;

	private InstParmProvider instParmProvider;

	/**
	 * Returns the initializer's output for the given input without generating any dates, giving
	 * callers the derived base data such as cycle unit values and the floating-rate flag.
	 */
	@BxmCategory(logicalName = "get schedule generation method result after setting generation base data")
	protected SchdlGenMthdOut getScheduleGenerationMethodOut(SchdlGenMthdIn in) throws BizApplicationException {

		SchdlGenMthdOut schdlGenMthdOut = _getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);

		return schdlGenMthdOut;
	}

	/**
	 * Maps each known schedule-day generation type to its lazily fetched strategy bean. Any other
	 * enum value throws BizApplicationException, and a null type makes the switch itself throw
	 * NullPointerException, so callers must resolve a valid type first.
	 */
	@BxmCategory(logicalName = "set schedule Generation Method of execution date base ")
	private SchdlGenMthdCore _setScheduleGenerationMethod(SchdlGenMthdCoreEnum type) throws BizApplicationException {

		SchdlGenMthdCore schdlGenMthd = null;

		switch (type) {

		case ISSUE_DT:
			// 발행일 기준
			schdlGenMthd = _getSchdlGenMthdIssueDt();
			break;
		case ISSUE_END_DT:
			// 발행일 말일 기준
			schdlGenMthd = _getSchdlGenMthdIssueEndDt();
			break;
		case MTRTY_DT:
			// 만기일 기준
			schdlGenMthd = _getSchdlGenMthdMtrtyDt();
			break;
		case MTRTY_END_MNTH:
			// 만기월 말일 기준
			schdlGenMthd = _getSchdlGenMthdMtrtyEndDt();
			break;
		case SPCFC_DT:
			// 지정일 기준
			schdlGenMthd = _getSchdlGenMthdSpcfcDt();
			break;
		case LONG_START:
			// 정상월 말일 기준
			schdlGenMthd = _getSchdlGenMthdLongStart();
			break;
		case LONG_END:
			// 단축월 말일 기준
			schdlGenMthd = _getSchdlGenMthdLongEnd();
			break;
		default:
			throw new BizApplicationException("AAPCME0054", new Object[] { "Schedule Generating Method" });
		}

		return schdlGenMthd;
	}


	@BxmCategory(logicalName = "get next Repayment date for accumulated-balance-base interest calculation")
	public String getNextSettlementDate(ArrRealCore arr, String baseDt) throws BizApplicationException {

		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] arr [{}] baseDt [{}]", arr.getArrId(), baseDt );

		// The strategy is resolved from the fixed code "5" instead of from the input, so this
		// method ignores any schedule-day generation code on the arrangement when it generates
		// dates.
		SchdlGenMthdCore schdlGenMthd = _setScheduleGenerationMethod(SchdlGenMthdCoreEnum.getType("5"));

		SchdlGenMthdIn in = new SchdlGenMthdIn();

		//시작일 기준
		String startDate = arr.getArrOpnDt();
		// Both the open date and the maturity date must be present, because they bound the
		// generated series; a missing one stops the method with a business exception before any
		// condition is read.
		if (arr.getArrOpnDt() == null)
			throw new BizApplicationException("AAPCME0001", new String[] { "Arr Open Date", arr.getArrOpnDt() });
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] startDate [{}]", startDate);

		//종료일 기준
		String endDate = arr.getArrMtrtyDt();
		if (arr.getArrMtrtyDt() == null)
			throw new BizApplicationException("AAPCME0001", new String[] { "Arr Maturity Date", arr.getArrMtrtyDt() });
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] endDate [{}]", endDate);

		//이자지급 주기 설정
		String intTermUnit = "";					// 이자지급 주기 단위(D:일, M:월, Y:년)
		int intTerm = 0;							// 이자지급 주기 값
		// The interest payment cycle is read from the product list condition at index 0. A value
		// that matches none of the branches leaves the unit empty and the term 0, the same term as
		// the once-at-maturity case.
		String intPayCycle = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr , PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue(), 0);
		if(PdCndIntervalRepayingInterestEnum.Once.getValue().equals(intPayCycle)) { //만기시 1회 후취
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue();
			intTerm = 0;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_1_MONTH.getValue().equals(intPayCycle)){ //매월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 1;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_2_MONTH.getValue().equals(intPayCycle)){ //2월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 2;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_3_MONTH.getValue().equals(intPayCycle)){ //3월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 3;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_4_MONTH.getValue().equals(intPayCycle)){ //4월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 4;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_6_MONTH.getValue().equals(intPayCycle)){ //6월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 6;
		}else if(PdCndIntervalRepayingInterestEnum.EVERY_12_MONTH.getValue().equals(intPayCycle)){ //12월
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
			intTerm = 12;
		}else if(PdCndIntervalRepayingInterestEnum.EVERYDAY.getValue().equals(intPayCycle)){ //매일
			intTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue();
			intTerm = 1;
		}
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] intTerm [{}],[{}]", intPayCycle, intTerm);

		// Fixed Term : 얘는 Interval 케이스가 없어서 어떻게 할지 결정해야함. 월 12 초기값으로
		String fixTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();
		int fixTerm = 12;

		//기준 일, 월
		String dayGenType = SchdlGenMthdCoreEnum.SPCFC_DT.getValue();
		int baseMonth = 0;
		int baseDay = 0;

		//기준 일, 월 데이터에서 조회
		// 매년 이자정산일 설정(6월 31일 등 불가능 날짜 필요없음)
		BigDecimal intbaseDd = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr,  PdCndEnum.SPECIFIED_DATE_REPAYING.getValue());
		baseDay = intbaseDd.intValue();
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] baseDay [{}],[{}]", intbaseDd, baseDay);

		String adjType = CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue();  // 추후조정

		//이자계산근거 일수계산방법
		String dayCntConv = "";
		// Maps the interest-calculation base period to a day-count basis; an empty value falls
		// back to actual/365, and a non-empty value matching no branch leaves the basis as an
		// empty string.
		String dcntConvn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);
		if(StringCoreUtils.isEmpty(dcntConvn)) { //이자계산근거 기간 미설정시 day365
			dayCntConv = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
		}else if(PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvn)){ //월
			dayCntConv = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
		}else if(PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvn)){ //day365
			dayCntConv = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
		}else if(PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvn)){ //day360
			dayCntConv = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue();
		}else if(PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvn)){ //날짜계산
			dayCntConv = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
		}
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] dayCntConv [{}],[{}]", dcntConvn, dayCntConv);

		//휴일 처리방법
		String hdayConvn = HolidayConvCoreEnum.HLDY_CONVN_CD_FO.getValue();  // 다음 영업일
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSTArrCashFlowInitz] hdayConvn [{}]", hdayConvn);

		//국가코드
		String isoCntryCd = _getInstParmProvider().getInstParm(InstParamEnum.NATION_CODE.getValue());
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSTArrCashFlowInitz] IsoCntryCd [{}]", isoCntryCd);

		//변동금리 여부
		String floatYn = FloatFixRtCoreEnum.FLTG_RT_YN_N.getValue();

		//원금 상환주기 단위
		String prinTermUnit = CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue();  // M 고정(Monthly)
		int prinTerm = 1;  // 1 고정

		//원금 상환 주기 설정
		String amortRpayCycle = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.INTERVAL_REPAYING_PRINCIPAL.getValue());
		if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_1_MONTH.getValue().equals(amortRpayCycle)) {  // 월 1 (Monthly)
			prinTerm = 1;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_2_MONTH.getValue().equals(amortRpayCycle)) {  // 월 2
			prinTerm = 2;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_3_MONTH.getValue().equals(amortRpayCycle)) {  // 월 3
			prinTerm = 3;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_4_MONTH.getValue().equals(amortRpayCycle)) {  // 월 4
			prinTerm = 4;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_5_MONTH.getValue().equals(amortRpayCycle)) {  // 월 5
			prinTerm = 5;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_6_MONTH.getValue().equals(amortRpayCycle)) {  // 월 6
			prinTerm = 6;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_7_MONTH.getValue().equals(amortRpayCycle)) {  // 월 7
			prinTerm = 7;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_8_MONTH.getValue().equals(amortRpayCycle)) {  // 월 8
			prinTerm = 8;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_9_MONTH.getValue().equals(amortRpayCycle)) {  // 월 9
			prinTerm = 9;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_10_MONTH.getValue().equals(amortRpayCycle)) {  // 월 10
			prinTerm = 10;
		} else if(PdCndIntervalRepayingPrincipalLnEnum.EVERY_11_MONTH.getValue().equals(amortRpayCycle)) {  // 월 11
			prinTerm = 11;
		}
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] AmortRpayCycle [{}],[{}]", prinTermUnit, prinTerm);

		//상환방법
		String rpayMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] rpayMeth [{}]", rpayMeth);

		// All values gathered above are copied into the input only now, so each setter below
		// receives its final value.
		in.setStartDt(startDate);
		in.setEndDt(endDate);
		in.setIntCyclUnitCd(intTermUnit);																		//이자지급 주기 단위(D:일, M:월, Y:년)
		in.setIntCyclVal(intTerm);																				//이자지급 주기 값(ex. 1(매월), 3(3달), 6(6달), 12(12달))
		in.setFltngCyclUnitCd(fixTermUnit);																		//Fixed Term : null 값 에러남
		in.setFltngCyclVal(fixTerm);																			//Fixed Term : null 값 에러남(0 값 들어가면 다른 함수로 호출됨. 12로 초기화함)
		in.setSchdlDayGenWayCd(dayGenType);																		//기준일 방식
		in.setBaseMnth(baseMonth);																				//기준 월(매년 이자계산일일 경우 이자계산일)
		in.setBaseDay(baseDay);																					//기준 일(매년 이자계산일일 경우 이자계산일)
		in.setClcltSctnAdjstmntWayCd(adjType);																	//계산구간 조절방식
		in.setDayClcltMthdCd(dayCntConv);																		//일수 계산방법(day365, day360 등)
		in.setHldyPrcsngWayCd(hdayConvn);																		//휴일 처리방법(F:전영업일, B:이후영업일 등)
		in.setIsoNatCd(isoCntryCd);																				//국가 코드
		in.setFltngYn(floatYn);																					//변동금리 여부
		in.setPrncplCyclUnitCd(prinTermUnit);																	//원금 상환에 대한 Cycle Unit 값(Y:년, M:월)
		in.setPrncplCyclVal(prinTerm);																			//원금 상환 주기 값(10(열달마다) 등)
		in.setRpymntMthdCd(rpayMeth);																			//상환방법 (ex. BE(원금균등상환))

		// The initializer runs on the input before generation as in the other paths; its returned
		// output is not used in this method.
		_getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);

		List<String> rpyDtList = schdlGenMthd.makeRepaymentDateSeriesGenerationMethod(in);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] rpyDtList : {}", rpyDtList );

		// An empty string marks "not found" so the fallback below can test it with isEmpty.
		String nxtDt = "";
		// Dates are compared as strings, so the series and baseDt must share one fixed-width
		// format for string order to equal date order; the loop keeps the first date strictly
		// after baseDt, so a date equal to baseDt is skipped.
		for (String rpyDt : rpyDtList) {
			if (rpyDt.compareTo(baseDt) > 0) {
				nxtDt = rpyDt;
				break;
			}
		}

		//상환일자가 다음영업일로 넘어가서 매칭되는 상환일자가 없으면
		//기준일(baseDt) + 상환주기로 설정한다.
		if(StringCoreUtils.isEmpty(nxtDt)) {

			// The fallback adds one principal cycle to baseDt. Example: prinTerm 3 with monthly
			// unit gives the date three months after baseDt; the last argument is passed as false.
			nxtDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(prinTermUnit, prinTerm, baseDt, false);
		}

		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.getNxtStlmntDt] nxtDt : {}", nxtDt );

		return nxtDt;
	}

	@BxmCategory(logicalName = "get next Repayment date for accumulated-balance-base interest calculation")
	public String getNextInterestRateReFixDate(ArrRealCore arr, String baseDt, int intRateReFixCycle) throws BizApplicationException {

		// Always returns an empty string; the arrangement, base date and cycle parameters are not
		// read.
		String nextIntRtReFixDt = "";

		///////// 다음 이자금리재정 일자 결정하는 부분 작성 필요 ///////////

		return nextIntRtReFixDt;
	}



	@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in) throws BizApplicationException {

		// The strategy is chosen from the input's own schedule-day generation code, unlike
		// getNextSettlementDate which uses a fixed code.
		SchdlGenMthdCore schdlGenMthd = _setScheduleGenerationMethod(SchdlGenMthdCoreEnum.getType(in.getSchdlDayGenWayCd()));

		_getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);

		return schdlGenMthd.makeRepaymentDateSeriesGenerationMethod(in);
	}

	/**
	 * Same flow as the single-argument overload, but the arrangement is passed on to the
	 * strategy's two-argument generation method.
	 */
	@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in, ArrangementCore arr) throws BizApplicationException {

		SchdlGenMthdCore schdlGenMthd = _setScheduleGenerationMethod(SchdlGenMthdCoreEnum.getType(in.getSchdlDayGenWayCd()));

		_getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);

		return schdlGenMthd.makeRepaymentDateSeriesGenerationMethod(in, arr);
	}

	@BxmCategory(logicalName = "make Interest Date Series Generation Method")
	protected List<String> makeInterestDateSeriesGenerationMethod(SchdlGenMthdIn in, List<String> rpayDateSeriesList) throws BizApplicationException {

		SchdlGenMthdCore schdlGenMthd = _setScheduleGenerationMethod(SchdlGenMthdCoreEnum.getType(in.getSchdlDayGenWayCd()));

		// The initializer output supplies the unit values by which each cycle count is multiplied,
		// so the term lengths below compare in one common measure.
		SchdlGenMthdOut schdlGenMthdOut = _getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);
		int multipleNum = 0;

		int fixTerm = in.getFltngCyclVal();
		int intTerm = in.getIntCyclVal();

		int fixTermUnitDays = schdlGenMthdOut.getFltngTrmUnitCdVal();
		int intTermUnitDays = schdlGenMthdOut.getIntTrmUnitCdVal();

		String floatYn = schdlGenMthdOut.getFltngYn();

		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]floatYn:{}", floatYn);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]fixTerm:{}", fixTerm);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]intTerm:{}", intTerm);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]fixTermUnitDays:{}", fixTermUnitDays);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]intTermUnitDays:{}", intTermUnitDays);

		List<String> colIntPayDateSeries = new ArrayList<String>();

		// A null floating flag would throw here. The multiple path is taken only for a
		// floating-rate input with a positive floating term strictly shorter than the interest
		// term; otherwise the repayment series is returned unchanged.
		if( floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue())
		&& fixTerm > 0
		&& (fixTerm * fixTermUnitDays) < (in.getIntCyclVal() * intTermUnitDays)) {

			// Integer division truncates. Example: interest 12 and floating 3 with equal unit
			// values u gives 12u / 3u = 4, so the strategy builds interest dates from every fourth
			// repayment date; interest 3 against floating 2 gives 1.
			multipleNum = (intTerm * intTermUnitDays) / (fixTerm * fixTermUnitDays);

			if(logger.isDebugEnabled())
				logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]multipleNum:{}", multipleNum);

			// 1이면 쓰나 마나.
			if (multipleNum > 1) {

				// When the multiple is 1 or less the list stays the empty ArrayList created above,
				// so this branch then returns an empty list instead of the repayment series.
				colIntPayDateSeries = schdlGenMthd.makeInterestDateSeriesGenerationMethod(multipleNum, rpayDateSeriesList);
			}

			return colIntPayDateSeries;
		}

		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makeIntDdGenMeth]multipleNum=1, return getDateSeries()");

		// 어차피 Dateseries는 얼마든지 Sync 해놓기 때문에 이런 경우에는 getDateSeries()의 List<T>를 그대로 return하면 됨.
		return rpayDateSeriesList;
	}

	@BxmCategory(logicalName = "make Principle Date Series Generation Method")
	protected List<String> makePrincipalDateSeriesGenerationMethod(SchdlGenMthdIn in, List<String> rpayDateSeriesList) throws BizApplicationException {

		SchdlGenMthdCore schdlGenMthd = _setScheduleGenerationMethod(SchdlGenMthdCoreEnum.getType(in.getSchdlDayGenWayCd()));

		// As in the interest method, the initializer's output supplies the unit values for the
		// floating, interest and principal cycles.
		SchdlGenMthdOut schdlGenMthdOut = _getSchdlGenMthdInitz().setBaseDateGenerationBaseData(in);

		int multipleNum = 0;
		int fixTerm = in.getFltngCyclVal();         // Fixed Term : null 값 Null Pointer Exception 남
		int intTerm = in.getIntCyclVal();			// Interest Term

		int prinTerm = in.getPrncplCyclVal();		// Principal Term

		int fixTermUnitDays = schdlGenMthdOut.getFltngTrmUnitCdVal();
		int intTermUnitDays = schdlGenMthdOut.getIntTrmUnitCdVal();
		int prinTermUnitDays = schdlGenMthdOut.getPrncplTrmUnitCdVal();

		String floatYn = schdlGenMthdOut.getFltngYn();


		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makePrncplDdGenMeth]floatYn:{}", floatYn);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makePrncplDdGenMeth]fixTerm:{}", fixTerm);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makePrncplDdGenMeth]intTerm:{}", intTerm);
		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makePrncplDdGenMeth]prinTerm:{}", prinTerm);


		// Unlike the interest method, this test accepts a floating term equal to the interest
		// term. When it holds, the principal term is divided by the floating term; otherwise by
		// the interest term.
		if(floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue()) // Y
		&& fixTerm > 0
		&& (fixTerm * fixTermUnitDays) <= (intTerm * intTermUnitDays)) {

			// in.getIntCyclVal() * in.getIntCyclUnitCd()가 Base 값이므로 넣어주면 안 됨. Loop에서 계산됨.
			multipleNum = (prinTerm * prinTermUnitDays) / (fixTerm * fixTermUnitDays);
		} else {

			// An interest term whose product with its unit value is 0, such as the term 0 that
			// getNextSettlementDate sets for the once-at-maturity cycle, makes this integer
			// division throw ArithmeticException. Example: principal 6 months against interest 3
			// months with equal units gives 2.
			multipleNum = (prinTerm * prinTermUnitDays) / (intTerm * intTermUnitDays);
		}

		if(logger.isDebugEnabled())
			logger.debug("\r\n[BSchdlGenMthdMngr.makePrncplDdGenMeth]multipleNum:{}", multipleNum);

		// The first repayment day is passed along with the multiple, so the strategy can place
		// principal dates relative to it within the repayment series.
		return schdlGenMthd.makePrincipalDateSeriesGenerationMethod(multipleNum, in.getFrstRpymntDay(), rpayDateSeriesList);
	}


	/**
	 * Each getter below follows one pattern: look the bean up by class only while the field is
	 * still null, store it, and return the stored instance on later calls.
	 */
	private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {

		if( schdlGenMthdInitz == null) {
			schdlGenMthdInitz =  (SchdlGenMthdCoreInitz )CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, schdlGenMthdInitz);
		}
		return schdlGenMthdInitz;
	}

	private SchdlGenMthdCoreIssueDt _getSchdlGenMthdIssueDt() {

		if( schdlGenMthdIssueDt == null) {
			schdlGenMthdIssueDt =  (SchdlGenMthdCoreIssueDt )CbbApplicationContext.getBean(SchdlGenMthdCoreIssueDt.class, schdlGenMthdIssueDt);
		}
		return schdlGenMthdIssueDt;
	}

	private SchdlGenMthdCoreIssueEndDt _getSchdlGenMthdIssueEndDt() {

		if( schdlGenMthdIssueEndDt == null) {
			schdlGenMthdIssueEndDt =  (SchdlGenMthdCoreIssueEndDt )CbbApplicationContext.getBean(SchdlGenMthdCoreIssueEndDt.class, schdlGenMthdIssueEndDt);
		}
		return schdlGenMthdIssueEndDt;
	}

	private SchdlGenMthdCoreMtrtyDt _getSchdlGenMthdMtrtyDt() {

		if( schdlGenMthdMtrtyDt == null) {
			schdlGenMthdMtrtyDt =  (SchdlGenMthdCoreMtrtyDt )CbbApplicationContext.getBean(SchdlGenMthdCoreMtrtyDt.class, schdlGenMthdMtrtyDt);
		}
		return schdlGenMthdMtrtyDt;
	}

	private SchdlGenMthdCoreMtrtyEndDt _getSchdlGenMthdMtrtyEndDt() {

		if( schdlGenMthdMtrtyEndDt == null) {
			schdlGenMthdMtrtyEndDt =  (SchdlGenMthdCoreMtrtyEndDt )CbbApplicationContext.getBean(SchdlGenMthdCoreMtrtyEndDt.class, schdlGenMthdMtrtyEndDt);
		}
		return schdlGenMthdMtrtyEndDt;
	}

	private SchdlGenMthdCoreSpcfcDt _getSchdlGenMthdSpcfcDt() {

		if( schdlGenMthdSpcfcDt == null) {
			schdlGenMthdSpcfcDt =  (SchdlGenMthdCoreSpcfcDt )CbbApplicationContext.getBean(SchdlGenMthdCoreSpcfcDt.class, schdlGenMthdSpcfcDt);
		}
		return schdlGenMthdSpcfcDt;
	}

	private SchdlGenMthdCoreLongStart _getSchdlGenMthdLongStart() {

		if( schdlGenMthdLongStart == null) {
			schdlGenMthdLongStart =  (SchdlGenMthdCoreLongStart )CbbApplicationContext.getBean(SchdlGenMthdCoreLongStart.class, schdlGenMthdLongStart);
		}
		return schdlGenMthdLongStart;
	}

	private SchdlGenMthdCoreLongEnd _getSchdlGenMthdLongEnd() {

		if( schdlGenMthdLongEnd == null) {
			schdlGenMthdLongEnd =  (SchdlGenMthdCoreLongEnd )CbbApplicationContext.getBean(SchdlGenMthdCoreLongEnd.class, schdlGenMthdLongEnd);
		}
		return schdlGenMthdLongEnd;
	}

	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {

		if( intCalculatorLnCmmnUtil == null) {
			intCalculatorLnCmmnUtil =  (LnIntCoreCalculatorCmmnUtil )CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}

	private InstParmProvider _getInstParmProvider() {

		if( instParmProvider == null) {
			instParmProvider =  (InstParmProvider )CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
		}
		return instParmProvider;
	}

}
