/*
 * Overrides only the amount-type list query of the period balance data object, so that a routing
 * condition naming its tables is registered before the query runs. Every other method is inherited
 * unchanged.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StPdBalMgmtP;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StPdBalMgmtPIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 계약 기간별 잔액 테이블에 대한 Data Discrete Object <br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StPdBalMgmtPDdo extends StPdBalMgmtPDso {
    final Logger logger = LoggerFactory.getLogger(getClass());
    private StPdBalMgmtP stPdBalMgmtP;
    private SysNonstopCoreUtil sysNonstopUtil;

    @Override
    @BxmCategory(description = "")
    public List<StPdBalMgmtPIO> selectListByAmtTp(StPdBalMgmtPIO stPdBalMgmtPIO) throws BizApplicationException {
        // The condition carries only the main table ST_PD_BAL_MGMT_P and the joined ST_BAL_TP_CD,
        // with no key values. It is registered through DdoUtils before the inherited DAO getter
        // runs the query.
        DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
        routingCondition.setTableName("ST_PD_BAL_MGMT_P");
        routingCondition.addJoinTableName("ST_BAL_TP_CD");
        DdoUtils.putThredLocalMap(routingCondition);

        return _getStPdBalMgmtP().selectListByAmtTp(stPdBalMgmtPIO);
    }
}
