package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * How early-repaid principal is spread over the remaining schedule (cash flow
 * amortRpayAmtAdjMeth). The codes are those of PrinDstrbtnWayOfErlyRpymntAdjSchdlEnum.
 */
@BxmCategory(logicalName = "principal re-adjust method Enum")
@CbbClassInfo(classType = "ENUM")
public enum PrnReAdjMthdCoreEnum implements IEnum {

	/* 전체균등조정 */
	EQ_ALL("1", "repay equal allotment for all repayment schedule"),
	/* 첫회차부터 상환 */
	FIRST_RPYMNT("2", "repay from first repayment schedule"),
	/* 마지막회차부터 상환 */
	LAST_RPYMNT("3", "repay from last repayment schedule"),
	/** What getEnum returns for a null or unknown code. */
	NO_VAL("NOVALUE", "");

	private String value;
	private String description;

	PrnReAdjMthdCoreEnum(String value, String description) {
		this.value = value;
		this.description = description;
	}

	@Override
	public String getValue() {
		return value;
	}

	/**
	 * The constant of the given code; NO_VAL, never null, for a null or unknown code.
	 */
	public static PrnReAdjMthdCoreEnum getEnum(String value) {
		for (PrnReAdjMthdCoreEnum e : values()) {
			if (e != NO_VAL && e.value.equals(value)) {
				return e;
			}
		}
		return NO_VAL;
	}
}
