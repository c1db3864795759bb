package galralia.corebanking.core.settlement.interestcalculationdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * Demand deposit interest by the calculation ways 01 to 05 (first in first out, last in first out,
 * average balance, block unit, monthly minimum balance), each reached through the product's
 * interest-calculation-way condition. Rates of 3.65% make 100 a day on 1,000,000 (365-day year);
 * the institution's interest is free of withholding tax.
 */
class DpstIntCalculatorWaysATest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/dpsta.sql");
	}

	private static DpstIntCalculatorOut run(String method, String txDate, String args) throws Exception {
		return (DpstIntCalculatorOut) TestSupport.run("DpstIntCalculatorCoreImpl", method,
				"{\"header\":{\"instCode\":\"DPA\",\"txDate\":\"" + txDate + "\"},\"args\":[" + args + "]}");
	}

	private static String query(String sql) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private static void assertAmt(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> "expected " + expected + " but was " + actual);
	}

	/** start, end, days, base amount, rate and interest of a calculation detail. */
	private static void assertDtl(String start, String end, int days, String base, String rate, String amt,
			StlmntCalcnDtlIO dtl) {
		assertEquals(start + "-" + end + "/" + days, dtl.getCalcnStartDt() + "-" + dtl.getCalcnEndDt() + "/" + dtl.getCalcnDayCnt());
		assertAmt(base, dtl.getCalcnBaseAmt());
		assertAmt(rate, dtl.getAplyIntRt());
		assertAmt(amt, dtl.getStlmntAmt());
	}

	// ---------------------------------------------------------------- first in first out (way 01)

	@Test
	void fifoPaysEachDepositDateFromItsDepositAtTheRateOfItsStayAndWithdrawnPartsUpToTheirWithdrawal() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260501", "\"DPA-FIFO1\",\"20260501\",{},true");

		// still held: 1,000,000 of 2026-01-01, 4 months (3.65%), 120 days: 12,000;
		// 3,000,000 of 2026-03-15, 1 month (1.825%), 47 days: 7,050;
		// withdrawn on 2026-03-01: 1,000,000 of 2026-01-01, 2 months (1.825%), 59 days: 2,950
		assertEquals(1, out.getStlmntList().size());
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertEquals("10100", interest.getAmtTpCd());
		assertAmt("22000", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(3, dtls.size());
		assertDtl("20260101", "20260501", 120, "1000000", "3.65", "12000", dtls.get(0));
		assertDtl("20260315", "20260501", 47, "3000000", "1.825", "7050", dtls.get(1));
		assertDtl("20260101", "20260301", 59, "1000000", "1.825", "2950", dtls.get(2));
	}

	@Test
	void fifoSettlementReturnsTheInterestSavedByTheLastSettlementAndSavesTheNewOne() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestSettlement", "20260501", "\"DPA-FIFO2\",\"20260501\",\"2\",null,{},false");

		// held: 500,000 of 01-01 (3.65%, 120 days) 6,000 + 3,000,000 of 03-15 (1.825%, 47 days) 7,050;
		// withdrawn since the last settlement: 500,000 of 01-01 on 04-20 (3 months, 3.65%, 109 days) 5,450;
		// the withdrawal of 03-01, before the last settlement, no longer counts
		List<StlmntDtlIO> stlmnts = out.getStlmntList();
		assertEquals(3, stlmnts.size());
		StlmntDtlIO interest = stlmnts.get(1);
		assertAmt("18500", interest.getStlmntTotAmt());
		assertEquals(3, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260420", 109, "500000", "3.65", "5450", interest.getStlmntCalcnDList().get(2));
		// the 11,550 saved on 2026-04-01 is given back (bought back, on the deposit side)
		StlmntDtlIO back = stlmnts.get(2);
		assertEquals("Y", back.getPrchsRtrnYn());
		assertEquals("1", back.getDpstWhdrwlDscd());
		assertAmt("11550", back.getStlmntTotAmt());
		assertEquals("20260101-20260401", back.getCalcnStartDt() + "-" + back.getCalcnEndDt());
		// 18,500 - 11,550 = 6,950 is capitalized
		assertEquals("00000", stlmnts.get(0).getAmtTpCd());
		assertAmt("6950", stlmnts.get(0).getStlmntTotAmt());
		assertAmt("3506950", new BigDecimal(query("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'DPA'"
				+ " AND ARR_ID = 'DPA-FIFO2' AND AMT_TP_CD = '00000' AND BAL_TP_CD = '00001'")));
		// and earns interest from the settlement date as a deposit of its own
		assertAmt("6950", new BigDecimal(query("SELECT LAST_BAL FROM ST_ARR_XTN_DAILY_BAL_H WHERE INST_CD = 'DPA'"
				+ " AND ARR_ID = 'DPA-FIFO2' AND BAL_DT = '20260501'")));
		// the held balances' interest is saved for the next settlement to give back
		assertEquals("13050", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPA'"
				+ " AND ARR_ID = 'DPA-FIFO2' AND XTN_ATRBT_NM = 'acrdIntAmtAfStlmnt'"));
		assertEquals("20260501", query("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'DPA'"
				+ " AND ARR_ID = 'DPA-FIFO2' AND XTN_ATRBT_NM = 'lastIntCalcnDt'"));
	}

	// ---------------------------------------------------------------- last in first out (way 02)

	@Test
	void lifoRatesEachDepositByHowLongItHasStayedCountingExactlyThreeMonthsAsThreeMonths() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260501", "\"DPA-LIFO1\",\"20260501\",{},true");

		// under 3 months (deposited after 2026-02-01): 3,000,000 of 03-15, 47 days at 1.825%: 7,050;
		// 3 months or more: 1,000,000 of 01-01 for 120 days and 2,000,000 of 02-01 for 89 days at 3.65%:
		// 12,000 + 17,800
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("36850", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertDtl("20260202", "20260501", 88, "3000000", "1.825", "7050", dtls.get(0));
		assertDtl("20260101", "20260501", 120, "3000000", "3.65", "29800", dtls.get(1));
	}

	@Test
	void lifoPartialWithdrawalTakesTheLatestDepositsFirst() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestPartialWithdrawal", "20260501",
				"\"DPA-LIFO1\",4000000,\"20260501\",\"2\",null,{},false");

		// 4,000,000 taken from the 3,000,000 of 03-15 (1.825%, 47 days: 7,050) and 1,000,000 of the
		// 2,000,000 of 02-01 (3.65%, 89 days: 8,900)
		List<StlmntDtlIO> stlmnts = out.getStlmntList();
		assertEquals("00000", stlmnts.get(0).getAmtTpCd());
		assertEquals("2", stlmnts.get(0).getDpstWhdrwlDscd());
		assertAmt("4000000", stlmnts.get(0).getStlmntTotAmt());
		StlmntDtlIO interest = stlmnts.get(1);
		assertAmt("15950", interest.getStlmntTotAmt());
		assertAmt("3000000", interest.getStlmntCalcnDList().get(0).getCalcnBaseAmt());
		assertAmt("1000000", interest.getStlmntCalcnDList().get(1).getCalcnBaseAmt());
		// the balance by deposit date gives up the same parts
		assertEquals("20260101:1000000,20260201:1000000", query("SELECT GROUP_CONCAT(BAL_DT, ':', CAST(LAST_BAL AS INT)"
				+ " ORDER BY BAL_DT) FROM ST_ARR_XTN_DAILY_BAL_H WHERE INST_CD = 'DPA' AND ARR_ID = 'DPA-LIFO1' AND LAST_BAL > 0"));
	}

	// ---------------------------------------------------------------- average balance (way 03)

	@Test
	void averageBalancePaysEachTierOnItsPartOfTheTruncatedAverage() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260401", "\"DPA-AVG1\",\"20260401\",{},true");

		// 1,000,000 x 59 days + 3,000,000 x 31 days = 152,000,000 over 90 days: 1,688,888 (cut);
		// 1,000,000 x 90 at 1.825%: 4,500; 688,888 x 90 = 61,999,920 at 3.65%: 6,199.99, cut to 6,199
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("10699", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertDtl("20260101", "20260401", 90, "90000000", "1.825", "4500", dtls.get(0));
		assertDtl("20260101", "20260401", 90, "61999920", "3.65", "6199", dtls.get(1));
	}

	@Test
	void averageBalanceLeavesOutAnUnclearedCheckUpToTheNextBusinessDay() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260401", "\"DPA-AVG3\",\"20260401\",{},true");

		// as AVG1 less the check of 500,000 for the 3 days from Friday to Monday: 152,000,000 - 1,500,000
		// over 90 days: 1,672,222; 4,500 + 672,222 x 90 = 60,499,980 at 3.65%: 6,049.99, cut to 6,049
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("10549", interest.getStlmntTotAmt());
		assertAmt("60499980", interest.getStlmntCalcnDList().get(1).getCalcnBaseAmt());
	}

	@Test
	void averageBalancePaysNothingAtARateWithoutTiers() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260401", "\"DPA-AVG4\",\"20260401\",{},true");

		// 1,000,000 x 90 at 1.825%: 4,500; the rate without tiers has no base amount
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("4500", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
	}

	// ---------------------------------------------------------------- block unit (way 04)

	@Test
	void blockUnitPaysWholeBlocksOnlyOnRunsOfEnoughDaysAtTheCriteriaBalance() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260111", "\"DPA-BLK1\",\"20260111\",{},true");

		// 01-01 and 02 (2 days) are too short a run; 04 to 10 (7 days) count 2,345,678 as 23 blocks:
		// 2,300,000 x 3.65% / 365 = 230 a day
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("1610", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(7, dtls.size());
		assertDtl("20260104", "20260105", 1, "2300000", "3.65", "230", dtls.get(0));
		assertDtl("20260110", "20260111", 1, "2300000", "3.65", "230", dtls.get(6));
	}

	@Test
	void blockUnitCompletesARunBegunAtTheEndOfThePreviousPeriod() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260111", "\"DPA-BLK2\",\"20260111\",{},true");

		// 1,500,000 from 2025-12-30 to 2026-01-02: the 2 days of December complete the run of January,
		// and are paid with it: 4 days x 150
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("600", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(4, dtls.size());
		assertDtl("20251230", "20251231", 1, "1500000", "3.65", "150", dtls.get(0));
		assertDtl("20260102", "20260103", 1, "1500000", "3.65", "150", dtls.get(3));
	}

	@Test
	void blockUnitCountsCarriedOverDaysOnlyForTheRunTheyAdjoin() throws Exception {
		// 1,500,000 since 2025-12-20: 3 carried-over days let the 2 days of a shorter period qualify: 2 x 150
		StlmntDtlIO interest = run("calculateInterestProvisionalSettlement", "20260103", "\"DPA-BLK4\",\"20260103\",{},true")
				.getStlmntList().get(0);
		assertAmt("300", interest.getStlmntTotAmt());
		assertDtl("20260102", "20260103", 1, "1500000", "3.65", "150", interest.getStlmntCalcnDList().get(1));

		// 1 day of December carried over needs 2 more: a one-day period cannot complete the run: no interest
		assertEquals(0, run("calculateInterestProvisionalSettlement", "20260111", "\"DPA-BLK3\",\"20260102\",{},true")
				.getStlmntList().size());
		// the run breaks on 01-02, so the later 2 days from 01-03 fall short on their own
		assertEquals(0, run("calculateInterestProvisionalSettlement", "20260111", "\"DPA-BLK3\",\"20260111\",{},true")
				.getStlmntList().size());
	}

	// ---------------------------------------------------------------- monthly minimum balance (way 05)

	@Test
	void monthlyMinimumBalanceTakesTheLowestBalanceFromTheInterestDay() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestProvisionalSettlement", "20260421", "\"DPA-MMB1\",\"20260421\",{},true");

		// lowest balance from the 10th: 2,000,000 (the 1,000,000 before the 10th does not count);
		// provisionally for the 20 days from the 1st of the month: 2,000,000 x 3.65% x 20 / 365
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("4000", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
		assertDtl("20260401", "20260421", 20, "2000000", "3.65", "4000", interest.getStlmntCalcnDList().get(0));
	}

	@Test
	void monthlyMinimumBalanceTerminationPaysAMonthsInterestButNoneInTheMonthOfOpening() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestTermination", "20260421", "\"DPA-MMB1\",\"20260421\",\"01\",\"2\",null,{},true");
		// a month's interest on the lowest balance: 2,000,000 x 3.65% / 12 = 6,083.33
		assertAmt("6083", out.getStlmntList().get(1).getStlmntTotAmt());

		out = run("calculateInterestTermination", "20260421", "\"DPA-MMB2\",\"20260421\",\"01\",\"2\",null,{},true");
		StlmntDtlIO interest = out.getStlmntList().get(1);
		assertAmt("0", interest.getStlmntTotAmt());
		assertAmt("1000000", interest.getStlmntCalcnDList().get(0).getCalcnBaseAmt());
	}

	@Test
	void monthlyMinimumBalanceDepositorInfoExtractionSplitsAtARateChangeAndCapsAtTheInsuranceRate() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestDepositorInfoExtraction", "20260421",
				"\"DPA-MMB3\",\"20260421\",{\"prcsngDt\":\"20260421\",\"prcsngSeqNbr\":\"1\"},true");

		// up to the change on 04-15: 1 whole month (March) at 3.65% capped to the insurance rate of 3.0%:
		// 1,000,000 x 3.0% / 12 = 2,500; from it, in April: the 20 days from the 1st at 2.0%: 1,095.89
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("3595", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertEquals(1, dtls.get(0).getCalcnMnthCnt());
		assertDtl("20260301", "20260415", 0, "1000000", "3.0", "2500", dtls.get(0));
		assertAmt("3.65", dtls.get(0).getAgrmntIntRt());
		assertDtl("20260415", "20260421", 20, "1000000", "2.0", "1095", dtls.get(1));
	}

	// ---------------------------------------------------------------- errors

	@Test
	void rejectsARateChangeInAMonthlyMinimumPeriodAndAnAverageBalanceRateTieredOnAnotherCondition() throws Exception {
		BizApplicationException rateChange = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestProvisionalSettlement", "20260421", "\"DPA-MMB3\",\"20260421\",{},true"));
		assertEquals("AAPSTE0083", rateChange.getMsgCd());

		BizApplicationException tier = assertThrows(BizApplicationException.class,
				() -> run("calculateInterestProvisionalSettlement", "20260401", "\"DPA-AVG2\",\"20260401\",{},true"));
		assertEquals("AAPSTE0142", tier.getMsgCd());
	}
}
