package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndFeeCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;

/**
 * A fee condition. The product module gives no fee value, so only the arrangement's own row
 * holds one, and there is no basic rate.
 */
@BxmCategory(logicalName = "Arrangement Fee Condition")
@CbbClassInfo(classType = "BO")
public class ArrCndFeeCoreImpl extends ArrCndCoreImpl implements ArrCndFeeCore {

	public ArrCndFeeCoreImpl(String cndCd, ArrCndIO arrCnd) {
		super(cndCd, ArrCndTpCoreEnum.FEE, arrCnd);
	}

	public BigDecimal getFeeVal() {
		return getArrNumVal();
	}

	public BigDecimal getBsicRt() {
		return null;
	}

	protected String getPdDefault() {
		return null;
	}
}
