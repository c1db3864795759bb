/*
 * Forwards reads and writes of unrepaid arrangement cash flow rows to their DAO, returning its
 * lists and int results unchanged. The two sequence queries, selectMaxSeq and selectSeq, first ask
 * SysNonstopCoreUtil for the DBMS vendor name. They then call the Oracle or MySQL variant of the
 * matching DAO method. Both collaborators are fetched lazily from CbbApplicationContext and cached
 * in fields, so no setup call is needed before any method is used.
 */
package galralia.corebanking.core.settlement.cashflow.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.cashflow.dao.StUnrpdArrCashFlowD;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *
 * <pre>
 * galralia.corebanking.core.settlement.cashflow.dso
 * File Name :  StUnrpdArrCashFlowDDso.java
 * </pre>
 *
 * 미수계약현금흐름DSO
 */

@BxmBean
@BxmCategory(logicalName = "미수계약현금흐름DSO",
description = "미수계약현금흐름DSO")
public class StUnrpdArrCashFlowDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StUnrpdArrCashFlowD stUnrpdArrCashFlowD;
	private SysNonstopCoreUtil sysNonstopUtil; 

	/**
	 * <pre>
	 * 목록조회처리
	 * </pre>
	 * @param instCd
	 * @param arrId
	 * @param rpymntStsCd
	 * @return
	 */

	@BxmCategory(description="")
	public List<StUnrpdArrCashFlowDIO> selectList(String instCd, String arrId, String rpymntStsCd){
		// selectList takes its three filter values as separate strings rather than a record and
		// passes them to the DAO in the same order.
		return this._getStUnrpdArrCashFlowD().selectList(instCd, arrId, rpymntStsCd);
	}

	@BxmCategory(description="")
	public int update(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO){
		return this._getStUnrpdArrCashFlowD().update(stUnrpdArrCashFlowDIO);
	}

	@BxmCategory(description="")
	public int insert(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO){
		return this._getStUnrpdArrCashFlowD().insert(stUnrpdArrCashFlowDIO);
	}

	@BxmCategory(description="")
	public int delete(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO){
		return this._getStUnrpdArrCashFlowD().delete(stUnrpdArrCashFlowDIO);
	}

	@BxmCategory(description="")
	public int deleteAll(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO){
		return this._getStUnrpdArrCashFlowD().deleteAll(stUnrpdArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 일련번호 조회처리
	 * 
	 * DBMS 종류(Oracle, MySQL)별 SQL로 처리함.
	 * </pre>
	 * @param stUnrpdArrCashFlowDIO
	 * @return
	 * @throws BizApplicationException 
	 */

	@SuppressWarnings("incomplete-switch")
	@BxmCategory(description="")
	public Integer selectMaxSeq(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO) throws BizApplicationException{
		
		Integer nSeq = 0;

		// DBMS 종류별 SQL 이용.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		  // The vendor name is resolved through DbmsVendorNmEnum on every call. ORACLE runs
		  // selectMaxSeqOracle and MYSQL runs selectMaxSeqMysql. Any other enum value reaches
		  // default and throws BizApplicationException with code AAPCME0202, so no sequence comes
		  // back for other vendors.
		  case ORACLE:
			nSeq = _getStUnrpdArrCashFlowD().selectMaxSeqOracle(stUnrpdArrCashFlowDIO);
		    break;
		  case MYSQL:
				nSeq = _getStUnrpdArrCashFlowD().selectMaxSeqMysql(stUnrpdArrCashFlowDIO);
		    break;
		  default:
			throw new BizApplicationException("AAPCME0202", null);
		}

		return nSeq;
	}

	/**
	 * <pre>
	 * DBMS 종류(Oracle, MySQL)별 SQL로 처리함.
	 * </pre>
	 * @param stUnrpdArrCashFlowDIO
	 * @return
	 * @throws BizApplicationException 
	 */

	@SuppressWarnings("incomplete-switch")
	@BxmCategory(description="")
	public Integer selectSeq(StUnrpdArrCashFlowDIO stUnrpdArrCashFlowDIO) throws BizApplicationException{
		Integer nSeq = 0;

		// DBMS 종류별 SQL 이용.
		switch(DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		  // This is the same vendor dispatch as selectMaxSeq but with the selectSeq variants. Each
		  // method has its own switch, so supporting another DBMS means adding a case to both.
		  case ORACLE:
			nSeq = _getStUnrpdArrCashFlowD().selectSeqOracle(stUnrpdArrCashFlowDIO);
		    break;
		  case MYSQL:
				nSeq = _getStUnrpdArrCashFlowD().selectSeqMysql(stUnrpdArrCashFlowDIO);
		    break;
		  default:
			throw new BizApplicationException("AAPCME0202", null);
		}
		return nSeq;
	}

	/**
	 * Looks up the DAO bean on first use and caches it in the field; every later call reuses it.
	 */
	private StUnrpdArrCashFlowD _getStUnrpdArrCashFlowD() {
		if (stUnrpdArrCashFlowD == null) {
			stUnrpdArrCashFlowD = (StUnrpdArrCashFlowD) CbbApplicationContext
					.getBean(StUnrpdArrCashFlowD.class, stUnrpdArrCashFlowD);
		}
		return stUnrpdArrCashFlowD;
	}
	
	/**
	 * Cached the same way as the DAO. It is used only by the two sequence methods, to read the
	 * DBMS vendor name.
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		if (sysNonstopUtil == null) {
			sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
					SysNonstopCoreUtil.class, sysNonstopUtil);
		}
		return sysNonstopUtil;
	}
}
