package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 계약거래 마스터 내역 테이블
 * 
 *
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StDemandTxM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "", description = "")
public interface StDemandTxM {
		
	/**
	 * 고객별 거래금액 합계 조회
	 * arrTxJnlYmd : 거래년월일
	 * txDirCd     : 거래구분코드
	 * 출금 - 02
	 * 입금 - 01
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "고객별 거래금액 합계 조회", description = "")
	List<StTxMIO> selectAmountSumByCustomer(StTxMIn lookupVO);
	
	
	/**
	 * 고객별 감면금액 조회
	 * arrTxJnlYmd : 거래년월일
	 * txDirCd     : 거래구분코드
	 * 출금 - 02
	 * 입금 - 01
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "고객별 감면금액 조회", description = "")
	List<StTxMIO> selectReductionAmountByCustomer(StTxMIn lookupVO);
	
	
	/**
	 * 계좌별 거래금액 합계 조회
	 * arrTxJnlYmd : 거래년월일
	 * txDirCd     : 거래구분코드
	 * 출금 - 02
	 * 입금 - 01
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "계좌별 거래금액 합계 조회", description = "")
	List<StTxMIO> selectAmountSumByArr(StTxMIn lookupVO);
	
	
	/**
	 * 관련계약 거래내역 다건 조회
	 * areId : 계약ID
	 * areNo : 계약번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "관련계약 거래내역 다건 조회", description = "")
	List<StTxMIO> selectArrTxListOfRelatedArrOracle (@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 관련계약 거래내역 다건 조회
	 * areId : 계약ID
	 * areNo : 계약번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "관련계약 거래내역 다건 조회", description = "")
	List<StTxMIO> selectArrTxListOfRelatedArrMysql (@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 거래일로 통장거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "거래일로 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryByDateOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 거래일로 통장거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "거래일로 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryByDateMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 특정 거래번호 이상 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * arrId	: 계약ID
	 * arrNo	: 계약번호
	 * string1  : 거래일자
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정 거래번호 이상 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryByTransactionOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 특정 거래번호 이상 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * arrId	: 계약ID
	 * arrNo	: 계약번호
	 * string1  : 거래일자
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정 거래번호 이상 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryByTransactionMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 기간별 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * bfDcEndDt: 거래일자
	 * afDcBgnDt: 임의값(미사용)
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "기간별 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryInPeriodOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 기간별 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * bfDcEndDt: 거래일자
	 * afDcBgnDt: 임의값(미사용)
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "기간별 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryInPeriodMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 통장거래 내림차순 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * arrId	: 계약ID
	 * txDt		: 거래일자
	 * txSeqNbr	: 거래순번 
	 * breakTxSeqNbr: 중지거래순번
	 * bscTxNbr	: 기본거래번호 
	 * afDcBgnDt: 한계거래번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "통장거래 내림차순 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryRecentlyOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 통장거래 내림차순 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * arrId	: 계약ID
	 * txDt		: 거래일자
	 * txSeqNbr	: 거래순번 
	 * breakTxSeqNbr: 중지거래순번
	 * bscTxNbr	: 기본거래번호 
	 * afDcBgnDt: 한계거래번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "통장거래 내림차순 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryRecentlyMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	
	
	/**
	 * 특정 거래번호 초과 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * breakTxSeqNbr: 중지거래번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정 거래번호 초과 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryOverTransactionMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 특정 거래번호 초과 통장 거래 다건 조회
	 * instCd   : 기관코드
	 * txCd	    : 거래코드
	 * txDt		: 거래일자
	 * bscTxNbr	: 기본거래번호 
	 * breakTxSeqNbr: 중지거래번호
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정 거래번호 초과 통장 거래 다건 조회", description = "")
	List<StTxMIO> selectArrTxPassbookHistoryOverTransactionOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 거래내역 조회건수 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "거래내역 조회 건수", description = "")
	Integer selectArrTxListCount(@Param("stTxMIn") StTxMIn lookupVO);	

	/**
	 * 거래 내역의 금액유형코드로 다건 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "금액유형으로 거래내역 다건 조회", description = "")
	List<StTxMIO> selectListByAmtTpMysql(StTxMIn lookupVO);	
	
	/**
	 * 거래 내역의 금액유형코드로 다건 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "금액유형으로 거래내역 다건 조회", description = "")
	List<StTxMIO> selectListByAmtTpOracle(StTxMIn lookupVO);	
	
	/**
	 * 모계약ID 로 거래 내역 다건조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "모계약으로 거래내역 다건 조회", description = "")
	List<StTxMIO> selectListByMthrArrIdOracle(@Param("stTxMIn") StTxMIn lookupVO);	
	
	/**
	 * 모계약ID 로 거래 내역 다건조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "모계약으로 거래내역 다건 조회", description = "")
	List<StTxMIO> selectListByMthrArrIdMysql(@Param("stTxMIn") StTxMIn lookupVO);	
	
	
	/**
	 * 확장정보에 따른 거래목록 조회
	 * spcMngtAttrCd    : 특수관리속성코드
	 * spcMngtAttrVal   : 특수관리속성값
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "확장정보에 따른 거래목록 조회", description = "")
	List<StTxMIO> selectListTxByXtnInfoOracle (@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 확장정보에 따른 거래목록 조회
	 * spcMngtAttrCd    : 특수관리속성코드
	 * spcMngtAttrVal   : 특수관리속성값
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "확장정보에 따른 거래목록 조회", description = "")
	List<StTxMIO> selectListTxByXtnInfoMysql (@Param("stTxMIn") StTxMIn lookupVO);
	
	
	/**
	 * 고객별 거래내역 내림차순 다건 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "고객별 거래내역 내림차순 다건 조회", description = "")
	List<StTxMIO> selectRecentHistoryByCustomerOracle(StTxMIn lookupVO);
	
	/**
	 * 고객별 거래내역 내림차순 다건 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "고객별 거래내역 내림차순 다건 조회", description = "")
	List<StTxMIO> selectRecentHistoryByCustomerMysql(StTxMIn lookupVO);

	 
	
	 
	/**
	 * 거래내역 추가
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래내역 추가", description = "")
	int insertArrTx(StTxMIO iO);
	
	/**
	 * 거래내역 단건조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래내역 단건조회", description = "")
	StTxMIO selectArrTx(StTxMIO iO);
	
	/**
	 * 거래상태 업데이트
	 * 출금거래처리완료 : 10
	 * 출금거래처리장애 : 11
	 * 출금거래취소요청 : 12
	 * 출금거래취소완료 : 13
	 * 입금거래처리완료 : 20
	 * 입금거래처리장애 : 21
	 * 입금거래취소요청 : 22
	 * 입금거래취소완료 : 23
	 * 
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래상태 업데이트", description = "")
	int updateStsCd(StTxMIO iO);
	

	/**
	 * 거래내역 다건조회
	 */
	@BxmCategory(logicalName = "거래내역 다건조회", description = "")
	List<StTxMIO> selectListArrTxMysql(@Param("stTxMIn") StTxMIn lookupVO);	

