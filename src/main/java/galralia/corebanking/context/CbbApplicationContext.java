/*
 * Acts as a static container for the whole program. It loads cbb.properties when the class
 * initializes, scans the classpath under galralia/ once, and hands out singleton beans by class or
 * by name. Interfaces resolve to their @BxmBean implementation, and DAO interfaces resolve to
 * proxies over MyBatis mappers. Each thread keeps its own SqlSession, data container and call
 * depth; calls to beginRequest and endRequest must be paired so that the outermost endRequest
 * commits or rolls back and clears that state. The SqlSessionFactory is built on first DAO use,
 * after applying db/schema.sql and parsing every DAO's mapper file.
 */
package galralia.corebanking.context;

import galralia.corebanking.defs.CbbDataContainerType;

import bxm.container.annotation.BxmBean;
import bxm.container.annotation.BxmDataAccess;
import bxm.context.das.DasCannotAcquireLockException;
import bxm.context.das.DasDuplicateKeyException;
import bxm.vo.IValueObject;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLIntegrityConstraintViolationException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.annotation.PostConstruct;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.datasource.pooled.PooledDataSource;
import org.apache.ibatis.jdbc.ScriptRunner;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.session.TransactionIsolationLevel;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.apache.ibatis.type.JdbcType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The container: beans by class and by name, DAO mappers over MyBatis, the data mapper, the
 * per-request data container and the service call depth. Classes are found on the classpath
 * under galralia/.
 */
public final class CbbApplicationContext {
	private static final Logger logger = LoggerFactory.getLogger(CbbApplicationContext.class);

	/**
	 * Unknown JSON properties are ignored, and the mix-in hides getFieldValues on every
	 * IValueObject.
	 */
	private static final ObjectMapper DATA_MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.addMixIn(IValueObject.class, ValueObjectMixIn.class);
	private static final Properties SETTINGS = new Properties();
	/**
	 * Guarded by the synchronized getBean(Class); an interface and its implementation class become
	 * two keys for the same instance.
	 */
	private static final Map<Class<?>, Object> BEANS = new HashMap<>();
	/**
	 * Per-thread session; set by getSession and removed only by the outermost endRequest.
	 */
	private static final ThreadLocal<SqlSession> SESSION = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, Object>> CONTAINER = ThreadLocal.withInitial(HashMap::new);
	/**
	 * Starts at 0 on each thread; beginRequest and endRequest move it by one.
	 */
	private static final ThreadLocal<Integer> CALL_DEPTH = ThreadLocal.withInitial(() -> 0);
	/**
	 * Filled once by getClasses and reused from then on.
	 */
	private static List<Class<?>> classes;
	private static SqlSessionFactory sqlSessionFactory;

	static {
		// A read failure stops the class from initializing, so no container method can be used.
		try (InputStream in = CbbApplicationContext.class.getClassLoader().getResourceAsStream("cbb.properties")) {
			SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("cbb.properties cannot be read", e);
		}
	}

	private CbbApplicationContext() {
	}

	/** Jackson leaves out the by-name view of a value object. */
	private abstract static class ValueObjectMixIn {
		@JsonIgnore
		abstract Map<String, Object> getFieldValues();
	}

	/** A setting of cbb.properties; a system property of the same name overrides it. */
	public static String getSetting(String name) {
		// e.g. a system property cbb.jdbc.url replaces the file's cbb.jdbc.url; a name set in
		// neither place gives null.
		return System.getProperty(name, SETTINGS.getProperty(name));
	}

	/** The shared Jackson mapper (typed by the caller). */
	@SuppressWarnings("unchecked")
	public static <T> T getDataMapper() {
		return (T) DATA_MAPPER;
	}

	public static <T> T getBean(Class<T> type, T cached) {
		// Lets lazy getters pass in their own field; a non-null field is returned without taking
		// the lock.
		return cached != null ? cached : getBean(type);
	}

	public static <T> T getBean(String name, T cached) {
		return cached != null ? cached : getBean(name);
	}

