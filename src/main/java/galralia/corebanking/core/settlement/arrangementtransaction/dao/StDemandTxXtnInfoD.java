package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * 거래확장정보(기금용 출금내역 확장전문 정보)
 * 
 *
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/settlement/arrangementtransaction/dao/StDemandTxXtnInfoD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "거래확장정보", description = "")
public interface StDemandTxXtnInfoD {
	/**
	 * 거래확장정보명세 목록조회
	 * 
	 * @param  stTxXtnInfoDIO
	 * @return List<StTxXtnInfoDIO>
	 */
	@BxmCategory(logicalName = "거래확장정보명세 목록조회", description = "")
	List<StTxXtnInfoDIO> selectXtnInfoList (StTxXtnInfoDIO stTxXtnInfoDIO);
	
	/**
     * 거래확장정보등록
     * 
     * @param  stTxXtnInfoDIO
     * @return int
     */
    @BxmCategory(logicalName = "거래확장정보등록", description = "")
    int insert (StTxXtnInfoDIO stTxXtnInfoDIO);
    
    /**
     * 거래확장정보 수정
     * 
     * @param  stTxXtnInfoDIO
     * @return int
     */
    @BxmCategory(logicalName = "거래확장정보 수정", description = "")
    int update (StTxXtnInfoDIO stTxXtnInfoDIO);
    
    /**
     * 거래 확장정보 단건 조회
     * 
     * @param  stTxXtnInfoDIO
     * @return StTxXtnInfoDIO
     */
    @BxmCategory(logicalName = "거래확장정보 단건 조회", description = "")
    StTxXtnInfoDIO selectTxXtnInfoBySeqNbr(StTxXtnInfoDIO stTxXtnInfoDIO);
}
