/*
 * Computes the equal-amount plan. The installment amount entered in the generation values is
 * rounded once and copied into each of the first amortNum array slots, with their sum returned
 * alongside. The rounding code picks round-up, truncate or round. A negative rounding unit routes
 * the amount through the base class scaling helper, so rounding happens at position 0 on the
 * scaled value. A non-positive entered amount yields null, which the management class treats as a
 * signal to fall back to the automatic method.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.AmrtztnMthdOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.RndInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmrtztnMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.RndMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("AmrtztnMthdFxdAmt")
@BxmCategory(logicalName = "equal amount")
@CbbClassInfo(classType = "BO")
public class AmrtztnMthdCoreFxdAmt extends AmrtztnMthdCore {

  final Logger logger = LoggerFactory.getLogger(getClass());

  @BxmCategory(logicalName = "get Amortizing Method")
  @Override
  protected AmrtztnMthdCoreEnum getAmortizationMethod() {
    return AmrtztnMthdCoreEnum.FXD_AMT;
  }

  @BxmCategory(logicalName = "calculate Amortizing Amount Kind")
  @Override
  protected AmrtztnMthdOut calculateAmortizationAmountKind(ArrangementCore arr,
      CashFlowGenVarVal genVarVo, BigDecimal[] amortAmtSeries,
      int amortNum) throws BizApplicationException {

    // 입력금액 없으면 null 반환
    if( genVarVo.getAmortRpayAmt().compareTo( BigDecimal.ZERO ) <= 0) {
      return null;
    }

    // 분할상환금액 
    BigDecimal amortAmt = BigDecimal.ZERO;
    // 분할상환금액 누계
    BigDecimal sumAmortAmt = BigDecimal.ZERO;
    // 서브시스템별 분할기준금액 조정 위함.
    BigDecimal bdDevider = BigDecimal.ZERO;
    // 정밀도
    int amortRndPos = 0;

    // 절삭/올림/반올림 자리수
    int devider = genVarVo.getAmortRpayRndUnit();
    // 절삭/올림/반올림 구분
    String amortPpayRndMeth = genVarVo.getAmortRpayRndMeth();
    // 분할상환금액
    amortAmt = genVarVo.getAmortRpayAmt();

    // With unit -1000 and amount 123,456 the scaled amount is 123.456; if rounding at position 0
    // yields 123, multiplying by the divisor 1000.0 restores 123,000. A non-negative unit is
    // passed unchanged as the rounding position.
    if( devider < 0) {
      RndInfoOut roundInfoOut = new RndInfoOut();
      // 분할기준금액 조정
      roundInfoOut = super.makeAmorizationRoundPositionAmountInfo( genVarVo, amortAmt );
      amortAmt = roundInfoOut.getArrAmt();
      amortRndPos = roundInfoOut.getAmrtztnRndPstnLen();
      bdDevider =  roundInfoOut.getCalcnAmt();

    } else {
      amortRndPos = genVarVo.getAmortRpayRndUnit();
    }

    // Only the C and T codes select round-up and truncate; any other code falls through to
    // ordinary rounding, and a null code throws NullPointerException here.
    if( amortPpayRndMeth.equals( RndMthdCoreEnum.RND_MTHD_CD_C.getValue() )) {

      // 분할상환금액 올림
      amortAmt = LnIntCalcCoreUtilImpl.roundup( amortAmt, amortRndPos, genVarVo.getNotCur());
      if( devider < 0)
      {
        //가중치를 곱해  
        amortAmt = amortAmt.multiply( bdDevider );
      }
    } else if(  amortPpayRndMeth.equals( RndMthdCoreEnum.RND_MTHD_CD_T.getValue() )) {
      // 분할상환금액 내림
      amortAmt = LnIntCalcCoreUtilImpl.truncate( amortAmt, amortRndPos, genVarVo.getNotCur());
      if( devider < 0 )
      {
        //가중치를 곱해  

        amortAmt = amortAmt.multiply( bdDevider );
      }
    } else {
      // 분할상환금액 반올림
      amortAmt = LnIntCalcCoreUtilImpl.round( amortAmt, amortRndPos, genVarVo.getNotCur());
      if( devider < 0 )
      {
        //가중치를 곱해  
        amortAmt = amortAmt.multiply( bdDevider );
      }
    }

    // 설정된 분할상환횟수
    for( int i = 0 ; i < amortNum ; i++ ) {
      // The sum is simply the amount times amortNum, so 123,000 over 12 slots totals 1,476,000;
      // the array must be at least amortNum long.
      amortAmtSeries[i] = amortAmt;
      // 분할상환금액 누계 계산
      sumAmortAmt = sumAmortAmt.add( amortAmtSeries[i]);     
    }

    AmrtztnMthdOut out = new AmrtztnMthdOut();
    out.setAmrtztnAmt( amortAmt );
    out.setSumAmrtztnAmt( sumAmortAmt );

    return out;
  }  
}
