package galralia.corebanking.core.product.productapi.interfaces;

import galralia.corebanking.core.product.productapi.interfaces.dto.PdCndIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * A product, read by PdMngr.getPd as of an apply date. See PdMngr for reading a condition.
 */
@BxmCategory(logicalName = "Product")
public interface Pd {

	/** The condition of that code in force on the product's apply date, or null. */
	public PdCnd getCnd(String cndCd) throws BizApplicationException;

	/** The condition in force on the input's apply date (the product's when empty), or null. */
	public PdCnd getCnd(PdCndIn in) throws BizApplicationException;
}
