/*
 * Drives the deposit interest calculator (DpstIntCalculatorCoreImpl) through TestSupport.run and
 * checks both the returned DpstIntCalculatorOut and the rows it writes. Each test builds a request
 * for institution DPI with a transaction date and JSON-encoded arguments, then inspects the
 * settlement list: principal, interest and tax entries, each with calculation details. A test then
 * reads tables such as ST_STLMNT_M and ARR_XTN_INFO through the application's own data source to
 * confirm what was persisted. The seed script is loaded before every test because several tests
 * write rows that their later queries read.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntCalculatorOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Deposit interest, by the calculator that the product's calculation way names: term deposits
 * (way 07) of 10,000,000 opened on 2026-01-01 for a year at 3.65%, i.e. 1,000 a day on a 365-day
 * year (TD5 paying its interest monthly), and a demand deposit on its accumulated balance (way
 * 06). Taxed through the institution's tax calculator (TaxCalculatorCoreTest.NationTaxCalculator).
 */
class DpstIntCalculatorCoreTest {

	@BeforeEach
	void seed() throws Exception {
		// Runs before each test, so the arrangements DPINT-TD1 to TD6 and DPINT-DD1 are seeded
		// from this script each time.
		TestSupport.seed("seed/dpstint.sql");
	}

	/**
	 * The args string is spliced into the JSON array as it stands, so each argument must already
	 * be a JSON literal: quoted strings, numbers, null or {}.
	 */
	private static DpstIntCalculatorOut run(String method, String txDate, String args) throws Exception {
		return (DpstIntCalculatorOut) TestSupport.run("DpstIntCalculatorCoreImpl", method,
				"{\"header\":{\"instCode\":\"DPI\",\"txDate\":\"" + txDate + "\"},\"args\":[" + args + "]}");
	}

	private static String query(String sql) throws Exception {
		// Uses the same data source as the calculator, so rows the call just wrote are visible
		// here; try-with-resources closes the result set, statement and connection in reverse
		// order.
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			// Returns only the first column of the first row, or null when the query finds no row,
			// which is what assertNull relies on.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static void assertAmt(String expected, BigDecimal actual) {
		// Compares with compareTo, so scale is ignored: "181000" matches 181000.00. The message
		// supplier is only evaluated on failure.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> "expected " + expected + " but was " + actual);
	}

	/** start, end, days, rate code, rate and interest of a calculation detail. */
	private static void assertDtl(String start, String end, int days, String intRtDscd, String rate, String amt,
			StlmntCalcnDtlIO dtl) {
		// Start and end are joined so a single failure message shows both dates.
		assertEquals(start + "-" + end, dtl.getCalcnStartDt() + "-" + dtl.getCalcnEndDt());
		assertEquals(days, dtl.getCalcnDayCnt());
		assertEquals(intRtDscd, dtl.getIntRtDscd());
		assertAmt(rate, dtl.getAplyIntRt());
		assertAmt(amt, dtl.getStlmntAmt());
	}

	@Test
	void provisionalSettlementIsPrincipalTimesRateTimesDaysOver365() throws Exception {
		// The trailing false makes the call persist its result, which is why sequence 1 and an
		// ST_STLMNT_M row are expected below.
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260701", "\"DPINT-TD1\",\"20260701\",{},false");

