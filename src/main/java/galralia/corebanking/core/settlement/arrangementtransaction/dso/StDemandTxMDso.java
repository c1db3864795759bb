/*
 * Exposes the demand-arrangement transaction DAO's operations as a bean, passing each request
 * straight to the DAO and returning the DAO's result unchanged. Queries whose SQL differs by
 * database read the vendor name from the nonstop utility on every call and route to the Oracle or
 * MySQL variant of the DAO method. Two routing styles are used: switch-based methods reject any
 * other vendor with a BizApplicationException, while if/else methods send every non-Oracle vendor
 * to the MySQL variant. Both collaborators are fetched from the application context on first use
 * and cached in fields, so callers need no setup call.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StDemandTxM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as a container bean; the logical name and description attributes are left empty.
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StDemandTxMDso {
    /**
     * getClass() yields the runtime class, so a subclass logs under its own name rather than this
     * one.
     */
    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Null until _getStDemandTxM first runs; every method reads it through that getter, so new
     * code should do the same rather than touch the field directly.
     */
    private StDemandTxM                stDemandTxM;
    /**
     * Source of the DBMS vendor name that drives the Oracle/MySQL routing; filled lazily by
     * _getSysNonstopUtil.
     */
    private SysNonstopCoreUtil         sysNonstopUtil;

    /**
     * Arrangement transaction management details get
     */
    @BxmCategory(description = "")
    public StTxMIO selectArrTx(StTxMIO stTxMIO) {
        // Single DAO method for all vendors; whatever the DAO returns for the key in the IO object
        // is handed back as-is.
        return _getStDemandTxM().selectArrTx(stTxMIO);
    }

    /**
     * Arrangement Transaction Management Insert
     */
    @BxmCategory(description = "")
    public int insert(StTxMIO stTxMIO) {
        // The int result comes straight from insertArrTx; no check or conversion is applied here.
        return _getStDemandTxM().insertArrTx(stTxMIO);
    }

    /**
     * Update arrangement transaction status code
     */
    @BxmCategory(description = "")
	public int updateStsCd(StTxMIO stTxMIO){
		// Like the other writes in this class, there is no vendor routing, so the same DAO method
		// is called on every database.
		return _getStDemandTxM().updateStsCd(stTxMIO);
	}

    /**
     * Modify after-transaction balance
     */
    @BxmCategory(description = "")
	public int updateTxAfBal(StTxMIO stTxMIO){
		// Only forwards the IO object; which balance columns change is decided entirely by the DAO
		// statement.
		return _getStDemandTxM().updateTxAfBal(stTxMIO);
	}

    /**
     * Transaction remarks modification
     */
    @BxmCategory(description = "")
	public int updateTxRmk(StTxMIO stTxMIO){
        return _getStDemandTxM().updateTxRmk(stTxMIO);
    }

    /**
     * Arrangement transaction management list search
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTx(StTxMIn stTxMIn) throws BizApplicationException{
        // The vendor name is looked up on each call, not cached; for example, a name that resolves
        // to MYSQL selects selectListArrTxMysql.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectListArrTxOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectListArrTxMysql(stTxMIn);
            // Any vendor other than ORACLE or MYSQL lands here and gets a BizApplicationException
            // with message code AAPCME0202 and a null second argument.
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Retrieving the transaction list by transaction date and time
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTxByTxHms(StTxMIn stTxMIn) throws BizApplicationException {
        // Same switch pattern as selectListArrTx: Oracle and MySQL each have their own DAO query,
        // anything else throws.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectListArrTxByTxHmsOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectListArrTxByTxHmsMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Inquiry Arrangement transaction management details (count search)
     */
    @BxmCategory(description = "")
    public int selectArrTxListCount(StTxMIn stTxMIn) {
        // The count query has no vendor variants, so it runs the same DAO method regardless of the
        // configured database.
        return _getStDemandTxM().selectArrTxListCount(stTxMIn);
    }

    /**
     * Retrieves the most recent normal transaction date for an arrangement
     */
    @BxmCategory(description = "")
    public String selectLastValidTxDt(StTxMIO stTxMIO) throws BizApplicationException {
        // Only ORACLE picks the Oracle query; every other value, including vendors the
        // switch-based methods reject, is sent to the MySQL query instead of raising an error.
        if(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())
            == DbmsVendorNmEnum.ORACLE) return _getStDemandTxM().selectLastValidTxDtOracle(stTxMIO);
        else return _getStDemandTxM().selectLastValidTxDtMysql(stTxMIO);
    }

    /**
     * Retrieves the most recent financial transaction date for an arrangement
     * Financial transaction : Subject to financial movements-transactions that increase or decrease balances
     */
    @BxmCategory(description = "")
    public String selectLastFinancialTxDt(StTxMIO stTxMIO) throws BizApplicationException {
        // Same if/else routing as selectLastValidTxDt: non-Oracle vendors always fall back to the
        // MySQL variant.
        if(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())
            == DbmsVendorNmEnum.ORACLE) return _getStDemandTxM().selectLastFinancialTxDtOracle(stTxMIO);
        else return _getStDemandTxM().selectLastFinancialTxDtMysql(stTxMIO);
    }

    /**
     * Check whether principal trade exists in arrangement
     */
    @BxmCategory(description = "")
    public String selectPrincipalTxExistenceYn(StTxMIO stTxMIO) throws BizApplicationException {
        // The result is the DAO's String answer passed through unchanged; routing follows the
        // Oracle-else-MySQL rule.
        if(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())
            == DbmsVendorNmEnum.ORACLE) return _getStDemandTxM().selectPrincipalTxExistenceYnOracle(stTxMIO);
        else return _getStDemandTxM().selectPrincipalTxExistenceYnMysql(stTxMIO);
    }

    /**
     * Withdraw Arrangement transaction
     */
    @BxmCategory(description = "")
    public int updateCancelArrTx(StTxMIO stTxMIO) {
        // Cancellation is a plain update with no vendor routing; the int result is returned
        // untouched.
        return _getStDemandTxM().updateCancelArrTx(stTxMIO);
    }

    /**
     * Finds the most recent cancelable transaction of the arrangement
     */
    @BxmCategory(description = "")
    public StTxMIO selectLastCancelableTx(StTxMIO stTxMIO) throws BizApplicationException {
        // Oracle-else-MySQL routing; the DAO's StTxMIO is returned without change.
        if(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())
            == DbmsVendorNmEnum.ORACLE) return _getStDemandTxM().selectLastCancelableTxOracle(stTxMIO);
        else return _getStDemandTxM().selectLastCancelableTxMysql(stTxMIO);
    }

    /**
     * Search for transactions after the base transaction date
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListTxAfterBaseDt(StTxMIn stTxMIn) {
        // No vendor variants exist for this query, so one DAO method serves every database.
        return _getStDemandTxM().selectListTxAfterBaseDt(stTxMIn);
    }

    /**
     * Arrangement transaction management item modification (all items)
     */
    @BxmCategory(description = "")
     public int updateArrTx(StTxMIO stTxMIO) throws BizApplicationException {
        // Forwards the whole IO object to updateArrTx; which columns are written is up to the DAO.
        return _getStDemandTxM().updateArrTx(stTxMIO);
     }

    /**
     * Inquiry of arrangement transaction by the principal arrangement ID
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectListByMthrArrId(StTxMIn stTxMIn) throws BizApplicationException {
        // Switch routing: Oracle and MySQL get their own queries, other vendors throw AAPCME0202.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectListByMthrArrIdOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectListByMthrArrIdMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Retrieval of arrangement transactions by transaction amount type
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectListByAmtTp(StTxMIn stTxMIn) throws BizApplicationException {
        // Same three-way switch as the other list queries.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectListByAmtTpOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectListByAmtTpMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Inquire Recent Trading History
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectRecentHistoryByCustomer(StTxMIn stTxMIn) throws BizApplicationException {
        // Switch routing as above; an unsupported vendor raises AAPCME0202 before any query runs.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectRecentHistoryByCustomerOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectRecentHistoryByCustomerMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Customer primary arrangement deposit total amount
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectAmountSumByCustomer(StTxMIn stTxMIn) {
        // Aggregate query with a single DAO form, so no vendor check is made.
        return _getStDemandTxM().selectAmountSumByCustomer(stTxMIn);
    }

    /**
     * Transaction amount of transaction arrangement under the client's primary arrangement.
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectAmountSumByArr(StTxMIn stTxMIn) {
        // Also vendor-independent; the list comes straight from the DAO.
        return _getStDemandTxM().selectAmountSumByArr(stTxMIn);
    }

    /**
     * Reduction amount in primary arrangement the customer engages, including itself
     */
    @BxmCategory(description = "")
	public List<StTxMIO> selectReductionAmountByCustomer(StTxMIn stTxMIn) {
        // No routing; returns the DAO's list unchanged.
        return _getStDemandTxM().selectReductionAmountByCustomer(stTxMIn);
    }

    /**
     * Arrangement transaction list query with related arrangements, including main or secondary
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxListOfRelatedArr(StTxMIn stTxMIn) throws BizApplicationException {
        // Switch routing; vendors other than Oracle and MySQL are rejected.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectArrTxListOfRelatedArrOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectArrTxListOfRelatedArrMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Passbook transaction inquiry by reference date
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByDate(StTxMIn stTxMIn) throws BizApplicationException {
        // Same Oracle/MySQL/default switch as the other passbook queries.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectArrTxPassbookHistoryByDateOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectArrTxPassbookHistoryByDateMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Passbook transaction inquiry by reference transaction or above
     * Set True for transaction inclusion, False for cases above the reference transaction
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByTransaction(StTxMIn stTxMIn,
        boolean isIncluding) throws BizApplicationException {
        // Two choices combine into four DAO queries: the vendor picks the dialect and isIncluding
        // picks By versus Over; for example, ORACLE with isIncluding false calls
        // selectArrTxPassbookHistoryOverTransactionOracle.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            // Both arms return, so the ORACLE case never falls through into the MYSQL case.
            case ORACLE: if(isIncluding){
                                return _getStDemandTxM().selectArrTxPassbookHistoryByTransactionOracle(stTxMIn);
                            }else{
                                return _getStDemandTxM().selectArrTxPassbookHistoryOverTransactionOracle(stTxMIn);
                            }
            // Mirrors the Oracle branch with the MySQL statements, again returning from each arm.
            case MYSQL : if(isIncluding){
                                return _getStDemandTxM().selectArrTxPassbookHistoryByTransactionMysql(stTxMIn);
                            }else{
                                return _getStDemandTxM().selectArrTxPassbookHistoryOverTransactionMysql(stTxMIn);
                            }
            // Reached only for vendors other than Oracle and MySQL, whatever isIncluding is.
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Passbook Details Inquiry - Latest N Transactions
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryRecently(StTxMIn stTxMIn) throws BizApplicationException {
        // Switch routing; how many recent rows come back is decided by the DAO query and the input
        // object.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectArrTxPassbookHistoryRecentlyOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectArrTxPassbookHistoryRecentlyMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Passbook Details Inquiry Transactions in a specific period
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryInPeriod(StTxMIn stTxMIn) throws BizApplicationException {
        // Same switch pattern; the period bounds travel inside stTxMIn.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectArrTxPassbookHistoryInPeriodOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectArrTxPassbookHistoryInPeriodMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Detailed passbook inquiry consolidation line
     */
    @BxmCategory(description = "")
    public StTxMIO selectArrTxPassbookCompression(String instCd, String arrId, String inqryStartDt, String inqryEndDt)
                                            throws BizApplicationException {
        // Takes the institution code, arrangement id and inquiry date range as separate strings
        // and passes them in the same order; no vendor routing.
        return _getStDemandTxM().selectArrTxPassbookCompression(instCd, arrId, inqryStartDt, inqryEndDt);
    }

    /**
     * Retrieves the transaction list by extension information
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListTxByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {
        // Switch routing on vendor; unsupported vendors throw AAPCME0202.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectListTxByXtnInfoOracle(stTxMIn);
            case MYSQL : return _getStDemandTxM().selectListTxByXtnInfoMysql(stTxMIn);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Inquiry of Arrangement transaction management list by extension information - number of searches
     */
    @BxmCategory(description = "")
    public int selectCountArrTxListByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {
        // The count has one DAO form, so no vendor check is made.
        return _getStDemandTxM().selectCountArrTxListByXtnInfo(stTxMIn);
    }

    /**
     * Retrieves the last after-transaction balance before a specific transaction
     */
    @BxmCategory(description = "")
    public BigDecimal selectLastTxAfBalBeforeSpecificTx(String instCd,
            String arrId,String txDt,int txSeqNbr) throws BizApplicationException {
        // The target transaction is identified by date plus sequence number, and all four
        // arguments are forwarded unchanged to the vendor-specific DAO method.
        switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
            case ORACLE: return _getStDemandTxM().selectLastTxAfBalBeforeSpecificTxOracle(instCd, arrId, txDt, txSeqNbr);
            case MYSQL : return _getStDemandTxM().selectLastTxAfBalBeforeSpecificTxMysql(instCd, arrId, txDt, txSeqNbr);
            default : throw new BizApplicationException("AAPCME0202",null);
        }
    }

    /**
     * Arrangement transaction list inquiry after a certain transaction
     * * Search Target Transactions : Only normal transactions
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListNormalTxAfterSpecificTx(String instCd, String arrId,
        String txDt, int txSeqNbr) throws BizApplicationException {
        // Same four-part key as the balance lookup, but with a single DAO query and no vendor
        // routing.
        return _getStDemandTxM().selectListNormalTxAfterSpecificTx(instCd, arrId, txDt, txSeqNbr);
    }

    /**
     * Protected, unlike the private getters in the sibling DSOs, so a subclass can override it to
     * supply a different DAO.
     */
    protected StDemandTxM _getStDemandTxM() {
        if(stDemandTxM == null) {
            // Runs only when the field is still null, so the bean is fetched once and reused by
            // later calls.
            stDemandTxM = CbbApplicationContext.getBean(StDemandTxM.class, stDemandTxM);
        }
        return stDemandTxM;
    }
    /**
     * Lazily fetches and caches the utility, in the same way as _getStDemandTxM.
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
        if(sysNonstopUtil == null) {
            sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);
        }
        return sysNonstopUtil;
    }
}
