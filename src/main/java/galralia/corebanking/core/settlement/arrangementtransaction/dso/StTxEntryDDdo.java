/*
 * Overrides the amount-type entry lookup so that, before delegating to the inherited DAO accessor,
 * it records a routing condition keyed by the input's institution code and arrangement id on the
 * current thread; all other operations are inherited unchanged.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dso;

import galralia.corebanking.core.applicationcommon.utility.interfaces.SysNonstopCoreUtil;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.StTxEntryD;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StTxEntryDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 정산2-BO(Back Office)<BR>
 * 거래분개상세 Service Object<BR>
 * 
 */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StTxEntryDDdo extends StTxEntryDDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());                 // logger

	private StTxEntryD		stTxEntryD;
	private SysNonstopCoreUtil sysNonstopUtil;
	
	
	/**
	 * 거래금액유형별 계정과목코드 목록 조회(계정별 합계 금액)
	 * 
	 * @param stTxEntryDIO DAO지정 조회 Input 값
	 * @return 거래금액유형별 계정과목코드 조회된 결과. 검색하고자 하는 값으로 지정하면 된다. 
	 */
	@Override
	@BxmCategory(description = "")
	public List<StTxEntryDIO> selectEntryByAmtTp(StTxEntryDIO stTxEntryDIO) {

		// The condition names st_tx_entry_d as the base table and st_tx_m as a joined table,
		// alongside the two key values.
		DdoRoutingCondition routingCondition = DdoUtils.getDdoRoutingCondition();
		routingCondition.put("inst_cd", stTxEntryDIO.getInstCd());
		routingCondition.put("arr_id", stTxEntryDIO.getArrId());
		routingCondition.setTableName("st_tx_entry_d");
		routingCondition.addJoinTableName("st_tx_m");
		// This is stored before the DAO call below, so it is already set on this thread when the
		// query runs.
		DdoUtils.putThredLocalMap(routingCondition);
		
		return _getStTxEntryD().selectEntryByAmtTp(stTxEntryDIO);
	}


}