		// 10,000,000 x 3.65% x 181 / 365 = 181,000; provisional interest is not taxed
		assertEquals(1, out.getTxSeqNbr());
		assertEquals(1, out.getStlmntList().size());
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertEquals("10100", interest.getAmtTpCd());
		assertEquals("2", interest.getDpstWhdrwlDscd());
		assertAmt("181000", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260701", 181, "101", "3.65", "181000", interest.getStlmntCalcnDList().get(0));

		assertAmt("181000", new BigDecimal(query("SELECT STLMNT_TOT_AMT FROM ST_STLMNT_M WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-TD1' AND TX_DT = '20260701' AND TX_SEQ_NBR = 1 AND AMT_TP_CD = '10100'")));
		// a provisional settlement leaves the last interest calculation date
		assertNull(query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPI' AND ARR_ID = 'DPINT-TD1'"
				+ " AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
	}

	@Test
	void terminationAfterMaturityPaysTheTermAndTheDaysAfterMaturityLessTax() throws Exception {
		// Arguments are the arrangement, base date, termination code "02" (read back below as
		// trmntnDscd), "2", null, an empty map and false, so the result is written.
		DpstIntCalculatorOut out = run("calculateInterestTermination", "20270111", "\"DPINT-TD1\",\"20270111\",\"02\",\"2\",null,{},false");

		List<StlmntDtlIO> stlmnts = out.getStlmntList();
		// The calculation runs from opening past maturity on 20270101 up to the termination date.
		assertEquals("20260101-20270111", out.getIntCalcnStartDt() + "-" + out.getIntCalcnEndDt());
		// the principal is paid out
		assertEquals("00000", stlmnts.get(0).getAmtTpCd());
		assertEquals("2", stlmnts.get(0).getDpstWhdrwlDscd());
		assertAmt("10000000", stlmnts.get(0).getStlmntTotAmt());
		// 365 days to maturity: 365,000; 10 days after it at 0.5%: 10,000,000 x 0.5% x 10 / 365 = 1,369.86, cut to 1,369
		StlmntDtlIO interest = stlmnts.get(1);
		// The total is the term interest plus the interest after maturity: 365,000 + 1,369 =
		// 366,369.
		assertAmt("366369", interest.getStlmntTotAmt());
		assertDtl("20260101", "20270101", 365, "101", "3.65", "365000", interest.getStlmntCalcnDList().get(0));
		assertDtl("20270101", "20270111", 10, "103", "0.5", "1369", interest.getStlmntCalcnDList().get(1));
		// tax: 181,000 before 2026-07-01 at 14% + 1.4% (25,340 + 2,534), 184,000 + 1,369 from then on at
		// 15% + 1.5% (27,805 + 2,780)
		StlmntDtlIO intTax = stlmnts.get(stlmnts.size() - 1);
		assertEquals("20100", intTax.getAmtTpCd());
		// The tax total is 25,340 + 2,534 + 27,805 + 2,780 = 58,459.
		assertAmt("58459", intTax.getStlmntTotAmt());

		assertEquals("20270111", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-TD1' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
		// The termination code is stored against this transaction's own sequence number, taken
		// from the output.
		assertEquals("02", query("SELECT XTN_ATRBT_CNTNT FROM ST_TX_XTN_INFO_D WHERE INST_CD = 'DPI' AND ARR_ID = 'DPINT-TD1'"
				+ " AND TX_DT = '20270111' AND TX_SEQ_NBR = " + out.getTxSeqNbr() + " AND XTN_ATRBT_NM = 'trmntnDscd'"));
		assertAmt("58459", new BigDecimal(query("SELECT STLMNT_TOT_AMT FROM ST_STLMNT_M WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-TD1' AND TX_DT = '20270111' AND AMT_TP_CD = '20100'")));
	}

	@Test
	void earlyTerminationRecalculatesTheTermAtTheEarlyRateOfTheElapsedMonths() throws Exception {
		// The trailing true makes this a simulation; the assertions at the end show it returns
		// sequence 0 and writes no ST_TX_M row.
		DpstIntCalculatorOut out = run("calculateInterestTermination", "20260701", "\"DPINT-TD1\",\"20260701\",\"03\",\"2\",null,{},true");

		// 6 whole months elapsed: the early rate of the 6 to 12 months tier, 1.0%;
		// 10,000,000 x 1.0% x 181 / 365 = 49,589.04, cut to 49,589
		StlmntDtlIO interest = out.getStlmntList().get(1);
		assertAmt("49589", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
		// Rate code 102 marks the early-termination rate, where 101 is the contract rate and 103
		// the rate after maturity.
		assertDtl("20260101", "20260701", 181, "102", "1.0", "49589", interest.getStlmntCalcnDList().get(0));
		// taxed at the rates before 2026-07-01 only: 6,942 + 694
		StlmntDtlIO intTax = out.getStlmntList().get(out.getStlmntList().size() - 1);
		// The tax is 49,589 x 14% = 6,942.46, cut to 6,942, plus 694 at 1.4%, giving 7,636.
		assertAmt("7636", intTax.getStlmntTotAmt());
		assertEquals(1, intTax.getStlmntCalcnDList().size());
		// a simulation writes nothing
		assertEquals(0, out.getTxSeqNbr());
		// COUNT(*) is read back through getString, so zero arrives as the string "0".
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'DPI'"));
	}

	@Test
	void interestPaymentPaysEveryWholeMonthDueAndCountsThePayments() throws Exception {
		// all payments due (request count 0) of a deposit paying its interest monthly
		DpstIntCalculatorOut out = run("calculateInterestPayment", "20260401", "\"DPINT-TD5\",\"20260401\",0,\"2\",null,{},false");

		// January, February and March: 31,000 + 28,000 + 31,000; tax 12,600 + 1,260
		StlmntDtlIO interest = out.getStlmntList().get(0);
		// At 1,000 a day, 31 + 28 + 31 days give 90,000.
		assertAmt("90000", interest.getStlmntTotAmt());
		assertEquals(3, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260201", 31, "101", "3.65", "31000", interest.getStlmntCalcnDList().get(0));
		assertDtl("20260201", "20260301", 28, "101", "3.65", "28000", interest.getStlmntCalcnDList().get(1));
		assertDtl("20260301", "20260401", 31, "101", "3.65", "31000", interest.getStlmntCalcnDList().get(2));
		// All of the interest falls before 2026-07-01: 90,000 x 14% = 12,600 and 90,000 x 1.4% =
		// 1,260, giving 13,860.
		assertAmt("13860", out.getStlmntList().get(out.getStlmntList().size() - 1).getStlmntTotAmt());
		// 3 of the 12 monthly payments made, none left due
		assertEquals(3, out.getIntPymntLastTotCnt());
		assertEquals(12, out.getIntPymntPsblTotCnt());
		assertEquals(0, out.getIntPymntPsblCnt());
		assertEquals("20260401", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-TD5' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
	}

	@Test
	void monthCompoundInterestIsRoundedByTheArrangementsConditions() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260715", "\"DPINT-TD2\",\"20260715\",{},true");

		// 6 months compounded: 10,000,000 x ((1 + 3.65 / 1200)^6 - 1) = 183,893.40, and 14 days simple:
		// 14,000; 197,893.40 rounded up to tens
		StlmntDtlIO interest = out.getStlmntList().get(0);
		// The compounded and simple parts add up to 197,893.40, which the arrangement's rounding
		// takes up to 197,900.
		assertAmt("197900", interest.getStlmntTotAmt());
		StlmntCalcnDtlIO dtl = interest.getStlmntCalcnDList().get(0);
		// A single detail carries both the 6 compounded months and the 14 simple days.
		assertEquals(6, dtl.getCalcnMnthCnt());
		assertEquals(14, dtl.getCalcnDayCnt());
	}

	@Test
	void partialWithdrawalWithNoDepositInThePeriodPaysTheAmountWithoutInterest() throws Exception {
		// Withdraws 1,000,000 from DPINT-TD6 as a simulation.
		DpstIntCalculatorOut out = run("calculateInterestPartialWithdrawal", "20260701", "\"DPINT-TD6\",1000000,\"20260701\",\"2\",null,{},true");

		// no deposit to spread the amount over: the principal alone, no interest and no tax
		assertEquals(1, out.getStlmntList().size());
		assertEquals("00000", out.getStlmntList().get(0).getAmtTpCd());
		assertAmt("1000000", out.getStlmntList().get(0).getStlmntTotAmt());
	}

	@Test
	void rejectsABaseDateBeforeTheLastCalculationATerminatedArrangementAZeroWithdrawalAndSettlingATermDeposit() throws Exception {
		// Each rejection is identified only by its message code; the dates are chosen against the
		// state seeded for each arrangement.
		BizApplicationException before = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestProvisionalSettlement", "20260701", "\"DPINT-TD3\",\"20260701\",{},true"));
		assertEquals("AAPSTE0157", before.getMsgCd());

		BizApplicationException terminated = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestTermination", "20260701", "\"DPINT-TD4\",\"20260701\",\"03\",\"2\",null,{},true"));
		assertEquals("AAPARE0109", terminated.getMsgCd());

