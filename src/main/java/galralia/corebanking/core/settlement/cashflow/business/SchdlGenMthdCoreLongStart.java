package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description Schedule Generaton Method of 'Long Start' date base
 */

@BxmBean("SchdlGenMthdLongStart")
@BxmCategory(logicalName = "Schedule Generaton Method of 'Long Start' date base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreLongStart  extends SchdlGenMthdCore {/** LOGGER. */
final Logger logger = LoggerFactory.getLogger(getClass());

/** schdlGenMthdInitz. */
private SchdlGenMthdCoreInitz schdlGenMthdInitz;

/**
 * @description get schedule Generation Method of 'long start' date base(LONG_START)
 * @return SchdlGenMthdCoreEnum
 */
@Override
@BxmCategory(logicalName = "get schedule Generation Method of 'long start' date base(LONG_START) ")
protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
	return SchdlGenMthdCoreEnum.LONG_START;
}

/**
 * @description get the value if it's the end of Month
 * @return boolean
 */
@Override
@BxmCategory(logicalName = "get the value if it's the end of Month")
protected boolean isEndOfMonth() {
	return false;
}

/**
 * @description make Repayment Date Series Generation Method
 * @param in SchdlGenMthdIn
 * @return List<String>
 * @throws BizApplicationException BizApplicationException
 */
@Override
@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
protected List<String> makeRepaymentDateSeriesGenerationMethod(final SchdlGenMthdIn in) throws BizApplicationException {
	List<String> tmpSeries;
	// Only the unadjusted and adjusted codes are accepted; any other code fails with AAPCME0002. A
	// null code throws NullPointerException here.
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		// The before-period calculators give dates latest first, which is why the last entry is
		// checked against the start date and the list is reversed below.
		tmpSeries = _getSchdlGenMthdInitz().calculateUnadjustedBeforePeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		tmpSeries = _getSchdlGenMthdInitz().calculateAdjustedBeforePeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	final String prevDate = tmpSeries.get(tmpSeries.size() - 1);
	// _setStartDate edits tmpSeries in place and returns the same list.
	tmpSeries = _setStartDate(tmpSeries, prevDate, in);

	final ArrayList<String> dateSeries =  new ArrayList<String>();
	// Reversed so the returned series runs forward from the start date.
	for (int i = tmpSeries.size()-1; i >= 0; i--) {
		dateSeries.add(tmpSeries.get(i));
	}

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);

	return dateSeries;
}

/**
 * @description make Repayment Date Series Generation Method
 * @param in SchdlGenMthdIn
 * @param arr ArrangementCore
 * @return List<String>
 * @throws BizApplicationException BizApplicationException
 */
@Override
@BxmCategory(logicalName = "make Repayment Date Series Generation Method")
protected List<String> makeRepaymentDateSeriesGenerationMethod(final SchdlGenMthdIn in, final ArrangementCore arr) throws BizApplicationException {
	List<String> tmpSeries;
	// Same steps and same result as the single-argument overload.
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		tmpSeries = _getSchdlGenMthdInitz().calculateUnadjustedBeforePeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		tmpSeries = _getSchdlGenMthdInitz().calculateAdjustedBeforePeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	final String prevDate = tmpSeries.get(tmpSeries.size() - 1);
	tmpSeries = _setStartDate(tmpSeries, prevDate, in);

	final ArrayList<String> dateSeries =  new ArrayList<String>();
	for (int i = tmpSeries.size()-1; i >= 0; i--) {
		dateSeries.add(tmpSeries.get(i));
	}

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);

	return dateSeries;
}
/**
 *
 * @param dateSeries List<String>
 * @param prevDate String
 * @param in SchdlGenMthdIn
 * @return List<String>
 */
