package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnAmtTpForInterface;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repayment-side helpers for this loan interest calculator. They build cash-flow rows from the
 * unused-limit list, copy stored cash-flow values into the interface form, build unrepaid
 * cash-flow DIOs for the normal-interest and deposit/withdrawal cases, and split overdue rates
 * into date ranges by elapsed overdue months.
 */
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** 통화 i/f */
    private CrncyCore crncy;

    /** 거래산출용 공통 유틸 */
    private CalculatorArrTxCoreUtil    calculatorArrTxUtil;

    /** 공식계산기 */
    private FormulaCoreCalculator formulaCalculator;
    /**
     * <pre>
     * 처리내용: 미사용한도금액 리스트로 거래별 계약현금흐름 만들기
     * </pre>
     * @param arr - ArrRealCore
     * @param xtnInfo - XtnInfoCore
     * @param tmparrCashFlowList - List<ArrCashFlowIO>
     * @throws BizApplicationException
     */
    private void _getArrCashFlowIO(ArrRealCore arr, XtnInfoCore xtnInfo,
        List<ArrCashFlowIO> tmparrCashFlowList) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]", new Object[] {tmparrCashFlowList.toString()});
        }

        // 거래별 계산 정보
        ArrCashFlowIO arrCashFlowIO = null;

        // 미사용한도금액
        List<IntCalcnLnAmtTpForInterface> intCalcnLnAmtTpForInterface = xtnInfo.getT(IntCalcXtnInfoEnum.UNUSED_LIMIT_AMOUNT_LIST.getValue());

        // If the unused-limit list is null or empty, nothing is added and the caller's list is
        // left as it is. Rows are appended, and the list is never cleared.
        if (intCalcnLnAmtTpForInterface != null && !intCalcnLnAmtTpForInterface.isEmpty()) {

            for (IntCalcnLnAmtTpForInterface intCalcnLnAmtTpForInterface2 : intCalcnLnAmtTpForInterface) {
                // Each row spans from the arrangement's open date to the transaction date and is
                // due on the transaction date. The scheduled amount is also used as the base
                // amount and as today's repayment, the repaid amount is zero, the rate is zero,
                // and no seqNbr is set.
                arrCashFlowIO = new ArrCashFlowIO();

                // 기관코드
                arrCashFlowIO.setInstCd(arr.getInstCd());
                // 계약ID
                arrCashFlowIO.setArrId(arr.getArrId());
                // 금액유형코드
                arrCashFlowIO.setAmtTpCd(intCalcnLnAmtTpForInterface2.getAmtTpCd());
                // 통화코드
                arrCashFlowIO.setCrncyCd(arr.getCrncyCd());
                // 계산기준금액
                arrCashFlowIO.setCalcnBaseAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 적용이자율
                arrCashFlowIO.setAplyIntRt(BigDecimal.ZERO);
                // 구간시작일자
                arrCashFlowIO.setSctnStartDt(arr.getArrOpnDt());
                // 구간종료일자
                arrCashFlowIO.setSctnEndDt(_getCmnContext().getTxDate());
                // 상환예정일자
                arrCashFlowIO.setRpymntSchdldDt(_getCmnContext().getTxDate());
                // 상환예정금액
                arrCashFlowIO.setRpymntSchdldAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 상환금액
                arrCashFlowIO.setRpymntAmt(BigDecimal.ZERO);
                // 당일상환금액
                arrCashFlowIO.setTdyRpymntAmt(intCalcnLnAmtTpForInterface2.getRpymntSchdldAmt());
                // 상환상태코드
                arrCashFlowIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
                // 생성기준일자
                arrCashFlowIO.setCrtnBaseDt(_getCmnContext().getTxDate());

                // Only an explicit deposit code counts as a deposit. Any other code, including
                // null, becomes a withdrawal with the purchase-return flag set to Y. Calling
                // equals on the enum value keeps a null code from throwing.
                if (DpstWhdrwlEnum.DPST.getValue().equals(intCalcnLnAmtTpForInterface2.getDpstWhdrwlDscd())) {
                    // 매입반환여부
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.NO);
                    // 입금출금구분코드
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
                } else {
                    // 매입반환여부
                    arrCashFlowIO.setPrchsRtrnYn(CCM01.YES);
                    // 입금출금구분코드
                    arrCashFlowIO.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
                }

                // The row is added before the debug log, so the logged row is the one held in the
                // list.
                tmparrCashFlowList.add(arrCashFlowIO);

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] intCalcnLnAmtTpForInterface2[{}]", new Object[] {intCalcnLnAmtTpForInterface2.toString()});
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] arrCashFlowIO[{}]", new Object[] {arrCashFlowIO.toString()});
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getArrCashFlowIo] tmparrCashFlowList[{}]", new Object[] {tmparrCashFlowList.toString()});
            }
        }

        return;
    }

    /**
     * <pre>
     * 처리내용 : 계약현금흐름실제 -> 계약현금흐름(I/F) 로 변환
     * </pre>
     * @param tmpstlmntDtlList
     * @return
     */
    private List<ArrCashFlowIO> _convertArrCashFlowIOToArrCashFlowVal(List<ArrCashFlowVal> tmpstlmntDtlList) {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] tmpstlmntDtlList[{}]", new Object[] {tmpstlmntDtlList.toString()});
        }

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<>();
        // Sequence numbers are renumbered 1..n in list order. The value's own seqNbr is not
        // carried over, but originSeqNbr is copied as is. For example, three values become rows
        // numbered 1, 2 and 3.
        int tmpSeqNbr = 0;
        for (ArrCashFlowVal arrCashFlowVal : tmpstlmntDtlList) {

            // ArrCashFlowIO
            ArrCashFlowIO tmpArrCashFlowIO = new ArrCashFlowIO();
            tmpArrCashFlowIO.setInstCd(arrCashFlowVal.getInstCd());
            tmpArrCashFlowIO.setArrId(arrCashFlowVal.getArrId());
            tmpArrCashFlowIO.setAmtTpCd(arrCashFlowVal.getAmtTpCd());
            tmpArrCashFlowIO.setCrncyCd(arrCashFlowVal.getCrncyCd());
            ++tmpSeqNbr;
            tmpArrCashFlowIO.setSeqNbr(tmpSeqNbr);
            tmpArrCashFlowIO.setCalcnBaseAmt(arrCashFlowVal.getCalcnBaseAmt());
            tmpArrCashFlowIO.setAplyIntRt(arrCashFlowVal.getAplyRt());
            tmpArrCashFlowIO.setSctnStartDt(arrCashFlowVal.getSctnStartDt());
            tmpArrCashFlowIO.setSctnEndDt(arrCashFlowVal.getSctnEndDt());
            tmpArrCashFlowIO.setRpymntSchdldDt(arrCashFlowVal.getRpymntSchdldDt());
            tmpArrCashFlowIO.setRpymntSchdldAmt(arrCashFlowVal.getRpymntSchdldAmt());
            tmpArrCashFlowIO.setRpymntAmt(arrCashFlowVal.getRpymntAmt());
            tmpArrCashFlowIO.setTdyRpymntAmt(arrCashFlowVal.getTdyRpymntAmt());
            tmpArrCashFlowIO.setRpymntStsCd(arrCashFlowVal.getRpymntStsCd());  // 상환상태코드
            tmpArrCashFlowIO.setCrtnBaseDt(arrCashFlowVal.getCrtnBaseDt());
            tmpArrCashFlowIO.setOriginAmtTpCd(arrCashFlowVal.getOriginAmtTpCd());
            tmpArrCashFlowIO.setOriginSeqNbr(arrCashFlowVal.getOriginSeqNbr());
            tmpArrCashFlowIO.setPrchsRtrnYn(arrCashFlowVal.getPrchsRtrnYn());
            tmpArrCashFlowIO.setDpstWhdrwlDscd(arrCashFlowVal.getDpstWhdrwlDscd());
            arrCashFlowIO.add(tmpArrCashFlowIO);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._covertArrCashFlowIOToArrCashFlowVal] arrCashFlowIO[{}]", new Object[] {arrCashFlowIO.toString()});
        }

        return arrCashFlowIO;
    }

    /**
     * <pre>
     * 처리내용  : 누적 기준 정상이자 입력 DIO 생성하여 리턴
     * </pre>
     * @param val
     * @param cmd
     * @return StUnrpdArrCashFlowDIO
     * @throws BizApplicationException
     */
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIOByAccumulated(ArrCashFlowVal val, String cmd) throws BizApplicationException {

        // Whatever the incoming amount type, this row is always written as loan normal interest.
        // Its status is not fully paid, its origin type is principal, and both seqNbr and
        // originSeqNbr equal the value's sequence.
        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();

        // DML
        stUnrpdArrCashFlowDIO.set("cmd", cmd);

        // 기관코드
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());
        // 계약ID
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());
        // 통화코드
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());
        // 순번
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getSeqNbr());
        // 계산기준금액
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());
        // 적용이자율
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());  // 적용금리설정
        // 구간시작일자
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());
        // 구간종료일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());
        // 상환예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());
        // 상환예정금액
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());
        // 상환금액
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());
        // 상환상태코드
        stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        // 원금액유형코드
        stUnrpdArrCashFlowDIO.setOriginAmtTpCd(AmtTpCoreEnum.PRNCPL.getValue());
        // 원거래순번
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());
        // 금액유형코드
        stUnrpdArrCashFlowDIO.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
        // 생성기준일자
        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

        // 등록/수정 헤더컬럼 설정
        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;
    }

    /**
     * <pre>
     * 처리내용   : 예수용으로 입금/출금 데이터용 DIO 생성
     * </pre>
     * @param val
     * @param cmd
     * @return
     * @throws BizApplicationException
     */
    private StUnrpdArrCashFlowDIO _getStUnrpdArrCashFlowInsertDIOByDeposit(ArrCashFlowVal val, String cmd) throws BizApplicationException {

        StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO = new StUnrpdArrCashFlowDIO();

        // DML
        stUnrpdArrCashFlowDIO.set("cmd", cmd);

        // 기관코드
        stUnrpdArrCashFlowDIO.setInstCd(val.getInstCd());

        // 계약ID
        stUnrpdArrCashFlowDIO.setArrId(val.getArrId());

        // 통화코드
        stUnrpdArrCashFlowDIO.setCrncyCd(val.getCrncyCd());

        // 순번 -> 원순번을 넣어야 함
        stUnrpdArrCashFlowDIO.setSeqNbr(val.getOriginSeqNbr());

        // 계산기준금액
        stUnrpdArrCashFlowDIO.setCalcnBaseAmt(val.getCalcnBaseAmt());

        // 적용이자율
        stUnrpdArrCashFlowDIO.setAplyIntRt(val.getAplyRt());  // 적용금리설정

        // 구간시작일자
        stUnrpdArrCashFlowDIO.setSctnStartDt(val.getSctnStartDt());

        // 구간종료일자
        stUnrpdArrCashFlowDIO.setSctnEndDt(val.getSctnEndDt());

        // 상환예정일자
        stUnrpdArrCashFlowDIO.setRpymntSchdldDt(val.getRpymntSchdldDt());

        // 상환예정금액
        stUnrpdArrCashFlowDIO.setRpymntSchdldAmt(val.getRpymntSchdldAmt());

        // 상환금액
        stUnrpdArrCashFlowDIO.setRpymntAmt(val.getRpymntAmt());

        // 상환상태코드(상환예정금액과 상환금액이 동일한 경우 완납상태, 아닌 경우 미완납 상태)
        if (val.getRpymntSchdldAmt().subtract(val.getRpymntAmt()).compareTo(BigDecimal.ZERO) == 0) {
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stUnrpdArrCashFlowDIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        // 원금액유형코드
        // 원금액유형코드가 존재 할 경우 그대로 세팅.
        // 없는 경우 금액유형코드로 세팅
        if (StringCoreUtils.isEmpty(val.getOriginAmtTpCd())) {
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getAmtTpCd());
        } else {
            stUnrpdArrCashFlowDIO.setOriginAmtTpCd(val.getOriginAmtTpCd());
        }

        // 원거래순번
        stUnrpdArrCashFlowDIO.setOriginSeqNbr(val.getSeqNbr());

        // 금액유형코드
        stUnrpdArrCashFlowDIO.setAmtTpCd(val.getAmtTpCd());

        // 생성기준일자
        stUnrpdArrCashFlowDIO.setCrtnBaseDt(val.getCrtnBaseDt());

        // 등록/수정 헤더컬럼 설정
        _getCmnContext().setHeaderColumn(stUnrpdArrCashFlowDIO);

        return stUnrpdArrCashFlowDIO;
    }

    /**
     * <pre>
     * 처리내용 : 이자계산거래유형코드의 코드명 조회
     * </pre>
     * @param intTxTp
     * @return
     * @throws BizApplicationException
     */
    private String _getRemarkNm(String intTxTp) throws BizApplicationException {

        CmnCdCheckIn cmnCdCheckIn = new CmnCdCheckIn();

        // 코드번호: 이자계산거래유형코드
        cmnCdCheckIn.setCdNbr("50040");
        // 코드
        cmnCdCheckIn.setCd(intTxTp);

        CmnCdCheckOut cmnCdCheckOut = _getCd().getCode(cmnCdCheckIn);

        // Returns null when the code lookup finds no entry for intTxTp.
        return cmnCdCheckOut == null ? null : cmnCdCheckOut.getCdNm();
    }

    /**
     * <pre>
     * 처리내용 : 통화 I/F
     * </pre>
     * @return CrncyCore
     */
    private CrncyCore _getCrncy() {
        // The bean is looked up from the application context on first use and then kept in the
        // field for later calls.
        if (crncy == null) {
            crncy = (CrncyCore)CbbApplicationContext.getBean(CrncyCore.class, crncy);
        }

        return crncy;
    }

    /**
     * <pre>
     * 처리내용 : 거래산출용 공통 유틸
     * </pre>
     * @return CalculatorArrTxCoreUtil
     */
    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {
        // The bean is looked up on first use and kept in the field, as with the currency
        // interface.
        if (calculatorArrTxUtil == null) {
            calculatorArrTxUtil = (CalculatorArrTxCoreUtil)CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, calculatorArrTxUtil);
        }

        return calculatorArrTxUtil;
    }

    /**
     * <pre>
     * 처리내용 : 공식계산기 조회
     * </pre>
     * @return FormulaCoreCalculator
     */
    private FormulaCoreCalculator _getFormulaCalculator() {
        // The bean is looked up on first use and kept in the field, as with the currency
        // interface.
        if (formulaCalculator == null) {
            formulaCalculator = (FormulaCoreCalculator)CbbApplicationContext.getBean(FormulaCoreCalculator.class, formulaCalculator);
        }

        return formulaCalculator;
    }

    /**
     * <pre>
     * 처리내용 :연체이자율 리스트 조회 (연체경과개월수 구간별로 기간 분할)
     * </pre>
     * @param arr
     * @param crncyCd
     * @param basedt
     * @param intRtCalcBaseDt
     * @return
     * @throws BizApplicationException
     */
    private List<XtnInfoCore> _getOverdueIntRtList(ArrRealCore arr,  String crncyCd, String basedt,
        String intRtCalcBaseDt) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getIntRtList] crncyCd [{}] / basedt [{}] / intRtCalcBaseDt [{}]",
                new Object[] {crncyCd, basedt, intRtCalcBaseDt});
        }

        // 금리조회용 list
        List<ArrIntRt> arrIntRtList = null;

        // An empty result means the lookup returned no rates, or no tier had the overdue-months
        // condition.
        List<XtnInfoCore> intOverdueRtList =  new ArrayList<>();

        // 기준일자의 연체금리 도출
        arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, crncyCd, PdIntRtStrctrClCdEnum.INTEREST_OVERDUE, basedt, basedt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] arrIntRtList [{}]"
                , new Object[] {arrIntRtList.toString()});
        }

        XtnInfoCore intRtInfo;
        for (ArrIntRt intRt : arrIntRtList) {

            intRtInfo = null;

            // 조건이 없다면 전체 기간 1건 추가
            if (intRt.getTierElmntList() == null || intRt.getTierElmntList().isEmpty()) {

                intRtInfo = new XtnInfoCore();
                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList 1건 [{}]"
                            , new Object[] {intRt.toString()});
                }
                // 이자적용금리
                intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                // 초과율
                intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                // 잔액율
                intRtInfo.set("amtBalRt", intRt.getAplyRt());

                // 시작일자
                intRtInfo.set("startDt", "19000101");
                // 종료일자
                intRtInfo.set("endDt", "99991231");

                intOverdueRtList.add(intRtInfo);
                continue;
            }

            // These are reset for every ArrIntRt, so tier chaining never carries over from one
            // rate to the next.
            String startDt = "";
            String endDt = "";

            for (ArrIntRtTierElmnt tier : intRt.getTierElmntList()) {

                intRtInfo =  null;

                // 연체경과개월수 조건만 처리
                if (PdCndEnum.OVERDUE_ELAPSED_MONTHS.getValue().equals(tier.getCndCd())) {

                    intRtInfo = new XtnInfoCore();
                    // Tier dates chain off each other. The first overdue-months tier starts at
                    // minVal months after intRtCalcBaseDt, and each later tier starts at the
                    // previous tier's end. A later tier's own minVal is never used for its start.
                    // With tiers 0–3 and 3–6, the first runs from the 0-month date to the 3-month
                    // date, and the second runs from that same 3-month date to the 6-month date.
                    if (startDt == null || startDt.isEmpty()) {
                        // intValueExact throws ArithmeticException if minVal or maxVal has a
                        // fractional part or does not fit in an int, so tier bounds must be whole
                        // month counts.
                        startDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMinVal().intValueExact(),
                            intRtCalcBaseDt, false);
                    } else {   // 차월부터는 전월이 min일자
                        startDt = endDt;
                    }

                    endDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), tier.getMaxVal().intValueExact(),
                        intRtCalcBaseDt, false);

                    intRtInfo.set("amtAplyRt", intRt.getAplyRt());
                    // 초과율
                    intRtInfo.set("amtOvrdRt", intRt.getAplyRt());
                    // 잔액율
                    intRtInfo.set("amtBalRt", intRt.getAplyRt());

                    // 시작일자
                    intRtInfo.set("startDt", startDt);
                    // 종료일자
                    intRtInfo.set("endDt", endDt);

                    // 최소값
                    intRtInfo.set("minVal", tier.getMinVal());
                    // 최대값
                    intRtInfo.set("maxVal", tier.getMaxVal());
                    // 이하이상구분코드
                    intRtInfo.set("blwUndrDscd", tier.getBlwUndrDscd());
                    // 측정단위코드
                    intRtInfo.set("msurUnitCd", tier.getMsurUnitCd());

                    // Each matching tier adds one entry carrying its tier bounds, so the result
                    // can hold several entries for a single rate.
                    intOverdueRtList.add(intRtInfo);

                    if (logger.isDebugEnabled()) {
                        logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] tier 다건 str [{}] / end [{}] / tier.getBlwUndrDscd() [{}]"
                            , new Object[] {intRtInfo.getString("startDt"), intRtInfo.getString("endDt"), tier.getBlwUndrDscd()});
                    }
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl.getArrLoanInterestRate] intOverdueRtList [{}]"
                , new Object[] {intOverdueRtList.toString()});
        }

        return intOverdueRtList;
    }

}