	/**
	 * 거래내역 다건조회
	 */
	@BxmCategory(logicalName = "거래내역 다건조회", description = "")
	List<StTxMIO> selectListArrTxOracle(@Param("stTxMIn") StTxMIn lookupVO);	

	
	/**
	 * 취소에 의한 거래내역 업데이트
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "취소에 의한 arrTx 업데이트", description = "")
	int updateCancelArrTx(StTxMIO iO);
	
	/**
	 * 취소가능한 정상 마지막거래 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "취소가능한 정상 마지막거래 조회", description = "")
	StTxMIO selectLastCancelableTxMysql(StTxMIO iO);

	/**
	 * 취소가능한 정상 마지막거래 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "취소가능한 정상 마지막거래 조회", description = "")
	StTxMIO selectLastCancelableTxOracle(StTxMIO iO);
	
	/**
	 * 유효거래 마지막일자 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "유효거래 마지막일자 조회", description = "")
	String selectLastValidTxDtMysql(StTxMIO iO);
	
	/**
	 * 유효거래 마지막일자 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "유효거래 마지막일자 조회", description = "")
	String selectLastValidTxDtOracle(StTxMIO iO);
	
	
	/**
	 * 특정일자 이후 정상 거래이력 조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정일자 이후 정상 거래이력 조회", description = "")
	List<StTxMIO> selectListTxAfterBaseDt (@Param("stTxMIn") StTxMIn lookupVO);

	/**
	 * 거래 적요 수정
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래 적요 수정", description = "")
	int updateTxRmk(StTxMIO iO);
	
	/**
	 * 확장정보에 따른 거래목록 건수 조회
	 * spcMngtAttrCd    : 특수관리속성코드
	 * spcMngtAttrVal   : 특수관리속성값
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "확장정보에 따른 거래목록 조회", description = "")
	Integer selectCountArrTxListByXtnInfo (@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 특정일자, 특정시분초 이후의 거래내역 다건조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정일자, 특정시분초 이후의 거래내역 다건조회", description = "")
	List<StTxMIO> selectListArrTxByTxHmsMysql(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 특정일자, 특정시분초 이후의 거래내역 다건조회
	 * @param lookupVO
	 * @return
	 */
	@BxmCategory(logicalName = "특정일자, 특정시분초 이후의 거래내역 다건조회", description = "")
	List<StTxMIO> selectListArrTxByTxHmsOracle(@Param("stTxMIn") StTxMIn lookupVO);
	
