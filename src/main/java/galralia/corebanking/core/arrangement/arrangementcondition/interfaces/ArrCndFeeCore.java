package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/** A fee condition. */
@BxmCategory(logicalName = "Arrangement Fee Condition")
public interface ArrCndFeeCore extends ArrCndCore {

	/** The fee value: the arrangement's, else the basic rate. */
	public BigDecimal getFeeVal();

	/** The product's basic fee rate. */
	public BigDecimal getBsicRt();
}
