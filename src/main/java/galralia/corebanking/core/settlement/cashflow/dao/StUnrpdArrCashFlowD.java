/*
 * Declares access to unrepaid arrangement cash-flow rows on the CBB datasource. It offers a list
 * read by institution, arrangement and repayment status; single-row insert, update and delete; a
 * per-arrangement deleteAll; and lookups of the highest seq and of a stored row's seq. Each seq
 * lookup comes as a Mysql and Oracle pair with identical signatures, so the caller chooses one for
 * its database.
 */
package galralia.corebanking.core.settlement.cashflow.dao;

import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@BxmDataAccess(
        datasource = "CBB",
        mapper = "galralia/corebanking/core/settlement/cashflow/dao/StUnrpdArrCashFlowD.dbio"
)
@BxmCategory(logicalName = "미수계약현금흐름",
        description = "미수계약현금흐름")
public interface StUnrpdArrCashFlowD {

	@BxmCategory(logicalName = "미수계약현금흐름 조회",
            description = "")
	List<StUnrpdArrCashFlowDIO> selectList(final @Param("instCd") String instCd,
			                               final @Param("arrId") String arrId,
                                           final @Param("rpymntStsCd") String rpymntStsCd);
	
	@BxmCategory(logicalName = "미수계약현금흐름 변경",
            description = "")
	int update(StUnrpdArrCashFlowDIO cashFlowIO);
	
	@BxmCategory(logicalName = "미수계약현금흐름 등록",
            description = "")
	int insert(StUnrpdArrCashFlowDIO cashFlowIO);
	
	@BxmCategory(logicalName = "미수계약현금흐름 삭제",
            description = "")
	int delete(StUnrpdArrCashFlowDIO cashFlowIO);
	
	/**
	 * Boxed Integer: where no row exists the result may be null, so handle null before unboxing.
	 */
	@BxmCategory(logicalName = "maxSeq 조회",
            description = "")
	Integer selectMaxSeqMysql(StUnrpdArrCashFlowDIO cashFlowIO);
	
	@BxmCategory(logicalName = "maxSeq 조회",
            description = "")
	Integer selectMaxSeqOracle(StUnrpdArrCashFlowDIO cashFlowIO);
	
	/**
	 * Also boxed; null is possible when no stored row matches the keys on the DTO.
	 */
	@BxmCategory(logicalName = "기존 저장된 row의 seq조회",
            description = "")
	Integer selectSeqMysql(StUnrpdArrCashFlowDIO cashFlowIO);
	
	@BxmCategory(logicalName = "기존 저장된 row의 seq조회",
            description = "")
	Integer selectSeqOracle(StUnrpdArrCashFlowDIO cashFlowIO);
	
	/**
	 * Takes the same DTO as delete, but its description scopes it to every row of one arrangement
	 * id.
	 */
	@BxmCategory(logicalName = "미수계약현금흐름 전체삭제",
            description = "미수계약현금흐름 계약식별자별로 전체삭제")
	int deleteAll(StUnrpdArrCashFlowDIO cashFlowIO);
}
