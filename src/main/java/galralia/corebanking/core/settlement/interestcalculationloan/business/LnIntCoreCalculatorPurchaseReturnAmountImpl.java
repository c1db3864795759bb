/*
 * Purchases or returns loan interest as a settlement, and also supplies the cash flows that such a
 * purchase or return can be built from. executePurchaseOrReturnLoanInterestAmount first classifies
 * the incoming cash flows as unpaid rows or normal interest rows and validates them. It then marks
 * any matched unpaid records as paid, sets the purchase or return direction on each row, and asks
 * the base class for the settlement result. Last, it records the arrangement transaction and
 * writes the new transaction sequence back into the extra-info container.
 * getLoanInterestAmountByDeathInformation and getStUnrpdArrCashFlowForPurchaseInterest produce the
 * cash flow lists that callers can later pass in as the rows to purchase or return. Collaborator
 * beans are fetched lazily from CbbApplicationContext and cached in fields.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckIn;
import galralia.corebanking.applicationcommon.codelibrary.interfaces.dto.CmnCdCheckOut;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.CrncyGetOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.PrchsRtrnCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//대출이자 매입/환입 계산기
@BxmBean("LnIntCoreCalculatorPurchaseReturnAmountImpl")
@BxmCategory(logicalName = "Loan Interest Purchase or Return")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorPurchaseReturnAmountImpl extends LnIntCoreCalculatorBaseImpl {
	/**
	 * Logger bound to the runtime class; each debug call below is guarded by isDebugEnabled so the
	 * message strings are only built when debug logging is on.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Cached collaborator beans, each left null until its lazy getter first resolves it from
	 * CbbApplicationContext; code must go through the getters rather than read these fields
	 * directly.
	 */
	private LnIntCoreCalculatorCmmnUtil	intCalculatorLnCmmnUtil;
	
	private ArrCashFlowCoreInitz arrCashFlowInitz;
	
	private CrncyCore crncy;
	
	private CalculatorArrTxCoreUtil calculatorArrTxUtil;
	
	private ArrCashFlowCoreMngr arrCashFlowMngr;

    /**
     * 
     * 대출이자 매입/환입을 계산하는 메소드
     *
     *
     *  I/F      Value           Type                              Name                            Description
     *  ----------------------------------------------------------------------------------------------
     *  [I]      arr             ArrRealCore                       계약정보
     *  [I]      intCalcnLnRpymntIO      IntCalcnLnRpymntIO              매입/환입할 Cash flow 목록
     *  [I]      xtnInfo         XtnInfoCore                         추가 정보 container
     * @param arr
     * @param intCalcnLnRpymntIO
     * @param xtnInfo
     * @return 결제금액, 정산결과, 분개전문(Voucher) 연결
     * @throws BizApplicationException
     */
    @BxmCategory(logicalName = "Excute Purchase Or Return Loan Interest Amount")
    public StlmntRsltVal executePurchaseOrReturnLoanInterestAmount(ArrRealCore arr, IntCalcnLnRpymntIO intCalcnLnRpymntIO, XtnInfoCore xtnInfo)
        throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.excutePurchaseOrReturnLoanInterestAmount] START!!");
        }

        // Replaced below by the base class result; this initial instance is never returned.
        StlmntRsltVal stlmntRsltVal = new StlmntRsltVal();

        // Both codes come from the extra-info container; they are checked for emptiness only
        // later, in _checkInputValidation.
        String acctProvYn = xtnInfo.getString(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_YN.getValue());
        String prchsRtrnDsCd = xtnInfo.getString(IntCalcXtnInfoEnum.PRCHS_RTRN_DSCD.getValue());
        boolean IsUnrepaid = false;

        // Classification must run before validation, because the validation rules differ for
        // unpaid rows (purchase only, any accounting flag) and normal rows (accounting flag must
        // be YES).
        IsUnrepaid = _checkUnrpdArrCashFlowList(arr, intCalcnLnRpymntIO, prchsRtrnDsCd);

        _checkInputValidation(arr, intCalcnLnRpymntIO, acctProvYn, prchsRtrnDsCd, IsUnrepaid);

        // Unpaid records are updated before the settlement is built, so the unpaid history row and
        // the new repayment amounts are written even though the settlement result does not yet
        // exist.
        if (IsUnrepaid) {
            _updateStUnrpdArrCashFlowD(arr, xtnInfo, intCalcnLnRpymntIO);
        }

        IntCalcnLnRsltOut intCalcnLnRslt = new IntCalcnLnRsltOut();

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        // Changes the caller's cash flow rows in place, setting the direction, today's amount and,
        // in one case, the amount type, then returns the same list.
        arrCashFlowIO = _setArrCashFlowIO(intCalcnLnRpymntIO, prchsRtrnDsCd, acctProvYn, IsUnrepaid, xtnInfo);

        intCalcnLnRslt.setArrCashFlowList(arrCashFlowIO);

        CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();
        // Supplies the day-count method, currency and rounding scale that the base class needs to
        // build the settlement from the cash flows.
        cashFlowGenVarVal = _getCashFlowGenVarVal(arr);

        stlmntRsltVal = super.makeSettlementResultValue(arr, intCalcnLnRslt, cashFlowGenVarVal, xtnInfo);

        // Must run after the settlement is built, because the transaction is written from the
        // settlement list and then overwrites the result's transaction date and sequence.
        _writeArrTxSettlement(arr, xtnInfo, stlmntRsltVal, prchsRtrnDsCd);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.excutePurchaseOrReturnLoanInterestAmount] END!!");
        }

        return stlmntRsltVal;
    }

    /**
     * 
     * 고객사망 정보에 따른 대출이자 금액을 산출해주는 메소드 (상환예정에 대한 대출이자 매입/환입)
     *
     *
     *  I/F      Value           Type                              Name                            Description
     *  ----------------------------------------------------------------------------------------------
     *  [I]      arr             ArrRealCore                       계약정보
     *  [I]      xtnInfo         XtnInfoCore                         추가 정보 container
     *  [O]                      List<ArrCashFlowIO>        연체이자를 포함한 일별이자 수납 대상 Cash flow 목록
     * @param arr
     * @return
     * @throws BizApplicationException
     */
    @BxmCategory(logicalName = "Get Loan Interest Amount by Death Information")
    public List<ArrCashFlowIO> getLoanInterestAmountByDeathInformation(ArrRealCore arr, XtnInfoCore xtnInfo)
        throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] START!!");
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] arr[{}]", arr.toString());
        }

        // Returns cash flows for interest affected by a customer's death, but only when both the
        // death date and the overdue-interest grace end date are present; otherwise the list is
        // empty.
        xtnInfo.printLog(logger, "[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] xtnInfo");

        Map<String, String> deathInfo = _getDeathInfomation(xtnInfo);
        String deathDt = deathInfo.get("deathDt");
        String overduIntGrcPrdEndDt = deathInfo.get("overduIntGrcPrdEndDt");
        String isDeath = deathInfo.get("isDeath");
        
        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        // isDeath is YES only when _getDeathInfomation found both dates, so the base class calls
        // below always receive two non-empty dates.
        if (CCM01.YES.equals(isDeath)) {
            // 사망정보가 있으면...

            List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();

            ArrCndLstCore rpymntMthCnd = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

            // For irregular repayment, interest is computed only if the loan is deposit-linked or
            // a comprehensive passbook loan; any other irregular loan leaves trgtCashFlowList
            // empty, so an empty list is returned.
            if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.getValue().equals(rpymntMthCnd.getListCd())) {

                // Besides returning true, this check stores the linked overdraft arrangement in
                // xtnInfo, which the deposit-linked calculation then reads.
                boolean isDepositAccLinkLoanList = _checkDepositAccLinkLoanList(arr, xtnInfo);
                if (isDepositAccLinkLoanList) {
                    // 예금연계대출의 경우 총합(대출이자)일별이자 한번계산

                    // 연체이자를 포함한 일별이자 수납 대상 Cash flow 목록
                    super.getOverdueRtrnInterestForDepositAccLinkLoan(arr, xtnInfo, trgtCashFlowList, _getCmnContext().getTxDate(), deathDt, overduIntGrcPrdEndDt);
                }
            } else {
                // 연체이자를 포함한 일별이자 수납 대상 Cash flow 목록
                super.getOverdueRtrnInterest(arr, xtnInfo, trgtCashFlowList, _getCmnContext().getTxDate(), deathDt, overduIntGrcPrdEndDt);
            }

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] trgtCashFlowList : [{}]",
                    trgtCashFlowList.toString());
            }

            // Copies each ArrCashFlowVal into an ArrCashFlowIO, so the rows returned here can be
            // passed back in as purchase or return input.
            arrCashFlowIO = convertDtoTypeToArrCashFlowIO(trgtCashFlowList);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] arrCashFlowIO : [{}]",
                arrCashFlowIO.toString());
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl.getLoanInterestAmountByDeathInformation] END!!");
        }

        return arrCashFlowIO;
    }

    /**
     * 
     * 매입 대출이자를 위한 Settlement 미납 내역 Cash flow 조회 메소드
     *
     *
     *  I/F      Value           Type                              Name                            Description
     *  ----------------------------------------------------------------------------------------------
     *  [I]      arr             ArrRealCore                       계약정보
     *  [I]      xtnInfo         XtnInfoCore                         추가 정보 container
     *  [O]                      List<ArrCashFlowIO>      일별이자 수납 대상 Cash flow 목록
     * @param arr
     * @return
     * @throws BizApplicationException
     */
    @BxmCategory(logicalName = "Get Settlement Unrepaid Arrangement Cash Flow For Purchase Loan Interest Amount")
    public List<ArrCashFlowIO> getStUnrpdArrCashFlowForPurchaseInterest(ArrRealCore arr, XtnInfoCore xtnInfo)
        throws BizApplicationException {

        // Loads the unpaid settlement cash flows for the arrangement and flags each as unpaid
        // data. That flag routes the rows through the unpaid path of
        // executePurchaseOrReturnLoanInterestAmount: they are matched by origin type and sequence,
        // limited to the remaining unpaid amount, and allowed only for purchase.
        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        arrCashFlowIO = _getArrCashFlowMngr().getStUnrpdArrCashFlowCore(arr);
        for (ArrCashFlowIO arrCashFlowIOItem : arrCashFlowIO) {
            arrCashFlowIOItem.setUnrpdDataYn(true);
        }

        return arrCashFlowIO;
    }

    /**
     * 
     * 고객 사망정보로부터 얻은 정보를 Map 형태로 반환해주는 메소드
     *
     * @param xtnInfo
     * @return
     * @throws BizApplicationException
     */
    private Map<String, String> _getDeathInfomation(XtnInfoCore xtnInfo) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] START!!");
        }

        xtnInfo.printLog(logger, "[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] xtnInfo");

        // Always returns a map with all three keys. The dates default to empty strings and isDeath
        // to NO when the container holds no generation variables.
        Map<String, String> deathInfo = new HashMap<String, String>();
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        String deathDt = "";
        String overduIntGrcPrdEndDt = "";
        String isDeath = CCM01.NO;

        if (genVarVo != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] genVarVo[{}]", genVarVo.toString());
            }

            deathDt = genVarVo.getDeathDt();
            overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
            // Reset to NO so that a genVarVo with only one of the two dates still counts as no
            // death information.
            isDeath = CCM01.NO;

            if ((!StringCoreUtils.isEmpty(deathDt)) && (!StringCoreUtils.isEmpty(overduIntGrcPrdEndDt))) {
                isDeath = CCM01.YES;
            }

            if (logger.isDebugEnabled()) {
                logger.debug(
                    "\r\n[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] deathDt[{}] / overduIntGrcPrdEndDt [{}] / isDeath [{}]",
                    deathDt, overduIntGrcPrdEndDt, isDeath);
            }
        }

        deathInfo.put("deathDt", deathDt);
        deathInfo.put("overduIntGrcPrdEndDt", overduIntGrcPrdEndDt);
        deathInfo.put("isDeath", isDeath);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] deathInfo [{}]!!", deathInfo.toString());
            logger.debug("\r\n[IntCalculatorLnPurchaseReturnAmountImpl._getDeathInfomation] END!!");
        }

        return deathInfo;
    }

    /**
     * 
     * 예금연계대출 상품인지 확인하는 메소드
     *
     * @param arr
     * @param xtnInfo
     * @return
     * @throws BizApplicationException
     */
    private boolean _checkDepositAccLinkLoanList(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

        // 예금연계대출 유무
        ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
        // A missing condition or a NO value both count as NO; any other value of the condition's
        // default counts as YES.
        String depositAccLinkLoanYn = ((depositAccLinkLoanList == null) || CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.NO : CCM01.YES;

        // 종합통장대출 유무
        if (CCM01.NO.equals(depositAccLinkLoanYn)) {
            depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
            depositAccLinkLoanYn = ((depositAccLinkLoanList == null) || CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.NO : CCM01.YES;
        }

        if (CCM01.YES.equals(depositAccLinkLoanYn)) {

            ArrRealCore arrOverdraft = null;
            ArrRealCore arrForOverdraft = null;

            ArrRltdArrCore rltdArr = null;
            // An active arrangement uses its first currently active overdraft link. Any other
            // status looks up the link valid at the arrangement's open date, because active links
            // may no longer exist.
            if (ArrStsCoreEnum.ACTIVE.getValue().equals(arr.getArrStsCd())) {
                List<ArrRltdArrCore> arrRltdArrList =
                    arr.getListActiveRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
                if (!arrRltdArrList.isEmpty()) {
                    rltdArr = arrRltdArrList.get(0);
                }
            } else {
                rltdArr = arr.getRelatedArrCoreAsMain(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue(), arr.getArrOpnDt());
            }

            if (rltdArr != null) {
                arrOverdraft = rltdArr.getArrRealCore();
                if (arrOverdraft != null) {
                    // The linked arrangement is loaded again by account number, and that full copy
                    // is what gets stored in xtnInfo for the deposit-linked interest calculation.
                    arrForOverdraft = getArrangement(arrOverdraft.getAcctNbr(), true);
                    xtnInfo.set(IntCalcXtnInfoEnum.ARR_OVER_DRAFT.getValue(), arrForOverdraft);
                    return true;
                } else {
                    // 당좌대출정보가 조회되지 않습니다.
                    throw new BizApplicationException("AAPSTE0175", null);
                }
            } else {
                // 당좌대출정보가 조회되지 않습니다.
                throw new BizApplicationException("AAPSTE0175", null);
            }
        }

        return false;
    }

    /**
     * 
     * 미납 이력 및 미납데이터 Update하는 메소드
     *
     * @param arr
     * @param xtnInfo
     * @param intCalcnLnRpymntIO
     * @throws BizApplicationException
     */
    private void _updateStUnrpdArrCashFlowD(ArrRealCore arr, XtnInfoCore xtnInfo, IntCalcnLnRpymntIO intCalcnLnRpymntIO)
        throws BizApplicationException {

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        arrCashFlowIO = intCalcnLnRpymntIO.getArrCashFlowList();
        // Rereads the records still in unpaid status, the same query used during classification,
        // so matching works on current stored amounts.
        List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos =
            _getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(),
                RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        // Sequence number of the transaction in progress, recorded with the unpaid history row.
        int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());

        boolean isUnrpdHst = false;
        for (ArrCashFlowIO arrCashFlowIOItem : arrCashFlowIO) {
            for (StUnrpdArrCashFlowDIO unrpdStlmntDtlListVo : unrpdStlmntDtlListVos) {

                // Rows match when both origin amount type and origin sequence are equal; a row
                // that matches nothing is skipped here, since classification already rejected such
                // rows.
                if (arrCashFlowIOItem.getOriginAmtTpCd().equals(unrpdStlmntDtlListVo.getOriginAmtTpCd())
                    && arrCashFlowIOItem.getOriginSeqNbr().equals(unrpdStlmntDtlListVo.getSeqNbr())) {

                    // Writes the unpaid history once per call, on the first match only, so several
                    // matched rows still produce a single history entry.
                    if (!isUnrpdHst) {
                        _getUnrpdArrCashFlowDataImpl().registerUnrpdArrCashFlowHstData(arr, _getCmnContext().getTxDate(), arrTxSeqNbr);
                        isUnrpdHst = true;
                    }

                    BigDecimal rpymntSchdldAmt = BigDecimal.ZERO;
                    // Remaining unpaid amount is computed before the repaid amount is raised, so
                    // the status test compares the incoming amount to what was still owed.
                    // Example: scheduled 100 and repaid 30 leave 70. An incoming 70 makes repaid
                    // 100 and the row fully paid, while an incoming 50 makes repaid 80 and the row
                    // stays unpaid.
                    rpymntSchdldAmt = unrpdStlmntDtlListVo.getRpymntSchdldAmt().subtract(unrpdStlmntDtlListVo.getRpymntAmt());
                    unrpdStlmntDtlListVo.setRpymntAmt(arrCashFlowIOItem.getRpymntSchdldAmt().add(unrpdStlmntDtlListVo.getRpymntAmt()));

                    if (arrCashFlowIOItem.getRpymntSchdldAmt().compareTo(rpymntSchdldAmt) >= 0) {
                        unrpdStlmntDtlListVo.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
                    } else {
                        unrpdStlmntDtlListVo.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
                    }
                    _getUnrpdArrCashFlowDataImpl().modifyStUnrpdArrCashFlowD(unrpdStlmntDtlListVo);
                }
            }
        }
    }

    /**
     * 
     * 고객이 수납할 미납 데이터의 유효성을 체크하는 메소드
     *
     * @param arr
     * @param intCalcnLnRpymntIO
     * @param prchsRtrnDsCd
     * @return 미납 데이터 여부
     * @throws BizApplicationException
     */
    private boolean _checkUnrpdArrCashFlowList(ArrRealCore arr, IntCalcnLnRpymntIO intCalcnLnRpymntIO, String prchsRtrnDsCd)
        throws BizApplicationException {

        // Returns true when every row is unpaid data and false when every row is normal interest;
        // a mix of both is rejected.
        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        arrCashFlowIO = intCalcnLnRpymntIO.getArrCashFlowList();
        List<StUnrpdArrCashFlowDIO> unrpdStlmntDtlListVos =
            _getUnrpdArrCashFlowDataImpl().getStUnrpdArrCashFlowD(arr.getInstCd(), arr.getArrId(),
                RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

        // IsCheckflag is reset after each unpaid row, so each row must find its own matching
        // unpaid record.
        boolean IsCheckflag = false;
        boolean IsExistUnrpdData = false;
        boolean IsExistNrmIntData = false;
        boolean IsUnrpdData = false;

        for (ArrCashFlowIO arrCashFlowIOItem : arrCashFlowIO) {
            // A null or empty cash flow list skips this loop and gives false, and
            // _checkInputValidation then rejects the empty list.
            if (arrCashFlowIOItem.isUnrpdDataYn()) {
                IsExistUnrpdData = true;

                if (StringCoreUtils.isEmpty(arrCashFlowIOItem.getOriginAmtTpCd())) {
                    throw new BizApplicationException("AAPSVE0012", new Object[] { "@originAmtTpCd" });
                }

                // Each unrepaid row must name the origin amount type and a positive sequence of
                // the unpaid record it pays, because the matching below uses both keys.
                if (arrCashFlowIOItem.getOriginSeqNbr() <= 0) {
                    throw new BizApplicationException("AAPSVE0012", new Object[] { "@originSeqNbr" });
                }

                for (StUnrpdArrCashFlowDIO unrpdStlmntDtlListVo : unrpdStlmntDtlListVos) {
                    if (arrCashFlowIOItem.getOriginAmtTpCd().equals(unrpdStlmntDtlListVo.getOriginAmtTpCd())
                        && arrCashFlowIOItem.getOriginSeqNbr().equals(unrpdStlmntDtlListVo.getSeqNbr())) {
                        IsCheckflag = true;

                        BigDecimal rpymntSchdldAmt = BigDecimal.ZERO;
                        // Remaining unpaid amount of the matched record. Example: scheduled 100
                        // and already repaid 30 leave 70, so an incoming 80 is rejected while 70
                        // or less passes.
                        rpymntSchdldAmt = unrpdStlmntDtlListVo.getRpymntSchdldAmt().subtract(unrpdStlmntDtlListVo.getRpymntAmt());

                        if (arrCashFlowIOItem.getRpymntSchdldAmt().compareTo(rpymntSchdldAmt) > 0) {
                            // 수납금액이 미납금액보다 클수 없습니다.
                            throw new BizApplicationException("AAPSTE0128", null);
                        }
                    }
                }

                if (IsCheckflag == false) {
                    // 미납정보가 조회되지 않습니다.
                    throw new BizApplicationException("AAPSTE0174", null);
                }

                IsCheckflag = false;

            } else {
                IsExistNrmIntData = true;
            }
        }

        // Unpaid and normal interest rows cannot be settled together, because later steps treat
        // the whole list as one kind.
        if (IsExistUnrpdData && IsExistNrmIntData) {
            // 미납데이터와 정상이자데이터두가지가 혼합된 산출결과를 매입, 환입 할 수 없습니다.
            throw new BizApplicationException("AAPSTE0175", null);
        } else if (IsExistUnrpdData) {
            IsUnrpdData = true;
        } else {
            IsUnrpdData = false;
        }

        return IsUnrpdData;
    }

    /**
     * 
     * 파라미터 체크하는 메소드
     *
     * @param arr
     * @param intCalcnLnRpymntIO
     * @param acctProvYn
     * @param prchsRtrnDsCd
     * @param isUnrepaid
     * @throws BizApplicationException
     */
    private void _checkInputValidation(ArrRealCore arr, IntCalcnLnRpymntIO intCalcnLnRpymntIO, String acctProvYn, String prchsRtrnDsCd,
        boolean isUnrepaid) throws BizApplicationException {

        // The accounting flag must be present in every case; only unpaid rows may carry a value
        // other than YES.
        if (StringCoreUtils.isEmpty(acctProvYn)) {
            throw new BizApplicationException("AAPSVE0012", new Object[] { "@acctgPrcsYn" });
        }
        // Normal interest rows are accepted only when accounting processing is YES.
        if ((!isUnrepaid) && (!CCM01.YES.equals(acctProvYn))) {
            // 매입/환입 요청정보가 잘못되었습니다.
            throw new BizApplicationException("AAPSTE0176");
        }
        if (StringCoreUtils.isEmpty(prchsRtrnDsCd)) {
            throw new BizApplicationException("AAPSVE0012", new Object[] { "@prchsRtrnDstnctnCd" });
        }
        // Unpaid rows can only be purchased; a return of unpaid data is refused.
        if (isUnrepaid && !PrchsRtrnCoreEnum.PURCHASE.getValue().equals(prchsRtrnDsCd)) {
            // 미납 데이터는 매입만 할 수 있습니다.
            throw new BizApplicationException("AAPSTE0177", new Object[] { "@prchsRtrnDstnctnCd" });
        }
        if (arr == null) {
            // 계약정보가 null 입니다.
            throw new BizApplicationException("AAPSTE0033", null);
        }

        // A null request, a null list and an empty list are all rejected with the same error.
        if ((intCalcnLnRpymntIO == null) || (intCalcnLnRpymntIO.getArrCashFlowList() == null) || intCalcnLnRpymntIO.getArrCashFlowList().isEmpty()) {
            // 매입/환입할 이자산출 결과가 없습니다.
            throw new BizApplicationException("AAPCME0191", null);
        }

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        arrCashFlowIO = intCalcnLnRpymntIO.getArrCashFlowList();

        for (ArrCashFlowIO arrCashFlowIOItem : arrCashFlowIO) {
            // Each row's scheduled amount must be strictly positive; zero or negative fails. For
            // unpaid rows this amount is also what later becomes today's repayment and is added to
            // the repaid total.
            if (BigDecimal.ZERO.compareTo(arrCashFlowIOItem.getRpymntSchdldAmt()) >= 0) {
                // 매입/환입 수납금액은 0보다 커야 합니다.
                throw new BizApplicationException("AAPDPE0031", null);
            }
        }
    }

    /**
     * 
     * 매입/환입 구분과 입출금 구분을 셋팅하는 메소드
     *
     * @param intCalcnLnRpymntIO
     * @param prchsRtrnDsCd
     * @param acctProvYn
     * @param IsUnrepaid
     * @param xtnInfo
     * @return
     * @throws BizApplicationException
     */
    private List<ArrCashFlowIO> _setArrCashFlowIO(IntCalcnLnRpymntIO intCalcnLnRpymntIO, String prchsRtrnDsCd, String acctProvYn,
        boolean IsUnrepaid, XtnInfoCore xtnInfo) throws BizApplicationException {

        List<ArrCashFlowIO> arrCashFlowIO = new ArrayList<ArrCashFlowIO>();
        arrCashFlowIO = intCalcnLnRpymntIO.getArrCashFlowList();

        boolean loanUpaidAmt = false;
        // Only possible for unpaid rows, because normal rows with accounting flag other than YES
        // were already rejected in validation.
        if (IsUnrepaid && (CCM01.NO.equals(acctProvYn))) {
            loanUpaidAmt = true;
        }

        for (ArrCashFlowIO arrCashFlowIOItem : arrCashFlowIO) {

            // Purchase marks the row with flag NO and deposit direction; any other code, such as a
            // return, marks it YES and withdrawal. So for unpaid rows, which must be purchases,
            // the direction is always deposit.
            if (PrchsRtrnCoreEnum.PURCHASE.getValue().equals(prchsRtrnDsCd)) {
                arrCashFlowIOItem.setPrchsRtrnYn(CCM01.NO);
                arrCashFlowIOItem.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());
            } else {
                arrCashFlowIOItem.setPrchsRtrnYn(CCM01.YES);
                arrCashFlowIOItem.setDpstWhdrwlDscd(DpstWhdrwlEnum.WHDRWL.getValue());
            }

            // Today's repayment amount is the full scheduled amount of the row; partial amounts
            // are not supported here.
            arrCashFlowIOItem.setTdyRpymntAmt(arrCashFlowIOItem.getRpymntSchdldAmt());

            if (loanUpaidAmt) {
                // Unpaid rows processed without accounting are relabelled as loan unpaid interest
                // before the settlement is built.
                arrCashFlowIOItem.setAmtTpCd(AmtTpCoreEnum.LOAN_UNPAID_INT.getValue());
            }
        }

        return arrCashFlowIO;
    }

    /**
     * 
     * 이자계산 기준기간 조건으로 일수계산 방식을 구하는 메소드
     *
     * @param arr
     * @return
     * @throws BizApplicationException
     */
    private String _getDcntConvn(ArrRealCore arr) throws BizApplicationException {

        // Reads the first list value of the interest calculation base period condition and maps it
        // to a day-count method.
        String dcntConvnCd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDcntConvn] dcntConvnCd [{}]", dcntConvnCd);
        }

        String dcntConvn = "";
        // No condition value falls back to actual/365. Monthly and calendar-day bases both map to
        // actual/actual. Any other unmatched code leaves the method at its initial empty value.
        if ("".equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
        } else if (PdCndInterestCalculationBasePeriod.MONTH.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_365.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_360.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue();
        } else if (PdCndInterestCalculationBasePeriod.DAY_CALENDAR.getValue().equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue();
        }

        return dcntConvn;
    }

    /**
     * 
     * 정산결과 생성을 위해 Cash flow 처리에 필요한 변수값을 얻는 메소드
     *
     * @param arr
     * @return
     * @throws BizApplicationException
     */
    private CashFlowGenVarVal _getCashFlowGenVarVal(ArrRealCore arr) throws BizApplicationException {

        CashFlowGenVarVal cashFlowGenVarVal = new CashFlowGenVarVal();

        cashFlowGenVarVal.setDcntConvn(_getDcntConvn(arr));
        cashFlowGenVarVal.setNotCur(arr.getCrncyCd());

        // The currency's decimal-point length becomes both rounding units. A currency defined with
        // 2 decimal places, for example, rounds amortisation and repayment amounts to 2 places.
        CrncyGetOut crncyGetOut = _getCrncy().getCurrency(arr.getCrncyCd());
        int ccyScale = crncyGetOut.getDcmlPntLen();
        cashFlowGenVarVal.setAmortRpayRndUnit(ccyScale);
        cashFlowGenVarVal.setCcyRpayRndUnit(ccyScale);

        return cashFlowGenVarVal;
    }

    /**
     * 
     * 정산전문을 기록하는 메소드
     *
     * @param arr
     * @param xtnInfo
     * @param stlmntRsltVal
     * @param prchsRtrnDsCd
     * @throws BizApplicationException
     */
    private void _writeArrTxSettlement(ArrRealCore arr, XtnInfoCore xtnInfo, StlmntRsltVal stlmntRsltVal, String prchsRtrnDsCd)
        throws BizApplicationException {

        // Cash transfer type and amount are read from the container, which the caller is expected
        // to fill, and are passed unchanged to the transaction writer.
        int arrTxSeqNbr = xtnInfo.getInt(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue());
        CashTrnsfrEnum cashTrnsfr = (CashTrnsfrEnum) xtnInfo.getT(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue());
        BigDecimal cashTrnsfrAmt = xtnInfo.getBigDecimal(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue());
        String remark = "";

        // Purchase uses the purchase remark and every other code uses the return remark, matching
        // the direction split in _setArrCashFlowIO.
        if (PrchsRtrnCoreEnum.PURCHASE.getValue().equals(prchsRtrnDsCd)) {
            remark = _getRemarkNm(InterestTransactionTypeCoreEnum.PURCHASE.getValue());
        } else {
            remark = _getRemarkNm(InterestTransactionTypeCoreEnum.RETURN.getValue());
        }

        ArrTxCore arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlement(arrTxSeqNbr, arr, arr.getCrncyCd(), cashTrnsfr, cashTrnsfrAmt, remark,
            stlmntRsltVal.getStlmntList(), false, _getCmnContext().getTxDate(), null);

        // 분개전문번호 재셋팅
        stlmntRsltVal.setTxDt(arrTx.getTxDt());
        // Written back into the result and into the container, so callers and later steps that
        // read ARR_TX_SEQ_NBR see the sequence of the transaction just written.
        stlmntRsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
        xtnInfo.set(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTx.getTxSeqNbr());
    }

    /**
     * 
     * 적요명 반환하는 메소드
     *
     * @param intTxTp
     * @return remarkNm
     * @throws BizApplicationException
     */
    private String _getRemarkNm(String intTxTp) throws BizApplicationException {

        // Looks up the common code whose code number is 50040 and whose code is the interest
        // transaction type, and uses that code's name as the remark.
        CmnCdCheckIn cmnCdCheckIn = new CmnCdCheckIn();

        cmnCdCheckIn.setCdNbr("50040");
        cmnCdCheckIn.setCd(intTxTp);
        CmnCdCheckOut cmnCdCheckOut = _getCd().getCode(cmnCdCheckIn);

        // A failed lookup yields a null remark, which is passed on to the transaction writer.
        return (cmnCdCheckOut == null) ? null : cmnCdCheckOut.getCdNm();
    }

    /**
     * Lazy getter: resolves the currency bean on first call and reuses the cached instance
     * afterwards. The getters below follow the same pattern.
     */
    private CrncyCore _getCrncy() {

        if (crncy == null) {
            crncy = (CrncyCore) CbbApplicationContext.getBean(CrncyCore.class, crncy);
        }

        return crncy;
    }

    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil() {

        if (calculatorArrTxUtil == null) {
            calculatorArrTxUtil = (CalculatorArrTxCoreUtil) CbbApplicationContext.getBean(CalculatorArrTxCoreUtil.class, calculatorArrTxUtil);
        }

        return calculatorArrTxUtil;
    }

    private ArrCashFlowCoreMngr _getArrCashFlowMngr() {

        if (arrCashFlowMngr == null) {
            arrCashFlowMngr = (ArrCashFlowCoreMngr) CbbApplicationContext.getBean(ArrCashFlowCoreMngr.class, arrCashFlowMngr);
        }

        return arrCashFlowMngr;
    }

    /**
     * Overrides the base class getter so the base class uses this class's cached instance.
     */
    @Override
    protected LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil() {

        if (intCalculatorLnCmmnUtil == null) {
            intCalculatorLnCmmnUtil = (LnIntCoreCalculatorCmmnUtil) CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, intCalculatorLnCmmnUtil);
        }

        return intCalculatorLnCmmnUtil;
    }

    @Override
    protected ArrCashFlowCoreInitz _getArrCashFlowInitz() {

        if (arrCashFlowInitz == null) {
            arrCashFlowInitz = (ArrCashFlowCoreInitz) CbbApplicationContext.getBean(ArrCashFlowCoreInitz.class, arrCashFlowInitz);
        }

        return arrCashFlowInitz;
    }

    /**
     * Copies the listed fields one by one, with the source's applied rate stored as the applied
     * interest rate. Other fields keep their ArrCashFlowIO defaults, so the unpaid-data flag and
     * the origin type and sequence are not set on converted rows.
     */
    @Override
    protected List<ArrCashFlowIO> convertDtoTypeToArrCashFlowIO(List<ArrCashFlowVal> srcArrCashFlowVos) throws BizApplicationException {

        // A null or empty source gives a new empty list rather than null, so callers can iterate
        // or call toString on the result without a null check.
        if (srcArrCashFlowVos != null && !srcArrCashFlowVos.isEmpty()) {
            List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();

            for (ArrCashFlowVal srcDto : srcArrCashFlowVos) {
                ArrCashFlowIO cashTgtDto = new ArrCashFlowIO();

                cashTgtDto.setInstCd(srcDto.getInstCd());
                cashTgtDto.setArrId(srcDto.getArrId());
                cashTgtDto.setAmtTpCd(srcDto.getAmtTpCd());
                cashTgtDto.setCrncyCd(srcDto.getCrncyCd());
                cashTgtDto.setSeqNbr(srcDto.getSeqNbr());
                cashTgtDto.setSctnStartDt(srcDto.getSctnStartDt());
                cashTgtDto.setSctnEndDt(srcDto.getSctnEndDt());
                cashTgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
                cashTgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
                cashTgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
                cashTgtDto.setRpymntAmt(srcDto.getRpymntAmt());
                cashTgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
                cashTgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
                cashTgtDto.setLastChngGuid(srcDto.getLastChngGuid());
                cashTgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
                cashTgtDto.setAplyIntRt(srcDto.getAplyRt());

                tgtArrCashFlowIOs.add(cashTgtDto);

            }

            return tgtArrCashFlowIOs;

        } else {
            return new ArrayList<ArrCashFlowIO>();
        }

    }

}
