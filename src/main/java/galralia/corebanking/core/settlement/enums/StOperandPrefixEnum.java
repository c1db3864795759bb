package galralia.corebanking.core.settlement.enums;

/**
 * The Enum StOperandPrefixEnum.
 */
public enum StOperandPrefixEnum {
	
	/** The cnd. */
	CND("$", '$');

	/** The string value. */
	private String stringValue;
	
	/** The char value. */
	private char charValue;

	/**
	 * Instantiates a new st operand prefix enum.
	 *
	 * @param stringValue the string value
	 * @param charValue the char value
	 */
	StOperandPrefixEnum(String stringValue, char charValue) {
		// Both fields hold the same "$" sign so a prefix can be matched as a char or as a string.
		// Keep the two in step when adding constants.
		this.stringValue = stringValue;
		this.charValue = charValue;
	}

	/**
	 * Gets the string value.
	 *
	 * @return the string value
	 */
	public String getStringValue() {
		return stringValue;
	}

	/**
	 * Gets the char value.
	 *
	 * @return the char value
	 */
	public char getCharValue() {
		return charValue;
	}

	/**
	 * Gets the enum.
	 *
	 * @param charValue the char value
	 * @return the enum
	 */
	public static StOperandPrefixEnum getEnum(char charValue) {
		// Returns null when no constant's char equals the argument.
		for (StOperandPrefixEnum enumObject : StOperandPrefixEnum.values()) {
			if (enumObject.getCharValue() == charValue) {
				return enumObject;
			}
		}
		return null;
	}

	/**
	 * Gets the enum.
	 *
	 * @param stringValue the string value
	 * @return the enum
	 */
	public static StOperandPrefixEnum getEnum(String stringValue) {
		for (StOperandPrefixEnum enumObject : StOperandPrefixEnum.values()) {
			// The whole string must match, so "$" matches and "$x" does not. Null returns null.
			if (enumObject.getStringValue().equals(stringValue)) {
				return enumObject;
			}
		}
		return null;
	}

	/**
	 * Checks if is valid.
	 *
	 * @param charValue the char value
	 * @return true, if is valid
	 */
	public static boolean isValid(char charValue) {
		for (StOperandPrefixEnum enumObject : StOperandPrefixEnum.values()) {
			if (enumObject.getCharValue() == charValue) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if is valid.
	 *
	 * @param stringValue the string value
	 * @return true, if is valid
	 */
	public static boolean isValid(String stringValue) {
		// Uses the same whole-string match as getEnum(String). Null gives false.
		for (StOperandPrefixEnum enumObject : StOperandPrefixEnum.values()) {
			if (enumObject.getStringValue().equals(stringValue)) {
				return true;
			}
		}
		return false;
	}
}
