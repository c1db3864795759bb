/*
 * Forwards StArrPrdcBalH select, insert, update and delete calls to a DAO bean obtained lazily
 * from CbbApplicationContext. Only selectMaxSeqNbr depends on the database. It reads the vendor
 * name from SysNonstopCoreUtil on each call and runs the Oracle or MySQL variant, throwing
 * AAPCME0202 for any other vendor.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StArrPrdcBalH;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName="" , description="")
public class StArrPrdcBalHDso {

	
	final Logger logger		= LoggerFactory.getLogger(getClass());
	
	
	private StArrPrdcBalH  stArrPrdcBalH;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	* @설명 StArrPrdcBalH entity select
	* @param  stArrPrdcBalHIO		
	* @return StArrPrdcBalHIO
	*/
	@BxmCategory(description="")
	public StArrPrdcBalHIO select(StArrPrdcBalHIO stArrPrdcBalHIO) {
		
		StArrPrdcBalHIO returnIO = null;



		// Whatever the DAO returns is handed back unchanged.
		returnIO = _getStArrPrdcBalH().select(stArrPrdcBalHIO);
		
		return returnIO;
	}

	
	/**
	* @설명 StArrPrdcBalH entity insert
	* @param  stArrPrdcBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int insert(StArrPrdcBalHIO stArrPrdcBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrPrdcBalH().insert(stArrPrdcBalHIO);
		
		return iReturn;
	}

	
	/**
	* @설명 StArrPrdcBalH , Select By Section (BAL_DT : Start <= BAL_DT <=End)
	* @param  stArrPrdcBalHIO		
	* @return StArrPrdcBalHIO
	*/
	@BxmCategory(description="")
	public StArrPrdcBalHIO selectBySection(StArrPrdcBalHIO stArrPrdcBalHIO) {
		
		// This method returns a single StArrPrdcBalHIO for the section, unlike the list-returning
		// section query of the daily balance DSO.
		return _getStArrPrdcBalH().selectBySection(stArrPrdcBalHIO);
	}
	
	
	/**
	* @설명 StArrPrdcBalH entity update
	* @param  stArrPrdcBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int update(StArrPrdcBalHIO stArrPrdcBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrPrdcBalH().update(stArrPrdcBalHIO);
		
		return iReturn;
	}
	
	
	/**
	* @설명 select MaxSeqNbr Entity
	* @param  stArrPrdcBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public Integer selectMaxSeqNbr(StArrPrdcBalHIO stArrPrdcBalHIO) throws BizApplicationException  {
		// The Integer from the chosen variant is returned as it is, with no default applied here.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStArrPrdcBalH().selectMaxSeqNbrOracle(stArrPrdcBalHIO);
		case MYSQL:
			return _getStArrPrdcBalH().selectMaxSeqNbrMysql(stArrPrdcBalHIO);
		default:
			// This branch is reached for any vendor other than Oracle or MySQL, and no query runs.
			throw new BizApplicationException("AAPCME0202", null); // "DB is not Oracle or MySQL"
			}
		}
	/**
	* @설명 StArrPrdcBalH entity delete
	* @param  stArrPrdcBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int delete(StArrPrdcBalHIO stArrPrdcBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrPrdcBalH().delete(stArrPrdcBalHIO);
		
		return iReturn;
	}

	
	private StArrPrdcBalH _getStArrPrdcBalH() {
		// The bean is fetched once. The second argument to getBean is the field, which is still
		// null at that point.
		if( stArrPrdcBalH == null )
			
			stArrPrdcBalH = (StArrPrdcBalH)CbbApplicationContext.getBean(StArrPrdcBalH.class, stArrPrdcBalH);

		return stArrPrdcBalH;
	}
	
	/**
	 * Only selectMaxSeqNbr calls this getter, so the other methods never trigger the vendor
	 * lookup.
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		if( sysNonstopUtil == null )
			
			sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);

		return sysNonstopUtil;
	}
}
