/*
 * Reads and writes tax master rows through the StTaxM DAO. Most methods forward their StTaxMIO
 * unchanged. selectMaxDtlSeqNbr first reads the DBMS vendor name from SysNonstopCoreUtil and
 * chooses the Oracle or MySQL form of the query. Both collaborators are looked up from
 * CbbApplicationContext on first use and kept in fields for later calls.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.settlement.dao.StTaxM;
import galralia.corebanking.core.settlement.settlement.dao.dto.StTaxMIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTaxMDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());
        
	@BxmCategory(description = "")
    public Integer selectMaxDtlSeqNbr(StTaxMIO stTaxMIO) throws BizApplicationException {
        // The vendor name is fetched on each call and mapped through DbmsVendorNmEnum; only an
        // identity match with ORACLE picks the first branch.
        if (DbmsVendorNmEnum.getByValue(this._getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE) {
            // For example, an Oracle vendor name leads to selectMaxDtlSeqNbrOracle, and its
            // Integer is returned unchanged.
            return this._getStTaxM().selectMaxDtlSeqNbrOracle(stTaxMIO);
        } else {
            // Every vendor other than ORACLE uses the MySQL form of the query.
            return this._getStTaxM().selectMaxDtlSeqNbrMysql(stTaxMIO);
        }
    }

    @BxmCategory(description = "")
    public List<StTaxMIO> selectList(StTaxMIO stTaxMIO){
        // Returns the DAO's list unchanged.
        return _getStTaxM().selectList(stTaxMIO);
    }

    @BxmCategory(description = "")
    public List<StTaxMIO> selectListByReversionDate(StTaxMIO stTaxMIO){
        // Separate DAO query filtered by reversion date; the input IO supplies the criteria.
        return _getStTaxM().selectListByReversionDate(stTaxMIO);
    }

    @BxmCategory(description = "")
    public List<StTaxMIO> selectTaxGeneratedAccountList(StTaxMIO stTaxMIO){
        // Distinct DAO statement that returns tax rows rather than a separate account type.
        return _getStTaxM().selectTaxGeneratedAccountList(stTaxMIO);
    }
    
	@BxmCategory(description = "")
	public int insert(StTaxMIO stTaxMIO){
		// Returns the DAO's int result without checking it.
		return _getStTaxM().insert(stTaxMIO);
	}

	@BxmCategory(description = "")
	public StTaxMIO select(StTaxMIO stTaxMIO){
		// The IO carries the key in and the matching row back.
		return _getStTaxM().select(stTaxMIO);
	}

	@BxmCategory(description = "")
	public int update(StTaxMIO stTaxMIO){
		// General update; updateRecoveryYn below uses its own DAO statement.
		return _getStTaxM().update(stTaxMIO);
	}

	@BxmCategory(description = "")
	public int updateRecoveryYn(StTaxMIO stTaxMIO){
		// Goes to its own DAO statement rather than update and returns that statement's int
		// result.
		return _getStTaxM().updateRecoveryYn(stTaxMIO);
	}
	
	
	// SET DEPENDENT OBJECT
	private StTaxM stTaxM;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	
	/**
	 * Gets the StTaxM.
	 * 
	 * @return StTaxM
	 */
	private StTaxM _getStTaxM() {
		// Resolves the DAO only while the field is null, so each instance reuses one DAO.
		if (null == this.stTaxM) {
			this.stTaxM = CbbApplicationContext.getBean(StTaxM.class, this.stTaxM);
		}
		return this.stTaxM;
	}
	
	
	/**
	 * Gets the SysNonstopCoreUtil.
	 * 
	 * @return SysNonstopCoreUtil
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		// Cached utility lookup used by selectMaxDtlSeqNbr to get the vendor name.
		if (null == this.sysNonstopUtil) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return this.sysNonstopUtil;
	}
}
