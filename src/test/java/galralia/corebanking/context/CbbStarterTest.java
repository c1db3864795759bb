/*
 * Checks how a request reaches a bean method. A request either goes through TestSupport.run, which
 * hands back the method's result or its exception, or through CbbStarter.main with a request file,
 * where the test reads what main prints. Before each test the rows of seed/starter.sql are loaded
 * again. Request JSON is built by joining strings: the shared HEADER opens the object, and each
 * test adds members such as args or target. A few tests use their own header or none.
 */
package galralia.corebanking.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The start. Requests of institution STR on 2026-03-02 run on the rows of seed/starter.sql: customer
 * STARTER-C1 with deposits STARTER-A1 (1000) and STARTER-A2 (500), transaction 1 of each.
 */
class CbbStarterTest {

	/**
	 * The outer object is left open after the header on purpose, so callers add ",members" and run
	 * adds the closing brace.
	 */
	private static final String HEADER = "{\"header\":{\"instCode\":\"STR\",\"txDate\":\"20260302\",\"txHhmmss\":\"101500\","
			+ "\"deptId\":\"STARTER-D\",\"staffId\":\"STARTER-S\",\"channelDscd\":\"01\",\"serviceCode\":\"STARTER-SV\"}";

	/** A principal deposit of that amount, in cash, as an entry. */
	private static String entry(int amount) {
		// The whole amount is paid in cash: cashAmt equals txAmt and trnsfrAmt is 0. entry(200)
		// gives txAmt 200, cashAmt 200.
		return "{\"amtTpCd\":\"00000\",\"crncyCd\":\"KRW\",\"dpstWhdrwlDscd\":\"1\",\"cashTrnsfrDscd\":\"1\",\"txAmt\":" + amount
				+ ",\"cashAmt\":" + amount + ",\"trnsfrAmt\":0}";
	}

	/** A deposit of that amount on the arrangement, as the arguments of either createArrTxCore. */
	private static String deposit(String arrId, int amount) {
		// Gives a member rather than an object, so it can go straight into run. The args array
		// holds the transaction with its single entry, then the arrangement id as a plain string.
		return "\"args\":[{\"txStsCd\":\"1\",\"txCd\":\"STARTER-SV\",\"txEntry\":[" + entry(amount) + "]},\"" + arrId + "\"]";
	}

	/** Runs a request of the header and the given members (args, target). */
	private static Object run(String bean, String method, String members) throws Exception {
		// For example, members "\"args\":[]" becomes HEADER + ",\"args\":[]}".
		return TestSupport.run(bean, method, HEADER + "," + members + "}");
	}

	private static BigDecimal principal(String arrId) throws Exception {
		// Tests compare the result with compareTo, so a stored scale such as 1000.00 still equals
		// 1000.
		return ((ArrBalCore) run("ArrBalCoreMngr", "getArrPrincipalBalCore", "\"args\":[\"" + arrId + "\",\"KRW\"]")).getLastBal();
	}

	@BeforeEach
	void seed() throws Exception {
		// The script runs with auto-commit, so its rows are already committed before any request's
		// transaction begins.
		TestSupport.seed("seed/starter.sql");
	}

	@TempDir
	Path dir;

	/**
	 * Runs the program's own entry point: main gets bean, method and the path of the request file,
	 * and its output goes to a buffer that this method returns.
	 */
	private String start(String bean, String method, String request) throws Exception {
		Path file = dir.resolve("request.json");
		Files.writeString(file, request);
		// The old stream is restored in finally even when main throws. Without that, later tests
		// would keep printing into this buffer.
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
		// The nanoTime suffix gives each run its own arrangement key for the insert.
		String arrId = "STARTER-" + System.nanoTime();
		String row = "{\"instCd\":\"001\",\"arrId\":\"" + arrId + "\",\"txDt\":\"20261217\",\"txSeqNbr\":1,"
				+ "\"amtTpCd\":\"INT\",\"prchsRtrnYn\":\"N\",\"stlmntTotAmt\":125.5}";
		// This request carries only instCode 001, not HEADER. trim drops the whitespace around the
		// printed result.
		assertEquals("1", start("StStlmntMDso", "insert", "{\"header\":{\"instCode\":\"001\"},\"args\":[" + row + "]}").trim());
		String printed = start("StStlmntMDso", "select", "{\"args\":[{\"instCd\":\"001\",\"arrId\":\"" + arrId + "\",\"txDt\":\"20261217\",\"txSeqNbr\":1,\"amtTpCd\":\"INT\",\"prchsRtrnYn\":\"N\"}]}");
		// The printed JSON has " : " between name and value, so the checks match that spacing.
		assertTrue(printed.contains("\"arrId\" : \"" + arrId + "\""), printed);
		assertTrue(printed.contains("\"stlmntTotAmt\" : 125.5"), printed);
	}

