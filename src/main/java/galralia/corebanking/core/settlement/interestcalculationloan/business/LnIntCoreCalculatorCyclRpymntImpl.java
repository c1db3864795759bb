/*
 * Computes repayment cash flows and interest for a loan arrangement in normal status, building on
 * LnIntCoreCalculatorBaseImpl. calculateRepayment and getRepaymentCashFlow each create an
 * anonymous LnIntCoreCalculatorProviderImpl, store it in the shared XtnInfoCore under a provider
 * key, and then call the matching base method with that same XtnInfoCore. The providers read their
 * inputs from XtnInfoCore: the target cash flow list, schedule rows, dates and repayment count.
 * They write results back into it, or into the cash flow rows it holds, so those entries must be
 * in place whenever a provider executes. The simulation methods only delegate to the base class.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.OvrduRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.CollateralTypeDscdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calculator for cycle repayment. Its behaviour differs from the base class only through the
 * providers that it places in XtnInfoCore.
 */
@BxmBean(value = "LnIntCoreCalculatorCyclRpymntImpl")
@BxmCategory(logicalName = "Loan Repayment: Interest calculate for Loan arrangement in nomal status")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorCyclRpymntImpl extends LnIntCoreCalculatorBaseImpl {
  final Logger logger = LoggerFactory.getLogger(getClass());

  /** The inst parm provider. */
  private InstParmProvider       instParmProvider;

  @Override
  @BxmCategory(logicalName = "Calculate & Repay interest & principal to repay")
  public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
    // Settles each target row in place. It stamps the transaction date, folds today's amount into
    // the cumulative repaid amount and sets the FLPM status, then passes the whole list to
    // modifyCashFlowForAmountAndStatus.
    IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
      @Override
      public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
        if (logger.isDebugEnabled()) logger.debug("## <SHW> intCalculatorLnProvider.execute called: ");
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        List<ArrCashFlowVal> trgtCashFlowList =
            (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

        for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
          arrCashFlowVal.setRpymntDt(_getCmnContext().getTxDate());
          // Accumulates rather than overwrites. For example, a row with 300 already repaid and 200
          // due today ends with 500 repaid.
          arrCashFlowVal.setRpymntAmt(arrCashFlowVal.getRpymntAmt().add(arrCashFlowVal.getTdyRpymntAmt()));
          arrCashFlowVal.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        }

        _getIntCalculatorLnCmmnUtil().modifyCashFlowForAmountAndStatus(trgtCashFlowList);
      }
    };

    // The provider must be stored before the base call, because xtnInfo is the only object shown
    // that carries it into the base method.
    xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_CR_CUD_CASH_FLOW.getValue(), intCalculatorLnProvider);

    StlmntRsltVal stlmntRsltVal = super.calculateRepayment(arr, crncyCd, xtnInfo);

    // The base settlement result is placed in xtnInfo so that postprocessInterestCalculation can
    // read it. The value returned here is the post-processed result, not the base one.
    xtnInfo.set(IntCalcXtnInfoEnum.STLMNT_RSLT_VAL.getValue(), stlmntRsltVal);
    stlmntRsltVal = super.postprocessInterestCalculation(arr, crncyCd, xtnInfo);

    return stlmntRsltVal;
  }

  @Override
  @BxmCategory(logicalName = "Simulate principal & interest to repay")
  public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
    if (logger.isDebugEnabled()) logger.debug("## <SHW> simulateRepayment");
    // Adds only debug logging before delegating. Unlike calculateRepayment, it stores no provider
    // in xtnInfo.
    StlmntRsltVal stlmntRsltVal = super.simulateRepayment(arr, crncyCd, xtnInfo);

    return stlmntRsltVal;
  }

  @Override
  @BxmCategory(logicalName = "Get repayment cash flow to repay")
  public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
    // Builds the rows to repay and their interest. It decides overdue status and the overdue date,
    // and publishes both to xtnInfo. It selects unpaid schedule rows up to the requested repayment
    // count and adds normal interest for principal past its due date. Outside installment
    // amortization, it recalculates normal interest at the current rate.
    IntCalculatorLnCoreProvider<XtnInfoCore> getRepaymentCashFlow =
        new LnIntCoreCalculatorProviderImpl<XtnInfoCore>() {
      @Override
      public void execute(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo) throws BizApplicationException {
        if (logger.isDebugEnabled()) logger.debug("## <SHW> getRepaymentCashFlow.execute called: ");
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        List<ArrCashFlowVal> stArrCashFlowVos =
            (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue());

        String rckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
        Integer rpymntCnt = xtnInfo.getInteger(IntCalcXtnInfoEnum.RPYMNT_CNT.getValue());

        String lnIntPrpymntDayNbr = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LOAN_INT_PREPAYMENT_DAY_NUMBER.getValue());

        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(genVarVo.getRpayMeth());
        boolean prpymntNbrOfDaysAplyYn = false; // 중도 상환일수 적용 여부
        boolean isPrpymntRtrn = false; // 중도 상환수수료 대상 여부
        boolean isMaturityPass = false; // 만기 경과 여부
        boolean isOwnBank = false; // 자행예금 담보 여부
        boolean isDelayStatus = false; // 연체 대상 여부
        boolean isTrgrCls = false; // 이자 연체시점
        boolean isOwnBankOvrdue = false;
        int iIntPrpymntDayNbr = 0; // 중도상환일수
        int bfIntPrpymntDayNbr = 0; // 중도상환하기전일수
        String expiDd = genVarVo.getExpiDd(); // 만기일자
        String baseDt = ""; // 회계 입력일
        String trgrClsDt = "";
        String overdueDt = "";
        String rpymntSchdldDt = "";
        String amtTpCd = "";// 금액매체코드
        List<ArrIntRt> arrIntRtList = null; // 대출 적용이율 변동 이력
        String instParm = null;
        // A missing or empty institution parameter counts as off. Any value other than CCM01.NO
        // counts as on.
        instParm = _getInstParmProvider().getInstParm(InstParamEnum.PREPAYMENT_NUMBER_OF_DAYS_APPLY_YN.getValue());
        if (!(StringCoreUtils.isEmpty(instParm)) && !(CCM01.NO.equals(instParm))) prpymntNbrOfDaysAplyYn = true;
        else prpymntNbrOfDaysAplyYn = false;

        // The arrangement's prepayment day number is parsed only when both the attribute and the
        // institution flag are present. Non-digit text makes Integer.parseInt throw
        // NumberFormatException. Otherwise the number stays 0.
        if (!StringCoreUtils.isEmpty(lnIntPrpymntDayNbr) && prpymntNbrOfDaysAplyYn) {
          iIntPrpymntDayNbr = Integer.parseInt(lnIntPrpymntDayNbr);
          bfIntPrpymntDayNbr = iIntPrpymntDayNbr;
        } else {
          iIntPrpymntDayNbr = 0;
        }

        // Uses the same on/off rule as the prepayment-days parameter: set and not CCM01.NO.
        instParm = _getInstParmProvider().getInstParm(InstParamEnum.PREPAYMENT_RETURN_YN.getValue());
        if (!(StringCoreUtils.isEmpty(instParm)) && !(CCM01.NO.equals(instParm))) isPrpymntRtrn = true;
        else isPrpymntRtrn = false;

        // 연체여부 확인
        if (rckngDt != null && !(rckngDt.isEmpty())) baseDt = rckngDt;
        else baseDt = paymentDate;

        // baseDt is the reckoning date when given, otherwise the payment date. It is compared as a
        // string with the business date derived from the expiry day, so both must share one
        // fixed-width date format for the ordering to hold.
        if (baseDt.compareTo(_getBusinessDate(expiDd)) > 0) isMaturityPass = true;

        ArrCashFlowVal tmpCashFlow = null;

        // Overdue information is looked up as of baseDt. Everything else in this block follows
        // from its reason code, collateral kind and overdue start dates.
        GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr, baseDt, xtnInfo);
        // A null reason code means the loan is treated as current, and overdueDt stays empty.
        if (overdueInfo.getOvrduRsnCd() == null) {
          isDelayStatus = false;
        } else {
          // The BALOVER reason marks a trigger close. Its last overdue interest calculation date
          // becomes the fallback for overdueDt when no overdue start dates exist.
          if (overdueInfo.getOvrduRsnCd().equals(OvrduRsnCdCoreEnum.BALOVER.getValue())) {
            isTrgrCls = true;
            trgrClsDt = overdueInfo.getLastLnBalOvrduIntCalcnDt();
            if (logger.isDebugEnabled()) logger.debug("\r\n <###bs> [IntCalculatorLnRegularRpaymntImpl.getRepaymentCashFlow] trgrClsDt = {}", trgrClsDt);
          }
          // 연체 설정
          isDelayStatus = true;

          // For own-bank term deposit or saving collateral, the loan always ends up not overdue
          // and not trigger-closed, whatever the maturity comparison gives. isOwnBank later
          // excludes the balloon maturity interest branch.
          if (CollateralTypeDscdEnum.OWN_BANK_TERM_DEPOSIT.getValue().equals(overdueInfo.getCltrlKndCd())
              || CollateralTypeDscdEnum.OWN_BANK_TERM_SAVING.getValue().equals(overdueInfo.getCltrlKndCd())) {
            String bizDt = getBusinessDate(arr.getArrMtrtyDt());
            if (baseDt.compareTo(bizDt) <= 0) isDelayStatus = false;
            // 만기일 지난 정상이자 계산
            isDelayStatus = false;
            isTrgrCls = false;
            isOwnBank = true;
            isOwnBankOvrdue = true;
          }

          // When both start dates exist, the earlier one is taken; otherwise the one present is
          // used. For example, interest overdue from day 10 and principal from day 5 give day 5.
          if (!StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt()) && !StringCoreUtils
              .isEmpty(overdueInfo.getPrncplOvrduStartDt())) {
            if (overdueInfo.getIntOvrduStartDt().compareTo(overdueInfo.getPrncplOvrduStartDt()) <= 0)
              overdueDt = overdueInfo.getIntOvrduStartDt();
            else overdueDt = overdueInfo.getPrncplOvrduStartDt();
          } else {
            if (StringCoreUtils.isEmpty(overdueInfo.getIntOvrduStartDt()))
              overdueDt = overdueInfo.getPrncplOvrduStartDt();
            else if (StringCoreUtils.isEmpty(overdueInfo.getPrncplOvrduStartDt()))
              overdueDt = overdueInfo.getIntOvrduStartDt();
          }

          // The overdue date is the day after the chosen start date, so day 5 becomes day 6.
          // Without either start date, the result is one day after trgrClsDt.
          if (!StringCoreUtils.isEmpty(overdueDt))
            overdueDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, overdueDt, false);
          else overdueDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgrClsDt, false);
        }
        // Publishes the overdue flag and date for use by whatever reads xtnInfo after this
        // provider.
        xtnInfo.set(IntCalcXtnInfoEnum.IS_OVERDUE.getValue(), isDelayStatus);
        xtnInfo.set(IntCalcXtnInfoEnum.OVERDUE_DATE.getValue(), overdueDt);

        List<ArrCashFlowVal> trgtCashFlowList =
            (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());

        // 만기가 경과한 경우 원금 및 이자 설정
        // 만기가 경과하지 않은 경우 원금 및 이자 설정 -- 만기일/만기일-1
        if (stArrCashFlowVos != null) {
          // cyclNbr counts repayment cycles. It rises once per change of schedule date among
          // unpaid (NNPM) rows. Rows flagged as unrepaid data never start a new cycle.
          int cyclNbr = 0;
          String bfRpymntSchdldDt = "";
          for (ArrCashFlowVal arrCashFlowVal : stArrCashFlowVos) {
            if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlowVal.getRpymntStsCd())) {
              // For example, with rows dated A, A, B, C and rpymntCnt 2, both A rows are cycle 1,
              // B is 2 and C is 3. Only the A and B rows are selected.
              if (!bfRpymntSchdldDt.equals(arrCashFlowVal.getRpymntSchdldDt()) && !arrCashFlowVal.getUnrpdData()) {
                cyclNbr++;
                bfRpymntSchdldDt = arrCashFlowVal.getRpymntSchdldDt();
              }

              // Rows within the requested count join the target list. The loop does not stop once
              // the count is passed; later rows are still scanned but skipped.
              if (rpymntCnt.compareTo(cyclNbr) >= 0) {
                rpymntSchdldDt = arrCashFlowVal.getRpymntSchdldDt();// 당일 상환건에 대해서는 이자 계산하지 않는다
                amtTpCd = arrCashFlowVal.getAmtTpCd();

                // Today's amount is the remaining unpaid part: scheduled minus already repaid.
                arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt().subtract(arrCashFlowVal.getRpymntAmt()));
                trgtCashFlowList.add(arrCashFlowVal);

                if (!isDelayStatus) {
                  // For a loan that is not overdue, a principal row already past its schedule date
                  // on a non-balloon loan earns normal interest on its unpaid part. That interest
                  // runs from the schedule date to baseDt at the rate history for that span.
                  if (baseDt.compareTo(rpymntSchdldDt) > 0 && amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())
                      && !PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth())) {

                    // When isAddInterest returns false, the row stays in the target list but gets
                    // no extra interest.
                    if (isAddInterest(arr, rpymntSchdldDt) == false) continue;

                    arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, rpymntSchdldDt, baseDt);
                    getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null, new Throwable().getStackTrace()[0].getLineNumber(),
                        AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, arrCashFlowVal.getRpymntSchdldAmt()
                            .subtract(arrCashFlowVal.getRpymntAmt()),
                        rpymntSchdldDt, baseDt, BigDecimal.ZERO, CCM01.NO, dcntConvn, null, BigDecimal.ZERO, null,
                        LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(), baseDt, true, arrIntRtList);
                  } else if (baseDt.compareTo(rpymntSchdldDt) > 0 && amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) && rpymntSchdldDt
                      .compareTo(arr.getArrMtrtyDt()) == 0
                      && PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(genVarVo.getRpayMeth()) &&
                      !isOwnBank) {
                    // A balloon loan gets this interest only for the principal row falling on the
                    // arrangement maturity date, and never when it has own-bank collateral. The
                    // call passes arrIntRtList as it was left by earlier rows.
                    getInterestCalculation(arr, xtnInfo, trgtCashFlowList, null, new Throwable().getStackTrace()[0].getLineNumber(),
                        AmtTpCoreEnum.LN_NORMAL_INT.getValue(), baseDt, arrCashFlowVal.getRpymntSchdldAmt()
                            .subtract(arrCashFlowVal.getRpymntAmt()),
                        rpymntSchdldDt, baseDt, BigDecimal.ZERO, CCM01.NO, dcntConvn, null, BigDecimal.ZERO, null,
                        LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue(), baseDt, true, arrIntRtList);
                  }
                }
              }
            }
          }
        }

        // 만기불규칙 이중이자 계산
        if (!PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(genVarVo.getRpayMeth())
            && !CPD01.PD_BIZ_DSCD_INNER_PD.equals(arr.getBizDscd())) {
          // 정상이자 추출
          if (trgtCashFlowList != null) {
            // The current normal rate is taken as the applied rate of the first rate entry valid
            // on the payment date. This step needs at least one entry.
            arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, paymentDate, paymentDate);

            ArrIntRt arrIntRt = arrIntRtList.get(0);
            BigDecimal curIntBasRt = arrIntRt.getAplyRt();

            for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
              // Each normal-interest row in the target list is repriced at the current rate and
              // recalculated under CYCLE_REPAYMENT.
              if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                arrCashFlowVal.setAplyRt(curIntBasRt);

                BigDecimal intAmt = BigDecimal.ZERO;
                // A row that already has a repaid amount restarts its interest section at the last
                // interest calculation date. Interest covered by earlier repayments is not charged
                // again.
                if (arrCashFlowVal.getRpymntAmt().compareTo(BigDecimal.ZERO) > 0) {
                  arrCashFlowVal.setSctnStartDt(genVarVo.getLastIntCalcnDt());
                }

                // Interest is computed from the row's base amount over its section dates, using
                // the day-count convention for the repayment method and the row's currency.
                intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(arrCashFlowVal.getCalcnBaseAmt(),
                    arrCashFlowVal.getAplyRt(), arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(),
                    dcntConvn, arrCashFlowVal.getCrncyCd(), LnTxTpCdCoreEnum.CYCLE_REPAYMENT.getValue());

                // The rounded amount becomes today's amount, and the repaid amount is reset to
                // zero. The row then reflects only the recalculated interest.
                BigDecimal bdIntAmt =
                    _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, arrCashFlowVal.getCrncyCd());
                arrCashFlowVal.setTdyRpymntAmt(bdIntAmt);
                arrCashFlowVal.setRpymntAmt(BigDecimal.ZERO);
              }
            }
          }
        }
      }
    };

    // The provider must be stored in xtnInfo before the base call, which receives it only through
    // xtnInfo.
    xtnInfo.set(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue(), getRepaymentCashFlow);
    IntCalcnLnRpymntIO intCalcnLnRpymntIO = super.getRepaymentCashFlow(arr, xtnInfo);

    return intCalcnLnRpymntIO;
  }

  @Override
  @BxmCategory(logicalName = "Get the result of the various Amounts to repay")
  public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
    IntCalcnLnRsltOut intCalcnLnRsltOut = super.simulateRepaymentAmount(arr, xtnInfo);

    return intCalcnLnRsltOut;
  }

  @BxmCategory(logicalName = "Get next business date")
  private String _getBusinessDate(String bizDt) throws BizApplicationException {
    // Returns the business date that the date calculator reports for the given date. Maturity
    // comparisons above use this date instead of the raw expiry day.
    DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
    return bizDtOut.getBizDt();
  }

}
