/*
 * Wraps the StMoveOutInM DAO for fixed transfer transaction records, offering a date-bounded
 * select, update, insert and a max-sequence lookup. Most methods forward directly, but
 * selectMaxSeq asks the nonstop utility for the DBMS vendor and calls the Oracle statement only
 * for Oracle, using the MySQL statement for every other vendor. Both the DAO and the utility are
 * fetched from the application context on first use and cached in fields, so no initialisation
 * call is required.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StMoveOutInM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInMIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Move Out In MainDSO", description = "")
public class StMoveOutInMDso {
    final Logger logger = LoggerFactory.getLogger(getClass());

    private StMoveOutInM stMoveOutInM;
    /**
     * Consulted only by selectMaxSeq; filled lazily on that method's first call.
     */
    private SysNonstopCoreUtil sysNonstopUtil;

    /**
     * Inquiry of fixed transfer transactions
     */
    @BxmCategory(description = "")
    public List<StMoveOutInMIO> select(StMoveOutInMIO stMoveOutM, String inqryStartDt, String inqryEndDt) {
        // The inquiry start and end dates are passed separately from the key object, in that
        // order, to the DAO.
        return _getStMoveOutInM().select(stMoveOutM, inqryStartDt, inqryEndDt);
    }

    /**
     * Modify fixed-term transfer transactions
     */
    @BxmCategory(description = "")
    public int update(StMoveOutInMIO stMoveOutInMIO) {
        // Returns the DAO's int result unchanged.
        return _getStMoveOutInM().update(stMoveOutInMIO);
    }

    /**
     * Inserting Fixed Transfer Transactions
     */
    @BxmCategory(description = "")
    public int insert(StMoveOutInMIO stMoveOutInMIO) {
        // No sequence is assigned here; the IO object is inserted as given.
        return _getStMoveOutInM().insert(stMoveOutInMIO);
    }

    /**
     * Find the max sequence number of fixed-term transfer transactions
     */
    @BxmCategory(description = "")
    public Integer selectMaxSeq(StMoveOutInMIO stMoveOutInMIO) throws BizApplicationException {
        // Non-Oracle vendors are never rejected here; anything other than ORACLE, including an
        // unrecognised name, runs selectMaxSeqMysql.
        if(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())
                == DbmsVendorNmEnum.ORACLE)
                return _getStMoveOutInM().selectMaxSeqOracle(stMoveOutInMIO);
              else
                return _getStMoveOutInM().selectMaxSeqMysql(stMoveOutInMIO);
    }

    /**
     * Private lazy getter; the first call stores the bean, and later calls reuse it.
     */
    private StMoveOutInM _getStMoveOutInM() {
        if (stMoveOutInM == null) {
            stMoveOutInM = CbbApplicationContext.getBean(StMoveOutInM.class, stMoveOutInM);
        }
        return stMoveOutInM;
    }

    /**
     * Same lazy pattern for the vendor utility; selectMaxSeq is its only caller.
     */
    private SysNonstopCoreUtil _getSysNonstopUtil() {
        if (sysNonstopUtil == null) {
        sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);
        }
        return sysNonstopUtil;
    }
}
