package galralia.corebanking.core.settlement.settlement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.frm.app.BizApplicationException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** IntDateCoreUtil, called by its interface's name: next interest payment and capitalization dates. */
class IntDateTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/config_intdate.sql");
	}

	private static Object run(String method, String arrId, String baseDt) throws Exception {
		return TestSupport.run("IntDateCoreUtil", method, "{\"header\":{\"instCode\":\"CFG\",\"txDate\":\"20261217\"},\"args\":[\""
				+ arrId + "\"," + (baseDt == null ? "null" : "\"" + baseDt + "\"") + "]}");
	}

	@Test
	void nextInterestPaymentDateCountsQuarterlyPaymentsFromOpening() throws Exception {
		// opened 20260115, quarterly: payments 20260415, 20260715, 20261015
		assertEquals("20260715", run("getNextInterestPaymentDate", "CFGIDT-1", "20260714"));
		// a payment date equal to the base date has passed
		assertEquals("20261015", run("getNextInterestPaymentDate", "CFGIDT-1", "20260715"));
		assertEquals("AAPSTE0141", assertThrows(BizApplicationException.class,
				() -> run("getNextInterestPaymentDate", "CFGIDT-1", null)).getMsgCd());
	}

	@Test
	void nextCapitalizationDateFollowsMonthEndSettlementAndDayShift() throws Exception {
		// settlement 20260331 (month ends, base 20260310), interest calculated to the next day 20260401
		assertEquals("20260401", run("getNextSettlementCapitalizationDate", "CFGIDT-1", "20260310"));
		// pulled 3 calendar days: 3 + 1 days before 20260401
		assertEquals("20260328", run("getNextSettlementCapitalizationDate", "CFGIDT-2", "20260310"));
	}

	@Test
	void nextCapitalizationDateOnAGivenSundayOfTheMonth() throws Exception {
		// settlement on the Sunday of June's third week, 20260614; interest calculated to the next day
		assertEquals("20260615", run("getNextSettlementCapitalizationDate", "CFGIDT-3", "20260310"));
	}
}
