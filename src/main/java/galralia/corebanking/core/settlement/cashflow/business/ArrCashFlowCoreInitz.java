/*
 * Builds the set of variables a loan cash flow schedule is generated from, by reading an
 * arrangement's dates and product conditions into a new CashFlowGenVarVal. There are two public
 * entry points: one for an arrangement before commitment and one for a committed arrangement. Both
 * delegate to one private builder that fills currency, amounts, dates, repayment method, rounding
 * units, cycles, rate, day-count basis and a grace end date tied to a customer accident report.
 * Each entry point then applies its own default repayment method when the product leaves it empty.
 * Collaborators are fetched from the application context on first use and cached in fields.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.dto.CustAcdntReportIO;
import galralia.corebanking.core.actor.enums.CustAcdntReportTpEnum;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmorAmtAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.AmrtztnMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.FloatFixRtCoreEnum;
import galralia.corebanking.core.settlement.enums.HolidayConvCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntOneSideBothSideCoreEnum;
import galralia.corebanking.core.settlement.enums.PrnReAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndAmortizingFragmentAdjustMethodLnEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestPaymentAdvanceOrArrearLnEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingInterestEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndIntervalRepayingPrincipalLnEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndLoanAmortizingRepaymentRoundUnitEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentBaseDayType;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each call builds and returns a fresh CashFlowGenVarVal, so the only state kept between calls is
 * the cached collaborator references below.
 */
@BxmBean("ArrCashFlowCoreInitz")
@BxmCategory(logicalName = "Arrangement cashflow schedule variable value Initialization")
@CbbClassInfo(classType = "BO")
public class ArrCashFlowCoreInitz {
    /** Logger */
    final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * These collaborator fields start null and are filled lazily by the matching underscore
     * getters, so code in this class reads them only through those getters.
     */
    private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
    private InstParmProvider instParmProvider;
    private CrncyCore crncy;
    private ArrBalCoreMngrImpl arrBalMngr;
    protected CmnContextCore cmSysHdrUtil;

