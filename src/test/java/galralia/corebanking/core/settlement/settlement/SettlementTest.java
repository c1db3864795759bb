/*
 * Tests settlement registration and modification in StlmntCoreImpl by invoking its methods through
 * TestSupport.run with a JSON header and argument list, then reading the stored rows back with
 * plain JDBC. Each test starts from a fresh load of seed/config_settlement.sql. The SETTLEMENT
 * template holds one master with two monthly calculation details and extension attributes. Its
 * purchase-return flag is a format placeholder, so one test passes "N" and another passes null.
 * rows turns each result row into a pipe-joined string, so expectations compare as simple lists.
 */
package galralia.corebanking.core.settlement.settlement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** StlmntCore.registerSettlement: the master, its monthly details and their extension rows; modifyTax. */
class SettlementTest {

	/**
	 * The %s is the master's prchsRtrnYn, filled by String.format with a quoted "N" or a bare
	 * null. The detail amounts 2.04 + 2.06 add up to the master's 4.1. Only the second detail sets
	 * dpstWhdrwlDscd and intRtDscd, so the first shows the blank defaults.
	 */
	private static final String SETTLEMENT = "{\"arrId\":\"CFGSTL-1\",\"txDt\":\"20261217\",\"txSeqNbr\":3,\"amtTpCd\":\"INT\","
			+ "\"prchsRtrnYn\":%s,\"calcnBaseAmt\":1000,\"calcnStartDt\":\"20261001\",\"calcnEndDt\":\"20261130\","
			+ "\"stlmntTotAmt\":4.1,\"rdctnExmptnAmt\":null,\"rcptStsCd\":null,\"rcptArrId\":null,"
			+ "\"stlmntCalcnDList\":["
			+ "{\"prchsRtrnYn\":\"N\",\"calcnBaseAmt\":1000,\"calcnStartDt\":\"20261001\",\"calcnEndDt\":\"20261031\",\"calcnDayCnt\":31,"
			+ "\"aplyIntRt\":2.4,\"stlmntAmt\":2.04,\"stlmntXtnInfoList\":[{\"xtnAtrbtNm\":\"D1\",\"xtnAtrbtCntnt\":\"first\"}]},"
			+ "{\"prchsRtrnYn\":\"N\",\"calcnBaseAmt\":1000,\"calcnStartDt\":\"20261101\",\"calcnEndDt\":\"20261130\",\"calcnDayCnt\":30,"
			+ "\"aplyIntRt\":2.5,\"stlmntAmt\":2.06,\"dpstWhdrwlDscd\":\"2\",\"intRtDscd\":\"01\"}],"
			+ "\"stlmntXtnInfoList\":[{\"xtnAtrbtNm\":\"M1\",\"xtnAtrbtCntnt\":\"master\"}]}";

	@BeforeEach
	void seed() throws Exception {
		// Reseeding before each test keeps rows written by one test out of another test's counts.
		TestSupport.seed("seed/config_settlement.sql");
	}

