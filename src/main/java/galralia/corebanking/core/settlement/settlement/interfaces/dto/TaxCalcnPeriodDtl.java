/*
 * Holds one tax calculation period line: an amount type code, a base amount and a calculated
 * amount, start and end date strings, a day count, a tax rate and a country code. Besides the
 * typed getters and setters, get and set give string-keyed access: a key that matches a declared
 * property is routed to it, and any other key is stored in a side table. getFieldValues snapshots
 * the declared properties in the same order as FIELDS. FIELDS, the get and set switches and
 * getFieldValues each list the same eight properties, so adding a property means updating all
 * four.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class TaxCalcnPeriodDtl implements IValueObject {
    /**
     * <pre>
     *     이자/수수료 유형
     * </pre>
     */
    private java.lang.String amtTpCd; 

	public void setAmtTpCd(java.lang.String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public java.lang.String getAmtTpCd() {
		return this.amtTpCd;
	}
	
    /**
     * 계산기준금액
     */
    private java.math.BigDecimal calcnBaseAmt = new BigDecimal("0"); 

	public void setCalcnBaseAmt(java.math.BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}

	public java.math.BigDecimal getCalcnBaseAmt() {
		return this.calcnBaseAmt;
	}
	
    /**
     * 계산금액
     */
    private java.math.BigDecimal calcnAmt = new BigDecimal("0"); 

	public void setCalcnAmt(java.math.BigDecimal calcnAmt) {
		this.calcnAmt = calcnAmt;
	}

	public java.math.BigDecimal getCalcnAmt() {
		return this.calcnAmt;
	}
	
    /**
     * 계산시작일자
     */
    private java.lang.String calcnStartDt; 

	public void setCalcnStartDt(java.lang.String calcnStartDt) {
		this.calcnStartDt = calcnStartDt;
	}

	public java.lang.String getCalcnStartDt() {
		return this.calcnStartDt;
	}
	
    /**
     * 계산종료일자
     */
    private java.lang.String calcnEndDt; 

	public void setCalcnEndDt(java.lang.String calcnEndDt) {
		this.calcnEndDt = calcnEndDt;
	}

	public java.lang.String getCalcnEndDt() {
		return this.calcnEndDt;
	}
	
    /**
     * 계산일수
     */
    private int calcnDayCnt; 

	public void setCalcnDayCnt(int calcnDayCnt) {
		this.calcnDayCnt = calcnDayCnt;
	}

	public int getCalcnDayCnt() {
		return this.calcnDayCnt;
	}
	
    /**
     * 세율
     */
    private java.math.BigDecimal taxRt; 

	public void setTaxRt(java.math.BigDecimal taxRt) {
		this.taxRt = taxRt;
	}

	public java.math.BigDecimal getTaxRt() {
		return this.taxRt;
	}
	
    /**
     * ISO국가코드
     */
    private java.lang.String isoNatCd; 

	public void setIsoNatCd(java.lang.String isoNatCd) {
		this.isoNatCd = isoNatCd;
	}

	public java.lang.String getIsoNatCd() {
		return this.isoNatCd;
	}
	/**
	 * Catch-all store for keys that match none of the declared properties; as a Hashtable it
	 * rejects null keys and null values.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
	/**
	 * Maps each property name to its Java type; the LinkedHashMap keeps declaration order and the
	 * unmodifiable wrapper makes the table read-only.
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;
    static {
        java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("amtTpCd", String.class);
        temp.put("calcnBaseAmt", BigDecimal.class);
        temp.put("calcnAmt", BigDecimal.class);
        temp.put("calcnStartDt", String.class);
        temp.put("calcnEndDt", String.class);
        temp.put("calcnDayCnt", int.class);
        temp.put("taxRt", BigDecimal.class);
        temp.put("isoNatCd", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }
  
	public Object get(String key) {
        Object ret = null;
		// Chooses the property by the key's hash code alone; the key must not be null, since
		// hashCode is called on it directly.
		switch (key.hashCode()) {
            case -876138011 : 
            	ret = this.getAmtTpCd();
            	break;
            case -1141673410 : 
            	ret = this.getCalcnBaseAmt();
            	break;
            case -180204977 : 
            	ret = this.getCalcnAmt();
            	break;
            case 1588752793 : 
            	ret = this.getCalcnStartDt();
            	break;
            case -1374580334 : 
            	ret = this.getCalcnEndDt();
            	break;
            case 297672262 : 
            	// The int day count is returned boxed as an Integer.
            	ret = this.getCalcnDayCnt();
            	break;
            case 110136141 : 
            	ret = this.getTaxRt();
            	break;
            case 548073437 : 
            	ret = this.getIsoNatCd();
            	break;
            // Keys outside the declared properties are looked up in tempValueMap; a key never
            // stored there yields null, just as a declared property holding null does.
            default :
				if (this.tempValueMap.containsKey(key)) {
					ret = this.tempValueMap.get(key);
				}
		}
		return ret;
    }

    public void set(String key, Object value) {
        // Each branch casts value to that property's type, so a value of another type throws
        // ClassCastException.
        switch (key.hashCode()) {
			case -876138011 : 
				this.setAmtTpCd( (java.lang.String) value);
            	break;
            case -1141673410 : 
				this.setCalcnBaseAmt( (java.math.BigDecimal) value);
            	break;
            case -180204977 : 
				this.setCalcnAmt( (java.math.BigDecimal) value);
            	break;
            case 1588752793 : 
				this.setCalcnStartDt( (java.lang.String) value);
            	break;
            case -1374580334 : 
				this.setCalcnEndDt( (java.lang.String) value);
            	break;
            case 297672262 : 
				// Unboxing a null Integer here throws NullPointerException, because the day count
				// is a primitive.
				this.setCalcnDayCnt( (Integer) value);
            	break;
            case 110136141 : 
				this.setTaxRt( (java.math.BigDecimal) value);
            	break;
            case 548073437 : 
				this.setIsoNatCd( (java.lang.String) value);
            	break;
            default :
				// Unknown keys are kept in tempValueMap, where a null value throws
				// NullPointerException; such entries can be read through get but do not appear in
				// getFieldValues.
				this.tempValueMap.put(key, value);
		}
    }
  
    /**
     * Builds a new map on every call, holding only the eight declared properties in FIELDS order
     * with the day count boxed; putting into this map does not change the object.
     */
    public java.util.Map<String, Object> getFieldValues() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("amtTpCd", this.getAmtTpCd());
        map.put("calcnBaseAmt", this.getCalcnBaseAmt());
        map.put("calcnAmt", this.getCalcnAmt());
        map.put("calcnStartDt", this.getCalcnStartDt());
        map.put("calcnEndDt", this.getCalcnEndDt());
        map.put("calcnDayCnt", this.getCalcnDayCnt());
        map.put("taxRt", this.getTaxRt());
        map.put("isoNatCd", this.getIsoNatCd());
        return map;
    }  

}
