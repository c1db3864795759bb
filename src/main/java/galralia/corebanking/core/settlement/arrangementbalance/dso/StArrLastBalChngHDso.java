/*
 * Forwards StArrLastBalChngH inserts, reads and updates to a DAO bean fetched lazily from
 * CbbApplicationContext. Plain calls go straight to the DAO. updateCancelYnAll and the minimum and
 * maximum BfChngBal queries read the DBMS vendor name from SysNonstopCoreUtil on every call and
 * run the Oracle or MySQL form of the DAO method. Callers receive whatever the DAO returns,
 * unchanged.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StArrLastBalChngH;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalChngHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName="" , description="")
public class StArrLastBalChngHDso {

	
	final Logger logger		= LoggerFactory.getLogger(getClass());
	
	/**
	 * This field is null until _getStArrLastBalChngH first runs. Every method reaches the DAO only
	 * through that getter.
	 */
	private StArrLastBalChngH  stArrLastBalChngH;
	/**
	 * This field is cached the same way as the DAO. Only the three vendor-switched methods use it.
	 */
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	* @설명 StArrLastBalChngH등록.
	* @param  stArrLastBalChngHIO	
	* @return int
	*/
	@BxmCategory(description="")
	public int insert(StArrLastBalChngHIO stArrLastBalChngHIO) {
		
		int iReturn = 0;
	
		// The DAO's int result is returned without any check, so interpreting it is left to the
		// caller.
		iReturn = _getStArrLastBalChngH().insert(stArrLastBalChngHIO);
		
		return iReturn;
	}

	/**
	* @설명 StArrLastBalChngH조회.
	* @param  stArrLastBalChngHIO	
	* @return StArrLastBalChngHIO
	*/
	@BxmCategory(description="")
	public StArrLastBalChngHIO select(StArrLastBalChngHIO stArrLastBalChngHIO) {
		
		return _getStArrLastBalChngH().select(stArrLastBalChngHIO);
	}
	
	/**
	* @설명 StArrLastBalChngH조회.
	* @param  stArrLastBalChngHIO	
	* @return List<StArrLastBalChngHIO>
	*/
	@BxmCategory(description="")
	public List<StArrLastBalChngHIO> selectList(StArrLastBalChngHIO stArrLastBalChngHIO) {
		
		return _getStArrLastBalChngH().selectList(stArrLastBalChngHIO);
	}
	
	
	/**
	* @설명 StArrLastBalChngH잔액변경업데이트.
	* @param  stArrLastBalChngHIO	
	* @return int
	*/
	@BxmCategory(description="")
	public int updateBalance(StArrLastBalChngHIO stArrLastBalChngHIO) {
		
		int iReturn = 0;
	
		// No check is made on the DAO's result, so a zero reaches the caller as zero and not as an
		// error.
		iReturn = _getStArrLastBalChngH().updateBalance(stArrLastBalChngHIO);
		
		return iReturn;
	}
	
	
	/**
	* @설명 StArrLastBalChngH취소여부업데이트.
	* @param  stArrLastBalChngHIO	
	* @return int
	*/
	@BxmCategory(description="")
	public int updateCancelYn(StArrLastBalChngHIO stArrLastBalChngHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrLastBalChngH().updateCancelYn(stArrLastBalChngHIO);
		
		return iReturn;
	}
	
	
	/**
	* @설명 StArrLastBalChngH취소여부일괄업데이트.
	* @param  stArrLastBalChngHIO	
	* @return int
	*/
	@BxmCategory(description="")
	public int updateCancelYnAll(StArrLastBalChngHIO stArrLastBalChngHIO) throws BizApplicationException {
		
		// The vendor is resolved again on each call and is not cached. Only Oracle and MySQL have
		// DAO variants, and any other name throws AAPCME0202 before data is touched.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStArrLastBalChngH().updateCancelYnAllOracle(stArrLastBalChngHIO);
		case MYSQL:
			return _getStArrLastBalChngH().updateCancelYnAllMysql(stArrLastBalChngHIO);
		default:
			throw new BizApplicationException("AAPCME0202", null); // "DB is not Oracle or MySQL"
			}
		}
	
	/**
	* @설명 select Min BfChngBal Entity
	* @param  stArrLastBalChngHIO		
	* @param  frDt		
	* @param  toDt		
	* @return
	*/
	@BxmCategory(description="")
	public StArrLastBalChngHIO selectMinBfChngBal(StArrLastBalChngHIO stArrLastBalChngHIO, String frDt, String toDt) throws BizApplicationException  {
		
		// frDt and toDt pass unchanged to whichever variant runs, and no date validation is done
		// here.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStArrLastBalChngH().selectMinBfChngBalOracle(stArrLastBalChngHIO, frDt, toDt);
		case MYSQL:
			return _getStArrLastBalChngH().selectMinBfChngBalMysql(stArrLastBalChngHIO, frDt, toDt);
		default:
			throw new BizApplicationException("AAPCME0202", null); // "DB is not Oracle or MySQL"
			}
		}
	
	/**
	* @설명 select Max BfChngBal Entity
	* @param  stArrLastBalChngHIO		
	* @param  frDt		
	* @param  toDt		
	* @return
	*/
	@BxmCategory(description="")
	public StArrLastBalChngHIO selectMaxBfChngBal(StArrLastBalChngHIO stArrLastBalChngHIO, String frDt, String toDt) throws BizApplicationException  {
		
		// The dispatch matches selectMinBfChngBal, and only the DAO method called differs.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStArrLastBalChngH().selectMaxBfChngBalOracle(stArrLastBalChngHIO, frDt, toDt);
		case MYSQL:
			return _getStArrLastBalChngH().selectMaxBfChngBalMysql(stArrLastBalChngHIO, frDt, toDt);
		default:
			throw new BizApplicationException("AAPCME0202", null); // "DB is not Oracle or MySQL"
			}
		}
	
	private StArrLastBalChngH _getStArrLastBalChngH() {
		// Only null is checked, so the bean lookup happens once per instance. The field passed as
		// the second argument to getBean is always null at that point.
		if( stArrLastBalChngH == null )
			
			stArrLastBalChngH = (StArrLastBalChngH)CbbApplicationContext.getBean(StArrLastBalChngH.class, stArrLastBalChngH);

		return stArrLastBalChngH;
	}
	
	/**
	 * This getter is private, unlike the one in StAmtTpMDso, so a subclass cannot replace the
	 * vendor lookup.
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		if( sysNonstopUtil == null )
			
			sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);

		return sysNonstopUtil;
	}
}
