package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StPdBalMgmtP;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdBalMgmtPIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  계약 기간별 잔액 테이블에 대한 Data Service Object<br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StPdBalMgmtPDso {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Cached DAO, resolved by _getStPdBalMgmtP on first use.
	 */
	private StPdBalMgmtP stPdBalMgmtP;

	private SysNonstopCoreUtil sysNonstopUtil;

	/**
	 * 계약 기간별 잔액 테이블의 data를 조회한다.  <br>
	 *
	 */
	@BxmCategory(description = "")
	public StPdBalMgmtPIO select(StPdBalMgmtPIO stPdBalMgmtPIO) {
		return _getStPdBalMgmtP().select(stPdBalMgmtPIO);

	}

	/**
	 * 계약 기간별 잔액 테이블의 data를 조회한다.  <br>
	 */
	@BxmCategory(description = "")
	public List<StPdBalMgmtPIO> selectListByAmtTp(StPdBalMgmtPIO stPdBalMgmtPIO) throws BizApplicationException {
		// Plain pass-through; StPdBalMgmtPDdo overrides this to set a routing condition first.
		return _getStPdBalMgmtP().selectListByAmtTp(stPdBalMgmtPIO);

	}

	/**
	 * 계약 기간별 잔액 테이블의 data를 조회한다.  <br>
	 */
	@BxmCategory(description = "")
	public StPdBalMgmtPIO selectByAmtTp(StPdBalMgmtPIO stPdBalMgmtPIO) throws BizApplicationException {
		// Picks the vendor-specific query. Only ORACLE and MYSQL are supported, and anything else
		// throws AAPCME0202.
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
			case ORACLE:
				return _getStPdBalMgmtP().selectByAmtTpOracle(stPdBalMgmtPIO);
			case MYSQL:
				return _getStPdBalMgmtP().selectByAmtTpMysql(stPdBalMgmtPIO);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
	}

	/**
	 * 계약 기간별 잔액 테이블의 data를 조회한다.  <br>
	 */
	@BxmCategory(description = "")
	public List<StPdBalMgmtPIO> selectList(StPdBalMgmtPIO stPdBalMgmtPIO) {
		return _getStPdBalMgmtP().selectList(stPdBalMgmtPIO);

	}

	/**
	 * 계약 기간별 잔액 테이블에 Insert한다  <br>
	 */
	@BxmCategory(description = "")
	public int insert(StPdBalMgmtPIO stPdBalMgmtPIO) throws BizApplicationException {
		// Any exception from the insert, of any type, is rethrown as AAPCME0005. Update and delete
		// pass DAO exceptions through unchanged.
		try {
			return _getStPdBalMgmtP().insert(stPdBalMgmtPIO);
		} catch(Exception e) {
			throw new BizApplicationException("AAPCME0005");
		}
	}

	/**
	 * 계약 기간별 잔액 테이블에 Update한다  <br>
	 */
	@BxmCategory(description = "")
	public int update(StPdBalMgmtPIO stPdBalMgmtPIO) throws BizApplicationException{
		return _getStPdBalMgmtP().update(stPdBalMgmtPIO);

	}

	/**
	 * 계약 기간별 잔액 테이블의 Data를 Delete한다  <br>
	 */
	@BxmCategory(description = "")
	public int delete(StPdBalMgmtPIO stPdBalMgmtPIO) {
		return _getStPdBalMgmtP().delete(stPdBalMgmtPIO);

	}

	/**
	 * StPdBalMgmtP BizComponent를 싱글톤으로 Returns한다.  <br>
	 */
	protected StPdBalMgmtP _getStPdBalMgmtP() {
		// Lazily resolved and cached; protected so StPdBalMgmtPDdo reuses this instance.
		if (this.stPdBalMgmtP == null) {
			this.stPdBalMgmtP = CbbApplicationContext.getBean(StPdBalMgmtP.class, this.stPdBalMgmtP);
		}
		return stPdBalMgmtP;
	}

	/**
	 *    DBMS벤더명을 받아오는 객체 BIzcomponent를 받아옴  <br>
	 */
	protected SysNonstopCoreUtil _getSysNonstopUtil() {
		// Resolved on first use and cached for later vendor lookups.
		if (this.sysNonstopUtil == null) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return sysNonstopUtil;
	}

}
