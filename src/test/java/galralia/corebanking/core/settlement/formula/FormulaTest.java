package galralia.corebanking.core.settlement.formula;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.formula.business.FactorRsltValCore;
import galralia.corebanking.core.settlement.formula.business.FormulaCoreRsltVal;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** FormulaCoreCalculator: loan formula conditions over the accumulated balance factors. */
class FormulaTest {

	private static final String PERIOD = "{\"sCalFromDt\":\"20261101\",\"sCalToDt\":\"20261130\"}";

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/config_formula.sql");
	}

	private static Object run(String method, String... args) throws Exception {
		return TestSupport.run("FormulaCoreCalculator", method,
				"{\"header\":{\"instCode\":\"CFG\",\"txDate\":\"20261217\"},\"args\":[" + String.join(",", args) + "]}");
	}

	@Test
	void institutionFormulaA04CombinesClosingMinimumAndOpeningBalances() throws Exception {
		// the institution's accumulated calculation method names A04
		// F0003 closing: current balance on 20261101 = -1000
		// F0001 minimum: cc withdrawal minimum on 20261101 = 300, positive so 0
		// F0004 opening: current balance one day earlier, 20261031 = -1200
		// @F0003+@F0001-min(@F0004,@F0003) = -1000 + 0 - (-1200) = 200
		FormulaCoreRsltVal out = (FormulaCoreRsltVal) run("getFormulaValByInstParam", "\"CFGFML-1\"", "\"ACCUMULATED_CALCULATION_METHOD\"", PERIOD);
		assertEquals(0, new BigDecimal("200").compareTo(out.getResultVal()), out.getResultVal().toString());
		List<String> factors = out.getFactorValList().stream().map(FactorRsltValCore::getResultVal)
				.map(v -> v.stripTrailingZeros().toPlainString()).collect(Collectors.toList());
		assertEquals(List.of("-1000", "0", "-1200"), factors);
	}

	@Test
	void formulaErrors() throws Exception {
		// a period that ends before it starts
		assertEquals("AAPCME0024", assertThrows(BizApplicationException.class,
				() -> run("getFormulaVal", "\"CFGFML-1\"", "\"A03\"", "{\"sCalFromDt\":\"20261130\",\"sCalToDt\":\"20261101\"}"))
				.getMsgCd());
		// an institution parameter that is not set
		assertEquals("AAPCME0175", assertThrows(BizApplicationException.class,
				() -> run("getFormulaValByInstParam", "\"CFGFML-1\"", "\"INSTITUTION_BASE_CURRENCY_CODE\"", PERIOD)).getMsgCd());
	}
}
