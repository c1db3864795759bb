package galralia.corebanking.core.product.productapi.dao;

import galralia.corebanking.core.product.productapi.dao.dto.PdCndDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

@BxmDataAccess(mapper = "galralia/corebanking/core/product/productapi/dao/PdCndD.dbio", datasource = "CBB")
@BxmCategory(logicalName = "product condition (PD_CND_D)")
public interface PdCndD {

	/**
	 * The rows of one condition of a product in force on a date (param1 instCd, param2 pdCd,
	 * param3 cndCd, param4 aplyDt), by composing values and sequence number.
	 */
	public List<PdCndDIO> selectListOnAplyDt(String instCd, String pdCd, String cndCd, String aplyDt);
}
