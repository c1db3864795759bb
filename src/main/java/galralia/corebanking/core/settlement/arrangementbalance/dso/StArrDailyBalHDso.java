package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StArrDailyBalH;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrDailyBalHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service wrapper for the arrangement daily balance history DAO. The DAO and the nonstop utility
 * are looked up once from the application context and then cached.
 */
@BxmBean
@BxmCategory(logicalName="" , description="")
public class StArrDailyBalHDso {

	
	final Logger logger		= LoggerFactory.getLogger(getClass());
	
	
	private StArrDailyBalH  stArrDailyBalH;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	* @설명 StArrDailyBalH entity select
	* @param  stArrDailyBalHIO		
	* @return StArrDailyBalHIO
	*/
	@BxmCategory(description="")
	public StArrDailyBalHIO select(StArrDailyBalHIO stArrDailyBalHIO) {
		
		StArrDailyBalHIO returnIO = null;
	
		returnIO = _getStArrDailyBalH().select(stArrDailyBalHIO);
		
		return returnIO;
	}

	
	/**
	* @설명 StArrDailyBalH entity insert
	* @param  stArrDailyBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int insert(StArrDailyBalHIO stArrDailyBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrDailyBalH().insert(stArrDailyBalHIO);
		
		return iReturn;
	}

	
	/**
	* @설명 Select list By section(BAL_DT : Start <= BAL_DT <=End)
	* @param  StArrDailyBalHIO stArrDailyBalHIO 		
	* @return List<StArrDailyBalHIO>
	*/
	@BxmCategory(description="")
	public List<StArrDailyBalHIO> selectListBySection(StArrDailyBalHIO stArrDailyBalHIO) {
		
		return _getStArrDailyBalH().selectListBySection(stArrDailyBalHIO);
	}
	
	
	
	/**
	* @설명 StArrDailyBalH entity update
	* @param  stArrDailyBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int update(StArrDailyBalHIO stArrDailyBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrDailyBalH().update(stArrDailyBalHIO);
		
		return iReturn;
	}

	
	/**
	* @설명 StArrDailyBalHIO select Previous BalDt Entity
	* @param  stArrDailyBalHIO		
	* @return StArrDailyBalHIO
	*/
	@BxmCategory(description = "")
	public StArrDailyBalHIO selectPreviousBalDt(StArrDailyBalHIO stArrDailyBalHIO) throws BizApplicationException {
		
		// Oracle/MySQLに合わせて、そのSQLを選択して実行。
		if (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE) {
			// Only ORACLE selects the Oracle SQL. Every other vendor value falls through to the
			// MySQL query instead of throwing AAPCME0202 as the vendor switches in the sibling
			// services do.
			return _getStArrDailyBalH().selectPreviousBalDtOracle(stArrDailyBalHIO); // Oracle
		} else {
			return _getStArrDailyBalH().selectPreviousBalDtMysql(stArrDailyBalHIO); // MySQL
		}
	}
	
	/**
	* @설명 Get List between start date and end date
	* @param  stArrDailyBalHIO		
	* @param  startDt		
	* @param  endDt		
	* @return list
	*/	
	@BxmCategory(description="")
	public List<StArrDailyBalHIO> selectList(StArrDailyBalHIO stArrDailyBalHIO, String startDt, String endDt) {
		
		// The date bounds are passed to the DAO unchanged, beside the IO rather than inside it.
		return _getStArrDailyBalH().selectList(stArrDailyBalHIO, startDt, endDt);
	}	
	/**
	* @설명 StArrDailyBalHIO select Latest Balance Entity
	* @param  stArrDailyBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public StArrDailyBalHIO selectLatestBalance(StArrDailyBalHIO stArrDailyBalHIO) {
		
		return _getStArrDailyBalH().selectLatestBalance(stArrDailyBalHIO);
	}
	
	
	/**
	* @설명 StArrDailyBalH entity delete
	* @param  stArrDailyBalHIO		
	* @return
	*/
	@BxmCategory(description="")
	public int delete(StArrDailyBalHIO stArrDailyBalHIO) {
		
		int iReturn = 0;
	
		iReturn = _getStArrDailyBalH().delete(stArrDailyBalHIO);
		
		return iReturn;
	}

	
	private StArrDailyBalH _getStArrDailyBalH() {
		// The lookup runs only while the field is null, and the field is then reused for every
		// later call.
		if( stArrDailyBalH == null )
			
			stArrDailyBalH = (StArrDailyBalH)CbbApplicationContext.getBean(StArrDailyBalH.class, stArrDailyBalH);

		return stArrDailyBalH;
	}
	
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		if( sysNonstopUtil == null )
			
			sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);

		return sysNonstopUtil;
	}
}
