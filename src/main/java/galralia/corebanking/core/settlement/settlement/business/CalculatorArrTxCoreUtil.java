/*
 * Builds and records arrangement transactions from settlement results. Each public write method
 * picks how the journal entry lines are built: ordinary, accrual-basis clearing, accrual,
 * capitalization or provisional. Every one of them then ends in _writeArrTxSettlement, which
 * assembles the standard-format input, creates the transaction through the transaction manager and
 * registers the settlement details against the new transaction. Entry lines come from
 * makeArrTxEntry, which gives each settlement detail a deposit/withdrawal direction and a
 * cash/transfer split, or from the accrual helpers, which add lines that bring accrued or deferred
 * interest balances in line with the settled interest. For a currency other than the institution
 * base currency, an exchange-rate announcement number is looked up and passed down, and entry
 * lists go through the foreign amount calculator for base-currency amounts. A separate method
 * writes per-period calculation records for depositor information extraction.
 */
package galralia.corebanking.core.settlement.settlement.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.journalizing.interfaces.AcctgCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.AnncExRtCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetIn;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.AnncExRtGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.amountcalculator.business.FrgnAmtCalculatorCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.AmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.PdXtnAmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryExRtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.business.CalculatorCommonCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.dto.StKdicStlmntCalcnDIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;
import galralia.corebanking.product.enums.PdTypeCodeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 정산계산서 공통 기능 작업 클래스.
 */

@BxmBean("galralia.corebanking.settlement.settlement.business.CalculatorArrTxUtil")
@BxmCategory(logicalName = "Calculator Common Utility")
@CbbClassInfo(classType = "BO")
public class CalculatorArrTxCoreUtil {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Each collaborator starts null and is filled on first use by its matching underscore getter
     * at the end of the class, which takes it from the application context. Nothing else assigns
     * these fields, so code must reach them through those getters rather than read them directly.
     */
    private AcctgCore acctg;
    private ArrTxCoreMngrImpl arrTxMngr;
    private StlmntCoreImpl stlmnt;
    private AmtTpCoreImpl amtTp;
    private ArrBalCoreMngrImpl arrBalMngr;
    private CalculatorCommonCoreUtil calculatorCommonUtil;
    private InstParmMngr instParmMngr;
    private PdXtnAmtTpCoreImpl pdXtnAmtTp;
    private AnncExRtCore anncExRt;
    private FrgnAmtCalculatorCoreImpl frgnAmtCalcn;

    /**
     * 자본화 계약거래 생성.
     * 
     * @param txSeqNbr
     * 				순번
     * @param arr
     * 				계약
     * @param crncyCd
     * 				통화코드
     * @param cashTrnsfr
     * 				현금대체구분
     * @param cashTrnsfrAmt
     * 				대체금액
     * @param remark
     * 				적요
     * @param stlmntLst
     * 				정산내역리스트
     * @param isAccrualBasis
     * 				발생주의여부 
     * @param rckngDt
     * 				기산일자
     * @param arrTxXtnCntntInList
     * 				계약거래확장정보입력
     * @return
     * 				계약거래
     * @throws BizApplicationException
     * 				업무예외
     */
    public ArrTxCore writeArrTxCoreSettlementForCapitalization(int txSeqNbr, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst, boolean isAccrualBasis, String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList)
            throws BizApplicationException {
        // Stays null unless accrual basis applies to a loan or deposit arrangement. A null list
        // makes _makeArrTxStandardFormatIn build the lines with makeArrTxEntry, using the caller's
        // cash/transfer mode and amount.
        List<EntryIn> txEntryList = null;

        // Returns 0 when the currency is the institution base currency, so no base-currency
        // conversion happens downstream.
        int exRtAplyNth = this._getExRtAplyNth(crncyCd);

        // Here accrual basis comes from the caller, while writeArrTxCoreSettlement reads it from
        // the institution parameter.
        if (isAccrualBasis == true) {
            String accruedAmtTpCd = null, defferredAmtTpCd = null;
            // Only the loan and deposit business codes map to accrued/deferred interest amount
            // types. Any other code leaves both null and falls back to ordinary lines.
            if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
                accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_LN_INT.getValue();
                defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_LN_INT.getValue();
            } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
                accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_DPST_INT.getValue();
                defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_DPST_INT.getValue();
            }

