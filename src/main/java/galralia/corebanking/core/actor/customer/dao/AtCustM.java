package galralia.corebanking.core.actor.customer.dao;

import galralia.corebanking.core.actor.customer.dao.dto.AtCustMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

/**
 * Customers (AT_CUST_M).
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/actor/customer/dao/AtCustM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Customer")
public interface AtCustM {

	/** The customer (param1 institution, param2 customer id); null when unknown. */
	AtCustMIO select(String instCd, String custId);
}
