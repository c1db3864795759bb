package galralia.corebanking.core.arrangement.arrangementcondition.interfaces;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/** A list condition: one code chosen from a list. */
@BxmCategory(logicalName = "Arrangement List Condition")
public interface ArrCndLstCore extends ArrCndCore {

	/** The chosen code: the arrangement's, else the product's default. */
	public String getListCd();

	/** The codes the condition allows (the product's list, else the chosen code alone). */
	public List<String> getListCdList();
}
