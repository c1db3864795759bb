/*
 * Carries a balance date, a BigDecimal balance and a section start and end date as a small result
 * record. get and set dispatch on the key's hash code to the four accessors and send any other key
 * to a per-instance side table, and FIELDS and getFieldValues list the four fields in declaration
 * order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type="VO", logicalName="", description="")
public class ArrXtnBalOut implements IValueObject{
	private String balDt;
	private java.math.BigDecimal bal;
	private String sctnStartDt;
	private String sctnEndDt;
	public void setBalDt(String code)
	{
		balDt = code;
	}
	public String getBalDt()
	{
		return balDt;
	}
	public void setBal(java.math.BigDecimal val)
	{
		bal = val;
	}
	public java.math.BigDecimal getBal()
	{
		return bal;
	}
	public void setSctnStartDt(String code)
	{
		sctnStartDt = code;
	}
	public String getSctnStartDt()
	{
		return sctnStartDt;
	}
	public void setSctnEndDt(String code)
	{
		sctnEndDt = code;
	}
	public String getSctnEndDt()
	{
		return sctnEndDt;
	}
	/**
	 * Holds values for unknown keys; being a Hashtable, it throws NullPointerException on a null
	 * key or value.
	 */
	private java.util.Hashtable<String, Object> tempValueMap = new java.util.Hashtable<String, Object>(); 

	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("balDt", String.class);
		temp.put("bal", java.math.BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	} 

	/**
	 * A null key throws NullPointerException at hashCode(); an unknown key absent from the side
	 * table returns null.
	 */
	public Object get(String key) { 
		switch (key.hashCode()) {
			case 93500797 : 
				return getBalDt();
			case 97293 : 
				return getBal();
			case 520778856 : 
				return getSctnStartDt();
			case 2128215073 : 
				return getSctnEndDt();
			default : 
				if(tempValueMap.containsKey(key)) {
					return tempValueMap.get(key);
				}
				return null;
		}
	}

	/**
	 * A non-String value for a date field, or a non-BigDecimal for the balance, throws
	 * ClassCastException; null is accepted for all four.
	 */
	public void set(String key, Object value) {
			switch (key.hashCode()) {
				case 93500797 :
					setBalDt((String)value);
					break; 
				case 97293 :
					setBal((java.math.BigDecimal)value);
					break; 
				case 520778856 :
					setSctnStartDt((String)value);
					break; 
				case 2128215073 :
					setSctnEndDt((String)value);
					break; 
				default : 
						tempValueMap.put(key, value);
					break;
		}
	}

	/**
	 * Returns a new ordered map of the four fields only, so side-table entries never appear in it.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("balDt", getBalDt());
		map.put("bal", getBal());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		return map;
	}	
}
