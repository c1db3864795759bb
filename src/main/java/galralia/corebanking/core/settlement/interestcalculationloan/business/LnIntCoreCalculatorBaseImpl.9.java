package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Builds overdue-interest cash flows on calcnBaseAmt by adding each overdue spread to the
     * applicable normal rate over the overlapping dates.
     */
    @BxmCategory(logicalName = "Get Overdue Interest Calculation")
    protected void getOverdueInterestCalculation(ArrRealCore arr,
                                                 CashFlowGenVarVal genVarVo,
                                                 ArrCashFlowVal arrCashFlowValVos,
                                                 List<XtnInfoCore> intOverdueRtList,
                                                 List<ArrCashFlowVal> trgtCashFlowList,
                                                 String ovrdTpCd,
                                                 BigDecimal calcnBaseAmt,
                                                 String calcStartDt,
                                                 String calcEndDt,
                                                 String baseDt,
                                                 BigDecimal intAplyRt)
            throws BizApplicationException {
        String originAmtTpCd = "";
        int originSeqNbr = 0;
        BigDecimal amtAplyRt = BigDecimal.ZERO;
        ArrCashFlowVal trgtCashFlow;
        List<ArrIntRt> arrNrmIntRtList = null;

        // A zero rate from the caller means the normal loan rate is looked up for the period. Only
        // the first entry sets intAplyRt.
        if (intAplyRt.compareTo(BigDecimal.ZERO) == 0) {
            arrNrmIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(),
                    PdIntRtStrctrClCdEnum.LOAN_NORMAL, calcStartDt, calcEndDt);
            ArrIntRt arrNrmIntRt = arrNrmIntRtList.get(0);
            intAplyRt = arrNrmIntRt.getAplyRt();
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH intAplyRt = {}", intAplyRt);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH intOverdueRtList.size() = {}", intOverdueRtList.size());
        }

        // With one overdue-rate entry, a single flow covers the whole period at the normal rate
        // plus that entry's spread.
        if (intOverdueRtList.size() == 1) {
            trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                    calcnBaseAmt, intAplyRt.add(intOverdueRtList.get(0).getBigDecimal("amtAplyRt")),
                    calcStartDt, calcEndDt, baseDt, originSeqNbr, originAmtTpCd, 0);

            trgtCashFlowList.add(trgtCashFlow);
        } else {
            ArrCashFlowVal trgtCashFlowRate = new ArrCashFlowVal();

            trgtCashFlowRate.setSctnStartDt(calcStartDt);
            trgtCashFlowRate.setSctnEndDt(calcEndDt);

            List<ArrCashFlowVal> trgtCashFlowListRate = null;
            if (intAplyRt.compareTo(BigDecimal.ZERO) == 0) {
                trgtCashFlowListRate = setIntCalcRate(trgtCashFlowRate, arrNrmIntRtList);
            } else {
                // A given rate becomes one section spanning calcStartDt to calcEndDt.
                trgtCashFlowListRate = new ArrayList<>();

                trgtCashFlowRate.setAplyRt(intAplyRt);

                trgtCashFlowListRate.add(trgtCashFlowRate);

                if (logger.isDebugEnabled()) {
                    logger.debug("HHHH {}~{} : {}", trgtCashFlowRate.getSctnStartDt(), trgtCashFlowRate.getSctnEndDt(),
                            trgtCashFlowRate.getAplyRt());
                }
            }

            String nrmRateStartDt = null;
            String nrmRateEndDt = null;
            BigDecimal nrmRateAplyRt = BigDecimal.ZERO;

            for (ArrCashFlowVal rateIo : trgtCashFlowListRate) {
                nrmRateStartDt = rateIo.getSctnStartDt();
                nrmRateEndDt = rateIo.getSctnEndDt();
                nrmRateAplyRt = rateIo.getAplyRt();

                // Every rate section is checked against every overdue-rate period, so one section
                // can add several cash flows, one per matching period, while a section matching
                // none adds nothing.
                for (int j = 0; j < intOverdueRtList.size(); j++) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {}~{}", intOverdueRtList.get(j).getString("startDt"),
                                intOverdueRtList.get(j).getString("endDt"));
                    }
                    // Dates are compared as strings, so ordering holds only for a fixed-width,
                    // most-significant-first date format. This case is a rate section lying wholly
                    // inside the overdue period, so the whole section is charged.
                    if (nrmRateStartDt.compareTo(intOverdueRtList.get(j).getString("startDt")) >= 0
                            && nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        // The normal rate plus the overdue spread goes through
                        // getMaximumOverdueRate before the flow is built.
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, nrmRateStartDt, nrmRateEndDt,
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    } else if (nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) > 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, nrmRateStartDt, intOverdueRtList.get(j).getString("endDt"),
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    } else if (nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("startDt")) > 0 &&
                            nrmRateEndDt.compareTo(intOverdueRtList.get(j).getString("endDt")) <= 0) {
                        amtAplyRt = nrmRateAplyRt.add(intOverdueRtList.get(j).getBigDecimal("amtAplyRt"));
                        amtAplyRt = _getIntCalculatorLnCmmnUtil().getMaximumOverdueRate(arr, amtAplyRt);

                        trgtCashFlow = makeNewCashFlow(arr, arrCashFlowValVos, genVarVo, 0, ovrdTpCd,
                                calcnBaseAmt, amtAplyRt, intOverdueRtList.get(j).getString("startDt"), nrmRateEndDt,
                                baseDt, originSeqNbr, originAmtTpCd, 0);

                        trgtCashFlowList.add(trgtCashFlow);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} : {} {} ~ {}", trgtCashFlow.getAmtTpCd(),
                                    trgtCashFlow.getCalcnBaseAmt(), trgtCashFlow.getSctnStartDt(), trgtCashFlow.getSctnEndDt());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one unpaid early-termination fee flow dated baseDt when the fee conditions hold.
     * Otherwise the list is left unchanged.
     */
    @BxmCategory(logicalName = "Get Interest Calculation")
    protected void getEarlyRepaymentFee(ArrRealCore arr,
                                        XtnInfoCore xtnInfo,
                                        List<ArrCashFlowVal> trgtCashFlowList,
                                        String baseDt,
                                        BigDecimal principalAmount,
                                        String crncyCd)
            throws BizApplicationException {
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal)xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        BigDecimal elyRpymntFeeRate = BigDecimal.ZERO;
        boolean isElyRpymntFeeCollect = false;
        boolean isRpymntPrityRgstrn = false;
        String mtrtyBaseDt = "";
        String feeCalcnBaseDt = "";
        String elyRpymntFeeEndDt = "";

        String fee_collect_yn = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.
                EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());
        String rpymntPrityRgstrnYn =
                arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());
        if (rpymntPrityRgstrnYn != null && CCM01.YES.equals(rpymntPrityRgstrnYn)) {
            isRpymntPrityRgstrn = true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH getEarlyRepaymentFee.fee_collect_yn: {}", fee_collect_yn);
        }
        // The fee is collected only when the arrangement condition is YES and repayment-priority
        // registration is not YES.
        if (fee_collect_yn != null && CCM01.YES.equals(fee_collect_yn) && !isRpymntPrityRgstrn) {
            isElyRpymntFeeCollect = true;

            String feeRate = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                    PdCndEnum.EARLY_REDEMPTION_FEE.getValue(), 0);
            elyRpymntFeeRate = new BigDecimal(feeRate);
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeRate: {}", elyRpymntFeeRate);
            }
            // Fee base date is the earlier of three years after opening and the maturity date
            mtrtyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_Y.
                    getValue(), 3, arr.getArrOpnDt(), false);

            if (mtrtyBaseDt.compareTo(arr.getArrMtrtyDt()) < 0) {
                feeCalcnBaseDt = mtrtyBaseDt;
            } else {
                feeCalcnBaseDt = arr.getArrMtrtyDt();
            }
            // The fee window closes one month before the fee base date.
            elyRpymntFeeEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                    CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, feeCalcnBaseDt, false);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeEndDt: {}", elyRpymntFeeEndDt);
        }
        // The fee is charged only while the base date is before the end date, which falls one
        // month before the fee base date.
        if (isElyRpymntFeeCollect && elyRpymntFeeRate.compareTo(BigDecimal.ZERO) > 0
                && baseDt.compareTo(elyRpymntFeeEndDt) < 0) {
            // Both day counts run up to the same fee base date, so their ratio is the unexpired
            // share of the fee term.
            int iResidualDayCnt = DateCoreUtils.getPeriodBetween(baseDt, feeCalcnBaseDt);
            int iLoanDayCnt = DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), feeCalcnBaseDt);
            BigDecimal residualDayCnt = new BigDecimal(iResidualDayCnt);
            BigDecimal loanDayCnt = new BigDecimal(iLoanDayCnt);
            ArrCashFlowVal srcFeeCashFlow = new ArrCashFlowVal();
            srcFeeCashFlow.setInstCd(arr.getInstCd());
            srcFeeCashFlow.setArrId(arr.getArrId());
            srcFeeCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
            srcFeeCashFlow.setCrncyCd(arr.getCrncyCd());
            srcFeeCashFlow.setCalcnBaseAmt(principalAmount);
            srcFeeCashFlow.setSctnStartDt(baseDt);
            srcFeeCashFlow.setSctnEndDt(baseDt);
            srcFeeCashFlow.setRpymntSchdldDt(baseDt);

            // The stored rate is rounded to 4 decimals half-up. The fee itself is computed below
            // from the unrounded rate.
            srcFeeCashFlow.setAplyRt(elyRpymntFeeRate.setScale(4, BigDecimal.ROUND_HALF_UP));
            BigDecimal devisor = new BigDecimal(100);
            // Fee = principal × rate% × residual days / loan days / 100. For example, 10,000,000 ×
            // 1.5 × 365 / 1095 / 100 = 50,000. DECIMAL64 keeps 16 significant digits so
            // non-terminating quotients do not throw, but a zero loanDayCnt still throws
            // ArithmeticException.
            BigDecimal elyRpymntFee = principalAmount.multiply(elyRpymntFeeRate).multiply(residualDayCnt).
                    divide(loanDayCnt, MathContext.DECIMAL64).divide(devisor, MathContext.DECIMAL64);
            BigDecimal bdElyRpymntFee = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr,
                    elyRpymntFee, crncyCd);

            srcFeeCashFlow.setTdyRpymntAmt(bdElyRpymntFee);

            // A new fee starts with nothing repaid. Zero is rounded by currency so its scale
            // matches other amounts.
            BigDecimal feeRpymntAmt = LnIntCalcCoreUtilImpl.roundAmountByCurrency(BigDecimal.ZERO, genVarVo.getNotCur(), genVarVo.getCcyRpayRndUnit());
            srcFeeCashFlow.setRpymntAmt(feeRpymntAmt);

            srcFeeCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

            srcFeeCashFlow.setCrtnBaseDt(srcFeeCashFlow.getSctnStartDt());

            // This must run before the remark is read back from xtnInfo on the next statement.
            makeErlyTrmntnFeeRmk(arr, xtnInfo, principalAmount, elyRpymntFeeRate, residualDayCnt, loanDayCnt,
                    bdElyRpymntFee);

            srcFeeCashFlow.setErlyRpymntFeeRmkCntnt(xtnInfo.getString(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue()));

            trgtCashFlowList.add(srcFeeCashFlow);
        }
    }

}
