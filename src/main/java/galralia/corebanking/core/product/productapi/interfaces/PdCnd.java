package galralia.corebanking.core.product.productapi.interfaces;

import galralia.corebanking.core.product.productapi.interfaces.dto.CmpsCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.CndVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * One condition of a product (or a common condition) in force on a date.
 *
 * Reading its value: getCndTpCd() gives CPD01.CND_TP_CD_LIST, _RANGE or _INTEREST, and getCndVal()
 * a SmplListCndVal, SmplRngCndVal or SmplIntCndVal accordingly. A complex condition
 * (isComplexCnd()) has no single value: pass getCmpsCnd(), with the values wanted, to
 * getComplexCndValue. See PdMngr for getting the condition.
 */
@BxmCategory(logicalName = "Product Condition")
public interface PdCnd {

	public String getCndTpCd();

	/** True when the value depends on the values of other conditions. */
	public boolean isComplexCnd();

	/** The value of a simple condition; null for a complex one. */
	public CndVal getCndVal();

	/**
	 * The conditions a complex condition depends on, in order, each with the product's default
	 * value of it (the first list code or the basic value); empty for a simple condition.
	 */
	public List<CmpsCnd> getCmpsCnd() throws BizApplicationException;

	/**
	 * The value for the given composing values (matched in getCmpsCnd() order), or null when the
	 * product defines none for them.
	 */
	public CndVal getComplexCndValue(List<CmpsCnd> cmpsCnds);
}
