package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generates and creates arrangement cash flow schedules.
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

    // ===========================================================================================
    // [ Set Log
    // -------------------------------------------------------------------------------------------
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    // -------------------------------------------------------------------------------------------

    /**
     * Generates cashflow schedule from arrangement entity and cashflow generation
     * variables.
     *
     * @param       arr - arrangement object
     * @param       genVarVo - cashflow generation variables
     * @return a list of arrangement cashflow value objects
     */
    @BxmCategory(logicalName = "generate a cashflow schedule")
    private List<ArrCashFlowVal> _generateCashFlowSchedulePrin(ArrangementCore arr, CashFlowGenVarVal genVarVo)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _generateCashFlowSchedulePrin START");

            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getNotAmt();              [{}]", genVarVo.getNotAmt());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getAmortRpymntMtrtyAmt(); [{}]", genVarVo.getAmortRpymntMtrtyAmt());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getFstRpayDd();           [{}]", genVarVo.getFstRpayDd());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getAmortRpayMeth();       [{}]", genVarVo.getAmortRpayMeth());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getAmortRpayAmtAdjCls();  [{}]", genVarVo.getAmortRpayAmtAdjCls());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getFixRt();               [{}]", genVarVo.getFixRt());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getCurIntBasRt();         [{}]", genVarVo.getCurIntBasRt());
            logger.debug("\r\n" + " HHHH [_generateCashFlowSchedulePrin] getSpread();              [{}]", genVarVo.getSpread());
        }

        String instCd = arr.getInstCd();

        // Transaction date
        String today = _getCmnContext().getTxDate();

        // Cashflow schedule generation method(used to generate date series for
        // schedule payment date)
        SchdlGenMthdIn schdlGenMthdIn = new SchdlGenMthdIn();

        schdlGenMthdIn.setStartDt(genVarVo.getSchdSdd());
        schdlGenMthdIn.setEndDt(genVarVo.getExpiDd());

        schdlGenMthdIn.setIntCyclUnitCd(genVarVo.getIntPayCycleUnit());
        schdlGenMthdIn.setIntCyclVal(genVarVo.getIntPayCycle());
        schdlGenMthdIn.setIntCyclCd(genVarVo.getIntPayCycleOrigin());
        schdlGenMthdIn.setFltngCyclUnitCd(genVarVo.getFixCycleUnit());
        schdlGenMthdIn.setFltngCyclVal(genVarVo.getRtFixCycle());
        schdlGenMthdIn.setSchdlDayGenWayCd(genVarVo.getIntDdGenMeth());
        schdlGenMthdIn.setBaseMnth(genVarVo.getIntBaseMm());
        schdlGenMthdIn.setBaseDay(genVarVo.getIntBaseDd());
        schdlGenMthdIn.setClcltSctnAdjstmntWayCd(genVarVo.getCalcTrmAdjMeth());
        schdlGenMthdIn.setHldyPrcsngWayCd(genVarVo.getHdayConvn());
        schdlGenMthdIn.setIsoNatCd(genVarVo.getIsoCntryCd());
        schdlGenMthdIn.setDayClcltMthdCd(genVarVo.getDcntConvn());
        schdlGenMthdIn.setFltngYn(genVarVo.getFloatYn());
        schdlGenMthdIn.setPrncplCyclUnitCd(genVarVo.getAmortRpayCycleUnit());
        schdlGenMthdIn.setPrncplCyclVal(genVarVo.getAmortRpayCycle());
        schdlGenMthdIn.setRpymntMthdCd(genVarVo.getRpayMeth());
        int amortRpayRndUnit = genVarVo.getAmortRpayRndUnit();
        // A zero rounding unit is treated as unset and replaced, so the schedule input never
        // carries a rounding unit of zero.
        if (amortRpayRndUnit == 0){
            amortRpayRndUnit = CCM01.ONE;
        }
        schdlGenMthdIn.setPrtlRpymntAmtRndUnitVal(amortRpayRndUnit);

        /************************
         * Arrangement opened on day 31: schedule at end of month
         ************************/
        if (!StringUtils.isEmpty(arr.getArrOpnDt())) {
            // Assumes an eight-character yyyyMMdd date, so characters 6 to 7 are the day. For
            // example, "20240131" gives "31". A shorter non-empty value throws
            // StringIndexOutOfBoundsException.
            String arrOpnDd = arr.getArrOpnDt().substring(6, 8);
            // Only day 31 switches to end-of-month scheduling. Opening on the 30th or on the last
            // day of February keeps the plain day rule.
            if ("31".equals(arrOpnDd)) {
                schdlGenMthdIn.setEndOfMnthYn(CCM01.YES);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getStartDate();       [{}]", schdlGenMthdIn.getStartDt());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getEndDate();         [{}]", schdlGenMthdIn.getEndDt());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getIntTermUnit();     [{}]", schdlGenMthdIn.getIntCyclUnitCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getIntTerm();         [{}]", schdlGenMthdIn.getIntCyclVal());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getIntTermOrigin();   [{}]", schdlGenMthdIn.getIntCyclCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getFixTermUnit();     [{}]", schdlGenMthdIn.getFltngCyclUnitCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getFixTerm();         [{}]", schdlGenMthdIn.getFltngCyclVal());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getDayGenType();      [{}]", schdlGenMthdIn.getSchdlDayGenWayCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getBaseMonth();       [{}]", schdlGenMthdIn.getBaseMnth());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getBaseDay();         [{}]", schdlGenMthdIn.getBaseDay());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getAdjType();         [{}]", schdlGenMthdIn.getClcltSctnAdjstmntWayCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getHdayConv();        [{}]", schdlGenMthdIn.getHldyPrcsngWayCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getIsoCntryCd();      [{}]", schdlGenMthdIn.getIsoNatCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getDayCntConv();      [{}]", schdlGenMthdIn.getDayClcltMthdCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getFloatYn();         [{}]", schdlGenMthdIn.getFltngYn());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getPrinTermUnit();    [{}]", schdlGenMthdIn.getPrncplCyclUnitCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getPrinTerm();        [{}]", schdlGenMthdIn.getPrncplCyclVal());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getRpayMeth();        [{}]", schdlGenMthdIn.getRpymntMthdCd());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getAmortRpayRndUnit();[{}]", schdlGenMthdIn.getPrtlRpymntAmtRndUnitVal());
            logger.debug("\r\n" + " HHHH [bCashFlow._generateDateSeriesForPrncpl] TraceDebug01 getEndOfMnthYn();     [{}]", schdlGenMthdIn.getEndOfMnthYn());
        }

        String dateSeries[] = _generateDateSeriesPrin(schdlGenMthdIn);

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH dateSeries1 : {} - {}", dateSeries, dateSeries.length);
        }
        // Fix and Make date series to payment date and interest calculation date
        List<String> rpayDateSeries = Arrays.asList(dateSeries);
        if (logger.isDebugEnabled()) {
            logger.debug("HHHH dateSeries2 : {} - {}", dateSeries, dateSeries.length);
        }

        /************************
         * Principal payment date series for amortization methods
         ************************/
        String prinPayDateSeries[] = null;

        // The repayment method must not be null here, or equals() throws. Only these three methods
        // get a principal date series. Otherwise prinPayDateSeries stays null.
        if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue())
                || genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())
                || genVarVo.getRpayMeth().equals(
                         PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue())) {

            /************************
             * The first installment day
             ************************/
            schdlGenMthdIn.setFrstRpymntDay(genVarVo.getFstRpayDd());

            schdlGenMthdIn.setRpymntMthdCd(genVarVo.getRpayMeth());
            schdlGenMthdIn.setPrncplCyclVal(genVarVo.getAmortRpayCycle());
            schdlGenMthdIn.setPrncplCyclUnitCd(genVarVo.getAmortRpayCycleUnit());
            // Principal dates are derived from the interest payment dates and the first
            // installment day set just above. They must be built before the rate lookup and the
            // amount calculation, which both read them.
            prinPayDateSeries = _generateDateSeriesForPrincipal(_getSchdlGenMthdMgmt(), schdlGenMthdIn, rpayDateSeries);

            if (logger.isDebugEnabled()) {
                logger.debug("HHH [bCashFlow._generateCashFlowSchedule]  : prinPayDateSeries {}", prinPayDateSeries);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH dateSeries3 : {} - {}", dateSeries, dateSeries.length);
        }

        // Get interest term unit discrimination value
        int fixTermUnitDays = _getSchdlGenMthdMgmt().getScheduleGenerationMethodOut(schdlGenMthdIn).getFltngTrmUnitCdVal(); // fixCycleUnit
        int intTermUnitDays = _getSchdlGenMthdMgmt().getScheduleGenerationMethodOut(schdlGenMthdIn).getIntTrmUnitCdVal(); // intPayCycleUnit

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "HHH [bCashFlow._generateCashFlowSchedule] Get amortizing amount series : fixTermUnitDays={}, intTermUnitDays={} ",
                    fixTermUnitDays, intTermUnitDays);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH dateSeries4 : {} - {}", dateSeries, dateSeries.length);
        }

        // Current base interest rate
        if (arr.isVirtual()) {
            // Virtual arrangements have no stored rate, so the rate is derived from the generation
            // variables alone.
            genVarVo.setCurIntBasRt(_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo, null, null));
        } else {
            // Only real arrangements take the rate from stored rate data. The first principal date
            // is used as both ends of the lookup, so a single rate, the first entry returned,
            // applies to the whole schedule.
            List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate((ArrRealCore)arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, prinPayDateSeries[0], prinPayDateSeries[0]);

            ArrIntRt arrIntRt = arrIntRtList.get(0);

            genVarVo.setCurIntBasRt(arrIntRt.getAplyRt());
        }

        // Step3. Interest payment date series, principal amortizing date series
        // generation complete!

        // Calculate amortizing amount series
        BigDecimal amortAmtSeries[] = _getRpymntMthdMgmt().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo,
                fixTermUnitDays, intTermUnitDays);

        if (amortAmtSeries.length >= 1) {

            if (logger.isDebugEnabled()) {
                logger.debug(
                        "HHH [bCashFlow._generateCashFlowSchedule] step3. interest payment date serires, principal amortizing date series, amortizing amount series generation complete! {}",
                        amortAmtSeries.length);
                for (int i = 0; i < amortAmtSeries.length; i++) {
                    logger.debug(
                            "HHH [bCashFlow._generateCashFlowSchedule] step3. interest payment date serires!{}",
                            amortAmtSeries[i]);
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH dateSeries5 : {} - {}", dateSeries, dateSeries.length);
        }
        // Step4. Date series, amortizing date series each amortizing amount
        // series to make principal cash flow value object list
        List<ArrCashFlowVal> out = new ArrayList<>();

        String arrId = genVarVo.getArrId();
        String crncyCd = genVarVo.getNotCur();
        // Every generated row starts as not yet paid, with a paid amount of zero.
        String rpymntStsCd = RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue();

        String isoCntryCd = genVarVo.getIsoCntryCd();
        String hdayConv = genVarVo.getHdayConvn();

        // Make cashflow for an arrangement
        BigDecimal currentNotAmt = genVarVo.getNotAmt();
        // These two portions are only updated for installment amortization. For other methods they
        // stay at zero.
        BigDecimal intAmtPortion = BigDecimal.ZERO;
        BigDecimal amortAmtPortion = BigDecimal.ZERO;

        if (logger.isDebugEnabled()) {

            logger.debug("HHH [bCashFlow._generateCashFlowSchedule]  step4. Start to make cash flow value object list!!");
            logger.debug("HHH [bCashFlow._generateCashFlowSchedule] dateSeries : {}", dateSeries);
            logger.debug("HHH [bCashFlow._generateCashFlowSchedule] genVarVo : {}", genVarVo.toString());
        }
        if (logger.isDebugEnabled() && prinPayDateSeries != null) {
            logger.debug("HHHH prinPayDateSeries : {} - {}", prinPayDateSeries, prinPayDateSeries.length);
        }
        // For repayment methods other than the three amortization types, no principal dates are
        // built, so no rows are made and an empty list goes on to numbering.
        if (prinPayDateSeries != null) {
            // Starting at 1 makes each cash flow span two consecutive principal dates, so n dates
            // give n - 1 rows with sequence numbers 1 to n - 1. A series with fewer than two dates
            // gives no rows.
            for (int i = 1; i < prinPayDateSeries.length; i++) {
                ArrCashFlowVal arrCashFlowVal = new ArrCashFlowVal();

                // Instution Code
                arrCashFlowVal.setInstCd(instCd);
                // Arrangement ID
                arrCashFlowVal.setArrId(arrId);
                // Amount Type code (Principal)
                arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());

                // Currency Code
                arrCashFlowVal.setCrncyCd(crncyCd);
                // Repayment Status Code
                arrCashFlowVal.setRpymntStsCd(rpymntStsCd);

                // Section's Start Date
                arrCashFlowVal.setSctnStartDt(prinPayDateSeries[i - 1]);
                // Section's End Date
                arrCashFlowVal.setSctnEndDt(prinPayDateSeries[i]);

                /************************
                 * Principal Calculation Value
                 ************************/
                // calculation base amount
                arrCashFlowVal.setCalcnBaseAmt(currentNotAmt);

                // Applied Rate Value
                arrCashFlowVal.setAplyRt(BigDecimal.ZERO.setScale(4, BigDecimal.ROUND_HALF_UP));

                // Payment amount
                arrCashFlowVal.setRpymntAmt(BigDecimal.ZERO);

                // Creation Base Date (Basically Section's Start Date)
                arrCashFlowVal.setCrtnBaseDt(arrCashFlowVal.getSctnStartDt());

                // Scheduled Date
                arrCashFlowVal.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(prinPayDateSeries[i], isoCntryCd, hdayConv));

                // Generate principal cashflow

                // Interest according to the equal principal repayment method is
                // calculated based on the outstanding balance
                if (PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(genVarVo.getRpayMeth())) {

                    // Interest runs on the balance at the start of the section and between the
                    // unadjusted section dates. The holiday-adjusted date applies only to the
                    // scheduled payment date.
                    intAmtPortion = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(currentNotAmt, // principal
                            genVarVo.getCurIntBasRt(), // interest rate
                            arrCashFlowVal.getSctnStartDt(), // section's start date
                            arrCashFlowVal.getSctnEndDt(), // section's end date
                            genVarVo.getDcntConvn(), // day count convention
                            arrCashFlowVal.getCrncyCd(), // currency code
                            LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue()); // loan
                    // transaction
                    // type
                    // code
                    // :
                    // Cashflow
                    // Generation

                    // Round the interest amount
                    intAmtPortion = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmtPortion, crncyCd);

                    // When the final payment date is reached, the balance is
                    // repaid
                    if (i == prinPayDateSeries.length - 1) {
                        // On the last section the whole remaining balance is repaid instead of
                        // payment minus interest, so rounding drift from earlier sections cannot
                        // leave a residual balance and the balance ends at exactly zero.
                        amortAmtPortion = currentNotAmt;
                    } else {
                        // Level-payment rule: the fixed installment in amortAmtSeries[0] covers
                        // this section's interest first and the rest is principal. For example,
                        // with a balance of 1200, an installment of 110 and interest of 10, the
                        // principal is 100 and the new balance is 1100.
                        amortAmtPortion = amortAmtSeries[0].subtract(intAmtPortion);
                    }

                    // For this method the scheduled amount is always the full installment,
                    // interest included, even on the last section where the principal part
                    // differs. The other methods record only the principal amount.
                    arrCashFlowVal.setRpymntSchdldAmt(amortAmtSeries[0]);
                    // The balance is reduced after the interest was computed on it, so the next
                    // section's interest uses the lowered balance.
                    currentNotAmt = currentNotAmt.subtract(amortAmtPortion);
                } else {
                    // For the other methods the series holds one principal amount per section, and
                    // index i - 1 lines up with the section that ends at prinPayDateSeries[i]. The
                    // balance drops by that amount, so the calculation base of the next section is
                    // already reduced.
                    arrCashFlowVal.setRpymntSchdldAmt(amortAmtSeries[i - 1]);

                    // Reduce the principal balance (after generating scheduled payment)
                    currentNotAmt = currentNotAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt());
                }

                // Sequence Number
                arrCashFlowVal.setSeqNbr(i);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n" + " HHH Make principal cashflow - {} - {} {} ~ {} : {}", i, arrCashFlowVal.getCalcnBaseAmt(),
                            arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(),
                            arrCashFlowVal.getRpymntSchdldAmt());
                }

                // Add arrangement cashflow value object to the list
                out.add(arrCashFlowVal);
            }

            // This loop only writes each generated row to the debug log and changes nothing.
            for (int k = 0; k < out.size(); k++) {
                if (logger.isDebugEnabled()) {
                    
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 InstCd [{}", out.get(k).getInstCd());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 ArrId [{}", out.get(k).getArrId());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 AmtTpCd() [{}", out.get(k).getAmtTpCd());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 CrncyCd [{}", out.get(k).getCrncyCd());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 SeqNbr [{}", out.get(k).getSeqNbr());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 SctnStartDt [{}", out.get(k).getSctnStartDt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 SctnEndDt [{}", out.get(k).getSctnEndDt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 RpymntSchdldDt [{}", out.get(k).getRpymntSchdldDt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 RpymntSchdldAmt [{}", out.get(k).getRpymntSchdldAmt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 RpymntAmt [{}", out.get(k).getRpymntAmt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 RpymntStsCd [{}", out.get(k).getRpymntStsCd());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 CrtnBaseDt [{}", out.get(k).getCrtnBaseDt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 LastChngGuid [{}", out.get(k).getLastChngGuid());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 CalcnBaseAmt [{}", out.get(k).getCalcnBaseAmt());
                    logger.debug("\r\n" + "[bCashFlow._generateDateSeriesForPrncpl] TraceDebug004 AplyRt [{}", out.get(k).getAplyRt());
                }
            }

        }

        ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();

        // 카운트 생성
        arrCashFlowInfoOut = _generateRepamentCycleNumber(out, today);
        // Repayment cycle numbers are assigned to the rows against the transaction date. The
        // resulting IO list is then turned back into value objects for the caller.
        List<ArrCashFlowIO> tmpArrCashFlowValList = arrCashFlowInfoOut.getArrCashFlowList();
        
        List<ArrCashFlowVal> fnlOut = _convertDTOTypeToArrCashFlowValue(tmpArrCashFlowValList);
            
        return fnlOut;
    }

}
