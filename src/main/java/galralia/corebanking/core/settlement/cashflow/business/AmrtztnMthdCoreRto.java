/*
 * Computes the equal-rate amortization amount: a fixed percentage of the notional minus the
 * maturity amount, rounded by the configured method, with that one amount copied into every slot
 * of the amortization series. calculateAmortizationAmountKind overrides the base-class hook. When
 * the rounding unit is negative, it first asks the inherited
 * makeAmorizationRoundPositionAmountInfo for an adjusted amount, a rounding length and a
 * multiplier. It returns the per-period amount with its sum, or null when the ratio is not
 * positive.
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

@BxmBean(value = "AmrtztnMthdRto")
@BxmCategory(logicalName = "equal rate")
@CbbClassInfo(classType = "BO")
public class AmrtztnMthdCoreRto extends AmrtztnMthdCore {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	public AmrtztnMthdCoreRto() {
		super();
	}

	@BxmCategory(logicalName = "get Amortizing Method")
	@Override
	protected AmrtztnMthdCoreEnum getAmortizationMethod() {
		// {RTO:Ratio(equal rate)}
		return AmrtztnMthdCoreEnum.RTO;
	}

	@BxmCategory(logicalName = "calculate Amortizing Amount Kind")
	@Override
	protected AmrtztnMthdOut calculateAmortizationAmountKind(ArrangementCore arr, CashFlowGenVarVal genVarVo, BigDecimal[] amortAmtSeries, int amortNum) throws BizApplicationException {
		
		// A zero or negative ratio returns null, not an output object, and the series array is
		// left untouched.
		if ( genVarVo.getAmortRpayRto().compareTo(BigDecimal.ZERO) <= 0 ) {
			
			// No positive amortization ratio: nothing to calculate.
			return null;
		}
		BigDecimal amortAmt 	= BigDecimal.ZERO;
		BigDecimal sumAmortAmt 	= BigDecimal.ZERO;
		int amortRndPos			= 0;
		int devider				= genVarVo.getAmortRpayRndUnit();
		BigDecimal bdDevider= BigDecimal.ZERO;
		String 		amortPpayRndMeth = genVarVo.getAmortRpayRndMeth();
		BigDecimal	notAmt			 = genVarVo.getNotAmt();
		BigDecimal	mtrtyAmt		 = genVarVo.getAmortRpymntMtrtyAmt();
		BigDecimal remainNotAmt = genVarVo.getNotAmt();
		// Notional amount excluding the maturity amount
		remainNotAmt = notAmt.subtract(mtrtyAmt);
		
		
		BigDecimal amortRpayRto	= genVarVo.getAmortRpayRto();
		// A negative rounding unit switches to the base-class helper, whose result supplies the
		// base amount, the rounding length and a multiplier; the multiplier is applied after
		// rounding. Otherwise the unit itself is used as the rounding length.
		if (devider<0) {
			RndInfoOut roundInfoOut = new RndInfoOut();
			roundInfoOut = super.makeAmorizationRoundPositionAmountInfo(genVarVo,remainNotAmt);
			remainNotAmt = roundInfoOut.getArrAmt();
			amortRndPos = roundInfoOut.getAmrtztnRndPstnLen();
			bdDevider = roundInfoOut.getCalcnAmt();
		}else {
			amortRndPos = genVarVo.getAmortRpayRndUnit();
			
		}
		// The ratio is a percentage. For example, notional 1,000,000 minus maturity 200,000 at
		// ratio 5 gives 800,000 × 5 / 100 = 40,000 before rounding.
		BigDecimal divisor = new BigDecimal("100");
		// Code C goes to roundup, T goes to truncate and any other code falls through to round,
		// each at amortRndPos with the notional currency passed along.
		if ( amortPpayRndMeth.equals(RndMthdCoreEnum.RND_MTHD_CD_C.getValue()) ) {
			amortAmt = LnIntCalcCoreUtilImpl.roundup( remainNotAmt.multiply(amortRpayRto).divide(divisor, MathContext.DECIMAL64), amortRndPos, genVarVo.getNotCur() );
			if (devider<0) {
				amortAmt = amortAmt.multiply(bdDevider);				
			}
		} else if ( amortPpayRndMeth.equals(RndMthdCoreEnum.RND_MTHD_CD_T.getValue()) ) {
			amortAmt = LnIntCalcCoreUtilImpl.truncate( remainNotAmt.multiply(amortRpayRto).divide(divisor, MathContext.DECIMAL64), amortRndPos, genVarVo.getNotCur() );
			if (devider<0) {
				amortAmt = amortAmt.multiply(bdDevider);
			}
		} else {
			amortAmt = LnIntCalcCoreUtilImpl.round( remainNotAmt.multiply(amortRpayRto).divide(divisor, MathContext.DECIMAL64), amortRndPos, genVarVo.getNotCur() );
			if (devider<0) {
				amortAmt = amortAmt.multiply(bdDevider);
			}
		}
		
		// Set The Series Of Amortizing Amount.
		// => Set fixed Amortization Amount to all repayments during amortization period.
		for ( int i=0 ; i<amortNum ; i++ ) {
			
			// Only the first amortNum slots are written, so the array must hold at least that
			// many. With 40,000 and amortNum 10 the sum is 400,000, and an amortNum of 0 leaves
			// the sum at zero.
			amortAmtSeries[i] = amortAmt;
			sumAmortAmt = sumAmortAmt.add( amortAmtSeries[i] );
		}
		
		AmrtztnMthdOut out = new AmrtztnMthdOut();
		out.setAmrtztnAmt(amortAmt);
		out.setSumAmrtztnAmt(sumAmortAmt);
		return out;
	}

}
