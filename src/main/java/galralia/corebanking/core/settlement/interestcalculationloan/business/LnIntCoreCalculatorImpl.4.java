package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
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
 * Business object that chooses a loan interest calculator based on the repayment method and the
 * deposit-linked conditions, and fills the extension map that calculator reads.
 */
@CbbClassInfo(classType = "BO")
@BxmBean("LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {
    final Logger logger = LoggerFactory.getLogger(this.getClass());
    private LnIntCoreCalculatorBase intCalculatorLnBase;
    
    /**
     * Reads the accrual-basis flag from the institution parameter. Irregular-repayment loans go to
     * the minus-account or accumulated calculation. All other loans are calculated on balance, and
     * a settlement transaction is written for them.
     */
    @Override
    @BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
        Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        StlmntRsltVal rsltVal = null;
        // 결제방식조건
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());
        
        // The accrual-basis flag comes from the institution parameter. When the parameter is not
        // registered it defaults to N.
        InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");
        InstParm param = instParmMgmt.getInstParm(InstParamEnum.ACCRUAL_BASIS_YN.getValue());
        String accrual_basis_yn = CCM01.NO;
        if(param!=null) accrual_basis_yn = param.getParmValue();
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] accrual_basis_yn {}", accrual_basis_yn);
            // rpymntWayCnd is dereferenced without a check, so every arrangement must carry a
            // repayment method condition.
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", rpymntWayCnd.getListCd());
            logger.debug("\r\n[calculateInterestProvisionalSettlement] intPymntDt {}", intPymntDt);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", isAccrual);
        }
        
        // 이자원금이 가변인 경우
        if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd()))) {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();

            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            // When the accrual basis is N, the simulation, termination and accrual flags are all
            // forced true, and the isAccrual argument is ignored. Otherwise isAccrual is passed
            // through and simulation and termination stay false.
            if(accrual_basis_yn.equals(CCM01.NO)) {
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), true);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), true);
            } else {
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), false);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), false);
            	xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            }
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);
            
            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                // An empty interest payment date falls back to paymentDate, so the calculator
                // always receives a start date.
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);
            
            // 입출예금연계대출여부조건
            ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            // The loan counts as linked when the condition exists and its default value is
            // anything other than N, including an empty or null default. A missing condition
            // counts as N.
            String depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                  !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            
            // The comprehensive passbook condition is read only when the deposit-linked condition
            // gave N. If either one says yes, the loan goes to the minus-account path.
            if (CCM01.NO.equals(depositAccLinkLoanYn)) {
                // 종합통장대출여부조건
                depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                      !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            }
            
            if(logger.isDebugEnabled()){
                logger.debug("\r\n[depositAccLinkLoanYn] depositAccLinkLoanYn {}", depositAccLinkLoanYn);
            }
            
            // 입출예금연계대출여부조건 Y 일때 마이너스 계좌와 연동
            if (CCM01.YES.equals(depositAccLinkLoanYn)) {
                // isAccrual is unboxed here, so callers must pass a non-null value. An accruing
                // linked loan always runs as a simulation, which overrides the flag set above.
                if(isAccrual) {
                    xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
                }
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), true);
                rsltVal =  calculateInterestMinusAccountRepayment(arr, xtdInfo);
            }             
            else{
                // 그 외는 입출금연계와 별개임
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());

                rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }

        } else {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();
            xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_BALANCE.getValue());
            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            // The balance path treats the whole principal as the repayment amount. Zero is the
            // third argument to _getPrincipalAmount.
            xtdInfo.put(IntCalcXtnInfoEnum.RPYMNT_AMT.getValue(), _getPrincipalAmount(arr, crncyCd, BigDecimal.ZERO));
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            // A balance-based loan is always calculated as a simulation. Persisting it is done by
            // the transaction written below, not by the calculator.
            xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);

            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            // This stays null unless an accounting processing date is given, and in that case the
            // transaction is written without a separate reckoning date.
            String sRckngDt = null;
            rsltVal = calculateInterestRepayment(arr, xtdInfo);
            
            // 계리처리일자 값이 있으면 기표시 사용하도록...
            
            List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
                        
            // The accounting processing date is used both as the reckoning date and as a
            // transaction extension attribute. It is used for both or for neither.
            if(!StringCoreUtils.isEmpty(acProcDt)){
                sRckngDt = acProcDt;
                ArrTxXtnCntntIn arrTxXtnCntntIn=  new ArrTxXtnCntntIn();
                arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.ACCOUNTING_PROCESSING_DATE.getValue());
                arrTxXtnCntntIn.setXtnAtrbtCntnt(acProcDt);
                arrTxXtnCntntInList.add(arrTxXtnCntntIn);
            }
            
            // The transaction amount is the total repayment interest from the calculation, so
            // calculateInterestRepayment must run first.
            ArrTxCore tx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,  arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
            rsltVal.setTxDt(tx.getTxDt());
            rsltVal.setTxSeqNbr(tx.getTxSeqNbr());

            // The last capitalisation date is saved after the transaction is written, because it
            // is keyed by that transaction's sequence number.
            arr.saveArrExtendAttribute(ArrXtnInfoCoreEnum.getEnum(IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_CPTLZTN.getValue()).getValue(), paymentDate, _getCmnContext().getTxDate(), tx.getTxSeqNbr());
        }
        return rsltVal;
    }


    /**
     * This overload takes accrualBasisYn from the caller instead of the parameter. Here simulation
     * is on only when it is Y, and termination is always off. Only irregular-repayment loans are
     * calculated; every other repayment method returns null.
     */
    @Override
    @BxmCategory(logicalName = "Calculate Interest about balance-based for ProvisionalSettlement")
    public StlmntRsltVal calculateInterestProvisionalSettlement(ArrRealCore arr, String crncyCd, String paymentDate,
        Integer arrTxSeqNbr, String intPymntDt, String acProcDt, Boolean isAccrual, String accrualBasisYn) throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] arr.getAcctNbr {}", arr.getAcctNbr());
        }
        StlmntRsltVal rsltVal = null;
        // 결제방식조건
        ArrCndLstCore rpymntWayCnd = (ArrCndLstCore)arr.getArrCndCore(PdCndEnum.REPAYMENT_METHOD_TYPE.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[calculateInterestProvisionalSettlement] accrualBasisYn {}", accrualBasisYn);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", rpymntWayCnd.getListCd());
            logger.debug("\r\n[calculateInterestProvisionalSettlement] intPymntDt {}", intPymntDt);
            logger.debug("\r\n[calculateInterestProvisionalSettlement] rpymntWayCnd {}", isAccrual);
        }

        // 이자원금이 가변인 경우
        if (PdCndRepaymentMethodTypeEnum.IRREGULAR_REPAYMENT.equals(PdCndRepaymentMethodTypeEnum.getEnum(rpymntWayCnd.getListCd()))) {
            Map<String, Object> xtdInfo = new HashMap<String, Object>();

            xtdInfo.put(IntCalcXtnInfoEnum.CRNCY_CD.getValue(), arr.getCrncyCd());
            xtdInfo.put(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), paymentDate);
            // A null accrualBasisYn is treated like N, so simulation stays off.
            if(CCM01.YES.equals(accrualBasisYn)) {
                xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), false);
            }
            // Unlike the overload above, termination is never requested here, and isAccrual is
            // always passed through.
            xtdInfo.put(IntCalcXtnInfoEnum.IS_TRMNTN.getValue(), false);
            xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCRUAL.getValue(), isAccrual);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR.getValue(), CashTrnsfrEnum.TRNSFR);
            xtdInfo.put(IntCalcXtnInfoEnum.CASH_TRNSFR_AMT.getValue(), BigDecimal.ZERO);
            xtdInfo.put(IntCalcXtnInfoEnum.ARR_TX_SEQ_NBR.getValue(), arrTxSeqNbr);
            xtdInfo.put(IntCalcXtnInfoEnum.ACCOUNTING_PROCESSING_DATE.getValue(), acProcDt);

            // set새로운계약의 이자지급시작일자

            if (StringCoreUtils.isEmpty(intPymntDt)) {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), paymentDate);
            } else {
                xtdInfo.put(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), intPymntDt);
            }

            // set정산기준일자
            xtdInfo.put(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), paymentDate);

            // 입출예금연계대출여부조건
            ArrCndLstCore depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.DEPOSIT_ACCOUNT_LINKED_LOAN_YN.getValue());
            String depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;

            if (CCM01.NO.equals(depositAccLinkLoanYn)) {
                // 종합통장대출여부조건
                depositAccLinkLoanList = (ArrCndLstCore) arr.getArrCndCore(PdCndEnum.COMPREHENSIVE_PASSBOOK_LOAN_YN.getValue());
                depositAccLinkLoanYn = (depositAccLinkLoanList != null &&
                    !CCM01.NO.equals(depositAccLinkLoanList.getCndValDefault())) ? CCM01.YES : CCM01.NO;
            }

            if(logger.isDebugEnabled()){
                logger.debug("\r\n[depositAccLinkLoanYn] depositAccLinkLoanYn {}", depositAccLinkLoanYn);
            }

            // 입출예금연계대출여부조건 Y 일때 마이너스 계좌와 연동
            if (CCM01.YES.equals(depositAccLinkLoanYn)) {
                if(isAccrual) {
                    xtdInfo.put(IntCalcXtnInfoEnum.IS_SMLTN.getValue(), true);
                }
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());
                xtdInfo.put(IntCalcXtnInfoEnum.IS_ACCUMULATED.getValue(), true);
                
                
                // Only loans with the LN business code are calculated here. A linked loan with any
                // other business code gets no calculation, and the method returns null.
                if(CPD01.PD_BIZ_DSCD_LN.equals(arr.getBizDscd())){
                	if(logger.isDebugEnabled()) logger.debug("## <ABC> IntCalculatorLnBase : called ");
                	// xtnInfo is built from xtdInfo at this point, so entries put into xtdInfo
                	// after this line do not reach the calculator call below.
                	XtnInfoCore xtnInfo = _copyToXtn(xtdInfo, null);
                	
                	/*****************************************************/
                	/******************* 필수입력 보정 *********************
                	 * PAYMENT_DATE, INT_PYMNT_DT, RECKONING_DATE 미입력 시
                	 * 거래일자로 설정
                	 ****************************************************/
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue(), _getCmnContext().getTxDate());
                	// Each of the three dates falls back to the transaction date when it is empty.
                	// This covers callers that passed an empty paymentDate, since paymentDate
                	// fills all three.
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.INT_PYMNT_DT.getValue(), _getCmnContext().getTxDate());
                	if(StringCoreUtils.isEmpty(xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue())))
                		xtnInfo.set(IntCalcXtnInfoEnum.RECKONING_DATE.getValue(), _getCmnContext().getTxDate());
                	/*****************************************************/
                	
	            	xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_MINUS_BALANCE.getValue());

                	// The flag is true when accrualBasisYn is Y or when isAccrual forced it on
                	// above.
                	boolean smltn = xtnInfo.getBoolean(IntCalcXtnInfoEnum.IS_SMLTN.getValue());
                	if(logger.isDebugEnabled()) logger.debug("## <ABC> IntCalculatorLnBase : called ");
                	LnIntCoreCalculatorBase intCalculatorLnBase = (LnIntCoreCalculatorBase)CbbApplicationContext.getBean("LnIntCoreCalculatorMinusAccountRpymntImpl");
                	if(smltn){
	                	//Simulation
	                	ArrTxCore arrTx = null;
	                	List<ArrTxXtnCntntIn> arrTxXtnCntntInList = new ArrayList<ArrTxXtnCntntIn>();
	                	String sRckngDt = xtnInfo.getString(IntCalcXtnInfoEnum.RECKONING_DATE.getValue());
	                	rsltVal = intCalculatorLnBase.simulateRepayment(arr, crncyCd, xtnInfo);
	                	if(logger.isDebugEnabled()) logger.debug("HHH rsltVal : {}", rsltVal.toString());
	                	// A settlement transaction is written only for an accrual run whose
	                	// accrual basis is N. A plain simulation returns without writing anything.
	                	// The reckoning date comes from xtnInfo, so it already carries the
	                	// transaction-date fallback.
	                	if(isAccrual && accrualBasisYn.equals(CCM01.NO)) {
	                		arrTx = _getCalculatorArrTxUtil().writeArrTxCoreSettlementForAccrual(arrTxSeqNbr, arr,  arr.getCrncyCd(), CashTrnsfrEnum.TRNSFR, rsltVal.getIntCalcnLnRslt().getTotRpymntPrchsIntAmt(), null, rsltVal.getStlmntList(), sRckngDt, arrTxXtnCntntInList);
	                		rsltVal.setTxDt(arrTx.getTxDt());
	    	                rsltVal.setTxSeqNbr(arrTx.getTxSeqNbr());
	    	                if(logger.isDebugEnabled()) logger.debug("HHH arrTx - rsltVal : {}", rsltVal.toString());
	                	}
	                	// The branch returns here, so the trailing return at the end of the method
	                	// is reached only from the accumulated path or the non-LN case.
	                	return rsltVal;
                	}else{
                		//Calculate 
                		rsltVal = intCalculatorLnBase.calculateRepayment(arr, crncyCd, xtnInfo);
                		return rsltVal;
                	}
                }
            }
            else{
                // 그 외는 입출금연계와 별개임
                xtdInfo.put(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue(), LnRpymntTpCoreEnum.LN_RPYMNT_TP_CD_ACMLT.getValue());

                rsltVal = calculateInterestAccumulatedBaseRepayment(arr, xtdInfo);
            }

        } 
        return rsltVal;
    }

}
