/*
 * Data access for product rules in ARR_PD_RULE. selectRuleCntnt takes a filled ArrPdRuleIO and
 * returns only the rule's value as a string, not the row.
 */
package galralia.corebanking.core.arrangement.arrangementrelationship.dao;

import galralia.corebanking.core.arrangement.arrangementrelationship.dao.dto.ArrPdRuleIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

@BxmDataAccess(mapper = "galralia/corebanking/core/arrangement/arrangementrelationship/dao/ArrPdRule.dbio", datasource = "CBB")
@BxmCategory(logicalName = "arrangement product rule (ARR_PD_RULE)")
public interface ArrPdRule {

	/** The value of the most specific rule row that matches. */
	public String selectRuleCntnt(ArrPdRuleIO in);
}