	@Test
	void unknownArrangementIsTheBusinessErrorOfAnArrangementNotFound() {
		assertEquals("AAPARE0007", assertThrows(BizApplicationException.class,
				() -> run("ArrCashFlowCoreMngr", "generateArrCashFlowScheduleCore", "\"args\":[\"STARTER-NONE\"]")).getMsgCd());
	}

	@Test
	void customerIsGivenByItsId() throws Exception {
		// The seed's two deposits of 20260302 for STARTER-C1 add up to 1000 + 500 = 1500.
		String printed = start("ArrTxCoreMngr", "getSumOfTxAmount", HEADER + ",\"args\":[\"20260302\",\"20260302\",\"00000\",\"STARTER-C1\"]}");
		assertEquals(0, new BigDecimal("1500").compareTo(new BigDecimal(printed.trim())), printed);
	}

	@Test
	void transactionAndListOfArrangementsAreGivenByTheirIds() throws Exception {
		// the entry is booked under transaction 1 of A1
		run("ArrBalCoreMngr", "applyEntryBal", "\"args\":[" + entry(200) + ",[\"STARTER-A1\",\"20260302\",1]]");
		// The key of applyEntryBal is [arrangement, date, sequence]. A1 goes from 1000 + 200 to
		// 1200 and A2 stays at 500. stripTrailingZeros gives 1.2E+3, and toPlainString prints that
		// as "1200".
		@SuppressWarnings("unchecked")
		List<ArrBalCore> bals = (List<ArrBalCore>) run("ArrBalCoreMngr", "getListArrPrincipalBalCore", "\"args\":[[\"STARTER-A1\",\"STARTER-A2\"],\"KRW\"]");
		assertEquals("STARTER-A1:1200,STARTER-A2:500", bals.stream()
				.map(b -> b.getArrCore().getArrId() + ":" + b.getLastBal().stripTrailingZeros().toPlainString()).collect(Collectors.joining(",")));
	}

	@Test
	void targetIsTheRegisteredTransactionThatTheMethodIsCalledOn() throws Exception {
		// target names the arrangement, date and sequence of the transaction that cancelCore is
		// called on; args is empty.
		String printed = start("ArrTxCoreImpl", "cancelCore", HEADER + ",\"target\":[\"STARTER-A1\",\"20260302\",1],\"args\":[]}");
		// a cancelling transaction 2 refers to transaction 1, now cancelled; the balance is as before it
		assertTrue(printed.contains("\"txSeqNbr\" : 2,") && printed.contains("\"txStsCd\" : \"2\"")
				&& printed.contains("\"cnclCntrprtTxSeqNbr\" : 1"), printed);
		assertEquals("4", ((ArrTxCore) run("ArrTxCoreMngr", "getArrTxCore", "\"args\":[\"20260302\",1,\"STARTER-A1\"]")).getTxStsCd());
		// Transaction 1 held A1's whole 1000, so the principal is back to zero once it is
		// cancelled.
		assertEquals(0, BigDecimal.ZERO.compareTo(principal("STARTER-A1")));
	}

	@Test
	void aRequestMadeWithinAnotherRunsInItsTransaction() throws Exception {
		// This opens an outer request. The nested run joins its transaction, and endRequest(false)
		// then ends that transaction.
		CbbApplicationContext.beginRequest();
		try {
			run("ArrTxCoreMngr", "createArrTxCore", deposit("STARTER-A2", 300));
			// Inside the outer request the new deposit is already visible: 500 + 300 = 800.
			assertEquals(0, new BigDecimal("800").compareTo(principal("STARTER-A2")));
		} finally {
			CbbApplicationContext.endRequest(false);
		}
		// the outer request rolled back, and the deposit with it
		assertEquals(0, new BigDecimal("500").compareTo(principal("STARTER-A2")));
	}

	@Test
	void overloadThatAnInterfaceDeclaresIsTaken() throws Exception {
		// createArrTxCore(ArrTxStdFrmtIn, ...) fills the customer from the arrangement, so the
		// customer's inquiry lists the deposit
		run("ArrTxCoreMngr", "createArrTxCore", deposit("STARTER-A2", 300));
		@SuppressWarnings("unchecked")
		List<ArrTxBsicIO> txs = (List<ArrTxBsicIO>) run("ArrTxCoreMngr", "getArrTxFinancialHistoryByCust",
				"\"args\":[{\"inqryStartDt\":\"20260302\",\"inqryEndDt\":\"20260302\",\"custId\":\"STARTER-C1\",\"ascndngSortYn\":\"Y\"}]");
		// The new deposit gets sequence 2 because the seed already holds transaction 1 of A2.
		assertTrue(txs.stream().anyMatch(tx -> "STARTER-A2".equals(tx.getArrId()) && tx.getTxSeqNbr() == 2), txs.toString());
	}
}
