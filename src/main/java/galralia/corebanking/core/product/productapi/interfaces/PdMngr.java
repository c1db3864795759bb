package galralia.corebanking.core.product.productapi.interfaces;

import galralia.corebanking.core.product.productapi.interfaces.dto.CmnCndIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

/**
 * Products and their conditions (tables PD_M and PD_CND_D).
 *
 * Reading a product's condition value by product code and condition code:
 * <pre>
 * PdIn in = new PdIn();
 * in.setInstCd(instCd);            // empty: the request's institution
 * in.setPdCd(pdCd);
 * in.setAplyDt(baseDt);            // empty: the transaction date
 * Pd pd = CbbApplicationContext.getBean(PdMngr.class).getPd(in);   // null: no such product
 * PdCnd cnd = pd.getCnd(PdCndEnum.X.getValue());                   // null: the product lacks it
 * cnd.getCndTpCd()                 // CPD01.CND_TP_CD_LIST, _RANGE or _INTEREST
 * cnd.getCndVal()                  // cast by type: SmplListCndVal (getListCdList(), first code is
 *                                  // the default), SmplRngCndVal (getMinVal/getMaxVal/getBsicVal/
 *                                  // getMsurUnitCd), SmplIntCndVal (getBsicIntRt, ...)
 * </pre>
 * A complex condition (isComplexCnd()) has no single value: getCmpsCnd() lists the conditions it
 * depends on, each with the product's default value of it, and getComplexCndValue(list) gives the
 * value for the list's values (CmpxIntCndVal for an interest condition).
 */
@BxmCategory(logicalName = "Product Manager")
public interface PdMngr {

	/** The product, or null when the institution has no product of that code. */
	public Pd getPd(PdIn in) throws BizApplicationException;

	/** A condition common to all products of the request's institution, as of the transaction date; null when absent. */
	public PdCnd getCommonCnd(CmnCndIn in) throws BizApplicationException;
}
