/*
 * Passes arrangement cash flow history records through to their DAO. insert returns the DAO's int
 * result unchanged, and select returns the DAO's list unchanged. The DAO bean is looked up once
 * and cached in a field by _getStArrCashFlowH. That getter is protected so that the routing
 * subclass can reuse the same lookup.
 */
package galralia.corebanking.core.settlement.cashflow.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.cashflow.dao.StArrCashFlowH;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 *
 * <pre>
 * galralia.corebanking.core.settlement.cashflow.dso
 * StArrCashFlowHDso.java
 * </pre>
 *
 * 계약현금흐름HistoryDSO
 */

@BxmBean
@BxmCategory(logicalName = "계약현금흐름HistoryDSO",
description = "계약현금흐름HistoryDSO")
public class StArrCashFlowHDso{

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StArrCashFlowH stArrCashFlowH;



	/**
	 * <pre>
	 * 계약현금흐름이력 등록
	 * </pre>
	 */

	@BxmCategory(description="")
	public int insert(StArrCashFlowHIO stArrCashFlowHIO){

		return this._getStArrCashFlowH().insert(stArrCashFlowHIO);
	}

	@BxmCategory(description="")
	public List<StArrCashFlowHIO> select(StArrCashFlowHIO stArrCashFlowHIO){
		return this._getStArrCashFlowH().select(stArrCashFlowHIO);
	}

	/**
	 * <pre>
	 * 하위 클래스에서도 사용하는 StArrCashFlowH 지연 조회
	 * </pre>
	 * @return
	 */
	protected StArrCashFlowH _getStArrCashFlowH() {
		// The field stays null until the first insert or select. That call fetches the bean from
		// CbbApplicationContext, and every later call reuses the cached instance.
		if (stArrCashFlowH == null) {
			stArrCashFlowH = (StArrCashFlowH) CbbApplicationContext
					.getBean(StArrCashFlowH.class, stArrCashFlowH);
		}
		return stArrCashFlowH;
	}
}
