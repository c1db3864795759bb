/*
 * Offers list read, single read, amount-type read and insert of StTxEntryDIO records. Each method
 * passes its argument unchanged to the StDemandTxEntryD DAO and returns the DAO's result. The DAO
 * comes from a protected lazy getter backed by CbbApplicationContext. StDemandTxEntryDDdo
 * overrides selectEntryByAmtTp to set routing before calling that same getter, so changes to these
 * methods or to the getter also affect that subclass.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StDemandTxEntryD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * StDemandTxEntryD 테이블의 데이터를 다루는 Data Service Object<br/>
 */

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StDemandTxEntryDDso {

  final Logger logger = LoggerFactory.getLogger(getClass());

  /** StDemandTxEntryD . */
  private StDemandTxEntryD stDemandTxEntryD;

  /** SysNonstopUtil . */
  private SysNonstopCoreUtil sysNonstopUtil;

  /**
   * selectListEntry.
   * @param stTxEntryDIO ST_DEMAND_TX_ENTRY_D's Input Object 
   * @return List<StTxEntryDIO>
   */
  @BxmCategory(description = "")
  public List<StTxEntryDIO> selectListEntry(StTxEntryDIO stTxEntryDIO) {


    // Returns the DAO's list as is. The same input type serves as the filter for reads and as the
    // row for insert.
    return _getStDemandTxEntryD().selectListEntry(stTxEntryDIO);
  }


  /**
   * insert.
   * @param stTxEntryDIO ST_DEMAND_TX_ENTRY_D's Input Object
   * @return int
   */
  @BxmCategory(description = "")
  public int insert(StTxEntryDIO stTxEntryDIO) {


    // Returns the DAO's int result with no mapping of the input.
    return _getStDemandTxEntryD().insert(stTxEntryDIO);
  }

  /**
   * selectEntry.
   * @param stTxEntryDIO ST_DEMAND_TX_ENTRY_D's Input Object
   * @return StTxEntryDIO
   */
  @BxmCategory(description = "")
  public StTxEntryDIO selectEntry(StTxEntryDIO stTxEntryDIO) {


    // Single-record counterpart of selectListEntry; the result is whatever the DAO returns for the
    // given keys.
    return _getStDemandTxEntryD().selectEntry(stTxEntryDIO);
  }

  /**
   * selectEntryByAmtTp.
   * @param stTxEntryDIO ST_DEMAND_TX_ENTRY_D's Input Object
   * @return List<StTxEntryDIO>
   */
  @BxmCategory(description = "")
  public List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO) {


    // Plain delegate with no routing; the subclass override adds routing before it reaches the
    // same DAO method.
    return _getStDemandTxEntryD().selectEntryByAmtTp(stTxEntryDIO);
  }

    /**
     * _getStDemandTxEntryD.
     * @return StDemandTxEntryD 
     */
    protected StDemandTxEntryD _getStDemandTxEntryD() {
	// The lookup runs once per instance while the field is null. The subclass reaches the DAO only
	// through this getter, since the field is private here.
	if (this.stDemandTxEntryD == null) {
	    this.stDemandTxEntryD = (StDemandTxEntryD) CbbApplicationContext.getBean(
		    StDemandTxEntryD.class, this.stDemandTxEntryD);
	}
	return this.stDemandTxEntryD;
    }

    /**
     * _getSysNonstopUtil.
     * @return SysNonstopCoreUtil 
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
	// SysNonstopCoreUtil is cached with the same first-use lookup.
	if (this.sysNonstopUtil == null) {
	    this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
		    SysNonstopCoreUtil.class, this.sysNonstopUtil);
	}
	return this.sysNonstopUtil;
    }


}
