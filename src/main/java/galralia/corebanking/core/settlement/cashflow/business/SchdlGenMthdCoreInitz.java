package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdOut;
import galralia.corebanking.core.settlement.enums.CyclUnitCoreEnum;
import galralia.corebanking.core.settlement.enums.FloatFixRtCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.LnIntCalcCoreUtilImpl;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.pdcondition.PdCndRepaymentMethodTypeEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * Schedule Date Generate Initialization
 * </pre>
 */
@BxmBean("SchdlGenMthdInitz")
@BxmCategory(logicalName = "Schedule Date Generate Initialization")
@CbbClassInfo(classType = "BO")
public class SchdlGenMthdCoreInitz {

    /** Logger */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    private CmnContextCore cmSysHdrUtil;
    private DateCalculatorCore dateCalculator;

    /**
     * set base date generation base data
     *
     * @param dto {@link SchdlGenMthdIn}
     * @return the {@link SchdlGenMthdOut}
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "set base date generation base data")
    protected SchdlGenMthdOut setBaseDateGenerationBaseData(SchdlGenMthdIn dto) throws BizApplicationException {

        //Interest Term Unit Base Days
        int intTermUnitDays = 0;
        // Cycle units become rough day counts only so cycle lengths can be compared: a month
        // counts as 30 days, a day as 1, and any other unit as 0.
        if (dto.getIntCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
            intTermUnitDays = 30;

        } else if (dto.getIntCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
            intTermUnitDays = 1;
        }
        //Floating Rate Term Unit Base Days
        int fixTermUnitDays = 0;
        if (dto.getFltngCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
            fixTermUnitDays = 30;

        } else if (dto.getFltngCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
            fixTermUnitDays = 1;
        }

        //Principal Repayment Term Unit Base Days
        int prinTermUnitDays = 0;
        if (dto.getPrncplCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_M.getValue())) {
            prinTermUnitDays = 30;

        } else if (dto.getPrncplCyclUnitCd().equals(CyclUnitCoreEnum.CYCL_UNIT_CD_D.getValue())) {
            prinTermUnitDays = 1;
        }

        // use the floating rate cycle as base cycle when it is shorter than the interest cycle
        if (dto.getFltngYn().equals(FloatFixRtCoreEnum.FLTG_RT_YN_Y.getValue()) && dto.getFltngCyclVal() > 0
            && ((dto.getFltngCyclVal() * fixTermUnitDays < dto.getIntCyclVal() * intTermUnitDays))) {
            // The base cycle is written back into the input, and the date-series methods below
            // read it from there, so this must run before them.
            dto.setBaseCyclUnitCd(dto.getFltngCyclUnitCd());
            dto.setBaseCyclVal(dto.getFltngCyclVal());
        } else {
            dto.setBaseCyclUnitCd(dto.getIntCyclUnitCd());
            dto.setBaseCyclVal(dto.getIntCyclVal());
        }
        // base cycle must not be 0
        if (0 == dto.getBaseCyclVal()) {
            if (logger.isDebugEnabled()) {
                logger.debug("[ArrCashFlow.generateDateSeries]there is no interest rate refixing cycle and interest payment cycle!");
            }
            throw new BizApplicationException("AAPCME0002", new Object[] { "interest pay cycle and interest refixing cycle is 0" });
        }
        // interest pay cycle must be positive
        if (0 >= dto.getIntCyclVal()) {
            throw new BizApplicationException("AAPCME0002", new Object[] { "interest pay cycle" });
        }
        // Principal cycle value is mandatory for all repayment methods except balloon payment
        if (!dto.getRpymntMthdCd().equals(PdCndRepaymentMethodTypeEnum.BALLOON_PAYMENT.getValue())) {
            if (0 >= dto.getPrncplCyclVal()) {
                throw new BizApplicationException("AAPCME0002", 
                        new Object[] { "Principal Repayment cycle" }, 
                        new Object[] { dto.getRpymntMthdCd() + "- L0149(" + dto.getPrncplCyclVal() + ")" });
            }
        }
        // The output carries only the unit day factors and the floating flag; the chosen base
        // cycle stays on the input.
        SchdlGenMthdOut fxdDtGenWayOut = new SchdlGenMthdOut();
        fxdDtGenWayOut.setFltngTrmUnitCdVal(fixTermUnitDays);
        fxdDtGenWayOut.setIntTrmUnitCdVal(intTermUnitDays);
        fxdDtGenWayOut.setPrncplTrmUnitCdVal(prinTermUnitDays);
        fxdDtGenWayOut.setFltngYn(dto.getFltngYn());

        return fxdDtGenWayOut;
    }

    /**
     * calculate unadjusted next period if it's forward scheduling and is NOT adjusted
     * Principal Repayment and Interest Payment both occur in their individual payment schedule
     *
     * @param dto {@link SchdlGenMthdIn}
     * @return standard schedule date series {@link ArrayList}
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "calculate unadjusted next period")
    protected ArrayList<String> calculateUnadjustedNextPeriod(final SchdlGenMthdIn dto, boolean isEndOfMonth) throws BizApplicationException {
        // logging in debug level
        if (logger.isDebugEnabled()) {
            logger.debug("[SchdlGenMthdInitz]calculateUnadjustedNextPeriod SchdlGenMthdIn : {}", dto);
        }

        // Local Fields
        ArrayList<String> dateSeries = new ArrayList<String>();

        // calculate unadjusted next period 
        // initialize next date
        String nextDate = dto.getStartDt();
        String sBaseDay = null;
        String startDt = null;
        // baseDay anchors every generated date to that day of the start month. Values 1 to 9 are
        // zero-padded, e.g. start 20240115 with base day 5 gives 20240105. A value of 0 keeps the
        // start date. Values of 10 and above are appended as they are, e.g. 25 gives 20240125. A
        // null baseDay throws NullPointerException on unboxing.
        Integer baseDay = dto.getBaseDay();
        if (baseDay < 10 && baseDay > 0) {
            sBaseDay = "0" + baseDay.toString();
            startDt = dto.getStartDt().substring(0, 6).concat(sBaseDay);
        } else if (baseDay == 0) {
            startDt = dto.getStartDt();
        } else {
            startDt = dto.getStartDt().substring(0, 6).concat(baseDay.toString());
        }

        _getCmnContext().getTxDate();

        // loop until exceeds the end date
        int termSeq = 0;

        if (logger.isDebugEnabled()) {
            logger.debug("HHHH calculateUnadjustedNextPeriod nextDate : {}", nextDate);
            // This business-date lookup runs only when debug logging is on.
            logger.debug("HHHH calculateUnadjustedNextPeriod _getBusinessDate(nextDate) : {}", _getBusinessDate(nextDate));
            logger.debug("HHHH calculateUnadjustedNextPeriod startDt : {}", startDt);
        }

        // The first entry is always the start date itself, even when it is not on the base day.
        while (nextDate.compareTo(dto.getEndDt()) < 0) {
            dateSeries.add(nextDate);
            // Execution date might be ahead of schedule date
            // execdate(3) / schedule date(1,2,3,4,5)
            if(nextDate.compareTo(startDt) < 0){
                dateSeries.add(startDt);
            }
            termSeq++;

            // Offsets run from the anchored date, not from the start date.
            nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(dto.getBaseCyclUnitCd(), dto.getBaseCyclVal() * termSeq, startDt, isEndOfMonth);

        }
        // The last entry is the first date at or past the end date and is returned unclipped;
        // callers replace it with the end date. The list is never empty: when the start is not
        // before the end, it holds only the start date.
        dateSeries.add(nextDate);

        return dateSeries;
    }

    /**
     * calculate adjusted next period
     * if it's forward scheduling and adjusted
     * Principal Repayment and Interest Payment both occur in their individual payment schedule
     *
     * @param dto {@link SchdlGenMthdIn}
     * @return standard schedule date series {@link ArrayList}
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "calculate adjusted next period")
    protected ArrayList<String> calculateAdjustedNextPeriod(final SchdlGenMthdIn dto, boolean isEndOfMonth) throws BizApplicationException {

        // Local Fields
        ArrayList<String> dateSeries = new ArrayList<String>();
        // initialize next date
        String nextDate = dto.getStartDt();

        // loop until exceeds the end date
        int termSeq = 0;
        // Unlike the unadjusted variant, dates are anchored on the start date with no base-day
        // alignment. The loop tests each date after the holiday handling chosen by the nation and
        // holiday processing codes.
        while (nextDate.compareTo(dto.getEndDt()) < 0) {
            dateSeries.add(nextDate);
            termSeq++;

            nextDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(dto.getBaseCyclUnitCd(), dto.getBaseCyclVal() * termSeq, dto.getStartDt(), dto.getIsoNatCd(),
                    dto.getHldyPrcsngWayCd(), isEndOfMonth);

        }
        dateSeries.add(nextDate);
        return dateSeries;
    }

    /**
     * calculate unadjusted previous period
     * Principal Repayment and Interest Payment both occur in their individual payment schedule
     *
     * @param dto {@link SchdlGenMthdIn}
     * @return date series {@link ArrayList}
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "calculate unadjusted previous period")
    protected ArrayList<String> calculateUnadjustedBeforePeriod(SchdlGenMthdIn dto, boolean isEndOfMonth) throws BizApplicationException {
        ArrayList<String> tmpSeries = new ArrayList<String>();

        // initialize previous date
        String prevDate = dto.getEndDt();

        // loop until date is within the range
        int termSeq = 0;
        // Walks backward from the end date with negative offsets, so the list comes out newest
        // first. The last entry is the first date at or before the start date. When the end is not
        // after the start, the list holds only the end date.
        while (prevDate.compareTo(dto.getStartDt()) > 0) {
            tmpSeries.add(prevDate);
            termSeq++;

            prevDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(dto.getBaseCyclUnitCd(), -1 * dto.getBaseCyclVal() * termSeq, dto.getEndDt(), isEndOfMonth);
        }
        tmpSeries.add(prevDate);
        return tmpSeries;
    }

    /**
     * calculate adjusted previous period if it's Backward scheduling and adjusted
     * Principal Repayment and Interest Payment both occur in their individual payment schedule
     *
     * @param dto {@link SchdlGenMthdIn}
     * @return adjusted schedule date based on BackWard scheduling
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "calculate adjusted previous period")
    protected ArrayList<String> calculateAdjustedBeforePeriod(SchdlGenMthdIn dto, boolean isEndOfMonth) throws BizApplicationException {
        ArrayList<String> tmpSeries = new ArrayList<String>();

        // initialize previous date
        String prevDate = dto.getEndDt();
        // loop until date is within the range
        int termSeq = 0;
        // This is the same backward walk as the unadjusted variant, with holiday handling by the
        // nation and holiday processing codes applied to each date.
        while (prevDate.compareTo(dto.getStartDt()) > 0) {
            tmpSeries.add(prevDate);
            termSeq++;

            prevDate = LnIntCalcCoreUtilImpl.getDateAfterTerm(dto.getBaseCyclUnitCd(), -1 * dto.getBaseCyclVal() * termSeq, dto.getEndDt(), dto.getIsoNatCd(),
                    dto.getHldyPrcsngWayCd(), isEndOfMonth);
        }

        tmpSeries.add(prevDate);
        return tmpSeries;

    }

    /**
     * Get next business date.
     *
     * @param bizDt {@link String }
     * @return the business date
     * @throws BizApplicationException the business application exception
     */
    @BxmCategory(logicalName = "Get next business date")
    private String _getBusinessDate(String bizDt) throws BizApplicationException {
        // Local Fields
        DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBizDt();
    }

    /**
     * Get common header util
     *
     * @return the cmSysHdrUtil {@link CmnContextCore}
     */
    private CmnContextCore _getCmnContext() {
        // Looked up once and cached in the field, as is the date calculator below.
        if (cmSysHdrUtil == null) {
            cmSysHdrUtil = CbbApplicationContext.getBean(CmnContextCore.class, cmSysHdrUtil);
        }
        return cmSysHdrUtil;
    }

    /**
     * Get DateCalculator
     *
     * @return the dateCalculator {@link DateCalculatorCore}
     */
    private DateCalculatorCore _getDateCalculator() {
        if (dateCalculator == null) {
            dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
        }
        return dateCalculator;
    }
}
