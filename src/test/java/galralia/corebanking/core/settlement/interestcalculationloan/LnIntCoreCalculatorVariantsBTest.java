package galralia.corebanking.core.settlement.interestcalculationloan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.GetIntCalculatorLnDailyBalanceOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.IntCalcnLnRsltOut;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto.TrgrClsCrtrOut;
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
import org.junit.jupiter.api.function.Executable;

/**
 * Loan repayment variants of LnIntCoreCalculator and the trigger clause criteria (seed/lnb.sql):
 * loan LNB-A1 of 100,000, balloon, interest monthly in arrears at 7.3 % and from 2026-04-01 at
 * 8.76 %, paid up to 2026-03-01; the March interest of 620 is due 04-01, April's of 600 on 05-01.
 * Day count actual/365, interest truncated to 2 decimals.
 */
class LnIntCoreCalculatorVariantsBTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/lnb.sql");
	}

	/** Runs BEAN.METHOD on day txDt through the start. */
	private static Object run(String bean, String method, String txDt, String args) throws Exception {
		return TestSupport.run(bean, method, "{\"header\":{\"instCode\":\"LNB\",\"txDate\":\"" + txDt
				+ "\",\"deptId\":\"LNB-D\",\"staffId\":\"LNB-S\",\"channelDscd\":\"01\",\"serviceCode\":\"LNB-SV\"},"
				+ "\"args\":[" + args + "]}");
	}

	private static Object calculator(String method, String txDt, String args) throws Exception {
		return run("LnIntCoreCalculator", method, txDt, args);
	}

	/** The settled amounts of one amount type, in settlement order. */
	private static String settled(StlmntRsltVal out, String amtTpCd) {
		StringBuilder amounts = new StringBuilder();
		for (StlmntDtlIO d : out.getStlmntList()) {
			if (amtTpCd.equals(d.getAmtTpCd())) {
				amounts.append(amounts.length() == 0 ? "" : " ").append(d.getStlmntTotAmt().stripTrailingZeros().toPlainString());
			}
		}
		return amounts.toString();
	}

	/** The scheduled amounts of a cash flow list, as "seq:amount" in list order. */
	private static String scheduled(List<ArrCashFlowIO> cashFlows) {
		StringBuilder amounts = new StringBuilder();
		for (ArrCashFlowIO c : cashFlows) {
			amounts.append(amounts.length() == 0 ? "" : " ").append(c.getSeqNbr()).append(':')
					.append(c.getRpymntSchdldAmt().stripTrailingZeros().toPlainString());
		}
		return amounts.toString();
	}

	/** Today's amounts of a cash flow list, as "seq:amount" in list order. */
	private static String today(List<ArrCashFlowIO> cashFlows) {
		StringBuilder amounts = new StringBuilder();
		for (ArrCashFlowIO c : cashFlows) {
			amounts.append(amounts.length() == 0 ? "" : " ").append(c.getSeqNbr()).append(':')
					.append(c.getTdyRpymntAmt().stripTrailingZeros().toPlainString());
		}
		return amounts.toString();
	}

	private static void assertAmount(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), "expected " + expected + " but was " + actual);
	}

	/** The first column of the first row of a query, as text. */
	private static String query(String sql) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Runs one statement on the database, committed. */
	private static void execute(String sql) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}

	/** The message code of the error a call ends in. */
	private static String code(Executable call) {
		return assertThrows(BizApplicationException.class, call).getMsgCd();
	}

	@Test
	void rateReFixRecalculatesTheInterestDueAfterTheDateStoresAndPostsIt() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestLoanArrInterestRatetReFixRpymnt", "20260320",
				"\"LNB-A1\",\"USD\",\"20260320\",\"2\",0,false");

		// the interest rows due after 03-20 at the rates of their sections: March (03-01..04-01)
		// stays at 7.3 % = 620, April (04-01..05-01) at 8.76 %: 100,000 x 8.76 % x 30 / 365 = 720
		IntCalcnLnRsltOut rslt = out.getIntCalcnLnRslt();
		assertEquals("3:620 4:720", scheduled(rslt.getArrCashFlowListFnlAftElyRpy()));
		// the old rows are invalidated, interest counts as calculated up to today, and a
		// transaction is posted
		assertEquals("4", query("SELECT RPYMNT_STS_CD FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND SEQ_NBR = 4"));
		assertEquals("2", query("SELECT COUNT(*) FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND RPYMNT_STS_CD = '4'"));
		assertEquals("20260320", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1'"
				+ " AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
		assertEquals("20260320", out.getTxDt());
		assertEquals("1", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND TX_DT = '20260320'"));

		// the recalculated rows are stored in their place: the regular repayments pay March's 620
		// on 04-01 and April's 720 (not the old 600) on 05-01, and no principal
		StlmntRsltVal april = (StlmntRsltVal) calculator("calculateInterestRegularRepayment", "20260401",
				"\"LNB-A1\",\"USD\",\"20260401\",0,\"2\",0,false");
		assertEquals("620", settled(april, "10201"));
		assertEquals("", settled(april, "00000"));
		StlmntRsltVal may = (StlmntRsltVal) calculator("calculateInterestRegularRepayment", "20260501",
				"\"LNB-A1\",\"USD\",\"20260501\",0,\"2\",0,false");
		assertEquals("720", settled(may, "10201"));
		assertEquals("", settled(may, "00000"));
	}

	@Test
	void depositAutomaticRepaymentSimulatesThePartialTerminationOfItsLoans() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestDepositAutomaticRepayment", "20260320",
				"\"LNB-AU\",\"USD\",\"20260320\",10156,true");

		// the child LNB-A2 has no interest calculation date, so interest runs from its opening, 78
		// days: the principal that 10,156 repays with its interest, 10,156 / (1 + 7.3 % x 78 / 365)
		// = 10,000, and the interest 10,000 x 7.3 % x 78 / 365 = 156; nothing left, nothing written
		IntCalcnLnRsltOut rslt = out.getIntCalcnLnRslt();
		assertAmount("10000", rslt.getTotRpymntPrncpl());
		assertAmount("156", rslt.getTotRpymntIntAmt());
		assertAmount("10156", rslt.getTotRpymntAmt());
		assertAmount("0", rslt.getRmnPyablAmt());
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNB'"));
		assertEquals("01", query("SELECT ARR_STS_CD FROM ARR_M WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A2'"));
	}

	@Test
	void aConditionChangeTakesEffectFromTodayUntilBeforeMaturity() throws Exception {
		assertEquals("AAPCME0027", code(() -> calculator("calculateInterestLoanArrConditionChange",
				"20260320", "\"LNB-A1\",\"USD\",\"20260319\",\"2\",0,true")));
		assertEquals("AAPCME0008", code(() -> calculator("calculateInterestLoanArrConditionChange",
				"20260320", "\"LNB-A1\",\"USD\",\"20270101\",\"2\",0,true")));
	}

	@Test
	void cycleRepaymentRecalculatesEachCycleAtTheRateOfThePaymentDay() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestRepayment", "20260401",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"03\",\"iRpymntCnt\":2,\"isSmltn\":true}");

		// two cycles, March (31 days) and April (30 days), both at the 8.76 % of 04-01:
		// 100,000 x 8.76 % x 31 / 365 = 744, x 30 / 365 = 720
		assertEquals("3:744 4:720", today(out.getIntCalcnLnRslt().getArrCashFlowList()));
		assertEquals("1464", settled(out, "10201"));
		assertAmount("1464", out.getIntCalcnLnRslt().getTotRpymntAmt());
		assertEquals("20260501", out.getIntCalcnLnRslt().getLastIntCalcnDt());
		assertAmount("100000", out.getIntCalcnLnRslt().getTxAfLonBal());

		// a cycle repayment is given by its count, not by an amount
		assertEquals("AAPSVE0001", code(() -> calculator("calculateInterestRepayment", "20260401",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"03\",\"isSmltn\":true}")));
		assertEquals("AAPSVE0001", code(() -> calculator("calculateInterestRepayment", "20260401",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"03\",\"iRpymntCnt\":1,\"bRpymntAmt\":5,\"isSmltn\":true}")));
	}

	@Test
	void receivablesRestructureRepaymentWithoutAnOriginArrangementPostsTheCycleRepayment() throws Exception {
		// LNB-A1 has no claim adjustment origin arrangement: the March cycle at 8.76 % is paid and
		// posted on LNB-A1 alone
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestRepayment", "20260401",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"06\",\"iRpymntCnt\":1,\"sCashTrnsfr\":\"2\",\"isSmltn\":false}");
		assertEquals("744", settled(out, "10201"));
		assertEquals("20260401", out.getTxDt());
		assertEquals("2", query("SELECT RPYMNT_STS_CD FROM ST_ARR_CASH_FLOW_D WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND SEQ_NBR = 3"));
		assertEquals("1", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNB'"));
	}

	@Test
	void demandLinkRepaymentSetsTheDepositOffAgainstTheFirstCycle() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestRepayment", "20260320",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"88\",\"isSmltn\":true}");

		// the March interest of 620, less the set-off interest on the deposit's balance over the
		// same days: 36,500 x 31 = 1,131,500 accumulated, at 50 % of (7.3 - 2.9) = 2.2 %, over the
		// 366 days an accumulated amount is divided by: 1,131,500 x 2.2 % / 366 = 68.0136.. -> 68.01
		assertEquals("620 68.01", settled(out, "10201"));
		assertAmount("551.99", out.getIntCalcnLnRslt().getTotRpymntAmt());
		assertEquals("20260401", out.getIntCalcnLnRslt().getLastIntCalcnDt());
	}

	@Test
	void demandLinkRepaymentAtAFixedSetOffRateTakesItInPercent() throws Exception {
		// the set-off rate type fixed (L0318 01) at 2.2 % (R0303): the same 68.01 as the spread above
		execute("UPDATE ARR_CND SET CND_VAL = '01' WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND CND_CD = 'L0318'");
		execute("UPDATE ARR_CND SET CND_VAL = '2.2' WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1' AND CND_CD = 'R0303'");
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateInterestRepayment", "20260320",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"sLnRpymntTp\":\"88\",\"isSmltn\":true}");
		assertEquals("620 68.01", settled(out, "10201"));
	}

	@Test
	void normalRepaymentWithoutScheduleChargesInterestToTheDayAndThePrincipal() throws Exception {
		// the request has no reckoning date
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateNormalRepayment", "20260320",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":30000,\"isSmltn\":true}");

		// interest on the whole balance from 03-01 to 03-20: 100,000 x 7.3 % x 19 / 365 = 380
		assertEquals("380", settled(out, "10201"));
		assertEquals("30000", settled(out, "00000"));
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNB'"));

		// paid for real, interest counts as calculated up to the day, so a later calculation
		// charges only the days since: 70,000 x 7.3 % x 5 / 365 = 70 (not 24 days from 03-01, 336)
		StlmntRsltVal real = (StlmntRsltVal) calculator("calculateNormalRepayment", "20260320",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":30000,\"sCashTrnsfr\":\"2\",\"isSmltn\":false}");
		assertEquals("380", settled(real, "10201"));
		assertEquals("30000", settled(real, "00000"));
		assertEquals("20260320", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1'"
				+ " AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
		StlmntRsltVal later = (StlmntRsltVal) calculator("calculateNormalRepayment", "20260325",
				"\"LNB-A1\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":0,\"isSmltn\":true}");
		assertEquals("70", settled(later, "10201"));
	}

	@Test
	void accumulatedBaseRepaymentCalculatesInterestUpToTheInterestPaymentDate() throws Exception {
		// paid on 03-20 with interest up to 03-15: 100,000 x 7.3 % x 14 / 365 = 280
		StlmntRsltVal out = (StlmntRsltVal) run("LnIntCoreCalculatorAcmltdBaseRpymntImpl", "calculateRepayment", "20260320",
				"\"LNB-A1\",\"USD\",{\"sPaymentDate\":\"20260320\",\"sIntPymntDt\":\"20260315\",\"iArrTxSeqNbr\":1}");
		assertEquals("280", settled(out, "10201"));
		assertEquals("20260315", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A1'"
				+ " AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));

		// without an interest payment date, up to the payment date: the 5 days since, 100
		StlmntRsltVal rest = (StlmntRsltVal) run("LnIntCoreCalculatorAcmltdBaseRpymntImpl", "simulateRepayment", "20260320",
				"\"LNB-A1\",\"USD\",{\"sPaymentDate\":\"20260320\"}");
		assertEquals("100", settled(rest, "10201"));
	}

	@Test
	void normalRepaymentOnTheOpeningDayChargesOneDayOfInterest() throws Exception {
		// LNB-A2 has no interest calculation date, so it runs from its opening on 01-01, the day
		// of the repayment: 100,000 x 7.3 % x 1 / 365 = 20
		StlmntRsltVal out = (StlmntRsltVal) calculator("calculateNormalRepayment", "20260101",
				"\"LNB-A2\",{\"sCrncyCd\":\"USD\",\"bRpymntAmt\":0,\"isSmltn\":true}");
		assertEquals("20", settled(out, "10201"));
	}

	@Test
	void dailyAccumulatedAmountOfTheOverdraftAccountOfADepositLinkedLoan() throws Exception {
		@SuppressWarnings("unchecked")
		List<GetIntCalculatorLnDailyBalanceOut> out = (List<GetIntCalculatorLnDailyBalanceOut>) calculator("getAccumulatedAmount",
				"20260320", "\"LNB-ML\",\"20260311\",\"20260315\"");

		// one row a day, 03-11 to 03-14; a positive balance counts as 0; by A04
		// (closing + minimum - min(opening, closing))
		assertEquals(4, out.size());
		GetIntCalculatorLnDailyBalanceOut d11 = out.get(0);
		assertEquals("20260311", d11.getInqryStartDt());
		assertEquals("20260312", d11.getInqryEndDt());
		assertAmount("-1000", d11.getDayOpnBal());
		assertAmount("-1000", d11.getDayClsgBal());
		assertAmount("0", d11.getAcmltdAmt());
		// 03-12: -3,000 + -3,500 - min(-1,000, -3,000) = -3,500
		GetIntCalculatorLnDailyBalanceOut d12 = out.get(1);
		assertAmount("-1000", d12.getDayOpnBal());
		assertAmount("-3000", d12.getDayClsgBal());
		assertAmount("-3500", d12.getDayMinBal());
		assertAmount("-3500", d12.getAcmltdAmt());
		// 03-14, the overdraft repaid: 0 + 0 - min(-3,000, 0) = 3,000
		GetIntCalculatorLnDailyBalanceOut d14 = out.get(3);
		assertEquals("20260314", d14.getInqryStartDt());
		assertAmount("-3000", d14.getDayOpnBal());
		assertAmount("0", d14.getDayClsgBal());
		assertAmount("3000", d14.getAcmltdAmt());

		// a loan that is not deposit-linked has no accumulated amount
		assertEquals("AAPSTE0138", code(() -> calculator("getAccumulatedAmount", "20260320",
				"\"LNB-A1\",\"20260311\",\"20260315\"")));
	}

	@Test
	void capitalizationChargesInterestOnTheDaysTheOverdraftIsDrawn() throws Exception {
		StlmntRsltVal out = (StlmntRsltVal) run("IntCalculatorLnMyanmarCapitalizationImpl", "simulateRepayment", "20260320",
				"\"LNB-ML\",\"USD\",{\"isAccumulated\":true,\"sPaymentDate\":\"20260315\",\"sIntPymntDt\":\"20260315\"}");

		// 03-11 to 03-15, accumulated 0, -3,500, -3,500 and 3,000 a day (as above): interest on the
		// drawn days only, 3,500 x 7.3 % / 365 = 0.70 each
		List<ArrCashFlowIO> days = out.getIntCalcnLnRslt().getArrCashFlowList();
		assertEquals(2, days.size());
		assertEquals("20260312", days.get(0).getSctnStartDt());
		assertEquals("20260313", days.get(1).getSctnStartDt());
		assertEquals("1:0.7 2:0.7", today(days));
		assertEquals("1.4", settled(out, "10201"));
		assertEquals("0", query("SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'LNB'"));
	}

	@Test
	void capitalizationBeyondTheLimitLeavesOnlyTheExcessUnpaid() throws Exception {
		// a limit of 1, and the overdraft account's credit of 500 draws none of it: of the 1.40
		// interest 0.70 and 0.30 are normal interest, the 0.40 beyond the limit unpaid (10208)
		execute("UPDATE ARR_CND SET CND_VAL = '1' WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-ML' AND CND_CD = 'A0301'");
		StlmntRsltVal out = (StlmntRsltVal) run("IntCalculatorLnMyanmarCapitalizationImpl", "simulateRepayment", "20260320",
				"\"LNB-ML\",\"USD\",{\"isAccumulated\":true,\"sPaymentDate\":\"20260315\",\"sIntPymntDt\":\"20260315\"}");
		assertEquals("1", settled(out, "10201"));
		assertEquals("0.4", settled(out, "10208"));
	}

	@Test
	void triggerClauseAfterAMonthOverdueForIndividualsAndFourteenDaysForCorporations() throws Exception {
		// the March interest of both loans is unpaid since 04-01: an individual's (A1) trigger
		// date is a month later, a corporation's (A2) 14 days later; in force only after it
		TrgrClsCrtrOut a1 = (TrgrClsCrtrOut) run("TrgrClsCrtrCoreMgmt", "generateTriggerClauseCriteria", "20260501",
				"\"LNB-A1\",\"20260501\"");
		assertEquals("20260501", a1.getDlnprftlossDt());
		assertFalse((Boolean) run("TrgrClsCrtrCoreMgmt", "isTriggerClauseCriteria", "20260501", "\"LNB-A1\",\"20260501\""));
		assertTrue((Boolean) run("TrgrClsCrtrCoreMgmt", "isTriggerClauseCriteria", "20260502", "\"LNB-A1\",\"20260502\""));
		assertEquals("20260415", run("TrgrClsCrtrCoreMgmt", "getTriggerClauseCriteriaDate", "20260416", "\"LNB-A2\",\"20260416\""));
		assertTrue((Boolean) run("TrgrClsCrtrCoreMgmt", "isTriggerClauseCriteria", "20260416", "\"LNB-A2\",\"20260416\""));
		// not overdue on the due date itself
		TrgrClsCrtrOut due = (TrgrClsCrtrOut) run("TrgrClsCrtrCoreMgmt", "generateTriggerClauseCriteria", "20260401",
				"\"LNB-A1\",\"20260401\"");
		assertEquals("N", due.getDlnprftlossYn());
		assertEquals("", due.getDlnprftlossDt());

		// clearing removes the overdue dates, recording what they were
		run("TrgrClsCrtrCoreMgmt", "clearTriggerClauseCriteria", "20260420", "\"LNB-A2\",3");
		assertEquals("0", query("SELECT COUNT(*) FROM ARR_XTN_INFO WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A2'"));
		assertEquals("20260415", query("SELECT BF_XTN_ATRBT_CNTNT FROM ARR_XTN_INFO_H WHERE INST_CD = 'LNB' AND ARR_ID = 'LNB-A2'"
				+ " AND TX_DT = '20260420' AND TX_SEQ_NBR = 3 AND XTN_ATRBT_NM = 'lastLnBalOvrduIntCalcnDt'"));
		assertNull(query("SELECT XTN_ATRBT_NM FROM ARR_XTN_INFO_H WHERE INST_CD = 'LNB' AND XTN_ATRBT_NM = 'lastRpyRrnOvrduIntCalcnDt'"));
	}
}
