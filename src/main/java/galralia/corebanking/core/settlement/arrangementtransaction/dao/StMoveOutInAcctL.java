package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 전출입계좌 목록
 * 
 *
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StMoveOutInAcctL.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Move Out Account List", description = "")
public interface StMoveOutInAcctL {
    
    /**
     * 전출입계좌 추가
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "전출입계좌 추가", description = "")
    int insert(StMoveOutInAcctLIO params);

    /**
     * 전출입계좌 다건 조회
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "전출입계좌 다건 조회", description = "")
    List<StMoveOutInAcctLIO> select(StMoveOutInAcctLIO params);

    /**
     * 전출입계좌 수정
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "전출입계좌 수정", description = "")
    int update(StMoveOutInAcctLIO params);

    /**
     * 적용 계좌로 전출입 계좌 다건 조회
     * @param lookupVO
     * @return
     */
    @BxmCategory(logicalName = "적용 계좌로 전출입 계좌 다건 조회", description = "")
    List<String> selectAppliedAccount(StMoveOutInAcctLIn lookupVO);
}
