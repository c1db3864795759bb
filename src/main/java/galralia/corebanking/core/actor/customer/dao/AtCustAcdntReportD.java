package galralia.corebanking.core.actor.customer.dao;

import galralia.corebanking.core.actor.customer.interfaces.dto.CustAcdntReportIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Accidents reported on customers (AT_CUST_ACDNT_REPORT_D).
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/actor/customer/dao/AtCustAcdntReportD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Customer Accident Report")
public interface AtCustAcdntReportD {

	/** The reports of a customer (param1 institution, param2 customer id) in report order. */
	List<CustAcdntReportIO> selectList(String instCd, String custId);
}
