package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * One condition of an arrangement: the arrangement's own value where it holds one, else the
 * product's.
 */
@BxmCategory(logicalName = "Arrangement Condition")
public interface ArrCndCore {

	public String getCndCd();

	public ArrCndTpCoreEnum getCndTp();

	/** True when the arrangement holds this condition itself (not only its product). */
	public boolean isArrLevel();

	/** True when the arrangement-level condition holds a value. */
	public boolean isHasArrVal();

	/** The arrangement's own value as text, or null. */
	public String getCndVal();

	/** The arrangement's value as text, else the product's default value. */
	public String getCndValDefault();
}
