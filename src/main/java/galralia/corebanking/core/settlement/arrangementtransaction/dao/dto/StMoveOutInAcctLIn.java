/*
 * Carries the input for a move-out-in account lookup: an institution code and a list of account
 * strings. Typed accessors and the name-based get and set share these two fields, and unknown
 * names go to a private overflow map.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.List;

@BxmCategory(type = "VO", 
logicalName = "StMoveOutInAcctLIn", 
description = "StMoveOutInAcctLIn")
public class StMoveOutInAcctLIn implements IValueObject {

	private String instCd;

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getInstCd() {
		return instCd;
	}

	/**
	 * Starts as an empty list, so getAcctList returns a usable list until setAcctList replaces it.
	 * The setter stores the caller's list reference as given, so later changes to that list show
	 * through this object.
	 */
	private List<String> acctList = new ArrayList<String>();


	public void setAcctList(List<String> acctList) {
		this.acctList = acctList;
	}

	public List<String> getAcctList() {
		return acctList;
	}

	private java.util.Hashtable $$_tempValueMap_$$ = new java.util.Hashtable();


	public final static java.util.Map<String, Class<?>> FIELDS;
	static {
		java.util.Map temp = new java.util.LinkedHashMap();
		temp.put("instCd", java.lang.String.class);
		temp.put("acctList", java.lang.String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Only "instCd" and "acctList" have branches. Other names read from the overflow map, or
	 * return null when absent there.
	 */
	public java.lang.Object get(java.lang.String key) {
		switch (key.hashCode()) {
			case -1183779513:
				return getInstCd();
			case -2133755055:
				return getAcctList();
		}
		if ($$_tempValueMap_$$.containsKey(key))
			return $$_tempValueMap_$$.get(key);
		return null;
	}

	public void set(java.lang.String key, java.lang.Object value) {
		switch (key.hashCode()) {
			case -1183779513:
				setInstCd((String) value);
				break;
			case -2133755055:
				// The value is cast to a raw List without checking its elements, so a list holding
				// non-String items is accepted here.
				setAcctList((java.util.List) value);
				break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * The returned map holds the same list object as the field, not a copy.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap();
		map.put("instCd", getInstCd());
		map.put("acctList", getAcctList());
		return map;
	}
}
