package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <pre>
 * 수행업무 : 거래내역을 관리한다.
 * </pre>
 *
 */
@BxmDataAccess(mapper="galralia/corebanking/core/settlement/arrangementtransaction/dao/StTxM.dbio", datasource="CBB")
@BxmCategory(logicalName = "",description ="")
public interface StTxM {

    /**
     * 고객별 거래금액합계조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "고객별 거래금액 합계 조회",description ="")
    List<StTxMIO> selectAmountSumByCustomer(StTxMIn stTxMIn);
    
    /**
     * 고객별 감면금액조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "고객별 감면금액 조회",description ="")
    List<StTxMIO> selectReductionAmountByCustomer(StTxMIn stTxMIn);
    
    /**
     * 계좌별거래금액합계조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "계좌별 거래금액 합계 조회",description ="")
    List<StTxMIO> selectAmountSumByArr(StTxMIn stTxMIn);
    /**
     * 관계계약거래내역조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "관련계약 거래내역 다건 조회",description ="")
    List<StTxMIO> selectArrTxListOfRelatedArrOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the related-arrangement query above. Both variants share one logical name and
     * bind the input as "stTxMIn", so the mapper must address fields as stTxMIn.field in both;
     * renaming the annotation on one side breaks only that database.
     */
    @BxmCategory(logicalName = "관련계약 거래내역 다건 조회",description ="")
    List<StTxMIO> selectArrTxListOfRelatedArrMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 거래일로 통장 거래 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "거래일로 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryByDateOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the passbook lookup by transaction date. Keep its parameter binding identical
     * to the Oracle variant so callers can switch variants without changing the input they build.
     */
    @BxmCategory(logicalName = "거래일로 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryByDateMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 특정 거래번호 이상 통장 거래 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "특정 거래번호 이상 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryByTransactionOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the passbook lookup "at or above" a transaction number, which includes the
     * given number. The "over" pair further down excludes it, so pick carefully when paging from a
     * known transaction.
     */
    @BxmCategory(logicalName = "특정 거래번호 이상 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryByTransactionMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 기간별 통장 거래 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "기간별 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryInPeriodOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the passbook lookup for a date period, bound as "stTxMIn" like its Oracle
     * twin.
     */
    @BxmCategory(logicalName = "기간별 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryInPeriodMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 통장거래 내림차순 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "통장거래 내림차순 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryRecentlyOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the passbook lookup in descending order. The ordering lives in the mapper SQL,
     * so both variants must sort the same way for callers to get consistent results.
     */
    @BxmCategory(logicalName = "통장거래 내림차순 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryRecentlyMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 금액유형으로 거래내역 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "금액유형으로 거래내역 다건 조회",description ="")
    List<StTxMIO> selectListByAmtTpMysql(StTxMIn stTxMIn);
    @BxmCategory(logicalName = "금액유형으로 거래내역 다건 조회",description ="")
    List<StTxMIO> selectListByAmtTpOracle(StTxMIn stTxMIn);
    /**
     * 모계약으로 거래내역 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "모계약으로 거래내역 다건 조회",description ="")
    List<StTxMIO> selectListByMthrArrIdOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the lookup by mother arrangement id, bound as "stTxMIn".
     */
    @BxmCategory(logicalName = "모계약으로 거래내역 다건 조회",description ="")
    List<StTxMIO> selectListByMthrArrIdMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * 고객별 재무거래 다건 조회 
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "고객별 재무거래 다건 조회",description ="")
    List<StTxMIO> selectListFinanceTxByCustomerOracle(StTxMIn stTxMIn);
    @BxmCategory(logicalName = "고객별 재무거래 다건 조회",description ="")
    List<StTxMIO> selectListFinanceTxByCustomerMysql(StTxMIn stTxMIn);

    /**
     * 확장정보에 따른 거래목록 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "확장정보에 따른 거래목록 조회",description ="")
    List<StTxMIO> selectListTxByXtnInfoOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * MySQL form of the extended-info transaction list. selectCountArrTxListByXtnInfo has no
     * per-database variant, so its filter conditions must match both list variants or counts and
     * pages disagree.
     */
    @BxmCategory(logicalName = "확장정보에 따른 거래목록 조회",description ="")
    List<StTxMIO> selectListTxByXtnInfoMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    
    /**
     * 고객별 거래내역 내림차순 다건 조회 
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "고객별 거래내역 내림차순 다건 조회",description ="")
    List<StTxMIO> selectRecentHistoryByCustomerOracle(StTxMIn stTxMIn);
    /**
     * MySQL form of the per-customer descending history. selectRecentHistoryByCustomerCount serves
     * both variants and should apply the same conditions.
     */
    @BxmCategory(logicalName = "고객별 거래내역 내림차순 다건 조회",description ="")
    List<StTxMIO> selectRecentHistoryByCustomerMysql(StTxMIn stTxMIn);
    
    /**
     * 거래내역추가
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래내역 추가",description ="")
    int insertArrTx(StTxMIO stTxMIO);
    
    /**
     * 거래내역 단건조회
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래내역 단건조회",description ="")
    StTxMIO selectArrTx(StTxMIO stTxMIO);
    
    /**
     * 거래상태 업데이트
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래상태 업데이트",description ="")
    int updateStsCd(StTxMIO stTxMIO);

    /**
     * 거래내역 다건조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "거래내역 다건조회", description = "")
    List<StTxMIO> selectListArrTxMysql(@Param("stTxMIn") StTxMIn stTxMIn);

    /**
     * 거래내역 다건조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "거래내역 다건조회", description = "")
    List<StTxMIO> selectListArrTxOracle(@Param("stTxMIn") StTxMIn stTxMIn);
    
    /**
     * 취소에 의한 ArrTx 업데이트 
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "취소에 의한 arrTx 업데이트",description ="")
    int updateCancelArrTx(StTxMIO stTxMIO);
    
    /**
     * 취소가능한 정상 마지막거래 조회
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "취소가능한 정상 마지막거래 조회",description ="")
    StTxMIO selectLastCancelableTxMysql(StTxMIO stTxMIO);
    /**
     * Oracle form of the lookup for the last cancellable normal transaction. It takes the full
     * record type, not the query input type, and returns a single row, so the SQL must limit its
     * result to one.
     */
    @BxmCategory(logicalName = "취소가능한 정상 마지막거래 조회",description ="")
    StTxMIO selectLastCancelableTxOracle(StTxMIO stTxMIO);
    
    /**
     * 유효거래 마지막일자 조회
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "유효거래 마지막일자 조회",description ="")
    String selectLastValidTxDtMysql(StTxMIO stTxMIO);
    /**
     * Oracle form of the last valid transaction date, returned as a String, not a date type.
     */
    @BxmCategory(logicalName = "유효거래 마지막일자 조회",description ="")
    String selectLastValidTxDtOracle(StTxMIO stTxMIO);
    
    /**
     * 특정일자 이후 정상 거래이력 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "특정일자 이후 정상 거래이력 조회",description ="")
    List<StTxMIO> selectListTxAfterBaseDt(@Param("stTxMIn") StTxMIn stTxMIn);
    
    /**
     * 거래 적요 수정
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래 적요 수정",description ="")
    int updateTxRmk(StTxMIO stTxMIO);
    
    /**
     * 확장정보에 따른 거래목록 갯수 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "확장정보에 따른 거래목록 조회",description ="")
    Integer selectCountArrTxListByXtnInfo(@Param("stTxMIn")StTxMIn stTxMIn);
    
    /**
     * 특정 거래번호 초과 통장 거래 다건 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "특정 거래번호 초과 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryOverTransactionMysql(@Param("stTxMIn")StTxMIn stTxMIn);
    /**
     * Oracle form of the passbook lookup "over" a transaction number, which excludes the given
     * number itself.
     */
    @BxmCategory(logicalName = "특정 거래번호 초과 통장 거래 다건 조회",description ="")
    List<StTxMIO> selectArrTxPassbookHistoryOverTransactionOracle(@Param("stTxMIn")StTxMIn stTxMIn);
    
    /**
     * 거래내역 조회 건수
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "거래내역 조회 건수",description ="")
    Integer selectArrTxListCount(@Param("stTxMIn")StTxMIn stTxMIn);
    
    /**
     * 상대거래내역 다건 조회
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "상대거래내역 다건 조회",description ="")
    List<StTxMIO> selectCounterpartArrTxList(StTxMIO stTxMIO);
    
    /**
     * 부서별 거래금액 합계 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "부서별 거래금액 합계 조회", description = "")
    List<StTxEntryDIO> selectSumOfTxAmountByDept(StTxMIn stTxMIn);
    
    /**
     * 특정일자,특정시분초 이후의 거래내역 다건조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "특정일자, 특정시분초 이후의 거래내역 다건조회", description = "")
    List<StTxMIO> selectListArrTxByTxHmsMysql(@Param("stTxMIn") StTxMIn stTxMIn);
    /**
     * Oracle form of the list after a given date and time of day, bound as "stTxMIn" like the
     * MySQL form.
     */
    @BxmCategory(logicalName = "특정일자, 특정시분초 이후의 거래내역 다건조회", description = "")
    List<StTxMIO> selectListArrTxByTxHmsOracle(@Param("stTxMIn") StTxMIn stTxMIn);

    /**
     * 고객별 거래내역 수 조회 
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "고객별 거래내역 수 조회",description ="")
    Integer selectRecentHistoryByCustomerCount(StTxMIn stTxMIn);
    
    /**
     * 유효재무거래 마지막일자 조회
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "유효재무거래 마지막일자 조회", description = "")
    String selectLastFinancialTxDtOracle(StTxMIO stTxMIO);
    
    /**
     * MySQL form of the last valid financial transaction date. Unlike the neighbouring pairs, its
     * Oracle twin is declared first.
     */
    @BxmCategory(logicalName = "유효재무거래 마지막일자 조회", description = "")
    String selectLastFinancialTxDtMysql(StTxMIO stTxMIO);
    
    /**
     * 잔액갱신이 되지 않은 거래내역 목록 조회
     * @param stTxMIn
     * @return
     */
    @BxmCategory(logicalName = "잔액갱신이 되지 않은 거래내역 목록 조회", description = "")
    List<StTxMIO> selectListArrTxNotReflectionBalance(@Param("stTxMIn") StTxMIn stTxMIn);
    
    /**
     * 거래 후 잔액 수정
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래 후 잔액 수정", description = "거래 후 잔액 업데이트")
    int updateTxAfBal(StTxMIO stTxMIO);
    
    /**
     * 특정거래 이전 통장출력대상 최종거래의 거래후잔액 조회
     * @param instCd
     * @param arrId
     * @param txDt
     * @param txSeqNbr
     * @return
     */
    @BxmCategory(logicalName = "특정거래 이전 통장출력대상 최종거래의 거래후잔액 조회", description = "")
    BigDecimal selectLastTxAfBalBeforeSpecificTxMysql(@Param("instCd") String instCd, @Param("arrId") String arrId, @Param("txDt") String txDt, @Param("txSeqNbr") Integer txSeqNbr);

    @BxmCategory(logicalName = "특정거래 이전 통장출력대상 최종거래의 거래후잔액 조회", description = "")
    BigDecimal selectLastTxAfBalBeforeSpecificTxOracle(@Param("instCd") String instCd, @Param("arrId") String arrId, @Param("txDt") String txDt, @Param("txSeqNbr") Integer txSeqNbr);
    
    /**
     * 특정거래이후(특정거래미포함) 통장출력대상 정상거래리스트 조회
     * @param instCd
     * @param arrId
     * @param txDt
     * @param txSeqNbr
     * @return
     */
    @BxmCategory(logicalName = "특정거래이후(특정거래미포함) 통장출력대상 정상거래리스트 조회", description = "")
    List<StTxMIO> selectListNormalTxAfterSpecificTx(@Param("instCd") String instCd, @Param("arrId") String arrId, @Param("txDt") String txDt, @Param("txSeqNbr") Integer txSeqNbr);
    
    /**
     * 거래내역 수정
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "거래내역 수정", description = "거래기본 키값으로 전체 업데이트")
    int updateArrTx(StTxMIO stTxMIO);
    
    /**
     * 특정 기간별 압축기장내역 
     * @param instCd
     * @param arrId
     * @param inqryStartDt
     * @param inqryEndDt
     * @return
     */
    @BxmCategory(logicalName = "특정 기간별 압축기장내역", description = "")
    StTxMIO selectArrTxPassbookCompression(@Param("instCd") String instCd, @Param("arrId") String arrId, @Param("inqryStartDt") String inqryStartDt, @Param("inqryEndDt") String inqryEndDt);
    
    /**
     * 원금거래존재여부 
     * @param stTxMIO
     * @return
     */
    @BxmCategory(logicalName = "원금거래존재여부",description ="")
    String selectPrincipalTxExistenceYnMysql(StTxMIO stTxMIO);
    /**
     * Oracle form of the principal-transaction existence check. The result comes back as a String
     * flag, not a boolean.
     */
    @BxmCategory(logicalName = "원금거래존재여부",description ="")
    String selectPrincipalTxExistenceYnOracle(StTxMIO stTxMIO);
}
