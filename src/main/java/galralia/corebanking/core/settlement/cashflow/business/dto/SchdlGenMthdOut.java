/*
 * Carries values out of a schedule-generation step as a small mutable value object: three Integer
 * values and one String flag. It uses the same named-access scheme as the input object. get and
 * set route the declared names to typed accessors and send other names to a per-instance
 * Hashtable. getFieldValues and FIELDS list the declared names in a fixed order.
 */
package galralia.corebanking.core.settlement.cashflow.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type = "VO", logicalName = "get the additional variables to generate 'principle date series' for repayment cashflow schedule", description = "get the additional variables to generate 'principle date series' for repayment cashflow schedule")
public class SchdlGenMthdOut implements IValueObject {
	private Integer intTrmUnitCdVal;
	private Integer fltngTrmUnitCdVal;
	private Integer prncplTrmUnitCdVal;
	/**
	 * The same field name exists on the input object, so named access reaches a typed field on
	 * either class.
	 */
	private String fltngYn;
	
	public void setIntTrmUnitCdVal(Integer intTrmUnitCdVal){
		this.intTrmUnitCdVal = intTrmUnitCdVal;
	}

	public Integer getIntTrmUnitCdVal(){
		return this.intTrmUnitCdVal;
	}
	
	public void setFltngTrmUnitCdVal(Integer fltngTrmUnitCdVal){
		this.fltngTrmUnitCdVal = fltngTrmUnitCdVal;
	}

	public Integer getFltngTrmUnitCdVal(){
		return this.fltngTrmUnitCdVal;
	}
	
	public void setPrncplTrmUnitCdVal(Integer prncplTrmUnitCdVal){
		this.prncplTrmUnitCdVal = prncplTrmUnitCdVal;
	}

	public Integer getPrncplTrmUnitCdVal(){
		return this.prncplTrmUnitCdVal;
	}
	
	public void setFltngYn(String fltngYn){
		this.fltngYn = fltngYn;
	}

	public String getFltngYn(){
		return this.fltngYn;
	}
	
	/**
	 * Holds only names outside the four declared ones. Null keys and values are rejected by
	 * Hashtable.
	 */
	private java.util.Hashtable<String, Object> tempValueMap = new java.util.Hashtable<String, Object>();
	/**
	 * Unknown names that were never set return null, the same result as an unset declared field.
	 */
	public Object get(String fieldName) {
		switch(fieldName) {
		case "intTrmUnitCdVal":
		    return this.getIntTrmUnitCdVal();
		case "fltngTrmUnitCdVal":
		    return this.getFltngTrmUnitCdVal();
		case "prncplTrmUnitCdVal":
		    return this.getPrncplTrmUnitCdVal();
		case "fltngYn":
		    return this.getFltngYn();
		default:
			if (this.tempValueMap.containsKey(fieldName))
				return this.tempValueMap.get(fieldName);
			break;
		}
		return null;
	}

	/**
	 * Casts to Integer or String for declared names, so a wrong type throws ClassCastException.
	 * Other names go to the side table, where a later write replaces an earlier one.
	 */
	public void set(String fieldName, Object value) {
		switch(fieldName) {
		case "intTrmUnitCdVal":
		    this.setIntTrmUnitCdVal((Integer)value);
		    break;
		case "fltngTrmUnitCdVal":
		    this.setFltngTrmUnitCdVal((Integer)value);
		    break;
		case "prncplTrmUnitCdVal":
		    this.setPrncplTrmUnitCdVal((Integer)value);
		    break;
		case "fltngYn":
		    this.setFltngYn((String)value);
		    break;
		default:
			this.tempValueMap.put(fieldName, value);
		}
	}

	/**
	 * Returns a new ordered map of the declared fields only, nulls kept, detached from this
	 * object.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		final java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("intTrmUnitCdVal", this.getIntTrmUnitCdVal());
		map.put("fltngTrmUnitCdVal", this.getFltngTrmUnitCdVal());
		map.put("prncplTrmUnitCdVal", this.getPrncplTrmUnitCdVal());
		map.put("fltngYn", this.getFltngYn());
		return map;
	}

	/**
	 * A fixed name-to-class table whose order matches getFieldValues. It must be kept in step with
	 * the switches whenever a field is added.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("intTrmUnitCdVal", Integer.class);
		temp.put("fltngTrmUnitCdVal", Integer.class);
		temp.put("prncplTrmUnitCdVal", Integer.class);
		temp.put("fltngYn", String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

}
