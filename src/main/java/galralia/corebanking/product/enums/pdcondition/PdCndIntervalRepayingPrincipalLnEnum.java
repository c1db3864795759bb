/*
 * Lists principal repayment intervals from one to eleven months, each coded as its month count
 * padded to three digits, with a label.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Principal repayment interval; the code is the number of months.
 */
@BxmCategory(logicalName = "interval repaying principal Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndIntervalRepayingPrincipalLnEnum implements IEnum {

	/**
	 * Padding keeps every code three characters long; Integer.parseInt("006") gives 6 for
	 * EVERY_6_MONTH, so a code converts directly to a month count.
	 */
	EVERY_1_MONTH("001", "Every 1 month"),
	EVERY_2_MONTH("002", "Every 2 months"),
	EVERY_3_MONTH("003", "Every 3 months"),
	EVERY_4_MONTH("004", "Every 4 months"),
	EVERY_5_MONTH("005", "Every 5 months"),
	EVERY_6_MONTH("006", "Every 6 months"),
	EVERY_7_MONTH("007", "Every 7 months"),
	EVERY_8_MONTH("008", "Every 8 months"),
	EVERY_9_MONTH("009", "Every 9 months"),
	EVERY_10_MONTH("010", "Every 10 months"),
	EVERY_11_MONTH("011", "Every 11 months");

	/**
	 * The three-digit code that getValue returns.
	 */
	private String value;
	private String description;

	private PdCndIntervalRepayingPrincipalLnEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
