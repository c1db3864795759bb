/*
 * Offers insert, update, single read and list read of StTxMIO records, each delegated to the
 * StAccrualTxM DAO that a lazy getter supplies. The list read first asks SysNonstopCoreUtil for
 * the database vendor name and picks the Oracle or MySQL statement from it. Both collaborators
 * come from CbbApplicationContext on first use and then stay cached in fields for the life of the
 * instance.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StAccrualTxM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * AccrualTxM 테이블에  Data Service Object<br/>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualTxMDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /** SysNonstopUtil . */
    private SysNonstopCoreUtil sysNonstopUtil;

    /** StAccrualTxM . */
    private StAccrualTxM stAccrualTxM;


  /**
   * insert.
   * @param stTxMIO for insert transaction information
   * @return int
   */
  @BxmCategory(description = "")
  public int insert(StTxMIO stTxMIO) {


    return _getStAccrualTxM().insert(stTxMIO);
  }

    /**
     * update.
     * @param stTxMIO for update transaction information
     * @return int
     */
    @BxmCategory(description = "")
    public int updateArrTx(StTxMIO stTxMIO) {

	// The public name differs from the DAO method: updateArrTx calls update on StAccrualTxM and
	// returns its int result as is.
	return _getStAccrualTxM().update(stTxMIO);
    }

    /**
     * selectAccrualTx.
     * Accrual 전표 조회
     * @param stTxMIO for select transaction information
     * @return StTxMIO 
     */
    @BxmCategory(description = "")
    public StTxMIO selectAccrualTx(StTxMIO stTxMIO) {
	// Returns whatever StTxMIO the DAO query yields for the key fields in the given object; the
	// result is not null-checked here.
	return _getStAccrualTxM().selectAccrualTx(stTxMIO);
    }

    /**
     * selectListAccrualTx.
     * @param stTxMIn StTxMIn
     * @return List<StTxMIO> 
     * @throws BizApplicationException includes various BizApplicationException
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListAccrualTx(StTxMIn stTxMIn) throws BizApplicationException {
    	
    	// The vendor name string is mapped to DbmsVendorNmEnum. If getByValue yields null, the
    	// switch throws NullPointerException before any case, including default, is tried.
    	switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
    	    case ORACLE:
    		// Each vendor has its own DAO statement, but both take the same StTxMIn and return the
    		// same list type, so callers never see which one ran.
    		return _getStAccrualTxM().selectListAccrualTxOracle(stTxMIn);
    	    case MYSQL:
    		return _getStAccrualTxM().selectListAccrualTxMysql(stTxMIn);
    	    default:
    		// Any enum value other than ORACLE or MYSQL ends in BizApplicationException with code
    		// AAPCME0202 and no message arguments.
    		throw new BizApplicationException("AAPCME0202", null);
    	}
    }


    /**
     * _getStAccrualTxM.
     * @return StAccrualTxM
     */
    protected StAccrualTxM _getStAccrualTxM() {
	// The lookup runs once per instance while the field is null, and the cached DAO serves all
	// four public methods.
	if (this.stAccrualTxM == null) {
	    this.stAccrualTxM = (StAccrualTxM) CbbApplicationContext.getBean(
		    StAccrualTxM.class, this.stAccrualTxM);
	}
	return this.stAccrualTxM;
    }

    /**
     * _getSysNonstopUtil.
     * @return SysNonstopCoreUtil 
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
	if (this.sysNonstopUtil == null) {
	    this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
		    SysNonstopCoreUtil.class, this.sysNonstopUtil);
	}
	return this.sysNonstopUtil;
    }


}
