package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrDailyBalHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 계약일별잔액이력 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StArrDailyBalH.dbio", datasource="CBB")
@BxmCategory(logicalName = "계약일별잔액이력", description = "계약일별잔액이력")
public interface StArrDailyBalH {

	/**
	 * 계약일별잔액이력 조회
	 * The daily row of the balance (instCd, arrId, amtTpCd, balTpCd, crncyCd) on balDt, or null.
	 * 
	 * @param stArrDailyBalH 계약일별잔액이력IO
	 * @return StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 조회", description = "")
	public StArrDailyBalHIO select(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 기간 목록조회
	 * The daily rows of the balance with startDt <= balDt <= endDt, by balance date.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param startDt 시작일자
	 * @param endDt 종료일자
	 * @return List StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 기간 목록조회", description = "")
	public List<StArrDailyBalHIO> selectList(@Param("stArrDailyBalH") StArrDailyBalHIO stArrDailyBalH, @Param("startDt") String startDt, @Param("endDt") String endDt);

	/**
	 * 계약일별잔액이력 구간 목록조회
	 * The daily rows of the balance from balDt to the end of its section (balDt <= BAL_DT < sctnEndDt,
	 * the section end being the first day of the next section), by balance date.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd, balDt, sctnEndDt
	 * @return List StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 구간 목록조회", description = "")
	public List<StArrDailyBalHIO> selectListBySection(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 최근잔액조회
	 * The latest daily row of the balance on or before balDt within the section of balDt
	 * (sctnStartDt <= BAL_DT <= balDt), or null.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd, balDt, sctnStartDt
	 * @return StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 최근잔액조회", description = "")
	public StArrDailyBalHIO selectLatestBalance(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 직전잔액조회 (MySQL)
	 * The latest daily row of the balance before balDt (not before sctnStartDt when it is set), or null.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd, balDt[, sctnStartDt]
	 * @return StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 직전잔액조회 (MySQL)", description = "")
	public StArrDailyBalHIO selectPreviousBalDtMysql(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 직전잔액조회 (Oracle)
	 * Oracle form of selectPreviousBalDtMysql. Not used under MySQL.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd, balDt[, sctnStartDt]
	 * @return StArrDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 직전잔액조회 (Oracle)", description = "")
	public StArrDailyBalHIO selectPreviousBalDtOracle(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 등록
	 * A second row of the same balance and date fails with a duplicate key.
	 * 
	 * @param stArrDailyBalH 계약일별잔액이력IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 등록", description = "")
	public int insert(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 변경
	 * Sets the day closing balance of the row of the balance on balDt.
	 * 
	 * @param stArrDailyBalH 계약일별잔액이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 변경", description = "")
	public int update(StArrDailyBalHIO stArrDailyBalH);

	/**
	 * 계약일별잔액이력 삭제
	 * Deletes the daily rows of the balance on and after balDt (every currency unless crncyCd is set),
	 * so that the balance can be rebuilt from that date.
	 * 
	 * @param stArrDailyBalH instCd, arrId, amtTpCd, balTpCd, balDt[, crncyCd]
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "계약일별잔액이력 삭제", description = "")
	public int delete(StArrDailyBalHIO stArrDailyBalH);

}
