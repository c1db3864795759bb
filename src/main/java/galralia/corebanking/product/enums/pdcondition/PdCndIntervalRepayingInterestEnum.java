package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Interest repayment interval. A monthly code is the number of months; "100" (once) is
 * also the interest cycle code that the cash flow sets for balloon loans.
 */
@BxmCategory(logicalName = "interval repaying interest Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndIntervalRepayingInterestEnum implements IEnum {

	Once("100", "Once at maturity"),
	EVERYDAY("101", "Every day"),
	EVERY_1_MONTH("001", "Every month"),
	EVERY_2_MONTH("002", "Every 2 months"),
	EVERY_3_MONTH("003", "Every 3 months"),
	EVERY_4_MONTH("004", "Every 4 months"),
	EVERY_6_MONTH("006", "Every 6 months"),
	EVERY_12_MONTH("012", "Every 12 months");

	private String value;
	private String description;

	private PdCndIntervalRepayingInterestEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
