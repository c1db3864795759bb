/*
 * Computes the declining fixed-ratio plan. Each installment is the ratio, read as a percentage, of
 * the balance still outstanding after the maturity amount. It is rounded by the selected rounding
 * code and subtracted from that balance before the next one is computed, so installments shrink
 * from one to the next and their running total is returned. With a negative rounding unit the
 * balance stays in scaled units as the base class helper produces them, while stored installments
 * are in full units. A non-positive ratio yields null, so the management class falls back to the
 * automatic method.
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
import java.math.MathContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("AmrtztnMthdFxdRto")
@BxmCategory(logicalName = "equal rate by declining")
@CbbClassInfo(classType = "BO")
public class AmrtztnMthdCoreFxdRto extends AmrtztnMthdCore {

  final Logger logger = LoggerFactory.getLogger(getClass());

  @BxmCategory(logicalName = "get Amortizing Method")
  @Override
  protected AmrtztnMthdCoreEnum getAmortizationMethod() {  
    return AmrtztnMthdCoreEnum.FXD_RTO;
  }

  @BxmCategory(logicalName = "calculate Amortizing Amount Kind")
  @Override
  protected AmrtztnMthdOut calculateAmortizationAmountKind(ArrangementCore arr,
      CashFlowGenVarVal genVarVo, BigDecimal[] amortAmtSeries,
      int amortNum) throws BizApplicationException {
    if( genVarVo.getAmortRpayRto().compareTo( BigDecimal.ZERO ) <= 0) {
      return null;
    }

    // 분할상환금액
    BigDecimal amortAmt = BigDecimal.ZERO;
    // 분할상환금액 누계
    BigDecimal sumAmortAmt = BigDecimal.ZERO;
    // 서브시스템별 분할기준금액 조정 위함.
    BigDecimal bdDevider = BigDecimal.ZERO;
    // 분할기준금액
    BigDecimal NotAmt = BigDecimal.ZERO;
    // Starts as the notional amount minus the maturity amount and is reduced by each installment
    // inside the loop, so every installment depends on all earlier ones.
    BigDecimal remainNotAmt = BigDecimal.ZERO;
    // 만기잔액
    BigDecimal mtrtyAmt = BigDecimal.ZERO;
    // 정밀도
    int amortRndPos = 0;

    // 절삭/올림/반올림 자리수
    int devider = genVarVo.getAmortRpayRndUnit();
    // 절삭/올림/반올림 구분
    String amortPpayRndMeth = genVarVo.getAmortRpayRndMeth();
    // 원리분할비율
    BigDecimal amortRpayRto = genVarVo.getAmortRpayRto();
    NotAmt = genVarVo.getNotAmt();
    // 만기잔액
    mtrtyAmt = genVarVo.getAmortRpymntMtrtyAmt();
    // 만기잔액을 제외한 나머지 적용개시일잔액
    remainNotAmt = NotAmt.subtract(mtrtyAmt);

    // A negative unit divides the balance by its absolute value before the loop. Each installment
    // is rounded in those scaled units at position 0 and multiplied back, while the balance stays
    // in scaled units.
    if( devider < 0 )
    {
      RndInfoOut roundInfoOut = new RndInfoOut();
 
      // 분할기준금액 조정
      roundInfoOut = super.makeAmorizationRoundPositionAmountInfo( genVarVo, remainNotAmt);

      // 분할기준금액
      remainNotAmt = roundInfoOut.getArrAmt();
      amortRndPos = roundInfoOut.getAmrtztnRndPstnLen();
      bdDevider =  roundInfoOut.getCalcnAmt();

    }
    else
    {
      amortRndPos = genVarVo.getAmortRpayRndUnit();
    }


    // With balance 1,000,000, ratio 10 and unit 0, and if rounding leaves whole values unchanged,
    // the installments are 100,000, 90,000 and 81,000 while the balance falls to 900,000, 810,000
    // and 729,000; the array must be at least amortNum long.
    for( int i = 0 ; i < amortNum ; i++ )
    {
      // 백분율을 위해 100을 나눔 

      BigDecimal devisor = new BigDecimal( "100" );

      // As in the equal-amount method, only C and T pick round-up and truncate; any other code
      // rounds, and a null code throws NullPointerException.
      if( amortPpayRndMeth.equals( RndMthdCoreEnum.RND_MTHD_CD_C.getValue() ) ) {
        // 분할상환금액 올림
        amortAmtSeries[i] = LnIntCalcCoreUtilImpl.roundup( remainNotAmt.multiply( amortRpayRto)
            .divide(devisor , MathContext.DECIMAL64), amortRndPos, genVarVo.getNotCur() );
        if( devider < 0 )
        {
          //가중치를 곱해  
          amortAmtSeries[i] = amortAmtSeries[i].multiply( bdDevider );
        }
      } else if(  amortPpayRndMeth.equals( RndMthdCoreEnum.RND_MTHD_CD_T.getValue() ) ) {
        // 분할상환금액 내림
        amortAmtSeries[i] = LnIntCalcCoreUtilImpl.truncate( remainNotAmt.multiply( amortRpayRto)
            .divide( devisor, MathContext.DECIMAL64 ), amortRndPos, genVarVo.getNotCur() );
        if( devider < 0)
        {
          //가중치를 곱해  
          amortAmtSeries[i] = amortAmtSeries[i].multiply( bdDevider );
        }
      } else {
        // 분할상환금액 반올림
        amortAmtSeries[i] = LnIntCalcCoreUtilImpl.round( remainNotAmt.multiply( amortRpayRto)
            .divide( devisor, MathContext.DECIMAL64 ), amortRndPos, genVarVo.getNotCur() );
        if( devider < 0 )
        {
          //가중치를 곱해  
          amortAmtSeries[i] = amortAmtSeries[i].multiply( bdDevider );
        }
      }

      // With a negative unit the installment is divided by the same divisor it was just multiplied
      // by, so the exact division terminates and keeps the balance in scaled units: balance 1000
      // with divisor 1000.0 and ratio 10 gives installment 100000.0, and the balance drops by 100
      // to 900.
      remainNotAmt = remainNotAmt.subtract( devider < 0 ? amortAmtSeries[i].divide( bdDevider ) : amortAmtSeries[i] );
      // 분할상환금액 누계 계산
      sumAmortAmt = sumAmortAmt.add( amortAmtSeries[i] );

    }

    AmrtztnMthdOut out = new AmrtztnMthdOut();
    out.setAmrtztnAmt( amortAmt );
    out.setSumAmrtztnAmt( sumAmortAmt );

    return out;
  }  
}
