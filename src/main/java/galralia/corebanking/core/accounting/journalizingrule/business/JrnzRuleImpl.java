/*
 * Resolves the accounting distinction and item code for a product's amount type by walking the
 * rule rows that AcJrnzRuleM.selectList returns, in their order, and taking the first row whose
 * extension attribute condition is absent or matched by the key's extension attributes. The result
 * is written into the same key object, which is then returned. The DAO is looked up on first use
 * and kept in a field.
 */
package galralia.corebanking.core.accounting.journalizingrule.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlXtnCntnt;
import galralia.corebanking.core.accounting.journalizingrule.dao.AcJrnzRuleM;
import galralia.corebanking.core.accounting.journalizingrule.dao.dto.AcJrnzRuleMIO;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.JrnzRule;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleItmIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.List;

/**
 * Journalizing rules from AC_JRNZ_RULE_M.
 */
@BxmBean
@BxmCategory(logicalName = "Journalizing Rule")
@CbbClassInfo(classType = "BO")
public class JrnzRuleImpl implements JrnzRule {

	/**
	 * Filled by _getAcJrnzRuleM on first use; the other methods read it only through that method,
	 * so it is set whenever it is used.
	 */
	private AcJrnzRuleM acJrnzRuleM;

	/**
	 * The most specific rule wins; a rule with an extension attribute condition applies only when
	 * the key carries that attribute (same table and name) with the same content. No rule is an
	 * error naming the product and amount type.
	 */
	@Override
	@BxmCategory(logicalName = "Get Accounting Item Code")
	public JrnzRuleItmIO getAccountingItemCode(JrnzRuleItmIO in) throws BizApplicationException {
		// The first acceptable row wins, so the DAO's order decides precedence. Example: rows [A
		// with condition X=1, B with no condition] and a key carrying X=2; A fails and B is taken.
		for (AcJrnzRuleMIO rule : _getAcJrnzRuleM().selectList(in)) {
			// Only the attribute name decides whether a row is unconditional; a row with a name
			// but a null table or content still goes through _isMatched.
			if (StringUtils.isEmpty(rule.getXtnAtrbtNm()) || _isMatched(rule, in.getJrnzXtnInfo())) {
				// The caller's object is changed in place and is also the return value.
				in.setAcctgDscd(rule.getAcctgDscd());
				in.setAcctgItmCd(rule.getAcctgItmCd());
				return in;
			}
		}
		// Reached when the list is empty or every conditional row failed.
		throw new BizApplicationException("AAPACE0101", new Object[] { in.getBizDscd(), in.getPdCd(), in.getAmtTpCd() });
	}

	private boolean _isMatched(AcJrnzRuleMIO rule, List<AcctgJrnlXtnCntnt> xtnInfos) {
		if (xtnInfos == null) {
			return false;
		}
		for (AcctgJrnlXtnCntnt xtnInfo : xtnInfos) {
			// The rule's name is non-empty here because the caller checked it. Table and content
			// go through _nvl, so null and "" count as equal; a null entry name never matches.
			if (rule.getXtnAtrbtNm().equals(xtnInfo.getXtnAtrbtNm()) && _nvl(rule.getTblNm()).equals(_nvl(xtnInfo.getTblNm()))
					&& _nvl(rule.getXtnAtrbtCntnt()).equals(_nvl(xtnInfo.getXtnAtrbtCntnt()))) {
				return true;
			}
		}
		return false;
	}

	private String _nvl(String value) {
		return value == null ? "" : value;
	}

	private AcJrnzRuleM _getAcJrnzRuleM() {
		if (acJrnzRuleM == null) {
			acJrnzRuleM = CbbApplicationContext.getBean(AcJrnzRuleM.class, acJrnzRuleM);
		}
		return acJrnzRuleM;
	}
}
