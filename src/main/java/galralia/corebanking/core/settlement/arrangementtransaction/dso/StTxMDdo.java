package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 정산2-BO(Back Object)<BR>
 * 거래 Service Object<BR>
 * 
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxMDdo extends StTxMDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());                 // logger

	private StTxM		stTxM;	
	private SysNonstopCoreUtil sysNonstopUtil;
	
	/**
	 * 계좌거래내역목록 조회
	 * 
	 * @param stTxMIn Dao지정 조회 Input 값
 	 * @return 계좌거래내역목록. 체크카드의 경우 체크계좌에 대한 거래담은 조회되지 않는다.(체크카드번호는 체크계좌를 나타내지 않으므로)
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectListArrTx(StTxMIn stTxMIn) throws BizApplicationException {
		
		// Each method builds a routing condition from the institution code and arrangement id of
		// its input, names the base and join tables, and stores it in the thread-local map before
		// any DAO call; this block must stay ahead of the query.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		// The list queries route on ST_TX_M joined with ST_TX_XTN_INFO_D; the four entry-based
		// methods below use st_tx_m with st_tx_entry_d instead.
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		// The configured DBMS vendor picks the Oracle or MySQL form of the query; a vendor that
		// maps to neither raises AAPCME0202, after the routing condition has already been stored.
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectListArrTxOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectListArrTxMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}
	
	/**
	 * 조회기준일시로 계좌 거래 내역 조회
	 * 
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return 계좌 거래 내역 stTxMIO조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectListArrTxByTxHms(StTxMIn stTxMIn) throws BizApplicationException {
		
		// Same routing setup and vendor dispatch as selectListArrTx.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M");
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D");
		DdoUtils.putThredLocalMap(routingCondition);
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectListArrTxByTxHmsOracle(stTxMIn);
		case MYSQL:
			return _getStTxM().selectListArrTxByTxHmsMysql(stTxMIn);
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 계좌거래내역목록 조회
	 * 
	 * @param stTxMIn Dao지정 조회 Input 값
 	 * @return 계좌거래내역목록의 갯수. 체크카드의 경우 체크계좌에 대한 거래담은 건수가 조회되지 않는다.(체크카드번호는 체크계좌를 나타내지 않으므로)
	 */
	@Override
	@BxmCategory(description = "")
	public int selectArrTxListCount(StTxMIn stTxMIn) {
		
		// The count query has a single form, so no vendor check is made here.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M");
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D");
		DdoUtils.putThredLocalMap(routingCondition);
		
		return _getStTxM().selectArrTxListCount(stTxMIn);
	}
	
	/**
	 * 계좌별 마지막 금융 거래일자를 조회하여 결과 반환
	 * 
	 * @param stTxMIO Dao지정 조회 Input 값
	 * @return 계좌별 마지막 금융 거래일자
	 */
	@Override
	@BxmCategory(description = "")
	public String selectLastFinancialTxDt(StTxMIO stTxMIO) throws BizApplicationException {

		// Routing here names st_tx_entry_d as the join table, as in the other entry-based queries
		// below.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIO.getInstCd());
		routingCondition.put("arr_id", 		stTxMIO.getArrId());
		routingCondition.setTableName("st_tx_m");
		routingCondition.addJoinTableName("st_tx_entry_d");
		DdoUtils.putThredLocalMap(routingCondition);
		
		// Only Oracle is tested: every other result of getByValue takes the MySQL query, so
		// AAPCME0202 is never raised here.
		if (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE)
			return _getStTxM().selectLastFinancialTxDtOracle(stTxMIO);
		else
			return _getStTxM().selectLastFinancialTxDtMysql(stTxMIO);
	}

	/**
	 * 계좌별 원금 거래 존재여부를 조회하여 결과 반환
	 * 
	 * @param stTxMIO Dao지정 조회 Input 값
	 * @return 계좌별 원금 거래 존재여부
	 */
	@Override
	@BxmCategory(description = "")
	public String selectPrincipalTxExistenceYn(StTxMIO stTxMIO) throws BizApplicationException {

		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIO.getInstCd());
		routingCondition.put("arr_id", 		stTxMIO.getArrId());
		routingCondition.setTableName("st_tx_m");
		routingCondition.addJoinTableName("st_tx_entry_d");
		DdoUtils.putThredLocalMap(routingCondition);
		
		// Same Oracle-or-MySQL split as selectLastFinancialTxDt, with no error branch.
		if (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName()) == DbmsVendorNmEnum.ORACLE)
			return _getStTxM().selectPrincipalTxExistenceYnOracle(stTxMIO);
		else
			return _getStTxM().selectPrincipalTxExistenceYnMysql(stTxMIO);
	}

	/**
	 * 계좌별 거래 리스트 조회
	 * 
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return 계좌별 거래 리스트 조회된 결과
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectListByAmtTp(StTxMIn stTxMIn) throws BizApplicationException {
		
		// This query is entry-based and routed with st_tx_entry_d, but unlike the two methods
		// above it raises AAPCME0202 for a vendor other than Oracle or MySQL.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("st_tx_m");
		routingCondition.addJoinTableName("st_tx_entry_d");
		DdoUtils.putThredLocalMap(routingCondition);
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectListByAmtTpOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectListByAmtTpMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 계좌잔액통계값을 consistNmnAmt, inconsistNmnAmt 구분하여조회
	 * 
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return 계좌별 거래금액 합계 조회된 결과
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectAmountSumByArr(StTxMIn stTxMIn) {
		
		// The query has a single form for all vendors, so only the routing condition is set.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("st_tx_m");
		routingCondition.addJoinTableName("st_tx_entry_d");
		DdoUtils.putThredLocalMap(routingCondition);
		
		return _getStTxM().selectAmountSumByArr(stTxMIn);

	}
	
	/**
	 * 통장인자내역을 조회함. 체크카드의 경우 자신의 카드로 거래한 내역만 조회(체크계좌 기준)
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return	통장인자내역값의 List
	 * 
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectArrTxPassbookHistoryByDate(StTxMIn stTxMIn) throws BizApplicationException {
		
		// Passbook queries route on ST_TX_M with ST_TX_XTN_INFO_D, the same tables as
		// selectListArrTx.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectArrTxPassbookHistoryByDateOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectArrTxPassbookHistoryByDateMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 조회한 거래내역식별자의 포함여부 설정으로해서 거래내역식별자 대비 정렬재정렬하여 통장인자 내역을 조회함
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @param isIncluding true:조회한거래내역 포함, false: 조회한거래내역 미포함
	 * @return	통장인자내역값의 List
	 * 
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectArrTxPassbookHistoryByTransaction(StTxMIn stTxMIn, boolean isIncluding) throws BizApplicationException {
		
		// Routing is the same for both values of isIncluding; the flag only selects the query.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			// true takes the query that includes the given transaction, false the Over query; both
			// branches return, so control never falls into the MYSQL case.
			if (isIncluding)	return _getStTxM().selectArrTxPassbookHistoryByTransactionOracle(stTxMIn);
			else				return _getStTxM().selectArrTxPassbookHistoryOverTransactionOracle(stTxMIn);
		case MYSQL:
			if (isIncluding)	return _getStTxM().selectArrTxPassbookHistoryByTransactionMysql(stTxMIn);
			else				return _getStTxM().selectArrTxPassbookHistoryOverTransactionMysql(stTxMIn);
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 가장 최근 거래건으로 부터 역순으로 통장인자 내역을 조회함. 금액 절대값 순으로 역순
	 * 실제 거래일시 등 에 대한 역순 정렬은 아님
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return	통장인자내역값의 List
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectArrTxPassbookHistoryRecently(StTxMIn stTxMIn) throws BizApplicationException {
		
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectArrTxPassbookHistoryRecentlyOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectArrTxPassbookHistoryRecentlyMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 기간동안 아래시간간격으로 내역을 조회함(거래내역조회 - 계좌거래내역 페이지)
	 * @param stTxMIn Dao지정 조회 Input 값
	 * @return	시간대(한달, 몇주, 몇일, 몇시간대), 수입금액, 지출금액, count(수입금액, 지출금액 의미가 아닌 각 합산경우의 총건수)  
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectArrTxPassbookHistoryInPeriod(StTxMIn stTxMIn) throws BizApplicationException {
		
		// Routing matches the other passbook queries; the time-band totals described above come
		// entirely from the vendor-specific query.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectArrTxPassbookHistoryInPeriodOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectArrTxPassbookHistoryInPeriodMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}

	/**
	 * 채널거래유형에 따른 거래 목록을 조회합니다.(팩토링 거래 조회용)
	 * @param stTxMIn DAO지정 조회 Input 값
	 * @return stTxMIO 거래 List
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxMIO> selectListTxByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {
		
		// The list and the count method below set identical routing, so a page and its total are
		// routed alike.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectListTxByXtnInfoOracle(stTxMIn);
			
		case MYSQL:
			return _getStTxM().selectListTxByXtnInfoMysql(stTxMIn);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}	
	}
	/**
	 * 채널거래 유형에 따라서 거래내역의 갯수를 조회함(팩토링 거래 조회용)
	 * @param stTxMIn DAO지정 조회 input 값
	 * @return 계좌거래내역목록의 갯수. 체크카드의 경우 체크계좌에 대한 거래담은 건수가 조회되지 않는다.(체크카드번호는 체크계좌를 나타내지 않으므로)
	 */
	@Override
	@BxmCategory(description = "")
	public int selectCountArrTxListByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {
		
		// The count query has one form and no vendor check; it is routed like
		// selectListTxByXtnInfo.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", 	stTxMIn.getInstCd());
		routingCondition.put("arr_id", 		stTxMIn.getArrId());
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		return _getStTxM().selectCountArrTxListByXtnInfo(stTxMIn);
	}
	/**
	 * 거래내역식별자를 기준으로 이전거래내역의 최종거래후계정잔액을 조회함
	 * @param instCd 기관코드
	 * @param arrId 조회할 계좌식별자
	 * @param txDt 거래일자
	 * @param txSeqNbr 기준거래일련번호
	 * @return	최종거래후계좌잔액값
	 * 
	 */
	@Override
	@BxmCategory(description = "")
	public BigDecimal selectLastTxAfBalBeforeSpecificTx(String instCd, String arrId, String txDt, int txSeqNbr) throws BizApplicationException {
		
		// The routing keys come from the instCd and arrId arguments; txDt and txSeqNbr go only to
		// the query, not to routing.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		
		routingCondition.put("inst_cd", 	instCd);
		routingCondition.put("arr_id", 		arrId);
		routingCondition.setTableName("ST_TX_M"); // 기준 테이블이름
		routingCondition.addJoinTableName("ST_TX_XTN_INFO_D"); //join 테이블이름
		DdoUtils.putThredLocalMap(routingCondition);
		
		
		// This method passes separate arguments to the DAO rather than an input object; both
		// vendor forms take the same four values.
		switch (DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName())) {
		case ORACLE:
			return _getStTxM().selectLastTxAfBalBeforeSpecificTxOracle(instCd,arrId, txDt, txSeqNbr);
			
		case MYSQL:
			return _getStTxM().selectLastTxAfBalBeforeSpecificTxMysql(instCd,arrId, txDt, txSeqNbr);
			
		default:
			throw new BizApplicationException("AAPCME0202", null);
		}
	}
	
}
