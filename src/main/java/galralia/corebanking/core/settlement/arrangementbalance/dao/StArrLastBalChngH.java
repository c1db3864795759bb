package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrLastBalChngHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 계약최종잔액변경이력 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StArrLastBalChngH.dbio", datasource="CBB")
@BxmCategory(logicalName = "계약최종잔액변경이력", description = "계약최종잔액변경이력")
public interface StArrLastBalChngH {

	/**
	 * 계약최종잔액변경이력 조회
	 * The row of the balance (instCd, arrId, amtTpCd, balTpCd, crncyCd) with seqNbr, or null.
	 * 
	 * @param stArrLastBalChngH 계약최종잔액변경이력IO
	 * @return StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 조회", description = "")
	public StArrLastBalChngHIO select(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 목록조회
	 * The rows of the arrangement matching the codes that are set (amtTpCd, balTpCd, crncyCd, txDt,
	 * txSeqNbr, cnclYn), in the order they were written.
	 * 
	 * @param stArrLastBalChngH instCd, arrId 및 조회조건
	 * @return List StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 목록조회", description = "")
	public List<StArrLastBalChngHIO> selectList(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 최소잔액조회 (MySQL)
	 * The not cancelled row of the balance with the lowest before-change balance among those whose
	 * before-change balance date lies in frDt..toDt (the earliest of equal ones), or null.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param frDt 시작일자
	 * @param toDt 종료일자
	 * @return StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 최소잔액조회 (MySQL)", description = "")
	public StArrLastBalChngHIO selectMinBfChngBalMysql(@Param("stArrLastBalChngH") StArrLastBalChngHIO stArrLastBalChngH, @Param("frDt") String frDt, @Param("toDt") String toDt);

	/**
	 * 계약최종잔액변경이력 최소잔액조회 (Oracle)
	 * Oracle form of selectMinBfChngBalMysql. Not used under MySQL.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param frDt 시작일자
	 * @param toDt 종료일자
	 * @return StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 최소잔액조회 (Oracle)", description = "")
	public StArrLastBalChngHIO selectMinBfChngBalOracle(@Param("stArrLastBalChngH") StArrLastBalChngHIO stArrLastBalChngH, @Param("frDt") String frDt, @Param("toDt") String toDt);

	/**
	 * 계약최종잔액변경이력 최대잔액조회 (MySQL)
	 * The not cancelled row of the balance with the highest before-change balance among those whose
	 * before-change balance date lies in frDt..toDt (the earliest of equal ones), or null.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param frDt 시작일자
	 * @param toDt 종료일자
	 * @return StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 최대잔액조회 (MySQL)", description = "")
	public StArrLastBalChngHIO selectMaxBfChngBalMysql(@Param("stArrLastBalChngH") StArrLastBalChngHIO stArrLastBalChngH, @Param("frDt") String frDt, @Param("toDt") String toDt);

	/**
	 * 계약최종잔액변경이력 최대잔액조회 (Oracle)
	 * Oracle form of selectMaxBfChngBalMysql. Not used under MySQL.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param frDt 시작일자
	 * @param toDt 종료일자
	 * @return StArrLastBalChngHIO
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 최대잔액조회 (Oracle)", description = "")
	public StArrLastBalChngHIO selectMaxBfChngBalOracle(@Param("stArrLastBalChngH") StArrLastBalChngHIO stArrLastBalChngH, @Param("frDt") String frDt, @Param("toDt") String toDt);

	/**
	 * 계약최종잔액변경이력 등록
	 * Numbers the row itself: seqNbr is the highest stored one of the balance plus 1. cnclYn defaults to N.
	 * 
	 * @param stArrLastBalChngH 계약최종잔액변경이력IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 등록", description = "")
	public int insert(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 잔액변경
	 * Sets the before-change balance, its date and section of the row with seqNbr.
	 * 
	 * @param stArrLastBalChngH 계약최종잔액변경이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 잔액변경", description = "")
	public int updateBalance(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 취소여부변경
	 * Sets the cancel flag of the row with seqNbr.
	 * 
	 * @param stArrLastBalChngH 계약최종잔액변경이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 취소여부변경", description = "")
	public int updateCancelYn(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 취소여부 일괄변경 (MySQL)
	 * Marks cancelled (Y) every not cancelled row of the arrangement, amount type and balance type
	 * (every currency unless crncyCd is set) written by a transaction dated txDt or later.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, txDt[, crncyCd]
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 취소여부 일괄변경 (MySQL)", description = "")
	public int updateCancelYnAllMysql(StArrLastBalChngHIO stArrLastBalChngH);

	/**
	 * 계약최종잔액변경이력 취소여부 일괄변경 (Oracle)
	 * Oracle form of updateCancelYnAllMysql. Not used under MySQL.
	 * 
	 * @param stArrLastBalChngH instCd, arrId, amtTpCd, balTpCd, txDt[, crncyCd]
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약최종잔액변경이력 취소여부 일괄변경 (Oracle)", description = "")
	public int updateCancelYnAllOracle(StArrLastBalChngHIO stArrLastBalChngH);

}
