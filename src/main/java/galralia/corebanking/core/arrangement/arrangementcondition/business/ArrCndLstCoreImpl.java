/*
 * Resolves a list condition: the chosen code is the arrangement row's value when it is non-empty,
 * else the first code of the product's list. The allowed codes are the product's list when it has
 * any; otherwise they shrink to the row's own value, or to an empty list when the row holds none.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndLstCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplListCndVal;

import bxm.common.annotaion.BxmCategory;

import java.util.ArrayList;
import java.util.List;

/** A list condition; the product's first list code is its default. */
@BxmCategory(logicalName = "Arrangement List Condition")
@CbbClassInfo(classType = "BO")
public class ArrCndLstCoreImpl extends ArrCndCoreImpl implements ArrCndLstCore {

	/** the product's value, or null */
	private final SmplListCndVal pdVal;

	public ArrCndLstCoreImpl(String cndCd, ArrCndIO arrCnd, SmplListCndVal pdVal) {
		super(cndCd, ArrCndTpCoreEnum.LIST, arrCnd);
		this.pdVal = pdVal;
	}

	public String getListCd() {
		return getCndValDefault();
	}

	public List<String> getListCdList() {
		if (pdVal != null && pdVal.getListCdList() != null && !pdVal.getListCdList().isEmpty()) {
			return pdVal.getListCdList();
		}
		// A new list on each call in this branch, so a caller may change it without touching this
		// object.
		List<String> list = new ArrayList<String>();
		if (isHasArrVal()) {
			list.add(getCndVal());
		}
		return list;
	}

	protected String getPdDefault() {
		// A product list ["A", "B"] gives the default "A". A null or empty list gives null, so
		// getListCd is then null unless the row holds a value.
		if (pdVal == null || pdVal.getListCdList() == null || pdVal.getListCdList().isEmpty()) {
			return null;
		}
		return pdVal.getListCdList().get(0);
	}
}
