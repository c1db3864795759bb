package galralia.corebanking.core.settlement.settlement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;
import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntRsltVal;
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
 * Loan interest accrual on an accrual-basis institution (seed/accr_accrual.sql): the provisional
 * settlement of LnIntCoreCalculator posts the interest earned so far as an accrual transaction
 * (ST_ACCRUAL_*), booking only the difference to the accrued balance (10206), and
 * StlmntCore.makeArrTxEntryForAccrualClear builds the entries that reverse that balance. Loans of
 * 100,000 at 7.3 %, interest paid up to 2026-03-01: on 2026-03-20 the interest earned is
 * 100,000 x 7.3 % x 19 / 365 = 380.
 */
class AccrualTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/accr_accrual.sql");
	}

	private static Object run(String bean, String method, String args) throws Exception {
		return TestSupport.run(bean, method, "{\"header\":{\"instCode\":\"ACR\",\"txDate\":\"20260320\",\"txHhmmss\":\"180000\","
				+ "\"deptId\":\"ACCR-D\",\"staffId\":\"ACCR-S\",\"channelDscd\":\"01\",\"serviceCode\":\"ACCR-SV\"},\"args\":[" + args + "]}");
	}

	/** The provisional settlement of the loan on 2026-03-20, with an accounting date if given. */
	private static StlmntRsltVal accrue(String arrId, String acProcDt) throws Exception {
		return (StlmntRsltVal) run("LnIntCoreCalculator", "calculateInterestProvisionalSettlement",
				"\"" + arrId + "\",\"USD\",\"20260320\",0,null," + (acProcDt == null ? "null" : "\"" + acProcDt + "\"") + ",true");
	}

	private static String rows(String sql) throws Exception {
		try (Connection c = CbbApplicationContext.getSqlSessionFactory().getConfiguration().getEnvironment().getDataSource()
				.getConnection(); Statement s = c.createStatement()) {
			if (!sql.startsWith("SELECT")) {
				s.executeUpdate(sql);
				return null;
			}
			List<String> out = new ArrayList<>();
			try (ResultSet rs = s.executeQuery(sql)) {
				while (rs.next()) {
					List<String> row = new ArrayList<>();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						Object v = rs.getObject(i);
						row.add(v instanceof BigDecimal ? ((BigDecimal) v).stripTrailingZeros().toPlainString() : String.valueOf(v));
					}
					out.add(String.join(",", row));
				}
			}
			return String.join(";", out);
		}
	}

	/** Amount type, entry number, direction and amount of the accrual entries of a loan. */
	private static String entries(String arrId) throws Exception {
		return rows("SELECT AMT_TP_CD, ENTRY_SEQ_NBR, DPST_WHDRWL_DSCD, TX_AMT FROM ST_ACCRUAL_TX_ENTRY_D WHERE INST_CD = 'ACR'"
				+ " AND ARR_ID = '" + arrId + "' ORDER BY ENTRY_SEQ_NBR");
	}

	private static String balance(String arrId, String amtTpCd) throws Exception {
		return rows("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE INST_CD = 'ACR' AND ARR_ID = '" + arrId + "' AND AMT_TP_CD = '" + amtTpCd + "'");
	}

	@SuppressWarnings("unchecked")
	private static String clear(String arrId) throws Exception {
		List<String> out = new ArrayList<>();
		for (EntryIn e : (List<EntryIn>) run("StlmntCoreImpl", "makeArrTxEntryForAccrualClear", "\"" + arrId + "\",\"20260320\"")) {
			out.add(e.getAmtTpCd() + "," + e.getTxAmt().stripTrailingZeros().toPlainString() + "," + e.getDpstWhdrwlDscd() + ","
					+ e.getNrmlCnclCrctnDscd());
		}
		return String.join(";", out);
	}

	@Test
	void provisionalSettlementPostsTheInterestNotYetAccruedAsAnAccrualTransaction() throws Exception {
		StlmntRsltVal out = accrue("ACCR-A1", null);

		BigDecimal interest = BigDecimal.ZERO;
		for (StlmntDtlIO d : out.getStlmntList()) {
			if ("10201".equals(d.getAmtTpCd())) {
				interest = interest.add(d.getStlmntTotAmt());
			}
		}
		assertEquals(0, new BigDecimal("380").compareTo(interest));
		assertEquals("20260320/1", out.getTxDt() + "/" + out.getTxSeqNbr());

		// 250 were accrued already: 130 more of interest against accrued interest, which becomes 380
		assertEquals("1,1,20260320", rows("SELECT TX_SEQ_NBR, TX_STS_CD, RCKNG_DT FROM ST_ACCRUAL_TX_M WHERE INST_CD = 'ACR'"));
		assertEquals("10201,0,1,130;10206,1,2,130", entries("ACCR-A1"));
		assertEquals("380", balance("ACCR-A1", "10206"));
		// the interest settlement (not the principal) is kept with the accrual transaction
		assertEquals("1,10201,N,100000,20260301,20260320,380", rows("SELECT TX_SEQ_NBR, AMT_TP_CD, PRCHS_RTRN_YN, CALCN_BASE_AMT,"
				+ " CALCN_START_DT, CALCN_END_DT, STLMNT_TOT_AMT FROM ST_ACCRUAL_STLMNT_M WHERE INST_CD = 'ACR'"));
		assertEquals("1,19,7.3,380", rows("SELECT DTL_SEQ_NBR, CALCN_DAY_CNT, APLY_INT_RT, STLMNT_AMT FROM ST_ACCRUAL_STLMNT_CALCN_D"
				+ " WHERE INST_CD = 'ACR'"));
		assertEquals("20260320", rows("SELECT XTN_ATRBT_CNTNT FROM ARR_XTN_INFO WHERE INST_CD = 'ACR' AND ARR_ID = 'ACCR-A1'"
				+ " AND XTN_ATRBT_NM = 'lastStlmntCptlztnDt'"));
		// nothing of it is an ordinary transaction or settlement, and the principal stays
		assertEquals("0,0", rows("SELECT (SELECT COUNT(*) FROM ST_TX_M WHERE INST_CD = 'ACR'), (SELECT COUNT(*) FROM ST_STLMNT_M"
				+ " WHERE INST_CD = 'ACR')"));
		assertEquals("100000", balance("ACCR-A1", "00000"));

		// read back from the accrual store only
		@SuppressWarnings("unchecked")
		List<ArrTxCore> read = (List<ArrTxCore>) run("ArrTxCoreMngr", "getAccrualTxCoreObjectHistory",
				"{\"inqryStartDt\":\"20260301\",\"inqryEndDt\":\"20260320\"},\"ACCR-A1\"");
		assertEquals(1, read.size());
		assertEquals("20260320/1/1/20260320", read.get(0).getTxDt() + "/" + read.get(0).getTxSeqNbr() + "/" + read.get(0).getTxStsCd()
				+ "/" + read.get(0).getRckngDt());
		assertEquals("AAPSTE0020", assertThrows(BizApplicationException.class,
				() -> run("ArrTxCoreMngr", "getArrTxCore", "\"20260320\",1,\"ACCR-A1\"")).getMsgCd());
	}

	@Test
	void theAccrualClearsADeferredBalanceFirstAndCorrectsAnOverAccruedOne() throws Exception {
		// 40 deferred: cleared in full, then all 380 accrued
		accrue("ACCR-A2", null);
		assertEquals("10201,0,1,40;10209,1,2,40;10201,2,1,380;10206,3,2,380", entries("ACCR-A2"));
		assertEquals("0/380", balance("ACCR-A2", "10209") + "/" + balance("ACCR-A2", "10206"));

		// 500 accrued, more than the 380 earned: 120 taken back, reckoned on the accounting date
		accrue("ACCR-A3", "20260319");
		assertEquals("10201,0,2,120;10206,1,1,120", entries("ACCR-A3"));
		assertEquals("380", balance("ACCR-A3", "10206"));
		assertEquals("20260319", rows("SELECT RCKNG_DT FROM ST_ACCRUAL_TX_M WHERE INST_CD = 'ACR' AND ARR_ID = 'ACCR-A3'"));
		assertEquals("acctgPrcsngDt,20260319", rows("SELECT XTN_ATRBT_NM, XTN_ATRBT_CNTNT FROM ST_ACCRUAL_TX_XTN_INFO_D"
				+ " WHERE INST_CD = 'ACR' AND ARR_ID = 'ACCR-A3'"));

		// in EUR with the 380 accrued already: only the 40 deferred cleared, converted at 1.1 as well
		run("LnIntCoreCalculator", "calculateInterestProvisionalSettlement", "\"ACCR-A4\",\"EUR\",\"20260320\",0,null,null,true");
		assertEquals("10201,0,40,44;10209,1,40,44", rows("SELECT AMT_TP_CD, ENTRY_SEQ_NBR, TX_AMT, FRGN_TRNSFR_CNVRTD_AMT"
				+ " FROM ST_ACCRUAL_TX_ENTRY_D WHERE INST_CD = 'ACR' AND ARR_ID = 'ACCR-A4' ORDER BY ENTRY_SEQ_NBR"));
	}

	@Test
	void accrualClearingReversesTheAccruedOrDeferredBalanceOnAnAccrualBasisOnly() throws Exception {
		// the accrued 250 taken back (a correction) against interest
		assertEquals("10206,250,1,3;10201,250,2,null", clear("ACCR-A1"));
		// the deferred 40 taken back, the interest moving the other way
		assertEquals("10209,40,2,3;10201,40,1,null", clear("ACCR-A2"));
		// nothing writes
		assertEquals("0,250", rows("SELECT (SELECT COUNT(*) FROM ST_ACCRUAL_TX_M WHERE INST_CD = 'ACR'), (SELECT LAST_BAL FROM"
				+ " ST_ARR_LAST_BAL_M WHERE INST_CD = 'ACR' AND ARR_ID = 'ACCR-A1' AND AMT_TP_CD = '10206')"));

		// an institution not on an accrual basis has nothing to clear
		rows("UPDATE CM_INST_PARM_M SET PARM_VALUE = 'N' WHERE INST_CD = 'ACR' AND PARM_CD = 'acrlBasisYn'");
		assertEquals("", clear("ACCR-A1"));
	}
}
