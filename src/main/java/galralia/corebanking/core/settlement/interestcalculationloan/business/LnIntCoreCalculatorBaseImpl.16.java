package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdIntRtStrctrClCdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for loan interest calculators. Holds the death-date interest adjustment and the arrangement
 * and bean lookup helpers.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {

    /**
     * Uses getClass(), so subclasses log under their own class name.
     */
    final Logger logger = LoggerFactory.getLogger(getClass());

    private CmnContextCore cmSysHdrUtil;

    private ArrBalCoreMngrImpl arrBalMngr;

    /**
     * 사망일자 기준 이자조정
     *
     * @param arr       약정
     * @param xtnInfo   거래정보
     * @param baseDt    기준일자
     * @throws galralia.corebanking.frm.app.BizApplicationException
     */
    @BxmCategory(logicalName = "adjust Death Interest")
    protected void adjustDeathInterest(ArrRealCore arr, XtnInfoCore xtnInfo, String baseDt) throws BizApplicationException {
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        // All dates here are strings compared with compareTo, so they must share one fixed-width
        // format for text order to match calendar order.
        String deathDt = genVarVo.getDeathDt();
        String overduIntGrcPrdEndDt = genVarVo.getOverduIntGrcPrdEndDt();
        String rpayMeth = genVarVo.getRpayMeth();
        // The day count convention comes from the repayment method and is used for every
        // recalculation below.
        String dcntConvn = _getIntCalculatorLnCmmnUtil().getDayCntConvn(rpayMeth);
        String expiDd = genVarVo.getExpiDd();

        BigDecimal reCalcInt = BigDecimal.ZERO;
        // Stays zero unless baseDt is after the maturity day. It is applied only to sections that
        // start after expiDd.
        BigDecimal curIntBasRt = BigDecimal.ZERO;
        // Declared outside the loop, but it is read only for principal overdue rows, right after
        // line 102 has set it for that same row.
        BigDecimal ovrIntBasRt = BigDecimal.ZERO;

        //정상금리 적용 구간 현금흐름정보 VO
        ArrCashFlowVal arrTmpCashFlowVal = null;
        //유예종료일 이후 구간 현금흐름정보 VO
        ArrCashFlowVal arrAfterCashFlowVal = null;
        //원금연체이자 구간 현금흐름정보 VO
        ArrCashFlowVal arrPrncCashFlowVal = null;

        //기준일자가 만기일 이후이면 만기일의 정상금리를 조회한다
        if (baseDt.compareTo(expiDd) > 0) {
            // Looks up the normal rate as of the maturity day only, with start and end both set to
            // expiDd. The first entry is taken, so an empty list throws IndexOutOfBoundsException.
            List<ArrIntRt> arrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, expiDd, expiDd);
            ArrIntRt arrIntRt = arrIntRtList.get(0);
            curIntBasRt = arrIntRt.getAplyRt();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] deathDt = {} ", deathDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.sadjustDeathInterest] overduIntGrcPrdEndDt = {}", overduIntGrcPrdEndDt);
        }

        //사망일자가 있을 때만 현금흐름을 재계산한다
        if (!StringUtils.isEmpty(deathDt)) {
            // Rows kept in tmpCashFlowList are the same objects as in this list, so the setters
            // below also change the entries read here.
            List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
            List<ArrCashFlowVal> tmpCashFlowList = new ArrayList<ArrCashFlowVal>();
            for (ArrCashFlowVal arrCashFlowVal : trgtCashFlowList) {
                // Reset on every row so that a split made for one overdue row is never added again
                // for a later row that does not split.
                arrTmpCashFlowVal = null;
                arrAfterCashFlowVal = null;
                //연체이자 유형이 아니면 그대로 담는다
                if (!AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                        && !AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())
                        && !AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                    // Amount types other than the three overdue kinds pass through unchanged.
                    tmpCashFlowList.add(arrCashFlowVal); 
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                    }
                    //구간 종료일자가 사망일자 이전이면 그대로 담는다
                }else if (arrCashFlowVal.getSctnEndDt().compareTo(deathDt) <= 0) {
                    // Overdue sections ending on or before the death date keep their stored
                    // amounts.
                    tmpCashFlowList.add(arrCashFlowVal);
                    if (logger.isDebugEnabled()) {
                        logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                    }
                } else {//정상금리 현금흐름계산
                    if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                        // Normal rate over this section's own dates, taking the first entry. An
                        // empty list throws IndexOutOfBoundsException.
                        List<ArrIntRt> arrOvrIntRtList = _getIntCalculatorLnCmmnUtil().getArrLoanInterestRate(arr, genVarVo.getNotCur(), PdIntRtStrctrClCdEnum.LOAN_NORMAL, arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt());
                        ArrIntRt arrOvrIntRt = arrOvrIntRtList.get(0);
                        ovrIntBasRt = arrOvrIntRt.getAplyRt();
                    }

                    //구간시작일자가 사망일자보다 작고 구간종료일자가 사망일자 보다 큰 경우
                    if (arrCashFlowVal.getSctnStartDt().compareTo(deathDt) < 0 && arrCashFlowVal.getSctnEndDt().compareTo(deathDt) > 0) {
                        //구간시작일자가 만기일 이후이면 사망일부터 정상금리 구간을 만든다
                            if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                // Only a section that starts after the maturity day gets a piece
                                // from the death date at the current normal rate. Otherwise the
                                // section is just cut at the death date.
                                arrTmpCashFlowVal = new ArrCashFlowVal();
                                arrTmpCashFlowVal = arrCashFlowVal.clone();
                                arrTmpCashFlowVal.setAplyRt(curIntBasRt);
                                arrTmpCashFlowVal.setSctnStartDt(deathDt);
                                //종료일자가 유예종료일보다 크면
                                if (arrCashFlowVal.getSctnEndDt().compareTo(overduIntGrcPrdEndDt) > 0) {
                                    // When the section runs past the grace end, the normal-rate
                                    // piece stops at the grace end. A second clone then covers the
                                    // grace end to the original end at the section's own rate.
                                    // Example, with maturity before day 10, a section from day 10
                                    // to 40, death on day 20 and grace end on day 30: the pieces
                                    // are 10–20 at the original rate, 20–30 at curIntBasRt and
                                    // 30–40 at the original rate.
                                    arrTmpCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt);
                                    arrAfterCashFlowVal = new ArrCashFlowVal();
                                    arrAfterCashFlowVal = arrCashFlowVal.clone();
                                    arrAfterCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                                }
                            }
                        // The split pieces are cloned above before this truncation, so they keep
                        // the section's original end date. Moving this line earlier would make
                        // every split piece end at the death date.
                        arrCashFlowVal.setSctnEndDt(deathDt);
                        //사망일 까지 이자
                        reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt()
                                , arrCashFlowVal.getAplyRt()
                                , arrCashFlowVal.getSctnStartDt()
                                , arrCashFlowVal.getSctnEndDt()
                                , dcntConvn
                                , genVarVo.getNotCur()
                                , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                        // Each piece is rounded on its own by the currency condition, so the sum
                        // of the pieces can differ from rounding the whole section once.
                        reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                arr
                                , reCalcInt
                                , arr.getCrncyCd());

                        // The recalculated interest up to the death date replaces this row's
                        // amount.
                        arrCashFlowVal.setTdyRpymntAmt(reCalcInt);

                        tmpCashFlowList.add(arrCashFlowVal);
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                        }
                        //구분코드가 원금연체이자인 경우 사망일부터의 원금연체이자 구간을 추가한다
                        if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                            arrPrncCashFlowVal = new ArrCashFlowVal();
                            arrPrncCashFlowVal = arrCashFlowVal.clone();
                            arrPrncCashFlowVal.setSctnStartDt(deathDt);
                            arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                    arrCashFlowVal.getCalcnBaseAmt()
                                    , arrCashFlowVal.getAplyRt()
                                    , arrCashFlowVal.getSctnStartDt()
                                    , arrCashFlowVal.getSctnEndDt()
                                    , dcntConvn
                                    , genVarVo.getNotCur()
                                    , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrCashFlowVal.setTdyRpymntAmt(reCalcInt);    
                            tmpCashFlowList.add(arrPrncCashFlowVal);
                        }
                        //사망일 이후 정상금리 구간 이자
                            if (arrTmpCashFlowVal != null) {
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrTmpCashFlowVal.getCalcnBaseAmt()
                                        , arrTmpCashFlowVal.getAplyRt()
                                        , arrTmpCashFlowVal.getSctnStartDt()
                                        , arrTmpCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());

                                arrTmpCashFlowVal.setTdyRpymntAmt(reCalcInt);

                                tmpCashFlowList.add(arrTmpCashFlowVal);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("HHHH {} {} {}", arrTmpCashFlowVal.getSctnStartDt(), arrTmpCashFlowVal.getSctnEndDt(), arrTmpCashFlowVal.getAplyRt());
                                }
                            }     
                            //유예종료일 이후 구간 이자
                            if (arrAfterCashFlowVal != null) {
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrAfterCashFlowVal.getCalcnBaseAmt()
                                        , arrAfterCashFlowVal.getAplyRt()
                                        , arrAfterCashFlowVal.getSctnStartDt()
                                        , arrAfterCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());

                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());

                                arrAfterCashFlowVal.setTdyRpymntAmt(reCalcInt);

                                tmpCashFlowList.add(arrAfterCashFlowVal);
                                if (logger.isDebugEnabled()) {
                                    logger.debug("HHHH {} {} {}", arrAfterCashFlowVal.getSctnStartDt(), arrAfterCashFlowVal.getSctnEndDt(), arrAfterCashFlowVal.getAplyRt());
                                }
                            }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae302");
                            }
                    //구간 종료일자가 유예종료일자와 같거나 작은 경우
                    } else if (arrCashFlowVal.getSctnEndDt().compareTo(overduIntGrcPrdEndDt) <= 0) {
                        // This branch is reached only when the section starts on or after the
                        // death date and ends by the grace end. Sections starting after maturity
                        // are repriced at curIntBasRt. Other sections are added only when they are
                        // principal overdue, re-rated to ovrIntBasRt, so interest and balance
                        // overdue rows in that case are not added to the list.
                        if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                //정상금리 입력
                                arrCashFlowVal.setAplyRt(curIntBasRt);
                            //유예기간 내 이자계산
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt()
                                , arrCashFlowVal.getAplyRt()
                                , arrCashFlowVal.getSctnStartDt()
                                , arrCashFlowVal.getSctnEndDt()
                                , dcntConvn
                                , genVarVo.getNotCur()
                                , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue()
                            );
                            
                            //반올림
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrCashFlowVal.setTdyRpymntAmt(reCalcInt);
                            
                            tmpCashFlowList.add(arrCashFlowVal);
                            if (logger.isDebugEnabled()) {
                                logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                            }
                        }else{
                            //원금연체이자일 경우
                            if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                                arrPrncCashFlowVal = new ArrCashFlowVal();
                                arrPrncCashFlowVal = arrCashFlowVal.clone();
                                arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrPrncCashFlowVal.getCalcnBaseAmt()
                                        , arrPrncCashFlowVal.getAplyRt()
                                        , arrPrncCashFlowVal.getSctnStartDt()
                                        , arrPrncCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                                arrPrncCashFlowVal.setTdyRpymntAmt(reCalcInt);
                                tmpCashFlowList.add(arrPrncCashFlowVal);
                            }
                        }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae303");
                            }
                    }
                    //구간 종료일자가 유예종료일자 이후인 경우
                    else {
                            // The section ends past the grace end and starts after maturity. The
                            // original becomes the normal-rate part up to the grace end, and the
                            // clone keeps the section's rate from the grace end on.
                            if(arrCashFlowVal.getSctnStartDt().compareTo(expiDd) > 0){
                                arrTmpCashFlowVal = new ArrCashFlowVal();
                                arrTmpCashFlowVal = arrCashFlowVal.clone();
                                arrTmpCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                                arrCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt); 
                                arrCashFlowVal.setAplyRt(curIntBasRt); 
                            }
                        //구간종료일이 만기일자보다 작을 때 
                        if (arrCashFlowVal.getSctnEndDt().compareTo(arr.getArrMtrtyDt()) < 0 && arrCashFlowVal.getSctnStartDt().compareTo(deathDt) > 0
                                && arrCashFlowVal.getSctnStartDt().compareTo(overduIntGrcPrdEndDt) < 0) {
                            // The condition above applies when the section ends before the
                            // arrangement maturity date and starts between the death date and the
                            // grace end. A principal overdue part up to the grace end at
                            // ovrIntBasRt is added first.
                            if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(arrCashFlowVal.getAmtTpCd())) {
                                arrPrncCashFlowVal = new ArrCashFlowVal();
                                arrPrncCashFlowVal = arrCashFlowVal.clone();
                                arrPrncCashFlowVal.setAplyRt(ovrIntBasRt);
                                arrPrncCashFlowVal.setSctnEndDt(overduIntGrcPrdEndDt);
                                reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                        arrPrncCashFlowVal.getCalcnBaseAmt()
                                        , arrPrncCashFlowVal.getAplyRt()
                                        , arrPrncCashFlowVal.getSctnStartDt()
                                        , arrPrncCashFlowVal.getSctnEndDt()
                                        , dcntConvn
                                        , genVarVo.getNotCur()
                                        , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                                reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                        arr
                                        , reCalcInt
                                        , arr.getCrncyCd());
                                arrPrncCashFlowVal.setTdyRpymntAmt(reCalcInt);
                                tmpCashFlowList.add(arrPrncCashFlowVal);
                            }
                            // Runs after the clone at line 280, so the clone keeps the original
                            // start date while this row continues from the grace end.
                            arrCashFlowVal.setSctnStartDt(overduIntGrcPrdEndDt);
                        }
                        // In this branch the original row is always recomputed and added,
                        // whichever adjustments above applied.
                        reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                arrCashFlowVal.getCalcnBaseAmt(), 
                                arrCashFlowVal.getAplyRt(), 
                                arrCashFlowVal.getSctnStartDt(), 
                                arrCashFlowVal.getSctnEndDt(), 
                                dcntConvn, 
                                genVarVo.getNotCur(), 
                                LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                        reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                arr, 
                                reCalcInt, 
                                arr.getCrncyCd());
                        arrCashFlowVal.setTdyRpymntAmt(reCalcInt);
                        tmpCashFlowList.add(arrCashFlowVal);
                        if (logger.isDebugEnabled()) {
                            logger.debug("HHHH {} {} {}", arrCashFlowVal.getSctnStartDt(), arrCashFlowVal.getSctnEndDt(), arrCashFlowVal.getAplyRt());
                        }
                        if (arrTmpCashFlowVal != null) {
                            reCalcInt = LnIntCalcCoreUtilImpl.calculateInterestAmountByPrincipal(
                                    arrTmpCashFlowVal.getCalcnBaseAmt()
                                    , arrTmpCashFlowVal.getAplyRt()
                                    , arrTmpCashFlowVal.getSctnStartDt()
                                    , arrTmpCashFlowVal.getSctnEndDt()
                                    , dcntConvn
                                    , genVarVo.getNotCur()
                                    , LnTxTpCdCoreEnum.REGULAR_REPAYMENT.getValue());
                            reCalcInt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition(
                                    arr
                                    , reCalcInt
                                    , arr.getCrncyCd());
                            arrTmpCashFlowVal.setTdyRpymntAmt(reCalcInt);
                            tmpCashFlowList.add(arrTmpCashFlowVal);
                            if (logger.isDebugEnabled()) {
                                logger.debug("HHHH {} {} {}", arrTmpCashFlowVal.getSctnStartDt(), arrTmpCashFlowVal.getSctnEndDt(), arrTmpCashFlowVal.getAplyRt());
                            }
                        }
                            if (logger.isDebugEnabled()) {
                                logger.debug("\r\n[IntCalculatorLnBaseImpl.adjustDeathInterest] \uc5ec\uae304");
                            }
                    }
                }

            }
            // The rebuilt list replaces the target list. When deathDt is empty the list is never
            // replaced.
            xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), tmpCashFlowList);
        }
    }

    /************************************************************************************************************************************************/
    /********************************************************   *     Util 			**************************************************************/
    /***********************************************************************************************************************************************/
    /**
     * 계좌번호로 약정 하나를 찾고 해지 여부를 확인한다
     *
     * @param acctNbr 계좌번호
     * @param terminateErrorYn 해지 약정이면 오류로 처리할지 여부
     * @return 약정
     */
    protected ArrRealCore getArrangement(String acctNbr, boolean terminateErrorYn) throws BizApplicationException {
        // Throws AAPARE0007 when no arrangement matches the account number.
        ArrRealCore arr = _getArrMngr().getArrRealCoreByAcctNbr(acctNbr, null);
        if (arr == null) {
            throw new BizApplicationException("AAPARE0007", null);
            //arrangementNotFound.
        }
        // An inactive arrangement fails only when terminateErrorYn is true. With false it is
        // returned as is.
        if (!arr.isActive() && terminateErrorYn) {
            throw new BizApplicationException("AAPARE0093", null);
            //Error when impacting banking transaction with terminated arrangement.;
        }
        return arr;
    }

    /**
     * Looks up by arrangement id and does not check whether the arrangement is active.
     */
    protected ArrRealCore getArrangement(String arrId) throws BizApplicationException {
        ArrRealCore arr = _getArrMngr().getArrRealCore(arrId);
        if (arr == null) {
            throw new BizApplicationException("AAPARE0007", null);
            //arrangementNotFound.
        }
        return arr;
    }

    /*******************************************************************************************************************************************************/
    /***********************************************************  *    property      ************************************************************************/
    /********************************************************************************************************************************************************/
    protected CmnContextCore _getCmnContext() {
        // Resolved from the application context on first call and cached in the field afterwards.
        if (cmSysHdrUtil == null) {
            this.cmSysHdrUtil = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
        }
        return cmSysHdrUtil;
    }

    protected ArrBalCoreMngrImpl _getArrBalMngr() {
        if (arrBalMngr == null) {
            // Resolved on first call and cached, like the common context above.
            this.arrBalMngr = (ArrBalCoreMngrImpl) CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
        }
        return arrBalMngr;
    }
}
