package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
* Interface StAccrualTxXtnInfoD 파라미터 ST_TX_XTN_INFO_D Accrual 거래확장정보상세
*/
@BxmDataAccess(
mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StAccrualTxXtnInfoD.dbio"
, datasource = "CBB"
)
@BxmCategory(logicalName = "Accrual 거래확장정보상세", description = "Accrual 거래확장정보상세")
public interface StAccrualTxXtnInfoD {

    /**
    * Accrual 거래확장 정보 추가
    *
    * @param stTxXtnInfoDIO
    * @return int
    */
    @BxmCategory(description = "")
    public int insert(StTxXtnInfoDIO stTxXtnInfoDIO);

    /**
    * Accrual 거래확장 정보 변경
    *
    * @param stTxXtnInfoDIO
    * @return int
    */
    @BxmCategory(description = "")
    public int update(StTxXtnInfoDIO stTxXtnInfoDIO);
}
