// Stand-in for the maker's framework exception (not served by any registry): a DAO call hit a
// duplicate key.
package bxm.context.das;

public class DasDuplicateKeyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DasDuplicateKeyException(String message, Throwable cause) {
		super(message, cause);
	}
}
