/*
 * Runs the maintenance beans for balance types, amount types, balance management parameters and
 * product extension amount types through TestSupport.run. Each call sends a JSON envelope with
 * institution header 001 and no transaction date. Each test starts from seed/config.sql, changes
 * rows through a *MgmtImpl bean, then reads them back through the matching *CoreImpl reader.
 * Failures are checked by the code or full message of the BizApplicationException thrown.
 */
package galralia.corebanking.core.settlement.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalMgmtPIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalTpDtlIO;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalMgmtPMgmtIO;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.PdXtnAmtTpMgmtIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Maintenance of balance types, amount types, balance management parameters and product extension
 * amount types, each read back through the cached core reader, so a change must clear the cache.
 */
class ConfigurationTest {

	/**
	 * The %s is balInitzCyclCd; an empty value is used to trigger the missing-field error.
	 */
	private static final String BAL_TP = "{\"balTpCd\":\"CFGBT1\",\"balTpCdNm\":\"CFG test balance\",\"balInitzCyclCd\":\"%s\","
			+ "\"balInitzBaseDayDscd\":\"1\",\"balUpdtWayCd\":\"01\",\"actvYn\":\"Y\"}";
	/**
	 * The %s is dailyBalHstMgmtYn. The fields bizDscd through balTpCd, in order, match the key
	 * string passed to getBalMgmtP.
	 */
	private static final String BAL_P = "{\"instCd\":\"001\",\"bizDscd\":\"CF\",\"pdTpCd\":\"CFT\",\"pdTmpltCd\":\"CFM\","
			+ "\"pdCd\":\"CFGPD1\",\"amtTpCd\":\"CFGA\",\"balTpCd\":\"CFGB\",\"trmHstMgmtWayCd\":\"01\",\"dailyBalHstMgmtYn\":\"%s\"}";
	/**
	 * The %s is acctgPrcsYn; bizDscd through amtTpCd, in order, form the key passed to
	 * getAcctgPrcsYnByPd.
	 */
	private static final String XTN = "{\"instCd\":\"001\",\"bizDscd\":\"CF\",\"pdTpCd\":\"CFT\",\"pdTmpltCd\":\"CFM\","
			+ "\"pdCd\":\"CFGPD2\",\"amtTpCd\":\"CFGX\",\"acctgPrcsYn\":\"%s\"}";

	@BeforeEach
	void seed() throws Exception {
		// The data is reseeded before each test; balanceTypeErrors finds no CFGBT1 row, so the one
		// registered by another test does not carry over.
		TestSupport.seed("seed/config.sql");
	}

	private static Object run(String bean, String method, String... args) throws Exception {
		// The args are joined with commas inside a JSON array, so each one must already be a JSON
		// value: a quoted string or an object.
		return TestSupport.run(bean, method, "{\"header\":{\"instCode\":\"001\"},\"args\":[" + String.join(",", args) + "]}");
	}

	private static BizApplicationException fails(String bean, String method, String... args) {
		// Any exception other than BizApplicationException, or none at all, fails the test; the
		// caught exception is returned so its code or message can be checked.
		return assertThrows(BizApplicationException.class, () -> run(bean, method, args));
	}

	private static String amtTp(String code, String up, String acctgPrcsYn) {
		// acctgPrcsYn is inserted as raw JSON, so callers pass "\"Y\"" or the literal null. A null
		// parent becomes JSON null, making the type top-level.
		return "{\"amtTpCd\":\"" + code + "\",\"amtTpCdNm\":\"CFG test amount\",\"acctgPrcsYn\":" + acctgPrcsYn
				+ ",\"actvYn\":\"Y\",\"upAmtTpCd\":" + (up == null ? "null" : "\"" + up + "\"") + "}";
	}

	@Test
	void balanceTypeChangesAreReadBackThroughTheCache() throws Exception {
		run("BalTpMgmtImpl", "registerBalType", String.format(BAL_TP, "01"));
		// daily, then monthly after the change
		assertEquals("01", ((BalTpDtlIO) run("BalTpCoreImpl", "getBalType", "\"CFGBT1\"")).getBalInitzCyclCd());

		run("BalTpMgmtImpl", "modifyBalType", String.format(BAL_TP, "03"));
		assertEquals("03", ((BalTpDtlIO) run("BalTpCoreImpl", "getBalType", "\"CFGBT1\"")).getBalInitzCyclCd());

		// The filter is only the start of the stored name, and one row is expected, so the list
		// matches on part of the name.
		List<?> list = (List<?>) run("BalTpMgmtImpl", "getListBalType", "{\"balTpCdNm\":\"CFG test bal\"}");
		assertEquals(1, list.size());

		// The removal returns the number of rows removed. The reader then fails with AAPSTE0005
		// instead of returning a cached copy.
		assertEquals(1, run("BalTpMgmtImpl", "removeBalType", "{\"balTpCd\":\"CFGBT1\"}"));
		assertEquals("AAPSTE0005", fails("BalTpCoreImpl", "getBalType", "\"CFGBT1\"").getMsgCd());
	}

