package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.enums.SchdlGenMthdCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for schedule generation methods. Subclasses report their method constant and month-end
 * flag, and build date series as lists of strings. Repayment dates are built with or without the
 * arrangement, and accrual dates from a term length in days and a payment date series. Principal
 * dates come from a count, the maturity date and the interest date series. The logger takes the
 * runtime class, so log lines carry the subclass name.
 */
@BxmCategory(logicalName = "Schedule Generaton Method")
@CbbClassInfo(classType = "BO")
public abstract class SchdlGenMthdCore
{
    // ---------------------------------------------------
    // Private property
    // ---------------------------------------------------
    /**
     * Logger
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Get Schedule generation method
     * @return SchdlGenMthdCoreEnum
     */
    protected abstract SchdlGenMthdCoreEnum getScheduleGenerationMethod();

    /**
     * Whether it is month end
     */
    protected abstract boolean isEndOfMonth();

    /**
     * Make the repayment date series
     * 
     * @param schdlGenMthdIn
     * @return The repayment date series
     * @exception BizApplicationException
     */
    protected abstract List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn schdlGenMthdIn)
            throws BizApplicationException;

    /**
     * Make the repayment date series
     * 
     * @param schdlGenMthdIn
     * @param arr
     * @return The repayment date series
     * @exception BizApplicationException
     */
    protected abstract List<String> makeRepaymentDateSeriesGenerationMethod(SchdlGenMthdIn schdlGenMthdIn, ArrangementCore arr)
            throws BizApplicationException;
    
    /**
     * Make the accrual date series.
     * @param termUnitDays
     * 			Number of days of one term
     * @param dateSeries
     * 			Payment date series (for input)
     * @return Accrual date series
     * @throws BizApplicationException
     * 			Common
     */
    protected abstract List<String> makeInterestDateSeriesGenerationMethod(int termUnitDays
    		, List<String> dateSeries)throws BizApplicationException;

    /**
     * Make the principal repayment date series
     * @param amortNum
     * 			Number of principal repayments
     * @param mtrtyDt
     * 			Maturity date
     * @param interestDateSeries
     * 			Interest payment date series
     * @return Principal repayment date series
     * @throws BizApplicationException
     * 			Common
     */
    protected abstract List<String> makePrincipalDateSeriesGenerationMethod(int amortNum, String mtrtyDt
    		, List<String> interestDateSeries)	throws BizApplicationException;
}
