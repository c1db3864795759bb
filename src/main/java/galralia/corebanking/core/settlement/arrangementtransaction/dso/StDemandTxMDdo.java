/*
 * Runs transaction queries for a single arrangement against two database vendors. Every public
 * method first builds a routing condition from the institution code and arrangement id, together
 * with a base table name and one joined table name. It then registers that condition with
 * DdoUtils.putThredLocalMap on the current thread, and only after that calls the matching
 * StDemandTxM query. Most methods choose an Oracle or MySQL variant of the query from the
 * configured vendor name, while the count methods and selectAmountSumByArr use a single query for
 * both.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StDemandTxM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description StDemandTxMDdo is ddo for StDemandTxMDso
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StDemandTxMDdo extends StDemandTxMDso {

    /**
     * Logger for this bean; none of the methods shown here write to it.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass()); // sonar_issue_ignore_line

    /**
     * Backing field for the StDemandTxM DAO; the methods below reach it only through
     * _getStDemandTxM().
     */
    private StDemandTxM stDemandTxM; // sonar_issue_ignore_line

    /**
     * Backing field for the utility that supplies the vendor name; every vendor check below reads
     * it through _getSysNonstopUtil().
     */
    private SysNonstopCoreUtil sysNonstopUtil; // sonar_issue_ignore_line

    /**
     * No-argument constructor that only runs the StDemandTxMDso constructor; this class adds no
     * setup of its own.
     */
    public StDemandTxMDdo() {
        super();
    }

    /**
     * Lists transactions for the arrangement in stTxMIn, using the vendor-specific query. A null
     * stTxMIn throws NullPointerException at getInstCd, before any routing is recorded.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTx(StTxMIn stTxMIn) throws BizApplicationException {

        // Each call fetches its own condition from DdoUtils and fills it in, so the keys below are
        // set on every invocation and not kept between calls.
        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        // The routing keys are always the lowercase column names inst_cd and arr_id, with values
        // taken from the request, so all queries for one institution and arrangement carry the
        // same pair.
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        // This method and the other methods on the extension-info join use upper-case table names.
        // The entry-detail methods use lower-case names.
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        // The condition is stored before the DAO call in every method. Moving this line after the
        // query call would leave that call without this method's keys on the thread.
        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // The vendor name is mapped to DbmsVendorNmEnum on every call. If getByValue returned
        // null, the switch would throw NullPointerException rather than reach default.
        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectListArrTxOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectListArrTxMysql(stTxMIn);
            // Any vendor other than Oracle or MySQL ends the call with a BizApplicationException
            // carrying AAPCME0202, and no query runs.
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Returns the balance for an arrangement before a given transaction. Here routing uses the
     * instCd and arrId parameters directly, while txDt and txSeqNbr are passed only to the query
     * and play no part in routing.
     */
    @Override
    @BxmCategory(description = "")
    public BigDecimal selectLastTxAfBalBeforeSpecificTx(String instCd, String arrId, String txDt, int txSeqNbr)
            throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", instCd);
        ddoRoutingCondition.put("arr_id", arrId);
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // The same Oracle/MySQL/else-throw dispatch as selectListArrTx. For example, a vendor name
        // that maps to MYSQL calls selectLastTxAfBalBeforeSpecificTxMysql with all four arguments
        // unchanged.
        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectLastTxAfBalBeforeSpecificTxOracle(instCd, arrId, txDt, txSeqNbr);
            case MYSQL:
                return _getStDemandTxM().selectLastTxAfBalBeforeSpecificTxMysql(instCd, arrId, txDt, txSeqNbr);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Lists the arrangement's transactions through the ByTxHms query pair, with the same routing
     * condition as selectListArrTx.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTxByTxHms(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectListArrTxByTxHmsOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectListArrTxByTxHmsMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Counts transactions for the arrangement. It never checks the vendor, so it cannot throw
     * AAPCME0202, and it calls one DAO query whatever the database.
     */
    @Override
    @BxmCategory(description = "")
    public int selectArrTxListCount(StTxMIn stTxMIn) {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // The routing condition is still registered above, so this single query gets the same
        // thread setup as the vendor-specific ones.
        return _getStDemandTxM().selectArrTxListCount(stTxMIn);
    }

    /**
     * Looks up the last financial transaction date for the arrangement, routed on the tables given
     * in lower case and joined to the entry-detail table.
     */
    @Override
    @BxmCategory(description = "")
    public String selectLastFinancialTxDt(StTxMIO stTxMIO) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIO.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIO.getArrId());
        ddoRoutingCondition.setTableName("st_demand_tx_m");
        ddoRoutingCondition.addJoinTableName("st_demand_tx_entry_d");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // The check is for Oracle only. Every other mapped vendor, including any that is not
        // MySQL, falls through to the MySQL query instead of throwing as the switch-based methods
        // do.
        if (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE) {
            return _getStDemandTxM().selectLastFinancialTxDtOracle(stTxMIO);
        }

        return _getStDemandTxM().selectLastFinancialTxDtMysql(stTxMIO);
    }

    /**
     * Returns the Y/N-style string from the principal-transaction existence query, routing and
     * choosing the vendor the same way as selectLastFinancialTxDt.
     */
    @Override
    @BxmCategory(description = "")
    public String selectPrincipalTxExistenceYn(StTxMIO stTxMIO) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIO.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIO.getArrId());
        ddoRoutingCondition.setTableName("st_demand_tx_m");
        ddoRoutingCondition.addJoinTableName("st_demand_tx_entry_d");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // As in selectLastFinancialTxDt, only ORACLE selects the Oracle query, and every other
        // case uses the MySQL one.
        if (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE) {
            return _getStDemandTxM().selectPrincipalTxExistenceYnOracle(stTxMIO);
        }

        return _getStDemandTxM().selectPrincipalTxExistenceYnMysql(stTxMIO);
    }

    /**
     * Lists the arrangement's rows through the AmtTp query pair, routed on the lower-case base
     * table and entry-detail join. Unlike the two methods above, it throws AAPCME0202 for a vendor
     * that is neither Oracle nor MySQL.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectListByAmtTp(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("st_demand_tx_m");
        ddoRoutingCondition.addJoinTableName("st_demand_tx_entry_d");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectListByAmtTpOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectListByAmtTpMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Returns amount sums for the arrangement from one DAO query with no vendor check. It uses the
     * entry-detail join like the other lower-case methods.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectAmountSumByArr(StTxMIn stTxMIn) {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("st_demand_tx_m");
        ddoRoutingCondition.addJoinTableName("st_demand_tx_entry_d");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        return _getStDemandTxM().selectAmountSumByArr(stTxMIn);
    }

    /**
     * Passbook history filtered by date, routed on the base table and the extension-info join,
     * with the Oracle/MySQL/else-throw dispatch.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByDate(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectArrTxPassbookHistoryByDateOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectArrTxPassbookHistoryByDateMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Passbook history measured from a transaction. isIncluding chooses between the ByTransaction
     * query and the OverTransaction query for each vendor, so there are four possible DAO calls
     * behind one routing condition.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByTransaction(StTxMIn stTxMIn, boolean isIncluding)
            throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:

                // Example: on ORACLE with isIncluding true this returns
                // selectArrTxPassbookHistoryByTransactionOracle. With isIncluding false, control
                // reaches the OverTransaction call below.
                if (isIncluding) {
                    return _getStDemandTxM().selectArrTxPassbookHistoryByTransactionOracle(stTxMIn);
                }

                return _getStDemandTxM().selectArrTxPassbookHistoryOverTransactionOracle(stTxMIn);

            case MYSQL:

                // The MySQL branch follows the same rule: isIncluding true calls
                // ByTransactionMysql, and false calls OverTransactionMysql.
                if (isIncluding) {
                    return _getStDemandTxM().selectArrTxPassbookHistoryByTransactionMysql(stTxMIn);
                }

                return _getStDemandTxM().selectArrTxPassbookHistoryOverTransactionMysql(stTxMIn);

            // Each case returns, so neither branch falls into default. Only an unmapped vendor
            // reaches the AAPCME0202 throw.
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Most recent passbook history for the arrangement, with the same routing and vendor dispatch
     * as the date-based variant.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryRecently(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectArrTxPassbookHistoryRecentlyOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectArrTxPassbookHistoryRecentlyMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Passbook history within a period, with the same routing and vendor dispatch as the
     * date-based variant.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryInPeriod(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectArrTxPassbookHistoryInPeriodOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectArrTxPassbookHistoryInPeriodMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Lists transactions matched on extension info, routed on the extension-info join and
     * dispatched by vendor.
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxMIO> selectListTxByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {

            case ORACLE:
                return _getStDemandTxM().selectListTxByXtnInfoOracle(stTxMIn);
            case MYSQL:
                return _getStDemandTxM().selectListTxByXtnInfoMysql(stTxMIn);
            default:
                throw new BizApplicationException("AAPCME0202", null);
        }
    }

    /**
     * Count that goes with selectListTxByXtnInfo. Like selectArrTxListCount, it runs a single
     * query with no vendor check.
     */
    @Override
    @BxmCategory(description = "")
    public int selectCountArrTxListByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {

        DdoRoutingCondition ddoRoutingCondition = DdoUtils.getDdoRoutingCondition();
        ddoRoutingCondition.put("inst_cd", stTxMIn.getInstCd());
        ddoRoutingCondition.put("arr_id", stTxMIn.getArrId());
        ddoRoutingCondition.setTableName("ST_DEMAND_TX_M");
        ddoRoutingCondition.addJoinTableName("ST_DEMAND_TX_XTN_INFO_D");

        DdoUtils.putThredLocalMap(ddoRoutingCondition);

        // Returns the DAO count as it is. No vendor check runs, so AAPCME0202 is never thrown
        // here, although the signature declares BizApplicationException.
        return _getStDemandTxM().selectCountArrTxListByXtnInfo(stTxMIn);
    }

}
