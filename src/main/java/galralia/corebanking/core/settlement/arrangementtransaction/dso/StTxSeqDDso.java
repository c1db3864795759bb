/*
 * Data service for the transaction sequence detail records that passes each call on to the
 * StTxSeqD DAO. Select and update look up the DBMS vendor name on every call and route to the
 * Oracle or MySQL statement, while insert and delete use one statement for both databases. The DAO
 * and the vendor utility are each fetched from CbbApplicationContext on first use and cached in
 * fields, so callers need no setup order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.enums.DbmsVendorNmEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxSeqD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxSeqDIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 개별거래Seq상세 DSO
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxSeqDDso {

	/** logger */
	final Logger logger = LoggerFactory.getLogger(this.getClass());
	
    /** 개별거래Seq상세 */
    private StTxSeqD stTxSeqD;

    /**
     * Supplies the DBMS vendor name used to pick the Oracle or MySQL statement.
     */
    private SysNonstopCoreUtil sysNonstopUtil;
    
    
    /**
     * 2.1.개별거래Seq상세 조회
     * @param StTxSeqDIO
     * @return StTxSeqDIO
     * 
     */
    @BxmCategory(description = "")
    public StTxSeqDIO select(StTxSeqDIO stTxSeqDIO) throws BizApplicationException {
    	// The vendor is read on each call rather than kept in a field, so the statement choice
    	// follows whatever getDbmsVendorName reports at call time.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getstTxSeqD().selectOracle(stTxSeqDIO);
			case MYSQL:
				return _getstTxSeqD().selectMysql(stTxSeqDIO);
			// A vendor other than Oracle or MySQL raises AAPCME0202 and runs no statement.
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 2.2.개별거래Seq상세 등록
     * @param StTxSeqDIO
     * @return 처리 건수
     * 
     */
    @BxmCategory(description = "")
    public int insert(StTxSeqDIO stTxSeqDIO) {
    	// No vendor split here: the same DAO statement serves both databases, and the processed
    	// row count is returned unchanged.
    	return _getstTxSeqD().insert(stTxSeqDIO);
    }

    /**
     * 2.3.개별거래Seq상세 정보 수정
     * @param StTxSeqDIO
     * @return 처리 건수
     * @throws BizApplicationException
     */
    @BxmCategory(description = "")
    public int update(StTxSeqDIO stTxSeqDIO) throws BizApplicationException {
    	// Same vendor routing as select, so both databases need a matching update statement.
    	DbmsVendorNmEnum dbmsVendor = DbmsVendorNmEnum.getByValue(_getSysNonstopUtil().getDbmsVendorName());
    	switch (dbmsVendor) {
			case ORACLE:
				return _getstTxSeqD().updateOracle(stTxSeqDIO);
			case MYSQL:
				return _getstTxSeqD().updateMysql(stTxSeqDIO);
			default:
				throw new BizApplicationException("AAPCME0202",null);
    	}
    }

    /**
     * 2.4.개별거래Seq상세 정보 삭제
     * @param StTxSeqDIO
     * @return 처리 건수
     * 
     */
    @BxmCategory(description = "")
    public int delete(StTxSeqDIO stTxSeqDIO){
    	return _getstTxSeqD().delete(stTxSeqDIO);
    }

    /**
     * 개별거래Seq상세 DAO 인스턴스 획득
     * @return StTxSeqD
     */
    private StTxSeqD _getstTxSeqD() {
        // The DAO is fetched only while the field is null and then reused by later calls on this
        // instance.
        if(this.stTxSeqD == null) this.stTxSeqD = (StTxSeqD)CbbApplicationContext.getBean(StTxSeqD.class, this.stTxSeqD);
        return this.stTxSeqD;
    }
    
    /**
     * @return SysNonstopUtil
     */
    private SysNonstopCoreUtil _getSysNonstopUtil() {
    	// The utility is fetched on first use only, like the DAO.
    	if (this.sysNonstopUtil == null) {
    		this.sysNonstopUtil = (SysNonstopCoreUtil) CbbApplicationContext.getBean(SysNonstopCoreUtil.class, this.sysNonstopUtil);
    	}
    	return this.sysNonstopUtil;
    }
}
