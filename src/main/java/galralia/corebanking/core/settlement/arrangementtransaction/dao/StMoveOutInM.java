package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 전출입 Master
 * 
 *
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StMoveOutInM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Move Out In Main", description = "")
public interface StMoveOutInM {
    

    /**
     * 전출입 다건 조회
     * @param stMoveOutInM
     * @param inqryStartDt
     * @param inqryEndDt
     * @return
     */
    @BxmCategory(logicalName = "전출입 다건 조회", description = "")
    List<StMoveOutInMIO> select(@Param("stMoveOutM") StMoveOutInMIO stMoveOutInM, @Param("inqryStartDt") String inqryStartDt, @Param("inqryEndDt") String inqryEndDt);

    /**
     * 전출입 수정
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "전출입 수정", description = "")
    int update(final StMoveOutInMIO params);

    /**
     * 전출입 추가
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "전출입 추가", description = "")
    int insert(StMoveOutInMIO params);
    
    /**
     * 다음 채번 번호 조회
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "다음 채번 번호 조회", description = "")
    Integer selectMaxSeqMysql (StMoveOutInMIO params);
    
    /**
     * 다음 채번 번호 조회
     * @param params
     * @return
     */
    @BxmCategory(logicalName = "다음 채번 번호 조회", description = "")
    Integer selectMaxSeqOracle (StMoveOutInMIO params);
    
    
    
    
    
    
}
