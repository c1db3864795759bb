package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * <pre>
 * StDemandTxEntryD.dbio 와 매칭되는 DAO Interface
 * </pre>
 */
@BxmDataAccess(
        mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StDemandTxEntryD.dbio"
    ,   datasource = "CBB"
    ) 
@BxmCategory(logicalName="", description="")
public interface StDemandTxEntryD {

    /**
     * 입출내역 명세 상세 조회
     * @param stTxEntryDIO StTxEntryDIO
     * @return StTxEntryDIO 입출내역상세DTO
     */
    @BxmCategory(logicalName="입출내역명세조회", description="")
    StTxEntryDIO selectEntry(StTxEntryDIO stTxEntryDIO);

    /**
     * 금액유형으로 입출내역 명세 다건 조회
     * @param stTxEntryDIO StTxEntryDIO
     * @return List<StTxEntryDIO>
     */
    @BxmCategory(logicalName="금액유형으로 입출내역명세 다건 조회", description="")
    List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO) ;

    /**
     * 입출내역 명세 추가
     * @param stTxEntryDIO StTxEntryDIO
     * @return int
     */
    @BxmCategory(logicalName="입출내역명세 추가", description="")
    int insert(StTxEntryDIO stTxEntryDIO);

    /**
     * 입출내역 명세 다건 조회
     * @param stTxEntryDIO StTxEntryDIO
     * @return List<StTxEntryDIO>
     */
    @BxmCategory(logicalName="입출내역명세 다건 조회", description="")
    List<StTxEntryDIO> selectListEntry(StTxEntryDIO stTxEntryDIO);

}
