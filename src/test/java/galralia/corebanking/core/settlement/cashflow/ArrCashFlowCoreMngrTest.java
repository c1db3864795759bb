package galralia.corebanking.core.settlement.cashflow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowInfoAllOut;
import galralia.corebanking.frm.app.BizApplicationException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The repayment cash-flow schedule of a loan through ArrCashFlowCoreMngr: generating, creating and
 * reading it, and the unpaid and overdue queries. Loans and conditions: seed/cashflow.sql (12 %,
 * 365-day year, interest truncated to whole won, principal installments cut to thousands; due
 * dates on a Saturday or Sunday move to the Monday).
 */
class ArrCashFlowCoreMngrTest {

	private static final String PRINCIPAL = "00000";
	private static final String INTEREST = "10201";

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/cashflow.sql");
	}

	private static Object run(String method, String txDate, String args) throws Exception {
		return TestSupport.run("ArrCashFlowCoreMngr", method,
				"{\"header\":{\"instCode\":\"CFL\",\"txDate\":\"" + txDate + "\"},\"args\":[" + args + "]}");
	}

	@SuppressWarnings("unchecked")
	private static List<ArrCashFlowIO> schedule(String method, String txDate, String arrId) throws Exception {
		return (List<ArrCashFlowIO>) run(method, txDate, "\"" + arrId + "\"");
	}

	/** The rows of one amount type as "section start-end@scheduled date=amount". */
	private static String[] rows(List<ArrCashFlowIO> schedule, String amtTpCd) {
		List<String> out = new ArrayList<String>();
		for (ArrCashFlowIO row : schedule) {
			if (amtTpCd.equals(row.getAmtTpCd())) {
				out.add(row.getSctnStartDt() + "-" + row.getSctnEndDt() + "@" + row.getRpymntSchdldDt() + "="
						+ row.getRpymntSchdldAmt().stripTrailingZeros().toPlainString());
			}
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

	@Test
	void generatesEqualPrincipalSchedule() throws Exception {
		// 1,000,000 / 6 = 166,666 cut to 166,000; the last installment takes the rest, 170,000.
		// Interest: balance x 12 % x days / 365, e.g. 1,000,000 x 0.12 x 31 / 365 = 10,191.78.
		List<ArrCashFlowIO> out = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-EP");
		assertArrayEquals(new String[] { "20250115-20250215@20250217=166000", "20250215-20250315@20250317=166000",
				"20250315-20250415@20250415=166000", "20250415-20250515@20250515=166000",
				"20250515-20250615@20250616=166000", "20250615-20250715@20250715=170000" }, rows(out, PRINCIPAL));
		assertArrayEquals(new String[] { "20250115-20250215@20250217=10191", "20250215-20250315@20250317=7677",
				"20250315-20250415@20250415=6808", "20250415-20250515@20250515=4951",
				"20250515-20250615@20250616=3424", "20250615-20250715@20250715=1676" }, rows(out, INTEREST));
	}

	@Test
	void generatesEqualInstallmentSchedule() throws Exception {
		// Installment 1,200,000 x 0.01 x 1.01^6 / (1.01^6 - 1) = 207,058.3; principal = 207,058 minus
		// the section's interest (day based), the last one the remaining balance.
		List<ArrCashFlowIO> out = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-EI");
		assertArrayEquals(new String[] { "20250115-20250215@20250217=194828", "20250215-20250315@20250317=197805",
				"20250315-20250415@20250415=198830", "20250415-20250515@20250515=201056",
				"20250515-20250615@20250616=202906", "20250615-20250715@20250715=204575" }, rows(out, PRINCIPAL));
		assertArrayEquals(new String[] { "20250115-20250215@20250217=12230", "20250215-20250315@20250317=9253",
				"20250315-20250415@20250415=8228", "20250415-20250515@20250515=6002",
				"20250515-20250615@20250616=4152", "20250615-20250715@20250715=2017" }, rows(out, INTEREST));
	}

	@Test
	void generatesDueDatesByRepaymentBaseDay() throws Exception {
		// Specified day 25: the first section runs from the opening to 25 February (41 days:
		// 600,000 x 0.12 x 41 / 365 = 8,087.67), the last one ends at maturity.
		List<ArrCashFlowIO> specified = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-SD");
		assertArrayEquals(new String[] { "20250115-20250225@20250225=100000", "20250225-20250325@20250325=100000",
				"20250325-20250425@20250425=100000", "20250425-20250525@20250526=100000",
				"20250525-20250625@20250625=100000", "20250625-20250715@20250715=100000" }, rows(specified, PRINCIPAL));
		assertEquals("20250115-20250225@20250225=8087", rows(specified, INTEREST)[0]);

		// Month ends from 31 January.
		List<ArrCashFlowIO> monthEnd = schedule("generateArrCashFlowScheduleCore", "20250131", "CASHFLOW-EM");
		assertArrayEquals(new String[] { "20250131-20250228@20250228=100000", "20250228-20250331@20250331=100000",
				"20250331-20250430@20250430=100000", "20250430-20250531@20250602=100000",
				"20250531-20250630@20250630=100000", "20250630-20250731@20250731=100000" }, rows(monthEnd, PRINCIPAL));
	}

	@Test
	void placesPrincipalByGraceMethodAndInterval() throws Exception {
		// Two months' grace: principal from the third month, 600,000 / 4.
		List<ArrCashFlowIO> grace = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-GR");
		assertArrayEquals(new String[] { "20250315-20250415@20250415=150000", "20250415-20250515@20250515=150000",
				"20250515-20250615@20250616=150000", "20250615-20250715@20250715=150000" }, rows(grace, PRINCIPAL));
		assertEquals(6, rows(grace, INTEREST).length);

		// Balloon: all principal at maturity, interest every month on the whole amount.
		List<ArrCashFlowIO> balloon = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-BL");
		assertArrayEquals(new String[] { "20250615-20250715@20250715=600000" }, rows(balloon, PRINCIPAL));
		assertArrayEquals(new String[] { "20250115-20250215@20250217=6115", "20250215-20250315@20250317=5523",
				"20250315-20250415@20250415=6115", "20250415-20250515@20250515=5917",
				"20250515-20250615@20250616=6115", "20250615-20250715@20250715=5917" }, rows(balloon, INTEREST));

		// Principal every three months, interest every month on the balance left.
		List<ArrCashFlowIO> quarterly = schedule("generateArrCashFlowScheduleCore", "20250115", "CASHFLOW-Q3");
		assertArrayEquals(new String[] { "20250115-20250415@20250415=300000", "20250415-20250715@20250715=300000" },
				rows(quarterly, PRINCIPAL));
		assertEquals("20250415-20250515@20250515=2958", rows(quarterly, INTEREST)[3]);
	}

	@Test
	void createStoresTheScheduleAndReadsItBack() throws Exception {
		schedule("createArrCashFlowScheduleCore", "20250115", "CASHFLOW-EP");
		List<ArrCashFlowIO> created = schedule("createArrCashFlowScheduleCore", "20250115", "CASHFLOW-EP");
		assertEquals("12", query("SELECT COUNT(*) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'CFL' AND ARR_ID = ?", "CASHFLOW-EP"));

		List<ArrCashFlowIO> stored = schedule("getArrCashFlowScheduleCore", "20250320", "CASHFLOW-EP");
		assertArrayEquals(rows(created, PRINCIPAL), rows(stored, PRINCIPAL));
		assertArrayEquals(new String[] { "20250115-20250215@20250217=10191", "20250215-20250315@20250317=7677",
				"20250315-20250415@20250415=6808", "20250415-20250515@20250515=4951",
				"20250515-20250615@20250616=3424", "20250615-20250715@20250715=1676" }, rows(stored, INTEREST));
		assertEquals("CASHFLOW-EP", stored.get(0).getArrId());
		assertEquals(6, stored.get(11).getRpymntCyclNbr());

		for (String xtn : new String[] { "frstRpymntSchdldDt", "nxtPrncplPrpymntSchdldDt", "nxtIntPymntSchdldDt" }) {
			assertEquals("20250217", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'CFL' AND ARR_ID = ?"
					+ " AND XTN_ATRBT_NM = '" + xtn + "'", "CASHFLOW-EP"), xtn);
		}
	}

	@Test
	void unpaidQueriesCountPastDueCycles() throws Exception {
		schedule("createArrCashFlowScheduleCore", "20250115", "CASHFLOW-EP");
		assertEquals("20250217", run("getFirstUnpaidDateCore", "20250320", "\"CASHFLOW-EP\""));
		assertEquals(2, run("getUnpaidCycleCountCore", "20250320", "\"CASHFLOW-EP\""));
		assertEquals(false, run("isOverDueCore", "20250210", "\"CASHFLOW-EP\", \"20250210\""));
		assertEquals(true, run("isOverDueCore", "20250320", "\"CASHFLOW-EP\", \"20250320\""));

		// CASHFLOW-PD: the first month paid, a cancelled row left out.
		assertEquals("20250317", run("getFirstUnpaidDateCore", "20250320", "\"CASHFLOW-PD\""));
		assertEquals(1, run("getUnpaidCycleCountCore", "20250320", "\"CASHFLOW-PD\""));
		assertEquals(2, run("getUnpaidCycleCountCore", "20250420", "\"CASHFLOW-PD\""));
		assertEquals(12, schedule("getArrCashFlowScheduleCore", "20250320", "CASHFLOW-PD").size());

		// CASHFLOW-FP: both cycles paid, none left.
		ArrCashFlowInfoAllOut paid = (ArrCashFlowInfoAllOut) run("getArrCashFlowScheduleAllCore", "20250320", "\"CASHFLOW-FP\"");
		assertEquals("2/0", paid.getTotCyclCnt() + "/" + paid.getRmnCyclCnt());
	}

	@Test
	void regeneratesTheUnpaidRestFromTheBalance() throws Exception {
		// CASHFLOW-PD owes 834,000 after its first month: five installments of 166,000 (the last
		// 170,000) from 15 February, the first one due on 17 March (15 March is a Saturday).
		List<ArrCashFlowIO> out = schedule("generateArrCashFlowScheduleCore", "20250320", "CASHFLOW-PD");
		assertArrayEquals(new String[] { "20250215-20250315@20250317=166000", "20250315-20250415@20250415=166000",
				"20250415-20250515@20250515=166000", "20250515-20250615@20250616=166000",
				"20250615-20250715@20250715=170000" }, rows(out, PRINCIPAL));
		assertArrayEquals(new String[] { "20250215-20250315@20250317=7677", "20250315-20250415@20250415=6808",
				"20250415-20250515@20250515=4951", "20250515-20250615@20250616=3424",
				"20250615-20250715@20250715=1676" }, rows(out, INTEREST));
	}

	@Test
	void rejectsAMissingScheduleOrRate() throws Exception {
		BizApplicationException noSchedule = assertThrows(BizApplicationException.class,
				() -> run("getArrCashFlowScheduleCore", "20250115", "\"CASHFLOW-EI\""));
		assertEquals("AAPSTE0040", noSchedule.getMsgCd());

		BizApplicationException noRate = assertThrows(BizApplicationException.class,
				() -> run("generateArrCashFlowScheduleCore", "20250115", "\"CASHFLOW-NR\""));
		assertEquals("AAPSTE0061 [Interest Rate Condition]", noRate.getMessage());

		// A balloon loan has no principal installments, so its principal-only schedule has no rows.
		BizApplicationException noInstallment = assertThrows(BizApplicationException.class,
				() -> run("createArrCashFlowSchedulePrinCore", "20250115", "\"CASHFLOW-BL\""));
		assertEquals("AAPSTE0040", noInstallment.getMsgCd());
	}

	@Test
	void aManualScheduleIsNumberedInDateOrder() throws Exception {
		// Entries given out of date order are numbered by their scheduled dates.
		run("createArrCashFlowScheduleManualUnequalCore", "20250115", "\"CASHFLOW-EP\", ["
				+ "{\"rpymntSchdldDt\":\"20250715\",\"rpymntSchdldAmt\":600000,\"nrmlIntAmt\":20000,\"aplyRt\":12},"
				+ "{\"rpymntSchdldDt\":\"20250415\",\"rpymntSchdldAmt\":400000,\"nrmlIntAmt\":30000,\"aplyRt\":12}]");
		assertEquals("00000@20250415,10201@20250415,00000@20250715,10201@20250715", query("SELECT GROUP_CONCAT(CONCAT("
				+ "AMT_TP_CD, '@', RPYMNT_SCHDLD_DT) ORDER BY SEQ_NBR) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'CFL' AND ARR_ID = ?",
				"CASHFLOW-EP"));
	}

	@Test
	void withoutAScheduleARateAppliesFromTheNextInterestPaymentDate() throws Exception {
		// Interest every three months from 15 January: 15 April, 15 July, 15 October.
		assertEquals("20250415", run("getRateApplyBaseDateCore", "20250301", "\"CASHFLOW-RA\", \"20250301\""));
		assertEquals("20250715", run("getRateApplyBaseDateCore", "20250415", "\"CASHFLOW-RA\", \"20250415\""));
	}

	@Test
	void aSpecifiedDayBeyondTheMonthsLengthFallsOnItsLastDay() throws Exception {
		// Day 30 from 10 February: February's date is capped at the 28th, in the opening month, so
		// the first section runs to 30 March (a Sunday, due on the Monday); later months keep the 30th.
		List<ArrCashFlowIO> out = schedule("generateArrCashFlowScheduleCore", "20250210", "CASHFLOW-S30");
		assertArrayEquals(new String[] { "20250210-20250330@20250331=100000", "20250330-20250430@20250430=100000",
				"20250430-20250530@20250530=100000", "20250530-20250630@20250630=100000",
				"20250630-20250710@20250710=100000" }, rows(out, PRINCIPAL));
	}
}
