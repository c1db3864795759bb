/*
 * Overrides only the section date-range query of the withdrawal order balance data object,
 * attaching a routing condition before delegating. All other methods are inherited unchanged.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StTxWhdrwlOrderBalH;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StTxWhdrwlOrderBalHIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 지급순위별 인출액 집계 내역 테이블에 대한 Data Discrete Object <br>
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxWhdrwlOrderBalHDdo extends StTxWhdrwlOrderBalHDso {
    final Logger logger = LoggerFactory.getLogger(getClass());
    private StTxWhdrwlOrderBalH stTxWhdrwlOrderBalH;
    private SysNonstopCoreUtil sysNonstopUtil;

    /**
     * 기간별 지급순위별 인출액 집계 내역 테이블의 data를 구간 시작일/종료일로 조회한다. <br>
     */
    @Override
    @BxmCategory(description = "")
    public List<StTxWhdrwlOrderBalHIO> selectSctnList(StTxWhdrwlOrderBalHIO stTxWhdrwlOrderBalHIO, String sctnStartDt,
                                                      String sctnEndDt) throws BizApplicationException {
        // The routing values inst_cd and arr_id are taken from the request IO. st_tx_m is the main
        // table, and st_demand_tx_m and st_tx_whdrwl_order_bal_h are added as joins.
        DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
        routingCondition.put( "inst_cd", stTxWhdrwlOrderBalHIO.getInstCd());
        routingCondition.put( "arr_id", stTxWhdrwlOrderBalHIO.getArrId());
        routingCondition.setTableName("st_tx_m");
        routingCondition.addJoinTableName("st_demand_tx_m");
        routingCondition.addJoinTableName("st_tx_whdrwl_order_bal_h");
        // Registration has to come before the DAO call below, which then runs with the start and
        // end dates passed through unchanged.
        DdoUtils.putThredLocalMap(routingCondition);

        return _getStTxWhdrwlOrderBalH().selectSctnList(stTxWhdrwlOrderBalHIO, sctnStartDt, sctnEndDt);
    }

}