@BxmCategory(logicalName = "set start schedule date")
private List<String> _setStartDate(final List<String> dateSeries, final String prevDate, final SchdlGenMthdIn in) {

	// If the last generated date is not the start date, drop it and let the previous period start on the start date
	if (!in.getStartDt().equals(prevDate)) {
		// E.g. 0520, 0420, 0320, 0220, 0120 with start date 0205 becomes 0520, 0420, 0320, 0205,
		// and after the reversal 0205, 0320, 0420, 0520, so the short first period is folded into
		// a long one. This needs at least two dates, and the exact string match needs the start
		// date in the same format as the generated dates.
		dateSeries.remove(dateSeries.size() - 1);
		dateSeries.set(dateSeries.size() - 1, in.getStartDt());
	}
	return dateSeries;
}

/**
 * @description make Interest Date Series Generation Method
 * @param multipleNum int
 * @param dateSeries List<String>
 * @return List<String>
 * @throws BizApplicationException BizApplicationException
 */
@Override
@BxmCategory(logicalName = "make Interest Date Series Generation Method")
protected List<String> makeInterestDateSeriesGenerationMethod(final int multipleNum, final List<String> dateSeries) throws BizApplicationException {
	final List<String> tmpColIntPayDateSeries = new ArrayList<String>();
	// Steps back from the last date, so interest dates are anchored on the end and the final date
	// is always included. multipleNum must be positive. With 8 dates and multipleNum 3 this picks
	// indices 7, 4, 1.
	for ( int i = dateSeries.size()-1; i >= 0; i-=multipleNum) {
		tmpColIntPayDateSeries.add(dateSeries.get(i));
	}
	// Add the first Date of date series if the date is not reached to the start date of Date series already
	if (dateSeries.get(0).compareTo(tmpColIntPayDateSeries.get(tmpColIntPayDateSeries.size()-1)) < 0) {
			tmpColIntPayDateSeries.add(dateSeries.get(0));
	}

	final ArrayList<String> colIntPayDateSeries = new ArrayList<String>();
	// Reversed back into ascending order.
	for (int i = tmpColIntPayDateSeries.size()-1; i >= 0; i--) {
		colIntPayDateSeries.add(tmpColIntPayDateSeries.get(i));
	}

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] colIntPayDateSeries : {}", colIntPayDateSeries);

	return colIntPayDateSeries;
}

/**
 * @description make Principle Date Series Generation Method
 * @param multipleNum int
 * @param firstRepayDate String
 * @param dateSeries List<String>
 * @return List<String>
 * @throws BizApplicationException BizApplicationException
 */
@Override
@BxmCategory(logicalName = "make Principle Date Series Generation Method")
protected List<String> makePrincipalDateSeriesGenerationMethod(final int multipleNum, final String firstRepayDate, final List<String> dateSeries)
		throws BizApplicationException {
	ArrayList<String> tmpColPrinPayDateSeries = new ArrayList<String>();

	// Walks back from the last date, so the final date is always kept. One date earlier than
	// firstRepayDate is included before the walk stops; a null firstRepayDate keeps every stepped
	// date. E.g. 7 dates, multipleNum 2 and firstRepayDate between index 2 and 3 give indices 6,
	// 4, 2.
	for (int i = dateSeries.size()-1; i >= 0; i-=multipleNum) {
		if (firstRepayDate != null && dateSeries.get(i).compareTo(firstRepayDate) < 0) {
			tmpColPrinPayDateSeries.add(dateSeries.get(i));
			break;
		}
		tmpColPrinPayDateSeries.add(dateSeries.get(i));
	}

	ArrayList<String> colPrinPayDateSeries = new ArrayList<String>();
	// Reversed back into ascending order.
	for (int i = tmpColPrinPayDateSeries.size()-1; i >= 0; i--) {
		colPrinPayDateSeries.add(tmpColPrinPayDateSeries.get(i));
	}

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] colPrinPayDateSeries : {}", colPrinPayDateSeries);

	return colPrinPayDateSeries;
}

private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {
	// The calculator bean is fetched on first use and kept in the field for later calls.
	if(schdlGenMthdInitz == null) {
		schdlGenMthdInitz = (SchdlGenMthdCoreInitz) CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, schdlGenMthdInitz);
	}
	return schdlGenMthdInitz;
}
}
