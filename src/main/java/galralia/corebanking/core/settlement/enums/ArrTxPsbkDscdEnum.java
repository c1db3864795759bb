/*
 * Pairs each passbook output option with a two-digit code. getEnum scans values() for an exact
 * match and returns null for an unknown code, for null, or for an unpadded form such as "4".
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "PassBook Output Status ENUM")
@CbbClassInfo(classType = "ENUM")
public enum ArrTxPsbkDscdEnum implements IEnum {

	AFTER_SPECIFIC_DATE("01"),
	AFTER_SPECIFIC_TRANSACTION("02"),
	/**
	 * Differs from "02" only in whether the named transaction itself is included.
	 */
	AFTER_SPECIFIC_TRANSACTION_INCLUDING_THAT("03"),
	RECENTLY("04"),
	PERIOD("05");

	private String value;

	private ArrTxPsbkDscdEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static ArrTxPsbkDscdEnum getEnum(String value) {
		for (ArrTxPsbkDscdEnum enumObject : ArrTxPsbkDscdEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		
		return null;
	}

}
