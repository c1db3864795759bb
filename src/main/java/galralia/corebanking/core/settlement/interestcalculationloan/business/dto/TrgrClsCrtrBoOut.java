/*
 * Carries two string results, dlnprftlossYn and dlnprftlossDt. The Yn value is kept as a String
 * rather than a boolean, so any text, including null, is accepted. get and set route these two
 * names by hash code to their accessors and keep other names in a private Hashtable, which rejects
 * nulls, so set(otherName, null) throws NullPointerException. FIELDS and getFieldValues list both
 * properties in the same order.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * trigger clause criteria result
 */
@BxmCategory(type = "VO", logicalName = "trigger clause criteria result", description = "trigger clause criteria result")
public class TrgrClsCrtrBoOut implements IValueObject {

	/* 손익제로화여부 */
	private String dlnprftlossYn;
	
	/* 손익제로화일자 */
	private String dlnprftlossDt;


	public TrgrClsCrtrBoOut() {

	}

	public void setDlnprftlossYn(String dlnprftlossYn){
		this.dlnprftlossYn=dlnprftlossYn;
	}
	public String getDlnprftlossYn() {
		return this.dlnprftlossYn;
	}

	public void setDlnprftlossDt(String dlnprftlossDt){
		this.dlnprftlossDt=dlnprftlossDt;
	}
	public String getDlnprftlossDt() {
		return this.dlnprftlossDt;
	}

	// 메타정보
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<>();
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("dlnprftlossYn",String.class);
		temp.put("dlnprftlossDt",String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * A null name throws NullPointerException at the hash-code step. Unknown names read null
	 * unless set stored a value under them.
	 */
	public Object get(String name) {
		switch(name.hashCode()) {
		case 1705531726	: return getDlnprftlossYn();
		case 1705531081	: return getDlnprftlossDt();
		default: 
			if($$_tempValueMap_$$.containsKey(name)) return $$_tempValueMap_$$.get(name);
			else return null;
		}
	}

	public void set(String name, Object value) {
		switch(name.hashCode()) {
		case 1705531726	: setDlnprftlossYn((String)value); break;
		case 1705531081	: setDlnprftlossDt((String)value); break;
		default:
			$$_tempValueMap_$$.put(name, value);
		}
	}

	/**
	 * Builds a new two-entry map on each call and leaves out any extra values.
	 */
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new java.util.LinkedHashMap<>();
		map.put("dlnprftlossYn", getDlnprftlossYn());
		map.put("dlnprftlossDt", getDlnprftlossDt());
		return map;
	}


}
