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
 * @description Schedule Generaton Method of 'Long end' execution base
 */

@BxmBean("SchdlGenMthdLongEnd")
@BxmCategory(logicalName = "Schedule Generaton Method of  'Long end' execution base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreLongEnd extends SchdlGenMthdCore {/** LOGGER. */
final Logger logger = LoggerFactory.getLogger(getClass());

/** schdlGenMthdInitz. */
private SchdlGenMthdCoreInitz schdlGenMthdInitz;

/**
 * @description get schedule Generation Method of long End base(LONG_END)
 * @return SchdlGenMthdCoreEnum
 */
@Override
@BxmCategory(logicalName = "get schedule Generation Method of long End base(LONG_END) ")
protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
	return SchdlGenMthdCoreEnum.LONG_END;
}

/**
 * @description get the value if it's the end of Month
 * @return boolean
 */
@Override
@BxmCategory(logicalName = "get the value if it's the end of Month")
protected boolean isEndOfMonth() {
	// False here, so both period calculators run without the month-end rule.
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
	List<String> dateSeries = new ArrayList<String>();
	// Only the unadjusted and adjusted codes are accepted; any other code fails with AAPCME0002. A
	// null code throws NullPointerException, since equals is called on it.
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	// setEndDate edits dateSeries in place, so its return value is not needed here.
	String nextDate = dateSeries.get(dateSeries.size() - 1);
	setEndDate(dateSeries, nextDate, in);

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
	List<String> dateSeries = new ArrayList<String>();
	// Same steps and same result as the single-argument overload.
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	String nextDate = dateSeries.get(dateSeries.size() - 1);
	setEndDate(dateSeries, nextDate, in);

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);

	return dateSeries;
}
/**
 *
 * @param dateSeries List<String>
 * @param nextDate String
 * @param in SchdlGenMthdIn
 * @return List<String>
 */
@BxmCategory(logicalName = "set last schedule date")
protected List<String> setEndDate(final List<String> dateSeries, final String nextDate, final SchdlGenMthdIn in) {

	// If the last generated date is not the end date, drop it and let the previous period end on the end date
	if (!in.getEndDt().equals(nextDate)) {
		// E.g. ..., 0315, 0415, 0515 with end date 0420 becomes ..., 0315, 0420, so the short last
		// period is folded into a long one. A series that already ends on the end date is returned
		// unchanged. This needs at least two dates, and equals is an exact string match, so the
		// end date must use the same format as the generated dates.
		dateSeries.remove(dateSeries.size() - 1);
		dateSeries.set(dateSeries.size() - 1, in.getEndDt());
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
	final List<String> colIntPayDateSeries = new ArrayList<String>();
	// Takes every multipleNum-th date from the first, so interest dates are anchored on the start.
	// multipleNum must be positive. With 8 dates and multipleNum 3 this picks indices 0, 3, 6.
	for (int i = 0; i < dateSeries.size(); i+=multipleNum) {
		colIntPayDateSeries.add(dateSeries.get(i));
	}
	// When the final date was skipped by the stride it is appended, giving 0, 3, 6, 7 in the
	// example. The string comparison needs dates that sort lexically in date order.
	if (dateSeries.get(dateSeries.size()-1).compareTo(colIntPayDateSeries.get(colIntPayDateSeries.size()-1)) > 0) {
		colIntPayDateSeries.add(dateSeries.get(dateSeries.size()-1));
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
	final ArrayList<String> tmpColPrinPayDateSeries = new ArrayList<String>();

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

	final ArrayList<String> colPrinPayDateSeries = new ArrayList<String>();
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
