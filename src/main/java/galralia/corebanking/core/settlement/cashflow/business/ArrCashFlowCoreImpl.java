/*
 * Builds, stores, rewrites and queries an arrangement's loan repayment cash flow: principal and
 * normal-interest rows, each with section dates, a holiday-adjusted scheduled date, scheduled and
 * paid amounts, a status code and a sequence number. Generation takes a CashFlowGenVarVal from the
 * initializer and gets date series and principal amounts from the schedule and repayment-method
 * managers. Rows are built in _generateCashFlowSchedule or _generateCashFlowSchedulePrin, and
 * interest is recalculated in calculateInterestAmountByResultSchedule. Reads keep only NNPM and
 * FLPM rows, and _generateRepamentCycleNumber numbers cycles and derives the balance, first unpaid
 * date and counts. Write methods replace stored rows and read them back, and collaborators are
 * fetched lazily and cached.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashFlwChngRsnCdCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.FloatFixRtCoreEnum;
import galralia.corebanking.core.settlement.enums.IntAdvncArrCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnOvrduInfoCoreProviderImpl;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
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
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds loan repayment cash flow schedules, either simulated from an arrangement's conditions or
 * regenerated from its stored rows. It also answers balance, due-date and overdue queries from the
 * computed schedule.
 *
 * Builds and rewrites the principal and interest cash flow rows of an arrangement.
 *
 * Reads an arrangement's stored cash flow schedule, numbers its repayment cycles, and rebuilds it
 * when conditions change.
 *
 * Generates and creates arrangement cash flow schedules.
 *
 * Builds arrangement cash flow schedules.
 *
 * 계약의 Cashflow 관리
 *
 * Find below a list of methods in the Service :
 * <ol>
 * <li>{@link #getArrCashFlowSchedule}</li>
 * </ol>
 */
@BxmBean("ArrCashFlowCoreImpl")
@BxmCategory(logicalName = "generate & create Arrangement Cashflow schedule")
public class ArrCashFlowCoreImpl {

    // ===========================================================================================
    // [ Set Log
    // -------------------------------------------------------------------------------------------
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    // -------------------------------------------------------------------------------------------

	// CmnContextCore
	private CmnContextCore cmSysHdrUtil;
	
	// ArrCashFlowCoreInitz
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	
	// ArrCashFlowCoreDataImpl
	private ArrCashFlowCoreDataImpl arrCashFlowData;
	
	// RpymntMthdCoreMgmt
	private RpymntMthdCoreMgmt rpymntMthdMgmt;
	
	// SchdlGenMthdCoreMgmt
	private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;
	
	// LnIntCoreCalculatorCmmnUtil
	private LnIntCoreCalculatorCmmnUtil intCalculatorLnCmmnUtil;
	
	// ArrCashFlowCoreUnrpdDataImpl
	private ArrCashFlowCoreUnrpdDataImpl UnrpdArrCashFlowDataMgmt;	
	
	// CrncyCore
	private CrncyCore crncy;	
	
	// ArrTxCoreMngrImpl
	private ArrTxCoreMngrImpl arrTxMngr;
	
	// ArrBalCoreMngrImpl
	private ArrBalCoreMngrImpl arrBalMngr;
	
	// InstParmMngr
	private InstParmMngr instParmMngr;
	
	// LnOvrduInfoCoreProviderImpl
	private LnOvrduInfoCoreProviderImpl lnOverdueInformationImpl;

	// SchdlGenMthdCoreDt
	private SchdlGenMthdCoreDt schdlGenMthdDt;
	
	// ArrIntRtCoreProvider
	private ArrIntRtCoreProvider ArrIntRtCoreProvider;

    /**
     * StartLogicalName:"Inquire repayment cash flow Arrangement Cashflow
     * schedule" Description:""
     */
    @BxmCategory(logicalName = "Inquire repayment cash flow Arrangement Cashflow schedule")
    public List<ArrCashFlowIO> getArrCashFlowSchedule(ArrRealCore arr) throws BizApplicationException {

        // Returns only the numbered row list from getArrCashFlowScheduleAll. The one-argument form
        // is used, so an arrangement with no stored NNPM or FLPM row raises AAPSTE0040 instead of
        // giving an empty list. Every write method in this class ends by calling this method. The
        // rows they return therefore come from storage, with cycle numbers assigned in stored
        // order, and not from the lists those methods built.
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
        // Gives the same result shape as getArrCashFlowSchedule, but rows from the unrepaid store
        // are appended after the stored rows before cycle numbering. Those appended rows carry the
        // unrepaid flag, so they never open a new cycle and take the cycle number of the last
        // stored row before them.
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
        // The count is the number of distinct past-due scheduled dates among NNPM rows, measured
        // against the transaction date in _generateRepamentCycleNumber. An interest row and a
        // principal row on the same date count once when they are adjacent in the list. Throws
        // AAPSTE0040 when nothing usable is stored.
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

        // Uses the filtered read directly rather than getArrCashFlowScheduleAll, so an arrangement
        // with no rows gives 0 instead of an exception. Rows whose status is neither NNPM nor FLPM
        // do not count toward the maximum.
        List<ArrCashFlowVal> checkPrevArrCashFlowList = _getCashFlowAllList(arr);

        if (this.logger.isDebugEnabled()) {
            this.logger.debug("\r\n[bCashFlow.getMaxSeq] get all size : {}", checkPrevArrCashFlowList.size());
        }

        // Starting at 0 means an empty list returns 0; for stored sequence numbers 3, 7 and 5 the
        // loop ends with 7.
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
        // The remaining balance comes only from principal rows. NNPM rows add their scheduled
        // amount, FLPM rows add their paid amount, and all paid amounts are then subtracted. For
        // principal rows FLPM paid 100, NNPM scheduled 100 paid 0 and NNPM scheduled 100 paid 30,
        // the result is 300 - 130 = 170.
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
        // _generateRepamentCycleNumber stores the same computed figure as both the
        // before-repayment balance and the plain remaining balance, so this method and
        // getRemainBalance return equal amounts.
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
        // The date is taken from the first NNPM row in stored order, whether it lies before or
        // after the transaction date; with no NNPM row the result is null.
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

        // Only the overdue reason code of the provider's answer is used: any non-null code means
        // overdue, null means not overdue. The given date is passed through unchanged as the
        // reference day.
        boolean isDelayStatus = false;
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
        // Simulates from conditions only: nothing is read from or written to storage. This works
        // for virtual as well as real arrangements because the generator picks its rate source by
        // isVirtual.
        CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = _generateCashFlowSchedule(arr, genVarVo);

        // Logging loop only; it neither changes nor filters the rows.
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

        // The repayment method is read from the arrangement's list condition, not from genVarVo,
        // and it decides the filtering below.
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        // Amortization With Different Installments의 경우 이자 스케쥴은 제외
        List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<>();

        // For amortization with different installments, every LN_NORMAL_INT row is dropped before
        // interest recalculation, so the simulation shows principal rows only; for any other
        // method all rows go through. The condition is evaluated for each row but gives the same
        // answer for every row.
        for (ArrCashFlowVal cashFlow : stArrCashFlowValList) {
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
        // Recalculates interest for NNPM interest rows and converts all rows to ArrCashFlowIO;
        // principal rows pass through with their generated amounts.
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

        // Regenerates the schedule of a stored arrangement without writing it. The initializer's
        // values are adjusted by the stored NNPM rows, if any, so the new schedule continues from
        // where the unpaid part of the old one begins.
        CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
        List<ArrCashFlowVal> ArrCashFlowValList = _getCashFlowAllList(arr);
        List<ArrCashFlowVal> ArrCashFlowValNNPMList = null;
        // NNPM rows are collected in stored order. When nothing is stored the list stays null, and
        // generateCashFlowSchedule then leaves the initializer's start date, first repayment date
        // and rates alone.
        if (ArrCashFlowValList != null && !ArrCashFlowValList.isEmpty()) {
            ArrCashFlowValNNPMList = new ArrayList<>();
            for (ArrCashFlowVal arrCashFlowVal : ArrCashFlowValList) {
                if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCashFlowVal.getRpymntStsCd())) {
                    ArrCashFlowValNNPMList.add(arrCashFlowVal);
                }
            }
        }

        // The principal last balance is fetched in the arrangement currency in every case. It
        // replaces the notional amount only when an unpaid row exists, so the regenerated schedule
        // amortizes the returned balance, for example 600,000, instead of the original 1,000,000.
        BigDecimal lastBal = _getArrBalMngr().getArrPrincipalBalCore(arr, arr.getCrncyCd()).getLastBal();
        if (ArrCashFlowValNNPMList != null && !ArrCashFlowValNNPMList.isEmpty()) {
            genVarVo.setNotAmt(lastBal);
        }

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = generateCashFlowSchedule(arr, genVarVo, ArrCashFlowValNNPMList);

