package galralia.corebanking.core.accounting.journalizingrule.dao;

import galralia.corebanking.core.accounting.journalizingrule.dao.dto.AcJrnzRuleMIO;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleItmIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Journalizing rules (AC_JRNZ_RULE_M).
 */
@BxmDataAccess(mapper = "galralia/corebanking/core/accounting/journalizingrule/dao/AcJrnzRuleM.dbio", datasource = "CBB")
@BxmCategory(logicalName = "Journalizing Rule")
public interface AcJrnzRuleM {

	/** Rules valid on the key's base date that match its product and amount type, most specific first. */
	List<AcJrnzRuleMIO> selectList(JrnzRuleItmIO key);
}
