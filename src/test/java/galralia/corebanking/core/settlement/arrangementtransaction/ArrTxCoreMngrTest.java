package galralia.corebanking.core.settlement.arrangementtransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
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
 * Registering an arrangement transaction (numbering, ST_TX_M, entries, balance, journal) and
 * reading it back. Arrangement TXBALT-A1: demand deposit product TXBALT-PD in KRW; principal
 * current balance by BalUpdateNormal; service TXBALT-SV is financial. The other arrangements of
 * seed/txbal_tx.sql: A2 on-demand template, A3 hotspot, A4 virtual account, A5 overdraft-linked.
 */
class ArrTxCoreMngrTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/txbal_tx.sql");
	}

	/** Runs a request of day 2026-03-02 through the start. */
	private static Object run(String method, String args) throws Exception {
		return TestSupport.run("ArrTxCoreMngr", method, "{\"header\":{\"instCode\":\"001\",\"txDate\":\"20260302\","
				+ "\"txHhmmss\":\"101500\",\"deptId\":\"TXBALT-D\",\"staffId\":\"TXBALT-S\",\"channelDscd\":\"01\","
				+ "\"serviceCode\":\"TXBALT-SV\"},\"args\":[" + args + "]}");
	}

	/**
	 * A transaction input with one principal entry. The manager has two createArrTxCore of two
	 * arguments (ArrTxStdFrmtIn, ArrTxCrteIn); the input gives the same transaction as either.
	 */
	private static String tx(String arrId, String more, String dpstWhdrwl, int cash, int trnsfr) {
		return "{\"txStsCd\":\"1\",\"custId\":\"TXBALT-C1\",\"txCd\":\"TXBALT-SV\"" + more + ",\"txEntry\":[{\"amtTpCd\":\"00000\","
				+ "\"crncyCd\":\"KRW\",\"dpstWhdrwlDscd\":\"" + dpstWhdrwl + "\",\"cashTrnsfrDscd\":\"" + (cash > 0 ? "1" : "2")
				+ "\",\"txAmt\":" + (cash + trnsfr) + ",\"cashAmt\":" + cash + ",\"trnsfrAmt\":" + trnsfr + "}]},\"" + arrId + "\"";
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

	private static String code(Executable call) {
		return assertThrows(BizApplicationException.class, call::run).getMsgCd();
	}

	private interface Executable {
		void run() throws Exception;
	}

	@Test
	void depositAndWithdrawalAreNumberedStoredBalancedAndJournalized() throws Exception {
		run("createArrTxCore", tx("TXBALT-A1", "", "1", 600, 400));
		run("createArrTxCore", tx("TXBALT-A1", ",\"txRmkCntnt\":\"rent\",\"xtnInfo\":[{\"xtnAtrbtNm\":\"trmntnDscd\",\"xtnAtrbtCntnt\":\"X\"}]", "2", 0, 300));

		// numbered 1 and 2 of the day; cash+transfer gives MIX (3), transfer alone TRNSFR (2);
		// the after-balance is the principal balance after each transaction
		assertEquals("1,1,TXBALT-SV,20260302,01,3,1,1000,1000,Y,TXBALT-D,TXBALT-S,null;"
				+ "2,1,TXBALT-SV,20260302,01,2,2,300,700,Y,TXBALT-D,TXBALT-S,rent",
				rows("SELECT TX_SEQ_NBR, TX_STS_CD, TX_CD, RCKNG_DT, CHNL_DSCD, CASH_TRNSFR_DSCD, DPST_WHDRWL_DSCD, TX_AMT,"
						+ " TX_AF_BAL, FNCL_TX_YN, TX_DEPT_ID, TX_STAFF_ID, TX_RMK_CNTNT FROM ST_TX_M WHERE ARR_ID = 'TXBALT-A1' ORDER BY TX_SEQ_NBR"));
		assertEquals("2", rows("SELECT TX_SEQ_NBR FROM ST_TX_SEQ_D WHERE ARR_ID = 'TXBALT-A1' AND TX_DT = '20260302'"));
		// each entry with the accounting item of the journalizing rule
		assertEquals("1,00000,0,1,1000,600,400,1,TXBALT-ITM;2,00000,0,2,300,0,300,1,TXBALT-ITM",
				rows("SELECT TX_SEQ_NBR, AMT_TP_CD, ENTRY_SEQ_NBR, DPST_WHDRWL_DSCD, TX_AMT, CASH_AMT, TRNSFR_AMT, ACCTG_DSCD, ACCTG_ITM_CD"
						+ " FROM ST_TX_ENTRY_D WHERE ARR_ID = 'TXBALT-A1' ORDER BY TX_SEQ_NBR"));
		assertEquals("trmntnDscd,X", rows("SELECT XTN_ATRBT_NM, XTN_ATRBT_CNTNT FROM ST_TX_XTN_INFO_D WHERE ARR_ID = 'TXBALT-A1' AND TX_SEQ_NBR = 2"));
		// the principal balance, with the item code of its journal
		assertEquals("700,20260302,1,TXBALT-ITM", rows("SELECT LAST_BAL, BAL_DT, ACCTG_DSCD, ACCTG_ITM_CD FROM ST_ARR_LAST_BAL_M"
				+ " WHERE ARR_ID = 'TXBALT-A1' AND AMT_TP_CD = '00000' AND BAL_TP_CD = '00001'"));
		// one journal per transaction, managed by the arrangement's accounting department
		assertEquals("1,1,1000,TXBALT-D;2,2,300,TXBALT-D", rows("SELECT TX_SEQ_NBR, DPST_WHDRWL_DSCD, TX_AMT, MGMT_DEPT_ID FROM AC_JRNL_M"
				+ " WHERE ARR_ID = 'TXBALT-A1' ORDER BY TX_SEQ_NBR"));
		assertEquals("1,TXBALT-SV,TXBALT-ACCT1;2,TXBALT-SV,TXBALT-ACCT1", rows("SELECT TX_SEQ_NBR, SRVC_CD, ACCT_NBR FROM SM_TX_JRNL_CUPLD_TX_D"
				+ " WHERE ARR_ID = 'TXBALT-A1' ORDER BY TX_SEQ_NBR"));
	}

	@Test
	void storedTransactionIsReadBackAndListedByPeriod() throws Exception {
		run("createArrTxCore", tx("TXBALT-A1", "", "1", 1000, 0));
		run("createArrTxCore", tx("TXBALT-A1", ",\"xtnInfo\":[{\"xtnAtrbtNm\":\"trmntnDscd\",\"xtnAtrbtCntnt\":\"X\"}]", "2", 0, 300));

		ArrTxCore read = (ArrTxCore) run("getArrTxCore", "\"20260302\", 2, \"TXBALT-A1\"");
		assertEquals("TXBALT-A1/20260302/2/2/1/TXBALT-D/X", read.getArrId() + "/" + read.getTxDt() + "/" + read.getTxSeqNbr() + "/"
				+ read.getDpstWhdrwlDscd() + "/" + read.getTxStsCd() + "/" + read.getTxBrnchCd() + "/" + read.getExtendInfo("trmntnDscd"));
		assertEquals(0, new BigDecimal("700").compareTo(((ArrTxCoreImpl) read).getTxAfBal()));
		assertEquals("AAPSTE0020", code(() -> run("getArrTxCore", "\"20260302\", 3, \"TXBALT-A1\"")));
		// by key alone, the arrangement being loaded by the key's id
		assertEquals("1", ((ArrTxCore) run("getArrTxCore", "{\"arrId\":\"TXBALT-A1\",\"txDt\":\"20260302\",\"txSeqNbr\":1}, null"))
				.getDpstWhdrwlDscd());

		// newest first by default; ascending with pages of one row, page 2 is the second transaction
		@SuppressWarnings("unchecked")
		List<ArrTxBsicIO> desc = (List<ArrTxBsicIO>) run("getArrTxHistory", "{\"inqryStartDt\":\"20260301\",\"inqryEndDt\":\"20260302\"}, \"TXBALT-A1\"");
		assertEquals("2:700,1:1000", desc.get(0).getTxSeqNbr() + ":" + desc.get(0).getTxAfBal().intValue() + ","
				+ desc.get(1).getTxSeqNbr() + ":" + desc.get(1).getTxAfBal().intValue());
		@SuppressWarnings("unchecked")
		List<ArrTxCore> page = (List<ArrTxCore>) run("getArrTxCoreObjectHistory",
				"{\"inqryStartDt\":\"20260301\",\"inqryEndDt\":\"20260302\",\"ascndngSortYn\":\"Y\",\"pgNbr\":2,\"pgCnt\":1}, \"TXBALT-A1\"");
		assertEquals(1, page.size());
		assertEquals(2, page.get(0).getTxSeqNbr());
		assertEquals(2, run("getArrTxHistoryCount", "{\"inqryStartDt\":\"20260302\",\"inqryEndDt\":\"20260302\"}, \"TXBALT-A1\""));
		assertEquals(0, run("getArrTxHistoryCount", "{\"inqryStartDt\":\"20260303\",\"inqryEndDt\":\"20260331\"}, \"TXBALT-A1\""));
		assertEquals("AAPSVE0015", code(() -> run("getArrTxHistory", "{\"inqryStartDt\":\"20260302\",\"inqryEndDt\":\"20260301\"}, \"TXBALT-A1\"")));
	}

	@Test
	void invalidInputRejectsTheTransactionAndRollsBackItsNumber() throws Exception {
		// a negative entry amount
		assertEquals("AAPSTE0149", code(() -> run("createArrTxCore", tx("TXBALT-A1", "", "1", -5, 0))));
		// a reckoning date after the transaction date
		assertEquals("AAPSTE0015", code(() -> run("createArrTxCore", tx("TXBALT-A1", ",\"rckngDt\":\"20260303\"", "1", 10, 0))));
		// a back-dated reckoning date under a service that does not allow reckoning
		assertEquals("AAPSTE0136", code(() -> run("createArrTxCore", tx("TXBALT-A1", ",\"rckngDt\":\"20260227\"", "1", 10, 0))));
		// an internal transaction carrying entries
		assertEquals("AAPSTE0155", code(() -> run("createArrTxCore", tx("TXBALT-A1", ",\"intrnlTxYn\":\"Y\"", "1", 10, 0).replace("\"txStsCd\":\"1\"", "\"txStsCd\":\"6\""))));
		// a sequence number not numbered in this request
		assertEquals("AAPSTE0117", code(() -> run("createArrTxCore", tx("TXBALT-A1", ",\"txSeqNbr\":5", "1", 10, 0))));
		// an entry under a service that is not a financial transaction
		assertEquals("AAPSTE0131", code(() -> run("createArrTxCore", tx("TXBALT-A1", "", "1", 10, 0).replace("\"txCd\":\"TXBALT-SV\"", "\"txCd\":\"TXBALT-NF\""))));
		// cash and transfer not adding up to the entry amount
		assertEquals("AAPSTE0128", code(() -> run("createArrTxCore", tx("TXBALT-A1", "", "1", 10, 0).replace("\"txAmt\":10,", "\"txAmt\":12,"))));
		// the DTS confirmation flag outside a DTS transaction
		assertEquals("AAPSTE0186", code(() -> run("createArrTxCore", tx("TXBALT-A1", ",\"xtnInfo\":[{\"xtnAtrbtNm\":\"dtsTxCnfrmYn\",\"xtnAtrbtCntnt\":\"Y\"}]", "1", 10, 0))));
		// a financial transaction on a virtual account
		assertEquals("AAPSTE0107", code(() -> run("createArrTxCore", tx("TXBALT-A4", "", "1", 10, 0))));
		// nothing of these stays, not even the numbered placeholder rows
		assertEquals("", rows("SELECT TX_SEQ_NBR FROM ST_TX_M WHERE ARR_ID IN ('TXBALT-A1', 'TXBALT-A4')"));
		assertEquals("", rows("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE ARR_ID IN ('TXBALT-A1', 'TXBALT-A4')"));
	}

	@Test
	void anUnknownPassbookInquiryCodeIsRejected() throws Exception {
		assertEquals("AAPSTE0125", code(() -> run("getArrTxPassbookHistory", "{\"psbkInqryDscd\":\"5\"}, \"TXBALT-A1\"")));
	}

	@Test
	void onDemandDepositTransactionsAreKeptInTheirOwnTables() throws Exception {
		run("createArrTxCore", tx("TXBALT-A2", ",\"xtnInfo\":[{\"xtnAtrbtNm\":\"trmntnDscd\",\"xtnAtrbtCntnt\":\"Y\"}]", "1", 250, 0));

		assertEquals("1,250,250", rows("SELECT TX_SEQ_NBR, TX_AMT, TX_AF_BAL FROM ST_DEMAND_TX_M WHERE ARR_ID = 'TXBALT-A2'"));
		assertEquals("1,TXBALT-ITM2", rows("SELECT TX_SEQ_NBR, ACCTG_ITM_CD FROM ST_DEMAND_TX_ENTRY_D WHERE ARR_ID = 'TXBALT-A2'"));
		assertEquals("trmntnDscd,Y", rows("SELECT XTN_ATRBT_NM, XTN_ATRBT_CNTNT FROM ST_DEMAND_TX_XTN_INFO_D WHERE ARR_ID = 'TXBALT-A2'"));
		assertEquals("", rows("SELECT TX_SEQ_NBR FROM ST_TX_M WHERE ARR_ID = 'TXBALT-A2'"));
		ArrTxCore read = (ArrTxCore) run("getArrTxCore", "\"20260302\", 1, \"TXBALT-A2\"");
		assertEquals("1/Y", read.getDpstWhdrwlDscd() + "/" + read.getExtendInfo("trmntnDscd"));
	}

	@Test
	void aHotspotArrangementRecordsTheTransactionButLeavesItsBalance() throws Exception {
		run("createArrTxCore", tx("TXBALT-A3", "", "1", 500, 0));

		assertEquals("1,500,0", rows("SELECT TX_SEQ_NBR, TX_AMT, TX_AF_BAL FROM ST_TX_M WHERE ARR_ID = 'TXBALT-A3'"));
		assertEquals("balRflctnSkpYn,Y", rows("SELECT XTN_ATRBT_NM, XTN_ATRBT_CNTNT FROM ST_TX_XTN_INFO_D WHERE ARR_ID = 'TXBALT-A3'"));
		assertEquals("1,500", rows("SELECT TX_SEQ_NBR, TX_AMT FROM AC_JRNL_M WHERE ARR_ID = 'TXBALT-A3'"));
		assertEquals("", rows("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE ARR_ID = 'TXBALT-A3'"));
	}

	@Test
	void aWithdrawalBeyondTheBalanceOfAnOverdraftLinkedDepositIsJournalizedOnTheOverdraft() throws Exception {
		run("createArrTxCore", tx("TXBALT-A5", "", "1", 1000, 0));
		run("createArrTxCore", tx("TXBALT-A5", "", "2", 0, 1500));

		// 1000 against the deposit, the 500 overdrawn against the overdraft product, and the same
		// 500 as an unused limit amount of the deposit
		assertEquals("2,00000,TXBALT-PD,1000,TXBALT-ITM;2,00000,TXBALT-OD,500,TXBALT-ODITM;2,50001,TXBALT-PD,500,TXBALT-ULITM",
				rows("SELECT TX_SEQ_NBR, AMT_TP_CD, PD_CD, TX_AMT, ACCTG_ITM_CD FROM AC_JRNL_M WHERE ARR_ID = 'TXBALT-A5' AND TX_SEQ_NBR = 2"
						+ " ORDER BY JRNL_SEQ_NBR"));
		assertEquals("00000,0,2,1500,TXBALT-ODITM;50001,1,2,500,TXBALT-ULITM", rows("SELECT AMT_TP_CD, ENTRY_SEQ_NBR, DPST_WHDRWL_DSCD,"
				+ " TX_AMT, ACCTG_ITM_CD FROM ST_TX_ENTRY_D WHERE ARR_ID = 'TXBALT-A5' AND TX_SEQ_NBR = 2 ORDER BY ENTRY_SEQ_NBR"));
		// the principal is overdrawn and carries the overdraft's item
		assertEquals("00000,-500,TXBALT-ODITM;50001,-500,TXBALT-ULITM", rows("SELECT AMT_TP_CD, LAST_BAL, ACCTG_ITM_CD FROM ST_ARR_LAST_BAL_M"
				+ " WHERE ARR_ID = 'TXBALT-A5' ORDER BY AMT_TP_CD"));
		assertEquals("-500", rows("SELECT TX_AF_BAL FROM ST_TX_M WHERE ARR_ID = 'TXBALT-A5' AND TX_SEQ_NBR = 2"));
	}
}
