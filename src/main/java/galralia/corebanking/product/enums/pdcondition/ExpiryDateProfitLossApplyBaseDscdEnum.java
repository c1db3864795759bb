/*
 * Maps a two-character code to the grace period used when applying the expiry-date profit loss;
 * callers compare getValue(), since there is no lookup.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "expiry date profit loss apply base distinction code Enum")
@CbbClassInfo(classType = "ENUM")
public enum ExpiryDateProfitLossApplyBaseDscdEnum implements IEnum {

	/**
	 * Codes rise with the grace: 01 is 14 days, 02 one month, 03 two months.
	 */
	FOURTEEN_DAYS_GRACE("01", "14 days grace"),
	ONE_MONTH_GRACE("02", "1 month grace"),
	TWO_MONTH_GRACE("03", "2 months grace");

	private String value;
	private String description;

	private ExpiryDateProfitLossApplyBaseDscdEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
