/*
 * Value object describing one tax calculation period: base and total amounts, a total rate, start
 * and end dates, a day count, several tax and taxpayer codes, plus lists of TaxCalcnPeriodDtl and
 * StlmntXtnInfo entries. Fields are reached through typed accessors or by name through get and
 * set, which switch on the name's hash code and send unrecognised names to a private Hashtable.
 * The amounts start at zero and the lists start empty, so an unset instance reports 0 and [] for
 * these rather than null, while the strings stay null.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@BxmCategory(
		type = "VO",
		logicalName = "",
		description = ""
)
public class TaxCalcnPeriod implements IValueObject {

	public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}

	public BigDecimal getCalcnBaseAmt() {
		return calcnBaseAmt;
	}

	public void setCalcnTotAmt(BigDecimal calcnTotAmt) {
		this.calcnTotAmt = calcnTotAmt;
	}

	public BigDecimal getCalcnTotAmt() {
		return calcnTotAmt;
	}

	public void setTotTaxRt(BigDecimal totTaxRt) {
		this.totTaxRt = totTaxRt;
	}

	public BigDecimal getTotTaxRt() {
		return totTaxRt;
	}

	public void setCalcnStartDt(String calcnStartDt) {
		this.calcnStartDt = calcnStartDt;
	}

	public String getCalcnStartDt() {
		return calcnStartDt;
	}

	public void setCalcnEndDt(String calcnEndDt) {
		this.calcnEndDt = calcnEndDt;
	}

	public String getCalcnEndDt() {
		return calcnEndDt;
	}

	public void setCalcnDayCnt(int calcnDayCnt) {
		this.calcnDayCnt = calcnDayCnt;
	}

	public int getCalcnDayCnt() {
		return calcnDayCnt;
	}

	public void setTaxRtCd(String taxRtCd) {
		this.taxRtCd = taxRtCd;
	}

	public String getTaxRtCd() {
		return taxRtCd;
	}

	public void setTaxtnMthdCd(String taxtnMthdCd) {
		this.taxtnMthdCd = taxtnMthdCd;
	}

	public String getTaxtnMthdCd() {
		return taxtnMthdCd;
	}

	public void setTaxtnTpCd(String taxtnTpCd) {
		this.taxtnTpCd = taxtnTpCd;
	}

	public String getTaxtnTpCd() {
		return taxtnTpCd;
	}

	public void setTaxUnchrgdRsnCd(String taxUnchrgdRsnCd) {
		this.taxUnchrgdRsnCd = taxUnchrgdRsnCd;
	}

	public String getTaxUnchrgdRsnCd() {
		return taxUnchrgdRsnCd;
	}

	public void setTxpyrCd(String txpyrCd) {
		this.txpyrCd = txpyrCd;
	}

	public String getTxpyrCd() {
		return txpyrCd;
	}

	public void setNonRsdntYn(String nonRsdntYn) {
		this.nonRsdntYn = nonRsdntYn;
	}

	public String getNonRsdntYn() {
		return nonRsdntYn;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustId() {
		return custId;
	}

	public void setIsoNatCd(String isoNatCd) {
		this.isoNatCd = isoNatCd;
	}

	public String getIsoNatCd() {
		return isoNatCd;
	}

	public void setTaxCalcnPeriodDtl(List<TaxCalcnPeriodDtl> taxCalcnPeriodDtl) {
		this.taxCalcnPeriodDtl = taxCalcnPeriodDtl;
	}

	public List<TaxCalcnPeriodDtl> getTaxCalcnPeriodDtl() {
		return taxCalcnPeriodDtl;
	}

	public void setStlmntXtnInfoList(List<StlmntXtnInfo> stlmntXtnInfoList) {
		this.stlmntXtnInfoList = stlmntXtnInfoList;
	}

	public List<StlmntXtnInfo> getStlmntXtnInfoList() {
		return stlmntXtnInfoList;
	}

	/**
	 * Returns the declared field for a recognised name, with calcnDayCnt boxed to Integer;
	 * otherwise it returns the value set stored under that name, or null.
	 */
	public Object get(String fieldName) {
		switch (fieldName.hashCode()) {
		case -1616036687: {
			return getNonRsdntYn();
		}
		case 548073437: {
			return getIsoNatCd();
		}
		case -1533348722: {
			return getTaxRtCd();
		}
		case -1141673410: {
			return getCalcnBaseAmt();
		}
		case 82937901: {
			return getTaxCalcnPeriodDtl();
		}
		case -562609047: {
			return getTaxtnMthdCd();
		}
		case -1349089586: {
			return getCustId();
		}
		case -881106490: {
			return getTxpyrCd();
		}
		case 1588752793: {
			return getCalcnStartDt();
		}
		case 768517064: {
			return getCalcnTotAmt();
		}
		case -1374580334: {
			return getCalcnEndDt();
		}
		case 297672262: {
			return getCalcnDayCnt();
		}
		case 594030850: {
			return getTaxtnTpCd();
		}
		case 586217334: {
			return getStlmntXtnInfoList();
		}
		case -862205580: {
			return getTotTaxRt();
		}
		case -1868887544: {
			return getTaxUnchrgdRsnCd();
		}
		}
		return $$_tempValueMap_$$.containsKey(fieldName) ? $$_tempValueMap_$$.get(fieldName) : null;
	}

	/**
	 * Each recognised name is cast to its field type before the setter is called, so a mismatch
	 * throws ClassCastException. A null for calcnDayCnt throws NullPointerException when the
	 * Integer is unboxed into the int setter. The two List casts are unchecked, so their element
	 * types are never verified here and a wrong element surfaces only when it is later read as
	 * TaxCalcnPeriodDtl or StlmntXtnInfo.
	 */
	public void set(String fieldName, Object value) {
		switch (fieldName.hashCode()) {
		case -1616036687: {
			setNonRsdntYn((String) value);
			break;
		}
		case 548073437: {
			setIsoNatCd((String) value);
			break;
		}
		case -1533348722: {
			setTaxRtCd((String) value);
			break;
		}
		case -1141673410: {
			setCalcnBaseAmt((BigDecimal) value);
			break;
		}
		case 82937901: {
			setTaxCalcnPeriodDtl((List<TaxCalcnPeriodDtl>) value);
			break;
		}
		case -562609047: {
			setTaxtnMthdCd((String) value);
			break;
		}
		case -1349089586: {
			setCustId((String) value);
			break;
		}
		case -881106490: {
			setTxpyrCd((String) value);
			break;
		}
		case 1588752793: {
			setCalcnStartDt((String) value);
			break;
		}
		case 768517064: {
			setCalcnTotAmt((BigDecimal) value);
			break;
		}
		case -1374580334: {
			setCalcnEndDt((String) value);
			break;
		}
		case 297672262: {
			setCalcnDayCnt((Integer) value);
			break;
		}
		case 594030850: {
			setTaxtnTpCd((String) value);
			break;
		}
		case 586217334: {
			setStlmntXtnInfoList((List<StlmntXtnInfo>) value);
			break;
		}
		case -862205580: {
			setTotTaxRt((BigDecimal) value);
			break;
		}
		case -1868887544: {
			setTaxUnchrgdRsnCd((String) value);
			break;
		}
		default: {
			$$_tempValueMap_$$.put(fieldName, value);
			break;
		}
		}
	}

	/**
	 * Keeps values for names outside the sixteen declared fields; Hashtable throws
	 * NullPointerException on a null value.
	 */
	private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

	/**
	 * The two list entries record the element class (TaxCalcnPeriodDtl, StlmntXtnInfo) rather than
	 * List, and calcnDayCnt records the primitive int.class, so code reading these types must
	 * allow for both.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("calcnBaseAmt", java.math.BigDecimal.class);
		temp.put("calcnTotAmt", java.math.BigDecimal.class);
		temp.put("totTaxRt", java.math.BigDecimal.class);
		temp.put("calcnStartDt", java.lang.String.class);
		temp.put("calcnEndDt", java.lang.String.class);
		temp.put("calcnDayCnt", int.class);
		temp.put("taxRtCd", java.lang.String.class);
		temp.put("taxtnMthdCd", java.lang.String.class);
		temp.put("taxtnTpCd", java.lang.String.class);
		temp.put("taxUnchrgdRsnCd", java.lang.String.class);
		temp.put("txpyrCd", java.lang.String.class);
		temp.put("nonRsdntYn", java.lang.String.class);
		temp.put("custId", java.lang.String.class);
		temp.put("isoNatCd", java.lang.String.class);
		temp.put("taxCalcnPeriodDtl", galralia.corebanking.core.settlement.settlement.interfaces.dto.TaxCalcnPeriodDtl.class);
		temp.put("stlmntXtnInfoList", galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntXtnInfo.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Returns a fresh ordered map in FIELDS order, with calcnDayCnt boxed and the two lists placed
	 * by reference, so changing a returned list changes this object's list; Hashtable extras are
	 * omitted.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("calcnTotAmt", getCalcnTotAmt());
		map.put("totTaxRt", getTotTaxRt());
		map.put("calcnStartDt", getCalcnStartDt());
		map.put("calcnEndDt", getCalcnEndDt());
		map.put("calcnDayCnt", getCalcnDayCnt());
		map.put("taxRtCd", getTaxRtCd());
		map.put("taxtnMthdCd", getTaxtnMthdCd());
		map.put("taxtnTpCd", getTaxtnTpCd());
		map.put("taxUnchrgdRsnCd", getTaxUnchrgdRsnCd());
		map.put("txpyrCd", getTxpyrCd());
		map.put("nonRsdntYn", getNonRsdntYn());
		map.put("custId", getCustId());
		map.put("isoNatCd", getIsoNatCd());
		map.put("taxCalcnPeriodDtl", getTaxCalcnPeriodDtl());
		map.put("stlmntXtnInfoList", getStlmntXtnInfoList());
		return map;
	}

	/**
	 * Starts at zero so an unset amount reads as 0 rather than null; a setter call with null still
	 * replaces it.
	 */
	private BigDecimal calcnBaseAmt = new BigDecimal("0");

	private BigDecimal calcnTotAmt = new BigDecimal("0");

	private BigDecimal totTaxRt = new BigDecimal("0");

	private String calcnStartDt;

	private String calcnEndDt;

	/**
	 * A primitive defaulting to 0, which get and getFieldValues report as 0 when never set, unlike
	 * the null String fields.
	 */
	private int calcnDayCnt;

	private String taxRtCd;

	private String taxtnMthdCd;

	private String taxtnTpCd;

	private String taxUnchrgdRsnCd;

	private String txpyrCd;

	private String nonRsdntYn;

	private String custId;

	private String isoNatCd;

	/**
	 * Starts as an empty list, so callers can add details without setting a list first;
	 * setTaxCalcnPeriodDtl replaces it with the given reference.
	 */
	private List<TaxCalcnPeriodDtl> taxCalcnPeriodDtl = new ArrayList<TaxCalcnPeriodDtl>();

	/**
	 * Likewise starts empty and is replaced, not merged, by setStlmntXtnInfoList.
	 */
	private List<StlmntXtnInfo> stlmntXtnInfoList = new ArrayList<StlmntXtnInfo>();
}
