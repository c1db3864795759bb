/*
 * Reads and writes an arrangement's cash flow schedule rows through a detail DSO and a history
 * DSO. It converts between the service-level ArrCashFlowDDtlIO and the table-level
 * StArrCashFlowDIO and StArrCashFlowHIO objects. Public register, modify and query methods
 * validate key fields first, then build a table object, in most cases with
 * _getArrCashFlowDataObject, which stamps common header columns from CmnContextCore, and hand it
 * to the DSO. The public register and modify methods raise BizApplicationException when the DSO
 * reports zero rows. History rows are written per transaction by registerCashFlowHistData, and
 * undo later rebuilds the detail rows from those history rows.
 */
package galralia.corebanking.core.settlement.cashflow.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.DateCalculatorCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.dto.DateMngrCheckDtBizOut;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowDIO;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowHIO;
import galralia.corebanking.core.settlement.cashflow.dso.StArrCashFlowDDso;
import galralia.corebanking.core.settlement.cashflow.dso.StArrCashFlowHDso;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowDDtlIO;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.RpymntStatusCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business object bean whose only fields are the logger and lazily cached collaborators, so each
 * public method works only from its arguments and the DSOs.
 */
@BxmBean("ArrCashFlowCoreDataImpl")
@BxmCategory(logicalName = "Arrangement Cash Flow Data Management")
@CbbClassInfo(classType = "BO")
public class ArrCashFlowCoreDataImpl {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Collaborators stay null until first use; reach them through the _get accessors at the end of
     * the class, never through the fields directly, or a NullPointerException follows.
     */
    private StArrCashFlowDDso stArrCashFlowD;
    private StArrCashFlowHDso stArrCashFlowH;
    private CmnContextCore cmnContext;
    private DateCalculatorCore dateCalculator;

    /**
     * Registers one detail row. It checks arrId, amtTpCd, crncyCd and a non-zero seqNbr, then
     * builds the table object with header columns and the input's instCd. It throws AAPACE1002
     * when the DSO reports no row inserted and returns true otherwise; the list overload repeats
     * these steps per item.
     */
    @Deprecated
    @BxmCategory(logicalName = "Register Cash Flow")
    public boolean registerCashFlowData(ArrCashFlowDDtlIO arrCashFlowDDtlIO) throws BizApplicationException {

        // Declaration
        int result = 0;
        boolean reVal = true;
        // Empty default means the table object keeps whatever instCd it had after header stamping;
        // only a non-empty input value replaces it.
        String instCd = "";

        // [API implements code can't be null to except 'instCd'] Check key data
        this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

        // Check & set key data
        if (!StringUtils.isEmpty(arrCashFlowDDtlIO.getInstCd())) {
            instCd = arrCashFlowDDtlIO.getInstCd();
        }

        // Register cash flow data
        result = this._getStArrCashFlowDDso().registerCashFlowData(this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // To throw exception if register data count is zero
        if (result == 0) {
            throw new BizApplicationException("AAPACE1002", null);
        }

        return reVal;
    }

    /**
     * Inserts items in list order, one DSO call each, and stops at the first invalid or uninserted
     * item by throwing; items before it have already been passed to the DSO. An empty list does
     * nothing and returns true, and the return value is always true when the method returns.
     */
    @BxmCategory(logicalName = "Register Cash Flow")
    public boolean registerCashFlowData(List<ArrCashFlowDDtlIO> arrCashFlowDList)
            throws BizApplicationException {

        // Declaration
        int result = 0;
        boolean reVal = true;
        // Declared outside the loop, so an item with an empty instCd inherits the last non-empty
        // instCd seen earlier in the list; e.g. items with instCd A, empty, B are written with A,
        // A, B.
        String instCd = "";

        for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrCashFlowDList) {

            // [API implements code can't be null to except 'instCd'] Check key data
            this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

            // Check & set key data
            if (!StringUtils.isEmpty(arrCashFlowDDtlIO.getInstCd())) {
                instCd = arrCashFlowDDtlIO.getInstCd();
            }

            // Register cash flow data
            result = this._getStArrCashFlowDDso().registerCashFlowData(
                    this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

            // To throw exception if register data count is zero
            if (result == 0) {
                throw new BizApplicationException("AAPACE1002", null);
            }
        }

        return reVal;
    }
    
    /**
     * Replaces the whole schedule of arr: deletes the arrangement's current detail rows, then
     * inserts the given rows renumbered by scheduled date. An empty list is a no-op returning
     * false, leaving existing rows untouched. The caller's list is sorted and its seqNbr values
     * are overwritten in place.
     */
    @BxmCategory(logicalName = "Register Cash Flow After to Delete All ")
    public boolean registerCashFlowAfterDeleteData(ArrRealCore arr, List<ArrCashFlowDDtlIO> arrCashFlowDList)
            throws BizApplicationException {

        if (!arrCashFlowDList.isEmpty()) {
            // Delete runs before the inserts, so the new rows, numbered again from 1, are written
            // after the old rows for arr are gone rather than alongside them.
            this.removeCashFlowDData(arr);

            // Orders by rpymntSchdldDt using String comparison, so all dates must share one
            // fixed-width format for the order to be chronological; a null date makes the sort
            // throw NullPointerException. Collections.sort is stable, so rows with equal dates
            // keep their input order.
            Comparator<ArrCashFlowDDtlIO> comparator = new Comparator<ArrCashFlowDDtlIO>() {
                @Override
                public int compare(ArrCashFlowDDtlIO o1, ArrCashFlowDDtlIO o2) {
                    return o1.getRpymntSchdldDt().compareTo(o2.getRpymntSchdldDt());
                }
            };
            Collections.sort(arrCashFlowDList, comparator);

            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[IntCalcLnCmmnUtil.registerCashFlow] SEULAKK1** : {}", arrCashFlowDList);
            }

            // Assigns sequence numbers 1..n after sorting; e.g. three rows dated in order get 1,
            // 2, 3. Because numbering starts at 1, the non-zero seqNbr check in
            // registerCashFlowData passes.
            int maxSeq = 0;
            for (ArrCashFlowDDtlIO tgtDto : arrCashFlowDList) {
                maxSeq = maxSeq + 1;
                tgtDto.setSeqNbr(maxSeq);
            }

            // Result ignored because the list overload either returns true or throws.
            this.registerCashFlowData(arrCashFlowDList);
            return true;
        }
        return false;

    }

