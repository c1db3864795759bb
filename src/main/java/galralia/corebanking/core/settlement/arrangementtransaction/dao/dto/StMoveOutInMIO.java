/*
 * Holds the header of an account move-out-in request: the move-out department, application date
 * and sequence, the receiving department, the target type, product, customer and status codes, and
 * the last-change stamp. Values are reached either through typed accessors or by field name
 * through get and set. Both routes write the same fields, and unmatched names go to a private
 * overflow map. FIELDS and getFieldValues list the eleven declared fields in one order, which lets
 * generic code move header data without naming each property.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Date;

@BxmCategory(type = "VO", 
logicalName = "Kor) 계좌전출입의 기본정보를 관리한다. Eng) To manage the base information of the account move-out-in ", 
description = "Kor) 계좌전출입의 기본정보를 관리한다. Eng) To manage the base information of the account move-out-in ")
public class StMoveOutInMIO implements IValueObject {

	private String instCd;
	private String moveOutDeptId;
	private String aplctnDt;
	/**
	 * Primitive int: it defaults to 0 and cannot hold null.
	 */
	private int seqNbr;
	private String moveInDeptId;
	private String moveOutTrgtTpCd;
	private String pdCd;
	private String custId;
	private String moveOutStsCd;
	/**
	 * A java.util.Date, unlike aplctnDt, which is kept as a String.
	 */
	private Date lastChngTmstmp;
	private String lastChngGuid;


	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getInstCd() {
		return instCd;
	}

	public void setMoveOutDeptId(String moveOutDeptId) {
		this.moveOutDeptId = moveOutDeptId;
	}

	public String getMoveOutDeptId() {
		return moveOutDeptId;
	}

	public void setAplctnDt(String aplctnDt) {
		this.aplctnDt = aplctnDt;
	}

	public String getAplctnDt() {
		return aplctnDt;
	}

	public void setSeqNbr(int seqNbr) {
		this.seqNbr = seqNbr;
	}

	public int getSeqNbr() {
		return seqNbr;
	}

	public void setMoveInDeptId(String moveInDeptId) {
		this.moveInDeptId = moveInDeptId;
	}

	public String getMoveInDeptId() {
		return moveInDeptId;
	}

	public void setMoveOutTrgtTpCd(String moveOutTrgtTpCd) {
		this.moveOutTrgtTpCd = moveOutTrgtTpCd;
	}

	public String getMoveOutTrgtTpCd() {
		return moveOutTrgtTpCd;
	}

	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}

	public String getPdCd() {
		return pdCd;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getCustId() {
		return custId;
	}

	public void setMoveOutStsCd(String moveOutStsCd) {
		this.moveOutStsCd = moveOutStsCd;
	}

	public String getMoveOutStsCd() {
		return moveOutStsCd;
	}

	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}

	public Date getLastChngTmstmp() {
		return lastChngTmstmp;
	}

	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}

	public String getLastChngGuid() {
		return lastChngGuid;
	}

	/**
	 * Stores values set under undeclared names. Because it is a Hashtable, a null value or key
	 * makes set throw NullPointerException.
	 */
	private java.util.Hashtable $$_tempValueMap_$$ = new java.util.Hashtable();


	/**
	 * An insertion-ordered, unmodifiable map of names to types. The order here is the same as the
	 * order getFieldValues uses.
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;
	static {
		java.util.Map temp = new java.util.LinkedHashMap();
		temp.put("instCd", java.lang.String.class);
		temp.put("moveOutDeptId", java.lang.String.class);
		temp.put("aplctnDt", java.lang.String.class);
		temp.put("seqNbr", int.class);
		temp.put("moveInDeptId", java.lang.String.class);
		temp.put("moveOutTrgtTpCd", java.lang.String.class);
		temp.put("pdCd", java.lang.String.class);
		temp.put("custId", java.lang.String.class);
		temp.put("moveOutStsCd", java.lang.String.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", java.lang.String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Selects the getter by the key's String hash code. Names without a branch fall back to the
	 * overflow map and then to null, so a mistyped name quietly yields null.
	 */
	public java.lang.Object get(java.lang.String key) {
		switch (key.hashCode()) {
			case -1822649763:
				return getMoveOutDeptId();
			case -1349089586:
				return getCustId();
			case -1183779513:
				return getInstCd();
			case -1030253898:
				return getMoveInDeptId();
			case -905894817:
				return getSeqNbr();
			case -183041418:
				return getMoveOutStsCd();
			case 3434869:
				return getPdCd();
			case 76742973:
				return getLastChngGuid();
			case 1057015696:
				return getAplctnDt();
			case 1100660593:
				return getLastChngTmstmp();
			case 1290721125:
				return getMoveOutTrgtTpCd();
		}
		if ($$_tempValueMap_$$.containsKey(key))
			return $$_tempValueMap_$$.get(key);
		return null;
	}

	/**
	 * Casts the incoming value to the matched field's type, so a value of the wrong class raises
	 * ClassCastException. Other names are kept in the overflow map.
	 */
	public void set(java.lang.String key, java.lang.Object value) {
		switch (key.hashCode()) {
			case -1822649763:
				setMoveOutDeptId((java.lang.String) value);
				break;
			case -1349089586:
				setCustId((java.lang.String) value);
				break;
			case -1183779513:
				setInstCd((java.lang.String) value);
				break;
			case -1030253898:
				setMoveInDeptId((java.lang.String) value);
				break;
			case -905894817:
				// Casting to Integer and unboxing means a null value throws NullPointerException,
				// and any other numeric class throws ClassCastException.
				setSeqNbr((java.lang.Integer) value);
				break;
			case -183041418:
				setMoveOutStsCd((java.lang.String) value);
				break;
			case 3434869:
				setPdCd((java.lang.String) value);
				break;
			case 76742973:
				setLastChngGuid((java.lang.String) value);
				break;
			case 1057015696:
				setAplctnDt((java.lang.String) value);
				break;
			case 1100660593:
				setLastChngTmstmp((java.util.Date) value);
				break;
			case 1290721125:
				setMoveOutTrgtTpCd((java.lang.String) value);
				break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Each call builds a new map of all eleven declared fields, with seqNbr boxed and null values
	 * kept. Overflow entries are left out.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap();
		map.put("instCd", getInstCd());
		map.put("moveOutDeptId", getMoveOutDeptId());
		map.put("aplctnDt", getAplctnDt());
		map.put("seqNbr", getSeqNbr());
		map.put("moveInDeptId", getMoveInDeptId());
		map.put("moveOutTrgtTpCd", getMoveOutTrgtTpCd());
		map.put("pdCd", getPdCd());
		map.put("custId", getCustId());
		map.put("moveOutStsCd", getMoveOutStsCd());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
