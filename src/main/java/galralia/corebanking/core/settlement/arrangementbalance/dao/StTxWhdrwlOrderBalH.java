package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StTxWhdrwlOrderBalHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 거래출금순서잔액이력 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StTxWhdrwlOrderBalH.dbio", datasource="CBB")
@BxmCategory(logicalName = "거래출금순서잔액이력", description = "거래출금순서잔액이력")
public interface StTxWhdrwlOrderBalH {

	/**
	 * 거래출금순서잔액이력 삭제
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 삭제", description = "")
	public int delete(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH);

	/**
	 * 거래출금순서잔액이력 등록
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 등록", description = "")
	public int insert(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH);

	/**
	 * 거래출금순서잔액이력 변경
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 변경", description = "")
	public int update(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH);

	/**
	 * 거래출금순서잔액이력 조회
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @return StTxWhdrwlOrderBalHIO 거래출금순서잔액이력IO
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 조회", description = "")
	public StTxWhdrwlOrderBalHIO select(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH);

	/**
	 * 거래출금순서잔액이력 목록조회
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @return List StTxWhdrwlOrderBalHIO
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 목록조회", description = "")
	public List<StTxWhdrwlOrderBalHIO> selectList(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH);

	/**
	 * 거래출금순서잔액이력 구간목록조회
	 * 
	 * @param stTxWhdrwlOrderBalH 거래출금순서잔액이력IO
	 * @param sctnStartDt 구간시작일자
	 * @param sctnEndDt 구간종료일자
	 * @return List StTxWhdrwlOrderBalHIO
	 */
	@BxmCategory(logicalName = "거래출금순서잔액이력 구간목록조회", description = "")
	public List<StTxWhdrwlOrderBalHIO> selectSctnList(@Param("stTxWhdrwlOrderBalH") StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalH, @Param("sctnStartDt") String sctnStartDt, @Param("sctnEndDt") String sctnEndDt);

}
