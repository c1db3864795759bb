/*
 * Declares the data-access contract for one record type, StTxXtnInfoDIO, which serves both as the
 * search criteria and as the row to write. The interface has no method bodies; the annotation ties
 * it to the named mapper file and the "CBB" datasource.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StTxXtnInfoD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "거래확장정보", description = "")
public interface StTxXtnInfoD {

    /**
     * Returns a list for criteria that can match several rows, whereas selectTxXtnInfoBySeqNbr
     * returns at most one object for its key.
     */
    @BxmCategory(logicalName = "거래확장정보명세 목록조회", description = "")
    public List<StTxXtnInfoDIO> selectXtnInfoList(StTxXtnInfoDIO tbiz60M01InIO);

    @BxmCategory(logicalName = "거래확장정보등록", description = "")
    public int insert(StTxXtnInfoDIO tbiz60M01InIO);

    @BxmCategory(logicalName = "거래확장정보 수정", description = "")
    public int update(StTxXtnInfoDIO tbiz60M01InIO);

    @BxmCategory(logicalName = "거래확장정보 단건 조회", description = "")
    public StTxXtnInfoDIO selectTxXtnInfoBySeqNbr(StTxXtnInfoDIO tbiz60M01InIO);

}
