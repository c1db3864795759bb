/*
 * Data access for the history of an arrangement's main customers in ARR_MAIN_CUST_H, from the CBB
 * datasource. The ArrMainCustHIO passed to selectList is the filter, and each returned row is one
 * customer with a relation period.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.dao;

import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrMainCustHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementrelationship/dao/ArrMainCustH.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement main customer history (ARR_MAIN_CUST_H)")
public interface ArrMainCustH {

	/** The arrangement's main customers by relation start date. */
	public List<ArrMainCustHIO> selectList(ArrMainCustHIO in);
}
