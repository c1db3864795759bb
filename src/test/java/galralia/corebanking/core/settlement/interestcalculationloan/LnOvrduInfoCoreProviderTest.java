package galralia.corebanking.core.settlement.interestcalculationloan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetOverdueInformationLnOut;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Overdue information of loans through LnOvrduInfoCoreProviderImpl (seed/lnint_ovrdu.sql): the
 * March interest of 620 of LNOVRDU-A1/-A2 (balance 100,000) is due 2026-04-01 and unpaid; A2 has
 * 14 days grace before the whole balance is overdue; A3 (irregular, balance 30,000) is over its
 * limit since 2026-03-10 with 150 interest unpaid.
 */
class LnOvrduInfoCoreProviderTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/lnint_ovrdu.sql");
	}

	/** Runs LnOvrduInfoCoreProviderImpl.METHOD on day txDt through the start. */
	private static Object run(String method, String txDt, String args) throws Exception {
		return TestSupport.run("LnOvrduInfoCoreProviderImpl", method,
				"{\"header\":{\"instCode\":\"LNO\",\"txDate\":\"" + txDt + "\"},\"args\":[" + args + "]}");
	}

	private static GetOverdueInformationLnOut overdue(String arrId, String baseDt, String txDt) throws Exception {
		return (GetOverdueInformationLnOut) run("getOverdueInfoCore", txDt, "\"" + arrId + "\",\"" + baseDt + "\"");
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + " but was " + actual);
	}

	/** An extension attribute of an arrangement as stored. */
	private static String attribute(String arrId, String name) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(
						"SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNO' AND ARR_ID = '" + arrId
								+ "' AND XTN_ATRBT_NM = '" + name + "'")) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	@Test
	void unpaidInterestIsOverdueFromItsDueDateAndTheStartIsRecorded() throws Exception {
		GetOverdueInformationLnOut out = overdue("LNOVRDU-A1", "20260420", "20260420");

		assertEquals("1", out.getOvrduRsnCd()); // interest overdue
		assertEquals("20260401", out.getIntOvrduStartDt());
		assertNull(out.getPrncplOvrduStartDt());
		assertNull(out.getLastLnBalOvrduIntCalcnDt());
		assertEquals("20260401", out.getIntPymntSchdldDt());
		assertEquals("20270101", out.getPrncplRpymntSchdldDt());
		assertAmount("100000", out.getLastBal());
		assertAmount("620", out.getIntAmt());
		assertAmount("620", out.getOvrduTrgtIntAmt());
		assertAmount("0", out.getOvrduTrgtPrncpl());
		assertEquals("20260401", attribute("LNOVRDU-A1", "intOvrduStartDt"));
	}

	@Test
	void interestIsNotOverdueOnItsDueDateNorInAnInquiryOfAnEarlierDay() throws Exception {
		assertNull(overdue("LNOVRDU-A1", "20260401", "20260401").getOvrduRsnCd());
		assertNull(attribute("LNOVRDU-A1", "intOvrduStartDt"));

		// once recorded, a start on or after the inquired day is not yet in force
		overdue("LNOVRDU-A1", "20260420", "20260420");
		GetOverdueInformationLnOut past = overdue("LNOVRDU-A1", "20260320", "20260420");
		assertNull(past.getOvrduRsnCd());
		assertNull(past.getIntOvrduStartDt());
		assertAmount("0", past.getOvrduTrgtIntAmt());
	}

	@Test
	void afterTheGracePeriodTheWholeBalanceIsOverdue() throws Exception {
		// 14 days after 04-01 is 04-15: overdue balance only strictly after that day
		assertEquals("1", overdue("LNOVRDU-A2", "20260415", "20260415").getOvrduRsnCd());

		GetOverdueInformationLnOut out = overdue("LNOVRDU-A2", "20260420", "20260420");
		assertEquals("5", out.getOvrduRsnCd()); // balance overdue
		assertEquals("20260415", out.getLastLnBalOvrduIntCalcnDt());
		assertEquals("01", out.getDlnprftlossRsnCd()); // by overdue
		assertEquals("20260401", out.getIntOvrduStartDt());
		assertAmount("100000", out.getOvrduTrgtPrncpl());
		assertAmount("620", out.getOvrduTrgtIntAmt());
		assertEquals("20260415", attribute("LNOVRDU-A2", "balOvrduStartDt"));
	}

	@Test
	void anIrregularLoanOverItsLimitIsOverdueByTheUnpaidInterestThenByItsBalance() throws Exception {
		GetOverdueInformationLnOut out = overdue("LNOVRDU-A3", "20260320", "20260320");
		assertEquals("4", out.getOvrduRsnCd()); // limit over
		assertEquals("20260310", out.getLnLmtOverDt());
		assertEquals("20260310", out.getIntOvrduStartDt());
		assertAmount("150", out.getOverLmtAmt()); // 200 - 50 of the principal's interest; the fee does not count
		assertAmount("150", out.getOvrduTrgtIntAmt());
		assertAmount("0", out.getOvrduTrgtPrncpl());

		// one month after 03-10 (04-10) the whole balance is overdue
		out = overdue("LNOVRDU-A3", "20260420", "20260420");
		assertEquals("5", out.getOvrduRsnCd());
		assertEquals("20260410", out.getLastLnBalOvrduIntCalcnDt());
		assertAmount("30000", out.getOvrduTrgtPrncpl());
	}

	@Test
	void aMaturedLoanIsBalanceOverdueFromAnEarlierExpiryProfitLossStart() throws Exception {
		// past maturity (2027-01-01) with no balance overdue date of its own, an expiry profit-loss
		// start of 2026-12-01 comes first
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement()) {
			s.executeUpdate("INSERT INTO ARR_XTN_INFO (INST_CD, ARR_ID, XTN_ATRBT_NM, XTN_ATRBT_CNTNT)"
					+ " VALUES ('LNO', 'LNOVRDU-A1', 'expiDtPrftLsStartDt', '20261201')");
		}
		GetOverdueInformationLnOut out = overdue("LNOVRDU-A1", "20270201", "20270201");
		assertEquals("5", out.getOvrduRsnCd()); // balance overdue
		assertEquals("20261201", out.getLastLnBalOvrduIntCalcnDt());
		assertEquals("99", out.getDlnprftlossRsnCd()); // other than overdue
	}

	@Test
	void deadlineProfitLossAndOverdueChecksOfCustomersAndArrangements() throws Exception {
		// the customer's own right, or a loan with an expiry profit-loss start
		assertEquals(Boolean.TRUE, run("isCustDeadlineProfitLossOfRightCore", "20260320", "\"LNO\",\"LNOVRDU-C2\""));
		assertEquals(Boolean.TRUE, run("isCustDeadlineProfitLossOfRightCore", "20260320", "\"LNO\",\"LNOVRDU-C3\""));
		assertEquals(Boolean.FALSE, run("isCustDeadlineProfitLossOfRightCore", "20260320", "\"LNO\",\"LNOVRDU-C1\""));

		// cleared only while no loan of the customer has a next date before the base day
		assertEquals(Boolean.TRUE, run("isDeadlineProfitLossOfRightClearCore", "20260320", "\"LNO\",\"LNOVRDU-C1\",\"20260320\""));
		assertEquals(Boolean.FALSE, run("isDeadlineProfitLossOfRightClearCore", "20260420", "\"LNO\",\"LNOVRDU-C1\",\"\""));

		assertEquals(Boolean.TRUE, run("isOverdueYnCore", "20260320", "\"LNOVRDU-A1\",\"20260320\""));
		assertEquals(Boolean.FALSE, run("isOverdueYnCore", "20260420", "\"LNOVRDU-A1\",\"\""));
		BizApplicationException e = assertThrows(BizApplicationException.class,
				() -> run("isOverdueYnCore", "20260320", "\"LNOVRDU-XX\",\"20260320\""));
		assertEquals("AAPSTE0120", e.getMsgCd());
	}
}
