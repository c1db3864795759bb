/*
 * Holds one settlement composition-condition record: four string codes and a BigDecimal range
 * value. Each field has its own getter and setter and can also be reached by name through get and
 * set. The by-name path sends the five declared names to the typed accessors and keeps any other
 * key in a per-instance Hashtable. getFieldValues and FIELDS expose only the five declared fields,
 * in one fixed order.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StlmntCmpsCndInfo implements IValueObject {

	private String cmpsCndCd; // 구성조건코드

	private String cndTpCd; // 조건유형코드

	private String listCd; // LIST코드

	private BigDecimal rngVal; // 범위값

	private String msurUnitCd; // 측정단위코드

	

	// # Pair getter/setter

	public void setCmpsCndCd(String cmpsCndCd) {
		this.cmpsCndCd = cmpsCndCd;
	}

	public String getCmpsCndCd() {
		return this.cmpsCndCd;
	}

	public void setCndTpCd(String cndTpCd) {
		this.cndTpCd = cndTpCd;
	}

	public String getCndTpCd() {
		return this.cndTpCd;
	}

	public void setListCd(String listCd) {
		this.listCd = listCd;
	}

	public String getListCd() {
		return this.listCd;
	}

	public void setRngVal(BigDecimal rngVal) {
		this.rngVal = rngVal;
	}

	public BigDecimal getRngVal() {
		return this.rngVal;
	}

	public void setMsurUnitCd(String msurUnitCd) {
		this.msurUnitCd = msurUnitCd;
	}

	public String getMsurUnitCd() {
		return this.msurUnitCd;
	}

	

	/**
	 * Holds values for keys that match no declared field. set fills it and get reads it, but
	 * getFieldValues never includes it. Hashtable rejects null, so calling set with an unknown key
	 * and a null value throws NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Static, read-only table from field name to type, kept in declaration order. The unmodifiable
	 * wrapper makes any put on it throw UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("cmpsCndCd", java.lang.String.class);
		temp.put("cndTpCd", java.lang.String.class);
		temp.put("listCd", java.lang.String.class);
		temp.put("rngVal", BigDecimal.class);
		temp.put("msurUnitCd", java.lang.String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// Dispatch compares only key.hashCode(), so a null key throws NullPointerException before
		// any lookup is tried.
		switch (key.hashCode()) {
		case 2117200813:
			return this.getCmpsCndCd();
		case 912722166:
			return this.getCndTpCd();
		case -1102509665:
			return this.getListCd();
		case -926502538:
			return this.getRngVal();
		case 1035889064:
			return this.getMsurUnitCd();
		}
		// This is reached only when no case matched; a key never set here also yields null.
		if ($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		return null;
	}

	@Override
	public void set(String key, Object value) {
		switch (key.hashCode()) {
		case 2117200813:
			this.setCmpsCndCd((String) value);
			break;
		case 912722166:
			this.setCndTpCd((String) value);
			break;
		case -1102509665:
			this.setListCd((String) value);
			break;
		case -926502538:
			// A value of the wrong type fails here with ClassCastException, while null passes the
			// cast and clears the field.
			this.setRngVal((BigDecimal) value);
			break;
		case 1035889064:
			this.setMsurUnitCd((String) value);
			break;
		default:
			$$_tempValueMap_$$.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("cmpsCndCd", this.getCmpsCndCd());
		map.put("cndTpCd", this.getCndTpCd());
		map.put("listCd", this.getListCd());
		map.put("rngVal", this.getRngVal());
		map.put("msurUnitCd", this.getMsurUnitCd());
		return map;
	}

}
