/*
 * Holds the inputs for an interest calculation (transaction type code, currency, settlement and
 * balance dates, calculation start and end dates, business days and an exclusion count) as twelve
 * plain properties, plus access to them by name. Callers can use the typed getters and setters, or
 * get(name) and set(name, value), which send a known name to its accessor and keep any other name
 * in a private Hashtable. FIELDS and getFieldValues list the same twelve names in the same order.
 * No setter checks its input, and dates stay strings exactly as given.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 이자계산을 위한 기준정보
 */
@BxmCategory(type = "VO", logicalName = "이자계산을 위한 기준정보", description = "이자계산을 위한 기준정보")
public class IntCalcnBaseInfoIO implements IValueObject {

	/* 이자거래유형코드  */
	private String intTxTpCd;

	/* 통화코드  */
	private String crncyCd;

	/* 전정산다음날짜  */
	private String bfStlmntNxtDt;

	/* 정산다음날짜  */
	private String stlmntNxtDt;

	/* 이자계산잔액적용시작날짜  */
	private String intCalcnBalStartDt;

	/* 이자계산잔액적용종료날짜  */
	private String intCalcnBalEndDt;

	/* 이자제외잔액적용시작날짜  */
	private String intEcludBalStartDt;

	/* 이자제외기간횟수  */
	private Integer intEcludTrmCnt;

	/* 이자계산시작날짜  */
	private String intCalcnStartDt;

	/* 이자계산종료날짜  */
	private String intCalcnEndDt;


	/* 전영업일자  */
	private String bfBizDt;

	/* 익영업일자  */
	private String nxtBizDt;

	/**
	 * All twelve fields start as null, including intEcludTrmCnt, which is a boxed Integer. Nothing
	 * is filled until a setter or set(name, value) runs.
	 */
	public IntCalcnBaseInfoIO() {

	}

	public void setIntTxTpCd(String intTxTpCd){
		this.intTxTpCd=intTxTpCd;
	}
	public String getIntTxTpCd() {
		return this.intTxTpCd;
	}

	public void setCrncyCd(String crncyCd){
		this.crncyCd=crncyCd;
	}
	public String getCrncyCd() {
		return this.crncyCd;
	}

	public void setBfStlmntNxtDt(String bfStlmntNxtDt){
		this.bfStlmntNxtDt=bfStlmntNxtDt;
	}
	public String getBfStlmntNxtDt() {
		return this.bfStlmntNxtDt;
	}

	public void setStlmntNxtDt(String stlmntNxtDt){
		this.stlmntNxtDt=stlmntNxtDt;
	}
	public String getStlmntNxtDt() {
		return this.stlmntNxtDt;
	}

	public void setIntCalcnBalStartDt(String intCalcnBalStartDt){
		this.intCalcnBalStartDt=intCalcnBalStartDt;
	}
	public String getIntCalcnBalStartDt() {
		return this.intCalcnBalStartDt;
	}

	public void setIntCalcnBalEndDt(String intCalcnBalEndDt){
		this.intCalcnBalEndDt=intCalcnBalEndDt;
	}
	public String getIntCalcnBalEndDt() {
		return this.intCalcnBalEndDt;
	}

	public void setIntEcludBalStartDt(String intEcludBalStartDt){
		this.intEcludBalStartDt=intEcludBalStartDt;
	}
	public String getIntEcludBalStartDt() {
		return this.intEcludBalStartDt;
	}

	/**
	 * Accepts null because the count is boxed, so code that reads it through getIntEcludTrmCnt
	 * must allow for null before unboxing.
	 */
	public void setIntEcludTrmCnt(Integer intEcludTrmCnt){
		this.intEcludTrmCnt=intEcludTrmCnt;
	}
	public Integer getIntEcludTrmCnt() {
		return this.intEcludTrmCnt;
	}

	public void setIntCalcnStartDt(String intCalcnStartDt){
		this.intCalcnStartDt=intCalcnStartDt;
	}
	public String getIntCalcnStartDt() {
		return this.intCalcnStartDt;
	}

	public void setIntCalcnEndDt(String intCalcnEndDt){
		this.intCalcnEndDt=intCalcnEndDt;
	}
	public String getIntCalcnEndDt() {
		return this.intCalcnEndDt;
	}

	public void setBfBizDt(String bfBizDt){
		this.bfBizDt=bfBizDt;
	}
	public String getBfBizDt() {
		return this.bfBizDt;
	}

