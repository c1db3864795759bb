package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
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
 * <pre>
 * Schedule Generation Method of issuance date base
 * Issuance date base Schedule Generation
 * </pre>
 */
@BxmBean("SchdlGenMthdIssueDt")
@BxmCategory(logicalName = "Schedule Generaton Method of execution date base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreIssueDt extends SchdlGenMthdCore {

    /** Logger */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private SchdlGenMthdCoreInitz schdlGenMthdInitz;
    private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;

    /**
     * Get schedule Generation Method of execution date base(ISSUE_DT)
     *
     * @return the schedule generation method
     */
    @Override
    @BxmCategory(logicalName = "get schedule Generation Method of execution date base(ISSUE_DT) ")
    protected SchdlGenMthdCoreEnum getScheduleGenerationMethod() {
        return SchdlGenMthdCoreEnum.ISSUE_DT;
    }

    /**
     * Get the value if it's the end of Month 
     */
    @Override
    @BxmCategory(logicalName = "get the value if it's the end of Month")
    protected boolean isEndOfMonth() {
        // Issuance-date schedules always pass false here. The exception is the unadjusted path
        // with an arrangement, which decides end-of-month from the opening day instead.
        return false;
    }

    /**
     * Make Repayment Date Series Generation Method
     *
     * @param in {@link SchdlGenMthdIn}
     * @return resultDateSeries {@link ArrayList} standard schedule date series
     * @throws BizApplicationException the business application exception
     */
    @Override
    @BxmCategory(logicalName = "make Repayment Date Series Generation Method")
    protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("[SchdlGenMthdInitz]calculateUnadjustedNextPeriod SchdlGenMthdIn : {}", in);
        }
        List<String> dateSeries;
        // The input's base cycle must already be set, since both period calculations read it.
        if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
            dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, this.isEndOfMonth());
        } else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
            dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, this.isEndOfMonth());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
            }
            throw new BizApplicationException("AAPCME0002", new Object[] { "Calculation Term Adjustment Method Code is not wrong" });
        }
        // The series always holds at least one date, so its last entry, which may overshoot, is
        // replaced by the end date.
        dateSeries.set(dateSeries.size() - 1, in.getEndDt());

        // logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);
        }

        return dateSeries;
    }
    
    /**
     * Make Repayment Date Series Generation Method
     *
     * @param in  {@link SchdlGenMthdIn}
     * @param arr  {@link ArrangementCore}
     * @return resultDateSeries {@link ArrayList} standard schedule date series
     * @throws BizApplicationException the business application exception
     */
    @Override
    @BxmCategory(logicalName = "make Repayment Date Series Generation Method")
    protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in, ArrangementCore arr) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("[SchdlGenMthdInitz]calculateUnadjustedNextPeriod SchdlGenMthdIn : {}", in);
        }
        List<String> dateSeries;
        if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {
            boolean endOfMonth = false;

            // an arrangement opened on the 31st follows the end of month
            if (!StringCoreUtils.isEmpty(arr.getArrOpnDt())) {
                String arrOpnDd = arr.getArrOpnDt().substring(6,8);
                if("31".equals(arrOpnDd)) {
                    endOfMonth = true;
                }
            }
            dateSeries = _getSchdlGenMthdInitz().calculateUnadjustedNextPeriod(in, endOfMonth);
        } else if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_AJ.getValue())) {
            // The adjusted path ignores the opening day and keeps end-of-month off.
            dateSeries = _getSchdlGenMthdInitz().calculateAdjustedNextPeriod(in, this.isEndOfMonth());
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
            }
            throw new BizApplicationException("AAPCME0002", new Object[] { "Calculation Term Adjustment Method Code is not wrong" });
        }
        dateSeries.set(dateSeries.size() - 1, in.getEndDt());

        // logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeries);
        }

        return dateSeries;
    }    

    /**
     * Get schedule management
     *
     * @return the SchdlGenMthdMgmt {@link SchdlGenMthdCoreMgmt}
     */
    private SchdlGenMthdCoreMgmt _getSchdlGenMthdMgmt() {
        if (schdlGenMthdMgmt == null) {
            schdlGenMthdMgmt = CbbApplicationContext.getBean(SchdlGenMthdCoreMgmt.class, schdlGenMthdMgmt);
        }
        return schdlGenMthdMgmt;
    }

    /**
     * Make Interest Date Series Generation Method
     *
     * @param multipleNum int
     * @param dateSeries {@link ArrayList}
     * @return colIntPayDateSeries {@link ArrayList}
     * @throws BizApplicationException the business application exception
     */
    @Override
    @BxmCategory(logicalName = "make Interest Date Series Generation Method")
    protected List<String> makeInterestDateSeriesGenerationMethod(int multipleNum, List<String> dateSeries) throws BizApplicationException {
        // Local Fields
        ArrayList<String> colIntPayDateSeries = new ArrayList<String>();

        // Takes every multipleNum-th date, starting from the first. multipleNum must be at least
        // 1, since 0 never advances the index, and dateSeries must not be empty. For example, 8
        // dates with multipleNum 3 take indexes 0, 3 and 6.
        for (int i = 0; i < dateSeries.size(); i += multipleNum) {
            colIntPayDateSeries.add(dateSeries.get(i));
        }
        // make sure the last date of the series is included
        if (dateSeries.get(dateSeries.size() - 1).compareTo(colIntPayDateSeries.get(colIntPayDateSeries.size() - 1)) > 0) {
            colIntPayDateSeries.add(dateSeries.get(dateSeries.size() - 1));
        }

        // logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("[makeRpayDdGenMeth] colIntPayDateSeries : {}", colIntPayDateSeries);
        }

        return colIntPayDateSeries;
    }

    /**
     * Make Principle Date Series Generation Method
     *
     * @param multipleNum  int
     * @param firstRepayDate {@link String }
     * @param dateSeries  {@link ArrayList}
     * @return colPrinPayDateSeries {@link ArrayList} principal date series
     * @throws BizApplicationException the business application exception
     */
    @Override
    @BxmCategory(logicalName = "make Principle Date Series Generation Method")
    protected List<String> makePrincipalDateSeriesGenerationMethod(int multipleNum, String firstRepayDate, List<String> dateSeries)
            throws BizApplicationException {
        if (logger.isDebugEnabled()) {
            logger.debug("[makePrincipalDateSeriesGenerationMethod_SchdGenMthdIssueDt] firstRepayDate  : {}", firstRepayDate);
            logger.debug("[makePrincipalDateSeriesGenerationMethod_SchdGenMthdIssueDt] basedateSeries  : {}", dateSeries);
        }
        // Local Fields
        ArrayList<String> tmpColPrinPayDateSeries = new ArrayList<String>();
        ArrayList<String> colPrinPayDateSeries = new ArrayList<String>();

        // Strides backward from the last date, so the end date is always kept and principal dates
        // line up with the end of the series rather than its start.
        for (int i = dateSeries.size() - 1; i >= 0; i -= multipleNum) {
            // Stop adding into list when i reach an index with date value exact before first payment date,
            // for example, for forward, start=3/1/2000, first pay=6/1/2000, last pay=9/1/2000
            // if start=6/1/2000, then no need to add 3/1/2000 at the start of list,
            // same logic for backward
            if (firstRepayDate != null && dateSeries.get(i).compareTo(firstRepayDate) < 0) {
                tmpColPrinPayDateSeries.add(dateSeries.get(i));
                break;
            } else {
                tmpColPrinPayDateSeries.add(dateSeries.get(i));
            }
        }

        // reverse the output date series
        for (int i = tmpColPrinPayDateSeries.size() - 1; i >= 0; i--) {
            colPrinPayDateSeries.add(tmpColPrinPayDateSeries.get(i));
        }

        // logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("[makePrincipalDateSeriesGenerationMethod] colPrinPayDateSeries : {}", colPrinPayDateSeries);
        }
        return colPrinPayDateSeries;
    }

    /**
     * Get schedule Initialization
     *
     * @return the schdlGenMthdInitz {@link SchdlGenMthdCoreInitz}
     */
    private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {
        if (schdlGenMthdInitz == null) {
            schdlGenMthdInitz = CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, schdlGenMthdInitz);
        }
        return schdlGenMthdInitz;
    }

}
