/*
 * Data service for extra information records attached to external transactions. It forwards
 * insert, a single-row select by sequence number, a list select and update straight to the
 * StTxXtnInfoD DAO. Unlike the other DSOs here, it does no DBMS vendor branching, so each
 * operation uses the same statement on every database. The DAO is fetched from
 * CbbApplicationContext on first use and kept in a field.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxXtnInfoD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxXtnInfoDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 외부거래부가정보상세 DSO
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxXtnInfoDDso {

	/** logger */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
    /** 외부거래부가정보상세 */
    private StTxXtnInfoD stTxXtnInfoD;

    /**
     * 7.1.외부거래부가정보상세 등록
     * @param stTxXtnInfoDIO
     * @return 처리 건수
     * 
     */
    @BxmCategory(description = "")
    public int insert(StTxXtnInfoDIO stTxXtnInfoDIO) {
    	// Returns the DAO's processed row count unchanged.
    	return _getStTxXtnInfoD().insert(stTxXtnInfoDIO);
    }
    
    /**
     * 7.2 외부거래부가정보상세 일련번호별 조회
     * @param stTxXtnInfoDIO
     * @return StTxXtnInfoDIO
     */
    @BxmCategory(description = "")
    public StTxXtnInfoDIO selectTxXtnInfoBySeqNbr(StTxXtnInfoDIO stTxXtnInfoDIO) {
    	return _getStTxXtnInfoD().selectTxXtnInfoBySeqNbr(stTxXtnInfoDIO);
    }
    
    /**
     * 7.3 외부거래부가정보상세 조회
     * @param stTxXtnInfoDIO
     * @return List<StTxXtnInfoDIO>
     */
    @BxmCategory(description = "")
    public List<StTxXtnInfoDIO> selectXtnInfoList(StTxXtnInfoDIO stTxXtnInfoDIO) {
    	// Takes the same input type as the single-row select but returns every matching record as
    	// a list.
    	return _getStTxXtnInfoD().selectXtnInfoList(stTxXtnInfoDIO);
    }
    
    /**
     * 7.4 외부거래부가정보상세 수정
     * @param stTxXtnInfoDIO
     * @return 처리 건수
     */
    @BxmCategory(description = "")
    public int update(StTxXtnInfoDIO stTxXtnInfoDIO) {
    	return _getStTxXtnInfoD().update(stTxXtnInfoDIO);
    }
    
    
    /**
     * 외부거래부가정보상세 DAO 인스턴스 획득
     * @return StTxXtnInfoD
     */
    private StTxXtnInfoD _getStTxXtnInfoD() {
        // The lookup runs only while the field is null, so later calls reuse the same DAO.
        if(this.stTxXtnInfoD == null) this.stTxXtnInfoD = (StTxXtnInfoD)CbbApplicationContext.getBean(StTxXtnInfoD.class, this.stTxXtnInfoD);
        return this.stTxXtnInfoD;
    }
    
}
