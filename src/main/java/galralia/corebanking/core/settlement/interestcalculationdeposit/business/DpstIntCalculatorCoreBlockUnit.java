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
 * Demand Deposit Interest Calculator BO.
 */
@BxmCategory(logicalName = "Interest Calculator Deposit with Block Unit")
@CbbClassInfo(classType = "BO")
public class DpstIntCalculatorCoreBlockUnit extends DpstIntCalculatorAbstract {

    /**
     * Logger
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Arrangement Balance Manager
     */
    private ArrBalCoreMngr              arrBalMngr;
    /**
     * Calculator Util
     */
    private CalculatorCommonCoreUtil       calculatorCommonUtil;
    /**
     * Institution Parameter Provider
     */
    private InstParmProvider            instParmProvider;

    @Override
    @BxmCategory(logicalName = "Calculate Interest")
    public List<StlmntDtlIO> calculate(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
        // The entries must be built before _calculateInt fills in each entry's settlement amount.
        // Settlement information is then made from those amounts with the accumulated-amount base
        // type.
        List<StlmntCalcnDtlIO> stlmntCalcnDList = _makeIntCalcnList(intCalculatorIO);
        _calculateInt(intCalculatorIO.getArr(), intCalculatorIO, stlmntCalcnDList);
        return super.makeInterestSettlementInformation(intCalculatorIO, stlmntCalcnDList, CalcnBaseAmtTpEnum.ACMLTD_AMT.getValue(), null);
    }

