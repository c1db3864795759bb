/*
 * Reads the value of a product rule for an arrangement's product. The single method fills an
 * ArrPdRuleIO with the institution code from the common context and with the caller's rule type
 * and product levels. It then returns whatever ArrPdRule.selectRuleCntnt gives, so choosing the
 * most specific matching row is left to the query. Both collaborators are looked up from the
 * application context on first use and then kept in fields.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.ArrPdRule;
import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrPdRuleIO;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.ArrPdRuleCore;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Rules that apply to arrangements by product, kept in ARR_PD_RULE. A rule row names a business,
 * product type, template or product, or leaves them empty to match any.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Product Rule")
@CbbClassInfo(classType = "BO")
public class ArrPdRuleCoreImpl implements ArrPdRuleCore {

	private ArrPdRule arrPdRule;
	private CmnContextCore cmnContext;

	@Override
	public String getProductRuleValueByArrPdRuleTpWithOutException(String arrPdRuleTpCd, String bizDscd,
			String pdTpCd, String pdTmpltCd, String pdCd) throws BizApplicationException {
		ArrPdRuleIO in = new ArrPdRuleIO();
		// The institution comes from the request context, not from the caller, so every lookup
		// runs within the current institution.
		in.setInstCd(_getCmnContext().getInstCode());
		in.setArrPdRuleTpCd(arrPdRuleTpCd);
		in.setBizDscd(bizDscd);
		in.setPdTpCd(pdTpCd);
		in.setPdTmpltCd(pdTmpltCd);
		in.setPdCd(pdCd);
		// The query's string result is returned unchanged.
		return _getArrPdRule().selectRuleCntnt(in);
	}

	private ArrPdRule _getArrPdRule() {
		if (arrPdRule == null) {
			arrPdRule = CbbApplicationContext.getBean(ArrPdRule.class, arrPdRule);
		}
		return arrPdRule;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
