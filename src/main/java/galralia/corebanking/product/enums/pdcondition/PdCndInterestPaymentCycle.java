/*
 * Lists interest payment cycles, each with a two-digit code and a label; "00" means a single
 * payment at maturity.
 */
package galralia.corebanking.product.enums.pdcondition;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "interest payment cycle Enum")
@CbbClassInfo(classType = "ENUM")
public enum PdCndInterestPaymentCycle implements IEnum {

	ONE_TIME("00", "Once at maturity"),
	/**
	 * Codes 01, 03, 06 and 12 equal the month count of their cycle, while "30" for THIRTY_DAYS
	 * counts days, so a code cannot always be read as months.
	 */
	INTEREST_PAYMENT_CYCLE_MONTHLY("01", "Monthly"),
	INTEREST_PAYMENT_CYCLE_QUARTERLY("03", "Quarterly"),
	INTEREST_PAYMENT_CYCLE_HALF_YEAR("06", "Half-yearly"),
	INTEREST_PAYMENT_CYCLE_YEARLY("12", "Yearly"),
	THIRTY_DAYS("30", "Every 30 days");

	private String value;
	private String description;

	private PdCndInterestPaymentCycle(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
