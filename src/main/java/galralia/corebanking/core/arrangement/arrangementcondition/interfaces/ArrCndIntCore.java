package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/** An interest rate condition. */
@BxmCategory(logicalName = "Arrangement Interest Condition")
public interface ArrCndIntCore extends ArrCndCore {

	/** The applied rate: the arrangement's, else the basic rate. */
	public BigDecimal getAplyRt();

	/** The product's basic rate. */
	public BigDecimal getBsicIntRt();
}
