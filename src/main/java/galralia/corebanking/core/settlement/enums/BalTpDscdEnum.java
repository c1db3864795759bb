/*
 * Tells whether a balance type holds an amount ("1") or a count ("2"). getEnum returns the
 * constant or null, and isValid runs the same exact, case-sensitive scan and returns a boolean.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;

import bxm.common.annotaion.BxmCategory;

@BxmCategory(logicalName = "Balance type DistinctionCode ENUM")
@CbbClassInfo(classType = "ENUM")
public enum BalTpDscdEnum {

	AMOUNT("1"),
	COUNT("2");

	private String value;

	private BalTpDscdEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public static BalTpDscdEnum getEnum(String value) {
		for (BalTpDscdEnum enumObject : BalTpDscdEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return enumObject;
			}
		}
		
		return null;
	}
	
	/**
	 * Any value other than "1" or "2", null included, gives false.
	 */
	public static boolean isValid(String value) {
		for (BalTpDscdEnum enumObject : BalTpDscdEnum.values()) {
			if (enumObject.getValue().equals(value)) {
					return true;
			}
		}
		
		return false;
	}

}