		BizApplicationException zero = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestPartialWithdrawal", "20260701", "\"DPINT-TD1\",0,\"20260701\",\"2\",null,{},true"));
		assertEquals("AAPSVE0012", zero.getMsgCd());

		// a term deposit has no capitalization base, so it is never settled
		BizApplicationException noSettlement = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestSettlement", "20260701", "\"DPINT-TD1\",\"20260701\",\"2\",null,{},true"));
		assertEquals("AAPSTE0048", noSettlement.getMsgCd());
	}

	@Test
	void settlementCapitalizesTheInterestOfTheAccumulatedBalanceLessTax() throws Exception {
		// demand deposit, calculation way 06: 1,000,000 for 59 days and 3,000,000 for 31 days
		DpstIntCalculatorOut out = run("calculateInterestSettlement", "20260401", "\"DPINT-DD1\",\"20260401\",\"2\",null,{},false");

		// 152,000,000 x 3.65% / 365 = 15,200; tax 2,128 + 212; 12,860 is added to the principal
		List<StlmntDtlIO> stlmnts = out.getStlmntList();
		assertEquals("00000", stlmnts.get(0).getAmtTpCd());
		// The "1" side on the principal entry is the capitalized net interest that is added back.
		assertEquals("1", stlmnts.get(0).getDpstWhdrwlDscd());
		assertAmt("12860", stlmnts.get(0).getStlmntTotAmt());
		StlmntDtlIO interest = stlmnts.get(1);
		// The accumulated balance is 1,000,000 x 59 + 3,000,000 x 31 = 152,000,000, and
		// 152,000,000 x 3.65% / 365 = 15,200.
		assertAmt("15200", interest.getStlmntTotAmt());
		assertAmt("152000000", interest.getStlmntCalcnDList().get(0).getCalcnBaseAmt());
		assertEquals(90, interest.getStlmntCalcnDList().get(0).getCalcnDayCnt());
		// The tax is 15,200 x 14% = 2,128 plus 15,200 x 1.4% = 212.8, cut to 212, giving 2,340;
		// the net 12,860 is what gets capitalized.
		assertAmt("2340", stlmnts.get(stlmnts.size() - 1).getStlmntTotAmt());

		// The principal's last balance becomes 3,000,000 + 12,860 = 3,012,860.
		assertAmt("3012860", new BigDecimal(query("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-DD1' AND AMT_TP_CD = '00000' AND BAL_TP_CD = '00001'")));
		assertEquals("20260401", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-DD1' AND XTN_ATRBT_NM = 'lastStlmntCptlztnDt'"));
		assertEquals("20260401", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPI'"
				+ " AND ARR_ID = 'DPINT-DD1' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
	}
}
