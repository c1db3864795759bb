/*
 * Wraps the StMoveOutInAcctL DAO, which handles the list of accounts targeted by a transfer, and
 * exposes insert, select, update and an applied-account query. Each method forwards its argument
 * and returns the DAO's result unchanged. The DAO is looked up from the application context on
 * first use and kept in a field, and no database-vendor routing is involved.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StMoveOutInAcctL;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Move Out Account ListDSO", description = "")
public class StMoveOutInAcctLDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Stays null until _getStMoveOutInAcctL runs; methods read it only through that getter.
     */
    private StMoveOutInAcctL    stMoveOutInAcctL;

    /**
     * Insertion of Transfer Target Account List
     */
    @BxmCategory(description = "")
    public int insert(StMoveOutInAcctLIO stMoveOutInAcctLIO) {
        // Returns the DAO's int result unchanged.
        return _getStMoveOutInAcctL().insert(stMoveOutInAcctLIO);
    }

    /**
     * Inquiry of transfer target account list
     */
    @BxmCategory(description = "")
    public List<StMoveOutInAcctLIO> select(StMoveOutInAcctLIO stMoveOutInAcctLIO) {
        // The same IO type carries the search key and forms the result rows.
        return _getStMoveOutInAcctL().select(stMoveOutInAcctLIO);
    }

    /**
     * Updating the Transfer Target Account List
     */
    @BxmCategory(description = "")
    public int update(StMoveOutInAcctLIO stMoveOutInAcctLIO) {
        // Forwards the whole IO object; which columns change is decided by the DAO.
        return _getStMoveOutInAcctL().update(stMoveOutInAcctLIO);
    }

    /**
     * Get Arrangement Account List
     */
    @BxmCategory(description = "")
    public List<String> selectAppliedAccount(StMoveOutInAcctLIn stMoveOutInAcctLIn) {
        // Unlike the other methods, this one takes the separate In type and returns plain strings
        // from the DAO.
        return _getStMoveOutInAcctL().selectAppliedAccount(stMoveOutInAcctLIn);
    }

    /**
     * Fetches the bean on the first call and reuses the cached instance afterwards.
     */
    private StMoveOutInAcctL _getStMoveOutInAcctL() {
        if(stMoveOutInAcctL == null){
            stMoveOutInAcctL = CbbApplicationContext.getBean(StMoveOutInAcctL.class, stMoveOutInAcctL);
        }
        return stMoveOutInAcctL;
    }
}
