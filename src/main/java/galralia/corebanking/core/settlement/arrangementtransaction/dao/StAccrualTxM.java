package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxMIn;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
* Interface StAccrualTxM 파라미터 (ST_TX_M) Accrual 거래기본
*/
@BxmDataAccess(
mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StAccrualTxM.dbio"
, datasource = "CBB"
)
@BxmCategory(logicalName = "Accrual 거래기본", description = "Accrual 거래기본")
public interface StAccrualTxM {

    /**
    * Accrual 거래기본 추가
    *
    * @param stTxMIO
    * @return int
    */
    @BxmCategory(description = "")
    public int insert(StTxMIO stTxMIO);

    /**
    * Accrual 거래기본 변경
    *
    * @param stTxMIO
    * @return int
    */
    @BxmCategory(description = "")
    public int update(StTxMIO stTxMIO);

    /**
    * Accrual 거래기본 상세 조회
    *
    * @param stTxMIO
    * @return StTxMIO
    */
    @BxmCategory(description = "")
    public StTxMIO selectAccrualTx(StTxMIO stTxMIO);

    /**
    * 거래내역(Accrual) 다건조회 (Oracle)
    *
    * @param stTxMIn
    * @return List
    */
    @BxmCategory(logicalName = "거래내역 다건조회", description = "")
    List<StTxMIO> selectListAccrualTxOracle(@Param("stTxMIn") StTxMIn stTxMIn);

    /**
    * 거래내역(Accrual) 다건조회
    *
    * @param stTxMIn
    * @return List
    */
    @BxmCategory(description = "")
    List<StTxMIO> selectListAccrualTxMysql(@Param("stTxMIn") StTxMIn stTxMIn);
}
