package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.IntCalculatorLnCoreProvider;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A loan interest calculator in two steps. First it picks the cash-flow rows due for repayment,
 * then it adds up their amounts by type.
 */
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorBaseImpl implements LnIntCoreCalculatorBase {
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {
        //전체 상환 현금 흐름 조회
        ArrCashFlowInfoOut arrCashFlowInfoOut = _getArrCashFlowImpl().getArrCashFlowScheduleAll(arr);
        //ArrCashFlowInfoOut 에서 stArrCashFlowIOs 얻는다.
        List<ArrCashFlowIO> stArrCashFlowIOs = arrCashFlowInfoOut.getArrCashFlowList();
        List<ArrCashFlowVal> stArrCashFlowVos = null;
        String intRcptYn = xtnInfo.getString(IntCalcXtnInfoEnum.INTEREST_RECEIPT_YN.getValue());
        String prncplReceiptYn = xtnInfo.getString(IntCalcXtnInfoEnum.PRNCPL_RECEIPT_YN.getValue());

        if (logger.isDebugEnabled()) {
            logger.debug("HHH intRcptYn : {}", intRcptYn);
            logger.debug("HHH prncplReceiptYn : {}", prncplReceiptYn);
        }

        // If both receipt flags are NO, only the interest flag is applied, leaving the principal
        // rows. If the principal flag alone is NO, only normal-interest rows remain. In either
        // case the filtered list also becomes the returned full list.
        if (!StringUtils.isEmpty(intRcptYn) && CCM01.NO.equals(intRcptYn )) {

            List<ArrCashFlowIO> tmpArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
            tmpArrCashFlowIOs.addAll(stArrCashFlowIOs);

            if (logger.isDebugEnabled()) {
                logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
            }

            stArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
            
            stArrCashFlowIOs = _getCashFlowByAmtTp(tmpArrCashFlowIOs, AmtTpCoreEnum.PRNCPL.getValue());

            if (logger.isDebugEnabled()) {
                logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
            }

       } else if (!StringUtils.isEmpty(prncplReceiptYn) && CCM01.NO.equals(prncplReceiptYn )) {
           List<ArrCashFlowIO> tmpArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
           tmpArrCashFlowIOs.addAll(stArrCashFlowIOs);

           if (logger.isDebugEnabled()) {
               logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
           }

           stArrCashFlowIOs = new ArrayList<ArrCashFlowIO>();
           stArrCashFlowIOs = _getCashFlowByAmtTp(tmpArrCashFlowIOs, AmtTpCoreEnum.LN_NORMAL_INT.getValue());

           if (logger.isDebugEnabled()) {
               logger.debug("HHH tmpArrCashFlowIOs : {}" , tmpArrCashFlowIOs.size());
           }

       }

        stArrCashFlowVos = convertTypeToArrCashFlowValue(stArrCashFlowIOs);

        //상환상태 NNPM인 상환건 없으면 오류 처리
        int nnpmCnt = 0;
        // A null or empty list skips this check, so no error is raised when there are no rows at
        // all.
        if (stArrCashFlowVos != null && !stArrCashFlowVos.isEmpty()) {
            for (int i = 0; i < stArrCashFlowVos.size(); i++) {
                if (RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue().equals(stArrCashFlowVos.get(i).getRpymntStsCd())) {
                    nnpmCnt++;
                }
            }
            // At least one row must have status NNPM; otherwise the request fails with the account
            // number.
            if (nnpmCnt == 0) {//미상환 건이 없은 경우
                throw new BizApplicationException("AUILNE0024", new Object[]{arr.getAcctNbr()});
            }
        }
        // 상환전 잔액
        BigDecimal remainBalanceBfRpymnt = arrCashFlowInfoOut.getTxBfLonBal();
        //최초 납기 정보 전체 상환 정보 에서 획득
        xtnInfo.set(IntCalcXtnInfoEnum.FRST_UNPD_DT.getValue(), arrCashFlowInfoOut.getFrstRpymntSchdldDt());
        // 상환 대상 데이터 저장될 list
        List<ArrCashFlowVal> trgtCashFlowList = new ArrayList<ArrCashFlowVal>();
        // The provider gets this same list through xtnInfo, so it must be stored before the call.
        // Whatever the provider adds to it becomes the target list that is returned. With no
        // provider, that list stays empty.
        xtnInfo.set(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue(), trgtCashFlowList);
        xtnInfo.set(IntCalcXtnInfoEnum.ST_ARR_CASH_FLOW_VOS.getValue(), stArrCashFlowVos);
        //상환 대상 현금 흐름 조회 provider 호출
        IntCalculatorLnCoreProvider<XtnInfoCore> prvdrGrcGetCashFlow = (IntCalculatorLnCoreProvider) xtnInfo.getT(IntCalcXtnInfoEnum.PRVDR_GRC_GET_CASH_FLOW.getValue());
        if (prvdrGrcGetCashFlow != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("## <SHW> getRepaymentCashFlow.execute call : {}" , xtnInfo);
            }
            // No second argument is passed; the provider works only from arr and xtnInfo.
            prvdrGrcGetCashFlow.execute(arr, null, xtnInfo);
        }

        IntCalcnLnRpymntIO intCalcnLnRpymntIO = new IntCalcnLnRpymntIO();
        //set value
        List<ArrCashFlowIO> trgtArrCashFlowIOs = convertDtoTypeToArrCashFlowIO(trgtCashFlowList);
        intCalcnLnRpymntIO.setArrCashFlowList(trgtArrCashFlowIOs);
        intCalcnLnRpymntIO.setArrCashFlowListAll(stArrCashFlowIOs);
        intCalcnLnRpymntIO.setLonBal(remainBalanceBfRpymnt);
        intCalcnLnRpymntIO.setMaxSeq(arrCashFlowInfoOut.getMaxSeq());

        return intCalcnLnRpymntIO;
    }

    //상환금액 산출. trgtCashFlowList 의 값들을 업데이트하고, 결과값을 IntCalcnLnRsltOut 로 반환
    @Override
    public IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arr, XtnInfoCore xtnInfo) throws BizApplicationException {

        // This list is the one filled during getRepaymentCashFlow and read back from xtnInfo, so
        // that step must run first.
        List<ArrCashFlowVal> trgtCashFlowList = (List<ArrCashFlowVal>) xtnInfo.getT(IntCalcXtnInfoEnum.TRGT_CASH_FLOW_LIST.getValue());
        CashFlowGenVarVal genVarVo = (CashFlowGenVarVal) xtnInfo.getT(IntCalcXtnInfoEnum.GEN_VAR_VO.getValue());
        String paymentDate = xtnInfo.getString(IntCalcXtnInfoEnum.PAYMENT_DATE.getValue());
        xtnInfo.getString(IntCalcXtnInfoEnum.LN_RPYMNT_TP.getValue());
        String lastIntCalcnDt = "";
        String lastRpymntSchdldDt = "";
        String rpymntPrityRgstrnYn = arr.getExtendAttributeByStr(ArrXtnInfoCoreEnum.REPAYMENT_PRIORITY_REGISTRATION_YN.getValue());
        /****
        * [각 분류별로 합산할 금액]
        * calTotRpymntPrncpl       : 상환 원금 금액
        * calTotRpymntIntAmt       : 상환 이자 금액
        * calTotRpymntRtrnIntAmt   : 환입형 이자 금액
        * calTotRpymntPrchsIntAmt  : 매입형 이자 금액
        * calTotOvrduIntAmt        : 연체 이자 금액
        * calTotElyTrmntnFee       : 조기 상환 수수료 금액
        *
        * [실제 합산하는 대상]
        * totRpymntPrncpl          : 상환 원금 금액
        * totRpymntIntAmt          : 상환 이자 금액
        * totRpymntRtrnIntAmt      : 환입형 이자 금액
        * totRpymntPrchsIntAmt     : 매입형 이자 금액
        * totElyTrmntnFee          : 조기 상환 수수료 금액
        * ***/

        BigDecimal calTotRpymntPrncpl      = BigDecimal.ZERO;
        BigDecimal calTotRpymntIntAmt      = BigDecimal.ZERO;
        BigDecimal calTotRpymntRtrnIntAmt  = BigDecimal.ZERO;
        BigDecimal calTotRpymntPrchsIntAmt = BigDecimal.ZERO;
        BigDecimal calTotOvrduIntAmt       = BigDecimal.ZERO;
        BigDecimal calTotIntOvrduIntAmt    = BigDecimal.ZERO;
        BigDecimal calTotPrncplOvrduIntAmt = BigDecimal.ZERO;
        BigDecimal calTotBalOvrduIntAmt    = BigDecimal.ZERO;

        BigDecimal calTotElyTrmntnFee      = BigDecimal.ZERO;

        BigDecimal rdctnEcmptnAmt          = BigDecimal.ZERO;

        genVarVo.getCcyRpayRndUnit();

        // [각 분류별로 합산할 금액]
        BigDecimal calTotRpymntAmt = BigDecimal.ZERO;   // 총 상환 금액

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] itrgtCashFlowList [{}]", trgtCashFlowList.toString());
        }
        String amtTpCd;
        boolean isErlyRpymntPrncpl;
        String prchsRtrnYn;
        /*    현금흐름 목록 처리    */
        for (ArrCashFlowVal cashFlow : trgtCashFlowList) {
            amtTpCd = cashFlow.getAmtTpCd();
            isErlyRpymntPrncpl = cashFlow.getIsErlyRpymntPrncpl();
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] isErlyRpymntPrncpl-MiraCheck100 [{}]", isErlyRpymntPrncpl);
            }

            //정상 이자
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(amtTpCd)) {
                //환입형 / 매입형 나름
                prchsRtrnYn = cashFlow.getPrchsRtrnYn();
                // A return-type row is subtracted from the interest total, not added to it. With
                // 100 of purchase-type interest and 30 of return-type interest, the interest total
                // comes to 70 and the return-type total to 30.
                if (CCM01.YES.equals(prchsRtrnYn)) { //환입형
                    // This is true whenever the priority-registration flag is anything other than
                    // YES, including empty. When it is YES, interest, fee and overdue rows add
                    // nothing here, while principal rows are still summed.
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        calTotRpymntRtrnIntAmt = calTotRpymntRtrnIntAmt.add(cashFlow.getTdyRpymntAmt());
                        calTotRpymntIntAmt =   //이자
                            calTotRpymntIntAmt.subtract(cashFlow.getTdyRpymntAmt());
                    }
                } else { //매입형
                    // 상환금액 산출
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        calTotRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt.add(cashFlow.getTdyRpymntAmt());
                        calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt());
                    }

                    //정상이율구간 종료일자, 상환계획일자
                    if (!cashFlow.getIsNomalIntByOverdue()) { // 연체 정상이율 처리분 아닌것만
                        lastIntCalcnDt = cashFlow.getSctnEndDt();
                    }
                    lastRpymntSchdldDt = cashFlow.getRpymntSchdldDt();
                }
                //조기상환이자
            } else if (AmtTpCoreEnum.LN_ERLY_INT.getValue().equals(amtTpCd)) {

                if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                    //상환금액 산출
                    calTotRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt.add(cashFlow.getTdyRpymntAmt());
                    calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt());
                }

                //원금 상환(전액 또는 분할 상환)
            } else if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) && !isErlyRpymntPrncpl) {
                calTotRpymntPrncpl = calTotRpymntPrncpl.add(cashFlow.getTdyRpymntAmt());
                lastRpymntSchdldDt = cashFlow.getRpymntSchdldDt();
                //조기 상환 원금 처리 한다.
            } else if (AmtTpCoreEnum.PRNCPL.getValue().equals(amtTpCd) && isErlyRpymntPrncpl) {
                // An early principal row counts toward principal just like a scheduled one, but it
                // does not change the last scheduled repayment date.
                calTotRpymntPrncpl = calTotRpymntPrncpl.add(cashFlow.getTdyRpymntAmt());
                // 조기 상환 수수료
            } else if (AmtTpCoreEnum.LN_ERLY_TRMNTN_FEE.getValue().equals(amtTpCd)) {
                // 감면 금액 조회
                if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                    // The reduction amount is taken off the fee before it is summed. A fee of
                    // 50,000 with a reduction of 10,000 adds 40,000.
                    rdctnEcmptnAmt = _getRdctnExmptnAmt(arr, null, cashFlow, xtnInfo);
                    //상환 금액 산출
                    cashFlow.setTdyRpymntAmt(cashFlow.getTdyRpymntAmt());
                    calTotElyTrmntnFee = calTotElyTrmntnFee.add(cashFlow.getTdyRpymntAmt().subtract(rdctnEcmptnAmt));
                }


                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] calTotElyTrmntnFee [{}]", calTotElyTrmntnFee);
                }

            //일반 연체 이자
            } else if (
                    (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd) || AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(amtTpCd) || AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd))) {
                    // Each overdue row goes into its own type bucket, and also into both the
                    // interest total and the overall overdue total. That is why these amounts are
                    // not added to the grand total separately.
                    if (StringUtils.isEmpty(rpymntPrityRgstrnYn) || !CCM01.YES.equals(rpymntPrityRgstrnYn)) {
                        //상환금액 산출
                        if (AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotIntOvrduIntAmt = calTotIntOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());
                        else if (AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotPrncplOvrduIntAmt = calTotPrncplOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());
                        else if (AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue().equals(amtTpCd))
                            calTotBalOvrduIntAmt = calTotBalOvrduIntAmt.add(cashFlow.getTdyRpymntAmt());

                        calTotRpymntIntAmt = calTotRpymntIntAmt.add(cashFlow.getTdyRpymntAmt()); // 이자에 합산
                        calTotOvrduIntAmt = calTotOvrduIntAmt.add(cashFlow.getTdyRpymntAmt()); // 연체 이자에 합산
                    }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] calTotRpymntIntAmt [{}] calTotOvrduIntAmt{}", calTotRpymntIntAmt, calTotOvrduIntAmt);
            }
            // 납기별 상환일 업데이트
            cashFlow.setRpymntDt(paymentDate);
        }
        //상환금액 산출
        calTotRpymntAmt = calTotRpymntPrncpl.add(calTotRpymntIntAmt).add(calTotElyTrmntnFee);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] calTotRpymntAmt [{}]}", calTotRpymntAmt);
        }


        /*    값 세팅     */

        BigDecimal totRpymntPrncpl      = calTotRpymntPrncpl;
        BigDecimal totRpymntIntAmt      = calTotRpymntIntAmt;
        BigDecimal totRpymntRtrnIntAmt  = calTotRpymntRtrnIntAmt;
        BigDecimal totRpymntPrchsIntAmt = calTotRpymntPrchsIntAmt;
        BigDecimal totElyTrmntnFee      = calTotElyTrmntnFee;
        BigDecimal totRpymntAmt         = calTotRpymntAmt;

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntPrncpl [{}]", totRpymntPrncpl);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntIntAmt [{}]", totRpymntIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntRtrnIntAmt [{}]", totRpymntRtrnIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntPrchsIntAmt [{}]", totRpymntPrchsIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totElyTrmntnFee [{}]", totElyTrmntnFee);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] totRpymntAmt [{}]", totRpymntAmt);
        }
        /*    @OUT    */
        IntCalcnLnRsltOut IntCalcnLnRslt = new IntCalcnLnRsltOut();
        IntCalcnLnRslt.setLastIntCalcnDt(lastIntCalcnDt);
        IntCalcnLnRslt.setTotRpymntAmt(totRpymntAmt);
        IntCalcnLnRslt.setErlyTrmntnFeeAmt(totElyTrmntnFee);
        IntCalcnLnRslt.setTotRpymntIntAmt(totRpymntIntAmt);

        IntCalcnLnRslt.setTotRpymntRtrnIntAmt(totRpymntRtrnIntAmt);
        IntCalcnLnRslt.setTotRpymntPrchsIntAmt(totRpymntPrchsIntAmt);

        IntCalcnLnRslt.setTotRpymntPrncpl(totRpymntPrncpl);
        IntCalcnLnRslt.setTotIntOvrduIntAmt(calTotIntOvrduIntAmt);
        IntCalcnLnRslt.setTotPrncplOvrduIntAmt(calTotPrncplOvrduIntAmt);
        IntCalcnLnRslt.setTotBalOvrduIntAmt(calTotBalOvrduIntAmt);
        IntCalcnLnRslt.setTotOvrduIntAmt(calTotOvrduIntAmt);
        // The returned rows are converted after the loop, so they carry the payment date set
        // above.
        List<ArrCashFlowIO> rsltArrCashFlowIOs = convertDtoTypeToArrCashFlowIO(trgtCashFlowList);
        IntCalcnLnRslt.setArrCashFlowList(rsltArrCashFlowIOs);
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.trgtCashFlowList] trgtCashFlowList [{}]", trgtCashFlowList.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.rsltArrCashFlowIOs] rsltArrCashFlowIOs [{}]", rsltArrCashFlowIOs.toString());
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.rsltArrCashFlowIOs] IntCalcnLnRslt [{}]", IntCalcnLnRslt.toString());
        }

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntPrncpl [{}]", totRpymntPrncpl);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntIntAmt [{}]", totRpymntIntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totElyTrmntnFee [{}]", totElyTrmntnFee);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] totRpymntAmt [{}]", totRpymntAmt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] lastIntCalcnDt [{}]", lastIntCalcnDt);
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] IntCalcnLnRslt [{}]", IntCalcnLnRslt.toString());
        }
        //요약
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnBaseImpl.simulateRepayment.simulateRepaymentAmt] -------------------------------------------------------------------------------------------------");
        }
        return IntCalcnLnRslt;
    }

}
