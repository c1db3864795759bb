/*
 * Declares data access for the record labelled 거래일련번호채번 (transaction serial number assignment),
 * bound by the BXM annotation to the StTxSeqD.dbio mapper on the CBB datasource, which supplies
 * each method's statement by name. Select and update come as separate MySQL and Oracle methods, so
 * the caller picks the one matching the database; insert and delete are shared.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao;

import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxSeqDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * 
 * ====================================
 *  거래일련번호채번 Dobject
 * ====================================
 *
 */
@BxmDataAccess(mapper="galralia/corebanking/core/settlement/arrangementtransaction/dao/StTxSeqD.dbio", datasource="CBB")
@BxmCategory(logicalName = "거래일련번호채번",description ="거래일련번호채번")
public interface StTxSeqD {

	/**
	 * 거래일련번호채번 - Select
	 * @param aStTxSeqDIO
	 * @return
	 */
    @BxmCategory(logicalName = "거래일련번호채번 - Select",description ="거래일련번호채번 - Select")
    StTxSeqDIO selectMysql(StTxSeqDIO aStTxSeqDIO);

    /**
     * Takes and returns the same DIO type as selectMysql, so callers can switch between the two
     * without changing their data handling.
     */
    @BxmCategory(logicalName = "거래일련번호채번 - Select",description ="거래일련번호채번 - Select")
    StTxSeqDIO selectOracle(StTxSeqDIO aStTxSeqDIO);
	
	/**
	 * 거래일련번호채번 - Insert
	 * @param aStTxSeqDIO
	 * @return
	 */
    @BxmCategory(logicalName = "거래일련번호채번 - Insert",description ="거래일련번호채번 - Insert(PK)")
    int insert(StTxSeqDIO aStTxSeqDIO) ;

	/**
	 * 거래일련번호채번  - Update
	 * @param aStTxSeqDIO
	 * @return
	 */
    @BxmCategory(logicalName = "거래일련번호채번 - Update",description ="거래일련번호채번 - Update(PK)")
    int updateMysql(StTxSeqDIO aStTxSeqDIO);
    
    /**
     * Its description names RowId where updateMysql's names the primary key; both take the same
     * DIO and return an int.
     */
    @BxmCategory(logicalName = "거래일련번호채번 - Update",description ="거래일련번호채번 - RowId")
    int updateOracle(StTxSeqDIO aStTxSeqDIO);
    
	/**
	 * 거래일련번호채번  - Delete
	 * @param aStTxSeqDIO
	 * @return
	 */
    @BxmCategory(logicalName = "거래일련번호채번 - Delete",description ="거래일련번호채번 - Delete(PK)")
    int delete(StTxSeqDIO aStTxSeqDIO);

}
