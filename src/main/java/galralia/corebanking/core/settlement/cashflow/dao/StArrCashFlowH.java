/*
 * Declares history access for arrangement cash-flow rows on the CBB datasource. insert writes one
 * StArrCashFlowHIO and select reads matching rows back as a list, with the SQL taken from the
 * mapper file named in @BxmDataAccess.
 */
package galralia.corebanking.core.settlement.cashflow.dao;

import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * insert ,select CashFlow Schedule History (계약현금흐름정보 History 관리)
 */

@BxmCategory(logicalName = "insert ,select CashFlow Schedule History",
             description = "insert ,select CashFlow Schedule History (계약현금흐름정보 History 관리)")
@BxmDataAccess(
        datasource = "CBB",
        mapper = "galralia/corebanking/core/settlement/cashflow/dao/StArrCashFlowH.dbio")
public interface StArrCashFlowH {

    /**
     * Takes one DTO per call, so writing a whole schedule to history takes one call per row.
     */
    @BxmCategory(logicalName = "Insert CashFlow Schedule History",
            description = "Insert CashFlow Schedule History")
    int insert(StArrCashFlowHIO cashFlowIO);

    @BxmCategory(logicalName = "select CashFlow Schedule",
                 description = "select  repaid Amount and repayment status(현금흐름 목록)")
    List<StArrCashFlowHIO> select(StArrCashFlowHIO cashFlowIO);
}
