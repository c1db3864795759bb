/*
 * Wraps the StMoveOutInPrcsD DAO for fixed transfer processing detail records, offering insert,
 * single-row select and update. Each method forwards its IO object and returns the DAO's result
 * unchanged. The DAO is fetched from the application context on first use and cached.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StMoveOutInPrcsD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInPrcsDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = " Move Out In Processing  DetailDSO", description = "")
public class StMoveOutInPrcsDDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Null until the private getter first fetches it.
     */
    private StMoveOutInPrcsD    stMoveOutInPrcsD;

    /**
     * Inserting Fixed Transfer Transaction Processing Details
     */
    @BxmCategory(description = "")
    public int insert(StMoveOutInPrcsDIO stMoveOutInPrcsDIO) {
        // Returns the DAO's int result unchanged.
        return _getStMoveOutInPrcsD().insert(stMoveOutInPrcsDIO);
    }

    /**
     * Inquiry of fixed transfer transaction processing details
     */
    @BxmCategory(description = "")
    public StMoveOutInPrcsDIO select(StMoveOutInPrcsDIO stMoveOutInPrcsDIO) {
        // Returns one IO object, not a list; the key fields come from the argument.
        return _getStMoveOutInPrcsD().select(stMoveOutInPrcsDIO);
    }

    /**
     * Modify fixed transfer transaction processing details
     */
    @BxmCategory(description = "")
    public int update(StMoveOutInPrcsDIO stMoveOutInPrcsDIO) {
        // Forwards directly, with no validation.
        return _getStMoveOutInPrcsD().update(stMoveOutInPrcsDIO);
    }

    /**
     * Fetches the bean once and reuses it on later calls.
     */
    private StMoveOutInPrcsD _getStMoveOutInPrcsD() {
        if (stMoveOutInPrcsD == null) {
            stMoveOutInPrcsD = CbbApplicationContext.getBean(StMoveOutInPrcsD.class, stMoveOutInPrcsD);
        }
        return stMoveOutInPrcsD;
    }
}
