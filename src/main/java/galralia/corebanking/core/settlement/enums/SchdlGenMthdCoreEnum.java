package galralia.corebanking.core.settlement.enums;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.enums.IEnum;

import bxm.common.annotaion.BxmCategory;

/**
 * The Enum SchdlGenMthdCoreEnum.
 */
@BxmCategory(logicalName = "schedule generation method code enum")
@CbbClassInfo(classType = "ENUM")
public enum SchdlGenMthdCoreEnum implements IEnum {

	/** The issue dt. */
	ISSUE_DT("1", "execution date base"), //0

	/** The issue end dt. */
	ISSUE_END_DT("2", "end of month of execution base"), //1

	/** The mtrty dt. */
	MTRTY_DT("3", "maturity date base"), //2

	/** The mtrty end mnth. */
	MTRTY_END_MNTH("4", "end of month of maturity base"), //3

	/** The spcfc dt. */
	SPCFC_DT("5", "specific day base"), //4
	
	/** The Long start. */
	LONG_START("6", "Long Start"), //5

	/** The Long end. */
	LONG_END("7", "Long End"), //6
	
	/** The No val. */
	NO_VAL("NOVALUE", ""); //7

	/** The value. */
	private String value;

	/** The description. */
	private String description;

	/**
	 * Instantiates a new schdl gen mthd core enum.
	 *
	 * @param value the value
	 * @param description the description
	 */
	SchdlGenMthdCoreEnum(final String value, final String description) {
		// The trailing numbers on the constants are ordinals, not codes. Code "1" has ordinal 0.
		this.value = value;
		this.description = description;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Gets the description.
	 *
	 * @return the description
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Checks if is valid.
	 *
	 * @param type the type
	 * @return true, if is valid
	 */
	public boolean isValid(String type) {
		// Only codes "1" to "7" pass, and "NOVALUE" is rejected. The result is the same whichever
		// constant it is called on.
		return "1".equalsIgnoreCase(type) || "2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type) || "4".equalsIgnoreCase(type) || "5".equalsIgnoreCase(type) || "6".equalsIgnoreCase(type) || "7".equalsIgnoreCase(type);
	}

	/**
	 * Gets the type.
	 *
	 * @param type the type
	 * @return the type
	 */
	public static SchdlGenMthdCoreEnum getType(final String type) {
		// Every null or unmatched input falls through to NO_VAL, so this never returns null. A new
		// constant needs a branch here and a term in isValid, or it maps to NO_VAL.
		if ("1".equalsIgnoreCase(type)) {
			return ISSUE_DT;
		} else if ("2".equalsIgnoreCase(type)) {
			return ISSUE_END_DT;
		} else if ("3".equalsIgnoreCase(type)) {
			return MTRTY_DT;
		} else if ("4".equalsIgnoreCase(type)) {
			return MTRTY_END_MNTH;
		} else if ("5".equalsIgnoreCase(type)) {
			return SPCFC_DT;
		} else if ("6".equalsIgnoreCase(type)) {
			return LONG_START;
		} else if ("7".equalsIgnoreCase(type)) {
			return LONG_END;
		} else {
			return NO_VAL;
		}
	}
}
