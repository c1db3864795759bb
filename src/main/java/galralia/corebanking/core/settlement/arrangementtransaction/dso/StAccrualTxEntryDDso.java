/*
 * Inserts StTxEntryDIO rows by handing each one to the StAccrualTxEntryD DAO. A protected getter
 * looks the DAO up in CbbApplicationContext on first use and keeps it in a field for later calls.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StAccrualTxEntryD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * AccrualTxEntry 테이블에 insert 하는 Data Service Object<br/>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualTxEntryDDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /** SysNonstopUtil . */
    private SysNonstopCoreUtil sysNonstopUtil;

    /** StAccrualEntryD . */
    private StAccrualTxEntryD stAccrualEntryD;

    /**
     * insert.
     * @param stTxEntryDIO StTxEntryDIO
     * @return int
     */
    @BxmCategory(description = "")
    public int insert(StTxEntryDIO stTxEntryDIO) {


	// The input object goes straight to the DAO and its int result comes back unchanged; no field
	// of stTxEntryDIO is checked or set here.
	return _getStAccrualEntryD().insert(stTxEntryDIO);
    }

    /**
     * _getStAccrualEntryD.
     * @return StAccrualEntryD 
     */
    protected StAccrualTxEntryD _getStAccrualEntryD() {
	// The context lookup runs only while the field is still null, so it happens once per instance
	// and later calls return the cached reference.
	if (this.stAccrualEntryD == null) {
	    this.stAccrualEntryD = (StAccrualTxEntryD) CbbApplicationContext.getBean(
		    StAccrualTxEntryD.class, this.stAccrualEntryD);
	}
	return this.stAccrualEntryD;
    }

    /**
     * _getSysNonstopUtil.
     * @return SysNonstopCoreUtil 
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
	// SysNonstopCoreUtil is fetched and cached the same way as the DAO getter above.
	if (this.sysNonstopUtil == null) {
	    this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
		    SysNonstopCoreUtil.class, this.sysNonstopUtil);
	}
	return this.sysNonstopUtil;
    }


}
