package galralia.corebanking.core.settlement.interestcalculationloan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.PrnCalcOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loan repayment variants of LnIntCoreCalculator (seed/lna.sql, institution LNA): whole-loan
 * termination, accumulated (daily) balance interest, principal-amount repayment, minus-account
 * (overdraft) interest, purchase of unpaid interest and condition change. All rates 7.3 % on a
 * 365-day year, so one day's interest is 0.02 % of the base; amounts truncated to 2 decimals.
 */
class LnIntCoreCalculatorVariantsATest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/lna.sql");
	}

	/** Runs LnIntCoreCalculator.METHOD on day txDt through the start. */
	private static Object run(String method, String txDt, String args) throws Exception {
		return TestSupport.run("LnIntCoreCalculator", method, "{\"header\":{\"instCode\":\"LNA\",\"txDate\":\"" + txDt
				+ "\",\"deptId\":\"LNA-D\",\"staffId\":\"LNA-S\",\"channelDscd\":\"01\",\"serviceCode\":\"LNA-SV\"},"
				+ "\"args\":[" + args + "]}");
	}

	private static String error(String method, String txDt, String args) {
		return assertThrows(BizApplicationException.class, () -> run(method, txDt, args)).getMsgCd();
	}

	/** The settled amount of one amount type (0 when none). */
	private static BigDecimal settled(StlmntRsltVal out, String amtTpCd) {
		BigDecimal sum = BigDecimal.ZERO;
		for (StlmntDtlIO d : out.getStlmntList()) {
			if (amtTpCd.equals(d.getAmtTpCd())) {
				sum = sum.add(d.getStlmntTotAmt());
			}
		}
		return sum;
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + " but was " + actual);
	}

	private static Connection connection() throws Exception {
		return CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource().getConnection();
	}

	/** The first column of the first row of a query, as text. */
	private static String query(String sql) throws Exception {
		try (Connection c = connection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static BigDecimal number(String sql) throws Exception {
		return new BigDecimal(query(sql));
	}

	private static void exec(String sql) throws Exception {
		try (Connection c = connection(); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}

	private static String xtn(String arrId, String name) throws Exception {
		return query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNA' AND ARR_ID = '" + arrId
				+ "' AND XTN_ATRBT_NM = '" + name + "'");
	}

	// ---- whole-loan termination (LNA-A1: 100,000, interest paid up to 2026-03-01)

	@Test
	void terminationRepaysTheWholeBalanceWithInterestToThePaymentDate() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestTerminationCore", "20260320",
				"\"LNA-A1\",\"USD\",\"20260320\",\"01\",\"2\",0,false");

		// the whole 100,000, interest on it 03-01..03-20: 100,000 x 7.3 % x 19 / 365 = 380
		assertAmount("100000", settled(out, "00000"));
		assertAmount("380.00", settled(out, "10205"));
		IntCalcnLnRsltOut rslt = out.getIntCalcnLnRslt();
		assertAmount("100380", rslt.getTotRpymntAmt());
		assertAmount("0", rslt.getTxAfLonBal());
		// posted: the balance is gone and no scheduled row stays open
		assertEquals("1", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'"));
		assertAmount("100000", number("SELECT TX_AMT FROM ST_TX_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'"));
		assertAmount("0", number("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'"));
		assertEquals("0", query("SELECT COUNT(*) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'"
				+ " AND RPYMNT_STS_CD <> '2'"));
		assertAmount("100000", number("SELECT RPYMNT_AMT FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'"
				+ " AND AMT_TP_CD = '00000'"));
	}

	@Test
	void terminationRequestsAreChecked() throws Exception {
		// not a loan
		assertEquals("AAPSTE0034", error("calculateInterestTerminationCore", "20260320",
				"\"LNA-DP\",\"USD\",\"20260320\",\"01\",\"2\",0,true"));
		// a real termination must say cash or transfer
		assertEquals("AAPSVE0012", error("calculateInterestTerminationCore", "20260320",
				"\"LNA-A1\",\"USD\",\"20260320\",\"01\",null,0,false"));
		// not while interest stays unpaid
		exec("INSERT INTO ST_UNRPD_ARR_CASH_FLOW_D (INST_CD, ARR_ID, AMT_TP_CD, CRNCY_CD, SEQ_NBR, RPYMNT_SCHDLD_AMT, RPYMNT_AMT,"
				+ " RPYMNT_STS_CD) VALUES ('LNA', 'LNA-A1', '10201', 'USD', 1, 560, 0, '1')");
		assertEquals("AAPARE0295", error("calculateInterestTerminationCore", "20260320",
				"\"LNA-A1\",\"USD\",\"20260320\",\"01\",\"2\",0,true"));
		exec("DELETE FROM ST_UNRPD_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1'");
		// a loan terminated once has nothing left to terminate
		run("calculateInterestTerminationCore", "20260320", "\"LNA-A1\",\"USD\",\"20260320\",\"01\",\"2\",0,false");
		assertEquals("AAPLNE0094", error("calculateInterestTerminationCore", "20260320",
				"\"LNA-A1\",\"USD\",\"20260320\",\"01\",\"2\",0,false"));
	}

	@Test
	void anOverdueLoanIsRepaidWholeByTerminationNotByPartialRepayment() throws Exception {
		// March's 620 unpaid since 04-01: a partial repayment of all 100,000 is refused
		assertEquals("AAPARE0295", error("calculateInterestPartialTermination", "20260420",
				"\"LNA-A1\",\"USD\",100000,\"20260420\",\"2\",0,true"));
		// the termination, simulated, repays it all
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestTerminationCore", "20260420",
				"\"LNA-A1\",\"USD\",\"20260420\",\"01\",\"2\",0,true");
		assertAmount("100000", settled(out, "00000"));
	}

	@Test
	void aPayableAmountOfALoanNeverCalculatedBearsInterestFromTheOpening() throws Exception {
		exec("DELETE FROM ARR_XTN_INFO WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-A1' AND XTN_ATRBT_NM = 'lastIntCalcnDt'");
		PrnCalcOut out = (PrnCalcOut) run("calculatePrincipalFromRepaymentAmount", "20260320",
				"\"LNA-A1\",\"USD\",\"20260320\",103560,true");

		// 01-01..03-20, 78 days: 103,560 / (1 + 7.3 % x 78 / 365 + 2 % fee) = 103,560 / 1.0356
		assertAmount("100000", out.getRpymntPrncpl());
	}

	// ---- accumulated balance (LNA-B1: 100,000 to 03-10, 60,000 from 03-11; LNA-B2: 36,500 with
	// 1,500 of it capitalized interest)

	@Test
	void accumulatedBaseInterestFollowsTheDailyBalance() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestAccumulatedBaseRepayment", "20260321",
				"\"LNA-B1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"04\",\"isSmltn\":true}");

		// 03-01..03-10: 10 days x 20 (100,000 x 0.02 %), 03-11..03-20: 10 days x 12 (60,000) = 320
		assertAmount("320", settled(out, "10201"));
		assertAmount("320", out.getIntCalcnLnRslt().getTotRpymntAmt());
		// a simulation: nothing posted, interest still due from 03-01
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNA'"));
		assertEquals("20260301", xtn("LNA-B1", "lastIntCalcnDt"));
	}

	@Test
	void accumulatedBaseOnPrincipalOnlyLeavesCapitalizedInterestOut() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestAccumulatedBaseRepayment", "20260321",
				"\"LNA-B2\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"04\",\"isSmltn\":true}");

		// base 36,500 - 1,500 = 35,000: 7 a day for 20 days
		assertAmount("140", settled(out, "10201"));
	}

	@Test
	void provisionalSettlementPostsTheAccumulatedInterestAndMovesTheDates() throws Exception {
		exec("INSERT INTO CM_INST_PARM_M (INST_CD, PARM_CD, PARM_VALUE) VALUES ('LNA', 'acrlBasisYn', 'Y')");
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestProvisionalSettlement", "20260321",
				"\"LNA-B1\",\"USD\",\"20260321\",null,null,null,false");

		assertAmount("320", settled(out, "10201"));
		// the interest is booked, the principal stays
		assertAmount("320", number("SELECT TX_AMT FROM ST_TX_ENTRY_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-B1'"
				+ " AND AMT_TP_CD = '10201'"));
		assertAmount("0", number("SELECT TX_AMT FROM ST_TX_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-B1'"));
		assertAmount("60000", number("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-B1'"));
		// the next calculation starts from the payment date
		assertEquals("20260321", xtn("LNA-B1", "lastIntCalcnDt"));
		assertEquals("20260321", xtn("LNA-B1", "lastStlmntCptlztnDt"));
	}

	@Test
	void accumulatedBaseDatesAreChecked() throws Exception {
		// interest up to a day before the last calculation (03-01)
		assertEquals("AAPCME0024", error("calculateInterestAccumulatedBaseRepayment", "20260321",
				"\"LNA-B1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"04\",\"isSmltn\":true,\"sIntPymntDt\":\"20260220\"}"));
		// a real settlement for a day after the transaction date
		exec("INSERT INTO CM_INST_PARM_M (INST_CD, PARM_CD, PARM_VALUE) VALUES ('LNA', 'acrlBasisYn', 'Y')");
		assertEquals("AAPCME0024", error("calculateInterestProvisionalSettlement", "20260320",
				"\"LNA-B1\",\"USD\",\"20260321\",null,null,null,false"));
	}

	// ---- principal amount repayment (LNA-B2)

	@Test
	void principalRepaymentTakesWhatExceedsPlainPrincipalFromCapitalizedInterest() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestPrincipalRepayment", "20260321",
				"\"LNA-B2\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":36000,\"isSmltn\":true}");

		// 36,000 against 36,500 - 1,500 = 35,000 of plain principal: 1,000 out of capitalized interest
		assertAmount("36000", settled(out, "00000"));
		assertAmount("1000", settled(out, "10210"));
		assertAmount("36000", out.getIntCalcnLnRslt().getTotRpymntAmt());
		assertAmount("0", out.getIntCalcnLnRslt().getTotRpymntIntAmt());
		assertAmount("500", out.getIntCalcnLnRslt().getTxAfLonBal());

		// within the plain principal nothing touches capitalized interest
		out = (StlmntRsltVal) run("calculateInterestPrincipalRepayment", "20260321",
				"\"LNA-B2\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":30000,\"isSmltn\":true}");
		assertAmount("30000", settled(out, "00000"));
		assertEquals(1, out.getStlmntList().size());
	}

	// ---- minus account (LNA-M1: limit 36,600, its current account LNA-MD overdrawn by 36,500)

	@Test
	void minusAccountInterestBeyondTheLimitIsLeftUnpaid() throws Exception {
		String request = "\"LNA-M1\",{\"sCrncyCd\":\"USD\",\"isAccumulated\":true,\"isSmltn\":true,\"sPaymentDate\":\"20260321\"}";
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestMinusAccountRepayment", "20260321", request);

		// 36,500 overdrawn 03-01..03-20: 20 x 7.30 = 146, of which 36,600 - 36,500 = 100 fits the limit
		assertAmount("100", settled(out, "10201"));
		assertAmount("46", settled(out, "10208"));
		assertAmount("100", out.getIntCalcnLnRslt().getTotRpymntAmt());

		// an institution that adds interest over the limit to the balance keeps it all
		exec("INSERT INTO CM_INST_PARM_M (INST_CD, PARM_CD, PARM_VALUE) VALUES ('LNA', 'ovrLmtAddAcmltdYn', 'Y')");
		out = (StlmntRsltVal) run("calculateInterestMinusAccountRepayment", "20260321", request);
		assertAmount("146", settled(out, "10201"));
		assertAmount("0", settled(out, "10208"));
	}

	@Test
	void provisionalSettlementOfAMinusAccountDrawsTheInterestFromTheOverdraft() throws Exception {
		exec("INSERT INTO CM_INST_PARM_M (INST_CD, PARM_CD, PARM_VALUE) VALUES ('LNA', 'acrlBasisYn', 'Y')");
		run("calculateInterestProvisionalSettlement", "20260321", "\"LNA-M1\",\"USD\",\"20260321\",null,null,null,false");

		// the 100 within the limit is withdrawn from the current account, up to the limit
		assertAmount("100", number("SELECT TX_AMT FROM ST_TX_ENTRY_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-MD'"
				+ " AND AMT_TP_CD = '00000' AND DPST_WHDRWL_DSCD = '2'"));
		assertAmount("-36600", number("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-MD'"
				+ " AND BAL_TP_CD = '00001'"));
		// the rest stays unpaid: 146 due, 100 paid
		assertAmount("146", number("SELECT RPYMNT_SCHDLD_AMT FROM ST_UNRPD_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-M1'"));
		assertAmount("100", number("SELECT RPYMNT_AMT FROM ST_UNRPD_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-M1'"));
		assertEquals("1", query("SELECT RPYMNT_STS_CD FROM ST_UNRPD_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-M1'"));
		assertEquals("20260321", xtn("LNA-M1", "lastIntCalcnDt"));
		assertEquals("20260321", xtn("LNA-M1", "lnLmtOverDt"));

		// over the limit, later days settle nothing
		StlmntRsltVal later = (StlmntRsltVal) run("calculateInterestMinusAccountRepayment", "20260325",
				"\"LNA-M1\",{\"sCrncyCd\":\"USD\",\"isAccumulated\":true,\"isSmltn\":true,\"sPaymentDate\":\"20260325\"}");
		assertNull(later.getIntCalcnLnRslt());
	}

	@Test
	void minusAccountRequestsAreChecked() throws Exception {
		// no kind of settlement asked for
		assertEquals("AAPSTE0165", error("calculateInterestMinusAccountRepayment", "20260321",
				"\"LNA-M1\",{\"sCrncyCd\":\"USD\",\"isSmltn\":true,\"sPaymentDate\":\"20260321\"}"));
		// not a loan
		assertEquals("AAPSTE0034", error("calculateInterestMinusAccountRepayment", "20260321",
				"\"LNA-MD\",{\"sCrncyCd\":\"USD\",\"isAccumulated\":true,\"isSmltn\":true}"));
	}

	// ---- purchase of unpaid interest (LNA-B1: 300 due 2026-02-01, 100 paid)

	@Test
	void unpaidInterestIsOfferedForPurchaseAtWhatRemains() throws Exception {
		@SuppressWarnings("unchecked")
		List<ArrCashFlowIO> out = (List<ArrCashFlowIO>) run("getStUnrpdArrCashFlowForPurchaseInterest", "20260321",
				"\"LNA-B1\",{}");

		assertEquals(1, out.size());
		assertEquals(true, out.get(0).isUnrpdDataYn());
		assertAmount("200", out.get(0).getTdyRpymntAmt());
		assertEquals("10201", out.get(0).getOriginAmtTpCd());
		assertEquals(1, out.get(0).getOriginSeqNbr());
	}

	@Test
	void purchaseAndReturnRequestsAreChecked() throws Exception {
		String unpaid = "{\"amtTpCd\":\"10201\",\"rpymntSchdldAmt\":%s,\"unrpdDataYn\":true,\"originAmtTpCd\":\"10201\",\"originSeqNbr\":%s}";
		String normal = "{\"amtTpCd\":\"10201\",\"seqNbr\":3,\"rpymntSchdldAmt\":%s}";
		String purchase = "{\"acctgPrcsYn\":\"%s\",\"sPurchaseReturnDscd\":\"%s\"}";

		// more than the 200 still unpaid
		assertEquals("AAPSTE0128", purchase(String.format(unpaid, 201, 1), String.format(purchase, "Y", "1")));
		// no unpaid interest of that sequence
		assertEquals("AAPSTE0174", purchase(String.format(unpaid, 50, 2), String.format(purchase, "Y", "1")));
		// unpaid and normal interest together
		assertEquals("AAPSTE0175", purchase(String.format(unpaid, 50, 1) + "," + String.format(normal, 620),
				String.format(purchase, "Y", "1")));
		// unpaid interest is only purchased, never returned
		assertEquals("AAPSTE0177", purchase(String.format(unpaid, 50, 1), String.format(purchase, "Y", "2")));
		// normal interest only with accounting
		assertEquals("AAPSTE0176", purchase(String.format(normal, 620), String.format(purchase, "N", "1")));
		// nothing to purchase, or nothing of an amount
		assertEquals("AAPCME0191", purchase("", String.format(purchase, "Y", "1")));
		assertEquals("AAPDPE0031", purchase(String.format(normal, 0), String.format(purchase, "Y", "1")));
	}

	// ---- condition change (LNA-C1: 100,000 at 5.475 % from 2026-03-01, 15 a day, changed on 03-15)

	@Test
	void conditionChangeStoresTheSectionItSettledAsPaidSoTheNextRepaymentsChargeEachMonthOnce() throws Exception {
		String cashFlow = "SELECT %s FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-C1' AND %s";
		// simulated with a sequence number: March recalculated, 31 x 15 = 465, April 30 x 15 = 450
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestLoanArrConditionChange", "20260315",
				"\"LNA-C1\",\"USD\",\"20260315\",\"2\",0,true,\"1\"");
		assertAmount("465", settled(out, "10201"));
		ArrCashFlowIO april = out.getIntCalcnLnRslt().getArrCashFlowListFnlAftElyRpy().get(1);
		assertAmount("5.475", april.getAplyIntRt());
		assertAmount("450", april.getRpymntSchdldAmt());
		assertEquals("0", query(String.format(cashFlow, "COUNT(*)", "RPYMNT_STS_CD = '4'")));

		// stored: the old March, April and principal rows give way to the new schedule, March to December;
		// March, which the change settles (465), is stored fully paid, April to December unpaid
		out = (StlmntRsltVal) run("calculateInterestLoanArrConditionChange", "20260315", "\"LNA-C1\",\"USD\",\"20260315\",\"2\",0,false");
		assertAmount("465", settled(out, "10201"));
		assertEquals("3", query(String.format(cashFlow, "COUNT(*)", "RPYMNT_STS_CD = '4'")));
		assertEquals("9", query(String.format(cashFlow, "COUNT(*)", "RPYMNT_STS_CD = '1' AND AMT_TP_CD = '10201'")));
		String march = "RPYMNT_STS_CD <> '4' AND RPYMNT_SCHDLD_DT = '20260401'";
		assertEquals("2", query(String.format(cashFlow, "RPYMNT_STS_CD", march)));
		assertAmount("465", number(String.format(cashFlow, "RPYMNT_SCHDLD_AMT", march)));
		assertAmount("465", number(String.format(cashFlow, "RPYMNT_AMT", march)));

		// the regular repayment on 04-01 charges March no more: it pays the next unpaid month, April
		// (30 x 15 = 450, the rate after the change is 5.475 % still), and the one on 05-01 May (31 x 15)
		out = (StlmntRsltVal) run("calculateInterestRegularRepayment", "20260401", "\"LNA-C1\",\"USD\",\"20260401\",0,\"2\",0,false");
		assertAmount("450", settled(out, "10201"));
		out = (StlmntRsltVal) run("calculateInterestRegularRepayment", "20260501", "\"LNA-C1\",\"USD\",\"20260501\",0,\"2\",0,false");
		assertEquals("20260501", out.getIntCalcnLnRslt().getArrCashFlowList().get(0).getSctnStartDt());
		assertAmount("465", settled(out, "10201"));
	}

	@Test
	void conditionChangeRaisingTheContractAmountAddsTheIncreaseToTheNewSchedule() throws Exception {
		// LNA-C2: 100,000 outstanding, raised to 150,000 by the change; April 30 x 30 = 900
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestLoanArrConditionChange", "20260315",
				"\"LNA-C2\",\"USD\",\"20260315\",\"2\",0,true,\"1\"");
		List<ArrCashFlowIO> schedule = out.getIntCalcnLnRslt().getArrCashFlowListFnlAftElyRpy();
		assertAmount("900", schedule.get(1).getRpymntSchdldAmt());
		assertAmount("150000", schedule.get(schedule.size() - 1).getRpymntSchdldAmt());
	}

	@Test
	void conditionChangeToAQuarterlyInterestCycleGeneratesQuarterlySections() throws Exception {
		// LNA-C3: interest every 3 months after the change; April to June 91 x 20 = 1,820
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestLoanArrConditionChange", "20260315",
				"\"LNA-C3\",\"USD\",\"20260315\",\"2\",0,true,\"1\"");
		ArrCashFlowIO second = out.getIntCalcnLnRslt().getArrCashFlowListFnlAftElyRpy().get(1);
		assertEquals("20260701", second.getSctnEndDt());
		assertAmount("1820", second.getRpymntSchdldAmt());

		// stored: the new first quarter, which ends with the March section settled today (620), is
		// stored fully paid, so the regular repayment on 04-01 charges March no more
		run("calculateInterestLoanArrConditionChange", "20260315", "\"LNA-C3\",\"USD\",\"20260315\",\"2\",0,false");
		assertEquals("2", query("SELECT RPYMNT_STS_CD FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNA' AND ARR_ID = 'LNA-C3'"
				+ " AND RPYMNT_STS_CD <> '4' AND AMT_TP_CD = '10201' AND SCTN_END_DT = '20260401'"));
	}

	private static String purchase(String rows, String xtdInfo) {
		return error("executePurchaseOrReturnLoanInterestAmount", "20260321",
				"\"LNA-B1\",{\"arrCashFlowList\":[" + rows + "]}," + xtdInfo);
	}
}
