package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.enums.ArrSrvcCoreEnum;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalFeeInput;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeOut;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalculationFeeVal;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.FeeCndCrtn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxInqryDtIn;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
    final Logger logger = LoggerFactory.getLogger(this.getClass());
        
    /**
     * Adds one early repayment fee cash flow to trgtCashFlowList for each fee value returned by
     * the fee calculator. Nothing is added when the product does not collect the fee, when
     * repayment priority is registered, when the rate is not positive, or when baseDt falls
     * outside the fee period.
     */
    @BxmCategory(logicalName = "Get Interest Calculation")
    protected void getEarlyRepaymentFeePd(ArrRealCore arr, XtnInfoCore xtnInfo,  List<ArrCashFlowVal> trgtCashFlowList, String baseDt, BigDecimal principalAmount, String crncyCd) throws BizApplicationException {

        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());

        BigDecimal elyRpymntFeeRate =  BigDecimal.ZERO;
        boolean isElyRpymntFeeCollect = false;
        boolean isRpymntPrityRgstrn   = false;
        String mtrtyBaseDt = "";
        String feeCalcnBaseDt = "";
        String elyRpymntFeeEndDt = "";
        
        // Get Prepayment fee condition
        String fee_collect_yn = _getIntCalculatorLnCmmnUtil().getArrListCnd(arr, PdCndEnum.EARLY_REPAYMENT_FEE_COLLECT_YN.getValue());  // 조기상환수수료 유무
        // A repayment priority registration of "Y" waives the fee even when the product condition
        // says the fee is collected.
        String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());  // 상환우선권등록여부
        
        // 상환우선권등록 시 면제 처리
        if (rpymntPrityRgstrnYn!=null && CCM01.YES.equals(rpymntPrityRgstrnYn)) {
        	isRpymntPrityRgstrn = true; 
        }
        
        if ( logger.isDebugEnabled() ) {
            logger.debug("HHHH getEarlyRepaymentFee.fee_collect_yn: {}", fee_collect_yn);
        }
        
        // 수수료 면제 처리 
        if (fee_collect_yn!=null && CCM01.YES.equals(fee_collect_yn) && !isRpymntPrityRgstrn) { // 조기상환수수료 유무
            isElyRpymntFeeCollect = true;
            
            String feeRate = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr, PdCndEnum.EARLY_REDEMPTION_FEE.getValue(), 0);  // 조기상환수수료율
            // The rate condition must be numeric, or the BigDecimal constructor throws.
            elyRpymntFeeRate =  new BigDecimal(feeRate);
            
            if ( logger.isDebugEnabled() ) {
                logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeRate: {}", elyRpymntFeeRate);
            }
            // 신규일 3년경과일과 만기일 중 이른 날을 수수료 계산 기준일로 함
            mtrtyBaseDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_Y.getValue(), 3, arr.getArrOpnDt(), false);
            if ( mtrtyBaseDt.compareTo(arr.getArrMtrtyDt()) < 0)
                feeCalcnBaseDt = mtrtyBaseDt;
            else
                feeCalcnBaseDt = arr.getArrMtrtyDt();
            
            // The fee period ends one month before the fee base date; with the example above that
            // is 20221215.
            elyRpymntFeeEndDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), -1, feeCalcnBaseDt, false);
        }
        
        if ( logger.isDebugEnabled() )
            logger.debug("HHHH getEarlyRepaymentFee.elyRpymntFeeEndDt: {}", elyRpymntFeeEndDt);
        
        // The collect flag is tested first, so the blank end date is never compared when no fee
        // applies. baseDt must be strictly before the end date.
        if (    isElyRpymntFeeCollect
             && elyRpymntFeeRate.compareTo(BigDecimal.ZERO) > 0
             && baseDt.compareTo(elyRpymntFeeEndDt) < 0 ) {// 수수료 부과기간 이내
            // 잔존일수 계산
            int iResidualDayCnt = DateCoreUtils.getPeriodBetween(baseDt, feeCalcnBaseDt);
            // 대출기간
            int iLoanDayCnt = DateCoreUtils.getPeriodBetween(arr.getArrOpnDt(), feeCalcnBaseDt);
            BigDecimal residualDayCnt = new BigDecimal(iResidualDayCnt);
            BigDecimal loanDayCnt = new BigDecimal(iLoanDayCnt);
            // 수수료 계산 
            CalFeeInput calFeeInput = new CalFeeInput();
            calFeeInput.setTxBaseDt(_getCmnContext().getTxDate());
            // A reckoning date, when present, replaces the transaction date as the fee transaction
            // date.
            if (StringUtils.isEmpty(_getCmnContext().getRckngDt())) {
                calFeeInput.setTxDt(_getCmnContext().getTxDate());                  //거래일
            } else {
                calFeeInput.setTxDt(_getCmnContext().getRckngDt());                 //거래일
            }
            calFeeInput.setInstCd(arr.getInstCd());
            calFeeInput.setTxAmt(principalAmount);
            calFeeInput.setTxCrncyCd(arr.getCrncyCd());
            // The fee is levied in the institution base currency, which may differ from the
            // arrangement currency.
            calFeeInput.setLevyCrncyCd(_getInstParmProvider().getInstParm(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue()));
            calFeeInput.setPdCd(arr.getPdCd());
            calFeeInput.setTxHms(_getCmnContext().getTxHhmmss());
            
            //조기상환 수수료 조건 셋팅
            List<FeeCndCrtn> feeCndCrtnList = new ArrayList<FeeCndCrtn>();
            FeeCndCrtn feeCndCrtn = null;
            ArrCndCore arrCndDtl = null; 
            
            //조기상환 수수료 조건 MAP
            Map<String, String> cndVal = new HashMap<String, String>(); 
            // Only conditions the fee service asks for, and that the arrangement holds with a
            // non-null value, are copied.
            Map<String, String> feeCndList = this._getCalFee().getListCalculationFeeCndAll(calFeeInput, ArrSrvcCoreEnum.EARLY_REPAYMENT.getValue());
            for (String feeCndKey : feeCndList.keySet()) {
                arrCndDtl = arr.getArrCndCore(feeCndKey);
                if(null != arrCndDtl && null != arrCndDtl.getCndVal()) {
                    cndVal.put(feeCndKey, arrCndDtl.getCndVal()); 
                }
            }
            
            //조건 기본값 셋팅 
            cndVal.put("A0004",  principalAmount.toString());    //원금
            cndVal.put("D9007",  arr.getArrOpnDt());   //상품시작일
            cndVal.put("D0105",  arr.getArrMtrtyDt());   //상품종료일
            
            //조건 셋팅
            for(String cndkey :  cndVal.keySet()){
                feeCndCrtn = new FeeCndCrtn();
                feeCndCrtn.setCndCd(cndkey);
                // 조건값이 있는 경우에만 조건값 설정
                if(null != cndVal.get(cndkey) && !cndVal.get(cndkey).isEmpty()) {
                    feeCndCrtn.setTxtCndVal(null==cndVal.get(cndkey)?"0":cndVal.get(cndkey));
                }  
                feeCndCrtnList.add(feeCndCrtn);
            }
            
            calFeeInput.setFeeCndCrtn(feeCndCrtnList);
            
            if ( logger.isDebugEnabled() )  
                logger.debug("HHH _calculateServiceFee  ==> feeCndCrtnList = {}", feeCndCrtnList);
            
            //수수료 산출
            CalculationFeeOut out = this._getCalFee().calculateFee(ArrSrvcCoreEnum.EARLY_REPAYMENT.getValue(), calFeeInput, true) ;
            
            if ( logger.isDebugEnabled() )  
                logger.debug("HHH _calculateServiceFee  ==> out = {}", out);
            
            // A null result adds no fee cash flow.
            if (null != out) {
                ArrCashFlowVal srcFeeCashFlow = null;
                for (CalculationFeeVal feeCalcnVal : out.getCalFeeVal()) {
                    srcFeeCashFlow = new ArrCashFlowVal();
                    srcFeeCashFlow.setInstCd(arr.getInstCd());
                    srcFeeCashFlow.setArrId(arr.getArrId());
                    srcFeeCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue());
                    srcFeeCashFlow.setCrncyCd(arr.getCrncyCd());
                    // Only the first detail of each fee value is used; an empty detail list
                    // throws.
                    srcFeeCashFlow.setCalcnBaseAmt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeBaseAmt());
                        
                    srcFeeCashFlow.setSctnStartDt(baseDt);
                    srcFeeCashFlow.setSctnEndDt(baseDt);
                    srcFeeCashFlow.setRpymntSchdldDt(baseDt);
                    BigDecimal devisor = new BigDecimal(100);
                    // The calculator's fractional rate is stored as a percent, so 0.015 becomes
                    // 1.5.
                    srcFeeCashFlow.setAplyRt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeRt().multiply(devisor));
                    srcFeeCashFlow.setTdyRpymntAmt(feeCalcnVal.getCalFeeValDtl().get(0).getFeeAmt());
                    // The repaid amount starts as a rounded zero and the status is unpaid; the fee
                    // due is carried in the today repayment amount.
                    BigDecimal feeRpymntAmt = LnIntCalcCoreUtilImpl.roundAmountByCurrency(BigDecimal.ZERO, genVarVo.getNotCur(), genVarVo.getCcyRpayRndUnit());
                    srcFeeCashFlow.setRpymntAmt(feeRpymntAmt);
                    srcFeeCashFlow.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
                    srcFeeCashFlow.setCrtnBaseDt(srcFeeCashFlow.getSctnStartDt());
                        
                    // remarks
                    makeErlyTrmntnFeeRmk(arr, xtnInfo, principalAmount, srcFeeCashFlow.getAplyRt(), residualDayCnt, loanDayCnt, feeCalcnVal.getCalFeeValDtl().get(0).getFeeAmt());
                    srcFeeCashFlow.setErlyRpymntFeeRmkCntnt(xtnInfo.getString(IntCalcXtnInfoEnum.EARLY_REPAYMENT_FEE.getValue()));
                        
                    trgtCashFlowList.add(srcFeeCashFlow);
                }
            }
        }
    }
    
    
    /**
     * Builds refund flows for normal interest already settled for days after the repayment date.
     * It appends them to the given list and returns that same list.
     */
    @BxmCategory(logicalName = "Get Day Count")
    protected List<ArrCashFlowVal> getRtrnInterest(ArrRealCore arr,  List<ArrCashFlowVal> trgtCashFlowList,  BigDecimal principalAmount,   String baseDt,   String lastIntCalcnDt,   String dcntConvn) throws BizApplicationException {
        if ( logger.isDebugEnabled() ) {
            logger.debug("HHH principalAmount : {}", principalAmount);
            logger.debug("HHH baseDt : {}", baseDt);
            logger.debug("HHH lastIntCalcnDt : {}", lastIntCalcnDt);    
        }
        
        //조기상환 다음날 이후부터 환불처리
        String tmpLastIntCalcnDt = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, baseDt, false);
        if (tmpLastIntCalcnDt.equals(lastIntCalcnDt)) {
            return trgtCashFlowList;
        }
        
        // Select ListArrTxCoreWithAmtTp by Inquiry Date, arr : Arrangement for Loan Abstract
        ArrTxInqryDtIn arrTxInqryDtIn = new ArrTxInqryDtIn();
        // Only normal interest transactions from the open date up to baseDt are read.
        arrTxInqryDtIn.setInqryStartDt(arr.getArrOpnDt());
        arrTxInqryDtIn.setInqryEndDt(baseDt);
        List<String> amtTpList = new ArrayList<>();
        amtTpList.add(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
        arrTxInqryDtIn.setAmtTpCdList(amtTpList);
        
        if ( logger.isDebugEnabled() ) 
            logger.debug("HHH arrTxInqryDtIn : {}", arrTxInqryDtIn.toString());
        
        // Collect StlmntCalcnDtlIO from the settlements of the arrangement transactions
        List<StlmntCalcnDtlIO> outList = new ArrayList<StlmntCalcnDtlIO>();
        StlmntCalcnDtlIO out = new StlmntCalcnDtlIO();
        List<ArrTxCore> arrTxList = _getArrTxMngrImpl().getListArrTxCoreWithAmtTp(arrTxInqryDtIn, arr);
        for (ArrTxCore arrTx : arrTxList) {
            if ( logger.isDebugEnabled() ) {
                logger.debug("HHH arrTx : {}", arrTx.toString());
                logger.debug("HHH arrTx : {}", arrTx.getListSettlement().toString());
            }
            List<StlmntDtlIO> stlmntDtlIO = arrTx.getListSettlement();
            for(StlmntDtlIO inDto: stlmntDtlIO) {
                List<StlmntCalcnDtlIO> stlmntCalcnDtlIO = inDto.getStlmntCalcnDList();
                for(StlmntCalcnDtlIO io:stlmntCalcnDtlIO) {
                    // Details already marked as refunds are skipped so the same interest is not
                    // refunded twice. A null flag throws here.
                    if(io.getPrchsRtrnYn().equals(CCM01.NO)) {
                        // Keeps periods that contain baseDt or start after it; periods ending
                        // before baseDt were earned and are not refunded.
                        if( AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(io.getAmtTpCd()) 
                            && ( (baseDt.compareTo(io.getCalcnStartDt()) >= 0 && baseDt.compareTo(io.getCalcnEndDt()) <= 0) 
                                ||  baseDt.compareTo(io.getCalcnStartDt()) < 0) ) {
                                out = new StlmntCalcnDtlIO();
                                // For the period containing baseDt, the refund runs from baseDt to
                                // the period end.
                                if(baseDt.compareTo(io.getCalcnStartDt()) >= 0 && baseDt.compareTo(io.getCalcnEndDt()) <= 0) {
                                    out.setCalcnStartDt(baseDt);
                                    out.setCalcnEndDt(io.getCalcnEndDt());
                                    out.setAplyIntRt(io.getAplyIntRt());
                                } else {
                                    out.setCalcnStartDt(io.getCalcnStartDt());
                                    // For later periods, the end is capped at the last interest
                                    // calculation date.
                                    if(lastIntCalcnDt.compareTo(io.getCalcnEndDt()) < 0) {
                                        out.setCalcnEndDt(lastIntCalcnDt);
                                    } else {
                                        out.setCalcnEndDt(io.getCalcnEndDt());
                                    }
                                    out.setAplyIntRt(io.getAplyIntRt());
                                }
                                outList.add(out);
                        }
                    }
                }
            }
        }

        if ( logger.isDebugEnabled() )  
            logger.debug("HHH outList : {}", outList.toString());
        
        ArrCashFlowVal trgtCashFlow = new ArrCashFlowVal();
        for ( StlmntCalcnDtlIO trgtio : outList ) {
            trgtCashFlow = new ArrCashFlowVal();
            trgtCashFlow.setInstCd(arr.getInstCd());
            trgtCashFlow.setArrId(arr.getArrId());
            trgtCashFlow.setCrncyCd(arr.getCrncyCd());
            trgtCashFlow.setAmtTpCd(AmtTpCoreEnum.LN_NORMAL_INT.getValue());
            
            trgtCashFlow.setCalcnBaseAmt(principalAmount);
            
            // For a loan opened and repaid on the same day, the first period starts one day later,
            // so open date 20240301 gives start 20240302.
            if (arr.getArrOpnDt().compareTo(baseDt)==0 && arr.getArrOpnDt().compareTo(trgtio.getCalcnStartDt())==0)
                trgtCashFlow.setSctnStartDt(LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), 1, trgtio.getCalcnStartDt(), false));
            else
                trgtCashFlow.setSctnStartDt(trgtio.getCalcnStartDt());
            trgtCashFlow.setSctnEndDt(trgtio.getCalcnEndDt());
            trgtCashFlow.setAplyRt(trgtio.getAplyIntRt());
            trgtCashFlow.setRpymntSchdldDt(baseDt);
            // Marking the flow as a refund keeps it apart from normal interest with the same
            // amount type.
            trgtCashFlow.setPrchsRtrnYn(CCM01.YES);
            
            // The refund is recalculated on the current principal with the settled rate, not
            // copied from the settled amount, then rounded by the arrangement's rounding
            // condition.
            BigDecimal intAmt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(principalAmount, trgtCashFlow.getAplyRt(), trgtCashFlow.getSctnStartDt(), 
                                                                                         trgtCashFlow.getSctnEndDt(), dcntConvn, trgtCashFlow.getCrncyCd(), LnTxTpCdCoreEnum.BALANCE_REPAYMENT.getValue());
            BigDecimal bdIntAmt = this._getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(arr, intAmt, trgtCashFlow.getCrncyCd());
            
            trgtCashFlow.setRpymntSchdldAmt(bdIntAmt);
            trgtCashFlow.setTdyRpymntAmt(bdIntAmt);
            // Nothing is repaid yet; the scheduled and today amounts both carry the refund.
            trgtCashFlow.setRpymntAmt(BigDecimal.ZERO);
            trgtCashFlow.setCrtnBaseDt(trgtCashFlow.getSctnStartDt());
            
            trgtCashFlowList.add(trgtCashFlow);
        }
            
        return trgtCashFlowList;
    }
    
}