    /**
     * Entry point for an arrangement that is not yet committed. It fills the variables through the
     * shared builder and then defaults an empty repayment method to principal amortization. No
     * arrangement id, last interest date or balance is set here, unlike the committed variant.
     */
    @BxmCategory(logicalName = "Initialize variable value by arrangement before committment")
    public CashFlowGenVarVal initializeValue(ArrangementCore arr) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz-arrange] [Arrangement] getInstCd [{}], getPdCd [{}]", arr.getInstCd(),
                    arr.getPdCd());
        }

        CashFlowGenVarVal out = _initializeValue(arr);

        // The default is applied only after the builder has returned. Steps inside the builder
        // that compare the repayment method against installment or balloon codes therefore see it
        // unset when the product gives none, and take their non-installment, non-balloon paths.
        if (out.getRpayMeth() == null || out.getRpayMeth().isEmpty()) {
            out.setRpayMeth(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] DcntConvn [{}]", out.getDcntConvn());
        }
        return out;
    }

    /**
     * Entry point for a committed arrangement. Passing an ArrRealCore to the builder shows it is
     * usable as an ArrangementCore. After the builder returns, this method adds the arrangement
     * id, the last interest calculation date and the current principal balance, and defaults an
     * empty repayment method to amortization with different installments.
     */
    @BxmCategory(logicalName = "Initialize variable value by arrangement at the time of committment")
    public CashFlowGenVarVal initializeValue(ArrRealCore arr) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz-arr] [Arr] arrId [{}], instCd [{}]", arr.getArrId(), arr.getInstCd());
            logger.debug("\r\n[BSTArrCashFlowInitz-arr] [Arr] pdCd [{}]", arr.getPdCd());
        }

        CashFlowGenVarVal out = _initializeValue(arr);
        out.setArrId(arr.getArrId());
        // The last interest calculation date is read from the arrangement's extended attributes.
        // When it is empty, for example on an arrangement that has never had interest calculated,
        // the open date is used instead.
        String lastIntCalcnDt = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
        // 최종이자계산일
        if (StringCoreUtils.isEmpty(lastIntCalcnDt)) {
            lastIntCalcnDt = arr.getArrOpnDt();
        }
        out.setLastIntCalcnDt(lastIntCalcnDt);
        // This step must come after the builder, because the principal balance is looked up in the
        // currency the builder stored as NotCur. The last balance of that lookup becomes
        // RemainBalance.
        out.setRemainBalance(_getArrBalMngr().getArrPrincipalBalCore(arr, out.getNotCur()).getLastBal());

        // The committed path falls back to a different repayment method than the pre-commitment
        // path, so the same product can get different defaults depending on which entry point is
        // called.
        if (out.getRpayMeth() == null || out.getRpayMeth().isEmpty()) {
            out.setRpayMeth(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue());
        }

        return out;
    }

    /**
     * Shared builder behind both entry points. It reads each product condition through the loan
     * calculator utility, one numbered step at a time. Later steps read fields that earlier steps
     * set (repayment method, interest cycle, schedule start), so reordering steps changes results.
     * It throws AAPCME0001 when the open date is missing, or when both the arrangement's and the
     * mother arrangement's maturity dates are missing.
     */
    @BxmCategory(logicalName = "Initialize variable value by arrangement before committment")
    private CashFlowGenVarVal _initializeValue(ArrangementCore arr) throws BizApplicationException {
        CashFlowGenVarVal out = new CashFlowGenVarVal();
        out.setInstCd(arr.getInstCd());
        // 0 - 통화
        String cur = arr.getCrncyCd();
        out.setNotCur(cur);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] getNotCur [{}]", out.getNotCur());
        }

        // 1 - 약정금액
        out.setNotAmt(_getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue()));
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] getNotAmt [{}]", out.getNotAmt());
        }
        // 2 - SchdSdd
        out.setSchdSdd(arr.getArrOpnDt());
        // The schedule start date has already been copied before this check. A null open date
        // still stops the build here, before any condition is read.
        if (arr.getArrOpnDt() == null) {
            throw new BizApplicationException("AAPCME0001",
                    new String[] { "Arrangement Open Date", arr.getArrOpnDt() });
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] SchdSdd [{}]", out.getSchdSdd());
        }

        // 3 - 만기일
        if (arr.getArrMtrtyDt() == null) {
            // When the arrangement has no maturity date of its own, the mother arrangement's
            // maturity date is used. The build fails only if that one is missing too.
            if (arr.getMthrArrCore().getArrMtrtyDt() == null) {
                throw new BizApplicationException("AAPCME0001",
                        new String[] { "Arrangement Maturity Date", arr.getArrMtrtyDt() });
            } else {
                out.setExpiDd(arr.getMthrArrCore().getArrMtrtyDt());
            }
        } else {
            out.setExpiDd(arr.getArrMtrtyDt());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] ExpiDd [{}]", out.getExpiDd());
        }

        // 4 - 상환방식
        String arrRpayMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        // An empty repayment method is left unset so that the callers apply their defaults. The
        // repayment method is set only from a non-empty condition.
        if (!StringCoreUtils.isEmpty(arrRpayMeth)) {
            out.setRpayMeth(arrRpayMeth);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] Arrangement RpayMeth 999999 [{}] [{}]", arrRpayMeth,
                    out.getRpayMeth());
        }

        // 5 - 한번 상환금 비율(?)
        BigDecimal amortRt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, "R0017");
        // The ratio comes from a range condition identified by a literal code rather than a
        // PdCndEnum value. It is stored as is and also drives the amortization method choice just
        // below.
        out.setAmortRpayRto(amortRt);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayRto [{}]", out.getAmortRpayRto());
        }

        // 6 - 한번 상환금 계산 방법
        if (amortRt.compareTo(BigDecimal.ZERO) == 0) {
            // A ratio equal to zero under compareTo, so 0 and 0.00 alike, selects ATMTD. Any other
            // value, such as 0.5, selects RTO.
            out.setAmortRpayMeth(AmrtztnMthdCoreEnum.ATMTD.getValue());
        } else {
            out.setAmortRpayMeth(AmrtztnMthdCoreEnum.RTO.getValue());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayMeth [{}]", out.getAmortRpayMeth());
        }
        // 7 - 매달 상환 원금
        out.setAmortRpayAmt(BigDecimal.ZERO);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayAmt [{}]", out.getAmortRpayAmt());
        }

        // 8 - 절사 단위
        String arrScale = null;
        // The rounding-unit condition is read only when the repayment method is not installment
        // amortization. For installment amortization arrScale stays null, so the amortization
        // rounding unit falls back to the currency scale below.
        if (!PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(out.getRpayMeth())) {
            arrScale = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                    PdCndEnum.CAPITAL_CALC_ROUND_UNIT_DSCD.getValue());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowInitz] arrScale - Roh01 [{}]", arrScale);
        }

        int ccyScale = 0;

        String crncyCd = cur;
        // The currency rounding scale comes from the currency service. A scale of zero is replaced
        // by CCM01.ONE just below, so CcyRpayRndUnit is never stored as zero.
        ccyScale = _getIntCalculatorLnCmmnUtil().getRoundScaleByCurrency(_getCrncy(), crncyCd);

        if (ccyScale == CCM01.ZERO.intValue()) {
            ccyScale = CCM01.ONE;
        }

        out.setCcyRpayRndUnit(ccyScale);
        // 8 - 매달 상환 원금 반올림 단위

        if (arrScale != null && !arrScale.isEmpty()) {
            // A non-empty product rounding code replaces the currency scale with the value from
            // _getDeviderByScale. For example, the ten-digit code gives -10, and a code that
            // matches nothing gives 0.
            int devider = _getDeviderByScale(arrScale);
            out.setAmortRpayRndUnit(devider);
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH [ArrCashFlowInitz] AmortRpayRndUnit - Roh01 [{}]", out.getAmortRpayRndUnit());
            }
        } else {
            // Without a product rounding code, the amortization rounding unit reuses the currency
            // scale already stored in CcyRpayRndUnit.
            out.setAmortRpayRndUnit(ccyScale);
            if (logger.isDebugEnabled()) {
                logger.debug("HHHH [ArrCashFlowInitz] AmortRpayRndUnit - Roh01 [{}]", out.getAmortRpayRndUnit());
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH [ArrCashFlowInitz] AmortRpayRndUnit - Roh01 [{}]", out.getAmortRpayRndUnit());
        }
        // 9 - 매일 이자 반올림시 단위
        String singularDscd = null;
        // Like the amortization rounding unit, the interest rounding unit is read only for
        // non-installment methods. For installment amortization, IntRpayRndUnit is left unset
        // instead of falling back to the currency scale.
        if (!PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(out.getRpayMeth())) {
            singularDscd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                    PdCndEnum.INT_CALC_SINGULAR_DSCD.getValue());
            out.setIntRpayRndUnit(singularDscd);
        }
        // 반올림 처리 방식

        String singularProcessDscd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                PdCndEnum.INT_CALC_SINGULAR_PROCESS_DSCD.getValue());
        // One rounding-process condition is shared, so amortization and interest amounts are
        // always rounded the same way.
        out.setAmortRpayRndMeth(singularProcessDscd);
        out.setIntRpayRndMeth(singularProcessDscd);

        // 10 - 상환금액조정방식
        String amtAdjCls = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.AMORTIZING_FRAGMENT_ADJUST_METHOD.getValue(), 0);
        // Only an explicit first-adjustment condition puts the rounding remainder on the first
        // installment. Last adjustment, a missing value and any unrecognized code all put it on
        // the last installment.
        if (PdCndAmortizingFragmentAdjustMethodLnEnum.FIRST_ADJUSTMENT.getValue().equals(amtAdjCls)) {
            // 처음에 조정 코드
            out.setAmortRpayAmtAdjCls(AmorAmtAdjMthdCoreEnum.AMOR_AMT_ADJ_DS_CD_F.getValue());

        } else if (PdCndAmortizingFragmentAdjustMethodLnEnum.LAST_ADJUSTMENT.getValue().equals(amtAdjCls)) {
            // 끝에 조정 코드
            out.setAmortRpayAmtAdjCls(AmorAmtAdjMthdCoreEnum.AMOR_AMT_ADJ_DS_CD_L.getValue());

        } else {
            // 기본 값은 끝에 조정
            out.setAmortRpayAmtAdjCls(AmorAmtAdjMthdCoreEnum.AMOR_AMT_ADJ_DS_CD_L.getValue());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayAmtAdjCls [{}]", out.getAmortRpayAmtAdjCls());
        }

        // 11 - 상환금/이자 일자 설정방식
        String ddGenTpCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_BASE_DAY_TYPE.getValue());
        String ddGenMeth = "";
        // Four repayment base-day types map to schedule generation codes: specified day, month
        // end, loan execution date and maturity date. Any other value, including a missing one,
        // leaves the method as an empty string.
        if (PdCndRepaymentBaseDayType.SPECIFIED_DAY.getValue().equals(ddGenTpCd)) {
            // 지정된 날자가 기본
            ddGenMeth = SchdlGenMthdCoreEnum.SPCFC_DT.getValue();
        } else if (PdCndRepaymentBaseDayType.THE_LAST_DAY.getValue().equals(ddGenTpCd)) {
            // 월말일이 기본
            ddGenMeth = SchdlGenMthdCoreEnum.ISSUE_END_DT.getValue();
        } else if (PdCndRepaymentBaseDayType.CORRESPONDING_DAY_OF_LOAN_EXECUTION.getValue().equals(ddGenTpCd)) {
            // 대출실행일 기준
            ddGenMeth = SchdlGenMthdCoreEnum.ISSUE_DT.getValue();
        } else if (PdCndRepaymentBaseDayType.CORRESPONDING_DAY_OF_LOAN_MANAGEMENT.getValue().equals(ddGenTpCd)) {
            // 대출만기일 기준
            ddGenMeth = SchdlGenMthdCoreEnum.MTRTY_DT.getValue();
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] PdCndEnum.REPAYMENT_BASE_DAY_TYPE [{}]", ddGenMeth);
        }
        out.setAmortRpayDdGenMeth(ddGenMeth);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayDdGenMeth [{}] [{}]", ddGenTpCd, out.getAmortRpayDdGenMeth());
        }

        // The interest date generation method is not read separately; it reuses the value chosen
        // for principal repayment dates.
        out.setIntDdGenMeth(ddGenMeth);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] IntDdGenMeth [{}] [{}]", ddGenTpCd, out.getIntDdGenMeth());
        }

        // 12 - 거치일수
        BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.PAYMENT_GRACE_PERIOD.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] unrdmdDt [{}]", unrdmdDt);
        }

        // A zero grace period stores an empty first repayment date and leaves the grace expiry
        // date unset.
        if (unrdmdDt.compareTo(BigDecimal.ZERO) == 0) {
            out.setFstRpayDd("");
        } else {

            // intValue drops any fraction, so a grace condition of 6.5 is treated as 6 periods.
            int gracePeriod = unrdmdDt.intValue();
            // The principal cycle unit is only assigned further down in this method. This test
            // therefore sees whatever value a new CashFlowGenVarVal holds at this point. Null or
            // monthly takes the month branch. A unit that is neither monthly nor daily sets no
            // first repayment date.
            if (out.getAmortRpayCycleUnit() != null
                    && !out.getAmortRpayCycleUnit().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
                if (out.getAmortRpayCycleUnit().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
                    // 거치기간 6개월 -> 약 180일
                    gracePeriod = ((gracePeriod + 1) * 30);

                    // In the day branch the grace count is turned into days as (grace + 1) * 30.
                    // For example, a grace of 6 gives 7 * 30 = 210 days after the schedule start.
                    out.setFstRpayDd(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(),
                            gracePeriod, out.getSchdSdd(), false));
                }
            } else {
                // In the month branch the first repayment falls one month after the grace period
                // ends, and the grace expiry date is the grace period itself. With a grace of 6
                // and an open date in January, the first repayment is in August and the grace
                // expiry is in July.
                out.setFstRpayDd(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                        gracePeriod + 1, out.getSchdSdd(), false));
                out.setUnrdmdExpiDd(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                        gracePeriod, arr.getArrOpnDt(), false));
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] FstRpayDd [{}]", out.getFstRpayDd());
        }

        // 13 - 만기 상환금

        BigDecimal amortRpymntMtrtyAmt = new BigDecimal(0);

        // The amount due at maturity always starts at zero here. Nothing in this class derives it
        // from the arrangement.
        out.setAmortRpymntMtrtyAmt(amortRpymntMtrtyAmt);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpymntMtrtyAmt [{}]", out.getAmortRpymntMtrtyAmt());
        }

        // 14 - 선/후취 구분
        String advArrFlg = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.INTEREST_PAYMENT_ADVANCE_OR_ARREAR.getValue(), 0);

        // An empty condition defaults to interest in arrears. Advance and arrear map to their core
        // codes. Any other non-empty value leaves AdvArrFlg unset.
        if (StringCoreUtils.isEmpty(advArrFlg)) {
            out.setAdvArrFlg(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue());
        } else if (PdCndInterestPaymentAdvanceOrArrearLnEnum.ADVANCE.getValue().equals(advArrFlg)) {
            out.setAdvArrFlg(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue());
        } else if (PdCndInterestPaymentAdvanceOrArrearLnEnum.ARREAR.getValue().equals(advArrFlg)) {
            out.setAdvArrFlg(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_R.getValue());
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AdvArrFlg [{}]", out.getAdvArrFlg());
        }
        // 15 - 시작종료일 포함 여부
        String sideFlg = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                PdCndEnum.INTEREST_CALCULATION_SECTION_TYPE.getValue());

        // An empty interest section type defaults to one-side counting. Any non-empty condition
        // value is copied unchanged, without checking it against the core codes.
        if (StringCoreUtils.isEmpty(sideFlg)) {
            out.setSideFlg(IntOneSideBothSideCoreEnum.OBSD_DS_CD_O.getValue());
        } else {
            out.setSideFlg(sideFlg);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpymntMtrtyAmt [{}]", out.getSideFlg());
        }

        // 16 - 이자 주기
        String intPayCycle = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                PdCndEnum.INTERVAL_REPAYING_INTEREST.getValue());

        // For a balloon loan with interest paid once, interest is set to a one-month cycle and
        // IntPayCycleOrigin is set to "100". This is the only branch that sets the origin field.
        if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(out.getRpayMeth())
                && PdCndIntervalRepayingInterestEnum.Once.getValue().equals(intPayCycle)) {
            // 만기 일시 상환
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(1);
            out.setIntPayCycleOrigin("100");
        } else if (PdCndIntervalRepayingInterestEnum.Once.getValue().equals(intPayCycle)) {
            // A once-only interest payment on a non-balloon loan becomes a daily unit with a cycle
            // of 0. Monthly codes give months 1, 2, 3, 4, 6 or 12, and everyday gives 1 day. An
            // unmatched code leaves both unit and cycle unset.
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue());
            out.setIntPayCycle(0);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_1_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(1);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_2_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(2);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_3_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(3);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_4_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(4);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_6_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(6);
        } else if (PdCndIntervalRepayingInterestEnum.EVERY_12_MONTH.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());
            out.setIntPayCycle(12);
        } else if (PdCndIntervalRepayingInterestEnum.EVERYDAY.getValue().equals(intPayCycle)) {
            out.setIntPayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue());
            out.setIntPayCycle(1);
        }
        // 원금 상환주기 단위
        // 원금 상환주기

        if (PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(out.getRpayMeth())) {

            // 만기 일시 상환
            out.setAmortRpayCycleUnit(out.getIntPayCycleUnit());
            // A balloon loan takes its principal cycle straight from the interest cycle. This is
            // why the interest cycle block has to run first; for example, balloon with interest
            // once gives a principal cycle of 1 month.
            out.setAmortRpayCycle(out.getIntPayCycle());

        } else {
            // For every non-balloon method the principal unit is forced to months, whatever the
            // product says, and only the count is read from the condition.
            out.setAmortRpayCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());

            String amortRpayCycle = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                    PdCndEnum.INTERVAL_REPAYING_PRINCIPAL.getValue());

            // Codes for every 1 to 11 months set the matching count. Any other code, such as a
            // yearly one, leaves AmortRpayCycle at whatever the new object held.
            if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_1_MONTH.getValue().equals(amortRpayCycle)) {

                out.setAmortRpayCycle(1);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_2_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(2);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_3_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(3);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_4_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(4);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_5_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(5);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_6_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(6);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_7_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(7);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_8_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(8);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_9_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(9);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_10_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(10);
            } else if (PdCndIntervalRepayingPrincipalLnEnum.EVERY_11_MONTH.getValue().equals(amortRpayCycle)) {
                out.setAmortRpayCycle(11);
            }
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayCycle [{}] [{}]", amortRpayCycle, out.getAmortRpayCycle());
            }
        }
        // 변동 여부
        out.setFloatYn(FloatFixRtCoreEnum.FLTG_RT_YN_N.getValue());
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] RoH12 [");
            logger.debug("\r\n[BSTArrCashFlowInitz] FloatYn [{}]", out.getFloatYn());
        }
        // 변동 주기
        out.setRtFixCycle(12);
        // The rate is always marked as not floating, yet the fix cycle is still set to 12 months
        // so that the field is never empty.
        out.setFixCycleUnit(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue());

        // 고정 금리
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] getArrLoanInterestRate [{}]", out.toString());
            logger.debug("\r\n[BSTArrCashFlowInitz] FixRt-RoH02 [");
        }

        // The rate lookup receives out itself, already holding every field set above. Moving this
        // call earlier would hand it a less complete set of variables.
        out.setFixRt(_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, out, null, null));
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] FixRt [{}]", out.getFixRt());
            logger.debug("\r\n[BSTArrCashFlowInitz] FixRt-RoH02 [");
        }
        // 현재이자기본비율
        out.setCurIntBasRt(out.getFixRt());
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] CurIntBasRt [{}]", out.getCurIntBasRt());
        }

        // 가산금리
        out.setSpread(BigDecimal.ZERO);

        // The current base rate and the assumed rate are both plain copies of the fixed rate, with
        // a zero spread. All three therefore match after initialization.
        out.setAssumRt(out.getFixRt());
        // 가정금리
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] AssumRt [{}]", out.getAssumRt());
        }

        // 20 - 이자기준 일자
        out.setIntBaseMm(0);
        // 매달 이자기준 일자 를 위한 PD Condition 조회

        BigDecimal intbaseDd = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr,
                PdCndEnum.SPECIFIED_DATE_REPAYING.getValue());
        // The specified repayment day comes from a range condition truncated by intValue; for
        // example, 25.0 gives day 25. The base month is always 0.
        out.setIntBaseDd(intbaseDd.intValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] IntBaseDd [{}]", out.getIntBaseDd());
        }

        // 21 - 휴업일 처리방식
        out.setHdayConvn(HolidayConvCoreEnum.HLDY_CONVN_CD_FO.getValue());

        // 22 - 계전기간 단축방법
        out.setCalcTrmAdjMeth(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue());
        // The country code for holiday handling is read from the institution parameters, not from
        // the arrangement.
        out.setIsoCntryCd(_getInstParmProvider().getInstParm(InstParamEnum.NATION_CODE.getValue()));

        // 23 - 일부상환시 상환금 조정방식
        String amortRpayAmtAdjMeth = null;
        // A balloon loan always uses FIRST_RPYMNT for the adjustment after a partial repayment.
        // Other methods read the condition.
        if (!PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue().equals(out.getRpayMeth())) {

            amortRpayAmtAdjMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                    PdCndEnum.REPAYMENT_TYPE_AFTER_PARTIAL_REPAYMENT.getValue());
        } else {
            amortRpayAmtAdjMeth = PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue();
        }
        // Only a null condition falls back to FIRST_RPYMNT. An empty string is stored as returned.
        if (amortRpayAmtAdjMeth == null) {

            amortRpayAmtAdjMeth = PrnReAdjMthdCoreEnum.FIRST_RPYMNT.getValue();
        }

        out.setAmortRpayAmtAdjMeth(amortRpayAmtAdjMeth);
        // 24- 무이자 기간
        out.setFreeIntPrd(LnIntCalcCoreUtilImpl.calculateFreeInterestPeriod(arr));

        // 26 - 현재일
        out.setToday(_getCmnContext().getTxDate());

        // For this one literal institution code the product's day-count condition is not read, and
        // ACT365 is always used.
        if ("jeanVal".equals(out.getInstCd())) {
            out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue());
        } else {
            // Date basis
            String dcntConvn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);

            // An empty string maps to ACT365. Month, 365, 360 and calendar bases map to CPNMON,
            // ACT365, ACT360 and ACTACT. A null or unrecognized value leaves DcntConvn unset,
            // which the pre-commitment entry point then logs.
            if ("".equals(dcntConvn)) {
                out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue());
            } else if (PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvn)) {
                out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue());
            } else if (PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvn)) {
                out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue());
            } else if (PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvn)) {
                out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue());
            } else if (PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvn)) {
                out.setDcntConvn(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue());
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] DcntConvn [{}]", out.getDcntConvn());
        }

        // The overdue-interest grace end date is derived only when the arrangement has a main
        // customer and that customer's accident report list is not null.
        if (arr.getMainCustCore() != null) {

            CustCore cust = arr.getMainCustCore();
            List<CustAcdntReportIO> accdntReport = cust.getListAllAccidentReport();
            if (accdntReport != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[BSTArrCashFlowInitz] accdntReport [{}]", accdntReport.toString());
                }
                for (int i = 0; i < accdntReport.size(); i++) {
                    // A report counts only when its type is passing-or-missing and it has not been
                    // revoked. If several reports match, the last one in the list sets the date.
                    if (CustAcdntReportTpEnum.PSNG_OR_MSNG.getValue().equals(accdntReport.get(i).getCustAcdntTpCd())
                            && accdntReport.get(i).getReportRvctnYn().equals(CCM01.NO)) {
                        out.setDeathDt(accdntReport.get(i).getAcdntOcrDt());

                        if (logger.isDebugEnabled()) {
                            logger.debug("\r\n[BSTArrCashFlowInitz] Death");
                        }
                    }
                }

                // 사별 일자가 없으면 사별처리가 안되는 것임.
                if (cust.isPassingMissing() == true) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[BSTArrCashFlowInitz] Death : [{}]", cust.isPassingMissing());
                    }
                } else {
                    // Unless the customer is currently flagged as passing or missing, any date
                    // found above is cleared. A revoked or outdated flag therefore suppresses the
                    // grace calculation.
                    out.setDeathDt("");
                }
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[BSTArrCashFlowInitz] out.getDeathDt() [{}]", out.getDeathDt());
                }

                // The grace end date is the death date plus a number of months. An empty death
                // date, either because no report matched or because it was cleared above, skips
                // this step.
                if (!StringCoreUtils.isEmpty(out.getDeathDt())) {
                    int mmCnt = 0;
                    String sMmCnt = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                            PdCndEnum.DEAD_OVERDUE_INT_GRACE_PERIOD.getValue(), 0);
                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[BSTArrCashFlowInitz] sMmCnt [{}]", sMmCnt);
                    }
                    if (!StringCoreUtils.isEmpty(sMmCnt)) {
                        // The month count is parsed as a BigDecimal and truncated. For example,
                        // "6" gives an end date six months after the death date.
                        mmCnt = new BigDecimal(sMmCnt).intValue();
                        if (logger.isDebugEnabled()) {
                            logger.debug("\r\n[BSTArrCashFlowInitz] mmCnt [{}]", mmCnt);
                        }
                        out.setOverduIntGrcPrdEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), mmCnt,
                                out.getDeathDt(), false));
                        if (logger.isDebugEnabled()) {
                            logger.debug("\r\n[BSTArrCashFlowInitz] out.setOverduIntGrcPrdEndDt [{}]", out.getOverduIntGrcPrdEndDt());
                        }
                    } else {
                        // When the product gives no month count, a grace of 3 months after the
                        // death date is used.
                        out.setOverduIntGrcPrdEndDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), 3,
                                out.getDeathDt(), false));
                    }

                }

            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] CashFlowGenVarVal [{}]", out.toString());
        }

        return out;
    }

    /**
     * Converts a product rounding-unit code to an integer. The digit codes from one to hundred
     * million give negative powers of ten, -1 to -100000000. The five-hundred round-up-down code
     * gives positive 100. Any other code gives 0.
     */
    @BxmCategory(logicalName = "change arrScale into devider")
    private int _getDeviderByScale(String arrScale) throws BizApplicationException {
        int devider = 0;
        if (PdCndLoanAmortizingRepaymentRoundUnitEnum.ONE_DIGIT.getValue().equals(arrScale)) {
            devider = -1;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.TEN_DIGIT.getValue().equals(arrScale)) {
            devider = -10;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.HUNDRED_DIGIT.getValue().equals(arrScale)) {
            devider = -100;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.THOUSAND_DIGIT.getValue().equals(arrScale)) {
            devider = -1000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.TEN_THOUSAND_DIGIT.getValue().equals(arrScale)) {
            devider = -10000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.HUNDRED_THOUSAND_DIGIT.getValue().equals(arrScale)) {
            devider = -100000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.MILLION_DIGIT.getValue().equals(arrScale)) {
            devider = -1000000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.TEN_MILLION_DIGIT.getValue().equals(arrScale)) {
            devider = -10000000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.HUNDRED_MILLION_DIGIT.getValue().equals(arrScale)) {
            devider = -100000000;
        } else if (PdCndLoanAmortizingRepaymentRoundUnitEnum.FIVE_HUNDRED_ROUND_UP_DOWN.getValue().equals(arrScale)) {
            // This is the only code that yields a positive value, so the sign tells this case
            // apart from the power-of-ten units.
            devider = 100;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[BSTArrCashFlowInitz] devider, arrScale [{}] [{}]", devider, arrScale);
        }
        return devider;

    }

    /**
     * The loan calculator utility is fetched from the application context the first time it is
     * needed and then kept. Every condition read in the builder goes through this one instance.
     */
    private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {
        if (this.intCalculatorLnCmmnUtil == null) {
            this.intCalculatorLnCmmnUtil = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class,
                    this.intCalculatorLnCmmnUtil);
        }
        return this.intCalculatorLnCmmnUtil;
    }

    /**
     * The institution parameter provider is resolved lazily in the same way. It is used only for
     * the country code.
     */
    private InstParmProvider _getInstParmProvider() {
        if (this.instParmProvider == null) {
            this.instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, this.instParmProvider);
        }
        return this.instParmProvider;
    }

    /**
     * The currency service is resolved lazily. It is used only to look up the currency rounding
     * scale.
     */
    private CrncyCore _getCrncy() {
        if (this.crncy == null) {
            this.crncy = CbbApplicationContext.getBean(CrncyCore.class, this.crncy);
        }
        return this.crncy;
    }

    /**
     * The balance manager is resolved lazily. Only the committed-arrangement entry point uses it,
     * to read the principal balance.
     */
    private ArrBalCoreMngrImpl _getArrBalMngr() {
        if (this.arrBalMngr == null) {
            this.arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, this.arrBalMngr);
        }
        return this.arrBalMngr;
    }

    /**
     * 시스템헤더 조회 Interface를 return한다.
     * 
     * @return 시스템헤더 조회 Interface
     */
    protected CmnContextCore _getCmnContext() {
        // The context service is resolved on first use and cached. The builder uses it only for
        // the transaction date stored as Today.
        if (this.cmSysHdrUtil == null) {
            this.cmSysHdrUtil = CbbApplicationContext.getBean(CmnContextCore.class, this.cmSysHdrUtil);
        }
        return this.cmSysHdrUtil;
    }
}
