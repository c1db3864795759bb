/*
 * Abstract base for loan interest calculators. Subclasses supply input checks, repayment
 * simulation and calculation, and repayment cash flow lookups; this class holds the shared
 * helpers. Two converters copy cash flow rows field by field between the IO and Val forms.
 * makeSettlementResultValue wraps a loan calculation result and passes its cash flow list to
 * makeSettlementList, which builds one calculation detail and one settlement line per row, then
 * merges the lines by amount type code. The common context bean is looked up on first use, when an
 * extension attribute is saved.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.cashflow.business.dto.ArrCashFlowInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CalcnBaseAmtTpEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcLastDtTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRpymntIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 대출 이자 계산을 위한 추상 클래스
 */

@CbbClassInfo(classType = "BO")
@BxmCategory(logicalName = "IntCalculator for Loan Abstract BO")
public abstract class LnIntCoreCalculatorAbstract {

    // LOG
    final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Starts null and is filled by _getCmnContext on its first call; every later call reuses the
     * same bean.
     */
    private CmnContextCore cmSysHdrUtil;

    /**
     * 대출 이자 계산을 위한 입력 Data Check
     *
     * @param arrRealCore ArrRealCore
     * @param amtTpCd 금액유형코드
     * @param rpymntAmt 상환금액
     * @param isErlyRpymntPrncpl 조기상환원금여부
     * @param srcArrCashFlowInfo 자금흐름정보
     * @param genVarVal 1 설정값
     * @param srcGenVarVal 2 설정값
     */
    protected abstract void checkInput(ArrRealCore arrRealCore, String amtTpCd, BigDecimal rpymntAmt, boolean isErlyRpymntPrncpl, ArrCashFlowInfoOut srcArrCashFlowInfo, //
                                       CashFlowGenVarVal genVarVal, CashFlowGenVarVal srcGenVarVal) throws BizApplicationException;

    /**
     * 대출 - 대출금액(원금,이자)  과거미상환 상환 수행을 위한 Data Check
     *
     * @param arrRealCore ArrRealCore
     * @param amtTpCd 금액유형코드
     * @param calcnDt 계산일자
     * @param rpymntAmt 상환금액
     * @return StlmntRsltVal 정산결과값
     * @throws BizApplicationException 예외처리
     */
    protected abstract StlmntRsltVal simulateRepayment(ArrRealCore arrRealCore, String amtTpCd, String calcnDt, BigDecimal rpymntAmt)
            throws BizApplicationException;

    /**
     * 대출 - 항목상환 상환 수행을 위한 Data Check
     *
     * @param arr ArrRealCore
     * @param arrTxSeqNbr 계좌거래순번
     * @param amtTpCd 금액유형코드
     * @param calcnDt 계산일자
     * @param rpymntAmt 상환금액
     * @param outstndngPrincipal 총잔금
     * @return StlmntRsltVal 정산결과값
     * @throws BizApplicationException 예외처리
     */
    protected abstract StlmntRsltVal calculateRepayment(ArrRealCore arr, int arrTxSeqNbr, String amtTpCd, String calcnDt, //
                                                        BigDecimal outstndngPrincipal, BigDecimal rpymntAmt)
            throws BizApplicationException;

    /**
     * 조기상환금 조회시 대출상환 자금흐름 조회 로직
     *
     * @param srcArrReal 계좌기본정보
     * @param amtTpCd 금액유형코드
     * @param genVarVal 1 설정값
     * @param calcnDt 정산기준일자(원금상환금액)
     * @param isErlyRpymntPrncpl 조기상환원금여부
     * @return IntCalcnLnRpymntIO 대출상환자금정보
     * @throws BizApplicationException 예외처리
     */
    protected abstract IntCalcnLnRpymntIO getRepaymentCashFlow(ArrRealCore srcArrReal, String amtTpCd, CashFlowGenVarVal genVarVal, //
                                       BigDecimal calcnDt, boolean isErlyRpymntPrncpl)
            throws BizApplicationException;

