package galralia.corebanking.enums;

/**
 * A coded enum: each constant stands for a code value.
 */
public interface IEnum {
	String getValue();
}
