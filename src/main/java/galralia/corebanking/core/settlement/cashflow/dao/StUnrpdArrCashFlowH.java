/*
 * Declares history access for unrepaid arrangement cash-flow rows on the CBB datasource. It pairs
 * a list select with a single-row insert, both taking a StUnrpdArrCashFlowHIO, and the SQL comes
 * from the mapper file named in @BxmDataAccess.
 */
package galralia.corebanking.core.settlement.cashflow.dao;

import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmCategory(logicalName = "미수계약현금흐름이력",
             description = "미수계약현금흐름이력")
@BxmDataAccess(
        datasource = "CBB",
        mapper = "galralia/corebanking/core/settlement/cashflow/dao/StUnrpdArrCashFlowH.dbio")
public interface StUnrpdArrCashFlowH {
	
	@BxmCategory(logicalName = "미수계약현금흐름이력조회",
            description = "미수계약현금흐름이력조회")
	List<StUnrpdArrCashFlowHIO> select(StUnrpdArrCashFlowHIO cashFlowIO);
	
	/**
	 * One DTO per call, so copying a whole unrepaid schedule into history takes one call per row.
	 */
	@BxmCategory(logicalName = "미수계약현금흐름이력등록",
            description = "미수계약현금흐름이력등록")
	int insert(StUnrpdArrCashFlowHIO cashFlowIO);
}
