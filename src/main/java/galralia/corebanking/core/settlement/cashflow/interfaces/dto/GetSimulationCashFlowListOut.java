/*
 * Holds one row of a simulated repayment schedule: the period number, the amount the period is
 * computed on, the period's start and end dates, the scheduled repayment date, that period's
 * principal, interest and total, and the principal balance left afterward. Rows are collected in
 * GetSimulationCashFlowIO's hstList. As in that class, string-keyed get and set send the nine
 * known names to the typed accessors and keep any other key in a per-instance Hashtable, while
 * getFieldValues and FIELDS expose the names in declaration order.
 */
package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class GetSimulationCashFlowListOut implements IValueObject
{
	private java.lang.Integer nthNbr;	/*회차 번호*/
	private java.math.BigDecimal calcnBaseAmt;	/*계산 기준 금액*/
	/**
	 * Dates are plain strings; nothing here parses them or checks their format, so any ordering of
	 * start, end and repayment dates is left to whoever fills the row.
	 */
	private java.lang.String sctnStartDt;	/*구간시작 날짜*/
	private java.lang.String sctnEndDt;	/*구간종료 날짜*/
	private java.lang.String rpymntSchdldDt;	/*상환 예정 날짜*/
	/**
	 * No check here ties the amounts together; whether totRpymntAmt equals rpymntPrncpl plus
	 * rpymntIntAmt, for example 100000 + 2500 = 102500, depends on the code that sets them.
	 */
	private java.math.BigDecimal rpymntPrncpl;	/*당회차원금*/
	private java.math.BigDecimal rpymntIntAmt;	/*당회차이자금액*/
	private java.math.BigDecimal totRpymntAmt;	/*총 상환 금액*/
	private java.math.BigDecimal rpymntAfPrncplBal;	/*상환 후 원금 잔액*/

	public void setNthNbr(Integer value)  { this.nthNbr = value; }
	public Integer getNthNbr()  { return this.nthNbr; }

	public void setCalcnBaseAmt(BigDecimal value)  { this.calcnBaseAmt = value; }
	public BigDecimal getCalcnBaseAmt()  { return this.calcnBaseAmt; }

	public void setSctnStartDt(String value)  { this.sctnStartDt = value; }
	public String getSctnStartDt()  { return this.sctnStartDt; }

	public void setSctnEndDt(String value)  { this.sctnEndDt = value; }
	public String getSctnEndDt()  { return this.sctnEndDt; }

	public void setRpymntSchdldDt(String value)  { this.rpymntSchdldDt = value; }
	public String getRpymntSchdldDt()  { return this.rpymntSchdldDt; }

	public void setRpymntPrncpl(BigDecimal value)  { this.rpymntPrncpl = value; }
	public BigDecimal getRpymntPrncpl()  { return this.rpymntPrncpl; }

	public void setRpymntIntAmt(BigDecimal value)  { this.rpymntIntAmt = value; }
	public BigDecimal getRpymntIntAmt()  { return this.rpymntIntAmt; }

	public void setTotRpymntAmt(BigDecimal value)  { this.totRpymntAmt = value; }
	public BigDecimal getTotRpymntAmt()  { return this.totRpymntAmt; }

	public void setRpymntAfPrncplBal(BigDecimal value)  { this.rpymntAfPrncplBal = value; }
	public BigDecimal getRpymntAfPrncplBal()  { return this.rpymntAfPrncplBal; }


	/**
	 * Side table for undeclared keys. Hashtable throws NullPointerException for a null value, so
	 * set("extra", null) fails while set("nthNbr", null) succeeds.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<>();
	/**
	 * Declared names return the getter's value; other keys return what set stored, or null if
	 * nothing was stored. A null key throws NullPointerException at the switch on a String.
	 */
	public Object get(String key) {
		switch(key) {
			case "nthNbr": return getNthNbr();
			case "calcnBaseAmt": return getCalcnBaseAmt();
			case "sctnStartDt": return getSctnStartDt();
			case "sctnEndDt": return getSctnEndDt();
			case "rpymntSchdldDt": return getRpymntSchdldDt();
			case "rpymntPrncpl": return getRpymntPrncpl();
			case "rpymntIntAmt": return getRpymntIntAmt();
			case "totRpymntAmt": return getTotRpymntAmt();
			case "rpymntAfPrncplBal": return getRpymntAfPrncplBal();
			default:
			if ($$_tempValueMap_$$.containsKey(key)) {
				return $$_tempValueMap_$$.get(key);
			}
		}
		return null;
	}

	/**
	 * Values for declared names are cast first, so a String passed for "nthNbr" throws
	 * ClassCastException before any field changes.
	 */
	public void set(String key, Object value) {
		switch(key) {
			case "nthNbr": setNthNbr((java.lang.Integer) value); break;
			case "calcnBaseAmt": setCalcnBaseAmt((java.math.BigDecimal) value); break;
			case "sctnStartDt": setSctnStartDt((java.lang.String) value); break;
			case "sctnEndDt": setSctnEndDt((java.lang.String) value); break;
			case "rpymntSchdldDt": setRpymntSchdldDt((java.lang.String) value); break;
			case "rpymntPrncpl": setRpymntPrncpl((java.math.BigDecimal) value); break;
			case "rpymntIntAmt": setRpymntIntAmt((java.math.BigDecimal) value); break;
			case "totRpymntAmt": setTotRpymntAmt((java.math.BigDecimal) value); break;
			case "rpymntAfPrncplBal": setRpymntAfPrncplBal((java.math.BigDecimal) value); break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Returns a new map on each call; keys added through set with undeclared names are not
	 * included.
	 */
	public Map<String, Object> getFieldValues()
	{
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("nthNbr", getNthNbr());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		map.put("rpymntSchdldDt", getRpymntSchdldDt());
		map.put("rpymntPrncpl", getRpymntPrncpl());
		map.put("rpymntIntAmt", getRpymntIntAmt());
		map.put("totRpymntAmt", getTotRpymntAmt());
		map.put("rpymntAfPrncplBal", getRpymntAfPrncplBal());
		return map;
	}

	/**
	 * Unmodifiable after static initialization, with the same iteration order as getFieldValues;
	 * every type listed is a scalar, unlike the list entry in GetSimulationCashFlowIO.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("nthNbr", java.lang.Integer.class);
		temp.put("calcnBaseAmt", java.math.BigDecimal.class);
		temp.put("sctnStartDt", java.lang.String.class);
		temp.put("sctnEndDt", java.lang.String.class);
		temp.put("rpymntSchdldDt", java.lang.String.class);
		temp.put("rpymntPrncpl", java.math.BigDecimal.class);
		temp.put("rpymntIntAmt", java.math.BigDecimal.class);
		temp.put("totRpymntAmt", java.math.BigDecimal.class);
		temp.put("rpymntAfPrncplBal", java.math.BigDecimal.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}
}
