package galralia.corebanking.defs;

/**
 * The areas of the per-request data container.
 */
public enum CbbDataContainerType {
	APP_ST,
	/** the request header that the start sets */
	HEADER
}
