/*
 * Checks the bean that keeps, for each withdrawal, the amount it took from each deposit date. It
 * covers registering a list of rows, reading them back by transaction and by reckoning section,
 * and rejecting a list that repeats a stored row. One test also checks how the routing DSO leaves
 * the condition kept for its thread. Before each test seed/accr_whdrwl.sql is loaded again. Each
 * request carries the same header: institution ACR, date 20260320 and guid ACCR-G2. Stored rows
 * are read with plain JDBC and written out as text so they can be compared.
 */
package galralia.corebanking.core.settlement.arrangementbalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cbp.cloud.ddo.condition.DdoRoutingCondition;
import cbp.cloud.ddo.utils.DdoUtils;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.SctnBalWhdrwlOrderIO;
import galralia.corebanking.frm.app.BizApplicationException;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The withdrawal order of deposit-date balances (BalWhdrwlOrder, seed/accr_whdrwl.sql): the
 * amounts a withdrawal took from each deposit date, as the deposit interest calculation registers
 * them and reads them back for an interest section.
 */
class BalWhdrwlOrderTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/accr_whdrwl.sql");
	}

	/**
	 * The header's guid is the value the stored rows are expected to carry in LAST_CHNG_GUID.
	 */
	private static Object run(String method, String args) throws Exception {
		return TestSupport.run("BalWhdrwlOrder", method, "{\"header\":{\"instCode\":\"ACR\",\"txDate\":\"20260320\",\"txHhmmss\":\"180000\","
				+ "\"guid\":\"ACCR-G2\",\"deptId\":\"ACCR-D\",\"staffId\":\"ACCR-S\",\"channelDscd\":\"01\"},\"args\":[" + args + "]}");
	}

	/**
	 * Writes a result set as text: columns joined by commas, rows by semicolons, and an empty
	 * result as "". Decimals lose trailing zeros, so 700.00 reads as 700.
	 */
	private static String rows(String sql) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			List<String> out = new ArrayList<>();
			while (rs.next()) {
				List<String> row = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					Object v = rs.getObject(i);
					row.add(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v));
				}
				out.add(String.join(",", row));
			}
			return String.join(";", out);
		}
	}

	/** Transaction, reckoning date, balance date and amount of each row of a section. */
	@SuppressWarnings("unchecked")
	private static String section(String arrId, String start, String end) throws Exception {
		// Each row reads as "txDt/txSeqNbr,rckngDt,balDt,amount", in the order the bean returns
		// the rows.
		List<String> out = new ArrayList<>();
		for (SctnBalWhdrwlOrderIO o : (List<SctnBalWhdrwlOrderIO>) run("getListSctnBalWhdrwlOrder",
				"{\"arrId\":\"" + arrId + "\",\"sctnStartDt\":\"" + start + "\",\"sctnEndDt\":\"" + end + "\"}")) {
			out.add(o.getTxDt() + "/" + o.getTxSeqNbr() + "," + o.getRckngDt() + "," + o.getBalDt() + "," + o.getTxAmt().stripTrailingZeros()
					.toPlainString());
		}
		return String.join(";", out);
	}

	/**
	 * Two rows of the same withdrawal (W1, 20260320, sequence 2) taking 700 and 50 from different
	 * balance dates. Neither row sets instCd; the check below expects ACR, the header's
	 * institution.
	 */
	private static final String ROWS = "[{\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2,\"balDt\":\"20260302\",\"txAmt\":700},"
			+ "{\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2,\"balDt\":\"20260305\",\"txAmt\":50}]";

	@Test
	void aWithdrawalsRowsAreRegisteredAndReadBackByTransactionAndByReckoningSection() throws Exception {
		// The bean returns the number of rows it registered.
		assertEquals(2, run("registerListBalWhdrwlOrder", ROWS));
		assertEquals("ACR,20260320,2,20260302,700,ACCR-G2;ACR,20260320,2,20260305,50,ACCR-G2", rows("SELECT INST_CD, TX_DT, TX_SEQ_NBR,"
				+ " BAL_DT, TX_AMT, LAST_CHNG_GUID FROM ST_TX_WHDRWL_ORDER_BAL_H WHERE ARR_ID = 'ACCR-W1' AND TX_DT = '20260320' ORDER BY BAL_DT"));

		// The rows come back by balance date, so get(0) is the row of 03-02 and get(1) the row of
		// 03-05.
		@SuppressWarnings("unchecked")
		List<BalWhdrwlOrderIO> tx = (List<BalWhdrwlOrderIO>) run("getListBalWhdrwlOrder",
				"{\"instCd\":\"ACR\",\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2}");
		assertEquals("20260302:700,20260305:50", tx.get(0).getBalDt() + ":" + tx.get(0).getTxAmt().stripTrailingZeros().toPlainString() + ","
				+ tx.get(1).getBalDt() + ":" + tx.get(1).getTxAmt().stripTrailingZeros().toPlainString());

		// withdrawals reckoned from 03-01 up to (not on) 03-20, in reckoning order: the back-dated one
		// of 03-05 (reckoned 03-03) and the one of 03-12 without reckoning date, not the cancelled
		// one of 03-10 nor the one just registered (reckoned 03-20)
		assertEquals("20260305/1,20260303,20260302,300;20260312/1,20260312,20260305,20", section("ACCR-W1", "20260301", "20260320"));
		// an on-demand deposit's withdrawals
		assertEquals("20260306/1,20260306,20260302,40", section("ACCR-W2", "20260301", "20260320"));
	}

	@Test
	void theRoutingDsoReadsASectionWithItsConditionInTheThreadsMap() throws Exception {
		// a condition left by an earlier query on this thread, without a table
		DdoUtils.putThredLocalMap(DdoUtils.getDdoRoutingCondition());
		// The args are the key object, then the start and end dates of the section; W1 has 2 rows
		// in that section.
		assertEquals(2, ((List<?>) TestSupport.run("StTxWhdrwlOrderBalHDdo", "selectSctnList", "{\"header\":{\"instCode\":\"ACR\","
				+ "\"txDate\":\"20260320\"},\"args\":[{\"instCd\":\"ACR\",\"arrId\":\"ACCR-W1\"},\"20260301\",\"20260320\"]}")).size());
		// CONDITION is a private static ThreadLocal. Reflection reads the condition it holds after
		// the query and that condition's tableName.
		Field map = DdoUtils.class.getDeclaredField("CONDITION");
		Field table = DdoRoutingCondition.class.getDeclaredField("tableName");
		map.setAccessible(true);
		table.setAccessible(true);
		assertEquals("st_tx_m", table.get(((ThreadLocal<?>) map.get(null)).get()));
	}

	@Test
	void registeringARowTwiceFailsAndKeepsNothingOfTheList() throws Exception {
		// This first request ends and commits its two rows before the second list is tried.
		run("registerListBalWhdrwlOrder", ROWS);

		// 03-06 and 03-07 are new, 03-02 is there already
		String again = "[{\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2,\"balDt\":\"20260306\",\"txAmt\":6},"
				+ "{\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2,\"balDt\":\"20260307\",\"txAmt\":7},"
				+ "{\"arrId\":\"ACCR-W1\",\"txDt\":\"20260320\",\"txSeqNbr\":2,\"balDt\":\"20260302\",\"txAmt\":1}]";
		// The third row repeats the stored key of 03-02, so the request fails. Its rows of 03-06
		// and 03-07 are undone along with it, as the next check shows.
		assertEquals("AAPACE1002", assertThrows(BizApplicationException.class, () -> run("registerListBalWhdrwlOrder", again)).getMsgCd());
		assertEquals("20260302,700;20260305,50", rows("SELECT BAL_DT, TX_AMT FROM ST_TX_WHDRWL_ORDER_BAL_H WHERE ARR_ID = 'ACCR-W1'"
				+ " AND TX_DT = '20260320' ORDER BY BAL_DT"));
	}
}
