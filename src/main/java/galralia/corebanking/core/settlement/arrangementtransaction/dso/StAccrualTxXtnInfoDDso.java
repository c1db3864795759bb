/*
 * Inserts StTxXtnInfoDIO records by handing each one to the StAccrualTxXtnInfoD DAO. A protected
 * getter fetches the DAO from CbbApplicationContext the first time it is needed and then reuses it
 * from a field.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StAccrualTxXtnInfoD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * AccrualTxXtnInfoD 테이블에 insert 하는 Data Service Object<br/>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StAccrualTxXtnInfoDDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /** SysNonstopUtil . */
    private SysNonstopCoreUtil sysNonstopUtil;

    /** StAccrualTxXtnInfoD . */
    private StAccrualTxXtnInfoD stAccrualTxXtnInfoD;

    /**
     * insert.
     * @param txXtnInfoDIO StTxXtnInfoDIO
     * @return int
     */
    @BxmCategory(description = "")
    public int insert(StTxXtnInfoDIO txXtnInfoDIO) {


	// Delegates with no validation or mapping and returns the DAO's int result unchanged.
	return _getStAccrualTxXtnInfoD().insert(txXtnInfoDIO);
    }

    /**
     * _getStAccrualTxXtnInfoD.
     * @return StAccrualTxXtnInfoD
     */
    protected StAccrualTxXtnInfoD _getStAccrualTxXtnInfoD() {
	// The null check makes the context lookup run only on the first call for this instance.
	// Because the getter is protected, a subclass can override it to supply a different DAO.
	if (this.stAccrualTxXtnInfoD == null) {
	    this.stAccrualTxXtnInfoD = (StAccrualTxXtnInfoD) CbbApplicationContext.getBean(
		    StAccrualTxXtnInfoD.class, this.stAccrualTxXtnInfoD);
	}
	return this.stAccrualTxXtnInfoD;
    }

    /**
     * _getSysNonstopUtil.
     * @return SysNonstopCoreUtil
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
	// SysNonstopCoreUtil is cached on first use with the same pattern.
	if (this.sysNonstopUtil == null) {
	    this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
		    SysNonstopCoreUtil.class, this.sysNonstopUtil);
	}
	return this.sysNonstopUtil;
    }


}
