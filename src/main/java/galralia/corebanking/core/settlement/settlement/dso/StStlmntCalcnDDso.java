/*
 * Queries and inserts settlement calculation detail rows through the StStlmntCalcnD DAO. Most
 * methods forward their StStlmntCalcnDIO unchanged. selectListByLast first asks SysNonstopCoreUtil
 * for the DBMS vendor name and picks a vendor-specific DAO query. Both collaborators are fetched
 * from CbbApplicationContext on first use and cached in fields.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StStlmntCalcnD;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntCalcnDIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StStlmntCalcnDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
	@BxmCategory(description = "")
	public List<StStlmntCalcnDIO> selectListByTxSeqNbr(StStlmntCalcnDIO stStlmntCalcnDIO){
		// Returns the DAO's list as is; whether it is empty or null when nothing matches depends
		// on the DAO.
		return _getStStlmntCalcnD().selectListByTxSeqNbr(stStlmntCalcnDIO);
	}
	
	@BxmCategory(description = "")
	public StStlmntCalcnDIO selectListByLast(StStlmntCalcnDIO stStlmntCalcnDIO) throws BizApplicationException {
		// The vendor name is read again on every call; only the utility bean itself is cached. It
		// is mapped through DbmsVendorNmEnum and compared by identity, so only an exact ORACLE
		// match takes the first branch.
		if (DbmsVendorNmEnum.getByValue(this._getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE) {
			// For example, if the vendor name maps to ORACLE, the call goes to
			// selectListByLastOracle and returns its single record.
			return this._getStStlmntCalcnD().selectListByLastOracle(stStlmntCalcnDIO);
		} else {
			// Every vendor other than ORACLE, MySQL included, takes this query variant.
			return this._getStStlmntCalcnD().selectListByLastMysql(stStlmntCalcnDIO);
		}
	}

	@BxmCategory(description = "")
	public List<StStlmntCalcnDIO> selectList(StStlmntCalcnDIO stStlmntCalcnDIO){
		// Forwards to the general list query; compare selectListByTxSeqNbr, which is a separate
		// DAO query.
		return _getStStlmntCalcnD().selectList(stStlmntCalcnDIO);
	}

	@BxmCategory(description = "")
	public int insert(StStlmntCalcnDIO stStlmntCalcnDIO){
		// Returns the DAO's int result unchanged.
		return _getStStlmntCalcnD().insert(stStlmntCalcnDIO);
	}

	@BxmCategory(description = "")
	public StStlmntCalcnDIO select(StStlmntCalcnDIO stStlmntCalcnDIO){
		// Single-record lookup; the IO carries the key in and the row out.
		return _getStStlmntCalcnD().select(stStlmntCalcnDIO);
	}

	
	// SET DEPENDENT OBJECT
	private StStlmntCalcnD stStlmntCalcnD;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	
	/**
	 * Gets the StStlmntCalcnD.
	 * 
	 * @return StStlmntCalcnD
	 */
	private StStlmntCalcnD _getStStlmntCalcnD() {
		// Resolves the DAO once per instance and reuses it for every query and the insert.
		if (null == this.stStlmntCalcnD) {
			this.stStlmntCalcnD = CbbApplicationContext.getBean(StStlmntCalcnD.class, this.stStlmntCalcnD);
		}
		return this.stStlmntCalcnD;
	}
	
	
	/**
	 * Gets the SysNonstopCoreUtil.
	 * 
	 * @return SysNonstopCoreUtil
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		// Cached lookup used by selectListByLast to reach the vendor name.
		if (null == this.sysNonstopUtil) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return this.sysNonstopUtil;
	}
}
