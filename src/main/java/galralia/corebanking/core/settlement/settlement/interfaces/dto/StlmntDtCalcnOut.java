/*
 * Holds six date values as Strings: the previous and current settlement dates, the next settlement
 * date after each, and an interest calculation start and end date. Each field has a plain getter
 * and setter, and get and set map a field name onto those accessors so callers can read or write
 * by key. Keys outside the six names go into a private Hashtable, which get can return but
 * getFieldValues leaves out.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StlmntDtCalcnOut  implements IValueObject{
	
	private String bfStlmntDt; // 전정산일자

	private String stlmntDt; // 정산일자

	private String bfStlmntNxtDt; // 전정산다음정산일자

	private String stlmntNxtDt; // 정산다음정산일자

	private String intCalcnStartDt; // 이자계산시작일자

	private String intCalcnEndDt; // 이자계산종료일자

	

	// # Pair getter/setter

	public void setBfStlmntDt(String bfStlmntDt) {
		this.bfStlmntDt = bfStlmntDt;
	}

	public String getBfStlmntDt() {
		return this.bfStlmntDt;
	}

	public void setStlmntDt(String stlmntDt) {
		this.stlmntDt = stlmntDt;
	}

	public String getStlmntDt() {
		return this.stlmntDt;
	}

	public void setBfStlmntNxtDt(String bfStlmntNxtDt) {
		this.bfStlmntNxtDt = bfStlmntNxtDt;
	}

	public String getBfStlmntNxtDt() {
		return this.bfStlmntNxtDt;
	}

	public void setStlmntNxtDt(String stlmntNxtDt) {
		this.stlmntNxtDt = stlmntNxtDt;
	}

	public String getStlmntNxtDt() {
		return this.stlmntNxtDt;
	}

	public void setIntCalcnStartDt(String intCalcnStartDt) {
		this.intCalcnStartDt = intCalcnStartDt;
	}

	public String getIntCalcnStartDt() {
		return this.intCalcnStartDt;
	}

	public void setIntCalcnEndDt(String intCalcnEndDt) {
		this.intCalcnEndDt = intCalcnEndDt;
	}

	public String getIntCalcnEndDt() {
		return this.intCalcnEndDt;
	}

	

	/**
	 * Per-instance store for keys that match none of the six fields. Its entries stay for the
	 * object's lifetime and are never copied into getFieldValues.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Maps every field name to String.class, in the same order in which getFieldValues emits its
	 * keys.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("bfStlmntDt", java.lang.String.class);
		temp.put("stlmntDt", java.lang.String.class);
		temp.put("bfStlmntNxtDt", java.lang.String.class);
		temp.put("stlmntNxtDt", java.lang.String.class);
		temp.put("intCalcnStartDt", java.lang.String.class);
		temp.put("intCalcnEndDt", java.lang.String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// Known keys return straight from the getter, so an unset field reads as null. The
		// fallback map is consulted only after no case matches.
		switch (key.hashCode()) {
		case -63631364:
			return this.getBfStlmntDt();
		case 1626940312:
			return this.getStlmntDt();
		case -1551919314:
			return this.getBfStlmntNxtDt();
		case -517632494:
			return this.getStlmntNxtDt();
		case 1680338728:
			return this.getIntCalcnStartDt();
		case -1097390367:
			return this.getIntCalcnEndDt();
		}
		if ($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		return null;
	}

	@Override
	public void set(String key, Object value) {
		// Each known key is cast with (String), so a non-String value throws ClassCastException;
		// unknown keys accept any non-null object.
		switch (key.hashCode()) {
		case -63631364:
			this.setBfStlmntDt((String) value);
			break;
		case 1626940312:
			this.setStlmntDt((String) value);
			break;
		case -1551919314:
			this.setBfStlmntNxtDt((String) value);
			break;
		case -517632494:
			this.setStlmntNxtDt((String) value);
			break;
		case 1680338728:
			this.setIntCalcnStartDt((String) value);
			break;
		case -1097390367:
			this.setIntCalcnEndDt((String) value);
			break;
		default:
			$$_tempValueMap_$$.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Builds a fresh map on each call, so edits to it do not write back into this object.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("bfStlmntDt", this.getBfStlmntDt());
		map.put("stlmntDt", this.getStlmntDt());
		map.put("bfStlmntNxtDt", this.getBfStlmntNxtDt());
		map.put("stlmntNxtDt", this.getStlmntNxtDt());
		map.put("intCalcnStartDt", this.getIntCalcnStartDt());
		map.put("intCalcnEndDt", this.getIntCalcnEndDt());
		return map;
	}

}
