/*
 * Gives access to StAmtTpM records by forwarding each call to a StAmtTpM DAO bean that is looked
 * up on first use and then cached. Most methods pass their argument straight through. insert turns
 * any DAO failure into a business error. selectListStAmtTp chooses the Oracle or MySQL query from
 * the vendor name that SysNonstopCoreUtil reports.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StAmtTpM;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StAmtTpMIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName="" , description="")
public class StAmtTpMDso {

	
	final Logger logger		= LoggerFactory.getLogger(getClass());
	
	
	private StAmtTpM  stAmtTpCd;
	
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	* @설명 동일한 상위금액타입코드 List 조회
	* @return
	*/
	@BxmCategory(description="")
	public List<StAmtTpMIO> selectListByUpperAmtTpCd(String upAmtTpCd) {
		
		return _getStAmtTpCd().selectListByUpperAmtTpCd(upAmtTpCd);
	}
	
	
	/**
	* @설명 update
	* @param  stAmtTpCdIO		
	* @return 
	*/
	@BxmCategory(description="")
	public int update(StAmtTpMIO stAmtTpCdIO) {
		
		return _getStAmtTpCd().update(stAmtTpCdIO);
	}
	
	
	/**
	* @설명 StAmtTpM 삭제
	* @param  stAmtTpCdIO		
	* @return 
	*/
	@BxmCategory(description="")
	public int delete(StAmtTpMIO stAmtTpCdIO) {

		return _getStAmtTpCd().delete(stAmtTpCdIO);

	}
	
	/**
	* @설명 StAmtTpM 입력
	* @param  stAmtTpCdIO		
	* @return
	*/
	@BxmCategory(description="")
	public int insert(StAmtTpMIO stAmtTpCdIO) throws BizApplicationException{

		
		int iReturn = 0;
		try {
			// Any exception from the DAO is rethrown as AAPCME0005 with empty message arguments,
			// so iReturn is returned only when the insert completes.
			iReturn = _getStAmtTpCd().insert(stAmtTpCdIO);
			
		} catch (Exception e) {
			
			// “AAPCME0005”:이미등록된데이타입니다.
			throw new BizApplicationException("AAPCME0005",new Object[]{});
		}
		
		return iReturn;
	}
	
	/**
	* @설명 상위금액타입코드,계정항목코드, 회계구분에 맞는 ListSelect StAmtTpCdH
	* @return
	*/
	@BxmCategory(description="")
	public List<StAmtTpMIO> selectListStAmtTp(StAmtTpMIO stAmtTpCdIO) throws BizApplicationException   {
		
		// DbmsVendor名によって分岐し,一致しない場合はエラーにする。
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			
			// For Oracle a non-empty name gets a leading %, so ABC becomes %ABC. The change is
			// written into the caller's object, so passing the same object again adds a second %.
			if ( !StringUtils.isEmpty(stAmtTpCdIO.getAmtTpCdNm()) ) {
				String tmpStr = "%";
				String name = stAmtTpCdIO.getAmtTpCdNm();
				name = tmpStr.concat(name);
				stAmtTpCdIO.setAmtTpCdNm(name);
			}
			return _getStAmtTpCd().selectListStAmtTpOracle(stAmtTpCdIO);
		case MYSQL:
			// MySQL receives the name exactly as the caller set it.
			return _getStAmtTpCd().selectListStAmtTp(stAmtTpCdIO);
		default:
			// Any vendor other than Oracle or MySQL throws AAPCME0202 before a query runs.
			throw new BizApplicationException("AAPCME0202", null); // "DB is not Oracle or MySQL"
		}
	}
	
	
	
	/**
	* @설명 StAmtTpM 조회
	* @param  amtTpCd		
	* @return 
	*/
	@BxmCategory(description="")
	public StAmtTpMIO select(String amtTpCd) {

		return _getStAmtTpCd().select(amtTpCd);

	}
	
	/**
	* @설명 StAmtTpM DAO 조회
	* @return
	*/
	private StAmtTpM _getStAmtTpCd() {
		// The lookup runs only while the field is null, so the second argument to getBean is
		// always null here. Later calls reuse the cached bean.
		if( stAmtTpCd == null )
			
			stAmtTpCd = (StAmtTpM)CbbApplicationContext.getBean(StAmtTpM.class, stAmtTpCd);

		return stAmtTpCd;
	}	
	
	
	/**
	 * @설명 sysNonstopUtil 조회
	 * @return
	 */
	protected SysNonstopCoreUtil _getSysNonstopUtil() {
			// Because this getter is protected, a subclass can override it to supply a different
			// vendor lookup.
			if( sysNonstopUtil == null )
				
				sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, sysNonstopUtil);

			return sysNonstopUtil;
	}
}
