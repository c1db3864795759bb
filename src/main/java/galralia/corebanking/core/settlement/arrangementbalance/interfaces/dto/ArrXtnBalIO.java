/*
 * Holds one arrangement balance record as twelve typed fields, each with a plain getter and
 * setter, and also gives access to them by name. get and set dispatch a string key to the matching
 * accessor through its hash code. Any other key is read from or written to a per-instance side
 * table. FIELDS lists the twelve names with their declared types in declaration order, and
 * getFieldValues returns current values in that same order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type="VO", logicalName="", description="")
public class ArrXtnBalIO implements IValueObject{
	private String instCd;
	private String arrId;
	private String amtTpCd;
	private String balTpCd;
	private String crncyCd;
	private String balDt;
	/**
	 * A primitive, so it reads as 0 rather than null before any set, both through get and in
	 * getFieldValues.
	 */
	private int balSeqNbr;
	private java.math.BigDecimal lastBal;
	private String sctnStartDt;
	private String sctnEndDt;
	private java.util.Date lastChngTmstmp;
	private String lastChngGuid;
	public void setInstCd(String code)
	{
		instCd = code;
	}
	public String getInstCd()
	{
		return instCd;
	}
	public void setArrId(String code)
	{
		arrId = code;
	}
	public String getArrId()
	{
		return arrId;
	}
	public void setAmtTpCd(String code)
	{
		amtTpCd = code;
	}
	public String getAmtTpCd()
	{
		return amtTpCd;
	}
	public void setBalTpCd(String code)
	{
		balTpCd = code;
	}
	public String getBalTpCd()
	{
		return balTpCd;
	}
	public void setCrncyCd(String code)
	{
		crncyCd = code;
	}
	public String getCrncyCd()
	{
		return crncyCd;
	}
	public void setBalDt(String code)
	{
		balDt = code;
	}
	public String getBalDt()
	{
		return balDt;
	}
	public void setBalSeqNbr(int val)
	{
		balSeqNbr = val;
	}
	public int getBalSeqNbr()
	{
		return balSeqNbr;
	}
	public void setLastBal(java.math.BigDecimal val)
	{
		lastBal = val;
	}
	public java.math.BigDecimal getLastBal()
	{
		return lastBal;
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
	public void setLastChngTmstmp(java.util.Date date)
	{
		lastChngTmstmp = date;
	}
	public java.util.Date getLastChngTmstmp()
	{
		return lastChngTmstmp;
	}
	public void setLastChngGuid(String code)
	{
		lastChngGuid = code;
	}
	public String getLastChngGuid()
	{
		return lastChngGuid;
	}
	/**
	 * Per-instance store for keys outside the named fields; as a Hashtable it is synchronized and
	 * throws NullPointerException on a null key or value.
	 */
	private java.util.Hashtable<String, Object> tempValueMap = new java.util.Hashtable<String, Object>(); 

	/**
	 * Field names mapped to declared types, kept in declaration order by the LinkedHashMap below;
	 * balSeqNbr is listed as int.class, not Integer.class.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("balTpCd", String.class);
		temp.put("crncyCd", String.class);
		temp.put("balDt", String.class);
		temp.put("balSeqNbr", int.class);
		temp.put("lastBal", java.math.BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", String.class);
		// Wrapped so callers cannot change it; a put on FIELDS throws
		// UnsupportedOperationException.
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	} 

	/**
	 * key.hashCode() picks the branch, so a null key throws NullPointerException before any case
	 * is tried.
	 */
	public Object get(String key) { 
		switch (key.hashCode()) {
			case -1183779513 : 
				return getInstCd();
			case 93089628 : 
				return getArrId();
			case -876138011 : 
				return getAmtTpCd();
			case -339572310 : 
				return getBalTpCd();
			case 1036929494 : 
				return getCrncyCd();
			case 93500797 : 
				return getBalDt();
			case 51089100 : 
				// The int is boxed to an Integer here, so this branch never returns null.
				return getBalSeqNbr();
			case -47095401 : 
				return getLastBal();
			case 520778856 : 
				return getSctnStartDt();
			case 2128215073 : 
				return getSctnEndDt();
			case 1100660593 : 
				return getLastChngTmstmp();
			case 76742973 : 
				return getLastChngGuid();
			default : 
				// Keys matching no case fall back to the side table, and a key never stored there
				// yields null.
				if(tempValueMap.containsKey(key)) {
					return tempValueMap.get(key);
				}
				return null;
		}
	}

	/**
	 * Casts the value to the chosen field's type; a wrong type throws ClassCastException, while
	 * null passes the String, BigDecimal and Date casts.
	 */
	public void set(String key, Object value) {
			switch (key.hashCode()) {
				case -1183779513 :
					setInstCd((String)value);
					break; 
				case 93089628 :
					setArrId((String)value);
					break; 
				case -876138011 :
					setAmtTpCd((String)value);
					break; 
				case -339572310 :
					setBalTpCd((String)value);
					break; 
				case 1036929494 :
					setCrncyCd((String)value);
					break; 
				case 93500797 :
					setBalDt((String)value);
					break; 
				case 51089100 :
					// Needs an Integer exactly: a Long such as 5L throws ClassCastException, and
					// null throws NullPointerException when unboxed.
					setBalSeqNbr((Integer)value);
					break; 
				case -47095401 :
					setLastBal((java.math.BigDecimal)value);
					break; 
				case 520778856 :
					setSctnStartDt((String)value);
					break; 
				case 2128215073 :
					setSctnEndDt((String)value);
					break; 
				case 1100660593 :
					setLastChngTmstmp((java.util.Date)value);
					break; 
				case 76742973 :
					setLastChngGuid((String)value);
					break; 
				default : 
						// A repeated unknown key replaces its earlier value; a null value throws
						// here because Hashtable rejects nulls.
						tempValueMap.put(key, value);
					break;
		}
	}

	/**
	 * Builds a fresh map on each call; side-table entries are left out, so values under unknown
	 * keys are reachable only through get.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("balTpCd", getBalTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("balDt", getBalDt());
		map.put("balSeqNbr", getBalSeqNbr());
		map.put("lastBal", getLastBal());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}	
}