    /**
     * 대출 - 대출금액(원금,이자) 과거미상환 상환 시 모의 상환금액 연산
     *
     * @param arrRealCore ArrRealCore
     * @param srcArrCashFlowVals 자금흐름정보
     * @param genVarVal 1 설정값
     * @param amtTpCd 금액유형코드
     * @param isErlyRpymntPrncpl 조기상환원금여부
     * @param rpymntDt 상환일자
     * @return IntCalcnLnRsltOut 대출정산결과
     */
    protected abstract IntCalcnLnRsltOut simulateRepaymentAmount(ArrRealCore arrRealCore, List<ArrCashFlowVal> srcArrCashFlowVals, //
                                                                 CashFlowGenVarVal genVarVal, String amtTpCd, boolean isErlyRpymntPrncpl, String rpymntDt)
            throws BizApplicationException;

    /**
     * ArrCashFlowIOs to ArrCashFlowVal Type Converter
     *
     * @param srcArrCashFlowIOs  List<ArrCashFlowIO> 자금흐름정보
     * @return ArrCashFlowVal 자금흐름정보
     * @throws BizApplicationException 예외처리
     */
    protected List<ArrCashFlowVal> convertTypeToArrCashFlowValue( List<ArrCashFlowIO> srcArrCashFlowIOs) throws BizApplicationException{
        // Builds a new list with one ArrCashFlowVal per input row, in input order, so an empty
        // input gives an empty list and a null list fails in the loop.
        List<ArrCashFlowVal> tgtArrCashFlowVos = new ArrayList<>();

        for(ArrCashFlowIO srcDto : srcArrCashFlowIOs ){
            ArrCashFlowVal tgtDto = new ArrCashFlowVal();
            tgtDto.setInstCd(srcDto.getInstCd());
            tgtDto.setArrId(srcDto.getArrId());
            tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
            tgtDto.setCrncyCd(srcDto.getCrncyCd());
            tgtDto.setSeqNbr(srcDto.getSeqNbr());
            tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
            tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
            tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
            tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
            tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
            tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
            tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());
            tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
            tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
            // The rate is stored under a different name on each side: IO aplyIntRt becomes Val
            // aplyRt, and convertDtoTypeToArrCashFlowIO maps it back.
            tgtDto.setAplyRt(srcDto.getAplyIntRt());
            tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
            // The Yn-style boolean getters of the IO feed the Val's plain flag setters; the
            // reverse converter undoes this mapping.
            tgtDto.setIsErlyRpymntPrncpl(srcDto.isErlyRpymntPrncplYn());
            tgtDto.setUnrpdData(srcDto.isUnrpdDataYn());
            tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
            tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
            tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
            tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());

