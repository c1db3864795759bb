/*
 * Extends StStlmntMDso and overrides only selectNormalStlmntMList. Before the normal-settlement
 * query runs, it builds a DdoRoutingCondition and stores it in a thread-local map through
 * DdoUtils. All other methods are inherited and run with no routing condition set here.
 */
package galralia.corebanking.core.settlement.settlement.dso;

import galralia.corebanking.core.settlement.settlement.dao.StStlmntM;
import galralia.corebanking.core.settlement.settlement.dao.dto.StStlmntMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StStlmntMDdo extends StStlmntMDso{
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StStlmntM stStlmntM;

	@Override
	@BxmCategory(description = "")
	public List<StStlmntMIO> selectNormalStlmntMList(StStlmntMIO stStlmntMIO){
		// Keys come from the input: a null stStlmntMIO fails with NullPointerException at the
		// getters, before any query runs.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", stStlmntMIO.getInstCd());
		routingCondition.put("arr_id", stStlmntMIO.getArrId());
		// Names the main table and the two join tables, so the condition covers every table the
		// query reads.
		routingCondition.setTableName("st_stlmnt_m");
		routingCondition.addJoinTableName("st_tx_m");
		routingCondition.addJoinTableName("st_demand_tx_m");
		// Must run before the DAO call, because the condition reaches the query through the thread
		// rather than through the arguments.
		DdoUtils.putThredLocalMap(routingCondition);
		// Uses the inherited protected accessor, which resolves the DAO through the parent's
		// cached field.
		return _getStStlmntM().selectNormalStlmntMList(stStlmntMIO);
	}
	
}
