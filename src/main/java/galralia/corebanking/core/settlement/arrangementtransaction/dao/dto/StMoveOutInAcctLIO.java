/*
 * Holds one account row in a move-out-in list: the move-out department, application date and
 * sequence that group the rows, then the account's identifiers, dates, managing department,
 * currency, balance and last-change stamp. Callers can use the typed accessors or the name-based
 * get and set, and both routes share the same fields. Unknown names go to a private overflow map.
 * FIELDS and getFieldValues present the fourteen declared fields in one fixed order, so generic
 * code can copy or inspect a row without knowing the class.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Date;

@BxmCategory(type = "VO", 
logicalName = "Kor) 전출입의 계좌목록를 관리한다. Eng) To manage the account list information of move-out-in ", 
description = "Kor) 전출입의 계좌목록를 관리한다. Eng) To manage the account list information of move-out-in ")
public class StMoveOutInAcctLIO implements IValueObject {

	private String instCd;
	private String moveOutDeptId;
	private String aplctnDt;
	/**
	 * Primitive int, so an unset sequence reads as 0 rather than null, and a null cannot be stored
	 * here.
	 */
	private int seqNbr;
	private String arrId;
	private String moveOutTrgtTpCd;
	private String acctNbr;
	private String opnDt;
	private String mtrtyDt;
	private String mgmtDeptId;
	private String crncyCd;
	private BigDecimal acctBal;
	/**
	 * Held as a java.util.Date, while the other dates in this record are Strings.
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

	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	public String getArrId() {
		return arrId;
	}

	public void setMoveOutTrgtTpCd(String moveOutTrgtTpCd) {
		this.moveOutTrgtTpCd = moveOutTrgtTpCd;
	}

	public String getMoveOutTrgtTpCd() {
		return moveOutTrgtTpCd;
	}

	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	public String getAcctNbr() {
		return acctNbr;
	}

	public void setOpnDt(String opnDt) {
		this.opnDt = opnDt;
	}

	public String getOpnDt() {
		return opnDt;
	}

	public void setMtrtyDt(String mtrtyDt) {
		this.mtrtyDt = mtrtyDt;
	}

	public String getMtrtyDt() {
		return mtrtyDt;
	}

	public void setMgmtDeptId(String mgmtDeptId) {
		this.mgmtDeptId = mgmtDeptId;
	}

	public String getMgmtDeptId() {
		return mgmtDeptId;
	}

	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	public String getCrncyCd() {
		return crncyCd;
	}

	public void setAcctBal(BigDecimal acctBal) {
		this.acctBal = acctBal;
	}

	public BigDecimal getAcctBal() {
		return acctBal;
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
	 * Keeps values written under names outside the declared fields. As a Hashtable, it throws
	 * NullPointerException when asked to store a null value under such a name.
	 */
	private java.util.Hashtable $$_tempValueMap_$$ = new java.util.Hashtable();


	/**
	 * Declared names and types, kept in insertion order by the LinkedHashMap and made read-only.
	 * seqNbr is registered as int.class, matching the primitive field rather than its boxed form.
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;
	static {
		java.util.Map temp = new java.util.LinkedHashMap();
		temp.put("instCd", java.lang.String.class);
		temp.put("moveOutDeptId", java.lang.String.class);
		temp.put("aplctnDt", java.lang.String.class);
		temp.put("seqNbr", int.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("moveOutTrgtTpCd", java.lang.String.class);
		temp.put("acctNbr", java.lang.String.class);
		temp.put("opnDt", java.lang.String.class);
		temp.put("mtrtyDt", java.lang.String.class);
		temp.put("mgmtDeptId", java.lang.String.class);
		temp.put("crncyCd", java.lang.String.class);
		temp.put("acctBal", java.math.BigDecimal.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", java.lang.String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Dispatches on the key's String hash code to the matching getter. Unmatched names are looked
	 * up in the overflow map, and null is returned when they are absent there too. A null key
	 * fails at hashCode with NullPointerException.
	 */
	public java.lang.Object get(java.lang.String key) {
		switch (key.hashCode()) {
			case -1822649763:
				return getMoveOutDeptId();
			case -1183779513:
				return getInstCd();
			case -1177219334:
				return getAcctBal();
			case -1177207765:
				return getAcctNbr();
			// getSeqNbr returns int, which is boxed to Integer here because get returns Object.
			case -905894817:
				return getSeqNbr();
			case 76742973:
				return getLastChngGuid();
			case 93089628:
				return getArrId();
			case 105955357:
				return getOpnDt();
			case 1036929494:
				return getCrncyCd();
			case 1057015696:
				return getAplctnDt();
			case 1100660593:
				return getLastChngTmstmp();
			case 1290721125:
				return getMoveOutTrgtTpCd();
			case 1383490592:
				return getMtrtyDt();
			case 1473134177:
				return getMgmtDeptId();
		}
		if ($$_tempValueMap_$$.containsKey(key))
			return $$_tempValueMap_$$.get(key);
		return null;
	}

	/**
	 * Writes by name, casting the value to the field's declared type. A value of the wrong class
	 * throws ClassCastException, and names that match no branch go to the overflow map.
	 */
	public void set(java.lang.String key, java.lang.Object value) {
		switch (key.hashCode()) {
			case -1822649763:
				setMoveOutDeptId((java.lang.String) value);
				break;
			case -1183779513:
				setInstCd((java.lang.String) value);
				break;
			case -1177219334:
				setAcctBal((java.math.BigDecimal) value);
				break;
			case -1177207765:
				setAcctNbr((java.lang.String) value);
				break;
			// The value is cast to Integer and then unboxed into the int setter. A null value
			// throws NullPointerException, and a Long throws ClassCastException, even though both
			// would fit a sequence number.
			case -905894817:
				setSeqNbr((java.lang.Integer) value);
				break;
			case 76742973:
				setLastChngGuid((java.lang.String) value);
				break;
			case 93089628:
				setArrId((java.lang.String) value);
				break;
			case 105955357:
				setOpnDt((java.lang.String) value);
				break;
			case 1036929494:
				setCrncyCd((java.lang.String) value);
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
			case 1383490592:
				setMtrtyDt((java.lang.String) value);
				break;
			case 1473134177:
				setMgmtDeptId((java.lang.String) value);
				break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Returns a new ordered map of all fourteen declared fields, following the order of FIELDS.
	 * Overflow entries are not included.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap();
		map.put("instCd", getInstCd());
		map.put("moveOutDeptId", getMoveOutDeptId());
		map.put("aplctnDt", getAplctnDt());
		// A primitive 0 appears here as Integer 0 whenever the sequence was never set.
		map.put("seqNbr", getSeqNbr());
		map.put("arrId", getArrId());
		map.put("moveOutTrgtTpCd", getMoveOutTrgtTpCd());
		map.put("acctNbr", getAcctNbr());
		map.put("opnDt", getOpnDt());
		map.put("mtrtyDt", getMtrtyDt());
		map.put("mgmtDeptId", getMgmtDeptId());
		map.put("crncyCd", getCrncyCd());
		map.put("acctBal", getAcctBal());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
