/*
 * Lists the accident report types, each with a stored code and a description. CustCoreImpl
 * compares PSNG_OR_MSNG's code with a report's type code.
 */
package galralia.corebanking.core.actor.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Types of accidents reported on a customer.
 */
@BxmCategory(logicalName = "Customer Accident Report Type ENUM")
@CbbClassInfo(classType = "ENUM")
public enum CustAcdntReportTpEnum implements IEnum {

	/** Passing away or missing */
	PSNG_OR_MSNG("01", "Passing away or missing");

	private String value;
	private String description;

	CustAcdntReportTpEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * The code that is compared with CustAcdntReportIO.custAcdntTpCd.
	 */
	public String getValue() {
		return value;
	}
}
