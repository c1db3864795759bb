/*
 * Maps two-digit codes to constants and back: getEnum scans values() for an exact match and
 * returns null for an unknown or null code. cdNbr is per constant, not static.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.enums.IEnum;

public enum ArrMoveOutTrgtCoreEnum implements IEnum {

	ACCOUNT("01"), 
	PRODUCT("02"),
	BRANCH("03");

	private String value;

	public final String cdNbr = "A0142";

	private ArrMoveOutTrgtCoreEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	public static ArrMoveOutTrgtCoreEnum getEnum(String value) {
		for (ArrMoveOutTrgtCoreEnum enumObject : ArrMoveOutTrgtCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		
		return null;
	}

}
