package galralia.corebanking.servicemanagement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * Names of the attributes that an institution's service profile holds (values Y/N).
 */
@BxmCategory(logicalName = "Service Profile Attribute ENUM")
@CbbClassInfo(classType = "ENUM")
public enum SrvcPrflAtrbtEnum implements IEnum {

	/** Cancel able */
	CANCEL_ABLE_YN("cnclAblYn", "Cancel able"),

	/** Financial transaction */
	FINANCIAL_TRANSACTION_YN("fnclTxYn", "Financial transaction"),

	/** Reckoning transaction able */
	RECKONING_TRANSACTION_ABLE_YN("rckngTxAblYn", "Reckoning transaction able");

	private String value;
	private String description;

	SrvcPrflAtrbtEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getValue() {
		return value;
	}
}
