/*
 * Builds a repayment date series for one adjustment method code. Starting at the input start date,
 * it steps forward by multiples of the principal cycle until a date reaches or passes the end
 * date. The end date then becomes the final element. Every other adjustment method code ends in a
 * BizApplicationException. The initialization bean is looked up lazily from the application
 * context and cached in its field.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.enums.CalcTrmAdjMthdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Schedule Generation Method
 * ExecDt base Schedule Generation
 * </pre>
 */
@BxmBean("SchdlGenMthdDt")
@BxmCategory(logicalName = "Schedule Generaton Method of execution date base")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreDt {

    /** Logger */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private SchdlGenMthdCoreInitz schdlGenMthdInitz;
    private SchdlGenMthdCoreMgmt schdlGenMthdMgmt;

    /**
     * Make Repayment Date Series Generation Method
     *
     * @param in {@link SchdlGenMthdIn}
     * @return resultDateSeries {@link ArrayList} standard schedule date series
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "make Repayment Date Series Generation Method")
    protected List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn in) throws BizApplicationException {

        // Local Fields
        ArrayList<String> dateSeriesList = new ArrayList<String>();

        // Logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("HHH makeRepaymentDateSeriesGenerationMethod SchdlGenMthdIn : {}", in);
        }
        // forward scheduling
        if (in.getClcltSctnAdjstmntWayCd().equals(CalcTrmAdjMthdCoreEnum.CALCN_TRM_ADJ_MTHD_CD_UJ.getValue())) {

            // loop until exceeds the end date
            String nextDate = in.getStartDt();
            // termSeq counts completed terms, and each new date is computed from the start date
            // plus cycle value times termSeq. So every date depends only on the start date and the
            // term count, not on the previous result.
            int termSeq = 0;
            boolean isEndOfMonth = false;
            // The end-of-month flag is true only when the input flag is non-empty and equals
            // CCM01.YES; it is passed unchanged to every date step.
            if (!StringCoreUtils.isEmpty(in.getEndOfMnthYn()) && CCM01.YES.equals(in.getEndOfMnthYn())) {
                isEndOfMonth = true;
            }
            // The comparison is between strings, which matches date order only for same-width
            // digit dates such as yyyyMMdd. If the start is not before the end, the loop never
            // runs and the series holds only the end date.
            while (nextDate.compareTo(in.getEndDt()) < 0) {
                dateSeriesList.add(nextDate);
                termSeq++;
                // With a one-month cycle, start 20200115 and end 20200401, the loop adds 20200115,
                // 20200215 and 20200315, then stops at 20200415.
                nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(in.getPrncplCyclUnitCd(), in.getPrncplCyclVal() * termSeq, in.getStartDt(), isEndOfMonth);
            }

            dateSeriesList.add(nextDate);
            // The first date at or past the end is appended and then overwritten, so the series
            // always closes exactly on the end date; in the example 20200415 becomes 20200401.
            dateSeriesList.set(dateSeriesList.size() - 1, in.getEndDt());

            // logging in debug level
            if (logger.isDebugEnabled()) {
                logger.debug("[makeRpayDdGenMeth] dateSeries : {}", dateSeriesList);
            }

            // return
            return dateSeriesList;

        } else {
            // Any other adjustment method code is rejected with error code AAPCME0002.
            if (logger.isDebugEnabled()) {
                logger.debug("[makeRpayDdGenMeth]Exception: Calculation Term Adjustment Method Code is not wrong!");
            }
            throw new BizApplicationException("AAPCME0002", new Object[] { "Calculation Term Adjustment Method Code is not wrong" });
        }

    }


    /**
     * Get Schedule Initialization
     *
     * @return the schdlGenMthdInitz {@link SchdlGenMthdCoreInitz}
     */
    private SchdlGenMthdCoreInitz _getSchdlGenMthdInitz() {
        // The bean is fetched on the first call only and reused afterwards through the field.
        if (schdlGenMthdInitz == null) {
            schdlGenMthdInitz = CbbApplicationContext.getBean(SchdlGenMthdCoreInitz.class, schdlGenMthdInitz);
        }
        return schdlGenMthdInitz;
    }

}
