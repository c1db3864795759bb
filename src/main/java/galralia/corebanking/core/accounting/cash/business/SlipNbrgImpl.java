package galralia.corebanking.core.accounting.cash.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.cash.dao.AcSlipNbrM;
import galralia.corebanking.core.accounting.cash.interfaces.SlipNbrg;
import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrKeyIn;
import galralia.corebanking.core.accounting.cash.interfaces.dto.SlipNbrMgmtNbrOut;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Slip numbering from AC_SLIP_NBR_M.
 */
@BxmBean
@BxmCategory(logicalName = "Slip Numbering")
@CbbClassInfo(classType = "BO")
public class SlipNbrgImpl implements SlipNbrg {

	private AcSlipNbrM acSlipNbrM;

	/**
	 * Takes slipCnt numbers (at least one) of the key's institution, base date and branch and
	 * returns the first of them as branch-sequence, for example "D001-000042". The row stays
	 * locked until the request ends, so numbers are never given twice.
	 */
	@Override
	@BxmCategory(logicalName = "Numbering Slip Number")
	public SlipNbrMgmtNbrOut numberingSlipNumber(SlipNbrMgmtNbrKeyIn in) throws BizApplicationException {
		int cnt = Math.max(1, in.getSlipCnt());
		_getAcSlipNbrM().upsertAdd(in, cnt);
		int first = _getAcSlipNbrM().selectLastSlipSeqNbr(in) - cnt + 1;

		SlipNbrMgmtNbrOut out = new SlipNbrMgmtNbrOut();
		out.setSlipNbr(String.format("%s-%06d", in.getBrnchCd(), first));
		return out;
	}

	private AcSlipNbrM _getAcSlipNbrM() {
		if (acSlipNbrM == null) {
			acSlipNbrM = CbbApplicationContext.getBean(AcSlipNbrM.class, acSlipNbrM);
		}
		return acSlipNbrM;
	}
}
