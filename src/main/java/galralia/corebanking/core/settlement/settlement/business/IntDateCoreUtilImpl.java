/*
 * Computes interest dates for an arrangement: the next settlement (capitalization) date, the next
 * interest payment date, and how many payments can be made now and on which date. Dates are
 * yyyyMMdd strings, so comparing them as strings gives chronological order. Deposit settlement
 * dates come either from a monthly target-amount day or from product conditions. Those conditions
 * yield a year of candidate dates, from which the previous and current settlement dates around the
 * base date are chosen and then optionally shifted. Payment dates count whole payment cycles from
 * the opening date; collaborators are fetched from the application context on first use.
 */
package galralia.corebanking.core.settlement.settlement.business;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.DateForwardBackwardnum;
import galralia.corebanking.core.applicationcommon.enums.DtDscdEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.CndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdCndIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplListCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplRngCndVal;
import galralia.corebanking.core.settlement.cashflow.business.SchdlGenMthdCoreMgmt;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.business.CalculatorCommonCoreUtil;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.IntDateUtilIntPymntDtOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntDateCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtCalcnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.CapitalizationDayShiftDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndDepositCapitalizationBase;
import galralia.corebanking.product.enums.pdcondition.PdCndDepositCapitalizationBaseDayOfWeekEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Interest Date")
public class IntDateCoreUtilImpl implements IntDateCoreUtil {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Collaborators are not injected; each is fetched from CbbApplicationContext by its lazy
     * getter at the end of the class and cached here, so always read them through those getters.
     */
    private DateCalculatorCore dateCalculator;
    private CmnContextCore cmnContext;
    private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;
    private CalculatorCommonCoreUtil calculatorCommonUtil;

    /**
     * Target-amount arrangements use the monthly settlement pair as is; other deposits take the
     * product-condition pair, set the calculation end to the day after the settlement date, then
     * apply the day-shift condition to that end date.
     */
    @Override
    @BxmCategory(logicalName = "Get Next Settlement Capitalization Date")
	public String getNextSettlementCapitalizationDate(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        StlmntDtCalcnOut stlmntDtCalcnOut = null;
        String nxtPlanDt = null;
        if (_isGoalAmountSettlement(arr)) {
            stlmntDtCalcnOut = _getGoalAmountStlmntDt(arr, baseDt);
            nxtPlanDt = stlmntDtCalcnOut.getIntCalcnEndDt();
        } else {
            stlmntDtCalcnOut = _getStlmntDt(arr, baseDt);
            // The SETTLEMENT type makes the end date the stored next date after the settlement
            // date, and this overload also fills the start date; the shift below reads only the
            // end date.
            _getIntCalcnPeriod(arr, baseDt, InterestTransactionTypeCoreEnum.SETTLEMENT, stlmntDtCalcnOut);
            nxtPlanDt = _calculateCptlztnDt(arr, stlmntDtCalcnOut.getIntCalcnEndDt());
        }
        // A null shift result means no shift condition was set, a push shift of one day or less,
        // an unmatched shift code, or the target-amount branch; in each case the unshifted end
        // date is returned.
        return nxtPlanDt == null ? stlmntDtCalcnOut.getIntCalcnEndDt() : nxtPlanDt;
    }

    /**
     * Loan settlement dates come from the schedule generation component, not from the deposit
     * logic in this class.
     */
    @Override
    @BxmCategory(logicalName = "Get Loan Next Settlement Date")
	public String getLoanNextSettlementDate(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        return _getSchdlGenMthdMgmt().getNextSettlementDate(arr, baseDt);
    }

    /**
     * Counts the cycle boundaries already reached at baseDt and returns the next one. Example:
     * opened 20230115 with a 3-month cycle and base 20230720: boundaries 20230415 and 20230715 are
     * reached, giving count 2, so the result is opening date plus 3 × 3 months, 20231015.
     */
    @Override
    @BxmCategory(logicalName = "Get Next Interest Payment Date")
	public String getNextInterestPaymentDate(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        if (baseDt == null) {
            // baseDate is null
            throw new BizApplicationException("AAPSTE0141", null, new Object[0]);
        }
        //현재시점 기준 납입횟수를 구한다
        int intPymntCurCnt =  _getIntPymntCurrentCnt(arr, baseDt);
        //현재시점 + 1로 지급예정일을 구한다
        return  _getPaymentDay(arr, arr.getArrOpnDt(), intPymntCurCnt + 1 , true);
    }

