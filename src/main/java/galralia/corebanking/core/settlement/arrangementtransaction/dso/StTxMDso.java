package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxM;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 개별거래Class DSO
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxMDso {

	/** logger */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
    /** 개별거래 DAO */
    private StTxM stTxM;
    
    /**
     * Looked up lazily through _getSysNonstopUtil. Every vendor-dependent method asks it for the
     * DBMS vendor name on each call, so this class never keeps the vendor between calls.
     */
    private SysNonstopCoreUtil sysNonstopUtil;
    
    /**
     * 1.1. 계약개별거래 정보 조회
     * 계약개별거래 정보 조회
     * @param stTxMIO 개별거래 정보 IO
     * @return 개별거래 정보 IO
     */
    @BxmCategory(description = "")
    public StTxMIO selectArrTx(StTxMIO stTxMIO) {
    	// This single-row lookup has no vendor branch, so the same DAO query runs on every DBMS.
    	return _getStTxM().selectArrTx(stTxMIO);
    }

    /**
     * 1.2 계약개별거래 정보 등록
     * 계약개별거래 정보 등록
     * @param stTxMIO 개별거래 정보 IO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int insert(StTxMIO stTxMIO) {
    	return _getStTxM().insertArrTx(stTxMIO);
    }

    /**
     * 1.3 계약개별거래 상태 변경
     * 계약개별거래 상태 변경
     * @param stTxMIO 개별거래 정보 IO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int updateStsCd(StTxMIO stTxMIO) {
    	return _getStTxM().updateStsCd(stTxMIO);
    }
    
    /**
     * 1.4 계약개별거래 거래후잔액 변경
     * @param stTxMIO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int updateTxAfBal(StTxMIO stTxMIO) {
    	return _getStTxM().updateTxAfBal(stTxMIO);
    }

    /**
     * 계약개별거래 거래비고 변경
     * @param stTxMIO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int updateTxRmk(StTxMIO stTxMIO) {
    	return _getStTxM().updateTxRmk(stTxMIO);
    }
    
    /**
     * 1.5 계약개별거래 목록조회 
     * @param stTxM
     * @return List<StTxMIO>
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTx(StTxMIn stTxM) throws BizApplicationException {
    	// Only ORACLE and MYSQL have a query here; any other vendor throws AAPCME0202 instead of
    	// running one. If getByValue yields null, the switch itself throws NullPointerException
    	// before default is reached.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListArrTxOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectListArrTxMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 1.6 계약개별거래 거래 일시별 목록조회
     * @param stTxMIn
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListArrTxByTxHms(StTxMIn stTxMIn) throws BizApplicationException {
    	// Same vendor rule as selectListArrTx: the ORACLE or MYSQL query runs, and any other
    	// vendor throws AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListArrTxByTxHmsOracle(stTxMIn);
			case MYSQL:
				return _getStTxM().selectListArrTxByTxHmsMysql(stTxMIn);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 1.7 계약개별거래 카운트 조회
     * 계약개별거래 카운트 조회
     * @param stTxMIn
     * @return 건수
     */
    @BxmCategory(description = "")
    public int selectArrTxListCount(StTxMIn stTxMIn) {
    	// The count query has no vendor variant, so it runs even on a vendor for which the list
    	// queries above throw.
    	return _getStTxM().selectArrTxListCount(stTxMIn);
    }
    
    /**
     * 1.8 계약개별거래 가장 최신의 정상인 거래일자 조회
     * @param stTxMIO
     * @return 거래일자
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public String selectLastValidTxDt(StTxMIO stTxMIO) throws BizApplicationException {
    	// Unlike the switch-based methods, anything that is not ORACLE falls through to the MySQL
    	// query and never throws AAPCME0202. Because the test uses ==, a null vendor also takes
    	// the MySQL branch instead of failing.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	if (dbmsVendor == DbmsVendorNmEnum.ORACLE) {
    		return _getStTxM().selectLastValidTxDtOracle(stTxMIO);
    	} else {
    		return _getStTxM().selectLastValidTxDtMysql(stTxMIO);
    	}
    }
    
    /**
     * 1.9 최근 원장금정산 일자 조회(계약개별거래 정보)
     * DBMS 종류에 따라 분기처리됨.
     * @param stTxMIO 개별거래 정보 IO
     * @return 거래일자
     */
    @BxmCategory(description = "")
    public String selectLastFinancialTxDt(StTxMIO stTxMIO) throws BizApplicationException {
    	// Same ORACLE-or-else-MySQL rule as selectLastValidTxDt, so no vendor is rejected.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	if (dbmsVendor == DbmsVendorNmEnum.ORACLE) {
    		return _getStTxM().selectLastFinancialTxDtOracle(stTxMIO);
    	} else {
    		return _getStTxM().selectLastFinancialTxDtMysql(stTxMIO);
    	}
    }

    /**
     * 개별거래 원금거래 존재 여부 조회
     * DBMS 종류에 따라 분기처리됨.
     * @param stTxMIO 개별거래 정보 IO
     * @return 존재 여부
     */
    @BxmCategory(description = "")
    public String selectPrincipalTxExistenceYn(StTxMIO stTxMIO) throws BizApplicationException {
    	// Same ORACLE-or-else-MySQL branching; the flag string is returned exactly as the DAO
    	// gives it.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	if (dbmsVendor == DbmsVendorNmEnum.ORACLE) {
    		return _getStTxM().selectPrincipalTxExistenceYnOracle(stTxMIO);
    	} else {
    		return _getStTxM().selectPrincipalTxExistenceYnMysql(stTxMIO);
    	}
    }
    
    /**
     * 계약개별거래 취소
     * 계약개별거래 취소함
     * @param stTxMIO 개별거래 정보 IO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int updateCancelArrTx(StTxMIO stTxMIO) {
    	// Passes the DAO's update count through; the caller decides what a count of zero means.
    	return _getStTxM().updateCancelArrTx(stTxMIO);
    }
    
    /**
     * 최종취소가능거래조회
     * @param StTxMIO
     * @return StTxMIO
     */
    @BxmCategory(description = "")
    public StTxMIO selectLastCancelableTx(StTxMIO stTxMIO) throws BizApplicationException {
    	// Same ORACLE-or-else-MySQL branching, so unmatched vendors run the MySQL query.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	if (dbmsVendor == DbmsVendorNmEnum.ORACLE) {
    		return _getStTxM().selectLastCancelableTxOracle(stTxMIO);
    	} else {
    		return _getStTxM().selectLastCancelableTxMysql(stTxMIO);
    	}
    }
    
    /**
     * 기준일자 이후 거래 조회
     * @param stTxM
     * @return List<StTxMIO>
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListTxAfterBaseDt(StTxMIn stTxM){
    	return _getStTxM().selectListTxAfterBaseDt(stTxM);
    }
    
    /**
     * 계약개별거래 수정
     * @param stTxMIO
     * @return 처리 건수
     * @throws BizApplicationException
     */
    @BxmCategory(description = "")
    public int updateArrTx(StTxMIO stTxMIO) throws BizApplicationException {
    	// Declares BizApplicationException but only delegates, so any exception comes from the DAO
    	// call.
    	return _getStTxM().updateArrTx(stTxMIO);
    }

    /**
     * 1.5 계약개별거래 목록조회 (상위계약ID)
     * @param stTxM
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListByMthrArrId(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListByMthrArrIdOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectListByMthrArrIdMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }
    
    /**
     * 1.5 계약개별거래 목록조회 (금액유형)
     * @param stTxM
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListByAmtTp(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListByAmtTpOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectListByAmtTpMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }
    
    /**
     * 1.5 고객기준 여신수신 거래내역 목록조회
     * @param StTxMIn
     * @return List<StTxMIO>
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListFinanceTxByCustomer(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListFinanceTxByCustomerOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectListFinanceTxByCustomerMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 1.1 고객기준 최근거래내역 조회
     * @param StTxMIn
     * @return List<StTxMIO>
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectRecentHistoryByCustomer(StTxMIn stTxM) throws BizApplicationException {
    	// Only the list is vendor-specific; the matching count in
    	// selectRecentHistoryByCustomerCount runs one query for all vendors.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectRecentHistoryByCustomerOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectRecentHistoryByCustomerMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 1.2 고객기준 최근거래내역 카운트 조회
     * @param StTxMIn
     * @return int
     * @throws BizApplicationException 
     */
    @BxmCategory(description = "")
    public int selectRecentHistoryByCustomerCount(StTxMIn stTxM) throws BizApplicationException {
    	// No vendor branch, so this count returns a value even where selectRecentHistoryByCustomer
    	// throws AAPCME0202.
    	return _getStTxM().selectRecentHistoryByCustomerCount(stTxM);
    }
    
    /**
     * 고객기준 금액총계
     * @param stTxM
     * @return List<StTxMIO>
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectAmountSumByCustomer(StTxMIn stTxM) {
    	return _getStTxM().selectAmountSumByCustomer(stTxM);
    }
    
    /**
     * 계약기준 금액총계
     * @param stTxM
     * @return List<StTxMIO>
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectAmountSumByArr(StTxMIn stTxM) {
    	return _getStTxM().selectAmountSumByArr(stTxM);
    }
    
    /**
     * 계약기준 부서별 거래총계
     * @param stTxM
     * @return List<StTxEntryDIO>
     */
    @BxmCategory(description = "")
    public List<StTxEntryDIO> selectSumOfTxAmountByDept(StTxMIn stTxM) {
    	return _getStTxM().selectSumOfTxAmountByDept(stTxM);
    }
    
    /**
     * 고객기준 원금금액총계
     * @param stTxM
     * @return List<StTxMIO>
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectReductionAmountByCustomer(StTxMIn stTxM) {
    	return _getStTxM().selectReductionAmountByCustomer(stTxM);
    }

    /**
     * 1.11.1 관련계약기준 거래 조회
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return List<StTxMIO> - 계약개별거래 정보(리스트)
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxListOfRelatedArr(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectArrTxListOfRelatedArrOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectArrTxListOfRelatedArrMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }

    /**
     * 1.12 Passbook일자별 계약개별거래 조회(by customer)
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return List<StTxMIO> - 계약개별거래 정보(리스트)
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByDate(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectArrTxPassbookHistoryByDateOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectArrTxPassbookHistoryByDateMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }
    
    /**
     * 1.13. Passbook 거래번호 조회
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return List<StTxMIO> - 계약개별거래 정보(리스트)
     * @param : 포함여부
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryByTransaction(StTxMIn stTxM, boolean isIncluding) throws BizApplicationException {
    	// Two choices pick the query. The vendor selects Oracle or MySQL, and isIncluding selects
    	// ByTransaction when true or OverTransaction when false, giving four queries in all. Other
    	// vendors throw AAPCME0202 whatever isIncluding is.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				// Both branches return, so control never falls through from the ORACLE case into
				// MYSQL.
				if (isIncluding) {	// 포함여부 Y
					return _getStTxM().selectArrTxPassbookHistoryByTransactionOracle(stTxM);
				} else {			// 포함여부 N
					return _getStTxM().selectArrTxPassbookHistoryOverTransactionOracle(stTxM);
				}
			case MYSQL:
				if (isIncluding) {	// 포함여부 Y
					return _getStTxM().selectArrTxPassbookHistoryByTransactionMysql(stTxM);
				} else {			// 포함여부 N
					return _getStTxM().selectArrTxPassbookHistoryOverTransactionMysql(stTxM);
				}
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }

    /**
     * 1.14.  최근거래내역 조회
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return List<StTxMIO> - 계약개별거래 정보(리스트)
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryRecently(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectArrTxPassbookHistoryRecentlyOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectArrTxPassbookHistoryRecentlyMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }
    
    /**
     * 1.15. Passbook 조회
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return List<StTxMIO> - 계약개별거래 정보(리스트)
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectArrTxPassbookHistoryInPeriod(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectArrTxPassbookHistoryInPeriodOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectArrTxPassbookHistoryInPeriodMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }

    /**
     * 1.16. Passbook 압축 조회
     * 
     * @param : 기관코드
     * @param : 계약ID
     * @param : 조회시작일자
     * @param : 조회종료일자
     * @return : StTxMIO
     */
    @BxmCategory(description = "")
    public StTxMIO selectArrTxPassbookCompression(String instCd, String arrId, String inqryStartDt, String inqryEndDt) throws BizApplicationException {
    	// Takes the key values as four separate strings and has no vendor branch.
    	return _getStTxM().selectArrTxPassbookCompression(instCd, arrId, inqryStartDt, inqryEndDt);
    }
    
    /**
     * 1.17. 외부거래번호별 거래 목록 조회
     * 
     * @item StTxMIn
     * @return : List<StTxMIO>
     * @throws BizApplicationException
     */
    @BxmCategory(description = "")
    public List<StTxMIO> selectListTxByXtnInfo(StTxMIn stTxM) throws BizApplicationException {
    	// Vendor switch as in selectListArrTx: ORACLE or MYSQL, otherwise AAPCME0202.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectListTxByXtnInfoOracle(stTxM);
			case MYSQL:
				return _getStTxM().selectListTxByXtnInfoMysql(stTxM);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }

    /**
     * 1.18. 외부거래번호별 거래 건수 조회
     * 
     * @item StTxMIn - 계약개별거래 정보
     * @return int
     */
    @BxmCategory(description = "")
    public int selectCountArrTxListByXtnInfo(StTxMIn stTxMIn) throws BizApplicationException {
    	// The count has no vendor variant, unlike the list in selectListTxByXtnInfo.
    	return _getStTxM().selectCountArrTxListByXtnInfo(stTxMIn);
    }
    
    /**
	 * 1.19. 상대방 거래 조회 (임계외화)
	 * 
	 * @param : StTxMIO - 계약개별거래
	 * @return : List<StTxMIO> 계약개별거래
	 * @throws BizApplicationException
	 */
    @BxmCategory(description = "")
    public List<StTxMIO> selectCounterpartArrTxList(StTxMIO stTxMIO) throws BizApplicationException {
    	return _getStTxM().selectCounterpartArrTxList(stTxMIO);
    }
	
	/**
	 * 1.20 잔액에 반영되지 않은 거래 조회
	 * 
	 * @param stTxMIn 계약개별거래 조회조건
	 * @return List(stTxMIO)
	 * @throws BizApplicationException
	 */
	public List<StTxMIO> selectListArrTxNotReflectionBalance(StTxMIn stTxMIn) throws BizApplicationException
	{
	    // One DAO query serves every vendor.
	    return _getStTxM().selectListArrTxNotReflectionBalance(stTxMIn);
	}
    
    /**
     * 1.21. 특정거래를 기준으로 이전 거래 잔액 조회
     * 
     * @param instCd 기관코드
     * @param arrId 계약ID
     * @param txDt 거래일자
     * @param txSeqNbr 거래일련번호
     * @return BigDecimal
     * @throws BizApplicationException
     */
    @BxmCategory(description = "")
    public BigDecimal selectLastTxAfBalBeforeSpecificTx(String instCd, String arrId, String txDt, int txSeqNbr) throws BizApplicationException {
    	// Oracle and MySQL have separate balance queries, and any other vendor throws AAPCME0202.
    	// txDt and txSeqNbr together mark the reference transaction and are passed through
    	// unchanged.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
		switch (dbmsVendor) {
			case ORACLE:
				return _getStTxM().selectLastTxAfBalBeforeSpecificTxOracle(instCd, arrId, txDt, txSeqNbr);
			case MYSQL:
				return _getStTxM().selectLastTxAfBalBeforeSpecificTxMysql(instCd, arrId, txDt, txSeqNbr);
			default:
				throw new BizApplicationException("AAPCME0202",null);
		}
    }
	
	/**
	 * 1.22 특정 거래 이후 취소되지 않은 거래 목록 조회
	 * 
	 * @param instCd 기관코드
	 * @param arrId 계약ID
	 * @param txDt 거래일자
	 * @param txSeqNbr 거래일련번호
	 * @return List(stTxMIO)
	 * @throws BizApplicationException
	 */
	@BxmCategory(description = "")
	public List<StTxMIO> selectListNormalTxAfterSpecificTx(String instCd, String arrId, String txDt, int txSeqNbr) throws BizApplicationException {
		// Takes the same reference-transaction arguments as selectLastTxAfBalBeforeSpecificTx but
		// has no vendor variant.
		return _getStTxM().selectListNormalTxAfterSpecificTx(instCd, arrId, txDt, txSeqNbr);
	}
    
    /**
     * 개별거래 DAO 인스턴스 획득
     * @return stTxM DAO
     */
    protected StTxM _getStTxM() {
        // Fetched from the application context on first use and kept in the field, so later calls
        // reuse it. Nothing guards the null check, so concurrent first calls may each do the
        // lookup. The method is protected, so a subclass can override it to supply the DAO.
        if(this.stTxM == null) this.stTxM = (StTxM)CbbApplicationContext.getBean(StTxM.class, this.stTxM);
        return this.stTxM;
    }
    
    /**
     * @return sysNonstopUtil
     */
    protected SysNonstopCoreUtil _getSysNonstopUtil() {
    	// Same lazy pattern as _getStTxM; the vendor utility is fetched once per instance and
    	// reused afterwards.
    	if (this.sysNonstopUtil == null) {
    		this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
    	}
    	return this.sysNonstopUtil;
    } 
}
