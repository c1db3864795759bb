/*
 * Holds one amount entry (a type code, a BigDecimal scheduled repayment amount and a
 * deposit/withdrawal code) as a value object that can be read and written through typed accessors
 * or by field name. get and set switch on the name's hashCode to reach the matching accessor, and
 * unknown names go to a side map that get falls back to. FIELDS and getFieldValues list the three
 * fields in one fixed order.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;

@BxmCategory(type="VO", logicalName="", description="")
public class IntCalcnLnAmtTpForInterface implements IValueObject{
	
	private java.lang.String amtTpCd;  // 금액구분코드
	public void setAmtTpCd(java.lang.String amtTpCd){ this.amtTpCd = amtTpCd; } 
	public java.lang.String getAmtTpCd(){ return amtTpCd; } 
	
	private java.math.BigDecimal rpymntSchdldAmt; // 상환예정금액
	public void setRpymntSchdldAmt(java.math.BigDecimal rpymntSchdldAmt){ this.rpymntSchdldAmt = rpymntSchdldAmt; } 
	public java.math.BigDecimal getRpymntSchdldAmt(){ return rpymntSchdldAmt; } 
	
	private java.lang.String dpstWhdrwlDscd; // 입출금구분코드
	public void setDpstWhdrwlDscd(java.lang.String dpstWhdrwlDscd){ this.dpstWhdrwlDscd = dpstWhdrwlDscd; } 
	public java.lang.String getDpstWhdrwlDscd(){ return dpstWhdrwlDscd; } 
	
	/** Values set by key through set(String, Object) **/ 
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); 
	
	/**
	 * Read-only map from field name to declared type, built once at class load and kept in
	 * declaration order by the LinkedHashMap.
	 */
	public final static java.util.Map<java.lang.String, java.lang.Class<?>> FIELDS; 	
	static { 	
		java.util.Map<java.lang.String, java.lang.Class<?>> temp = new java.util.LinkedHashMap<java.lang.String, java.lang.Class<?>>(); 
			temp.put("amtTpCd",java.lang.String.class); 
			temp.put("rpymntSchdldAmt",java.math.BigDecimal.class); 
			temp.put("dpstWhdrwlDscd",java.lang.String.class); 
		FIELDS = Collections.unmodifiableMap(temp); 
	} 
	
	/**
	 * Matching is by hashCode alone, so any other key with the same hash as a field name reaches
	 * that field. A null key throws NullPointerException.
	 */
	public Object get(String key){
		switch(key.hashCode()){
			case -876138011: // amtTpCd
				return getAmtTpCd();
			case -278102740: // rpymntSchdldAmt
				return getRpymntSchdldAmt();
			case -1262118575: // dpstWhdrwlDscd
				return getDpstWhdrwlDscd();
			default:
				if($$_tempValueMap_$$.containsKey(key)) 
					return $$_tempValueMap_$$.get(key); 
				return null; 
		}
	}
	
	/**
	 * The cast to the field's type throws ClassCastException if value has another type, for
	 * example an Integer passed for rpymntSchdldAmt.
	 */
	public void set(String key, Object value){ 
		switch(key.hashCode()){
				case -876138011: // amtTpCd
					this.setAmtTpCd((java.lang.String)value);
					break;
				case -278102740: // rpymntSchdldAmt
					this.setRpymntSchdldAmt((java.math.BigDecimal)value);
					break;
				case -1262118575: // dpstWhdrwlDscd
					this.setDpstWhdrwlDscd((java.lang.String)value);
					break;
				default:
					// Hashtable accepts no null values, so setting an unknown key to null throws
					// NullPointerException.
					$$_tempValueMap_$$.put(key, value); 
					break;
		}
	}
	
	/**
	 * Builds a new map on each call with only the three fields; values stored under other keys
	 * through set are left out.
	 */
	public java.util.Map<String, Object> getFieldValues() { 
		java.util.Map<String, Object> map = new LinkedHashMap<String, Object>(); 
			map.put("amtTpCd",getAmtTpCd()); 
			map.put("rpymntSchdldAmt",getRpymntSchdldAmt()); 
			map.put("dpstWhdrwlDscd",getDpstWhdrwlDscd()); 
		return map; 
	} 
}
