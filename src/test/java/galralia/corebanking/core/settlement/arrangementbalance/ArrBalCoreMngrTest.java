package galralia.corebanking.core.settlement.arrangementbalance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.frm.app.BizApplicationException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Arrangement balances after transactions. TXBALB-A1's principal keeps: current (normal update,
 * daily history), daily deposit (deposits only, reset each day), daily maximum and minimum (refer
 * to the current balance, daily history), daily ATM withdrawal (withdrawals through the ATM channel only, sign reversed)
 * and deposit count (count type).
 */
class ArrBalCoreMngrTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/txbal_bal.sql");
	}

	private static String header(String txDate, String channel) {
		return "\"header\":{\"instCode\":\"001\",\"txDate\":\"" + txDate + "\",\"txHhmmss\":\"101500\",\"deptId\":\"TXBALB-D\","
				+ "\"staffId\":\"TXBALB-S\",\"channelDscd\":\"" + channel + "\",\"serviceCode\":\"TXBALB-SV\"}";
	}

	/** Posts one principal entry (direction 1 deposit / 2 withdrawal) on TXBALB-A1. */
	private static void post(String txDate, String channel, String dpstWhdrwl, int amt, String rckngDt) throws Exception {
		post("TXBALB-A1", txDate, channel, dpstWhdrwl, amt, rckngDt == null ? "" : ",\"rckngDt\":\"" + rckngDt + "\"");
	}

	private static void post(String arrId, String txDate, String channel, String dpstWhdrwl, int amt, String more) throws Exception {
		TestSupport.run("ArrTxCoreMngr", "createArrTxCore", "{" + header(txDate, channel) + ",\"args\":[{\"txStsCd\":\"1\","
				+ "\"custId\":\"TXBALB-C1\",\"txCd\":\"TXBALB-SV\"" + more
				+ ",\"txEntry\":[{\"amtTpCd\":\"00000\",\"crncyCd\":\"KRW\",\"dpstWhdrwlDscd\":\"" + dpstWhdrwl + "\",\"cashTrnsfrDscd\":\"2\","
				+ "\"txAmt\":" + amt + ",\"trnsfrAmt\":" + amt + "}]},\"" + arrId + "\"]}");
	}

	private static ArrBalCore bal(String txDate, String balTpCd) throws Exception {
		return bal("TXBALB-A1", txDate, balTpCd);
	}

	private static ArrBalCore bal(String arrId, String txDate, String balTpCd) throws Exception {
		return (ArrBalCore) TestSupport.run("ArrBalCoreMngr", "getArrBalCore", "{" + header(txDate, "01")
				+ ",\"args\":[\"" + arrId + "\",\"00000\",\"" + balTpCd + "\",\"KRW\"]}");
	}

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

	private static String show(ArrBalCore b) {
		return b.getLastBal().stripTrailingZeros().toPlainString() + "@" + b.getBalDt() + "/" + b.getBalDateBal().stripTrailingZeros().toPlainString();
	}

	@Test
	void entriesUpdateEachManagedBalanceTypeByItsUpdateClass() throws Exception {
		post("20260302", "01", "1", 1000, null);
		post("20260302", "02", "2", 300, null);	// at the ATM
		post("20260302", "01", "2", 100, null);	// at a terminal
		post("20260303", "01", "1", 200, null);

		assertEquals("800@20260303/800", show(bal("20260303", "00001")));
		// the daily deposit restarts on the new day
		assertEquals("200@20260303/200", show(bal("20260303", "01001")));
		// the day's maximum starts from the previous closing balance (600) and takes in 800
		assertEquals("800@20260303/800", show(bal("20260303", "01003")));
		// the day's minimum: 600 at the opening of 03-03; 03-02 opened at 0
		assertEquals("600@20260303/600", show(bal("20260303", "01004")));
		// only the ATM withdrawal counts, as a positive amount; it is zero again on the next day
		assertEquals("0@20260302/300", show(bal("20260303", "01006")));
		assertEquals("300@20260302/300", show(bal("20260302", "01006")));
		assertEquals("2@20260303/2", show(bal("20260303", "10003")));
		// a balance type without an initialization cycle is never reset
		assertEquals("1200@20260303/1200", show(bal("20260303", "09002")));

		// closing balances of the past day, kept when the balance moved on to the next day
		assertEquals("00001,20260302,600;01001,20260302,1000;01003,20260302,1000;01004,20260302,0",
				rows("SELECT BAL_TP_CD, BAL_DT, DAY_CLSG_BAL FROM ST_ARR_DAILY_BAL_H WHERE ARR_ID = 'TXBALB-A1' ORDER BY BAL_TP_CD, BAL_DT"));
		// each change of the current balance keeps the balance before it
		assertEquals("20260302,2,1000;20260302,3,700;20260303,1,600", rows("SELECT TX_DT, TX_SEQ_NBR, BF_CHNG_BAL FROM ST_ARR_LAST_BAL_CHNG_H"
				+ " WHERE ARR_ID = 'TXBALB-A1' AND BAL_TP_CD = '00001' ORDER BY SEQ_NBR"));
	}

	@Test
	void backDatedDepositMovesThePastDayAndTheBalancesAfterIt() throws Exception {
		post("20260302", "01", "1", 1000, null);
		post("20260303", "01", "1", 200, null);
		// on 03-03, a deposit reckoned on 03-02
		post("20260303", "01", "1", 50, "20260302");

		assertEquals("20260303,2,20260302,1250", rows("SELECT TX_DT, TX_SEQ_NBR, RCKNG_DT, TX_AF_BAL FROM ST_TX_M"
				+ " WHERE ARR_ID = 'TXBALB-A1' AND TX_SEQ_NBR = 2"));
		// the current balance keeps its date; the closing balance of 03-02 takes in the 50, and so
		// does the maximum of 03-02 (rebuilt by replaying the transactions from that day on), while
		// the minimum of 03-02 stays at its opening 0
		assertEquals("1250@20260303/1250", show(bal("20260303", "00001")));
		assertEquals("00001,20260302,1050;01003,20260302,1050;01004,20260302,0", rows("SELECT BAL_TP_CD, BAL_DT, DAY_CLSG_BAL"
				+ " FROM ST_ARR_DAILY_BAL_H WHERE ARR_ID = 'TXBALB-A1' AND BAL_TP_CD IN ('00001', '01003', '01004') ORDER BY BAL_TP_CD"));
		assertEquals("1250@20260303/1250", show(bal("20260303", "01003")));
		assertEquals("1050@20260303/1050", show(bal("20260303", "01004")));
		// a past day's deposit is not today's deposit
		assertEquals("200@20260303/200", show(bal("20260303", "01001")));
		assertEquals("3@20260303/3", show(bal("20260303", "10003")));
		// the principal of 03-02 (1050) less the 100 blocked from that day
		assertEquals(0, new BigDecimal("950").compareTo((BigDecimal) TestSupport.run("ArrBalCoreMngr", "getPledgeSettingAvailableAmount",
				"{" + header("20260303", "01") + ",\"args\":[\"TXBALB-A1\",\"KRW\",\"20260302\"]}")));
	}

	@Test
	void aBalanceTypeTheProductDoesNotManageIsRejected() throws Exception {
		assertEquals("AAPSTE0028", assertThrows(BizApplicationException.class, () -> bal("20260302", "09001")).getMsgCd());
		assertEquals("AAPSTE0005", assertThrows(BizApplicationException.class, () -> bal("20260302", "99999")).getMsgCd());
	}

	@Test
	void aChildsEntryAlsoMovesTheMothersLinkedBalances() throws Exception {
		post("TXBALB-K1", "20260302", "01", "1", 500, "");
		// the mother's balances are left out on request
		post("TXBALB-K1", "20260302", "01", "2", 200, ",\"xtnInfo\":[{\"xtnAtrbtNm\":\"mthrArrBalMgmtSkpYn\",\"xtnAtrbtCntnt\":\"Y\"}]");

		assertEquals("300@20260302/300", show(bal("TXBALB-K1", "20260302", "00001")));
		assertEquals("TXBALB-M1", rows("SELECT DISTINCT MTHR_ARR_ID FROM ST_TX_M WHERE ARR_ID = 'TXBALB-K1'"));
		// only the mother's balance types with link update take in the child's entry
		assertEquals("500@20260302/500", show(bal("TXBALB-M1", "20260302", "00001")));
		assertEquals("0@20260302/0", show(bal("TXBALB-M1", "20260302", "01001")));

		// the mother's own deposit: its after-balance leaves out the loan child's principal (400)
		post("TXBALB-M1", "20260302", "01", "1", 100, "");
		assertEquals("600@20260302/600", show(bal("TXBALB-M1", "20260302", "00001")));
		assertEquals("1,100,200", rows("SELECT TX_SEQ_NBR, TX_AMT, TX_AF_BAL FROM ST_TX_M WHERE ARR_ID = 'TXBALB-M1'"));
	}

	@Test
	void cancellingAChildsEarlierDepositRebuildsTheMothersLinkedMaximumFromTheChildsTransactions() throws Exception {
		post("TXBALB-K1", "20260302", "01", "1", 500, "");
		post("TXBALB-K1", "20260303", "01", "1", 200, "");
		TestSupport.run("ArrTxCoreImpl", "cancelCore", "{" + header("20260303", "01") + ",\"target\":[\"TXBALB-K1\",\"20260302\",1],\"args\":[]}");

		// the child's rebuilt closing maximum of 03-02 stays; the mother's maximum takes in the 200 again
		assertEquals("01003,20260302,0", rows("SELECT BAL_TP_CD, BAL_DT, DAY_CLSG_BAL FROM ST_ARR_DAILY_BAL_H WHERE ARR_ID = 'TXBALB-K1'"
				+ " AND BAL_TP_CD = '01003'"));
		assertEquals("200@20260303/200", show(bal("TXBALB-M1", "20260303", "01003")));
	}

	@Test
	void eachSkippedDayGetsItsEmptyPeriodRow() throws Exception {
		post("20260302", "01", "1", 1000, null);
		post("20260305", "01", "1", 200, null);

		// the daily deposit of 03-02 closes; 03-03 and 03-04 had none
		assertEquals("20260302,20260303,20260302,1000;20260303,20260304,19000101,0;20260304,20260305,19000101,0", rows("SELECT SCTN_START_DT,"
				+ " SCTN_END_DT, BAL_DT, SCTN_CLSG_BAL FROM ST_ARR_PRDC_BAL_H WHERE ARR_ID = 'TXBALB-A1' AND BAL_TP_CD = '01001' ORDER BY SEQ_NBR"));
	}

	@Test
	void averageBalanceWeighsEachDaysClosingBalance() throws Exception {
		post("20260302", "01", "1", 1000, null);
		post("20260305", "01", "2", 333, null);

		// 03-02..03-05 at 1000 (3 days) and 03-05..03-06 at 667 (1 day): 3667 / 4 = 916.75, cut to won
		String avg = "{" + header("20260306", "01") + ",\"args\":[\"TXBALB-A1\",\"%s\",\"20260306\",true]}";
		assertEquals(0, new BigDecimal("916").compareTo((BigDecimal) TestSupport.run("ArrBalCoreMngr", "getArrAverageBalance",
				String.format(avg, "20260302"))));
		// not before the opening date
		assertEquals("AAPSTE0139", assertThrows(BizApplicationException.class,
				() -> TestSupport.run("ArrBalCoreMngr", "getArrAverageBalance", String.format(avg, "20251231"))).getMsgCd());
	}

	@Test
	void aWithdrawalDrawsTheDepositDateBalancesInTheProductsOrder() throws Exception {
		for (String arrId : new String[] { "TXBALB-F1", "TXBALB-L1" }) {
			post(arrId, "20260302", "01", "1", 1000, "");
			post(arrId, "20260303", "01", "1", 500, "");
			post(arrId, "20260304", "01", "2", 1200, "");
		}
		// first in, first out: 1000 of 03-02, then 200 of 03-03
		assertEquals("20260302,0;20260303,300", rows("SELECT BAL_DT, LAST_BAL FROM ST_ARR_XTN_DAILY_BAL_H WHERE ARR_ID = 'TXBALB-F1' ORDER BY BAL_DT"));
		assertEquals("20260302,1000;20260303,200", rows("SELECT BAL_DT, TX_AMT FROM ST_TX_WHDRWL_ORDER_BAL_H WHERE ARR_ID = 'TXBALB-F1' ORDER BY BAL_DT"));
		// last in, first out: 500 of 03-03, then 700 of 03-02
		assertEquals("20260302,300;20260303,0", rows("SELECT BAL_DT, LAST_BAL FROM ST_ARR_XTN_DAILY_BAL_H WHERE ARR_ID = 'TXBALB-L1' ORDER BY BAL_DT"));
		assertEquals("300@20260304/300", show(bal("TXBALB-L1", "20260304", "00001")));
		// more than the deposit-date balances hold
		assertEquals("AAPSTE0195", assertThrows(BizApplicationException.class, () -> post("TXBALB-F1", "20260304", "01", "2", 301, "")).getMsgCd());
	}

	@Test
	void aBackDatedDepositRedrawsTheLaterWithdrawalsFromTheDepositDates() throws Exception {
		post("TXBALB-F1", "20260302", "01", "1", 1000, "");
		post("TXBALB-F1", "20260304", "01", "1", 500, "");
		post("TXBALB-F1", "20260305", "01", "2", 1200, "");
		// on 03-05, 300 reckoned on 03-03: the withdrawal of 03-05 now takes 200 of 03-03, not of 03-04
		post("TXBALB-F1", "20260305", "01", "1", 300, ",\"rckngDt\":\"20260303\"");

		assertEquals("20260302,0;20260303,100;20260304,500", rows("SELECT BAL_DT, LAST_BAL FROM ST_ARR_XTN_DAILY_BAL_H"
				+ " WHERE ARR_ID = 'TXBALB-F1' ORDER BY BAL_DT"));
		assertEquals("20260305,1,20260302,1000;20260305,1,20260303,200", rows("SELECT TX_DT, TX_SEQ_NBR, BAL_DT, TX_AMT"
				+ " FROM ST_TX_WHDRWL_ORDER_BAL_H WHERE ARR_ID = 'TXBALB-F1' ORDER BY BAL_DT"));
		assertEquals("600@20260305/600", show(bal("TXBALB-F1", "20260305", "00001")));
	}
}
