package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInPrcsDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * 전출입처리내역
 * 
 *
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StMoveOutInPrcsD.dbio", datasource = "CBB")
@BxmCategory(logicalName = " Move Out In Processing  Detail", description = "")
public interface StMoveOutInPrcsD {
    
	/**
	 * 전출입처리 추가
	 * @param params
	 * @return
	 */
	@BxmCategory(logicalName = "전출입처리 추가", description = "")
	int insert(StMoveOutInPrcsDIO params);

	/**
	 * 전출입처리 단건 조회
	 * @param params
	 * @return
	 */
	@BxmCategory(logicalName = "전출입처리 단건 조회", description = "")
	StMoveOutInPrcsDIO select(StMoveOutInPrcsDIO params);

	/**
	 * 전출입처리 수정
	 * @param params
	 * @return
	 */
	@BxmCategory(logicalName = "전출입처리 수정", description = "")
	int update(StMoveOutInPrcsDIO params);
}
