package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StTxWhdrwlOrderBalH;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StTxWhdrwlOrderBalHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 지급순위별 인출액 집계 내역 테이블에 대한 Data Service Object <br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxWhdrwlOrderBalHDso {

	final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Cached DAO, resolved by _getStTxWhdrwlOrderBalH on first use.
	 */
	private StTxWhdrwlOrderBalH stTxWhdrwlOrderBalH;

	private SysNonstopCoreUtil sysNonstopUtil;


	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블의 data를 조회한다.  <br>
	 *
	 */
	@BxmCategory(description = "")
	public StTxWhdrwlOrderBalHIO select(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO) {
		return _getStTxWhdrwlOrderBalH().select(stTxWhdrwlOrderBalHIO);

	}


	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블의 data를 조회한다.  <br>
	 *
	 */
	@BxmCategory(description = "")
	public List<StTxWhdrwlOrderBalHIO> selectList(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO) throws BizApplicationException {
		return _getStTxWhdrwlOrderBalH().selectList(stTxWhdrwlOrderBalHIO);

	}

	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블의 data를 구간 시작일/종료일로 조회한다. <br>
	 *
	 */
	@BxmCategory(description = "")
	public List<StTxWhdrwlOrderBalHIO> selectSctnList(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO, String sctnStartDt, String sctnEndDt) throws BizApplicationException  {
		// Plain pass-through with the section start and end dates unchanged.
		// StTxWhdrwlOrderBalHDdo overrides this to build a routing condition first.
		return _getStTxWhdrwlOrderBalH().selectSctnList(stTxWhdrwlOrderBalHIO, sctnStartDt, sctnEndDt);

	}

	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블에 Insert한다.   <br>
	 *
	 */
	@BxmCategory(description = "")
	public int insert(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO) throws BizApplicationException {
		// Any exception from the insert is rethrown as AAPCME0005. Update and delete let DAO
		// exceptions through unchanged.
		try {
			return _getStTxWhdrwlOrderBalH().insert(stTxWhdrwlOrderBalHIO);
		} catch(Exception e) {
			throw new BizApplicationException("AAPCME0005");
		}
	}

	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블에 Upate 한다. <br>
	 *
	 */
	@BxmCategory(description = "")
	public int update(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO) throws BizApplicationException{
		return _getStTxWhdrwlOrderBalH().update(stTxWhdrwlOrderBalHIO);

	}

	/**
	 * 기간별 지급순위별 인출액 집계 내역 테이블의 data Delete  <br>
	 */
	@BxmCategory(description = "")
	public int delete(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO) {
		return _getStTxWhdrwlOrderBalH().delete(stTxWhdrwlOrderBalHIO);

	}

	/**
	 * StTxWhdrwlOrderBalH BizComponent를 싱글톤으로 Returns한다.  <br>
	 */
	protected StTxWhdrwlOrderBalH _getStTxWhdrwlOrderBalH() {
		// Lazily resolved and cached; protected so StTxWhdrwlOrderBalHDdo reaches this same
		// instance.
		if (this.stTxWhdrwlOrderBalH == null) {
			this.stTxWhdrwlOrderBalH = CbbApplicationContext.getBean(StTxWhdrwlOrderBalH.class, this.stTxWhdrwlOrderBalH);
		}
		return stTxWhdrwlOrderBalH;
	}


	/**
	 *    DBMS벤더명을 받아오는 객체 BIzcomponent를 받아옴  <br>
	 */
	protected SysNonstopCoreUtil _getSysNonstopUtil() {
		// Resolved on first use and cached, like the DAO getter.
		if (this.sysNonstopUtil == null) {
			this.sysNonstopUtil = CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
		}
		return sysNonstopUtil;
	}


}