	@Test
	void balanceTypeErrors() throws Exception {
		// The message names the empty field with an @ prefix, and the rejected row is not stored.
		BizApplicationException missing = fails("BalTpMgmtImpl", "registerBalType", String.format(BAL_TP, ""));
		assertEquals("AAPCME0006 [@balInitzCyclCd]", missing.getMessage());
		assertEquals(0, ((List<?>) run("BalTpMgmtImpl", "getListBalType", "{\"balTpCd\":\"CFGBT1\"}")).size());

		run("BalTpMgmtImpl", "registerBalType", String.format(BAL_TP, "01"));
		// Registering the same code twice fails with AAPCME0005; removing a code that was never
		// stored fails with AAPSTE0047.
		assertEquals("AAPCME0005", fails("BalTpMgmtImpl", "registerBalType", String.format(BAL_TP, "01")).getMsgCd());
		assertEquals("AAPSTE0047", fails("BalTpMgmtImpl", "removeBalType", "{\"balTpCd\":\"CFGBT9\"}").getMsgCd());
	}

	@Test
	void changingATypeThatIsNotStoredChangesNothing() throws Exception {
		assertEquals("AAPACE1001", fails("AmtTpMgmtImpl", "modifyAmountType", amtTp("CFGAN", null, "\"Y\"")).getMsgCd());
		assertEquals("AAPACE1001", fails("BalTpMgmtImpl", "modifyBalType", String.format(BAL_TP, "01")).getMsgCd());
	}

	@Test
	void amountTypeChangesMoveTheUppermostAmountType() throws Exception {
		// This builds a tree: CFGAP and CFGAR are top-level, CFGAC sits under CFGAP, and CFGAG
		// under CFGAC. The uppermost type of both CFGAC and CFGAG is therefore CFGAP.
		run("AmtTpMgmtImpl", "registerAmountType", amtTp("CFGAP", null, "\"Y\""));
		run("AmtTpMgmtImpl", "registerAmountType", amtTp("CFGAR", null, "\"Y\""));
		run("AmtTpMgmtImpl", "registerAmountType", amtTp("CFGAC", "CFGAP", "\"Y\""));
		run("AmtTpMgmtImpl", "registerAmountType", amtTp("CFGAG", "CFGAC", "\"Y\""));
		assertEquals("CFGAP", ((AmtTpDtlIO) run("AmtTpCoreImpl", "getAmountType", "\"CFGAC\"")).getMostUpAmtTpCd());
		assertEquals("CFGAP", ((AmtTpDtlIO) run("AmtTpCoreImpl", "getAmountType", "\"CFGAG\"")).getMostUpAmtTpCd());

		// The same call moves CFGAC under CFGAR and turns its accounting flag off.
		run("AmtTpMgmtImpl", "modifyAmountType", amtTp("CFGAC", "CFGAR", "\"N\""));
		AmtTpDtlIO changed = (AmtTpDtlIO) run("AmtTpCoreImpl", "getAmountType", "\"CFGAC\"");
		assertEquals("CFGAR", changed.getMostUpAmtTpCd());
		assertEquals("N", changed.getAcctgPrcsYn());
		// the child of the moved type, read before the move, moves with it
		assertEquals("CFGAR", ((AmtTpDtlIO) run("AmtTpCoreImpl", "getAmountType", "\"CFGAG\"")).getMostUpAmtTpCd());

		List<?> below = (List<?>) run("AmtTpMgmtImpl", "getListAmountType", "{\"upAmtTpCd\":\"CFGAR\"}");
		// Only CFGAC is returned, not its child CFGAG, so the list matches the direct parent only.
		assertEquals(1, below.size());

		assertEquals(1, run("AmtTpMgmtImpl", "removeAmountType", amtTp("CFGAC", "CFGAR", "\"N\"")));
		assertEquals("AAPSTE0076", fails("AmtTpCoreImpl", "getAmountType", "\"CFGAC\"").getMsgCd());
		BizApplicationException missing = fails("AmtTpMgmtImpl", "registerAmountType", amtTp("CFGAC", null, "null"));
		// Unlike the balance type message, this one names the field without the @ prefix.
		assertEquals("AAPCME0006 [acctgPrcsYn]", missing.getMessage());
	}