    /**
     * Appends due-date rows to existing schedules. It first marks invalid rows through
     * _setRepaymentStatusCode using only the first item's key, then gives each item the next free
     * sequence number, sets status NNPM and inserts them all. An empty list returns false and
     * writes nothing; items are mutated in place.
     */
    @BxmCategory(logicalName = "Register Arrangement Due Date Advent List")
    public boolean registerArrDuedateAdventList(List<ArrCashFlowDDtlIO> arrDueDtAvtList)
            throws BizApplicationException {

        // Declaration
        boolean reVal = true;

        // empty check
        if (arrDueDtAvtList.isEmpty()) {
            reVal = false;
        } else {

            // Modify status code for invalid data to select due date advent list
            this._setRepaymentStatusCode(arrDueDtAvtList);

            // Get next sequence number
            List<ArrCashFlowDDtlIO> arrCashFlowList = new ArrayList<>();
            for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrDueDtAvtList) {

                // Get sequence number to increase 1 to max sequence number
                int seqNbr = this.getSequenceNumber(arrCashFlowDDtlIO);
                // Raises the candidate past any earlier batch item with the same instCd, arrId,
                // amtTpCd and crncyCd. Example: the DSO returns 5 for two items of one key; the
                // first keeps 5, while the second finds prev 5 >= 5 and becomes 6. Items under a
                // different key leave it unchanged.
                for (ArrCashFlowDDtlIO prev : arrCashFlowList) {
                    if (prev.getInstCd().equals(arrCashFlowDDtlIO.getInstCd())
                            && prev.getArrId().equals(arrCashFlowDDtlIO.getArrId())
                            && prev.getAmtTpCd().equals(arrCashFlowDDtlIO.getAmtTpCd())
                            && prev.getCrncyCd().equals(arrCashFlowDDtlIO.getCrncyCd())
                            && prev.getSeqNbr() >= seqNbr) {
                        seqNbr = prev.getSeqNbr() + 1;
                    }
                }
                arrCashFlowDDtlIO.setSeqNbr(seqNbr);

                // Set repayment status code to NNPM
                arrCashFlowDDtlIO.setRpymntStsCd(RpymntStatusCoreEnum.RPYMNT_STS_CD_NNPM.getValue());

                arrCashFlowList.add(arrCashFlowDDtlIO);
            }

            // Register cash flow data
            this.registerCashFlowData(arrCashFlowList);
        }

