package galralia.corebanking.core.settlement.arrangementbalance.dao;

import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StAmtTpMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 금액유형코드 Dao 인터페이스<br/>
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementbalance/dao/StAmtTpM.dbio", datasource="CBB")
@BxmCategory(logicalName = "금액유형코드", description = "금액유형코드")
public interface StAmtTpM {

	/**
	 * 금액유형코드 조회 by Key
	 * The amount type row of the given code, or null.
	 * 
	 * @param amtTpCd 금액유형코드
	 * @return StAmtTpMIO 금액유형코드IO
	 */
	@BxmCategory(logicalName = "금액유형코드 조회 by Key", description = "")
	public StAmtTpMIO select(String amtTpCd);

	/**
	 * 동일한 상위금액유형코드 목록조회
	 * Every amount type whose upper amount type code is the given one, by amount type code.
	 * 
	 * @param upAmtTpCd 상위금액유형코드
	 * @return List StAmtTpMIO
	 */
	@BxmCategory(logicalName = "동일한 상위금액유형코드 목록조회", description = "")
	public List<StAmtTpMIO> selectListByUpperAmtTpCd(String upAmtTpCd);

	/**
	 * 금액유형코드 목록조회 (MySQL)
	 * Amount types matching the criteria that are set: amtTpCd, upAmtTpCd and acctgPrcsYn exactly,
	 * amtTpCdNm as a part of the name. Ordered by amount type code.
	 * 
	 * @param stAmtTpM 조회조건 금액유형코드IO
	 * @return List StAmtTpMIO
	 */
	@BxmCategory(logicalName = "금액유형코드 목록조회 (MySQL)", description = "")
	public List<StAmtTpMIO> selectListStAmtTp(StAmtTpMIO stAmtTpM);

	/**
	 * 금액유형코드 목록조회 (Oracle)
	 * Oracle form of selectListStAmtTp; the caller puts a leading % before the name. Not used under MySQL.
	 * 
	 * @param stAmtTpM 조회조건 금액유형코드IO
	 * @return List StAmtTpMIO
	 */
	@BxmCategory(logicalName = "금액유형코드 목록조회 (Oracle)", description = "")
	public List<StAmtTpMIO> selectListStAmtTpOracle(StAmtTpMIO stAmtTpM);

	/**
	 * 금액유형코드 저장
	 * A duplicate code fails with a duplicate key.
	 * 
	 * @param stAmtTpM 금액유형코드IO
	 * @return insert 결과
	 */
	@BxmCategory(logicalName = "금액유형코드 저장", description = "")
	public int insert(StAmtTpMIO stAmtTpM);

	/**
	 * 금액유형코드 수정
	 * Rewrites every column but the code from the IO.
	 * 
	 * @param stAmtTpM 금액유형코드IO
	 * @return update 결과
	 */
	@BxmCategory(logicalName = "금액유형코드 수정", description = "")
	public int update(StAmtTpMIO stAmtTpM);

	/**
	 * 금액유형코드 삭제
	 * Deletes the row of the IO's amount type code.
	 * 
	 * @param stAmtTpM 금액유형코드IO
	 * @return delete 결과
	 */
	@BxmCategory(logicalName = "금액유형코드 삭제", description = "")
	public int delete(StAmtTpMIO stAmtTpM);

}
