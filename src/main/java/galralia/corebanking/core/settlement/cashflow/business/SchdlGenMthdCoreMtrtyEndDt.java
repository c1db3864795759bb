/*
 * Builds the date series for the month-end maturity schedule generation method. A repayment series
 * comes from SchdlGenMthdCoreInitz, chosen by the calculation term adjustment code and given a
 * true end-of-month flag; its last entry is replaced by the start date and the list is reversed.
 * Interest and principal series step back from that series' last date by multipleNum and are
 * reversed into input order. The principal series also treats a firstRepayDate that equals
 * LnIntCalcCoreUtilImpl.getLastDateOfMonth of itself differently. Dates are compared as strings.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean("SchdlGenMthdMtrtyEndDt")
@BxmCategory(logicalName = "Schedule Generaton Method of  'maturity end' date base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreMtrtyEndDt extends SchdlGenMthdCore {
	
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Filled by _getSchdlGenMthdInitz on first use and reused afterwards.
	 */
	private SchdlGenMthdCoreInitz schdlGenMthdInitz;

	@BxmCategory(logicalName = "get schedule Generation Method of 'end of month of' maturity date base(MTRTY_END_MNTH) ")
	protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
		return SchdlGenMthdCoreEnum.MTRTY_END_MNTH;
	}
	
	/**
	 * Sent to both initializer calls as their end-of-month flag.
	 */
	@BxmCategory(logicalName = "get the value if it's the end of Month")
	protected boolean isEndOfMonth() {
		return true;
	}
	/**
	 * UJ selects calculateUnadjustedBeforePeriod and AJ selects calculateAdjustedNextPeriod. The
	 * code must be non-null because equals is called on it; any other value throws
	 * BizApplicationException AAPCME0002.
	 */
	@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in) throws BizApplicationException {
		List<String> tmpSeries;
		if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
			tmpSeries = this._getSchdlGenMthdInitz().calculateUnadjustedBeforePeriod(in, isEndOfMonth());
			// After the reversal below this entry comes first, so the series starts exactly at the
			// start date; an empty initializer result would throw here.
			tmpSeries.set(tmpSeries.size()-1, in.getStartDt());
		} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
			tmpSeries = this._getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
			tmpSeries.set(tmpSeries.size()-1, in.getStartDt());
		} else {
			
			if (logger.isDebugEnabled())
				logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");

			throw new BizApplicationException("AAPCME0002", new Object[] {"Calculation Term Adjustment Method Code is not wrong"});
		}
		
		List<String> dateSeries = new ArrayList<>();
        // Copying from the back reverses the list, e.g. [d2, d1, start] becomes [start, d1, d2].
        for (int i = tmpSeries.size()-1 ; i >= 0; i--) {
           
            dateSeries.add(tmpSeries.get(i));   
        }
        
        if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);
        
        return dateSeries;
	}
	/**
	 * Builds the series by the same steps and checks as the one-argument overload.
	 */
	@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
	protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in, ArrangementCore arr) throws BizApplicationException {
		List<String> tmpSeries;
		if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
			tmpSeries = this._getSchdlGenMthdInitz().calculateUnadjustedBeforePeriod(in, isEndOfMonth());
			tmpSeries.set(tmpSeries.size()-1, in.getStartDt());
		} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
			tmpSeries = this._getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
			tmpSeries.set(tmpSeries.size()-1, in.getStartDt());
		} else {
			
			if (logger.isDebugEnabled())
				logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");

			throw new BizApplicationException("AAPCME0002", new Object[] {"Calculation Term Adjustment Method Code is not wrong"});
		}
		
		List<String> dateSeries = new ArrayList<>();
        for (int i = tmpSeries.size()-1 ; i >= 0; i--) {
           
            dateSeries.add(tmpSeries.get(i));   
        }
        
        if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);
        
        return dateSeries;
	}
	/**
	 * Keeps every multipleNum-th date counted back from the last, plus the first date when the
	 * stride misses it. E.g. d0..d5 with multipleNum 2 return [d0, d1, d3, d5].
	 */
	@BxmCategory(logicalName = "make Interest Date Series Generation Method")
	protected List<String> makeInterestDateSeriesGenerationMethod(int multipleNum, List<String> dateSeries) throws BizApplicationException {
		List<String> tmpColIntPayDateSeries = new ArrayList<>();
		// multipleNum must be positive: zero leaves i unchanged and the loop never ends.
		for (int i = dateSeries.size()-1; i >= 0; i-=multipleNum) {
			
			tmpColIntPayDateSeries.add(dateSeries.get(i));
		}
		
		// An empty dateSeries throws on get(0). The first date is added only when it sorts before
		// the earliest collected date, so it is never added twice.
		if (dateSeries.get(0).compareTo(tmpColIntPayDateSeries.get(tmpColIntPayDateSeries.size()-1)) < 0)
			tmpColIntPayDateSeries.add(dateSeries.get(0));
		
		ArrayList<String> colIntPayDateSeries = new ArrayList<>();
        for (int i = tmpColIntPayDateSeries.size()-1 ; i >= 0; i--) {
           
            colIntPayDateSeries.add(tmpColIntPayDateSeries.get(i));   
        }
        
        if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth] colIntPayDateSeries : {}", colIntPayDateSeries);
        
		return colIntPayDateSeries;
	}
	/**
	 * Steps back from the last date by multipleNum without ever adding the first date on its own.
	 * Stride dates not before firstRepayDate, or all of them when it is null, are kept.
	 */
	@BxmCategory(logicalName = "make Principle Date Series Generation Method")
	protected List<String> makePrincipalDateSeriesGenerationMethod(int multipleNum, String firstRepayDate, List<String> dateSeries) throws BizApplicationException {
		ArrayList<String> tmpColPrinPayDateSeries = new ArrayList<>();
		for (int i = dateSeries.size()-1; i >= 0; i-=multipleNum) {
			if (firstRepayDate != null && dateSeries.get(i).compareTo(firstRepayDate) < 0) {
				
				// A date before firstRepayDate is kept, and the walk stops, only when
				// firstRepayDate differs from getLastDateOfMonth(firstRepayDate). Otherwise it is
				// dropped and the loop goes on. E.g. d0..d6, multipleNum 2, firstRepayDate between
				// d2 and d3 give [d2, d4, d6], or [d4, d6] when it equals that value.
				if (dateSeries.get(i).compareTo(firstRepayDate) < 0 && firstRepayDate.compareTo(LnIntCalcCoreUtilImpl.getLastDateOfMonth(firstRepayDate)) != 0) {
					tmpColPrinPayDateSeries.add(dateSeries.get(i));
					break;
				}
			} else {
				tmpColPrinPayDateSeries.add(dateSeries.get(i));
			}
		}
		ArrayList<String> colPrinPayDateSeries = new ArrayList<>();
        // Reverses the collected dates back into input order.
        for (int i = tmpColPrinPayDateSeries.size()-1 ; i >= 0; i--) {
           
            colPrinPayDateSeries.add(tmpColPrinPayDateSeries.get(i));   
        }
		
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth] colPrinPayDateSeries : {}", colPrinPayDateSeries);
		
		return colPrinPayDateSeries;
	}
	
	/**
	 * Looks the bean up from CbbApplicationContext only while the cached field is still null.
	 */
	private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {
		if (this.schdlGenMthdInitz == null) {
			this.schdlGenMthdInitz = CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, this.schdlGenMthdInitz);
		}
		return this.schdlGenMthdInitz;
	}
}
