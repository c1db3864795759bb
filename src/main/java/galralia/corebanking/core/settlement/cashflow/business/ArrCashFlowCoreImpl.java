package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnOvrduInfoCoreProviderImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds loan repayment cash flow schedules, either simulated from an arrangement's conditions or
 * regenerated from its stored rows. It also answers balance, due-date and overdue queries from the
 * computed schedule.
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private CmnContextCore cmSysHdrUtil;

    private ArrCashFlowCoreInitz arrCashFlowInitz;
    private ArrCashFlowCoreDataImpl arrCashFlowData;
    private RpymntMthdCoreMgmt rpymntMthdMgmt;
    private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;
    private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
    private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;
    private CrncyCore crncy;

    private ArrTxCoreMngrImpl arrTxMngr;
    private ArrBalCoreMngrImpl arrBalMngr;

    private InstParmMngr instParmMngr;

    private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;

    private SchdlGenMthdCoreDt schdlGenMthdDt;

    private ArrIntRtCoreProvider ArrIntRtCoreProvider;

    /**
     * StartLogicalName:"Inquire repayment cash flow Arrangement Cashflow
     * schedule" Description:""
     */
    @BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cashflow schedule")
    public List<ArrCashFlowIO> getArrCashFlowSchedule(ArrRealCore arr) throws BizApplicationException {

        // The returned list is the one held by the schedule result, so callers see the same rows
        // getArrCashFlowScheduleAll produced.
        ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
        arrCashFlowIOList = arrCashFlowInfoOut.getArrCashFlowList();
        return arrCashFlowIOList;
    }

    /**
     * StartLogicalName:"Inquire repayment cash flow Arrangement Cashflow
     * schedule" Description:""
     *
     * @throws BizApplicationException
     */
    @BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cashflow schedule")
    public List<ArrCashFlowIO> getArrCashFlowScheduleIncludingUnrpdFlow(ArrRealCore arr) throws BizApplicationException {
        // Same as getArrCashFlowSchedule, except the schedule also carries the unrepaid flow rows.
        ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowScheduleIncludingUnrpdFlowAll(arr);

        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
        arrCashFlowIOList = arrCashFlowInfoOut.getArrCashFlowList();
        return arrCashFlowIOList;
    }

    /**
     * StartLogicalName:"get number count of Unpaid Cycle by ArrID"
     * Description:""
     *
     */
    @BxmCategory(logicalName = "get number count of Unpaid Cycle by ArrID")
    public int getUnpaidCycleCount(ArrRealCore arr) throws BizApplicationException {
        // Each of these single-value queries runs getArrCashFlowScheduleAll again. A caller
        // needing several values pays for the full schedule computation each time.
        ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
        return arrCashFlowInfoOut.getUnpdCyclCnt();

    }

    /**
     * StartLogicalName:"get max sequence of cashFlow schedule list " Description:""
     */
    @BxmCategory(logicalName = "get max sequence of cashFlow schedule list  ")
    public int getMaximumSequence(ArrRealCore arr) throws BizApplicationException {
        // 기 저장된 스케쥴이 있다면 가져옴.

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[bCashFlow.getMaxSeq] arrid [{}]", arr.getArrId());
        }

        // Reads every stored row for the arrangement, whatever its amount type or status, so the
        // maximum covers all of them.
        List<ArrCashFlowVal> checkPrevArrCashFlowList = _getCashFlowAllList(arr);

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[bCashFlow.getMaxSeq] get all size : {}", checkPrevArrCashFlowList.size());
        }

        // With no stored rows this stays 0. Rows with sequence numbers of 0 or below never raise
        // it.
        int maxSeq = 0;

        for (ArrCashFlowVal cashFlow : checkPrevArrCashFlowList) {
            if (cashFlow.getSeqNbr() > maxSeq) {
                maxSeq = cashFlow.getSeqNbr();
            }
        }

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[bCashFlow.getMaxSeq] max seq  : {}", maxSeq);
        }

        return maxSeq;
    }

    /**
     * StartLogicalName:"get remain Balance by arrangement by ArrID" Description:""
     *
     */
    @BxmCategory(logicalName = "get remain Balance by arrangement by ArrID")
    public BigDecimal getRemainBalance(ArrRealCore arr) throws BizApplicationException {
        ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
        return arrCashFlowInfoOut.getLonBal();
    }

    /**
     * StartLogicalName:"Return remain balance before repayment by
     * Arrangement by ArrId" Description:""
     *
     */
    @BxmCategory(logicalName = "Return remain balance before repayment by Arrangement by ArrId")
    public BigDecimal getRemainBalanceBeforeRepayment(ArrRealCore arr) throws BizApplicationException {
        ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
        return arrCashFlowInfoOut.getTxBfLonBal();
    }

    /**
     * StartLogicalName:"get first unpaid scheduled repayment due date by
     * arrangement" Description:""
     *
     */
    @BxmCategory(logicalName = "get first unpaid scheduled repayment due date by arrangement")
    public String getFirstUnpaidDate(ArrRealCore arr) throws BizApplicationException {
        ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
        return arrCashFlowInfoOut.getFrstRpymntSchdldDt();
    }

    /**
     *
     * StartLogicalName:"check arrangement's overdue status by Arrangement"
     *
     */
    @BxmCategory(logicalName = "check arrangement's overdue status by Arrangement")
    public boolean isOverdue(ArrRealCore arr, String today) throws BizApplicationException {

        boolean isDelayStatus = false;
        // Overdue is decided only by whether a reason code is present. Any non-null code, whatever
        // its value, counts as overdue.
        GetOverdueInformationLnOut overdueInfo = _getLnOverdueInformationImpl().getOverdueInfoCore(arr,
                today);

        if (overdueInfo.getOvrduRsnCd() == null) {
            isDelayStatus = false;
        } else {
            isDelayStatus = true;
        }
        return isDelayStatus;

    }

    /**
     * StartLogicalName:"Simulate a repayment cashflow schedule for the loan
     * commitment"
     *
     */
    @BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
    protected List<ArrCashFlowIO> generateArrCashFlowSchedule(ArrangementCore arr) throws BizApplicationException {
        // Commitment simulation: the schedule is built only from the initialized generation
        // values, and no stored rows are consulted.
        CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = _generateCashFlowSchedule(arr, genVarVo);

        // Debug output only. Each generated row is logged before interest rows are filtered out
        // below.
        for (int i = 0; i < stArrCashFlowValList.size(); i++) {
            if (this.logger.isDebugEnabled()) {
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 AmtTpCd [{}",
                        stArrCashFlowValList.get(i).getAmtTpCd());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 InstCd [{}",
                        stArrCashFlowValList.get(i).getInstCd());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 ArrId [{}",
                        stArrCashFlowValList.get(i).getArrId());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 AmtTpCd() [{}",
                        stArrCashFlowValList.get(i).getAmtTpCd());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 CrncyCd [{}",
                        stArrCashFlowValList.get(i).getCrncyCd());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 SeqNbr [{}",
                        stArrCashFlowValList.get(i).getSeqNbr());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 SctnStartDt [{}",
                        stArrCashFlowValList.get(i).getSctnStartDt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 SctnEndDt [{}",
                        stArrCashFlowValList.get(i).getSctnEndDt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 RpymntSchdldDt [{}",
                        stArrCashFlowValList.get(i).getRpymntSchdldDt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 RpymntSchdldAmt [{}",
                        stArrCashFlowValList.get(i).getRpymntSchdldAmt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 RpymntAmt [{}",
                        stArrCashFlowValList.get(i).getRpymntAmt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 RpymntStsCd [{}",
                        stArrCashFlowValList.get(i).getRpymntStsCd());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 CrtnBaseDt [{}",
                        stArrCashFlowValList.get(i).getCrtnBaseDt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 LastChngGuid [{}",
                        stArrCashFlowValList.get(i).getLastChngGuid());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug01 CalcnBaseAmt [{}",
                        stArrCashFlowValList.get(i).getCalcnBaseAmt());
                this.logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] DoeDebug02 AplyRt [{}",
                        stArrCashFlowValList.get(i).getAplyRt());
            }
        }

        // The repayment method condition decides whether interest rows go into the interest
        // calculation.
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        // Amortization With Different Installments의 경우 이자 스케쥴은 제외
        List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<>();

        for (ArrCashFlowVal cashFlow : stArrCashFlowValList) {
            // The check does not depend on the row. With differing installments every normal
            // interest row is dropped and all other amount types are kept. With any other method
            // every row passes.
            if (PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd()))) {
                if (!AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(cashFlow.getAmtTpCd())) {//만약 이자일 경우 계산하지 않기위해서
                    trgtCashFlowList.add(cashFlow);
                }
            } else {
                trgtCashFlowList.add(cashFlow);
            }
        }

        // set the interest calculation base balance for the overall 
        List<ArrCashFlowIO> arrCashFlowList = new ArrayList<>();
        // Interest amounts are computed only over the filtered rows, so dropped interest rows
        // never appear in the result.
        arrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, trgtCashFlowList);
        return arrCashFlowList;
    }

    /**
     * StartLogicalName:"Simulate a repayment cashflow schedule for the loan
     * commitment"
     *
     */
    @BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
    protected List<ArrCashFlowIO> generateArrCashFlowSchedule(ArrRealCore arr) throws BizApplicationException {

        // Regenerates the schedule of an executed arrangement from its stored rows that still
        // carry the RPYMNT_STS_CD_NNPM status.
        CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
        List<ArrCashFlowVal> ArrCashFlowValList = _getCashFlowAllList(arr);
        List<ArrCashFlowVal> ArrCashFlowValNNPMList = null;
        // The list stays null when nothing is stored, and stays empty when no stored row has that
        // status. Both cases leave the generation values untouched below.
        if (ArrCashFlowValList != null && !ArrCashFlowValList.isEmpty()) {
            ArrCashFlowValNNPMList = new ArrayList<>();
            for (ArrCashFlowVal arrCashFlowVal : ArrCashFlowValList) {
                if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlowVal.getRpymntStsCd())) {
                    ArrCashFlowValNNPMList.add(arrCashFlowVal);
                }
            }
        }

        // The current principal balance replaces the generation amount only when matching rows
        // exist. The regenerated schedule then spreads the outstanding principal rather than the
        // initialized amount.
        BigDecimal lastBal = _getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd()).getLastBal();
        if (ArrCashFlowValNNPMList != null && !ArrCashFlowValNNPMList.isEmpty()) {
            genVarVo.setNotAmt(lastBal);
        }

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = generateCashFlowSchedule(arr, genVarVo, ArrCashFlowValNNPMList);

        // set the interest calculation base balance for the overall 
        List<ArrCashFlowIO> arrCashFlowList = new ArrayList<>();
        arrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, stArrCashFlowValList);
        return arrCashFlowList;
    }

    /**
     * StartLogicalName:"Simulate a repayment cashflow schedule for the loan
     * commitment"
     *
     */
    @BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
    public List<ArrCashFlowVal> generateCashFlowSchedule(ArrRealCore arr, CashFlowGenVarVal genVarVo, List<ArrCashFlowVal> targetSource) throws BizApplicationException {
        // A null or empty source leaves genVarVo exactly as initialized. Otherwise the start,
        // first repayment date and rates are overridden from the source.
        if (targetSource != null && !targetSource.isEmpty()) {
            // The schedule start comes from the first row in list order, so the source is expected
            // to begin with its earliest section.
            genVarVo.setSchdSdd(targetSource.get(0).getSctnStartDt());

            String fstRpayDd = null;
            // The first principal row in list order gives the first repayment date.
            for (int i = 0; i < targetSource.size(); i++) {
                if (targetSource.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
                    fstRpayDd = targetSource.get(i).getRpymntSchdldDt();
                    break;
                }
            }
            // With no principal row in the source this sets null, replacing any value the
            // initializer gave.
            genVarVo.setFstRpayDd(fstRpayDd);

            // A rate is looked up only when the source holds a normal interest row. A source
            // without interest rows generates with a zero rate.
            BigDecimal assumRt = BigDecimal.ZERO;
            for (int i = 0; i < targetSource.size(); i++) {
                if (targetSource.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                    // Looked up once, in the currency already in genVarVo, not per row.
                    assumRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, null, genVarVo.getNotCur(), null);
                    break;
                }
            }
            // The same rate becomes the assumed, current base and fixed rate, so all rate paths in
            // generation agree.
            genVarVo.setAssumRt(assumRt);
            genVarVo.setCurIntBasRt(assumRt);
            genVarVo.setFixRt(assumRt);
        }

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = _generateCashFlowSchedule(arr, genVarVo);

        return stArrCashFlowValList;
    }

    /**
     * StartLogicalName:"Simulate a repayment cashflow schedule for the loan
     * commitment"
     *
     */
    @BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
    public List<ArrCashFlowVal> generateCashFlowSchedule(ArrRealCore arr, CashFlowGenVarVal genVarVo) throws BizApplicationException {

        arr.getInstCd();

        // 스케쥴을 생성한다. quantum schedule generation
        return _generateCashFlowSchedule(arr, genVarVo);
    }


    /**
     * StartLogicalName:"Create a repayment cashflow schedule for the loan
     * execution"
     *
     */
    @BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
    protected List<ArrCashFlowIO> createArrCashFlowSchedule(ArrRealCore arr) throws BizApplicationException {

        // element 생성 및 값을 할당함.
        CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);

        // cash flow schedule for register
        List<ArrCashFlowDDtlIO> arrCashFlowList = _getCmnCreateArrCashFlowSchedule(arr, genVarVo);

        // 기존 스케쥴 삭제 후 등록
        _getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);

        // return 용

        List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
        // Runs after the delete-and-register, so the returned list and the extended attributes
        // below reflect the rows just stored, not the in-memory generation result.
        arrCashFlowIOList = getArrCashFlowSchedule(arr);

        // update the initialy given arrangement's extend information
        for (ArrCashFlowIO arrCash : arrCashFlowIOList) {

            // The first principal row in list order is used regardless of its status, so the first
            // repayment date is the schedule's earliest principal date.
            if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())) {
                // Saved without history. If no principal row exists the attribute keeps its
                // previous value.
                arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.FIRST_REPAYMENT_SCHEDULED_DATE.getValue(),
                        arrCash.getRpymntSchdldDt());
                break;
            }

        }

        // update the initialy given arrangement's extend information
        for (ArrCashFlowIO arrCash : arrCashFlowIOList) {

            // Only principal rows still in the RPYMNT_STS_CD_NNPM status qualify. The first such
            // row in list order sets the next principal date.
            if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())
                    && RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
                arr.saveArrExtendAttributeWithOutHistory(
                        ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue(),
                        arrCash.getRpymntSchdldDt());
                break;
            }
        }

        // update the initialy given arrangement's extend information
        for (ArrCashFlowIO arrCash : arrCashFlowIOList) {

            // Same rule for normal interest rows: the first one still in the RPYMNT_STS_CD_NNPM
            // status sets the next interest date. With none, the attribute is left unchanged.
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCash.getAmtTpCd())
                    && RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
                arr.saveArrExtendAttributeWithOutHistory(
                        ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(), arrCash.getRpymntSchdldDt());
                break;
            }
        }
        return arrCashFlowIOList;
    }

}