            tgtArrCashFlowVos.add(tgtDto);
        }

        return tgtArrCashFlowVos;
    }

    /**
     * ArrCashFlowVals to ArrCashFlowIO Type Converter
     *
     * @param srcArrCashFlowVos 자금흐름정보
     * @return ArrCashFlowIO List<ArrCashFlowIO>
     * @throws BizApplicationException 예외처리
     */
    protected List<ArrCashFlowIO> convertDtoTypeToArrCashFlowIO(List<ArrCashFlowVal> srcArrCashFlowVos) throws BizApplicationException{
        // Reverse of convertTypeToArrCashFlowValue: it copies the same fields into new
        // ArrCashFlowIO objects in input order, renaming the rate and the two flags back to their
        // IO names.
        List<ArrCashFlowIO> tgtArrCashFlowIOs = new ArrayList<>();

        for(ArrCashFlowVal srcDto : srcArrCashFlowVos ){
            ArrCashFlowIO tgtDto = new ArrCashFlowIO();
            tgtDto.setInstCd(srcDto.getInstCd());
            tgtDto.setArrId(srcDto.getArrId());
            tgtDto.setAmtTpCd(srcDto.getAmtTpCd());
            tgtDto.setCrncyCd(srcDto.getCrncyCd());
            tgtDto.setSeqNbr(srcDto.getSeqNbr());
            tgtDto.setSctnStartDt(srcDto.getSctnStartDt());
            tgtDto.setSctnEndDt(srcDto.getSctnEndDt());
            tgtDto.setRpymntSchdldDt(srcDto.getRpymntSchdldDt());
            tgtDto.setRpymntSchdldAmt(srcDto.getRpymntSchdldAmt());
            tgtDto.setRpymntAmt(srcDto.getRpymntAmt());
            tgtDto.setRpymntStsCd(srcDto.getRpymntStsCd());
            tgtDto.setCrtnBaseDt(srcDto.getCrtnBaseDt());

            tgtDto.setLastChngGuid(srcDto.getLastChngGuid());
            tgtDto.setCalcnBaseAmt(srcDto.getCalcnBaseAmt());
            tgtDto.setAplyIntRt(srcDto.getAplyRt());
            tgtDto.setErlyRpymntPrncplYn(srcDto.getIsErlyRpymntPrncpl());
            tgtDto.setTdyRpymntAmt(srcDto.getTdyRpymntAmt());
            tgtDto.setUnrpdDataYn(srcDto.getUnrpdData());

            tgtDto.setOriginAmtTpCd(srcDto.getOriginAmtTpCd());
            tgtDto.setOriginSeqNbr(srcDto.getOriginSeqNbr());
            tgtDto.setPrchsRtrnYn(srcDto.getPrchsRtrnYn());
            tgtDto.setDpstWhdrwlDscd(srcDto.getDpstWhdrwlDscd());

            tgtArrCashFlowIOs.add(tgtDto);
        }

        return tgtArrCashFlowIOs;
    }

    /**
     * 정산 결과 생성
     *
     * @param arrReal             계좌기본정보
     * @param stlmntRsltVal       대출정산결과
     * @param genVarVal           1 설정값
     * @return StlmntRsltVal 정산결과값
     * @throws BizApplicationException 예외처리
     */
    @BxmCategory(logicalName="make settlement Result with settlement list to create arrangement transaction & balance info")
    protected StlmntRsltVal makeSettlementResultValue(ArrRealCore arrReal, IntCalcnLnRsltOut stlmntRsltVal, CashFlowGenVarVal genVarVal) throws BizApplicationException{

        if(logger.isDebugEnabled()) { logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntRsltVal] start!"); }

        // The result carries the loan calculation result object itself and the amortization
        // repayment adjustment method from genVarVal, next to the settlement lines built below.
        StlmntRsltVal srcStlmntRsltVal = new StlmntRsltVal();
        srcStlmntRsltVal.setIntCalcnLnRslt(stlmntRsltVal);
        srcStlmntRsltVal.setRpayAmtAdjMeth(genVarVal.getAmortRpayAmtAdjMeth());

        List<StlmntDtlIO> stlmntDList     = new ArrayList<StlmntDtlIO>();
        List<ArrCashFlowIO> arrCashFlowIOs = stlmntRsltVal.getArrCashFlowList();

        // Settlement lines come from the cash flow rows held inside the calculation result, so
        // their order and grouping follow makeSettlementList.
        stlmntDList = makeSettlementList(arrReal, arrCashFlowIOs, genVarVal);

        srcStlmntRsltVal.setStlmntList(stlmntDList);

        return srcStlmntRsltVal;
    }

    /**
     * 정산 리스트 생성
     *
     * @param arrReal             계좌기본정보
     * @param stArrCashFlowList   자금흐름정보
     * @param genVarVal           1 설정값
     * @return List<StlmntDtlIO> 금액유형별 정산 리스트
     * @throws BizApplicationException 예외처리
     */
    @BxmCategory(logicalName="make settlement list to create arrangement transaction & balance info")
    protected List<StlmntDtlIO> makeSettlementList(ArrRealCore arrReal, List<ArrCashFlowIO> stArrCashFlowList, CashFlowGenVarVal genVarVal) throws BizApplicationException{
        if(logger.isDebugEnabled()) { logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] start!"); }
        // Calculation details and settlement lines are filled in parallel, one of each per cash
        // flow row, so index i matches in both lists; the grouping loop below depends on this when
        // it picks srcStlmntCalcnDList.get(i).
        List<StlmntCalcnDtlIO> srcStlmntCalcnDList     = new ArrayList<StlmntCalcnDtlIO>();
        List<StlmntDtlIO> srcStlmntList    = new ArrayList<StlmntDtlIO>();
        StlmntCalcnDtlIO stlmntCalcnD = null;
        StlmntDtlIO srcStlmnt        = null;

        // 정산 대상 이자 계산 내역
        for(int i = 0; i < stArrCashFlowList.size(); i++) {
            stlmntCalcnD = new StlmntCalcnDtlIO();
            stlmntCalcnD.setCalcnBaseAmt( stArrCashFlowList.get(i).getCalcnBaseAmt() );
            stlmntCalcnD.setCalcnStartDt( stArrCashFlowList.get(i).getSctnStartDt()  );
            stlmntCalcnD.setCalcnEndDt( stArrCashFlowList.get(i).getSctnEndDt()    );
            stlmntCalcnD.setAplyIntRt( stArrCashFlowList.get(i).getAplyIntRt()     );
            // The detail's settlement amount is today's repayment amount of the row, and the start
            // balance is the row's base amount.
            stlmntCalcnD.setStlmntAmt( stArrCashFlowList.get(i).getTdyRpymntAmt()  );
            stlmntCalcnD.setCalcnStartBal( stArrCashFlowList.get(i).getCalcnBaseAmt()  );

            //매출채권 대출일 경우 반품
            String PrchsRtrnYn = stArrCashFlowList.get(i).getPrchsRtrnYn();
            // Any value other than yes is marked no: the stored settlement needs the flag.
            if (CCM01.YES.equals(PrchsRtrnYn)) {
                stlmntCalcnD.setPrchsRtrnYn(CCM01.YES);
            } else {
                stlmntCalcnD.setPrchsRtrnYn(CCM01.NO);
            }


            //원금 일 경우 CalcnEndBal 계산금액 - 상환금액
            if(stArrCashFlowList.get(i).getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue()) ){

            	// For principal rows the end balance is the base amount less the repaid amount,
            	// e.g. base 1,000,000 with 200,000 repaid gives 800,000; the else branch keeps the
            	// base amount as end balance for every other amount type.
            	stlmntCalcnD.setCalcnEndBal( stArrCashFlowList.get(i).getCalcnBaseAmt().subtract(stArrCashFlowList.get(i).getRpymntAmt()));

            }else{
            	stlmntCalcnD.setCalcnEndBal( stArrCashFlowList.get(i).getCalcnBaseAmt() );
            }


            // 일수계산방식이 월 단위인 경우 개월수, 아니면 일수
            if(genVarVal.getDcntConvn().equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())){// Month
                // Under the month-based day count convention only the month count is filled;
                // otherwise only the day count is filled. Both come from the same utility call and
                // are cut to int.
                stlmntCalcnD.setCalcnMnthCnt( new Integer((int)LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(), stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn() )) );

            }else{

                stlmntCalcnD.setCalcnDayCnt( new Integer((int)LnIntCalcCoreUtilImpl.getDayNumberBetween( stArrCashFlowList.get(i).getSctnStartDt(), stArrCashFlowList.get(i).getSctnEndDt(), genVarVal.getDcntConvn() )) );
            }

            srcStlmntCalcnDList.add(stlmntCalcnD);

            // 정산 원금,이자
            srcStlmnt = new StlmntDtlIO();

            srcStlmnt.setAmtTpCd    ( stArrCashFlowList.get(i).getAmtTpCd() );
            // Every settlement line is marked as calculated on a balance base, whatever the row's
            // amount type.
            srcStlmnt.setCalcnBaseAmtTpCd( CalcnBaseAmtTpEnum.BALANCE.getValue() );
            srcStlmnt.setCalcnBaseAmt( stlmntCalcnD.getCalcnBaseAmt()  );
            srcStlmnt.setCalcnStartDt( stlmntCalcnD.getCalcnStartDt()  );
            srcStlmnt.setCalcnEndDt ( stlmntCalcnD.getCalcnEndDt()     );

            int amortRpayRndUnit = genVarVal.getCcyRpayRndUnit();
            // Only the settlement line total is rounded, by currency and the configured rounding
            // unit; the calculation detail keeps the unrounded repayment amount.
            BigDecimal rndStlmntTotAmt = LnIntCalcCoreUtilImpl.roundAmountByCurrency(stlmntCalcnD.getStlmntAmt(), genVarVal.getNotCur(), amortRpayRndUnit);
            srcStlmnt.setStlmntTotAmt( rndStlmntTotAmt    );

            // Reduction and exemption amount and rate always start at zero; nothing in this class
            // changes them.
            srcStlmnt.setRdctnExmptnAmt( new BigDecimal("0") );
            srcStlmnt.setRdctnExmptnRt( new BigDecimal("0")  );

            //매출채권 대출일 경우 반품
            if (CCM01.YES.equals(stlmntCalcnD.getPrchsRtrnYn())) {
                srcStlmnt.setPrchsRtrnYn(CCM01.YES);
                srcStlmnt.setDpstWhdrwlDscd( DpstWhdrwlEnum.WHDRWL.getValue());
            }


            srcStlmntList.add(srcStlmnt);
        }

        //금액유형별 그룹화
        List<StlmntDtlIO> rstStlmntList = new ArrayList<StlmntDtlIO>();
        // Amount type codes are recorded in order of first appearance; each row is checked against
        // them by a linear scan.
        List<String> amtTpCdList = new ArrayList<String>();
        boolean isExistAmtTpCd = false;

        for(int i = 0; i < srcStlmntList.size(); i++) {

            if(!amtTpCdList.isEmpty()){
                // The flag is reset on every row, so a code found earlier does not carry over to
                // the next row.
                isExistAmtTpCd = false;
                for(int j = 0; j < amtTpCdList.size(); j++) {

                    if(amtTpCdList.get(j).equals(srcStlmntList.get(i).getAmtTpCd())){
                        isExistAmtTpCd = true;
                        break;
                    }

                }
            }else{
                isExistAmtTpCd = false;
            }

            StlmntDtlIO stlmnt = null ;
            List<StlmntCalcnDtlIO> stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();

            // First row of an amount type: a new grouped line copies the row's fields and starts
            // its detail list with the matching calculation detail.
            if(!isExistAmtTpCd){
                amtTpCdList.add(srcStlmntList.get(i).getAmtTpCd());

                stlmnt = new StlmntDtlIO();
                stlmnt.setAmtTpCd(srcStlmntList.get(i).getAmtTpCd() );
                stlmnt.setCalcnBaseAmtTpCd( srcStlmntList.get(i).getCalcnBaseAmtTpCd() );
                stlmnt.setCalcnBaseAmt( srcStlmntList.get(i).getCalcnBaseAmt()  );
                stlmnt.setCalcnStartDt( srcStlmntList.get(i).getCalcnStartDt()  );
                stlmnt.setCalcnEndDt ( srcStlmntList.get(i).getCalcnEndDt()     );
                stlmnt.setStlmntTotAmt( srcStlmntList.get(i).getStlmntTotAmt()  );

                stlmnt.setRdctnExmptnAmt( srcStlmntList.get(i).getRdctnExmptnAmt() );
                stlmnt.setRdctnExmptnRt( srcStlmntList.get(i).getRdctnExmptnRt()  );

                //매출채권 대출일 경우 반품
                if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
                    stlmnt.setPrchsRtrnYn(CCM01.YES);
                    stlmnt.setDpstWhdrwlDscd( DpstWhdrwlEnum.WHDRWL.getValue());
                } else {
                    stlmnt.setPrchsRtrnYn(CCM01.NO);
                }

                stlmntCalcnDList = new ArrayList<StlmntCalcnDtlIO>();
                stlmntCalcnDList.add( srcStlmntCalcnDList.get(i));

                stlmnt.setStlmntCalcnDList( stlmntCalcnDList );
                rstStlmntList.add(stlmnt);

            }else{

                // Later row of the same type: its rounded total is added to the group total and
                // its end date replaces the group's end date. Base amount and start date stay
                // those of the first row. Example: interest rows of 10,000 (Jan 1–Feb 1) and
                // 12,000 (Feb 1–Mar 1) give one interest line of 22,000 from Jan 1 to Mar 1 with
                // two details.
                BigDecimal stlmntAmt = new BigDecimal(0);

                for(int j = 0; j < rstStlmntList.size(); j++) {
                    if(srcStlmntList.get(i).getAmtTpCd().equals(rstStlmntList.get(j).getAmtTpCd())){
                        stlmntAmt  = rstStlmntList.get(j).getStlmntTotAmt().add(srcStlmntList.get(i).getStlmntTotAmt());

                        rstStlmntList.get(j).setStlmntTotAmt(stlmntAmt);
                        rstStlmntList.get(j).setCalcnEndDt( srcStlmntList.get(i).getCalcnEndDt() );
                        // Once any row in a group is a purchase return, the group keeps yes and
                        // the withdrawal code; a later no row does not clear it.
                        if (CCM01.YES.equals(srcStlmntList.get(i).getPrchsRtrnYn())) {
                            rstStlmntList.get(j).setPrchsRtrnYn(CCM01.YES);
                            rstStlmntList.get(j).setDpstWhdrwlDscd( DpstWhdrwlEnum.WHDRWL.getValue());

                        }

                        // The detail list is the group's own list, changed in place; the set call
                        // stores the same object again.
                        stlmntCalcnDList = rstStlmntList.get(j).getStlmntCalcnDList();

                        stlmntCalcnDList.add( srcStlmntCalcnDList.get(i));
                        rstStlmntList.get(j).setStlmntCalcnDList( stlmntCalcnDList );
                    }
                }
            }
        }

        // The returned list keeps the groups in order of each amount type's first appearance.
        List<StlmntDtlIO> stlmntList = new ArrayList<StlmntDtlIO>();
        for ( int i=0 ; i< rstStlmntList.size(); i++) {
            stlmntList.add(rstStlmntList.get(i));

        }

        if(logger.isDebugEnabled()) { logger.debug("\r\n[IntCalculatorLnAbstract.makeStlmntList] end!"); }
        return stlmntList;
    }


    /**
     * 금액유형별 정산일자를 속성명을 반환한다.
     *
     * @param srcCashFlow 자금흐름정보
     * @return String 정산일자속성명
     * @throws BizApplicationException 예외처리
     */
    protected String getAttributeNameByAmountTypeCode(ArrCashFlowVal srcCashFlow) throws BizApplicationException {

        // Maps each of the four interest amount types, such as normal interest and the three
        // overdue interest kinds, to its last calculation date attribute name. Any other code,
        // principal for example, returns the empty string, and a null code fails on equals.
        String amtTpCd = srcCashFlow.getAmtTpCd();

        String atrbtNm = "";
        if(amtTpCd.equals(AmtTpCoreEnum.LN_INT_OVERDUE_INT.getValue())){
            // 이자연체이자
            atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT_OVERDU_INT.getValue();

        }else if(amtTpCd.equals(AmtTpCoreEnum.LN_PRNC_OVERDUE_INT.getValue())){
            // 원금연체이자
            atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_RPY_RRN_OVERDU_INT.getValue();

        }else if(amtTpCd.equals(AmtTpCoreEnum.LN_BAL_OVERDUE_INT.getValue())){
            // 대출금미상환잔액연체이자
            atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_LN_BAL_INT.getValue();

        }else if(amtTpCd.equals(AmtTpCoreEnum.LN_NORMAL_INT.getValue())){
            // 정상이자
            atrbtNm = IntCalcLastDtTpCoreEnum.LAST_CALCN_DT_INT.getValue();
        }
        return atrbtNm;
    }



    /**
     * 계좌확장정보를 저장한다.
     *
     * @param srcArrReal 계좌기본정보
     * @param arrTxSeqNbr 계좌거래순번
     * @param xtnAtrbtNm 확장항목명
     * @param xtnAtrbtCntnt 확장항목내용
     * @throws BizApplicationException 예외처리
     */
    protected void setArrExtendInformation(ArrRealCore srcArrReal, int arrTxSeqNbr, String xtnAtrbtNm, String xtnAtrbtCntnt) throws BizApplicationException {

        // 계좌확장정보 처리
        if ( arrTxSeqNbr > 0 ) {
            // Saves only when the transaction sequence number is positive; zero or negative skips
            // the save. The name is first resolved through ArrXtnInfoCoreEnum, and the date is the
            // current transaction date from the common context.
            srcArrReal.saveArrExtendAttribute(ArrXtnInfoCoreEnum.getEnum(xtnAtrbtNm).getValue(), xtnAtrbtCntnt, _getCmnContext().getTxDate(), arrTxSeqNbr);
        }

    }

    /**
     * Looks the context bean up in the application context only while the field is still null,
     * then returns the cached instance.
     */
    private CmnContextCore _getCmnContext() {
        if (cmSysHdrUtil == null) {
            this.cmSysHdrUtil = CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
        }
        return cmSysHdrUtil;
    }
}
