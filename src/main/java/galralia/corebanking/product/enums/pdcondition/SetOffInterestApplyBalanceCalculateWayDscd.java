/*
 * Says which balance the set-off interest applies to: the balance of each day, code "01", or the
 * accumulated balance, code "02".
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "set-off interest apply balance calculate way Enum")
@CbbClassInfo(classType = "ENUM")
public enum SetOffInterestApplyBalanceCalculateWayDscd implements IEnum {

	PER_DAY("01", "Daily balance"),
	ACCUMULATE("02", "Accumulated balance");

	/**
	 * The two-digit code that getValue returns.
	 */
	private String value;
	private String description;

	private SetOffInterestApplyBalanceCalculateWayDscd(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
