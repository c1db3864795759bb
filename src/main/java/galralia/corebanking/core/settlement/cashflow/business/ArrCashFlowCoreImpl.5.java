package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.FloatFixRtCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingInterestEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentBaseDayType;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * private function for generating cashflows<BR>
     * 
     * @param arr
     * @param lastBal
     *            can set NULL
     * @param genVarVo
     *            values needed to generate the cashflow
     * @return
     **/
	@BxmCategory(logicalName = "generate a cashflow schedule")
    private List<ArrCashFlowVal> _generateCashFlowSchedule(ArrangementCore arr, BigDecimal lastBal, CashFlowGenVarVal genVarVo) throws BizApplicationException {
        // Builds the cash-flow entries for one arrangement and returns them ordered by sequence
        // number. Each section between two consecutive schedule dates gets an interest entry, and
        // for amortizing and balloon methods it may also get a principal entry. genVarVo and its
        // repayment method, float flag and advance/arrears flag must be non-null, because the code
        // calls equals on them directly.
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 genVarVo();       [{}]", genVarVo.toString());
        }
        
        // *******************************************
        // Value Retrieve
        // *******************************************
		arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		String instCd = arr.getInstCd();
		// The transaction date is used to decide whether a first-section advance interest entry
		// already counts as fully paid, and it is also passed to cycle-number generation.
		String today = _getCmnContext().getTxDate();
		
		SchdlGenMthdIn schdlGenMthdIn = new SchdlGenMthdIn();
		schdlGenMthdIn.setStartDt(genVarVo.getSchdSdd());                   // 개시일
		schdlGenMthdIn.setEndDt(genVarVo.getExpiDd());                      // 만기일
		schdlGenMthdIn.setIntCyclUnitCd(genVarVo.getIntPayCycleUnit());     // 이자지급주기단위
		schdlGenMthdIn.setIntCyclVal(genVarVo.getIntPayCycle());            // 이자지급주기값
		schdlGenMthdIn.setIntCyclCd(genVarVo.getIntPayCycleOrigin());       // 이자지급주기코드
		schdlGenMthdIn.setFltngCyclUnitCd(genVarVo.getFixCycleUnit());      // 금리고정주기단위
		schdlGenMthdIn.setFltngCyclVal(genVarVo.getRtFixCycle());           // 금리고정주기값
		schdlGenMthdIn.setSchdlDayGenWayCd(genVarVo.getIntDdGenMeth());     // 스케줄 일자 생성방식
		schdlGenMthdIn.setBaseMnth(genVarVo.getIntBaseMm());                // 기준월
		schdlGenMthdIn.setBaseDay(genVarVo.getIntBaseDd());                 // 기준일
		schdlGenMthdIn.setClcltSctnAdjstmntWayCd(genVarVo.getCalcTrmAdjMeth()); // Calculation Period 조정방식
		schdlGenMthdIn.setHldyPrcsngWayCd(genVarVo.getHdayConvn());         // Holiday Handling
		schdlGenMthdIn.setIsoNatCd(genVarVo.getIsoCntryCd());               // Country code
		schdlGenMthdIn.setDayClcltMthdCd(genVarVo.getDcntConvn());          // 일수계산방법
		schdlGenMthdIn.setFltngYn(genVarVo.getFloatYn());                   // 변동금리여부
		schdlGenMthdIn.setPrncplCyclUnitCd(genVarVo.getAmortRpayCycleUnit()); // 원금상환주기단위
		schdlGenMthdIn.setPrncplCyclVal(genVarVo.getAmortRpayCycle());      // 원금상환주기값
		schdlGenMthdIn.setRpymntMthdCd(genVarVo.getRpayMeth());             // 상환방법
		
		int amortRpayRndUnit = genVarVo.getAmortRpayRndUnit();
		// A zero rounding unit falls back to CCM01.ONE, so a zero is never handed to the schedule
		// generator as the installment rounding unit.
		if (amortRpayRndUnit == 0) {
			amortRpayRndUnit = CCM01.ONE;
		}
		schdlGenMthdIn.setPrtlRpymntAmtRndUnitVal(amortRpayRndUnit);   // Installment(분할상환) 반올림 단위
		
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getStartDate();       [{}]", schdlGenMthdIn.getStartDt());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getEndDate();         [{}]", schdlGenMthdIn.getEndDt());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getIntTermUnit();     [{}]", schdlGenMthdIn.getIntCyclUnitCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getIntTerm();         [{}]", schdlGenMthdIn.getIntCyclVal());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getIntTermOrigin();   [{}]", schdlGenMthdIn.getIntCyclCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getFixTermUnit();     [{}]", schdlGenMthdIn.getFltngCyclUnitCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getFixTerm();         [{}]", schdlGenMthdIn.getFltngCyclVal());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getDayGenType();      [{}]", schdlGenMthdIn.getSchdlDayGenWayCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getBaseMonth();       [{}]", schdlGenMthdIn.getBaseMnth());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getBaseDay();         [{}]", schdlGenMthdIn.getBaseDay());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getAdjType();         [{}]", schdlGenMthdIn.getClcltSctnAdjstmntWayCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getHdayConv();        [{}]", schdlGenMthdIn.getHldyPrcsngWayCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getIsoCntryCd();      [{}]", schdlGenMthdIn.getIsoNatCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getDayCntConv();      [{}]", schdlGenMthdIn.getDayClcltMthdCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getFloatYn();         [{}]", schdlGenMthdIn.getFltngYn());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getPrinTermUnit();    [{}]", schdlGenMthdIn.getPrncplCyclUnitCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getPrinTerm();        [{}]", schdlGenMthdIn.getPrncplCyclVal());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getRpayMeth();        [{}]", schdlGenMthdIn.getRpymntMthdCd());
            logger.debug("\r\n HHHH [bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 getAmortRpayRndUnit();[{}]", schdlGenMthdIn.getPrtlRpymntAmtRndUnitVal());
        }

        
        // *******************************************
        // 1. repayment and interest payment date generation
        // *******************************************
        String[] dateSeries = _generateDateSeries(_getSchdlGenMthdMgmt(), schdlGenMthdIn, arr);
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries1 : {} - {}", dateSeries, dateSeries.length);

        // This list is a fixed-size view over dateSeries, and the interest and principal date
        // series are derived from it. Writes to the array would show through the list.
        List<String> rpayDateSeriesList = Arrays.asList(dateSeries);
		String[] intPayDateSeries = _generateDateSeriesForInterest(_getSchdlGenMthdMgmt(), schdlGenMthdIn, rpayDateSeriesList);
		
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries2 : {} - {}", dateSeries, dateSeries.length);
        
        // *******************************************
        // 2. principal amortization date generation
        // *******************************************
        String[] prinPayDateSeries = null;
        // Only the three amortizing methods get a principal date series. For every other method
        // prinPayDateSeries stays null, and the principal loop below produces nothing for it.
        if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue()) || genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue()) || genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue())) {
            // The first repayment day is put on schdlGenMthdIn only in this branch. The
            // schedule-generation-method lookups further down read the same object, so they see
            // that day only for amortizing methods.
            schdlGenMthdIn.setFrstRpymntDay(genVarVo.getFstRpayDd());
            schdlGenMthdIn.setRpymntMthdCd(genVarVo.getRpayMeth());
            schdlGenMthdIn.setPrncplCyclVal(genVarVo.getAmortRpayCycle()); // 원금상환주기값
            schdlGenMthdIn.setPrncplCyclUnitCd(genVarVo.getAmortRpayCycleUnit()); // 원금상환주기단위
            prinPayDateSeries = _generateDateSeriesForPrincipal(_getSchdlGenMthdMgmt(), schdlGenMthdIn, rpayDateSeriesList);
            if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule]  : prinPayDateSeries {}", prinPayDateSeries);
        }
        
		BigDecimal prinCurIntBasRt = BigDecimal.ZERO;
        // interest rate used for the installment principal portion
        if (arr.isVirtual()) {
			// A virtual arrangement takes its rate from genVarVo. A real one looks up its stored
			// rate below.
			prinCurIntBasRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo, null, null);
        } else {
            if (prinPayDateSeries != null) {
                // A non-virtual arr must be an ArrRealCore, otherwise the cast throws. The
                // LOAN_NORMAL rate is read for the single day of the first principal date.
                List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate((ArrRealCore)arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, prinPayDateSeries[0], prinPayDateSeries[0]);
				
                // Only the first returned rate is used. An empty list throws here instead of
                // falling back to zero.
                ArrIntRt arrIntRt = arrIntRtList.get(0);
                prinCurIntBasRt = arrIntRt.getAplyRt();
            } else {
                prinCurIntBasRt = BigDecimal.ZERO;
            }
        }
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries3 : {} - {}", dateSeries, dateSeries.length);
		
        // These unit values are passed to the amortization calculation, and fixTermUnitDays is
        // computed on the inputs as set at this point.
        int fixTermUnitDays = _getSchdlGenMthdMgmt().getScheduleGenerationMethodOut(schdlGenMthdIn).getFltngTrmUnitCdVal();
        int intTermUnitDays = _getSchdlGenMthdMgmt().getScheduleGenerationMethodOut(schdlGenMthdIn).getIntTrmUnitCdVal();
        if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Get amortizing amount series : fixTermUnitDays={}, intTermUnitDays={} ", fixTermUnitDays, intTermUnitDays);
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries4 : {} - {}", dateSeries, dateSeries.length);
		
        // step3. amortizing amount series generation
        BigDecimal[] amortAmtSeries = _getRpymntMthdMgmt().calculateRepaymentPrincipalAmountSeries(arr, prinPayDateSeries, genVarVo, fixTermUnitDays, intTermUnitDays);

		
        if (amortAmtSeries.length >= 1) {
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] step3. interest payment date serires, principal amortizing date series, amortizing amount series generation complete! {}", amortAmtSeries.length);
                for (int i = 0; i < amortAmtSeries.length; i++)
                    logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] step3. interest payment date serires!{}", amortAmtSeries[i]);
            }
        }
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries5 : {} - {}", dateSeries, dateSeries.length);
        List<ArrCashFlowVal> out = new ArrayList<ArrCashFlowVal>();
        
        // *******************************************
        // set genVarVo 's data 
        // *******************************************
        String arrId = genVarVo.getArrId();
        String crncyCd = genVarVo.getNotCur();
        String rpymntStsCd = RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(); // 미결제
        String rpymntStsCdFullPayment = RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue(); // 완전결제
        String repayType = genVarVo.getRpayMeth();
        String isoCntryCd = genVarVo.getIsoCntryCd();
        String hdayConv = genVarVo.getHdayConvn();
        String floatYn = genVarVo.getFloatYn();
        String dayCntConv = genVarVo.getDcntConvn();
        
        String advArrFlg = genVarVo.getAdvArrFlg(); // 선이자
        
        BigDecimal fixRate = genVarVo.getFixRt(); // 고정금리
        BigDecimal curIntBasRt = genVarVo.getCurIntBasRt();
        BigDecimal spread = genVarVo.getSpread(); // Spread
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 fixRate : {}", fixRate);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 curIntBasRt : {}", curIntBasRt);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 spread : {}", spread);
        }
        
        // This is the running outstanding balance. It is reduced each time a principal entry is
        // created, so each later section's interest is charged on the balance left after earlier
        // principal entries.
        BigDecimal currentNotAmt = genVarVo.getNotAmt();
        BigDecimal amortAmtPortion = BigDecimal.ZERO;
        BigDecimal intAmtPortion = BigDecimal.ZERO;
        BigDecimal totIntRate = BigDecimal.ZERO;
        BigDecimal intAmt = BigDecimal.ZERO;
        String ddGenTpCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_BASE_DAY_TYPE.getValue());
		

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule]  step4. Start to make cash flow value object list!!");
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] dateSeries : {}", dateSeries);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] genVarVo : {}", genVarVo.toString());
        }
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries6 : {} - {}", dateSeries, dateSeries.length);
        
        // The sequence number grows by one for every entry built, including interest entries that
        // are dropped later. Inside a section the interest entry always gets the lower number,
        // before its principal entry.
        int maxSeq = 0;
        // Section i runs from dateSeries[i] to dateSeries[i+1], so n dates give n-1 sections.
        // Fewer than two dates give no entries at all.
        for (int i = 0; i < dateSeries.length - 1; i++) {
            ArrCashFlowVal scheduleIntVo = new ArrCashFlowVal();

            // Balloon repayment with interest paid once: a single interest entry for the whole term
            if (repayType.equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue()) && PdCndIntervalRepayingInterestEnum.Once.getValue().equals(schdlGenMthdIn.getIntCyclCd())) {
                if (i == dateSeries.length - 2) {
                    scheduleIntVo = new ArrCashFlowVal();
                    
                    scheduleIntVo.setInstCd(instCd); // 기관코드
                    scheduleIntVo.setArrId(arrId); // ARR_ID, Same as input arr_id
                    scheduleIntVo.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue()); // (필수)
                    scheduleIntVo.setCrncyCd(crncyCd); // (필수)
                    scheduleIntVo.setRpymntStsCd(rpymntStsCd);
                    // This single interest entry starts at the arrangement open date, not at
                    // dateSeries[0].
                    scheduleIntVo.setSctnStartDt(arr.getArrOpnDt());
                    scheduleIntVo.setSctnEndDt(dateSeries[dateSeries.length-1]);
                    scheduleIntVo.setRpymntAmt(BigDecimal.ZERO);
                    scheduleIntVo.setCrtnBaseDt(scheduleIntVo.getSctnStartDt());
                    
                    maxSeq++;
                    scheduleIntVo.setSeqNbr(new Integer(maxSeq));
                    
                    if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.2. Make principal cashflow SEQ[{}]", maxSeq);
                    
                    // If floatYn is neither Y nor N, totIntRate keeps its earlier value, which is
                    // zero at this point.
                    if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue())) { // 변동금리
                        // 기본(기준)금리 + Spread
                        totIntRate = curIntBasRt.add(spread);
                    } else if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_N.getValue())) { // 고정금리
                        // 고정금리 + Spread
                        totIntRate = fixRate.add(spread);
                    }
                    // Only the stored rate is rounded to 4 places, for example 3.12345 becomes
                    // 3.1235. The interest calculation below uses the unrounded totIntRate.
                    scheduleIntVo.setAplyRt(totIntRate.setScale(4, BigDecimal.ROUND_HALF_UP));
                    scheduleIntVo.setCalcnBaseAmt(currentNotAmt);
                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] calculateInterestAmountByPrincipal before [{} || {} || {}]", new Object[] {currentNotAmt, totIntRate, dayCntConv});
                        logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] calculateInterestAmountByPrincipal before [{} || {} || {}]", new Object[] {scheduleIntVo.getSctnStartDt(), scheduleIntVo.getSctnEndDt(), scheduleIntVo.getCrncyCd()});
                    }
					
                    // Calculate interest amount
                    intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(currentNotAmt, totIntRate, scheduleIntVo.getSctnStartDt(), scheduleIntVo.getSctnEndDt(), dayCntConv, scheduleIntVo.getCrncyCd(), LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
                    
                    // Round to the Decimal digits according to the loan product condition
                    BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, crncyCd);
                    
                    scheduleIntVo.setRpymntSchdldAmt(bdIntAmt);
                    
                    // 선이자인 경우 완전결제로 처리
                    if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
                        scheduleIntVo.setRpymntStsCd(rpymntStsCdFullPayment); // Set Full settlement
                        scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(scheduleIntVo.getSctnStartDt(), isoCntryCd, hdayConv));
                        scheduleIntVo.setRpymntAmt(bdIntAmt); // Settlement
                    } else {
                        scheduleIntVo.setRpymntStsCd(rpymntStsCd); // Outstanding settlement
                        scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(scheduleIntVo.getSctnEndDt(), isoCntryCd, hdayConv));
                        scheduleIntVo.setRpymntAmt(BigDecimal.ZERO); // Settlement
                    }
                    if (scheduleIntVo != null) { out.add(scheduleIntVo); }
                }
            // All remaining cases
            } else {
                scheduleIntVo.setInstCd(instCd); // 기관코드
                scheduleIntVo.setArrId(arrId); // ARR_ID, Same as input arr_id
                scheduleIntVo.setCrncyCd(crncyCd); // (필수)
                scheduleIntVo.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue()); // (필수)
                if (i == 0 && PdCndRepaymentBaseDayType.SPECIFIED_DAY.getValue().equals(ddGenTpCd)) {
                    scheduleIntVo.setSctnStartDt(dateSeries[i]);
                } else {
                    scheduleIntVo.setSctnStartDt(dateSeries[i]); // Start date
                }
                scheduleIntVo.setSctnEndDt(dateSeries[i + 1]);
                
                scheduleIntVo.setCrtnBaseDt(scheduleIntVo.getSctnStartDt());
    
                if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Yoon99 chadvArrFlg [{}]", advArrFlg);
    
                // For arrears interest, the scheduled date is the first interest payment date on
                // or after the section end. If there is no such date, the scheduled date stays
                // unset. The status check below reads it only for advance interest, which always
                // sets it.
                if (!advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
                    // first interest payment date on or after the section end date
                    for (int j = 0; j < intPayDateSeries.length; j++) {
                        // Dates are compared as strings. That gives the right order only when
                        // every date uses the same fixed-width digit format.
                        if (intPayDateSeries[j].compareTo(scheduleIntVo.getSctnEndDt()) >= 0) {
                            scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(intPayDateSeries[j], isoCntryCd, hdayConv));
                            break;
                        }
                    }
                } else {
                    scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(scheduleIntVo.getSctnStartDt(), isoCntryCd, hdayConv));
                }
                maxSeq++;
                scheduleIntVo.setSeqNbr(new Integer(maxSeq));

                if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.1. Make interest cashflow SEQ[{}]", maxSeq);

                // Installment amortization charges interest entries at the assumed rate and
                // ignores the float/fix flag. Its principal split uses prinCurIntBasRt instead.
                if (repayType.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())) {
                    totIntRate = genVarVo.getAssumRt();
                } else if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue())) { // 변동금리
                    // 기본(기준)금리 + Spread
                    totIntRate = curIntBasRt.add(spread);
                } else if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_N.getValue())) { // 고정금리
                    // 고정금리 + Spread
                    totIntRate = fixRate.add(spread);
                }
                scheduleIntVo.setAplyRt(totIntRate.setScale(4, BigDecimal.ROUND_HALF_UP));
                
                scheduleIntVo.setCalcnBaseAmt(currentNotAmt);
                // start interest from the last interest calculation date when it falls inside this section
                String lastIntCalcnDt = null;
                // When the last interest calculation date S < L < E lies strictly inside the
                // section S..E, interest accrues only from L to E. Otherwise it accrues from S.
                if (!StringUtils.isEmpty(genVarVo.getLastIntCalcnDt()) && scheduleIntVo.getSctnStartDt().compareTo(genVarVo.getLastIntCalcnDt()) < 0 && scheduleIntVo.getSctnEndDt().compareTo(genVarVo.getLastIntCalcnDt()) > 0) {
                    lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
                } else {
                    lastIntCalcnDt = scheduleIntVo.getSctnStartDt();
                }

                if (logger.isDebugEnabled()) logger.debug("HHHH [bCashFlow._generateCashFlowSchedule] Step4.1. lastIntCalcnDt [{}]", lastIntCalcnDt);

                intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(currentNotAmt, totIntRate, lastIntCalcnDt, scheduleIntVo.getSctnEndDt(), dayCntConv, scheduleIntVo.getCrncyCd(), LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
                
                // Round to the Decimal digits according to the loan product condition
                BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, crncyCd);
                if (logger.isDebugEnabled()) logger.debug("HHHH [bCashFlow._generateCashFlowSchedule] Step4.1. bdIntAmt [{}]", bdIntAmt);
                
                scheduleIntVo.setRpymntSchdldAmt(bdIntAmt);
                
                // 선이자이고 첫 구간의 상환예정일이 오늘 이전이면 완전결제
                if (advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue()) && i == 0 && scheduleIntVo.getRpymntSchdldDt().compareTo(today)<=0) {
                    scheduleIntVo.setRpymntStsCd(rpymntStsCdFullPayment); // Set Full settlement
                    scheduleIntVo.setRpymntAmt(bdIntAmt); // Settlement
                } else {
                    scheduleIntVo.setRpymntStsCd(rpymntStsCd); // Outstanding settlement
                    scheduleIntVo.setRpymntAmt(BigDecimal.ZERO); // Settlement
                }

                // only sections ending after the last interest calculation date
                if (scheduleIntVo != null && (StringUtils.isEmpty(genVarVo.getLastIntCalcnDt()) || genVarVo.getLastIntCalcnDt().compareTo(scheduleIntVo.getSctnEndDt()) < 0)) { out.add(scheduleIntVo); }
                
            }
            
            ArrCashFlowVal schedulePrinVo = null;
            if (repayType.equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue()) || repayType.equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue()) || repayType.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())) {
                if (prinPayDateSeries != null) {
                    // Principal section j runs from prinPayDateSeries[j-1] to
                    // prinPayDateSeries[j], so index 0 is only a start date. At most one principal
                    // entry is made per interest section, because every matching path breaks out
                    // of the loop.
                    for (int j = 1; j < prinPayDateSeries.length; j++) {
                        // principal entry only where a principal date matches the interest section end date
                        if (prinPayDateSeries[j].equals(scheduleIntVo.getSctnEndDt())) {
                            schedulePrinVo = new ArrCashFlowVal();
                            schedulePrinVo.setInstCd(instCd); // 기관코드
                            
                            schedulePrinVo.setArrId(arrId); // ARR_ID, Same as input arr_id
                            
                            schedulePrinVo.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue()); // 필수
                            
                            schedulePrinVo.setCrncyCd(crncyCd); // 필수
                            schedulePrinVo.setRpymntStsCd(rpymntStsCd);
                            if (j == 1 && PdCndRepaymentBaseDayType.SPECIFIED_DAY.getValue().equals(ddGenTpCd)) {
                                // In the first specified-day principal section, the section starts
                                // at the open date when the arrangement opened before the first
                                // principal date and no interest has been calculated yet.
                                if (arr.getArrOpnDt().compareTo(prinPayDateSeries[j-1]) < 0 && StringUtils.isEmpty(genVarVo.getLastIntCalcnDt())) {
                                    schedulePrinVo.setSctnStartDt(arr.getArrOpnDt()); // Start date
                                } else {
                                    schedulePrinVo.setSctnStartDt(prinPayDateSeries[j - 1]); // Start date
                                }
                            } else {
                                schedulePrinVo.setSctnStartDt(prinPayDateSeries[j - 1]); // Start date
                            }
                            schedulePrinVo.setSctnEndDt(prinPayDateSeries[j]);
                            
                            schedulePrinVo.setCalcnBaseAmt(currentNotAmt);
                            schedulePrinVo.setAplyRt(BigDecimal.ZERO.setScale(4, BigDecimal.ROUND_HALF_UP)); // Interest Rate
                            schedulePrinVo.setRpymntAmt(BigDecimal.ZERO); // Settlement
                            schedulePrinVo.setCrtnBaseDt(schedulePrinVo.getSctnStartDt());
                            schedulePrinVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(prinPayDateSeries[j], isoCntryCd, hdayConv));

                            maxSeq++;
                            schedulePrinVo.setSeqNbr(new Integer(maxSeq));
                            
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow SEQ[{}]", maxSeq);
                                
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow AmortRpayRndUnit [{}]", schdlGenMthdIn.getPrtlRpymntAmtRndUnitVal());
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow ArrID [{}]", schedulePrinVo.getArrId());
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow before RpymntAmt [{}]", schedulePrinVo.getRpymntAmt());
                            }
                            
                            if (repayType.equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue()) || repayType.equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue())) {
                                // The amortization series is indexed by principal section, so it
                                // needs at least prinPayDateSeries.length - 1 entries.
                                schedulePrinVo.setRpymntSchdldAmt(amortAmtSeries[j - 1]);
                                // The balance drops here, so the next section's interest and
                                // calculation base use the reduced amount.
                                currentNotAmt = currentNotAmt.subtract(schedulePrinVo.getRpymntSchdldAmt());
                                break;
                            }
                            // Installment(분할상환): 원금 = 상환금 - 이자
                            if (repayType.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())) {
                                // The interest portion is computed over this interest section at
                                // prinCurIntBasRt and rounded, and the principal is the fixed
                                // installment minus that portion. For example, an installment of
                                // 1000 with interest of 120 gives principal 880.
                                intAmtPortion = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(currentNotAmt, prinCurIntBasRt, scheduleIntVo.getSctnStartDt(), scheduleIntVo.getSctnEndDt(), dayCntConv, scheduleIntVo.getCrncyCd(), LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
                                intAmtPortion = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmtPortion, crncyCd);
                                amortAmtPortion = amortAmtSeries[0].subtract(intAmtPortion);
                                
                                // The last section repays whatever balance is left, so rounding in
                                // earlier portions does not leave a residue. This happens only if
                                // a principal date matches the final section end.
                                if (i == dateSeries.length - 2) {
                                    // last section repays the remaining balance
                                    schedulePrinVo.setRpymntSchdldAmt(currentNotAmt);
                                } else {
                                    schedulePrinVo.setRpymntSchdldAmt(amortAmtPortion);
                                }
                                
                                currentNotAmt = currentNotAmt.subtract(schedulePrinVo.getRpymntSchdldAmt());
                                break;
                            }
                                
                            if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow after RpymntSchdldAmt[{}]", schedulePrinVo.getRpymntSchdldAmt());
                        }
                    }
                }
            } else if (repayType.equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())) {

                // Balloon repayment: the whole principal is repaid at maturity
                if (i == dateSeries.length - 2) {
                    schedulePrinVo = new ArrCashFlowVal();
                    schedulePrinVo.setInstCd(instCd);
                    schedulePrinVo.setArrId(arrId);
                    schedulePrinVo.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
                    schedulePrinVo.setCrncyCd(crncyCd);
                    schedulePrinVo.setRpymntStsCd(rpymntStsCd);
                    schedulePrinVo.setSctnStartDt(dateSeries[dateSeries.length-2]);
                    schedulePrinVo.setSctnEndDt(dateSeries[dateSeries.length-1]);
                    schedulePrinVo.setCalcnBaseAmt(genVarVo.getNotAmt());
                    schedulePrinVo.setAplyRt(BigDecimal.ZERO.setScale(4, BigDecimal.ROUND_HALF_UP)); // Interest Rate
                    schedulePrinVo.setRpymntAmt(BigDecimal.ZERO); // Settlement
                    schedulePrinVo.setCrtnBaseDt(schedulePrinVo.getSctnStartDt());
                    schedulePrinVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(dateSeries[dateSeries.length-1], isoCntryCd, hdayConv)); // 만기일에 원금 상환

                    maxSeq++;
                    schedulePrinVo.setSeqNbr(new Integer(maxSeq));
                    schedulePrinVo.setRpymntSchdldAmt(genVarVo.getNotAmt());
                }
            }
            
            // The principal entry is appended after the same section's interest entry, which keeps
            // the output in sequence-number order.
            if (schedulePrinVo != null) { out.add(schedulePrinVo); }
        }
        
        if (logger.isDebugEnabled()) {
            for (int k = 0; k < out.size(); k++) {
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 InstCd [{}", out.get(k).getInstCd() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 ArrId [{}", out.get(k).getArrId() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 AmtTpCd() [{}", out.get(k).getAmtTpCd() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 CrncyCd [{}", out.get(k).getCrncyCd() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 SeqNbr [{}", out.get(k).getSeqNbr() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 SctnStartDt [{}", out.get(k).getSctnStartDt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 SctnEndDt [{}", out.get(k).getSctnEndDt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 RpymntSchdldDt [{}", out.get(k).getRpymntSchdldDt());
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 RpymntSchdldAmt [{}", out.get(k).getRpymntSchdldAmt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 RpymntAmt [{}", out.get(k).getRpymntAmt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 RpymntStsCd [{}", out.get(k).getRpymntStsCd() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 CrtnBaseDt [{}", out.get(k).getCrtnBaseDt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 LastChngGuid [{}", out.get(k).getLastChngGuid() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 CalcnBaseAmt [{}", out.get(k).getCalcnBaseAmt() );
                logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] YoonDebug004 AplyRt [{}", out.get(k).getAplyRt() );
            }
        }
        
        
        // sort the cash flow list by SeqNbr
        Comparator<Object> comp = ArrCashFlowComparator.seqNbrComparator();
        // Cycle numbering below depends on this order by sequence number.
        Collections.sort(out, comp);
        
        ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
        
        // Repayment cycle numbers are assigned over the sorted list, with the transaction date
        // passed in.
        arrCashFlowInfoOut = _generateRepamentCycleNumber(out, today);
        
        List<ArrCashFlowIO> tmpArrCashFlowValList = arrCashFlowInfoOut.getArrCashFlowList();
        // ArrCashFlowIO -> ArrCashFlowVal conversion
        List<ArrCashFlowVal> fnlOut = _convertDTOTypeToArrCashFlowValue(tmpArrCashFlowValList);

        return fnlOut;
    }

}
