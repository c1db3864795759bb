package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/** A range condition: a number with a minimum, in a measurement unit. */
@BxmCategory(logicalName = "Arrangement Range Condition")
public interface ArrCndRngCore extends ArrCndCore {

	/** The arrangement's value, else the basic value. */
	public BigDecimal getRngVal();

	/** The product's basic (default) value. */
	public BigDecimal getBsicVal();

	public BigDecimal getMinVal();


	public String getMsurUnitCd();
}
