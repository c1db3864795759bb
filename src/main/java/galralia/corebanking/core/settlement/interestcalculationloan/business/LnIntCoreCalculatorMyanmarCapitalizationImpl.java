/*
 * Calculates and posts daily interest for a loan whose balances are read from a linked overdraft
 * arrangement, and moves interest that would push the drawn amount past the contract amount into
 * an unpaid record. calculateRepayment checks the payment date and the linked-loan conditions,
 * then calls simulateRepayment. It then posts the settlement transaction, mirrors it as a
 * withdrawal on the overdraft arrangement, saves unrepaid rows and applies extend attributes last.
 * simulateRepayment finds the overdraft link, stores it in xtnInfo and runs the per-day
 * calculation only for termination or accumulated requests. xtnInfo carries the overdraft
 * arrangement, the unrepaid list and the cash-flow rows between these steps, so the call order
 * matters.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.ArrBalItmOut;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxUpdtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowComparator;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.enums.StlmntXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnAmtTpForInterface;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("IntCalculatorLnMyanmarCapitalizationImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMyanmarCapitalizationImpl extends LnIntCoreCalculatorBaseImpl {
    /**
     * Every debug block below tests isDebugEnabled first, so the toString calls on large
     * settlement objects only run when debug logging is switched on.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Filled by _getCrncy on first use and then reused by this bean; calculatorArrTxUtil,
     * formulaCalculator and arrCashFlowInitz follow the same lazy pattern through their own
     * getters.
     */
    private CrncyCore crncy;
    private CalculatorArrTxCoreUtil calculatorArrTxUtil;
    private FormulaCoreCalculator formulaCalculator;
    /**
     * Key under which the insert-or-update command is stored inside each StUnrpdArrCashFlowDIO.
     * _getStUnrpdArrCashFlowInsertDIO writes it and _makeUnrpdStlmntDtlList reads it back to
     * choose register or modify, so both sides must use this same key.
     */
    private final String Command = "cmd";
    private ArrCashFlowCoreInitz arrCashFlowInitz;
    /**
     * Unlike the other cached beans, this one is reassigned on every call to
     * _getTransactionSequenceNumber, and _createArrTx relies on that call having run before it
     * uses the field.
     */
    private ArrTxCoreMngrImpl arrTxMngr;
    
    /**
     * Posts a settlement for the arrangement: it validates the request, takes the amounts from
     * simulateRepayment, then writes the transactions and the unrepaid rows. The side effects run
     * in a fixed order: settlement transaction, overdraft counter-entry, unrepaid-table writes,
     * then excuteArrExtendAttributes. The posted transaction's sequence number is written back
     * into xtnInfo, so later steps and the caller see it. Throws AAPCME0024 for a future payment
     * date and AAPSTE0138 when neither linked-loan condition holds.
     */
    @Override
    @BxmCategory(logicalName = "Calculate & Repay interest & principal to be repaid")
    public StlmntRsltVal calculateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arr[{}] / crncyCd[{}] / xtnInfo[{}]",
                    arr.toString(), crncyCd, xtnInfo.toString());
            xtnInfo.printLog(logger, "[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] xtnInfo");
        }
        // paymentDate must be present: it is compared with the business date right below and later
        // passed to writeArrTxCoreSettlement as the posting date.
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()); // 회수일자
        Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue()); // 계약해지
        int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue()); // 거래순번
        boolean isIntpymnt = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_INTPYMNT.getValue()); // 이자지급여부
        boolean isTransferTransaction = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRANSFER_TRANSACTION.getValue()); // 계좌이체
        boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue()); // 누가방식의 재계산여부
        boolean isExctnRtrctnYn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.EXCTN_RTRCTN_YN.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] today : {}",
                    _getCmnContext().getTxDate());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arr.getArrId() : {}",
                    arr.getArrId());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] paymentDate : {}", paymentDate);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTransferTransaction : {}",
                    isTransferTransaction);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isIntpymnt : {}", isIntpymnt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTrmntn : {}", isTrmntn);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arrTxSeqNbr : {}", arrTxSeqNbr);
        }
        // Dates are compact strings compared with compareTo, so the check depends on both values
        // having the same fixed-width year-month-day form. A payment date after the business date
        // is rejected; an equal or earlier one passes.
        String today = _getCmnContext().getTxDate();
        // 회수일:현재의 업무일자보다 미래인지 체크
        if (paymentDate.compareTo(today) > 0) {
            throw new BizApplicationException("AAPCME0024", new Object[] { paymentDate });
        }
        // 예적금 담보 대출 여부, 아니면 종합통장대출 여부 확인
        ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr
                .getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
        String depositAccLinkLoanYn = (depositAccLinkLoanList != null
                && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
        // The comprehensive-passbook condition is only consulted when the deposit-linked check
        // gave NO, and it reuses the same variables.
        if (CCM01.NO.equals(depositAccLinkLoanYn)) {
            depositAccLinkLoanList = (ArrCndLstCore) arr
                    .getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
            depositAccLinkLoanYn = (depositAccLinkLoanList != null
                    && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
        }

        if (CCM01.NO.equals(depositAccLinkLoanYn)) {
            throw new BizApplicationException("AAPSTE0138", null);
        }

        // 이자계산&상환 : 정산금액을 반환한다.
        StlmntRsltVal stlmntRsltVal = simulateRepayment(arr, crncyCd, xtnInfo);

        // simulateRepayment returns null for a request that is neither a termination nor
        // accumulated. The caller then gets an empty result, and no transaction, unrepaid row or
        // extend attribute is written.
        if (stlmntRsltVal == null || stlmntRsltVal.getStlmntList() == null) {
            return new StlmntRsltVal();
        }

        // The cash-or-transfer kind and the cash amount are only forwarded to
        // writeArrTxCoreSettlement; this method does not check them.
        CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue()); // 현금여부
        BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue()); // 현금금액
        String remark = "";

        // The remark is the common-code name of an interest transaction type: WITHDRAWN when both
        // termination and the execution-retraction flag are set, TERMINATION when only termination
        // is set, SETTLEMENT otherwise. If the code lookup returns nothing, the remark is null.
        if (isTrmntn) {
            // 해지기능 -> 적요 : 해지, 인출기능 -> 적요 : 인출
            if (isExctnRtrctnYn) {
                remark = _getRemarkNm(InterestTransactionTypeCoreEnum.WITHDRAWN.getValue());
            } else {
                remark = _getRemarkNm(InterestTransactionTypeCoreEnum.TERMINATION.getValue());
            }
        } else {
            remark = _getRemarkNm(InterestTransactionTypeCoreEnum.SETTLEMENT.getValue());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] remark : {}", remark);
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] arrTxSeqNbr : {} / cashTrnsfr : {} / cashTrnsfrAmt : {}",
                    arrTxSeqNbr, cashTrnsfr, cashTrnsfrAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTrmntn : {} / paymentDate : {}",
                    isTrmntn, paymentDate);
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] stlmntRsltVal.getStlmntList() : {}",
                    stlmntRsltVal.getStlmntList());
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] stlmntRsltVal.getIntCalcnLnRslt() : {}",
                    stlmntRsltVal.getIntCalcnLnRslt());
        }

        // 누가방식일 경우 정산 확장정보 생성
        if (isAccumulated) {
            _makeStlmntXtnInfo(arr, xtnInfo, stlmntRsltVal.getStlmntList());
        }

        ArrTxCore arrTx = null;
        // When the request is neither accumulated nor a termination and the total repayment is
        // zero or less, only a bare internal transaction with the next sequence number is created.
        // The result then carries no transaction date or sequence, but xtnInfo still receives the
        // new sequence number.
        if (!isAccumulated && !isTrmntn
                && stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt().compareTo(BigDecimal.ZERO) <= 0) {
            arrTx = _createArrTx(arr);
            xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr()); // 거래순번
        } else {
            // 정산내역을 계좌거래에 반영
            arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, crncyCd, cashTrnsfr,
                    cashTrnsfrAmt, remark, stlmntRsltVal.getStlmntList(), isTrmntn, paymentDate, null);

            stlmntRsltVal.setTxDt(arrTx.getTxDt());
            stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
            xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr()); // 거래순번

            if (logger.isDebugEnabled()) {
                logger.debug(
                        "\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment] isTransferTransaction : [{}] / isIntpymnt : [{}]",
                        isTransferTransaction, isIntpymnt);
            }

            // The counter-withdrawal on the overdraft arrangement is made only for plain
            // repayments. A transfer transaction or an interest payment skips it, so the loan
            // transaction then gets no counterpart fields.
            if (!isTransferTransaction && !isIntpymnt) {
                _makeOverdraftTxEntry(arr, crncyCd, xtnInfo, remark, stlmntRsltVal, arrTx);
            }
        }

        // 미회수금액 테이블 등록 / 수정
        this._makeUnrpdStlmntDtlList(xtnInfo);

        // Receives the same xtnInfo that simulateRepayment and the accumulated calculation passed
        // to setArrExtendAttributes, such as the last interest calculation date and the over-limit
        // date. It is called last, after all postings of this method.
        excuteArrExtendAttributes(arr, xtnInfo);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.calculateRepayment.END] stlmntRsltVal[{}]",
                    stlmntRsltVal.toString());
        }
        return stlmntRsltVal;
    }
    
    /**
     * Computes the settlement without posting a transaction. The window starts at the last
     * interest calculation date, or the opening date when that attribute is empty, and ends at the
     * interest payment date from xtnInfo. Only termination and accumulated requests produce a
     * result; any other request returns null. When both flags are set, termination is handled.
     */
    @Override
    @BxmCategory(logicalName = "Simulate interest & principal to be repaid")
    public StlmntRsltVal simulateRepayment(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo)
            throws BizApplicationException {

        boolean isAccumulated = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue());
        boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());
        String intPymntDt = xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue()); // 이자지급일자
        StlmntRsltVal stlmntRsltVal = null;

        // Example: with no last calculation date and an opening date of day D, the window runs
        // from D to the interest payment date.
        String calcnStartDt = arr
                .getExtendAttributeByStr(ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue()); // 계좌추가정보(최종이자계산일자)
        if (StringCoreUtils.isEmpty(calcnStartDt)) {
            calcnStartDt = arr.getArrOpnDt();
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] arrOpnDt : {}",
                        calcnStartDt);
            }
        }
        String calcnEndDt = intPymntDt;
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.simulateRepayment] history term [{}] ~ [{}]",
                    calcnStartDt, calcnEndDt);
        }

        // A last calculation date after the requested interest payment date throws. Equal dates
        // pass and, unless the end is the opening date, give an empty day series and so a result
        // with no rows.
        if (calcnEndDt.compareTo(calcnStartDt) < 0) {
            throw new BizApplicationException("AAPCME0024", new Object[] { "inquiry basis date(" + calcnEndDt + ")" });
        }

        // 연결된 마이너스계좌를 xtnInfo에 설정
        ArrRealCore arrOverdraft = null;

        ArrRltdArrCore rltdArr = null;
        // Only the first active related arrangement of the overdraft-link type is used; further
        // links are ignored. With no link, ARR_OVER_DRAFT is not set here.
        List<ArrRltdArrCore> arrRltdArrList = arr
                .getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
        if (!arrRltdArrList.isEmpty()) {
            rltdArr = arrRltdArrList.get(0);
        }

        if (rltdArr != null) {
            arrOverdraft = rltdArr.getArrRealCore();
        }

        if (arrOverdraft != null) {
            // The linked arrangement is fetched again by its account number. This fetched
            // arrangement, not the one from the relationship, is what the accumulated calculation
            // and _makeOverdraftTxEntry read from xtnInfo.
            ArrRealCore arrForOverdraft = getArrangement(arrOverdraft.getAcctNbr(), true);
            xtnInfo.set(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue(), arrForOverdraft);
        }

        // Termination and accumulated runs share the same daily calculation. A termination always
        // moves the last interest calculation date and the last capitalization date to the
        // business date, not to the calculation end date.
        if (isTrmntn) { // 해지
            stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);

            setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
                    _getCmnContext().getTxDate());
            setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(),
                    _getCmnContext().getTxDate());
        } else if (isAccumulated) { // 누가방식
            stlmntRsltVal = _getSimulateRepaymentForAccumulated(arr, crncyCd, calcnStartDt, calcnEndDt, xtnInfo);

            // Accrual runs compute the same amounts but leave both dates untouched, so the next
            // run still starts from the same calculation start date.
            if (!xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue())) { // 발생이자여부
                setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(),
                        _getCmnContext().getTxDate());
                setArrExtendAttributes(xtnInfo, "C",
                        ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(),
                        _getCmnContext().getTxDate());
            }

        }

        if (logger.isDebugEnabled() && stlmntRsltVal != null) {
            logger.debug("IntCalculatorLnMinusAccountRpymntImpl.StlmntRsltVal.toString: {}", stlmntRsltVal.toString());
        }
        return stlmntRsltVal;
    }
    
    /**
     * Builds one cash-flow row with nothing repaid yet and no amount due today. Status is FLPM
     * only when the passed code equals PRINCIPAL_AND_INTEREST, otherwise NNPM. Daily interest rows
     * pass the product's target-amount code, so their status follows that condition; fee and split
     * rows pass PRINCIPAL and always get NNPM. The creation base date copies the section start,
     * and callers that need the section end overwrite it.
     */
    private ArrCashFlowVal _getStlmntDtl(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        stlmntDtl.setInstCd(arr.getInstCd()); // 은행코드
        stlmntDtl.setArrId(arr.getArrId()); // 계좌번호
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr); // 순번

        stlmntDtl.setSctnStartDt(calcnStartDt); // 정산기간시작일자
        stlmntDtl.setSctnEndDt(sctnEndDt); // 정산기간종료일자

        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt); // 회수예정일자
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt); // 회수예정금액
        stlmntDtl.setRpymntAmt(BigDecimal.ZERO); // 회수금액

        stlmntDtl.setPrchsRtrnYn(CCM01.NO); // 매각반환여부
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue()); // 입출금구분
        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt()); // 생성기준일

        stlmntDtl.setCalcnBaseAmt(baseAmt); // 기본금액
        stlmntDtl.setTdyRpymntAmt(BigDecimal.ZERO); // 당일입금금액
        stlmntDtl.setAmtTpCd(amtTpCd); // 금액금종
        stlmntDtl.setAplyRt(amtrate); // 적용금리

        return stlmntDtl;

    }

    /**
     * Same row as _getStlmntDtl, but for amounts reloaded from the unrepaid table: it keeps the
     * amount already repaid, sets the today amount to the part still open, and records the stored
     * amount type and sequence. Example: scheduled 100 with 30 repaid gives tdyRpymntAmt 70. Both
     * amounts must be non-null for the subtraction. A null originSeqNbr is stored as 0.
     */
    private ArrCashFlowVal _getStlmntDtlByOriginAmtTpCd(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn, BigDecimal rpymntAmt, String originAmtTpCd, boolean isUnrpdData,
            Integer originSeqNbr) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        stlmntDtl.setInstCd(arr.getInstCd()); // 은행코드
        stlmntDtl.setArrId(arr.getArrId()); // 계좌번호
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr); // 순번

        stlmntDtl.setSctnStartDt(calcnStartDt); // 정산기간시작일자
        stlmntDtl.setSctnEndDt(sctnEndDt); // 정산기간종료일자

        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt); // 회수예정일자
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt); // 회수예정금액
        stlmntDtl.setRpymntAmt(rpymntAmt); // 회수금액

        stlmntDtl.setPrchsRtrnYn(CCM01.NO); // 매각반환여부
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue()); // 입출금구분
        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt()); // 생성기준일

        stlmntDtl.setCalcnBaseAmt(baseAmt); // 기본금액
        stlmntDtl.setTdyRpymntAmt(rpymntSchdldAmt.subtract(rpymntAmt)); // 당일입금금액
        stlmntDtl.setAmtTpCd(amtTpCd); // 생성금액 금종
        stlmntDtl.setOriginAmtTpCd(originAmtTpCd);
        if (originSeqNbr == null) {
            stlmntDtl.setOriginSeqNbr(0);
        } else {
            stlmntDtl.setOriginSeqNbr(originSeqNbr); // 최초데이터순번
        }
        stlmntDtl.setAplyRt(amtrate); // 적용금리
        stlmntDtl.setUnrpdData(isUnrpdData); // 미회수 금액 데이터

        return stlmntDtl;

    }

    /**
     * Only the first list value of the product condition decides the day-count method. A code not
     * matched by any branch below makes the method return an empty string, which callers pass on
     * to the interest calculation as it is.
     */
    private String _getDcntConvn(ArrRealCore arr) throws BizApplicationException {
        String dcntConvnCd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDcntConvn] dcntConvnCd [{}]", dcntConvnCd);
        }

        String dcntConvn = "";
        // 대출계산기준기간 > 일수계산방법
        if ("".equals(dcntConvnCd)) { // 없으면 실제경과일/365
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
        } else if (PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvnCd)) { // 월
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue(); // 실제경과일/실제경과일
        } else if (PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvnCd)) { // 365일
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue(); // 실제경과일/365
        } else if (PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvnCd)) { // 360일
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue(); // 실제경과일/360
        } else if (PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvnCd)) { // 역일
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue(); // 실제경과일/실제경과일
        }

        return dcntConvn;
    }

    /*
     * 누가방식의 상환금액을 계산한다.
     * 계산기간의 일별 누가 잔액으로 이자를 계산하고, 대출금액을 초과하는 이자는 미회수로 처리한다.
     */
    private StlmntRsltVal _getSimulateRepaymentForAccumulated(ArrRealCore arr, String crncyCd, String calcnStartDt,
            String calcnEndDt, XtnInfoCore xtnInfo) throws BizApplicationException {

        // Runs in four stages. It reads the loan conditions, builds one row per day with a drawn
        // overdraft balance, and splits off interest that would exceed the contract amount unless
        // over-limit accumulation is allowed. It then totals and sorts the rows into the
        // settlement result. The day window is start inclusive, end exclusive. The overdraft
        // arrangement must already be in xtnInfo, because the formula evaluation and the balance
        // lookup below are made on it.
        checkInput(arr, crncyCd, xtnInfo);

        // A termination forces over-limit accumulation further down, so a termination never moves
        // interest to unpaid.
        Boolean isTrmntn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_TRMNTN.getValue());

        // 계약금액(대출금액)
        BigDecimal notAmt = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.CONTRACT_AMOUNT.getValue());

        // 이자상환기준일
        int intBaseDd = _getIntCalculatorLnCmmnUtil().getArrRangeCnd(arr, PdCndEnum.SPECIFIED_DATE_REPAYING.getValue()).intValue();

        _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.OVERLIMIT_OVERDUE_RATE_APPLICABILITY_YN.getValue(), 0);
        // 한도약정수수료구분 (01 이면 한도수수료 미적용)
        String limitFeeDistinctCd = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr,
                PdCndEnum.LIMIT_FEE_DISTINCTION.getValue());

        // 한도수수료
        boolean unUsdlimitFeeYN = true;
        BigDecimal feeRt;
        // Limit-fee distinction code 01 switches the commitment fee off; with it off, the per-day
        // fee rows in the loop are never built.
        if ("01".equals(limitFeeDistinctCd)) {
            unUsdlimitFeeYN = false;
            feeRt = BigDecimal.ZERO;
        } else {
            unUsdlimitFeeYN = true;
            String dfeeRt = null;
            if(dfeeRt != null)
            {
                feeRt = BigDecimal.valueOf(Long.parseLong(dfeeRt));
            }
            else
            {
                feeRt = BigDecimal.ZERO;
            }
        }

        // 통화코드
        crncyCd = arr.getCrncyCd();

        // The day-count method is used for each day's interest and also reaches
        // makeSettlementResultValue through cashFlowGenVarVal.
        String dcntConvn = _getDcntConvn(arr);

        CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
        cashFlowGenVarVal.setDcntConvn(dcntConvn);
        cashFlowGenVarVal.setNotCur(crncyCd);

        // 통화별 소수점 자리수
        CrncyGetOut crncyGetOut = _getCrncy().getCurrency(crncyCd);
        // Both rounding units take the currency's decimal-place count from the currency master, so
        // amortisation and currency rounding share one scale in the generation variables.
        int ccyScale = crncyGetOut.getDcmlPntLen();
        cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
        cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arr.getArrId(): {}",
                    arr.getArrId());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loan amount : {}",
                    notAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] interest repayment base date : {}",
                    intBaseDd);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] AmortRpayRndUnit: {}",
                    cashFlowGenVarVal.getAmortRpayRndUnit());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] CcyRpayRndUnit: {}",
                    cashFlowGenVarVal.getCcyRpayRndUnit());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] dcntConvn : {}",
                    dcntConvn);
        }

        // The normal-rate list is fetched once for the whole window and then searched per day by
        // _getPeriodNormalInterest, so a rate change inside the window applies from its start date
        // onward.
        List<ArrIntRt> arrIntRt = new ArrayList<>();

        // 정상금리 조회
        arrIntRt = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.LOAN_NORMAL,
                calcnStartDt, calcnEndDt);

        // 이자계산대상금액구분 조회
        String intCaptYn = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                        PdCndEnum.INTEREST_CALC_TGT_AMT_DSCD.getValue(),
                        0);

        // Read back from where simulateRepayment stored it; it is dereferenced below for the
        // formula evaluation and the current balance, so an overdraft link must have been found
        // for this arrangement.
        ArrRealCore arrForOverdraft = (ArrRealCore) xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());

        // When the window ends on the opening date, the end is pushed one day later so that the
        // opening day itself is calculated. Example: start and end both on opening day D give an
        // end of D+1 and a one-day series containing D; without the shift the series would be
        // empty.
        if (arr.getArrOpnDt().equals(calcnEndDt)) {
            calcnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, calcnEndDt,
                    false);
        }



        BigDecimal calTotcnBaseAmt = BigDecimal.ZERO;
        int calTotCnt = 0;
        BigDecimal calTotRpymntIntAmt = BigDecimal.ZERO;

        BigDecimal calcFeeAmt = BigDecimal.ZERO;
        BigDecimal FeeAmt = BigDecimal.ZERO;
        BigDecimal rpymntFeeAmt = BigDecimal.ZERO;
        BigDecimal calTotFeeAmt = BigDecimal.ZERO;
        BigDecimal calTotTargetAmt = BigDecimal.ZERO;


        // 회수예정금액데이터 (ArrCashFlowVal) 목록
        List<ArrCashFlowVal> stlmntDtlList = new ArrayList<>();

        // One counter numbers the interest, fee and split rows, so every row of a run gets a
        // distinct number in creation order, and the split row added after the loop gets the
        // highest.
        int seqNbr = 0;

        // 계산기간의 일별 날짜 목록
        ArrayList<String> dateSeries = new ArrayList<>();

        // Lists each day from the start inclusive to the end exclusive. Example: start D and end
        // D+3 give D, D+1 and D+2. An end equal to the start gives no days and a result with no
        // rows.
        String nextDate = calcnStartDt;
        while (nextDate.compareTo(calcnEndDt) < 0) {
            dateSeries.add(nextDate);
            nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
                    nextDate, false);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] sctnStartDt[{}~{},{}]",
                    calcnStartDt, calcnEndDt, nextDate);
            logger.debug("\r\n HHH [IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] arrForOverdraft.getArrId() : {}]",
                    arrForOverdraft.getArrId());
        }

        BigDecimal amtAplyRt = BigDecimal.ZERO;
        // One factor holder is reused for every day; only the from and to dates are set on each
        // pass.
        XtnInfoCore xtnFactor = new XtnInfoCore();
        for (String dt : dateSeries) {
            String sctnStartDt = dt;
            String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
                    sctnStartDt, false);

            amtAplyRt = BigDecimal.ZERO;
            // The day's rate is the last normal-rate entry whose start is on or before the day and
            // whose end is after it, or zero when none matches, which yields zero interest for
            // that day.
            amtAplyRt = _getPeriodNormalInterest(arrIntRt, dt);

            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_FROM_DT.getValue(), sctnStartDt);
            xtnFactor.set(IntCalcXtnInfoEnum.FACTOR_CAL_TO_DT.getValue(), sctnEndDt);

            // 마이너스계좌의 누가방식 계산식으로 당일 잔액 산출
            FormulaCoreRsltVal formulaRsltVal = _getFormulaCalculator().getFormulaValByInstParam(arrForOverdraft,
                    InstParamEnum.ACCUMULATED_CALCULATION_METHOD, xtnFactor);

            if (logger.isDebugEnabled()) {
                logger.debug(
                        "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] foreach [{}~{}, formulaVal:{}]",
                        sctnStartDt, sctnEndDt, formulaRsltVal.getResultVal());
            }
            // Zero or positive means nothing is drawn that day, so neither a row nor a sequence
            // number is produced. Example: results -500, 0 and -200 over three days give rows for
            // the first and third days only, with base amounts 500 and 200.
            if (formulaRsltVal.getResultVal().compareTo(BigDecimal.ZERO) >= 0) {
                continue;
            }

            BigDecimal balAmt = formulaRsltVal.getResultVal().abs();
            calTotcnBaseAmt = calTotcnBaseAmt.add(balAmt);
            calTotCnt++;
            // One day's interest on the drawn amount at that day's rate and day-count method; the
            // currency and the accumulated-repayment transaction type are passed through to the
            // shared calculation and then rounded by the arrangement's rounding condition.
            BigDecimal calcnIntAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(balAmt,
                    amtAplyRt,
                    sctnStartDt,
                    sctnEndDt,
                    dcntConvn,
                    crncyCd,
                    LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue());

            // 이자금액 반올림 처리
            BigDecimal rpymntIntAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcnIntAmt, crncyCd);
            calTotTargetAmt = calTotTargetAmt.add(rpymntIntAmt);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Bal [{}] rpymntIntAmt [{}] ",
                        balAmt, rpymntIntAmt);
            }

            // 회수금액데이타
            seqNbr++;
            // Every daily row is due on the window end date, not on its own day, so all rows of
            // one run fall due together. The rate is stored at four decimals with rounding mode 4,
            // which is BigDecimal.ROUND_HALF_UP.
            ArrCashFlowVal stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt,
                    sctnEndDt,
                    calcnEndDt, rpymntIntAmt, balAmt,
                    AmtTpCoreEnum.LN_NORMAL_INT.getValue(), amtAplyRt.setScale(4, 4),
                    intCaptYn);

            // The whole day's interest counts as due today, overriding the zero set by
            // _getStlmntDtl; the over-limit split below may later lower both the scheduled and the
            // today amount.
            stlmntDtl.setTdyRpymntAmt(rpymntIntAmt); // 당일상환금액
            // This running total holds every day's interest before any split, and it is what the
            // over-limit test compares with the contract amount.
            calTotRpymntIntAmt = calTotRpymntIntAmt.add(rpymntIntAmt);
            stlmntDtlList.add(stlmntDtl);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_1 [{}]",
                        stlmntDtl);
            }
            // Fee rows are built only when the fee is on and its rate is positive. Example: a
            // contract of 1,000,000 and a drawn 300,000 fall below the 500,000 half-limit
            // threshold, so the fee base is the unused 700,000 times feeRt, rounded like interest.
            if (unUsdlimitFeeYN && feeRt.compareTo(BigDecimal.ZERO) > 0) {
                // 한도미사용금액(한도액 - 잔액)에 대한 한도약정수수료 계산
                // 잔액이 한도액의 50% 미만인 경우에만 수수료 발생
                BigDecimal feeCalcCrtrAmt = BigDecimal.ZERO;
                double rate = 0.5;
                BigDecimal multiplicand = BigDecimal.valueOf(rate);
                feeCalcCrtrAmt = notAmt.multiply(multiplicand);

                if (balAmt.compareTo(feeCalcCrtrAmt) < 0) {
                    calcFeeAmt = notAmt.subtract(balAmt).multiply(feeRt); // 한도액 - 대출잔액
                    FeeAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, calcFeeAmt,
                            crncyCd);
                    rpymntFeeAmt = BigDecimal.ZERO;
                }

                calTotFeeAmt = calTotFeeAmt.add(FeeAmt);
                // 회수금액데이타
                seqNbr++;
                // The fee row carries the unused amount as its base and the fee as its scheduled
                // amount; passing PRINCIPAL gives it status NNPM.
                stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, sctnStartDt, sctnEndDt,
                        calcnEndDt, FeeAmt, // 당일발생 한도수수료
                        notAmt.subtract(balAmt), // 한도미사용금액
                        AmtTpCoreEnum.LMT_AGRMNT_UUSE_FEE.getValue(),
                        feeRt.setScale(4, 4), IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue()); // 적용금리

                // getRpymntAmt still holds the zero from _getStlmntDtl, so fee rows show nothing
                // due today; the creation base date moves to the section end.
                stlmntDtl.setTdyRpymntAmt(stlmntDtl.getRpymntAmt());
                stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt()); // 생성기준일

                stlmntDtlList.add(stlmntDtl);
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_2 [{}]",
                            stlmntDtl);
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] _getCmnContext [{},{}]",
                    _getCmnContext().isChannelAtm(), _getCmnContext().isChannelTerminal());
        }

        // Takes the overdraft account's drawn (negative) principal balance as a positive amount, a
        // credit balance as zero, to measure how much headroom is left under the contract amount.
        ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(),
                        BalTpCoreEnum.CURRENT.getValue(),
                        arr.getCrncyCd());

        // Example: a last balance of -950 gives 950 and a credit balance of 120 gives 0.
        BigDecimal curBalAmt = arrBal.getLastBal().min(BigDecimal.ZERO).abs();
        // 대출금액 - (현재잔액 + 금회 이자)
        BigDecimal curTargetAmt = notAmt.subtract(curBalAmt.add(calTotRpymntIntAmt));
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] totRpymntIntAmt [{}]",
                        calTotRpymntIntAmt);
        }

        // 이자계산결과 변수 세팅
        IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();

        
        // With the institution parameter at YES, interest beyond the limit stays normal interest;
        // any other value, including an empty one, keeps the split. A termination overrides this
        // to true just below.
        String overLmtAddAcmltdYn = _getInstParmProvider().getInstParm(InstParamEnum.OVER_LIMIT_ADD_ACCUMULATED_YN.getValue());
        boolean isOverLmtAddAcmltd = false; // 한도초과 이자 누가 여부
        if (!StringCoreUtils.isEmpty(overLmtAddAcmltdYn) && CCM01.YES.equals(overLmtAddAcmltdYn)) {
            isOverLmtAddAcmltd = true;
        }

        if (isTrmntn) {
            isOverLmtAddAcmltd = true;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] isOverLmtAddAcmltd [{}]",
                        isOverLmtAddAcmltd);
        }


        if (!isOverLmtAddAcmltd) {
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curTargetAmt [{}]",
                        curTargetAmt);
            }

            // Negative means the drawn balance plus this run's interest would exceed the contract
            // amount. Example: contract 1,000, drawn 950 and interest 80 give 1,000 - 1,030 = -30,
            // so 30 of the interest is over the limit. At zero or above, nothing is split.
            if (curTargetAmt.compareTo(BigDecimal.ZERO) < 0) {

                ArrCashFlowVal tmpArrCashFlowVal = null;
                BigDecimal differenceAmt = BigDecimal.ZERO;

                // Headroom left under the contract before this run's interest; the loop spends it
                // row by row in list order, fee rows included. Trace with headroom 50 and interest
                // rows 30, 30, 20: the first row leaves 20 and stays normal. The second drives it
                // to -10, becomes unpaid with 10 scheduled, and differenceAmt records the 20 that
                // still fitted. The third drives it to -30 and becomes unpaid with its full 20.
                BigDecimal curRePayAmt = notAmt.subtract(curBalAmt);
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] curRePayAmt [{}||{}||{}]",
                        curRePayAmt, notAmt, curBalAmt);
                }

                // 한도를 초과하는 이자는 미회수 이자로 변경
                for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {
                    // The running value is never reset, so once it turns negative every later row
                    // is retyped as unpaid interest. Only the first crossing row is cut down to
                    // its over-limit part and fills differenceAmt.
                    curRePayAmt = curRePayAmt.subtract(arrCashFlowVal.getRpymntSchdldAmt());
                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] loop curRePayAmt [{};{}]",
                                    curRePayAmt, arrCashFlowVal.getRpymntSchdldAmt());
                    }

                    if (curRePayAmt.compareTo(BigDecimal.ZERO) < 0) {
                        arrCashFlowVal.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
                        if (differenceAmt.compareTo(BigDecimal.ZERO) == 0) {
                            differenceAmt = curRePayAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
                            arrCashFlowVal.setRpymntSchdldAmt(curRePayAmt.abs());
                            arrCashFlowVal.setTdyRpymntAmt(arrCashFlowVal.getRpymntSchdldAmt());

                            if (tmpArrCashFlowVal == null) {
                                tmpArrCashFlowVal = arrCashFlowVal;
                            }
                        }

                    } else {
                        // tmpArrCashFlowVal ends as the last row that fitted completely, or as the
                        // first crossing row when none fitted; the split row below takes its
                        // section dates and rate from it.
                        tmpArrCashFlowVal = arrCashFlowVal;
                    }

                }

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] ldifferenceAmt [{}]",
                            differenceAmt);
                }

                // The part of the crossing row that fitted is added back as a new normal-interest
                // row with the next sequence number. In the trace it is 20, so normal interest
                // totals 30 + 20 = 50, the headroom, and unpaid interest totals 10 + 20 = 30, the
                // over-limit amount.
                if (tmpArrCashFlowVal != null) {
                    // 한도 이내에 해당하는 차액을 정상이자로 기록
                    if (differenceAmt.compareTo(BigDecimal.ZERO) > 0) {
                        seqNbr++;

                        ArrCashFlowVal stlmntDtl = _getStlmntDtl(arr, crncyCd, seqNbr, tmpArrCashFlowVal.getSctnStartDt(),
                                tmpArrCashFlowVal.getSctnEndDt(), calcnEndDt,
                                differenceAmt,
                                differenceAmt, AmtTpCoreEnum.LN_NORMAL_INT.getValue(),
                                tmpArrCashFlowVal.getAplyRt().setScale(4, 4), // 적용금리
                                IntCalcTgtAmtDscdCoreEnum.PRINCIPAL.getValue());

                        // Like the fee rows, the split row is due today in full and takes its
                        // section end as the creation base date.
                        stlmntDtl.setTdyRpymntAmt(stlmntDtl.getRpymntSchdldAmt());
                        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnEndDt()); // 생성기준일

                        stlmntDtlList.add(stlmntDtl);
                        if (logger.isDebugEnabled()) {
                            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] stlmntDtl_4 [{}]",
                                    stlmntDtl);
                        }
                    }
                }

            }
        }

        // 미회수 데이타 셋팅
        List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = new ArrayList<>();

        // Totals are rebuilt from the rows after the split: unpaid rows feed totUnrpdIntAmt and
        // normal rows feed totRpymntIntAmt. Fee rows count in neither, so they are not part of the
        // repayment totals. The last unpaid row in list order serves as the template for the
        // single unpaid record.
        BigDecimal totUnrpdIntAmt = BigDecimal.ZERO;
        BigDecimal totRpymntIntAmt = BigDecimal.ZERO;

        ArrCashFlowVal unrpdIntForLastRow = null;
        for (ArrCashFlowVal arrCashFlowVal : stlmntDtlList) {
            if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue())) {
                totUnrpdIntAmt = totUnrpdIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
                unrpdIntForLastRow = arrCashFlowVal;
            } else if (arrCashFlowVal.getAmtTpCd().equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())) {
                totRpymntIntAmt = totRpymntIntAmt.add(arrCashFlowVal.getRpymntSchdldAmt());
            }
        }

        // One unpaid record is made per run, however many rows were retyped. It copies the last
        // unpaid row's keys and dates, but holds the summed unpaid amount, status NNPM, nothing
        // repaid and amount type LN_NORMAL_INT, while its origin amount type stays
        // LOAN_UNPAID_INT. In the trace it holds 30.
        if (unrpdIntForLastRow != null) {
            // 미회수 이자 합계를 미회수 데이타로 기록
            StUnrpdArrCashFlowDIO unrpdStlmntDt = _getStUnrpdArrCashFlowInsertDIO(unrpdIntForLastRow, CCM01.SAVE,
                    totUnrpdIntAmt, RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

            unrpdStlmntDt.setRpymntAmt(BigDecimal.ZERO);
            unrpdStlmntDt.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
            unrpdStlmntDtlList.add(unrpdStlmntDt);

            // The list reaches the table only when calculateRepayment later calls
            // _makeUnrpdStlmntDtlList; a simulation by itself leaves the list in xtnInfo.
            xtnInfo.set(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue(), unrpdStlmntDtlList);

            // The over-limit date is set to the business date only in runs where some interest was
            // moved to unpaid.
            setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LN_LMT_OVER_DT.getValue(),
                    _getCmnContext().getTxDate());

        }

        // All three interest totals are the normal interest after the split, and overdue interest
        // is zero; in the trace the repayment total is 50. calculateRepayment compares this total
        // with zero to choose how to post.
        intCalcnLnRslt.setTotRpymntAmt(totRpymntIntAmt);
        intCalcnLnRslt.setTotOvrduIntAmt(BigDecimal.ZERO);
        intCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);
        intCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntIntAmt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] calTotRpymntIntAmt [{} , {}]",
                    totRpymntIntAmt, calTotRpymntIntAmt);
        }

        // 회차, 정산종료일 순으로 정렬
        Comparator<Object> comp = ArrCashFlowComparator.seqNbrAndSctnEndDtComparator();

        Collections.sort(stlmntDtlList, comp);

        // The converted list becomes the result's cash-flow list, and makeSettlementResultValue
        // receives the generation variables with the day-count and rounding settings set above.
        List<ArrCashFlowIO> tmparrCashFlowList = super.convertDtoTypeToArrCashFlowIO(stlmntDtlList);

        intCalcnLnRslt.setArrCashFlowList(tmparrCashFlowList);

        if (logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnMinusAccountRpymntImpl.intCalcnLnRslt.toString: {}", intCalcnLnRslt.toString());
        }

        StlmntRsltVal stlmntRsltVal = super.makeSettlementResultValue(arr,
                intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);
        if (logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnMinusAccountRpymntImpl.StlmntRsltVal.toString: {}", stlmntRsltVal.toString());
        }
        return stlmntRsltVal;
    }

    /**
     * Appends one row per unused-limit item from xtnInfo to the caller's list, changing that list
     * in place; with no list or an empty one it is left unchanged. Each row spans the opening date
     * to the business date, with a zero rate, the whole scheduled amount due today and status
     * FLPM. A deposit item keeps the deposit direction with return flag NO; any other direction
     * becomes a withdrawal with return flag YES.
     */
    private void _getArrCashFlowIO(ArrRealCore arr, XtnInfoCore xtnInfo, List<ArrCashFlowIO> tmparrCashFlowList)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]",
                    tmparrCashFlowList.toString());
        }
        // 한도미사용금액
        List<IntCalcnLnAmtTpForInterface> intCalcnLnAmtTpForInterface = (List<IntCalcnLnAmtTpForInterface>) xtnInfo
                .getT(IntCalcXtnInfoEnum.UNUSED_LIMIT_AMOUNT_LIST.getValue());
        if (intCalcnLnAmtTpForInterface != null && !intCalcnLnAmtTpForInterface.isEmpty()) {
            ArrCashFlowIO arrCashFlowIO = null;
            for (IntCalcnLnAmtTpForInterface intCalcnLnAmtTpForInterface2 : intCalcnLnAmtTpForInterface) {
                arrCashFlowIO = new ArrCashFlowIO();
                arrCashFlowIO.setInstCd(arr.getInstCd()); // 은행코드
                arrCashFlowIO.setArrId(arr.getArrId()); // 계좌번호
                arrCashFlowIO.setAmtTpCd(intCalcnLnAmtTpForInterface2.getAmtTpCd());
                arrCashFlowIO.setCrncyCd(arr.getCrncyCd());
                arrCashFlowIO.setCalcnBaseAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt()); // 기본금액
                arrCashFlowIO.setAplyIntRt(BigDecimal.ZERO); // 적용이자율
                arrCashFlowIO.setSctnStartDt(arr.getArrOpnDt()); // 정산기간시작일자
                arrCashFlowIO.setSctnEndDt(_getCmnContext().getTxDate()); // 정산기간종료일자
                arrCashFlowIO.setRpymntSchdldDt(_getCmnContext().getTxDate()); // 회수예정일자
                arrCashFlowIO.setRpymntSchdldAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt()); // 상환예정금액
                arrCashFlowIO.setRpymntAmt(BigDecimal.ZERO);
                arrCashFlowIO.setTdyRpymntAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                arrCashFlowIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
                arrCashFlowIO.setCrtnBaseDt(_getCmnContext().getTxDate());
                if (DpstWhdrwlEnum.DPST.getValue().equals(intCalcnLnAmtTpForInterface2.getDpstWhdrwlDscd())) {
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.NO);
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
                } else {
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.YES);
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
                }

                tmparrCashFlowList.add(arrCashFlowIO);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] intCalcnLnAmtTpForInterface2[{}]",
                            intCalcnLnAmtTpForInterface2.toString());
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] arrCashFlowIO[{}]",
                            arrCashFlowIO.toString());
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]",
                        tmparrCashFlowList.toString());
            }
        }

    }

    /*
     * ArrCashFlowVal 목록을 ArrCashFlowIO 목록으로 변환
     */
    private List<ArrCashFlowIO> _convertArrCashFlowIOToArrCashFlowVal(List<ArrCashFlowVal> tmpstlmntDtlList) {
        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] tmpstlmntDtlList[{}]",
                    tmpstlmntDtlList.toString());
        }
        // Most fields are copied one to one, but the sequence number is not: rows are renumbered
        // 1, 2, 3 in list order, so an earlier number survives only in originSeqNbr where that was
        // set. The unrepaid-data flag is not copied.
        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        int tmpSeqNbr = 0;
        for (ArrCashFlowVal arrCashFlowVal : tmpstlmntDtlList) {
            ArrCashFlowIO tmpArrCashFlowIO = new ArrCashFlowIO();
            tmpArrCashFlowIO.setInstCd(arrCashFlowVal.getInstCd()); // 은행코드
            tmpArrCashFlowIO.setArrId(arrCashFlowVal.getArrId()); // 계좌번호
            tmpArrCashFlowIO.setAmtTpCd(arrCashFlowVal.getAmtTpCd());
            tmpArrCashFlowIO.setCrncyCd(arrCashFlowVal.getCrncyCd());
            tmpSeqNbr++;
            tmpArrCashFlowIO.setSeqNbr(tmpSeqNbr);
            tmpArrCashFlowIO.setCalcnBaseAmt(arrCashFlowVal.getCalcnBaseAmt());
            tmpArrCashFlowIO.setAplyIntRt(arrCashFlowVal.getAplyRt());
            tmpArrCashFlowIO.setSctnStartDt(arrCashFlowVal.getSctnStartDt());
            tmpArrCashFlowIO.setSctnEndDt(arrCashFlowVal.getSctnEndDt());
            tmpArrCashFlowIO.setRpymntSchdldDt(arrCashFlowVal.getRpymntSchdldDt());
            tmpArrCashFlowIO.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
            tmpArrCashFlowIO.setRpymntAmt(arrCashFlowVal.getRpymntAmt());
            tmpArrCashFlowIO.setTdyRpymntAmt(arrCashFlowVal.getTdyRpymntAmt());
            tmpArrCashFlowIO.setRpymntStsCd(arrCashFlowVal.getRpymntStsCd());
            tmpArrCashFlowIO.setCrtnBaseDt(arrCashFlowVal.getCrtnBaseDt());
            tmpArrCashFlowIO.setOriginAmtTpCd(arrCashFlowVal.getOriginAmtTpCd());
            tmpArrCashFlowIO.setOriginSeqNbr(arrCashFlowVal.getOriginSeqNbr());
            tmpArrCashFlowIO.setPrchsRtrnYn(arrCashFlowVal.getPrchsRtrnYn());
            tmpArrCashFlowIO.setDpstWhdrwlDscd(arrCashFlowVal.getDpstWhdrwlDscd());

            arrCashFlowIO.add(tmpArrCashFlowIO);
        }

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] arrCashFlowIO[{}]",
                    arrCashFlowIO.toString());
        }
        return arrCashFlowIO;
    }

    /****************************************************************
     * 회수예정금액데이타(ArrCashFlowVal)의 정보를 가지고
     * 미회수 데이타(StUnrpdArrCashFlowD)를 생성한다.
     * ****************************************************************/
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIO(ArrCashFlowVal val, String cmd, BigDecimal amt,
            String rpymntStsCd) throws BizApplicationException {

        // The command goes into the DIO's generic map under the Command key, where
        // _makeUnrpdStlmntDtlList reads it. The scheduled amount comes from amt rather than from
        // the row, so a caller can store a total; the origin amount type and origin sequence are
        // the row's own current values. The context's setHeaderColumn is applied last, after all
        // business fields are set.
        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
        stUnrpdArrCashFlowDIO.set(this.Command, cmd);
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt()); // 기본금액
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt()); // 적용이자율
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt()); // 정산기간시작일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt()); // 정산기간종료 일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt()); // 회수예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(amt);
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
        stUnrpdArrCashFlowDIO.setRpymntStsCd(rpymntStsCd);
        stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());

        stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());

        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt()); // 생성기준일

        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;

    }

    /****************************************************************
     * 회수예정금액데이타(ArrCashFlowVal)의 정보를 가지고
     * 미회수 데이타(StUnrpdArrCashFlowD)를 생성한다.
     * ****************************************************************/
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIOByDeposit(ArrCashFlowVal val, String cmd)
            throws BizApplicationException {

        // Writes a reloaded row back: its key sequence is the originSeqNbr that
        // _getStlmntDtlByOriginAmtTpCd recorded from the stored row, and the current run's
        // sequence becomes originSeqNbr. Status is FLPM when scheduled minus repaid is exactly
        // zero, otherwise NNPM; e.g. 100 scheduled with 100 repaid gives FLPM, and with 60 repaid
        // gives NNPM. An empty origin amount type falls back to the row's own type.
        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();
        stUnrpdArrCashFlowDIO.set(this.Command, cmd);
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getOriginSeqNbr());
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt()); // 기본금액
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt()); // 적용이자율
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt()); // 정산기간시작일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt()); // 정산기간종료 일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt()); // 회수예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
        // 회수금액 == 상환예정금액
        if (val.getRpymntSchdldAmt().subtract(val.getRpymntAmt()).compareTo(BigDecimal.ZERO) == 0) {
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }
        if (StringCoreUtils.isEmpty(val.getOriginAmtTpCd())) {
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
        } else {
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getOriginAmtTpCd());
        }
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
        stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());

        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt()); // 생성기준일

        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;

    }

    /**
     * Looks the interest transaction type up in a fixed common-code group and returns its name;
     * when the lookup returns null the remark is null, and callers pass that on unchanged.
     */
    private String _getRemarkNm(String intTxTp) throws BizApplicationException {
        CmnCdCheckIn cmnCdCheckIn = new CmnCdCheckIn();
        cmnCdCheckIn.setCdNbr("50040");
        cmnCdCheckIn.setCd(intTxTp);
        CmnCdCheckOut cmnCdCheckOut = _getCd().getCode(cmnCdCheckIn);
        return cmnCdCheckOut == null ? null : cmnCdCheckOut.getCdNm();
    }

    /**
     * Get Crncy
     * 
     * @return Crncy
     */
    private CrncyCore _getCrncy() {
        // The bean is looked up in the application context only on the first call and kept in the
        // field afterwards.
        if (crncy == null) {
            crncy = CbbApplicationContext.getBean(CrncyCore.class, crncy);
        }
        return crncy;
    }

    /**
     * Get CalculatorArrTxUtil
     * 
     * @return calculatorArrTxUtil
     */
    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {
        if (calculatorArrTxUtil == null) {
            calculatorArrTxUtil = CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, calculatorArrTxUtil);
        }
        return calculatorArrTxUtil;
    }

    /**
     * Get FormulaCalculator
     * 
     * @return FormulaCalculator
     */
    private FormulaCoreCalculator _getFormulaCalculator() {
        if (formulaCalculator == null) {
            formulaCalculator = CbbApplicationContext.getBean(FormulaCoreCalculator.class, formulaCalculator);
        }
        return formulaCalculator;
    }

    /***
     * 연체이율 목록 리턴
     * 
     * @param arr
     * @param crncyCd
     * @return
     * @throws BizApplicationException
     */
    private List<XtnInfoCore> _getOverdueIntRtList(final ArrRealCore arr, String crncyCd, final String basedt,
            final String intRtCalcBaseDt) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getIntRtList] crncyCd [{}] / basedt [{}] / intRtCalcBaseDt [{}]",
                    crncyCd, basedt, intRtCalcBaseDt);
        }
        // Builds dated overdue-rate entries from the overdue rates valid on the single day basedt.
        // A rate without tiers, or with an empty tier list, yields one entry with an open-ended
        // date range. A tiered rate yields one entry per elapsed-month tier, and tiers of any
        // other condition are skipped. All three rate keys carry the rate's own aplyRt, not a
        // per-tier value.
        List<ArrIntRt> arrIntRtList = null;
        List<XtnInfoCore> intOverdueRtList = new ArrayList<>();

        // 연체이율 조회
        arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.INTEREST_OVERDUE, basedt,
                basedt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] arrIntRtList [{}]",
                    arrIntRtList.toString());
        }

        // 계좌 이자율정보를 기간별 이율 목록으로 변환
        for (ArrIntRt intRt : arrIntRtList) {
            XtnInfoCore intRtInfo = null;
            if (intRt.getTierElmntList() == null || intRt.getTierElmntList().isEmpty()) {

                intRtInfo = new XtnInfoCore();
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList 1건 [{}]",
                            intRt.toString());
                }
                intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                intRtInfo.set("amtBalRt", intRt.getAplyRt());
                intRtInfo.set("startDt", "19000101");
                intRtInfo.set("endDt", "99991231");

                intOverdueRtList.add(intRtInfo);
                continue;
            }

            // 연체경과월 구간별 이율 처리
            String startDt = "";
            String endDt = "";
            for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {

                if (!PdCndEnum.OVERDUE_ELAPSED_MONTHS.getValue().equals(tier.getCndCd())) { // 연체 경과월 코드가 아니면 건너뜀
                    continue;
                }

                intRtInfo = new XtnInfoCore();
                if (startDt == null || startDt.isEmpty()) {
                    // intValueExact throws ArithmeticException when a tier bound has a fractional
                    // part or does not fit in an int.
                    startDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                            tier.getMinVal().intValueExact(),
                            intRtCalcBaseDt, false);
                } else {
                    startDt = endDt;
                }

                endDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(),
                        tier.getMaxVal().intValueExact(),
                        intRtCalcBaseDt, false);

                intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                intRtInfo.set("amtBalRt", intRt.getAplyRt());
                intRtInfo.set("startDt", startDt);
                intRtInfo.set("endDt", endDt);
                intRtInfo.set("minVal", tier.getMinVal()); // 최소값
                intRtInfo.set("maxVal", tier.getMaxVal()); // 최대값
                intRtInfo.set("blwUndrDscd", tier.getBlwUndrDscd());
                intRtInfo.set("msurUnitCd", tier.getMsurUnitCd());
                intOverdueRtList.add(intRtInfo);

                if (logger.isDebugEnabled()) {
                    logger.debug(
                            "\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] tier 다건 str [{}] / end [{}] / tier.getBlwUndrDscd() [{}]",
                            intRtInfo.getString("startDt"), intRtInfo.getString("endDt"), tier.getBlwUndrDscd());
                }

            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList [{}]",
                    intOverdueRtList.toString());
        }

        return intOverdueRtList;

    }

    /**
     * 사망 정보 조회
     * 
     * @return Map<String, String>
     * @throws BizApplicationException
     */
    private Map<String, String> _getDeathInfomation(XtnInfoCore xtnInfo) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] START!!");
        }
        // The map always holds all three keys. Without generation variables in xtnInfo, both dates
        // are empty and isDeath is NO; with them, isDeath is YES only when both the death date and
        // the overdue-interest grace end date are non-empty.
        Map<String, String> deathInfo = new HashMap<String, String>();

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        String deathDt = "";
        String overduIntGrcPrdEndDt = "";

        String isDeath = CCM01.NO;

        if (genVarVo != null) {

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] genVarVo[{}]",
                        genVarVo.toString());
            }

            deathDt = genVarVo.getDeathDt();
            overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
            isDeath = CCM01.NO;
            if (!StringCoreUtils.isEmpty(deathDt) && !StringCoreUtils.isEmpty(overduIntGrcPrdEndDt)) {
                isDeath = CCM01.YES;
            }

            if (logger.isDebugEnabled()) {
                logger.debug(
                        "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] deathDt[{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
                        deathDt, overduIntGrcPrdEndDt, isDeath);
            }

        }

        deathInfo.put("deathDt", deathDt);
        deathInfo.put("overduIntGrcPrdEndDt", overduIntGrcPrdEndDt);
        deathInfo.put("isDeath", isDeath);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDeathInfomation] END!!");
        }
        return deathInfo;
    }

    /***
     * 
     * @param arrIntRt
     * @param baseDt
     * @return 이자율
     * @throws BizApplicationException
     */
    private BigDecimal _getPeriodNormalInterest(List<ArrIntRt> arrIntRt, String baseDt) throws BizApplicationException {

        // Linear scan in which the last matching entry wins if ranges overlap; ranges are start
        // inclusive and end exclusive. Example: an entry from S to E at 5 and one from E to F at 6
        // give 6 for day E and 5 for the day before. A day outside every range gives zero.
        BigDecimal aplyRt = BigDecimal.ZERO;

        for (ArrIntRt tmpArrIntRt : arrIntRt) {
            if (baseDt.compareTo(tmpArrIntRt.getStartDt()) >= 0 && baseDt.compareTo(tmpArrIntRt.getEndDt()) < 0) {
                aplyRt = tmpArrIntRt.getAplyRt();
            }
        }

        return aplyRt;

    }

    /***
     * 기준일의 연체이율
     * 
     * @param intOverdueRtList
     * @param baseDt
     * @return
     * @throws BizApplicationException
     */
    private BigDecimal _getPeriodOverdueInterest(List<XtnInfoCore> intOverdueRtList, String baseDt)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] baseDt [{}]", baseDt);
        }

        // Same rule as _getPeriodNormalInterest, applied to the entries built by
        // _getOverdueIntRtList: the last matching window wins and zero is returned when none
        // matches, so a day past the last tier's end gets no overdue rate.
        BigDecimal aplyRt = BigDecimal.ZERO;

        for (XtnInfoCore tmpArrIntRt : intOverdueRtList) {
            if (baseDt.compareTo(tmpArrIntRt.getString("startDt")) >= 0
                    && baseDt.compareTo(tmpArrIntRt.getString("endDt")) < 0) {
                aplyRt = tmpArrIntRt.getBigDecimal("amtAplyRt");

                if (logger.isDebugEnabled()) {
                    logger.debug(
                            "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getPeriodOverdueInterest] startDt [{}] / endDt [{}] / amtAplyRt [{}]",
                            tmpArrIntRt.getString("startDt"),
                            tmpArrIntRt.getString("endDt"),
                            tmpArrIntRt.getBigDecimal("amtAplyRt"));
                }
            }
        }
        return aplyRt;
    }

    /**
     * 영업일조회
     * 
     * @param bizDt
     * @return String businessDate
     * @throws BizApplicationException
     */
    @BxmCategory(logicalName = "Get next business date")
    private String _getBusinessDate(String bizDt) throws BizApplicationException {
        // Returns the business date that the date calculator reports for bizDt, with no further
        // adjustment here.
        DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBizDt();
    }

    private void _setXtnFactorBalanceListByArrCashFlowVal(ArrRealCore arrForOverdraft,
            List<ArrCashFlowVal> arrCashFlowValList, XtnInfoCore xtnFactor) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceList] arrCashFlowValList[{}]",
                    arrCashFlowValList.toString());
        }

        // Publishes the overdraft's principal balances as formula factors: Opening, Closing, daily
        // minimum and daily maximum, each as a map keyed by section start, underscore, section
        // end. Every row rebuilds and overwrites the same four keys, so after the loop only the
        // last row's section is left in xtnFactor.
        for (ArrCashFlowVal arrCashFlowVal : arrCashFlowValList) {

            // 전일 기준 잔액(Opening)
            List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(),
                    LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1,
                            arrCashFlowVal.getSctnStartDt(), false),
                    LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, arrCashFlowVal.getSctnEndDt(), false),
                    AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]",
                        balHstList.toString());
            }

            Map<String, BigDecimal> balAmount = new HashMap<>();

            // Credit balances are stored as zero and debit balances stay negative. Example:
            // entries +200 for section D_D+1 and -500 for section D+1_D+2 map to 0 and -500.
            for (ArrBalItmOut balItem : balHstList) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                } else {
                    balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
                }
            }

            xtnFactor.set("Opening_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount);

            // 당일 기준 잔액(Closing)
            List<ArrBalItmOut> balHstList1 = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(),
                    arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(),
                    AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]",
                        balHstList1.toString());
            }

            Map<String, BigDecimal> balAmount1 = new HashMap<>();

            for (ArrBalItmOut balItem : balHstList1) {
                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                } else {
                    balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
                }

            }

            xtnFactor.set("Closing_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount1);

            // The factor named DAY_MIN_BAL is filled from the withdrawal-deferral minimum-balance
            // type here. Minimum and maximum use the daily history as returned, not the day-by-day
            // list that _getHistoryList builds.
            ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft, AmtTpCoreEnum.PRNCPL.getValue(),
                    BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(), arrForOverdraft.getCrncyCd());


            List<ArrBalItmOut> balHstList2 = arrBal.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(),
                    arrCashFlowVal.getSctnEndDt());

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]",
                        balHstList2.toString());
            }

            Map<String, BigDecimal> balAmount2 = new HashMap<String, BigDecimal>();

            for (ArrBalItmOut balItem : balHstList2) {

                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                } else {
                    balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
                }

            }

            xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue() + "_FACTVALUE", balAmount2);


            ArrBalCore arrBal1 = _getArrBalMngr().getArrBalCore(arrForOverdraft,
                    AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());

            List<ArrBalItmOut> balHstList3 = arrBal1.getDailyBalHistory(arrCashFlowVal.getSctnStartDt(),
                    arrCashFlowVal.getSctnEndDt());

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]",
                    balHstList3.toString());
            }

            Map<String, BigDecimal> balAmount3 = new HashMap<String, BigDecimal>();

            for (ArrBalItmOut balItem : balHstList3) {

                if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
                } else {
                    balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
                }

            }

            xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue() + "_FACTVALUE", balAmount3);

        }

    }

    private void _setXtnFactorBalanceListByStrartEndDate(String calcnStartDt, String calcnEndDt, ArrRealCore arrForOverdraft,
            XtnInfoCore xtnFactor, boolean isArrOpnDtTrmntn) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._setXtnFactorBalanceListByStrartEndDate] calcnStartDt[{}] / calcnEndDt [{}]",
                    calcnStartDt, calcnEndDt);
        }

        // 전일 기준 잔액(Opening)
        List<ArrBalItmOut> balHstList = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(),
                LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnStartDt, false),
                LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), -1, calcnEndDt, false),
                AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Opening [{}]",
                    balHstList.toString());
        }

        // Opening reads the window moved back one day, so its keys are the previous day's
        // sections; e.g. a window from D to D+2 gives keys D-1_D and D_D+1.
        Map<String, BigDecimal> balAmount = new HashMap<>();

        for (ArrBalItmOut balItem : balHstList) {
            if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
            } else {
                balAmount.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }
        }

        xtnFactor.set("Opening_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount);

        // 당일 기준 잔액(Closing)
        List<ArrBalItmOut> balHstList1 = this._getHistoryList(arrForOverdraft, arrForOverdraft.getCrncyCd(), calcnStartDt,
                calcnEndDt, AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.CURRENT.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] Closing [{}]",
                    balHstList1.toString());
        }

        Map<String, BigDecimal> balAmount1 = new HashMap<>();

        for (ArrBalItmOut balItem : balHstList1) {
            if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
            } else {
                balAmount1.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

        }

        xtnFactor.set("Closing_" + BalTpCoreEnum.CURRENT.getValue() + "_FACTVALUE", balAmount1);

        // isArrOpnDtTrmntn chooses the balance type behind the DAY_MIN_BAL factor: plain
        // DAY_MIN_BAL when true, the withdrawal-deferral type when false. The factor key is the
        // same either way, so formulas cannot tell which type was used.
        ArrBalCore arrBal = null;
        if (isArrOpnDtTrmntn) {
            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft,
                    AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL.getValue(), arrForOverdraft.getCrncyCd());

        } else {
            arrBal = _getArrBalMngr().getArrBalCore(arrForOverdraft,
                    AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MIN_BAL_CC_WITHDRAWAL_DEFERRAL.getValue(),
                    arrForOverdraft.getCrncyCd());
        }
        List<ArrBalItmOut> balHstList2 = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MIN_BAL [{}]",
                    balHstList2.toString());
        }

        Map<String, BigDecimal> balAmount2 = new HashMap<String, BigDecimal>();

        for (ArrBalItmOut balItem : balHstList2) {

            if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
            } else {
                balAmount2.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

        }

        xtnFactor.set(BalTpCoreEnum.DAY_MIN_BAL.getValue() + "_FACTVALUE", balAmount2);

        ArrBalCore arrBal1 = _getArrBalMngr().getArrBalCore(arrForOverdraft,
                AmtTpCoreEnum.PRNCPL.getValue(), BalTpCoreEnum.DAY_MAX_BAL.getValue(), arrForOverdraft.getCrncyCd());

        List<ArrBalItmOut> balHstList3 = arrBal1.getDailyBalHistory(calcnStartDt, calcnEndDt);


        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSimulateRepaymentForAccumulated] DAY_MAX_BAL [{}]",
                    balHstList3.toString());
        }

        Map<String, BigDecimal> balAmount3 = new HashMap<String, BigDecimal>();

        for (ArrBalItmOut balItem : balHstList3) {

            if (balItem.getBal().compareTo(BigDecimal.ZERO) > 0) {
                balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), BigDecimal.ZERO);
            } else {
                balAmount3.put(balItem.getSctnStartDt() + "_" + balItem.getSctnEndDt(), balItem.getBal());
            }

        }

        xtnFactor.set(BalTpCoreEnum.DAY_MAX_BAL.getValue() + "_FACTVALUE", balAmount3);

    }

    private void _getSumAmount(StlmntRsltVal stlmntRsltVal,
            StlmntRsltVal stlmntRsltVal_Deposit) throws BizApplicationException {

        // Merges the second result into the first in place. Items with the same amount type are
        // combined by adding totals and appending detail lists, and each merged item is removed
        // from the second list so it is not appended again. Remaining items are then appended, the
        // six interest totals added and the cash-flow lists joined. Nothing is merged when the
        // second result has no settlement list; the first result must have one.
        if (stlmntRsltVal_Deposit.getStlmntList() != null) {
            for (int i = 0; i < stlmntRsltVal.getStlmntList().size(); i++) {
                for (int j = 0; j < stlmntRsltVal_Deposit.getStlmntList().size(); j++) {
                    if (stlmntRsltVal.getStlmntList().get(i).getAmtTpCd()
                            .equals(stlmntRsltVal_Deposit.getStlmntList().get(j).getAmtTpCd())) {
                        stlmntRsltVal.getStlmntList().get(i)
                                .setStlmntTotAmt(stlmntRsltVal.getStlmntList().get(i).getStlmntTotAmt()
                                        .add(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntTotAmt()));
                        stlmntRsltVal.getStlmntList().get(i).getStlmntCalcnDList()
                                .addAll(stlmntRsltVal_Deposit.getStlmntList().get(j).getStlmntCalcnDList());
                        stlmntRsltVal_Deposit.getStlmntList().remove(j);
                    }
                }
            }
            stlmntRsltVal.getStlmntList().addAll(stlmntRsltVal_Deposit.getStlmntList());
            stlmntRsltVal.getIntCalcnLnRslt()
                    .setTotRpymntPrchsIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt()
                            .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt().setTotOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotOvrduIntAmt()
                    .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotOvrduIntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt()
                    .setTotIntOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotIntOvrduIntAmt()
                            .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotIntOvrduIntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt()
                    .setTotBalOvrduIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotBalOvrduIntAmt()
                            .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotBalOvrduIntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntIntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntIntAmt()
                    .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntIntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt().setTotRpymntAmt(stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt()
                    .add(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getTotRpymntAmt()));
            stlmntRsltVal.getIntCalcnLnRslt().getArrCashFlowList()
                    .addAll(stlmntRsltVal_Deposit.getIntCalcnLnRslt().getArrCashFlowList());
        }


        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal [{}]",
                    stlmntRsltVal.toString());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getStlmntList() [{}]",
                    stlmntRsltVal.getStlmntList().toString());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getSumAmount] stlmntRsltVal.getIntCalcnLnRslt() [{}]",
                    stlmntRsltVal.getIntCalcnLnRslt().toString());
        }

    }

    /**
     * 기준 경신일로부터 월 단위로 진행하여 baseDt 이전의 마지막 경신일을 구한다.
     * 최종 경신일과 같거나 계산시작일 이전이면 빈 문자열을 반환한다.
     */
    private String _getOvrdCptlztnDt(String baseCptlztnDt, String baseDt, String lastCptlztnDt, String calcStartDt)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] baseCptlztnDt [{}] / baseDt [{}] / lastCptlztnDt [{}]",
                    baseCptlztnDt, baseDt, lastCptlztnDt);
        }

        // Example: base date on the 15th of month M and baseDt on the 20th of month M+2. The steps
        // give the 15th of M+1, M+2 and M+3, and the last one not after baseDt, the 15th of M+2,
        // is returned. It is emptied if it equals lastCptlztnDt or falls before calcStartDt. If
        // baseDt comes before the first monthly step, the base date itself is the candidate. Each
        // step counts i months from baseCptlztnDt itself.
        String ovrdCptlztnDt = "";
        String tmpBaseDt = baseCptlztnDt;
        String tmpCalcBaseDt = "";

        if (!StringCoreUtils.isEmpty(baseCptlztnDt) && !StringCoreUtils.isEmpty(baseDt)) {
            if (baseCptlztnDt.compareTo(baseDt) > 0) {
                return ovrdCptlztnDt;
            }

            int i = 0;
            do {
                i++;
                if (!StringCoreUtils.isEmpty(tmpCalcBaseDt)) {
                    tmpBaseDt = tmpCalcBaseDt;
                }
                tmpCalcBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), i,
                        baseCptlztnDt, false);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpCalcBaseDt [{}]",
                            tmpCalcBaseDt);
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] tmpBaseDt [{}]",
                            tmpBaseDt);
                }
            } while (tmpCalcBaseDt.compareTo(baseDt) <= 0);

            ovrdCptlztnDt = tmpBaseDt;

            if (lastCptlztnDt.compareTo(ovrdCptlztnDt) == 0) {
                ovrdCptlztnDt = "";
            }

            if (calcStartDt.compareTo(ovrdCptlztnDt) > 0) {
                ovrdCptlztnDt = "";
            }

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getOvrdCptlztnDt] ovrdCptlztnDt [{}]",
                        ovrdCptlztnDt);
            }
            return ovrdCptlztnDt;
        }

        // Reached only when an input is empty: the error names the empty base date first,
        // otherwise the empty baseDt.
        if (StringCoreUtils.isEmpty(baseCptlztnDt)) {
            throw new BizApplicationException("AAPATE0067", new Object[] { baseCptlztnDt });
        }
        throw new BizApplicationException("AAPATE0067", new Object[] { baseDt });
    }

    /**
     * 최종이자계산일자, 최종정산경신일자 계좌추가정보 설정
     * 
     * @param xtnInfo
     * @param lastIntCalDt
     * @param lastStlCapDt
     * @throws BizApplicationException
     */
    private void _setArrExtendAttributes(final XtnInfoCore xtnInfo, final String lastIntCalDt,
            final String lastStlCapDt) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] START!!");
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] lastIntCalDt [{}]/ lastStlCapDt [{}]",
                    lastIntCalDt, lastStlCapDt);
        }

        // Each date is passed on only when non-empty, so an empty argument leaves that attribute
        // as it is; both calls use the same C command as the other extend-attribute calls in this
        // class.
        if (!StringCoreUtils.isEmpty(lastIntCalDt)) {
            setArrExtendAttributes(xtnInfo, "C", ArrXtnInfoCoreEnum.LAST_INT_CAL_DT.getValue(), lastIntCalDt);
        }

        if (!StringCoreUtils.isEmpty(lastStlCapDt)) {
            setArrExtendAttributes(xtnInfo, "C",
                    ArrXtnInfoCoreEnum.LAST_SETTLEMENT_CAPITALIZATION_DATE.getValue(), lastStlCapDt);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] END!!");
        }
    }

    /**
     * 마이너스계좌에 상환금액 출금 거래를 생성하고 원거래에 상대거래 정보를 반영
     */
    private void _makeOverdraftTxEntry(ArrRealCore arr, String crncyCd, XtnInfoCore xtnInfo, String remark,
            StlmntRsltVal stlmntRsltVal, ArrTxCore arrTx) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] START!!");
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] remark {[]}", remark);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTx {[]}", arrTx.toString());
        }

        // The overdraft withdrawal is created first, because its arrangement id, date and sequence
        // number are then written into the loan's settlement transaction as counterpart fields.
        // The amount is the result's total repayment. When the result has no settlement list, no
        // entry is added and the amount stays zero.
        ArrRealCore arrForOverdraft = (ArrRealCore)xtnInfo.getT(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrForOverdraft : {}",
                    arrForOverdraft);
        }


        // 거래생성
        List<EntryIn> txEntrys = new ArrayList<EntryIn>(); // 거래항목ENTRY목록

        BigDecimal totTxAmt  = BigDecimal.ZERO;

        if (stlmntRsltVal.getStlmntList() != null) {
            // A single principal entry by transfer: cash, cheque and other-cheque amounts are
            // zero, so the whole amount is both the transaction amount and the transfer amount.
            EntryIn txEntry = new EntryIn();
            txEntry.setAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue()); // 금액금종코드(원금)
            txEntry.setCrncyCd(crncyCd); // 통화코드
            txEntry.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue()); // 입금출금구분(출금)
            txEntry.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue()); // 현금대체구분(대체)
            txEntry.setCashAmt(BigDecimal.ZERO);
            txEntry.setChkAmt(BigDecimal.ZERO);
            txEntry.setOthrChkAmt(BigDecimal.ZERO);
            totTxAmt = stlmntRsltVal.getIntCalcnLnRslt().getTotRpymntAmt();
            txEntry.setTxAmt(totTxAmt);
            txEntry.setTrnsfrAmt(totTxAmt);

            txEntrys.add(txEntry);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] txEntrys : {}", txEntrys.toString());
        }

        ArrTxStdFrmtIn arrTxStdFrmtIn = new ArrTxStdFrmtIn();

        
        arrTxStdFrmtIn.setCrncyCd(crncyCd);

        arrTxStdFrmtIn.setTxRmkCntnt(remark);

        arrTxStdFrmtIn.setTxAmt(totTxAmt);

        arrTxStdFrmtIn.setTxEntry(txEntrys);

        String txRemark = "";
        String txRemarkEnum = "";

        txRemark = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK.getValue());
        txRemarkEnum = xtnInfo.getString(IntCalcXtnInfoEnum.TX_REMARK_ENUM.getValue());

        // Extra transaction information is attached only when both the attribute name and its
        // content are non-empty; if either is empty, the withdrawal carries no extended attribute.
        if (!StringCoreUtils.isEmpty(txRemarkEnum) && !StringCoreUtils.isEmpty(txRemark)) {
            List<ArrTxXtnCntntIn> xtnList = new ArrayList<ArrTxXtnCntntIn>();
            ArrTxXtnCntntIn xtnIn = new ArrTxXtnCntntIn();
            xtnIn.setXtnAtrbtNm(txRemarkEnum);
            xtnIn.setXtnAtrbtCntnt(txRemark);
            xtnList.add(xtnIn);
            arrTxStdFrmtIn.setXtnInfo(xtnList);
        }

        ArrTxCore tx = _getArrTxMngrImpl().createArrTxCore(arrTxStdFrmtIn, arrForOverdraft);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.setTxAmt2 : {}", totTxAmt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn.txEntrys : {}", txEntrys);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", arrTxStdFrmtIn.toString());
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxStdFrmtIn : {}", tx.toString());
        }

        // The update keeps the loan transaction's own date, sequence, remark and transaction code
        // and adds the three counterpart fields. modifyArrTxCore receives the loan arrangement, so
        // the link is recorded on the loan side.
        ArrTxUpdtIn arrTxUpdtIn = new ArrTxUpdtIn();
        arrTxUpdtIn.setTxDt(arrTx.getTxDt());
        arrTxUpdtIn.setTxSeqNbr(arrTx.getTxSeqNbr());
        arrTxUpdtIn.setTxRmkCntnt(arrTx.getTxRmkCntnt());
        arrTxUpdtIn.setTxCd(arrTx.getTxCd());
        arrTxUpdtIn.setCntrprtArrId(tx.getArrId());
        arrTxUpdtIn.setCntrprtTxDt(tx.getTxDt());
        arrTxUpdtIn.setCntrprtTxSeqNbr(tx.getTxSeqNbr());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] arrTxUpdtIn : {}", arrTxUpdtIn.toString());
        }

        ArrTxCore updateTx = _getArrTxMngrImpl().modifyArrTxCore(arrTxUpdtIn, arr);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeOverdraftTxEntry] updateTx : {}", updateTx.toString());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._setArrExtendAttributes] End!!");
        }
    }

    /**
     * 미회수 데이타를 미회수 테이블에 등록 또는 수정
     */
    private void _makeUnrpdStlmntDtlList(XtnInfoCore xtnInfo) throws BizApplicationException {

        List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlList = (List<StUnrpdArrCashFlowDIO>) xtnInfo
                .getT(IntCalcXtnInfoEnum.UNRPD_STLMNT_DTL_LIST.getValue());

        // Each record's command decides the write: SAVE registers a new row, anything else
        // modifies an existing one. String.valueOf turns a null command into the text "null", so
        // such a record is treated as a modification. A null list writes nothing.
        if (unrpdStlmntDtlList != null) {
            for (StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlList) {
                if (CCM01.SAVE.equals(String.valueOf(stUnrpdArrCashFlowDIO.get(this.Command)))) {
                    _getUnrpdArrCashFlowDataImpl().registerStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
                } else {
                    _getUnrpdArrCashFlowDataImpl().modifyStUnrpdArrCashFlowD(stUnrpdArrCashFlowDIO);
                }

            }
        }

    }

    /*
     * 미회수 금액 조회하여 회수예정금액데이타 목록에 추가
     */
    private void _getUnrpdStlmntDtlList(ArrRealCore arr, String crncyCd, int newSeqNbr,
            List<ArrCashFlowVal> stlmntDtlList) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] crncyCd [{}] / newSeqNbr [{}]",
                    crncyCd, newSeqNbr);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList [{}]",
                    stlmntDtlList.toString());
        }

        // Loads the arrangement's unrepaid rows with status NNPM and appends each as a cash-flow
        // row flagged as unrepaid data. newSeqNbr is an int parameter, so numbering continues from
        // the caller's value but the caller's own counter does not move. Each row is built with
        // PRINCIPAL_AND_INTEREST, giving status FLPM, and records the stored sequence as
        // originSeqNbr for _getStUnrpdArrCashFlowInsertDIOByDeposit.
        List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos = _getUnrpdArrCashFlowDataImpl()
                .getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(),
                        RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] unrpdStlmntDtlListVos [{}]",
                    unrpdStlmntDtlListVos.toString());
        }

        if (unrpdStlmntDtlListVos != null && !unrpdStlmntDtlListVos.isEmpty()) {

            // 미회수 데이타를 기록한다.
            for (StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO : unrpdStlmntDtlListVos) {
                newSeqNbr++;
                stlmntDtlList.add(_getStlmntDtlByOriginAmtTpCd(arr, crncyCd, newSeqNbr,
                        stUnrpdArrCashFlowDIO.getSctnStartDt(), // 정산시작일
                        stUnrpdArrCashFlowDIO.getSctnEndDt(), // 정산 종료일자
                        stUnrpdArrCashFlowDIO.getRpymntSchdldDt(), // 회수예정일
                        stUnrpdArrCashFlowDIO.getRpymntSchdldAmt(), // 미회수금액
                        stUnrpdArrCashFlowDIO.getCalcnBaseAmt(), // 기본금액
                        stUnrpdArrCashFlowDIO.getAmtTpCd(), // 금종
                        stUnrpdArrCashFlowDIO.getAplyIntRt(), // 적용금리
                        IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue(),
                        stUnrpdArrCashFlowDIO.getRpymntAmt(), // 회수금액
                        // 최초발생 금종코드
                        (stUnrpdArrCashFlowDIO.getOriginAmtTpCd() == null ? stUnrpdArrCashFlowDIO.getAmtTpCd()
                                : stUnrpdArrCashFlowDIO.getOriginAmtTpCd()),
                        true, stUnrpdArrCashFlowDIO.getSeqNbr())); // 미회수 데이타
            }

        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getUnrpdStlmntDtlList] stlmntDtlList END [{}]",
                    stlmntDtlList.toString());
        }
    }

    private String _convertObjectToString(List<ArrCashFlowIO> arrTxXtnList) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] arrTxXtnList [{}]",
                    arrTxXtnList.toString());
        }

        // Serialises the rows with the shared Jackson mapper from the application context; a
        // JsonProcessingException becomes AAPSTE0124 carrying the Jackson message.
        // _convertObjectByArrTx reads the same form back.
        ObjectMapper mapper = CbbApplicationContext.getDataMapper();
        String whdrwlOrderJson = null;
        try {
            whdrwlOrderJson = mapper.writeValueAsString(arrTxXtnList);
        } catch (JsonProcessingException e) {
            logger.info("ERROR : {}", e);
            throw new BizApplicationException("AAPSTE0124", new Object[] { e.getMessage() });
        }

        if (logger.isDebugEnabled()) {
            logger.debug("[IntCalculatorLnMinusAccountRpymntImpl.convertObjectToString] whdrwlOrderJson: {}",
                    whdrwlOrderJson);
        }
        return whdrwlOrderJson;
    }

    private List<ArrCashFlowIO> _convertObjectByArrTx(String whdrwlOrderJson) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] whdrwlOrderJson [{}]",
                    whdrwlOrderJson);
        }

        // A null input is rejected with AAPSTE0040 before parsing, and any parsing failure becomes
        // AAPSTE0124. The cast to ArrayList depends on Jackson building an ArrayList for a List
        // target, which is its default.
        if (whdrwlOrderJson == null) {
            throw new BizApplicationException("AAPSTE0040", new Object[] { "@whdrwlOrderJson" });
        }

        ArrayList<ArrCashFlowIO> arrXtnBalList = null;
        ObjectMapper mapper = CbbApplicationContext.getDataMapper();
        try {
            arrXtnBalList = (ArrayList<ArrCashFlowIO>) mapper.readValue(whdrwlOrderJson,
                    new TypeReference<List<ArrCashFlowIO>>() {});
        } catch (Exception e) {
            logger.info("ERROR : {}", e);
            throw new BizApplicationException("AAPSTE0124", new Object[] { e.getMessage() });
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.convertObjectByArrTx] arrXtnBalList [{}]",
                    arrXtnBalList.toString());
        }
        return arrXtnBalList;
    }

    /**
     * 회수예정금액데이타 목록을 JSON 으로 변환하여 첫 정산내역의 확장정보로 설정
     */
    private void _makeStlmntXtnInfo(ArrRealCore arr, XtnInfoCore xtnInfo, List<StlmntDtlIO> stlmntLst)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] START!!");
        }

        // Attaches the JSON of the run's cash-flow rows to the first settlement item only,
        // replacing that item's extended-info list. Nothing is attached when xtnInfo holds no row
        // list, when the JSON is empty, or when the settlement list is empty. calculateRepayment
        // has already returned on a null settlement list, so stlmntLst is non-null here.
        StlmntXtnInfo stlmntXtnInfo = new StlmntXtnInfo();
        List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<>();
        List<ArrCashFlowIO> arrCashFlowIO = null;

        List<ArrCashFlowVal> tmpstlmntDtlList = (List<ArrCashFlowVal>) xtnInfo
                .getT(IntCalcXtnInfoEnum.ARR_CASH_FLOW_VAL_LIST.getValue());
        String whdrwlOrderJson = "";

        if (tmpstlmntDtlList != null) {
            arrCashFlowIO = _convertArrCashFlowIOToArrCashFlowVal(tmpstlmntDtlList);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] arrCashFlowIO [{}]",
                        arrCashFlowIO.toString());
            }

            if (arrCashFlowIO != null) {
                whdrwlOrderJson = _convertObjectToString(arrCashFlowIO);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] whdrwlOrderJson [{}]",
                            whdrwlOrderJson);
                }

                if (!StringCoreUtils.isEmpty(whdrwlOrderJson)) {
                    stlmntXtnInfo.setXtnAtrbtNm(StlmntXtnInfoCoreEnum.LN_INT_XTN_INFORMATION_JSON.getValue());
                    stlmntXtnInfo.setXtnAtrbtCntnt(whdrwlOrderJson);
                    stlmntXtnInfoList.add(stlmntXtnInfo);

                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]ArrTxXtnCntntIn [{}]",
                                stlmntXtnInfo.toString());
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]arrTxXtnCntntInList [{}]",
                                stlmntXtnInfoList.toString());
                    }

                    if (stlmntLst.size() > 0) {
                        stlmntLst.get(0).setStlmntXtnInfoList(stlmntXtnInfoList);
                    }

                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst.size() [{}]",
                                stlmntLst.size());
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo]stlmntLst [{}]",
                                stlmntLst.toString());
                    }
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._makeTxXtnInfo] END!!");
        }
    }

    /**
     * 잔액 이력을 계산기간의 일별 잔액 목록으로 변환
     */
    @BxmCategory(logicalName = "get arrangement daily balance history list")
    private List<ArrBalItmOut> _getHistoryList(ArrRealCore arr, String crncyCd, String calcnStartDt, String calcnEndDt,
            String amtTp, String balTp) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug(
                    "\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] crncyCd [{}] / calcnStartDt [{}] / calcnEndDt [{}]",
                    crncyCd, calcnStartDt, calcnEndDt);
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getHistoryList] amtTp [{}] / balTp [{}]",
                    amtTp, balTp);
        }

        // Expands the sparse balance history into one entry per day, from calcnStartDt up to but
        // excluding calcnEndDt, each day carrying the balance of the latest history entry.
        // Example: start D, end D+4, entries at D with -100 and at D+2 with -300 give D and D+1 at
        // -100, then D+2 and D+3 at -300. Days before the first entry's date take that entry's
        // balance, and an empty history gives an empty list.
        ArrBalCore arrBal = _getArrBalMngr().getArrBalCore(arr, amtTp, balTp, crncyCd);
        List<ArrBalItmOut> balHstList = arrBal.getDailyBalHistory(calcnStartDt, calcnEndDt);

        String baseDt = calcnStartDt;
        String sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt,
                false);

        List<ArrBalItmOut> balHstAllList = new ArrayList<>();
        String baseEndDt = "";
        for (int i = 0; i < balHstList.size(); i++) {
            // 다음 이력의 잔액일자 전까지 현재 잔액을 일별로 채운다.
            if (i != balHstList.size() - 1 && !StringCoreUtils.isEmpty(balHstList.get(i + 1).getBalDt())) {
                baseEndDt = balHstList.get(i + 1).getBalDt();
            } else {
                baseEndDt = "99991231";
            }

            while (baseDt.compareTo(calcnEndDt) < 0 && baseDt.compareTo(baseEndDt) < 0) {
                ArrBalItmOut tmpArrBalItmOut = new ArrBalItmOut();
                tmpArrBalItmOut.setBalDt(baseDt);
                tmpArrBalItmOut.setBal(balHstList.get(i).getBal());
                tmpArrBalItmOut.setSctnStartDt(baseDt);
                tmpArrBalItmOut.setSctnEndDt(sctnEndDt);
                balHstAllList.add(tmpArrBalItmOut);

                baseDt = sctnEndDt;
                sctnEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1,
                        baseDt, false);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList.size [{}]",
                    balHstAllList.size());
            logger.debug("\r\n[IntCalculatorLnAcmltdBaseRpymntImpl.simulateRepayment._getHstList] balHstAllList [{}]",
                    balHstAllList);
        }
        return balHstAllList;
    }

    @Override
    protected ArrCashFlowCoreInitz _getArrCashFlowInitz() {
        // Overrides the base accessor with the same lazy lookup, so base-class code asking for the
        // initializer gets this cached bean.
        if (arrCashFlowInitz == null) {
            arrCashFlowInitz = CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
        }
        return arrCashFlowInitz;
    }

    private ArrTxCore _createArrTx(final ArrRealCore arr) throws BizApplicationException {
      // Creates a minimal internal transaction on the loan for its main customer in the loan's
      // currency, with no entries or amount set. The sequence lookup must come first: it assigns
      // arrTxMngr, which the create call then uses.
      ArrTxStdFrmtIn arrTxStdFrmtIn = new ArrTxStdFrmtIn();
      arrTxStdFrmtIn.setTxCustId(arr.getMainArrCustId());
      arrTxStdFrmtIn.setTxSeqNbr(_getTransactionSequenceNumber(arr));
      arrTxStdFrmtIn.setCrncyCd(arr.getCrncyCd());
      arrTxStdFrmtIn.setIntrnlTxYn(CCM01.YES);

      return arrTxMngr.createArrTxCore(arrTxStdFrmtIn, arr);
    }
    private int _getTransactionSequenceNumber(ArrRealCore arr) throws BizApplicationException {
      // Reassigns the manager on every call, then asks it for the arrangement's transaction
      // sequence number, which _createArrTx sets on the new transaction.
      arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
      return arrTxMngr.getTxSeqNbr(arr.getArrId());
    }


}
