/*
 * Resolves a range condition field by field. The value, the minimum and the measurement unit code
 * each come from the arrangement's row when it holds them, and from the product's range value
 * otherwise, so one object may mix both sources. The product's basic value, as plain text without
 * trailing zeros, is the base class's default text.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndRngCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplRngCndVal;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * A range condition. Minimum and unit come from the arrangement's row where it holds
 * them, else from the product.
 */
@BxmCategory(logicalName = "Arrangement Range Condition")
@CbbClassInfo(classType = "BO")
public class ArrCndRngCoreImpl extends ArrCndCoreImpl implements ArrCndRngCore {

	/** the product's value, or null */
	private final SmplRngCndVal pdVal;

	public ArrCndRngCoreImpl(String cndCd, ArrCndIO arrCnd, SmplRngCndVal pdVal) {
		super(cndCd, ArrCndTpCoreEnum.RANGE, arrCnd);
		this.pdVal = pdVal;
	}

	public BigDecimal getRngVal() {
		// Only a non-empty row value counts; a row whose value is empty still falls back to the
		// product's basic value.
		return isHasArrVal() ? getArrNumVal() : getBsicVal();
	}

	public BigDecimal getBsicVal() {
		return pdVal == null ? null : pdVal.getBsicVal();
	}

	public BigDecimal getMinVal() {
		// The row's minimum is used whenever it is non-null, whether or not the row holds a value.
		// For example, a row minimum of 100 with an empty value gives a minimum of 100 but the
		// product's basic value as the range value.
		if (arrCnd != null && arrCnd.getMinVal() != null) {
			return arrCnd.getMinVal();
		}
		return pdVal == null ? null : pdVal.getMinVal();
	}

	public String getMsurUnitCd() {
		// An empty unit code in the row counts as absent and falls back to the product's unit
		// code.
		if (arrCnd != null && arrCnd.getMsurUnitCd() != null && !arrCnd.getMsurUnitCd().isEmpty()) {
			return arrCnd.getMsurUnitCd();
		}
		return pdVal == null ? null : pdVal.getMsurUnitCd();
	}

	protected String getPdDefault() {
		return toText(getBsicVal());
	}
}
