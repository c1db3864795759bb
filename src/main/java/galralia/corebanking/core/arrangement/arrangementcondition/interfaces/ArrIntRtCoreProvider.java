package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtCoreIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

@BxmCategory(logicalName = "Arrangement Interest Rate Provider")
public interface ArrIntRtCoreProvider {

	/** The rates of the arrangement's rate structure whose periods overlap the input's period. */
	public List<ArrIntRt> getArrRate(ArrIntRtCoreIn in) throws BizApplicationException;

	/** The rates of the rate structure that apply on the transaction date. */
	public List<ArrIntRt> getArrNormalInterestRate(ArrangementCore arr, String pdIntRtStrctrClCd)
			throws BizApplicationException;
}
