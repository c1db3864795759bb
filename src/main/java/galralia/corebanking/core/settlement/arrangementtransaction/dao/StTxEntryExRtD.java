package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryExRtDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * <pre>
 * 수행업무 : 
 *  
 *  1. 입출내역중 환율정보를 관리
 *  
 * </pre>
 *
 */
@BxmDataAccess(mapper="galralia/corebanking/core/settlement/arrangementtransaction/dao/StTxEntryExRtD.dbio", datasource="CBB")
@BxmCategory(logicalName = "입출내역환율명세",description ="입출내역중 환율정보를 관리 한다.")
public interface StTxEntryExRtD {
    
    /**
     * 입출내역환율명세 insert
     * 
     * @param stTxEntryExRtDIO
     * @return
     */
    @BxmCategory(logicalName = "입출내역환율명세 insert", description = "입출내역환율명세 insert")
    int insert(StTxEntryExRtDIO stTxEntryExRtDIO);

    /**
     * 입출내역환율명세 select
     * 
     * @param stTxEntryExRtDIO
     * @return
     */
    @BxmCategory(logicalName = "입출내역환율명세 select", description = "입출내역환율명세 select")
    StTxEntryExRtDIO select(StTxEntryExRtDIO stTxEntryExRtDIO);
    
    /**
     * 입출내역환율명세 select
     * 
     * @param stTxEntryExRtDIO
     * @return
     */
    @BxmCategory(logicalName = "입출내역환율명세 select", description = "입출내역환율명세 select")
    List<StTxEntryExRtDIO> selectList(StTxEntryExRtDIO stTxEntryExRtDIO);
}