	public void setNxtBizDt(String nxtBizDt){
		this.nxtBizDt=nxtBizDt;
	}
	public String getNxtBizDt() {
		return this.nxtBizDt;
	}


	// 메타정보
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<>();
	/**
	 * Maps each declared property name to its Java type in declaration order. The map is
	 * unmodifiable, so any put or remove on it throws UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("intTxTpCd",String.class);
		temp.put("crncyCd",String.class);
		temp.put("bfStlmntNxtDt",String.class);
		temp.put("stlmntNxtDt",String.class);
		temp.put("intCalcnBalStartDt",String.class);
		temp.put("intCalcnBalEndDt",String.class);
		temp.put("intEcludBalStartDt",String.class);
		temp.put("intEcludTrmCnt",Integer.class);
		temp.put("intCalcnStartDt",String.class);
		temp.put("intCalcnEndDt",String.class);
		temp.put("bfBizDt",String.class);
		temp.put("nxtBizDt",String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Picks the getter by the hash code of name, so a null name throws NullPointerException before
	 * any lookup. A name that matches no case is read from the extra-value map and gives null if
	 * set was never called with it.
	 */
	public Object get(String name) {
		switch(name.hashCode()) {
		case 20946288	: return getIntTxTpCd();
		case 1036929494	: return getCrncyCd();
		case -1551919314	: return getBfStlmntNxtDt();
		case -517632494	: return getStlmntNxtDt();
		case 429940079	: return getIntCalcnBalStartDt();
		case 1578400488	: return getIntCalcnBalEndDt();
		case 1252092499	: return getIntEcludBalStartDt();
		case 2102785736	: return getIntEcludTrmCnt();
		case 1680338728	: return getIntCalcnStartDt();
		case -1097390367	: return getIntCalcnEndDt();
		case -234579169	: return getBfBizDt();
		case 947049273	: return getNxtBizDt();
		default: 
			if($$_tempValueMap_$$.containsKey(name)) return $$_tempValueMap_$$.get(name);
			else return null;
		}
	}

	/**
	 * Casts value to the property's type before calling the setter. A wrong type, such as an
	 * Integer passed for crncyCd, throws ClassCastException, while null passes through and clears
	 * the field. Names outside the twelve go into the extra-value map instead.
	 */
	public void set(String name, Object value) {
		switch(name.hashCode()) {
		case 20946288	: setIntTxTpCd((String)value); break;
		case 1036929494	: setCrncyCd((String)value); break;
		case -1551919314	: setBfStlmntNxtDt((String)value); break;
		case -517632494	: setStlmntNxtDt((String)value); break;
		case 429940079	: setIntCalcnBalStartDt((String)value); break;
		case 1578400488	: setIntCalcnBalEndDt((String)value); break;
		case 1252092499	: setIntEcludBalStartDt((String)value); break;
		// Only an Integer passes this cast; a Long such as 3L throws ClassCastException and the
		// field keeps its earlier value.
		case 2102785736	: setIntEcludTrmCnt((Integer)value); break;
		case 1680338728	: setIntCalcnStartDt((String)value); break;
		case -1097390367	: setIntCalcnEndDt((String)value); break;
		case -234579169	: setBfBizDt((String)value); break;
		case 947049273	: setNxtBizDt((String)value); break;
		default:
			// Hashtable rejects null values, so set(unknownName, null) throws NullPointerException
			// rather than storing or clearing an entry.
			$$_tempValueMap_$$.put(name, value);
		}
	}

	/**
	 * Builds a new insertion-ordered map on each call with exactly the twelve declared properties,
	 * null values included. Entries held in the extra-value map are left out, so they do not
	 * survive a round trip through this map.
	 */
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new java.util.LinkedHashMap<>();
		map.put("intTxTpCd", getIntTxTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("bfStlmntNxtDt", getBfStlmntNxtDt());
		map.put("stlmntNxtDt", getStlmntNxtDt());
		map.put("intCalcnBalStartDt", getIntCalcnBalStartDt());
		map.put("intCalcnBalEndDt", getIntCalcnBalEndDt());
		map.put("intEcludBalStartDt", getIntEcludBalStartDt());
		map.put("intEcludTrmCnt", getIntEcludTrmCnt());
		map.put("intCalcnStartDt", getIntCalcnStartDt());
		map.put("intCalcnEndDt", getIntCalcnEndDt());
		map.put("bfBizDt", getBfBizDt());
		map.put("nxtBizDt", getNxtBizDt());
		return map;
	}


}