	private static List<String> rows(String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); PreparedStatement ps = c.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				List<String> cols = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					Object value = rs.getObject(i);
					// BigDecimal values lose trailing zeros and print in plain notation, so a
					// stored 4.10 compares as "4.1" and 1000.00 as "1000". Other values, null
					// included, go through String.valueOf, which turns null into "null".
					cols.add(value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : String.valueOf(value));
				}
				rows.add(String.join("|", cols));
			}
		}
		return rows;
	}

	@Test
	void registerSettlementStoresMasterDetailsAndExtensionInfo() throws Exception {
		// The header carries only the institution code, which the first assertion reads back as
		// INST_CD of the stored master.
		TestSupport.run("StlmntCoreImpl", "registerSettlement",
				"{\"header\":{\"instCode\":\"001\"},\"args\":[" + String.format(SETTLEMENT, "\"N\"") + "]}");

		// blanks stored as a space, null reduction as 0, receipt status defaulting to RECEIPT (01)
		assertEquals(List.of("001|1000|' '|4.1|0|0|01|' '|' '"),
				rows("SELECT INST_CD, CALCN_BASE_AMT, CONCAT('''', DPST_WHDRWL_DSCD, ''''), STLMNT_TOT_AMT, RDCTN_EXMPTN_AMT,"
						+ " RDCTN_EXMPTN_RT, RCPT_STS_CD, CONCAT('''', RCPT_ARR_ID, ''''), CONCAT('''', RCPT_TX_DT, '''')"
						+ " FROM ST_STLMNT_M WHERE ARR_ID = 'CFGSTL-1' AND TX_SEQ_NBR = 3 AND AMT_TP_CD = 'INT' AND PRCHS_RTRN_YN = 'N'"));
		// details numbered from 1, in list order
		assertEquals(List.of("1|31|2.04|' '|' '", "2|30|2.06|'2'|'01'"),
				rows("SELECT DTL_SEQ_NBR, CALCN_DAY_CNT, STLMNT_AMT, CONCAT('''', DPST_WHDRWL_DSCD, ''''), CONCAT('''', INT_RT_DSCD, '''')"
						+ " FROM ST_STLMNT_CALCN_D WHERE ARR_ID = 'CFGSTL-1' ORDER BY DTL_SEQ_NBR"));
		// the master's extension info under detail number 0, a detail's under its own number
		assertEquals(List.of("0|M1|master", "1|D1|first"),
				rows("SELECT DTL_SEQ_NBR, XTN_ATRBT_NM, XTN_ATRBT_CNTNT FROM ST_STLMNT_XTN_INFO_D WHERE ARR_ID = 'CFGSTL-1'"
						+ " ORDER BY DTL_SEQ_NBR"));
	}

	@Test
	void modifyTaxWithoutTheOriginalSequenceKeepsTheReversingRowsLink() throws Exception {
		// No original transaction date or sequence is passed, yet the stored tax row is expected
		// to still show 20261101 and 3 afterwards, alongside the new recovery flag.
		TestSupport.run("StlmntCoreImpl", "modifyTax", "{\"header\":{\"instCode\":\"001\"},\"args\":[{\"arrId\":\"CFGSTL-T\","
				+ "\"txDt\":\"20261217\",\"txSeqNbr\":5,\"dtlSeqNbr\":1,\"dtsRcvryYn\":\"Y\"}]}");
		assertEquals(List.of("Y|20261101|3"), rows("SELECT DTS_RCVRY_YN, ORGNL_TX_DT, ORGNL_TX_SEQ_NBR FROM ST_TAX_M WHERE ARR_ID = 'CFGSTL-T'"));
	}

	@Test
	void modifySuspendFeeToRepaidOfAnUnknownSettlementIsNotFound() throws Exception {
		assertEquals("AAPSTE0109", assertThrows(BizApplicationException.class, () -> TestSupport.run("StlmntCoreImpl",
				"modifySuspendFeeToRepaid", "{\"header\":{\"instCode\":\"001\"},\"args\":[{\"instCd\":\"001\",\"arrId\":\"CFGSTL-NONE\","
						+ "\"txDt\":\"20261217\",\"txSeqNbr\":1,\"amtTpCd\":\"INT\",\"prchsRtrnYn\":\"N\"},7]}")).getMsgCd());
	}

	@Test
	void registerSettlementWithoutPurchaseReturnFlagWritesNothing() throws Exception {
		// These args come without any header, and the null flag raises an exception; the zero
		// count that follows shows no master row was left behind.
		BizApplicationException e = assertThrows(BizApplicationException.class, () -> TestSupport.run("StlmntCoreImpl",
				"registerSettlement", "{\"args\":[" + String.format(SETTLEMENT, "null") + "]}"));
		// The message is the error code followed by the offending field name in brackets.
		assertEquals("AAPCME0006 [@prchsRtrnYn]", e.getMessage());
		assertEquals(List.of("0"), rows("SELECT COUNT(*) FROM ST_STLMNT_M WHERE ARR_ID = 'CFGSTL-1'"));
	}
}
