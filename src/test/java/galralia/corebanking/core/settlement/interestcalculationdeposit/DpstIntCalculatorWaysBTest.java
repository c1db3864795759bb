package galralia.corebanking.core.settlement.interestcalculationdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntCalculatorOut;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Deposit interest of the calculation ways 06 (rated by the day's closing balance), 08 (term
 * deposit turned over every rotation period), 09 (regular installment), 10 (free installment) and
 * 11 (goal amount), each reached through DpstIntCalculatorCoreImpl by the product's calculation
 * way. All on a 365-day year, cut to units, the institution exempt from withholding tax, and
 * simulated (nothing written).
 */
class DpstIntCalculatorWaysBTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/dpstb.sql");
	}

	private static DpstIntCalculatorOut run(String method, String txDate, String args) throws Exception {
		return (DpstIntCalculatorOut) TestSupport.run("DpstIntCalculatorCoreImpl", method,
				"{\"header\":{\"instCode\":\"DPB\",\"txDate\":\"" + txDate + "\"},\"args\":[" + args + "]}");
	}

	/** A simulated termination on the date. */
	private static DpstIntCalculatorOut terminate(String arrId, String date, String trmntnDscd) throws Exception {
		return run("calculateInterestTermination", date, "\"" + arrId + "\",\"" + date + "\",\"" + trmntnDscd + "\",\"2\",null,{},true");
	}

	/** A simulated provisional settlement up to the date. */
	private static DpstIntCalculatorOut provisional(String arrId, String date) throws Exception {
		return run("calculateInterestProvisionalSettlement", date, "\"" + arrId + "\",\"" + date + "\",{},true");
	}

	/** Extension info of a partial withdrawal taking FI1's deposits of 01-01 (1,000,000) and 03-01 (500,000). */
	private static final String WITHDRAWAL_ORDER = "{\"whdrwlOrderJson\":"
			+ "\"[{\\\"balDt\\\":\\\"20260101\\\",\\\"bal\\\":1000000},{\\\"balDt\\\":\\\"20260301\\\",\\\"bal\\\":500000}]\"}";

	private static String code(ThrowingCall call) {
		return assertThrows(BizApplicationException.class, call::run).getMsgCd();
	}

	private interface ThrowingCall {
		void run() throws Exception;
	}

	private static void assertAmt(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> "expected " + expected + " but was " + actual);
	}

	/** start, end, rate code, base, rate and interest of a calculation detail. */
	private static void assertDtl(String start, String end, String intRtDscd, String base, String rate, String amt,
			StlmntCalcnDtlIO dtl) {
		assertEquals(start + "-" + end + " " + intRtDscd, dtl.getCalcnStartDt() + "-" + dtl.getCalcnEndDt() + " " + dtl.getIntRtDscd());
		assertAmt(base, dtl.getCalcnBaseAmt());
		assertAmt(rate, dtl.getAplyIntRt());
		assertAmt(amt, dtl.getStlmntAmt());
	}

	/** The interest settlement of a termination: after the principal paid out. */
	private static StlmntDtlIO terminationInterest(DpstIntCalculatorOut out) {
		assertEquals("00000", out.getStlmntList().get(0).getAmtTpCd());
		StlmntDtlIO interest = out.getStlmntList().get(1);
		assertEquals("10100", interest.getAmtTpCd());
		return interest;
	}

	// ---- way 10: free installment

	@Test
	void freeInstallmentTerminationPaysEachDepositFromItsDateToMaturityAndTheDaysAfterIt() throws Exception {
		DpstIntCalculatorOut out = terminate("DPB-FI1", "20270111", "02");

		assertAmt("3500000", out.getStlmntList().get(0).getStlmntTotAmt());
		// at 3.65% (0.01% a day): 1,000,000 x 365 days = 36,500, 500,000 x 306 = 15,300,
		// 2,000,000 x 245 = 49,000; then 10 days at 0.5% on the principal: 3,500,000 x 0.5% x 10 / 365 = 479.45
		StlmntDtlIO interest = terminationInterest(out);
		assertAmt("101279", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(4, dtls.size());
		assertDtl("20260101", "20270101", "101", "1000000", "3.65", "36500", dtls.get(0));
		assertDtl("20260301", "20270101", "101", "500000", "3.65", "15300", dtls.get(1));
		assertDtl("20260501", "20270101", "101", "2000000", "3.65", "49000", dtls.get(2));
		assertDtl("20270101", "20270111", "103", "3500000", "0.5", "479", dtls.get(3));
	}

	@Test
	void freeInstallmentEarlyTerminationRatesEachDepositByTheMonthsItWasHeld() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-FI1", "20260701", "03"));

		// 6 months held: 1.0% x 181 days = 4,958.90; 4 months: 0.5% x 122 = 835.61; 2 months: 0.1% x 61 = 334.24
		assertAmt("6127", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(3, dtls.size());
		assertDtl("20260101", "20260701", "102", "1000000", "1.0", "4958", dtls.get(0));
		assertDtl("20260301", "20260701", "102", "500000", "0.5", "835", dtls.get(1));
		assertDtl("20260501", "20260701", "102", "2000000", "0.1", "334", dtls.get(2));
	}

	@Test
	void freeInstallmentShortenedMaturityPaysToMaturityLessTheDaysShortenedAtTheForwardRate() throws Exception {
		// shortened (06) on 2026-12-15, within the month allowed before maturity
		StlmntDtlIO interest = terminationInterest(terminate("DPB-FI1", "20261215", "06"));

		// 100,800 up to maturity, less 17 days at 2.0% on the principal: 3,500,000 x 2.0% x 17 / 365 = 3,260.27
		assertAmt("97540", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(4, dtls.size());
		assertDtl("20260501", "20270101", "101", "2000000", "3.65", "49000", dtls.get(2));
		assertDtl("20261215", "20270101", "109", "3500000", "2.0", "3260", dtls.get(3));
		assertEquals("1", dtls.get(3).getDpstWhdrwlDscd());
	}

	@Test
	void freeInstallmentPartialWithdrawalRatesEachDepositOfTheWithdrawalOrderByTheMonthsItWasHeld() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestPartialWithdrawal", "20260701", "\"DPB-FI1\",1500000,\"20260701\",\"2\",null,"
				+ WITHDRAWAL_ORDER + ",true");

		assertEquals("2", out.getStlmntList().get(0).getDpstWhdrwlDscd());
		assertAmt("1500000", out.getStlmntList().get(0).getStlmntTotAmt());
		// the deposit of 01-01, 6 months held: 1,000,000 x 0.6% x 181 / 365 = 2,975.34;
		// that of 03-01, 4 months held: 500,000 x 0.4% x 122 / 365 = 668.49
		StlmntDtlIO interest = out.getStlmntList().get(1);
		assertAmt("3643", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertDtl("20260101", "20260701", "106", "1000000", "0.6", "2975", dtls.get(0));
		assertDtl("20260301", "20260701", "106", "500000", "0.4", "668", dtls.get(1));
	}

	@Test
	void freeInstallmentRejectsDepositsNotAddingUpToThePrincipalOrTheWithdrawalAndARateChange() throws Exception {
		assertEquals("AAPSTE0197", code(() -> provisional("DPB-FI2", "20260701")));
		assertEquals("AAPSTE0062", code(() -> provisional("DPB-FI3", "20260801")));
		// the withdrawal order holds 1,500,000, not the 1,000,000 withdrawn
		assertEquals("AAPSTE0197", code(() -> run("calculateInterestPartialWithdrawal", "20260701",
				"\"DPB-FI1\",1000000,\"20260701\",\"2\",null," + WITHDRAWAL_ORDER + ",true")));
	}

	// ---- way 11: goal amount

	@Test
	void goalAmountSettlementPaysTheTargetAndTheExcessAtTheirOwnRates() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestSettlement", "20260401", "\"DPB-GA1\",\"20260401\",\"2\",null,{},true");

		// 90 days: 1,000,000 x 90 = 90,000,000 of the target at 3.65% = 9,000; the other
		// 180,000,000 at 7.3% = 36,000; capitalized whole (no tax)
		List<StlmntDtlIO> stlmnts = out.getStlmntList();
		assertEquals("00000", stlmnts.get(0).getAmtTpCd());
		assertAmt("45000", stlmnts.get(0).getStlmntTotAmt());
		StlmntDtlIO interest = stlmnts.get(1);
		assertAmt("45000", interest.getStlmntTotAmt());
		assertEquals(2, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260401", "101", "90000000", "3.65", "9000", interest.getStlmntCalcnDList().get(0));
		assertDtl("20260101", "20260401", "101", "180000000", "7.3", "36000", interest.getStlmntCalcnDList().get(1));
	}

	@Test
	void goalAmountChangedByTheTransactionCountsAsNotAchieved() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestSettlement", "20260401",
				"\"DPB-GA1\",\"20260401\",\"2\",null,{\"trgtAmtChngYn\":\"Y\"},true");

		// the whole 270,000,000 at 1.0% = 7,397.26
		StlmntDtlIO interest = out.getStlmntList().get(1);
		assertAmt("7397", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260401", "101", "270000000", "1.0", "7397", interest.getStlmntCalcnDList().get(0));
	}

	@Test
	void goalAmountDepositorInfoCapsTheRateFromTheLastSettlementAndAddsTheEarlierInterestToTheExcess() throws Exception {
		DpstIntCalculatorOut out = run("calculateInterestDepositorInfoExtraction", "20260401",
				"\"DPB-GA1\",\"20260401\",{\"prcsngDt\":\"20260401\",\"prcsngSeqNbr\":\"1\"},true");

		// up to the last settlement date (03-01, 59 days) at the agreed rates: 5,900 on the target and
		// 23,600 on the excess; from it (31 days) at the insurance rate of 3.0%: 2,547.94 on the target and,
		// on the excess with the 29,500 earned before added each day: (62,000,000 + 29,500 x 31) x 3.0% / 365
		// = 5,171.05
		StlmntDtlIO interest = out.getStlmntList().get(0);
		assertAmt("37218", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(4, dtls.size());
		assertDtl("20260101", "20260301", "101", "59000000", "3.65", "5900", dtls.get(0));
		assertDtl("20260301", "20260401", "101", "31000000", "3.0", "2547", dtls.get(1));
		assertAmt("3.65", dtls.get(1).getAgrmntIntRt());
		assertDtl("20260101", "20260301", "101", "118000000", "7.3", "23600", dtls.get(2));
		assertDtl("20260301", "20260401", "101", "62914500", "3.0", "5171", dtls.get(3));
	}

	// ---- way 09: regular installment

	@Test
	void regularInstallmentTerminationPaysEachInstallmentForItsMonthsLessTheDelayAndAddsTheDaysAfterMaturity() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-RI1", "20270106", "02"));

		// 100,000 a month for 1 + 2 + ... + 12 = 78 months at 3.0% / 12 = 19,500;
		// 70 days paid late less 5 days after maturity x 12 months = 10 days at 2.0%: 54.79, deducted;
		// 5 days at 1.0% on principal and interest: 1,219,446 x 1.0% x 5 / 365 = 167.04
		assertAmt("19613", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(3, dtls.size());
		assertDtl("20260101", "20270101", "101", "100000", "3.0", "19500", dtls.get(0));
		assertEquals(12, dtls.get(0).getCalcnMnthCnt());
		assertDtl("20260101", "20270101", "108", "100000", "2.0", "54", dtls.get(1));
		assertEquals("1", dtls.get(1).getDpstWhdrwlDscd());
		assertEquals(10, dtls.get(1).getCalcnDayCnt());
		assertDtl("20270101", "20270106", "103", "1219446", "1.0", "167", dtls.get(2));
	}

	@Test
	void regularInstallmentCompoundedMonthlyCompoundsEachInstallmentForTheMonthsItIsHeld() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-RI3", "20270101", "02"));

		// 100,000 x ((1 + 3.0% / 12)^12 - 1) for the first installment, ^11 for the second, ... ^1 for the
		// last: 19,679.87
		assertAmt("19679", interest.getStlmntTotAmt());
		assertEquals(1, interest.getStlmntCalcnDList().size());
		assertDtl("20260101", "20270101", "101", "100000", "3.0", "19679", interest.getStlmntCalcnDList().get(0));
	}

	@Test
	void regularInstallmentShortOfItsTargetIsTerminatedAtTheEarlyRateEvenAtMaturity() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-RI2", "20260401", "02"));

		// 2 of 3 installments paid: each at 0.5% from its date, 90 and 59 days
		assertAmt("203", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertDtl("20260101", "20260401", "102", "100000", "0.5", "123", dtls.get(0));
		assertDtl("20260201", "20260401", "102", "100000", "0.5", "80", dtls.get(1));
	}

	// ---- way 08: term deposit turned over

	@Test
	void turnoverTerminationCompoundsEachRotationPeriodAndAddsTheDaysAfterMaturityOnPrincipalAndInterest() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-TT1", "20270111", "02"));

		// 181 days on 10,000,000 = 181,000; 184 days on 10,181,000 = 187,330.4; 10 days at 0.5% on
		// principal and interest: 10,368,330 x 0.5% x 10 / 365 = 1,420.32
		assertAmt("369750", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(3, dtls.size());
		assertDtl("20260101", "20260701", "101", "10000000", "3.65", "181000", dtls.get(0));
		assertDtl("20260701", "20270101", "101", "10181000", "3.65", "187330", dtls.get(1));
		assertDtl("20270101", "20270111", "103", "10368330", "0.5", "1420", dtls.get(2));

		// a single rotation period of the whole year: 365,000, then 10 days on 10,365,000 = 1,419.86
		interest = terminationInterest(terminate("DPB-TT4", "20270111", "02"));
		assertAmt("366419", interest.getStlmntTotAmt());
		assertDtl("20270101", "20270111", "103", "10365000", "0.5", "1419", interest.getStlmntCalcnDList().get(1));
	}

	@Test
	void turnoverEarlyTerminationKeepsTheRotationPeriodsEndedAndRatesTheRestEarly() throws Exception {
		StlmntDtlIO interest = terminationInterest(terminate("DPB-TT1", "20261001", "03"));

		// 181,000 for the first period; 9 months elapsed: 1.0% on 10,181,000 for 92 days = 25,661.87
		assertAmt("206661", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(2, dtls.size());
		assertDtl("20260101", "20260701", "101", "10000000", "3.65", "181000", dtls.get(0));
		assertDtl("20260701", "20261001", "102", "10181000", "1.0", "25661", dtls.get(1));
	}

	@Test
	void turnoverRejectsARotationPeriodNotDividingTheTermAndARateChangeWithinAPeriod() throws Exception {
		assertEquals("AAPSTE0135", code(() -> provisional("DPB-TT2", "20260701")));
		assertEquals("AAPSTE0134", code(() -> provisional("DPB-TT3", "20260701")));
	}

	// ---- way 06: rated by the day's closing balance

	@Test
	void dailyBalanceTiersRateEachDayByItsBalanceJoiningRunsOfTheSameTier() throws Exception {
		StlmntDtlIO interest = provisional("DPB-AA1", "20260121").getStlmntList().get(0);

		// 10 days of 1,000,000 at 1.0%: 273.97; 5 days of 6,000,000 at 2.0%: 1,643.83;
		// 5 days of 2,000,000 at 1.0% again: 273.97
		assertAmt("2189", interest.getStlmntTotAmt());
		List<StlmntCalcnDtlIO> dtls = interest.getStlmntCalcnDList();
		assertEquals(3, dtls.size());
		assertDtl("20260101", "20260111", "101", "10000000", "1.0", "273", dtls.get(0));
		assertEquals(10, dtls.get(0).getCalcnDayCnt());
		assertDtl("20260111", "20260116", "101", "30000000", "2.0", "1643", dtls.get(1));
		assertDtl("20260116", "20260121", "101", "10000000", "1.0", "273", dtls.get(2));
	}

	@Test
	void dailyBalanceTiersRejectABalanceOutsideEveryTierAndTiersAfterAFlatRate() throws Exception {
		assertEquals("AAPSTE0061", code(() -> provisional("DPB-AA2", "20260111")));
		assertEquals("AAPSTE0142", code(() -> provisional("DPB-AA3", "20260301")));
	}
}
