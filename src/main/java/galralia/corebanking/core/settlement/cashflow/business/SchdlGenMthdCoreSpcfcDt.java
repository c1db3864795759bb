package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 스케줄 생성 방법 - 매월 N일.날짜 기준.<br>
 * 매월 특정한 날의 특정한 기간이 변경될 때 까지 일정하게 반복되는 기간 기준.<br>
 */
@BxmBean("SchdlGenMthdSpcfcDt")
@BxmCategory(logicalName="Schedule Generaton Method of specific day base")
@CbbClassInfo(classType="BO")
public class SchdlGenMthdCoreSpcfcDt extends SchdlGenMthdCore {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * [Override] get schedule Generation Method of specific day base(SPCFC_DT) .<br>
	 * 
	 * @return SchdlGenMthdCoreEnum 스케줄생성방법코드 Enum
	 */
	@Override
	@BxmCategory(logicalName="get schedule Generation Method of specific day base(SPCFC_DT) ")
	protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
		return SchdlGenMthdCoreEnum.SPCFC_DT;
	}
	
	/**
	 * 월말 기준 여부. 이 생성방법에서는 항상 false.
	 * @return isEndOfMonth is End of Month
	 */
	@Override
	@BxmCategory(logicalName="get the value if it's the end of Month")
	protected boolean isEndOfMonth() {
		return false;
	}
	
	/**
	 * [Override] 상환일 Series를 만든다.<br>
	 * 
	 * @param in 스케쥴생성방법입력DTO
	 * @return List<String> 상환일series
	 */
	@Override
	@BxmCategory(logicalName="make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in)
			throws BizApplicationException {
		
		//In the case specific day base, schedule cycle's unit must be monthly
		if(!in.getBaseCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())){
			if (logger.isDebugEnabled()) {
				logger.debug("[makeRpayDdGenMeth]Exception: In the case specific day base, schedule cycle's unit must be monthly!");
			}
			throw new BizApplicationException("AAPSTE0042",new Object[]{"Schedule Cycle Unit", "Month"});
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("[SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod SchdlGenMthdIn : {}", in);
		}
		
		int baseTerm = in.getBaseCyclVal();         /* 기준항목*/
		Integer baseDay = in.getBaseDay(); /* 지정된 날짜*/
		String startDate = in.getStartDt(); /* 시작일*/
		String endDate = in.getEndDt(); /* 끝일*/
		String clcltSctnAdjstmntWayCd = in.getClcltSctnAdjstmntWayCd();                /* 기간보정코드*/
		String dayClcltMthdCd = in.getDayClcltMthdCd();         
		String isoNatCd = in.getIsoNatCd();                   
		String hldyPrcsngWayCd = in.getHldyPrcsngWayCd();              /*휴일처리방법코드*/

		// **지급Data를 만드는 영역
		List<String> dateSeries = null;
		List<String> colDateSeries = new ArrayList<String>();

		// **Date Object Generation
		// **Var Initialization
		int nextYear = 0; 
		int nextMm = 0;
		
		// startDate must be yyyyMMdd with at least 8 digits, or parsing fails.
		int startYear = new Integer(startDate.substring(0, 4));
		int startMm = new Integer(startDate.substring(4, 6));
		int startDd = new Integer(startDate.substring(6, 8)).intValue();

		nextYear = startYear;
		nextMm = startMm;
		boolean endOfMonth = false;
		// Base day 31 is passed on as the end-of-month flag. Any other day is passed as false.
		if (baseDay.intValue() == 31) {
			endOfMonth = true;
		}
		String nextDate = null;

		// The day is zero-padded so nextDate stays 8 characters and plain string comparison orders
		// dates correctly. For example, start 20240120 with base day 5 gives 20240105.
		if (baseDay.intValue() < 10) {
			String sBaseDay = "0" + baseDay.toString();
			nextDate = startDate.substring(0, 6).concat(sBaseDay);
		}
		else {
			nextDate = toBaseDayDate(startDate.substring(0, 6), baseDay.intValue());
		}

		if (logger.isDebugEnabled()) {
			logger.debug("[SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod nextDate01 :  {}",nextDate);
		}
		
		//처음 상환날짜가 대출일보다 작을 수 있음. 그럴경우 안됨...체크
		if (startDate.compareTo(nextDate) > 0) {

			nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
					CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
					baseTerm,
					nextDate,
					endOfMonth);
			
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("[SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod nextDate02 : {}",nextDate);
		}
		
		// Only dates strictly before endDate are added. endDate is then always appended, so the
		// result is never empty and ends on endDate.
		while (nextDate.compareTo(endDate) < 0) {
			colDateSeries.add(nextDate);

			nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
					CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 
					baseTerm, 
					nextDate,
					endOfMonth);			
			nextDate = toBaseDayDate(nextDate.substring(0, 6), baseDay.intValue());
		}
		colDateSeries.add(endDate);
		dateSeries = colDateSeries;
		
		if (logger.isDebugEnabled()) {
			logger.debug("[makeRpayDdGenMeth] dateSeries : {}",dateSeries);
		}
		
		return dateSeries;
	}

	@Override
	@BxmCategory(logicalName="make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in, ArrangementCore arr)
			throws BizApplicationException {
		
		//In the case specific day base, schedule cycle's unit must be monthly
		if(!in.getBaseCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())){
			if (logger.isDebugEnabled()) {
				logger.debug("[makeRpayDdGenMeth]Exception: In the case specific day base, schedule cycle's unit must be monthly!");
			}
			throw new BizApplicationException("AAPSTE0042",new Object[]{"Schedule Cycle Unit", "Month"});
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("[SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod SchdlGenMthdIn : {}", in);
		}
		
		int baseTerm = in.getBaseCyclVal();         /* 기준항목*/
		Integer baseDay = in.getBaseDay(); /* 지정된 날짜*/
		String startDate = in.getStartDt(); /* 시작일*/
		String endDate = in.getEndDt(); /* 끝일*/
		String clcltSctnAdjstmntWayCd = in.getClcltSctnAdjstmntWayCd();                /* 기간보정코드*/
		String dayClcltMthdCd = in.getDayClcltMthdCd();         
		String isoNatCd = in.getIsoNatCd();                   
		String hldyPrcsngWayCd = in.getHldyPrcsngWayCd();              /*휴일처리방법코드*/

		// **지급Data를 만드는 영역
		List<String> dateSeries = null;
		List<String> colDateSeries = new ArrayList<String>();

		// **Date Object Generation
		// **Var Initialization
		int nextYear = 0; 
		int nextMm = 0;
		int nextDd = 0;
		
		int startYear = new Integer(startDate.substring(0, 4));
		int startMm = new Integer(startDate.substring(4, 6));
		int startDd = new Integer(startDate.substring(6, 8)).intValue();

		nextYear = startYear;
		nextMm = startMm;
		
		// Month lengths are indexed 1 to 12, and index 0 is unused.
		int[] months = {0,31,28,31,30,31,30,31,31,30,31,30,31};
		int[] monthsLeapYear  = {0,31,29,31,30,31,30,31,31,30,31,30,31};
		
		String nextDate = null;
		
		if (baseDay.intValue() < 10) {
			String sBaseDay = "0" + baseDay.toString();
			nextDate = startDate.substring(0, 6).concat(sBaseDay);
		}
		else {
			nextDate = toBaseDayDate(startDate.substring(0, 6), baseDay.intValue());
		}

		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod startDate :  {}",startDate);		
			logger.debug("HHHH [SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod nextDate01 :  {}",nextDate);
		}
		
		//처음 상환날짜가 대출일보다 작을 수 있음. 그럴경우 안됨...체크
		if (startDate.compareTo(nextDate) > 0) {
			// Here the start date opens the series, and the first base-day date moves one cycle
			// later.
			colDateSeries.add(startDate);
			nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
					CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
					baseTerm,
					nextDate,
					false);
			
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH [SchdlGenMthdSpcfcDt]makeRepaymentDateSeriesGenerationMethod nextDate02 :  {}",nextDate);
		}
		
		String lastIntCalcnDt;
		
		int chkNextYy = 0;
		int chkNextMm = 0;
		int chkNextDd = 0;
		
		 // The last interest calculation date decides below whether the start date replaces a
		 // same-month payment date.
		 lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		
		while (nextDate.compareTo(endDate) < 0) {
	
			//대출실행일과 다음 상환일이 같은 월에 있는경우 && (최종이자계산일이 없거나 대출실행일과 같은 경우)
			if (startDate.substring(0, 6).equals(nextDate.substring(0, 6))
				&& (StringCoreUtils.isEmpty(lastIntCalcnDt)||lastIntCalcnDt.equals(startDate))) {
				colDateSeries.add(startDate);
			}
			else {

				colDateSeries.add(nextDate);
	
			}
			
			nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
					CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 
					baseTerm, 
					nextDate,
					false);
			
			// 다음 상환일을 지정일로 되돌린다. 지정일이 해당 월의 말일보다 크면 말일로 맞춘다.
			if (baseDay.intValue() > 0) {
				chkNextYy = Integer.parseInt(nextDate.substring(0, 4));
				chkNextMm = Integer.parseInt(nextDate.substring(4, 6));
				chkNextDd = Integer.parseInt(nextDate.substring(6));
				nextDd = 0;
				
				if (baseDay.intValue() > chkNextDd) {
					if (!DateCoreUtils.isLeapYear(chkNextYy)) {
						if (baseDay.intValue() <= months[chkNextMm]) {
							nextDd = baseDay;
						}
						else {
							nextDd = months[chkNextMm];
						}
					}
					else if (baseDay.intValue() <= monthsLeapYear[chkNextMm]) {
						nextDd = baseDay;
					}
					else {
						nextDd = monthsLeapYear[chkNextMm];
					}
					
					if (nextDd > 0) {
						// Day is rebuilt numerically as yyyyMMdd, e.g. 2024*10000 + 3*100 + 31 =
						// 20240331, so months below 10 keep their leading zero.
						nextDate = Integer.toString(chkNextYy * 10000 + chkNextMm * 100 + nextDd);
					}
				}
			}

		}
		colDateSeries.add(endDate);
		dateSeries = colDateSeries;


		
		if (logger.isDebugEnabled()) {
			logger.debug("[makeRpayDdGenMeth] dateSeries : {}",dateSeries);
		}
		
		return dateSeries;
	}
	
	/**
	 * [Override] 이자지급일Series를 만든다.<br>
	 * 
	 * @param multipleNum 배수
	 * @param dateSeries Date Series
	 * @return 이자지급일series List<String>
	 */
	@Override
	@BxmCategory(logicalName="make Interest Date Series Generation Method")
	protected List<String> makeInterestDateSeriesGenerationMethod(int multipleNum, List<String> dateSeries)
			throws BizApplicationException {

		// in case of repayment cycle that is different from interest pay cycle. 
		// method - do processing from last date data to front date data.

		List<String> tmpColIntPayDateSeries = new ArrayList<String>(); 

		//TODO multipleNum 부분 체크필요함. (multipleNum이 1일경우는 문제없음.)
		for (int i = dateSeries.size()-1; i >= 0 ; i=i-multipleNum) {

			tmpColIntPayDateSeries.add(dateSeries.get(i));
		}
		
		// The first date is added when the step skipped it. For example, 6 dates with step 2
		// collect indices 5, 3 and 1, so index 0 is appended. With 7 dates, index 0 is already
		// present and is not added twice. An empty dateSeries fails here.
		if(dateSeries.get(0).compareTo(tmpColIntPayDateSeries.get(tmpColIntPayDateSeries.size()-1)) < 0){
			tmpColIntPayDateSeries.add(dateSeries.get(0));
		}

		// 이자지급DateSeries의 순서를 바꾼다.
		List<String> colIntPayDateSeries = new ArrayList<String>(); 
		// The list is built newest first, so it is reversed to ascending order.
		for (int i = tmpColIntPayDateSeries.size()-1; i >= 0 ; i--) {
			colIntPayDateSeries.add(tmpColIntPayDateSeries.get(i));
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("[makeRpayDdGenMeth] colIntPayDateSeries : {}",colIntPayDateSeries);
		}
		
		return colIntPayDateSeries;
	}

	/**
	 * [Override] 원금지급일Series를 만든다.<br>
	 * 
	 * @param multipleNum 배수
	 * @param firstRepayDate 첫 상환일자
	 * @param dateSeries Date Series
	 * @return 원금지급일series List<String>
	 */
	@Override
	@BxmCategory(logicalName="make Principle Date Series Generation Method")
	protected List<String> makePrincipalDateSeriesGenerationMethod(int multipleNum, String firstRepayDate, List<String> dateSeries)
			throws BizApplicationException {

		//in case of repayment cycle that is different from interest pay cycle. 
		// method - do processing from last date data to front date data.

		ArrayList<String> tmpColPrinPayDateSeries = new ArrayList<String>();

		//TODO multipleNum 부분 체크필요함. (multipleNum이 1일경우는 문제없음.)
		for (int i = dateSeries.size()-1; i >= 0 ; i=i-multipleNum) {
			
			// The walk stops at the first date earlier than firstRepayDate, and that date is kept
			// as the opening boundary. A null firstRepayDate keeps every stepped date, and index 0
			// is not appended here.
			if(firstRepayDate!= null && dateSeries.get(i).compareTo(firstRepayDate) < 0){
				tmpColPrinPayDateSeries.add(dateSeries.get(i));
				break;
			}else{
				tmpColPrinPayDateSeries.add(dateSeries.get(i));
			}
			
		}

		// 원금지급DateSeries의 순서를 바꾼다.
		ArrayList<String> colPrinPayDateSeries = new ArrayList<String>(); 
		// The list is reversed to ascending order.
		for (int i = tmpColPrinPayDateSeries.size()-1; i >= 0 ; i--) {
			colPrinPayDateSeries.add(tmpColPrinPayDateSeries.get(i));
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("[makeRpayDdGenMeth] colPrinPayDateSeries : {}",colPrinPayDateSeries);
		}
		
		return colPrinPayDateSeries;
	}

	/**
	 * Builds yyyyMMdd for the given yyyyMM and base day, capped at the month's last day.
	 */
	private String toBaseDayDate(String yyyyMM, int day) {
		return yyyyMM + String.format("%02d", Math.min(day, DateCoreUtils.getDayOfMonth(yyyyMM + "01")));
	}
}
