/*
 * Computes the automatic amortization plan. The balance left after the maturity amount is split
 * evenly over amortNum installments and rounded by the arrangement's own rounding condition and
 * currency. The result is then cut down to a whole multiple of the rounding unit. Each of the
 * first amortNum array slots receives that same amount, and their total is returned with it. The
 * management class reruns this calculator when another method returns null, and it never returns
 * null itself.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.AmrtztnMthdOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmrtztnMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCoreCalculatorCmmnUtil;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.math.MathContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("AmrtztnMthdAtmtd")
@BxmCategory(logicalName = "automatic")
@CbbClassInfo(classType = "BO")
public class AmrtztnMthdCoreAtmtd extends AmrtztnMthdCore {

  final Logger logger = LoggerFactory.getLogger(getClass());
  
  /**
   * Resolved from the application context on first use and cached here; read it only through
   * _getIntCalculatorLnCmmnUtil.
   */
  private LnIntCoreCalculatorCmmnUtil IntCalculatorLnCmmnUtil;
  
  @BxmCategory(logicalName = "get Amortizing Method")
  @Override
  protected AmrtztnMthdCoreEnum getAmortizationMethod() {
    return AmrtztnMthdCoreEnum.ATMTD;
  }

  @BxmCategory(logicalName = "calculate Amortizing Amount Kind")
  @Override
  protected AmrtztnMthdOut calculateAmortizationAmountKind(ArrangementCore arr,
      CashFlowGenVarVal genVarVo, BigDecimal[] amortAmtSeries,
      int amortNum) throws BizApplicationException {

    BigDecimal amortAmt = BigDecimal.ZERO;
    BigDecimal sumAmortAmt = BigDecimal.ZERO;
    BigDecimal NotAmt = BigDecimal.ZERO;
    BigDecimal mtrtyAmt = BigDecimal.ZERO;
    BigDecimal remainNotAmt = BigDecimal.ZERO;
    
    NotAmt = genVarVo.getNotAmt();
    // 만기잔액
    mtrtyAmt = genVarVo.getAmortRpymntMtrtyAmt();
    // 만기잔액을 제외한 나머지 적용개시일잔액
    remainNotAmt = NotAmt.subtract(mtrtyAmt);

    // An amortNum of zero makes the division in the rounding call below throw ArithmeticException.
    BigDecimal bdAmortNum = new BigDecimal( amortNum );
    // Here the rounding unit serves as a multiple, not a digit position; a zero unit makes the
    // later division by it throw ArithmeticException.
    int scale = genVarVo.getAmortRpayRndUnit();

    // 회차별 분할상환금액을 약정 조건에 따라 반올림
    amortAmt = _getIntCalculatorLnCmmnUtil().getRoundIntAmountByCondition( arr, remainNotAmt.divide(bdAmortNum, MathContext.DECIMAL64), arr.getCrncyCd() );
    
    if (logger.isDebugEnabled()) {
      logger.debug("HHHH [bCashFlow.calcAmortAmtKnd] scale [{}]", scale);
      logger.debug("HHHH [bCashFlow.calcAmortAmtKnd] amortAmt [{}]", amortAmt);
    }
    
    // Dividing, dropping the fraction toward zero and multiplying back cuts the amount to a
    // multiple of the unit: 123,456 with unit 1000 becomes 123.456, then 123, then 123,000. A
    // negative unit gives the same result because the signs cancel, and since the cut always goes
    // down the installment total can fall short of the balance.
    amortAmt = amortAmt.divide(new BigDecimal( scale ), MathContext.DECIMAL64 );
    amortAmt = amortAmt.setScale(0, BigDecimal.ROUND_DOWN);
    amortAmt = amortAmt.multiply(new BigDecimal( scale ) );

    // The array must hold at least amortNum slots or an ArrayIndexOutOfBoundsException is thrown;
    // slots beyond amortNum are left untouched.
    for (int i = 0; i < amortNum; i++) {
      amortAmtSeries[i] = amortAmt;
      sumAmortAmt = sumAmortAmt.add(amortAmtSeries[i]);
    }
    
    AmrtztnMthdOut out = new AmrtztnMthdOut();
    out.setAmrtztnAmt( amortAmt );
    out.setSumAmrtztnAmt( sumAmortAmt );

    if (logger.isDebugEnabled()) {
      logger.debug("HHHH [bCashFlow.calcAmortAmtKnd] amortAmt [{}]", amortAmt);
      logger.debug("HHHH [bCashFlow.calcAmortAmtKnd] sumAmortAmt [{}]", sumAmortAmt);
      logger.debug("HHHH [bCashFlow.calcAmortAmtKnd] amortNum [{}]", amortNum);
    }

    return out;
  }
  
  private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil(){
    if (IntCalculatorLnCmmnUtil == null){          
      IntCalculatorLnCmmnUtil = CbbApplicationContext.getBean(LnIntCoreCalculatorCmmnUtil.class, IntCalculatorLnCmmnUtil);
    }
    return IntCalculatorLnCmmnUtil;
  }
}