    /**
     * Decides whether interest can be paid on baseDt for intPymntRqstCnt periods (0 means every
     * period due) and returns the count, date and end of the calculation period. Each rejection
     * throws: nothing left to pay before maturity, too early, periods already calculated, fewer
     * periods due than requested, or a payment date after maturity.
     */
    @BxmCategory(logicalName = "Calculate Interest Payment Possible Date")
	public IntDateUtilIntPymntDtOut calculateInterestPaymentPossibleDate(final ArrRealCore arr, String baseDt, int intPymntRqstCnt)
            throws  BizApplicationException {
        if (baseDt == null) {
            // baseDate is null
            throw new BizApplicationException("AAPSTE0141", null, new Object[0]);
        }

        String intPymntPssblDt = "";
        String calcnBaseDt = null;
        // The caller's original date is kept because baseDt may be moved one cycle forward below,
        // while the too-early check must compare against the date actually given.
        String inputBaseDt = baseDt;

         //선납은 납입가능일을 한 납입주기 후로 처리한다 .
        if(_getCalculatorCommonUtil().isAdvancedIntPymntPd(arr)){
            baseDt = _getPaymentDay(arr, baseDt, CCM01.ONE , true );
        }
        //해지예정일 체크
        if(!StringCoreUtils.isEmpty(arr.getArrMtrtyDt()) && arr.getArrMtrtyDt().compareTo(baseDt) < 0 ) {
            calcnBaseDt = arr.getArrMtrtyDt();
        }else {
        	calcnBaseDt = baseDt;
        }
        //현재시점 기준 납입회차
        int intPymntCurCnt =  _getIntPymntCurrentCnt(arr, calcnBaseDt);
        //최종이자계산일
        String lastIntCalcnDt = _getLastIntCalcnDt(arr);
        //최종이자계산일 기준 지급회차
        int intPymntLastCnt = StringUtils.isEmpty(lastIntCalcnDt)?0 : _getIntPymntCurrentCnt(arr, lastIntCalcnDt);
        //지급가능건수 = 현재 납입회차  - 최종 지급회차
        int intPymntPssblCnt = intPymntCurCnt - intPymntLastCnt;
        //지급이 가능한 총횟수 구한다
        int mtrtyPymntCurrentCnt =_getIntPymntCurrentCnt(arr, arr.getArrMtrtyDt());
        // 이자지급 불가능
        if (intPymntLastCnt >= mtrtyPymntCurrentCnt) {
            throw new BizApplicationException("AAPSTE0141", new Object[]{});
        }

        if (intPymntRqstCnt == 0) {
            intPymntRqstCnt = intPymntPssblCnt;
        }
        //지급회차는 후납하고 같다.
        if(_getCalculatorCommonUtil().isAdvancedIntPymntPd(arr)){
            intPymntPssblDt = _getPaymentDay(arr, arr.getArrOpnDt(), intPymntLastCnt + intPymntRqstCnt , false);
        }else{
            intPymntPssblDt = _getPaymentDay(arr, arr.getArrOpnDt(), intPymntLastCnt + intPymntRqstCnt , true);
        }
        //이자 계산종료일 산출
        String intCalculationEndDt= _getPaymentDay(arr, arr.getArrOpnDt(), intPymntLastCnt + intPymntRqstCnt , true);

        if (logger.isDebugEnabled()) {
        	logger.debug("#####check1 calcnBaseDt : {}",calcnBaseDt);
        	logger.debug("#####check1 intPymntCurCnt : {}",intPymntCurCnt);
        	logger.debug("#####check1 intPymntLastCnt : {}",intPymntLastCnt);
        	logger.debug("#####check1 intPymntRqstCnt : {}",intPymntRqstCnt);
        	logger.debug("#####check2 intDateCalc inputBaseDt : {}",inputBaseDt);
        	logger.debug("#####check2 intDateCalc intPymntPssblDt : {}",intPymntPssblDt);
        	logger.debug("#####check2 intDateCalc lastIntCalcnDt : {}",lastIntCalcnDt);
        	logger.debug("#####check2 intDateCalc intCalculationEndDt : {}",intCalculationEndDt);
        	logger.debug("#####check2 intDateCalc intPymntPssblCnt : {}",intPymntPssblCnt);
        	logger.debug("#####check2 intDateCalc intPymntPssblCnt : {}", intPymntPssblCnt);
        	logger.debug("#####check3###### check if1 : {}",(inputBaseDt.compareTo(intPymntPssblDt) < 0));
        	logger.debug("#####check3###### check if2 : {}",(!StringUtils.isEmpty(lastIntCalcnDt) && lastIntCalcnDt.compareTo(intCalculationEndDt) >= 0));
        	logger.debug("#####check3###### check if3 : {}",(inputBaseDt.compareTo(intPymntPssblDt) < 0));
        }
        // 지급예정일보다 일찍 온 경우

        if(inputBaseDt.compareTo(intPymntPssblDt) < 0
        		|| (!StringUtils.isEmpty(lastIntCalcnDt) && lastIntCalcnDt.compareTo(intCalculationEndDt) >= 0)
            ||intPymntPssblCnt <= 0){

        	// The error carries the earliest date the next unpaid period can be paid, computed the
        	// same way as the payment date above, so the caller can report when payment becomes
        	// possible.
        	if(_getCalculatorCommonUtil().isAdvancedIntPymntPd(arr)){
        		throw new BizApplicationException("AAPSTE0068", null , new Object[]{_getPaymentDay(arr, arr.getArrOpnDt(), intPymntLastCnt + 1, false)});
        	}else{
        		// Asking for more periods than are due gets its own error carrying the number that
        		// is due.
        		if(intPymntPssblCnt < intPymntRqstCnt){
        			throw new BizApplicationException("AAPSTE0199", null , new Object[]{ intPymntPssblCnt });
        		}

        		throw new BizApplicationException("AAPSTE0068", null , new Object[]{_getPaymentDay(arr, arr.getArrOpnDt(), intPymntLastCnt + 1, true)});
        	}
        }

        // Requests that would pay past maturity are rejected, for example when the requested count
        // runs beyond the last boundary.
        if ( (intPymntPssblDt.compareTo(arr.getArrMtrtyDt()) > 0)){
            // 지급예정일이 해지예정일 이후
            throw new BizApplicationException("AAPSTE0081", new Object[]{arr.getArrMtrtyDt() });
        }

        IntDateUtilIntPymntDtOut out = new IntDateUtilIntPymntDtOut();
        out.setIntPymntPsblCnt(intPymntPssblCnt);
        out.setIntPymntPsblDt(intPymntPssblDt);
        out.setIntPymntCyclVal(_getCalculatorCommonUtil().getIntPymntCycle(arr));
        out.setIntPymntRqstCnt(intPymntRqstCnt);
        out.setIntPymntPsblTotCnt(mtrtyPymntCurrentCnt);
        out.setLastIntPymntCnt(intPymntLastCnt);
        out.setIntCalcnEndDt(intCalculationEndDt);
        return out;
    }

