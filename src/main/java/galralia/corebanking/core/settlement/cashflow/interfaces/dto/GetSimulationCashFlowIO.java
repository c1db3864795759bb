/*
 * Carries the inputs and results of a loan cash-flow simulation. The inputs are the loan amount,
 * term counts, rate, principal cycle and repayment method; the outputs are the totals and a
 * per-period schedule list. Each property can be reached through its typed getter and setter or
 * through the string-keyed get/set pair, which send known names to those accessors and keep any
 * other key in a per-instance side table. getFieldValues and FIELDS list the same nine names in
 * declaration order, so callers iterating either one see a stable order.
 */
package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class GetSimulationCashFlowIO implements IValueObject
{
	private java.math.BigDecimal lnAmt;	/*대출금액*/
	private java.lang.Integer lonAprvlTrmCnt;	/*대출승인기간*/
	private java.lang.Integer dfrmntTrmCnt;	/*거치기간*/
	private java.math.BigDecimal intRt;	/*이자율*/
	private java.lang.Integer prncplRpymntCyclVal;	/*원금상환주기*/
	private java.lang.String rpymntWayCd;	/*상환방법*/
	private java.math.BigDecimal totRpymntAmt;	/*총상환금액*/
	private java.math.BigDecimal intSumAmt;	/*이자합계금액*/
	/**
	 * Holds one GetSimulationCashFlowListOut row per schedule entry; setHstList stores the
	 * reference it is given without copying it.
	 */
	private List<GetSimulationCashFlowListOut> hstList;

	public void setLnAmt(BigDecimal value)  { this.lnAmt = value; }
	public BigDecimal getLnAmt()  { return this.lnAmt; }

	public void setLonAprvlTrmCnt(Integer value)  { this.lonAprvlTrmCnt = value; }
	public Integer getLonAprvlTrmCnt()  { return this.lonAprvlTrmCnt; }

	public void setDfrmntTrmCnt(Integer value)  { this.dfrmntTrmCnt = value; }
	public Integer getDfrmntTrmCnt()  { return this.dfrmntTrmCnt; }

	public void setIntRt(BigDecimal value)  { this.intRt = value; }
	public BigDecimal getIntRt()  { return this.intRt; }

	public void setPrncplRpymntCyclVal(Integer value)  { this.prncplRpymntCyclVal = value; }
	public Integer getPrncplRpymntCyclVal()  { return this.prncplRpymntCyclVal; }

	public void setRpymntWayCd(String value)  { this.rpymntWayCd = value; }
	public String getRpymntWayCd()  { return this.rpymntWayCd; }

	public void setTotRpymntAmt(BigDecimal value)  { this.totRpymntAmt = value; }
	public BigDecimal getTotRpymntAmt()  { return this.totRpymntAmt; }

	public void setIntSumAmt(BigDecimal value)  { this.intSumAmt = value; }
	public BigDecimal getIntSumAmt()  { return this.intSumAmt; }

	public void setHstList(List<GetSimulationCashFlowListOut> value)  { this.hstList = value; }
	public List<GetSimulationCashFlowListOut> getHstList()  { return this.hstList; }


	/**
	 * Side table for keys that are not declared properties. Hashtable rejects null keys and
	 * values, so set("extra", null) throws NullPointerException while set("lnAmt", null) succeeds.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<>();
	/**
	 * A declared name returns its getter's value, which may be null; any other key returns what
	 * set stored under it, or null if nothing was stored, so null alone does not tell the two
	 * cases apart. A null key throws NullPointerException at the switch on a String.
	 */
	public Object get(String key) {
		switch(key) {
			case "lnAmt": return getLnAmt();
			case "lonAprvlTrmCnt": return getLonAprvlTrmCnt();
			case "dfrmntTrmCnt": return getDfrmntTrmCnt();
			case "intRt": return getIntRt();
			case "prncplRpymntCyclVal": return getPrncplRpymntCyclVal();
			case "rpymntWayCd": return getRpymntWayCd();
			case "totRpymntAmt": return getTotRpymntAmt();
			case "intSumAmt": return getIntSumAmt();
			case "hstList": return getHstList();
			default:
			if ($$_tempValueMap_$$.containsKey(key)) {
				return $$_tempValueMap_$$.get(key);
			}
		}
		return null;
	}

	/**
	 * Values for declared names are cast to the property's type, so passing an Integer for "lnAmt"
	 * throws ClassCastException and leaves the field unchanged; null passes the cast and clears
	 * the property. Undeclared keys go to the side table.
	 */
	public void set(String key, Object value) {
		switch(key) {
			case "lnAmt": setLnAmt((java.math.BigDecimal) value); break;
			case "lonAprvlTrmCnt": setLonAprvlTrmCnt((java.lang.Integer) value); break;
			case "dfrmntTrmCnt": setDfrmntTrmCnt((java.lang.Integer) value); break;
			case "intRt": setIntRt((java.math.BigDecimal) value); break;
			case "prncplRpymntCyclVal": setPrncplRpymntCyclVal((java.lang.Integer) value); break;
			case "rpymntWayCd": setRpymntWayCd((java.lang.String) value); break;
			case "totRpymntAmt": setTotRpymntAmt((java.math.BigDecimal) value); break;
			case "intSumAmt": setIntSumAmt((java.math.BigDecimal) value); break;
			// This cast is unchecked: only the List itself is checked at runtime, so a wrong
			// element type surfaces later, when rows are read.
			case "hstList": setHstList((List<GetSimulationCashFlowListOut>) value); break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Builds a fresh LinkedHashMap on every call, in declaration order; null properties appear as
	 * null values and side-table entries are left out.
	 */
	public Map<String, Object> getFieldValues()
	{
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("lnAmt", getLnAmt());
		map.put("lonAprvlTrmCnt", getLonAprvlTrmCnt());
		map.put("dfrmntTrmCnt", getDfrmntTrmCnt());
		map.put("intRt", getIntRt());
		map.put("prncplRpymntCyclVal", getPrncplRpymntCyclVal());
		map.put("rpymntWayCd", getRpymntWayCd());
		map.put("totRpymntAmt", getTotRpymntAmt());
		map.put("intSumAmt", getIntSumAmt());
		map.put("hstList", getHstList());
		return map;
	}

	/**
	 * Static name-to-type registry, read-only once class initialization finishes; calling put on
	 * it throws UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("lnAmt", java.math.BigDecimal.class);
		temp.put("lonAprvlTrmCnt", java.lang.Integer.class);
		temp.put("dfrmntTrmCnt", java.lang.Integer.class);
		temp.put("intRt", java.math.BigDecimal.class);
		temp.put("prncplRpymntCyclVal", java.lang.Integer.class);
		temp.put("rpymntWayCd", java.lang.String.class);
		temp.put("totRpymntAmt", java.math.BigDecimal.class);
		temp.put("intSumAmt", java.math.BigDecimal.class);
		// hstList is registered with the row class rather than List, so code reading FIELDS gets
		// the element type for this entry.
		temp.put("hstList", GetSimulationCashFlowListOut.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}
}