        // set the interest calculation base balance for the overall 
        List<ArrCashFlowIO> arrCashFlowList = new ArrayList<>();
        // The regenerated rows get their interest recalculated exactly as in the simulation path;
        // nothing is stored.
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
        // When a source list is given, genVarVo is changed in place before generation, and the
        // caller keeps seeing the changes. The source must be in chronological order, because its
        // first row's section start becomes the schedule start.
        if (targetSource != null && !targetSource.isEmpty()) {
            genVarVo.setSchdSdd(targetSource.get(0).getSctnStartDt());

            String fstRpayDd = null;
            // The first principal row in list order gives the first repayment date: its section
            // end, the unadjusted date that the generated date series hold.
            for (int i = 0; i < targetSource.size(); i++) {
                // If the source has no principal row, the loop finds nothing and the first
                // repayment day is set to null.
                if (targetSource.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
                    fstRpayDd = targetSource.get(i).getSctnEndDt();
                    break;
                }
            }
            genVarVo.setFstRpayDd(fstRpayDd);

            // The rate is looked up only when the source holds at least one interest row, using
            // the arrangement's loan rate for the notional currency. When only principal rows are
            // given the value stays BigDecimal.ZERO.
            BigDecimal assumRt = BigDecimal.ZERO;
            for (int i = 0; i < targetSource.size(); i++) {
                if (targetSource.get(i).getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                    assumRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, null, genVarVo.getNotCur(), null);
                    break;
                }
            }
            // One value feeds three fields: the assumed rate that installment amortization reads,
            // the current base rate for floating rows and the fixed rate for fixed rows. Whichever
            // rate rule the generator applies therefore starts from this rate before spread.
            genVarVo.setAssumRt(assumRt);
            genVarVo.setCurIntBasRt(assumRt);
            genVarVo.setFixRt(assumRt);
        }

        // 스케쥴을 생성한다. quantum schedule generation
        List<ArrCashFlowVal> stArrCashFlowValList = _generateCashFlowSchedule(arr, genVarVo);

        // Rows come back numbered and converted by the generator, but without the interest
        // recalculation that generateArrCashFlowSchedule adds.
        return stArrCashFlowValList;
    }

    /**
     * StartLogicalName:"Simulate a repayment cashflow schedule for the loan
     * commitment"
     *
     */
    @BxmCategory(logicalName = "Simulate a repayment cashflow schedule for the loan commitment")
    public List<ArrCashFlowVal> generateCashFlowSchedule(ArrRealCore arr, CashFlowGenVarVal genVarVo) throws BizApplicationException {

        // Delegates to the generator with the caller's genVarVo unchanged; the result is neither
        // interest-recalculated nor stored.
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
        // By this point the generated schedule, with interest recalculated, has replaced every
        // stored row of the arrangement. Reading it back numbers the rows as stored and throws
        // AAPSTE0040 if none of them has status NNPM or FLPM.
        arrCashFlowIOList = getArrCashFlowSchedule(arr);

        // update the initialy given arrangement's extend information
        for (ArrCashFlowIO arrCash : arrCashFlowIOList) {

            // The first principal row in stored order, whatever its status, gives the first
            // repayment date, and the break keeps later principal rows from overwriting it. With
            // no principal row the attribute is left as it was.
            if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())) {
                arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.FIRST_REPAYMENT_SCHEDULED_DATE.getValue(),
                        arrCash.getRpymntSchdldDt());
                break;
            }

        }

        // update the initialy given arrangement's extend information
        for (ArrCashFlowIO arrCash : arrCashFlowIOList) {

            // The first unpaid principal row gives the next principal date. Principal rows built
            // by _generateCashFlowSchedule all carry NNPM, so for those rows this picks the same
            // row as the loop above.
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

            // The first unpaid interest row gives the next interest date. Advance-interest rows
            // already marked FLPM are skipped, so with interest in advance this can be a later
            // cycle than the first interest row.
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCash.getAmtTpCd())
                    && RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
                arr.saveArrExtendAttributeWithOutHistory(
                        ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(), arrCash.getRpymntSchdldDt());
                break;
            }
        }
        // Returns the rows read back from storage, not the generated list.
        return arrCashFlowIOList;
    }


	/**
	 * Runs the same sequence as createArrCashFlowSchedule but with the principal-only generator,
	 * so generation stores no interest rows. The interest attribute loop below then finds nothing
	 * and leaves NEXT_INT_PAYMENT_SCHEDULED_DATE unchanged.
	 */
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	protected List<ArrCashFlowIO> createArrCashFlowSchedulePrin(ArrRealCore arr) throws BizApplicationException {
		CashFlowGenVarVal genVarVo = _getArrCashFlowInitz().initializeValue(arr);
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getCmnCreateArrCashFlowSchedulePrin(arr, genVarVo);
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);
		// amount information list for getting the remaining amount and interest from current date
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
		// Reading back numbers the stored rows and throws AAPSTE0040 when none is NNPM or FLPM.
		arrCashFlowIOList = getArrCashFlowSchedule(arr);

		// set the first principal repayment date extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())) {
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.FIRST_REPAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}
		// Step 3.1 - set the first unpaid principal data extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.PRNCPL.getValue().equals(arrCash.getAmtTpCd())
					&& RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.NEXT_PRINCIPAL_PREPAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}

		// Step 3.2 - set the first unpaid interest data extended attribute
		for (ArrCashFlowIO arrCash : arrCashFlowIOList) {
			if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCash.getAmtTpCd())
					&& RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(arrCash.getRpymntStsCd())) {
				arr.saveArrExtendAttributeWithOutHistory(ArrXtnInfoCoreEnum.NEXT_INT_PAYMENT_SCHEDULED_DATE.getValue(),
						arrCash.getRpymntSchdldDt());
				break; // use only one time
			}
		}
		return arrCashFlowIOList;
	}
	/**
	 * For the case of unequal irregular non-equal principal repayment / compositional schedule
	 * @param arr the arrangement
	 * @param cashFlowList the principal repayment dates and amounts
	 * @return the generated cash flow schedule
	 * @throws BizApplicationException if no cash flow is given or generated
	 */
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule")
	protected List<ArrCashFlowIO> generateArrCashFlowSchedulePartialUnequal(
			ArrangementCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		// Builds a preview, without storing it, from caller-supplied principal dates and amounts.
		// Each input row becomes a principal row and an interest row over the same section,
		// running from the previous scheduled date (the open date for the first) to the input's
		// scheduled date. Null or empty input throws AAPSTE0040.
		if(logger.isDebugEnabled()) {
			logger.debug("HHHHH TEST");
		}
		if (cashFlowList != null && !cashFlowList.isEmpty()) {
			// The transaction date becomes the creation base date of every row and, for real
			// arrangements, the day on which the interest rate is looked up.
			String today = _getCmnContext().getTxDate(); // today information
			String lastRpymntDt = null; // last repayment date
			BigDecimal sumAmt = BigDecimal.ZERO; // sum of the scheduled principal repayments so far
			BigDecimal contractAmt = BigDecimal.ZERO; // contract amount value
			int seqNbr = 0; //The starting number of the cash flow sequence
			// The day-count convention is the one configured for amortization with different
			// installments, whatever repayment method the arrangement actually has.
			String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(
					PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue());
			// The open date starts the first section; each later section starts at the previous
			// input's scheduled date.
			lastRpymntDt = arr.getArrOpnDt();
			// obtaining the contractual amount
			contractAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());
			// Step 1.3 -Obtain the basic interest rate immediately applied to the arrangement
			ArrIntRt arrIntRt; // Obtain information on interest rate applications
			// Virtual arrangements take the normal rate from the rate provider, and real ones ask
			// for LOAN_NORMAL rates effective on the transaction date. Either way only the first
			// entry is used, so the returned list must not be empty or get(0) throws.
			if(arr.isVirtual()){
				List<ArrIntRt> arrIntRtList = _getArrIntRtCoreProvider().getArrNormalInterestRate(arr, PdIntRtStrctrClCdEnum.LOAN_NORMAL.getValue());
				arrIntRt = arrIntRtList.get(0); // normal interest term
			}else{
				List<ArrIntRt> arrIntRtList =
						_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate((ArrRealCore)arr , arr.getCrncyCd(),
								PdIntRtStrctrClCdEnum.LOAN_NORMAL, today, today);
				arrIntRt = arrIntRtList.get(0); // normal interest term
			}
			// One rate applies to every interest row of the preview.
			BigDecimal curIntBasRt = arrIntRt.getAplyRt();
			List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();


			// Sequence numbers rise by two per input, principal first: three inputs give principal
			// rows 1, 3, 5 and interest rows 2, 4, 6.
			for (ArrCashFlowVal srcDto : cashFlowList) {
				ArrCashFlowDDtlIO prncplTgtDto = new ArrCashFlowDDtlIO(); // Target creation for principal
				ArrCashFlowDDtlIO intTgtDto = new ArrCashFlowDDtlIO(); // target creation for interest

				// Step 1 Create cashflow information and set up principal debt amount schedule
				seqNbr++;
				prncplTgtDto.setInstCd(arr.getInstCd());
				prncplTgtDto.setArrId(arr.getArrId());
				prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
				prncplTgtDto.setSeqNbr(seqNbr);
				prncplTgtDto.setCrncyCd(arr.getCrncyCd());
				prncplTgtDto.setSctnStartDt(lastRpymntDt);
				prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
				prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);
				// Both rows get the literal status code "1". The later filter keeps a row only if
				// that code equals the NNPM or FLPM value; otherwise every row is dropped and
				// AAPSTE0040 is raised.
				prncplTgtDto.setRpymntStsCd("1");
				prncplTgtDto.setCrtnBaseDt(today);
				// The calculation base is the contract amount minus the principal scheduled by
				// earlier inputs. For a 1,000,000 contract with inputs of 300,000, 300,000 and
				// 400,000, the bases are 1,000,000, 700,000 and 400,000, each shared by that
				// input's principal and interest row.
				prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt)); // contract amount minus the principal scheduled so far
				prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
				arrCashFlowList.add(prncplTgtDto);

				// Step 2 Create cash flow information and set up interest repayment amount schedule
				seqNbr++;
				intTgtDto.setInstCd(arr.getInstCd());
				intTgtDto.setArrId(arr.getArrId());
				intTgtDto.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
				intTgtDto.setSeqNbr(seqNbr);
				intTgtDto.setCrncyCd(arr.getCrncyCd());
				intTgtDto.setSctnStartDt(lastRpymntDt);
				intTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntAmt(BigDecimal.ZERO);
				intTgtDto.setRpymntStsCd("1");
				intTgtDto.setCrtnBaseDt(today);
				intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));// contract amount minus the principal scheduled so far
				intTgtDto.setAplyIntRt(curIntBasRt);
				// Interest is computed from the section's base, rate, start and end with the
				// convention above and the EARLY_REPAYMENT transaction type, then rounded by the
				// arrangement's rounding condition. No amount on the input row is used for the
				// interest row.
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
						intTgtDto.getCalcnBaseAmt(),
						intTgtDto.getAplyIntRt(),
						intTgtDto.getSctnStartDt(),
						intTgtDto.getSctnEndDt(),
						dcntConvn,
						intTgtDto.getCrncyCd(),
						LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()
						);
				// currency unit processing
				BigDecimal bdIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
						arr, intAmt, intTgtDto.getCrncyCd());
				intTgtDto.setRpymntSchdldAmt(bdIntAmt);
				// Both rows are added before the running totals change, so each input's rows use
				// the base before its own principal. Inputs are not sorted here; they must arrive
				// in date order, or sections run backwards.
				arrCashFlowList.add(intTgtDto);
				// recalculate sumAmt sum oustanding principal
				sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());
				// recalculate lastRpmntSchdldDt Last repayment scheduled date setting
				lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
			}
			// Conversion into value rows keeps only NNPM and FLPM statuses. The outstanding amount
			// is scheduled minus paid, which equals the scheduled amount here because every paid
			// amount is zero.
			List<ArrCashFlowVal> arrCashFlowSchdldList = new ArrayList<>();
			if(arrCashFlowList != null && !arrCashFlowList.isEmpty()) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowList.size [{}]",arrCashFlowList.size() );
				}
				for(ArrCashFlowDDtlIO srcDto : arrCashFlowList) {
					// keep only cash flows with the NNPM or FLPM repayment status
					if(srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())
							|| srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()) ) {
						ArrCashFlowVal tgtDto = new ArrCashFlowVal();
						tgtDto.setInstCd(srcDto.getInstCd());
						tgtDto.setArrId(srcDto.getArrId());
						tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
						tgtDto.setCrncyCd(srcDto.getCrncyCd());
						tgtDto.setSeqNbr(srcDto.getSeqNbr());
						tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
						tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
						tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
						tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
						tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
						tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
						tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
						tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
						tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
						tgtDto.setAplyRt(srcDto.getAplyIntRt());
						tgtDto.setUnrpdData(false);
						tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));
						arrCashFlowSchdldList.add(tgtDto);
					}
				}

			}
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowSchdldList.size [{}]",arrCashFlowSchdldList.size() );
			}
			// 4. last processing
			if (arrCashFlowSchdldList != null && !arrCashFlowSchdldList.isEmpty()) {
				// Cycle numbering groups rows by scheduled date, so each input's principal and
				// interest rows share one cycle. The summary is built but only its row list is
				// returned.
				ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
				//repayment cycle information after the first unpaid date
				arrCashFlowInfoOut = _generateRepamentCycleNumber(arrCashFlowSchdldList, today);
				if(logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]", arrCashFlowInfoOut.getFrstRpymntSchdldDt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]", arrCashFlowInfoOut.getNxtRpymntSchdldDt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]", arrCashFlowInfoOut.getUnpdCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]", arrCashFlowInfoOut.getTotCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]", arrCashFlowInfoOut.getRmnCyclCnt());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]", arrCashFlowInfoOut.getMaxSeq());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalanceBfRpymnt [{}]", arrCashFlowInfoOut.getTxBfLonBal());
					logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalance [{}]", arrCashFlowInfoOut.getLonBal());
				}
				List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
				arrCashFlowIOList = arrCashFlowInfoOut.getArrCashFlowList();
				return arrCashFlowIOList;
			}else {
				// Reached when every built row was filtered out by status.
				throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
			}
		} else {
			// Reached when no input rows were given.
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}
	}
	
	/**
	 * Builds the storable detail rows of a fully regenerated schedule without storing them.
	 * processCashflowReSchdlForChngPymnt uses it to get the rows it stores together with any rows
	 * a provider kept.
	 */
	@BxmCategory(logicalName = "Create a repayment cashflow schedule for the loan execution")
	protected List<ArrCashFlowDDtlIO> getCreateArrCashFlowSchedule(
			ArrRealCore arr, CashFlowGenVarVal genVarVo, String sctnStartDt) throws BizApplicationException {
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getCmnCreateArrCashFlowSchedule(arr, genVarVo);
		return arrCashFlowList;
	}

	/**
	 * Runs generation plus interest recalculation, then copies the fields into detail DTOs for
	 * storage. The copy leaves out the last-change GUID, the unrepaid and early-repayment flags
	 * and the cycle number, so none of these reach the data component.
	 */
	private List<ArrCashFlowDDtlIO> _getCmnCreateArrCashFlowSchedule(ArrRealCore arr, CashFlowGenVarVal genVarVo)
			throws BizApplicationException {
		List<ArrCashFlowVal> genStArrCashFlowVos1 = _generateCashFlowSchedule(arr, genVarVo);
		
		List<ArrCashFlowIO> genStArrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, genStArrCashFlowVos1);
		
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
		for(ArrCashFlowIO srcDto : genStArrCashFlowList) {
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			arrCashFlowList.add(tgtDto);
		}
		return arrCashFlowList;
	}

	/**
	 * Uses the same pipeline with the principal-only generator. Recalculation changes only NNPM
	 * interest rows and splits only non-principal rows, so here it just converts the rows with
	 * their amounts unchanged.
	 */
	private List<ArrCashFlowDDtlIO> _getCmnCreateArrCashFlowSchedulePrin(ArrRealCore arr, CashFlowGenVarVal genVarVo)
			throws BizApplicationException {
		List<ArrCashFlowVal> genStArrCashFlowVos1 = _generateCashFlowSchedulePrin(arr, genVarVo);
		List<ArrCashFlowIO> genStArrCashFlowList = calculateInterestAmountByResultSchedule(arr, genVarVo, genStArrCashFlowVos1);
		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
		for(ArrCashFlowIO srcDto : genStArrCashFlowList) {
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
			tgtDto.setInstCd(srcDto.getInstCd());
			tgtDto.setArrId(srcDto.getArrId());
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
			tgtDto.setSeqNbr(srcDto.getSeqNbr());
			tgtDto.setCrncyCd(srcDto.getCrncyCd());
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());
			arrCashFlowList.add(tgtDto);
		}
		return arrCashFlowList;
	}

	/**
	 * Stored counterpart of generateArrCashFlowSchedulePartialUnequal for real arrangements: the
	 * same principal and interest rows are built, they replace all stored rows, and the schedule
	 * read back is returned. The rate always comes from LOAN_NORMAL rates effective on the
	 * transaction date.
	 */
	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule")
	protected List<ArrCashFlowIO> createArrCashFlowSchedulePartialUnequal(ArrRealCore arr, List<ArrCashFlowVal> cashFlowList) throws BizApplicationException {
		if (cashFlowList == null || cashFlowList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		String today = this._getCmnContext().getTxDate();

		String lastRpymntDt = null;
		BigDecimal sumAmt = BigDecimal.ZERO;
		BigDecimal contractAmt = BigDecimal.ZERO;

		int seqNbr = 0;

		// 날짜계산방법(DAY_CNT_MTHD_CD)
		String dcntConvn = this._getIntCalculatorLnCmmnUtil().getDayCntConvn(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue());

		// The first section starts at the open date; later sections start at the previous input's
		// scheduled date.
		lastRpymntDt = arr.getArrOpnDt();
		contractAmt = this._getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());

		// 현재금리를 가져온다.
		List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, arr.getCrncyCd(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, today, today);

		// 현재금리(int)
		ArrIntRt arrIntRt = arrIntRtList.get(0);
		// Only the first rate entry is used, for every interest row; an empty rate list makes
		// get(0) throw.
		BigDecimal curIntBasRt = arrIntRt.getAplyRt();

		List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowVal srcDto : cashFlowList) {

			ArrCashFlowDDtlIO prncplTgtDto = new ArrCashFlowDDtlIO();
			ArrCashFlowDDtlIO intTgtDto = new ArrCashFlowDDtlIO();

			// Principal rows take odd sequence numbers and interest rows even ones: two inputs
			// give 1, 2, 3, 4.
			seqNbr++;

			// ********************************************************
			// 2. 원금
			prncplTgtDto.setInstCd(arr.getInstCd());
			prncplTgtDto.setArrId(arr.getArrId());
			prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
			prncplTgtDto.setSeqNbr(seqNbr);
			prncplTgtDto.setCrncyCd(arr.getCrncyCd());
			prncplTgtDto.setSctnStartDt(lastRpymntDt);
			prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
			prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
			prncplTgtDto.setRpymntAmt(BigDecimal.ZERO); // 상환금액
			// The literal status "1" is stored as is, since no status filter runs before storing.
			// Later reads keep these rows only if that code equals the NNPM or FLPM value.
			prncplTgtDto.setRpymntStsCd("1"); // 상환상태구분코드
			prncplTgtDto.setCrtnBaseDt(today); // 생성기준일자
			// The base is the contract amount minus the principal of earlier inputs: inputs of
			// 300,000 and 700,000 on a 1,000,000 contract give bases of 1,000,000 and 700,000.
			prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
			prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
			arrCashFlowList.add(prncplTgtDto);
			// ********************************************************
			// 3. 이자정보(상환기간)
			seqNbr++;
			intTgtDto.setInstCd(arr.getInstCd());
			intTgtDto.setArrId(arr.getArrId());
			intTgtDto.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
			intTgtDto.setSeqNbr(seqNbr);
			intTgtDto.setCrncyCd(arr.getCrncyCd());
			intTgtDto.setSctnStartDt(lastRpymntDt);
			intTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
			intTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
			intTgtDto.setRpymntAmt(BigDecimal.ZERO);
			intTgtDto.setRpymntStsCd("1");
			intTgtDto.setCrtnBaseDt(today);
			// The interest row shares the principal row's base, so each input's interest accrues
			// on the balance before its own principal.
			intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
			intTgtDto.setAplyIntRt(curIntBasRt);
			// 이자 계산
			BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
					intTgtDto.getCalcnBaseAmt(),
					intTgtDto.getAplyIntRt(),
					intTgtDto.getSctnStartDt(),
					intTgtDto.getSctnEndDt(),
					dcntConvn,
					intTgtDto.getCrncyCd(),
					LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue()
				);
			// 조건에 따라 이자금액 단수 조정
			BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, intTgtDto.getCrncyCd());
			// The computed and rounded interest becomes the scheduled amount; nothing is paid yet.
			intTgtDto.setRpymntSchdldAmt(bdIntAmt);

			// The running totals change only after both rows are added, so the next input's
			// section starts at this input's date with a base lowered by this principal.
			arrCashFlowList.add(intTgtDto);

			// 누적 원금 상환예정금액
			sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());

			// 일자 입력
			lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
		}

		// 7. Arrangement Cashflow 생성
		this._getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowList);

		// 8. cashflow 조회 후 반환
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		// Stored rows are read back and numbered; AAPSTE0040 here means no stored row had status
		// NNPM or FLPM.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		return arrCashFlowIOList;
	}

	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowSchedule(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList) throws BizApplicationException {
		// Passing null makes the three-argument form take a new transaction sequence number from
		// the transaction manager.
		return modifyArrCashFlowSchedule(arr, modifyCashFlowList, null);
	}

	@BxmCategory(logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowSchedule(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList, Integer arrTxSeqNbr) throws BizApplicationException {
		// The condition reduces to null or empty: the inner parenthesis is false exactly when the
		// list is non-empty.
		if (modifyCashFlowList == null || !(modifyCashFlowList == null || !modifyCashFlowList.isEmpty())) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] modifyCashFlow.size : {}", modifyCashFlowList.size()); }
		for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] modifyCashFlow : {}", modifyCashFlow); }
		}

		// 전체 cashflow정보 조회
		ArrCashFlowInfoOut arrCashFlowInfoOut = this.getArrCashFlowScheduleAll(arr);
		// The schedule is read before anything changes, and its remaining principal balance
		// becomes the calculation base of the first rewritten row.
		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();

		// The history snapshot registered below with this number reads the stored rows before any
		// deletion. It therefore records the schedule as it was, always under the TERM_EXTENSION
		// reason.
		int txSeqNbr = 0;

		// 계약-거래 sequenceNumber 채번
		if (arrTxSeqNbr == null) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
		} else {
			txSeqNbr = arrTxSeqNbr;
		}

		// cashflow 이력 등록
		this.registerCashFlowHistData(arr, null, txSeqNbr, CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] get all size : {}", arrCashFlowList.size()); }

		/*********************************************************************************************************
		 * 1. 기존스케쥴 삭제
		 ********************************************************************************************************/
		// 전체 스케쥴 중 최대 seq
		String sctnStartDt = modifyCashFlowList.get(0).getSctnStartDt();
		// Rewritten rows get fresh sequence numbers above every existing one: with a stored
		// maximum of 24 they become 25, 26 and so on. Matching against the modified list below
		// still uses their old numbers.
		int seqNbr = 0;

		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			if (cashFlow.getSeqNbr() > seqNbr) {
				seqNbr = cashFlow.getSeqNbr();
			}
		}
		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] max seq  : {}", seqNbr); }

		// 스케쥴 시작일 이후(같은 날 포함) 건을 삭제 대상으로 선정
		List<ArrCashFlowIO> trgtFlowList = new ArrayList<>();

		// The rewrite window starts at the first modified row's section start, so the modified
		// list should lead with its earliest row. Every stored row starting on or after that date
		// is deleted and re-inserted. Dates are compared as strings, which orders fixed-width
		// yyyyMMdd values like those this class reads with substring(6, 8).
		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			if (cashFlow.getSctnStartDt().compareTo(sctnStartDt) >= 0) {
				trgtFlowList.add(cashFlow);
			}
		}
		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] trgtFlowList size  : {}", trgtFlowList.size()); }

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlowDDtlIO.size : {}", trgtFlowList.size()); }
		List<ArrCashFlowDDtlIO> arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		// The delete DTOs carry only the key fields: institution, arrangement, amount type,
		// sequence number and currency.
		for (ArrCashFlowIO cashFlow : trgtFlowList) {
			ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

			arrCashFlowDDtlIO.setInstCd(cashFlow.getInstCd());
			arrCashFlowDDtlIO.setArrId(cashFlow.getArrId());
			arrCashFlowDDtlIO.setAmtTpCd(cashFlow.getAmtTpCd());
			arrCashFlowDDtlIO.setSeqNbr(cashFlow.getSeqNbr());
			arrCashFlowDDtlIO.setCrncyCd(cashFlow.getCrncyCd());
			arrCashFlowDList.add(arrCashFlowDDtlIO);

			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlowDDtlIO : {}", arrCashFlowDDtlIO); }
		}
		this._getArrCashFlowDataImpl().removeCashFlowDData(arrCashFlowDList);

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] update complete."); }

		/*********************************************************************************************************
		 * 2. 신규데이터 INSERT
		 ********************************************************************************************************/
		BigDecimal prevCalcnBaseAmt = remainBalance;
		// With both previous amounts zero, the first rewritten row's base is the remaining balance
		// itself.
		BigDecimal prevSchdldAmt = BigDecimal.ZERO;
		BigDecimal prevRpymntAmt = BigDecimal.ZERO;

		arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		for (ArrCashFlowIO cashFlow : trgtFlowList) {
			++seqNbr;

			// 현재 cashFlow
			ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
			String amtTpCd = cashFlow.getAmtTpCd();

			// 이전 원금스케쥴 계산기준금액 - (상환예정금액 - 상환금액)
			BigDecimal thisCalcnBaseAmt = prevCalcnBaseAmt.subtract(prevSchdldAmt.subtract(prevRpymntAmt));
			arrCashFlowDDtlIO.setCalcnBaseAmt(thisCalcnBaseAmt);

			arrCashFlowDDtlIO.setInstCd(cashFlow.getInstCd());
			arrCashFlowDDtlIO.setArrId(cashFlow.getArrId());
			arrCashFlowDDtlIO.setAmtTpCd(cashFlow.getAmtTpCd());
			// The new number is stored, while the loop below matches on the row's original number.
			arrCashFlowDDtlIO.setSeqNbr(seqNbr);
			arrCashFlowDDtlIO.setCrncyCd(cashFlow.getCrncyCd());
			arrCashFlowDDtlIO.setSctnStartDt(cashFlow.getSctnStartDt());
			arrCashFlowDDtlIO.setSctnEndDt(cashFlow.getSctnEndDt());
			arrCashFlowDDtlIO.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
			arrCashFlowDDtlIO.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
			arrCashFlowDDtlIO.setRpymntAmt(cashFlow.getRpymntAmt());
			arrCashFlowDDtlIO.setRpymntStsCd(cashFlow.getRpymntStsCd());
			// The creation base date is reset to the section start instead of being kept from the
			// stored row.
			arrCashFlowDDtlIO.setCrtnBaseDt(cashFlow.getSctnStartDt());
			arrCashFlowDDtlIO.setAplyIntRt(cashFlow.getAplyIntRt());

			// A modified row replaces the scheduled amount of the stored row with the same
			// original sequence number. Stored rows without a match keep their amount, and
			// modified rows whose number matches no rewritten row have no effect.
			for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
				if (cashFlow.getSeqNbr().equals(modifyCashFlow.getSeqNbr())) {
					if (arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(modifyCashFlow.getRpymntSchdldAmt()) != 0) {
						if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] recalc schedule amount : {} -> {}"
								, arrCashFlowDDtlIO.getRpymntSchdldAmt(), modifyCashFlow.getRpymntSchdldAmt()); }
					}

					arrCashFlowDDtlIO.setRpymntSchdldAmt(modifyCashFlow.getRpymntSchdldAmt());
				}
			}

			int ccyScale = 0;
			String crncyCd = arrCashFlowDDtlIO.getCrncyCd();
			ccyScale = this._getIntCalculatorLnCmmnUtil().getRoundScaleByCurrency(this._getCrncy(), crncyCd);
			if (logger.isDebugEnabled()) { logger.debug("\r\n[BSTArrCashFlowInitz] AmortRpayAmtAdjCls [{}]", ccyScale); }

			// ***************************************************
			// 이자 계산
			// ***************************************************
			// 이자항목이라면, 재계산해 준다.
			if (amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
				// 스케줄기준금액 * 일수 * 이자율
				BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
						thisCalcnBaseAmt,
						arrCashFlowDDtlIO.getAplyIntRt(),
						arrCashFlowDDtlIO.getSctnStartDt(),
						arrCashFlowDDtlIO.getSctnEndDt(),
						DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue(),
						arrCashFlowDDtlIO.getCrncyCd(),
						LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue()
					);
				// 조건에 따라 이자금액 단수 조정
				BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, arrCashFlowDDtlIO.getCrncyCd());
			
				if (arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(bdIntAmt) != 0) {
					if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] recalc int : {}->{}", arrCashFlowDDtlIO.getRpymntSchdldAmt(), bdIntAmt); }
				}

				arrCashFlowDDtlIO.setRpymntSchdldAmt(bdIntAmt);
			}

			// 상환상태코드 설정
			String rpymntStsCd = arrCashFlowDDtlIO.getRpymntSchdldAmt().compareTo(arrCashFlowDDtlIO.getRpymntAmt()) == 0 ? RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()
					: RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue();

			arrCashFlowDDtlIO.setRpymntStsCd(rpymntStsCd);

			// 원금일 경우 계산시 필요
			if (amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				prevCalcnBaseAmt = arrCashFlowDDtlIO.getCalcnBaseAmt();
				prevSchdldAmt = arrCashFlowDDtlIO.getRpymntSchdldAmt();
				prevRpymntAmt = arrCashFlowDDtlIO.getRpymntAmt();
			}

			arrCashFlowDList.add(arrCashFlowDDtlIO);

			if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] create flow data : {}", arrCashFlowDDtlIO); }
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlow_D.size : {}", arrCashFlowDList.size()); }
		// Inserts the rewritten rows. The earlier delete removed the originals, so each row is now
		// stored once, under its new number.
		if (arrCashFlowDList != null && !arrCashFlowDList.isEmpty()) {
			this._getArrCashFlowDataImpl().registerCashFlowData(arrCashFlowDList);
			for (ArrCashFlowDDtlIO arrCashFlowD : arrCashFlowDList) {
				if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] arrCashFlow_D : {}", arrCashFlowD); }
			}
		}

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] add complete."); }

		/********************************************************************************************************
		 * 3. cashflow 조회 후 반환
		 ********************************************************************************************************/
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		// Reading back gives the stored schedule numbered in stored order.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		if (logger.isDebugEnabled()) { logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] all complete."); }

		return arrCashFlowIOList;
	}

	/**
	 * Copies a cash flow entry into a cash flow detail DTO.
	 */
	private ArrCashFlowDDtlIO _setArrCashFlowValToDtlIO(ArrCashFlowIO cashFlow) throws BizApplicationException{

		// Copies the fields for storage; the last-change GUID, the flags and the cycle number of
		// the input are not carried over.
		ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();

		tgtDto.setInstCd(cashFlow.getInstCd());
		tgtDto.setArrId(cashFlow.getArrId());
		tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());

		tgtDto.setSeqNbr(cashFlow.getSeqNbr());

		tgtDto.setCrncyCd(cashFlow.getCrncyCd());
		tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
		tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
		tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());

		tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());

		tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());

		tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
		tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
		tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());
		tgtDto.setAplyIntRt(cashFlow.getAplyIntRt());

		return tgtDto;
	}

	/**
	 * Rewrites the stored schedule as the stored FLPM rows plus the caller's rows exactly as
	 * given, with no recalculation and no renumbering. Stored NNPM rows not repeated in the
	 * caller's list disappear.
	 */
	@BxmCategory (logicalName = "modify a repayment cashflow schedule")
	protected List<ArrCashFlowIO> modifyArrCashFlowScheduleForCndChng(ArrRealCore arr, List<ArrCashFlowIO> modifyCashFlowList, Integer arrTxSeqNbr)
		throws BizApplicationException {

		// A null or empty list throws before anything is read or written.
		if (modifyCashFlowList == null || (modifyCashFlowList != null && modifyCashFlowList.isEmpty())) {
				throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] modifyCashFlow.size : {}", modifyCashFlowList.size());
		}

		for (ArrCashFlowIO modifyCashFlow : modifyCashFlowList) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] modifyCashFlow : {}", modifyCashFlow);
			}
		}

		/*
		 * replace the stored cash flow with the fully paid entries and the modified list
		 */
		/*
		 * 1. Search all cash flow entries
		 */
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);

		// The throwing read guarantees a non-empty list here, so the emptiness test before the
		// write always passes.
		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		List<ArrCashFlowDDtlIO> arrCashFlowDList = new ArrayList<ArrCashFlowDDtlIO>();

		int txSeqNbr = 0;
		// The caller's transaction sequence number is used when given; otherwise a new one is
		// taken for the history snapshot.
		if (arrTxSeqNbr == null) {
			txSeqNbr = this._getArrTxMngrImpl().getTxSeqNbr(arr.getArrId());
		}else {
			txSeqNbr = arrTxSeqNbr;
		}

		//record the cash flow history for this transaction
		this.registerCashFlowHistData(arr, null, txSeqNbr, CashFlwChngRsnCdCoreEnum.TERM_EXTENSION.getValue());


		/*
		 * 2. keep the fully paid entries
		 */
		for (ArrCashFlowIO cashFlow : arrCashFlowList) {
			// Paid rows are kept with every stored value unchanged.
			if (RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(cashFlow.getRpymntStsCd())) {
				arrCashFlowDList.add(this._setArrCashFlowValToDtlIO(cashFlow));
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add " +
							"RPYMNT_STS_CD_FLPM.{}", cashFlow);
				}
			}
		}

		/*
		 * 3. add modify list
		 */
			for (ArrCashFlowIO cashFlow : modifyCashFlowList) {
				// Caller rows are copied with their own sequence numbers, amounts and statuses
				// unchanged.
				arrCashFlowDList.add(this._setArrCashFlowValToDtlIO(cashFlow));
				if (logger.isDebugEnabled()) {
					logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add " +
							"modifyCashFlowList.{}",cashFlow);
				}
			}

		/*
		 * 4. delete the stored list & insert the new list
		 */
		if (!arrCashFlowList.isEmpty()) {
			// The combined list replaces every stored row of the arrangement in one
			// delete-and-insert call.
			this._getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, arrCashFlowDList);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] add complete.");
		}

		List<ArrCashFlowIO> arrCashFlowIOList =  new ArrayList<ArrCashFlowIO>();
		// Reading back gives the result as stored.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowScheduleForCndChng] all complete.");
		}
		return arrCashFlowIOList;
	}


	@BxmCategory (logicalName = "get all list of arrangement cashflow schedule")
	public ArrCashFlowInfoOut getArrCashFlowScheduleAll(ArrRealCore arr) throws BizApplicationException {
		// The default form throws AAPSTE0040 when no usable row is stored.
		return this.getArrCashFlowScheduleAll(arr, true);
	}

	@BxmCategory (logicalName = "get all list of arrangement cashflow schedule")
	public ArrCashFlowInfoOut getArrCashFlowScheduleAll(ArrRealCore arr, boolean isThrowErr) throws BizApplicationException {

		// The transaction date is the reference day for the overdue count and the next-date
		// figure.
		String today = this._getCmnContext().getTxDate();

		List<ArrCashFlowVal> arrCashFlowList = this._getCashFlowAllList(arr);

		// With isThrowErr false an empty schedule is allowed. It gives a summary with null dates,
		// zero counts and balance, and an empty row list.
		if (isThrowErr == true && (arrCashFlowList == null || arrCashFlowList.isEmpty())) {
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
		}

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrId [{}] stArrCashFlowVos.size [{}]", arr.getArrId(), arrCashFlowList.size());
		}

		ArrCashFlowInfoOut arrCashFlowInfoOut =	new ArrCashFlowInfoOut();

		/*
		 * Generate the cycle numbers and schedule summary
		 */
		arrCashFlowInfoOut = this._generateRepamentCycleNumber(arrCashFlowList, today);

		if (logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]", arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]", arrCashFlowInfoOut.getNxtRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]", arrCashFlowInfoOut.getUnpdCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]", arrCashFlowInfoOut.getTotCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]", arrCashFlowInfoOut.getRmnCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]", arrCashFlowInfoOut.getMaxSeq());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalanceBfRpymnt [{}]", arrCashFlowInfoOut.getTxBfLonBal());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] remainBalance [{}]", arrCashFlowInfoOut.getLonBal());
		}

		return arrCashFlowInfoOut;
	}

	@BxmCategory (logicalName = "get all(paid & unpaid) cashflow list of a Arrangement")
	private List<ArrCashFlowVal> _getCashFlowAllList(ArrRealCore arr) throws BizApplicationException{

		// Reads every stored row of the arrangement by institution and arrangement id, in the
		// order the data component returns them. Nothing is sorted here, so downstream cycle
		// numbering and first-unpaid logic depend on that order.
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());

		List<ArrCashFlowDDtlIO> stArrCashFlowDIOs =
				this._getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO);

		List<ArrCashFlowVal> arrCashFlowSchdldList = new ArrayList<ArrCashFlowVal>();

		if (stArrCashFlowDIOs != null && !stArrCashFlowDIOs.isEmpty()) {
			if (logger.isDebugEnabled()) {
				logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] stArrCashFlowDIOs.size [{}]", stArrCashFlowDIOs.size());
			}
			for (ArrCashFlowDDtlIO srcDto:stArrCashFlowDIOs) {

				// only unpaid and fully paid entries are taken
				if (!srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) &&
					!srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())) {
					continue;
				}

				ArrCashFlowVal	tgtDto	= new ArrCashFlowVal();

				tgtDto.setInstCd		((srcDto.getInstCd()));
				tgtDto.setArrId			((srcDto.getArrId()));
				tgtDto.setAmtTpCd		((srcDto.getAmtTpCd()));

				tgtDto.setCrncyCd		((srcDto.getCrncyCd()));

				tgtDto.setSeqNbr		((srcDto.getSeqNbr()));

				tgtDto.setSctnStartDt	((srcDto.getSctnStartDt()));
				tgtDto.setSctnEndDt		((srcDto.getSctnEndDt()));
				tgtDto.setRpymntSchdldDt((srcDto.getRpymntSchdldDt()));

				tgtDto.setRpymntSchdldAmt((srcDto.getRpymntSchdldAmt()));

				tgtDto.setRpymntAmt((srcDto.getRpymntAmt()));

				tgtDto.setRpymntStsCd((srcDto.getRpymntStsCd()));
				tgtDto.setCrtnBaseDt((srcDto.getCrtnBaseDt()));
				tgtDto.setLastChngGuid((srcDto.getLastChngGuid()));
				tgtDto.setCalcnBaseAmt((srcDto.getCalcnBaseAmt()));
				tgtDto.setAplyRt((srcDto.getAplyIntRt()));


				// Stored rows are never marked unrepaid, so each of them can open a new cycle.
				tgtDto.setUnrpdData(false);
				// The outstanding amount is scheduled minus paid: 100 scheduled with 30 paid gives
				// 70.
				tgtDto.setTdyRpymntAmt(srcDto.getRpymntSchdldAmt().subtract(srcDto.getRpymntAmt()));

				arrCashFlowSchdldList.add(tgtDto);
			}
		}

		if (logger.isDebugEnabled())
			logger.debug("\r\n[bCashFlow._getArrCashFlowScheduleAll] arrCashFlowSchdldList.size [{}]", arrCashFlowSchdldList.size());

		return arrCashFlowSchdldList;
	}

	@BxmCategory (logicalName = "generate a cashflow schedule")
	private List<ArrCashFlowVal> _generateCashFlowSchedule(ArrangementCore arr, CashFlowGenVarVal genVarVo) throws BizApplicationException{

		// Passes null as the balance argument.
		return this._generateCashFlowSchedule(arr, null, genVarVo);
	}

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
        // Turns genVarVo into rows. Base dates, interest payment dates and optionally principal
        // dates come from the schedule manager, and principal amounts from the repayment-method
        // manager. One pass over the base sections then emits an interest row and possibly a
        // principal row per section, and the rows are sorted, numbered into cycles and converted
        // back to value objects.
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] BubsungDebug01 genVarVo();       [{}]", genVarVo.toString());
        }
        
        // *******************************************
        // Value Retrieve
        // *******************************************
		arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue());
		String instCd = arr.getInstCd();
		// The transaction date is used only by the advance-interest status test on the first
		// section.
		String today = _getCmnContext().getTxDate();
		
		// The input mirrors genVarVo. The principal date step later adds the first repayment day
		// to this same object, after the base and interest dates are made.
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
		
		// A zero rounding unit from genVarVo is replaced by CCM01.ONE before it reaches the
		// repayment-method manager.
		int amortRpayRndUnit = genVarVo.getAmortRpayRndUnit();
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

        // The base date series bounds the sections, and the interest payment dates are derived
        // from it.
        List<String> rpayDateSeriesList = Arrays.asList(dateSeries);
		String[] intPayDateSeries = _generateDateSeriesForInterest(_getSchdlGenMthdMgmt(), schdlGenMthdIn, rpayDateSeriesList);
		
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries2 : {} - {}", dateSeries, dateSeries.length);
        
        // *******************************************
        // 2. principal amortization date generation
        // *******************************************
        String[] prinPayDateSeries = null;
        // Principal dates exist only for principal amortization, installment amortization and
        // amortization with different installments. For other methods prinPayDateSeries stays
        // null, and only balloon's final principal row is made below.
        if (genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue()) || genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue()) || genVarVo.getRpayMeth().equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue())) {
            // The first repayment day joins the input only now, so the interest date series above
            // was built without it.
            schdlGenMthdIn.setFrstRpymntDay(genVarVo.getFstRpayDd());
            schdlGenMthdIn.setRpymntMthdCd(genVarVo.getRpayMeth());
            schdlGenMthdIn.setPrncplCyclVal(genVarVo.getAmortRpayCycle()); // 원금상환주기값
            schdlGenMthdIn.setPrncplCyclUnitCd(genVarVo.getAmortRpayCycleUnit()); // 원금상환주기단위
            prinPayDateSeries = _generateDateSeriesForPrincipal(_getSchdlGenMthdMgmt(), schdlGenMthdIn, rpayDateSeriesList);
            if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule]  : prinPayDateSeries {}", prinPayDateSeries);
        }
        
		// This rate is used only to split installment payments into interest and principal.
		// Virtual arrangements compute it from genVarVo, and real ones take the first LOAN_NORMAL
		// rate effective on the first principal date. Without principal dates it is zero.
		BigDecimal prinCurIntBasRt = BigDecimal.ZERO;
        // interest rate used for the installment principal portion
        if (arr.isVirtual()) {
			prinCurIntBasRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo, null, null);
        } else {
            if (prinPayDateSeries != null) {
                List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate((ArrRealCore)arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, prinPayDateSeries[0], prinPayDateSeries[0]);
				
                ArrIntRt arrIntRt = arrIntRtList.get(0);
                prinCurIntBasRt = arrIntRt.getAplyRt();
            } else {
                prinCurIntBasRt = BigDecimal.ZERO;
            }
        }
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries3 : {} - {}", dateSeries, dateSeries.length);
		
        // Each call asks the manager again with the same input and reads one of the two unit
        // values passed to the amount calculation.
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
        // Every row gets the notional currency and the arrangement id from genVarVo, while the
        // institution code comes from the arrangement.
        String crncyCd = genVarVo.getNotCur();
        String rpymntStsCd = RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue(); // 미결제
        String rpymntStsCdFullPayment = RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue(); // 완전결제
        String repayType = genVarVo.getRpayMeth();
        String isoCntryCd = genVarVo.getIsoCntryCd();
        String hdayConv = genVarVo.getHdayConvn();
        String floatYn = genVarVo.getFloatYn();
        String dayCntConv = genVarVo.getDcntConvn();
        
        // Interest is treated as paid in advance when this flag equals ADV_ARR_DS_CD_A.
        String advArrFlg = genVarVo.getAdvArrFlg(); // 선이자
        
        BigDecimal fixRate = genVarVo.getFixRt(); // 고정금리
        BigDecimal curIntBasRt = genVarVo.getCurIntBasRt();
        BigDecimal spread = genVarVo.getSpread(); // Spread
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 fixRate : {}", fixRate);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 curIntBasRt : {}", curIntBasRt);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] 1.3.1.2.4 spread : {}", spread);
        }
        
        // currentNotAmt is the running balance. Each principal row subtracts its amount, so a
        // section's interest row is based on the balance before that section's principal.
        BigDecimal currentNotAmt = genVarVo.getNotAmt();
        BigDecimal amortAmtPortion = BigDecimal.ZERO;
        BigDecimal intAmtPortion = BigDecimal.ZERO;
        BigDecimal totIntRate = BigDecimal.ZERO;
        BigDecimal intAmt = BigDecimal.ZERO;
        // The repayment base day type matters only for the start date of the first principal
        // section.
        String ddGenTpCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_BASE_DAY_TYPE.getValue());
		

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule]  step4. Start to make cash flow value object list!!");
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] dateSeries : {}", dateSeries);
            logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] genVarVo : {}", genVarVo.toString());
        }
        
		if (logger.isDebugEnabled()) logger.debug("HHHH dateSeries6 : {} - {}", dateSeries, dateSeries.length);
        
        // n base dates give n - 1 sections, section i running from dateSeries[i] to dateSeries[i +
        // 1]. One counter numbers rows in creation order, interest before principal in each
        // section: interest 1, principal 2, interest 3 and so on.
        int maxSeq = 0;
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
                    scheduleIntVo.setSctnStartDt(arr.getArrOpnDt());
                    scheduleIntVo.setSctnEndDt(dateSeries[dateSeries.length-1]);
                    scheduleIntVo.setRpymntAmt(BigDecimal.ZERO);
                    scheduleIntVo.setCrtnBaseDt(scheduleIntVo.getSctnStartDt());
                    
                    maxSeq++;
                    scheduleIntVo.setSeqNbr(new Integer(maxSeq));
                    
                    if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.2. Make principal cashflow SEQ[{}]", maxSeq);
                    
                    // Floating rows use the base rate plus spread, and fixed rows the fixed rate
                    // plus spread; any other flag keeps the previous totIntRate, which starts at
                    // zero. Only the stored rate is rounded, to four places half up: 3.25 plus
                    // 1.125 is stored as 4.3750, while the interest uses the unrounded 4.375.
                    if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue())) { // 변동금리
                        // 기본(기준)금리 + Spread
                        totIntRate = curIntBasRt.add(spread);
                    } else if (floatYn.equals(FloatFixRtCoreEnum.FLTG_RT_YN_N.getValue())) { // 고정금리
                        // 고정금리 + Spread
                        totIntRate = fixRate.add(spread);
                    }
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
                // Every other method and interest cycle gives one interest row per base section.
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
    
                // In arrears, the scheduled date is the first interest payment date on or after
                // the section end, holiday-adjusted. With monthly sections and quarterly interest
                // dates, three rows share one quarterly date and so one cycle number. If no
                // interest date qualifies, the scheduled date is not set.
                if (!advArrFlg.equals(IntAdvncArrCoreEnum.ADV_ARR_DS_CD_A.getValue())) {
                    // first interest payment date on or after the section end date
                    for (int j = 0; j < intPayDateSeries.length; j++) {
                        if (intPayDateSeries[j].compareTo(scheduleIntVo.getSctnEndDt()) >= 0) {
                            scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(intPayDateSeries[j], isoCntryCd, hdayConv));
                            break;
                        }
                    }
                } else {
                    // In advance, the row is due on the adjusted start of its own section.
                    scheduleIntVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(scheduleIntVo.getSctnStartDt(), isoCntryCd, hdayConv));
                }
                maxSeq++;
                scheduleIntVo.setSeqNbr(new Integer(maxSeq));

                if (logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.1. Make interest cashflow SEQ[{}]", maxSeq);

                // Installment amortization always uses the assumed rate from genVarVo, ignoring
                // the floating flag and spread.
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
                
                // The base is the running balance before this section's principal row subtracts
                // anything.
                scheduleIntVo.setCalcnBaseAmt(currentNotAmt);
                // start interest from the last interest calculation date when it falls inside this section
                String lastIntCalcnDt = null;
                // When the last interest calculation date falls strictly inside the section,
                // interest runs only from that date. A section from 20240101 to 20240201 with a
                // last calculation date of 20240115 accrues from 20240115. Otherwise interest runs
                // from the section start.
                if (!StringUtils.isEmpty(genVarVo.getLastIntCalcnDt()) && scheduleIntVo.getSctnStartDt().compareTo(genVarVo.getLastIntCalcnDt()) < 0 && scheduleIntVo.getSctnEndDt().compareTo(genVarVo.getLastIntCalcnDt()) > 0) {
                    lastIntCalcnDt = genVarVo.getLastIntCalcnDt();
                } else {
                    lastIntCalcnDt = scheduleIntVo.getSctnStartDt();
                }

                if (logger.isDebugEnabled()) logger.debug("HHHH [bCashFlow._generateCashFlowSchedule] Step4.1. lastIntCalcnDt [{}]", lastIntCalcnDt);

                // Interest uses the unrounded rate and the CASHFLOW_CREATE transaction type, then
                // the arrangement's rounding condition.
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
                    for (int j = 1; j < prinPayDateSeries.length; j++) {
                        // principal entry only where a principal date matches the interest section end date
                        if (prinPayDateSeries[j].equals(scheduleIntVo.getSctnEndDt())) {
                            schedulePrinVo = new ArrCashFlowVal();
                            schedulePrinVo.setInstCd(instCd); // 기관코드
                            
                            schedulePrinVo.setArrId(arrId); // ARR_ID, Same as input arr_id
                            
                            schedulePrinVo.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue()); // 필수
                            
                            schedulePrinVo.setCrncyCd(crncyCd); // 필수
                            schedulePrinVo.setRpymntStsCd(rpymntStsCd);
                            // For the first principal section under the SPECIFIED_DAY base type,
                            // the section starts at the open date when that is earlier than the
                            // first principal date and no last interest calculation date is set.
                            // Otherwise, and for all later sections, it starts at the previous
                            // principal date.
                            if (j == 1 && PdCndRepaymentBaseDayType.SPECIFIED_DAY.getValue().equals(ddGenTpCd)) {
                                if (arr.getArrOpnDt().compareTo(prinPayDateSeries[j-1]) < 0 && StringUtils.isEmpty(genVarVo.getLastIntCalcnDt())) {
                                    schedulePrinVo.setSctnStartDt(arr.getArrOpnDt()); // Start date
                                } else {
                                    schedulePrinVo.setSctnStartDt(prinPayDateSeries[j - 1]); // Start date
                                }
                            } else {
                                schedulePrinVo.setSctnStartDt(prinPayDateSeries[j - 1]); // Start date
                            }
                            schedulePrinVo.setSctnEndDt(prinPayDateSeries[j]);
                            
                            // The base is the balance before this principal is subtracted.
                            schedulePrinVo.setCalcnBaseAmt(currentNotAmt);
                            schedulePrinVo.setAplyRt(BigDecimal.ZERO.setScale(4, BigDecimal.ROUND_HALF_UP)); // Interest Rate
                            schedulePrinVo.setRpymntAmt(BigDecimal.ZERO); // Settlement
                            schedulePrinVo.setCrtnBaseDt(schedulePrinVo.getSctnStartDt());
                            // The scheduled date is holiday-adjusted, while the section end keeps
                            // the raw principal date that the matching above relies on.
                            schedulePrinVo.setRpymntSchdldDt(LnIntCalcCoreUtilImpl.adjustBusinessDate(prinPayDateSeries[j], isoCntryCd, hdayConv));

                            maxSeq++;
                            schedulePrinVo.setSeqNbr(new Integer(maxSeq));
                            
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow SEQ[{}]", maxSeq);
                                
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow AmortRpayRndUnit [{}]", schdlGenMthdIn.getPrtlRpymntAmtRndUnitVal());
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow ArrID [{}]", schedulePrinVo.getArrId());
                                logger.debug("\r\n[bCashFlow._generateCashFlowSchedule] Step4.4.1. Make principal cashflow before RpymntAmt [{}]", schedulePrinVo.getRpymntAmt());
                            }
                            
                            // Principal amortization and different installments take the amount at
                            // index j - 1 for the principal date at index j and reduce the balance
                            // by it.
                            if (repayType.equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION.getValue()) || repayType.equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS.getValue())) {
                                schedulePrinVo.setRpymntSchdldAmt(amortAmtSeries[j - 1]);
                                currentNotAmt = currentNotAmt.subtract(schedulePrinVo.getRpymntSchdldAmt());
                                break;
                            }
                            // Installment(분할상환): 원금 = 상환금 - 이자
                            if (repayType.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue())) {
                                intAmtPortion = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(currentNotAmt, prinCurIntBasRt, scheduleIntVo.getSctnStartDt(), scheduleIntVo.getSctnEndDt(), dayCntConv, scheduleIntVo.getCrncyCd(), LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
                                intAmtPortion = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmtPortion, crncyCd);
                                amortAmtPortion = amortAmtSeries[0].subtract(intAmtPortion);
                                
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
            
            // The principal row is appended after its section's interest row, matching the
            // sequence order.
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
        // Sorting by sequence number keeps creation order, and cycle numbering then groups rows by
        // scheduled date in that order.
        Collections.sort(out, comp);
        
        ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
        
        arrCashFlowInfoOut = _generateRepamentCycleNumber(out, today);
        
        // The numbered IO rows are converted back to value objects, which keep their cycle
        // numbers.
        List<ArrCashFlowIO> tmpArrCashFlowValList = arrCashFlowInfoOut.getArrCashFlowList();
        // ArrCashFlowIO -> ArrCashFlowVal conversion
        List<ArrCashFlowVal> fnlOut = _convertDTOTypeToArrCashFlowValue(tmpArrCashFlowValList);

        return fnlOut;
    }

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

        // Principal-only generator: principal dates come from the date component, with one
        // principal row per pair of consecutive principal dates and no interest rows. Sequence
        // numbers run 1, 2, 3 without gaps. For methods without principal dates the result is
        // empty.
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
        // A zero rounding unit is replaced by CCM01.ONE, as in the other generator.
        int amortRpayRndUnit = genVarVo.getAmortRpayRndUnit();
        if (amortRpayRndUnit == 0){
            amortRpayRndUnit = CCM01.ONE;
        }
        schdlGenMthdIn.setPrtlRpymntAmtRndUnitVal(amortRpayRndUnit);

        /************************
         * Arrangement opened on day 31: schedule at end of month
         ************************/
        if (!StringUtils.isEmpty(arr.getArrOpnDt())) {
            // An arrangement opened on day 31 switches date generation to end of month. The day is
            // characters 6 to 8 of the open date, so 20240131 qualifies and 20240130 does not.
            String arrOpnDd = arr.getArrOpnDt().substring(6, 8);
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

        // Base dates here come from the SchdlGenMthdCoreDt component with the end-of-month flag,
        // not from the management component used by the other generator, and no interest date
        // series is made.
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

        // Principal dates are made only for the same three amortizing methods as in the other
        // generator.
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
            // Unlike the other generator, the rate is written into genVarVo, so the caller's
            // object keeps the new current base rate after this call. Virtual arrangements compute
            // it from genVarVo itself. When neither branch applies, the initializer's rate stays.
            genVarVo.setCurIntBasRt(_getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo, null, null));
        } else if (prinPayDateSeries != null) {
            // Only real arrangements with a principal date series take the rate from stored rate
            // data. The first principal date is used as both ends of the lookup, so a single rate,
            // the first entry returned, applies to the whole schedule.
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
        String rpymntStsCd = RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue();

        String isoCntryCd = genVarVo.getIsoCntryCd();
        String hdayConv = genVarVo.getHdayConvn();

        // Make cashflow for an arrangement
        BigDecimal currentNotAmt = genVarVo.getNotAmt();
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
        // Without principal dates no row is made, and the list stays empty.
        if (prinPayDateSeries != null) {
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

                    // For installment amortization each row schedules the full level payment
                    // amortAmtSeries[0], principal and interest together, while the balance falls
                    // only by the principal part. A payment of 100,000, a balance of 1,000,000 and
                    // interest of 4,000 give a row of 100,000 and a new balance of 904,000. The
                    // last row removes the whole remaining balance from the running figure but
                    // still shows the level payment.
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
                        amortAmtPortion = currentNotAmt;
                    } else {
                        amortAmtPortion = amortAmtSeries[0].subtract(intAmtPortion);
                    }

                    arrCashFlowVal.setRpymntSchdldAmt(amortAmtSeries[0]);
                    currentNotAmt = currentNotAmt.subtract(amortAmtPortion);
                } else {
                    // Other methods schedule the amount at index i - 1 for the principal date at
                    // index i and reduce the balance by it.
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

        // Cycle numbers are assigned in sequence order before the rows are converted back to value
        // objects.
        ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();

        // 카운트 생성
        arrCashFlowInfoOut = _generateRepamentCycleNumber(out, today);
        List<ArrCashFlowIO> tmpArrCashFlowValList = arrCashFlowInfoOut.getArrCashFlowList();
        
        List<ArrCashFlowVal> fnlOut = _convertDTOTypeToArrCashFlowValue(tmpArrCashFlowValList);
            
        return fnlOut;
    }

	@BxmCategory (logicalName="generate Date series for base date series" )
	private String[] _generateDateSeries(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, ArrangementCore arr) throws BizApplicationException{
		// Converts the manager's list into a string array of the same length and order.
		List<String> dateSeries = schdlGenMthdMngr.makeRepaymentDateSeriesGenerationMethod(in, arr);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeries] size [{}] ,data={}", dateSeries.size(), dateSeries);
		
		String[] rtnDateSeries = new String[dateSeries.size()];
		rtnDateSeries = dateSeries.toArray( rtnDateSeries );
		
		return rtnDateSeries;
	}
	@BxmCategory (logicalName="generate Date series for base date series" )
	private String[] _generateDateSeriesPrin(final SchdlGenMthdIn in) throws BizApplicationException{
		// Does the same conversion, with base dates from the SchdlGenMthdCoreDt component.
		List<String> dateSeries = _getSchdlGenMthdDt().makeRepaymentDateSeriesGenerationMethod(in);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeries] size [{}] ,data={}", dateSeries.size(), dateSeries);
		
		String[] rtnDateSeries = new String[dateSeries.size()];
		rtnDateSeries = dateSeries.toArray( rtnDateSeries );
		
		return rtnDateSeries;
	}
	@BxmCategory (logicalName="generate Date Series for Interest" )
	private String[] _generateDateSeriesForInterest(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, 
			final List<String> rpayDateSeriesList) throws BizApplicationException{

		// Interest payment dates are derived from the base repayment dates and the interest cycle
		// settings in the input.
		List<String> dateSeries = schdlGenMthdMngr.makeInterestDateSeriesGenerationMethod(in, rpayDateSeriesList);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeriesForInt] size [{}] ,data={}", dateSeries.size(), dateSeries);

		return dateSeries.toArray( new String[dateSeries.size()] );
	}
	@BxmCategory (logicalName="generate Date series for Principle" )
	private String[] _generateDateSeriesForPrincipal(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, 
			final List<String> rpayDateSeriesList) throws BizApplicationException{

		// Principal dates are derived from the base repayment dates and the principal settings
		// added to the input.
		List<String> dateSeries = schdlGenMthdMngr.makePrincipalDateSeriesGenerationMethod(in, rpayDateSeriesList);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] size [{}] ,data={}", dateSeries.size(), dateSeries);

		return dateSeries.toArray( new String[dateSeries.size()] );
	}

	@BxmCategory(logicalName = "Recalculate interest amount for interest schedule")
	public List<ArrCashFlowIO> calculateInterestAmountByResultSchedule(
			ArrangementCore arr, CashFlowGenVarVal genVarVo,
			List<ArrCashFlowVal> arrCashFlowList)
			throws BizApplicationException {
		// Recomputes interest for NNPM interest rows, applying stored rate periods, interest-free
		// dates and grace rules, then converts every row to ArrCashFlowIO. It changes the given
		// value objects in place (section starts, statuses, rates and amounts), so the caller's
		// list holds the changed values afterwards.
		BigDecimal intAmt = BigDecimal.ZERO;
		BigDecimal bdIntAmt = BigDecimal.ZERO;
		String crncyCd = "";
		String calcFromDate = "";
		String calcToDate = "";
		BigDecimal intRate = BigDecimal.ZERO;
		BigDecimal intTmpRate = BigDecimal.ZERO;
		List<ArrCashFlowIO> ArrCashFlowIOList = new ArrayList<>();
		Boolean feeFlagYn = Boolean.FALSE;
		String repayType = genVarVo.getRpayMeth();
		// The rate apply date, set by a rate change, marks where a new rate begins inside a
		// section.
		String rateApplyDate = genVarVo.getRateApplyDate();
		List<ArrIntRt> arrIntRtList = null;
		List<ArrIntRt> testarrIntRtList = null;
		ArrCashFlowVal addCachFlowVal = new ArrCashFlowVal();
		String baseDt = null;

		List<ArrCashFlowVal> rescheduleCashFlowList = arrCashFlowList;
		List<ArrCashFlowVal> reTargetCashFlowList = new ArrayList<>();

		if (logger.isDebugEnabled()) {
			logger.debug(
					"\r\n[bCashFlow.PdCndRepaymentMethodTypeEnum] rateApplyDate={}",
					rateApplyDate);
		}

		// For principal amortization, balloon and different installments with a rate apply date,
		// each non-principal row whose section strictly contains that date is split in two. A
		// clone ending on the date is listed first, and the original then starts on it. A section
		// from 20240101 to 20240201 with the date 20240115 becomes 20240101 to 20240115 and
		// 20240115 to 20240201.
		if (repayType.equals(PdCndRepaymentMethodTypeEnum.PRINCIPAL_AMORTIZATION
				.getValue())
				|| repayType
						.equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT
								.getValue())
				|| repayType
						.equals(PdCndRepaymentMethodTypeEnum.AMORTIZATION_WITH_DIFFERENT_INSTALLMENTS
								.getValue())) {
			if (!StringUtils.isEmpty(rateApplyDate)) {
				for (ArrCashFlowVal arrCashFlowVal : rescheduleCashFlowList) {
					if (!arrCashFlowVal.getAmtTpCd().equals(
							AmtTpCoreEnum.PRNCPL.getValue())
							&& rateApplyDate.compareTo(arrCashFlowVal
									.getSctnStartDt()) > 0
							&& rateApplyDate.compareTo(arrCashFlowVal
									.getSctnEndDt()) < 0) {
						baseDt = rateApplyDate;
						addCachFlowVal = arrCashFlowVal.clone();
						addCachFlowVal.setSctnEndDt(baseDt);
						arrCashFlowVal.setSctnStartDt(baseDt);
						reTargetCashFlowList.add(addCachFlowVal);
					} else if (arrCashFlowVal.getAmtTpCd().equals(
							AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
						baseDt = arrCashFlowVal.getSctnStartDt();
					}
					reTargetCashFlowList.add(arrCashFlowVal);
				}
				// Later steps work on the split list, and the original rows were already changed
				// in place.
				arrCashFlowList = new ArrayList<ArrCashFlowVal>();
				arrCashFlowList = reTargetCashFlowList;
			}
		}

		// An empty list gives an empty result, before any rate lookup.
		if (arrCashFlowList.isEmpty()) {
			// nothing to recalculate
			return ArrCashFlowIOList;
		}

		// Virtual arrangements get one computed rate for all rows. Real ones fetch LOAN_NORMAL
		// rate periods once, from the first row's section start to the last row's section end, so
		// the rows must be in date order. The first period's rate is the starting default.
		if (arr.isVirtual()) {
			intRate = _getIntCalculatorLnCmmnUtil()
					.getArrLoanInterestRate(arr, genVarVo, null, null);
		} else {
			// The rate list is fetched once for the whole span, from the first row's start to the
			// last row's end. The first rate is the default for all rows.
			arrIntRtList = _getIntCalculatorLnCmmnUtil()
					.getArrLoanInterestRate((ArrRealCore) arr,
							genVarVo.getNotCur(),
							PdIntRtStrctrClCdEnum.LOAN_NORMAL,
							arrCashFlowList.get(0).getSctnStartDt(),
							arrCashFlowList.get(arrCashFlowList.size() - 1)
									.getSctnEndDt());
			ArrIntRt arrIntRt = arrIntRtList.get(0);
			intRate = arrIntRt.getAplyRt();
		}

		for (int i = 0; i < arrCashFlowList.size(); i++) {
			// The interest-free marker is reset for every row.
			feeFlagYn = false;
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();
			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AmtTpCd [{}",
						arrCashFlowList.get(i).getAmtTpCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 InstCd [{}",
						arrCashFlowList.get(i).getInstCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 ArrId [{}",
						arrCashFlowList.get(i).getArrId());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AmtTpCd() [{}",
						arrCashFlowList.get(i).getAmtTpCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CrncyCd [{}",
						arrCashFlowList.get(i).getCrncyCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SeqNbr [{}",
						arrCashFlowList.get(i).getSeqNbr());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SctnStartDt [{}",
						arrCashFlowList.get(i).getSctnStartDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 SctnEndDt [{}",
						arrCashFlowList.get(i).getSctnEndDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntSchdldDt [{}",
						arrCashFlowList.get(i).getRpymntSchdldDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntSchdldAmt [{}",
						arrCashFlowList.get(i).getRpymntSchdldAmt());
				logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 RpymntAmt [{}",
						arrCashFlowList.get(i).getRpymntAmt());
				logger.debug(
						"\r\n[bCashFlow.] TraceDebug02 RpymntStsCd [{}",
						arrCashFlowList.get(i).getRpymntStsCd());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CrtnBaseDt [{}",
						arrCashFlowList.get(i).getCrtnBaseDt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 LastChngGuid [{}",
						arrCashFlowList.get(i).getLastChngGuid());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 CalcnBaseAmt [{}",
						arrCashFlowList.get(i).getCalcnBaseAmt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug02 AplyRt [{}",
						arrCashFlowList.get(i).getAplyRt());
			}
			// Only NNPM interest rows are recalculated. Principal rows and FLPM interest rows,
			// including advance interest already paid, only go through the conversion below.
			if (arrCashFlowList
					.get(i)
					.getAmtTpCd()
					.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())
					&& arrCashFlowList
							.get(i)
							.getRpymntStsCd()
							.equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM
									.getValue())) {
				crncyCd = arrCashFlowList.get(i).getCrncyCd();
				calcFromDate = arrCashFlowList.get(i).getSctnStartDt();
				calcToDate = arrCashFlowList.get(i).getSctnEndDt();

				// An interest-free end date on or after the section end makes the whole section
				// free: the start moves to the end, the row becomes FLPM and its amount is zero.
				if (genVarVo.getFreeIntPrd() != null) {
					if (genVarVo.getFreeIntPrd().compareTo(calcToDate) >= 0) {
						arrCashFlowList.get(i).setSctnStartDt(
								arrCashFlowList.get(i).getSctnEndDt());
						arrCashFlowList.get(i).setRpymntStsCd(
								RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM
										.getValue());
						calcFromDate = calcToDate;
						feeFlagYn = true;
					} else if (genVarVo.getFreeIntPrd()
							.compareTo(calcFromDate) > 0
							&& genVarVo.getFreeIntPrd().compareTo(calcToDate) < 0) {
						// When the free date falls strictly inside the section, the section start
						// moves to getDateAfterTerm with term "D" and count 1 from the free date,
						// and interest is computed from there.
						arrCashFlowList.get(i).setSctnStartDt(
								LnIntCalcCoreUtilImpl.getDateAfterTerm("D", 1,
										genVarVo.getFreeIntPrd(), false));
						calcFromDate = arrCashFlowList.get(i).getSctnStartDt();
					}
				}

				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug03 [{} {} {} {}]",
							crncyCd, calcFromDate, calcToDate, intRate);
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] arr.isVirtual() {}",
							arr.isVirtual());
				}

				// For real arrangements the rate is the first period, in list order, that strictly
				// straddles the section end, fully covers the section, or strictly straddles the
				// section start. For periods 20240101 to 20240301 at 4.0 and 20240301 to 20241231
				// at 4.5, a section from 20240201 to 20240401 takes 4.0, because the first period
				// passes the third test before the second is tried. Without a match, intRate keeps
				// its value from the previous row.
				if (!arr.isVirtual()) {
					if (logger.isDebugEnabled()) {
						logger.debug(
								"HHH [calcFromDate ~ calcToDate] [{} ~ {}]",
								calcFromDate, calcToDate);
					}
					for (ArrIntRt intRt : arrIntRtList) {
						if (logger.isDebugEnabled()) {
							logger.debug("HHH [arrIntRtList] [{} ~ {}]",
									calcFromDate, calcToDate);
						}
						if (intRt.getStartDt().compareTo(calcToDate) < 0
								&& intRt.getEndDt().compareTo(calcToDate) > 0) {
							intRate = intRt.getAplyRt();
							break;
						} else if (intRt.getStartDt().compareTo(calcFromDate) <= 0
								&& intRt.getEndDt().compareTo(calcToDate) >= 0) {
							intRate = intRt.getAplyRt();
							break;
						} else if (intRt.getStartDt().compareTo(calcFromDate) < 0
								&& intRt.getEndDt().compareTo(calcFromDate) > 0) {
							intRate = intRt.getAplyRt();
							break;
						}
					}
					if (logger.isDebugEnabled()) {
						logger.debug(
								"HHH [bCashFlow._generateDateSeriesForPrncpl] [{} ~ {} {}]",
								calcFromDate, calcToDate, intRate);
					}
				}

				// The chosen rate is stored on the row unrounded.
				arrCashFlowList.get(i).setAplyRt(intRate);
				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} {} {} {} {}]",
							crncyCd, calcFromDate, calcToDate, intRate,
							genVarVo.getDcntConvn());
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04-01 Final Rate [{}",
							intRate.setScale(10, BigDecimal.ROUND_HALF_UP));
				}
				// Interest is computed on the row's base over the possibly moved dates, with
				// genVarVo's convention and notional currency; rounding uses the row currency.
				intAmt = LnIntCalcCoreUtilImpl
						.calculateInterestAmountByPrincipal(arrCashFlowList
								.get(i).getCalcnBaseAmt(), arrCashFlowList
								.get(i).getAplyRt(), calcFromDate, calcToDate,
								genVarVo.getDcntConvn(), genVarVo.getNotCur(),
								LnTxTpCdCoreEnum.CASHFLOW_CREATE.getValue());
				bdIntAmt = _getIntCalculatorLnCmmnUtil()
						.getRoundIntAmountByCondition(arr, intAmt, crncyCd);

				if (logger.isDebugEnabled()) {
					logger.debug(
							"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} {} ]",
							bdIntAmt, intAmt);
					logger.debug(
							"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc CHK999 [{}] int[{}] bdIntAmt [{}]",
							arrCashFlowList.get(i).getCalcnBaseAmt(), intAmt,
							bdIntAmt);
					logger.debug(
							"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc CHK999 [{}]",
							genVarVo.getCcyRpayRndUnit());
				}

				// Free rows are scheduled at zero, while the computed amount is still kept for the
				// comparison below.
				if (!feeFlagYn) {
					arrCashFlowList.get(i).setRpymntSchdldAmt(bdIntAmt);
				} else {
					arrCashFlowList.get(i).setRpymntSchdldAmt(BigDecimal.ZERO);
				}

				if (arrCashFlowList.get(i).getRpymntSchdldAmt()
						.compareTo(bdIntAmt) != 0) {
					if (logger.isDebugEnabled()) {
						logger.debug(
								"\r\n[bCashFlow.reCalculateIntAmtbySchedule] recalc seqNbr [{}] int[{}] bdIntAmt [{}]",
								arrCashFlowList.get(i).getSeqNbr(), intAmt,
								bdIntAmt);
					}
				}

				// For installment amortization, sections whose start and end day of month differ
				// are recalculated over the full section with the convention for the repayment
				// method, and the paid amount is reset to zero. Month-end to month-end sections
				// are exempt. 20240115 to 20240220 is recalculated; 20240131 to 20240229 is not,
				// because both ends are month ends.
				if (repayType
						.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION
								.getValue())) {
					ArrCashFlowVal item = arrCashFlowList.get(i);

					if (!item.getSctnStartDt().substring(6, 8)
							.equals(item.getSctnEndDt().substring(6, 8))
							&& (!"02".equals(item.getSctnStartDt().substring(4,
									6)) && !"02".equals(item.getSctnEndDt()
									.substring(4, 6))
							|| !LnIntCalcCoreUtilImpl.isLastDateOfMonth(item
									.getSctnStartDt()) && !LnIntCalcCoreUtilImpl
									.isLastDateOfMonth(item.getSctnEndDt()))
							&& (!LnIntCalcCoreUtilImpl.isLastDateOfMonth(item
									.getSctnStartDt()) || !LnIntCalcCoreUtilImpl
									.isLastDateOfMonth(item.getSctnEndDt()))) {

						String dcntConvn = _getIntCalculatorLnCmmnUtil()
								.getDayCntConvn(repayType);
						intAmt = LnIntCalcCoreUtilImpl
								.calculateInterestAmountByPrincipal(
										item.getCalcnBaseAmt(),
										item.getAplyRt(),
										item.getSctnStartDt(),
										item.getSctnEndDt(),
										dcntConvn,
										item.getCrncyCd(),
										LnTxTpCdCoreEnum.CASHFLOW_CREATE
												.getValue());
						bdIntAmt = _getIntCalculatorLnCmmnUtil()
								.getRoundIntAmountByCondition(arr, intAmt,
										crncyCd);

						item.setRpymntSchdldAmt(bdIntAmt);
						item.setRpymntAmt(BigDecimal.ZERO);

						if (logger.isDebugEnabled()) {
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user dcntConvn change : {}",
									dcntConvn);
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user RpymntSchdldAmt : {}",
									item.getRpymntSchdldAmt());
							logger.debug(
									"\r\n[bCashFlow._generateDateSeriesForPrncpl] dev.user dcntConvn change : {}",
									item.getRpymntAmt());
						}
					}
				}
				// The principal grace period condition is read for every unpaid interest row. Its
				// integer part, counted in term "M" from the open date, gives the end of the grace
				// window.
				BigDecimal unrdmdDt = _getIntCalculatorLnCmmnUtil()
						.getArrRangeCnd(arr,
								PdCndEnum.PAYMENT_GRACE_PERIOD.getValue()); // 원금 상환유예 기간(개월)
				String dfrmDt = LnIntCalcCoreUtilImpl.getDateAfterTerm("M",
						unrdmdDt.intValue(), arr.getArrOpnDt(), false);
				if (repayType
						.equals(PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION
								.getValue())) {
					// For installment amortization with a positive grace period, rows due on or
					// before the end of the window are recalculated over the full section with the
					// method's convention; free rows stay at zero.
					if (unrdmdDt.compareTo(BigDecimal.ZERO) > 0
							&& arrCashFlowList.get(i).getRpymntSchdldDt()
									.compareTo(dfrmDt) <= 0) {
						String dcntConvn = _getIntCalculatorLnCmmnUtil()
								.getDayCntConvn(repayType);
						intAmt = LnIntCalcCoreUtilImpl
								.calculateInterestAmountByPrincipal(
										arrCashFlowList.get(i).getCalcnBaseAmt(),
										arrCashFlowList.get(i).getAplyRt(),
										arrCashFlowList.get(i).getSctnStartDt(),
										arrCashFlowList.get(i).getSctnEndDt(),
										dcntConvn,
										arrCashFlowList.get(i).getCrncyCd(),
										LnTxTpCdCoreEnum.CASHFLOW_CREATE
												.getValue());
						bdIntAmt = _getIntCalculatorLnCmmnUtil()
								.getRoundIntAmountByCondition(arr, intAmt,
										crncyCd);
						if (!feeFlagYn) {
							arrCashFlowList.get(i).setRpymntSchdldAmt(bdIntAmt);
						} else {
							arrCashFlowList.get(i).setRpymntSchdldAmt(
									BigDecimal.ZERO);
						}
					}
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug04 [{} ]", arrCashFlowList
								.get(i).getRpymntSchdldAmt());
				logger.debug(
						"\r\n[bCashFlow._generateDateSeriesForPrncpl] TraceDebug05 [{} {} {} {}]",
						crncyCd, calcFromDate, calcToDate, intRate);
			}

			// The conversion copies the possibly moved section start and the new rate and amount;
			// the cycle number is whatever the row already carried.
			tgtDto.setInstCd(arrCashFlowList.get(i).getInstCd());
			tgtDto.setArrId(arrCashFlowList.get(i).getArrId());
			tgtDto.setAmtTpCd(arrCashFlowList.get(i).getAmtTpCd());
			tgtDto.setCrncyCd(arrCashFlowList.get(i).getCrncyCd());
			tgtDto.setSeqNbr(arrCashFlowList.get(i).getSeqNbr());
			tgtDto.setSctnStartDt(arrCashFlowList.get(i).getSctnStartDt());
			tgtDto.setSctnEndDt(arrCashFlowList.get(i).getSctnEndDt());
			tgtDto.setRpymntSchdldDt(arrCashFlowList.get(i).getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(arrCashFlowList.get(i)
					.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(arrCashFlowList.get(i).getRpymntAmt());
			tgtDto.setRpymntStsCd(arrCashFlowList.get(i).getRpymntStsCd());
			tgtDto.setCrtnBaseDt(arrCashFlowList.get(i).getCrtnBaseDt());
			tgtDto.setLastChngGuid(arrCashFlowList.get(i).getLastChngGuid());
			tgtDto.setCalcnBaseAmt(arrCashFlowList.get(i).getCalcnBaseAmt());
			tgtDto.setAplyIntRt(arrCashFlowList.get(i).getAplyRt());
			tgtDto.setUnrpdDataYn(arrCashFlowList.get(i).getUnrpdData());
			tgtDto.setErlyRpymntPrncplYn(arrCashFlowList.get(i)
					.getIsErlyRpymntPrncpl());
			tgtDto.setRpymntCyclNbr(arrCashFlowList.get(i).getRpymntCyclNbr());
			ArrCashFlowIOList.add(tgtDto);
		}

		return ArrCashFlowIOList;
	}

	@BxmCategory(logicalName = "Recover a repayment cashflow schedule when a loan repayment is canceled")
	public List<ArrCashFlowIO> correctArrCashFlowSchedule(ArrRealCore arr, BigDecimal pybleAmt) throws BizApplicationException {
		
		// Reverses a cancelled repayment of pybleAmt by taking paid amounts back from the newest
		// rows first. A null or zero amount throws AAPSTE0043.
		if (pybleAmt == null || pybleAmt.compareTo(BigDecimal.ZERO) == 0) {
	        throw new BizApplicationException("AAPSTE0043", new Object[]{"상환가능금액", "0"});
		}
		
		//전체 cashflow 반환
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> arrCashFlowList = arrCashFlowInfoOut.getArrCashFlowList();
		// The remaining balance is used only in the error message when the amount cannot be
		// absorbed.
		BigDecimal remainBalance = arrCashFlowInfoOut.getLonBal();
		
		if (null == arrCashFlowList || arrCashFlowList.isEmpty()) {
			throw new BizApplicationException("AAPSTE0040", new Object[] { "Cash flow" });
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] stArrCashFlowVos.size [{}]", arrCashFlowList.size());
		}
		
		BigDecimal rpymntAmt = BigDecimal.ZERO;
		BigDecimal calTotRpymntPrncpl = BigDecimal.ZERO;
		BigDecimal calTotRpymntIntAmt = BigDecimal.ZERO;
		BigDecimal calRemainBalance = pybleAmt;
		
		List<ArrCashFlowIO> trgtCashFlowList = new ArrayList<ArrCashFlowIO>();
		
		// Walking backward from the last row, each row with a positive paid amount that the
		// remainder covers is fully reversed: paid set to zero, status NNPM. The first row the
		// remainder cannot cover keeps its paid amount minus the remainder, and the walk stops.
		// Reversing 150 from rows paid 100 (last) and 200 (before it) sets the first to 0, leaving
		// 50, and the second to 150.
		for (int i = arrCashFlowList.size() - 1; i >= 0; i--) {
			//현 상환 금액
			rpymntAmt = arrCashFlowList.get(i).getRpymntAmt();
			
			
			String amtTpCd = arrCashFlowList.get(i).getAmtTpCd();

			if (rpymntAmt.compareTo(BigDecimal.ZERO) > 0 && calRemainBalance.compareTo(rpymntAmt) >= 0 ) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] rpymntAmt [{}] calRemainBalance [{}]", rpymntAmt, calRemainBalance);
				}
				
				calRemainBalance = calRemainBalance.subtract(rpymntAmt);
				arrCashFlowList.get(i).setRpymntAmt(BigDecimal.ZERO);
				arrCashFlowList.get(i).setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
				
				if ( amtTpCd.equals(AmtTpCoreEnum.PRNCPL.getValue()) ) {
					calTotRpymntPrncpl = calTotRpymntPrncpl.add(rpymntAmt);
				} else if( amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue()) ) {
					calTotRpymntIntAmt = calTotRpymntIntAmt.add(rpymntAmt);
				}
				
				trgtCashFlowList.add(arrCashFlowList.get(i));
			} else if ( rpymntAmt.compareTo(BigDecimal.ZERO) > 0 ) {
				if(logger.isDebugEnabled()){
					logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] rpymntAmt [{}] calRemainBalance [{}]", rpymntAmt, calRemainBalance);
				}
				
				// The partly reversed row keeps its status here; its final status is decided when
				// it is converted below.
				calRemainBalance = rpymntAmt.subtract(calRemainBalance);
				arrCashFlowList.get(i).setRpymntAmt(calRemainBalance);
				trgtCashFlowList.add(arrCashFlowList.get(i));
				break;
			}
	
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow.recoverArrCashFlowSchedule] calRemainBalance [{}]" , calRemainBalance);
			}
			// Reaching the first row with an amount still left means more was to be reversed than
			// had been paid; the message quotes the input and the remaining balance.
			if ( i == 0 && calRemainBalance.compareTo(BigDecimal.ZERO) > 0 ) {
				throw new BizApplicationException("AAPCME0014", new Object[] { "input amount(" + pybleAmt + ") must be less then principle amount(" + remainBalance + ")" });
			}
		} // loop end
	
	
		//Convert ArrCashFlow to ArrCashFlowDD format
		List<ArrCashFlowDDtlIO> tgtDtoList = new ArrayList<ArrCashFlowDDtlIO>();
		// Only touched rows are written, and their status is recomputed: a scheduled amount above
		// the paid amount gives NNPM, otherwise FLPM.
		for(ArrCashFlowIO trgtCashFlow : trgtCashFlowList){
			ArrCashFlowDDtlIO tgtDto = new ArrCashFlowDDtlIO();
	
			tgtDto.setInstCd(trgtCashFlow.getInstCd());                     // INST_CD	
			tgtDto.setArrId(trgtCashFlow.getArrId());                       // ARR_ID	
			tgtDto.setAmtTpCd(trgtCashFlow.getAmtTpCd());                   // AMT_TP_CD	
			tgtDto.setCrncyCd(trgtCashFlow.getCrncyCd());                   // CRNCY_CD	
			tgtDto.setSeqNbr(trgtCashFlow.getSeqNbr());                     // SEQ_NBR	
			tgtDto.setAplyIntRt(trgtCashFlow.getAplyIntRt());               // APLY_INT_RT	
			tgtDto.setRpymntSchdldAmt(trgtCashFlow.getRpymntSchdldAmt());   // RPYMNT_SCHDLD_AMT	
			tgtDto.setRpymntAmt(trgtCashFlow.getRpymntAmt());               // RPYMNT_AMT	
				
			if ( tgtDto.getRpymntSchdldAmt().compareTo(tgtDto.getRpymntAmt()) > 0 ) {
				tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
			} else {
				tgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
			}
			
			// Header columns are filled from the transaction context before the update.
			this._getCmnContext().setHeaderColumn(tgtDto);
			tgtDtoList.add(tgtDto);
		}
	
		if ( !tgtDtoList.isEmpty() ) {
			//modify cashflow format is ArrCashFlowDD
			this._getArrCashFlowDataImpl().modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(tgtDtoList);
		}
	
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>();
		// Reading back gives the schedule after the reversal, numbered in stored order.
		arrCashFlowIOList = this.getArrCashFlowSchedule(arr);
	
		if(logger.isDebugEnabled()){
			logger.debug("\r\n[bCashFlow.modifyArrCashFlowSchedule] all complete." );
		}
		
		return arrCashFlowIOList;
	}// end method

	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period")
	public List<ArrCashFlowIO> getArrDuedateAdventList(String instCd, String brnchCd, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		// Due rows for a branch and date window come back exactly as the data component returns
		// them, with no status filter here.
		List<ArrCashFlowDDtlIO> arrCashFlowDIOs = this._getArrCashFlowDataImpl().getArrDuedateAdventList(instCd, brnchCd, sctnStartDt, sctnEndDt);
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(arrCashFlowDIOs);
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "get the list of arrangement's cashflow schedule that a repayment date is due for specific period By ARR_ID")
	public List<ArrCashFlowIO> getArrDuedateAdventListByArrIdentification(String instCd, String arrId, String sctnStartDt, String sctnEndDt) throws BizApplicationException {
		// Does the same query for a single arrangement, again without status filtering.
		List<ArrCashFlowDDtlIO> arrCashFlowDIOs = this._getArrCashFlowDataImpl().getArrDuedateAdventListByArrIdentification(instCd,arrId, sctnStartDt, sctnEndDt);
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(arrCashFlowDIOs);
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountType(ArrRealCore arr, String amtTp) throws BizApplicationException {
	
		String crncyCd = arr.getCrncyCd();
	
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());
		arrCashFlowDDtlIO.setAmtTpCd(amtTp);
	
		// The query uses the arrangement's own currency, so rows in other currencies are not
		// requested.
		List<ArrCashFlowDDtlIO> srcCashFlow = _getArrCashFlowDataImpl().getArrCashFlowDataByAmountType(arr.getInstCd(),arr.getArrId(), amtTp, crncyCd);
		List<ArrCashFlowDDtlIO> trgtCashFlow = new ArrayList<ArrCashFlowDDtlIO>();
		for(ArrCashFlowDDtlIO dtl : srcCashFlow){
			// Keeps NNPM and FLPM rows only, as the general read does.
			if(!RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(dtl.getRpymntStsCd())
			  && !RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue().equals(dtl.getRpymntStsCd())){
				continue;
			}
			trgtCashFlow.add(dtl);
		}
	
		List<ArrCashFlowIO> arrCashFlowIOs = this._convertDTOTypeToArrCashFlowIO(trgtCashFlow);
	
		return arrCashFlowIOs;
	}

	@BxmCategory(logicalName = "transaction undo for cash flow of the arrangement")
	public void undo(ArrTxCore arrTx) throws BizApplicationException {
		// The stored cash flow undo always runs; unrepaid rows are recovered only when the context
		// is not distributed.
		this._getArrCashFlowDataImpl().undo(arrTx);
	
		if(!this._getCmnContext().isDistributed()){
			this._getUnrpdArrCashFlowDataImpl().recoverUnrpdArrCashFlowData(arrTx);
		}
	}

	@BxmCategory(logicalName = "Register Cash Flow History")
	public boolean registerCashFlowHistData(ArrRealCore arr, String crncyCd, int arrTxSeqNbr, String cashFlwChngRsnCd) throws BizApplicationException
	{
	
		if(logger.isDebugEnabled()) logger.debug("\r\n[ArrCashFlowImpl.registerCashFlowHistData] ArrId:{}", arr.getArrId());
	
		// History registration reads all stored rows, without the NNPM and FLPM filter, and passes
		// them to the data component with the sequence number, reason code and currency. The
		// modify methods pass null for the currency. The boolean result is returned unchanged.
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
	
		//Set search condition
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());                       // 기관코드
		arrCashFlowDDtlIO.setArrId(arr.getArrId());          // Arrangement ID
	
		return this._getArrCashFlowDataImpl().registerCashFlowHistData(arr, crncyCd, arrTxSeqNbr, cashFlwChngRsnCd, this._getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO));
	}

	@BxmCategory(logicalName = "get list code from product simple list condition")
	private List<ArrCashFlowIO> _convertDTOTypeToArrCashFlowIO(List<ArrCashFlowDDtlIO> srcArrCashFlowDIOs) throws BizApplicationException{
	
		// Copies the stored columns only; flags, cycle numbers and origin fields are not set.
		List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
	
		for(ArrCashFlowDDtlIO srcDto : srcArrCashFlowDIOs){
			ArrCashFlowIO tgtDto = new ArrCashFlowIO();
	
			tgtDto.setInstCd(srcDto.getInstCd());                             // INST_CD	기관코드 
			tgtDto.setArrId(srcDto.getArrId());                               // ARR_ID	Arrangement ID 
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());                           // AMT_TP_CD	금액유형코드 
			tgtDto.setCrncyCd(srcDto.getCrncyCd());                           // CRNCY_CD	통화코드 
			tgtDto.setSeqNbr(srcDto.getSeqNbr());                             // SEQ_NBR	일련번호 
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());                   // SCTN_START_DT	구간시작일자 
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());                       // SCTN_END_DT	구간종료일자 
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());             // RPYMNT_SCHDLD_DT	상환예정일자 
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());           // RPYMNT_SCHDLD_AMT	상환예정금액 
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());                       // RPYMNT_AMT	상환금액 
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());                   // RPYMNT_STS_CD	상환상태코드 
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());                     // CRTN_BASE_DT	작성기준일자 
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());                 // LAST_CHNG_GUID	최종변경GUID 
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());                 // CALCN_BASE_AMT	계산기준금액 
			tgtDto.setAplyIntRt(srcDto.getAplyIntRt());                     // APLY_INT_RT 	적용금리 
			tgtArrCashFlowIOs.add(tgtDto);
		}
	
		return tgtArrCashFlowIOs;
	}

	@BxmCategory(logicalName = "get list code from product simple list condition")
	private List<ArrCashFlowVal> _convertDTOTypeToArrCashFlowValue(List<ArrCashFlowIO> srcArrCashFlowDIOs) throws BizApplicationException{
	
		// Copies everything, including cycle number, unrepaid and early-repayment flags and origin
		// fields. The generators use it to turn numbered rows back into value objects.
		List<ArrCashFlowVal> tgtArrCashFlowVals = new ArrayList<ArrCashFlowVal>();
	
		for(ArrCashFlowIO srcDto : srcArrCashFlowDIOs){
			ArrCashFlowVal tgtDto = new ArrCashFlowVal();
	
			tgtDto.setInstCd(srcDto.getInstCd());                             // INST_CD	기관코드 
			tgtDto.setArrId(srcDto.getArrId());                               // ARR_ID	Arrangement ID 
			tgtDto.setAmtTpCd(srcDto.getAmtTpCd());                           // AMT_TP_CD	금액유형코드 
			tgtDto.setCrncyCd(srcDto.getCrncyCd());                           // CRNCY_CD	통화코드 
			tgtDto.setSeqNbr(srcDto.getSeqNbr());                             // SEQ_NBR	일련번호 
			tgtDto.setSctnStartDt(srcDto.getSctnStartDt());                   // SCTN_START_DT	구간시작일자 
			tgtDto.setSctnEndDt(srcDto.getSctnEndDt());                       // SCTN_END_DT	구간종료일자 
			tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());             // RPYMNT_SCHDLD_DT	상환예정일자 
			tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());           // RPYMNT_SCHDLD_AMT	상환예정금액 
			tgtDto.setRpymntAmt(srcDto.getRpymntAmt());                       // RPYMNT_AMT	상환금액 
			tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());                   // RPYMNT_STS_CD	상환상태코드 
			tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());                     // CRTN_BASE_DT	작성기준일자 
			tgtDto.setLastChngGuid(srcDto.getLastChngGuid());                 // LAST_CHNG_GUID	최종변경GUID 
			tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());                 // CALCN_BASE_AMT	계산기준금액 
			tgtDto.setAplyRt(srcDto.getAplyIntRt());                     // APLY_RT 	적용금리 
			tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());      // ERLY_RPYMNT_PRNCPL_YN 조기상환원금 여부 
			tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());                          // UNRPD_DATA_YN	미도래데이터 여부 
			tgtDto.setRpymntCyclNbr(srcDto.getRpymntCyclNbr());               // RPYMNT_CYCL_NBR	상환주기번호 
			tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());               // ORIGIN_AMT_TP_CD	원상환금액유형코드 
			tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());                 // ORIGIN_SEQ_NBR	원상환일련번호
	
			if(logger.isDebugEnabled()){
				logger.debug("\r\n[bCashFlow._convertDTOTypeToArrCashFlowValue] RpymntCyclNbr check Dana  [{}]" , tgtDto.getRpymntCyclNbr());
			}
			tgtArrCashFlowVals.add(tgtDto);
		}
	
	
		return tgtArrCashFlowVals;
	}

	@BxmCategory(logicalName = "genetrate RepaymentCycleNumber Information")
	private ArrCashFlowInfoOut _generateRepamentCycleNumber(List<ArrCashFlowVal> arrCashFlowList, String today)throws BizApplicationException{
		
		// Makes a single pass over the rows in the order given, building the numbered IO rows and
		// every summary figure. Nothing is sorted, so each result depends on the caller's order.
		BigDecimal calRemainBalance = BigDecimal.ZERO;
		BigDecimal totRpymntSchdldAmt = BigDecimal.ZERO;
		BigDecimal totRpymntAmt = BigDecimal.ZERO;
		
		String prevUnpdCyclDt = null,frstUnpdDt = null,frstUnpdDtAftToday = null;
		int unpdCyclCnt = 0, maxSeqNbr = 0;
		List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<ArrCashFlowIO>(); 
		ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
		ArrCashFlowIO tgtDto;
		int cyclNbr = 0, nextRpmntCyclNbr = 0;
		// The empty start value never equals a real scheduled date, so the first row that is not
		// unrepaid opens cycle 1.
		String bfRpymntSchdldDt = "";
		
		for(ArrCashFlowVal cashFlow : arrCashFlowList) {
			
			if(logger.isDebugEnabled())logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] bfRpymntSchdldDt [{}]" , bfRpymntSchdldDt);
			//처음 아닌데 다른 경우
			if( bfRpymntSchdldDt.equals(cashFlow.getRpymntSchdldDt()) == false && cashFlow.getUnrpdData() == false ) {
				cyclNbr++;
				bfRpymntSchdldDt =  cashFlow.getRpymntSchdldDt();
			}
			//dto Coversion
			tgtDto = new ArrCashFlowIO(); 
			
			tgtDto.setInstCd(cashFlow.getInstCd());
			tgtDto.setArrId(cashFlow.getArrId());
			tgtDto.setAmtTpCd(cashFlow.getAmtTpCd());
			tgtDto.setCrncyCd(cashFlow.getCrncyCd());
			tgtDto.setSeqNbr(cashFlow.getSeqNbr());
			
			tgtDto.setSctnStartDt(cashFlow.getSctnStartDt());
			tgtDto.setSctnEndDt(cashFlow.getSctnEndDt());
			tgtDto.setRpymntSchdldDt(cashFlow.getRpymntSchdldDt());
			tgtDto.setRpymntSchdldAmt(cashFlow.getRpymntSchdldAmt());
			tgtDto.setRpymntAmt(cashFlow.getRpymntAmt());

			tgtDto.setRpymntStsCd(cashFlow.getRpymntStsCd());
			tgtDto.setCrtnBaseDt(cashFlow.getCrtnBaseDt());
			tgtDto.setLastChngGuid(cashFlow.getLastChngGuid());
			tgtDto.setCalcnBaseAmt(cashFlow.getCalcnBaseAmt());

			tgtDto.setAplyIntRt(cashFlow.getAplyRt());

			tgtDto.setRpymntCyclNbr(cyclNbr);
			
			arrCashFlowIOList.add(tgtDto);
			
			if(logger.isDebugEnabled()) {
			
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] cyclNbr-Dev4521 [{}]" , cyclNbr);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntCyclNbr [{}]" , tgtDto.getRpymntCyclNbr());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] bfRpymntSchdldDt [{}]" , bfRpymntSchdldDt);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntSchdldDt [{}]" , cashFlow.getRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] UnrpdData [{}]" , cashFlow.getUnrpdData());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] RpymntStsCd [{}]" , cashFlow.getRpymntStsCd());
			}
			// Only principal rows affect the balance; interest rows never do, whatever their
			// status.
			if(cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
				
				if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) || cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue())){
					
					if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())){
						//미납
						totRpymntSchdldAmt = totRpymntSchdldAmt.add(cashFlow.getRpymntSchdldAmt());
				
					} else {
						//완납
						totRpymntSchdldAmt = totRpymntSchdldAmt.add(cashFlow.getRpymntAmt());

					}
					totRpymntAmt = totRpymntAmt.add(cashFlow.getRpymntAmt());
				}
			}
			
			//처음 미납 일자 찾기
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& frstUnpdDt == null) {
				
				frstUnpdDt = cashFlow.getRpymntSchdldDt();
				nextRpmntCyclNbr = tgtDto.getRpymntCyclNbr();
			}
			
			//조회 기준일 이후에 처음 미납
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& cashFlow.getRpymntSchdldDt().compareTo(today) >= 0
					&& frstUnpdDtAftToday == null ) {
				frstUnpdDtAftToday = cashFlow.getRpymntSchdldDt();
				
			}
			
			//과거 미납 일자 카운팅
			if(cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) 
					&& cashFlow.getRpymntSchdldDt().compareTo(today) < 0
					&& (prevUnpdCyclDt == null || !prevUnpdCyclDt.equals(cashFlow.getRpymntSchdldDt())) ) {
				prevUnpdCyclDt = cashFlow.getRpymntSchdldDt();
				unpdCyclCnt++;
			}
			
			// The maximum sequence number covers every row, paid or not.
			if(cashFlow.getSeqNbr().intValue() > maxSeqNbr) {
				maxSeqNbr = cashFlow.getSeqNbr();
			}
			if(cashFlow.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()) && cashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue())){
			}
			
		} 
		// set return value
		int TotalRpmntCyclCnt = cyclNbr;
		// Remaining cycles count from the first unpaid cycle to the last one inclusive: with 12
		// cycles and the first unpaid row in cycle 4, this gives 12 - (4 - 1) = 9. With no unpaid
		// row none remain.
		int TotalUnpdCyclCnt = nextRpmntCyclNbr == 0 ? 0 : TotalRpmntCyclCnt - (nextRpmntCyclNbr-1);

		
		// The same balance goes to both balance fields. The next cycle number is the first unpaid
		// row's cycle, or 0 when every row is paid.
		calRemainBalance = totRpymntSchdldAmt.subtract(totRpymntAmt);
		
		arrCashFlowInfoOut.setFrstRpymntSchdldDt(frstUnpdDt);
		arrCashFlowInfoOut.setMaxSeq(maxSeqNbr);
		arrCashFlowInfoOut.setUnpdCyclCnt(unpdCyclCnt);
		arrCashFlowInfoOut.setNxtRpymntSchdldDt(frstUnpdDtAftToday);
		arrCashFlowInfoOut.setTxBfLonBal(calRemainBalance);
		arrCashFlowInfoOut.setLonBal(calRemainBalance);
		arrCashFlowInfoOut.setTotCyclCnt(TotalRpmntCyclCnt);
		arrCashFlowInfoOut.setRmnCyclCnt(TotalUnpdCyclCnt);
		arrCashFlowInfoOut.setNxtRpymntNth(nextRpmntCyclNbr);
		arrCashFlowInfoOut.setArrCashFlowList(arrCashFlowIOList);
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]" , arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]" , arrCashFlowInfoOut.getNxtRpymntSchdldDt());  
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]" , arrCashFlowInfoOut.getUnpdCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalRpmntCyclCnt [{}]" ,arrCashFlowInfoOut.getTotCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] TotalUnpdCyclCnt [{}]" ,arrCashFlowInfoOut.getRmnCyclCnt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] maxSeq [{}]" , arrCashFlowInfoOut.getMaxSeq());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] totRpymntSchdldAmt [{}]" , totRpymntSchdldAmt);
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] totRpymntAmt [{}]" , totRpymntAmt);
		}
		
		return arrCashFlowInfoOut;
	}
	
	
	@BxmCategory(logicalName = "get all list of arrangement cashflow schedule including unpaid schedule")
	private ArrCashFlowInfoOut _getArrCashFlowScheduleIncludingUnrpdFlowAll(ArrRealCore arr)throws BizApplicationException{
		
		// Appends rows from the unrepaid store, fetched with the institution code from the
		// context, after the stored rows and before numbering. The stored list must not be empty.
		// The appended rows still count toward balance, first unpaid date and overdue cycles like
		// any other row.
		String today = _getCmnContext().getTxDate();
		List<ArrCashFlowVal> arrCashFlowList = this._getCashFlowAllList(arr);
		
		if(arrCashFlowList == null || arrCashFlowList.isEmpty()){
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow"});
		}
		//getUnrpdArrCashFlowD를 통해 미납 데이터조회 하여 리스트에 합쳐서.
		arrCashFlowList.addAll(this.getUnrpdArrCashFlowD(_getCmnContext().getInstCode(), arr.getArrId()));
		
		if(logger.isDebugEnabled())logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleIncludingUnrpdFlowAll] arrId [{}] stArrCashFlowVos.size [{}]" , arr.getArrId(),  arrCashFlowList.size());
		
		ArrCashFlowInfoOut arrCashFlowInfoOut = new ArrCashFlowInfoOut();
		arrCashFlowInfoOut = this._generateRepamentCycleNumber(arrCashFlowList, today);
		
		if(logger.isDebugEnabled()) {
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDt [{}]" , arrCashFlowInfoOut.getFrstRpymntSchdldDt());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] frstUnpdDtAftToday [{}]" , arrCashFlowInfoOut.getNxtRpymntSchdldDt());  
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] unpdCyclCnt [{}]" , arrCashFlowInfoOut.getUnpdCyclCnt());
		
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrCashFlowInfoOut.getArrCashFlowList().size() [{}]" , arrCashFlowInfoOut.getArrCashFlowList().size());
			logger.debug("\r\n[bCashFlow.getArrCashFlowScheduleAll] arrCashFlowInfoOut.getArrCashFlowList() [{}]" ,arrCashFlowInfoOut.getArrCashFlowList());
		}
		
		return arrCashFlowInfoOut;
	}
	

	/**
	 * Get unpaid arrangement cashflow data
	 * 
	 * @param instCd
	 *            institution code
	 * @param arrId
	 *            arrangement id
	 * @return Unpaid arrangement cashflow list
	 * @throws BizApplicationException
	 */
	public List<ArrCashFlowVal> getUnrpdArrCashFlowD(String instCd, String arrId) throws BizApplicationException {
		// Converts unrepaid-store rows, requested with the NNPM status code, into value objects
		// flagged unrepaid. The outstanding amount is scheduled minus paid, and the last-change
		// GUID is not set.
		List<ArrCashFlowVal> unrpdArrCashFlowList = new ArrayList<>();

		List<StUnrpdArrCashFlowDIO> stUnrpdArrCashFlowDIO = this._getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(instCd, arrId,
				RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

		for (StUnrpdArrCashFlowDIO io : stUnrpdArrCashFlowDIO) {
			ArrCashFlowVal val = new ArrCashFlowVal();

			val.setInstCd(io.getInstCd());
			val.setArrId(io.getArrId());
			val.setAmtTpCd(io.getAmtTpCd());
			val.setCrncyCd(io.getCrncyCd());
			val.setSeqNbr(io.getSeqNbr());

			val.setCalcnBaseAmt(io.getCalcnBaseAmt());
			val.setAplyRt(io.getAplyIntRt());
			val.setSctnStartDt(io.getSctnStartDt());
			val.setSctnEndDt(io.getSctnEndDt());
			val.setRpymntSchdldDt(io.getRpymntSchdldDt());
			val.setRpymntSchdldAmt(io.getRpymntSchdldAmt());
			val.setRpymntAmt(io.getRpymntAmt());
			val.setRpymntStsCd(io.getRpymntStsCd());
			val.setCrtnBaseDt(io.getCrtnBaseDt());
			val.setTdyRpymntAmt(io.getRpymntSchdldAmt().subtract(io.getRpymntAmt()));
			val.setUnrpdData(true);

			unrpdArrCashFlowList.add(val);
		}

		return unrpdArrCashFlowList;
	}
	
	@BxmCategory(logicalName = "Inquiry all cash flow of the arrangement by amount type")
	public List<ArrCashFlowIO> getArrCashFlowByAmountTypeNrpymntStsCd(ArrRealCore arr
			, String amtTp,String rpymntStsCd,
			String rpymntSchdldStartDt, String rpymntSchdldEndDt) throws BizApplicationException { 

		// Filters the numbered schedule. Each empty argument disables its test, date bounds are
		// inclusive, and nothing stored throws AAPSTE0040. The returned rows carry cycle numbers.
		List<ArrCashFlowIO> arrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
		ArrCashFlowInfoOut arrCashFlowInfoOut = getArrCashFlowScheduleAll(arr);
		List<ArrCashFlowIO> srcCashFlow = arrCashFlowInfoOut.getArrCashFlowList();
		
		for(ArrCashFlowIO cashFlow : srcCashFlow) { 	
			
			if((!StringUtils.isEmpty(rpymntSchdldStartDt) && cashFlow.getRpymntSchdldDt().compareTo(rpymntSchdldStartDt)<0)
					|| (!StringUtils.isEmpty(rpymntSchdldEndDt) && cashFlow.getRpymntSchdldDt().compareTo(rpymntSchdldEndDt)>0)
					|| (!StringUtils.isEmpty(amtTp) && !amtTp.equals(cashFlow.getAmtTpCd())) 
					|| (!StringUtils.isEmpty(rpymntStsCd) && !rpymntStsCd.equals(cashFlow.getRpymntStsCd())))
				continue;
			
			 arrCashFlowIOs.add(cashFlow);
		}
		
		return arrCashFlowIOs;
} 

	/**
	 * 변경사항에 대한 Cashflow 재스케줄링 처리
	 */    
	@SuppressWarnings("unchecked")
	public List<ArrCashFlowIO> processCashflowReSchdlForChngPymnt(ArrRealCore arr, XtnInfoCore xtnInfo)throws BizApplicationException {
		// Rebuilds the schedule after a payment or rate change, with inputs taken from xtnInfo. It
		// finds the date to restart from, lets an optional provider decide which stored rows stay,
		// and regenerates the rest from that date. It then registers history and replaces all
		// stored rows with the kept plus generated rows.
		xtnInfo.printLog(logger, "HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt start!!");
		
		// ----[Step.1] 파라미터 가져오는 영역 ------------------------------------------------
		String crncyCd = xtnInfo.getString(IntCalcXtnInfoEnum.CRNCY_CD.getValue());
		Integer arrTxSeqNbr = xtnInfo.getInteger(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());

		String sctnStartDt = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
		CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
		String chngRsnCdEnum = xtnInfo.getString(IntCalcXtnInfoEnum.CHNG_RSN_CD_ENUM.getValue());
		IntCalculatorLnCoreProvider<XtnInfoCore> intCalculatorLnProvider = 
				(IntCalculatorLnCoreProvider<XtnInfoCore>) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_CHG_CUD_CASH_FLOW.getValue());	//provider interface
		
		if (logger.isDebugEnabled()) {
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnStartDt :{}", sctnStartDt);
		}
		// ----[Step.1] end -------------------------------
		
		// ----[Step.2] Cashflow 정보 셋팅 영역 -----------------------------------------------
		if (genVarVo == null) {
			// Without a supplied genVarVo, the initializer builds one. For a rate change the
			// payment date becomes the rate apply date, which splits interest sections during
			// recalculation. In both cases the notional amount is set to the remaining balance.
			genVarVo = this._getArrCashFlowInitz().initializeValue(arr); // 계약 Cashflow 정보 가져오기
			if (chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue()) ) {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.chngRsnCdEnum setting :{}", chngRsnCdEnum);
					logger.debug("HHH ArrCashFlowMngrImpl.setRateApplyDate setting :{}", sctnStartDt);
				}
				genVarVo.setRateApplyDate(sctnStartDt);
			} 
			genVarVo.setNotAmt(genVarVo.getRemainBalance());
		}
		// ----[Step.2] end -------------------------------------------------------------

		// ----[Step.3] Cashflow 정보 조회 영역 -----------------------------------------------
		ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
		arrCashFlowDDtlIO.setInstCd(arr.getInstCd());
		arrCashFlowDDtlIO.setArrId(arr.getArrId());
		
		// All stored rows, unfiltered by status, are scanned in stored order to find the restart
		// date.
		List<ArrCashFlowDDtlIO> arrCashFlowList = _getArrCashFlowDataImpl().getArrCashFlowDataList(arrCashFlowDDtlIO);
		String sctnLastDt = "";
		String tmpSctnLastDt = "";
		if ( arrCashFlowList != null ) {
			if ( chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue()) ) {
				// For a rate change, the restart rule depends on the repayment method read from
				// the arrangement's condition.
				String rpayMeth = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
				if(logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm rpayMeth :{}", rpayMeth);
				}
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					// 상환방법에 따라 재스케줄링 시작일을 찾는다.
					if ( PdCndRepaymentMethodTypeEnum.INSTALLMENT_AMORTIZATION.getValue().equals(rpayMeth) ) {
						// 원금균등 -------------------------------------
						if (arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) == 0) {
							sctnLastDt = arrCashFlow.getSctnStartDt();
							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt()1 :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt()1 :{}", arrCashFlow.getSctnEndDt());
							}
							break;
						} else if ((arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) < 0)
								&& (arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) >= 0)) {
							sctnLastDt = arrCashFlow.getRpymntSchdldDt();
							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt()2 :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt()2 :{}", arrCashFlow.getSctnEndDt());
							}
							break;
						}
					} else {
						//이자 후불 조건일 시작일 ~ 만기 일 ~ 다음 조건일 
						if ((arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) <= 0)
								&& (arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) > 0)) {
									
							sctnLastDt = arrCashFlow.getSctnStartDt();
							if (StringUtils.isEmpty(sctnLastDt)) {
								sctnLastDt = tmpSctnLastDt;
							}

							if (logger.isDebugEnabled()) {
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnLastDt :{}", sctnLastDt);
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm tmpSctnLastDt :{}", tmpSctnLastDt);
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnStartDt() :{}", arrCashFlow.getSctnStartDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getSctnEndDt() :{}", arrCashFlow.getSctnEndDt());
								logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm arrCashFlow.getRpymntSchdldDt() :{}", arrCashFlow.getRpymntSchdldDt());
							}
							break;
						}
						
						// Tracks the end date of the latest unpaid section that ended on or
						// before the payment date. This only works because the list is scanned in
						// order.
						if ( arrCashFlow.getSctnStartDt().compareTo(sctnStartDt) < 0
							&& arrCashFlow.getSctnEndDt().compareTo(sctnStartDt) <= 0
							&& arrCashFlow.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue()) ) {
							
							tmpSctnLastDt = arrCashFlow.getSctnEndDt();
						}
					}
					
				}
			} else {
				// For other reasons the restart is the start of the first row with no positive
				// paid amount, whatever the method.
				for (ArrCashFlowDDtlIO arrCashFlow : arrCashFlowList) {
					if (arrCashFlow.getRpymntAmt().compareTo(BigDecimal.ZERO) <= 0) {
						sctnLastDt = arrCashFlow.getSctnStartDt(); // 상환방법과 상관없이 상환금액이 0 이하인 첫 구간의 시작일
						break;
					}
				}
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()) :{}", xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnLastDt :{}", sctnLastDt);
			}
		
			// Without a payment date the found date is used, and a rate change also uses it. Other
			// reasons use the last interest calculation date when the schedule method is
			// ISSUE_END_DT. Otherwise they use the date one interest payment cycle before the
			// payment date, with the cycle value negated for getDateAfterTerm.
			if (StringUtils.isEmpty(sctnStartDt)) {
				sctnStartDt = sctnLastDt;
			} else {
				if (!chngRsnCdEnum.equalsIgnoreCase(CashFlwChngRsnCdCoreEnum.RATE_CHANGE.getValue())) {
					if ( genVarVo.getAmortRpayDdGenMeth().equals(SchdlGenMthdCoreEnum.ISSUE_END_DT.getValue())) {
						sctnStartDt = genVarVo.getLastIntCalcnDt();
					} else {
						// 이자납입주기 한 회차 이전 일자
						sctnStartDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(genVarVo.getIntPayCycleUnit(), genVarVo.getIntPayCycle() * -1, sctnStartDt, Boolean.FALSE);
					}					
				} else {
					sctnStartDt = sctnLastDt;
				}
			}
			
			// 납기기산일
			xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), sctnStartDt);
			
			// The adjusted start has been written back to PAYMENT_DATE, so the provider below
			// reads it too.
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm sctnStartDt before:{}", sctnStartDt);
			}
		}
		
		// 납기기산일
		genVarVo.setSchdSdd(sctnStartDt);
		
		// Sets the interest base day from the last unpaid section's end date. It takes
		// characters 6 to 8 of a yyyyMMdd string, so "20240325" gives 25. A value shorter than
		// eight characters throws.
		if (!StringUtils.isEmpty(tmpSctnLastDt)) {
			// 미납 회차의 구간종료일 일자를 이자기준일로 설정
			genVarVo.setIntBaseDd(new Integer(tmpSctnLastDt.substring(6, 8)));
		}
		
		// When no stored list was returned, none of the adjustments above ran, and the payment
		// date from xtnInfo is the schedule start.
		if (logger.isDebugEnabled()) {
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm PAYMENT_DATE:{}", xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()));
			logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngLateTerm genVarVo.getSchdSdd():{}", genVarVo.getSchdSdd());
		}
		// ----[Step.3] end -------------------------------------

		// ----[Step.4] 원리금납입스케줄 재스케줄링 ---------------------------------------------------
		if (intCalculatorLnProvider != null) {
			// The provider receives the stored rows through xtnInfo and runs. It can report a
			// remaining balance and a list of rows to keep.
			xtnInfo.set(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), arrCashFlowList);
			
			intCalculatorLnProvider.execute(arr, crncyCd, xtnInfo);
			
			BigDecimal bRemainBalance = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.REMAIN_BALANCE.getValue());
			
			if (bRemainBalance != null) {
				if (logger.isDebugEnabled()) {
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate bRemainBalance:{}", bRemainBalance);
					logger.debug("HHH ArrCashFlowMngrImpl.cshflwReSchdlForChngIntRate intCalculatorLnProvider:{}", intCalculatorLnProvider.toString());
				}
				
				// A positive balance from the provider becomes the notional amount. genVarVo is
				// put into xtnInfo with an empty start date and then gets the restart date back
				// for generation. A zero or negative balance falls back to genVarVo's remaining
				// balance, and a null one leaves the notional amount alone.
				if (bRemainBalance.compareTo(BigDecimal.ZERO) > 0) {
					genVarVo.setNotAmt(bRemainBalance);
					genVarVo.setSchdSdd("");
					xtnInfo.set(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue(), genVarVo);
					
					// 스케줄생성을 위한 정보 셋팅
					genVarVo.setSchdSdd(sctnStartDt);
				} else {
					genVarVo.setNotAmt(genVarVo.getRemainBalance());
				}
			}
		}
		
		// 최종 Cashflow 처리 대상 리스트
		List<ArrCashFlowDDtlIO> targetCashFlowList = (List<ArrCashFlowDDtlIO>)xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue()); 
		// Rows the provider chose to keep come first, then the regenerated rows. Without a
		// provider list, only regenerated rows are stored.
		if (targetCashFlowList == null) {
			targetCashFlowList = new ArrayList<ArrCashFlowDDtlIO>();
		}
		// Runs full regeneration with interest recalculation from the chosen start date and
		// notional amount. History is registered after this but before the delete-and-insert, so
		// it records the rows stored before the change under the given reason.
		List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = this.getCreateArrCashFlowSchedule(arr, genVarVo, sctnStartDt);
		
		// 생성한 스케줄을 처리 대상 리스트에 추가
		for (ArrCashFlowDDtlIO arrCashFlowDDtl : arrCashFlowDDtlList) {
			targetCashFlowList.add(arrCashFlowDDtl);
		}

		// ----[Step.4] end -------------------------------------------------------------
		
		// 처리 결과 로그
		for (ArrCashFlowDDtlIO arrCashFlowDDtl : targetCashFlowList) {
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow List:{}", arrCashFlowDDtl);
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow List:{} : {}", 
						arrCashFlowDDtl.getSctnStartDt().concat(" ~ ").concat(arrCashFlowDDtl.getSctnEndDt()), 
						arrCashFlowDDtl.getAplyIntRt());
			}
		}
		
		// ----[Step.4-1] 전 스케줄 이력 등록 -----------------------------------------------------------
		this.registerCashFlowHistData(arr, crncyCd, arrTxSeqNbr, chngRsnCdEnum);
		// ----[Step.4-1] end
		
		// ----[Step.5] CashFlow 정보 DELETE & INSERT -------------------------------------------------------
		_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr, targetCashFlowList);
		// ----[Step.5] end  -------------------------------------------------------------	
	
		// 처리 결과 로그
		List<ArrCashFlowIO> arrCashFlowIOList = this.getArrCashFlowSchedule(arr);
		// The rows logged here are the stored schedule read back, which is also what is returned.
		for ( ArrCashFlowIO arrCashFlow : arrCashFlowIOList) {
			if (logger.isDebugEnabled()) {
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow:{}", arrCashFlow);
				logger.debug("HHH ArrCashFlowImpl.cashflowReSchdlForChngPymnt arrCashFlow:{} : {}", 
						arrCashFlow.getSctnStartDt().concat(" ~ ").concat(arrCashFlow.getSctnEndDt()), 
						arrCashFlow.getAplyIntRt());
			}
		}
		
		// ----[Step.6] 조회한 CashFlow 정보 반환(리턴) -------------------------------------------------------
		return arrCashFlowIOList;
	}

	@BxmCategory(logicalName = "Create a irregular non-equal cashflow schedule manually")
	protected List<ArrCashFlowIO> createArrCashFlowScheduleManualUnequal(
																							  ArrRealCore arr,
																							  List<ArrCashFlowVal> cashFlowList)
																							  throws BizApplicationException
	{		
		// Stores a schedule typed in by the user. Each input row gives a principal row and an
		// interest row with the user's scheduled date, principal amount, interest amount, rate and
		// optional status. Dates are validated, and the principal must add up to the contract
		// amount exactly.
		if(cashFlowList != null && !cashFlowList.isEmpty())
		{		
			ArrCashFlowVal srcDto;
			ArrCashFlowDDtlIO prncplTgtDto;
			ArrCashFlowDDtlIO intTgtDto;		
			String today           = _getCmnContext().getTxDate();
			String lastRpymntDt    = null;
			BigDecimal sumAmt      = BigDecimal.ZERO;
			BigDecimal contractAmt = BigDecimal.ZERO;
			int seqNbr             = 0;				

			lastRpymntDt =  arr.getArrOpnDt();
			contractAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr,PdCndEnum.CONTRACT_AMOUNT.getValue());
			List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
			Iterator<ArrCashFlowVal> iterator = cashFlowList.iterator();
			while(iterator.hasNext())
			{
				prncplTgtDto = new ArrCashFlowDDtlIO();
				intTgtDto    = new ArrCashFlowDDtlIO();
				srcDto = iterator.next();

				// Any invalid date aborts with AAPACE3046 before anything is stored.
				if(!DateCoreUtils.isValidDate(srcDto.getRpymntSchdldDt()))
				{
					throw new BizApplicationException("AAPACE3046", new Object[]{srcDto.getRpymntSchdldDt()});
				}
				
				// A date after maturity aborts with AAPSTE0151, quoting both dates as formatted by
				// DateCoreUtils.getDate.
				if (srcDto.getRpymntSchdldDt().compareTo(arr.getArrMtrtyDt()) > 0)
				{
					throw new BizApplicationException("AAPSTE0151", new Object[]{DateCoreUtils.getDate(srcDto.getRpymntSchdldDt(),
							0), DateCoreUtils.getDate(arr.getArrMtrtyDt(),
							0)});
				}				

				// Principal rows take odd sequence numbers and interest rows even ones.
				seqNbr = seqNbr + 1;

				prncplTgtDto.setInstCd(arr.getInstCd());
				prncplTgtDto.setArrId(arr.getArrId());
				prncplTgtDto.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());			
				prncplTgtDto.setSeqNbr(seqNbr);
				prncplTgtDto.setCrncyCd(arr.getCrncyCd());
				prncplTgtDto.setSctnStartDt(lastRpymntDt);
				prncplTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				prncplTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
				// An empty status means NNPM with nothing paid, and FLPM means the whole scheduled
				// principal counts as paid. Any other given status is kept with nothing paid.
				if (StringUtils.isEmpty(srcDto.getRpymntStsCd()))
				{
					prncplTgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
					prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);					
				}
				else
				{
					prncplTgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
					if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()))
					{
						prncplTgtDto.setRpymntAmt(srcDto.getRpymntSchdldAmt());
					}
					else
					{
						prncplTgtDto.setRpymntAmt(BigDecimal.ZERO);
					}
				}
				prncplTgtDto.setCrtnBaseDt(today);
				// The base is the contract amount minus the principal of earlier inputs, shared by
				// this input's two rows.
				prncplTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));								
				prncplTgtDto.setAplyIntRt(BigDecimal.ZERO);
				arrCashFlowList.add(prncplTgtDto);

				seqNbr = seqNbr + 1;

				intTgtDto.setInstCd(arr.getInstCd());
				intTgtDto.setArrId(arr.getArrId());
				intTgtDto.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());				
				intTgtDto.setSeqNbr(seqNbr);
				intTgtDto.setCrncyCd(arr.getCrncyCd());
				intTgtDto.setSctnStartDt(lastRpymntDt);
				intTgtDto.setSctnEndDt(srcDto.getRpymntSchdldDt());
				intTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
				// The interest amount and rate come from the input row; no interest is computed
				// here.
				intTgtDto.setRpymntSchdldAmt(srcDto.getNrmlIntAmt());
				if (StringUtils.isEmpty(srcDto.getRpymntStsCd()))
				{
					intTgtDto.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
					intTgtDto.setRpymntAmt(BigDecimal.ZERO);				
				}
				else
				{
					intTgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
					// The same status rule as for principal applies, with the interest amount as
					// the paid figure for FLPM.
					if (srcDto.getRpymntStsCd().equals(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue()))
					{
						intTgtDto.setRpymntAmt(srcDto.getNrmlIntAmt());
					}
					else
					{
						intTgtDto.setRpymntAmt(BigDecimal.ZERO);
					}
				}
				intTgtDto.setCrtnBaseDt(today);
				intTgtDto.setCalcnBaseAmt(contractAmt.subtract(sumAmt));
				intTgtDto.setAplyIntRt(srcDto.getAplyRt());		
				arrCashFlowList.add(intTgtDto);	

				// The running totals change after both rows are added, so the next section starts
				// at this input's date.
				sumAmt = sumAmt.add(prncplTgtDto.getRpymntSchdldAmt());
				lastRpymntDt = prncplTgtDto.getRpymntSchdldDt();
				
			}
			
			// The principal is checked by compareTo, so 1000.00 and 1000 match. A sum that differs
			// from the contract amount raises AAPLNE0029 quoting the sum, and nothing is stored.
			if(contractAmt.compareTo(sumAmt) != 0){
				throw new BizApplicationException("AAPLNE0029", new Object[]{sumAmt});				
			}			
			
			// The built rows replace every stored row of the arrangement.
			_getArrCashFlowDataImpl().registerCashFlowAfterDeleteData(arr,arrCashFlowList);
			
			List<ArrCashFlowIO> arrCashFlowIOList = new ArrayList<>();
			arrCashFlowIOList = getArrCashFlowSchedule(arr);		
			
			return arrCashFlowIOList;
			
		} else {
			
			throw new BizApplicationException("AAPSTE0040", new Object[]{"Cash flow to modify"});	
			
		}
		
	}	
	
	private CmnContextCore _getCmnContext() {
		// Each collaborator getter asks CbbApplicationContext for the bean on first use and reuses
		// the cached field after that.
		if( null == cmSysHdrUtil ) {
			cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class,cmSysHdrUtil);
		}
		return cmSysHdrUtil;
	}
    
	private ArrCashFlowCoreInitz _getArrCashFlowInitz() {
		if( null == arrCashFlowInitz ) {
			arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class,arrCashFlowInitz);
		}
		return arrCashFlowInitz;
	}

	private ArrCashFlowCoreDataImpl _getArrCashFlowDataImpl() {
		// The data component handles every read, delete, insert and update of the main stored rows
		// in this class.
		if( null == arrCashFlowData ) {
			arrCashFlowData = (ArrCashFlowCoreDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreDataImpl.class,arrCashFlowData);
		}
		return arrCashFlowData;
	}	
	
	private RpymntMthdCoreMgmt _getRpymntMthdMgmt() {
		if( null == rpymntMthdMgmt ) {
			rpymntMthdMgmt = (RpymntMthdCoreMgmt) CbbApplicationContext.getBean(RpymntMthdCoreMgmt.class,rpymntMthdMgmt);
		}
		return rpymntMthdMgmt;
	}
	
	private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
		if( null == schdlGenMthdMgmt ) {
			schdlGenMthdMgmt = (SchdlGenMthdCoreMgmt) CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class,schdlGenMthdMgmt);
		}
		return schdlGenMthdMgmt;
	}
	
	private SchdlGenMthdCoreDt _getSchdlGenMthdDt()	{
		if( null == schdlGenMthdDt ) {
			schdlGenMthdDt = (SchdlGenMthdCoreDt) CbbApplicationContext.getBean(SchdlGenMthdCoreDt.class,schdlGenMthdDt);
		}
		return schdlGenMthdDt;
	}
	
	private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil()	{
		if( null == intCalculatorLnCmmnUtil ) {
			intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class,intCalculatorLnCmmnUtil);
		}
		return intCalculatorLnCmmnUtil;
	}
	
	private ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl()	{
		// The unrepaid-store component is used by undo and by getUnrpdArrCashFlowD.
		if( null == UnrpdArrCashFlowDataMgmt ) {
			UnrpdArrCashFlowDataMgmt = (ArrCashFlowCoreUnrpdDataImpl) CbbApplicationContext.getBean(ArrCashFlowCoreUnrpdDataImpl.class,UnrpdArrCashFlowDataMgmt);
		}
		return UnrpdArrCashFlowDataMgmt;
	}
	
	private CrncyCore _getCrncy(){
		if( null == crncy ) {
			crncy = (CrncyCore) CbbApplicationContext.getBean(CrncyCore.class,crncy);
		}
		return crncy;
	}
	
	private ArrTxCoreMngrImpl _getArrTxMngrImpl()	{
		// The transaction manager supplies new sequence numbers to the modify methods when the
		// caller gives none.
		if( null == arrTxMngr ) {
			arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class,arrTxMngr);
		}
		return arrTxMngr;
	}	
	
	private ArrBalCoreMngrImpl _getArrBalMngr()	{
		// The balance manager is used only for the last principal balance during regeneration.
		if( null == arrBalMngr ) {
			arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class,arrBalMngr);
		}
		return arrBalMngr;
	}
	
	private InstParmMngr _getInstParmMngr()	{
		if( null == instParmMngr ) {
			instParmMngr = (InstParmMngr) CbbApplicationContext.getBean(InstParmMngr.class,instParmMngr);
		}
		return instParmMngr;
	}	
	
	protected LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl()
	{
		// This getter is protected, so a subclass can supply another overdue provider to
		// isOverdue.
		if(null == lnOverdueInformationImpl)
		{
			lnOverdueInformationImpl = (LnOvrduInfoCoreProviderImpl) CbbApplicationContext.getBean(LnOvrduInfoCoreProviderImpl.class, lnOverdueInformationImpl);
		}
		return lnOverdueInformationImpl;
	}
	
	private ArrIntRtCoreProvider _getArrIntRtCoreProvider(){
		// Uses the same lazy lookup; the field shares its name with its interface type.
		if(ArrIntRtCoreProvider == null)
			ArrIntRtCoreProvider = (ArrIntRtCoreProvider) CbbApplicationContext.getBean(ArrIntRtCoreProvider.class, ArrIntRtCoreProvider);
		return ArrIntRtCoreProvider;
	}	

}
