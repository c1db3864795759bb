package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.InterestTransactionTypeCoreEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetIntCalculatorLnDailyBalanceOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;
import galralia.corebanking.product.enums.PdCndEnum;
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

/**
 * Loan interest calculator that chooses a calculation path from the contract's repayment method
 * and loan type conditions.
 */
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName="Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {


    final Logger logger = LoggerFactory.getLogger(getClass());
    private LnIntCoreCalculatorBase intCalculatorLnBase;

    /**
     * Provisional settlement interest. Irregular-repayment contracts are split into minus-balance
     * (deposit-linked or passbook) loans and accumulated-base loans. All other contracts use the
     * balance-based repayment calculation followed by a written settlement transaction.
     */
    @Override
    @BxmCategory(logicalName="Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement
    (ArrRealCore            arr   //입력_계약객체. Y
    , String                crncyCd //입력_통화코드. Y
    , String             paymentDate   //입력_계산일자. Y
    , Integer            arrTxSeqNbr
    , String             intPymntDt
    , String 		     acProcDt 		// 회계처리일자
    		, Boolean isAccrual
    		, String accrualBasisYn
    		, String lnRpymntTpCd) throws BizApplicationException {


        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        
        StlmntRsltVal rsltVal = null;
        
        // 원금상환방법 조건을 가져와서 불규칙상환 여부 판별
        ArrCndLstCore	rpymntWayCnd	= (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        if ( logger.isDebugEnabled() ) {
        	logger.debug("HHH [calculateInterestProvisionalSettlement] accrualBasisYn {}",accrualBasisYn);
        	logger.debug("HHH [calculateInterestProvisionalSettlement] rpymntWayCnd {}",rpymntWayCnd.getListCd());	
        	logger.debug("HHH [calculateInterestProvisionalSettlement] intPymntDt {}",intPymntDt);
        	logger.debug("HHH [calculateInterestProvisionalSettlement] acProcDt {}",acProcDt);
            logger.debug("HHH [calculateInterestProvisionalSettlement] isAccrual {}",isAccrual);
        }
        
        // Any repayment method other than irregular takes the balance-based path. arr must carry a
        // repayment method condition, because it is dereferenced without a null check.
        if ( !PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd())) ) {
            //상품조건 : 불규칙상환 여부
        	
        	Map<String, Object>	xtdInfo  = new HashMap<>();              //거래 기타 정보
            xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), lnRpymntTpCd);                      					   //대출상환유형정보
            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  arr.getCrncyCd());                      //통화코드
            xtdInfo.put(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), _getPrincipalAmount(arr, crncyCd , BigDecimal.ZERO));  //상환금액
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);                //현금전송 Enum
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);                   //현금전송금액
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);     
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);    // 계약거래일련번호
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);    // 기산일자
            // An empty interest payment date defaults to the calculation date.
            if ( StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate); 		// 이자지급일자
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt); 		// 이자지급일자
            }
            
            String sRckngDt = null;
            
            // 이자계산 호출
            rsltVal = calculateInterestRepayment(arr, xtdInfo);
            
            List<ArrTxXtnCntntIn>	arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>(); //계약거래확장내용 객체 list
            
            // The accounting processing date becomes both the reckoning date and an extension
            // attribute only when it is given. Otherwise the reckoning date passed to the writer
            // stays null and the list stays empty.
            if (!StringCoreUtils.isEmpty(acProcDt)) {
                sRckngDt = acProcDt;
                ArrTxXtnCntntIn arrTxXtnCntntIn = new ArrTxXtnCntntIn();
    	        arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue()); //회계처리일자
    	        arrTxXtnCntntIn.setXtnAtrbtCntnt(acProcDt);
    	        arrTxXtnCntntInList.add(arrTxXtnCntntIn);
            }
            
            // In this branch the settlement transaction is always written, whatever isAccrual is.
            // The total repayment purchase interest amount comes from the calculation result.
            ArrTxCore tx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(),
                    null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
            
            // The written transaction's date and sequence are copied onto the result so the caller
            // can refer to that transaction.
            rsltVal.setTxDt(tx.getTxDt());
            rsltVal.setTxSeqNbr(tx.getTxSeqNbr());
        } else {
        	
        	Map<String, Object>	xtdInfo  = new HashMap<>();
        	xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  arr.getCrncyCd());                      //통화코드
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);                //현금전송 Enum
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);                   //현금전송금액
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);    // 계약거래일련번호
            // Unlike the balance-based branch, the accounting date travels inside the calculation
            // info and is not added as a transaction extension.
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);

            if ( StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate); 		// 이자지급일자
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt); 		// 이자지급일자
            }
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);    // 기산일자

            //수시원금상환 - 예금계좌연동대출/통장식예금대출 여부 조회
            ArrCndLstCore	depositAccLinkLoanList = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            // An absent condition counts as NO; any present condition whose default value is not
            // NO, null included, counts as YES.
            String depositAccLinkLoanYn = depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault()) ? CCM01.YES : CCM01.NO;

            //예금계좌연동대출/통장식대출 모두 확인
            if ( CCM01.NO.equals(depositAccLinkLoanYn) ) {
            	depositAccLinkLoanList = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = depositAccLinkLoanList != null && !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault()) ? CCM01.YES : CCM01.NO;
            }

            if (logger.isDebugEnabled()) {
                logger.debug("HHH [depositAccLinkLoanYn] depositAccLinkLoanYn {}",depositAccLinkLoanYn);
            }
            
            if ( CCM01.YES.equals(depositAccLinkLoanYn) ) {
            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                // 거래신청-대출잔액(-)
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), false);

                if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
                    if(logger.isDebugEnabled()) {
                        logger.debug("HHH ## <SHK> IntCalculatorLnBase : called ");
                    }
                    // The date defaults below are applied to this copy, not to xtdInfo, so later
                    // puts into xtdInfo do not reach the calculator.
                    XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);

                    // The three dates fall back to the context transaction date only when they are
                    // empty. PAYMENT_DATE and RECKONING_DATE already hold paymentDate, so the
                    // fallback applies only when paymentDate itself is empty.
                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate()); // 납입 일자
                    }
                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate()); // 이자지급일자
                    }
                    if (StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue()))) {
                        xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate()); // 기산일자
                    }

                    xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                    //시뮬레이션 여부
                    boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());


                    if (logger.isDebugEnabled()) {
                        logger.debug("HHH ## <SHK> IntCalculatorLnBase : called ");
                    }

                    // The minus-account repayment calculator is looked up by bean name on each
                    // call. It is used instead of this class's own calculation.
                    LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase) CbbApplicationContext
                            .getBean("LnIntCoreCalculatorMinusAccountRpymntImpl");

                    // In simulation a transaction is written only for accrual without an accrual
                    // basis. The non-simulation path returns the calculator's result directly and
                    // writes nothing here.
                    if(smltn) {

                        ArrTxCore arrTx = null;

                        List<ArrTxXtnCntntIn>	arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>(); //계약거래확장내용 객체 list
                        String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());

                        //이자계산 호출
                        rsltVal = intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);

                        if (logger.isDebugEnabled()) { logger.debug("HHH rsltVal : {}", rsltVal.toString()); }

                        //거래등록
                        if ( isAccrual && accrualBasisYn.equals(CCM01.NO) ) {

                            arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr, arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(),
                                    null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);

                            rsltVal.setTxDt(arrTx.getTxDt());
                            rsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());

                            if (logger.isDebugEnabled()) { logger.debug("HHH arrTx - rsltVal : {}", rsltVal.toString()); }
                        }
                        return rsltVal;

                    } else {
                        return intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
                    }
                }

            }
            else {
            	// Neither deposit-linked nor passbook loan, so the accumulated-base repayment
            	// calculation is used.
            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());
            	rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }
            
        }

        // For an irregular, deposit-linked contract whose business division is not loan, no
        // calculation runs and rsltVal is still null here.
        return rsltVal;
    }
    
    /**
     * Interest for a rate re-fix repayment. The caller's cash transfer type, amount and simulation
     * flag are passed through unchanged.
     */
    @Override
    @BxmCategory(logicalName="Calculate Loan whole Early Repayment & Termination")
    public StlmntRsltVal calculateInterestLoanArrInterestRatetReFixRpymnt(
            ArrRealCore arr
            ,String crncyCd //입력_통화코드. Y
            ,String paymentDate   //입력_계산일자. Y
            ,String strCashTrnsfr //입력_현금전송 Enum
            ,BigDecimal cashTrnsfrAmt   //입력_현금전송금액
            , boolean smltn
    ) throws BizApplicationException
    {
        if (logger.isDebugEnabled()) {
            logger.debug("## <SHW> IntCalculatorMngrImpl.calculateIntTrmntn START");
        }

        CashTrnsfrEnum cashTrnsfr =  CashTrnsfrEnum.getEnum(strCashTrnsfr);

        //거래 기타 정보
        XtnInfoCore xtnInfo = new XtnInfoCore();
        xtnInfo.set(IntCalcXtnInfoEnum.CRNCY_CD.getValue(),  crncyCd);                      //통화코드
        xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(),paymentDate);         			   //계산일자
        xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), cashTrnsfr );                //현금전송 Enum
        xtnInfo.set(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), cashTrnsfrAmt);                   //현금전송금액
        xtnInfo.set(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), smltn);

        xtnInfo.set(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_INT_RT_REFIX.getValue()); 	//대출상환유형 Enum
        // Calculated as a termination-type interest transaction with a zero withdrawal balance and
        // loan interest as the amount type.
        xtnInfo.set(IntCalcXtnInfoEnum.INT_TX_TP.getValue(), InterestTransactionTypeCoreEnum.TERMINATION.getValue());//이자거래유형 Enum
        xtnInfo.set(IntCalcXtnInfoEnum.WITHDRAW_BAL.getValue(), BigDecimal.ZERO);
        xtnInfo.set(IntCalcXtnInfoEnum.AMT_TP.getValue(), AmtTpCoreEnum.LN_INT.getValue());


        // Only the loan business division is supported. Any other division fails with AAPSTE0034.
        if (CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())) {
            // 이자계산 호출
            return _calculateInterest(arr, xtnInfo);
        }
        //미구현된 정보 확인
        else {
            throw new BizApplicationException("AAPSTE0034", null);
        }
    }
    
    /**
     * Delegates to the daily accumulated amount calculator for the given start and end dates and
     * returns its list as is.
     */
    @Override
    public List<GetIntCalculatorLnDailyBalanceOut> getAccumulatedAmount
    (ArrRealCore arr, String calcStartDt, String calcEndDt) throws BizApplicationException {
        if(logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] START");
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] arr [{}]",arr);
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] calcStartDt [{}] / calcEndDt [{}]",calcStartDt,calcEndDt);
        }

        List<GetIntCalculatorLnDailyBalanceOut> getIntCalculatorLnDailyBalanceOut = new ArrayList<GetIntCalculatorLnDailyBalanceOut>();

        //일 자산누적금액 조회 호출
        getIntCalculatorLnDailyBalanceOut = _getIntCalculatorLnDailyAccumulatedAmountImpl().getAccumulatedAmount(arr, calcStartDt, calcEndDt);


        if(logger.isDebugEnabled()) {
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] END");
            logger.debug("IntCalculatorLnImpl.getAccumulatedAmount] getIntCalculatorLnDailyBalanceOut [{}]",getIntCalculatorLnDailyBalanceOut);
        }

        //결과 return
        return getIntCalculatorLnDailyBalanceOut;
    }

}
