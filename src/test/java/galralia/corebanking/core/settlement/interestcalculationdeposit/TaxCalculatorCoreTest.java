/*
 * Runs TaxCalculatorCore.calculate against seeded rates and customers and checks the tax rows it
 * returns for one year of deposit interest. Each test builds a JSON request from a fixed header
 * and an interest list, then reads back two part rows and a final interest-tax row. The detail
 * rows of that last row split the interest base by days at each rate change, and each detail rate
 * is the sum of the two parts.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Interest tax: TaxCalculatorCore builds the calculation window and picks the institution's tax
 * calculator; TaxCalculatorCoreAbstract splits the window by main customer and by tax rate period
 * (rates of CM_TAX_RT_M) and spreads the interest over the periods by days.
 */
class TaxCalculatorCoreTest {

	/**
	 * Every call runs as institution DPT on 2027-01-01, which is also the end date of the interest
	 * window in INTEREST.
	 */
	private static final String HEADER = "\"header\":{\"instCode\":\"DPT\",\"txDate\":\"20270101\"}";

	/** Interest of 365,000 over 2026 (1,000 a day), as the deposit interest calculator hands it on. */
	private static final String INTEREST = "[{\"amtTpCd\":\"10100\",\"prchsRtrnYn\":\"N\",\"calcnBaseAmtTpCd\":\"01\","
			+ "\"calcnBaseAmt\":10000000,\"calcnStartDt\":\"20260101\",\"calcnEndDt\":\"20270101\",\"dpstWhdrwlDscd\":\"2\","
			+ "\"stlmntTotAmt\":365000,\"stlmntCalcnDList\":[{\"amtTpCd\":\"10100\",\"calcnBaseAmt\":10000000,"
			+ "\"calcnStartDt\":\"20260101\",\"calcnEndDt\":\"20270101\",\"calcnDayCnt\":365,\"aplyIntRt\":3.65,"
			+ "\"dpstWhdrwlDscd\":\"2\",\"prchsRtrnYn\":\"N\",\"intRtDscd\":\"101\",\"stlmntAmt\":365000}]}]";

	@BeforeEach
	void seed() throws Exception {
		// The seed is loaded before each test, so every test starts from the same rates and
		// arrangements.
		TestSupport.seed("seed/dpstinttax.sql");
	}

	/**
	 * The call returns Object, and the cast to a generic list cannot be checked at run time.
	 */
	@SuppressWarnings("unchecked")
	private static List<StlmntDtlIO> calculate(int txSeqNbr, String arrId, String interest, boolean smltn) throws Exception {
		// The arguments go in order: transaction sequence number, the TERMINATION event, the
		// arrangement, currency KRW, the interest settlements, an empty extension map and the
		// simulation flag.
		return (List<StlmntDtlIO>) TestSupport.run("TaxCalculatorCore", "calculate", "{" + HEADER + ",\"args\":[" + txSeqNbr
				+ ",\"TERMINATION\",\"" + arrId + "\",\"KRW\"," + interest + ",{}," + smltn + "]}");
	}

	private static void assertAmt(String expected, BigDecimal actual) {
		// compareTo ignores scale, so "17.28" matches 17.280 and "52940" matches 52940.00.
		assertEquals(0, new BigDecimal(expected).compareTo(actual), () -> "expected " + expected + " but was " + actual);
	}

	/** [start, end, base, rate, tax] of a calculation detail. */
	private static void assertDtl(String start, String end, String base, String rate, String tax, StlmntCalcnDtlIO dtl) {
		// Start and end are compared as one string, so a failure shows both dates together.
		assertEquals(start + "-" + end, dtl.getCalcnStartDt() + "-" + dtl.getCalcnEndDt());
		assertAmt(base, dtl.getCalcnBaseAmt());
		assertAmt(rate, dtl.getAplyIntRt());
		assertAmt(tax, dtl.getStlmntAmt());
	}

