/*
 * Computes loan interest, day-count fractions and shifted dates for yyyymmdd date strings, whose
 * year, month and day the code reads at positions 0–4, 4–6 and 6–8. Rates are percentages, so
 * every formula divides by 100. getDayNumberBetween supplies the numerator of a day-count fraction
 * (days, 30/360 days or coupon months) and getDayNumberOfDayCountConversion supplies the
 * denominator. The fraction builders and interest methods combine the two, splitting ACT/ACT
 * periods at each January 1. Date helpers add days, months or years and move dates off holidays
 * through a DateCalculatorCore that is fetched once and kept in a static field.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParm;
import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmMngr;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.DateCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.DayCntMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.LnTxTpCdCoreEnum;
import galralia.corebanking.core.settlement.enums.RtTrmDxtnctnCdEnum;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtPair;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdCndEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Component class for Interest Calculation utility
 * </pre>
 *
 */
@BxmCategory(logicalName = "Interest Calculate Util")
public class LnIntCalcCoreUtilImpl {

	/**
	 * Shared by every static method; the debug lines in the interest methods are guarded so their
	 * message arguments are only built when debug logging is on.
	 */
	static final Logger logger = LoggerFactory.getLogger(LnIntCalcCoreUtilImpl.class);
	
	/**
	 * Starts null and is filled on first use by _getDateCalculator; isBusinessDate and
	 * getNextDateAfterTerm go through that accessor rather than reading this field.
	 */
	private static DateCalculatorCore dateCalculator;
	
