package galralia.corebanking.core.arrangement.arrangementrelationship.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Arrangement Product Rule")
public interface ArrPdRuleCore {

	/**
	 * The rule's value for the most specific product level that holds one (product, template,
	 * type, business), or null when none does.
	 */
	public String getProductRuleValueByArrPdRuleTpWithOutException(String arrPdRuleTpCd, String bizDscd,
			String pdTpCd, String pdTmpltCd, String pdCd) throws BizApplicationException;
}
