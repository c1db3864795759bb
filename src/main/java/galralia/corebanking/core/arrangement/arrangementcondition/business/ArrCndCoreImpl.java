package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * A condition of an arrangement: its own row in ARR_CND (arrangement level) if any, and the
 * product's value. The subclasses read the value by condition type.
 */
@BxmCategory(logicalName = "Arrangement Condition")
@CbbClassInfo(classType = "BO")
public abstract class ArrCndCoreImpl implements ArrCndCore {

	private final String cndCd;
	private final ArrCndTpCoreEnum cndTp;
	/** the arrangement's own row, or null */
	protected final ArrCndIO arrCnd;

	protected ArrCndCoreImpl(String cndCd, ArrCndTpCoreEnum cndTp, ArrCndIO arrCnd) {
		this.cndCd = cndCd;
		this.cndTp = cndTp;
		this.arrCnd = arrCnd;
	}

	public String getCndCd() {
		return cndCd;
	}

	public ArrCndTpCoreEnum getCndTp() {
		return cndTp;
	}

	public boolean isArrLevel() {
		return arrCnd != null;
	}

	public boolean isHasArrVal() {
		return arrCnd != null && arrCnd.getCndVal() != null && !arrCnd.getCndVal().isEmpty();
	}

	public String getCndVal() {
		return isHasArrVal() ? arrCnd.getCndVal() : null;
	}

	public String getCndValDefault() {
		return isHasArrVal() ? arrCnd.getCndVal() : getPdDefault();
	}

	/** The product's default value as text, or null. */
	protected abstract String getPdDefault();

	/** The arrangement's value as a number, or null. */
	protected BigDecimal getArrNumVal() {
		return isHasArrVal() ? new BigDecimal(arrCnd.getCndVal()) : null;
	}

	/** A number as plain text without trailing zeros (6.0000 gives "6"). */
	protected static String toText(BigDecimal val) {
		return val == null ? null : val.stripTrailingZeros().toPlainString();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[cndCd=" + cndCd + ", cndTp=" + cndTp + ", arrLevel=" + isArrLevel()
				+ ", cndValDefault=" + getCndValDefault() + "]";
	}
}