    /**
     * @param arr
     * @param baseDt
     */
    private String _calculateCptlztnDt(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        /** 결산일 이동 조건에 따른 이자지급예정일 **/
        String calDt = null;
        ArrCndCore arrCnd = arr.getArrCndCore(PdCndEnum.CAPITALIZATION_DAY_SHIFT_APPLY_DAYS.getValue());
        if (arrCnd != null && arrCnd.getCndValDefault() != null) {
            // The condition value is parsed as a decimal and truncated to whole days by intValue.
            int stdDay = new BigDecimal(arrCnd.getCndValDefault()).intValue();
            int calDay = 0;

            //이자지급예정일 변경간격유형구분코드
            ArrCndLstCore arrCndLst = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.CAPITALIZATION_DAY_SHIFT_DSCD
                    .getValue());
            // A shift-days value without a shift direction code is a configuration error.
            if (arrCndLst == null || arrCndLst.getCndValDefault() == null) {
                throw new BizApplicationException("AAPSTE0061", new Object[] { "@PDCND#"
                        + PdCndEnum.CAPITALIZATION_DAY_SHIFT_DSCD.getValue() });
            }
            //적용일수가 0이면 기준일 전일로 설정한다.
            if (stdDay == 0) {
                calDt = DateCoreUtils.getDateDayBefore(1, baseDt);
            } else {
                CapitalizationDayShiftDscdEnum shiftEnum = CapitalizationDayShiftDscdEnum.getEnum(arrCndLst
                        .getCndValDefault());
                switch (shiftEnum) {
                case DATE_PULL_CALENDAR_BASE:
                    calDay = stdDay + 1;
                    calDt = DateCoreUtils.getDateDayBefore(calDay, baseDt);
                    break;
                case DATE_PULL_WORKING_DAY_BASE:
                    calDay = stdDay + 1;
                    calDt = this._getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.BACKWARD,
                            baseDt, calDay);
                    break;
                case DATE_PUSH_CALENDAR_BASE:
                    calDay = stdDay - 1;
                    // A push of one day lands on baseDt itself, so no date is set and the caller
                    // keeps its own end date.
                    if (calDay > 0) {
                        calDt = DateCoreUtils.getDateDayAfter(calDay, baseDt);
                    }
                    break;
                case DATE_PUSH_WORKING_DAY_BASE:
                    calDay = stdDay - 1;
                    if (calDay > 0) {
                        calDt = this._getDateCalculator().calculateBusinessDateAddSubtract(DateForwardBackwardnum.FORWARD,
                                baseDt, calDay);
                    }
                    break;
                default:
                    break;
                }
            }
        }
        if (logger.isDebugEnabled())
            logger.debug("===============calCptlztnDt=: {}", calDt);
        return calDt;
    }


    /**
     * Returns baseDt plus cnt cycles, or cnt − 1 cycles when isEndDate is false, which gives the
     * start of the cnt-th period. Example: opened 20230115 with a 3-month cycle and cnt 2: the end
     * is 20230715, the start 20230415. Cycle values above 12 are added as days, others as months.
     */
    private String _getPaymentDay(final ArrRealCore arr, final String baseDt, int cnt, final boolean isEndDate)
            throws  BizApplicationException {
        int intPymntCycle = _getCalculatorCommonUtil().getIntPymntCycle(arr);

        if (!isEndDate) {
            cnt--;
        }

        if (intPymntCycle > 12) {
            return _getDateCalculator().calculateDate(baseDt, cnt * intPymntCycle, DtDscdEnum.DAY);
        } else {
            return _getDateCalculator().calculateDate(baseDt, cnt * intPymntCycle, DtDscdEnum.MONTH);
        }
    }

    /**
     * The last interest calculation date is kept as an extended attribute of the arrangement and
     * may be empty.
     */
    private String _getLastIntCalcnDt(final ArrRealCore arrReal) throws  BizApplicationException {
        String lastIntCalcnDt = arrReal.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
        return lastIntCalcnDt;
    }


    /**
     * Only the first code of the capitalization-base list is used to choose how candidate dates
     * are built for baseDt's year.
     */
    private StlmntDtCalcnOut _getStlmntDt(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        /** 이자결산일 **/

        StlmntDtCalcnOut stlmntDtCalcnOut = null;

        Pd pd = arr.getPd();

        SmplListCndVal listVal = (SmplListCndVal) _getCndVal(pd, PdCndEnum.DEPOSIT_CAPITALIZATION_BASE.getValue());
        if (listVal == null || listVal.getListCdList().isEmpty()) {
            throw new BizApplicationException("AAPSTE0061", new Object[] { PdCndEnum.DEPOSIT_CAPITALIZATION_BASE
                    .getValue() });
        }

        String listCd = listVal.getListCdList().get(0);

        List<String> stlmntDtList = null;
        stlmntDtList = _getStlmntDtListByPdCnd(baseDt, pd, listCd);
        stlmntDtCalcnOut = _getIntCalcnPeriod(arr, baseDt, listCd, stlmntDtList);
        // The next-date fields are the dates calculateDate reports after the previous and current
        // settlement dates; the void period overload reads them later.
        stlmntDtCalcnOut.setBfStlmntNxtDt(_getDateCalculator().calculateDate(stlmntDtCalcnOut.getBfStlmntDt())
                .getNxtDt());
        stlmntDtCalcnOut.setStlmntNxtDt(_getDateCalculator().calculateDate(stlmntDtCalcnOut.getStlmntDt()).getNxtDt());

        return stlmntDtCalcnOut;
    }

    /**
     * Target-amount (installment) deposits settle monthly on a fixed day taken from the cycle
     * start condition.
     */
    private StlmntDtCalcnOut _getGoalAmountStlmntDt(final ArrRealCore arr, final String baseDt)
            throws  BizApplicationException {
        /** 이자결산일(금액적립식) **/

        String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
        if (lastIntCalcnDt == null) {
            // 기 이자계산일이 없을시 약정일
            lastIntCalcnDt = arr.getArrOpnDt();
        }
        StlmntDtCalcnOut stlmntDtCalcnOut = new StlmntDtCalcnOut();
        int date = 0;

        ArrCndRngCore periodStartDateCnd = (ArrCndRngCore) arr.getArrCndCore(PdCndEnum.TARGET_AMT_CYCLE_STRAT_DT
                .getValue());

        if (periodStartDateCnd != null && periodStartDateCnd.getRngVal() != null) {
            date = periodStartDateCnd.getRngVal().intValue();
        }
        // The day must be 1 to 31; the condition is missing or zero whenever date stays 0.
        if (!(date > 0 && date <= 31)) {
            // 정기금액주기시작일자가 0보다 크고 31보다 같거나 작아야 함
            throw new BizApplicationException("AAPSTE0145", new Object[] {});
        }
         //기준일자가 결산일자보다 작으면서  최종이자계산일자가 결산일자보다  작다면 기준일자 결산일자와,
        if(baseDt.compareTo(_getSettlementDate(baseDt, date)) < 0 && lastIntCalcnDt.compareTo(_getSettlementDate(baseDt, date)) < 0 ) {
            stlmntDtCalcnOut.setStlmntDt(_getSettlementDate(baseDt, date));
            stlmntDtCalcnOut.setBfStlmntDt(_getSettlementDate(DateCoreUtils.getDateMonthBefore(1, baseDt), date));
        } else {
            stlmntDtCalcnOut.setStlmntDt(_getSettlementDate(DateCoreUtils.getDateMonthAfter(1, baseDt), date));
            stlmntDtCalcnOut.setBfStlmntDt(_getSettlementDate(baseDt, date));
        }

        // A later last calculation date replaces the previous settlement date, so interest is not
        // counted twice over a stretch already calculated.
        if (lastIntCalcnDt != null && lastIntCalcnDt.compareTo(stlmntDtCalcnOut.getBfStlmntDt()) > 0) {
            stlmntDtCalcnOut.setBfStlmntDt(lastIntCalcnDt);
        }

        stlmntDtCalcnOut.setBfStlmntNxtDt(_getDateCalculator().calculateDate(stlmntDtCalcnOut.getBfStlmntDt())
                .getNxtDt());
        stlmntDtCalcnOut.setStlmntNxtDt(_getDateCalculator().calculateDate(stlmntDtCalcnOut.getStlmntDt()).getNxtDt());

        stlmntDtCalcnOut.setIntCalcnStartDt(stlmntDtCalcnOut.getBfStlmntDt());
        stlmntDtCalcnOut.setIntCalcnEndDt(stlmntDtCalcnOut.getStlmntDt());

        return stlmntDtCalcnOut;
    }


    /**
     * Builds a date in baseDt's year and month with the given day, padded to two digits.
     */
    private String _getSettlementDate(final String baseDt, final int date) throws  BizApplicationException {
        String dateStr = null;
        // 결산일 설정일이 한자리 수이면 계산을 위해 앞에 0을 붙여 두자리로 만들어줌
        dateStr = String.format("%02d", date);

        String baseDate = baseDt.substring(0, 4) + baseDt.substring(4, 6) + dateStr;

        // 유효하지 않은 일자이면 해당 월의 마지막 날짜로 설정한다
        if (!DateCoreUtils.isValidDate(baseDate)) {
            baseDate = _getDateCalculator().getLastDateOfMonth(baseDt);
        }

        return baseDate;
    }

    /**
     * Each capitalization-base code builds candidate dates in baseDt's year; any other code
     * throws.
     */
    private List<String> _getStlmntDtListByPdCnd(final String baseDt, final Pd pd, final String listCd)
            throws  BizApplicationException {
        List<String> stlmntDtList = null;

        switch (PdCndDepositCapitalizationBase.getEnum(listCd)) {
        case SPECIFIC_MONTH_DAY:
            stlmntDtList = _calculateStlmntDateBySpecificMonthDay(pd, baseDt);
            break;
        case SPECIFIC_MONTH_WEEK_DAY_OF_WEEK:
            stlmntDtList = _calculateStlmntDateBySpecificMonthWeekDayOfWeek(pd, baseDt);
            break;
        case SPECIFIC_MONTH_LAST_DAY:
            stlmntDtList = _calculateStlmntDateBySpecificMonthLastDay(pd, baseDt);
            break;
        case EVERYDAY:
            stlmntDtList = _calculateStlmntDateByEveryDay(pd, baseDt);
            break;
        case EVERY_MONTH_LAST_DAY:
            stlmntDtList = _calculateStlmntDateByEveryMonthLastDay(pd, baseDt);
            break;
        default:
            throw new BizApplicationException("AAPSTE0099", new Object[] { PdCndEnum.DEPOSIT_CAPITALIZATION_BASE
                    .getValue() });
        }
        return stlmntDtList;
    }

    private void _getIntCalcnPeriod(final ArrRealCore arr, final String baseDt, final InterestTransactionTypeCoreEnum intTxTp,
            final StlmntDtCalcnOut stlmntDtCalcnOut) throws  BizApplicationException {
        /** 이자계산기간 **/
        stlmntDtCalcnOut.setIntCalcnStartDt(_getDateCalculator().calculateDate(stlmntDtCalcnOut.getBfStlmntDt())
                .getNxtDt());
        if (stlmntDtCalcnOut.getIntCalcnStartDt().compareTo(arr.getArrOpnDt()) < 0) {
            stlmntDtCalcnOut.setIntCalcnStartDt(arr.getArrOpnDt());
        }

        /** 이자계산종료일 **/

        switch (intTxTp) {
        case SETTLEMENT:
            stlmntDtCalcnOut.setIntCalcnEndDt(stlmntDtCalcnOut.getStlmntNxtDt());
            break;
        case PROVISIONAL_SETTLEMENT:
            stlmntDtCalcnOut.setIntCalcnEndDt(baseDt);
            break;
        case TRNSFER:
            stlmntDtCalcnOut.setIntCalcnEndDt(baseDt);
            break;
        case INQUIRE:
            stlmntDtCalcnOut.setIntCalcnEndDt(baseDt);
            break;
        case TERMINATION:
            stlmntDtCalcnOut.setIntCalcnEndDt(baseDt);
            break;
        case PARTIAL_WITHDRAWAL:
            stlmntDtCalcnOut.setIntCalcnEndDt(baseDt);
            break;
        default:
            throw new BizApplicationException("AAPSTE0100", new Object[] { intTxTp.getValue() });
        }
    }

    /**
     * Days above 28 are checked against month end, and a later day is clamped. Example: day 31 for
     * month 04 gives yyyy0431, later than April's last date, so that last date is used. Comparing
     * the two-digit strings to "28" works because both have the same width.
     */
    private List<String> _calculateStlmntDateBySpecificMonthDay(final Pd pd, final String baseDt) throws  BizApplicationException {

        List<String> monthList = _getMonthList(pd);
        String day = String.format("%02d", ((SmplRngCndVal) _getCndVal(pd,
                PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_DAY.getValue())).getMaxVal().intValue());

        List<String> stlmntDtList = new ArrayList<String>();
        // 지정한 월의 일이 매월에 마지막날자보다 클 때 마지막날자로 자동조정
        String stdDt = null;
        for (int i = 0; i < monthList.size(); i++) {
            stdDt = baseDt.substring(0, 4) + monthList.get(i) + day;
            if (day.compareTo("28") > 0) {

                if (stdDt.compareTo(this._getDateCalculator().getLastDateOfMonth(stdDt)) > 0) {
                    stlmntDtList.add(this._getDateCalculator().getLastDateOfMonth(stdDt));
                } else {
                    stlmntDtList.add(stdDt);
                }

            } else {
                stlmntDtList.add(stdDt);
            }
        }

        return stlmntDtList;
    }

    /**
     * Month codes are concatenated as the MM part of a date, so each is expected to be two digits.
     */
    private List<String> _getMonthList(final Pd pd) throws  BizApplicationException {
        List<String> monthList = ((SmplListCndVal) _getCndVal(pd, PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_MONTH
                .getValue())).getListCdList();

        if (monthList == null) {
            throw new BizApplicationException("AAPSTE0061", new Object[] { PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_MONTH
                    .getValue() });
        }
        return monthList;
    }

    /**
     * Builds the date of a given weekday in a given week for each configured month, all in
     * baseDt's year.
     */
    private List<String> _calculateStlmntDateBySpecificMonthWeekDayOfWeek(final Pd pd, final String baseDt)
            throws  BizApplicationException {
        List<String> monthList = _getMonthList(pd);
        String weekCnt = _getStlmntWeek(pd);
        int dayOfWeekInt = _getStlmntDayOfWeek(pd);

        List<String> stlmntDtList = new ArrayList<String>();

        String stdDt = null;
        for (int i = 0; i < monthList.size(); i++) {
            stdDt = _getDate(Integer.parseInt(baseDt.substring(0, 4)), Integer.parseInt(monthList.get(i)), Integer
                    .parseInt(weekCnt), dayOfWeekInt);

            stlmntDtList.add(stdDt);
        }

        return stlmntDtList;
    }

    /**
     * Maps the weekday code to a Calendar constant: the Sunday code becomes Calendar.SUNDAY (1),
     * and a numeric code n becomes n + 1. Codes 1 to 6 thus map to Calendar.MONDAY (2) through
     * Calendar.SATURDAY (7).
     */
    private int _getStlmntDayOfWeek(final Pd pd) throws  BizApplicationException {
        List<String> dayOfWeeks = ((SmplListCndVal) _getCndVal(pd, PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_DAY_OF_WEEK
                .getValue())).getListCdList();
        String dayOfWeek = dayOfWeeks.isEmpty() ? null : dayOfWeeks.get(0);

        if (dayOfWeek == null) {
            throw new BizApplicationException("AAPSTE0061", new Object[] { PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_DAY_OF_WEEK
                    .getValue() });
        }

        int dayOfWeekInt = 0;
        if (PdCndDepositCapitalizationBaseDayOfWeekEnum.SUNDAY.getValue().equals(dayOfWeek)) {
            dayOfWeekInt = Calendar.SUNDAY;
        } else {
            dayOfWeekInt = Integer.parseInt(dayOfWeek) + 1;
        }

        return dayOfWeekInt;
    }

    private String _getStlmntWeek(final Pd pd) throws  BizApplicationException {
        List<String> weekCnts = ((SmplListCndVal) _getCndVal(pd, PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_WEEK.getValue())).getListCdList();
        String weekCnt = weekCnts.isEmpty() ? null : weekCnts.get(0);

        if (weekCnt == null) {
            throw new BizApplicationException("AAPSTE0061", new Object[] { PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_WEEK.getValue() });
        }

        return weekCnt;
    }

    private List<String> _calculateStlmntDateBySpecificMonthLastDay(final Pd pd, final String baseDt)
            throws  BizApplicationException {
        List<String> monthList = ((SmplListCndVal) _getCndVal(pd, PdCndEnum.DEPOSIT_CAPITALIZATION_BASE_MONTH
                .getValue())).getListCdList();

        List<String> stlmntDtList = new ArrayList<String>();

        for (int i = 0; i < monthList.size(); i++) {
            stlmntDtList.add(_getDateCalculator().getLastDateOfMonth(baseDt.substring(0, 4) + monthList.get(i) + "01"));
        }

        return stlmntDtList;
    }

    /**
     * Daily settlement offers the day before, baseDt and the day after, so the period search picks
     * baseDt itself when it falls after the last calculation date.
     */
    private List<String> _calculateStlmntDateByEveryDay(final Pd pd, final String baseDt) throws  BizApplicationException {
        List<String> stlmntDtList = new ArrayList<String>();
        stlmntDtList.add(_getDateCalculator().calculateDate(baseDt).getBfDt());
        stlmntDtList.add(baseDt);
        stlmntDtList.add(_getDateCalculator().calculateDate(baseDt).getNxtDt());
        return stlmntDtList;
    }

    /**
     * Candidate dates are the last days of all twelve months in baseDt's year.
     */
    private List<String> _calculateStlmntDateByEveryMonthLastDay(final Pd pd, final String baseDt)
            throws  BizApplicationException {
        List<String> stlmntDtList = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            stlmntDtList.add(_getDateCalculator().getLastDateOfMonth(
                            baseDt.substring(0, 4) + String.format("%02d", i) + "01"));
        }
        return stlmntDtList;
    }


    /**
     * Calendar.getInstance starts at the current moment in the default time zone and locale, and
     * only year, month, week and weekday are set. WEEK_OF_MONTH numbering therefore follows the
     * locale's first day of week, and the lenient calendar may roll a date into a neighbouring
     * month.
     */
    private String _getDate(final int year, final int month, final int week, final int dayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.WEEK_OF_MONTH, week);
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);

        String DATE_FORMAT = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        String outDt = sdf.format(calendar.getTime());
        return outDt;
    }

    /**
     * Walks the candidates in list order for the first one after the last calculation date and on
     * or after baseDt; that becomes the current settlement date, and the candidate before it the
     * previous one. Example with month ends, opened 20230101, base 20230515: previous 20230430,
     * current 20230531.
     */
    private StlmntDtCalcnOut _getIntCalcnPeriod(final ArrRealCore arrReal, final String baseDt, final String listCd,
            List<String> stlmntDtList) throws  BizApplicationException {
        String minDt = null;
        String maxDt = null;
        String lastIntCalcnDt = arrReal.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
        if (StringCoreUtils.isEmpty(lastIntCalcnDt)) {
            lastIntCalcnDt = arrReal.getArrOpnDt();
        } else {
            // Going back one day lets a candidate equal to the last calculation date still pass
            // the strictly-later test. Without a last date the opening date is used, and a
            // candidate equal to it is allowed by the equality clause below.
            lastIntCalcnDt = DateCoreUtils.getDateDayBefore(1, lastIntCalcnDt);
        }
        for (int i = 0; i < stlmntDtList.size(); i++) {
        	if (logger.isDebugEnabled()) {
                logger.debug("===============lastIntCalcnDt=: {}", lastIntCalcnDt);
                logger.debug("===============stlmntDtList.get(i)= {}:", stlmntDtList.get(i));
                logger.debug("===============baseDt=: {}", baseDt);
        	}
            if ((arrReal.getArrOpnDt().equals(lastIntCalcnDt) && lastIntCalcnDt.compareTo(stlmntDtList.get(i)) == 0
                    || lastIntCalcnDt.compareTo(stlmntDtList.get(i)) < 0)
                    && baseDt.compareTo(stlmntDtList.get(i)) <= 0) {
                maxDt = stlmntDtList.get(i);
                break;
            }
            minDt = stlmntDtList.get(i);
        }

        // When the first candidate already qualifies, the previous date is the last candidate of
        // the prior year's list.
        if (minDt == null) {
            stlmntDtList = _getStlmntDtListByPdCnd(_getDateCalculator().calculateDate(baseDt, -1, DtDscdEnum.YEAR), arrReal
                    .getPd(), listCd);
            minDt = stlmntDtList.get(stlmntDtList.size() - 1);
        }

        // When no candidate in this year qualifies, the current date is the first candidate of the
        // next year's list.
        if (maxDt == null) {
            stlmntDtList = _getStlmntDtListByPdCnd(_getDateCalculator().calculateDate(baseDt, 1, DtDscdEnum.YEAR), arrReal
                    .getPd(), listCd);
            maxDt = stlmntDtList.get(0);
        }

        StlmntDtCalcnOut stlmntDtCalcnOut = new StlmntDtCalcnOut();
        stlmntDtCalcnOut.setBfStlmntDt(minDt);
        stlmntDtCalcnOut.setStlmntDt(maxDt);

        return stlmntDtCalcnOut;
    }

    /**
     * Product conditions are read as of the transaction date from the common context, not baseDt.
     */
    private CndVal _getCndVal(final Pd pd, final String cndCd) throws  BizApplicationException {
        PdCndIn pdCndIn = new PdCndIn();
        pdCndIn.setCndCd(cndCd);
        pdCndIn.setAplyDt(_getCmnContext().getTxDate());
        PdCnd pdCnd = pd.getCnd(pdCndIn);

        return pdCnd.getCndVal();
    }

    /**
     * Counts the cycle boundaries after the opening date that fall on or before baseDt, stopping
     * at the first one later than baseDt. Cycles above 12 step in days, others in months. Example:
     * opened 20230115, 3-month cycle, base 20230415 gives 1, since a boundary equal to baseDt
     * counts.
     */
    private int _getIntPymntCurrentCnt(final ArrRealCore arr, final String baseDt) throws  BizApplicationException {
        int intPymntCycle = _getCalculatorCommonUtil().getIntPymntCycle(arr);
        int intPymntPssblCnt = 0;
        String calcnDt = arr.getArrOpnDt();
        int index = 1;
        String resultDt = null;

        while (true) {
            if (intPymntCycle > 12) {
                resultDt = DateCoreUtils.getDateDayAfter(index * intPymntCycle, calcnDt);
            } else {
                resultDt = DateCoreUtils.getDateMonthAfter(index * intPymntCycle, calcnDt);
            }
            if (logger.isDebugEnabled()) {
            	logger.debug("#####BR_getIntPymntCurrentCnt######## resultDt : {}",resultDt);
            }
            if (resultDt.compareTo(baseDt) > 0) {
                break;
            } else {
                intPymntPssblCnt++;
            }

            index++;
        }

        return intPymntPssblCnt;
    }

    /**
     * A positive installment target amount marks the arrangement for the monthly target-amount
     * settlement path; a missing value counts as zero.
     */
    private boolean _isGoalAmountSettlement(final ArrRealCore arr) throws  BizApplicationException {
        BigDecimal installmentAmount = BigDecimal.ZERO;
        ArrCndCore installmentCnd = arr.getArrCndCore(PdCndEnum.INSTALLMENT_TARGET_AMOUNT.getValue());
        if(installmentCnd != null && installmentCnd.getCndValDefault() != null) {
            installmentAmount = new BigDecimal(installmentCnd.getCndValDefault());
        }
        if(installmentAmount.compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Each getter resolves its bean on first call and returns the cached instance afterwards.
     */
    private DateCalculatorCore _getDateCalculator() {
        if (dateCalculator == null) {
            dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
        }
        return dateCalculator;
    }

    private CmnContextCore _getCmnContext() {
        if (cmnContext == null) {
            cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }
        return cmnContext;
    }

    private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
        if (schdlGenMthdMgmt == null) {
            schdlGenMthdMgmt = CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class, schdlGenMthdMgmt);
        }
        return schdlGenMthdMgmt;
    }

    /**
     * @return calculatorCommonUtil
     */
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (calculatorCommonUtil == null) {
            calculatorCommonUtil = CbbApplicationContext.getBean(CalculatorCommonCoreUtil.class, calculatorCommonUtil);
        }
        return calculatorCommonUtil;
    }

}
