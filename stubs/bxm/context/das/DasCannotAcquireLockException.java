// Stand-in for the maker's framework exception (not served by any registry): a DAO call timed out
// waiting for a row lock.
package bxm.context.das;

public class DasCannotAcquireLockException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public DasCannotAcquireLockException(String message, Throwable cause) {
		super(message, cause);
	}
}
