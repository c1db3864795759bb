/*
 * Drives LnIntCoreCalculator through TestSupport with JSON requests for institution LNI. Each test
 * checks the returned settlement results and, after non-simulated calls, the rows in the
 * transaction, settlement, cash-flow, balance and extension tables, read back over plain JDBC. For
 * most calls the last argument is the simulation flag: false posts, true only calculates. The seed
 * is loaded before each test, and every interest figure below is worked from its 100,000 balance,
 * the 7.3% rate and the 3.65% overdue add-on.
 */
package galralia.corebanking.core.settlement.interestcalculationloan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.ArrDuedateAdventListOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.PrnCalcOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loan interest calculation and repayment through LnIntCoreCalculator (seed/lnint.sql): loan
 * LNINT-A1 of 100,000 at 7.3 % (overdue add-on 3.65 %), interest paid up to 2026-03-01, March
 * interest of 620 due 2026-04-01; LNINT-A2, another customer's loan of the same product, has an
 * unpaid interest row of 60. Day count actual/365, interest truncated to 2 decimals.
 */
class LnIntCoreCalculatorTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/lnint.sql");
	}

	/** Runs LnIntCoreCalculator.METHOD on day txDt through the start. */
	private static Object run(String method, String txDt, String args) throws Exception {
		// Only the transaction date varies between calls. The department, staff, channel and
		// service codes are fixed for every request.
		return TestSupport.run("LnIntCoreCalculator", method, "{\"header\":{\"instCode\":\"LNI\",\"txDate\":\"" + txDt
				+ "\",\"deptId\":\"LNINT-D\",\"staffId\":\"LNINT-S\",\"channelDscd\":\"01\",\"serviceCode\":\"LNINT-SV\"},"
				+ "\"args\":[" + args + "]}");
	}

	/** The settled amount of one amount type (0 when none). */
	private static BigDecimal settled(StlmntRsltVal out, String amtTpCd) {
		// Adds every row of the amount type, so a type spread over several rows is summed and a
		// missing type gives zero rather than a failure.
		BigDecimal sum = BigDecimal.ZERO;
		for (StlmntDtlIO d : out.getStlmntList()) {
			if (amtTpCd.equals(d.getAmtTpCd())) {
				sum = sum.add(d.getStlmntTotAmt());
			}
		}
		return sum;
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "190.00" matches 190 and "3.34" matches 3.340.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + " but was " + actual);
	}

	/** The first column of the first row of a query, as text. */
	private static String query(String sql) throws Exception {
		// Borrows a connection from the data source behind the MyBatis session factory.
		// Try-with-resources closes the result set, the statement and then the connection. Only
		// the first column of the first row is read, and an empty result gives null.
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static BigDecimal number(String sql) throws Exception {
		// An empty result makes query return null, which the BigDecimal constructor rejects, so
		// the test fails here.
		return new BigDecimal(query(sql));
	}

	@Test
	void partialEarlyRepaymentChargesInterestOnTheRepaidPrincipalAndPostsIt() throws Exception {
		// Repays 50,000 of the 100,000 principal on 03-20 with simulation off, so the results are
		// posted.
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestPartialTermination", "20260320",
				"\"LNINT-A1\",\"USD\",50000,\"20260320\",\"2\",0,false");

		// early interest 50,000 x 7.3 % x 19 days (03-01..03-20) / 365 = 190.00
		assertAmount("50000", settled(out, "00000"));
		// Amount type 10205 holds the early interest on the repaid part only, which is why the
		// base is 50,000 and not 100,000.
		assertAmount("190.00", settled(out, "10205"));
		IntCalcnLnRsltOut rslt = out.getIntCalcnLnRslt();
		assertAmount("50190.00", rslt.getTotRpymntAmt());
		assertAmount("50000", rslt.getTxAfLonBal());
		assertEquals("20260320", out.getTxDt());

		// posted: one transaction, the principal balance halved
		assertEquals("1", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNI' AND ARR_ID = 'LNINT-A1'"));
		assertAmount("50000", number("SELECT TX_AMT FROM ST_TX_M WHERE INST_CD = 'LNI' AND TX_DT = '20260320'"));
		assertAmount("50000", number("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'LNI' AND ARR_ID = 'LNINT-A1'"));
		// the March interest is due on the remaining 50,000 only: 50,000 x 7.3 % x 31 / 365 = 310
		assertAmount("310", number("SELECT RPYMNT_SCHDLD_AMT FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI' AND AMT_TP_CD = '10201'"
				+ " AND RPYMNT_SCHDLD_DT = '20260401'"));
		// The scheduled principal less the amount repaid leaves 50,000 outstanding.
		assertAmount("50000", number("SELECT RPYMNT_SCHDLD_AMT - RPYMNT_AMT FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI'"
				+ " AND AMT_TP_CD = '00000'"));
		// interest on the rest still runs from 03-01
		assertEquals("20260301", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNI' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
	}

	@Test
	void regularRepaymentPaysTheDueInterestAndMovesTheNextDates() throws Exception {
		// Regular repayment falls on the due date itself and is posted. There are no overdue days,
		// so only the 620 of normal interest is paid: 100,000 x 7.3% x 31 / 365. No principal is
		// paid.
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestRegularRepayment", "20260401",
				"\"LNINT-A1\",\"USD\",\"20260401\",0,\"2\",0,false");

		assertAmount("620", settled(out, "10201"));
		assertAmount("0", settled(out, "00000"));
		assertAmount("620", out.getIntCalcnLnRslt().getTotRpymntAmt());
		// The due row's status becomes 2 once paid. The simulated overdue test below still sees 1.
		assertEquals("2", query("SELECT RPYMNT_STS_CD FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI' AND SEQ_NBR = 3"));
		assertAmount("620", number("SELECT RPYMNT_AMT FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI' AND SEQ_NBR = 3"));
		// The last interest date moves to the paid due date, and the next due date moves one month
		// on.
		assertEquals("20260401", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNI' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
		assertEquals("20260501", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNI' AND XTN_ATRBT_NM = 'nxtIntPymntSchdldDt'"));
		assertAmount("100000", number("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'LNI' AND ARR_ID = 'LNINT-A1'"));
	}

	@Test
	void regularRepaymentGivenACashTransferCodeWritesItsTransactionAndSettlement() throws Exception {
		// The generic entry point with repayment type 01 settles the same 620 as the regular
		// repayment. The cash-transfer code 1 from the request is written on the transaction.
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestRepayment", "20260401",
				"\"LNINT-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"01\",\"sCashTrnsfr\":\"1\",\"isSmltn\":false}");

		assertAmount("620", settled(out, "10201"));
		assertEquals("1", query("SELECT CASH_TRNSFR_DSCD FROM ST_TX_M WHERE INST_CD = 'LNI' AND TX_DT = '20260401'"));
		assertAmount("620", number("SELECT STLMNT_TOT_AMT FROM ST_STLMNT_M WHERE INST_CD = 'LNI' AND AMT_TP_CD = '10201'"));
	}

	@Test
	void purchaseOfAListedUnpaidRowAndReturnOfNormalInterestWriteTheirTransactions() throws Exception {
		// LNINT-A2's unpaid row of 60 (amount type 10201, origin 00000) as listed, then purchased
		@SuppressWarnings("unchecked")
		List<ArrCashFlowIO> unpaid = (List<ArrCashFlowIO>) run("getStUnrpdArrCashFlowForPurchaseInterest", "20260320", "\"LNINT-A2\",{}");
		assertEquals(1, unpaid.size());
		// The listed rows are serialized with the context's Jackson mapper and sent back, so the
		// purchase takes exactly what the listing returned. Discriminator 1 purchases, and
		// sCashTrnsfr 2 marks a transfer.
		StlmntRsltVal purchase = (StlmntRsltVal) run("executePurchaseOrReturnLoanInterestAmount", "20260320",
				"\"LNINT-A2\",{\"arrCashFlowList\":" + ((ObjectMapper) CbbApplicationContext.getDataMapper()).writeValueAsString(unpaid)
				+ "},{\"acctgPrcsYn\":\"Y\",\"sPurchaseReturnDscd\":\"1\",\"sCashTrnsfr\":\"2\"}");
		assertAmount("60", settled(purchase, "10201"));
		// The purchased row is marked 2 in the unpaid cash-flow table.
		assertEquals("2", query("SELECT RPYMNT_STS_CD FROM ST_UNRPD_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI'"));

		// a return in cash of the normal interest 03-01..03-20: 100,000 x 7.3 % x 19 / 365 = 380
		StlmntRsltVal rtrn = (StlmntRsltVal) run("executePurchaseOrReturnLoanInterestAmount", "20260320", "\"LNINT-A2\",{\"arrCashFlowList\":"
				+ "[{\"amtTpCd\":\"10201\",\"crncyCd\":\"USD\",\"calcnBaseAmt\":100000,\"aplyIntRt\":7.3,\"sctnStartDt\":\"20260301\","
				+ "\"sctnEndDt\":\"20260320\",\"rpymntSchdldAmt\":380}]},{\"acctgPrcsYn\":\"Y\",\"sPurchaseReturnDscd\":\"2\",\"sCashTrnsfr\":\"1\"}");

		// each writes its own transaction and settlement: the purchase by transfer, the return in cash
		assertEquals("2", query("SELECT CASH_TRNSFR_DSCD FROM ST_TX_M WHERE INST_CD = 'LNI' AND TX_SEQ_NBR = " + purchase.getTxSeqNbr()));
		assertEquals("1", query("SELECT CASH_TRNSFR_DSCD FROM ST_TX_M WHERE INST_CD = 'LNI' AND TX_SEQ_NBR = " + rtrn.getTxSeqNbr()));
		// Each call has its own transaction sequence number. The purchase settlement is stored
		// with PRCHS_RTRN_YN N and the return with Y.
		assertAmount("60", number("SELECT STLMNT_TOT_AMT FROM ST_STLMNT_M WHERE INST_CD = 'LNI' AND PRCHS_RTRN_YN = 'N'"));
		assertAmount("380", number("SELECT STLMNT_TOT_AMT FROM ST_STLMNT_M WHERE INST_CD = 'LNI' AND PRCHS_RTRN_YN = 'Y'"));
	}

	@Test
	void regularRepaymentOfOverdueInterestAddsOverdueInterestAndWritesNothingInSimulation() throws Exception {
		// This runs on 04-20 with simulation on, so the 620 due on 04-01 is late.
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestRegularRepayment", "20260420",
				"\"LNINT-A1\",\"USD\",\"20260420\",0,\"2\",0,true");

		// overdue interest on the 620 due 04-01, from the day after (04-02) to 04-20 = 18 days at
		// 7.3 + 3.65 %: 620 x 10.95 % x 18 / 365 = 3.3481.. -> 3.34
		assertAmount("620", settled(out, "10201"));
		// The raw 3.3481 is cut, not rounded, to two places.
		assertAmount("3.34", settled(out, "10202"));
		assertAmount("623.34", out.getIntCalcnLnRslt().getTotRpymntAmt());
		assertAmount("3.34", out.getIntCalcnLnRslt().getTotOvrduIntAmt());
		// Because this is a simulation, the due row keeps status 1 and no transaction is written.
		assertEquals("1", query("SELECT RPYMNT_STS_CD FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNI' AND SEQ_NBR = 3"));
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNI'"));
	}

	@Test
	void earlyRepaymentOfAnOverdueLoanIsCalculatedAsBalanceRepayment() throws Exception {
		// Type 02 with an amount asks for an early repayment. The loan is overdue, so it is
		// settled as a balance repayment.
		StlmntRsltVal out = (StlmntRsltVal) run("calculateInterestRepayment", "20260420",
				"\"LNINT-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"02\",\"bRpymntAmt\":50000,\"isSmltn\":true}");

		// the due 620, interest on the whole balance 04-01..04-20: 100,000 x 7.3 % x 19 / 365 = 380,
		// overdue interest 3.34; no early interest on the repaid part
		assertAmount("1000", settled(out, "10201"));
		assertAmount("3.34", settled(out, "10202"));
		// No 10205 early interest arises here, unlike the partial repayment on 03-20. The 10201
		// total of 1,000 is the due 620 plus 380 of current interest.
		assertAmount("0", settled(out, "10205"));
		assertAmount("50000", settled(out, "00000"));
		// The total is 50,000 of principal, 1,000 of interest and 3.34 of overdue interest.
		assertAmount("51003.34", out.getIntCalcnLnRslt().getTotRpymntAmt());
		assertAmount("50000", out.getIntCalcnLnRslt().getTxAfLonBal());
	}

	/**
	 * Every request here is a simulation, and each is rejected with the message code asserted.
	 */
	@Test
	void repaymentRequestsAreChecked() throws Exception {
		// not a loan
		BizApplicationException e = assertThrows(BizApplicationException.class, () -> run("calculateInterestPartialTermination",
				"20260320", "\"LNINT-DP\",\"USD\",50000,\"20260320\",\"2\",0,true"));
		assertEquals("AAPSTE0034", e.getMsgCd());
		// a partial repayment of nothing
		e = assertThrows(BizApplicationException.class, () -> run("calculateInterestPartialTermination", "20260320",
				"\"LNINT-A1\",\"USD\",0,\"20260320\",\"2\",0,true"));
		assertEquals("AAPSVE0012", e.getMsgCd());
		// an early repayment without amount
		e = assertThrows(BizApplicationException.class, () -> run("calculateInterestRepayment", "20260320",
				"\"LNINT-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"02\",\"isSmltn\":true}"));
		assertEquals("AAPSTE0171", e.getMsgCd());
		// more than the balance
		e = assertThrows(BizApplicationException.class, () -> run("calculateInterestPartialTermination", "20260320",
				"\"LNINT-A1\",\"USD\",100001,\"20260320\",\"2\",0,true"));
		assertEquals("AAPLNE0094", e.getMsgCd());
	}

	@Test
	void scheduledInterestOfTheCustomersLoans() throws Exception {
		// Lists customer LNINT-C1's arrangements as of 03-20. The customer holds a loan and a
		// deposit.
		@SuppressWarnings("unchecked")
		List<ArrDuedateAdventListOut> out = (List<ArrDuedateAdventListOut>) run("getListCustOwnArrBasedOnArrBasic", "20260320",
				"\"LNINT-C1\",\"20260320\"");

		// the loan only (not the deposit), with the interest next due
		assertEquals(1, out.size());
		assertEquals("LNINT-A1", out.get(0).getArrId());
		assertEquals("20260401", out.get(0).getRpymntSchdldDt());
		assertAmount("620", out.get(0).getNrmlIntAmt());
		// Nothing has been repaid on the 04-01 row yet, so the total due equals the normal
		// interest.
		assertAmount("0", out.get(0).getRpymntAmt());
		assertAmount("620", out.get(0).getTotRpymntAmt());
	}

	@Test
	void principalThatAPayableAmountRepays() throws Exception {
		// The last argument, true, makes this a simulation.
		PrnCalcOut out = (PrnCalcOut) run("calculatePrincipalFromRepaymentAmount", "20260320",
				"\"LNINT-A1\",\"USD\",\"20260320\",102380,true");

		// arrears, not overdue: 102,380 / (1 + 7.3 % x 19 / 365 + 2 % fee) = 102,380 / 1.0238
		assertAmount("100000.00", out.getRpymntPrncpl());
		// 03-20 is before the 04-01 due date, so no overdue share is taken out.
		assertEquals(false, out.isOvrduYn());
	}
}
