package galralia.corebanking.servicemanagement.configurator.interfaces;

/**
 * A service (transaction code).
 */
public interface Srvc {

	String getServiceName();
}
