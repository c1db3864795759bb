package galralia.corebanking.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CbbStarterTest {

	@TempDir
	Path dir;

	private String start(String bean, String method, String request) throws Exception {
		Path file = dir.resolve("request.json");
		Files.writeString(file, request);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			CbbStarter.main(new String[] { bean, method, file.toString() });
		} finally {
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startRunsOneRequestInItsOwnTransactionAndPrintsTheResult() throws Exception {
		String arrId = "STARTER-" + System.nanoTime();
		String row = "{\"instCd\":\"001\",\"arrId\":\"" + arrId + "\",\"txDt\":\"20261217\",\"txSeqNbr\":1,"
				+ "\"amtTpCd\":\"INT\",\"prchsRtrnYn\":\"N\",\"stlmntTotAmt\":125.5}";
		assertEquals("1", start("StStlmntMDso", "insert", "{\"header\":{\"instCode\":\"001\"},\"args\":[" + row + "]}").trim());
		String printed = start("StStlmntMDso", "select", "{\"args\":[{\"instCd\":\"001\",\"arrId\":\"" + arrId + "\",\"txDt\":\"20261217\",\"txSeqNbr\":1,\"amtTpCd\":\"INT\",\"prchsRtrnYn\":\"N\"}]}");
		assertTrue(printed.contains("\"arrId\" : \"" + arrId + "\""), printed);
		assertTrue(printed.contains("\"stlmntTotAmt\" : 125.5"), printed);
	}
}