	@Test
	void balanceManagementParameterChangesAreReadBackThroughTheCache() throws Exception {
		String key = "\"CF\",\"CFT\",\"CFM\",\"CFGPD1\",\"CFGA\",\"CFGB\"";
		assertEquals(1, run("BalMgmtPMgmtImpl", "registerBalMgmtP", String.format(BAL_P, "N")));
		assertEquals("N", ((BalMgmtPIO) run("BalMgmtPCoreImpl", "getBalMgmtP", key)).getDailyBalHstMgmtYn());

		assertEquals(1, run("BalMgmtPMgmtImpl", "modifyBalMgmtP", String.format(BAL_P, "Y")));
		assertEquals("Y", ((BalMgmtPIO) run("BalMgmtPCoreImpl", "getBalMgmtP", key)).getDailyBalHstMgmtYn());
		assertEquals(1, ((List<?>) run("BalMgmtPMgmtImpl", "getListBalMgmtP", "{\"pdCd\":\"CFGPD1\"}")).size());

		assertEquals(1, run("BalMgmtPMgmtImpl", "removeBalMgmtP", String.format(BAL_P, "Y")));
		// After removal, this reader returns null rather than throwing.
		assertNull(run("BalMgmtPCoreImpl", "getBalMgmtP", key));
		assertEquals("AAPSTE0047", fails("BalMgmtPMgmtImpl", "modifyBalMgmtP", String.format(BAL_P, "N")).getMsgCd());
	}

	@Test
	void productExtensionAmountTypeChangesAreReadBackThroughTheCache() throws Exception {
		String key = "\"CF\",\"CFT\",\"CFM\",\"CFGPD2\",\"CFGX\"";
		// a missing row gives "" and is cached as such, which the register must clear
		assertEquals("", run("PdXtnAmtTpCoreImpl", "getAcctgPrcsYnByPd", key));
		// The second read would come from the cache; a register that failed to clear it would make
		// the next assertion see "" again.
		assertEquals("", run("PdXtnAmtTpCoreImpl", "getAcctgPrcsYnByPd", key));
		assertEquals(1, run("PdXtnAmtTpMgmtImpl", "registerPdXtnAmtTp", String.format(XTN, "Y")));
		assertEquals("Y", run("PdXtnAmtTpCoreImpl", "getAcctgPrcsYnByPd", key));

		assertEquals(1, run("PdXtnAmtTpMgmtImpl", "modifyPdXtnAmtTp", String.format(XTN, "N")));
		assertEquals("N", run("PdXtnAmtTpCoreImpl", "getAcctgPrcsYnByPd", key));
		assertEquals(1, ((List<?>) run("PdXtnAmtTpMgmtImpl", "getListPdXtnAmtTp", "{\"pdCd\":\"CFGPD2\"}")).size());

		assertEquals(1, run("PdXtnAmtTpMgmtImpl", "removePdXtnAmtTp", String.format(XTN, "N")));
		// After removal, the missing row reads as "" again.
		assertEquals("", run("PdXtnAmtTpCoreImpl", "getAcctgPrcsYnByPd", key));
		// A second removal of the same row fails, because nothing is left to remove.
		assertEquals("AAPSTE0047", fails("PdXtnAmtTpMgmtImpl", "removePdXtnAmtTp", String.format(XTN, "N")).getMsgCd());
	}

	@Test
	void institutionCreationCopiesTheSettingsOfItsProductsOnly() throws Exception {
		// The rows of institution CFGR are copied to CFGT. Afterwards CFGT holds exactly one row
		// in each table, for product CFGCP1, and the copy keeps its Y flag.
		run("BalMgmtPMgmtImpl", "execute", "\"CFGR\"", "\"CFGT\"", "{}");
		run("PdXtnAmtTpMgmtImpl", "execute", "\"CFGR\"", "\"CFGT\"", "{}");

		List<?> balP = (List<?>) run("BalMgmtPMgmtImpl", "getListBalMgmtP", "{\"instCd\":\"CFGT\"}");
		assertEquals(1, balP.size());
		BalMgmtPMgmtIO copied = (BalMgmtPMgmtIO) balP.get(0);
		assertEquals("CFGCP1/Y", copied.getPdCd() + "/" + copied.getDailyBalHstMgmtYn());
		List<?> xtn = (List<?>) run("PdXtnAmtTpMgmtImpl", "getListPdXtnAmtTp", "{\"instCd\":\"CFGT\"}");
		assertEquals(1, xtn.size());
		assertEquals("CFGCP1", ((PdXtnAmtTpMgmtIO) xtn.get(0)).getPdCd());
	}
}
