package galralia.corebanking.core.applicationcommon.utility.interfaces;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.defs.CbbDataContainerType;
import galralia.corebanking.frm.app.BizApplicationException;

/**
 * Business objects that hold state: one instance per key and request.
 */
public final class ApplicationContextCoreUtils {

	private ApplicationContextCoreUtils() {
	}

	/**
	 * The request's instance of the class for the key: made on first use (no-arg constructor,
	 * then its @PostConstruct method) and kept in the request's data container under the class
	 * name and the key, so a later call of the same request gets the same object. A class that
	 * cannot be made raises AAPCME0000.
	 */
	public static Object getUniqueBusinessBean(String key, String className, Class<?> clazz)
			throws BizApplicationException {
		String itemKey = className + "#" + key;
		Object bean = CbbApplicationContext.getCbbDataContainerItem(CbbDataContainerType.APP_ST, itemKey);
		if (bean == null) {
			bean = _newInstance(clazz, className);
			CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.APP_ST, itemKey, bean);
		}
		return bean;
	}

	private static Object _newInstance(Class<?> clazz, String className) throws BizApplicationException {
		try {
			return CbbApplicationContext.newInstance(clazz);
		} catch (ReflectiveOperationException e) {
			throw new BizApplicationException("AAPCME0000", new Object[] { "@bean", className });
		}
	}
}
