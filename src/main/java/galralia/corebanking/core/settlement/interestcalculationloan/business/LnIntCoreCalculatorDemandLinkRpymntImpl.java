/*
 * Works out repayment amounts for a loan in demand link status, on top of the base loan interest
 * calculator it extends. calculateRepayment and getRepaymentCashFlow each build an anonymous
 * provider, put it into xtnInfo and then call the base implementation, so the custom cash-flow
 * step runs inside the base flow. Both providers pick the unpaid cash-flow items of the first
 * repayment cycle from the ST_ARR_CASH_FLOW_VOS list in xtnInfo. The repay path marks those items
 * as fully paid. The lookup path adds them to the TRGT_CASH_FLOW_LIST list in xtnInfo and, when
 * the loan has an active set-off account, appends set-off interest items built from that deposit's
 * balance by either the per-day or the accumulate method.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndSetOffInterestRateType;
import galralia.corebanking.product.enums.pdcondition.SetOffInterestApplyBalanceCalculateWayDscd;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bean that overrides the repay and cash-flow lookup steps for demand-link loans; the two simulate
 * methods only delegate to the base class.
 */
@BxmBean("IntCalculatorLnDemandLinkRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in Demand Link status")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorDemandLinkRpymntImpl extends LnIntCoreCalculatorBaseImpl {

    final Logger logger = LoggerFactory.getLogger(getClass());

    private InstParmMngr instParmMngr;

    /**
     * Puts a provider that settles the first cycle under PRVDR_CR_CUD_CASH_FLOW, then runs the
     * base repayment, then post-processing. The post-processed result replaces the base result and
     * is the value returned.
     */
    @Override
    @BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
    public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

        IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {

            @Override
            public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
                // Only cycle 1 is selected, so an item passes while the cycle counter is 0 or 1.
                Integer rpymntCnt = 1;
                // The list may be absent from xtnInfo; in that case no item is selected and an
                // empty list goes to the status update below.
                List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo
                        .getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());
                List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();

                ArrCashFlowVal trgtCashFlowVal = null;
                if (stArrCashFlowVos != null) {
                    // target cash flow
                    int cyclNbr = 0;
                    String bfRpymntSchdldDt = "";

                    // Counts cycles by scheduled date among unpaid (NNPM) items only. An item
                    // opens a new cycle only when its date differs from the previous counted date
                    // and it is not flagged as unrepaid data. For dates A, A, B the counter reads
                    // 1, 1, 2, so only the two A items are taken. Equal dates must sit next to
                    // each other: a date that comes back after another one counts as a new cycle.
                    for (ArrCashFlowVal arrCashFlowVal : stArrCashFlowVos) {
                        if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlowVal.getRpymntStsCd())) {

                            if (!(bfRpymntSchdldDt.equals(arrCashFlowVal.getRpymntSchdldDt())) && !arrCashFlowVal.getUnrpdData()) {
                                cyclNbr++;
                                bfRpymntSchdldDt = arrCashFlowVal.getRpymntSchdldDt();
                            }

                            if (logger.isDebugEnabled()) {
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : bfRpymntSchdldDt {}", bfRpymntSchdldDt);
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : getRpymntSchdldDt {}",
                                        arrCashFlowVal.getRpymntSchdldDt());
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : cyclNbr {}", cyclNbr);
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : rpymntCnt {}", rpymntCnt);
                            }

                            // A flagged item seen before any dated item still has counter 0 and is
                            // therefore also selected.
                            if (rpymntCnt.compareTo(cyclNbr) >= 0) {
                                trgtCashFlowVal = new ArrCashFlowVal();
                                // The variable points at the list's own object, so the updates
                                // below change the item inside ST_ARR_CASH_FLOW_VOS as well.
                                trgtCashFlowVal = arrCashFlowVal;
                                // Today's amount must be taken before the repaid amount is
                                // overwritten. Scheduled 500 with 200 already repaid gives 300
                                // today, then repaid becomes 500 and the status becomes fully
                                // paid.
                                trgtCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                                trgtCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());
                                trgtCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());

                                trgtCashFlowList.add(trgtCashFlowVal);
                            }

                        }
                    }
                }
                // Receives only the selected first-cycle items, which may be none.
                _getIntCalculatorLnCmmnUtil().modifyCashFlowForAmountAndStatus(trgtCashFlowList);
            }

        };

        // Stored in xtnInfo before the base call so that the base flow can reach this provider.
        xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);

        // The base result is stored in xtnInfo before post-processing, which is given only arr,
        // currency and xtnInfo.
        StlmntRsltVal stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);

        xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);

        stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

        return stlmntRsltVal;

    }

    /**
     * Adds no provider and returns the base simulation unchanged.
     */
    @Override
    @BxmCategory(logicalName = "Simulate principal & interest to repay")
    public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {

        StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);

        return stlmntRsltVal;

    }

    /**
     * Puts a lookup provider under PRVDR_GRC_GET_CASH_FLOW and returns the base result. The
     * provider only fills the target list and never changes repaid amounts or statuses.
     */
    @Override
    @BxmCategory(logicalName = "Get repayment cash flow to repay")
    public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        IntCalculatorLnCoreProvider<XtnInfoCore> getRepaymentCashFlow = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {

            @Override
            public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
                if (logger.isDebugEnabled()) {
                    logger.debug("## <SHW> getRepaymentCashFlow.execute called: ");
                }

                CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
                List<ArrCashFlowVal> stArrCashFlowVos = (List<ArrCashFlowVal>) xtnInfo
                        .getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());

                Integer rpymntCnt = 1;
                // The target list is not created here: it must already be in xtnInfo, because the
                // first add would fail on null. The items added stay visible to the base flow
                // through that shared list.
                List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

                if (stArrCashFlowVos != null) {
                    // target cash flow
                    int cyclNbr = 0;
                    String bfRpymntSchdldDt = "";

                    // Uses the same cycle counting as the repay provider, so both paths select the
                    // same first-cycle items.
                    for (ArrCashFlowVal arrCashFlowVal : stArrCashFlowVos) {
                        if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlowVal.getRpymntStsCd())) {

                            if (!(bfRpymntSchdldDt.equals(arrCashFlowVal.getRpymntSchdldDt())) && !arrCashFlowVal.getUnrpdData()) {
                                cyclNbr++;
                                bfRpymntSchdldDt = arrCashFlowVal.getRpymntSchdldDt();
                            }

                            if (logger.isDebugEnabled()) {
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : bfRpymntSchdldDt {}", bfRpymntSchdldDt);
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : getRpymntSchdldDt {}",
                                        arrCashFlowVal.getRpymntSchdldDt());
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : cyclNbr {}", cyclNbr);
                                logger.debug("## <SHW> getRepaymentCashFlow.execute : rpymntCnt {}", rpymntCnt);
                            }

                            if (rpymntCnt.compareTo(cyclNbr) >= 0) {

                                // Sets only today's amount, scheduled minus repaid, on the shared
                                // item. The repaid amount and the NNPM status are left as they
                                // are.
                                arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                                trgtCashFlowList.add(arrCashFlowVal);
                            }
                        }
                    }
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("## <SHW> getRepaymentCashFlow.execute : getAmortRpayMeth {}", genVarVo.getAmortRpayMeth());
                    logger.debug("## <SHW> getRepaymentCashFlow.trgtCashFlowList {}", trgtCashFlowList.toString());
                }

                // 상계 DEPOSIT 금액
                ArrRealCore arrDp = null;
                ArrRltdArrCore rltdArr = null;

                // Takes the loan's active set-off relations where the loan is the main side. Only
                // the first relation is used; with none, the target list holds only the cycle
                // items.
                List<ArrRltdArrCore> arrRltdArrList = arr
                        .getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.SET_OFF_ACCOUNT.getValue());

                if (!arrRltdArrList.isEmpty()) {
                    rltdArr = arrRltdArrList.get(0);
                }

                if (rltdArr != null) {
                    arrDp = rltdArr.getArrRealCore();
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH arrDp {}", arrDp.toString());
                    }

                    // balance 조회
                    ArrBalCore arrBalDp = _getArrBalMngr().getArrBalCore(arrDp, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue(),
                            arrDp.getCrncyCd());

                    // target amount 산출
                    // 예적금 잔액 적용 방식
                    String methDvcd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                            PdCndEnum.SET_OFF_INTEREST_APPLY_BALANCE_CALCULATE_WAY_DSCD.getValue(), 0);

                    if (SetOffInterestApplyBalanceCalculateWayDscd.PER_DAY.getValue().equals(methDvcd)) {

                        _getBalTrgtAmt(arr, arrDp, arrBalDp, trgtCashFlowList, xtnInfo, methDvcd);

                    } else if (SetOffInterestApplyBalanceCalculateWayDscd.ACCUMULATE.getValue().equals(methDvcd)) {

                        _getCmltvAcmltdTrgtAmt(arr, arrDp, arrBalDp, trgtCashFlowList, xtnInfo, methDvcd);
                    }

                }

            }

        };

        // Must be stored before the base call for the base flow to reach this lookup provider.
        xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue(), getRepaymentCashFlow);
        IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);

        return intCalcnLnRpymntIO;

    }

    /**
     * Delegates to the base simulation with no change.
     */
    @Override
    @BxmCategory(logicalName = "Get the result of the various Amounts to repay")
    public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr, xtnInfo);

        return intCalcnLnRsltOut;
    }

    /**
     * Expands the deposit's daily balance history into one item per calendar day, from the first
     * history date up to the day before endDt, and carries the last known balance forward over
     * gaps. Each item's section is that day to the next day. The history must not be empty,
     * because get(0) would fail. Dates are compared as strings, so they must share a fixed-width,
     * year-first format. Example: history D1=100, D3=150 with endDt D5 gives D1 100, D2 100, D3
     * 150, D4 150.
     */
    private List<ArrBalItmOut> _getAcmltdDay(ArrBalCore arrBal, String startDt, String endDt) throws BizApplicationException {
        List<ArrBalItmOut> lsArrBalItmOut = arrBal.getDailyBalHistory(startDt, endDt);

        String bsDt = lsArrBalItmOut.get(0).getBalDt();
        BigDecimal bal = BigDecimal.ZERO;

        List<ArrBalItmOut> rsArrBalItmOut = new ArrayList<ArrBalItmOut>();
        ArrBalItmOut out = null;
        ArrBalItmOut arrBalItmOut = null;
        for (int ix = 0; ix < lsArrBalItmOut.size(); ix++) {
            arrBalItmOut = lsArrBalItmOut.get(ix);
            // Walks day by day up to this history date. It picks up the new balance only on the
            // exact date, so the days before it keep the earlier balance.
            while (bsDt.compareTo(arrBalItmOut.getBalDt()) <= 0) {

                if (bsDt.compareTo(arrBalItmOut.getBalDt()) == 0) {
                    bal = arrBalItmOut.getBal();
                }

                // 날짜마다 하루 구간사용
                if (bsDt.compareTo(endDt) < 0) {

                    out = new ArrBalItmOut();
                    out.setBalDt(bsDt);
                    out.setBal(bal);
                    out.setSctnStartDt(bsDt);
                    out.setSctnEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, bsDt, false));
                    rsArrBalItmOut.add(out);
                }

                // Advances even when no item was added, so the walk stops once endDt is reached.
                bsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, bsDt, false);

            }

            // 마지막 balance가 endDt 보다 적을 경우 endDt까지 마지막 값을 유지 시킴
            if (ix == (lsArrBalItmOut.size() - 1) && endDt.compareTo(arrBalItmOut.getBalDt()) > 0) {
                // Runs only after the last history entry and fills the days from that entry up to,
                // but not including, endDt.
                while (bsDt.compareTo(endDt) < 0) {

                    out = new ArrBalItmOut();
                    out.setBalDt(bsDt);
                    out.setBal(bal);
                    out.setSctnStartDt(bsDt);
                    out.setSctnEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, bsDt, false));

                    rsArrBalItmOut.add(out);

                    bsDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, bsDt, false);

                }

            }

        }

        return rsArrBalItmOut;
    }

    /**
     * Accumulate method: adds at most one set-off interest item that covers the whole span of the
     * normal interest items. Unlike the per-day method, the existing normal interest items stay in
     * the list.
     */
    private void _getCmltvAcmltdTrgtAmt(ArrRealCore arr, ArrRealCore arrDp, ArrBalCore arrBal, List<ArrCashFlowVal> trgtCashFlowList,
            XtnInfoCore xtnInfo, String methDvcd) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _getCmltvAcmltdTrgtAmt HHH");
        }

        String rtCalDvcd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.SET_OFF_INTEREST_RATE_TYPE.getValue(), 0);

        double dIntDivisor = 100.0D;
        BigDecimal bgDivisor = BigDecimal.valueOf(dIntDivisor);
        // The ratio condition is a percent: 80 becomes 0.8. A condition that is not numeric fails
        // in the BigDecimal constructor.
        BigDecimal rate = new BigDecimal(_getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.SET_OFF_INTEREST_APPLY_BALANCE_VALUE_RATIO.getValue(), 0)).divide(bgDivisor);

        // day count convension
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());

        // 기준회차 날짜
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());

        BigDecimal lastBal = BigDecimal.ZERO;
        String startDt = "99991231";
        String endDt = "19000101";
        // The span runs from the earliest section start to the latest section end of the normal
        // interest items. The sentinel starting values are replaced by the first such item. The
        // base amount comes from the last such item in list order.
        for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
            if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {

                if (startDt.compareTo(arrCashFlowVal.getSctnStartDt()) > 0) {
                    startDt = arrCashFlowVal.getSctnStartDt();
                }
                if (endDt.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
                    endDt = arrCashFlowVal.getSctnEndDt();
                }

                lastBal = arrCashFlowVal.getCalcnBaseAmt();
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH lastBal {}", lastBal);
            logger.debug("HHH startDt {} ~ endDt {}", startDt, endDt);
        }

        // Accumulated deposit amount over the span, scaled by the ratio and then rounded with the
        // loan's interest rounding condition.
        BigDecimal acmltdAmt = arrBal.getAccumulatedAmount(startDt, endDt);
        if (logger.isDebugEnabled()) {
            logger.debug("HHH AcmltdAmt {}", acmltdAmt);

        }

        BigDecimal trgtAmt = acmltdAmt.multiply(rate);

        BigDecimal bdTrgtAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, trgtAmt, arr.getCrncyCd());
        if (logger.isDebugEnabled()) {
            logger.debug("HHH bdTrgtAmt {}", bdTrgtAmt);
        }

        // The cap is the loan base times the span's day count. For example, a base of 50,000 over
        // 30 days gives 1,500,000, which caps an accumulated target of 3,000,000 × 0.8 =
        // 2,400,000.
        int dayCnt = DateCoreUtils.getPeriodBetween(startDt, endDt);

        if (logger.isDebugEnabled()) {
            logger.debug("HHH dayCnt {}", dayCnt);
        }
        BigDecimal bgDayCnt = new BigDecimal(dayCnt);

        BigDecimal totAmt = lastBal.multiply(bgDayCnt);

        if (logger.isDebugEnabled()) {
            logger.debug("HHH totAmt {}", totAmt);
        }

        if (totAmt.compareTo(bdTrgtAmt) < 0) {
            bdTrgtAmt = totAmt;
        }

        // A zero or negative target adds no item.
        if (bdTrgtAmt.compareTo(BigDecimal.ZERO) > 0) {

            BigDecimal rt = _getAplyRt(arr, arrDp, genVarVo, rtCalDvcd, paymentDate, startDt, endDt);

            // The item is flagged YES. Its base is the capped balance-days figure, so _getIntCal
            // divides by the day basis and does not multiply by days.
            _getIntCal(arr, xtnInfo, trgtCashFlowList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), bdTrgtAmt, startDt, endDt, rt, CCM01.YES, dcntConvn,
                    methDvcd);
        }
    }

    /**
     * Per-day method: removes the normal interest items from the target list and rebuilds them day
     * by day. Each day gets one item at the loan rate, plus a set-off item when that day's deposit
     * target is positive.
     */
    private void _getBalTrgtAmt(ArrRealCore arr, ArrRealCore arrDp, ArrBalCore arrBal, List<ArrCashFlowVal> trgtCashFlowList,
            XtnInfoCore xtnInfo, String methDvcd) throws BizApplicationException {
        // day count convension
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());

        // 기준회차 날짜
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());

        String rtCalDvcd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.SET_OFF_INTEREST_RATE_TYPE.getValue(), 0);
        if (logger.isDebugEnabled()) {
            logger.debug("HHH rtCalDvcd {}", rtCalDvcd);
        }

        double dIntDivisor = 100.0D;
        BigDecimal bgDivisor = BigDecimal.valueOf(dIntDivisor);
        BigDecimal rate = new BigDecimal(_getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.SET_OFF_INTEREST_APPLY_BALANCE_VALUE_RATIO.getValue(), 0)).divide(bgDivisor);
        if (logger.isDebugEnabled()) {
            logger.debug("HHH rate {}", rate);

        }

        BigDecimal lastBal = BigDecimal.ZERO;

        List<ArrCashFlowVal> lstArrCashFlowVal = new ArrayList<ArrCashFlowVal>();
        // Keeps a clone of every item for the span calculation and removes the normal interest
        // items in place. The index steps back after each removal so that the next element,
        // shifted into this slot, is not skipped. For [int, int, principal], both interest items
        // are removed and the principal item stays.
        for (int ix = 0; ix < trgtCashFlowList.size(); ix++) {
            lstArrCashFlowVal.add(trgtCashFlowList.get(ix).clone());

            if (trgtCashFlowList.get(ix).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                trgtCashFlowList.remove(ix);
                ix--;
            }
        }

        String startDt = "99991231";
        String endDt = "19000101";
        // Finds the span and the last base amount the same way as the accumulate method, but from
        // the clones, because the originals were just removed.
        for (ArrCashFlowVal arrCashFlowVal : lstArrCashFlowVal) {
            if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {

                if (startDt.compareTo(arrCashFlowVal.getSctnStartDt()) > 0) {
                    startDt = arrCashFlowVal.getSctnStartDt();
                }
                if (endDt.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
                    endDt = arrCashFlowVal.getSctnEndDt();
                }

                lastBal = arrCashFlowVal.getCalcnBaseAmt();
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH lastBal {}", lastBal);
            logger.debug("HHH startDt {} ~ endDt {}", startDt, endDt);
        }

        int dayCnt = 1;

        if (logger.isDebugEnabled()) {
            logger.debug("HHH dayCnt {}", dayCnt);
        }

        // One item per day from startDt up to the day before endDt, holding that day's deposit
        // balance.
        List<ArrBalItmOut> rsArrBalItmOut = _getAcmltdDay(arrBal, startDt, endDt);

        for (ArrBalItmOut arrBalItmOut : rsArrBalItmOut) {
            if (logger.isDebugEnabled()) {
                logger.debug("HHH arrBalItmOut {}", arrBalItmOut.toString());

            }

            // The rate type code "00" is passed, so the result is the loan's current rate unless
            // "00" matches one of the three set-off type codes.
            BigDecimal rt = _getAplyRt(arr, arrDp, genVarVo, "00", paymentDate, startDt, endDt);

            // Normal interest on the full loan base for this one day, flagged NO.
            _getIntCal(arr, xtnInfo, trgtCashFlowList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), lastBal, arrBalItmOut.getBalDt(),
                    LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrBalItmOut.getBalDt(), false),
                    rt, CCM01.NO, dcntConvn, methDvcd);

            // That day's deposit balance times the ratio, rounded and then capped at the loan
            // base. For example, a deposit of 10,000 at 0.8 gives 8,000, which is capped to a base
            // of 5,000.
            BigDecimal trgtAmt = arrBalItmOut.getBal().multiply(rate);

            BigDecimal bdTrgtAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, trgtAmt, arr.getCrncyCd());

            if (logger.isDebugEnabled()) {
                logger.debug("HHH bdTrgtAmt {}", bdTrgtAmt);
            }

            if (lastBal.compareTo(bdTrgtAmt) < 0) {
                bdTrgtAmt = lastBal;
            }

            if (bdTrgtAmt.compareTo(BigDecimal.ZERO) > 0) {

                // The set-off rate is looked up over the whole span, not the single day, and is
                // recomputed on every day.
                rt = _getAplyRt(arr, arrDp, genVarVo, rtCalDvcd, paymentDate, startDt, endDt);

                _getIntCal(arr, xtnInfo, trgtCashFlowList, AmtTpCoreEnum.LN_NORMAL_INT.getValue(), bdTrgtAmt, arrBalItmOut.getBalDt(),
                        LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, arrBalItmOut.getBalDt(), false),
                        rt, CCM01.YES, dcntConvn, methDvcd);
            }

        }

    }

    /**
     * Builds one new unpaid interest item and appends it to the given list. Its scheduled date is
     * the section end and its creation base date is the section start. It has nothing repaid yet,
     * and today's amount is the rounded interest.
     */
    private void _getIntCal(ArrRealCore arr, XtnInfoCore xtnInfo, List<ArrCashFlowVal> trgtCashFlowList, String amtTpCd,
            BigDecimal calcnBaseAmt, String startDt, String endDt, BigDecimal aplyRt, String prchsRtrnYn, String dcntConvn,
            String methDvcd) throws BizApplicationException {

        ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();

        // ARRID, INSTCD, CRNCYCD, AMT_TP_CD, 시작, 끝, 기준금액 - 일할 적용
        trgtCashFlow.setInstCd(arr.getInstCd());
        trgtCashFlow.setArrId(arr.getArrId());
        trgtCashFlow.setCrncyCd(arr.getCrncyCd());
        trgtCashFlow.setAmtTpCd(amtTpCd);
        trgtCashFlow.setCalcnBaseAmt(calcnBaseAmt);
        trgtCashFlow.setSctnStartDt(startDt);
        trgtCashFlow.setSctnEndDt(endDt);
        trgtCashFlow.setAplyRt(aplyRt);
        trgtCashFlow.setPrchsRtrnYn(prchsRtrnYn);

        trgtCashFlow.setRpymntSchdldDt(trgtCashFlow.getSctnEndDt());

        BigDecimal intAmt = BigDecimal.ZERO;
        BigDecimal bdIntAmt = BigDecimal.ZERO;

        // The accumulate method treats the base as balance-days and divides by the day-count basis
        // only. Any other method code goes to the period calculation in the else branch.
        if (SetOffInterestApplyBalanceCalculateWayDscd.ACCUMULATE.getValue().equals(methDvcd)) {
            String strDayCntConv = String.valueOf(LnIntCalcCoreUtilImpl.getDayNumberOfDayCountConversion(dcntConvn));
            BigDecimal bgDcntConvn = new BigDecimal(strDayCntConv);
            if (logger.isDebugEnabled()) {
                logger.debug("HHH bgDcntConvn {}", bgDcntConvn);
            }

            double dIntDivisor = 100.0D;
            BigDecimal bgDivisor = BigDecimal.valueOf(dIntDivisor);

            // The divide by 100 is exact, but the divide by the basis may not terminate, so it
            // needs MathContext; without it BigDecimal would throw. Example: 1,500,000 × 2 / 100 /
            // 365 ≈ 82.19 before rounding.
            intAmt = trgtCashFlow.getCalcnBaseAmt().multiply(trgtCashFlow.getAplyRt()).divide(bgDivisor)
                    .divide(bgDcntConvn, MathContext.DECIMAL64);

            bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());

        } else {
            // Interest on the base over the section dates under the day-count convention, computed
            // as an early repayment transaction type.
            intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getAplyRt(),
                    trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt(), dcntConvn, trgtCashFlow.getCrncyCd(),
                    LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

            bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());

        }

        trgtCashFlow.setTdyRpymntAmt(bdIntAmt);
        trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
        trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
        trgtCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        trgtCashFlowList.add(trgtCashFlow);
    }

    /**
     * Returns the rate for the given type. PERCENTAGE scales the spread of the loan rate over the
     * deposit rate by the set-off percentage. DIFFERNTIATED_VALUE returns the plain spread. FIXED
     * returns the fixed condition. Any other code returns the loan's current rate. Every rate is in
     * percent, as the interest calculation takes it.
     */
    private BigDecimal _getAplyRt(ArrRealCore arr, ArrRealCore arrDp, CashFlowGenVarVal genVarVo, String rtCalDvcd,
            String paymentDate, String startDt, String endDt) throws BizApplicationException {
        BigDecimal rt = BigDecimal.ZERO;
        double dIntDivisor = 100.0D;
        BigDecimal bgDivisor = BigDecimal.valueOf(dIntDivisor);

        // 고정금리
        BigDecimal calRt = new BigDecimal(_getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.SET_OFF_INTEREST_RATE_PERCENTAGE.getValue(), 0)).divide(bgDivisor);
        // Read for every type but used only by the fixed type; it is not divided by 100 because it
        // is already a percent rate.
        BigDecimal fixRt = new BigDecimal(_getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.SET_OFF_INTEREST_RATE.getValue(), 0));

        // 변동 금리
        List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
                PdIntRtStrctrClCdEnum.LOAN_NORMAL, paymentDate, paymentDate);

        // The loan's normal rate on the payment date. Only the first record is used, and an empty
        // list would fail here.
        ArrIntRt arrIntRt = arrIntRtList.get(0);
        BigDecimal curIntBasRt = arrIntRt.getAplyRt();

        // The percentage condition was divided by 100 above. Loan 6.0, deposit 2.5 and condition
        // 40 give (6.0 − 2.5) × 0.4 = 1.4.
        if (PdCndSetOffInterestRateType.PERCENTAGE.getValue().equals(rtCalDvcd)) {

            // The deposit's normal rate over the given span. Only the first record is used.
            List<ArrIntRt> intLst = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arrDp, genVarVo.getNotCur(),
                    PdIntRtStrctrClCdEnum.DEPOSIT_NORMAL, startDt, endDt);

            ArrIntRt arrIntRtDp = intLst.get(0);

            BigDecimal curIntBasRtDp = arrIntRtDp.getAplyRt();
            if (logger.isDebugEnabled()) {
                logger.debug("HHH curIntBasRtDp1 {}", curIntBasRtDp);
            }
            rt = curIntBasRt.subtract(curIntBasRtDp);
            rt = rt.multiply(calRt);
            // 차등금리 - 예적금금리
        } else if (PdCndSetOffInterestRateType.DIFFERNTIATED_VALUE.getValue().equals(rtCalDvcd)) {

            List<ArrIntRt> intLst = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arrDp, genVarVo.getNotCur(),
                    PdIntRtStrctrClCdEnum.DEPOSIT_NORMAL, startDt, endDt);

            ArrIntRt arrIntRtDp = intLst.get(0);

            BigDecimal curIntBasRtDp = arrIntRtDp.getAplyRt();
            if (logger.isDebugEnabled()) {
                logger.debug("HHH curIntBasRtDp {}", curIntBasRtDp);
            }

            // The plain spread: loan 6.0 and deposit 2.5 give 3.5.
            rt = curIntBasRt.subtract(curIntBasRtDp);

            // 고정금리
        } else if (PdCndSetOffInterestRateType.FIXED_INTEREST_RATE.getValue().equals(rtCalDvcd)) {

            rt = fixRt;

            // 변동 금리
        } else {
            // Any unmatched code, including a missing condition, falls back to the loan's rate on
            // the payment date.
            rt = curIntBasRt;
        }

        return rt;
    }

}