            if (accruedAmtTpCd != null) {
                // cptlztn true makes principal lines take the capitalization directions in
                // _getDpstWhdrwlDscd and later makes the transaction amount the principal total.
                // These lines are built as full transfers with a zero transfer amount, whatever
                // cash/transfer mode the caller gave.
                txEntryList = this._makeArrTxEntryForAccrualClear(arr, true, crncyCd, stlmntLst, accruedAmtTpCd,
                        defferredAmtTpCd, exRtAplyNth);
            }
        }
        // cashTrnsfr and cashTrnsfrAmt still reach _writeArrTxSettlement, where a MIX amount is
        // checked against the transaction amount and EXCPT_TRNSFR turns off transfer amount
        // validation.
        return _writeArrTxSettlement(txSeqNbr, true, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark, stlmntLst,
                txEntryList, rckngDt, arrTxXtnCntntInList, exRtAplyNth);
    }

    /**
     * 계약거래 생성.
     *
     * @param txSeqNbr
     * 					순번
     * @param arr
     * 					계약
     * @param crncyCd
     * 					통화코드
     * @param cashTrnsfr
     * 					현금대체구분
     * @param cashTrnsfrAmt
     * 					대체금액
     * @param remark
     * 					적요
     * @param stlmntLst
     * 					정산내역리스트
     * @param isTrmntn
     * 					만기상환여부
     * @param rckngDt
     * 					기산일자
     * @param arrTxXtnCntntInList
     * 					계약거래확장정보입력
     * @return
     * 					계약거래
     * @throws BizApplicationException
     * 					업무예외
     */
    public ArrTxCore writeArrTxCoreSettlement(int txSeqNbr, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst, boolean isTrmntn, String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList)
            throws BizApplicationException {

        boolean isAccrualBasis = false;
        // Accrual basis is on only when this institution parameter exists, is non-empty and equals
        // the YES constant. A missing parameter means the ordinary cash/transfer path.
        InstParm instParm = _getInstParmMngr().getInstParm(arr.getInstCd(),
                InstParamEnum.ACCRUAL_BASIS_YN.getValue());
        if (instParm != null && !StringCoreUtils.isEmpty(instParm.getParmValue())
                && instParm.getParmValue().equals(CCM01.YES)) {
            isAccrualBasis = true;
        }

        int exRtAplyNth = _getExRtAplyNth(crncyCd);

        List<EntryIn> txEntryList = null;

        if (isAccrualBasis == true) {
            String accruedAmtTpCd = null, defferredAmtTpCd = null;
            if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
                accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_LN_INT.getValue();
                defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_LN_INT.getValue();
            } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
                accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_DPST_INT.getValue();
                defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_DPST_INT.getValue();
            }

            if (accruedAmtTpCd != null) {
                // Passing false keeps the ordinary principal directions. The result holds the
                // settlement lines plus, when an accrued or deferred balance exists, a pair of
                // lines that corrects that balance.
                txEntryList = this._makeArrTxEntryForAccrualClear(arr, false, crncyCd, stlmntLst, accruedAmtTpCd,
                        defferredAmtTpCd, exRtAplyNth);
            }

        }
        if (logger.isDebugEnabled()) {
            logger.debug("HHH txEntryList: {} ", txEntryList);
        }

        // Same shared path as capitalization, but with cptlztn false, so the transaction amount is
        // the directional net of the lines.
        return _writeArrTxSettlement(txSeqNbr, false, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark, stlmntLst,
                txEntryList, rckngDt, arrTxXtnCntntInList, exRtAplyNth);
    }

    /**
     * 계약거래 생성.
     * 예비정산을 위한 거래가 필요할 때 이용.
     *
     * @param txSeqNbr
     * 					순번
     * @param arr
     * 					계약
     * @param crncyCd
     * 					통화코드
     * @param cashTrnsfr
     * 					현금대체구분
     * @param cashTrnsfrAmt
     * 					대체금액
     * @param remark
     * 					적요
     * @param stlmntLst
     * 					정산내역리스트
     * @param rckngDt
     * 					기산일자
     * @param arrTxXtnCntntInList
     * 					계약거래확장정보입력
     * @return
     * 					계약거래
     * @throws BizApplicationException
     * 					업무예외
     */
    public ArrTxCore writeArrTxCoreProvisionalSettlement(int txSeqNbr, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst, String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList)
            throws BizApplicationException {
        // A non-null empty entry list stops _makeArrTxStandardFormatIn from calling
        // makeArrTxEntry, so the transaction carries no entry lines and its amount is 0, while the
        // settlement details are still registered. With MIX, any transfer amount above 0 therefore
        // exceeds the zero amount and raises AAPSTE0071.
        return _writeArrTxSettlement(txSeqNbr, false, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark, stlmntLst,
                new ArrayList<EntryIn>(), rckngDt, arrTxXtnCntntInList, 0);
    }

    /**
     * 발생이자 정리용 계약거래 생성.
     *
     * @param txSeqNbr
     * 					순번
     * @param arr
     * 					계약
     * @param crncyCd
     * 					통화코드
     * @param remark
     * 					적요
     * @param stlmntLst
     * 					정산내역리스트
     * @param isTrmntn
     * 					만기상환여부
     * @param rckngDt
     * 					기산일자
     * @param arrTxXtnCntntInList
     * 					계약거래확장정보입력
     * @return
     * 					계약거래
     * @throws BizApplicationException
     * 					업무예외
     */
    public ArrTxCore writeArrTxCoreSettlementForAccrualClear(int txSeqNbr, ArrRealCore arr, String crncyCd,
            String remark, List<StlmntDtlIO> stlmntLst, boolean isTrmntn, String rckngDt,
            List<ArrTxXtnCntntIn> arrTxXtnCntntInList) throws BizApplicationException {
        List<EntryIn> txEntryList = null;
        String accruedAmtTpCd = null, defferredAmtTpCd = null;
        if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
            accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_LN_INT.getValue();
            defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_LN_INT.getValue();
        } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
            accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_DPST_INT.getValue();
            defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_DPST_INT.getValue();
        }

        int exRtAplyNth = _getExRtAplyNth(crncyCd);

        // The lines are always built as full transfers with a zero transfer amount, and the
        // accrual clearing lines are added here whatever the institution accrual parameter says.
        txEntryList = this._makeArrTxEntryForAccrualClear(arr, false, crncyCd, stlmntLst, accruedAmtTpCd,
                defferredAmtTpCd, exRtAplyNth);

        // The transfer mode is fixed to TRNSFR with zero amount, so the MIX check and the
        // EXCPT_TRNSFR switch never apply on this path.
        return _writeArrTxSettlement(txSeqNbr, false, arr, crncyCd, CashTrnsfrEnum.TRNSFR, BigDecimal.ZERO, remark,
                stlmntLst, txEntryList, rckngDt, arrTxXtnCntntInList, exRtAplyNth);
    }

    /**
     * 발생주의 계약거래 생성.
     * 
     * @param txSeqNbr
     * 					순번
     * @param arr
     * 					계약
     * @param crncyCd
     * 					통화코드
     * @param cashTrnsfr
     * 					현금대체구분
     * @param cashTrnsfrAmt
     * 					대체금액
     * @param remark
     * 					적요
     * @param stlmntLst
     * 					정산내역리스트
     * @param rckngDt
     * 					기산일자
     * @param arrTxXtnCntntInList
     * 					계약거래확장정보입력
     * @return
     * 					계약거래
     * @throws BizApplicationException
     * 					업무예외
     */
    public ArrTxCore writeArrTxCoreSettlementForAccrual(int txSeqNbr, ArrRealCore arr, String crncyCd,
            CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst,
            String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList) throws BizApplicationException {

        String accruedAmtTpCd = null;
        String defferredAmtTpCd = null;
        if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
            accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_LN_INT.getValue();
            defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_LN_INT.getValue();
        } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
            accruedAmtTpCd = AmtTpCoreEnum.ACCRUED_DPST_INT.getValue();
            defferredAmtTpCd = AmtTpCoreEnum.DEFERRED_DPST_INT.getValue();
        }

        int exRtAplyNth = _getExRtAplyNth(crncyCd);

        // Only interest-versus-accrued/deferred adjustment lines come back; the settlement details
        // themselves are not turned into entry lines on this path.
        List<EntryIn> txEntryList = this._makeArrTxEntryForAccrual(arr, stlmntLst, crncyCd, accruedAmtTpCd,
                defferredAmtTpCd, exRtAplyNth);

        // The list is created when absent so the accrual flag can be added. When the caller
        // supplied a list, that same list object gains the flag entry.
        if (arrTxXtnCntntInList == null) {
            arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
        }

        // 발생주의 플래그 설정
        ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
        arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue());
        arrTxXtnCntntIn.setXtnAtrbtCntnt(CCM01.YES);

        // This ACCRUAL_YN = YES entry makes _writeArrTxSettlement use createAccuralArrTxCore and
        // registerAccrualSettlement. It also makes _makeArrTxStandardFormatIn total only the
        // accrued and deferred interest lines.
        arrTxXtnCntntInList.add(arrTxXtnCntntIn);

        return _writeArrTxSettlement(txSeqNbr, false, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark, stlmntLst,
                txEntryList, rckngDt, arrTxXtnCntntInList, exRtAplyNth);
    }

    /**
     * 예금주 정보 추출 생성.
     *
     * @param arr
     * 					계약
     * @param stlmntLst
     * 					정산내역리스트
     * @param prcsngDt
     * 					처리일자
     * @param prcsngSeqNbr
     * 					처리순번
     * @throws BizApplicationException
     * 					업무예외
     */
    public void writeArrTxCoreDepositorInfoExtraction(ArrRealCore arr, List<StlmntDtlIO> stlmntLst, String prcsngDt,
            String prcsngSeqNbr) throws BizApplicationException {
        // A null or empty list writes nothing. The principal current balance is read once, in the
        // arrangement's own currency, and copied into every record.
        if (stlmntLst != null && !stlmntLst.isEmpty()) {
            // Numbering runs across all settlements starting at 1, and skipped details use no
            // number. For example, two settlements with 2 and 3 details, one of them zero-length,
            // give records numbered 1 to 4.
            int dtlSeqNbr = 0;
            BigDecimal acctBal = this._getArrBalMngrImpl().getArrBalCore(arr, AmtTpCoreEnum.PRNCPL.getValue(),
                    BalTpCoreEnum.CURRENT.getValue(), arr.getCrncyCd()).getLastBal();

            for (StlmntDtlIO stlmnt : stlmntLst) {
                if (stlmnt.getStlmntCalcnDList() != null) {
                    for (StlmntCalcnDtlIO stlmntDtl : stlmnt.getStlmntCalcnDList()) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("###b check kdic data : {}", stlmntDtl);
                        }
                        // 계산시작일자와 종료일자가 같은 내역은 제외
                        if (stlmntDtl.getCalcnStartDt().equals(stlmntDtl.getCalcnEndDt())) {
                            if (logger.isDebugEnabled()) {
                                logger.debug("###b check kdic skip");
                            }
                            continue;
                        }

                        StKdicStlmntCalcnDIO stKdicStlmntCalcnDIO = new StKdicStlmntCalcnDIO();

                        stKdicStlmntCalcnDIO.setPrcsngDt(prcsngDt);
                        // prcsngSeqNbr must be a decimal integer string; otherwise Integer.valueOf
                        // throws NumberFormatException before anything is registered for this
                        // detail.
                        stKdicStlmntCalcnDIO.setPrcsngSeqNbr(Integer.valueOf(prcsngSeqNbr));
                        stKdicStlmntCalcnDIO.setArrId(arr.getArrId());
                        stKdicStlmntCalcnDIO.setAmtTpCd(stlmntDtl.getAmtTpCd());
                        stKdicStlmntCalcnDIO.setPrchsRtrnYn(stlmntDtl.getPrchsRtrnYn());
                        stKdicStlmntCalcnDIO.setDtlSeqNbr(++dtlSeqNbr);
                        stKdicStlmntCalcnDIO.setCalcnBaseAmt(stlmntDtl.getCalcnBaseAmt());
                        stKdicStlmntCalcnDIO.setCalcnStartDt(stlmntDtl.getCalcnStartDt());
                        stKdicStlmntCalcnDIO.setCalcnEndDt(stlmntDtl.getCalcnEndDt());
                        stKdicStlmntCalcnDIO.setCalcnDayCnt(stlmntDtl.getCalcnDayCnt());
                        stKdicStlmntCalcnDIO.setCalcnMnthCnt(stlmntDtl.getCalcnMnthCnt());
                        stKdicStlmntCalcnDIO.setAgrmntIntRt(stlmntDtl.getAgrmntIntRt());
                        stKdicStlmntCalcnDIO.setAplyIntRt(stlmntDtl.getAplyIntRt());
                        stKdicStlmntCalcnDIO.setDpstWhdrwlDscd(stlmntDtl.getDpstWhdrwlDscd());
                        stKdicStlmntCalcnDIO.setIntRtDscd(stlmntDtl.getIntRtDscd());
                        stKdicStlmntCalcnDIO.setStlmntAmt(stlmntDtl.getStlmntAmt());
                        stKdicStlmntCalcnDIO.setAcctBal(acctBal);

                        // One record is registered per detail as it is built, so a failure partway
                        // leaves the earlier records already handed to the settlement service.
                        _getStlmnt().registerKdicSettlement(stKdicStlmntCalcnDIO);
                    }
                }
            }
        }
    }

    /**
     * Shared end point of every write method: it builds the standard-format input, chooses the
     * creation call from the extension flags, then stamps and registers each settlement detail
     * with the new transaction's keys. stlmntLst must be non-null, and each extension entry needs
     * a non-null attribute name for the scan below.
     */
    private ArrTxCore _writeArrTxSettlement(int txSeqNbr, boolean cptlztn, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst, List<EntryIn> txEntryList, String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList, int exRtAplyNth) throws BizApplicationException {
        // A null list becomes empty so the flag scan and the format builder can both iterate it.
        if (arrTxXtnCntntInList == null) {
            arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
        }

        ArrTxStdFrmtIn arrTxStdFrmtIn = this._makeArrTxStandardFormatIn(txSeqNbr, cptlztn, arr, crncyCd, cashTrnsfr, cashTrnsfrAmt, remark, stlmntLst, txEntryList, rckngDt, arrTxXtnCntntInList, exRtAplyNth);
        boolean isExistDtsXtn = false, isAccrual = false;

        // Content is compared only when the attribute name matches, so an entry's content may be
        // null when its name is unrelated.
        for (ArrTxXtnCntntIn cntntIn : arrTxXtnCntntInList) {
            if (cntntIn.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.DTS_TRANSACTION_CONFIRM_YN.getValue())
                    && cntntIn.getXtnAtrbtCntnt().equals(CCM01.NO)) {
                isExistDtsXtn = true;
            }
            if (cntntIn.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue())
                    && cntntIn.getXtnAtrbtCntnt().equals(CCM01.YES)) {
                isAccrual = true;
            }
            if (logger.isDebugEnabled()) {
                logger.debug("HHH arrTxXtnCntnt: {} ", cntntIn);
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("HHH isExistDtsXtn: {} ", isExistDtsXtn);
        }

        ArrTxCore tx = null;

        // An unconfirmed DTS flag takes precedence and sends the transaction through
        // prepareArrTxCore, even when the accrual flag is also set. The accrual flag comes next,
        // and otherwise a normal transaction is created.
        if (isExistDtsXtn == true) {
            tx = _getArrTxMngrImpl().prepareArrTxCore(arrTxStdFrmtIn, arr);
        } else if (isAccrual) {
            tx = _getArrTxMngrImpl().createAccuralArrTxCore(arrTxStdFrmtIn, arr);
        } else {
            tx = _getArrTxMngrImpl().createArrTxCore(arrTxStdFrmtIn, arr);
        }

        // Principal and unused-limit details are not registered. Every other detail is updated in
        // place with the arrangement id, transaction date and sequence number of the transaction
        // just created, so registration has to follow creation.
        if (!stlmntLst.isEmpty()) {
            for (StlmntDtlIO stlmnt : stlmntLst) {
                if (stlmnt.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())
                        || stlmnt.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue())) {
                    continue;
                }

                stlmnt.setArrId(tx.getArrId());
                stlmnt.setTxDt(tx.getTxDt());
                stlmnt.setTxSeqNbr(tx.getTxSeqNbr());

                // The registration call follows the same accrual flag as the creation call,
                // keeping accrual details and accrual transactions together.
                if (isAccrual) {
                    _getStlmnt().registerAccrualSettlement(stlmnt);
                } else {
                    _getStlmnt().registerSettlement(stlmnt);
                }
            }
        }
        // Runs after creation. For EXCPT_TRNSFR, the accounting component is told to exclude the
        // transfer amount validation for this transaction.
        if (cashTrnsfr.equals(CashTrnsfrEnum.EXCPT_TRNSFR)) {
            _getAcctg().setTransferAmountValidationExclude();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> cptlztn : {} ", cptlztn);
            logger.debug("## <SHW> stlmntLst : {} ", stlmntLst);
            logger.debug("## <SHW> ArrTx     : {} ", tx);
        }
        return tx;
    }

    private ArrTxStdFrmtIn _makeArrTxStandardFormatIn(int txSeqNbr, boolean cptlztn, ArrRealCore arr, String crncyCd, CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, String remark, List<StlmntDtlIO> stlmntLst, List<EntryIn> txEntryList, String rckngDt, List<ArrTxXtnCntntIn> arrTxXtnCntntInList, int exRtAplyNth) throws BizApplicationException {
        List<EntryIn> txEntrys = null;

        // A caller-supplied list, even an empty one, is used as is; only null makes this method
        // build lines with makeArrTxEntry.
        if (txEntryList != null) {
            txEntrys = txEntryList;
        } else {
            txEntrys = this.makeArrTxEntry(arr, cptlztn, crncyCd, cashTrnsfr, cashTrnsfrAmt, stlmntLst, exRtAplyNth);
        }

        ArrTxStdFrmtIn arrTxStdFrmtIn = new ArrTxStdFrmtIn();
        arrTxStdFrmtIn.setTxSeqNbr(txSeqNbr);
        arrTxStdFrmtIn.setCrncyCd(crncyCd);
        arrTxStdFrmtIn.setTxRmkCntnt(remark);
        arrTxStdFrmtIn.setRckngDt(rckngDt);

        BigDecimal txAmt = BigDecimal.ZERO;
        boolean isAccrual = false;

        // The accrual flag is derived again from the extension list, so the amount rule below
        // matches the creation path chosen in _writeArrTxSettlement.
        if (arrTxXtnCntntInList != null && !arrTxXtnCntntInList.isEmpty()) {
            for (ArrTxXtnCntntIn in : arrTxXtnCntntInList) {
                if (in.getXtnAtrbtNm().equals(ArrTxXtnInfoCoreEnum.ACCRUAL_YN.getValue())
                        && in.getXtnAtrbtCntnt().equals(CCM01.YES)) {
                    isAccrual = true;
                }
            }
        }

        // Amount rule by case. Capitalization sums only principal lines, accrual sums only accrued
        // and deferred interest lines of either business, and otherwise lines are netted by
        // direction. Capitalization is tested first, so it wins when both flags apply.
        for (EntryIn entry : txEntrys) {
            if (cptlztn == true) {
                if (AmtTpCoreEnum.PRNCPL.getValue().equals(entry.getAmtTpCd())) {
                    txAmt = txAmt.add(entry.getTxAmt());
                }
            } else if (isAccrual) {
                if (AmtTpCoreEnum.ACCRUED_DPST_INT.getValue().equals(entry.getAmtTpCd())
                        || AmtTpCoreEnum.ACCRUED_LN_INT.getValue().equals(entry.getAmtTpCd())
                        || AmtTpCoreEnum.DEFERRED_DPST_INT.getValue().equals(entry.getAmtTpCd())
                        || AmtTpCoreEnum.DEFERRED_LN_INT.getValue().equals(entry.getAmtTpCd())) {
                    txAmt = txAmt.add(entry.getTxAmt());
                }
            } else {
                // Each line costs one amount-type lookup, whose parent codes decide whether the
                // line counts at all.
                AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(entry.getAmtTpCd());
                // Lines in the tax tree whose direct parent is not TAX, and lines in the
                // off-balance tree, are left out. Lines whose direct parent is TAX still count.
                if ((amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.TAX.getValue())
                        && !amtTpDtlIO.getUpAmtTpCd().equals(AmtTpCoreEnum.TAX.getValue()))
                        || amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.OFF_BALANCE_ACCOUNT.getValue())) {
                    // 세금 하위 금액유형과 부외계정은 거래금액에서 제외
                } else if (DpstWhdrwlEnum.DPST.getValue().equals(entry.getDpstWhdrwlDscd())) {
                    // Deposit-direction lines add and every other direction subtracts. For
                    // example, a deposit line of 30 and a withdrawal line of 1000 net to -970.
                    txAmt = txAmt.add(entry.getTxAmt());
                } else {
                    txAmt = txAmt.subtract(entry.getTxAmt());
                }
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("HHH arrTxXtnCntntInList = {}", arrTxXtnCntntInList);
        }
        // The extension list is attached only when it has entries.
        if (arrTxXtnCntntInList != null && !arrTxXtnCntntInList.isEmpty()) {
            arrTxStdFrmtIn.setXtnInfo(arrTxXtnCntntInList);
        }
        // The sign only shows which direction dominated, so it is dropped: -970 becomes a
        // transaction amount of 970.
        if (txAmt.compareTo(BigDecimal.ZERO) < 0) {
            txAmt = txAmt.negate();
        }

        // The check runs on the positive amount. With MIX, a transfer amount of 1000 against 970
        // raises AAPSTE0071 carrying 970, while a transfer amount of exactly 970 passes.
        if (this._isPartialTransferOverTransactionAmount(cashTrnsfr, cashTrnsfrAmt, txAmt)) {
            throw new BizApplicationException("AAPSTE0071", new String[] { txAmt.toString() });
        }

        arrTxStdFrmtIn.setTxAmt(txAmt);
        arrTxStdFrmtIn.setTxEntry(txEntrys);

        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> arrTxStdFrmtIn : {}", arrTxStdFrmtIn);
        }
        return arrTxStdFrmtIn;
    }

    /**
     * 현금대체혼합 거래에서 대체금액이 거래금액을 초과하는지 여부.
     */
    private boolean _isPartialTransferOverTransactionAmount(CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt,
            BigDecimal txAmt) {
        // Only MIX can fail this check; every other mode returns false whatever the amounts.
        if (!CashTrnsfrEnum.MIX.equals(cashTrnsfr)) {
            return false;
        }
        // Only a strictly greater transfer amount fails, and for MIX cashTrnsfrAmt must be
        // non-null.
        if (cashTrnsfrAmt.compareTo(txAmt) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Builds one line per settlement detail, in list order, using the detail's total amount, a
     * direction and a cash/transfer split; null or empty input gives an empty list. A rate number
     * of 0 is looked up again here, and a positive number sends the finished list through the
     * foreign amount calculator.
     */
    public List<EntryIn> makeArrTxEntry(ArrangementCore arr, boolean cptlztn, String crncyCd,
            CashTrnsfrEnum cashTrnsfr, BigDecimal cashTrnsfrAmt, List<StlmntDtlIO> stlmntLst, int exRtAplyNth)
            throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> makeArrTxEntry.cptlztn    : {} ", cptlztn);
            logger.debug("## <SHW> makeArrTxEntry.stlmntList : {} ", stlmntLst);
        }
        // Transfer amount still unassigned in MIX mode. Non-tax lines consume it in list order, so
        // the order of stlmntLst decides which lines are paid by transfer.
        BigDecimal svCashTrnsfrAmt = cashTrnsfrAmt;
        List<EntryIn> entryInList = new ArrayList<EntryIn>();

        if ((stlmntLst != null) && !stlmntLst.isEmpty()) {
            EntryIn entryIn = null;
            if (exRtAplyNth == 0) {
                exRtAplyNth = _getExRtAplyNth(crncyCd);
            }

            for (StlmntDtlIO stlmnt : stlmntLst) {
                entryIn = new EntryIn();
                entryIn.setAmtTpCd(stlmnt.getAmtTpCd());
                entryIn.setCrncyCd(crncyCd);
                // The direction first comes from the amount type rules; a non-principal purchase
                // return then takes the detail's own direction instead.
                entryIn.setDpstWhdrwlDscd(this._getDpstWhdrwlDscd(arr, cptlztn, stlmnt.getAmtTpCd()));
                entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                entryIn.setTxAmt(stlmnt.getStlmntTotAmt());

                if (_isInterestFeeReturnTarget(stlmnt, entryIn)) {
                    entryIn.setDpstWhdrwlDscd(stlmnt.getDpstWhdrwlDscd());
                }

                AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(stlmnt.getAmtTpCd());

                // Lines in the tax tree never join the MIX split and do not consume the remaining
                // transfer amount. Cash mode makes them all cash, and every other mode, including
                // MIX and other-currency, makes them all transfer.
                if (amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.TAX.getValue())) {
                    switch (cashTrnsfr) {
                    case CASH:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(entryIn.getTxAmt());
                        entryIn.setTrnsfrAmt(BigDecimal.ZERO);

                        break;

                    default:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(BigDecimal.ZERO);
                        entryIn.setTrnsfrAmt(entryIn.getTxAmt());

                        break;
                    }
                } else {
                    switch (cashTrnsfr) {
                    case CASH:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(entryIn.getTxAmt());
                        entryIn.setTrnsfrAmt(BigDecimal.ZERO);

                        break;

                    case TRNSFR:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(BigDecimal.ZERO);
                        entryIn.setTrnsfrAmt(entryIn.getTxAmt());

                        break;

                    case EXCPT_TRNSFR:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(BigDecimal.ZERO);
                        entryIn.setTrnsfrAmt(entryIn.getTxAmt());

                        break;

                    // Other-currency transfer puts 0 in both the cash and transfer amounts.
                    // Instead it attaches one rate line for the full amount, marked as a
                    // different-currency transfer and carrying the announcement number, which is 0
                    // for the base currency.
                    case OTHER_CRNCY_TRNSFR:
                        entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                        entryIn.setCashAmt(BigDecimal.ZERO);
                        entryIn.setTrnsfrAmt(BigDecimal.ZERO);

                        List<EntryExRtIn> exRtInfoList = new ArrayList<EntryExRtIn>();
                        EntryExRtIn exRtIn = new EntryExRtIn();
                        exRtIn.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
                        exRtIn.setTxAmt(entryIn.getTxAmt());
                        exRtIn.setDfrntCrncyTxYn(CCM01.YES);
                        exRtIn.setAncmntNth(exRtAplyNth);
                        exRtInfoList.add(exRtIn);
                        entryIn.setExRtInfoList(exRtInfoList);

                        break;

                    case MIX:
                        // MIX worked through with a transfer amount of 100 and lines of 60 then
                        // 50. The 60 is below 100, so it is all transfer under the MIX code and
                        // leaves 40. The 50 exceeds 40, so it becomes MIX with 40 transfer and 10
                        // cash and leaves -10. Any later line finds nothing left and is all cash.
                        if (BigDecimal.ZERO.compareTo(svCashTrnsfrAmt) < 0) {
                            if (entryIn.getTxAmt().compareTo(svCashTrnsfrAmt) < 0) {
                                entryIn.setCashTrnsfrDscd(cashTrnsfr.getValue());
                                entryIn.setTrnsfrAmt(entryIn.getTxAmt());
                                entryIn.setCashAmt(BigDecimal.ZERO);

                                svCashTrnsfrAmt = svCashTrnsfrAmt.subtract(entryIn.getTxAmt());
                            } else if (entryIn.getTxAmt().compareTo(svCashTrnsfrAmt) == 0) {
                                entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
                                entryIn.setTrnsfrAmt(svCashTrnsfrAmt);
                                entryIn.setCashAmt(entryIn.getTxAmt().subtract(svCashTrnsfrAmt));

                                svCashTrnsfrAmt = svCashTrnsfrAmt.subtract(entryIn.getTxAmt());
                            } else {
                                entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.MIX.getValue());
                                entryIn.setTrnsfrAmt(svCashTrnsfrAmt);
                                entryIn.setCashAmt(entryIn.getTxAmt().subtract(svCashTrnsfrAmt));

                                svCashTrnsfrAmt = svCashTrnsfrAmt.subtract(entryIn.getTxAmt());
                            }
                        } else {
                            entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.CASH.getValue());
                            entryIn.setCashAmt(entryIn.getTxAmt());
                            entryIn.setTrnsfrAmt(BigDecimal.ZERO);
                        }

                        break;

                    // A mode not listed above leaves the cash and transfer amounts unset on the
                    // line.
                    default:
                        break;
                    }
                }

                if (logger.isDebugEnabled()) {
                    logger.debug("## <SHW> svCashTrnsfrAmt : {} ", svCashTrnsfrAmt);
                    logger.debug("## <SHW> ENTRY \t\t\t: {} ", entryIn);
                }

                entryInList.add(entryIn);
            }

            // Conversion runs once over the complete list, after every line has its amounts.
            if (exRtAplyNth > 0) {
                entryInList = _setBaseCrncyAmt(arr, entryInList, exRtAplyNth);
            }

            return entryInList;
        } else {
            return entryInList;
        }
    }

    /**
     * 발생주의 거래 점표내역 생성.
     * (1) 정산결과 중 회계처리 대상인 이자금액을 취합한다.
     * (2) 발생이자금액/이연이자금액 잔액과 (1)의 금액을 비교해서 계약거래 점표를 생성한다.
     *
     * @param arr
     * 					계약
     * @param stlmntDtlList
     * 					정산내역리스트
     * @param crncyCd
     * 					통화코드
     * @param accruedAmtTpCd
     * 					발생이자금액
     * @param defferredAmtTpCd
     * 					이연이자금액
     * @param exRtAplyNth
     * 					환율적용차수
     * @return
     * 					정산원장거래점표기본정보입력
     * @throws BizApplicationException
     * 					업무예외
     */
    private List<EntryIn> _makeArrTxEntryForAccrual(ArrRealCore arr, List<StlmntDtlIO> stlmntDtlList, String crncyCd,
            String accruedAmtTpCd, String defferredAmtTpCd, int exRtAplyNth) throws BizApplicationException {
        // Lines are produced only by _setEntry, so every line here is a full transfer.
        List<EntryIn> txEntryList = new ArrayList<EntryIn>();
        BigDecimal txAmt = BigDecimal.ZERO;

        // Nets the interest-tree details whose accounting processing flag is YES: purchase returns
        // subtract and all others add. The product-level flag is used first, and an empty one
        // falls back to the amount type's own flag.
        for (StlmntDtlIO stlmnt : stlmntDtlList) {
            AmtTpDtlIO amtTpDtlIO = this._getAmtTp().getAmountType(stlmnt.getAmtTpCd());
            String acctgPrcsYn = this._getPdXtnAmtTp().getAcctgPrcsYnByPd(arr.getBizDscd(), arr.getPdCd(),
                    arr.getPdTmpltCd(), arr.getPdCd(), stlmnt.getAmtTpCd());
            if (StringCoreUtils.isEmpty(acctgPrcsYn)) {
                acctgPrcsYn = amtTpDtlIO.getAcctgPrcsYn();
            }

            if (amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.INT.getValue())
                    && acctgPrcsYn.equals(CCM01.YES)) {
                if (CCM01.YES.equals(stlmnt.getPrchsRtrnYn())) {
                    txAmt = txAmt.subtract(stlmnt.getStlmntTotAmt());
                } else {
                    txAmt = txAmt.add(stlmnt.getStlmntTotAmt());
                }
            }
        }

        String amtTpCd = null;
        // The counter line uses normal loan interest or deposit interest according to the business
        // code.
        if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
            amtTpCd = AmtTpCoreEnum.LN_NORMAL_INT.getValue();
        } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
            amtTpCd = AmtTpCoreEnum.DPST_INT.getValue();
        }

        String intDpstWhdrwlDscd = this._getAmtTp().getAmountType(amtTpCd).getDpstWhdrwlDscd();
        boolean isDefferred = false;
        String correctAmtTpCd = accruedAmtTpCd;
        String cleartAmtTpCd = defferredAmtTpCd;
        // A negative net means deferred interest. The roles swap so the deferred type is adjusted
        // and the accrued type cleared, and the amount turns positive; for example, -50 becomes 50
        // set against the deferred balance.
        if (txAmt.compareTo(BigDecimal.ZERO) < 0) {
            correctAmtTpCd = defferredAmtTpCd;
            cleartAmtTpCd = accruedAmtTpCd;
            txAmt = txAmt.negate();
            isDefferred = true;
        }

        ArrBalCore clearBal = this._getArrBalMngrImpl().getArrBalCore(arr, cleartAmtTpCd,
                BalTpCoreEnum.CURRENT.getValue(), crncyCd);
        // A missing balance record or a null last balance counts as zero, so nothing is cleared.
        BigDecimal clearBalAmt = (clearBal != null && clearBal.getLastBal() != null) ? clearBal.getLastBal()
                : BigDecimal.ZERO;
        // Any positive balance on the opposite type is cleared in full first, with a pair of
        // lines: the interest type in the cleared type's own direction, and the cleared type in
        // the reversed direction.
        if (clearBalAmt.compareTo(BigDecimal.ZERO) > 0) {
            String dpstWhdrwlDscd = this._getAmtTp().getAmountType(cleartAmtTpCd).getDpstWhdrwlDscd();
            // 발생이자금액/이연이자금액 계정을 클리어
            txEntryList.add(this._setEntry(clearBalAmt, crncyCd, amtTpCd, dpstWhdrwlDscd, null));
            txEntryList.add(this._setEntry(clearBalAmt, crncyCd, cleartAmtTpCd,
                    this._changeDpstWhdrwlDscd(dpstWhdrwlDscd), null));
        }

        ArrBalCore arrBal = this._getArrBalMngrImpl().getArrBalCore(arr, correctAmtTpCd, BalTpCoreEnum.CURRENT.getValue(),
                crncyCd);
        // The current balance of the type being adjusted is what the net is compared with, so only
        // the difference is posted.
        BigDecimal accruedBal = (arrBal != null && arrBal.getLastBal() != null) ? arrBal.getLastBal() : BigDecimal.ZERO;

        String dpstWhdrwlDscd = this._getAmtTp().getAmountType(correctAmtTpCd).getDpstWhdrwlDscd();

        // For deferred interest the interest line's direction is reversed, so it mirrors the
        // deferred account rather than the accrued one.
        if (isDefferred) {
            intDpstWhdrwlDscd = this._changeDpstWhdrwlDscd(intDpstWhdrwlDscd);
        }
        // Net 120 against a balance of 100 adds two lines of 20 in the normal directions. Net 80
        // against 100 adds two reversed lines of 20, with the balance line marked CORRECT. Equal
        // amounts add no lines.
        if (txAmt.compareTo(accruedBal) > 0) {
            // 정산결과가 잔액보다 크면 차액만큼 증가 점표
            txEntryList.add(this._setEntry(txAmt.subtract(accruedBal), crncyCd, amtTpCd, intDpstWhdrwlDscd, null));
            txEntryList.add(this._setEntry(txAmt.subtract(accruedBal), crncyCd, correctAmtTpCd, dpstWhdrwlDscd, null));
        } else if (txAmt.compareTo(accruedBal) < 0) {
            // 정산결과가 잔액보다 작으면 차액만큼 정정 점표
            txEntryList.add(this._setEntry(accruedBal.subtract(txAmt), crncyCd, amtTpCd,
                    this._changeDpstWhdrwlDscd(intDpstWhdrwlDscd), null));
            txEntryList.add(this._setEntry(accruedBal.subtract(txAmt), crncyCd, correctAmtTpCd,
                    this._changeDpstWhdrwlDscd(dpstWhdrwlDscd), TxStsCoreEnum.CORRECT.getValue()));
        }

        // 0 triggers a fresh lookup, and a positive result converts every line built above to
        // base-currency amounts.
        if (exRtAplyNth == 0) {
            exRtAplyNth = _getExRtAplyNth(crncyCd);
        }

        if (exRtAplyNth > 0) {
            txEntryList = _setBaseCrncyAmt(arr, txEntryList, exRtAplyNth);
        }

        return txEntryList;
    }

    /**
     * Every helper line is a full transfer with 0 cash and a transfer amount equal to the line
     * amount. nrmlCnclCrctnDscd is null for normal lines or the CORRECT code for correction lines.
     */
    private EntryIn _setEntry(BigDecimal txAmt, String crncyCd, String amtTpCd, String dpstWhdrwlDscd,
            String nrmlCnclCrctnDscd) throws BizApplicationException {
        EntryIn entryIn = new EntryIn();
        entryIn.setAmtTpCd(amtTpCd);
        entryIn.setTxAmt(txAmt);
        entryIn.setDpstWhdrwlDscd(dpstWhdrwlDscd);
        entryIn.setCrncyCd(crncyCd);
        entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
        entryIn.setCashAmt(BigDecimal.ZERO);
        entryIn.setTrnsfrAmt(entryIn.getTxAmt());
        entryIn.setNrmlCnclCrctnDscd(nrmlCnclCrctnDscd);

        return entryIn;
    }

    /**
     * 발생이자 정리용 정산원장 거래점표 생성.
     * 정산내역 점표에 더해, 기 발생이자금액/이연이자금액 잔액이 있으면 해당 잔액을 정정하는 점표를 추가한다.
     *
     * @param arr
     * 					계약
     * @param cptlztn
     * 					자본화 여부
     * @param crncyCd
     * 					통화코드
     * @param stlmntLst
     * 					정산내역리스트
     * @param accruedAmtTpCd
     * 					발생이자금액
     * @param defferredAmtTpCd
     * 					이연이자금액
     * @return
     * 					정산원장거래점표기본정보입력
     * @throws BizApplicationException
     * 					업무예외
     */
    public List<EntryIn> makeArrTxEntryForAccrualClear(ArrangementCore arr, boolean cptlztn, String crncyCd,
            List<StlmntDtlIO> stlmntLst, String accruedAmtTpCd, String defferredAmtTpCd)
            throws BizApplicationException {
        // Passes 0 as the rate number, so the private helper looks it up itself when the lines
        // need base-currency amounts.
        return _makeArrTxEntryForAccrualClear(arr, cptlztn, crncyCd, stlmntLst, accruedAmtTpCd, defferredAmtTpCd, 0);
    }

    private List<EntryIn> _makeArrTxEntryForAccrualClear(ArrangementCore arr, boolean cptlztn, String crncyCd,
            List<StlmntDtlIO> stlmntLst, String accruedAmtTpCd, String defferredAmtTpCd, int exRtAplyNth)
            throws BizApplicationException {
        // Settlement lines are built first as full transfers with a zero transfer amount; for a
        // non-base currency they already carry base-currency amounts when they come back.
        List<EntryIn> txEntryList = this.makeArrTxEntry(arr, cptlztn, crncyCd, CashTrnsfrEnum.TRNSFR, BigDecimal.ZERO,
                stlmntLst, exRtAplyNth);

        // 발생이자금액 잔액비교
        ArrBalCore arrBal = this._getArrBalMngrImpl().getArrBalCore((ArrRealCore) arr, accruedAmtTpCd,
                BalTpCoreEnum.CURRENT.getValue(), crncyCd);
        // Both balance lookups are used directly, so each amount type needs a balance record with
        // a non-null last balance on this path.
        BigDecimal accruedAmt = arrBal.getLastBal();
        arrBal = this._getArrBalMngrImpl().getArrBalCore((ArrRealCore) arr, defferredAmtTpCd,
                BalTpCoreEnum.CURRENT.getValue(), crncyCd);
        BigDecimal defferredAmt = arrBal.getLastBal();
        if (logger.isDebugEnabled()) {
            logger.debug("HHH txEntryList: {} ", txEntryList);
            logger.debug("HHH arrBal: {} ", arrBal);
            logger.debug("HHH accruedAmt: {} ", accruedAmt);
            logger.debug("HHH defferredAmt: {} ", defferredAmt);
        }

        // 발생이자금액/이연이자금액 잔액이 모두 0이면 정정분개는 없음
        if (accruedAmt.compareTo(BigDecimal.ZERO) == 0 && defferredAmt.compareTo(BigDecimal.ZERO) == 0) {
            return txEntryList;
        } else {
            List<EntryIn> txAccruedEntryList = new ArrayList<EntryIn>();
            BigDecimal correctAmt = BigDecimal.ZERO;
            String correctAmtTpCd = null;
            // When both balances are positive, the deferred one is tested last and is the one
            // corrected. A negative balance is never corrected, so with no positive balance only
            // the settlement lines are returned.
            if (accruedAmt.compareTo(BigDecimal.ZERO) > 0) {
                correctAmt = accruedAmt;
                correctAmtTpCd = accruedAmtTpCd;
            }
            if (defferredAmt.compareTo(BigDecimal.ZERO) > 0) {
                correctAmt = defferredAmt;
                correctAmtTpCd = defferredAmtTpCd;
            }

            if (correctAmt.compareTo(BigDecimal.ZERO) > 0) {
                String correctDpstWhdrwlDscd = null;
                correctDpstWhdrwlDscd = this._getAmtTp().getAmountType(correctAmtTpCd).getDpstWhdrwlDscd();

                String amtTpCd = null;
                if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
                    amtTpCd = AmtTpCoreEnum.LN_NORMAL_INT.getValue();
                } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
                    amtTpCd = AmtTpCoreEnum.DPST_INT.getValue();
                }

                String dpstWhdrwlDscd = this._getAmtTp().getAmountType(amtTpCd).getDpstWhdrwlDscd();

                // 이연인 경우 이자금액의 기표구분을 반대로 적용
                if (defferredAmt.compareTo(BigDecimal.ZERO) > 0) {
                    dpstWhdrwlDscd = this._changeDpstWhdrwlDscd(dpstWhdrwlDscd);
                }

                // 발생이자금액/이연이자금액 정정
                txAccruedEntryList.add(this._setEntry(correctAmt, crncyCd, correctAmtTpCd,
                        this._changeDpstWhdrwlDscd(correctDpstWhdrwlDscd), TxStsCoreEnum.CORRECT.getValue()));
                // 상대 이자금액 점표
                txAccruedEntryList.add(
                        this._setEntry(correctAmt, crncyCd, amtTpCd, this._changeDpstWhdrwlDscd(dpstWhdrwlDscd), null));
            }

            if (logger.isDebugEnabled()) {
                logger.debug("makeArrTxEntryForAccrualClear txAccruedEntryList: {}", txAccruedEntryList);
            }

            if (exRtAplyNth == 0) {
                exRtAplyNth = _getExRtAplyNth(crncyCd);
            }
            // Only the new correction lines are converted here, because the settlement lines were
            // already converted inside makeArrTxEntry.
            if (exRtAplyNth > 0) {
                txEntryList.addAll(this._setBaseCrncyAmt(arr, txAccruedEntryList, exRtAplyNth));
            } else {
                txEntryList.addAll(txAccruedEntryList);
            }

            return txEntryList;
        }
    }

    /**
     * Maps deposit to withdrawal, and any other value, including null, to deposit.
     */
    private String _changeDpstWhdrwlDscd(String dpstWhdrwlDscd) {
        return DpstWhdrwlEnum.DPST.getValue().equals(dpstWhdrwlDscd) ? DpstWhdrwlEnum.WHDRWL.getValue()
                : DpstWhdrwlEnum.DPST.getValue();
    }

    /**
     * Returns 0 when crncyCd equals the institution base currency parameter, and otherwise the
     * announcement number of the current rate for that currency; crncyCd must be non-null. Callers
     * read 0 as "base currency, no conversion".
     */
    private int _getExRtAplyNth(String crncyCd) throws BizApplicationException {
        int exRtAplyNth = 0;
        String instCrncyCd = this._getCalculatorCommonUtil()
                .getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());

        if (!crncyCd.equals(instCrncyCd)) {
            AnncExRtGetIn anncExRtIn = new AnncExRtGetIn();
            anncExRtIn.setTxCrncyCd(crncyCd);
            AnncExRtGetOut anncExRtGetOut = this._getAnncExRt().getExRtInfoAsCrncy(anncExRtIn);
            // A currency with no rate announcement cannot be converted, so the transaction stops
            // with AAPARE0445.
            if (anncExRtGetOut == null) {
                throw new BizApplicationException("AAPARE0445", null);
            }
            exRtAplyNth = anncExRtGetOut.getAncmntNth();
        }

        return exRtAplyNth;
    }

    /**
     * 외화정보 기본통화정보 셋팅
     * 
     * @param arr
     * 					계약
     * @param entryList
     * 					계약거래점표기본정보입력
     * @param exRtAplyNth
     * 					환율적용차수
     * @return
     * 					계약거래점표
     * @throws BizApplicationException
     * 					업무예외
     */
    private List<EntryIn> _setBaseCrncyAmt(ArrangementCore arr, List<EntryIn> entryList, int exRtAplyNth)
            throws BizApplicationException {
        // The callers keep the returned list in place of the list they passed in.
        return this._getFrgnAmtCalcn().calculateForeignAmountByEntry(arr, entryList, exRtAplyNth);
    }

    /**
     * 원금이 아닌 환출 정산내역은 금액유형의 기표구분이 아닌 정산상세의 기표구분으로 기표해야 하는지 여부.
     */
    private boolean _isInterestFeeReturnTarget(StlmntDtlIO stlmnt, EntryIn entryIn) {
        // Principal lines always keep the direction from the amount type rules. Other lines switch
        // to the detail's own direction only when the purchase-return flag is YES.
        if (AmtTpCoreEnum.PRNCPL.getValue().equals(stlmnt.getAmtTpCd())) {
            return false;
        }

        return CCM01.YES.equals(stlmnt.getPrchsRtrnYn());
    }

    /**
     * 예수금/대출금 증가감소에 대한 기표구분으로 변환.
     *
     * @param arr
     * 					계약
     * @param cptlztn
     * 					자본화 여부
     * @param amtTpCd
     * 					금액유형코드
     * @return
     * 					기표대변차변구분코드
     */
    private String _getDpstWhdrwlDscd(ArrangementCore arr, boolean cptlztn, String amtTpCd)
            throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> _getDpstWhdrwlDscd : {}", amtTpCd);
        }
        // For principal, capitalization gives loans withdrawal and deposits deposit. Otherwise
        // loans and after-manage internal products get deposit, and deposits and investments get
        // withdrawal. Unused limit is always withdrawal.
        switch (AmtTpCoreEnum.getEnum(amtTpCd)) {
        case PRNCPL:
            if (cptlztn) {
                if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
                    return DpstWhdrwlEnum.WHDRWL.getValue();
                } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
                    return DpstWhdrwlEnum.DPST.getValue();
                }
            } else {
                if (PdBizDscdEnum.LOAN.getValue().equals(arr.getBizDscd())) {
                    return DpstWhdrwlEnum.DPST.getValue();
                } else if (PdBizDscdEnum.INNER_PD.getValue().equals(arr.getBizDscd())
                        && PdTypeCodeEnum.AFTER_MANAGE.getValue().equals(arr.getPdTpCd())) {
                    return DpstWhdrwlEnum.DPST.getValue();
                } else if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
                    return DpstWhdrwlEnum.WHDRWL.getValue();
                } else if (PdBizDscdEnum.INVESTMENT.getValue().equals(arr.getBizDscd())) {
                    return DpstWhdrwlEnum.WHDRWL.getValue();
                }
            }
            // A principal line with no matching business code falls through to the amount type's
            // configured direction.
            break;
        case UNUSED_LIMIT_AMOUNT:
            return DpstWhdrwlEnum.WHDRWL.getValue();
        default:
            break;
        }

        // 그 외에는 금액유형에 설정된 기표대변/차변구분코드를 따름.
        return _getAmtTp().getAmountType(amtTpCd).getDpstWhdrwlDscd();
    }

    /**
     * True when the key maps to one of the transaction extension constants.
     */
    public boolean isArrTxXtnInfo(String xtnKey) {
        if (ArrTxXtnInfoCoreEnum.getEnum(xtnKey) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lazy lookup: the bean is taken from the application context on the first call and cached in
     * the field, and the field, still null, is passed as the second argument. The getters below
     * follow the same pattern.
     */
    private AcctgCore _getAcctg() {
        if (acctg == null)
            acctg = (AcctgCore) CbbApplicationContext.getBean(AcctgCore.class, acctg);
        return acctg;
    }

    /**
     * Used to prepare or create the transaction in _writeArrTxSettlement.
     */
    private ArrTxCoreMngrImpl _getArrTxMngrImpl() {
        if (arrTxMngr == null)
            arrTxMngr = (ArrTxCoreMngrImpl) CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class,
                    arrTxMngr);
        return arrTxMngr;
    }

    /**
     * Stores settlement details, accrual settlement details and the depositor extraction records.
     */
    private StlmntCoreImpl _getStlmnt() {
        if (stlmnt == null)
            stlmnt = (StlmntCoreImpl) CbbApplicationContext.getBean(StlmntCoreImpl.class, stlmnt);
        return stlmnt;
    }

    /**
     * Amount type lookups supply directions, accounting flags and the parent codes used for the
     * tax and off-balance rules.
     */
    private AmtTpCoreImpl _getAmtTp() {
        if (amtTp == null)
            amtTp = (AmtTpCoreImpl) CbbApplicationContext.getBean(AmtTpCoreImpl.class, amtTp);
        return amtTp;
    }

    /**
     * Reads the principal, accrued and deferred current balances.
     */
    private ArrBalCoreMngrImpl _getArrBalMngrImpl() {
        if (arrBalMngr == null)
            arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class,
                    arrBalMngr);
        return arrBalMngr;
    }

    /**
     * Supplies the institution base currency that _getExRtAplyNth compares against.
     */
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (calculatorCommonUtil == null)
            calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext
                    .getBean(CalculatorCommonCoreUtil.class, calculatorCommonUtil);
        return calculatorCommonUtil;
    }

    /**
     * Source of the accrual-basis institution parameter read by writeArrTxCoreSettlement.
     */
    private InstParmMngr _getInstParmMngr() {
        if (instParmMngr == null)
            instParmMngr = (InstParmMngr) CbbApplicationContext.getBean(InstParmMngr.class, instParmMngr);
        return instParmMngr;
    }

    /**
     * Supplies the product-level accounting processing flag, which takes precedence over the
     * amount type's own flag.
     */
    private PdXtnAmtTpCoreImpl _getPdXtnAmtTp() {
        if (pdXtnAmtTp == null)
            pdXtnAmtTp = (PdXtnAmtTpCoreImpl) CbbApplicationContext.getBean(PdXtnAmtTpCoreImpl.class,
                    pdXtnAmtTp);
        return pdXtnAmtTp;
    }

    /**
     * Looks up the exchange rate announcement for a transaction currency.
     */
    private AnncExRtCore _getAnncExRt() {
        if (anncExRt == null)
            anncExRt = (AnncExRtCore) CbbApplicationContext.getBean(AnncExRtCore.class, anncExRt);
        return anncExRt;
    }

    /**
     * Fills base-currency amounts on entry lists for a given announcement number.
     */
    private FrgnAmtCalculatorCoreImpl _getFrgnAmtCalcn() {
        if (frgnAmtCalcn == null)
            frgnAmtCalcn = (FrgnAmtCalculatorCoreImpl) CbbApplicationContext
                    .getBean(FrgnAmtCalculatorCoreImpl.class, frgnAmtCalcn);
        return frgnAmtCalcn;
    }

}
