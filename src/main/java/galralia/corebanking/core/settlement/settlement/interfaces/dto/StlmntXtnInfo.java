/*
 * Value object pairing an attribute name (xtnAtrbtNm) with its content (xtnAtrbtCntnt), both
 * strings, reachable through typed accessors or by name through get and set. Names that match
 * neither field are held in a private Hashtable, readable back only through get and absent from
 * FIELDS and getFieldValues.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(
		type = "VO",
		logicalName = "",
		description = ""
)
public class StlmntXtnInfo implements IValueObject {

	public void setXtnAtrbtNm(String xtnAtrbtNm) {
		this.xtnAtrbtNm = xtnAtrbtNm;
	}

	public String getXtnAtrbtNm() {
		return xtnAtrbtNm;
	}

	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}

	public String getXtnAtrbtCntnt() {
		return xtnAtrbtCntnt;
	}

	/**
	 * Returns one of the two fields for a recognised name, else any value stored for that name by
	 * set, else null; a null name throws NullPointerException.
	 */
	public Object get(String fieldName) {
		switch (fieldName.hashCode()) {
		case -1895002242: {
			return getXtnAtrbtNm();
		}
		case -971666736: {
			return getXtnAtrbtCntnt();
		}
		}
		return $$_tempValueMap_$$.containsKey(fieldName) ? $$_tempValueMap_$$.get(fieldName) : null;
	}

	/**
	 * Recognised names are cast to String before storing, so a non-String throws
	 * ClassCastException; other names are put into the Hashtable, which refuses null values.
	 */
	public void set(String fieldName, Object value) {
		switch (fieldName.hashCode()) {
		case -1895002242: {
			setXtnAtrbtNm((String) value);
			break;
		}
		case -971666736: {
			setXtnAtrbtCntnt((String) value);
			break;
		}
		default: {
			$$_tempValueMap_$$.put(fieldName, value);
			break;
		}
		}
	}

	private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

	/**
	 * Maps the two declared names to String.class in declaration order; it cannot be modified once
	 * the static block has built it.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("xtnAtrbtNm", java.lang.String.class);
		temp.put("xtnAtrbtCntnt", java.lang.String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Builds a new two-entry ordered map on every call from the current field values.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("xtnAtrbtNm", getXtnAtrbtNm());
		map.put("xtnAtrbtCntnt", getXtnAtrbtCntnt());
		return map;
	}

	private String xtnAtrbtNm;

	private String xtnAtrbtCntnt;
}
