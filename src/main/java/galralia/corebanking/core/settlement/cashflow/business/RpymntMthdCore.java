package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.CashFlowGenVarVal;
import galralia.corebanking.core.settlement.enums.AmorAmtAdjMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName =  "repayment method abstract BO")
@CbbClassInfo(classType = "BO")
public abstract class RpymntMthdCore {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Getting Repayment Method.
	 * 
	 * @return PdCndRepaymentMethodTypeEnum
	 */
	protected abstract PdCndRepaymentMethodTypeEnum getRepaymentMethod();

	/**
	 * Calculating Repayment Principal Amount Series.
	 * 
	 * @param arr Arrangement
	 * @param dateSeries Billing Date Series
	 * @param genVarVo Cash Flow Generation Variables
	 * @param amortNum Amortization Count
	 * @param rpymntNum Repayment Count
	 * @return BigDecimal[]
	 * @throws BizApplicationException Exception for Application(BxM)
	 */
	protected abstract BigDecimal[] calculateRepaymentPrincipalAmountSeries(ArrangementCore arr, String[] dateSeries, CashFlowGenVarVal genVarVo, int amortNum, int rpymntNum) throws BizApplicationException;

	/**
	 * Adjusts the series so that its total equals notAmt. Code F puts the difference into the
	 * first installments. Any other code puts it into the last ones, starting at amortNum - 1.
	 */
	protected BigDecimal[] getAdjstmntAmrtztnAmtSeries(BigDecimal[] amortAmtSeries, int amortNum, BigDecimal amortAmt, BigDecimal sumAmortAmt, BigDecimal notAmt, CashFlowGenVarVal genVarVo) throws BizApplicationException {

		if(genVarVo.getAmortRpayAmtAdjCls().equals(AmorAmtAdjMthdCoreEnum.AMOR_AMT_ADJ_DS_CD_F.getValue())) {
			
			int i = 0;
			BigDecimal adjAmortAmt = BigDecimal.ZERO;
			
			// Worked example: three entries of 400 with notional 700 give a difference of -500.
			// The last entry would be -100, so it is set to 0 and the sum falls to 800. The next
			// entry becomes 400 - 100 = 300, giving 400, 300, 0.
			do {
				
				// Put the difference to the notional amount into the first repayment,
				// moving forward while the adjusted amount would be negative.
				adjAmortAmt = amortAmtSeries[i].add( notAmt.subtract(sumAmortAmt) );
				
				if ( adjAmortAmt.compareTo(BigDecimal.ZERO) >= 0 ) {
					
					amortAmtSeries[i] = adjAmortAmt;
				}
				else if ( adjAmortAmt.compareTo(BigDecimal.ZERO) < 0 ) {
					
					amortAmtSeries[i] = BigDecimal.ZERO;
					// Subtracting amortAmt assumes every entry that gets zeroed held exactly
					// amortAmt. The series must therefore be uniform up to this point.
					sumAmortAmt = sumAmortAmt.subtract(amortAmt);
					i++;
				}
				
			} while ( adjAmortAmt.compareTo(BigDecimal.ZERO) < 0 );
		} else {
			
			int i = amortNum - 1;
			BigDecimal adjAmortAmt = BigDecimal.ZERO;
			
			do {
				
				// Put the difference to the notional amount into the last repayment,
				// moving backward while the adjusted amount would be negative.
				adjAmortAmt = amortAmtSeries[i].add( notAmt.subtract(sumAmortAmt) );
				
				if ( adjAmortAmt.compareTo(BigDecimal.ZERO) >= 0 ) {
					
					// The loop stops at the first entry that can absorb the remaining difference
					// without going negative.
					amortAmtSeries[i] = adjAmortAmt;
				}
				else if ( adjAmortAmt.compareTo(BigDecimal.ZERO) < 0 ) {
					
					amortAmtSeries[i] = BigDecimal.ZERO;
					sumAmortAmt = sumAmortAmt.subtract(amortAmt);
					i--;
				}
				
			} while ( adjAmortAmt.compareTo(BigDecimal.ZERO) < 0 );

		}
		
		return amortAmtSeries;
	}
}
