package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * ====================================
 * 
 * 입출금내역 Dobject
 * 
 *          ====================================
 */
@BxmDataAccess(mapper="galralia/corebanking/core/settlement/arrangementtransaction/dao/StTxEntryD.dbio", datasource="CBB")
@BxmCategory(logicalName = "",description ="")
public interface StTxEntryD {
    
    /**
     * 입출금내역 
     * @param bxmGeneralDIO
     * @return
     */
    @BxmCategory(logicalName = "입출내역명세조회",description ="")
    StTxEntryDIO selectEntry(StTxEntryDIO bxmGeneralDIO);
    
    /**
     * 입출금내역 추가
     * @param bxmGeneralDIO 
     * @return 
     */
    @BxmCategory(logicalName = "입출내역명세 추가",description ="")
    int insert(StTxEntryDIO bxmGeneralDIO);

    /**
     * 입출금내역 다건조회
     * @param stTxEntryDIO 
     * @return 
     */
    @BxmCategory(logicalName = "입출내역명세 다건 조회",description ="")
    List<StTxEntryDIO> selectListEntry(StTxEntryDIO stTxEntryDIO);
    
    /**
     * 금액유형으로 입출내역명세 다건 조회
     * @param stTxEntryDIO 
     * @return 
     */
    @BxmCategory(logicalName = "금액유형으로 입출내역명세 다건 조회",description ="")
    List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO);
}
