/*
 * Value object holding five key fields (amtTpCd, instCd, arrId, txDt, txSeqNbr) that can be read
 * and written either through typed accessors or by field name through get and set. Name-based
 * access switches on the hash code of the given name to reach the matching accessor, and any other
 * name falls through to a private Hashtable, so callers can attach extra values that FIELDS and
 * getFieldValues never report. FIELDS and getFieldValues list the declared fields in the same
 * order, one with their types and the other with their current values.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(
		type = "VO",
		logicalName = "정산기본Key",
		description = "정산기본Key"
)
public class StlmntDtlIn implements IValueObject {

	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	public String getAmtTpCd() {
		return amtTpCd;
	}

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getInstCd() {
		return instCd;
	}

	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	public String getArrId() {
		return arrId;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public String getTxDt() {
		return txDt;
	}

	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}

	public Integer getTxSeqNbr() {
		return txSeqNbr;
	}

	/**
	 * Returns the declared field for a recognised name, otherwise whatever set stored under that
	 * name, or null when nothing was stored; a null fieldName throws NullPointerException at
	 * hashCode.
	 */
	public Object get(String fieldName) {
		switch (fieldName.hashCode()) {
		case -876138011: {
			return getAmtTpCd();
		}
		case -1183779513: {
			return getInstCd();
		}
		case 93089628: {
			return getArrId();
		}
		case 3573300: {
			return getTxDt();
		}
		case 1901734915: {
			return getTxSeqNbr();
		}
		}
		return $$_tempValueMap_$$.containsKey(fieldName) ? $$_tempValueMap_$$.get(fieldName) : null;
	}

	/**
	 * Routes recognised names to the typed setter through a cast, so a value of the wrong type,
	 * such as a String for the Integer field, throws ClassCastException; unrecognised names are
	 * stored in the Hashtable instead.
	 */
	public void set(String fieldName, Object value) {
		switch (fieldName.hashCode()) {
		case -876138011: {
			setAmtTpCd((String) value);
			break;
		}
		case -1183779513: {
			setInstCd((String) value);
			break;
		}
		case 93089628: {
			setArrId((String) value);
			break;
		}
		case 3573300: {
			setTxDt((String) value);
			break;
		}
		case 1901734915: {
			setTxSeqNbr((Integer) value);
			break;
		}
		default: {
			$$_tempValueMap_$$.put(fieldName, value);
			break;
		}
		}
	}

	/**
	 * Holds values for names outside the declared fields; as a Hashtable it rejects null keys and
	 * null values with NullPointerException.
	 */
	private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

	/**
	 * Declared field names in declaration order mapped to their types, filled once by the static
	 * block and wrapped so it cannot be modified afterwards.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("amtTpCd", java.lang.String.class);
		temp.put("instCd", java.lang.String.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("txDt", java.lang.String.class);
		temp.put("txSeqNbr", java.lang.Integer.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Builds a fresh ordered map on each call, so editing the result leaves this object unchanged;
	 * extra values kept by set are not included.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("amtTpCd", getAmtTpCd());
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		return map;
	}

	private String amtTpCd;

	private String instCd;

	private String arrId;

	private String txDt;

	private Integer txSeqNbr;
}
