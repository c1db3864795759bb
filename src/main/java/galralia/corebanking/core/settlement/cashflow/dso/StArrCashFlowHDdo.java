/*
 * Sends arrangement cash flow history reads through data-distribution routing. select builds a
 * routing condition from the institution code and arrangement ID, names the history table and its
 * joined transaction table, and stores the condition in a thread-local map. It then runs the
 * inherited DAO query.
 */
package galralia.corebanking.core.settlement.cashflow.dso;

import galralia.corebanking.core.settlement.cashflow.dao.StArrCashFlowH;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *
 * <pre>
 * galralia.corebanking.core.settlement.cashflow.dso
 * StArrCashFlowHDdo.java
 * </pre>
 *
 * 계약현금흐름HistoryDSO
 */

@BxmBean
@BxmCategory(logicalName = "계약현금흐름HistoryDSO",
description = "계약현금흐름HistoryDSO")
public class StArrCashFlowHDdo extends StArrCashFlowHDso{

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StArrCashFlowH stArrCashFlowH;



	/**
	 * <pre>
	 * 기관코드와 계약ID로 DDO 라우팅 조건을 설정한 뒤 이력 조회
	 * </pre>
	 */

	@Override
	@BxmCategory(description="")
	public List<StArrCashFlowHIO> select(StArrCashFlowHIO stArrCashFlowHIO){
		// The condition is stored before the DAO call so that it is already in place when the
		// query runs. Both keys are taken straight from the input record.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", stArrCashFlowHIO.getInstCd());
		routingCondition.put("arr_id", stArrCashFlowHIO.getArrId());
		routingCondition.setTableName("ST_ARR_CASH_FLOW_H");
		routingCondition.addJoinTableName("ST_TX_M");
		DdoUtils.putThredLocalMap(routingCondition);

		// Uses the parent's protected getter, so this query and the inherited insert share one
		// cached DAO bean.
		return this._getStArrCashFlowH().select(stArrCashFlowHIO);
	}
}
