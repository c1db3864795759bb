package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Arrangement journalizing transaction: the extension information that a journalizing rule needs
 * is the arrangement's extension attribute of that name.
 */
@BxmBean("galralia.corebanking.settlement.arrangementtransaction.business.ArrTxJrnlImpl")
@BxmCategory(logicalName = "Arrangement Journalizing Transaction")
@CbbClassInfo(classType = "CORE_BO")
public class ArrTxJrnlImpl extends ArrTxJrnlCoreImpl {

	@Override
	protected String getExtendInformationContent(String tblNm, String xtnAtrbtNm, ArrRealCore arr, String crncyCd) throws BizApplicationException {
		return arr.getExtendAttributeByStr(xtnAtrbtNm);
	}
}
