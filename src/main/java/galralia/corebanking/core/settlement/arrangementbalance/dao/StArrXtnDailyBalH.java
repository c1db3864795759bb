package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrXtnDailyBalHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 계약확장일별잔액이력 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StArrXtnDailyBalH.dbio", datasource="CBB")
@BxmCategory(logicalName = "계약확장일별잔액이력", description = "계약확장일별잔액이력")
public interface StArrXtnDailyBalH {

	/**
	 * 계약확장일별잔액이력 조회
	 * The row of the balance (instCd, arrId, amtTpCd, balTpCd, crncyCd) on balDt, or null.
	 * 
	 * @param stArrXtnDailyBalH 계약확장일별잔액이력IO
	 * @return StArrXtnDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 조회", description = "")
	public StArrXtnDailyBalHIO select(StArrXtnDailyBalHIO stArrXtnDailyBalH);

	/**
	 * 계약확장일별잔액이력 기간 목록조회
	 * The rows of the balance with startDt <= balDt <= endDt, by balance date.
	 * 
	 * @param stArrXtnDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param startDt 시작일자
	 * @param endDt 종료일자
	 * @return List StArrXtnDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 기간 목록조회", description = "")
	public List<StArrXtnDailyBalHIO> selectList(@Param("stArrXtnDailyBalH") StArrXtnDailyBalHIO stArrXtnDailyBalH, @Param("startDt") String startDt, @Param("endDt") String endDt);

	/**
	 * 계약확장일별잔액이력 기간 양수잔액 목록조회
	 * As selectList, only rows whose balance is above zero.
	 * 
	 * @param stArrXtnDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd
	 * @param startDt 시작일자
	 * @param endDt 종료일자
	 * @return List StArrXtnDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 기간 양수잔액 목록조회", description = "")
	public List<StArrXtnDailyBalHIO> selectListAboveZero(@Param("stArrXtnDailyBalH") StArrXtnDailyBalHIO stArrXtnDailyBalH, @Param("startDt") String startDt, @Param("endDt") String endDt);

	/**
	 * 계약확장일별잔액이력 전체 목록조회
	 * Every row of the balance by balance date; when balDt is set, only the rows whose section
	 * (sctnStartDt <= balDt < sctnEndDt) holds balDt.
	 * 
	 * @param stArrXtnDailyBalH instCd, arrId, amtTpCd, balTpCd, crncyCd[, balDt]
	 * @return List StArrXtnDailyBalHIO
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 전체 목록조회", description = "")
	public List<StArrXtnDailyBalHIO> selectListAll(StArrXtnDailyBalHIO stArrXtnDailyBalH);

	/**
	 * 계약확장일별잔액이력 등록
	 * A second row of the same balance and date fails with a duplicate key.
	 * 
	 * @param stArrXtnDailyBalH 계약확장일별잔액이력IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 등록", description = "")
	public int insert(StArrXtnDailyBalHIO stArrXtnDailyBalH);

	/**
	 * 계약확장일별잔액이력 변경
	 * Sets the balance of the row of the balance on balDt.
	 * 
	 * @param stArrXtnDailyBalH 계약확장일별잔액이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 변경", description = "")
	public int update(StArrXtnDailyBalHIO stArrXtnDailyBalH);

	/**
	 * 계약확장일별잔액이력 삭제
	 * Deletes the rows of the balance on and after balDt (every currency unless crncyCd is set),
	 * so that the balance can be rebuilt from that date.
	 * 
	 * @param stArrXtnDailyBalH instCd, arrId, amtTpCd, balTpCd, balDt[, crncyCd]
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "계약확장일별잔액이력 삭제", description = "")
	public int delete(StArrXtnDailyBalHIO stArrXtnDailyBalH);

}
