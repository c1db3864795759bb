package galralia.corebanking.context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import org.apache.ibatis.jdbc.ScriptRunner;

/**
 * Test support: loads a seed SQL script from the test classpath and runs a request through the
 * start, as the program itself does.
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Runs the statements of a classpath SQL script, each committed. */
	public static void seed(String resource) throws Exception {
		try (Connection connection = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment()
				.getDataSource().getConnection()) {
			ScriptRunner runner = new ScriptRunner(connection);
			runner.setLogWriter(null);
			runner.setStopOnError(true);
			runner.setAutoCommit(true);
			runner.runScript(new InputStreamReader(TestSupport.class.getClassLoader().getResourceAsStream(resource),
					StandardCharsets.UTF_8));
		}
	}

	/** Runs BEAN.METHOD on the request (JSON: header and args) in one transaction, as CbbStarter does. */
	public static Object run(String bean, String method, String request) throws Exception {
		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		return CbbStarter.run(bean, method, mapper.readTree(request));
	}
}
