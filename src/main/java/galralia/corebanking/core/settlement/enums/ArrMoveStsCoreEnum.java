/*
 * Keeps status codes as single letters; getEnum matches case-sensitively, so "v" or null yields
 * null rather than APPROVED.
 */
package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.enums.IEnum;

public enum ArrMoveStsCoreEnum implements IEnum {
	APPLIED("L"),
	APPROVED("V"),
	TERMINATED("T"),
	CANCELED("C");
	
	private String value;
	
	// 공통코드 번호
	public final String cdNbr = "50000";  

	private ArrMoveStsCoreEnum(String value){
		this.value = value;
	}
	
	// 값을 가져온다
	public String getValue() {
		return value;
	}
	// 문자열 -> enum 값
	public static ArrMoveStsCoreEnum getEnum(String value) {
		for (ArrMoveStsCoreEnum enumObject : ArrMoveStsCoreEnum.values()) {
			if (enumObject.getValue().equals(value)) {
				return enumObject;
			}
		}
		
		return null;
	}
}
