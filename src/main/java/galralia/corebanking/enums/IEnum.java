package galralia.corebanking.enums;

/**
 * A coded enum: each constant stands for a code value.
 */
public interface IEnum {
	String getValue();

	/** The code's description; the constant's name where the enum gives none. */
	default String getDescription() {
		return toString();
	}
}
