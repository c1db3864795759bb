/*
 * Binds a product row to an apply date and forwards condition lookups to PdMngrImpl.getCnd, adding
 * the row's institution and product codes. The apply date is fixed when PdMngrImpl.getPd builds
 * the object, and a PdCndIn may override it for a single call.
 */
package galralia.corebanking.core.product.productapi.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.product.productapi.dao.dto.PdMIO;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdCndIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

/**
 * A product row as of an apply date; made by PdMngrImpl.getPd, not a container bean.
 */
@BxmCategory(logicalName = "Product")
@CbbClassInfo(classType = "BO")
public class PdImpl implements Pd {

	private final PdMngrImpl pdMngr;
	private final PdMIO pdMIO;
	private final String aplyDt;

	PdImpl(PdMngrImpl pdMngr, PdMIO pdMIO, String aplyDt) {
		this.pdMngr = pdMngr;
		this.pdMIO = pdMIO;
		this.aplyDt = aplyDt;
	}

	@BxmCategory(logicalName = "Get Product Condition")
	public PdCnd getCnd(String cndCd) throws BizApplicationException {
		// Institution and product come from the row as read, not from the original request.
		return pdMngr.getCnd(pdMIO.getInstCd(), pdMIO.getPdCd(), cndCd, aplyDt);
	}

	@BxmCategory(logicalName = "Get Product Condition")
	public PdCnd getCnd(PdCndIn in) throws BizApplicationException {
		// An empty aplyDt in the input falls back to this product's date, so the date given to
		// getPd remains the default.
		return pdMngr.getCnd(pdMIO.getInstCd(), pdMIO.getPdCd(), in.getCndCd(),
				StringUtils.isEmpty(in.getAplyDt()) ? aplyDt : in.getAplyDt());
	}
}
