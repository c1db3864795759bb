package galralia.corebanking.core.calculator.feecalculator.dao;

import galralia.corebanking.core.calculator.feecalculator.dao.dto.CrFeeMIO;
import galralia.corebanking.core.calculator.feecalculator.interfaces.dto.CalFeeInput;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Fees of services (CR_FEE_M).
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/calculator/feecalculator/dao/CrFeeM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Fee")
public interface CrFeeM {

	/**
	 * Fees of service param2 for the institution and product of param1 valid on its base date,
	 * by fee code, a product's own row before the all-product one.
	 */
	List<CrFeeMIO> selectList(CalFeeInput in, String srvcCd);
}
