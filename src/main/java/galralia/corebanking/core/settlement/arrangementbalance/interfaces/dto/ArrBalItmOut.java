/*
 * Represents one entry of a daily balance history and is the element type of the list that
 * ArrBalCore.getDailyBalHistory(fromDt, toDt) returns: a balance date, a balance, and a section
 * start and end date. Typed accessors hold the data. get, set and getFieldValues expose the same
 * four properties by name, and unknown names are stored in a private Hashtable.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;

/**
 * 계약잔액항목OUT
 */
@BxmCategory(type="VO", logicalName = "", description = "")
public class ArrBalItmOut implements IValueObject {
    /**
     * 잔액일자
     */
    private String balDt;
    /**
     * 잔액
     */
    private BigDecimal bal;
    /**
     * 구간시작일자
     */
    private String sctnStartDt;
    /**
     * 구간종료일자
     */
    private String sctnEndDt;
    
    public void setBalDt(String balDt) {
        this.balDt = balDt;
    }
    
    public String getBalDt() {
        return this.balDt;
    }

    public void setBal(BigDecimal bal) {
        this.bal = bal;
    }
    
    public BigDecimal getBal() {
        return this.bal;
    }

    /**
     * The section bounds are free Strings; nothing here checks that the start precedes the end or
     * that balDt falls between them.
     */
    public void setSctnStartDt(String sctnStartDt) {
        this.sctnStartDt = sctnStartDt;
    }
    
    public String getSctnStartDt() {
        return this.sctnStartDt;
    }

    public void setSctnEndDt(String sctnEndDt) {
        this.sctnEndDt = sctnEndDt;
    }
    
    public String getSctnEndDt() {
        return this.sctnEndDt;
    }

	// IValueObject implements -------------------------------------------------------------
	private java.util.Hashtable<String,Object> $$_tempValueMap_$$ = new java.util.Hashtable<String,Object>();

	/**
	 * A static, unmodifiable catalog keyed in declaration order: balDt, bal, sctnStartDt,
	 * sctnEndDt.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		java.util.Map<String,Class<?>> temp = new java.util.LinkedHashMap<String,Class<?>>();
		temp.put("balDt", String.class);
		temp.put("bal", BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * A declared name whose property was never set returns null, the same as a name never stored
	 * anywhere, so a null result does not tell the two cases apart.
	 */
	public Object get(String fieldName)
	{
		switch(fieldName)
		{
			case "balDt":
				return getBalDt();
			case "bal":
				return getBal();
			case "sctnStartDt":
				return getSctnStartDt();
			case "sctnEndDt":
				return getSctnEndDt();
		}
		if($$_tempValueMap_$$.containsKey(fieldName))
			return $$_tempValueMap_$$.get(fieldName);
		return null;
	}
	public void set(String fieldName, Object value)
	{
		switch(fieldName)
		{
			case "balDt":
				setBalDt((String)value);
				break;
			// Casts to BigDecimal, so a Double or String balance fails with ClassCastException.
			case "bal":
				setBal((BigDecimal)value);
				break;
			case "sctnStartDt":
				setSctnStartDt((String)value);
				break;
			case "sctnEndDt":
				setSctnEndDt((String)value);
				break;
			default :
				$$_tempValueMap_$$.put(fieldName, value);
				break;
		}
	}

	/**
	 * Returns a snapshot map on each call. Replacing an entry in it does not update this object,
	 * and extra values are omitted.
	 */
	public java.util.Map<String, Object> getFieldValues()
	{
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("balDt", getBalDt());
		map.put("bal", getBal());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		return map;
	}

	// //IValueObject implements -------------------------------------------------------------
}
