package galralia.corebanking.core.settlement.cashflow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowVal;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.GetSimulationCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.GetSimulationCashFlowListOut;
import galralia.corebanking.defs.CbbDataContainerType;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Changes to a stored repayment cash-flow schedule through ArrCashFlowCoreMngr: modifying,
 * correcting, unequal and manual schedules, rescheduling for a changed payment date, rate or term,
 * undoing, the due-date list, the standalone simulation, and the principal re-adjustment after an
 * early repayment. Loans: seed/cfr_reschedule.sql (300,000 at 12 % from 2025-01-15 for three
 * months, 100,000 a month; interest on 365 days in whole won, truncated; the first month paid).
 * Rows below read "seq type start-end@due=scheduled/paid:status" (P principal, I interest; status 1
 * unpaid, 2 fully paid).
 */
class ArrCashFlowRescheduleTest {

	private static final String MNGR = "ArrCashFlowCoreMngr";

	/** The seeded first month, fully paid: 300,000 x 12 % x 31 / 365 = 3,057 interest. */
	private static final String PAID_1 = "1 I 20250115-20250215@20250217=3057/3057:2";
	private static final String PAID_2 = "2 P 20250115-20250215@20250217=100000/100000:2";

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/cfr_reschedule.sql");
	}

	private static Object run(String bean, String method, String txDate, String args) throws Exception {
		return TestSupport.run(bean, method,
				"{\"header\":{\"instCode\":\"CFR\",\"txDate\":\"" + txDate + "\"},\"args\":[" + args + "]}");
	}

	private static String amt(BigDecimal value) {
		return value.stripTrailingZeros().toPlainString();
	}

	private static String type(String amtTpCd) {
		return "00000".equals(amtTpCd) ? "P" : "10201".equals(amtTpCd) ? "I" : amtTpCd;
	}

	@SuppressWarnings("unchecked")
	private static String[] rows(Object schedule) {
		List<String> out = new ArrayList<String>();
		for (ArrCashFlowIO row : (List<ArrCashFlowIO>) schedule) {
			out.add(row.getSeqNbr() + " " + type(row.getAmtTpCd()) + " " + row.getSctnStartDt() + "-" + row.getSctnEndDt() + "@"
					+ row.getRpymntSchdldDt() + "=" + amt(row.getRpymntSchdldAmt()) + "/" + amt(row.getRpymntAmt()) + ":"
					+ row.getRpymntStsCd());
		}
		return out.toArray(new String[0]);
	}

	private static String query(String sql, String arrId) throws Exception {
		try (Connection connection = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment()
				.getDataSource().getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, arrId);
			try (ResultSet result = statement.executeQuery()) {
				return result.next() ? result.getString(1) : null;
			}
		}
	}

	/** The history rows kept of the schedule before a change: "count tx date/tx seq/reason". */
	private static String history(String arrId) throws Exception {
		return query("SELECT CONCAT(COUNT(*), ' ', MIN(TX_DT), '/', MIN(TX_SEQ_NBR), '/', MIN(CASH_FLW_CHNG_RSN_CD), '/',"
				+ " MAX(CASH_FLW_CHNG_RSN_CD)) FROM ST_ARR_CASH_FLOW_H WHERE INST_CD = 'CFR' AND ARR_ID = ?", arrId);
	}

	private static String code(Executable call) {
		return assertThrows(BizApplicationException.class, call::run).getMsgCd();
	}

	private interface Executable {
		void run() throws Exception;
	}

	@Test
	void modifyRebuildsTheRowsFromTheFirstChangedSection() throws Exception {
		// Rows from 15 Feb on are renumbered after the highest (6) and rebuilt: principal as given,
		// interest again on ACT/360 over the balance left, 200,000 x 12 % x 28 / 360 = 1,866 and
		// (200,000 - 150,000) x 12 % x 31 / 360 = 516.
		Object out = run(MNGR, "modifyArrCashFlowScheduleCore", "20250220", "\"CFR-MOD\", [{\"seqNbr\":4,\"sctnStartDt\":\"20250215\","
				+ "\"rpymntSchdldAmt\":150000},{\"seqNbr\":6,\"sctnStartDt\":\"20250315\",\"rpymntSchdldAmt\":50000}], 3");
		assertArrayEquals(new String[] { PAID_1, PAID_2, "7 I 20250215-20250315@20250317=1866/0:1",
				"8 P 20250215-20250315@20250317=150000/0:1", "9 I 20250315-20250415@20250415=516/0:1",
				"10 P 20250315-20250415@20250415=50000/0:1" }, rows(out));
		// The schedule as it was is kept under the transaction, reason 03 (term extension).
		assertEquals("6 20250220/3/03/03", history("CFR-MOD"));

		assertEquals("AAPSTE0040", code(() -> run(MNGR, "modifyArrCashFlowScheduleCore", "20250220", "\"CFR-MOD\", [], 3")));
	}

	@Test
	void modifyForConditionChangeKeepsThePaidRowsAndTakesTheNewOnes() throws Exception {
		String row = "\"instCd\":\"CFR\",\"arrId\":\"CFR-CND\",\"crncyCd\":\"KRW\",\"sctnStartDt\":\"20250215\",\"sctnEndDt\":\"20250415\","
				+ "\"rpymntSchdldDt\":\"20250415\",\"rpymntAmt\":0,\"rpymntStsCd\":\"1\",\"calcnBaseAmt\":200000";
		Object out = run(MNGR, "modifyArrCashFlowScheduleForCndChngCore", "20250220", "\"CFR-CND\", [{" + row
				+ ",\"amtTpCd\":\"10201\",\"seqNbr\":7,\"rpymntSchdldAmt\":3945,\"aplyIntRt\":12},{" + row
				+ ",\"amtTpCd\":\"00000\",\"seqNbr\":8,\"rpymntSchdldAmt\":200000,\"aplyIntRt\":0}], 4");
		// The four unpaid rows are gone; all rows are numbered again from 1.
		assertArrayEquals(new String[] { PAID_1, PAID_2, "3 I 20250215-20250415@20250415=3945/0:1",
				"4 P 20250215-20250415@20250415=200000/0:1" }, rows(out));
		assertEquals("6 20250220/4/03/03", history("CFR-CND"));
	}

	@Test
	void correctReversesRepaidAmountsFromTheLastRow() throws Exception {
		// 101,000 taken back: the 100,000 principal, then 1,000 of the 3,057 interest (2,057 left).
		Object out = run(MNGR, "correctArrCashFlowScheduleCore", "20250220", "\"CFR-COR\", 101000");
		assertArrayEquals(new String[] { "1 I 20250115-20250215@20250217=3057/2057:1", "2 P 20250115-20250215@20250217=100000/0:1",
				"3 I 20250215-20250315@20250317=1841/0:1", "4 P 20250215-20250315@20250317=100000/0:1",
				"5 I 20250315-20250415@20250415=1019/0:1", "6 P 20250315-20250415@20250415=100000/0:1" }, rows(out));

		// More than is still repaid (2,057 on CFR-COR now, 103,057 on CFR-MOD), or nothing, is refused.
		assertEquals("AAPCME0014", code(() -> run(MNGR, "correctArrCashFlowScheduleCore", "20250220", "\"CFR-COR\", 2058")));
		assertEquals("AAPCME0014", code(() -> run(MNGR, "correctArrCashFlowScheduleCore", "20250220", "\"CFR-MOD\", 110000")));
		assertEquals("AAPSTE0043", code(() -> run(MNGR, "correctArrCashFlowScheduleCore", "20250220", "\"CFR-MOD\", 0")));
	}

	@Test
	void partialUnequalScheduleIsSimulatedThenCreated() throws Exception {
		// Principal as given; interest on the contract amount less the principal before it, on
		// 365 days: 300,000 x 12 % x 59 / 365 = 5,819, 200,000 x 12 % x 31 / 365 = 2,038.
		String plan = "\"CFR-PU\", [{\"rpymntSchdldDt\":\"20250315\",\"rpymntSchdldAmt\":100000},"
				+ "{\"rpymntSchdldDt\":\"20250415\",\"rpymntSchdldAmt\":200000}]";
		String[] expected = { "1 P 20250115-20250315@20250315=100000/0:1", "2 I 20250115-20250315@20250315=5819/0:1",
				"3 P 20250315-20250415@20250415=200000/0:1", "4 I 20250315-20250415@20250415=2038/0:1" };
		assertArrayEquals(expected, rows(run(MNGR, "generateArrCashFlowSchedulePartialUnequalCore", "20250115", plan)));
		assertEquals("0", query("SELECT COUNT(*) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'CFR' AND ARR_ID = ?", "CFR-PU"));

		assertArrayEquals(expected, rows(run(MNGR, "createArrCashFlowSchedulePartialUnequalCore", "20250115", plan)));
		assertEquals("4", query("SELECT COUNT(*) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'CFR' AND ARR_ID = ?", "CFR-PU"));

		assertEquals("AAPSTE0040", code(() -> run(MNGR, "createArrCashFlowSchedulePartialUnequalCore", "20250115", "\"CFR-PU\", []")));
	}

	@Test
	void manualUnequalScheduleStoresTheGivenAmountsAndChecksThem() throws Exception {
		Object out = run(MNGR, "createArrCashFlowScheduleManualUnequalCore", "20250115", "\"CFR-MU\", ["
				+ "{\"rpymntSchdldDt\":\"20250215\",\"rpymntSchdldAmt\":100000,\"nrmlIntAmt\":3057,\"aplyRt\":12,\"rpymntStsCd\":\"2\"},"
				+ "{\"rpymntSchdldDt\":\"20250415\",\"rpymntSchdldAmt\":200000,\"nrmlIntAmt\":3945,\"aplyRt\":12}]");
		// A fully paid entry counts its amounts as repaid; the second section runs from the first date.
		assertArrayEquals(new String[] { "1 P 20250115-20250215@20250215=100000/100000:2", "2 I 20250115-20250215@20250215=3057/3057:2",
				"3 P 20250215-20250415@20250415=200000/0:1", "4 I 20250215-20250415@20250415=3945/0:1" }, rows(out));

		// No such date, a date after maturity, principal not adding up to the contract amount.
		String entry = "{\"rpymntSchdldDt\":\"%s\",\"rpymntSchdldAmt\":%s,\"nrmlIntAmt\":0,\"aplyRt\":12}";
		assertEquals("AAPACE3046", code(() -> run(MNGR, "createArrCashFlowScheduleManualUnequalCore", "20250115",
				"\"CFR-MU\", [" + String.format(entry, "20250231", "300000") + "]")));
		assertEquals("AAPSTE0151", code(() -> run(MNGR, "createArrCashFlowScheduleManualUnequalCore", "20250115",
				"\"CFR-MU\", [" + String.format(entry, "20250416", "300000") + "]")));
		BizApplicationException sum = assertThrows(BizApplicationException.class, () -> run(MNGR,
				"createArrCashFlowScheduleManualUnequalCore", "20250115", "\"CFR-MU\", [" + String.format(entry, "20250315", "100000")
						+ "," + String.format(entry, "20250415", "150000") + "]"));
		assertEquals("AAPLNE0029 [250000]", sum.getMessage());
	}

	@Test
	void paymentDateChangeClosesThePaidRowsAndRegeneratesFromOneCycleBefore() throws Exception {
		// New payment date 20 March: the schedule restarts on 20 February for the 200,000 left;
		// the partly paid interest row is closed at the last interest date (1 March) with what was
		// paid. Interest 200,000 x 12 % x 28 / 365 = 1,841, 100,000 x 12 % x 26 / 365 = 854.
		Object out = run(MNGR, "processCshflwReSchdlForChngPymntDtCore", "20250301",
				"\"CFR-PDT\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250320\"}");
		assertArrayEquals(new String[] { PAID_1, PAID_2, "3 I 20250215-20250301@20250317=920/920:2",
				"4 I 20250220-20250320@20250320=1841/0:1", "5 P 20250220-20250320@20250320=100000/0:1",
				"6 I 20250320-20250415@20250415=854/0:1", "7 P 20250320-20250415@20250415=100000/0:1" }, rows(out));
		// Reason 05 (term change).
		assertEquals("6 20250301/5/05/05", history("CFR-PDT"));

		// Repaid at month ends (CFR-PDE): the payment date is not taken; the schedule restarts at the
		// last interest date, 28 February: 200,000 x 31 days = 2,038, 100,000 x 30 days = 986.
		assertArrayEquals(new String[] { "1 I 20250131-20250228@20250228=2761/2761:2", "2 P 20250131-20250228@20250228=100000/100000:2",
				"3 I 20250228-20250331@20250331=2038/0:1", "4 P 20250228-20250331@20250331=100000/0:1",
				"5 I 20250331-20250430@20250430=986/0:1", "6 P 20250331-20250430@20250430=100000/0:1" },
				rows(run(MNGR, "processCshflwReSchdlForChngPymntDtCore", "20250305",
						"\"CFR-PDE\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250320\"}")));
		assertEquals("6 20250305/5/05/05", history("CFR-PDE"));
	}

	@Test
	void rateChangeRegeneratesTheSectionsAfterTheChangeDate() throws Exception {
		// CFR-RT (due on the 10th) falls to 6 % on 10 March: sections ended by then stay (the second
		// month still unpaid), the last month is generated again from the balance of its section,
		// 100,000 x 6 % x 31 / 365 = 509.
		Object out = run(MNGR, "processCshflwReSchdlForChngIntRateCore", "20250310",
				"\"CFR-RT\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250310\"}");
		assertArrayEquals(new String[] { "1 I 20250110-20250210@20250210=3057/3057:2", "2 P 20250110-20250210@20250210=100000/100000:2",
				"3 I 20250210-20250310@20250310=1841/0:1", "4 P 20250210-20250310@20250310=100000/0:1",
				"5 I 20250310-20250410@20250410=509/0:1", "6 P 20250310-20250410@20250410=100000/0:1" }, rows(out));
		assertEquals("6 20250310/5/02/02", history("CFR-RT"));

		// Equal installments (CFR-RTI), 6 % from 20 February: the section running then keeps its
		// rate; from its due date (10 March) the 100,895 left is one installment,
		// 100,895 x 6 % x 31 / 365 = 514.
		assertArrayEquals(new String[] { "1 I 20250110-20250210@20250210=3057/3057:2", "2 P 20250110-20250210@20250210=98949/98949:2",
				"3 I 20250210-20250310@20250310=1850/0:1", "4 P 20250210-20250310@20250310=100156/0:1",
				"5 I 20250310-20250410@20250410=514/0:1", "6 P 20250310-20250410@20250410=100895/0:1" },
				rows(run(MNGR, "processCshflwReSchdlForChngIntRateCore", "20250220",
						"\"CFR-RTI\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250220\"}")));
	}

	@Test
	void rateChangeInTheLastSectionRegeneratesNothing() throws Exception {
		// Equal installments (CFR-RTI), a change on 20 March: the schedule restarts at the running
		// section's due date, maturity; that section keeps its rate and nothing follows it.
		assertArrayEquals(new String[] { "1 I 20250110-20250210@20250210=3057/3057:2", "2 P 20250110-20250210@20250210=98949/98949:2",
				"3 I 20250210-20250310@20250310=1850/0:1", "4 P 20250210-20250310@20250310=100156/0:1",
				"5 I 20250310-20250410@20250410=1028/0:1", "6 P 20250310-20250410@20250410=100895/0:1" },
				rows(run(MNGR, "processCshflwReSchdlForChngIntRateCore", "20250320",
						"\"CFR-RTI\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250320\"}")));
	}

	@Test
	void rateChangeMidSectionKeepsTheDueDayAfterAMovedDueDate() throws Exception {
		// CFR-RTM (due on the 10th, 10 May moved to 12 May and unpaid), 6 % from 20 May: from the
		// running section's start (10 May) the 200,000 left in two installments, due on the 10th;
		// interest split at 20 May: 200,000 x 12 % x 10 / 365 = 657, 200,000 x 6 % x 21 / 365 = 690,
		// 100,000 x 6 % x 30 / 365 = 493.
		assertArrayEquals(new String[] { "1 I 20250410-20250510@20250512=2958/0:1", "2 P 20250410-20250510@20250512=100000/0:1",
				"3 I 20250510-20250520@20250610=657/0:1", "5 P 20250510-20250610@20250610=100000/0:1",
				"4 I 20250520-20250610@20250610=690/0:1", "6 I 20250610-20250710@20250710=493/0:1",
				"7 P 20250610-20250710@20250710=100000/0:1" },
				rows(run(MNGR, "processCshflwReSchdlForChngIntRateCore", "20250520",
						"\"CFR-RTM\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250520\"}")));
	}

	@Test
	void termExtensionSpreadsTheBalanceToTheNewMaturity() throws Exception {
		// Maturity now 15 May: the 200,000 left from the first unpaid section (15 Feb) in three
		// installments cut to thousands, 66,000, 66,000 and 68,000; interest 200,000 x 28 days =
		// 1,841, 134,000 x 31 days = 1,365, 68,000 x 30 days = 670.
		Object out = run(MNGR, "processCshflwReSchdlForChngLateTermCore", "20250220", "\"CFR-EXT\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5}");
		assertArrayEquals(new String[] { PAID_1, PAID_2, "3 I 20250215-20250315@20250317=1841/0:1",
				"4 P 20250215-20250315@20250317=66000/0:1", "5 I 20250315-20250415@20250415=1365/0:1",
				"6 P 20250315-20250415@20250415=66000/0:1", "7 I 20250415-20250515@20250515=670/0:1",
				"8 P 20250415-20250515@20250515=68000/0:1" }, rows(out));
		assertEquals("6 20250220/5/03/03", history("CFR-EXT"));
	}

	@Test
	void specificRescheduleReplacesTheWholeSchedule() throws Exception {
		// Nothing paid yet; payment date 25 February: the schedule starts one cycle before, on
		// 25 January, due on the 25th, the last at maturity; 100,000 x 12 % x 21 / 365 = 690.
		Object out = run(MNGR, "processCshflwReSchdlForChngSpcfcCore", "20250120",
				"\"CFR-SPC\", {\"sCrncyCd\":\"KRW\",\"iArrTxSeqNbr\":5,\"sPaymentDate\":\"20250225\"}");
		assertArrayEquals(new String[] { "1 I 20250125-20250225@20250225=3057/0:1", "2 P 20250125-20250225@20250225=100000/0:1",
				"3 I 20250225-20250325@20250325=1841/0:1", "4 P 20250225-20250325@20250325=100000/0:1",
				"5 I 20250325-20250415@20250415=690/0:1", "6 P 20250325-20250415@20250415=100000/0:1" }, rows(out));
	}

	@Test
	void undoRestoresTheScheduleKeptByTheTransaction() throws Exception {
		run(MNGR, "modifyArrCashFlowScheduleCore", "20250220",
				"\"CFR-UNDO\", [{\"seqNbr\":4,\"sctnStartDt\":\"20250215\",\"rpymntSchdldAmt\":150000}], 3");

		// An ArrTxCore cannot be given to the start as JSON: the transaction is loaded and undone
		// in one request, as the start runs one.
		boolean commit = false;
		CbbApplicationContext.beginRequest();
		try {
			CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.HEADER, "instCode", "CFR");
			CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.HEADER, "txDate", "20250221");
			ArrRealCore arr = CbbApplicationContext.getBean(ArrCoreMngr.class).getArrRealCore("CFR-UNDO");
			ArrTxCore tx = CbbApplicationContext.getBean(ArrTxCoreMngr.class).getArrTxCore("20250220", 3, arr);
			CbbApplicationContext.getBean(ArrCashFlowCoreMngr.class).undoCore(tx);
			commit = true;
		} finally {
			CbbApplicationContext.endRequest(commit);
		}

		// The six rows as seeded again, and the unpaid-flow row kept by the transaction.
		assertArrayEquals(new String[] { PAID_1, PAID_2, "3 I 20250215-20250315@20250317=1841/0:1",
				"4 P 20250215-20250315@20250317=100000/0:1", "5 I 20250315-20250415@20250415=1019/0:1",
				"6 P 20250315-20250415@20250415=100000/0:1", "1 I 20250215-20250220@20250220=328/0:1" },
				rows(run(MNGR, "getArrCashFlowScheduleIncludingUnrpdFlowCore", "20250221", "\"CFR-UNDO\"")));
	}

	@Test
	void dueDateListNamesTheArrangementsDueInThePeriod() throws Exception {
		List<String> ids = new ArrayList<String>();
		for (Object row : (List<?>) run(MNGR, "getListArrDuedateAdventCore", "20250310", "\"CFR\", \"B01\", \"20250310\", \"20250317\"")) {
			ids.add(((ArrCashFlowIO) row).getArrId());
		}
		assertEquals("[CFR-CND, CFR-COR, CFR-EXT, CFR-MOD, CFR-PDT, CFR-RT, CFR-RTI, CFR-SPC, CFR-UNDO]", ids.toString());
		assertEquals(2, ((List<?>) run(MNGR, "getListArrDuedateAdventCore", "20250310", "\"CFR\", \"B01\", \"20250310\", \"20250310\"")).size());

		assertEquals("AAPCME0006", code(() -> run(MNGR, "getListArrDuedateAdventCore", "20250310", "\"CFR\", \"\", \"20250310\", \"20250317\"")));
	}

	private static String[] simulation(GetSimulationCashFlowIO out) {
		List<String> lines = new ArrayList<String>();
		for (GetSimulationCashFlowListOut row : out.getHstList()) {
			lines.add(row.getNthNbr() + " " + row.getSctnStartDt() + "-" + row.getSctnEndDt() + " " + amt(row.getRpymntPrncpl()) + "+"
					+ amt(row.getRpymntIntAmt()) + " -> " + amt(row.getRpymntAfPrncplBal()));
		}
		lines.add(amt(out.getTotRpymntAmt()) + " incl. " + amt(out.getIntSumAmt()));
		return lines.toArray(new String[0]);
	}

	@Test
	void simulationBuildsTheScheduleFromTheInputAlone() throws Exception {
		// Equal principal, 1,200,000 at 12 % for three months from 15 January, one month's grace:
		// interest only first (1,200,000 x 12 % x 31 / 365 = 12,230), then 600,000 twice;
		// 1,200,000 x 28 days = 11,046, 600,000 x 31 days = 6,115.
		String in = "{\"lnAmt\":1200000,\"intRt\":12,\"lonAprvlTrmCnt\":3,\"prncplRpymntCyclVal\":1,";
		assertArrayEquals(new String[] { "1 20250115-20250215 0+12230 -> 1200000", "2 20250215-20250315 600000+11046 -> 600000",
				"3 20250315-20250415 600000+6115 -> 0", "1229391 incl. 29391" },
				simulation((GetSimulationCashFlowIO) run(MNGR, "getSimulationCashFlowCore", "20250115",
						in + "\"dfrmntTrmCnt\":1,\"rpymntWayCd\":\"02\"}")));

		// Equal installments: 1,200,000 x 0.01 x 1.01^3 / (1.01^3 - 1) = 408,026 a month, interest a
		// month's rate on the balance (12,000, 8,039, 4,039), the last principal the rest.
		assertArrayEquals(new String[] { "1 20250115-20250215 396026+12000 -> 803974", "2 20250215-20250315 399987+8039 -> 403987",
				"3 20250315-20250415 403987+4039 -> 0", "1224078 incl. 24078" },
				simulation((GetSimulationCashFlowIO) run(MNGR, "getSimulationCashFlowCore", "20250115",
						in + "\"dfrmntTrmCnt\":0,\"rpymntWayCd\":\"03\"}")));

		// Installments of different amounts cannot be simulated.
		assertEquals("AAPCME0054", code(() -> run(MNGR, "getSimulationCashFlowCore", "20250115", in + "\"dfrmntTrmCnt\":0,\"rpymntWayCd\":\"04\"}")));
	}

	@Test
	void simulationRejectsAnUnknownRepaymentMethod() throws Exception {
		assertEquals("AAPCME0054", code(() -> run(MNGR, "getSimulationCashFlowCore", "20250115", "{\"lnAmt\":1200000,\"intRt\":12,"
				+ "\"lonAprvlTrmCnt\":3,\"prncplRpymntCyclVal\":1,\"dfrmntTrmCnt\":0,\"rpymntWayCd\":\"09\"}")));
	}

	@SuppressWarnings("unchecked")
	private static String[] adjusted(String method) throws Exception {
		String unpaid = "[{\"amtTpCd\":\"10201\",\"seqNbr\":3,\"rpymntSchdldAmt\":1841,\"rpymntAmt\":0,\"rpymntStsCd\":\"1\"},"
				+ "{\"amtTpCd\":\"00000\",\"seqNbr\":4,\"rpymntSchdldAmt\":100000,\"rpymntAmt\":0,\"rpymntStsCd\":\"1\"},"
				+ "{\"amtTpCd\":\"10201\",\"seqNbr\":5,\"rpymntSchdldAmt\":1019,\"rpymntAmt\":0,\"rpymntStsCd\":\"1\"},"
				+ "{\"amtTpCd\":\"00000\",\"seqNbr\":6,\"rpymntSchdldAmt\":100000,\"rpymntAmt\":0,\"rpymntStsCd\":\"1\"}]";
		List<ArrCashFlowVal> out = (List<ArrCashFlowVal>) run("PrnReAdjMthdCoreMgmtImpl", "calculateAdjustedPrincipalAmountSeries", "20250220",
				"\"CFR-MOD\", " + unpaid + ", \"20250220\", 150000, {\"amortRpayAmtAdjMeth\":\"" + method + "\",\"remainBalance\":200000}, {}");
		List<String> lines = new ArrayList<String>();
		for (ArrCashFlowVal row : out) {
			lines.add(row.getSeqNbr() + " " + type(row.getAmtTpCd()) + " base " + amt(row.getCalcnBaseAmt()) + " paid "
					+ amt(row.getRpymntAmt()) + ":" + row.getRpymntStsCd());
		}
		return lines.toArray(new String[0]);
	}

	@Test
	void earlyRepaidPrincipalIsSpreadFromTheFirstOrTheLastInstallment() throws Exception {
		// 150,000 repaid early of a balance of 200,000: 50,000 left. From the first: March's
		// installment paid, 50,000 of April's; every base stays 50,000.
		assertArrayEquals(new String[] { "1 I base 50000 paid 0:1", "2 P base 50000 paid 100000:2", "3 I base 50000 paid 0:1",
				"4 P base 50000 paid 50000:1" }, adjusted("2"));
		// From the last: April's paid, 50,000 of March's; after March nothing is owed (base 0).
		assertArrayEquals(new String[] { "1 I base 50000 paid 0:1", "2 P base 50000 paid 50000:1", "3 I base 0 paid 0:1",
				"4 P base 0 paid 100000:2" }, adjusted("3"));
		// An unknown method leaves nothing to store.
		assertEquals(0, adjusted("9").length);
	}
}
