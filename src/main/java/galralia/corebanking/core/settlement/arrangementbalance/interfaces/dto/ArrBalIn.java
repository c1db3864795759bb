/*
 * Bundles the inputs that ArrBalCore.modifyLastBal(ArrBalIn) receives: a transaction date, a
 * transaction sequence number, a base date and an amount. Values are reached through typed
 * accessors or by name through get and set. Names outside the four declared ones are kept in a
 * private Hashtable, and FIELDS catalogs the declared names and types in order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;

/**
 * 계약잔액IN
 */
@BxmCategory(type="VO", logicalName = "", description = "")
public class ArrBalIn implements IValueObject {
    /**
     * 거래일자
     */
    private String txDt;
    /**
     * 거래순번
     */
    private Integer txSeqNbr;
    /**
     * 기준일자
     */
    private String baseDt;
    /**
     * 금액
     */
    private BigDecimal amt;
    
    public void setTxDt(String txDt) {
        this.txDt = txDt;
    }
    
    public String getTxDt() {
        return this.txDt;
    }

    /**
     * The sequence is a boxed Integer, so it may be left null. A caller that unboxes it into an
     * int would then get a NullPointerException.
     */
    public void setTxSeqNbr(Integer txSeqNbr) {
        this.txSeqNbr = txSeqNbr;
    }
    
    public Integer getTxSeqNbr() {
        return this.txSeqNbr;
    }

    /**
     * Dates are plain Strings; nothing here checks their format or their order relative to txDt.
     */
    public void setBaseDt(String baseDt) {
        this.baseDt = baseDt;
    }
    
    public String getBaseDt() {
        return this.baseDt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }
    
    public BigDecimal getAmt() {
        return this.amt;
    }

	// IValueObject implements -------------------------------------------------------------
	private java.util.Hashtable<String,Object> $$_tempValueMap_$$ = new java.util.Hashtable<String,Object>();

	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		java.util.Map<String,Class<?>> temp = new java.util.LinkedHashMap<String,Class<?>>();
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("baseDt", String.class);
		temp.put("amt", BigDecimal.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	public Object get(String fieldName)
	{
		switch(fieldName)
		{
			case "txDt":
				return getTxDt();
			case "txSeqNbr":
				return getTxSeqNbr();
			case "baseDt":
				return getBaseDt();
			case "amt":
				return getAmt();
		}
		if($$_tempValueMap_$$.containsKey(fieldName))
			return $$_tempValueMap_$$.get(fieldName);
		return null;
	}
	public void set(String fieldName, Object value)
	{
		switch(fieldName)
		{
			case "txDt":
				setTxDt((String)value);
				break;
			case "txSeqNbr":
				// Requires an Integer, so a Long or String value throws ClassCastException; for
				// example, set("txSeqNbr", 1L) fails.
				setTxSeqNbr((Integer)value);
				break;
			case "baseDt":
				setBaseDt((String)value);
				break;
			case "amt":
				setAmt((BigDecimal)value);
				break;
			// Other names are kept in the Hashtable, which throws NullPointerException on a null
			// value.
			default :
				$$_tempValueMap_$$.put(fieldName, value);
				break;
		}
	}

	/**
	 * Builds a new LinkedHashMap on each call, in declaration order, and leaves out the
	 * extra-value entries.
	 */
	public java.util.Map<String, Object> getFieldValues()
	{
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("baseDt", getBaseDt());
		map.put("amt", getAmt());
		return map;
	}

	// //IValueObject implements -------------------------------------------------------------
}