	/** By the @BxmBean value, else the simple class name, else the fully qualified class name. */
	@SuppressWarnings("unchecked")
	public static <T> T getBean(String name) {
		Class<?> bySimpleName = null;
		// A @BxmBean value match returns at once, while the first simple-name match is only
		// remembered, so a bean name wins over a class with the same simple name.
		for (Class<?> c : getClasses()) {
			BxmBean bean = c.getAnnotation(BxmBean.class);
			if (bean != null && name.equals(bean.value())) {
				return (T) getBean(c);
			}
			if (bySimpleName == null && name.equals(c.getSimpleName())) {
				bySimpleName = c;
			}
		}
		try {
			// When neither matches, the name is tried as a fully qualified class name, e.g.
			// "galralia.x.Y".
			Class<?> type = bySimpleName != null ? bySimpleName : Class.forName(name);
			return (T) getBean(type);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("No bean named " + name, e);
		}
	}

	/**
	 * A concrete class gives its one shared instance; an interface or abstract class the one
	 * @BxmBean class that implements it; a DAO interface a mapper bound to the request's session.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <T> T getBean(Class<T> type) {
		Object bean = BEANS.get(type);
		if (bean == null) {
			// The proxy is cached like any bean, but each DAO call looks up the calling thread's
			// session, so a proxy held in a bean field follows whichever request calls it.
			if (type.isAnnotationPresent(BxmDataAccess.class)) {
				// equals compares the proxy by identity; other Object methods and all DAO methods
				// go to invokeDao.
				bean = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
						(proxy, method, args) -> method.getDeclaringClass() == Object.class
								&& "equals".equals(method.getName()) ? proxy == args[0]
										: invokeDao(type, method, args));
			} else if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
				// The recursive call re-enters this synchronized method and also caches the
				// implementation under its own class.
				bean = getBean(findImplementation(type));
			} else {
				bean = newBean(type);
			}
			BEANS.put(type, bean);
		}
		return (T) bean;
	}

	private static Class<?> findImplementation(Class<?> type) {
		List<Class<?>> found = new ArrayList<>();
		for (Class<?> c : getClasses()) {
			if (type.isAssignableFrom(c) && c.isAnnotationPresent(BxmBean.class) && !c.isInterface()
					&& !Modifier.isAbstract(c.getModifiers())) {
				// The class named after type plus "Impl" wins outright, e.g. CdImpl for Cd, even
				// when other implementations exist.
				if (c.getSimpleName().equals(type.getSimpleName() + "Impl")) {
					return c;
				}
				found.add(c);
			}
		}
		// Without that name, exactly one candidate is required; zero or several throw, listing the
		// classes found.
		if (found.size() != 1) {
			throw new IllegalStateException(type.getName() + " has " + found.size() + " bean classes: " + found);
		}
		return found.get(0);
	}

	private static Object newBean(Class<?> type) {
		try {
			return newInstance(type);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Bean " + type.getName() + " cannot be created", e);
		}
	}

	/**
	 * A new instance of the class: its no-arg constructor, then its @PostConstruct methods,
	 * superclass first, a method that a subclass overrides only once.
	 */
	public static Object newInstance(Class<?> type) throws ReflectiveOperationException {
		// setAccessible allows private no-arg constructors; a class without a no-arg constructor
		// fails here.
		java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		Object bean = constructor.newInstance();
		List<Class<?>> hierarchy = new ArrayList<>();
		// The list is built top-down, so a superclass's @PostConstruct runs before its subclass's.
		for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
			hierarchy.add(0, c);
		}
		for (Class<?> c : hierarchy) {
			for (Method m : c.getDeclaredMethods()) {
				// A superclass method is skipped when a lower class declares a non-private,
				// non-static, no-arg method of the same name; that lower method runs only if it
				// carries @PostConstruct itself.
				if (m.isAnnotationPresent(PostConstruct.class) && !isOverridden(m, c, type)) {
					m.setAccessible(true);
					m.invoke(bean);
				}
			}
		}
		return bean;
	}

	/** Whether a class below the declaring one overrides the (non-private, non-static) method. */
	private static boolean isOverridden(Method m, Class<?> declaring, Class<?> type) {
		if (Modifier.isPrivate(m.getModifiers()) || Modifier.isStatic(m.getModifiers())) {
			return false;
		}
		// Only classes from type up to, but not including, the declaring class are checked,
		// matching on name and zero parameters.
		for (Class<?> s = type; s != declaring; s = s.getSuperclass()) {
			for (Method o : s.getDeclaredMethods()) {
				if (o.getName().equals(m.getName()) && o.getParameterCount() == 0 && !Modifier.isPrivate(o.getModifiers())
						&& !Modifier.isStatic(o.getModifiers())) {
					return true;
				}
			}
		}
		return false;
	}

	private static Object invokeDao(Class<?> type, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			// hashCode and toString answer for the interface's name string, without opening a
			// session.
			return method.invoke(type.getName(), args);
		}
		// Opens the thread's session if none is open, so the first DAO call of a request starts
		// its transaction.
		Object mapper = getSession().getMapper(type);
		try {
			return method.invoke(mapper, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			// The cause chain is walked because the SQLException may be wrapped inside other
			// exceptions.
			for (Throwable t = cause; t != null; t = t.getCause()) {
				if (t instanceof SQLException) {
					int code = ((SQLException) t).getErrorCode();
					// An integrity violation with vendor code 1062 becomes
					// DasDuplicateKeyException; code 1205 on any SQLException becomes
					// DasCannotAcquireLockException.
					if (t instanceof SQLIntegrityConstraintViolationException && code == 1062) {
						throw new DasDuplicateKeyException(t.getMessage(), cause);
					}
					if (code == 1205) {
						throw new DasCannotAcquireLockException(t.getMessage(), cause);
					}
				}
			}
			// Any other failure rethrows the underlying cause rather than the reflection wrapper.
			throw cause;
		}
	}

	/**
	 * The current request's session, opened (without auto-commit) on first use. Read committed, so
	 * that two requests inserting the same key meet a duplicate key rather than a deadlock.
	 */
	private static SqlSession getSession() {
		SqlSession session = SESSION.get();
		if (session == null) {
			session = getSqlSessionFactory().openSession(TransactionIsolationLevel.READ_COMMITTED);
			SESSION.set(session);
		}
		return session;
	}

	/** Starts a request: the call depth grows by one. */
	public static void beginRequest() {
		// Nested requests on the same thread share one session and one data container.
		CALL_DEPTH.set(CALL_DEPTH.get() + 1);
	}

	/**
	 * Ends a request: the call depth shrinks by one; the outermost request commits or rolls back its
	 * session and clears its data container.
	 */
	public static void endRequest(boolean commit) {
		// Example: after a nested begin the depth is 2; the inner end leaves 1 and returns, and
		// the outer end reaches 0 and finishes the session.
		CALL_DEPTH.set(CALL_DEPTH.get() - 1);
		if (CALL_DEPTH.get() > 0) {
			return;
		}
		SqlSession session = SESSION.get();
		// Removed before the commit, so even a failing commit leaves the thread without a stale
		// session.
		SESSION.remove();
		// Cleared even when no session was opened.
		CONTAINER.get().clear();
		if (session != null) {
			try {
				if (commit) {
					// The true flag forces the commit or rollback even when MyBatis saw no
					// changes.
					session.commit(true);
				} else {
					session.rollback(true);
				}
			} finally {
				// Closed in finally, so the session is closed even when the commit or rollback
				// fails.
				session.close();
			}
		}
	}

	public static Integer getCurrentServiceCallDepth() {
		// 0 outside any request on this thread.
		return CALL_DEPTH.get();
	}

	public static Object getCbbDataContainerItem(CbbDataContainerType type, Object key) {
		// Keys join the type's string form and the key, e.g. type T and key 5 give "T.5"; items
		// live until the outermost endRequest.
		return CONTAINER.get().get(type + "." + key);
	}

	public static void setCbbDataContainerItem(CbbDataContainerType type, Object key, Object value) {
		CONTAINER.get().put(type + "." + key, value);
	}

	/** Connects, applies db/schema.sql and loads the mapper file of every DAO. */
	public static synchronized SqlSessionFactory getSqlSessionFactory() {
		if (sqlSessionFactory == null) {
			// Connection settings come from getSetting, so system properties can override them.
			PooledDataSource dataSource = new PooledDataSource("org.mariadb.jdbc.Driver", getSetting("cbb.jdbc.url"),
					getSetting("cbb.jdbc.user"), getSetting("cbb.jdbc.password"));
			try (Connection connection = dataSource.getConnection();
					Reader schema = new InputStreamReader(
							CbbApplicationContext.class.getClassLoader().getResourceAsStream("db/schema.sql"),
							StandardCharsets.UTF_8)) {
				ScriptRunner runner = new ScriptRunner(connection);
				// A null log writer silences the script output, and stopOnError makes the first
				// failing statement abort with IllegalStateException.
				runner.setLogWriter(null);
				runner.setStopOnError(true);
				// Runs only when the factory is first built.
				runner.runScript(schema);
			} catch (SQLException | IOException e) {
				throw new IllegalStateException("db/schema.sql cannot be applied", e);
			}
			Configuration configuration = new Configuration(
					new Environment("cbb", new JdbcTransactionFactory(), dataSource));
			// Column CD_NM fills property cdNm, so rows map onto the IO classes by name.
			configuration.setMapUnderscoreToCamelCase(true);
			configuration.setJdbcTypeForNull(JdbcType.NULL);
			// Null columns call no setter, so the field keeps its own default.
			configuration.setCallSettersOnNulls(false);
			for (Class<?> c : getClasses()) {
				BxmDataAccess dao = c.getAnnotation(BxmDataAccess.class);
				if (dao == null) {
					continue;
				}
				try (InputStream in = CbbApplicationContext.class.getClassLoader().getResourceAsStream(dao.mapper())) {
					// A missing mapper file is only logged and skipped.
					if (in == null) {
						logger.warn("No mapper file {} for {}", dao.mapper(), c.getName());
						continue;
					}
					// Passing the configuration's shared SQL fragments lets one mapper file
					// include fragments parsed from another.
					new XMLMapperBuilder(in, configuration, dao.mapper(), configuration.getSqlFragments()).parse();
				} catch (IOException e) {
					throw new IllegalStateException(dao.mapper() + " cannot be read", e);
				}
			}
			sqlSessionFactory = new SqlSessionFactoryBuilder().build(configuration);
		}
		return sqlSessionFactory;
	}

	private static synchronized List<Class<?>> getClasses() {
		if (classes == null) {
			List<String> names = new ArrayList<>();
			try {
				ClassLoader loader = CbbApplicationContext.class.getClassLoader();
				// Every classpath root that holds galralia contributes, whether a jar or a
				// directory.
				Enumeration<URL> roots = loader.getResources("galralia");
				while (roots.hasMoreElements()) {
					URL root = roots.nextElement();
					if ("jar".equals(root.getProtocol())) {
						try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
							for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
								String entry = e.nextElement().getName();
								// Entry names such as "galralia/a/B.class" are kept whole.
								if (entry.startsWith("galralia/") && entry.endsWith(".class")) {
									names.add(entry);
								}
							}
						}
					} else {
						// The URL path is decoded so that directories whose names contain escaped
						// characters such as %20 resolve.
						File dir = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8));
						addClassFiles(dir, "galralia/", names);
					}
				}
				List<Class<?>> found = new ArrayList<>();
				for (String name : names) {
					// Drops ".class" (6 characters) and turns slashes into dots, so
					// "galralia/a/B.class" becomes "galralia.a.B"; initialize=false keeps static
					// blocks from running during the scan.
					found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
				}
				classes = found;
			} catch (IOException | ClassNotFoundException e) {
				throw new IllegalStateException("The classpath cannot be scanned", e);
			}
		}
		return classes;
	}

	private static void addClassFiles(File dir, String path, List<String> names) {
		File[] files = dir.listFiles();
		// listFiles gives null when the path is not a readable directory, which then contributes
		// nothing.
		if (files == null) {
			return;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				// The relative path grows by one level per directory, so names match the jar entry
				// form.
				addClassFiles(f, path + f.getName() + "/", names);
			} else if (f.getName().endsWith(".class")) {
				names.add(path + f.getName());
			}
		}
	}
}
