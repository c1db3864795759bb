package galralia.corebanking.core.settlement.amountcalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.context.TestSupport;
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
 * Base-currency amounts of a foreign-currency transaction: a principal payout of USD 250.25 from
 * deposit FX-A1, written by the settlement's transaction writer, whose entries the foreign amount
 * calculator converts to KRW (0 decimals) at the latest announcement of the transaction date.
 */
class FrgnAmtCalculatorTest {

	@BeforeEach
	void seed() throws Exception {
		TestSupport.seed("seed/fx.sql");
	}

	/** writeArrTxCoreSettlement of a USD 250.25 principal on the given day, with the given cash/transfer split. */
	private static Object pay(String txDate, String cashTrnsfr, int trnsfrAmt) throws Exception {
		return TestSupport.run("CalculatorArrTxCoreUtil", "writeArrTxCoreSettlement", "{\"header\":{\"instCode\":\"FX\","
				+ "\"txDate\":\"" + txDate + "\",\"txHhmmss\":\"101500\",\"deptId\":\"FX-D\",\"staffId\":\"FX-S\",\"channelDscd\":\"01\","
				+ "\"serviceCode\":\"FX-SV\"},\"args\":[0, \"FX-A1\", \"USD\", \"" + cashTrnsfr + "\", " + trnsfrAmt + ", \"fx\","
				+ " [{\"amtTpCd\":\"00000\",\"stlmntTotAmt\":250.25}], false, \"" + txDate + "\", null]}");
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

	@Test
	void sameCurrencyCashAndTransferAreConvertedAtTheAnnouncementOfTheDay() throws Exception {
		// MIX with 100 by transfer: 150.25 cash + 100 transfer; announcement no. 2 of 20260302 (1320.55),
		// not no. 1 of the day nor no. 2 of the next day: 150.25 x 1320.55 = 198412.6375 -> 198413
		// (half up), 100 x 1320.55 = 132055
		pay("20260302", "MIX", 100);

		assertEquals("2,250.25,150.25,100,0,0,198413,132055", rows("SELECT DPST_WHDRWL_DSCD, TX_AMT, CASH_AMT, TRNSFR_AMT,"
				+ " BASE_CRNCY_CASH_AMT, BASE_CRNCY_TRNSFR_AMT, FRGN_CASH_CNVRTD_AMT, FRGN_TRNSFR_CNVRTD_AMT FROM ST_TX_ENTRY_D WHERE ARR_ID = 'FX-A1'"));
		// the journal in KRW, with the USD amounts beside
		assertEquals("USD,330468,198413,132055,250.25,100,132055", rows("SELECT CRNCY_CD, TX_AMT, CASH_AMT, TRNSFR_AMT, FRGN_TX_AMT,"
				+ " FRGN_TRNSFR_AMT, FRGN_TRNSFR_CNVRTD_AMT FROM AC_JRNL_M WHERE ARR_ID = 'FX-A1'"));
		assertEquals("749.75", rows("SELECT LAST_BAL FROM ST_ARR_LAST_BAL_M WHERE ARR_ID = 'FX-A1' AND AMT_TP_CD = '00000'"));
	}

	@Test
	void anotherCurrencyTransferIsABaseCurrencyTransferWithItsRateRecorded() throws Exception {
		// paid out into a KRW account: no USD cash or transfer, KRW 250.25 x 1320.55 = 330467.6375 -> 330468
		pay("20260302", "OTHER_CRNCY_TRNSFR", 0);

		assertEquals("250.25,0,0,0,330468,0,0", rows("SELECT TX_AMT, CASH_AMT, TRNSFR_AMT, BASE_CRNCY_CASH_AMT, BASE_CRNCY_TRNSFR_AMT,"
				+ " FRGN_CASH_CNVRTD_AMT, FRGN_TRNSFR_CNVRTD_AMT FROM ST_TX_ENTRY_D WHERE ARR_ID = 'FX-A1'"));
		assertEquals("2,250.25,Y,1320.55,1320.55,2", rows("SELECT CASH_TRNSFR_DSCD, TX_AMT, DFRNT_CRNCY_TX_YN, APLY_EX_RT,"
				+ " APLY_BASE_EX_RT, ANCMNT_NTH FROM ST_TX_ENTRY_EX_RT_D WHERE ARR_ID = 'FX-A1'"));
		assertEquals("330468,0,330468", rows("SELECT TX_AMT, CASH_AMT, TRNSFR_AMT FROM AC_JRNL_M WHERE ARR_ID = 'FX-A1'"));
	}

	@Test
	void anAnnouncementWithoutARateRejectsTheTransaction() throws Exception {
		// the latest announcement of 20260301 is no. 1, announced without a rate
		BizApplicationException e = assertThrows(BizApplicationException.class, () -> pay("20260301", "CASH", 0));
		assertEquals("AAPARE0445", e.getMsgCd());
		assertEquals("", rows("SELECT TX_SEQ_NBR FROM ST_TX_M WHERE ARR_ID = 'FX-A1'"));
	}
}
