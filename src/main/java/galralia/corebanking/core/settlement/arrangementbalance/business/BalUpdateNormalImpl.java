/*
 * Posts one accounting entry to an arrangement's balance. When the balance management settings
 * choose a deposit-date method, it also posts the entry to per-date deposit buckets. modifyBal
 * validates the input, computes the entry amount, runs the bucket processing, and then updates the
 * last balance and the daily or period history according to where the base date falls. The bucket
 * processing also keeps a per-withdrawal history of how much each withdrawal took from each date.
 * Back-dated, cancelled or corrected transactions reverse the affected withdrawals in memory,
 * change the buckets, replay those withdrawals and write only the net per-date changes.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StTxWhdrwlOrderBalHIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StTxWhdrwlOrderBalHDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalUpdate;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.BalWhdrwlOrder;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrXtnBalOut;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalUpdtIndvIn;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.EntryPrcs;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.DepositDateHistoryManagementWayCodeEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arrangement Balance Update Class
 */
@BxmBean("BalUpdateNormal")
@BxmCategory(logicalName = "Balance Update Normal")
@CbbClassInfo(classType = { "BO", "ST_BAL_UPD" })
public final class BalUpdateNormalImpl implements BalUpdate {

    // Every debug call below is guarded by isDebugEnabled, so the getters used as log arguments
    // run only when debug logging is on.
    final Logger logger                        = LoggerFactory.getLogger(this.getClass());

    // Collaborator references start null. The matching _get method fills each one from
    // CbbApplicationContext on first use and then reuses it for the life of this bean, so code
    // should call the getters rather than read these fields directly.
    private BalUpdateCmn                  balUpdateCmn;
    private ArrXtnBal                     arrXtnBal;
    private EntryPrcs                     entryPrcs;
    private CmnContextCore                cmnContext;
    private ArrTxCoreMngr                 arrTxMngr;
    private BalWhdrwlOrder                balWhdrwlOrder;
    private StTxWhdrwlOrderBalHDso        stTxWhdrwlOrderBalHDso;

    /**
     * Balance Customizing Process
     * 
     * @param arrBal {@link ArrBalCore} 금액 정보
     * @param baseDt {@link String} 기준 일자
     * @param entry {@link EntryIn} 분개 데이터
     * @param arrTx {@link ArrTxCore} 거래
     * @param balUpdtIndvIn {@link BalUpdtIndvIn} 잔액 개별 변경 입력 데이터
     * @throws BizApplicationException
     */
    @Override
    @BxmCategory(logicalName = "Modify Balance")
    public void modifyBalCustomization(final ArrBalCore arrBal, final String baseDt, final EntryIn entry,
            final ArrTxCore arrTx, final BalUpdtIndvIn balUpdtIndvIn) throws BizApplicationException {
    }

    /**
     * Balance Update Process
     * 
     * @param arrBal {@link ArrBalCore} 금액 정보
     * @param baseDt {@link String} 기준 일자
     * @param entry {@link EntryIn} 분개 데이터
     * @param arrTx {@link ArrTxCore} 거래
     * @param balUpdtIn {@link BalUpdtIn} 잔액 변경 입력 데이터
     * @throws BizApplicationException
     */
    @Override
    @BxmCategory(logicalName = "Modify Balance")
    public void modifyBal(final ArrBalCore arrBal, final String baseDt, final EntryIn entry, final ArrTxCore arrTx,
            final BalUpdtIn balUpdtIn) throws BizApplicationException {
        // Validation runs before anything is read from arrBal or arrTx, so invalid input stops the
        // call before any balance or history row is written.
        _getBalUpdateCmn().checkInput(arrBal, baseDt, entry, arrTx);

        // 분개 금액 계산
        final BigDecimal entryAmt = _getBalUpdateCmn().calculateEntryAmount(entry, arrTx, arrBal.getBalMgmtP());

        // 금액정보 update를 위한 VO 생성
        final ArrBalIn arrBalIn = new ArrBalIn();
        // The transaction date and sequence go on the update record in every branch; only the base
        // date and the amount differ between branches.
        arrBalIn.setTxDt(arrTx.getTxDt());
        arrBalIn.setTxSeqNbr(arrTx.getTxSeqNbr());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH=====arrTx.getArrCore().getPdTmpltCd(): {}", arrTx.getArrCore().getPdTmpltCd());
            logger.debug("HHH=====arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd() {}:",
                    arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd());
            logger.debug("HHH=====arrBal.getCrncyCd(): {}", arrBal.getCrncyCd());
            logger.debug("HHH=====arrBal.getBalDt(): {}", arrBal.getBalDt());
            logger.debug("HHH=====baseDt: {}", baseDt);
            logger.debug("HHH=====entryAmt: {}", entryAmt);
        }