	/**
	 * 유효재무거래 마지막일자 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "유효재무거래 마지막일자 조회", description = "")
	String selectLastFinancialTxDtOracle(StTxMIO iO);
	
	/**
	 * 유효재무거래 마지막일자 조회
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "유효재무거래 마지막일자 조회", description = "")
	String selectLastFinancialTxDtMysql(StTxMIO iO);
	
	/**
	 * 거래 후 잔액 수정
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래 후 잔액 수정", description = "거래 후 잔액 업데이트")
	int updateTxAfBal(StTxMIO iO);
	
	 
	/**
	 * 특정거래번호 대상으로 삼는 전표번호의 같은 전표내 최신 거래일자와 거래순번을 기준으로, 해당 고객의 거래이력중 해당 기준보다 이전에 발생한 반대거래 및 취소거래 제외한 거래 건 조회
	 * @param instCd
	 * @param arrId
	 * @param txDt				: 거래일자
	 * @param txSeqNbr			: 거래순번
	 * @return
	 */
	@BxmCategory(logicalName = "특정거래 이전 통장출력대상 최종거래의 거래후잔액 조회(해당거래제외)", description = "")
	BigDecimal selectLastTxAfBalBeforeSpecificTxMysql (
			  @Param("instCd") String instCd
			, @Param("arrId") String arrId
			, @Param("txDt") String txDt			
			, @Param("txSeqNbr") Integer txSeqNbr);
	
	/**
	 * 특정거래번호 대상으로 삼는 전표번호의 같은 전표내 최신 거래일자와 거래순번을 기준으로, 해당 고객의 거래이력중 해당 기준보다 이전에 발생한 반대거래 제외한 거래 건 조회
	 * @param instCd
	 * @param arrId
	 * @param txDt				: 거래일자
	 * @param txSeqNbr			: 거래순번
	 * @return
	 */
	@BxmCategory(logicalName = "특정거래 이전 통장출력대상 최종거래의 거래후잔액 조회(해당거래 제외)", description = "")
	BigDecimal selectLastTxAfBalBeforeSpecificTxOracle (
			  @Param("instCd") String instCd
			, @Param("arrId") String arrId
			, @Param("txDt") String txDt			
			, @Param("txSeqNbr") Integer txSeqNbr);
	
	/**
	 * 특정거래번호 대상으로 삼는 전표번호의 같은 전표내 위치하고있으면서, 특정 거래번호 이후(해당거래 미포함)의 정상적인 거래이력 건 조회
	 * @param instCd
	 * @param arrId
	 * @param txDt				: 거래일자
	 * @param txSeqNbr			: 거래순번
	 * @return
	 */
	@BxmCategory(logicalName = "특정거래이후(특정거래미포함) 통장출력대상 정상거래리스트 조회", description = "")
	List<StTxMIO> selectListNormalTxAfterSpecificTx (
			  @Param("instCd") String instCd
			, @Param("arrId") String arrId
			, @Param("txDt") String txDt
			, @Param("txSeqNbr") Integer txSeqNbr);
	
	/**
	 * 거래내역 수정
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "거래내역 수정", description = "거래기본 키값으로 전체 업데이트")
	int updateArrTx(StTxMIO iO);
	
	/**
	 * 특정 기간별 압축기장내역
	 * @param instCd
	 * @param arrId
	 * @param inqryStartDt
	 * @param inqryEndDt
	 * @return
	 */
	@BxmCategory(logicalName = "특정 기간별 압축기장내역", description = "")
	StTxMIO selectArrTxPassbookCompression (
			  @Param("instCd") String instCd
			, @Param("arrId") String arrId
			, @Param("inqryStartDt") String inqryStartDt
			, @Param("inqryEndDt") String inqryEndDt);
	
	
	/**
	 * 원금거래존재여부
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "원금거래존재여부", description = "")
	String selectPrincipalTxExistenceYnMysql (StTxMIO iO);
	
	/**
	 * 원금거래존재여부
	 * @param iO
	 * @return
	 */
	@BxmCategory(logicalName = "원금거래존재여부", description = "")
	String selectPrincipalTxExistenceYnOracle (StTxMIO iO);
	
}