        return reVal;
    }

    /**
     * Runs a list query with a table object built from every field of the input, header columns
     * and instCd included. No key validation is done, so which fields narrow the search is decided
     * by the DSO query. Each row is mapped back with _setArrCashFlowDataDetailDataObject.
     */
    @BxmCategory(logicalName = "Get Arrangement Cash Flow List")
    public List<ArrCashFlowDDtlIO> getArrCashFlowDataList(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Get instance code from input
        String instCd = arrCashFlowDDtlIO.getInstCd();

        // Get data
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().selectArrCashFlowDataList(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // Loop for set returned data
        for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
            arrCashFlowDDtlList.add(this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO));
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Reads one row after the detail key check; instCd itself is not validated. The selected row
     * goes straight to the mapper, so a null result from the DSO would surface as a
     * NullPointerException there.
     */
    @BxmCategory(logicalName = "Get Arrangement Cash Flow")
    public ArrCashFlowDDtlIO getArrCashFlowData(ArrCashFlowDDtlIO arrCashFlowDDtlIO) throws BizApplicationException {

        // Get instance code from input
        String instCd = arrCashFlowDDtlIO.getInstCd();

        // Check key data
        this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

        // Get data
        StArrCashFlowDIO stArrCashFlowDIO = this._getStArrCashFlowDDso().selectArrCashFlowData(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // Set and return data
        ArrCashFlowDDtlIO out = this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO);

        return out;
    }

    /**
     * Lists arrangements with due dates in the given section period. brnchCd must be non-empty,
     * but the query object carries only instCd, the two dates and an empty arrId. Each result
     * holds only arrId, set by _setArrIdentification.
     */
    @BxmCategory(logicalName = "Get Arrangement Due Date Advent List")
    public List<ArrCashFlowDDtlIO> getArrDuedateAdventList(String instCd, String brnchCd, String sctnStartDt,
            String sctnEndDt) throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Check key data
        this._checkArrDuedateAdventListKey(brnchCd, sctnStartDt, sctnEndDt, instCd);

        // Get due date advent
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().selectArrDuedateAdventList(
                this._getArrDuedateAdvent(instCd, sctnStartDt, sctnEndDt, ""));

        // Empty check & Drop only ArrID
        if (!arrCashFlowDIOList.isEmpty()) {
            for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
                arrCashFlowDDtlList.add(this._setArrIdentification(stArrCashFlowDIO));
            }
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Same period search narrowed to one arrId, returning fully mapped rows instead of identifiers
     * only; arrId, both dates and instCd must be non-empty.
     */
    @BxmCategory(logicalName = "Get Arrangement Due Date Advent List By Arrangement Identifier")
    public List<ArrCashFlowDDtlIO> getArrDuedateAdventListByArrIdentification(String instCd, String arrId,
            String sctnStartDt, String sctnEndDt) throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Check key data
        this._checkArrDuedateAdventListByArrIdentificationKey(arrId, sctnStartDt, sctnEndDt, instCd);

        // Get due date advent by ArrID
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().selectArrDueDtAvtListByArrId(
                this._getArrDuedateAdvent(instCd, sctnStartDt, sctnEndDt, arrId));

        // Empty check & Get data
        if (!arrCashFlowDIOList.isEmpty()) {
            for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
                arrCashFlowDDtlList.add(this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO));
            }
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Fetches the detail rows of one arrangement, amount type and currency; all four values must
     * be non-empty. The probe goes through _getArrCashFlowDataObject, so besides the four keys and
     * header columns it carries whatever a fresh ArrCashFlowDDtlIO holds for the other fields.
     */
    @BxmCategory(logicalName = "Get Arrangement Due Date Advent List By Amount Type")
    public List<ArrCashFlowDDtlIO> getArrCashFlowDataByAmountType(String instCd, String arrId, String amtTpCd,
            String crncyCd) throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Check key data
        this._checkModifyRepaymentStatusCode(instCd, arrId, amtTpCd, crncyCd);

        ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
        arrCashFlowDDtlIO.setInstCd(instCd);
        arrCashFlowDDtlIO.setArrId(arrId);
        arrCashFlowDDtlIO.setAmtTpCd(amtTpCd);
        arrCashFlowDDtlIO.setCrncyCd(crncyCd);

        // Get data
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().selectArrCashFlowDByAmtTp(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // Empty check & Get data
        if (!arrCashFlowDIOList.isEmpty()) {
            for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
                arrCashFlowDDtlList.add(this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO));
            }
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Like getArrCashFlowDataByAmountType, but also passes a status code and a scheduled-date
     * window stored in the probe's sctnStartDt and sctnEndDt. Only the four key values are
     * validated, so the status and dates may be empty, and their effect is up to the DSO query.
     */
    @BxmCategory(logicalName = "Get Arrangement Due Date Advent List By Amount Type")
    public List<ArrCashFlowDDtlIO> getArrCashFlowByAmountTypeNrpymntStsCd(String instCd, String arrId,
            String amtTpCd, String crncyCd, String rpymntStsCd, String rpymntSchdldStartDt, String rpymntSchdldEndDt)
            throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Check key data
        this._checkModifyRepaymentStatusCode(instCd, arrId, amtTpCd, crncyCd);

        ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();
        arrCashFlowDDtlIO.setInstCd(instCd);
        arrCashFlowDDtlIO.setArrId(arrId);
        arrCashFlowDDtlIO.setAmtTpCd(amtTpCd);
        arrCashFlowDDtlIO.setCrncyCd(crncyCd);
        arrCashFlowDDtlIO.setRpymntStsCd(rpymntStsCd);
        arrCashFlowDDtlIO.setSctnStartDt(rpymntSchdldStartDt);
        arrCashFlowDDtlIO.setSctnEndDt(rpymntSchdldEndDt);

        // Get data
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().getArrCashFlowByAmountTypeNrpymntStsCd(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // Empty check & Get data
        if (!arrCashFlowDIOList.isEmpty()) {
            for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
                arrCashFlowDDtlList.add(this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO));
            }
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Fetches an arrangement's rows for the range from the business date before baseDt up to
     * baseDt. Unlike the other queries, the probe is built directly, without header columns or
     * _getArrCashFlowDataObject.
     */
    @BxmCategory(logicalName = "Get Arrangement Due Date Advent List By Amount Type")
    public List<ArrCashFlowDDtlIO> getArrCashFlowByRpymntSchdldDt(String instCd, String arrId, String baseDt)
            throws BizApplicationException {

        // Declaration
        List<ArrCashFlowDDtlIO> arrCashFlowDDtlList = new ArrayList<>();

        // Check key data
        this._checkArrCashFlowByRpymntSchdldDt(instCd, arrId, baseDt);

        StArrCashFlowDIO arrCashFlowDIO = new StArrCashFlowDIO();
        arrCashFlowDIO.setInstCd(instCd);
        arrCashFlowDIO.setArrId(arrId);

        // get before business date of baseDt
        arrCashFlowDIO.setSctnStartDt(_getBfBusinessDate(baseDt));
        arrCashFlowDIO.setSctnEndDt(baseDt);

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowDataImpl.getArrCashFlowByRpymntSchdldDt] StArrCashFlowDIO : {}",
                    arrCashFlowDIO.toString());
        }

        // Get data
        List<StArrCashFlowDIO> arrCashFlowDIOList = this._getStArrCashFlowDDso().selectArrCashFlowByRpymntSchdldDt(
                arrCashFlowDIO);

        // Empty check & Get data
        if (!arrCashFlowDIOList.isEmpty()) {
            for (StArrCashFlowDIO stArrCashFlowDIO : arrCashFlowDIOList) {
                arrCashFlowDDtlList.add(this._setArrCashFlowDataDetailDataObject(stArrCashFlowDIO));
            }
        }

        return arrCashFlowDDtlList;
    }

    /**
     * Returns what selectArrCashFlowDSeq yields for the key instCd, arrId, amtTpCd and crncyCd,
     * all of which must be non-empty. registerArrDuedateAdventList uses this value as the starting
     * sequence for a new row. The key object carries no header columns and no other fields.
     */
    @BxmCategory(logicalName = "Arrangement Cash Flow Detail IO")
    public int getSequenceNumber(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Check key data to select arrangement cash flow detail data
        this._checkModifyRepaymentStatusCode(arrCashFlowDDtlIO.getInstCd(), arrCashFlowDDtlIO.getArrId(),
                arrCashFlowDDtlIO.getAmtTpCd(), arrCashFlowDDtlIO.getCrncyCd());

        return this._getStArrCashFlowDDso().selectArrCashFlowDSeq(this._getSequenceNumberKey(arrCashFlowDDtlIO));
    }

    /**
     * Updates one row identified by the detail key; returns true or throws AAPACE1001 when the DSO
     * reports no row changed. instCd is picked before the key check here, the reverse of the
     * register methods; the order has no effect, since the check does not read instCd.
     */
    @BxmCategory(logicalName = "Modify Re-payment Amount And Status")
    public boolean modifyRepaymentAmountAndStatus(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Declaration
        int result = 0;
        boolean reVal = true;
        String instCd = "";

        // Check & set key data
        if (!StringUtils.isEmpty(arrCashFlowDDtlIO.getInstCd())) {
            instCd = arrCashFlowDDtlIO.getInstCd();
        }

        // Check key data
        this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

        // Modify repayment amount and status
        result = this._getStArrCashFlowDDso().modifyRepaymentAmountAndStatus(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // To throw exception if modify data count is zero
        if (result == 0) {
            throw new BizApplicationException("AAPACE1001", null);
        }

        return reVal;
    }

    /**
     * A null or empty list returns true without DSO calls. Otherwise items are updated in order
     * and the first throwing item stops the loop; since the single overload only returns true, the
     * result is true whenever this method returns.
     */
    @BxmCategory(logicalName = "Modify Re-payment Amount And Status")
    public boolean modifyRepaymentAmountAndStatus(List<ArrCashFlowDDtlIO> arrCashFlowDDtlIOList)
            throws BizApplicationException {
        boolean reVal = true;

        if (arrCashFlowDDtlIOList != null && !arrCashFlowDDtlIOList.isEmpty()) {
            for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrCashFlowDDtlIOList) {
                reVal = this.modifyRepaymentAmountAndStatus(arrCashFlowDDtlIO);
            }
        }

        return reVal;
    }

    /**
     * Same flow as modifyRepaymentAmountAndStatus, but calls the status-only DSO update; zero rows
     * changed raises AAPACE1001.
     */
    @BxmCategory(logicalName = "Modify Re-payment Status Code")
    public boolean modifyRepaymentStatusCode(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Declaration
        int result = 0;
        boolean reVal = true;
        String instCd = "";

        // Check & set key data
        if (!StringUtils.isEmpty(arrCashFlowDDtlIO.getInstCd())) {
            instCd = arrCashFlowDDtlIO.getInstCd();
        }

        // Check key data
        this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

        // Modify status code
        result = this._getStArrCashFlowDDso().modifyRepaymentStatusCode(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // To throw exception if modify data count is zero
        if (result == 0) {
            throw new BizApplicationException("AAPACE1001", null);
        }

        return reVal;
    }

    /**
     * Unlike the amount variants there is no null guard, so a null list throws
     * NullPointerException; an empty list returns true. Each item's result is discarded, since the
     * single overload returns true or throws.
     */
    @BxmCategory(logicalName = "Modify Re-payment Status Code for Array")
    public boolean modifyRepaymentStatusCode(List<ArrCashFlowDDtlIO> arrCashFlowDList)
            throws BizApplicationException {

        // declaration
        boolean reVal = true;

        // Modify status code
        for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrCashFlowDList) {
            this.modifyRepaymentStatusCode(arrCashFlowDDtlIO);
        }

        return reVal;
    }

    /**
     * Same key handling as the other modify methods, with the DSO update that also writes the rate
     * and the scheduled amount; zero rows changed raises AAPACE1001.
     */
    @BxmCategory(logicalName = "Modify Re-payment Amount And Status And Interest Rate And Schedule Amount")
    public boolean modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Declaration
        int result = 0;
        boolean reVal = true;
        String instCd = "";

        // Check & set key data
        if (!StringUtils.isEmpty(arrCashFlowDDtlIO.getInstCd())) {
            instCd = arrCashFlowDDtlIO.getInstCd();
        }

        // Check key data
        this._checkArrCashFlowDataKey(arrCashFlowDDtlIO);

        // Modify data
        result = this._getStArrCashFlowDDso().modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

        // To throw exception if modify data count is zero
        if (result == 0) {
            throw new BizApplicationException("AAPACE1001", null);
        }

        return reVal;
    }

    /**
     * A null or empty list returns true; otherwise items are updated in order, and the first
     * failure stops the loop with its exception.
     */
    @BxmCategory(logicalName = "Modify Re-payment Amount And Status And Interest Rate And Schedule Amount")
    public boolean modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(List<ArrCashFlowDDtlIO> arrCashFlowDDtlIOList)
            throws BizApplicationException {
        boolean reVal = true;

        if (arrCashFlowDDtlIOList != null && !arrCashFlowDDtlIOList.isEmpty()) {
            for (ArrCashFlowDDtlIO arrCashFlowDDtlIO : arrCashFlowDDtlIOList) {
                reVal = this.modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(arrCashFlowDDtlIO);
            }
        }

        return reVal;
    }

    /**
     * Copies each given detail row into the history table. Every row is tagged with arrTxSeqNbr,
     * cashFlwChngRsnCd and the context transaction date, the same fields undo uses as its history
     * lookup key. A null list inserts nothing and returns true; an item with zero rows inserted
     * raises AAPACE1002.
     */
    @BxmCategory(logicalName = "Register Cash Flow History")
    public boolean registerCashFlowHistData(ArrRealCore arr, String crncyCd, int arrTxSeqNbr, String cashFlwChngRsnCd,
            List<ArrCashFlowDDtlIO> stArrCashFlowDIOs) throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowDataMgmtImpl.registerCashFlowHistData] ArrId:{}", arr.getArrId());
        }

        // Declaration
        int result = 0;
        boolean reVal = true;
        // Shared across loop iterations, so an item with an empty instCd reuses the previous
        // item's non-empty instCd, as in registerCashFlowData.
        String instCd = "";

        if (stArrCashFlowDIOs != null) {

            for (ArrCashFlowDDtlIO arrCashFlowDDtl : stArrCashFlowDIOs) {

                // [API implements code can't be null to except 'instCd'] Check key data
                this._checkArrCashFlowDataKey(arrCashFlowDDtl);

                // Check & set key data
                if (!StringUtils.isEmpty(arrCashFlowDDtl.getInstCd())) {
                    instCd = arrCashFlowDDtl.getInstCd();
                }

                // Register cash flow history data
                result = this._getStArrCashFlowHDso().insert(
                        this._getArrCashFlowHDataObject(arrCashFlowDDtl, instCd, arrTxSeqNbr, cashFlwChngRsnCd));

                // To throw exception if register data count is zero
                if (result == 0) {
                    throw new BizApplicationException("AAPACE1002", null);
                }
            }
        }

        return reVal;
    }

    /**
     * Deletes the arrangement's detail rows through deleteArrCashFlowDFromCashFlowH, using a key
     * of only instCd and arrId with no header columns. The DSO's row count is not checked, so
     * deleting nothing still returns true.
     */
    @BxmCategory(logicalName = "Register Cash Flow History")
    public boolean removeCashFlowDData(ArrRealCore arr)
            throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowDataMgmtImpl.deleteCashFlowDData] ArrId:{}", arr.getArrId());
        }
        
        boolean reVal = true;

        StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();
        stArrCashFlowDIO.setInstCd(arr.getInstCd());
        stArrCashFlowDIO.setArrId(arr.getArrId());
        this._getStArrCashFlowDDso().deleteArrCashFlowDFromCashFlowH(stArrCashFlowDIO);

        return reVal;
    }
    
    /**
     * Deletes with a key of instCd, arrId and seqNbr only; amtTpCd and crncyCd are not set in the
     * key. There is no validation and no row-count check, and the method returns true.
     */
    @BxmCategory(logicalName = "Register Cash Flow History")
    public boolean removeCashFlowDData(ArrCashFlowDDtlIO stArrCashFlowDDtlIO)
            throws BizApplicationException {
        
        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowDataMgmtImpl.deleteCashFlowDData] ArrId:{}", stArrCashFlowDDtlIO.getArrId());
        }
        
        boolean reVal = true;

        StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();
        stArrCashFlowDIO.setInstCd(stArrCashFlowDDtlIO.getInstCd());
        stArrCashFlowDIO.setArrId(stArrCashFlowDDtlIO.getArrId());
        stArrCashFlowDIO.setSeqNbr(stArrCashFlowDDtlIO.getSeqNbr());
        this._getStArrCashFlowDDso().deleteArrCashFlowD(stArrCashFlowDIO);

        return reVal;
    }

    /**
     * Deletes item by item in list order; a null list throws NullPointerException and an empty one
     * returns true.
     */
    @BxmCategory(logicalName = "Register Cash Flow History")
    public boolean removeCashFlowDData(List<ArrCashFlowDDtlIO> stArrCashFlowDDtlIOList)
            throws BizApplicationException {
        
        boolean reVal = true;
        
        for (ArrCashFlowDDtlIO stArrCashFlowDDtlIO : stArrCashFlowDDtlIOList) {
            this.removeCashFlowDData(stArrCashFlowDDtlIO);
        }
        
        return reVal;
    }

    /**
     * Restores the detail rows an arrangement had before a transaction, using history rows written
     * by registerCashFlowHistData. If the arrangement has an active related arrangement of type
     * CLAIM_ADJUSTMENT_ORIGIN_ARRANGEMENT, that arrangement's history, looked up with txSeqNbr 0,
     * replaces the first lookup. When history is found, all current detail rows of the chosen
     * arrangement are deleted and each history row is reinserted; when none is found, nothing
     * changes.
     */
    @BxmCategory(logicalName = "recover from Cash Flow History to Origin Cash Flow")
    public void undo(ArrTxCore arrTx)
            throws BizApplicationException {

        if (logger.isDebugEnabled()) {
            logger.debug("\r\n[ArrCashFlowDataMgmtImpl.cancel] arrTx:{}", arrTx);
            
        }

        // First lookup key is the transaction's own arrangement, institution, date and sequence
        // number, matching the fields registerCashFlowHistData stamps on each history row.
        StArrCashFlowHIO stArrCashFlowHIO = new StArrCashFlowHIO();
        stArrCashFlowHIO.setArrId(arrTx.getArrId());
        stArrCashFlowHIO.setInstCd(arrTx.getInstCd());
        stArrCashFlowHIO.setTxDt(arrTx.getTxDt());
        stArrCashFlowHIO.setTxSeqNbr(arrTx.getTxSeqNbr());

        List<StArrCashFlowHIO> stArrCashFlowHList = this._getStArrCashFlowHDso().select(stArrCashFlowHIO);

        if (stArrCashFlowHList != null && stArrCashFlowHList.size() <= 0) {
        }
        
        // Use the history of the claim adjustment origin arrangement if one is related
        ArrRltdArrCore subArrId = arrTx.getArrCore().getActiveRelatedArrCoreAsSub(ArrArrRelCoreEnum.CLAIM_ADJUSTMENT_ORIGIN_ARRANGEMENT.getValue());
        
        // Reuses the same key object, so from here arrId, and with it the later delete target,
        // refer to the related arrangement; txSeqNbr becomes 0 in place of the transaction's
        // number.
        if (subArrId != null) {
            stArrCashFlowHIO.setArrId(subArrId.getRltdBizObjId());
            stArrCashFlowHIO.setInstCd(arrTx.getInstCd());
            stArrCashFlowHIO.setTxDt(arrTx.getTxDt());
            stArrCashFlowHIO.setTxSeqNbr(0);
            stArrCashFlowHList = this._getStArrCashFlowHDso().select(stArrCashFlowHIO);
        }
        
        // The delete key takes arrId from the lookup key object, which holds the related
        // arrangement when one was found above.
        if (stArrCashFlowHList != null && !stArrCashFlowHList.isEmpty()) {
            StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();
            stArrCashFlowDIO.setArrId(stArrCashFlowHIO.getArrId());
            stArrCashFlowDIO.setInstCd(stArrCashFlowHIO.getInstCd());

            // Existing detail rows are removed before reinsertion, so the restored rows take the
            // place of the current schedule instead of adding to it.
            this._getStArrCashFlowDDso().deleteArrCashFlowDFromCashFlowH(stArrCashFlowDIO);

            for (StArrCashFlowHIO stArrCashFlowH : stArrCashFlowHList) {

                if (logger.isDebugEnabled()) {
                    logger.debug("\r\n[activeRelatedArrAsSubList.cancel_1] stArrCashFlowH:{}", stArrCashFlowH
                            .toString());
                }

                // A fresh table object per history row copies every cash-flow field and then gets
                // header columns; history-only fields such as the change reason and the
                // transaction sequence are not carried over.
                stArrCashFlowDIO = new StArrCashFlowDIO();
                stArrCashFlowDIO.setArrId(stArrCashFlowH.getArrId());
                stArrCashFlowDIO.setInstCd(stArrCashFlowH.getInstCd());
                stArrCashFlowDIO.setAmtTpCd(stArrCashFlowH.getAmtTpCd());
                stArrCashFlowDIO.setCrncyCd(stArrCashFlowH.getCrncyCd());
                stArrCashFlowDIO.setSeqNbr(stArrCashFlowH.getSeqNbr());
                stArrCashFlowDIO.setCalcnBaseAmt(stArrCashFlowH.getCalcnBaseAmt());
                stArrCashFlowDIO.setAplyIntRt(stArrCashFlowH.getAplyIntRt());
                stArrCashFlowDIO.setSctnStartDt(stArrCashFlowH.getSctnStartDt());
                stArrCashFlowDIO.setSctnEndDt(stArrCashFlowH.getSctnEndDt());
                stArrCashFlowDIO.setRpymntSchdldDt(stArrCashFlowH.getRpymntSchdldDt());
                stArrCashFlowDIO.setRpymntSchdldAmt(stArrCashFlowH.getRpymntSchdldAmt());
                stArrCashFlowDIO.setRpymntAmt(stArrCashFlowH.getRpymntAmt());
                stArrCashFlowDIO.setRpymntStsCd(stArrCashFlowH.getRpymntStsCd());
                stArrCashFlowDIO.setCrtnBaseDt(stArrCashFlowH.getCrtnBaseDt());
                this._getCmnContext().setHeaderColumn(stArrCashFlowDIO);

                // The insert count is not checked here, unlike in the public register methods.
                this._getStArrCashFlowDDso().registerCashFlowData(stArrCashFlowDIO);

            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("\r\n[ArrCashFlowDataMgmtImpl.cancel] no data for cashflow history:");
            }
        }
    }   

    /**
     * First pass keeps every row whose amount type is not LN_NORMAL_INT. Among LN_NORMAL_INT rows
     * it keeps only the first of each consecutive run with the same rpymntSchdldDt, since only the
     * last kept date is remembered and rows of other types do not break a run. E.g.
     * normal-interest rows dated D1, D1, D2, D1 keep positions 1, 3 and 4, so input order decides
     * the grouping.
     */
    private List<ArrCashFlowDDtlIO> _getSumGroupForMultiInt(List<ArrCashFlowDDtlIO> arrCashFlowDDtlList)
            throws BizApplicationException {

        String preRpymntSchdldDt = "";
        
        List<ArrCashFlowDDtlIO> grpArrCashFlowDDtlList = new ArrayList<>();

        for (ArrCashFlowDDtlIO arrCashFlowDDtl : arrCashFlowDDtlList) {
            
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowDDtl.getAmtTpCd())) {
                if (arrCashFlowDDtl.getRpymntSchdldDt().equals(preRpymntSchdldDt)) {
                    continue;
                }
                preRpymntSchdldDt = arrCashFlowDDtl.getRpymntSchdldDt();
            }
            grpArrCashFlowDDtlList.add(arrCashFlowDDtl);
        }

        BigDecimal rpymntAmt = BigDecimal.ZERO;

        for (ArrCashFlowDDtlIO arrCashFlowDDtl : grpArrCashFlowDDtlList) {
            
            if (AmtTpCoreEnum.LN_NORMAL_INT.getValue().equals(arrCashFlowDDtl.getAmtTpCd())) {
                
                rpymntAmt = BigDecimal.ZERO;
               for (ArrCashFlowDDtlIO arrCashFlowDDtlSub : arrCashFlowDDtlList) {
                   if (arrCashFlowDDtlSub.getRpymntSchdldDt().equals(arrCashFlowDDtlSub.getRpymntSchdldDt())) {
                       rpymntAmt = rpymntAmt.add(arrCashFlowDDtl.getRpymntAmt());
                   }
               }
               
               arrCashFlowDDtl.setRpymntAmt(rpymntAmt);
            }
        }

        return grpArrCashFlowDDtlList;
    }

    /**
     * Modify status code for invalid data
     *
     * @param arrDueDtAvtList List of arrangement cash flow data
     * @throws BizApplicationException Business Base Exception
     */
    private void _setRepaymentStatusCode(List<ArrCashFlowDDtlIO> arrDueDtAvtList)
            throws BizApplicationException {

        // Precondition: the list is non-empty, as get(0) throws otherwise. Only the first item's
        // instCd, arrId, amtTpCd and crncyCd reach the DSO, so rows under other keys in the list
        // are not passed to this update.
        ArrCashFlowDDtlIO arrCashFlowDDtlIO = arrDueDtAvtList.get(0);
        String instCd = arrCashFlowDDtlIO.getInstCd();

        // Check key data
        this._checkModifyRepaymentStatusCode(arrCashFlowDDtlIO.getInstCd(), arrCashFlowDDtlIO.getArrId(), arrCashFlowDDtlIO
                .getAmtTpCd(), arrCashFlowDDtlIO.getCrncyCd());

        // Modify repayment status code using instance code, arrangement identifier, 
        // amount type and currency code
        this._getStArrCashFlowDDso().modifyRepaymentStatusCodeForInvalid(
                this._getArrCashFlowDataObject(arrCashFlowDDtlIO, instCd));

    }

    /**
     * Check key data to get cash flow data
     *
     * @param arrCashFlowDDtlIO Arrangement cash flow data IO
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkArrCashFlowDataKey(ArrCashFlowDDtlIO arrCashFlowDDtlIO)
            throws BizApplicationException {

        // Checks arrId, amtTpCd, crncyCd and seqNbr in that order, and the first missing one is
        // reported. instCd is not checked; callers keep it optional and set it only when
        // non-empty.
        if (StringUtils.isEmpty(arrCashFlowDDtlIO.getArrId())) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"ArrId"});
        }

        if (StringUtils.isEmpty(arrCashFlowDDtlIO.getAmtTpCd())) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"AmtTpCd"});
        }

        if (StringUtils.isEmpty(arrCashFlowDDtlIO.getCrncyCd())) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"CrncyCd"});
        }

        // seqNbr is boxed, so null is tested first to keep the == 0 comparison from unboxing null.
        // Zero is rejected, which means sequence numbers used for register and modify start at 1.
        if (arrCashFlowDDtlIO.getSeqNbr() == null || arrCashFlowDDtlIO.getSeqNbr() == 0 ) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"SeqNbr"});
        }

    }

    /**
     * Set arrangement cash flow data object
     *
     * @param arrCashFlowDDtlIO Arrangement cash flow data IO
     * @param instCd Instance code
     * @return Arrangement cash flow data dso
     * @throws BizApplicationException Business Base Exception
     */
    private StArrCashFlowDIO _getArrCashFlowDataObject(ArrCashFlowDDtlIO arrCashFlowDDtlIO, String instCd)
            throws BizApplicationException {

        // Declaration
        StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();

        // Set common header data
        this._getCmnContext().setHeaderColumn(stArrCashFlowDIO);

        // Set instance code
        if (!StringUtils.isEmpty(instCd)) {
            // Header columns were stamped just before, so a non-empty instCd set here is the value
            // that stays; an empty one leaves the object as header stamping left it.
            stArrCashFlowDIO.setInstCd(instCd);
        }

        // Set data
        stArrCashFlowDIO.setArrId(arrCashFlowDDtlIO.getArrId());
        stArrCashFlowDIO.setAmtTpCd(arrCashFlowDDtlIO.getAmtTpCd());
        stArrCashFlowDIO.setCrncyCd(arrCashFlowDDtlIO.getCrncyCd());
        stArrCashFlowDIO.setSeqNbr(arrCashFlowDDtlIO.getSeqNbr());
        stArrCashFlowDIO.setCalcnBaseAmt(arrCashFlowDDtlIO.getCalcnBaseAmt());
        stArrCashFlowDIO.setAplyIntRt(arrCashFlowDDtlIO.getAplyIntRt());
        stArrCashFlowDIO.setSctnStartDt(arrCashFlowDDtlIO.getSctnStartDt());
        stArrCashFlowDIO.setSctnEndDt(arrCashFlowDDtlIO.getSctnEndDt());
        stArrCashFlowDIO.setRpymntSchdldDt(arrCashFlowDDtlIO.getRpymntSchdldDt());
        stArrCashFlowDIO.setRpymntSchdldAmt(arrCashFlowDDtlIO.getRpymntSchdldAmt());
        stArrCashFlowDIO.setRpymntAmt(arrCashFlowDDtlIO.getRpymntAmt());
        stArrCashFlowDIO.setRpymntStsCd(arrCashFlowDDtlIO.getRpymntStsCd());
        stArrCashFlowDIO.setCrtnBaseDt(arrCashFlowDDtlIO.getCrtnBaseDt());

        return stArrCashFlowDIO;
    }

    /**
     * Set arrangement cash flow history data object
     *
     * @param arrCashFlowDDtlIO Arrangement cash flow data IO
     * @param instCd Instance code
     * @param arrTxSeqNbr Transaction sequence number
     * @param cashFlwChngRsnCd Cash flow change reason code
     * @return Arrangement cash flow history data dso
     * @throws BizApplicationException Business Base Exception
     */
    private StArrCashFlowHIO _getArrCashFlowHDataObject(ArrCashFlowDDtlIO arrCashFlowDDtlIO, String instCd, int arrTxSeqNbr
            , String cashFlwChngRsnCd)
            throws BizApplicationException {

        // Declaration
        StArrCashFlowHIO stArrCashFlowHIO = new StArrCashFlowHIO();

        // Set instance code
        if (!StringUtils.isEmpty(instCd)) {
            // instCd is applied only when non-empty, as in the detail builder.
            stArrCashFlowHIO.setInstCd(instCd);
        }

        // Set data
        stArrCashFlowHIO.setArrId(arrCashFlowDDtlIO.getArrId());
        stArrCashFlowHIO.setAmtTpCd(arrCashFlowDDtlIO.getAmtTpCd());
        stArrCashFlowHIO.setCrncyCd(arrCashFlowDDtlIO.getCrncyCd());
        stArrCashFlowHIO.setSeqNbr(arrCashFlowDDtlIO.getSeqNbr());
        stArrCashFlowHIO.setCalcnBaseAmt(arrCashFlowDDtlIO.getCalcnBaseAmt());
        stArrCashFlowHIO.setAplyIntRt(arrCashFlowDDtlIO.getAplyIntRt());
        stArrCashFlowHIO.setSctnStartDt(arrCashFlowDDtlIO.getSctnStartDt());
        stArrCashFlowHIO.setSctnEndDt(arrCashFlowDDtlIO.getSctnEndDt());
        stArrCashFlowHIO.setRpymntSchdldDt(arrCashFlowDDtlIO.getRpymntSchdldDt());
        stArrCashFlowHIO.setRpymntSchdldAmt(arrCashFlowDDtlIO.getRpymntSchdldAmt());
        stArrCashFlowHIO.setRpymntAmt(arrCashFlowDDtlIO.getRpymntAmt());
        stArrCashFlowHIO.setRpymntStsCd(arrCashFlowDDtlIO.getRpymntStsCd());
        stArrCashFlowHIO.setCrtnBaseDt(arrCashFlowDDtlIO.getCrtnBaseDt());
        stArrCashFlowHIO.setCashFlwChngRsnCd(cashFlwChngRsnCd);
        stArrCashFlowHIO.setTxSeqNbr(arrTxSeqNbr);
        // txDt comes from the current context rather than the input, so history rows are dated by
        // the transaction that writes them.
        stArrCashFlowHIO.setTxDt(this._getCmnContext().getTxDate());
        // Header columns are stamped last here, after every field, the reverse of
        // _getArrCashFlowDataObject; any field that header stamping writes therefore overrides the
        // values set above.
        this._getCmnContext().setHeaderColumn(stArrCashFlowHIO);

        return stArrCashFlowHIO;
    }

    /**
     * Set arrangement cash flow data detail IO object
     *
     * @param stArrCashFlowDIO Arrangement cash flow data dso
     * @return Arrangement cash flow data detail IO
     * @throws BizApplicationException Business Base Exception
     */
    private ArrCashFlowDDtlIO _setArrCashFlowDataDetailDataObject(StArrCashFlowDIO stArrCashFlowDIO)
            throws BizApplicationException {

        // Declaration
        ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

        // Set data
        arrCashFlowDDtlIO.setInstCd(stArrCashFlowDIO.getInstCd());
        arrCashFlowDDtlIO.setArrId(stArrCashFlowDIO.getArrId());
        arrCashFlowDDtlIO.setAmtTpCd(stArrCashFlowDIO.getAmtTpCd());
        arrCashFlowDDtlIO.setCrncyCd(stArrCashFlowDIO.getCrncyCd());
        arrCashFlowDDtlIO.setSeqNbr(stArrCashFlowDIO.getSeqNbr());
        arrCashFlowDDtlIO.setCalcnBaseAmt(stArrCashFlowDIO.getCalcnBaseAmt());
        arrCashFlowDDtlIO.setAplyIntRt(stArrCashFlowDIO.getAplyIntRt());
        arrCashFlowDDtlIO.setSctnStartDt(stArrCashFlowDIO.getSctnStartDt());
        arrCashFlowDDtlIO.setSctnEndDt(stArrCashFlowDIO.getSctnEndDt());
        arrCashFlowDDtlIO.setRpymntSchdldDt(stArrCashFlowDIO.getRpymntSchdldDt());
        arrCashFlowDDtlIO.setRpymntSchdldAmt(stArrCashFlowDIO.getRpymntSchdldAmt());
        arrCashFlowDDtlIO.setRpymntAmt(stArrCashFlowDIO.getRpymntAmt());
        arrCashFlowDDtlIO.setRpymntStsCd(stArrCashFlowDIO.getRpymntStsCd());
        arrCashFlowDDtlIO.setCrtnBaseDt(stArrCashFlowDIO.getCrtnBaseDt());
        // Audit fields are copied out for callers, but _getArrCashFlowDataObject does not pass
        // them back when an update is built from the same IO.
        arrCashFlowDDtlIO.setLastChngTmstmp(stArrCashFlowDIO.getLastChngTmstmp());
        arrCashFlowDDtlIO.setLastChngGuid(stArrCashFlowDIO.getLastChngGuid());

        return arrCashFlowDDtlIO;
    }

    /**
     * Check key data to get due date advent list
     *
     * @param brnchCd Branch code
     * @param sctnStartDt Section start date
     * @param sctnEndDt Section end date
     * @param instCd Instance code
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkArrDuedateAdventListKey(String brnchCd, String sctnStartDt, String sctnEndDt,
            String instCd)
            throws BizApplicationException {

        // check branch code
        if (StringUtils.isEmpty(brnchCd)) {
            // brnchCd is checked before the shared period and institution checks, so a missing
            // branch code is reported first.
            throw new BizApplicationException("AAPCME0006", new Object[]{"brnchCd"});
        }

        // Check private method for data
        this._checkCashFlowKey(sctnStartDt, sctnEndDt, instCd);
    }
    
    /**
     * Looks up history rows for the transaction's arrangement and date with txSeqNbr 0 in the key.
     * It throws AAPARE0543 when the first returned row's txSeqNbr is greater than the
     * transaction's own; a null or empty result passes. Only element 0 is compared, so the outcome
     * depends on the order in which the DSO returns rows.
     */
    private void _checkDistributedReverseorder(ArrTxCore arrTx) throws BizApplicationException {
        
        StArrCashFlowHIO stArrCashFlowHIO = new StArrCashFlowHIO();
        stArrCashFlowHIO.setArrId(arrTx.getArrId());
        stArrCashFlowHIO.setInstCd(arrTx.getInstCd());
        stArrCashFlowHIO.setTxDt(arrTx.getTxDt());
        stArrCashFlowHIO.setTxSeqNbr(0);
        List<StArrCashFlowHIO> stArrCashFlowHList = this._getStArrCashFlowHDso().select(stArrCashFlowHIO);
        if (stArrCashFlowHList != null && !stArrCashFlowHList.isEmpty()) {
            int txSeqNbr = stArrCashFlowHList.get(0).getTxSeqNbr();
            if (txSeqNbr > arrTx.getTxSeqNbr()) {
                throw new BizApplicationException("AAPARE0543", null);
            }
        }
    }
    

    /**
     * Check key data to get due date advent list by arrangement identifier
     *
     * @param arrId Arrangement identifier
     * @param sctnStartDt Section start date
     * @param sctnEndDt Section end date
     * @param instCd Instance code
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkArrDuedateAdventListByArrIdentificationKey(String arrId, String sctnStartDt,
            String sctnEndDt, String instCd)
            throws BizApplicationException {

        // arrId is checked before the shared date and institution checks.
        if (StringUtils.isEmpty(arrId)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"arrId"});
        }

        this._checkCashFlowKey(sctnStartDt, sctnEndDt, instCd);
    }

    /**
     * Check key data to get cash flow data
     *
     * @param sctnStartDt Section start date
     * @param sctnEndDt Section end date
     * @param instCd Instance code
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkCashFlowKey(String sctnStartDt, String sctnEndDt, String instCd)
            throws BizApplicationException {

        // Checks run in the order sctnStartDt, sctnEndDt, instCd, and the first empty value is
        // reported. Dates are tested only for emptiness, not for format or order, so a start after
        // the end passes.
        if (StringUtils.isEmpty(sctnStartDt)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"sctnStartDt"});
        }

        if (StringUtils.isEmpty(sctnEndDt)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"sctnEndDt"});
        }

        if (StringUtils.isEmpty(instCd)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"instCd"});
        }
    }

    /**
     * Set cash flow data object
     *
     * @param instCd Instance code
     * @param sctnStartDt Section start date
     * @param sctnEndDt Section end date
     * @param arrId Arrangement identifier
     * @return Arrangement cash flow data dso
     */
    private StArrCashFlowDIO _getArrDuedateAdvent(String instCd, String sctnStartDt, String sctnEndDt, String arrId) {

        // Declaration
        StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();

        // set data
        stArrCashFlowDIO.setInstCd(instCd);
        stArrCashFlowDIO.setSctnStartDt(sctnStartDt);
        stArrCashFlowDIO.setSctnEndDt(sctnEndDt);
        // Query key without header columns; the branch-wide search passes an empty arrId and the
        // per-arrangement search a real one.
        stArrCashFlowDIO.setArrId(arrId);

        return stArrCashFlowDIO;
    }

    /**
     * Set arrangement identification object
     *
     * @param stArrCashFlowDIO Arrangement cash flow data dso
     * @return Arrangement cash flow data identification IO
     */
    private ArrCashFlowDDtlIO _setArrIdentification(StArrCashFlowDIO stArrCashFlowDIO) {

        // The returned item carries only arrId; every other field stays as a new ArrCashFlowDDtlIO
        // holds it.
        ArrCashFlowDDtlIO arrCashFlowDDtlIO = new ArrCashFlowDDtlIO();

        // Set only arrangement identifier
        arrCashFlowDDtlIO.setArrId(stArrCashFlowDIO.getArrId());

        return arrCashFlowDDtlIO;
    }

    /**
     * Set data to get next sequence number
     *
     * @param arrCashFlowDDtlIO Arrangement cash flow data IO
     * @return Arrangement cash flow data dso
     */
    private StArrCashFlowDIO _getSequenceNumberKey(ArrCashFlowDDtlIO arrCashFlowDDtlIO) {

        // Key holds just the four fields that define a sequence series; seqNbr and dates are left
        // out, and no header columns are set.
        StArrCashFlowDIO stArrCashFlowDIO = new StArrCashFlowDIO();

        stArrCashFlowDIO.setInstCd(arrCashFlowDDtlIO.getInstCd());
        stArrCashFlowDIO.setArrId(arrCashFlowDDtlIO.getArrId());
        stArrCashFlowDIO.setAmtTpCd(arrCashFlowDDtlIO.getAmtTpCd());
        stArrCashFlowDIO.setCrncyCd(arrCashFlowDDtlIO.getCrncyCd());

        return stArrCashFlowDIO;
    }

    /**
     * Check key data to get arrangement cash flow detail data
     *
     * @param instCd Instance code
     * @param arrId Arrangement identifier
     * @param amtTpCd Amount type code
     * @param crncyCd Currency code
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkModifyRepaymentStatusCode(String instCd, String arrId, String amtTpCd, String crncyCd)
            throws BizApplicationException {

        // Guards the amount-type queries, getSequenceNumber and _setRepaymentStatusCode as well as
        // status work; checks run in the order instCd, arrId, amtTpCd, crncyCd, and the first
        // empty value is reported.
        if (StringUtils.isEmpty(instCd)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"InstCd"});
        }

        if (StringUtils.isEmpty(arrId)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"ArrId"});
        }

        if (StringUtils.isEmpty(amtTpCd)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"AmtTpCd"});
        }

        if (StringUtils.isEmpty(crncyCd)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"CrncyCd"});
        }

    }

    /**
     * Check key data to get cash flow data by repayment schedule date
     *
     * @param instCd Instance code
     * @param arrId Arrangement identifier
     * @param rpymntSchdldDt Repayment scheduled date
     * @throws BizApplicationException Business Base Exception
     */
    private void _checkArrCashFlowByRpymntSchdldDt(String instCd, String arrId, String rpymntSchdldDt)
            throws BizApplicationException {

        // The third value is the baseDt of getArrCashFlowByRpymntSchdldDt and is reported under
        // the name rpymntSchdldDt when empty.
        if (StringUtils.isEmpty(instCd)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"instCd"});
        }

        if (StringUtils.isEmpty(arrId)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"arrId"});
        }

        if (StringUtils.isEmpty(rpymntSchdldDt)) {
            throw new BizApplicationException("AAPCME0006", new Object[]{"rpymntSchdldDt"});
        }

    }

    private StArrCashFlowDDso _getStArrCashFlowDDso() {
        // Resolved from CbbApplicationContext on the first call and cached, so later calls reuse
        // the same DSO instance.
        if (stArrCashFlowD == null) {
            stArrCashFlowD = CbbApplicationContext.getBean(StArrCashFlowDDso.class, stArrCashFlowD);
        }
        return stArrCashFlowD;
    }

    private StArrCashFlowHDso _getStArrCashFlowHDso() {
        // Same lazy lookup for the history DSO, which registerCashFlowHistData, undo and
        // _checkDistributedReverseorder use.
        if (stArrCashFlowH == null) {
            stArrCashFlowH = CbbApplicationContext.getBean(StArrCashFlowHDso.class, stArrCashFlowH);
        }
        return stArrCashFlowH;
    }

    private CmnContextCore _getCmnContext() {
        // Context supplies header columns and the transaction date; it is looked up once and
        // cached.
        if (cmnContext == null) {
            cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }
        return cmnContext;
    }

    /**
     * Get before business date
     *
     * @param bizDt bizDate
     * @return before business date
     * @throws BizApplicationException Business Base Exception
     */
    @BxmCategory(logicalName = "Get before business date")
    private String _getBfBusinessDate(String bizDt) throws BizApplicationException {
        // calculateDateBusiness returns business-date details for bizDt; only the previous
        // business date is used.
        DateMngrCheckDtBizOut bizDtOut = _getDateCalculator().calculateDateBusiness(bizDt);
        return bizDtOut.getBfBizDt();
    }

    /**
     * Protected rather than private, so subclasses can override it; otherwise it lazily fetches
     * and caches the calculator like the other accessors.
     */
    protected DateCalculatorCore _getDateCalculator() {
        if (dateCalculator == null) {
            dateCalculator = CbbApplicationContext.getBean(DateCalculatorCore.class, dateCalculator);
        }
        return dateCalculator;
    }
}
