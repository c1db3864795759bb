/*
 * Provides the common base for amortization calculators. Each subclass names its method through
 * getAmortizationMethod and fills a caller-supplied array with per-installment amounts through the
 * four-argument calculateAmortizationAmountKind. Two helpers are shared. The int-returning
 * overload turns a decimal rounding unit into a digit position.
 * makeAmorizationRoundPositionAmountInfo scales an amount down by a negative rounding unit, so
 * subclasses can round at position 0 and multiply the result back.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.AmrtztnMthdOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.RndInfoOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmrtztnMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.math.MathContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "amortizing amount calculation Method abstract BO")
@CbbClassInfo(classType = "BO")
public abstract class AmrtztnMthdCore {

  final Logger logger = LoggerFactory.getLogger(getClass());
  
  protected abstract AmrtztnMthdCoreEnum getAmortizationMethod();

  protected abstract AmrtztnMthdOut calculateAmortizationAmountKind(ArrangementCore arr,
      CashFlowGenVarVal genVarVo, BigDecimal[] amortAmtSeries,
      int amortNum) throws BizApplicationException;

  /**
   * 반올림 단위로부터 반올림 자리수를 구함
   */
  protected int calculateAmortizationAmountKind(double Amort_Rnd_Unit) {
    int nRoundPos = 0;
    if( logger.isDebugEnabled() )
    {
      logger.debug( "[getRoundPosition]amortRndUnit[{}]", Amort_Rnd_Unit );
    }

    // A zero or negative unit has no digits to count, so position 10 is returned.
    if( Amort_Rnd_Unit <= 0 )
    {
      nRoundPos = 10;
    }
    else
    {
      long lngAmortRndUnit = ( long )( Amort_Rnd_Unit * (double)1000000 );
      String strAmortRndUnit = String.valueOf( lngAmortRndUnit );

      /*
       멀티 1,000,000
      lngAmortRndUnit  int  strAmortRndUnit  length  
       0.01     10000      5            2
       0.1     100000      6            1
       1      1000000      7            0
       10     10000000      8           -1
       */

      int nAmtDigit = strAmortRndUnit.length();
      // The position is 7 minus the digit count of the unit times 1,000,000, so only the number of
      // digits matters: unit 100 gives 100000000, nine digits, position -2, and unit 0.5 gives
      // 500000, six digits, position 1, the same as 0.1.
      nRoundPos = -(nAmtDigit - 7);
    }

    if( logger.isDebugEnabled() )
    {
      logger.debug( "[getRoundPosition]roundPos[{}]", nRoundPos );
    }

    return nRoundPos;
  }

  /**
   * 분할상환 금액 반올림 처리
   */
  protected RndInfoOut makeAmorizationRoundPositionAmountInfo(CashFlowGenVarVal genVarVo,
      BigDecimal notAmt) {
    RndInfoOut roundInfoOut = new RndInfoOut();

    // 서브시스템별 분할기준금액 조정 위함.
    BigDecimal dbDevider = BigDecimal.ZERO;
    // 정밀도
    int nRoundPos = 0;

    // The unit is negated to get a positive divisor, so callers pass only a negative unit: with
    // unit -1000 and amount 1,234,567 the divisor is 1000.0 and the stored amount is 1234.567 (16
    // significant digits), with the position fixed at 0; a zero unit makes the division throw
    // ArithmeticException.
    int devider = genVarVo.getAmortRpayRndUnit();
    double dDevider = devider * -1.0;
    dbDevider = BigDecimal.valueOf( dDevider );

    nRoundPos = 0;

    // 분할기준금액 보정
    notAmt = notAmt.divide( dbDevider, MathContext.DECIMAL64 );

    roundInfoOut.setAmrtztnRndPstnLen( nRoundPos );
    roundInfoOut.setCalcnAmt( dbDevider );
    roundInfoOut.setArrAmt( notAmt );

    return roundInfoOut;
  }
}
