package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StBalTpMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 잔액유형코드 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StBalTpM.dbio", datasource="CBB")
@BxmCategory(logicalName = "잔액유형코드", description = "잔액유형코드")
public interface StBalTpM {

	/**
	 * 잔액유형코드 조회 by Key
	 * The balance type row of the given code, or null.
	 * 
	 * @param balTpCd 잔액유형코드
	 * @return StBalTpMIO 잔액유형코드IO
	 */
	@BxmCategory(logicalName = "잔액유형코드 조회 by Key", description = "")
	public StBalTpMIO select(String balTpCd);

	/**
	 * 잔액유형코드 목록조회 (MySQL)
	 * Balance types matching the criteria that are set: balTpCd, refBalTpCd and balInitzCyclCd exactly,
	 * balTpCdNm as a part of the name. Ordered by balance type code.
	 * 
	 * @param stBalTpM 조회조건 잔액유형코드IO
	 * @return List StBalTpMIO
	 */
	@BxmCategory(logicalName = "잔액유형코드 목록조회 (MySQL)", description = "")
	public List<StBalTpMIO> selectListStBalTpCd(StBalTpMIO stBalTpM);

	/**
	 * 잔액유형코드 목록조회 (Oracle)
	 * Oracle form of selectListStBalTpCd; the caller puts a leading % before the name. Not used under MySQL.
	 * 
	 * @param stBalTpM 조회조건 잔액유형코드IO
	 * @return List StBalTpMIO
	 */
	@BxmCategory(logicalName = "잔액유형코드 목록조회 (Oracle)", description = "")
	public List<StBalTpMIO> selectListStBalTpCdOracle(StBalTpMIO stBalTpM);

	/**
	 * 잔액유형코드 저장
	 * A duplicate code fails with a duplicate key.
	 * 
	 * @param stBalTpM 잔액유형코드IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "잔액유형코드 저장", description = "")
	public int insert(StBalTpMIO stBalTpM);

	/**
	 * 잔액유형코드 수정
	 * Rewrites every column but the code from the IO.
	 * 
	 * @param stBalTpM 잔액유형코드IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "잔액유형코드 수정", description = "")
	public int update(StBalTpMIO stBalTpM);

	/**
	 * 잔액유형코드 삭제
	 * Deletes the row of the IO's balance type code.
	 * 
	 * @param stBalTpM 잔액유형코드IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "잔액유형코드 삭제", description = "")
	public int delete(StBalTpMIO stBalTpM);

}