	/**
	 * calculateInterestAmountByAccumulatedAmount.
	 * 
	 * @param AcmltAmt
	 * @param intRate
	 * @param dayCntConv
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	protected static BigDecimal calculateInterestAmountByAccumulatedAmount(BigDecimal AcmltAmt, BigDecimal intRate,
			String dayCntConv, String currency) throws BizApplicationException {

		// Returning early for a zero amount or rate skips the calculation, as the interest is
		// zero.
		if (AcmltAmt.compareTo(BigDecimal.ZERO) == 0 || intRate.compareTo(BigDecimal.ZERO) == 0) {
			// No rounding or scale change happens on this path, so callers get BigDecimal.ZERO
			// itself.
			return BigDecimal.ZERO;
		}

		// Coupon bases take a fixed 360 divisor here instead of the 12 that
		// getDayNumberOfDayCountConversion returns for them, and the result is left unrounded at
		// DECIMAL64 precision.
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNQAT.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNSMA.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNANL.getValue())) {
			BigDecimal intDivisor = new BigDecimal("100");
			BigDecimal dayCntConvDivisor = new BigDecimal("360");

			// The rate is divided by 100 and then by 360 before multiplying, so accumulated
			// 3,600,000 at 5 gives 3,600,000 × 0.05 / 360 = 500.
			return AcmltAmt.multiply(intRate.divide(intDivisor, MathContext.DECIMAL64).divide(
					dayCntConvDivisor, MathContext.DECIMAL64), MathContext.DECIMAL64);
		} else {

			BigDecimal intDivisor = new BigDecimal("100");
			// The basis goes through a String because the basis is a double and 365.25 must reach
			// BigDecimal as that exact decimal; for ACT/ACT the one-argument lookup always yields
			// 366.
			String strDayCntConv = String.valueOf(getDayNumberOfDayCountConversion(dayCntConv));
			BigDecimal dayCntConvDivisor = new BigDecimal(strDayCntConv);

			// The rest of the bases are rounded HALF_UP to whole units; round ignores the currency
			// argument, so accumulated 3,650,000 at 5% on ACT/365 gives exactly 500.
			return LnIntCalcCoreUtilImpl.round(
					(AcmltAmt.multiply(intRate.divide(intDivisor, MathContext.DECIMAL64))).divide(dayCntConvDivisor,
							MathContext.DECIMAL64), 0, currency);
		}
	}

	/**
	 * calculateInterestAmountByAccumulatedAmount.
	 * 
	 * @param AcmltAmt
	 * @param intRate
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	protected static BigDecimal calculateInterestAmountByAccumulatedAmount(BigDecimal AcmltAmt, BigDecimal intRate,
			String startDate, String endDate, String dayCntConv, String currency) throws BizApplicationException {

		// This overload differs from the one above only in that the divisor depends on the dates,
		// which matters for ACT/ACT where the start year picks 365 or 366.
		if (AcmltAmt.compareTo(BigDecimal.ZERO) == 0 || intRate.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}

		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNQAT.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNSMA.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNANL.getValue())) {
			BigDecimal intDivisor = new BigDecimal("100");
			BigDecimal dayCntConvDivisor = new BigDecimal("360");

			// As in the two-argument overload, coupon bases bypass the date-aware lookup and use
			// 360 without rounding.
			return AcmltAmt.multiply(intRate.divide(intDivisor, MathContext.DECIMAL64).divide(
					dayCntConvDivisor, MathContext.DECIMAL64), MathContext.DECIMAL64);
		} else {

			BigDecimal intDivisor = new BigDecimal("100");
			// For ACT/ACT only startDate's year is consulted, so a range that crosses a year
			// boundary is divided by the start year's length as a whole.
			String strDayCntConv = String
					.valueOf(getDayNumberOfDayCountConversion(startDate, endDate, dayCntConv));
			BigDecimal dayCntConvDivisor = new BigDecimal(strDayCntConv);

			return LnIntCalcCoreUtilImpl.round(
					(AcmltAmt.multiply(intRate.divide(intDivisor, MathContext.DECIMAL64))).divide(dayCntConvDivisor,
							MathContext.DECIMAL64), 0, currency);
		}
	}

	/**
	 * calculateInterestAmountByPrincipalByYearlyRate.
	 * 
	 * @param principal
	 * @param intRate
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal calculateInterestAmountByPrincipalByYearlyRate(BigDecimal principal, BigDecimal intRate,
			String startDate, String endDate, String dayCntConv, String currency)
					throws BizApplicationException {

		// currency is accepted but plays no part in this result, which is never rounded.
		if (principal.compareTo(BigDecimal.ZERO) == 0 || intRate.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}

		double dIntDivisor = 100.0;
		BigDecimal intDivisor = BigDecimal.valueOf(dIntDivisor);
		// The fraction already carries the year splitting for ACT/ACT, so this method never loops
		// over years itself.
		BigDecimal daysCntConv = getDayCountFraction(startDate, endDate, dayCntConv);

		// Principal 1,000,000 at 3.65 for a fraction of 30/365 gives about 3,000; DECIMAL128 is
		// used so the unrounded value keeps 34 digits for later rounding by the caller.
		return principal.multiply(intRate).multiply(daysCntConv).divide(intDivisor, MathContext.DECIMAL128);

	}
	
	/**
	 * calculateInterestAmountByYearly.
	 * 
	 * @param principal
	 * @param intRate
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal calculateInterestAmountByYearly(BigDecimal principal, BigDecimal intRate,
			String startDate, String endDate, String dayCntConv, String currency)
					throws BizApplicationException {

		// Returns the unrounded interest as principal × rate × days / basis / 100, with ACT/ACT
		// periods spanning several calendar years summed in pieces.
		if (principal.compareTo(BigDecimal.ZERO) == 0 || intRate.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}

		// isCheck holds the leap-year status of the year at which the current open piece started;
		// a piece is only closed when a later year's status differs from it or the end year is
		// reached.
		boolean isCheck = false;
        int checkYear = 0;
        int endYear   = 0;
        String termStartDate = ""; 
        String termEndDate   = ""; 
        BigDecimal fraction  = BigDecimal.ZERO;
        BigDecimal sumFraction = BigDecimal.ZERO;
        double dIntDivisor = 100.0;
		BigDecimal intDivisor  = BigDecimal.valueOf(dIntDivisor);

		
		if(dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue())){
		
		    // Comparing the first four characters decides whether the dates fall in the same
		    // calendar year; same-year ACT/ACT ranges skip the loop.
		    if(!(startDate.substring(0,4).equals(endDate.substring(0,4)))){
		    	
		    	checkYear = Integer.parseInt(startDate.substring(0,4));
		    	endYear   = Integer.parseInt(endDate.substring(0,4));
		    	termStartDate = startDate;
		    	if (DateCoreUtils.isLeapYear(Integer.toString(checkYear))){
		    		isCheck = true;
		    	}	
		    	
		    	// The loop runs once per calendar year from the start year to the end year
		    	// inclusive, and termStartDate carries the start of the piece that is still open.
		    	while ( endYear >= checkYear ){

		    		// Before the last year the candidate boundary is January 1 of the following
		    		// year; in the last year it is January 1 of that year itself.
		    		if ( endYear > checkYear ){
		    			termEndDate = Integer.toString(checkYear + 1) + "0101";
		    		}
		    		else {
		    			termEndDate = Integer.toString(checkYear) + "0101";
		    		}
		    		

		    		// When the year has the same leap status as the open piece, the piece is
		    		// extended without adding anything unless this is the end year, where the
		    		// piece is closed at endDate.
		    		if (DateCoreUtils.isLeapYear(Integer.toString(checkYear)) == isCheck ){
		    			
		  		  	    if (logger.isDebugEnabled()) {
		  		  	    logger.debug("HHHH checkYear0 {}", checkYear);
		  		  	    }
		    			
		    			if ( endYear == checkYear ){

			    			  if (logger.isDebugEnabled()) {
				    		  	 logger.debug("HHHH checkYear1 {} : {} ~ {}", checkYear, termStartDate, termEndDate);
					    	  }
		    				

                       	    // The divisor comes from the year of termStartDate, so an extended
                       	    // piece is divided by the length of the year it began in.
                       	    fraction = ((principal.multiply(intRate)).multiply( BigDecimal.valueOf(getDayNumberBetween(termStartDate, endDate, dayCntConv)) )
      						    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(termStartDate,endDate, dayCntConv)),MathContext.DECIMAL128)
      						    		.divide(intDivisor,MathContext.DECIMAL128));

		    			    termStartDate = termEndDate;
		    			    sumFraction = sumFraction.add(fraction);
		    			}
		    		}
		    		else {

			    	  if (logger.isDebugEnabled()) {
		  		  	    logger.debug("HHHH checkYear2 {} : {} ~ {}", checkYear, termStartDate, termEndDate);
			    	  }
		  		  	    
			    	  // A change in leap status closes the open piece at termEndDate. For
			    	  // 20230615–20250301 the first piece is 20230615–20250101 over 365, and the
			    	  // 2025 year then adds a zero-day piece and the piece 20250101–20250301 over
			    	  // 365.
			    	  fraction = ((principal.multiply(intRate)).multiply( BigDecimal.valueOf(getDayNumberBetween(termStartDate, termEndDate, dayCntConv)) )
			    			    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(termStartDate,termEndDate, dayCntConv)),MathContext.DECIMAL128)
						    		    .divide(intDivisor,MathContext.DECIMAL128));
		    		    
		    			termStartDate = termEndDate;
		    			sumFraction = sumFraction.add(fraction);

	    		    	// In the end year the piece just closed stops at January 1 of that year,
	    		    	// so the rest up to endDate is added here as one more piece.
	    		    	if ( endYear == checkYear ){

				    		if (logger.isDebugEnabled()) {
		  		  	           logger.debug("HHHH checkYear3 {} : {} ~ {}", checkYear, termStartDate, endDate);
					    	}
			    			
	        	      	    fraction = ((principal.multiply(intRate)).multiply( BigDecimal.valueOf(getDayNumberBetween(termStartDate, endDate, dayCntConv)) )
	    							    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(termStartDate,endDate, dayCntConv)),MathContext.DECIMAL128)
	    							    		.divide(intDivisor,MathContext.DECIMAL128));

	        			    termStartDate = termEndDate;
	        			    sumFraction = sumFraction.add(fraction);
	    		    	}
	    		    	// The status of the year just processed becomes the reference for the next
	    		    	// piece.
	    		    	isCheck = DateCoreUtils.isLeapYear(Integer.toString(checkYear));
		    		}
		    		
		    		checkYear = checkYear +1 ;
		    	}
		    }
		    else {
		    	
		    	// Same-year ACT/ACT uses one piece divided by that year's 365 or 366.
		    	return ((principal.multiply(intRate)).multiply( BigDecimal.valueOf(getDayNumberBetween(startDate, endDate, dayCntConv)) )
			    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(startDate,endDate, dayCntConv)),MathContext.DECIMAL128)
			    		.divide(intDivisor,MathContext.DECIMAL128));
		    	
		    }
		
		    return sumFraction;

		}
		// Bases other than ACT/ACT need no splitting, since their divisor does not depend on the
		// year.
		return   ((principal.multiply(intRate)).multiply( BigDecimal.valueOf(getDayNumberBetween(startDate, endDate, dayCntConv)) )
	    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(startDate,endDate, dayCntConv)),MathContext.DECIMAL128)
	    		.divide(intDivisor,MathContext.DECIMAL128));

	}
	

	/**
	 * calculateInterestAmountByPrincipal.
	 * 
	 * @param principal
	 * @param intRate
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal calculateInterestAmountByPrincipal(BigDecimal principal, BigDecimal intRate,
			String startDate, String endDate, String dayCntConv, String currency, String lnTxTpCd )
					throws BizApplicationException {

		// The extra lnTxTpCd argument selects between a one-period formula and a date-based one;
		// currency is only passed on to calculateInterestAmountByYearly.
		if (principal.compareTo(BigDecimal.ZERO) == 0 || intRate.compareTo(BigDecimal.ZERO) == 0) {
			return BigDecimal.ZERO;
		}

		// The rate-term setting is read from the institution parameters on every call.
		InstParmMngr instParmMgmt = (InstParmMngr) CbbApplicationContext.getBean("InstParmMngr");

		InstParm parmRtTrmDstnctnCd = instParmMgmt.getInstParm(InstParamEnum.RATE_TERM_DISTINCTION_CODE.getValue());
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH instParmMgmt {}" , instParmMgmt);
			logger.debug("HHHH parmRtTrmDstnctnCd {}" , parmRtTrmDstnctnCd);
			logger.debug("HHHH parmRtTrmDstnctnCd.getParmValue() {}" ,
					parmRtTrmDstnctnCd != null ? parmRtTrmDstnctnCd.getParmValue() : null);
		}
		String rtTrmDstnctnCd = null;
		// A missing parameter or a parameter with a null value falls back to YEARLY, so
		// rtTrmDstnctnCd is never null below.
		if (parmRtTrmDstnctnCd != null && parmRtTrmDstnctnCd.getParmValue() != null) {
			rtTrmDstnctnCd = parmRtTrmDstnctnCd.getParmValue();
		} else {
			rtTrmDstnctnCd = RtTrmDxtnctnCdEnum.YEARLY.getValue(); 
		}
		if (logger.isDebugEnabled()) {
			logger.debug("HHHH rtTrmDstnctnCd {}" , rtTrmDstnctnCd);
			logger.debug("HHHH lnTxTpCd {}" , lnTxTpCd);
			logger.debug("HHHH principal {}" , principal);
		}

	      // Transaction types other than balance, early and accumulated repayment are treated as
	      // whole-period charges.
	      if (!LnTxTpCdCoreEnum.BALANCE_REPAYMENT.getValue().equals(lnTxTpCd)
			&& !LnTxTpCdCoreEnum.EARLY_REPAYMENT.getValue().equals(lnTxTpCd)
			&& !LnTxTpCdCoreEnum.ACMLT_REPAYMENT.getValue().equals(lnTxTpCd)) {
	    	  
	    	  // For a monthly rate term, this branch charges exactly one period, principal × rate
	    	  // / 100, and the dates and day-count basis are not used.
	    	  if ( rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue()) ) {

	    		  BigDecimal divisor = new BigDecimal("100");
	      		    if (logger.isDebugEnabled()) {
		      			logger.debug("HHHH principal.multiply(intRate).divide(divisor,MathContext.DECIMAL64) {}" , principal.multiply(intRate)
			    				.divide(divisor, MathContext.DECIMAL64));
	      			}
		      		return principal.multiply(intRate)
			    				.divide(divisor, MathContext.DECIMAL64);
	    	  } else {
	      		    if (logger.isDebugEnabled()) {
		      			// With debug on, the yearly calculation runs once for the log message and
		      			// again for the return value.
		      			logger.debug("HHHH calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency) {}" , 
		      	    			calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency));
	      			}

	    		    return calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency);
	    	  }
	      } else {
	    	  
	    	  // Repayment types under a monthly rate term scale the period rate by
	    	  // getMonthDayCountFraction, so a partial month is charged in proportion to its days.
	    	  if ( rtTrmDstnctnCd.equals(RtTrmDxtnctnCdEnum.MONTHLY.getValue()) ) {

		    	  BigDecimal divisor = new BigDecimal("100");
		    	  BigDecimal daysCntConv = getMonthDayCountFraction(startDate, endDate);
		      		if (logger.isDebugEnabled()) {
		      			logger.debug("HHHH principal.multiply(intRate).multiply(daysCntConv).divide(divisor,MathContext.DECIMAL64) {}" , 
			      	    	                         principal.multiply(intRate).multiply(daysCntConv)
			    				                     .divide(divisor, MathContext.DECIMAL64));
	      			}

		      		// Principal 1,000,000 at 1 for a fraction of 0.5 gives 5,000, computed at
		      		// DECIMAL64 and not rounded.
		      		return principal.multiply(intRate).multiply(daysCntConv)
			    				.divide(divisor, MathContext.DECIMAL64);
	    	  } else {
	      		    if (logger.isDebugEnabled()) {
	      			    logger.debug("HHHH calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency) {}" , 
	                                   calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency));
	      			}

	    		    // For a yearly rate term the transaction type makes no difference; both
	    		    // branches end in calculateInterestAmountByYearly.
	    		    return calculateInterestAmountByYearly(principal, intRate, startDate, endDate, dayCntConv, currency);
	    	  }
	      }

	}

	/**
	 * getEndDateByInterestAmount.
	 * 
	 * @param principal
	 * @param intRate
	 * @param dayCntConv
	 * @param intAmt
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	protected static String getEndDateByInterestAmount(BigDecimal principal, BigDecimal intRate, String dayCntConv,
			BigDecimal intAmt, String startDate, String currency) throws BizApplicationException {
		// The double from getDayNumberByInterestAmount has already been truncated, so the cast to
		// int drops no fraction, only the magnitude limits of int apply.
		int days = (int) (getDayNumberByInterestAmount(principal, intRate, dayCntConv, intAmt, currency));
		// The result is startDate shifted by that many days, counting backwards for a negative day
		// count and with no holiday adjustment.
		String toDate = getDateAfterTerm("D", days, startDate, false);
		return toDate;
	}

	/**
	 * getDayNumberByInterestAmount : 이자계산 후의 일자 계산.
	 * 
	 * @param principal
	 * @param intRate
	 * @param dayCntConv
	 * @param intAmt
	 * @param currency
	 * @return
	 * @throws BizApplicationException
	 */
	protected static double getDayNumberByInterestAmount(BigDecimal principal, BigDecimal intRate, String dayCntConv,
			BigDecimal intAmt, String currency) throws BizApplicationException {
		// Solves the accumulated-amount formula for days: intAmt × basis / (principal × rate /
		// 100).
		BigDecimal days = BigDecimal.ZERO;

		double dIntDivisor = 100.0;
		BigDecimal intDivisor = BigDecimal.valueOf(dIntDivisor);
		// ACT/ACT uses 366 here, so the inverse uses the longest year.
		double dDaysCntConv = getDayNumberOfDayCountConversion(dayCntConv);
		BigDecimal daysCntConv = BigDecimal.valueOf(dDaysCntConv);
		// A zero principal or rate makes the divisor zero and BigDecimal.divide throws
		// ArithmeticException.
		days = (intAmt.multiply(daysCntConv)).divide(principal.multiply(intRate.divide(intDivisor, MathContext.DECIMAL64)),
				MathContext.DECIMAL64);
		// Truncation keeps whole days only: 500 of interest on 1,000,000 at 5 on ACT/365 gives 500
		// × 365 / 50,000 = 3.65, returned as 3.
		days = truncate(days, 0, currency);
		return days.doubleValue();
	}

