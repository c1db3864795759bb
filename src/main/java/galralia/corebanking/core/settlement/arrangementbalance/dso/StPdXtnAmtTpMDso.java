package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StPdXtnAmtTpM;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdXtnAmtTpMIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 기간별 거래 금액 레퍼런스 테이블에 대한 Data Service Object <br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StPdXtnAmtTpMDso {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Cached StPdXtnAmtTpM DAO, set on first use.
	 */
	private StPdXtnAmtTpM stPdXtnAmtTpCd;

	private SysNonstopCoreUtil sysNonstopUtil;

	/**
	 * 기간별 거래 금액 레퍼런스 테이블을 조회한다. <br>
	 */
	@BxmCategory(description = "")
	public StPdXtnAmtTpMIO select(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) {
		return _getStPdXtnAmtTpCd().select(stPdXtnAmtTpCdIO);
	}

	/**
	 * 기간별 거래 금액 레퍼런스 테이블을 조회한다. <br>
	 */
	@BxmCategory(description = "")
	public StPdXtnAmtTpMIO selectByAmtTp(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) throws BizApplicationException {
		// The vendor decides which query runs, and ORACLE and MYSQL each have their own. Any other
		// vendor throws AAPCME0202 before the DAO is called.
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
			case ORACLE:
				return _getStPdXtnAmtTpCd().selectByAmtTpOracle(stPdXtnAmtTpCdIO);
			case MYSQL:
				return _getStPdXtnAmtTpCd().selectByAmtTpMysql(stPdXtnAmtTpCdIO);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
	}

	/**
	 * 기간별 거래 금액 레퍼런스 테이블을 조회한다. <br>
	 */
	@BxmCategory(description = "")
	public List<StPdXtnAmtTpMIO> selectList(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) throws BizApplicationException {
		return _getStPdXtnAmtTpCd().selectList(stPdXtnAmtTpCdIO);
	}

	/**
	 * 기간별 거래 금액 레퍼런스 테이블에 Insert  <br>
	 */
	@BxmCategory(description = "")
	public int insert(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) throws BizApplicationException {
		// Every exception from the insert becomes AAPCME0005. Update and delete propagate whatever
		// the DAO throws.
		try {
			return _getStPdXtnAmtTpCd().insert(stPdXtnAmtTpCdIO);
		} catch(Exception e) {
			throw new BizApplicationException("AAPCME0005");
		}
	}

	/**
	 * 기간별 거래 금액 레퍼런스 테이블 Update  <br>
	 */
	@BxmCategory(description = "")
	public int update(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) throws BizApplicationException{
		return _getStPdXtnAmtTpCd().update(stPdXtnAmtTpCdIO);
	}

	/**
	 * 기간별 거래 금액 레퍼런스 테이블의 data Delete  <br>
	 */
	@BxmCategory(description = "")
	public int delete(StPdXtnAmtTpMIO stPdXtnAmtTpCdIO) {
		return _getStPdXtnAmtTpCd().delete(stPdXtnAmtTpCdIO);
	}

	/**
	 *    기간별 거래 금액 레퍼런스 BizComponent를 싱글톤으로 Returns한다.  <br>
	 */
	private StPdXtnAmtTpM _getStPdXtnAmtTpCd() {
		// Looked up on first use and cached. It is private, unlike the protected getters in
		// StPdBalMgmtPDso, so subclasses cannot reach it.
		if (this.stPdXtnAmtTpCd == null) {
			this.stPdXtnAmtTpCd = CbbApplicationContext.getBean(StPdXtnAmtTpM.class, this.stPdXtnAmtTpCd);
		}
		return stPdXtnAmtTpCd;
	}

	/**
	 *    DBMS벤더명을 받아오는 객체 BIzcomponent를 받아옴  <br>
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		// Only selectByAmtTp needs the vendor name, so this is resolved the first time that method
		// runs.
		if (this.sysNonstopUtil == null) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return sysNonstopUtil;
	}


}
