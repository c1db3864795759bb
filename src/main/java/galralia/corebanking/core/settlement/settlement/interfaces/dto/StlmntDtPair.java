/*
 * Holds a start date and an end date as two Strings, settable directly or by name through get and
 * set. Unknown names are kept in a side Hashtable. Nothing here checks that either date is set or
 * that start precedes end.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StlmntDtPair  implements IValueObject{

	private String startDt; // 시작일자

	private String endDt; // 종료일자

	

	// # Pair getter/setter

	public void setStartDt(String startDt) {
		this.startDt = startDt;
	}

	public String getStartDt() {
		return this.startDt;
	}

	public void setEndDt(String endDt) {
		this.endDt = endDt;
	}

	public String getEndDt() {
		return this.endDt;
	}

	

	/**
	 * Fallback storage for set calls whose key matches neither field; getFieldValues does not
	 * report it.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("startDt", java.lang.String.class);
		temp.put("endDt", java.lang.String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// A null key throws NullPointerException here, and a key matching neither case falls
		// through to the side map.
		switch (key.hashCode()) {
		case -1897186158:
			return this.getStartDt();
		case 96650955:
			return this.getEndDt();
		}
		if ($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		return null;
	}

	@Override
	public void set(String key, Object value) {
		switch (key.hashCode()) {
		case -1897186158:
			this.setStartDt((String) value);
			break;
		case 96650955:
			this.setEndDt((String) value);
			break;
		default:
			$$_tempValueMap_$$.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Always returns two entries, startDt first, even when both values are null.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("startDt", this.getStartDt());
		map.put("endDt", this.getEndDt());
		return map;
	}

}
