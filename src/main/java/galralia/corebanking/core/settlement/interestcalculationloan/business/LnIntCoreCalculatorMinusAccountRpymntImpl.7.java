package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calculates balance-based overdue interest for a minus account. Each settlement period is split
 * into one-day rows whose base amount includes that day's debit balance from the overdraft
 * arrangement.
 */
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returns an empty list unless amtTpCd is the balance overdue interest type. Dates are
     * compared as strings, so all dates must share one fixed-width format whose text order matches
     * date order.
     */
    private List<ArrCashFlowVal> _makeBalOverdueSettlement(ArrRealCore arr, ArrRealCore arrForOverdraft, List<ArrIntRt> arrNormalIntRt, String crncyCd, String calcnStrDt, String calcnEndDt, String arrMtrtyDt, boolean isMaturityPass, String amtTpCd, BigDecimal limitOverAmt) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] calcnStrDt [{}] / calcnEndDt [{}] / amtTpCd [{}] / limitOverAmt [{}]", calcnStrDt, calcnEndDt, amtTpCd, limitOverAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] arrMtrtyDt [{}] / isMaturityPass [{}] / arrNormalIntRt [{}] / arrNormalIntRt.size() [{}]", arrMtrtyDt, isMaturityPass, arrNormalIntRt.toString(), arrNormalIntRt.size());
        }

        List<ArrCashFlowVal> stlmntDtlList = new ArrayList<>();
        List<ArrCashFlowVal> tmpStlmntDtlList = new ArrayList<>();

        String baseDt = "";
        boolean issplitOverdueDt = false;

        if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd)) {
            if (isMaturityPass) {
                // A range that starts before maturity is split. Days before maturity get a
                // zero-rate row, and days from maturity on are priced by the normal rate periods.
                if (calcnStrDt.compareTo(arrMtrtyDt) < 0) {
                    baseDt = arrMtrtyDt;
                    issplitOverdueDt = true;
                }
                else {
                    baseDt = calcnStrDt;
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] baseDt [{}] / issplitOverdueDt [{}]", baseDt, issplitOverdueDt);
                }

                //만기일 이전분 생성
                if (issplitOverdueDt)
                    tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, baseDt, baseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, BigDecimal.ZERO, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));

                //만기일 이후분 생성
                String startBase = "";
                String endBaseDt = "";
                {
                    startBase = baseDt;
                    endBaseDt = calcnEndDt;
                }

                // With a single rate period, its rate is applied to the whole post-maturity range
                // without checking that period's dates.
                if (arrNormalIntRt.size() == 1) {
                    tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, baseDt, endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(0).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                }
                else {
                    // startBase moves forward to each period's end as the range is cut, so periods
                    // must be listed in date order.
                    for (int i = 0 ; i < arrNormalIntRt.size() ; i++) {
                        // A period is skipped only when both the remaining start and the range end
                        // lie after its end date.
                        if (startBase.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0 || endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
                            // The period covers the rest of the range, so this is the last segment
                            // and the loop stops.
                            if (startBase.compareTo(arrNormalIntRt.get(i).getStartDt()) >= 0 && endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0) {
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, startBase, endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                                break;
                            }
                            else if (endBaseDt.compareTo(arrNormalIntRt.get(i).getEndDt()) > 0) {
                                // The range runs past this period. The segment is cut at the
                                // period's end, and the next period continues from that date.
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, startBase, arrNormalIntRt.get(i).getEndDt(), arrNormalIntRt.get(i).getEndDt(), BigDecimal.ZERO, BigDecimal.ZERO, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                                startBase = arrNormalIntRt.get(i).getEndDt();
                            }
                            else if(endBaseDt.compareTo(arrNormalIntRt.get(i).getStartDt()) > 0 && calcnEndDt.compareTo(arrNormalIntRt.get(i).getEndDt()) <= 0){
                                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, arrNormalIntRt.get(i).getStartDt(), endBaseDt, endBaseDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, arrNormalIntRt.get(i).getAplyRt(), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
                            }
                        }
                    }
                }
            }
            else {
                // Maturity has not passed, so the whole range is one zero-rate row.
                tmpStlmntDtlList.add(_getStlmntDtl(arr, crncyCd, 0, calcnStrDt, calcnEndDt, calcnEndDt, BigDecimal.ZERO, limitOverAmt, amtTpCd, BigDecimal.ZERO, IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(), BigDecimal.ZERO, false));
            }
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeBalOverdueSettlement] 잔액이자 tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());

            // Each segment is expanded into one-day rows carrying the daily balance.
            stlmntDtlList = _addDailyBalance(arr, arrForOverdraft, tmpStlmntDtlList);
        }

        return stlmntDtlList;
    }

    /**
     * Returns the rate of the period that holds baseDt, treating periods as start-inclusive and
     * end-exclusive. If periods overlap, the last match wins. If none matches, the rate is zero.
     */
    private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) throws BizApplicationException {
        BigDecimal aplyRt = BigDecimal.ZERO;
        for (ArrIntRt tmpArrIntRt : arrIntRt) {
            if (baseDt.compareTo(tmpArrIntRt.getStartDt()) >= 0 && baseDt.compareTo(tmpArrIntRt.getEndDt()) < 0) {
                aplyRt = tmpArrIntRt.getAplyRt();
            }
        }
        return aplyRt;
    }

    /**
     * Same rule as the normal rate lookup, but reads startDt, endDt and amtAplyRt from the
     * extension entries. Returns zero if no entry matches.
     */
    private BigDecimal _getPeriodOverdueInterest(List<XtnInfoCore> intOverdueRtList, String baseDt) throws BizApplicationException {
        if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] baseDt [{}]", baseDt);
        BigDecimal aplyRt = BigDecimal.ZERO;
        for (XtnInfoCore tmpArrIntRt : intOverdueRtList) {
            if (baseDt.compareTo(tmpArrIntRt.getString("startDt")) >= 0 && baseDt.compareTo(tmpArrIntRt.getString("endDt")) < 0) {
                aplyRt = tmpArrIntRt.getBigDecimal("amtAplyRt");
                if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] startDt [{}] / endDt [{}] / amtAplyRt [{}]", tmpArrIntRt.getString("startDt"), tmpArrIntRt.getString("endDt"), tmpArrIntRt.getBigDecimal("amtAplyRt"));
            }
        }
        return aplyRt;
    }

    @BxmCategory(logicalName = "Get next business date")
    private String _getBusinessDate(String bizDt) throws BizApplicationException {
        DateMngrCheckDtBizOut bizDtOut = this._getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBizDt();
    }

    /**
     * Balance factors are set on xtnFactor before any formula call, because the
     * accumulated-calculation formula reads them from there.
     */
    @BxmCategory(logicalName = "get arrangement daily balance history list")
    private List<ArrCashFlowVal> _addDailyBalance(ArrRealCore arr, ArrRealCore arrForOverdraft, List<ArrCashFlowVal> tmpStlmntDtlList) throws BizApplicationException {
        if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] tmpStlmntDtlList [{}]", tmpStlmntDtlList.toString());

        List<ArrCashFlowVal> stlmntDtlList = new ArrayList<>();

        //-----------------
        // xtnFactor 설정
        //-----------------
        XtnInfoCore xtnFactor = new XtnInfoCore();
        _setXtnFactorBalanceListByArrCashFlowVal(arrForOverdraft, tmpStlmntDtlList, xtnFactor);

        //------------------------------------------------------
        // Interest Calculation 공식 참조(ACCUMULATED_CALCULATION_METHOD)
        //------------------------------------------------------
        for (ArrCashFlowVal arrCashFlowVal : tmpStlmntDtlList) {
            String sctnStartDt = "";
            String sctnEndDt = "";
            BigDecimal balAmt = BigDecimal.ZERO;

            String nextDate = "";
            nextDate = arrCashFlowVal.getSctnStartDt();
            ArrayList <String> dateSeries = new ArrayList<>();

            // The end date is excluded. For example, a segment from day D to D+3 gives D, D+1 and
            // D+2. If the start is on or after the end, the segment yields no rows.
            while (nextDate.compareTo(arrCashFlowVal.getSctnEndDt()) < 0) {
                dateSeries.add(nextDate);
                nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false);
            }

            if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] sctnStartDt[{}~{},{}]", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), dateSeries.toArray());
            for (String dt : dateSeries) {
                sctnStartDt = dt;
                sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, sctnStartDt, false);
                // The shared xtnFactor is pointed at the current day before each formula call.
                // Moving these sets after the call would price the day with the previous day's
                // window.
                xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(), sctnStartDt);
                xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(), sctnEndDt);

                FormulaCoreRsltVal formulaRsltVal = this._getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft, InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);

                if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] foreach [{}~{}, formulaVal:{}]", sctnStartDt, sctnEndDt, formulaRsltVal.getResultVal());

                if (formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO) >= 0)
                    balAmt = BigDecimal.ZERO;
                else
                    balAmt = formulaRsltVal.getResultVal().abs();

                balAmt = formulaRsltVal.getResultVal().abs();

                // The base amount is the segment's base plus the absolute formula result. For
                // example, a base of 100 and a result of -30 give 130.
                stlmntDtlList.add(_getStlmntDtl(arr, arrCashFlowVal.getCrncyCd(), 0, sctnStartDt, sctnEndDt, sctnEndDt, BigDecimal.ZERO, arrCashFlowVal.getCalcnBaseAmt().add(balAmt), arrCashFlowVal.getAmtTpCd(), arrCashFlowVal.getAplyRt(), arrCashFlowVal.getRpymntStsCd(), BigDecimal.ZERO, arrCashFlowVal.getIsLeapYear()));
            }
        }

        if (logger.isDebugEnabled()) logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._addDailyBalance] stlmntDtlList [{}]", stlmntDtlList.toString());

        return stlmntDtlList;
    }

    /**
     * For each segment, stores four balance maps in xtnFactor, keyed by "sectionStart_sectionEnd".
     * If history returns the same section twice, the later entry replaces the earlier one.
     */
    private void _setXtnFactorBalanceListByArrCashFlowVal(ArrRealCore arrForOverdraft, List<ArrCashFlowVal> arrCashFlowValList, XtnInfoCore xtnFactor) throws BizApplicationException {
        if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceList] arrCashFlowValList[{}]", arrCashFlowValList.toString());

        for (ArrCashFlowVal arrCashFlowVal : arrCashFlowValList) {

            //---------------------------
            //  [개시] 잔액 조회 ->  셋팅 <Opening_CURRENT_FACTVALUE, [기간별잔액]>
            //---------------------------
            List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, arrCashFlowVal.getSctnStartDt(), false), LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, arrCashFlowVal.getSctnEndDt(), false), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
            // The opening window is shifted back one day at both ends, so a day's opening balance
            // is taken from the previous day's record.
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]", balHstList.toString());
            Map<String, BigDecimal> balAmount = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList) {
                // Positive balances are stored as zero and zero or negative ones are kept as they
                // are. Only debit balances of the overdraft feed the interest base.
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            // The key is built from the CURRENT balance type's value, so the formula must look it
            // up under that composed name.
            xtnFactor.set("Opening_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount);

            //---------------------------
            //  [종료] 잔액 조회 ->  셋팅 <Closing_CURRENT_FACTVALUE, [기간별잔액]>
            //---------------------------
            List<ArrBalItmOut> balHstList1 = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]", balHstList1.toString());

            Map<String, BigDecimal> balAmount1 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList1) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set("Closing_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount1);

            //---------------------------
            //  일중 최저잔액, 일중 최대잔액 조회 -> 셋팅
            //---------------------------
            ArrBalCore arrBal;
            // The minimum is read with the withdrawal-deferral balance type but stored under the
            // DAY_MIN_BAL key, which is the name the formula sees.
            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());
            List<ArrBalItmOut> balHstList2 = arrBal.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]", balHstList2.toString());

            Map<String, BigDecimal> balAmount2 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList2) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue() + "_FACTVALUE", balAmount2);

            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());
            List<ArrBalItmOut> balHstList3 = arrBal.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
            if (logger.isDebugEnabled())logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]", balHstList3.toString());

            Map<String, BigDecimal> balAmount3 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList3) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0)
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                else
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

            xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue() + "_FACTVALUE", balAmount3);

        }
    }

}
