package galralia.corebanking.core.product.productapi.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Product checks for transactions.
 */
@BxmCategory(logicalName = "Product Transaction Service")
public interface PdTxSrvc {

	/**
	 * True when the institution has a product under the given business distinction, product type,
	 * template and product code; an empty argument matches any.
	 */
	public boolean isPdInfoExist(String instCd, String bizDscd, String pdTpCd, String pdTmpltCd, String pdCd)
			throws BizApplicationException;
}
