package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
* Interface StAccrualTxEntryD 파라미터 ST_TX_ENTRY_D Accrual 거래입출내역상세
*/
@BxmDataAccess(
mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StAccrualTxEntryD.dbio"
, datasource = "CBB"
)
@BxmCategory(logicalName = "Accrual 입출내역상세", description = "Accrual 입출내역상세")
public interface StAccrualTxEntryD {

    /**
    * 거래입출내역상세 기본 용 (추가전용)
    *
    * @param stTxEntryDIO
    * @return int
    */
    @BxmCategory(description = "")
    public int insert(StTxEntryDIO stTxEntryDIO);
}
