/*
 * Chooses an amortization calculator from the repayment method code in the generation values and
 * forwards the call to it. Four calculators are held as beans, each fetched from the application
 * context on first use. getAmortizationMethod returns the chosen calculator's method constant.
 * getAmortizationAmountKind returns the chosen calculator's installment result, rerunning the
 * automatic calculator on the same array when that result is null. A code whose type matches none
 * of the four cases raises BizApplicationException AAPCME0054.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.AmrtztnMthdOut;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmrtztnMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("AmrtztnMthdMgmt")
@BxmCategory(logicalName = "amortizing amount calculation Management")
@CbbClassInfo(classType = "BO")
public class AmrtztnMthdCoreMgmt  {

  final Logger logger = LoggerFactory.getLogger(getClass());
  
  /**
   * Null until the matching getter below first runs; read these only through those getters.
   */
  private AmrtztnMthdCoreFxdAmt amrtztnMthdFxdAmt;
  private AmrtztnMthdCoreRto amrtztnMthdRto;
  private AmrtztnMthdCoreFxdRto amrtztnMthdFxdRto;
  private AmrtztnMthdCoreAtmtd amrtztnMthdAtmtd;

  @BxmCategory(logicalName = "get Amortizing Method")
  protected AmrtztnMthdCoreEnum getAmortizationMethod(CashFlowGenVarVal genVarVo) throws BizApplicationException {
    AmrtztnMthdCoreEnum amorMthd;
    // Each case returns the constant its calculator reports; for the calculators defined in this
    // package's files shown here, that equals the case label.
    switch(AmrtztnMthdCoreEnum.getType(genVarVo.getAmortRpayMeth())) {
      case FXD_AMT:
        amorMthd = _getAmrtztnMthdFxdAmt().getAmortizationMethod();
        break;
      case RTO:
        amorMthd = _getAmrtztnMthdRto().getAmortizationMethod();
        break;
      case FXD_RTO:
        amorMthd = _getAmrtztnMthdFxdRto().getAmortizationMethod();
        break;
      case ATMTD:
        amorMthd = _getAmrtztnMthdAtmtd().getAmortizationMethod();
        break;
      default:
        throw new BizApplicationException( "AAPCME0054" , new Object[]{"amortization method"});
    }
    return amorMthd;
  }

  @BxmCategory(logicalName = "calculate Amortizing Amount Kind")
  protected AmrtztnMthdOut getAmortizationAmountKind(ArrangementCore arr, CashFlowGenVarVal genVarVo,
      BigDecimal[] amortAmtSeries, int amortNum) throws BizApplicationException  {
     
      // This placeholder is always replaced, since every case assigns out and the default throws.
      AmrtztnMthdOut out = new AmrtztnMthdOut();
      
      switch(AmrtztnMthdCoreEnum.getType(genVarVo.getAmortRpayMeth())) {
      case FXD_AMT:
        out = _getAmrtztnMthdFxdAmt().calculateAmortizationAmountKind(arr, genVarVo, amortAmtSeries, amortNum);
        break;
      case RTO:
         out = _getAmrtztnMthdRto().calculateAmortizationAmountKind(arr, genVarVo, amortAmtSeries, amortNum);
        break;
      case FXD_RTO:
        out = _getAmrtztnMthdFxdRto().calculateAmortizationAmountKind(arr, genVarVo, amortAmtSeries, amortNum);
        break;
      case ATMTD:
        out = _getAmrtztnMthdAtmtd().calculateAmortizationAmountKind(arr, genVarVo, amortAmtSeries, amortNum);
        break;
      default:
        throw new BizApplicationException( "AAPCME0054" , new Object[]{"amortization method"});
    }

    // The equal-amount and fixed-ratio calculators return null on a non-positive amount or ratio
    // before writing anything, so the automatic calculator then fills the same array from scratch.
    if (out != null)
      return out;

    out = _getAmrtztnMthdAtmtd().calculateAmortizationAmountKind(arr, genVarVo, amortAmtSeries, amortNum);
    
    return out;
  }

  /**
   * The first call looks the bean up in the application context and caches it; later calls return
   * the cached instance, and the other three getters follow the same pattern.
   */
  private AmrtztnMthdCoreFxdAmt _getAmrtztnMthdFxdAmt(){
    if (amrtztnMthdFxdAmt == null) {
      amrtztnMthdFxdAmt = CbbApplicationContext.getBean(AmrtztnMthdCoreFxdAmt.class, amrtztnMthdFxdAmt);
    }
    return amrtztnMthdFxdAmt;
  }
  
  private AmrtztnMthdCoreRto _getAmrtztnMthdRto(){
    if (amrtztnMthdRto == null) {
      amrtztnMthdRto = CbbApplicationContext.getBean(AmrtztnMthdCoreRto.class, amrtztnMthdRto);
    }
    return amrtztnMthdRto;
  }
  
  private AmrtztnMthdCoreFxdRto _getAmrtztnMthdFxdRto(){
    if (amrtztnMthdFxdRto == null) {
      amrtztnMthdFxdRto = CbbApplicationContext.getBean(AmrtztnMthdCoreFxdRto.class, amrtztnMthdFxdRto);
    }
    return amrtztnMthdFxdRto;
  }
  
  private AmrtztnMthdCoreAtmtd _getAmrtztnMthdAtmtd(){
    if (amrtztnMthdAtmtd == null) {
      amrtztnMthdAtmtd = CbbApplicationContext.getBean(AmrtztnMthdCoreAtmtd.class, amrtztnMthdAtmtd);
    }
    return amrtztnMthdAtmtd;
  }
}
