package galralia.corebanking.core.settlement.amountcalculator.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * Amount Calculator core BO impl class
 */
@BxmCategory(logicalName = "Amount Calculator")
@CbbClassInfo(classType = "CORE_BO")
public abstract class FrgnAmtCalculatorCoreImpl {

	/**
	 * @param arr
	 * @param entryList
	 * @param amtPrcsngTm
	 * @return List<EntryIn>
	 */
	@BxmCategory(logicalName = "calculate foreign amount by entry")
	public abstract List<EntryIn> calculateForeignAmountByEntry(ArrangementCore arr, List<EntryIn> entryList, Integer amtPrcsngTm) throws BizApplicationException;

}