	/**
	 * getDayCountFraction : Actual/Actual 인 경우 연도별로 나누어 계산
	 * 
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal getDayCountFraction(String startDate, String endDate, String dayCntConv)
			throws BizApplicationException {
        int checkYear = 0;
        int endYear   = 0;
        String termStartDate = ""; 
        String termEndDate   = ""; 
        BigDecimal fraction  = BigDecimal.ZERO;
        BigDecimal sumFraction = BigDecimal.ZERO;
		
		if(dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue())){
		
		    // Only ACT/ACT ranges whose start and end years differ are split; other bases and
		    // same-year ranges use a single ratio at the end.
		    if(!(startDate.substring(0,4).equals(endDate.substring(0,4)))){
		    	checkYear = Integer.parseInt(startDate.substring(0,4));
		    	endYear   = Integer.parseInt(endDate.substring(0,4));
		    	termStartDate = startDate;
		    	
		    	// Each pass closes a piece at January 1 of the next year and divides its days by
		    	// the length of the year the piece starts in. For 20231201–20240301 the pieces are
		    	// 20231201–20240101 over 365 and then 20240101–20240301 over 366.
		    	while ( endYear > checkYear ){
		    		checkYear++;

		    		termEndDate = Integer.toString(checkYear) + "0101";
		    		
		    		fraction = ( (BigDecimal.valueOf(getDayNumberBetween(termStartDate, termEndDate, dayCntConv) ))
		    			    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(termStartDate,termEndDate, dayCntConv)),MathContext.DECIMAL128));
		    			    		
		    		termStartDate = termEndDate;
		    		sumFraction = sumFraction.add(fraction);
		    	}

		    		// The remaining piece from the last January 1 to endDate is added after the
		    		// loop, so every day of the range is counted exactly once.
		    		fraction = ( (BigDecimal.valueOf(getDayNumberBetween(termStartDate, endDate, dayCntConv) ))
		    			    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(termStartDate,endDate, dayCntConv)),MathContext.DECIMAL128));
		    		sumFraction = sumFraction.add(fraction);
		    }
		    else {
		    	
		    	// Same-year ACT/ACT divides the day count by that year's 365 or 366.
		    	return (BigDecimal.valueOf(getDayNumberBetween(startDate, endDate, dayCntConv) ))
			    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(startDate,endDate, dayCntConv)),MathContext.DECIMAL128);
		    }
		
		    return sumFraction;

		}
		
		// For coupon bases this gives months over 12, for example 3/12 for a quarterly coupon, and
		// 30/360 bases give the bond day count over 360.
		return (BigDecimal.valueOf(getDayNumberBetween(startDate, endDate, dayCntConv) ))
	    		.divide( BigDecimal.valueOf(getDayNumberOfDayCountConversion(startDate,endDate, dayCntConv)),MathContext.DECIMAL128);
		
    
	}

	/**
	 * getMonthDayCountFraction : 월 단위 일수 비율 계산
	 * 
	 * @param startDate
	 * @param endDate
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal getMonthDayCountFraction(String startDate, String endDate)
			throws BizApplicationException {
        // Measures a period in months. Each day counts as a share of its own month, with the month
        // lengths taken from the last dates of the start and end months.
        double startLastDay = 0;
        double endLastDay   = 0;
        String termStartDate = ""; 
        String termEndDate   = ""; 
        BigDecimal fraction  = BigDecimal.ZERO;
        BigDecimal sumFraction = BigDecimal.ZERO;
		
        // These are the last dates of the start and end months, built by getLastDateOfMonth, and
        // their day parts give the divisors.
        termStartDate = getLastDateOfMonth(startDate);
        termEndDate =  getLastDateOfMonth(endDate);

        startLastDay = Double.parseDouble(termStartDate.substring(6,8));
        endLastDay   = Double.parseDouble(termEndDate.substring(6,8));

		    // Dates in different months are split at the last date of the start month.
		    if (!(startDate.substring(0,6).equals(endDate.substring(0,6)))){
		    	
		    	//월중에 시작하는 경우 그 월만큼 계산 
		    	fraction = new BigDecimal(DateCoreUtils.getPeriodBetween(startDate, termStartDate) + 1).divide(BigDecimal.valueOf(startLastDay),MathContext.DECIMAL64);
		    	sumFraction = sumFraction.add(fraction);

		    	// The second share counts from that month-end date to endDate minus one, so the
		    	// month-end day is not counted twice.
		    	fraction = new BigDecimal(DateCoreUtils.getPeriodBetween(termStartDate, endDate) - 1).divide(BigDecimal.valueOf(endLastDay),MathContext.DECIMAL64);
		    	sumFraction = sumFraction.add(fraction);
		    }
		    else {
		    	
		    	// Within one month the days between the two dates are divided by that month's
		    	// length. For example, 20240610–20240620 is the getPeriodBetween result over 30.
		    	return new BigDecimal(DateCoreUtils.getPeriodBetween(startDate, endDate)).divide(BigDecimal.valueOf(startLastDay),MathContext.DECIMAL64);
		    }
		
		    return sumFraction;
    
	}

	/**
	 * getDayNumberOfDayCountConversion.
	 * 
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @return
	 * @throws BizApplicationException
	 */
	public static double getDayNumberOfDayCountConversion(String startDate, String endDate, String dayCntConv)
			throws BizApplicationException {
        // Returns the denominator that matches getDayNumberBetween for the same basis code.
        // Unknown codes raise AAPCME0002.
        int checkYear = 0;
        int endYear = 0;
        boolean isLeapYr = false;

		// For ACT/ACT only the start year decides between 366 and 365; endYear is parsed but not
		// used in the result.
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue())) {
			checkYear = Integer.parseInt(startDate.substring(0,4));
	    	endYear   = Integer.parseInt(endDate.substring(0,4));

	    	if (DateCoreUtils.isLeapYear(Integer.toString(checkYear))){
	    		isLeapYr = true;
	    	}	
	    	
	    	if ( isLeapYr ){
				return 366;
			} else {
				return 365;
			}
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue())) {

			return 365;
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue()) || dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30_360.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30E360.getValue())) {
			return 360;

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_365_25.getValue())) {
			return 365.25;

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNQAT.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNSMA.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNANL.getValue())) {

			// Coupon bases measure periods in months, so the denominator is 12 months per year.
			return 12;

		} else {

			// This also throws when dayCntConv is valid for getDayNumberBetween but missing here,
			// so new basis codes must be added to both methods.
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "getDaysOfDayCntConv: Day Count Convention" });
		}
	}

	/**
	 * getDayNumberOfDayCountConversion.
	 * 
	 * @param dayCntConv
	 * @return
	 * @throws BizApplicationException
	 */
	protected static double getDayNumberOfDayCountConversion(String dayCntConv) throws BizApplicationException {

		// The date-free variant cannot know the year, so ACT/ACT takes the longest year (366); the
		// other bases match the three-argument version.
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue())) {
			return 366; // 최대값으로 계산
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue())) {

			return 365;
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue()) || dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30_360.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30E360.getValue())) {
			return 360;

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_365_25.getValue())) {
			return 365.25;

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNQAT.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNSMA.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNANL.getValue())) {

			return 12;

		} else {
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "getDaysOfDayCntConv: Day Count Convention" });
		}
	}

	/**
	 * getDayNumberBetween.
	 * 
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @return 기간
	 * @throws BizApplicationException
	 */
	public static double getDayNumberBetween(String startDate, String endDate, String dayCntConv)
			throws BizApplicationException {
		// The sign only applies to the actual-day and coupon bases. The 30/360 day count gets its
		// sign from the subtraction in _getDayNumberOfBond.
		int sign = 1;

		// yyyymmdd strings parse to eight-digit ints, which fit in int and compare in date order.
		if(Integer.parseInt(endDate) < Integer.parseInt(startDate)){
		  sign = -1;
		}
		else{
		  sign = 1;
		}
		
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30_360.getValue()) || dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30E360.getValue())) {

			// 30/360 and 30E/360 count with the fixed-month rule in _getDayNumberOfBond rather
			// than calendar days.
			return _getDayNumberOfBond(startDate, endDate, dayCntConv); // 30, 30E
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue()) || dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT365.getValue())
				|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACT360.getValue())|| dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_365_25.getValue())) {
			// The value DateCoreUtils.getPeriodBetween returns is multiplied by the sign, so an
			// end date before the start date yields a negative count.
			return sign * DateCoreUtils.getPeriodBetween(startDate, endDate);

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNMON.getValue())) {

			// Coupon bases count fixed months per coupon (1, 3, 6 or 12) whatever the real
			// distance between the dates is. Divided by 12 this gives the coupon's share of a
			// year.
			return sign * 1;
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNQAT.getValue())) {
			return sign * 3;
		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNSMA.getValue())) {
			return sign * 6;

		} else if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_CPNANL.getValue())) {
			return sign * 12;

		} else {
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "getDaysBetween: Day Count Convention" });
		}
	}

	/**
	 * _getDayNumberOfBond : (30, 30E)인 경우만 적용됨. DayCntConv
	 * 
	 * @param startDate
	 * @param endDate
	 * @param dayCntConv
	 * @return 기간
	 * @throws BizApplicationException
	 */
	private static double _getDayNumberOfBond(String startDate, String endDate, String dayCntConv)
			throws BizApplicationException {
		// Counts days with every month taken as 30 days and every year as 360.
		int yearCnt = 0;
		int monthCnt = 0;
		int sDayCnt = 0;
		int eDayCnt = 0;

		// The empty branch lets only the two bond bases past; anything else throws before any date
		// is parsed.
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30_360.getValue()) || dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30E360.getValue())) {

		} else {
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "getDaysOfBondEbond: Day Count Convention" });
		}

		yearCnt = (Integer.parseInt(endDate.substring(0, 4))) - (Integer.parseInt(startDate.substring(0, 4)));
		monthCnt = (Integer.parseInt(endDate.substring(4, 6))) - (Integer.parseInt(startDate.substring(4, 6)));

		sDayCnt = (Integer.parseInt(startDate.substring(6, 8)));
		eDayCnt = (Integer.parseInt(endDate.substring(6, 8)));

		// For 30/360 the end day is capped at 30 only when the start day is 30 or 31; 30E/360 caps
		// an end day of 31 in every case.
		if (dayCntConv.equals(DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_30_360.getValue())) {
			if ((sDayCnt == 31 || sDayCnt == 30) && eDayCnt == 31) {
				eDayCnt = 30;
			}

		} else {
			if (eDayCnt == 31) {
				eDayCnt = 30;
			}

		}
		// A start day of 31 becomes 30 under both bases, after the end-day rule has already looked
		// at the original value.
		if (sDayCnt == 31) {
			sDayCnt = 30;
		}

		// 20240131 to 20240331 on 30/360 gives 0 × 360 + 2 × 30 + (30 − 30) = 60. With 20240115 to
		// 20240131 on 30/360 the end day stays 31 and the count is 16.
		return (yearCnt * 360.0) + (monthCnt * 30.0) + (eDayCnt - sDayCnt);

	}

	/**
	 * roundAmountByCurrency : 통화에 따른 절사.
	 * 
	 * @param curAmt
	 * @param currency
	 * @param scale
	 * @return
	 * @throws BizApplicationException
	 */
	public static BigDecimal roundAmountByCurrency(BigDecimal curAmt, String currency, int scale)
			throws BizApplicationException {

		// A null currency is rejected before any rounding so that the currency comparisons below
		// never see null.
		if (currency == null) {
			throw new BizApplicationException("AAPCME0002", new Object[] { "roundAmtByCcy: Currency Code" });
		}

		// KRW and JPY are first rounded HALF_UP at 10 decimals and then cut to the scale. Thus
		// 100.99999999999 becomes 101.0000000000 and then 101, where plain truncation would give
		// 100.
		if ("KRW".equals(currency) || "JPY".equals(currency)) {
			BigDecimal tmpAmt = round(curAmt, 10, currency); // 소수점 10자리 반올림 후 절사.
			return truncate(tmpAmt, scale, currency);
		} else {
			// Other currencies are rounded HALF_UP directly to the requested scale.
			return round(curAmt, scale, currency);

		}
	}

	/**
	 * round : 반올림.
	 * 
	 * @param amount
	 * @param scale
	 * @param currency
	 * @return 입력금액.
	 * @throws BizApplicationException
	 */
	public static BigDecimal round(BigDecimal amount, int scale, String currency) throws BizApplicationException {
		// HALF_UP rounds ties away from zero, so 2.5 becomes 3 and −2.5 becomes −3; the currency
		// argument has no effect.
		return amount.setScale(scale, RoundingMode.HALF_UP); // 4
	}

	/**
	 * truncate : 절사.
	 * 
	 * @param amount
	 * @param scale
	 * @param currency
	 * @return 입력금액.
	 * @throws BizApplicationException
	 */
	public static BigDecimal truncate(BigDecimal amount, int scale, String currency) throws BizApplicationException {
		// RoundingMode.DOWN cuts toward zero, so 1.7 becomes 1 and −1.7 becomes −1.
		return amount.setScale(scale, RoundingMode.DOWN); // 1
	}

	/**
	 * roundup : 올림.
	 * 
	 * @param amount
	 * @param scale
	 * @param currency
	 * @return 입력금액.
	 * @throws BizApplicationException
	 */
	public static BigDecimal roundup(BigDecimal amount, int scale, String currency) throws BizApplicationException {
		// RoundingMode.UP moves away from zero whenever digits are dropped, so 1.1 becomes 2 and
		// −1.1 becomes −2.
		return amount.setScale(scale, RoundingMode.UP); // 0
	}

	/**
	 * getDateAfterTerm.
	 * 
	 * @param term
	 * @param intervalCnt
	 * @param baseDate
	 * @param isEndOfMonth
	 * @return
	 * @throws BizApplicationException
	 */
	public static String getDateAfterTerm(String term, int intervalCnt, String baseDate, boolean isEndOfMonth)
			throws BizApplicationException {
		// Term codes D, M and Y are matched ignoring case, and a Y count is turned into months by
		// multiplying by 12, so Y with 2 moves 24 months.
		int monthCnt = 1;
		if ("D".equalsIgnoreCase(term)) {

			// A negative count moves backwards by its absolute value instead of passing a negative
			// number to the day-after helper.
			if (intervalCnt >= 0) {
				return DateCoreUtils.getDateDayAfter(intervalCnt, baseDate);
			} else {
				return DateCoreUtils.getDateDayBefore(-intervalCnt, baseDate);
			}
		} else if ("M".equalsIgnoreCase(term) || "Y".equalsIgnoreCase(term)) {
			if ("Y".equalsIgnoreCase(term)) {
				monthCnt = 12;
			}

			// With isEndOfMonth the shifted date is moved to the last date of its month. A base
			// date at a month end therefore stays at month end after the shift.
			if (isEndOfMonth) {

				if (intervalCnt >= 0) {
					return getLastDateOfMonth(DateCoreUtils.getDateMonthAfter(intervalCnt * monthCnt, baseDate));
				} else {
					return getLastDateOfMonth(DateCoreUtils.getDateMonthBefore(-intervalCnt * monthCnt, baseDate));
				}
			} else {
				if (intervalCnt >= 0) {
					return DateCoreUtils.getDateMonthAfter(intervalCnt * monthCnt, baseDate);
				} else {
					return DateCoreUtils.getDateMonthBefore(-intervalCnt * monthCnt, baseDate);
				}
			}

		} else {
			// Any other term code, including null, ends in AAPCME0002.
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "[getDateAfterTerm]: Term Convention" });
		}
	}

	/**
	 * getDateAfterTerm : Business Date 적용.
	 * 
	 * @param term
	 * @param intervalCnt
	 * @param baseDate
	 * @param isoCntryCd
	 * @param hdayConv
	 * @param isEndOfMonth
	 * @return
	 * @throws BizApplicationException
	 */
	public static String getDateAfterTerm(String term, int intervalCnt, String baseDate, String isoCntryCd,
			String hdayConv, boolean isEndOfMonth) throws BizApplicationException {
		String calcDate = null;
		// Computes the calendar shift first and then moves the result off a holiday, so the
		// holiday rule is applied once to the final date only.
		calcDate = getDateAfterTerm(term, intervalCnt, baseDate, isEndOfMonth);
		return adjustBusinessDate(calcDate, isoCntryCd, hdayConv);

	}

	/**
	 * getLastDateOfMonth.
	 * 
	 * @param date
	 * @return
	 */
	public static String getLastDateOfMonth(String date) {

		String lastDateOfTheMonth = null;
		int daysOfTheMonth = DateCoreUtils.getDayOfMonth(date);
		// Only the first six characters (year and month) are kept, and the day is replaced by the
		// value DateCoreUtils.getDayOfMonth gives for that date.
		lastDateOfTheMonth =  date.substring(0, 4) + date.substring(4, 6) + String.valueOf(daysOfTheMonth);

		return lastDateOfTheMonth;
	}

	/**
	 * isLastDateOfMonth.
	 * 
	 * @param date
	 * @return
	 */
	public static boolean isLastDateOfMonth(String date) {

        boolean rtnVal = false;
		
		int daysOfTheMonth = DateCoreUtils.getDayOfMonth(date);
		// Returns true when the day part equals the same getDayOfMonth value that
		// getLastDateOfMonth uses as the last day.
		int curDay = Integer.valueOf(date.substring(6, 8));
		
		if(daysOfTheMonth == curDay){
			
			rtnVal = true;
		}
		return rtnVal;
	}	
	/**
	 * adjustBusinessDate.
	 * 
	 * @param baseDate
	 * @param isoCntryCd
	 * @param hdayConv
	 * @return
	 * @throws BizApplicationException
	 */
	public static String adjustBusinessDate(String baseDate, String isoCntryCd, String hdayConv)
			throws BizApplicationException {
		String calcDate = null;
		int i = 0;
		int j = 0;

		// A date that is already a business day is returned as is, even when hdayConv is not a
		// known code.
		if (isBusinessDate(baseDate, isoCntryCd)) {
			return baseDate;
		}

		// FO and MF search forward one day at a time and PR and MP search backward, starting from
		// baseDate each time. The loop stops at the first date isBusinessDate accepts.
		do {
			i++;
			if ("FO".equalsIgnoreCase(hdayConv) || "MF".equalsIgnoreCase(hdayConv)) {
				calcDate = DateCoreUtils.getDateDayAfter(i, baseDate);
			} else if ("PR".equalsIgnoreCase(hdayConv) || "MP".equalsIgnoreCase(hdayConv)) {
				calcDate = DateCoreUtils.getDateDayBefore(i, baseDate);
			} else {
				// An unknown convention only throws here, once baseDate has turned out to be a
				// holiday.
				throw new BizApplicationException("AAPCME0002",
						new Object[] { "[adjBizDate]: Holiday Convention" });
			}
		} while (!isBusinessDate(calcDate, isoCntryCd));

		// The modified conventions must stay in baseDate's month. If the first search left it, the
		// search restarts from baseDate in the opposite direction. For a holiday on 20240630 under
		// MF, a forward result of 20240701 is discarded and the search steps back through June.
		if ("MF".equalsIgnoreCase(hdayConv) && !(calcDate.substring(0, 6).equals(baseDate.substring(0, 6)))
				|| "MP".equalsIgnoreCase(hdayConv) && !(calcDate.substring(0, 6).equals(baseDate.substring(0, 6)))) {
			do {
				j++;

				if ("MF".equalsIgnoreCase(hdayConv)) {
					calcDate = DateCoreUtils.getDateDayBefore(j, baseDate);
				} else {
					calcDate = DateCoreUtils.getDateDayAfter(j, baseDate);
				}
			} while (!isBusinessDate(calcDate, isoCntryCd));
		}

		return calcDate;
	}

	/**
	 * isBusinessDate.
	 * 
	 * @param baseDate
	 * @param isoCntryCd
	 * @return
	 * @throws BizApplicationException
	 */
	protected static boolean isBusinessDate(String baseDate, String isoCntryCd) throws BizApplicationException {

		// Only the holiday flag from DateCalculatorCore.checkDateHoliday decides the result;
		// isoCntryCd plays no part in the check.
		if (_getDateCalculator().checkDateHoliday(baseDate).equalsIgnoreCase(CCM01.YES)) {
			return false;
		}

		return true;
	}
	
	/**
	 * getDateSeries
	 * 
	 * @param openDt
	 * @param toDt
	 * @return
	 */
	protected static List<StlmntDtPair> getDateSeries(String openDt, String toDt) throws BizApplicationException{

		
		// The number of monthly pairs is the ACT/ACT day count divided by 30 and cut to an
		// integer. A 105-day range gives 3 iterations.
		int count = (int)(getDayNumberBetween(openDt, toDt, DayCntMthdCoreEnum.DAY_CNT_BASIS_CD_ACTACT.getValue())/30.0);

		List<StlmntDtPair> dateList =  new ArrayList<StlmntDtPair>();

		for (int i=0; i < count; i++) {
			
			StlmntDtPair bstStlmntDtPair = new StlmntDtPair();
			// yyyymmdd strings compare in date order, so a pair is added only when the one-month
			// end date falls strictly before toDt.
			if (DateCoreUtils.getDateMonthAfter(1, openDt).compareTo(toDt) < 0) {
				
				bstStlmntDtPair.setStartDt(openDt);
				bstStlmntDtPair.setEndDt(DateCoreUtils.getDateMonthAfter(1, openDt));
	 		    dateList.add(bstStlmntDtPair);
	
			}
			// openDt advances by one month on every pass, whether or not a pair was added, so the
			// number of iterations stays fixed by count.
			openDt = DateCoreUtils.getDateMonthAfter(1, openDt);
		}
		
		return dateList;
		
	}
	
	/**
	 * calculateFreeInterestPeriod
	 * 
	 * @param arr
	 * @return
	 */
	public static String calculateFreeInterestPeriod(ArrRealCore arr) throws BizApplicationException { 
		
		String calDate = null;
		
		// Reads the free-interest-period condition of the arrangement. Without such a condition
		// the method returns null.
		ArrCndRngCore arrCndRng = (ArrCndRngCore) arr.getArrCndCore(PdCndEnum.FREE_INTEREST_PERIOD.getValue());
		
		String rngVal = null;
		
		if (arrCndRng != null) {
			
			rngVal = arrCndRng.getCndValDefault();
			
			// The condition's default value is parsed as a BigDecimal and cut to an int, so 3 with
			// unit M gives the open date plus three months. Units other than M and D leave the
			// result null.
			if (arrCndRng.getMsurUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
				
				calDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), new BigDecimal(rngVal).intValue(), arr.getArrOpnDt(), false);
			} else if (arrCndRng.getMsurUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
				
				calDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), new BigDecimal(rngVal).intValue(), arr.getArrOpnDt(), false);
			}
		}
		
		return calDate;
	}	

	/**
	 * calculateFreeInterestPeriod
	 * 
	 * @param arr
	 * @return
	 */
	public static String calculateFreeInterestPeriod(ArrangementCore arr) throws BizApplicationException { 
		
		String calDate = null;
		
		// Does the same for ArrangementCore as the ArrRealCore overload above: null without the
		// condition, and open date plus months or days for units M and D.
		ArrCndRngCore arrCndRng = (ArrCndRngCore) arr.getArrCndCore(PdCndEnum.FREE_INTEREST_PERIOD.getValue());
		
		String rngVal = null;
		
		if (arrCndRng != null) {
			
			rngVal = arrCndRng.getCndValDefault();
			
			if (arrCndRng.getMsurUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
				
				calDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue(), new BigDecimal(rngVal).intValue(), arr.getArrOpnDt(), false);
			} else if (arrCndRng.getMsurUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
				
				calDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue(), new BigDecimal(rngVal).intValue(), arr.getArrOpnDt(), false);
			}
		}
		
		return calDate;
	}	

	/**
	 * getNextDateAfterTerm.
	 * 
	 * @param term
	 * @param intervalCnt
	 * @param baseDate
	 * @param isHolyday
	 * @return
	 * @throws BizApplicationException
	 */
	public static String getNextDateAfterTerm(String term, int intervalCnt, String baseDate, boolean isHolyday)
			throws BizApplicationException {
		int monthCnt = 1;

		// When isHolyday is true, the base date is first replaced by the business date from
		// calculateDateBusiness, and the term is then added to that adjusted date.
		if (isHolyday) { //영업일 체크 
			DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(baseDate);
			baseDate = bizDtOut.getBizDt();
		}
		
		// Term codes come from CyclUnitCoreEnum and are matched ignoring case. Unlike
		// getDateAfterTerm there is no end-of-month option, and the result itself is not moved off
		// holidays.
		if (CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue().equalsIgnoreCase(term)) {

			if (intervalCnt >= 0) {
				return DateCoreUtils.getDateDayAfter(intervalCnt, baseDate);
			} else {
				return DateCoreUtils.getDateDayBefore(-intervalCnt, baseDate);
			}
		} else if (CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue().equalsIgnoreCase(term) || CyclUnitCoreEnum.CYCL_UNIT_CD_Y.getValue().equalsIgnoreCase(term)) {
			if (CyclUnitCoreEnum.CYCL_UNIT_CD_Y.getValue().equalsIgnoreCase(term)) {
				monthCnt = 12;
			}

				if (intervalCnt >= 0) {
					return DateCoreUtils.getDateMonthAfter(intervalCnt * monthCnt, baseDate);
				} else {
					return DateCoreUtils.getDateMonthBefore(-intervalCnt * monthCnt, baseDate);
				}

		} else {
			// Unknown term codes end in the same AAPCME0002 error as getDateAfterTerm.
			throw new BizApplicationException("AAPCME0002",
					new Object[] { "[getDateAfterTerm]: Term Convention" });
		}
	}	

	private static DateCalculatorCore _getDateCalculator() {

		// The calculator bean is looked up only while the static field is null; every later call
		// reuses the cached instance.
		if (dateCalculator == null) {
			dateCalculator = (DateCalculatorCore) CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
		}
		return dateCalculator;
	}

}
