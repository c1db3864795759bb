package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IntCalculatorLnDailyBalance
 * 
 *
 */
@BxmCategory(type = "VO", logicalName = "IntCalculatorLnDailyBalance", description = "IntCalculatorLnDailyBalance")
public class GetIntCalculatorLnDailyBalanceOut implements IValueObject {
	
	/** inqryStartDt */
	private String inqryStartDt;
	
	/** inqryEndDt */
	private String inqryEndDt;
	
	/** acmltdAmt */
	private BigDecimal acmltdAmt;
	
	/** dayClsgBal */
	private BigDecimal dayClsgBal;
	
	/** dayMinBal */
	private BigDecimal dayMinBal;
	
	/** dayOpnBal */
	private BigDecimal dayOpnBal;
	
	/** dayMaxBal */
	private BigDecimal dayMaxBal;
	
	/**
	 * Sets the inqryStartDt.
	 * @param inqryStartDt inqryStartDt
	 */
	public void setInqryStartDt(String inqryStartDt) {
		this.inqryStartDt = inqryStartDt;
	}
	
	/**
	 * Gets the inqryStartDt.
	 *@return inqryStartDt
	 */  
	public String getInqryStartDt() {
		return inqryStartDt;
	}
	
	/**
	 * Sets the inqryEndDt.
	 * @param inqryEndDt inqryEndDt
	 */
	public void setInqryEndDt(String inqryEndDt) {
		this.inqryEndDt = inqryEndDt;
	}
	
	/**
	 * Gets the inqryEndDt.
	 *@return inqryEndDt
	 */  
	public String getInqryEndDt() {
		return inqryEndDt;
	}
	
	/**
	 * Sets the acmltdAmt.
	 * @param acmltdAmt acmltdAmt
	 */
	public void setAcmltdAmt(BigDecimal acmltdAmt) {
		this.acmltdAmt = acmltdAmt;
	}
	
	/**
	 * Gets the acmltdAmt.
	 *@return acmltdAmt
	 */  
	public BigDecimal getAcmltdAmt() {
		return acmltdAmt;
	}
	
	/**
	 * Sets the dayClsgBal.
	 * @param dayClsgBal dayClsgBal
	 */
	public void setDayClsgBal(BigDecimal dayClsgBal) {
		this.dayClsgBal = dayClsgBal;
	}
	
	/**
	 * Gets the dayClsgBal.
	 *@return dayClsgBal
	 */  
	public BigDecimal getDayClsgBal() {
		return dayClsgBal;
	}
	
	/**
	 * Sets the dayMinBal.
	 * @param dayMinBal dayMinBal
	 */
	public void setDayMinBal(BigDecimal dayMinBal) {
		this.dayMinBal = dayMinBal;
	}
	
	/**
	 * Gets the dayMinBal.
	 *@return dayMinBal
	 */  
	public BigDecimal getDayMinBal() {
		return dayMinBal;
	}
	
	/**
	 * Sets the dayOpnBal.
	 * @param dayOpnBal dayOpnBal
	 */
	public void setDayOpnBal(BigDecimal dayOpnBal) {
		this.dayOpnBal = dayOpnBal;
	}
	
	/**
	 * Gets the dayOpnBal.
	 *@return dayOpnBal
	 */  
	public BigDecimal getDayOpnBal() {
		return dayOpnBal;
	}
	
	/**
	 * Sets the dayMaxBal.
	 * @param dayMaxBal dayMaxBal
	 */
	public void setDayMaxBal(BigDecimal dayMaxBal) {
		this.dayMaxBal = dayMaxBal;
	}
	
	/**
	 * Gets the dayMaxBal.
	 *@return dayMaxBal
	 */  
	public BigDecimal getDayMaxBal() {
		return dayMaxBal;
	}
	
	//// //////////////////////////////////////////////////////////////////////////////////////
	//// ////////////////////////////////// Implements Interface
	//// //////////////////////////
	//// //////////////////////////////////////////////////////////////////////////////////////
	 /**
	 * value 
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	
	 /**
	 * get Method 
	 * 
	 * @param key
	 */
	public Object get(String key) {
	    // Declared keys always read the field and never the side map. A null key throws
	    // NullPointerException from the switch.
	    switch (key) {
	    case "inqryStartDt" : return this.getInqryStartDt();
	    case "inqryEndDt" : return this.getInqryEndDt();
	    case "acmltdAmt" : return this.getAcmltdAmt();
	    case "dayClsgBal" : return this.getDayClsgBal();
	    case "dayMinBal" : return this.getDayMinBal();
	    case "dayOpnBal" : return this.getDayOpnBal();
	    case "dayMaxBal" : return this.getDayMaxBal();
	    // Only keys outside the seven declared fields reach the side map. An unknown key that was
	    // never set falls through to null below.
	    default : if($$_tempValueMap_$$.containsKey(key)) return $$_tempValueMap_$$.get(key);
		}
	
		return null;
	}
	
	/**
	 * Set Method 
	 * 
	 * @param key
	 * @param value
	 */
	public void set(String key, Object value) {
	    // Each cast must agree with the type in FIELDS: the two dates are String and the five
	    // amounts are BigDecimal. A mismatched value throws ClassCastException before the field or
	    // the side map changes.
	    switch (key) {
	    case "inqryStartDt" : this.setInqryStartDt((String)value); break;
	    case "inqryEndDt" : this.setInqryEndDt((String)value); break;
	    case "acmltdAmt" : this.setAcmltdAmt((BigDecimal)value); break;
	    case "dayClsgBal" : this.setDayClsgBal((BigDecimal)value); break;
	    case "dayMinBal" : this.setDayMinBal((BigDecimal)value); break;
	    case "dayOpnBal" : this.setDayOpnBal((BigDecimal)value); break;
	    case "dayMaxBal" : this.setDayMaxBal((BigDecimal)value); break;
	    default : break;
		}
	
		// Runs only for keys outside FIELDS, so declared values are held once. Hashtable rejects
		// null values, so setting such an undeclared key to null throws NullPointerException here.
		// Declared fields can be cleared through set or through their own setters.
		if (!FIELDS.containsKey(key)) $$_tempValueMap_$$.put(key, value);
	}
	
	public static final Map<String, Class<?>> FIELDS;
	static { 
	    // The order matches the field declarations, the switch cases and getFieldValues. A field
	    // added in one place needs all of them.
	    Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
	    temp.put("inqryStartDt", String.class);
	    temp.put("inqryEndDt", String.class);
	    temp.put("acmltdAmt", BigDecimal.class);
	    temp.put("dayClsgBal", BigDecimal.class);
	    temp.put("dayMinBal", BigDecimal.class);
	    temp.put("dayOpnBal", BigDecimal.class);
	    temp.put("dayMaxBal", BigDecimal.class);
		// Read-only view, so put or remove on FIELDS throws UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap(temp); 
	}
	 
	/**
	 * Returns the field values.
	 *
	 */
	public Map<String, Object> getFieldValues() {
		// A fresh map per call with the seven declared fields in FIELDS order, null values
		// included. Keys stored only through set are not part of it.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("inqryStartDt", this.getInqryStartDt());
		map.put("inqryEndDt", this.getInqryEndDt());
		map.put("acmltdAmt", this.getAcmltdAmt());
		map.put("dayClsgBal", this.getDayClsgBal());
		map.put("dayMinBal", this.getDayMinBal());
		map.put("dayOpnBal", this.getDayOpnBal());
		map.put("dayMaxBal", this.getDayMaxBal());
		return map;
	}
}
