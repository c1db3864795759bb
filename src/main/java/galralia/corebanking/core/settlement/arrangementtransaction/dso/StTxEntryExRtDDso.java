package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxEntryExRtD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryExRtDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 정산2-BO(Back Object)<BR>
 * 거래분개상세환율 Service Object<BR>
 * - 거래분개상세환율 추가, 계정별 거래분개상세환율 조회<BR>
 * 
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxEntryExRtDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());                 // logger

	/**
	 * Both collaborators start as null and are filled on first use by the getters below.
	 */
	private StTxEntryExRtD		stTxEntryExRtD;	
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	 * 거래분개상세환율 추가
	 * 
	 * @param stTxEntryExRtDIO DAO지정 조회 Input 값
	 * @return 거래분개상세환율 추가 후 등록된 내용 입력된 갯수 
	 */
	@BxmCategory(description = "")
	public int insert(StTxEntryExRtDIO stTxEntryExRtDIO) {
		
		// Calls go straight to the DAO; this class sets no routing condition before any of them.
		return _getStTxEntryExRtD().insert(stTxEntryExRtDIO);
		
	}
	
	/**
	 * 계정별 거래분개상세환율 조회
	 * 
	 * @param stTxEntryExRtDIO DAO지정 조회 Input 값
	 * @return 계정별 거래분개상세환율 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@BxmCategory(description = "")
	public StTxEntryExRtDIO select(StTxEntryExRtDIO stTxEntryExRtDIO) {
		
		return _getStTxEntryExRtD().select(stTxEntryExRtDIO);
		
	}
	
	/**
	 * 거래분개상세환율 목록 조회
	 * 
	 * @param stTxEntryExRtDIO DAO지정 조회 Input 값
	 * @return 거래분개상세환율 목록 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@BxmCategory(description = "")
	public List<StTxEntryExRtDIO> selectList(StTxEntryExRtDIO stTxEntryExRtDIO) {
		
		return _getStTxEntryExRtD().selectList(stTxEntryExRtDIO);
		
	}

	
	/**
	 * StTxEntryExRtD Dao
	 *  
	 */
	protected StTxEntryExRtD _getStTxEntryExRtD() {
		// On first use the DAO bean is fetched from the application context and kept in the field;
		// later calls reuse it.
		if (stTxEntryExRtD == null) {
			stTxEntryExRtD = (StTxEntryExRtD)CbbApplicationContext.getBean(StTxEntryExRtD.class, this.stTxEntryExRtD);
		}
		return stTxEntryExRtD;
	}
	
	/**
	 * The nonstop utility is looked up the same way.
	 */
	protected SysNonstopCoreUtil _getSysNonstopUtil() {
		if (sysNonstopUtil == null) {
			sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return sysNonstopUtil;
	}

}
