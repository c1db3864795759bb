/*
 * Carries the result of the ArrBalCore accumulated-amount calculation that takes a list of limit
 * amounts: a list of amounts plus three separate BigDecimal amounts. Besides typed accessors it
 * offers name-based get and set, with unknown names kept in a private Hashtable. FIELDS catalogs
 * the four declared properties.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 계약잔액정수금액OUT
 */
@BxmCategory(type="VO", logicalName = "", description = "")
public class ArrBalAcmltAmtOut implements IValueObject {
    /**
     * 금액리스트
     */
    private List<BigDecimal> amtList = new ArrayList<>();
    /**
     * 정수초과상한계금액
     */
    private BigDecimal overUpLmtAcmltdAmt;
    /**
     * 정수미만하한계금액
     */
    private BigDecimal lowLmtAcmltdAmt;
    /**
     * 정수금액
     */
    private BigDecimal acmltdAmt;
    
    /**
     * Stores the caller's list reference itself, so later changes made through that list are
     * visible here. Passing null replaces the initial empty list.
     */
    public void setAmtList(List<BigDecimal> amtList) {
        this.amtList = amtList;
    }
    
    /**
     * Returns the live list, which is empty by default, so adding to it changes this object.
     */
    public List<BigDecimal> getAmtList() {
        return this.amtList;
    }

    public void setOverUpLmtAcmltdAmt(BigDecimal overUpLmtAcmltdAmt) {
        this.overUpLmtAcmltdAmt = overUpLmtAcmltdAmt;
    }
    
    public BigDecimal getOverUpLmtAcmltdAmt() {
        return this.overUpLmtAcmltdAmt;
    }

    public void setLowLmtAcmltdAmt(BigDecimal lowLmtAcmltdAmt) {
        this.lowLmtAcmltdAmt = lowLmtAcmltdAmt;
    }
    
    public BigDecimal getLowLmtAcmltdAmt() {
        return this.lowLmtAcmltdAmt;
    }

    public void setAcmltdAmt(BigDecimal acmltdAmt) {
        this.acmltdAmt = acmltdAmt;
    }
    
    public BigDecimal getAcmltdAmt() {
        return this.acmltdAmt;
    }

	// IValueObject implements -------------------------------------------------------------
	private java.util.Hashtable<String,Object> $$_tempValueMap_$$ = new java.util.Hashtable<String,Object>();

	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		java.util.Map<String,Class<?>> temp = new java.util.LinkedHashMap<String,Class<?>>();
		temp.put("amtList", BigDecimal.class);
		temp.put("overUpLmtAcmltdAmt", BigDecimal.class);
		temp.put("lowLmtAcmltdAmt", BigDecimal.class);
		temp.put("acmltdAmt", BigDecimal.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	public Object get(String fieldName)
	{
		switch(fieldName)
		{
			case "amtList":
				return getAmtList();
			case "overUpLmtAcmltdAmt":
				return getOverUpLmtAcmltdAmt();
			case "lowLmtAcmltdAmt":
				return getLowLmtAcmltdAmt();
			case "acmltdAmt":
				return getAcmltdAmt();
		}
		if($$_tempValueMap_$$.containsKey(fieldName))
			return $$_tempValueMap_$$.get(fieldName);
		return null;
	}
	public void set(String fieldName, Object value)
	{
		switch(fieldName)
		{
			case "amtList":
				// This is a raw List cast, so element types are not checked here. A non-BigDecimal
				// element only fails when a caller reads it as a BigDecimal.
				setAmtList((List)value);
				break;
			case "overUpLmtAcmltdAmt":
				setOverUpLmtAcmltdAmt((BigDecimal)value);
				break;
			case "lowLmtAcmltdAmt":
				setLowLmtAcmltdAmt((BigDecimal)value);
				break;
			case "acmltdAmt":
				setAcmltdAmt((BigDecimal)value);
				break;
			// Unknown names go into the Hashtable, and a null value there throws
			// NullPointerException.
			default :
				$$_tempValueMap_$$.put(fieldName, value);
				break;
		}
	}

	/**
	 * Builds a fresh map on each call, but the amtList entry is the same list object, so mutating
	 * that list changes this object.
	 */
	public java.util.Map<String, Object> getFieldValues()
	{
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("amtList", getAmtList());
		map.put("overUpLmtAcmltdAmt", getOverUpLmtAcmltdAmt());
		map.put("lowLmtAcmltdAmt", getLowLmtAcmltdAmt());
		map.put("acmltdAmt", getAcmltdAmt());
		return map;
	}

	// //IValueObject implements -------------------------------------------------------------
}
