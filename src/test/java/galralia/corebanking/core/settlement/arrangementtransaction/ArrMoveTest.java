package galralia.corebanking.core.settlement.arrangementtransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrMoveAcctIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrMoveIO;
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
 * Moving arrangements from department ACCR-MD1 to another (ArrMoveCoreImpl, seed/accr_move.sql):
 * an application (ST_MOVE_OUT_IN_M), its status steps (ST_MOVE_OUT_IN_PRCS_D) and, for an account
 * move, its accounts (ST_MOVE_OUT_IN_ACCT_L). On 2026-03-20 a product application (seq 1) exists
 * already; accounts ACCR-MV-8 and -9 wait in an application of 2026-03-10 (seq 1, applied),
 * ACCR-MV-3 was moved by one that is closed (seq 2).
 */
class ArrMoveTest {

	private static final String ACCT = "{\"instCd\":\"ACR\",\"moveOutDeptId\":\"ACCR-MD1\",\"aplctnDt\":\"20260320\",\"arrId\":\"ACCR-MV-A%1$s\","
			+ "\"moveOutTrgtTpCd\":\"01\",\"acctNbr\":\"ACCR-MV-%1$s\",\"opnDt\":\"20250101\",\"mtrtyDt\":\"20270101\","
			+ "\"mgmtDeptId\":\"ACCR-MD1\",\"crncyCd\":\"USD\",\"acctBal\":%2$s}";

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/accr_move.sql");
	}

	private static Object run(String method, String args) throws Exception {
		return TestSupport.run("ArrMoveCoreImpl", method, "{\"header\":{\"instCode\":\"ACR\",\"txDate\":\"20260320\",\"txHhmmss\":\"180000\","
				+ "\"guid\":\"ACCR-G1\",\"deptId\":\"ACCR-MD1\",\"staffId\":\"ACCR-S\",\"channelDscd\":\"01\"},\"args\":[" + args + "]}");
	}

	/** An account move application of 2026-03-20 to ACCR-MD2 of the given accounts. */
	private static void applyAccounts(String... accts) throws Exception {
		run("registerArrMove", "{\"instCd\":\"ACR\",\"moveOutDeptId\":\"ACCR-MD1\",\"aplctnDt\":\"20260320\",\"moveInDeptId\":\"ACCR-MD2\","
				+ "\"moveOutTrgtTpCd\":\"01\",\"custId\":\"ACCR-C1\",\"acctList\":[" + String.join(",", accts) + "]}");
	}

	private static String key(String aplctnDt, int seqNbr, String trgt) {
		return "{\"instCd\":\"ACR\",\"moveOutDeptId\":\"ACCR-MD1\",\"aplctnDt\":\"" + aplctnDt + "\",\"seqNbr\":" + seqNbr
				+ (trgt == null ? "" : ",\"moveOutTrgtTpCd\":\"" + trgt + "\"") + "}";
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

	/** Status of the application, then its status steps (applied first) with their processor. */
	private static String status(String aplctnDt, int seqNbr) throws Exception {
		String where = " WHERE INST_CD = 'ACR' AND MOVE_OUT_DEPT_ID = 'ACCR-MD1' AND APLCTN_DT = '" + aplctnDt + "' AND SEQ_NBR = " + seqNbr;
		return rows("SELECT MOVE_OUT_STS_CD FROM ST_MOVE_OUT_IN_M" + where) + "/"
				+ rows("SELECT MOVE_OUT_STS_CD, PRCS_USER_NBR FROM ST_MOVE_OUT_IN_PRCS_D" + where + " ORDER BY MOVE_OUT_STS_CD <> 'L'");
	}

	@Test
	void anAccountMoveIsAppliedListedAndClosedOnApproval() throws Exception {
		// ACCR-MV-3's earlier move is closed, so it may move again
		applyAccounts(String.format(ACCT, "1", "1500.5"), String.format(ACCT, "3", "300"));

		// the second application of the department that day
		assertEquals("2,ACCR-MD2,01,ACCR-C1,L,2026-03-20 18:00:00.0,ACCR-G1", rows("SELECT SEQ_NBR, MOVE_IN_DEPT_ID, MOVE_OUT_TRGT_TP_CD,"
				+ " CUST_ID, MOVE_OUT_STS_CD, LAST_CHNG_TMSTMP, LAST_CHNG_GUID FROM ST_MOVE_OUT_IN_M WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320'"
				+ " AND SEQ_NBR = 2"));
		assertEquals("L/L,ACCR-S", status("20260320", 2));
		assertEquals("2,ACCR-MV-1,ACCR-MV-A1,1500.5;2,ACCR-MV-3,ACCR-MV-A3,300", rows("SELECT SEQ_NBR, ACCT_NBR, ARR_ID, ACCT_BAL"
				+ " FROM ST_MOVE_OUT_IN_ACCT_L WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320' ORDER BY ACCT_NBR"));

		// applications waiting to move into ACCR-MD2 in March: the product one and this one
		@SuppressWarnings("unchecked")
		List<ArrMoveIO> in = (List<ArrMoveIO>) run("getArrMoveIn", "{\"instCd\":\"ACR\",\"moveInDeptId\":\"ACCR-MD2\",\"moveOutStsCd\":\"L\","
				+ "\"inqryStartDt\":\"20260301\",\"inqryEndDt\":\"20260331\"}");
		List<String> found = new ArrayList<>();
		for (ArrMoveIO m : in) {
			found.add(m.getAplctnDt() + "/" + m.getSeqNbr() + "/" + m.getMoveOutTrgtTpCd());
		}
		assertEquals(List.of("20260320/1/02", "20260320/2/01"), found);
		@SuppressWarnings("unchecked")
		List<ArrMoveAcctIO> accts = (List<ArrMoveAcctIO>) run("getArrMoveInAcct", key("20260320", 2, null));
		assertEquals("ACCR-MV-1:1500.5,ACCR-MV-3:300", accts.get(0).getAcctNbr() + ":" + accts.get(0).getAcctBal().stripTrailingZeros()
				.toPlainString() + "," + accts.get(1).getAcctNbr() + ":" + accts.get(1).getAcctBal().stripTrailingZeros().toPlainString());

		// an account move is closed at once on approval
		run("approveArrMove", key("20260320", 2, "01"));
		assertEquals("T/L,ACCR-S;T,ACCR-S", status("20260320", 2));
	}

	@Test
	void accountsOfAPendingMoveAreRejectedAndOtherMovesAreApprovedOrCanceled() throws Exception {
		BizApplicationException e = assertThrows(BizApplicationException.class, () -> applyAccounts(String.format(ACCT, "1", "10"),
				String.format(ACCT, "8", "800"), String.format(ACCT, "9", "900")));
		assertEquals("AAPDPE0053 ['ACCR-MV-8' ,'ACCR-MV-9']", e.getMessage());
		// nothing written: the day still has only its product application, and no accounts
		assertEquals("1,0", rows("SELECT (SELECT COUNT(*) FROM ST_MOVE_OUT_IN_M WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320'),"
				+ " (SELECT COUNT(*) FROM ST_MOVE_OUT_IN_ACCT_L WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320')"));

		// a product move is approved, not closed
		run("approveArrMove", key("20260320", 1, "02"));
		assertEquals("V/L,ACCR-S0;V,ACCR-S", status("20260320", 1));

		// once the pending move is canceled its accounts may move
		run("cancelArrMove", key("20260310", 1, null));
		assertEquals("C/L,ACCR-S0;C,ACCR-S", status("20260310", 1));
		applyAccounts(String.format(ACCT, "8", "800"));
		assertEquals("2,ACCR-MV-8", rows("SELECT SEQ_NBR, ACCT_NBR FROM ST_MOVE_OUT_IN_ACCT_L WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320'"));
	}

	@Test
	void aPendingMoveInAnotherInstitutionDoesNotBlockTheAccount() throws Exception {
		applyAccounts(String.format(ACCT, "7", "70"));
		assertEquals("2,ACCR-MV-7", rows("SELECT SEQ_NBR, ACCT_NBR FROM ST_MOVE_OUT_IN_ACCT_L WHERE INST_CD = 'ACR' AND APLCTN_DT = '20260320'"));
	}
}
