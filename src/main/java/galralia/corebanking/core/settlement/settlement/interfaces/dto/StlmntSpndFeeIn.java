/*
 * Value object with four string fields (instCd, custId, amtTpCd, rcptStsCd) that can be used
 * through typed accessors or by name through get and set. The name-based methods switch on the
 * name's hash code to reach the matching accessor, and other names are parked in a private
 * Hashtable. FIELDS and getFieldValues both list only the four declared fields, in the order
 * instCd, custId, amtTpCd, rcptStsCd.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(
		type = "VO",
		logicalName = "정산기본유예수수료",
		description = "정산기본유예수수료"
)
public class StlmntSpndFeeIn implements IValueObject {

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getInstCd() {
		return instCd;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustId() {
		return custId;
	}

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public String getAmtTpCd() {
		return amtTpCd;
	}

	public void setRcptStsCd(String rcptStsCd) {
		this.rcptStsCd = rcptStsCd;
	}

	public String getRcptStsCd() {
		return rcptStsCd;
	}

	/**
	 * Returns the matching declared field, or the value set stored under an unrecognised name, or
	 * null when there is none; a null name throws NullPointerException.
	 */
	public Object get(String fieldName) {
		switch (fieldName.hashCode()) {
		case 570552126: {
			return getRcptStsCd();
		}
		case -876138011: {
			return getAmtTpCd();
		}
		case -1183779513: {
			return getInstCd();
		}
		case -1349089586: {
			return getCustId();
		}
		}
		return $$_tempValueMap_$$.containsKey(fieldName) ? $$_tempValueMap_$$.get(fieldName) : null;
	}

	/**
	 * Casts to String for the four declared fields, so any other value type throws
	 * ClassCastException; unrecognised names go to the Hashtable, which throws
	 * NullPointerException on a null value.
	 */
	public void set(String fieldName, Object value) {
		switch (fieldName.hashCode()) {
		case 570552126: {
			setRcptStsCd((String) value);
			break;
		}
		case -876138011: {
			setAmtTpCd((String) value);
			break;
		}
		case -1183779513: {
			setInstCd((String) value);
			break;
		}
		case -1349089586: {
			setCustId((String) value);
			break;
		}
		default: {
			$$_tempValueMap_$$.put(fieldName, value);
			break;
		}
		}
	}

	/**
	 * Extra name/value pairs written through set that match no declared field; readable only
	 * through get.
	 */
	private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

	/**
	 * Read-only map of the four declared names to String.class, in declaration order.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("instCd", java.lang.String.class);
		temp.put("custId", java.lang.String.class);
		temp.put("amtTpCd", java.lang.String.class);
		temp.put("rcptStsCd", java.lang.String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Returns a new ordered map of the current values on each call, so null fields appear as null
	 * entries and extra Hashtable values are left out.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("custId", getCustId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("rcptStsCd", getRcptStsCd());
		return map;
	}

	private String instCd;

	private String custId;

	private String amtTpCd;

	private String rcptStsCd;
}
