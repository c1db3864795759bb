package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.IntCalcTgtAmtDscdCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;
import galralia.corebanking.product.enums.pdcondition.PdCndInterestCalculationBasePeriod;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("LnIntCoreCalculatorMinusAccountRpymntImpl")
@BxmCategory(logicalName = "Loan Accumulated balance Base Repayment")
@CbbClassInfo(classType = "CORE_BO")
public class LnIntCoreCalculatorMinusAccountRpymntImpl extends LnIntCoreCalculatorBaseImpl {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 정산 내역 Setting
     */
    private ArrCashFlowVal _getStlmntDtl(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn, BigDecimal rpymntAmt, boolean isLeapYear) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        // Key정보
        stlmntDtl.setInstCd(arr.getInstCd());
        stlmntDtl.setArrId(arr.getArrId());
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr);
        stlmntDtl.setSctnStartDt(calcnStartDt);
        stlmntDtl.setSctnEndDt(sctnEndDt);
        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt);
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt);
        stlmntDtl.setRpymntAmt(rpymntAmt);

        stlmntDtl.setPrchsRtrnYn(CCM01.NO);
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());

        // When intCaptYn equals the principal-and-interest code the row is marked FLPM; any other
        // value, including null, marks it NNPM.
        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        // Reads back the section start date, so this must stay after setSctnStartDt.
        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt());
        stlmntDtl.setCalcnBaseAmt(baseAmt);
        // Rows built here have no repayment due today, and their original amount type is the same
        // as their amount type.
        stlmntDtl.setTdyRpymntAmt(BigDecimal.ZERO);
        stlmntDtl.setAmtTpCd(amtTpCd);
        stlmntDtl.setOriginAmtTpCd(amtTpCd);
        stlmntDtl.setAplyRt(amtrate);

        stlmntDtl.setIsLeapYear(isLeapYear);

        return stlmntDtl;
    }



    /**
     * Builds a settlement row that keeps its original amount type and sequence separate from its
     * current ones, and flags whether it is unrepaid data.
     */
    private ArrCashFlowVal _getStlmntDtlByOriginAmtTpCd(ArrRealCore arr, String crncyCd, int seqNbr, String calcnStartDt,
            String sctnEndDt, String sctnSchdlDt, BigDecimal rpymntSchdldAmt, BigDecimal baseAmt, String amtTpCd,
            BigDecimal amtrate, String intCaptYn, BigDecimal rpymntAmt, String originAmtTpCd, boolean isUnrpdData,
            Integer originSeqNbr) {

        ArrCashFlowVal stlmntDtl = new ArrCashFlowVal();

        // Key정보
        stlmntDtl.setInstCd(arr.getInstCd());
        stlmntDtl.setArrId(arr.getArrId());
        stlmntDtl.setCrncyCd(crncyCd);
        stlmntDtl.setSeqNbr(seqNbr);
        stlmntDtl.setSctnStartDt(calcnStartDt);
        stlmntDtl.setSctnEndDt(sctnEndDt);
        stlmntDtl.setRpymntSchdldDt(sctnSchdlDt);
        stlmntDtl.setRpymntSchdldAmt(rpymntSchdldAmt);
        stlmntDtl.setRpymntAmt(rpymntAmt);

        stlmntDtl.setPrchsRtrnYn(CCM01.NO);
        stlmntDtl.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue());

        if (IntCalcTgtAmtDscdCoreEnum.PRINCIPAL_AND_INTEREST.getValue().equals(intCaptYn)) {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_FLPM.getValue());
        } else {
            stlmntDtl.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());
        }

        stlmntDtl.setCrtnBaseDt(stlmntDtl.getSctnStartDt());
        stlmntDtl.setCalcnBaseAmt(baseAmt);
        // Today's repayment is the unpaid remainder, e.g. scheduled 100,000 with 30,000 repaid
        // gives 70,000; both amounts must be non-null.
        stlmntDtl.setTdyRpymntAmt(rpymntSchdldAmt.subtract(rpymntAmt));
        stlmntDtl.setAmtTpCd(amtTpCd);

        stlmntDtl.setOriginAmtTpCd(originAmtTpCd);
        // A missing original sequence is stored as 0, so the row always carries a number.
        if (originSeqNbr == null) {
            stlmntDtl.setOriginSeqNbr(0);
        } else {
            stlmntDtl.setOriginSeqNbr(originSeqNbr);
        }

        stlmntDtl.setAplyRt(amtrate);
        stlmntDtl.setUnrpdData(isUnrpdData);

        return stlmntDtl;
    }



    /**
     * 상품조건 중 이자 일수 계산 기준 일자를 변환한다.
     */
    private String _getDcntConvn(ArrRealCore arr) throws BizApplicationException {
        // Reads the first value, index 0, of the interest calculation base period condition.
        String dcntConvnCd = _getIntCalculatorLnCmmnUtil().getPdListCnd(arr,
                PdCndEnum.INTEREST_CALCULATION_BASE_PERIOD.getValue(), 0);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[IntCalculatorLnMinusAccountRpymntImpl._getDcntConvn] dcntConvnCd [{}]", dcntConvnCd);
        }

        String dcntConvn = "";
        // An empty product condition falls back to ACT365. A code matching no branch, or null,
        // leaves the result as an empty string.
        if ("".equals(dcntConvnCd)) {
            dcntConvn = DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue(); // 기본값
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
}