        // Bucket processing runs only when a management way code is set and is not NONE. It runs
        // before the main balance update, so an exception there, such as no bucket being able to
        // cover a withdrawal, stops the call before the last balance or history is touched.
        if (!StringCoreUtils.isEmpty(arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd())
                && !DepositDateHistoryManagementWayCodeEnum.NONE.getValue()
                        .equals(arrBal.getBalMgmtP().getDpstDtHstMgmtWayCd())) {

            this._doExtededDailyBalProc(entry, arrTx, arrBal.getBalMgmtP(), baseDt, entryAmt);

        } // end-if
        // When the base date is on or after the balance date, the last balance moves to baseDt
        // with the new amount. For example, a balance-date balance of 1000 plus an entry amount of
        // 250 stores 1250 at baseDt.
        if (arrBal.isEqualOrGreaterThanBalDate(baseDt)) {
            // Step 1. update 기준일잔액
            if (logger.isDebugEnabled()) {
                logger.debug("HHH st_arr_last_bal_m");
            } // end-if

            arrBalIn.setBaseDt(baseDt);
            arrBalIn.setAmt(arrBal.getBalDateBal().add(entryAmt));
            // modifyLastBal receives the full new amount, not the change, so the entry amount is
            // added to the current balance-date balance first.
            arrBal.modifyLastBal(arrBalIn);
        }
        else {
            // 기준일이 잔액일자보다 작은 경우 SP의 하한 이상이면
            if (arrBal.isExistInCurrentSection(baseDt)) {
                // Step 1. update 최종잔액
                arrBalIn.setBaseDt(arrBal.getBalDt());
                // When the base date is back-dated but still inside the current section, the last
                // balance keeps its own balance date but still absorbs the entry amount. The daily
                // history is then adjusted from baseDt.
                arrBalIn.setAmt(arrBal.getBalDateBal().add(entryAmt));
                arrBal.modifyLastBal(arrBalIn);
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH updateDailyHistory");
                } // end-if
                  // Step 2. update 일별잔액테이블
                _getBalUpdateCmn().updateDailyHistory(arrBal, baseDt, arrTx, entryAmt);
            } // end-if
              // 기준일이 현재구간보다 작은 경우
            if (arrBal.isLessThanCurrentSection(baseDt)) {
                // Step 1. update 기간잔액테이블
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH updatePeriodHistory");
                } // end-if
                // When the base date is earlier than the current section, the period history is
                // adjusted first, then the daily history. The two checks are independent ifs, so
                // the last balance changes in this case only if the previous check also matched.
                _getBalUpdateCmn().updatePeriodHistory(arrBal, baseDt, arrTx, entryAmt);
                // Step 2. update 일별잔액테이블
                _getBalUpdateCmn().updateDailyHistory(arrBal, baseDt, arrTx, entryAmt);
            } // end-if
        } // end-if
    }

    /* PRIVATE METHOD */

    /**
     * @param entry {@link EntryIn}
     * @param arrTx {@link ArrTxCore}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param baseDt {@link java.lang.String}
     * @param entryAmt {@link BigDecimal}
     * @throws BizApplicationException
     */
    private void _doExtededDailyBalProc(final EntryIn entry, final ArrTxCore arrTx, final BalMgmtPIO balMgmtPIO,
            String baseDt, BigDecimal entryAmt) throws BizApplicationException {

        // In effective-date mode an ordinary deposit must carry an effective end date, because
        // that date picks its bucket later on. Cancel and correct transactions are exempt, and so
        // are recoveries without a cancel counterpart date. The message argument is the point
        // amount type value.
        if (DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())
                && DpstWhdrwlEnum.DPST.getValue().equals(entry.getDpstWhdrwlDscd())
                && !TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
                && !TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
                && !(TxStsCoreEnum.RECOVERY.getValue().equals(arrTx.getTxStsCd())
                        && StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt()))
                && StringUtils.isEmpty(_getArrTxXtnInfo(arrTx, ArrTxXtnInfoCoreEnum.EFFECTIVE_END_DATE))) {
            throw new BizApplicationException("AAPSTE0194",
                    new Object[] { AmtTpCoreEnum.POINT_AMOUNT.getValue() });
        }

        // The amount is made non-negative here. Its direction comes from the deposit or withdrawal
        // code and the branch taken, and each branch adds it or negates it explicitly.
        entryAmt = entryAmt.compareTo(BigDecimal.ZERO) < 0? entryAmt.negate() : entryAmt;
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _updateBalanceByDepositDate : entryAmt = {}", entryAmt);
        } // end-if

        // 회차선택 여부
        boolean isSelection = false;
        // Selection mode writes directly at given dates and never reverses or replays other
        // withdrawals.
        if (DepositDateHistoryManagementWayCodeEnum.NTH_SELECTION.getValue()
                .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
            isSelection = true;
        } // end-if

        // 취소거래 여부
        final boolean isCancel = !StringCoreUtils.isEmpty(arrTx.getCnclCntrprtTxDt());

        // 취소 거래나 정정 거래 또는 취소가 아닌 회복 거래인 경우
        if (TxStsCoreEnum.CANCEL.getValue().equals(arrTx.getTxStsCd())
                || TxStsCoreEnum.CORRECT.getValue().equals(arrTx.getTxStsCd())
                || (arrTx.isDtsTxRecovered() && !isCancel)) {

            // This is the reversal path: cancel, correct, or a recovered transaction without a
            // cancel counterpart date. dpstMap is filled with each bucket's date and balance as
            // read. It later serves as the baseline that _applyUpdate compares against, so it must
            // not be changed after this call.
            final Map<String, BigDecimal> dpstMap = new HashMap<>();
            final List<ArrXtnBalOut> arrXtnBalDpstList = this._getDepositBalanceList(arrTx.getArrId(), entry.getCrncyCd(),
                    balMgmtPIO, dpstMap);
            if (logger.isDebugEnabled()) {
                logger.debug("HHH _getDepositBalanceList : dpstMap = {}", dpstMap);
            } // end-if

            // 입금 거래인 경우
            if (DpstWhdrwlEnum.DPST.getValue().equals(entry.getDpstWhdrwlDscd())) {
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH \uc785\uae08 \ucde8\uc18c/\uc815\uc815\uac70\ub798");
                } // end-if
                // In selection mode, undoing a deposit simply subtracts the amount at baseDt.
                if (isSelection) {
                    _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(entry.getCrncyCd(), arrTx.getArrId(),
                            balMgmtPIO, baseDt, entryAmt.negate()));
                } else {
                    // _applyWithdrawalCancel fills arrTxList and map, and whether arrTxList is
                    // empty decides below between a direct write and a replay.
                    final List<ArrTxCore> arrTxList = new ArrayList<>();
                    final Map<ArrTxCore, BigDecimal> map = new HashMap<>();
                    // Withdrawals charged against these buckets are taken back out in memory
                    // first, so the deposit can be removed before they are charged again.
                    this._applyWithdrawalCancel(arrTx, balMgmtPIO, arrXtnBalDpstList, arrTxList, map, isCancel, baseDt);
                    String xtnBalDt = baseDt;

                    // 실제 효력일자기반 처리하는 경우 취소된 거래의 효력종료일 사용
                    if (DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                            .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
                        // The bucket of a cancelled effective-date deposit is the one named by the
                        // cancelled transaction's effective end date, not baseDt.
                        xtnBalDt = this._getArrTxXtnInfo(arrTx.getCancelledTxCore(), ArrTxXtnInfoCoreEnum.EFFECTIVE_END_DATE);
                    } // end-if

                    // With no withdrawals to replay, the deposit's removal is written directly as
                    // a negative change at its bucket date.
                    if (arrTxList.isEmpty()) {
                        _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(entry.getCrncyCd(),
                                arrTx.getArrId(), balMgmtPIO, xtnBalDt, entryAmt.negate()));
                    } else {
                        // Otherwise the removal is done in memory on the bucket with the matching
                        // date. If no bucket has that date, nothing is subtracted here.
                        for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
                            if (xtnBalDt.equals(dpstOut.getBalDt())) {
                                dpstOut.setBal(dpstOut.getBal().subtract(entryAmt));
                            } // end-if
                        } // end-for
                        // 원 출금 거래 재생성
                        this._applyReWithdrawal(balMgmtPIO, arrXtnBalDpstList, arrTxList, map);
                        // Only the net per-date changes against the dpstMap snapshot are
                        // persisted.
                        this._applyUpdate(dpstMap, arrXtnBalDpstList, entry.getCrncyCd(), arrTx.getArrId(),
                                balMgmtPIO);
                    } // end-if
                } // end-if
            }
            // 출금 거래인 경우
            else {
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH \ucd9c\uae08 \ucde8\uc18c/\uc815\uc815\uac70\ub798");
                } // end-if

                if (isSelection) {
                    // The withdrawal being undone is this transaction when it is a recovery.
                    // Otherwise it is the transaction found through the cancel counterpart date
                    // and sequence.
                    final ArrTxCore at = arrTx.isDtsTxRecovered() ? arrTx
                            : _getArrTxMngr().getArrTxCore(arrTx.getCnclCntrprtTxDt(),
                                    arrTx.getCnclCntrprtTxSeqNbr().intValue(), arrTx.getArrCore());

                    final List<ArrXtnBalOut> arrXtnBalList = this._getTxWhdrwlOrderBalHistory(at);
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalList = {}", arrXtnBalList);
                    }
                    // Each date the original withdrawal drew from gets its stored amount written
                    // back as a positive change. For example, history rows of 300 on one date and
                    // 200 on another write +300 and +200.
                    for (final ArrXtnBalOut out : arrXtnBalList) {
                        _getArrXtnBal().updateExtendDailyBal(
                                this._setArrXtnBalIO(entry.getCrncyCd(), arrTx.getArrId(), balMgmtPIO, out.getBalDt(),
                                        out.getBal()));
                    } // end-for
                } else {
                    final List<ArrTxCore> arrTxList = new ArrayList<>();
                    final Map<ArrTxCore, BigDecimal> map = new HashMap<>();
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalDpstList = {}", arrXtnBalDpstList);
                    }

                    // 출금취소 처리
                    this._applyWithdrawalCancel(arrTx, balMgmtPIO, arrXtnBalDpstList, arrTxList, map, isCancel, baseDt);

                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalDpstList = {}", arrXtnBalDpstList);
                    }

                    final ArrTxCore at = arrTx.isDtsTxRecovered() ? arrTx
                            : _getArrTxMngr().getArrTxCore(arrTx.getCnclCntrprtTxDt(),
                                    arrTx.getCnclCntrprtTxSeqNbr().intValue(), arrTx.getArrCore());

                    // The cancelled withdrawal's stored pieces are read here, before its history
                    // rows are deleted below, so they can still be added back to the buckets.
                    final List<ArrXtnBalOut> arrXtnBalList = this._getTxWhdrwlOrderBalHistory(at);
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalList = {}", arrXtnBalList);
                    }
                    // 지급거래 export -> 입금거래 update
                    for (final ArrXtnBalOut out : arrXtnBalList) {
                        // Each stored per-date amount is added to the first bucket with the same
                        // date. A piece whose date has no bucket is not applied to the list.
                        for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
                            if (out.getBalDt().equals(dpstOut.getBalDt())) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug("HHH _updateBalanceByDepositDate : out = {}", out.getBalDt());
                                    logger.debug("HHH _updateBalanceByDepositDate : out = {}", out.getBal());

                                } // end-if
                                dpstOut.setBal(dpstOut.getBal().add(out.getBal()));
                                break;
                            } //// end-if
                        } // end-for
                    } // end-for

                    // 지급거래 이력 삭제
                    this._deleteTxWhdrwlOrderBalHistory(at);

                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalDpstList = {}", arrXtnBalDpstList);
                    } // end-if
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrTxList = {}", arrTxList);
                    } // end-if

                    // Once the cancelled withdrawal's history rows are gone, the reversed
                    // withdrawals are charged again against the restored buckets, and fresh
                    // history rows are written for each.
                    if (!arrTxList.isEmpty()) {
                        // 원 출금 거래 재생성
                        this._applyReWithdrawal(balMgmtPIO, arrXtnBalDpstList, arrTxList, map);
                    } // end-if

                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH _updateBalanceByDepositDate : arrXtnBalDpstList = {}", arrXtnBalDpstList);
                    } // end-if

                    // All bucket changes from this path are written together as differences
                    // against the dpstMap snapshot.
                    this._applyUpdate(dpstMap, arrXtnBalDpstList, entry.getCrncyCd(), arrTx.getArrId(), balMgmtPIO);
                } // end-if
            } // end-if
        } else {
            // 일반 거래
            boolean isRckng = false;
            // 기준일이 거래일보다 이전인 기산일 거래 여부
            if (_getCmnContext().getTxDate().compareTo(baseDt) > 0) {
                // A transaction is back-dated when the context transaction date compares greater
                // than baseDt. For example, a transaction date of the 10th with a baseDt of the
                // 5th. The dates are compared as strings.
                isRckng = true;
            } // end-if

            // 입금 거래인 경우
            if (DpstWhdrwlEnum.DPST.getValue().equals(entry.getDpstWhdrwlDscd())) {
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH \uc785\uae08\uc815\uc0c1\uac70\ub798 : isRckng = {}", isRckng);
                    logger.debug("HHH \uc785\uae08\uc815\uc0c1\uac70\ub798 : baseDt = {}", baseDt);
                } // end-if

                // In selection mode a deposit is simply added at baseDt.
                if (isSelection) {
                    _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(entry.getCrncyCd(), arrTx.getArrId(),
                            balMgmtPIO, baseDt, entryAmt));
                } else {
                    final List<ArrTxCore> arrTxList = new ArrayList<>();
                    String xtnBalDt = baseDt;
                    // 실제 효력일자기반 처리하는 경우 효력종료일 사용
                    if (DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                            .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
                        // In effective-date mode the deposit is bucketed at its effective end
                        // date, not at baseDt. The check at the method's start requires that date to be present.
                        xtnBalDt = this._getArrTxXtnInfo(arrTx, ArrTxXtnInfoCoreEnum.EFFECTIVE_END_DATE);
                    } // end-if

                    // Only a back-dated deposit can land under withdrawals that were already
                    // charged, so only then are those withdrawals reversed and replayed.
                    if (isRckng) {
                        final Map<String, BigDecimal> dpstMap = new HashMap<>();
                        final Map<ArrTxCore, BigDecimal> map = new HashMap<>();
                        final List<ArrXtnBalOut> arrXtnBalDpstList = this._getDepositBalanceList(arrTx.getArrId(),
                                entry.getCrncyCd(), balMgmtPIO, dpstMap);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHH dpstMap = {}", dpstMap);
                        } // end-if

                        // 출금취소
                        this._applyWithdrawalCancel(arrTx, balMgmtPIO, arrXtnBalDpstList, arrTxList, map, isCancel, baseDt);
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHH arrXtnBalDpstList = {}", arrXtnBalDpstList);
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHH arrTxList = {}", arrTxList);
                        }
                        if (!arrTxList.isEmpty()) {
                            // The deposit is added to its bucket in memory before the replay, so
                            // the reversed withdrawals can draw on it.
                            boolean isDpst = false;
                            // 입금 거래 반영
                            for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
                                if (xtnBalDt.equals(dpstOut.getBalDt())) {
                                    dpstOut.setBal(dpstOut.getBal().add(entryAmt));
                                    isDpst = true;
                                    break;
                                } // end-if
                            } // end-for

                            // No bucket exists for xtnBalDt yet, so a new one is built with the
                            // deposit amount, starting at that date and open-ended to the maximum
                            // date.
                            if (!isDpst) {
                                ArrXtnBalOut newOut = new ArrXtnBalOut();
                                newOut.setBal(entryAmt);
                                newOut.setBalDt(xtnBalDt);
                                newOut.setSctnStartDt(xtnBalDt);
                                newOut.setSctnEndDt(CCM01.MAX_DATE);

                                // The new bucket goes before the first bucket with a later date,
                                // which keeps the list in ascending date order. For example,
                                // inserting the 5th into buckets for the 1st and 10th puts it at
                                // index 1. A date later than every bucket is appended at the end.
                                int index = 0;
                                boolean isAdd = false;
                                for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
                                    if (xtnBalDt.compareTo(dpstOut.getBalDt()) < 0) {
                                        arrXtnBalDpstList.add(index, newOut);
                                        isAdd = true;
                                        break;
                                    } // end-if
                                    index++;
                                } // end-for

                                if (!isAdd) {
                                    arrXtnBalDpstList.add(newOut);
                                } // end-if
                            } // end-if

                            if (logger.isDebugEnabled()) {
                                logger.debug("HHH arrXtnBalDpstList = {}", arrXtnBalDpstList);
                            } // end-if
                              // 원 출금 거래 재생성
                            this._applyReWithdrawal(balMgmtPIO, arrXtnBalDpstList, arrTxList, map);

                            // The new bucket has no snapshot entry, so _applyUpdate compares it
                            // against zero and writes its whole balance as the change.
                            this._applyUpdate(dpstMap, arrXtnBalDpstList, entry.getCrncyCd(), arrTx.getArrId(),
                                    balMgmtPIO);
                        } // end-if
                    } // end-if
                    // This runs when the deposit is not back-dated or no withdrawal was reversed.
                    // arrTxList is still empty then, so the deposit is written directly at its
                    // bucket date.
                    if (arrTxList.isEmpty()) {
                        _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(entry.getCrncyCd(),
                                arrTx.getArrId(), balMgmtPIO, xtnBalDt, entryAmt));
                    } // end-if
                } // end-if
            }
            // 출금 거래인 경우
            else {
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH \ucd9c\uae08\uc815\uc0c1\uac70\ub798 : isRckng = {}", isRckng);
                } // end-if

                // A back-dated non-selection withdrawal needs the full bucket history plus a
                // snapshot for later comparison. Every other case reads buckets through
                // getExtendDailyBalHistoryAllAboveZero with baseDt as the balance date, which
                // leaves dpstMap empty.
                List<ArrXtnBalOut> arrXtnBalDpstList = null;
                final Map<String, BigDecimal> dpstMap = new HashMap<>();
                if (isRckng && !isSelection) {
                    arrXtnBalDpstList = this._getDepositBalanceList(arrTx.getArrId(), entry.getCrncyCd(), balMgmtPIO,
                            dpstMap);
                } else {
                    // The lookup key is the arrangement, the amount and balance types from the
                    // management settings, and the entry currency.
                    final ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();
                    inArrXtnBal.setArrId(arrTx.getArrId());
                    inArrXtnBal.setAmtTpCd(balMgmtPIO.getAmtTpCd());
                    inArrXtnBal.setBalTpCd(balMgmtPIO.getBalTpCd());
                    inArrXtnBal.setCrncyCd(entry.getCrncyCd());
                    inArrXtnBal.setBalDt(baseDt);
                    arrXtnBalDpstList = _getArrXtnBal().getExtendDailyBalHistoryAllAboveZero(inArrXtnBal);
                } // end-if

                // 기간 잔액 테이블 실제 효력기준처리인 경우 조회된 입금 내역의 시작일이 SP 시작일과 다를 수 있다.
                // 조회된 리스트를 거래일자 기준으로 변경함.
                if (arrXtnBalDpstList != null && !arrXtnBalDpstList.isEmpty()
                        && DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                                .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
                    // In effective-date mode, buckets dated before baseDt are discarded. Scanning
                    // from the end, the first bucket earlier than baseDt and every bucket before
                    // it are cleared. For example, buckets for the 1st, 5th and 10th with a baseDt
                    // of the 7th leave only the 10th.
                    for (int i = arrXtnBalDpstList.size() - 1; i >= 0; i--) {
                        if (arrXtnBalDpstList.get(i).getBalDt().compareTo(baseDt) < 0) {
                            arrXtnBalDpstList.subList(0, i + 1).clear();
                            if (logger.isDebugEnabled()) {
                                logger.debug("###b check remove list from {} to 0 : object = {}", i, arrXtnBalDpstList);
                            }
                            break;
                        } // end-if
                    } // end-for
                } // end-if

                // Having nothing to draw from raises the same error as running out of buckets
                // partway through a withdrawal.
                if (arrXtnBalDpstList.isEmpty()) {
                    throw new BizApplicationException("AAPSTE0195", null);
                } // end-if

                if (logger.isDebugEnabled()) {
                    logger.debug("###b check for widthdrawal list = {}", arrXtnBalDpstList);
                }

                boolean isFifo = false;
                // Draw order is LIFO from the last bucket by default. First-in-first-out and
                // effective-date modes draw FIFO from the first bucket instead.
                int seq = arrXtnBalDpstList.size() - 1;
                if (DepositDateHistoryManagementWayCodeEnum.FIRST_IN_FIRST_OUT.getValue()
                        .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())
                        || DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                                .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
                    seq = 0;
                    isFifo = true;
                } // end-if

                final List<ArrXtnBalOut> arrTxXtnList = new ArrayList<>();

                // In selection mode the withdrawal's own stored history gives the amount per date.
                // Each matching bucket is set to that amount and decremented by it. arrTxXtnList
                // stays empty, so _insertTxWhdrwlOrderBalHistoryList records nothing.
                if (isSelection) {
                    final List<ArrXtnBalOut> withdrawalNthInfo = this._getWhdrwlOrderBalHList(arrTx);
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH \ucd9c\uae08\uc815\uc0c1\uac70\ub798 \ud68c\ucc28\uc120\ud0dd : withdrawalNthInfo = {}", withdrawalNthInfo);
                    } // end-if
                    for (final ArrXtnBalOut withdrawalOut : withdrawalNthInfo) {
                        for (final ArrXtnBalOut out : arrXtnBalDpstList) {
                            if (withdrawalOut.getBalDt().equals(out.getBalDt())) {
                                out.setBal(withdrawalOut.getBal());
                                _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(entry.getCrncyCd(),
                                        arrTx.getArrId(), balMgmtPIO, out.getBalDt(), out.getBal().negate()));
                                break;
                            } // end-if
                        } // end-for
                    } // end-for
                } else {
                    final List<ArrTxCore> arrTxList = new ArrayList<>();
                    // A back-dated withdrawal must be charged ahead of withdrawals that were
                    // already charged after its date, so those are reversed first.
                    if (isRckng) {
                        // 원 출금 거래 조회 > 출금 내역에서 장부잔액 모두 환원
                        // 적용된 출금 거래들 재생성하기 위해 거래 정보와 금액 보관
                        final Map<ArrTxCore, BigDecimal> map = new HashMap<>();

                        // 출금취소
                        this._applyWithdrawalCancel(arrTx, balMgmtPIO, arrXtnBalDpstList, arrTxList, map, isCancel, baseDt);

                        if (logger.isDebugEnabled()) {
                            logger.debug("HHH =====arrXtnBalDpstList: {}", arrXtnBalDpstList);
                        } // end-if

                        if (!arrTxList.isEmpty()) {
                            if (logger.isDebugEnabled()) {
                                logger.debug("HHH !arrTxList.isEmpty() = {}", arrTxList);
                            } // end-if

                            // This withdrawal is applied in memory only (isUpdate false). Its
                            // pieces go to arrTxXtnList, and the buckets are written later by
                            // _applyUpdate together with the replayed withdrawals.
                            this._applyWithdrawal(arrTxXtnList, entryAmt, arrXtnBalDpstList, entry.getCrncyCd(),
                                    balMgmtPIO, seq, arrTx.getArrId(), isFifo, false);

                            if (logger.isDebugEnabled()) {
                                logger.debug("HHH =====\ud574\ub2f9 \ucd9c\uae08\ubd84 \ubc18\uc601 arrTxXtnList: {}", arrTxXtnList);
                            } // end-if

                            // The reversed withdrawals are replayed after this one, so they take
                            // only what this one leaves in the buckets.
                            this._applyReWithdrawal(balMgmtPIO, arrXtnBalDpstList, arrTxList, map);

                            this._applyUpdate(dpstMap, arrXtnBalDpstList, entry.getCrncyCd(), arrTx.getArrId(),
                                    balMgmtPIO);

                            if (logger.isDebugEnabled()) {
                                logger.debug("HHH =====arrTxXtnList: {}", arrTxXtnList);
                            } // end-if
                        } // end-if
                    } // end-if
                    // Without reversed withdrawals, the withdrawal is applied directly and each
                    // bucket's negative change is written as it goes.
                    if (arrTxList.isEmpty()) {
                        this._applyWithdrawal(arrTxXtnList, entryAmt, arrXtnBalDpstList, entry.getCrncyCd(), balMgmtPIO,
                                seq, arrTx.getArrId(), isFifo, true);
                    } // end-if
                } // end-if

                if (logger.isDebugEnabled()) {
                    logger.debug("HHH =====arrTxXtnList: {}", arrTxXtnList);
                } // end-if

                // Each piece taken (date and amount) is stored as history of this withdrawal.
                // Later cancels and replays read that history back.
                if (!arrTxXtnList.isEmpty()) {
                    this._insertTxWhdrwlOrderBalHistoryList(arrTx, arrTxXtnList);
                } // end-if
            } // end-if
        } // end-if 취소 거래 또는 정정 거래나 회복 거래

    }

    /**
     * 거래의 arrTxXtnInfo 를 통해 설정한 유형의 임시 데이터 추출
     * 
     * @param arrTx {@link ArrTxCore}
     * @param arrTxXtnInfoEnum {@link ArrTxXtnInfoCoreEnum}
     * @return String 임시 데이터
     * @throws BizApplicationException
     */
    private String _getArrTxXtnInfo(final ArrTxCore arrTx, final ArrTxXtnInfoCoreEnum arrTxXtnInfoEnum)
            throws BizApplicationException {
        // Returns the extended info value stored on the transaction under the enum's key. Callers
        // treat an empty result as the value being absent.
        return arrTx.getExtendInfo(arrTxXtnInfoEnum.getValue());
    }

    /**
     * 출금반영 처리
     * 
     * @param arrTxXtnList {@link ArrXtnBalOut}
     * @param entryAmt {@link BigDecimal}
     * @param arrXtnBalDpstList {@link ArrXtnBalOut}
     * @param crncyCd {@link String}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param seq {@link int}
     * @param arrId {@link String}
     * @param isFifo {@link boolean}
     * @param isUpdate {@link boolean}
     * @throws BizApplicationException
     */
    private void _applyWithdrawal(final List<ArrXtnBalOut> arrTxXtnList, BigDecimal entryAmt,
            final List<ArrXtnBalOut> arrXtnBalDpstList, final String crncyCd, final BalMgmtPIO balMgmtPIO, int seq,
            final String arrId, final boolean isFifo, final boolean isUpdate) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyWithdrawal : entryAmt = {}", entryAmt);
        }

        ArrXtnBalOut arrXtnBalOut = null;
        ArrXtnBalOut out = null;

        // entryAmt is reduced piece by piece until it reaches zero, and each piece is taken from
        // the bucket at seq.
        BigDecimal calAmt = BigDecimal.ZERO;
        // 이력에서 금액 수정
        while (entryAmt.compareTo(BigDecimal.ZERO) > 0) {
            // 출금 가능한 금액이 더이상 없는 경우 오류
            if (seq < 0 || isFifo && arrXtnBalDpstList.size() <= seq) {
                // This is raised when some amount remains but the index has left the list, meaning
                // the buckets cannot cover the withdrawal.
                throw new BizApplicationException("AAPSTE0195", null);
            } // end-if

            arrXtnBalOut = arrXtnBalDpstList.get(seq);
            // out is a detached copy. It carries the piece taken from this bucket, while the list
            // entry itself is reduced.
            out = this._setArrXtnBalOut(arrXtnBalOut);
            if (logger.isDebugEnabled()) {
                logger.debug("HHH _applyWithdrawal : out = {} - {}", out.getBalDt(), out.getBal());
            }

            // Buckets at zero or below are skipped, but the index still advances past them.
            if (arrXtnBalOut.getBal().compareTo(BigDecimal.ZERO) > 0) {
                // The piece is the smaller of the remaining amount and the bucket balance. For
                // example, FIFO with buckets of 300 and 500 and an amount of 600 takes 300 from
                // the first and 300 from the second, leaving 0 and 200.
                if (entryAmt.compareTo(arrXtnBalOut.getBal()) > 0) {
                    calAmt = arrXtnBalOut.getBal();
                } else {
                    calAmt = entryAmt;
                } // end-if
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH _applyWithdrawal : calAmt = {}", calAmt);
                }

                entryAmt = entryAmt.subtract(calAmt);

                out.setBal(calAmt);
                arrXtnBalOut.setBal(arrXtnBalOut.getBal().subtract(calAmt));

                arrTxXtnList.add(out);
                // With isUpdate, each piece is written at once as a negative change for its date.
                // Without it, only the in-memory list changes.
                if (isUpdate) {
                    _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(crncyCd, arrId, balMgmtPIO,
                            arrXtnBalOut.getBalDt(), calAmt.negate()));
                } // end-if
            } // end-if

            // The index moves forward for FIFO and backward otherwise. ++seq and --seq change seq
            // before the result is assigned back to it.
            seq = isFifo ? ++seq : --seq;
        } // end-while
    }

    /**
     * 일별잔액에 반영
     * 
     * @param dpstMap {@link Map<String,BigDecimal>}
     * @param arrXtnBalDpstList {@link ArrXtnBalOut}
     * @param crncyCd {@link String}
     * @param arrId {@link String}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @throws BizApplicationException
     */
    private void _applyUpdate(final Map<String, BigDecimal> dpstMap, final List<ArrXtnBalOut> arrXtnBalDpstList,
            final String crncyCd, final String arrId, final BalMgmtPIO balMgmtPIO) throws BizApplicationException {
        // Each bucket in the list is compared with the dpstMap snapshot entry for the same date,
        // and only the difference is written.
        BigDecimal amt = BigDecimal.ZERO;
        boolean isInsert = false;

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyUpdate : dpstMap = {}", dpstMap);
        }

        for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
            if (logger.isDebugEnabled()) {
                logger.debug("HHH _applyUpdate : dpstOut = {}", dpstOut);
            }

            amt = dpstMap.get(dpstOut.getBalDt());
            if (amt == null) {
                amt = BigDecimal.ZERO;
                isInsert = true;
            } else {
                isInsert = false;
            } // end-if
            // Only dates whose balance moved are written, as a signed change. For example, a
            // snapshot of 1000 against a current 700 writes -300. A date missing from the
            // snapshot, such as a bucket inserted for a back-dated deposit, is compared against zero.
            if (amt.compareTo(dpstOut.getBal()) != 0) {

                if (logger.isDebugEnabled()) {
                    logger.debug("HHH _applyUpdate : dpstOut.getBal() = {}", dpstOut.getBal());
                }

                _getArrXtnBal().updateExtendDailyBal(this._setArrXtnBalIO(crncyCd, arrId, balMgmtPIO, dpstOut.getBalDt(),
                        dpstOut.getBal().subtract(amt)));
            } else {
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH _applyUpdate : amt = {}", amt);
                } // end-if
                // A date that is new to the snapshot and whose balance is zero still gets a write
                // of zero.
                if (isInsert) {
                    _getArrXtnBal().updateExtendDailyBal(
                            this._setArrXtnBalIO(crncyCd, arrId, balMgmtPIO, dpstOut.getBalDt(), amt));
                } // end-if
            }
        } // end-for
    }

    /**
     * 출금회차별 잔액 이력 조회
     * 
     * @param at {@link ArrTxCore}
     * @return List<ArrXtnBalOut>
     * @throws BizApplicationException
     */
    private List<ArrXtnBalOut> _getWhdrwlOrderBalHList(final ArrTxCore at) throws BizApplicationException {
        // Reads the per-date withdrawal history stored for one transaction directly from the DSO,
        // keyed by institution, arrangement, transaction date and sequence.
        final StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();
        stTxWhdrwlOrderBalHIO.setInstCd(at.getInstCd());
        stTxWhdrwlOrderBalHIO.setArrId(at.getArrId());
        stTxWhdrwlOrderBalHIO.setTxDt(at.getTxDt());
        stTxWhdrwlOrderBalHIO.setTxSeqNbr(at.getTxSeqNbr());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _getWhdrwlOrderBalHList : stTxWhdrwlOrderBalHIO = {}", stTxWhdrwlOrderBalHIO);
        } // end-if

        // 이력 조회
        final List<StTxWhdrwlOrderBalHIO> stTxWhdrwlOrderBalHIOList = _getStTxWhdrwlOrderBalHDso()
                .selectList(stTxWhdrwlOrderBalHIO);

        final List<ArrXtnBalOut> arrXtnBalOut = new ArrayList<>();
        // A null or empty result gives an empty list, so the callers' loops do nothing.
        if (stTxWhdrwlOrderBalHIOList != null && !stTxWhdrwlOrderBalHIOList.isEmpty()) {
            for (final StTxWhdrwlOrderBalHIO out : stTxWhdrwlOrderBalHIOList) {
                arrXtnBalOut.add(this._getArrXtnBalOut(out));
            } // end-for
        } // end-if
        return arrXtnBalOut;
    }

    /**
     * 출금 취소 처리
     * 
     * @param arrTx {@link ArrTxCore}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param arrXtnBalDpstList {@link ArrXtnBalOut}
     * @param arrTxList {@link ArrTxCore}
     * @param map {@link HashMap}
     * @param isCancel {@link boolean}
     * @param baseDt {@link java.lang.String}
     * @throws BizApplicationException
     */
    private void _applyWithdrawalCancel(final ArrTxCore arrTx, final BalMgmtPIO balMgmtPIO,
            final List<ArrXtnBalOut> arrXtnBalDpstList, final List<ArrTxCore> arrTxList,
            final Map<ArrTxCore, BigDecimal> map, final boolean isCancel, String baseDt)
            throws BizApplicationException {
        // Builds a withdrawal-entry query for this arrangement and amount type, and the date and
        // sequence set below decide which withdrawals are found. The found withdrawals are
        // credited back into the buckets in memory and handed to _applyReWithdrawal through
        // arrTxList and map.
        final EntryDtlIO entryDtlIO = new EntryDtlIO();

        entryDtlIO.setInstCd(_getCmnContext().getInstCode());
        entryDtlIO.setArrId(arrTx.getArrId());
        entryDtlIO.setAmtTpCd(balMgmtPIO.getAmtTpCd());
        entryDtlIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyWithdrawalCancel : isCancel = {}", isCancel);
            logger.debug("HHH _applyWithdrawalCancel : arrTx.getRckngDt = {}", arrTx.getRckngDt());
            logger.debug("HHH _applyWithdrawalCancel : arrTx.getCnclCntrprtTxDt = {}", arrTx.getCnclCntrprtTxDt());
        } // end-if

        if (isCancel) {
            final ArrTxCore cnclArrTx = _getArrTxMngr().getArrTxCore(arrTx.getCnclCntrprtTxDt(),
                    arrTx.getCnclCntrprtTxSeqNbr(), arrTx.getArrCore());

            // 회복되는 취소거래인 경우
            if (arrTx.isDtsTxRecovered()) {
                // 정정 취소 등으로 원거래 일자와 전문 일자가 다를 수 있으므로 전문 일자인 경우 회차 0 거래만 조회
                if (!StringCoreUtils.isEmpty(cnclArrTx.getRckngDt()) && !cnclArrTx.getTxDt().equals(cnclArrTx.getRckngDt())) {
                    // For a recovered cancel whose counterpart has a reckoning date different from
                    // its transaction date, that reckoning date is queried with sequence 0.
                    // Otherwise the counterpart's own date and sequence are queried.
                    entryDtlIO.setTxDt(cnclArrTx.getRckngDt());
                    entryDtlIO.setTxSeqNbr(0);
                } else {
                    entryDtlIO.setTxDt(cnclArrTx.getTxDt());
                    entryDtlIO.setTxSeqNbr(cnclArrTx.getTxSeqNbr());
                }
            } else {

                // 전문 날짜와 원 거래 일자가 일치하지 않는 경우 회차 0 거래만 조회
                if (!arrTx.getCnclCntrprtTxDt().equals(cnclArrTx.getRckngDt())) {
                    // For a plain cancel whose counterpart date differs from that transaction's
                    // reckoning date, the query uses baseDt with sequence 0. Otherwise it uses the
                    // counterpart's exact date and sequence.
                    entryDtlIO.setTxDt(baseDt);
                    entryDtlIO.setTxSeqNbr(0);
                } else { // 출금 취소
                    entryDtlIO.setTxDt(arrTx.getCnclCntrprtTxDt());
                    // 정상거래를 취소한 경우
                    entryDtlIO.setTxSeqNbr(arrTx.getCnclCntrprtTxSeqNbr());
                }
            }
        } else {
            // For a transaction that is not a cancel, a reckoning date that differs from the
            // transaction date gives a sequence-0 query on the reckoning date. Otherwise the
            // transaction's own date and sequence are queried.
            if (!StringCoreUtils.isEmpty(arrTx.getRckngDt()) && !arrTx.getTxDt().equals(arrTx.getRckngDt())) {
                entryDtlIO.setTxDt(arrTx.getRckngDt());
                entryDtlIO.setTxSeqNbr(0);
            } else {   // 전문에 포함된 출금이라면
                entryDtlIO.setTxDt(arrTx.getTxDt());
                entryDtlIO.setTxSeqNbr(arrTx.getTxSeqNbr());
            }
        } // end-if

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyWithdrawalCancel : entryDtlIO.getTxDt = {}", entryDtlIO.getTxDt());
            logger.debug("HHH _applyWithdrawalCancel : entryDtlIO.getTxSeqNbr = {}", entryDtlIO.getTxSeqNbr());
        } // end-if

        final List<EntryDtlIO> stEntryDIOList = _getEntryPrcs().getEntryByAmtTp(entryDtlIO);
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyWithdrawalCancel : stEntryDIOList = {}", stEntryDIOList);
        } // end-if

        // When no withdrawal entries match, nothing is reversed and arrTxList stays empty. The
        // callers use that to choose the direct-write path.
        if (stEntryDIOList != null && !stEntryDIOList.isEmpty()) {
            for (final EntryDtlIO io : stEntryDIOList) {
                // 해당 거래는 해당 프로세스에서 공통으로 수행함
                if (isCancel && io.getTxDt().equals(arrTx.getCnclCntrprtTxDt())
                        && io.getTxSeqNbr().equals(arrTx.getCnclCntrprtTxSeqNbr())) {
                    continue;
                }

                final ArrTxCore at = _getArrTxMngr().getArrTxCore(io.getTxDt(), io.getTxSeqNbr(), arrTx.getArrCore());

                // For a sequence-0 query, only withdrawals reckoned after the query date are
                // reversed. Withdrawals reckoned on or before that date keep their charges.
                if (entryDtlIO.getTxSeqNbr().intValue() == 0 && at.getRckngDt().compareTo(entryDtlIO.getTxDt()) <= 0) {
                    continue;
                } // end-if

                // The same instance is added to arrTxList and used as the key in map below.
                // _applyReWithdrawal can then find every listed transaction even if ArrTxCore has
                // only identity equality.
                arrTxList.add(at);

                // 출금이력 조회
                final List<ArrXtnBalOut> arrXtnBalList = this._getWhdrwlOrderBalHList(at);
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH _applyWithdrawalCancel : arrXtnBalList = {}", arrXtnBalList);
                }

                // whdrwlAmt sums the stored pieces; for example, 300 and 200 give 500. That total
                // is the amount _applyReWithdrawal charges again.
                BigDecimal whdrwlAmt = BigDecimal.ZERO;
                // 일자별 원래 금액 이력 환원
                for (final ArrXtnBalOut out : arrXtnBalList) {
                    whdrwlAmt = whdrwlAmt.add(out.getBal());
                    for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
                        // Each stored piece is credited back to the bucket with the same date. A
                        // piece whose date has no bucket leaves the list unchanged.
                        if (out.getBalDt().equals(dpstOut.getBalDt())) {
                            dpstOut.setBal(dpstOut.getBal().add(out.getBal()));
                        } // end-if
                    } // end-for
                } // end-for

                map.put(at, whdrwlAmt);

            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyWithdrawalCancel : map = {}", map);
        } // end-if
    }

    /**
     * 재출금 처리
     * 
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param arrXtnBalDpstList {@link ArrXtnBalOut}
     * @param arrTxList {@link ArrTxCore}
     * @param map {@link HashMap}
     * @throws BizApplicationException
     */
    private void _applyReWithdrawal(final BalMgmtPIO balMgmtPIO, final List<ArrXtnBalOut> arrXtnBalDpstList,
            final List<ArrTxCore> arrTxList, final Map<ArrTxCore, BigDecimal> map)
            throws BizApplicationException {
        // Replays each reversed withdrawal, in arrTxList order, against the current in-memory
        // buckets. It uses the same FIFO or LIFO rule as _applyWithdrawal and stores new history
        // rows.
        boolean isFifo = false; // 선임선출 여부
        int seq = 0; // 일자 순서 인덱스
        // 선임 선출 일 경우 기준일 부터 출금처리
        if (DepositDateHistoryManagementWayCodeEnum.FIRST_IN_FIRST_OUT.getValue()
                .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())
                || DepositDateHistoryManagementWayCodeEnum.BASED_ON_EFCTV_DT.getValue()
                        .equals(balMgmtPIO.getDpstDtHstMgmtWayCd())) {
            isFifo = true;
        } // end-if
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _applyReWithdrawal");
            logger.debug("HHH =====arrXtnBalDpstList: {}", arrXtnBalDpstList);
            logger.debug("HHH =====arrTxList {}:", arrTxList);
            logger.debug("HHH =====map: {}", map);
        } // end-if
        BigDecimal calAmt = BigDecimal.ZERO;
        // 원 출금 거래 재생성
        for (final ArrTxCore at : arrTxList) {
            ArrXtnBalOut arrXtnBalOut = null;
            ArrXtnBalOut out = null;

            // Every transaction in arrTxList has an entry here, because _applyWithdrawalCancel puts
            // each one it adds to arrTxList into map.
            BigDecimal whdrwlAmt = map.get(at);
            if (logger.isDebugEnabled()) {
                logger.debug("HHH getTxDt : {}", at.getTxDt());
                logger.debug("HHH getTxSeqNbr : {}", at.getTxSeqNbr());
                logger.debug("HHH whdrwlAmt : {}", whdrwlAmt);
            } // end-if
            // Old history rows are deleted before new ones are inserted for the same transaction.
            // A zero total leaves the existing rows in place and charges nothing.
            if (whdrwlAmt.compareTo(BigDecimal.ZERO) > 0) {
                this._deleteTxWhdrwlOrderBalHistory(at);
            } // end-if

            // The index restarts for every withdrawal, so each one draws from the start (FIFO) or
            // the end (LIFO) of the list as earlier replays left it.
            if (isFifo) {
                seq = 0;
            } else {
                seq = arrXtnBalDpstList.size() - 1;
            } // end-if

            // 이력에서 금액 수정
            while (whdrwlAmt.compareTo(BigDecimal.ZERO) > 0) {
                // 출금 가능한 금액이 더이상 없는 경우 오류
                if (seq < 0 || isFifo && arrXtnBalDpstList.size() <= seq) {
                    // This is raised when the buckets do not hold enough to charge a withdrawal
                    // again.
                    throw new BizApplicationException("AAPSTE0195", null);
                } // end-if

                arrXtnBalOut = arrXtnBalDpstList.get(seq);
                if (logger.isDebugEnabled()) {
                    logger.debug("HHH arrXtnBalOut : {}", arrXtnBalOut);
                } // end-if

                out = this._setArrXtnBalOut(arrXtnBalOut);
                if (arrXtnBalOut.getBal().compareTo(BigDecimal.ZERO) > 0) {
                    if (whdrwlAmt.compareTo(arrXtnBalOut.getBal()) > 0) {
                        calAmt = arrXtnBalOut.getBal();
                    } else {
                        calAmt = whdrwlAmt;
                    } // end-if

                    // 출금 금액 변경, 이력 짤라냄
                    whdrwlAmt = whdrwlAmt.subtract(calAmt);

                    // Each piece is written to history immediately. The bucket changes, by
                    // contrast, stay in memory until the caller runs _applyUpdate.
                    out.setBal(calAmt);
                    arrXtnBalOut.setBal(arrXtnBalOut.getBal().subtract(calAmt));
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH arrXtnBalOut : {}", arrXtnBalOut);
                    } // end-if

                    // 출금거래 History 적재
                    this._insertTxWhdrwlOrderBalHistory(at, out, calAmt);
                } // end-if

                seq = isFifo ? ++seq : --seq;
            } // end-while
            if (logger.isDebugEnabled()) {
                logger.debug("HHH =====arrXtnBalDpstList : {}", arrXtnBalDpstList);
            } // end-if
        } // end-for
    }

    /**
     * 잔액 합계 리스트 조회
     * 
     * @param arrId {@link String}
     * @param crncyCd {@link String}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param dpstMap {@link HashMap}
     * @return List<ArrXtnBalOut>
     * @throws BizApplicationException
     */
    private List<ArrXtnBalOut> _getDepositBalanceList(final String arrId, final String crncyCd,
            final BalMgmtPIO balMgmtPIO, final Map<String, BigDecimal> dpstMap)
            throws BizApplicationException {
        // Reads every bucket for this arrangement, amount type, balance type and currency. Each
        // date's balance is recorded in dpstMap as the snapshot for later comparison, and a
        // repeated date keeps the later balance in the map.
        final ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();
        inArrXtnBal.setArrId(arrId);
        inArrXtnBal.setAmtTpCd(balMgmtPIO.getAmtTpCd());
        inArrXtnBal.setBalTpCd(balMgmtPIO.getBalTpCd());
        inArrXtnBal.setCrncyCd(crncyCd);
        final List<ArrXtnBalOut> arrXtnBalDpstList = _getArrXtnBal().getExtendDailyBalHistoryAll(inArrXtnBal);

        for (final ArrXtnBalOut dpstOut : arrXtnBalDpstList) {
            dpstMap.put(dpstOut.getBalDt(), dpstOut.getBal());
        } // end-for
        return arrXtnBalDpstList;
    }

    /**
     * ArrXtnBalIO로 매핑
     * 
     * @param crncyCd {@link String}
     * @param arrId {@link String}
     * @param balMgmtPIO {@link BalMgmtPIO}
     * @param baseDt {@link String}
     * @param entryAmt {@link BigDecimal}
     * @return ArrXtnBalIO
     */
    private ArrXtnBalIO _setArrXtnBalIO(final String crncyCd, final String arrId, final BalMgmtPIO balMgmtPIO,
            final String baseDt, final BigDecimal entryAmt) {
        // Builds the key and amount for updateExtendDailyBal. Every caller passes a signed change
        // in lastBal, such as -300 for a piece taken or the difference computed by _applyUpdate.
        final ArrXtnBalIO inArrXtnBal = new ArrXtnBalIO();
        inArrXtnBal.setArrId(arrId);
        inArrXtnBal.setAmtTpCd(balMgmtPIO.getAmtTpCd());
        inArrXtnBal.setBalTpCd(balMgmtPIO.getBalTpCd());
        inArrXtnBal.setCrncyCd(crncyCd);
        inArrXtnBal.setBalDt(baseDt);
        inArrXtnBal.setLastBal(entryAmt);
        return inArrXtnBal;
    }

    /**
     * ArrXtnBalOut 복사
     * 
     * @param obj {@link ArrXtnBalOut}
     * @return ArrXtnBalOut
     */
    private ArrXtnBalOut _setArrXtnBalOut(final ArrXtnBalOut obj) {
        // Copies a bucket so the piece recorded for history can carry its own amount without
        // changing the bucket held in the list.
        final ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
        arrXtnBalOut.setBal(obj.getBal());
        arrXtnBalOut.setBalDt(obj.getBalDt());
        arrXtnBalOut.setSctnStartDt(obj.getSctnStartDt());
        arrXtnBalOut.setSctnEndDt(obj.getSctnEndDt());
        return arrXtnBalOut;
    }

    /**
     * BalWhdrwlOrderIO로 매핑
     * 
     * @param in {@link StTxWhdrwlOrderBalHIO}
     * @return BalWhdrwlOrderIO
     */
    private BalWhdrwlOrderIO _getBalWhdrwlOrderIO(final StTxWhdrwlOrderBalHIO in) {
        // Only the four key fields are copied for the withdrawal-order lookup.
        final BalWhdrwlOrderIO balWhdrwlOrderIO = new BalWhdrwlOrderIO();

        balWhdrwlOrderIO.setInstCd(in.getInstCd());
        balWhdrwlOrderIO.setArrId(in.getArrId());
        balWhdrwlOrderIO.setTxDt(in.getTxDt());
        balWhdrwlOrderIO.setTxSeqNbr(in.getTxSeqNbr());
        return balWhdrwlOrderIO;
    }

    /**
     * ArrXtnBalOut으로 매핑
     * 
     * @param in {@link StTxWhdrwlOrderBalHIO}
     * @return ArrXtnBalOut
     */
    private ArrXtnBalOut _getArrXtnBalOut(final StTxWhdrwlOrderBalHIO in) {
        // Maps one history row to a date and amount pair, with txAmt becoming the balance.
        if (in == null) {
            return null;
        } // end-if
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _getArrXtnBalOut : StTxWhdrwlOrderBalHIO = {}", in);
        } // end-if

        final ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
        arrXtnBalOut.setBalDt(in.getBalDt());
        arrXtnBalOut.setBal(in.getTxAmt());
        return arrXtnBalOut;
    }

    /**
     * ArrXtnBalOut으로 매핑
     * 
     * @param in {@link BalWhdrwlOrderIO}
     * @return ArrXtnBalOut
     */
    private ArrXtnBalOut _getArrXtnBalOut(final BalWhdrwlOrderIO in) {
        // Applies the same mapping to rows returned by the BalWhdrwlOrder component.
        if (in == null) {
            return null;
        } // end-if
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _getArrXtnBalOut : BalWhdrwlOrderIO = {}", in);
        } // end-if

        final ArrXtnBalOut arrXtnBalOut = new ArrXtnBalOut();
        arrXtnBalOut.setBalDt(in.getBalDt());
        arrXtnBalOut.setBal(in.getTxAmt());
        return arrXtnBalOut;
    }

    /**
     * 출금 거래 history 목록 적재
     * 
     * @param arrTx {@link ArrTxCore}
     * @param arrTxXtnList {@link List} - {@link ArrXtnBalOut}
     * @throws BizApplicationException
     */
    private void _insertTxWhdrwlOrderBalHistoryList(final ArrTxCore arrTx, final List<ArrXtnBalOut> arrTxXtnList)
            throws BizApplicationException {
        // One record object is reused for every piece. Header columns and all key fields are set
        // again before each insert, so no value carries over between rows.
        final StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();

        for (final ArrXtnBalOut out : arrTxXtnList) {
            _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHIO);
            stTxWhdrwlOrderBalHIO.setArrId(arrTx.getArrId());
            stTxWhdrwlOrderBalHIO.setTxDt(arrTx.getTxDt());
            stTxWhdrwlOrderBalHIO.setTxSeqNbr(arrTx.getTxSeqNbr());
            stTxWhdrwlOrderBalHIO.setBalDt(out.getBalDt());
            stTxWhdrwlOrderBalHIO.setTxAmt(out.getBal());

            if (logger.isDebugEnabled()) {
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getArrId = {}", stTxWhdrwlOrderBalHIO.getArrId());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxDt = {}", stTxWhdrwlOrderBalHIO.getTxDt());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getBalDt = {}", stTxWhdrwlOrderBalHIO.getBalDt());
                logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxAmt = {}", stTxWhdrwlOrderBalHIO.getTxAmt());
            } // end-if

            try {
                final int resultCount = _getStTxWhdrwlOrderBalHDso().insert(stTxWhdrwlOrderBalHIO);

                // Zero inserted rows and any exception from the insert both end in the same error
                // code, because the catch below also catches the exception thrown here.
                if (resultCount == 0) {
                    throw new BizApplicationException("AAPACE1002", null);
                } // end-if
            } catch (final Exception e) {
                logger.info("ERROR : {}", e);
                throw new BizApplicationException("AAPACE1002", null);
            }
        } // end-for
    }

    /**
     * 출금 거래 history 적재
     * 
     * @param at {@link ArrTxCore}
     * @param arrTxXtnOut {@link ArrXtnBalOut}
     * @param txAmt {@link BigDecimal}
     * @throws BizApplicationException
     */
    private void _insertTxWhdrwlOrderBalHistory(final ArrTxCore at, final ArrXtnBalOut arrTxXtnOut, final BigDecimal txAmt)
            throws BizApplicationException {
        // Stores one piece of a replayed withdrawal: the transaction key, the bucket date and the
        // amount taken from that date.
        final StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();

        _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHIO);
        stTxWhdrwlOrderBalHIO.setArrId(at.getArrId());
        stTxWhdrwlOrderBalHIO.setTxDt(at.getTxDt());
        stTxWhdrwlOrderBalHIO.setTxSeqNbr(at.getTxSeqNbr());
        stTxWhdrwlOrderBalHIO.setBalDt(arrTxXtnOut.getBalDt());
        stTxWhdrwlOrderBalHIO.setTxAmt(txAmt);

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getArrId = {}", stTxWhdrwlOrderBalHIO.getArrId());
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxDt = {}", stTxWhdrwlOrderBalHIO.getTxDt());
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getBalDt = {}", stTxWhdrwlOrderBalHIO.getBalDt());
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : getTxAmt = {}", stTxWhdrwlOrderBalHIO.getTxAmt());
        } // end-if

        try {
            // As in the list version, a zero insert count and any insert exception both surface as
            // the same error code.
            final int resultCount = _getStTxWhdrwlOrderBalHDso().insert(stTxWhdrwlOrderBalHIO);
            if (resultCount == 0) {
                throw new BizApplicationException("AAPACE1002", null);
            } // end-if
        } catch (final Exception e) {
            logger.info("ERROR : {}", e);
            throw new BizApplicationException("AAPACE1002", null);
        }
    }

    /**
     * 출금 거래 history 삭제
     * 
     * @param at {@link ArrTxCore}
     * @throws BizApplicationException
     */
    private void _deleteTxWhdrwlOrderBalHistory(final ArrTxCore at) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("HHH _insertTxWhdrwlOrderBalHistory : at = {}", at);
        } // end-if

        // Deletes the history rows keyed by this transaction's arrangement, date and sequence. It
        // runs before a cancelled withdrawal's amounts are restored, or before a reversed
        // withdrawal is charged again.
        final StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHDelIO = new StTxWhdrwlOrderBalHIO();
        _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHDelIO);
        stTxWhdrwlOrderBalHDelIO.setArrId(at.getArrId());
        stTxWhdrwlOrderBalHDelIO.setTxDt(at.getTxDt());
        stTxWhdrwlOrderBalHDelIO.setTxSeqNbr(at.getTxSeqNbr());
        try {
            _getStTxWhdrwlOrderBalHDso().delete(stTxWhdrwlOrderBalHDelIO);
        } catch (final Exception e) {
            logger.info("ERROR : {}", e);
        }
    }

    /**
     * 원 출금 거래의 출금 회차 정보 조회
     * 
     * @param at {@link ArrTxCore}
     * @return List<ArrXtnBalOut>
     * @throws BizApplicationException
     */
    private List<ArrXtnBalOut> _getTxWhdrwlOrderBalHistory(final ArrTxCore at) throws BizApplicationException {
        // Reads an original withdrawal's per-date history through the BalWhdrwlOrder component
        // rather than the DSO, and returns date and amount pairs for the cancellation paths.
        final List<ArrXtnBalOut> arrXtnBalList = new ArrayList<>();
        final StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO = new StTxWhdrwlOrderBalHIO();

        _getCmnContext().setHeaderColumn(stTxWhdrwlOrderBalHIO);
        stTxWhdrwlOrderBalHIO.setArrId(at.getArrId());
        stTxWhdrwlOrderBalHIO.setTxDt(at.getTxDt());
        stTxWhdrwlOrderBalHIO.setTxSeqNbr(at.getTxSeqNbr());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH _getTxWhdrwlOrderBalHistory : getArrId = {}", stTxWhdrwlOrderBalHIO.getArrId());
            logger.debug("HHH _getTxWhdrwlOrderBalHistory : getTxDt = {}", stTxWhdrwlOrderBalHIO.getTxDt());
            logger.debug("HHH _getTxWhdrwlOrderBalHistory : getTxSeqNbr = {}", stTxWhdrwlOrderBalHIO.getTxSeqNbr());
        } // end-if

        final List<BalWhdrwlOrderIO> listBalWhdrwlOrderIO = _getBalWhdrwlOrder()
                .getListBalWhdrwlOrder(this._getBalWhdrwlOrderIO(stTxWhdrwlOrderBalHIO));
        if (!listBalWhdrwlOrderIO.isEmpty()) {
            for (final BalWhdrwlOrderIO out : listBalWhdrwlOrderIO) {
                arrXtnBalList.add(this._getArrXtnBalOut(out));
            } // end-for
        } // end-if
        return arrXtnBalList;
    }

    /* COMPONENT METHOD */

    /**
     * @return the balUpdateCmn
     */
    private BalUpdateCmn _getBalUpdateCmn() {
        // Looked up from CbbApplicationContext on the first call and cached in the field, with the
        // current field value passed along with the class.
        if (balUpdateCmn == null) {
            balUpdateCmn = (BalUpdateCmn) CbbApplicationContext.getBean(BalUpdateCmn.class, balUpdateCmn);
        } // end-if
        return balUpdateCmn;
    }

    /**
     * @return the ArrXtnBal
     */
    private ArrXtnBal _getArrXtnBal() {
        // Cached after the first lookup like the other component getters. It serves every bucket
        // read and bucket write in this class.
        if (arrXtnBal == null) {
            arrXtnBal = (ArrXtnBal) CbbApplicationContext.getBean(ArrXtnBal.class, arrXtnBal);
        } // end-if
        return arrXtnBal;
    }

    /**
     * @return the entryPrcs
     */
    private EntryPrcs _getEntryPrcs() {
        // Cached on first use and used only to query withdrawal entries by amount type.
        if (entryPrcs == null) {
            entryPrcs = (EntryPrcs) CbbApplicationContext.getBean(EntryPrcs.class, entryPrcs);
        } // end-if
        return entryPrcs;
    }

    /**
     * @return the CmnContextCore
     */
    private CmnContextCore _getCmnContext() {
        // Cached on first use. It supplies the institution code, the context transaction date that
        // decides back-dating, and the header columns for history rows.
        if (cmnContext == null) {
            cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        } // end-if
        return cmnContext;
    }

    /**
     * @return the arrTxMngr
     */
    private ArrTxCoreMngr _getArrTxMngr() {
        // Cached on first use and used to load transactions by date, sequence and arrangement.
        if (arrTxMngr == null) {
            arrTxMngr = (ArrTxCoreMngr) CbbApplicationContext.getBean(ArrTxCoreMngr.class, arrTxMngr);
        } // end-if
        return arrTxMngr;
    }

    /**
     * 출금회차별 잔액 이력 DSO
     * 
     * @return StTxWhdrwlOrderBalHDso
     */
    private StTxWhdrwlOrderBalHDso _getStTxWhdrwlOrderBalHDso() {
        // Cached on first use. This DSO reads, inserts and deletes the per-withdrawal date
        // history.
        if (stTxWhdrwlOrderBalHDso == null) {
            stTxWhdrwlOrderBalHDso = (StTxWhdrwlOrderBalHDso) CbbApplicationContext
                    .getBean(StTxWhdrwlOrderBalHDso.class, stTxWhdrwlOrderBalHDso);
        } // end-if
        return stTxWhdrwlOrderBalHDso;
    }

    /**
     * @return the BalWhdrwlOrder
     */
    private BalWhdrwlOrder _getBalWhdrwlOrder() {
        // Cached on first use and used only by _getTxWhdrwlOrderBalHistory.
        if (balWhdrwlOrder == null) {
            balWhdrwlOrder = (BalWhdrwlOrder) CbbApplicationContext.getBean(BalWhdrwlOrder.class, balWhdrwlOrder);
        } // end-if
        return balWhdrwlOrder;
    }
}
