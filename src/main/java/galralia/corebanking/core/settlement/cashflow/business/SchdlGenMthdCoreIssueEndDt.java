/*
 * Builds the schedule date series for the end-of-month, issue-date-based generation method, as a
 * subclass of SchdlGenMthdCore that supplies a fixed method code and an end-of-month flag of true.
 * Both repayment builders ask a lazily fetched SchdlGenMthdCoreInitz bean for a forward period
 * series, choosing the unadjusted or adjusted calculation by the term adjustment code. They then
 * force the final date to the input end date. The interest and principal builders thin that series
 * by taking every multipleNum-th date, interest counting forward from the first date and principal
 * counting backward from the last.
 */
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
 * @description Schedule Generaton Method of 'end of month' of execution date base
 */

@BxmBean("SchdlGenMthdIssueEndDt")
@BxmCategory(logicalName = "Schedule Generaton Method of 'end of month' of execution date base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreIssueEndDt  extends SchdlGenMthdCore {/** LOGGER. */
final Logger logger = LoggerFactory.getLogger(getClass());

/** schdlGenMthdInitz. */
private SchdlGenMthdCoreInitz schdlGenMthdInitz;

/**
 * @description get schedule Generation Method of 'end of month' execution date base(ISSUE_END_DT)
 * @return SchdlGenMthdCoreEnum
 */
@Override
@BxmCategory(logicalName = "get schedule Generation Method of 'end of month' execution date base(ISSUE_END_DT) ")
protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
	return SchdlGenMthdCoreEnum.ISSUE_END_DT;
}

/**
 * @description get the value if it's the end of Month
 * @return boolean
 */
@Override
@BxmCategory(logicalName = "get the value if it's the end of Month")
protected boolean isEndOfMonth() {
	// Passed to both forward calculations, so the helper generates dates with the end-of-month
	// flag set.
	return true;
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
	List<String> dateSeries;
	// The code is compared with equals on the value, so a null code fails here with a
	// NullPointerException before any branch is taken.
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		// Any code other than UJ or AJ stops generation with error AAPCME0002, and no series is
		// built.
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	// The last generated date is replaced by the input end date, so the series always finishes
	// exactly on it. An empty series from the helper makes size()-1 equal -1 and throws.
	dateSeries.set(dateSeries.size()-1, in.getEndDt());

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
	List<String> dateSeries;
	if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, isEndOfMonth());
	} else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
		dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, isEndOfMonth());
	} else {
		if (logger.isDebugEnabled())
			logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
		throw new BizApplicationException("AAPCME0002", new Object[]{"Calculation Term Adjustment Method Code is not wrong"});
	}

	// Same steps as the single-argument builder; arr plays no part in the result.
	dateSeries.set(dateSeries.size()-1, in.getEndDt());

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);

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
	// Collects dates forward from index 0. For example, 7 dates with multipleNum 3 give indices 0,
	// 3 and 6.
	for (int i = 0; i < dateSeries.size(); i+=multipleNum) {
		colIntPayDateSeries.add(dateSeries.get(i));
	}
	// Compares the strings with compareTo and appends the series end if the stride skipped it. For
	// example, 8 dates with multipleNum 3 give 0, 3 and 6, then index 7 is added.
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

	// Walks backward so the last date is always included. For example, 10 dates with step 3 visit
	// indices 9, 6, 3 and 0.
	for (int i = dateSeries.size()-1; i >= 0; i-=multipleNum) {
		// Keeps at most one date earlier than firstRepayDate and then stops. For example, if date
		// 3 is earlier, the loop collects 9, 6 and 3 and never reaches 0.
		if (firstRepayDate != null && dateSeries.get(i).compareTo(firstRepayDate) < 0) {
			tmpColPrinPayDateSeries.add(dateSeries.get(i));
			break;
		}

		tmpColPrinPayDateSeries.add(dateSeries.get(i));
	}

	final ArrayList<String> colPrinPayDateSeries = new ArrayList<String>();
	// Reverses the backward collection into ascending order, so 9, 6, 3 becomes 3, 6, 9.
	for (int i = tmpColPrinPayDateSeries.size()-1; i >= 0; i--) {
		colPrinPayDateSeries.add(tmpColPrinPayDateSeries.get(i));
	}

	if (logger.isDebugEnabled())
		logger.debug("[makeRpayDdGenMeth] colPrinPayDateSeries : {}", colPrinPayDateSeries);

	return colPrinPayDateSeries;
}

private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {
	// The bean is looked up on the first use only and then cached in the field for later calls on
	// this instance.
	if(schdlGenMthdInitz == null) {
		schdlGenMthdInitz = (SchdlGenMthdCoreInitz) CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, schdlGenMthdInitz);
	}
	return schdlGenMthdInitz;
}
}
