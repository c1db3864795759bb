package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base loan interest calculator that recomputes overdue interest for settlement details not yet
 * purchase-returned, appending the results to the caller's cash-flow list.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    @BxmCategory(logicalName = "Get Overdue Rtrn Interest")
    protected void getOverdueRtrnInterest(ArrRealCore arr, XtnInfoCore xtnInfo, List<ArrCashFlowVal> trgtCashFlowList,
                                          String baseDt, String startDt, String endDt)
            throws BizApplicationException {

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String rpayMeth = genVarVo.getRpayMeth();
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        String expiDd = genVarVo.getExpiDd();
        BigDecimal ovrIntBasRt = BigDecimal.ZERO;

        List<ArrTxCore> arrTxList = _getArrTxListWithAmtTpCd(arr, baseDt, false);

        StlmntCalcnDtlIO out = new StlmntCalcnDtlIO();

        for (ArrTxCore arrTx : arrTxList) {

            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();

            for (StlmntDtlIO inDto : stlmntDtlIO) {

                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();

                for (StlmntCalcnDtlIO io : stlmntCalcnDtlIO) {

                    out = null;

                    if (io.getPrchsRtrnYn().equals(CCM01.NO)) {
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(io.getAmtTpCd()) ||
                                AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(io.getAmtTpCd()) ||
                                AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(io.getAmtTpCd())) {

                            // A null result means the detail yields nothing for this window, so it
                            // is skipped.
                            out = this._makeRtnList(startDt, endDt, io);

                            if (out != null) {

                                // Principal overdue interest is charged only on the margin over
                                // the normal loan rate. For example, a recorded 12% with a normal
                                // rate of 5% is recomputed at 7%.
                                if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(out.getAmtTpCd())) {
                                    List<ArrIntRt> arrOvrIntRtList = _getIntCalculatorLnCmmnUtil()
                                            .getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL,
                                                    out.getCalcnStartDt(), out.getCalcnEndDt());

                                    // Only the first rate returned for the period is used, so the
                                    // lookup must return at least one rate.
                                    ArrIntRt arrOvrIntRt = arrOvrIntRtList.get(0);

                                    out.setAplyIntRt(out.getAplyIntRt().subtract(arrOvrIntRt.getAplyRt()));

                                }

                                // The current source line number is passed along as a call-site
                                // marker.
                                this.getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
                                        new Throwable().getStackTrace()[0].getLineNumber(), out.getAmtTpCd(), baseDt, out.getCalcnBaseAmt(),
                                        out.getCalcnStartDt(), out.getCalcnEndDt(), out.getAplyIntRt(), CCM01.YES, dcntConvn, null,
                                        BigDecimal.ZERO, null, null, null, false, null);
                            }
                        }
                    }
                }
            }
        }
    }

    @BxmCategory(logicalName = "Get Overdue Rtrn Interest For Deposit Account Link Loan")
    protected void getOverdueRtrnInterestForDepositAccLinkLoan(ArrRealCore arr, XtnInfoCore xtnInfo,
                                                               List<ArrCashFlowVal> trgtCashFlowList, String baseDt, String startDt,
                                                               String endDt)
            throws BizApplicationException {

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] START!!");
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] arr : [{}]",
                    new Object[]{arr.toString()});
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] trgtCashFlowList : [{}]",
                    new Object[]{trgtCashFlowList.toString()});
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] baseDt : [{}] / startDt : [{}] / endDt : [{}]",
                    new Object[]{baseDt, startDt, endDt});
        }

        xtnInfo.printLog(this.logger,
                "[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] xtnInfo");

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String rpayMeth = genVarVo.getRpayMeth();
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        String arrMtrtyDt = getBusinessDate(arr.getArrMtrtyDt());
        // This overdraft arrangement supplies the daily balances used for balance overdue
        // interest.
        ArrRealCore arrForOverdraft = (ArrRealCore) xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());

        boolean isBalOverDue = false;

        List<ArrTxCore> arrTxList = _getArrTxListWithAmtTpCd(arr, baseDt, true);
        List<StlmntCalcnDtlIO> outList = new ArrayList<StlmntCalcnDtlIO>();
        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();

        for (ArrTxCore arrTx : arrTxList) {

            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();
            arrCashFlowIOList.addAll(_getStlmntMXtnInfo(stlmntDtlIO, startDt, endDt));

            for (StlmntDtlIO inDto : stlmntDtlIO) {

                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();

                for (StlmntCalcnDtlIO io : stlmntCalcnDtlIO) {

                    if (this.logger.isDebugEnabled()) {
                        this.logger.debug(
                                "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] stlmntCalcnDtlIO : [{}]",
                                new Object[]{io.toString()});
                    }

                    if (CCM01.NO.equals(io.getPrchsRtrnYn())) {
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(io.getAmtTpCd())
                                || AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(io.getAmtTpCd())
                                || AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(io.getAmtTpCd())) {
                            outList.add(io);

                        }

                    }

                }

            }

        }

        // This runs on outList before duplicate detection, so the comparison sees any values it
        // sets on those entries.
        _convertStlmntArrCashFlowIOToCalcnDtlIO(arr, outList, arrCashFlowIOList);

        List<StlmntCalcnDtlIO> stlmntCalcnDtlIOList = new ArrayList<StlmntCalcnDtlIO>();

        // Clear the amount type of duplicate entries so that they are skipped below
        for (int i = 0; i < outList.size(); i++) {

            // Entries count as duplicates when the type and both dates are equal and the amount
            // and rate compare equal by compareTo, so 100.0 matches 100.00. A cleared entry is
            // skipped as i, so the earliest entry of each group survives.
            if (outList.get(i).getAmtTpCd() != null && !StringUtils.isEmpty(outList.get(i).getAmtTpCd())) {

                for (int j = 0; j < outList.size(); j++) {

                    if (i != j) {

                        if (outList.get(i).getAmtTpCd().equals(outList.get(j).getAmtTpCd())) {

                            if (outList.get(i).getCalcnStartDt().equals(outList.get(j).getCalcnStartDt())) {

                                if (outList.get(i).getCalcnEndDt().equals(outList.get(j).getCalcnEndDt())) {

                                    if (outList.get(i).getCalcnBaseAmt().compareTo(outList.get(j).getCalcnBaseAmt()) == 0) {

                                        if (outList.get(i).getAplyIntRt().compareTo(outList.get(j).getAplyIntRt()) == 0) {

                                            outList.get(j).setAmtTpCd(null);

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] outList : [{}]",
                    new Object[]{outList.toString()});
        }

        for (StlmntCalcnDtlIO stlmntCalcnDtlIO : outList) {
            if (stlmntCalcnDtlIO.getAmtTpCd() != null && !StringUtils.isEmpty(stlmntCalcnDtlIO.getAmtTpCd())) {

                // The recorded base is discarded because it is rebuilt below from daily overdraft
                // balances. The flag makes the balances and normal rates load only when needed.
                if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {
                    stlmntCalcnDtlIO.setCalcnBaseAmt(BigDecimal.ZERO);
                    isBalOverDue = true;
                }

                stlmntCalcnDtlIOList.add(stlmntCalcnDtlIO);

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] stlmntCalcnDtlIOList : [{}]",
                    new Object[]{stlmntCalcnDtlIOList.toString()});

        }

        List<StlmntCalcnDtlIO> filnalStlmntCalcnDtlIOList = new ArrayList<StlmntCalcnDtlIO>();
        XtnInfoCore xtnFactor = new XtnInfoCore();
        List<ArrIntRt> arrNormalIntRt = new ArrayList<ArrIntRt>();

        if (isBalOverDue) {

            // These balances are what the accumulated-calculation formula reads at each one-day
            // window below.
            setXtnFactorBalanceListByStrartEndDate(startDt, endDt, arrForOverdraft, xtnFactor);

            arrNormalIntRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, arr.getCrncyCd(),
                    PdIntRtStrctrClCdEnum.LOAN_NORMAL, startDt, endDt);

        }

        ArrayList<String> dateSeries = new ArrayList<String>();

        // This covers every day from startDt up to, but not including, endDt, so a three-day
        // window gives three entries. Dates are compared as strings, so they must be fixed-width
        // and sort chronologically.
        for (String nextDate = startDt; nextDate
                .compareTo(endDt) < 0; nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, nextDate, false)) {
            dateSeries.add(nextDate);
        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] dateSeries : [{}]",
                    new Object[]{dateSeries});

        }

        String sctnStartDt = "";
        String sctnEndDt = "";
        BigDecimal balAmt = BigDecimal.ZERO;

        for (StlmntCalcnDtlIO stlmntCalcnDtlIO : stlmntCalcnDtlIOList) {

            if (this.logger.isDebugEnabled()) {
                this.logger.debug(
                        "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] 적수 stlmntCalcnDtlIO : [{}]",
                        new Object[]{stlmntCalcnDtlIO.toString()});

            }

            // Only entries overlapping the half-open window go on. Any other entry is left out of
            // the final list.
            if (stlmntCalcnDtlIO.getCalcnStartDt().compareTo(endDt) < 0
                    && stlmntCalcnDtlIO.getCalcnEndDt().compareTo(startDt) > 0) {

                String calcSctnStrDt = "";
                String calcSctnEndDt = "";
                BigDecimal totBalAmt = BigDecimal.ZERO;
                BigDecimal calcAplyRt = BigDecimal.ZERO;
                BigDecimal aplyRt = BigDecimal.ZERO;

                for (String dt : dateSeries) {

                    sctnStartDt = dt;
                    sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
                            1, sctnStartDt, false);

                    // A day belongs to the entry when calcnStartDt <= day < calcnEndDt.
                    if (stlmntCalcnDtlIO.getCalcnStartDt().compareTo(sctnStartDt) <= 0
                            && stlmntCalcnDtlIO.getCalcnEndDt().compareTo(sctnStartDt) > 0) {

                        calcSctnEndDt = "";

                        // The section start is the first covered day.
                        if (StringUtils.isEmpty(calcSctnStrDt)) {
                            calcSctnStrDt = sctnStartDt;
                        }

                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {

                            // The recorded base and rate are taken once and then kept for the
                            // whole period.
                            if (totBalAmt.compareTo(BigDecimal.ZERO) <= 0) {
                                totBalAmt = stlmntCalcnDtlIO.getCalcnBaseAmt();
                            }
                            if (calcAplyRt.compareTo(BigDecimal.ZERO) <= 0) {
                                calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt();
                            }

                        } else {

                            // The formula is evaluated over a single day.
                            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(), sctnStartDt);
                            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(), sctnEndDt);

                            FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(
                                    arrForOverdraft, InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);

                            // A non-negative result means the account is not overdrawn that day,
                            // so the day adds nothing. A negative balance adds its absolute value.
                            // For example, -500 and -300 on two days give an accumulated base of
                            // 800.
                            if (formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO) >= 0) {
                                continue;

                            } else {

                                balAmt = BigDecimal.ZERO;
                                balAmt = formulaRsltVal.getResultVal().abs();
                                totBalAmt = totBalAmt.add(balAmt);
                            }

                            // The rate is fixed on the first counted day. After maturity it is the
                            // recorded rate minus the normal rate for that day, for example 15% -
                            // 6% = 9%. If that difference is not positive, it stays zero and the
                            // next counted day tries again.
                            if (calcAplyRt.compareTo(BigDecimal.ZERO) <= 0) {

                                if (arrMtrtyDt.compareTo(sctnStartDt) < 0) {

                                    aplyRt = BigDecimal.ZERO;

                                    aplyRt = _getPeriodNormalInterest(arrNormalIntRt, sctnStartDt);

                                    if (stlmntCalcnDtlIO.getAplyIntRt().subtract(aplyRt).compareTo(BigDecimal.ZERO) > 0) {
                                        calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt().subtract(aplyRt);
                                    }

                                } else {

                                    calcAplyRt = stlmntCalcnDtlIO.getAplyIntRt();

                                }

                            }

                        }

                        // The section end advances to the day after each counted day.
                        calcSctnEndDt = sctnEndDt;

                    }

                }

                // These overwrite the entry in place, and the same object is also held in outList.
                stlmntCalcnDtlIO.setAplyIntRt(calcAplyRt);
                stlmntCalcnDtlIO.setCalcnBaseAmt(totBalAmt);
                stlmntCalcnDtlIO.setCalcnStartDt(calcSctnStrDt);
                stlmntCalcnDtlIO.setCalcnEndDt(calcSctnEndDt);

                filnalStlmntCalcnDtlIOList.add(stlmntCalcnDtlIO);

            }

        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] filnalStlmntCalcnDtlIOList : [{}]",
                    new Object[]{filnalStlmntCalcnDtlIOList.toString()});

        }

        if (filnalStlmntCalcnDtlIOList != null) {

            if (!filnalStlmntCalcnDtlIOList.isEmpty()) {

                for (StlmntCalcnDtlIO stlmntCalcnDtlIO : filnalStlmntCalcnDtlIOList) {

                    // Interest overdue entries go through the general calculation over their own
                    // period. The other entries are computed directly below.
                    if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())) {

                        getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null,
                                new Throwable().getStackTrace()[0].getLineNumber(), stlmntCalcnDtlIO.getAmtTpCd(), baseDt,
                                stlmntCalcnDtlIO.getCalcnBaseAmt(), stlmntCalcnDtlIO.getCalcnStartDt(),
                                AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(stlmntCalcnDtlIO.getAmtTpCd())
                                        ? stlmntCalcnDtlIO.getCalcnEndDt()
                                        : LnIntCalcCoreUtilImpl.getDateAfterTerm(
                                        CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, stlmntCalcnDtlIO.getCalcnStartDt(), false),
                                stlmntCalcnDtlIO.getAplyIntRt(), CCM01.YES, dcntConvn, null, BigDecimal.ZERO,
                                null, null, null, false, null);

                    } else {

                        BigDecimal calcnIntAmt = BigDecimal.ZERO;
                        BigDecimal rpymntIntAmt = BigDecimal.ZERO;

                        // The accumulated base is charged for one day from the section start. For
                        // example, balances of 500 and 300 on two days give a base of 800 for one
                        // day, the same interest as each balance charged for its own day.
                        calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                stlmntCalcnDtlIO.getCalcnBaseAmt(), stlmntCalcnDtlIO.getAplyIntRt(),
                                stlmntCalcnDtlIO.getCalcnStartDt(),
                                LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
                                        stlmntCalcnDtlIO.getCalcnStartDt(), false),
                                dcntConvn, arr.getCrncyCd(), LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());

                        // Rounded according to the arrangement's conditions in its currency.
                        rpymntIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnIntAmt,
                                arr.getCrncyCd());

                        stlmntCalcnDtlIO.setStlmntAmt(rpymntIntAmt);

                        // Directly computed entries are appended without going through
                        // getInterestCalculation.
                        trgtCashFlowList.add(_convertStlmntCalcnDtlIOToArrCashFlowVal(arr, stlmntCalcnDtlIO));

                    }

                }

            }

        }

        // Entries from both paths are appended in processing order, so the whole list is re-sorted
        // into the comparator's order.
        Comparator<Object> comp = ArrCashFlowComparator.seqNbrAndSctnEndDtComparator();
        Collections.sort(trgtCashFlowList, comp);

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] END!!");
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] trgtCashFlowList : [{}]",
                    new Object[]{trgtCashFlowList.toString()});
            this.logger.debug(
                    "\r\n[IntCalculatorLnBaseImpl.getOverdueRtrnInterestForDepositAccLinkLoan] filnalStlmntCalcnDtlIOList : [{}]",
                    new Object[]{filnalStlmntCalcnDtlIOList.toString()});
        }

    }

}