    /**
     * Makes Interest Calculation List.
     * @param intCalculatorIO
     *            Interest Calculation Input Information
     * @return Settlement Calculation Details
     * @throws BizApplicationException
     *             Ex Application Exception
     */
    private List<StlmntCalcnDtlIO> _makeIntCalcnList(IntCalculatorIO intCalculatorIO) throws BizApplicationException {
        List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
        // These three conditions are the criteria balance, the block unit amount and the number of
        // consecutive criteria days. A missing condition throws AAPARE0090 before any balance is
        // read.
        BigDecimal stdAmt = _getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.INT_CALC_AMT.getValue());
        BigDecimal blockAmt = _getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.INT_CALC_BASE_UNIT_AMT.getValue());
        int stdDayCnt = _getCndRngVal(intCalculatorIO.getArr(), PdCndEnum.INT_CALC_DPST_DAY.getValue()).intValue();
        ArrBalCore arrBal = this._getArrBalMngr().getArrBalCore((ArrRealCore) intCalculatorIO.getArr(), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(), intCalculatorIO.getCrncyCd());
        int dayCnt = 0; //Criteria Day Matched Counting Variable
        int lastDayCnt = 0; //Last Criteria Day Matched Counting Variable
        int seq = -1;
        List<ArrBalItmOut> calBalList = new ArrayList<ArrBalItmOut>();
        List<ArrBalItmOut> thisBalList = arrBal.getDailyBalHistory(intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt());
        // The raw history is expanded to one entry per day, so list indexes below can be counted
        // as days.
        thisBalList = this._getDailyBalHistoryExpandMode(intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt(), thisBalList);
        // Carry-over from the previous period is considered only when the first day of this period
        // meets the criteria balance. Otherwise no run can continue across the boundary.
        if (thisBalList != null && !thisBalList.isEmpty() && 0 <= thisBalList.get(0).getBal().compareTo(stdAmt)) {
            //to check at least whether the balance of the 1st day is above the criteria balance
            //the period before the calculation start date is checked for criteria balance days carried over
            String lastMonthFrDt = DateCoreUtils.getDateMonthBefore(1, intCalculatorIO.getIntCalcnStartDt().substring(0, 6).concat("01"));
            String lastMonthToDt = intCalculatorIO.getIntCalcnStartDt();
            if (stdDayCnt > 1) {
                // With more than one criteria day, the window is instead the stdDayCnt days just
                // before the start date.
                lastMonthFrDt = DateCoreUtils.getDateDayBefore(stdDayCnt, lastMonthToDt);
            }
            // An arrangement opened on or after the start date has no earlier days to carry over.
            if (0 > intCalculatorIO.getArr().getArrOpnDt().compareTo(lastMonthToDt)) {
                //if arrangement's open date is before the calculation start date
                if (intCalculatorIO.getArr().getArrOpnDt().compareTo(lastMonthFrDt) > 0) {
                    //and the open date of the arrangement is within the previous period
                    lastMonthFrDt = intCalculatorIO.getArr().getArrOpnDt();
                }
                // toDt is exclusive in the expansion, so the start date itself is not part of the
                // previous period.
                List<ArrBalItmOut> lastDailyBalList = arrBal.getDailyBalHistory(lastMonthFrDt, lastMonthToDt); // previous period balance history
                lastDailyBalList = this._getDailyBalHistoryExpandMode(lastMonthFrDt, lastMonthToDt, lastDailyBalList);
                if (lastDailyBalList != null && !lastDailyBalList.isEmpty()) {
                    // The scan walks backwards from the day before the start date. It stops at the
                    // first below-criteria day, keeping its index in seq, or once the count
                    // exceeds stdDayCnt. lastDayCnt therefore ends between 0 and stdDayCnt + 1.
                    for (int i = lastDailyBalList.size() - 1 ; i >= 0; i--) {
                        //verify until no criteria balance day or stddaycnt is met
                        if (0 > lastDailyBalList.get(i).getBal().compareTo(stdAmt)) {
                            seq = i;
                            break;
                        } else if (++lastDayCnt > stdDayCnt) {
                            //stops once more than stddaycnt days are counted
                            break;
                        }
                    }
                }
                // Only a partial carry-over is re-added. When lastDayCnt already reaches
                // stdDayCnt, those days are not added to calBalList, but lastDayCnt still lets the
                // first run of this period qualify below.
                if (lastDayCnt > 0 && lastDayCnt < stdDayCnt) {
                    //if only a part of the criteria days is met in the previous period, verifies whether this period's first days complete the criteria days
                    boolean isLastInclude = true;
                    // This period must supply the remaining days. For example, with stdDayCnt 5
                    // and lastDayCnt 2, the first 3 days here must all meet the criteria balance.
                    for (int i = 0; i < stdDayCnt - lastDayCnt; i++) {
                        if (i >= thisBalList.size() || 0 > thisBalList.get(i).getBal().compareTo(stdAmt)) {
                            isLastInclude = false;
                            break;
                        }
                    }
                    if (isLastInclude) {
                        // seq + 1 is the first qualifying day after the last below-criteria day.
                        // If none was found, seq is -1 and every looked-back day is added.
                        for (int i = seq + 1; i < lastDailyBalList.size(); i++) {
                            calBalList.add(lastDailyBalList.get(i));
                        }
                    }
                }
            }
        }
        String startDt = intCalculatorIO.getIntCalcnStartDt();
        // The rate lookup starts at the first carried-over day, so those days also find a rate.
        if (!calBalList.isEmpty()) {
            //making Interest Calculation Start Date to carry the previous month's calculation criteria balance day & verifying to make a rate of interest list
            startDt = calBalList.get(0).getBalDt();
        }
        // Carried-over days come first, keeping calBalList in date order.
        calBalList.addAll(thisBalList);
        List<ArrIntRt> intRtLst = super.getArrInterestRate(intCalculatorIO, IntRtDscdEnum.NORMAL.getValue(), startDt, intCalculatorIO.getIntCalcnEndDt());

        if (logger.isDebugEnabled()) {
            logger.debug("## demand deposit interest rate result {}", intRtLst);
            logger.debug("## lastDayCnt {}", lastDayCnt);
        }

        if (!calBalList.isEmpty()) {
            int calFrSeq = -1;
            int calToSeq = -1;
            for (int i = 0; i < calBalList.size(); i++) {
                // A run is a stretch of consecutive days at or above the criteria balance. For
                // example, with stdDayCnt 3 and days Y Y N Y Y Y Y N, only the four days from
                // index 3 to 6 are settled, assuming nothing was carried over.
                if (0 <= calBalList.get(i).getBal().compareTo(stdAmt)) {
                    if (dayCnt == 0) {
                        calFrSeq = i;
                        // Resetting the end marks the run as still open, which the trailing-run
                        // check below relies on.
                        calToSeq = -1; //if it is the start date of a new calculation date, initialize the end date
                    }
                    dayCnt++;
                } else {
                    //verify if there are enough consecutive criteria days before this below-criteria balance day
                    if (dayCnt + lastDayCnt >= stdDayCnt) {
                        calToSeq = i - 1;
                        if (lastDayCnt > 0) {
                            // After the first settled run, later runs must reach stdDayCnt on
                            // their own.
                            lastDayCnt = 0; //the carried-over days count only for the first run
                        }
                        this._makeSettlementList(intCalculatorIO, calFrSeq, calToSeq, blockAmt, calBalList, stlmntCalcnDList, intRtLst); //make a settlement list
                    }
                    lastDayCnt = 0;
                    dayCnt = 0;
                }
            }
            //verify if more than stddaycnt days with criteria balance in this month until the last day of this month
            if (dayCnt + lastDayCnt >= stdDayCnt) {
                // A run still open at the end of the list ends on its last day.
                if (calToSeq == -1) {
                    //if it is the last day to calculate
                    calToSeq = calBalList.size() - 1;
                }
                this._makeSettlementList(intCalculatorIO, calFrSeq, calToSeq, blockAmt, calBalList, stlmntCalcnDList, intRtLst);
            }
        }

        return stlmntCalcnDList;
    }

    /**
     * Set Value and Add it in the Settlement Calculation List. (Period and Amount)
     * @param intCalculatorIO
     *            Interest Calculation Input Information
     * @param calFrSeq
     *            Calculation Start List Sequence
     * @param calToSeq
     *            Calculation End List Sequence
     * @param blockAmt
     *            Block's Unit Amount
     * @param calBalList
     *            Balance History List
     * @param stlmntCalcnDList
     *            Settlement Calculation List
     * @param intRtLst
     *            Interest Rate List
     * @throws BizApplicationException
     *             Ex Application Exception
     */
    private void _makeSettlementList(IntCalculatorIO intCalculatorIO, int calFrSeq, int calToSeq, BigDecimal blockAmt, List<ArrBalItmOut> calBalList, List<StlmntCalcnDtlIO> stlmntCalcnDList, List<ArrIntRt> intRtLst) throws BizApplicationException {
        BigDecimal calAmt = BigDecimal.ZERO;
        String startDt = null;
        String endDt = null;
        for (int j = calFrSeq; j <= calToSeq; j++) {
            // The balance is rounded down to a whole number of blocks. For example, a balance of
            // 1,234,567 with a block of 10,000 gives 1,230,000. A zero block amount makes divide
            // throw ArithmeticException.
            calAmt = calBalList.get(j).getBal().divide(blockAmt, 0, BigDecimal.ROUND_DOWN).multiply(blockAmt);
          StlmntCalcnDtlIO stlmntCalcnD = new StlmntCalcnDtlIO();
            stlmntCalcnD.setCalcnBaseAmt(calAmt);
            startDt = calBalList.get(j).getBalDt();
            // Each entry covers one day, with the end date exclusive.
            endDt = DateCoreUtils.getDateDayAfter(1, startDt);
            for (ArrIntRt intRt : intRtLst) {
                // A rate applies when its period overlaps that day. Its end date is treated as
                // exclusive, and only the first overlapping rate is used.
                if (0 <= intRt.getStartDt().compareTo(endDt) || 0 >= intRt.getEndDt().compareTo(startDt)) {
                    continue;
                }
              stlmntCalcnD.setAmtTpCd(AmtTpCoreEnum.DPST_INT.getValue());
              stlmntCalcnD.setIntRtDscd(IntRtDscdEnum.NORMAL.getValue());
              stlmntCalcnD.setDpstWhdrwlDscd(IntRtDscdEnum.NORMAL.getDpstWhdrwl());
              stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);
              stlmntCalcnD.setCalcnStartBal(BigDecimal.ZERO);
              stlmntCalcnD.setCalcnEndBal(BigDecimal.ZERO);
              stlmntCalcnD.setAplyIntRt(intRt.getAplyRt());
              stlmntCalcnD.setCalcnStartDt(startDt);
              stlmntCalcnD.setCalcnEndDt(endDt);
              stlmntCalcnD.setCalcnMnthCnt(0);
              stlmntCalcnD.setCalcnDayCnt(1);
              stlmntCalcnD.setAgrmntIntRt(intRt.getDpstInsrncAgrmntIntRt());
              break;
            }
            stlmntCalcnDList.add(stlmntCalcnD);
        }
    }

    /**
     * Expand Daily Balance History Period for the Designated Period.
     * @param frDt
     *            From Date
     * @param toDt
     *            To Date
     * @param balList
     *            Balance History List
     * @return Expanded Daily Balance History List
     * @throws BizApplicationException
     *             Ex Application Exception
     */
    private List<ArrBalItmOut> _getDailyBalHistoryExpandMode(String frDt, String toDt, List<ArrBalItmOut> balList) throws BizApplicationException {

        List<ArrBalItmOut> listArrBalItmOut = new ArrayList<ArrBalItmOut>();

        if (balList != null && !balList.isEmpty()) {
            // starts from the later of the first balance date and the from date
            String curDt = balList.get(0).getBalDt().compareTo(frDt) > CCM01.ZERO.intValue() ? balList.get(0).getBalDt() : frDt;
            int idx = 0;

            // if there is a balance change, use the changed balance.
            for (; curDt.compareTo(toDt) < 0 && idx < balList.size(); curDt = DateCoreUtils.getDateDayAfter(1, curDt)) {
                if (curDt.compareTo(balList.get(idx).getBalDt()) == 0) {
                    listArrBalItmOut.add(balList.get(idx));
                    idx++;
                } else if (curDt.compareTo(balList.get(idx).getBalDt()) < 0) {
                    // A day without its own record repeats the previous record's balance. Since
                    // curDt never starts before the first record, idx is at least 1 here.
                    listArrBalItmOut.add(_getNewArrBalItemOutput(curDt, balList.get(idx - 1)));
                } else if (curDt.compareTo(balList.get(idx).getBalDt()) > 0) {
                    throw new BizApplicationException("AAPSTE0089", null);
                }
            }

            // if there is no balance change till the day of this calculation, continue to use the balance as it was before
            for (; curDt.compareTo(toDt) < 0; curDt = DateCoreUtils.getDateDayAfter(1, curDt)) {
                listArrBalItmOut.add(_getNewArrBalItemOutput(curDt, balList.get(balList.size() - 1)));
            }

            return listArrBalItmOut;
        }

        // A null or empty history yields an empty list, so those days are never counted.
        return listArrBalItmOut;
    }

    /**
     * Expand Balance History based on the Balance as Before.
     * @param baseDt
     *            Base Date
     * @param in
     *            Arrangement Daily Balance History
     * @return Expanded Daily Balance History Information
     */
    private ArrBalItmOut _getNewArrBalItemOutput(String baseDt, ArrBalItmOut in) {
        ArrBalItmOut arrBalItmOut = new ArrBalItmOut();
        arrBalItmOut.setBalDt(baseDt);
        arrBalItmOut.setBal(in.getBal());
        // Both section dates of the filled-in day take the source record's section end date.
        arrBalItmOut.setSctnStartDt(in.getSctnEndDt());
        arrBalItmOut.setSctnEndDt(in.getSctnEndDt());
        return arrBalItmOut;
    }

    /**
     * Get Arrangement Condition Setting Information.
     * @param arr
     *            Arrangement
     * @param cndCd
     *            Condition Code
     * @return Setting Value
     * @throws BizApplicationException
     *             Ex Application Exception
     */
    private BigDecimal _getCndRngVal(ArrangementCore arr, String cndCd) throws BizApplicationException {
        ArrCndCore arrCnd = arr.getArrCndCore(cndCd);
        if (arrCnd == null || arrCnd.getCndValDefault() == null) {
            throw new BizApplicationException("AAPARE0090", new Object[]{arr.getPdCd(), cndCd});
        }
        // A default value that is not numeric throws NumberFormatException.
        return new BigDecimal(arrCnd.getCndValDefault());
    }

    /**
     * Make Settlement Calculation Details by Using the Settlement Calculation List.
     * @param arr
     *            Arrangement
     * @param intCalculatorIO
     *            Interest Calculation Input Information
     * @param intCalcnDList
     *            Settlement Calculation Details List
     * @throws BizApplicationException
     *             Ex Application Exception
     */
    private void _calculateInt(ArrangementCore arr, IntCalculatorIO intCalculatorIO, List<StlmntCalcnDtlIO> intCalcnDList) throws BizApplicationException {
        BigDecimal intAmt = BigDecimal.ZERO;

        String parmRtTrmDstnctnCd = _getInstParmProvider().getInstParm(InstParamEnum.RATE_TERM_DISTINCTION_CODE.getValue());
        String rtTrmDstnctnCd = null;
        // When the institution parameter is empty, the rate term falls back to yearly.
        if (StringCoreUtils.isEmpty(parmRtTrmDstnctnCd)) {
            rtTrmDstnctnCd = RtTrmDxtnctnCdEnum.YEARLY.getValue();
        } else {
            rtTrmDstnctnCd = parmRtTrmDstnctnCd;
        }
        // This holds only for depositor-info extraction whose period length differs from
        // getDayOfMonth of the start date.
        boolean isYearly = InterestTransactionTypeCoreEnum.DEPOSITOR_INFO_EXTRACTION.getValue().equals(intCalculatorIO.getIntTxTp())
                && DateCoreUtils.getPeriodBetween(intCalculatorIO.getIntCalcnStartDt(), intCalculatorIO.getIntCalcnEndDt()) != DateCoreUtils.getDayOfMonth(intCalculatorIO.getIntCalcnStartDt());

        for (StlmntCalcnDtlIO stCalcnD : intCalcnDList) {
            // Once an entry in the end-date month is reached, the yearly term stays in effect for
            // every later entry, because the variable is never reset.
            if (isYearly && stCalcnD.getCalcnStartDt().substring(0, 6).equals(intCalculatorIO.getIntCalcnEndDt().substring(0, 6))) {
                rtTrmDstnctnCd = RtTrmDxtnctnCdEnum.YEARLY.getValue();
            }
            if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue())) {
                // For example, 1,230,000 at a rate of 2.4 with a divisor of 30 gives 29,520 / 30 =
                // 984 before rounding.
                intAmt = stCalcnD.getCalcnBaseAmt() //from calculation base amount,
                        .multiply(stCalcnD.getAplyIntRt()) //to multiply rate of interest,
                        .divide(new BigDecimal(100), MathContext.DECIMAL64) //to bring ratio with dividing by 100,
                        .divide(new BigDecimal(DateCoreUtils.getDayOfMonth(stCalcnD.getCalcnStartDt())), MathContext.DECIMAL64); //to change to the amount of monthly interest with dividing by the day count of the month
            } else if (rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.YEARLY.getValue())) {
                BigDecimal intCalcnBaseTrmUnt = this._getCalculatorCommonUtil().getCalcnBaseTrmUnit(arr);
                // For example, 1,230,000 at a rate of 2.4 with a base term unit of 365 gives
                // 29,520 / 365, about 80.88, before rounding.
                intAmt = stCalcnD.getCalcnBaseAmt() //from calculation base amount,
                        .multiply(stCalcnD.getAplyIntRt()) //to multiply rate of interest,
                        .divide(new BigDecimal(100), MathContext.DECIMAL64)//to bring ratio with dividing by 100,
                        .divide(intCalcnBaseTrmUnt, MathContext.DECIMAL64); //to change the amount of annual interest with dividing by the calculation base term unit
            }
            // Rounding follows the institution parameter for the arrangement and currency.
            intAmt = this._getCalculatorCommonUtil().getRoundAmountByInstParam(arr, intAmt, intCalculatorIO.getCrncyCd());
            stCalcnD.setStlmntAmt(intAmt);
        }
    }

    @Override
    public IntCalculatorIO makeCommonInfoForCalculation(ArrRealCore arr, String crncyCd, String intTxTp, BigDecimal prncplAmt, String frDt, String baseDt, int arrTxSeqNbr, boolean smltn, Map<String, String> xtdInfo)
            throws BizApplicationException {
        if (StringUtils.isEmpty(frDt)) {
            // With no from date given, the last interest calculation date attribute is used,
            // falling back to the open date.
            frDt = super.getExistingValue(arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()), arr.getArrOpnDt());
        }
        if (xtdInfo != null) {
            // An end date in the extended information takes the place of baseDt.
            baseDt = super.getExistingValue(xtdInfo.get(IntCalcXtnInfoEnum.INT_CALCN_END_DT.getValue()), baseDt);
        }
        IntCalculatorIO intCalculatorIO = super.makeCommonInfoForCalculation(arr, crncyCd, intTxTp, prncplAmt, frDt, baseDt, arrTxSeqNbr, smltn, xtdInfo);
        return intCalculatorIO;
    }

    @Override
    public boolean isPossibleByTransactionType(String intTxTp) throws BizApplicationException {
        // This never returns false: an unsupported transaction type throws AAPSTE0100.
        switch (InterestTransactionTypeCoreEnum.getEnum(intTxTp)) {
            case SETTLEMENT:
            case PROVISIONAL_SETTLEMENT:
            case TERMINATION:
            case DEPOSITOR_INFO_EXTRACTION:
                return true;
            default:
                throw new BizApplicationException("AAPSTE0100", new Object[]{intTxTp});
        }
    }

    /**
     * Get Arrangement Balance Manager Instance.
     * @return
     *          Arrangement Balance Manager Instance
     */
    private ArrBalCoreMngr _getArrBalMngr() {
        if (this.arrBalMngr == null) {
            this.arrBalMngr = (ArrBalCoreMngr) CbbApplicationContext.getBean(ArrBalCoreMngr.class, this.arrBalMngr);
        }
        return this.arrBalMngr;
    }

    /**
     * Get Calculator Common Util Instance.
     * @return
     *          Calculator Common Util Instance
     */
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (this.calculatorCommonUtil == null) {
            this.calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",
                    calculatorCommonUtil);
        }
        return this.calculatorCommonUtil;
    }

    /**
     * Get Institution Parameter Provider Instance.
     * @return
     *          Institution Parameter Provider Instance
     */
    private InstParmProvider _getInstParmProvider() {
        if (this.instParmProvider == null) {
            this.instParmProvider = (InstParmProvider) CbbApplicationContext.getBean(InstParmProvider.class, this.instParmProvider);
        }
        return this.instParmProvider;
    }

}
