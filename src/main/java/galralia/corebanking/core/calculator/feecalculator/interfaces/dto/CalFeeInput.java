/*
 * Carries what the fee calculation reads. txAmt is the default base amount, txDt is the yyyyMMdd
 * day that proration counts from, and feeCndCrtn holds text condition values keyed by code. The
 * whole object also goes to CrFeeM.selectList to choose the fee rows.
 */
package galralia.corebanking.core.calculator.feecalculator.interfaces.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * Input of a fee calculation: institution, product, dates, transaction amount and the fee conditions.
 */
public class CalFeeInput {
	private String instCd;
	private String pdCd;
	private String txBaseDt;
	/**
	 * Must be yyyyMMdd text when a fee is prorated; the calculator reads it only on that path.
	 */
	private String txDt;
	private String txHms;
	private BigDecimal txAmt;
	private String txCrncyCd;
	private String levyCrncyCd;
	/**
	 * May be null. Entries with empty values are ignored, and a code given twice keeps its last
	 * value.
	 */
	private List<FeeCndCrtn> feeCndCrtn;

	public String getInstCd() {
		return instCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}

	public String getTxBaseDt() {
		return txBaseDt;
	}

	public void setTxBaseDt(String txBaseDt) {
		this.txBaseDt = txBaseDt;
	}

	public String getTxDt() {
		return txDt;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public String getTxHms() {
		return txHms;
	}

	public void setTxHms(String txHms) {
		this.txHms = txHms;
	}

	public BigDecimal getTxAmt() {
		return txAmt;
	}

	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}

	public String getTxCrncyCd() {
		return txCrncyCd;
	}

	public void setTxCrncyCd(String txCrncyCd) {
		this.txCrncyCd = txCrncyCd;
	}

	public String getLevyCrncyCd() {
		return levyCrncyCd;
	}

	public void setLevyCrncyCd(String levyCrncyCd) {
		this.levyCrncyCd = levyCrncyCd;
	}

	public List<FeeCndCrtn> getFeeCndCrtn() {
		return feeCndCrtn;
	}

	public void setFeeCndCrtn(List<FeeCndCrtn> feeCndCrtn) {
		this.feeCndCrtn = feeCndCrtn;
	}
}
