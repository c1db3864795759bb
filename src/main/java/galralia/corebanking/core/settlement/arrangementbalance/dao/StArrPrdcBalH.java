package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.StArrPrdcBalHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * 계약기간별잔액이력 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StArrPrdcBalH.dbio", datasource="CBB")
@BxmCategory(logicalName = "계약기간별잔액이력", description = "계약기간별잔액이력")
public interface StArrPrdcBalH {

	/**
	 * 계약기간별잔액이력 조회
	 * The row of the balance (instCd, arrId, amtTpCd, balTpCd, crncyCd) with seqNbr, or null.
	 * 
	 * @param stArrPrdcBalH 계약기간별잔액이력IO
	 * @return StArrPrdcBalHIO
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 조회", description = "")
	public StArrPrdcBalHIO select(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 구간조회
	 * The row of the balance for the section sctnStartDt..sctnEndDt (the last one if there are several), or null.
	 * 
	 * @param stArrPrdcBalH instCd, arrId, amtTpCd, balTpCd, crncyCd, sctnStartDt, sctnEndDt
	 * @return StArrPrdcBalHIO
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 구간조회", description = "")
	public StArrPrdcBalHIO selectBySection(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 다음순번조회 (MySQL)
	 * The sequence number for a new row of the balance: the highest stored one plus 1 (1 for the first row).
	 * 
	 * @param stArrPrdcBalH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @return Integer 순번
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 다음순번조회 (MySQL)", description = "")
	public Integer selectMaxSeqNbrMysql(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 다음순번조회 (Oracle)
	 * Oracle form of selectMaxSeqNbrMysql. Not used under MySQL.
	 * 
	 * @param stArrPrdcBalH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @return Integer 순번
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 다음순번조회 (Oracle)", description = "")
	public Integer selectMaxSeqNbrOracle(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 등록
	 * A used sequence number fails with a duplicate key.
	 * 
	 * @param stArrPrdcBalH 계약기간별잔액이력IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 등록", description = "")
	public int insert(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 변경
	 * Sets balance date, section closing balance and section of the row with seqNbr.
	 * 
	 * @param stArrPrdcBalH 계약기간별잔액이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 변경", description = "")
	public int update(StArrPrdcBalHIO stArrPrdcBalH);

	/**
	 * 계약기간별잔액이력 삭제
	 * Deletes the rows of the balance whose section ends after balDt, that is the sections from balDt on
	 * (every currency unless crncyCd is set), so that the balance can be rebuilt from that date.
	 * 
	 * @param stArrPrdcBalH instCd, arrId, amtTpCd, balTpCd, balDt[, crncyCd]
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "계약기간별잔액이력 삭제", description = "")
	public int delete(StArrPrdcBalHIO stArrPrdcBalH);

}
