package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Records the next payment dates and the prepayment day count on the arrangement's extended
     * attributes. For a partial payment it moves the next interest date; otherwise it copies the
     * first unpaid dates from the cash flow schedule. All dates are compared as strings, so every
     * date must share one fixed-width, most-significant-first format.
     */
    protected void setNxtIntPymntSchdldDt(ArrRealCore arr, XtnInfoCore xtnInfo, String baseDt)
            throws BizApplicationException {
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo
                .getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        boolean bIsPatialPayment = xtnInfo
                .getBoolean(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue());
        xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue());
        String sRckngDt = (String) xtnInfo
                .getT(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

        ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl()
                .getArrCashFlowScheduleAll(arr);
        List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut
                .getArrCashFlowList();
        // Either value is null when the schedule has no unpaid row of that amount type. Every
        // write below is guarded on that.
        String intPymntSchdlDt = getIntPymntSchdldDt(stArrCashFlowIOs);
        String prncplPymntSchdldDt = getPrncplPymntSchdldDt(stArrCashFlowIOs);

        String intPymntDtChangeDt = "";
        if (logger.isDebugEnabled()) {

            logger.debug("HHH baseDt : {}", baseDt);
            logger.debug("HHH bIsPatialPayment : {}", bIsPatialPayment);
            logger.debug("HHH intPymntDtChangeDt : {}", arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue()));
        }
        // With a partial payment but an empty baseDt, this branch writes nothing and the flag
        // stays set.
        if (bIsPatialPayment) {
            intPymntDtChangeDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue());

            if (!StringUtils.isEmpty(baseDt)) {

                if (StringUtils.isEmpty(intPymntDtChangeDt)) {
                    // The new next interest date is intPayCycle months after baseDt. With a cycle
                    // of 3 it is three months after baseDt.
                    String nxtIntPymntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                            CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                            genVarVo.getIntPayCycle(), baseDt, false);



                    // The date is only moved when the result is not before the transaction date.
                    // Otherwise the first-time branch leaves everything unchanged.
                    if (nxtIntPymntDt.compareTo(_getCmnContext().getTxDate()) >= 0) {
                        // Storing the transaction date as the change date makes the next call take
                        // the else branch below.
                        setArrExtendAttributes(xtnInfo, "C",
                                ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue(),
                                _getCmnContext().getTxDate());

                        if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                            setArrExtendAttributes(xtnInfo, "C",
                                    ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                                    nxtIntPymntDt);
                        }


                        String intOvrduStartDt = arr.getExtendAttributeByStr(
                                ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());

                        // An overdue start earlier than the moved interest date is written with
                        // mode "D".
                        if (!StringUtils.isEmpty(intOvrduStartDt)) {
                            if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0) {
                                setArrExtendAttributes(xtnInfo, "D",
                                        ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                        _getCmnContext().getTxDate());
                            }
                        }
                    }
                }
                else {
                    // Steps back one month from the stored next interest date to test whether the
                    // date was already changed within the current cycle.
                    String nxtIntPaymntSchDt = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());
                    String bfNxtIntPaymntSchDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                            CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, nxtIntPaymntSchDt,
                            false);
                    // The flag is cleared instead of moving the date again when the change date
                    // falls between one month before the next scheduled date and that date,
                    // inclusive. It is also cleared when stepping back a month does not give an
                    // earlier date.
                    if ((bfNxtIntPaymntSchDt.compareTo(intPymntDtChangeDt) <= 0
                            && intPymntDtChangeDt.compareTo(nxtIntPaymntSchDt) <= 0)
                            || (nxtIntPaymntSchDt.compareTo(bfNxtIntPaymntSchDt) <= 0)) {
                        xtnInfo.set(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(),
                                false);
                    }
                    else {
                        String nxtIntPymntDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(
                                CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                                genVarVo.getIntPayCycle(), baseDt, false);

                        if (nxtIntPymntDt.compareTo(_getCmnContext().getTxDate()) >= 0) {
                            setArrExtendAttributes(xtnInfo, "C",
                                    ArrXtnInfoCoreEnum.INT_PAYMENT_DATE_CHANGE_DATE.getValue(),
                                    _getCmnContext().getTxDate());

                            if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                                setArrExtendAttributes(xtnInfo, "C",
                                        ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE
                                                .getValue(),
                                        nxtIntPymntDt);
                            }


                            String intOvrduStartDt = arr.getExtendAttributeByStr(
                                    ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());

                            if (!StringUtils.isEmpty(intOvrduStartDt)) {
                                if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0) {
                                    setArrExtendAttributes(xtnInfo, "D",
                                            ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                            _getCmnContext().getTxDate());
                                }
                            }
                        }
                        else {
                            // A moved date that would fall before the transaction date clears the
                            // flag rather than being stored.
                            xtnInfo.set(IntCalcXtnInfoEnum.IS_PATIAL_PAYMENT.getValue(), false);
                        }
                    }
                }

            }
        }

        else {
            // A balloon loan only records the next interest date. Other methods also record the
            // next principal date.
            if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())) {
                if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                            intPymntSchdlDt);
                }
            } else {
                if (!StringUtils.isEmpty(intPymntSchdlDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
                            intPymntSchdlDt);
                }

                if (!StringUtils.isEmpty(prncplPymntSchdldDt)) {
                    setArrExtendAttributes(xtnInfo, "C",
                            ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue(),
                            prncplPymntSchdldDt);

                }

            }

        }
        // The day count and last calculation date are updated only for a non-empty baseDt,
        // whichever branch ran above.
        if (baseDt != null && !baseDt.isEmpty()) {
            String arrLastIntCalcnDt = arr
                    .getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
            // With no interest calculated yet, counting starts from the arrangement open date.
            if (arrLastIntCalcnDt == null) {
                arrLastIntCalcnDt = arr.getArrOpnDt();
            }
            // sRckngDt must be non-null here, since compareTo on a null argument throws.
            if (baseDt.compareTo(sRckngDt) > 0) {
                String lnIntPrpymntDayNbrStr = arr.getExtendAttributeByStr(
                        ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue());
                Integer dayCnt;
                int iIntPrpymntDayNbr;
                if (StringUtils.isEmpty(lnIntPrpymntDayNbrStr)) {
                    iIntPrpymntDayNbr = 0;
                } else {
                    // A stored day number that is not an integer makes parseInt throw
                    // NumberFormatException.
                    iIntPrpymntDayNbr = Integer.parseInt(lnIntPrpymntDayNbrStr);

                }
                // If the last calculation is on or before the reckoning date, only the days after
                // the reckoning date are counted. Otherwise counting starts from the last
                // calculation date.
                if (arrLastIntCalcnDt.compareTo(sRckngDt) <= 0
                        && sRckngDt.compareTo(baseDt) < 0) {
                    dayCnt = DateCoreUtils.getPeriodBetween(sRckngDt, baseDt);
                } else {
                    dayCnt = DateCoreUtils.getPeriodBetween(arrLastIntCalcnDt, baseDt);
                }

                // Adds to the stored count rather than replacing it. A stored 5 plus a period of
                // 10 stores "15".
                dayCnt = dayCnt + iIntPrpymntDayNbr;
                setArrExtendAttributes(xtnInfo, "C",
                        ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue(),
                        dayCnt.toString());
            }

            // Written after the day count because the count above reads the previous last
            // calculation date.
            setArrExtendAttributes(xtnInfo, "C",
                    ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), baseDt);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] arrLastIntCalcnDt= {}",
                        arrLastIntCalcnDt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] baseDt= {}", baseDt);
                logger.debug("\r\n[IntCalculatorLnBaseImpl.setNxtIntPymntSchdldDt] sRckngDt= {}", sRckngDt);
            }

        }


    }

    /**
     * Removes the interest and principal overdue start dates once a partial withdrawal has pushed
     * the matching next scheduled date past them. baseDt is the reckoning date, or the transaction
     * date when that is empty.
     */
    private void _setOverdueClrnc(ArrRealCore arr, XtnInfoCore xtnInfo)
            throws BizApplicationException {

        String patialWithdrawYn = xtnInfo.getString(IntCalcXtnInfoEnum.PATIAL_WITHDRAW_YN.getValue());
        String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

        String baseDt = null;

        // RECKONING_DATE must be present, since isEmpty on null throws.
        if (rckngDt.isEmpty()) {
            baseDt = _getCmnContext().getTxDate();
        } else {
            baseDt = rckngDt;
        }

        if (logger.isDebugEnabled()) {

            logger.debug("HHHH baseDt : {}", baseDt);
            logger.debug("HHHH patialWithdrawYn : {}", patialWithdrawYn);
        }

        if (CCM01.YES.equals(patialWithdrawYn)) {
            String intOvrduStartDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());
            String principalOverdueStartDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue());
            String nxtIntPymntDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue());

            String nxtpriPymntDt = arr.getExtendAttributeByStr(
                    ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("HHHH intOvrduStartDt : {}", intOvrduStartDt);
                logger.debug("HHHH principalOverdueStartDt : {}", principalOverdueStartDt);
                logger.debug("HHHH nxtIntPymntDt : {}", nxtIntPymntDt);
            }
            // The matching next scheduled date must be present whenever an overdue start date is,
            // or compareTo throws.
            if (!StringUtils.isEmpty(intOvrduStartDt)) {
                // Removal needs the next date after the overdue start and not before baseDt. Both
                // dates equal to baseDt keeps the overdue start.
                if (nxtIntPymntDt.compareTo(intOvrduStartDt) > 0
                        && nxtIntPymntDt.compareTo(baseDt) >= 0) {
                    final String existAttr = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue());
                    if (!StringUtils.isEmpty(existAttr)) {
                        arr.removeArrExtendAttribute(
                                ArrXtnInfoCoreEnum.INT_OVERDUE_START_DATE.getValue(),
                                _getCmnContext().getTxDate(),
                                xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
                    }
                }
            }
            if (!StringUtils.isEmpty(principalOverdueStartDt)) {
                if (nxtpriPymntDt.compareTo(principalOverdueStartDt) > 0
                        && nxtpriPymntDt.compareTo(baseDt) >= 0) {
                    final String existAttr = arr.getExtendAttributeByStr(
                            ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue());
                    if (!StringUtils.isEmpty(existAttr)) {
                        arr.removeArrExtendAttribute(
                                ArrXtnInfoCoreEnum.PRINCIPAL_OVERDUE_START_DATE.getValue(),
                                _getCmnContext().getTxDate(),
                                xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()));
                    }
                }
            }
        }

    }

    @BxmCategory(logicalName = "Get first interest Scheduled date")
    protected String getIntPymntSchdldDt(final List<ArrCashFlowIO> srcArrCashFlowIOs)
            throws BizApplicationException {
        String intPymntSchdlDt = null;
        // Returns the first unpaid normal interest row in list order, so the list order decides
        // the result. An empty list or no match returns null.
        for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
            if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
                    && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()))
            {
                intPymntSchdlDt = srcDto.getRpymntSchdldDt();
                break;
            }
        }
        return intPymntSchdlDt;
    }

    @BxmCategory(logicalName = "Get first principal payment Scheduled date")
    protected String getPrncplPymntSchdldDt(final List<ArrCashFlowIO> srcArrCashFlowIOs)
            throws BizApplicationException {
        String prncplPymntSchdldDt = null;
        // Same rule as the interest lookup, for the principal amount type.
        for (ArrCashFlowIO srcDto : srcArrCashFlowIOs) {
            if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
                    && srcDto.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()))
            {
                prncplPymntSchdldDt = srcDto.getRpymntSchdldDt();
                break;
            }
        }
        return prncplPymntSchdldDt;
    }

    @BxmCategory(logicalName = "check if loan is accumulated balance base interest calculation")
    private boolean _isLoanRepaymentTypeAccumulated(final ArrRealCore arr, final XtnInfoCore xtnInfo)
            throws BizApplicationException {

        // A null xtnInfo or a non-loan business code gives false rather than an exception.
        if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd()) && (xtnInfo != null)
                && LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue().equals(
                        xtnInfo.get(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue()))) {
            return true;
        }

        return false;

    }


    /**
     * Builds one unpaid cash flow row for the given section and rate. The row is returned, not
     * stored.
     */
    @BxmCategory(logicalName = "make new cash flow item")
    protected ArrCashFlowVal makeNewCashFlow(ArrRealCore arr, final ArrCashFlowVal srcCashFlow,
            final CashFlowGenVarVal cashFlowInitz, int maxSeq, String amtTpCd,
            final BigDecimal calcnBasisAmt, final BigDecimal ovrdRt, String sctnStartDt,
            String sctnEndDt, String paymentDate, int originSeqNbr, String originAmtTpCd,
            Integer PrpymntDayCntIntm) throws BizApplicationException {

        ArrCashFlowVal ovrdCashFlow = new ArrCashFlowVal();

        String instCd = srcCashFlow.getInstCd();
        String arrId = srcCashFlow.getArrId();

        String dcntConvn = "";

        // Only the local copy is incremented. The new row takes the caller's maxSeq + 1 and the
        // caller's value is unchanged.
        maxSeq++;
        String crncyCd = cashFlowInitz.getNotCur();
        cashFlowInitz.getCcyRpayRndUnit();

        // A coupon-month day count is replaced by actual/actual for this section's interest. Every
        // other convention is used as is.
        if (cashFlowInitz.getDcntConvn().equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        } else {
            dcntConvn = cashFlowInitz.getDcntConvn();
        }

        BigDecimal calcnBaseAmt = calcnBasisAmt;
        // Only the stored rate is rounded to 4 places. The interest below uses the unrounded
        // ovrdRt, so for 5.12345 the row shows 5.1235 while the amount uses 5.12345.
        BigDecimal aplyRt = ovrdRt.setScale(4, BigDecimal.ROUND_HALF_UP);

        BigDecimal ovrdIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                calcnBasisAmt,
                ovrdRt,
                sctnStartDt,
                sctnEndDt,
                dcntConvn,
                cashFlowInitz.getNotCur(),
                LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue());

        BigDecimal rpymntSchdldAmt = _getIntCalculatorLnCmmnUtil()
                .getRoundIntAmountByCondition(arr, ovrdIntAmt, cashFlowInitz.getNotCur());
        BigDecimal rpymntAmt = BigDecimal.ZERO;

        // For normal interest the computed amount is discarded. The row copies the source row's
        // today amount and repaid amount, and other types keep a repaid amount of zero.
        if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
            rpymntSchdldAmt = srcCashFlow.getTdyRpymntAmt();
            rpymntAmt = srcCashFlow.getRpymntAmt();
        }


        ovrdCashFlow.setInstCd(instCd);
        ovrdCashFlow.setArrId(arrId);
        ovrdCashFlow.setAmtTpCd(amtTpCd);
        ovrdCashFlow.setSeqNbr(maxSeq);
        ovrdCashFlow.setCrncyCd(crncyCd);
        ovrdCashFlow.setCalcnBaseAmt(calcnBaseAmt);
        ovrdCashFlow.setSctnStartDt(sctnStartDt);
        ovrdCashFlow.setSctnEndDt(sctnEndDt);
        ovrdCashFlow.setRpymntSchdldDt(paymentDate);
        ovrdCashFlow.setAplyRt(aplyRt);
        ovrdCashFlow.setTdyRpymntAmt(rpymntSchdldAmt);
        ovrdCashFlow.setRpymntAmt(rpymntAmt);
        ovrdCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        // The creation base date always equals the section start date.
        ovrdCashFlow.setCrtnBaseDt(ovrdCashFlow.getSctnStartDt());
        ovrdCashFlow.setOriginSeqNbr(originSeqNbr);
        ovrdCashFlow.setOriginAmtTpCd(originAmtTpCd);
        ovrdCashFlow.setPrpymntDayCnt(PrpymntDayCntIntm);


        return ovrdCashFlow;

    }



}
