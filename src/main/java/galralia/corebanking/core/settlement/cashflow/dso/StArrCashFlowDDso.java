package galralia.corebanking.core.settlement.cashflow.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.cashflow.dao.StArrCashFlowD;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowDIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Insert, Select, Update of loan arrangement repayment cashflow information DSO <br>
 * (계약현금흐름정보 관리)DSO
 *
 * <pre>
 * 패키지명 : galralia.corebanking.core.settlement.cashflow.dso
 * 파일명 : StArrCashFlowDDso.java
 * </pre>
 *
 */
@BxmBean
@BxmCategory(logicalName = "Insert, Select, Update of loan arrangement repayment cashflow information DSO", 
description = "Insert, Select, Update of loan arrangement repayment cashflow information (계약현금흐름정보 관리)DSO")
public class StArrCashFlowDDso {
	/**
	 * Both DAO and utility fields stay null until first use and are filled by the getters at the
	 * bottom of this class. Read them only through those getters.
	 */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StArrCashFlowD stArrCashFlowD;
	private SysNonstopCoreUtil sysNonstopUtil;

	/**
	 * <pre>
	 * 계약현금정보항목 등록
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int registerCashFlowData(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().registerCashFlowData(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 계약현금흐름 목록 조회
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> selectArrCashFlowDataList(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrCashFlowDataList(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 상환금액 및 상태 변경
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int modifyRepaymentAmountAndStatus(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().modifyRepaymentAmountAndStatus(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 상환상태 변경
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int modifyRepaymentStatusCode(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().modifyRepaymentStatusCode(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 상환금액, 상환상태, 이율 및 예정금액 갱신
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 상환일정조회처리
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public StArrCashFlowDIO selectArrCashFlowData(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrCashFlowData(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 계약 상환 스케줄정보 조회
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> selectArrDuedateAdventList(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrDuedateAdventList(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 상환상태 변경
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int modifyRepaymentStatusCodeForInvalid(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().modifyRepaymentStatusCodeForInvalid(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 원장일련번호 획득
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 * @throws BizApplicationException
	 */
	@BxmCategory(description="")
	public Integer selectArrCashFlowDSeq(StArrCashFlowDIO stArrCashFlowDIO) throws BizApplicationException {
		
		// Both non-throwing branches overwrite this 0, so the value returned always comes from the
		// vendor-specific query.
		Integer nArrCashFlowD = 0;

		// DBMS 종류별 SQL 이용.
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		// The DBMS vendor name from SysNonstopCoreUtil decides the query, and Oracle and MySQL
		// each have their own DAO statement. A null from getByValue would raise
		// NullPointerException at the switch instead of reaching default.
		case ORACLE:
			nArrCashFlowD = _getStArrCashFlowD().selectArrCashFlowDSeqOracle(stArrCashFlowDIO);
			break;
		case MYSQL:
			nArrCashFlowD = _getStArrCashFlowD().selectArrCashFlowDSeqMysql(stArrCashFlowDIO);
			break;
		default:
			// Any other vendor fails the call with AAPCME0202 rather than returning a sequence.
			// Supporting another DBMS needs a new case and DAO query here and in the matching
			// switches of StUnrpdArrCashFlowDDso.
			throw new BizApplicationException("AAPCME0202", null);
		}

		return nArrCashFlowD;
	}

	/**
	 * <pre>
	 * 조건으로 StArrCashFlowDIO 의 리스트 조회
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> selectArrDueDtAvtListByArrId(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrDueDtAvtListByArrId(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 금액유형별 계약현금흐름 조회
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> selectArrCashFlowDByAmtTp(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrCashFlowDByAmtTp(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 현금흐름이력 기준 계약현금흐름 삭제
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int deleteArrCashFlowDFromCashFlowH(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().deleteArrCashFlowDFromCashFlowH(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 계약현금흐름 삭제
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public int deleteArrCashFlowD(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().deleteArrCashFlowD(stArrCashFlowDIO);
	}

	/**
	 * <pre>
	 * 금액유형 및 상환상태코드로 계약현금흐름 조회
	 * </pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> getArrCashFlowByAmountTypeNrpymntStsCd(StArrCashFlowDIO stArrCashFlowDIO) {
		// The public name differs from the DAO method it calls, selectArrCashFlowByAmtTpNstsCd.
		// Search for both names when tracing callers of this lookup by amount type and repayment
		// status code.
		return _getStArrCashFlowD().selectArrCashFlowByAmtTpNstsCd(stArrCashFlowDIO);
	}

	/**
	 * <pre>상환예정일자 기준 계약현금흐름 조회</pre>
	 * @param stArrCashFlowDIO
	 * @return
	 */
	@BxmCategory(description="")
	public List<StArrCashFlowDIO> selectArrCashFlowByRpymntSchdldDt(StArrCashFlowDIO stArrCashFlowDIO) {
		return _getStArrCashFlowD().selectArrCashFlowByRpymntSchdldDt(stArrCashFlowDIO);
	}

	/**
	 * Resolved from CbbApplicationContext on the first call and cached in the field. Later calls
	 * reuse that instance without another lookup.
	 */
	private StArrCashFlowD _getStArrCashFlowD() {
		if (stArrCashFlowD == null) {
			stArrCashFlowD = (StArrCashFlowD) CbbApplicationContext
					.getBean(StArrCashFlowD.class, stArrCashFlowD);
		}
		return stArrCashFlowD;
	}
	
	/**
	 * Consulted only by selectArrCashFlowDSeq for the DBMS vendor name. It is resolved on first
	 * use and cached like the DAO getter above.
	 */
	private SysNonstopCoreUtil _getSysNonstopUtil() {
		if (sysNonstopUtil == null) {
			sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(
					SysNonstopCoreUtil.class, sysNonstopUtil);
		}
		return sysNonstopUtil;
	}
}
