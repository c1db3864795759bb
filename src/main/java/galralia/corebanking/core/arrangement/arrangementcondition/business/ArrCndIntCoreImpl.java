/*
 * Resolves an interest rate condition. The applied rate is the arrangement row's numeric value
 * when the row holds a non-empty one, else the product's basic interest rate, and null when
 * neither exists. The same basic rate, as plain text without trailing zeros, is the default text
 * the base class falls back to.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndIntCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplIntCndVal;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/** An interest rate condition; the product's basic rate is its default. */
@BxmCategory(logicalName = "Arrangement Interest Condition")
@CbbClassInfo(classType = "BO")
public class ArrCndIntCoreImpl extends ArrCndCoreImpl implements ArrCndIntCore {

	/** the product's value, or null */
	private final SmplIntCndVal pdVal;

	public ArrCndIntCoreImpl(String cndCd, ArrCndIO arrCnd, SmplIntCndVal pdVal) {
		super(cndCd, ArrCndTpCoreEnum.INTEREST, arrCnd);
		this.pdVal = pdVal;
	}

	public BigDecimal getAplyRt() {
		// A row value of "5.25" gives 5.25. With an empty row value and a product basic rate of
		// 3.5000, the rate is 3.5000 while getCndValDefault shows "3.5". A non-numeric row value
		// makes new BigDecimal throw NumberFormatException.
		return isHasArrVal() ? getArrNumVal() : getBsicIntRt();
	}

	public BigDecimal getBsicIntRt() {
		return pdVal == null ? null : pdVal.getBsicIntRt();
	}

	protected String getPdDefault() {
		return toText(getBsicIntRt());
	}
}
