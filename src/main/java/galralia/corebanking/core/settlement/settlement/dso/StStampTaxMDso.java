/*
 * Reads and writes stamp tax master records through the StStampTaxM DAO, resolved lazily from
 * CbbApplicationContext. Each public method forwards its StStampTaxMIO and returns the DAO's
 * result unchanged; callers choose between the general update and updateRecoveryYn.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StStampTaxM;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStampTaxMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StStampTaxMDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

        
	@BxmCategory(description = "")
	public int insert(StStampTaxMIO stStampTaxMIO){
		// Returns the DAO's int result without inspecting it.
		return _getStStampTaxM().insert(stStampTaxMIO);
	}

	@BxmCategory(description = "")
	public StStampTaxMIO select(StStampTaxMIO stStampTaxMIO){
		// The same IO type serves as both key and result; what comes back when no row matches is
		// decided by the DAO.
		return _getStStampTaxM().select(stStampTaxMIO);
	}

	@BxmCategory(description = "")
	public int update(StStampTaxMIO stStampTaxMIO){
		// Broad update path; compare updateRecoveryYn below, which goes to a separate DAO
		// statement.
		return _getStStampTaxM().update(stStampTaxMIO);
	}

	@BxmCategory(description = "")
	public int updateRecoveryYn(StStampTaxMIO stStampTaxMIO){
		// Uses its own DAO statement rather than update and returns that statement's int result.
		return _getStStampTaxM().updateRecoveryYn(stStampTaxMIO);
	}
	
	
	// SET DEPENDENT OBJECT
	private StStampTaxM stStampTaxM;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	
	/**
	 * Gets the StStampTaxM.
	 * 
	 * @return StStampTaxM
	 */
	private StStampTaxM _getStStampTaxM() {
		// Fetches the DAO only while the field is null, so all four operations share one cached
		// instance.
		if (null == this.stStampTaxM) {
			this.stStampTaxM = CbbApplicationContext.getBean(StStampTaxM.class, this.stStampTaxM);
		}
		return this.stStampTaxM;
	}
	
	
	/**
	 * Gets the SysNonstopCoreUtil.
	 * 
	 * @return SysNonstopCoreUtil
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		// Same lazy lookup as above for the utility bean.
		if (null == this.sysNonstopUtil) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return this.sysNonstopUtil;
	}
}
