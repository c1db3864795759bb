package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxEntryD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 정산2-BO(Back Object)<BR>
 * 거래분개상세 Service Object<BR>
 * - 계좌별 거래분개상세 생성, 계좌별 거래분개상세 조회<BR>
 * 
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxEntryDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());                 // logger

	private StTxEntryD		stTxEntryD;
	private SysNonstopCoreUtil sysNonstopUtil;

	/**
	 * 계좌별 거래분개상세내역 조회
	 * 
	 * @param stTxEntryDIO DAO지정 조회 Input 값
	 * @return 계좌별 거래분개상세내역(일자)내역 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@BxmCategory(description = "")
	public List<StTxEntryDIO> selectListEntry(StTxEntryDIO stTxEntryDIO) {

		// Plain delegation with no routing condition; only selectEntryByAmtTp is overridden in
		// StTxEntryDDdo to set one.
		return _getStTxEntryD().selectListEntry(stTxEntryDIO);

	}
	
	/**
	 * 거래분개상세 생성
	 * 
	 * @param stTxEntryDIO DAO지정 입력 값
	 * @return 거래분개상세 입력된 건수 
	 */
	@BxmCategory(description = "")
	public int insert(StTxEntryDIO stTxEntryDIO) {
		
		return _getStTxEntryD().insert(stTxEntryDIO);
	}
	
	/**
	 * 계정별 거래분개 상세정보 조회
	 * 
	 * @param stTxEntryDIO
	 * @return 계정별 거래분개 상세정보 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@BxmCategory(description = "")
	public StTxEntryDIO selectEntry(StTxEntryDIO stTxEntryDIO) {
		return _getStTxEntryD().selectEntry(stTxEntryDIO);
	}


	/**
	 * 거래금액유형별 계정과목코드 목록 조회(계정별 합계 금액)
	 * 
	 * @param stTxEntryDIO DAO지정 조회 Input 값
	 * @return 거래금액유형별 계정과목코드 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@BxmCategory(description = "")
	public List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO) {
		// The StTxEntryDDdo override first sets an inst_cd and arr_id routing condition, then
		// calls this same DAO method.
		return _getStTxEntryD().selectEntryByAmtTp(stTxEntryDIO);
	}



	/**
	 * StTxEntryD Dao
	 *  
	 */
	protected StTxEntryD _getStTxEntryD() {
		// On first use the DAO bean is fetched from the application context and kept in the field;
		// later calls reuse the kept bean.
		if (stTxEntryD == null) {
			stTxEntryD = (StTxEntryD)CbbApplicationContext.getBean(StTxEntryD.class, this.stTxEntryD);
		}
		return stTxEntryD;
	}
	


	/**
	 * The nonstop utility uses the same lazy lookup as the DAO above.
	 */
	protected SysNonstopCoreUtil _getSysNonstopUtil() {
		if (sysNonstopUtil == null) {
			sysNonstopUtil = (SysNonstopCoreUtil)CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return sysNonstopUtil;
	}
	
	

}
