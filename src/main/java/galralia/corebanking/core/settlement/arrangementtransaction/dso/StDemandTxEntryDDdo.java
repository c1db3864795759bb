/*
 * Extends the demand entry DSO so that the amount-type query is preceded by a DDO routing
 * condition. It fills the condition with the institution code and arrangement id from the input
 * and names ST_DEMAND_TX_ENTRY_D as the table, with ST_DEMAND_TX_M joined. It then registers the
 * condition through DdoUtils.putThredLocalMap and only afterwards runs the DAO query through the
 * inherited getter. All other methods are inherited unchanged.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StDemandTxEntryD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * StDemandTxEntryD 테이블에서 select하는 Data Distribution Object<br/>
 * </p>
 *
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StDemandTxEntryDDdo extends StDemandTxEntryDDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /** StDemandTxEntryD . */
    private StDemandTxEntryD stDemandTxEntryD;

    /** SysNonstopUtil . */
    private SysNonstopCoreUtil sysNonstopUtil;

    /**
     * selectEntryByAmtTp.
     * @param stTxEntryDIO ST_DEMAND_TX_ENTRY_D's Input Object
     * @return List<StTxEntryDIO> 
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO) {
	
	/* DDO 라우팅 조건 설정 ======================================================================================*/
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();

		// The routing keys come from the input object, so inst_cd and arr_id should be set on
		// stTxEntryDIO before this call; the values are put as read, with no null check.
		routingCondition.put("inst_cd", stTxEntryDIO.getInstCd());
		routingCondition.put("arr_id", stTxEntryDIO.getArrId());

		
		
		
		// The table name and the added join table describe which tables the following query
		// touches.
		routingCondition.setTableName("ST_DEMAND_TX_ENTRY_D");
		
		routingCondition.addJoinTableName("ST_DEMAND_TX_M");

    	// Registration comes before the DAO call, so the condition is already in place when
    	// selectEntryByAmtTp runs.
    	DdoUtils.putThredLocalMap(routingCondition);
	/*====================================================================================================== */
	return _getStDemandTxEntryD().selectEntryByAmtTp(stTxEntryDIO);
    }

}
