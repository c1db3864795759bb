package galralia.corebanking.core.settlement.interestcalculationdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntSimulatorOut;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntSimulatorOutSub;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Deposit consultation: the interest of a term or installment deposit and, per taxation method
 * (regular 15.4%, preferential 9.5%, tax free), the tax cut to tens, the maturity amount and the
 * yearly yield.
 */
class DpstIntSimulatorCoreTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/dpstintsim.sql");
	}

	private static DpstIntSimulatorOut consult(String args) throws Exception {
		return (DpstIntSimulatorOut) TestSupport.run("DpstIntSimulatorCoreImpl", "getResultOfDepositConsultation",
				"{\"header\":{\"instCode\":\"DPS\",\"txDate\":\"20260701\"},\"args\":[" + args + "]}");
	}

	private static void assertAmt(String expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> "expected " + expected + " but was " + actual);
	}

	/** method, principal, monthly payment, tax, interest after tax, maturity amount and yield of a method. */
	private static void assertSub(String mthd, String prncpl, String monthly, String tax, String afterTax, String mtrty,
			String yield, DpstIntSimulatorOutSub sub) {
		assertEquals(mthd, sub.getTaxtnMthdCd());
		assertAmt(prncpl, sub.getPrncpl());
		assertAmt(monthly, sub.getMonthlyPymntAmt());
		assertAmt(tax, sub.getTax());
		assertAmt(afterTax, sub.getDsbrsmntIntSumAmt());
		assertAmt(mtrty, sub.getMtrtyPymntAmt());
		assertAmt(yield, sub.getProfitRt());
	}

	@Test
	void termDepositOfAnAmountEarnsSimpleInterestTaxedPerMethod() throws Exception {
		DpstIntSimulatorOut out = consult("\"0102\",\"N\",12,1000000,3,\"N\"");

		// 1,000,000 x 3% x 12 / 12 = 30,000
		assertAmt("1000000", out.getPrncpl());
		assertAmt("30000", out.getPretaxIntAmt());
		assertEquals(3, out.getTaxTpList().size());
		// 30,000 x 15.4% = 4,620; yield 25,380 x 1200 / 1,000,000 / 12 = 2.538
		assertSub("01", "1000000", "0", "4620", "25380", "1025380", "2.54", out.getTaxTpList().get(0));
		// 30,000 x 9.5% = 2,850; yield 2.715
		assertSub("02", "1000000", "0", "2850", "27150", "1027150", "2.72", out.getTaxTpList().get(1));
		assertSub("10", "1000000", "0", "0", "30000", "1030000", "3.00", out.getTaxTpList().get(2));
	}

	@Test
	void installmentDepositForATargetSolvesTheMonthlyPaymentPerMethod() throws Exception {
		DpstIntSimulatorOut out = consult("\"0103\",\"Y\",12,1300000,3,\"N\"");

		// untaxed: total 2 x 1,300,000 / (0.25% x 13 + 2) = 1,279,212.79, 106,601 a month cut to units;
		// interest 106,601 x 3% x (1 + ... + 12 = 78) / 12 = 20,787.19
		assertAmt("1279212", out.getPrncpl());
		assertAmt("20787", out.getPretaxIntAmt());
		// regular: after-tax monthly rate 3% x 0.846 / 12 = 0.2115%; 2,600,000 / 2.027495 = 1,282,370.61,
		// 106,864 a month; interest 20,838.48, tax 3,209.05 cut to 3,200
		assertSub("01", "1282368", "106864", "3200", "17638", "1300006", "1.38", out.getTaxTpList().get(0));
		assertSub("10", "1279212", "106601", "0", "20787", "1299999", "1.62", out.getTaxTpList().get(2));
	}

	@Test
	void rejectsAZeroRateAndADemandDeposit() throws Exception {
		BizApplicationException zeroRate = assertThrows(BizApplicationException.class,
				() -> consult("\"0102\",\"N\",12,1000000,0,\"N\""));
		assertEquals("AAPSTE0142", zeroRate.getMsgCd());

		BizApplicationException demand = assertThrows(BizApplicationException.class,
				() -> consult("\"0101\",\"N\",12,1000000,3,\"N\""));
		assertEquals("AAPSTE0123", demand.getMsgCd());
	}
}
