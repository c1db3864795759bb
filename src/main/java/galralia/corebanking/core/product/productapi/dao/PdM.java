package galralia.corebanking.core.product.productapi.dao;

import galralia.corebanking.core.product.productapi.dao.dto.PdMIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

@BxmDataAccess(mapper = "galralia/corebanking/core/product/productapi/dao/PdM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "product (PD_M)")
public interface PdM {

	/** The product by institution and product code, or null. */
	public PdMIO selectPd(PdMIO in);

	/** The number of the institution's products matching the given codes; a null or empty code matches any. */
	public int countPd(PdMIO in);
}
