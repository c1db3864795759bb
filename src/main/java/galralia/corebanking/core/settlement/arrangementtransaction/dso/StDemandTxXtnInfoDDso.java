/*
 * Forwards insert, lookup, list and update requests for transaction memo detail records to the
 * StDemandTxXtnInfoD DAO, returning its results unchanged. The DAO is fetched from the application
 * context on first use and cached, and no vendor routing is done.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StDemandTxXtnInfoD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StDemandTxXtnInfoDDso {
    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Null until the private getter first fetches it; all methods go through that getter.
     */
    private StDemandTxXtnInfoD stDemandTxXtnInfoD;

    /**
     * Transaction Memo Detail Insert
     */
    @BxmCategory(description = "")
    public int insert(StTxXtnInfoDIO stTxXtnInfoDIO) {
        // Returns the DAO's int result unchanged.
        return _getStDemandTxXtnInfoD().insert(stTxXtnInfoDIO);
    }

    /**
     * Transaction Memo Detail Inquiry
     */
    @BxmCategory(description = "")
    public StTxXtnInfoDIO selectTxXtnInfoBySeqNbr(StTxXtnInfoDIO stTxXtnInfoDIO) {
        // The sequence number and other key fields travel inside the IO object.
        return _getStDemandTxXtnInfoD().selectTxXtnInfoBySeqNbr(stTxXtnInfoDIO);
    }

    /**
     * Transaction Note Inquiry List (Key : Same Transaction)
     */
    @BxmCategory(description = "")
    public List<StTxXtnInfoDIO> selectXtnInfoList(StTxXtnInfoDIO stTxXtnInfoDIO) {
        // The same IO type serves as both the search key and the list element.
        return _getStDemandTxXtnInfoD().selectXtnInfoList(stTxXtnInfoDIO);
    }

    /**
     * Update Transaction Memo Details
     */
    @BxmCategory(description = "")
    public int update(StTxXtnInfoDIO stTxXtnInfoDIO) {
        // Forwards directly, with no checks.
        return _getStDemandTxXtnInfoD().update(stTxXtnInfoDIO);
    }

    /**
     * Private, so it cannot be overridden; it caches the bean after the first lookup.
     */
    private StDemandTxXtnInfoD _getStDemandTxXtnInfoD() {
        if (stDemandTxXtnInfoD == null) {
            stDemandTxXtnInfoD = CbbApplicationContext.getBean(StDemandTxXtnInfoD.class, stDemandTxXtnInfoD);
        }
        return stDemandTxXtnInfoD;
    }
}