	@Test
	void interestIsTaxedAtTheRatesOfEachRatePeriodSharedByDays() throws Exception {
		// Sequence number 7 with simulation off makes this a real calculation.
		List<StlmntDtlIO> tax = calculate(7, "DPTAX-A1", INTEREST, false);

		// 181 days at 14% + 1.4% (181,000), 184 days at 15% + 1.5% (184,000)
		assertEquals(3, tax.size());
		// The first row sums the main part per period: 14% of 181,000 plus 15% of 184,000. The
		// second row holds a tenth of that.
		assertEquals("20101", tax.get(0).getAmtTpCd());
		assertAmt("52940", tax.get(0).getStlmntTotAmt()); // 25,340 + 27,600
		assertEquals("20102", tax.get(1).getAmtTpCd());
		assertAmt("5294", tax.get(1).getStlmntTotAmt()); // 2,534 + 2,760
		StlmntDtlIO intTax = tax.get(2);
		assertEquals("20100", intTax.getAmtTpCd());
		// The interest-tax row is a withdrawal ("1") over the whole window. Its base is the full
		// 365,000 and its total is 52,940 + 5,294.
		assertEquals("1", intTax.getDpstWhdrwlDscd());
		assertEquals("20260101-20270101", intTax.getCalcnStartDt() + "-" + intTax.getCalcnEndDt());
		assertAmt("365000", intTax.getCalcnBaseAmt());
		assertAmt("58234", intTax.getStlmntTotAmt());
		assertEquals(2, intTax.getStlmntCalcnDList().size());
		// At 1,000 a day, the rate change on 07-01 splits the 365,000 into 181 and 184 days, and
		// each part is taxed at its combined rate.
		assertDtl("20260101", "20260701", "181000", "15.4", "27874", intTax.getStlmntCalcnDList().get(0));
		assertDtl("20260701", "20270101", "184000", "16.5", "30360", intTax.getStlmntCalcnDList().get(1));
	}

	@Test
	void anInheritingNonResidentIsTaxedFromTheInheritanceAtTheRateOfNationsWithoutAnAgreement() throws Exception {
		List<StlmntDtlIO> tax = calculate(7, "DPTAX-A2", INTEREST, false);

		// 90 days of the resident at 14% + 1.4% (90,000); 275 days of the DX non-resident, whose
		// nation has no agreement rate, at 20% + 2% (275,000)
		StlmntDtlIO intTax = tax.get(tax.size() - 1);
		assertAmt("74360", intTax.getStlmntTotAmt());
		assertEquals(2, intTax.getStlmntCalcnDList().size());
		assertDtl("20260101", "20260401", "90000", "15.4", "13860", intTax.getStlmntCalcnDList().get(0));
		// The second period starts on 04-01, when the non-resident inherits, and its rate 22 is
		// 20% + 2%.
		assertDtl("20260401", "20270101", "275000", "22", "60500", intTax.getStlmntCalcnDList().get(1));
	}

	@Test
	void taxIsCutToTheDecimalPlacesOfTheCurrency() throws Exception {
		// 123.45 of interest over the first half of 2026 at 14% + 1.4%: 17.283 and 1.7283
		String interest = INTEREST.replace("20270101", "20260701").replace("365000", "123.45").replace(":365,", ":181,");
		// Both arrangements get the same KRW argument, yet DPTAX-A3 keeps two places and DPTAX-A1
		// none. Both cut rather than round, so 1.7283 becomes 1.72 and 1.
		List<StlmntDtlIO> usd = calculate(7, "DPTAX-A3", interest, false);
		assertAmt("17.28", usd.get(0).getStlmntTotAmt());
		assertAmt("1.72", usd.get(1).getStlmntTotAmt());
		List<StlmntDtlIO> krw = calculate(7, "DPTAX-A1", interest, false);
		assertAmt("17", krw.get(0).getStlmntTotAmt());
		assertAmt("1", krw.get(1).getStlmntTotAmt());
	}

	@Test
	void rejectsARealCalculationWithoutSequenceNumberAndInterestOfReturnsOnly() throws Exception {
		// Sequence number 0 without simulation is rejected.
		BizApplicationException noSeq = assertThrows(BizApplicationException.class,
				() -> calculate(0, "DPTAX-A1", INTEREST, false));
		assertEquals("AAPSTE0117", noSeq.getMsgCd());

		// The replace sets only the settlement-level purchase-return flag to Y. In the detail, the
		// flag is followed by intRtDscd, not calcnBaseAmtTpCd, so it stays N. Simulation is on
		// here, and the rejection code differs from the one above.
		BizApplicationException noWindow = assertThrows(BizApplicationException.class,
				() -> calculate(0, "DPTAX-A1", INTEREST.replace("\"prchsRtrnYn\":\"N\",\"calcnBaseAmtTpCd\"", "\"prchsRtrnYn\":\"Y\",\"calcnBaseAmtTpCd\""), true));
		assertEquals("AAPSTE0161", noWindow.getMsgCd());
	}
}
