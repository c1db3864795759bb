/*
 * Passes unrepaid arrangement cash flow history records to their DAO. select returns the DAO's
 * list for the given record and insert returns its int result, both unchanged. The DAO is fetched
 * from CbbApplicationContext on first use and kept in a field for later calls.
 */
package galralia.corebanking.core.settlement.cashflow.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.cashflow.dao.StUnrpdArrCashFlowH;
import galralia.corebanking.core.settlement.cashflow.dao.dto.StUnrpdArrCashFlowHIO;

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
 * File Name :  StUnrpdArrCashFlowHDso.java
 * </pre>
 *
 * 미수계약현금흐름이력DSO
 */

@BxmBean
@BxmCategory(logicalName = "미수계약현금흐름이력DSO",
description = "미수계약현금흐름이력DSO")
public class StUnrpdArrCashFlowHDso {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private StUnrpdArrCashFlowH stUnrpdArrCashFlowH;



	/**
	 * <pre>
	 * 목록조회처리
	 * </pre>
	 * @param stUnrpdArrCashFlowHIO
	 * @return
	 */

	@BxmCategory(description="")
	public List<StUnrpdArrCashFlowHIO> select(StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIO){
		return this._getStUnrpdArrCashFlowH().select(stUnrpdArrCashFlowHIO);
	}

	@BxmCategory(description="")
	public int insert(StUnrpdArrCashFlowHIO stUnrpdArrCashFlowHIO){
		return this._getStUnrpdArrCashFlowH().insert(stUnrpdArrCashFlowHIO);
	}

	/**
	 * The field is null until the first select or insert. That call does the lookup, and every
	 * later call returns the same cached bean.
	 */
	private StUnrpdArrCashFlowH _getStUnrpdArrCashFlowH() {
		if (stUnrpdArrCashFlowH == null) {
			stUnrpdArrCashFlowH = (StUnrpdArrCashFlowH) CbbApplicationContext
					.getBean(StUnrpdArrCashFlowH.class, stUnrpdArrCashFlowH);
		}
		return stUnrpdArrCashFlowH;
	}
}
