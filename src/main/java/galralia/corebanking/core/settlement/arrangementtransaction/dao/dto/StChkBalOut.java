/*
 * Carries one row of other-bank cheque figures for a transaction: the institution, arrangement,
 * date and sequence keys, then deposit, withdrawal and balance amounts. Values can be read and
 * written through the typed getters and setters or by field name through get and set. Both routes
 * reach the same fields, so set("acctBal", x) is later read back by getAcctBal(). FIELDS and
 * getFieldValues list the declared fields in one fixed order, for callers that walk the record
 * generically.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;

@BxmCategory(type = "VO", logicalName = "타점수표거래명세", description = "타점수표거래명세")
public class StChkBalOut implements IValueObject {

	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * This is a boxed Integer, unlike the primitive int sequence numbers in the move-out-in
	 * records, so it can be null when no sequence is known.
	 */
	private Integer txSeqNbr;
	private BigDecimal othrBnkChkDpstAmt;
	private BigDecimal othrBnkChkWhdrwlAmt;
	private BigDecimal acctBal;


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

	public void setOthrBnkChkDpstAmt(BigDecimal othrBnkChkDpstAmt) {
		this.othrBnkChkDpstAmt = othrBnkChkDpstAmt;
	}

	public BigDecimal getOthrBnkChkDpstAmt() {
		return othrBnkChkDpstAmt;
	}

	public void setOthrBnkChkWhdrwlAmt(BigDecimal othrBnkChkWhdrwlAmt) {
		this.othrBnkChkWhdrwlAmt = othrBnkChkWhdrwlAmt;
	}

	public BigDecimal getOthrBnkChkWhdrwlAmt() {
		return othrBnkChkWhdrwlAmt;
	}

	public void setAcctBal(BigDecimal acctBal) {
		this.acctBal = acctBal;
	}

	public BigDecimal getAcctBal() {
		return acctBal;
	}

	/**
	 * Holds values set under names that match no declared field, so that get can return them
	 * later. Because it is a Hashtable, calling set with an unknown name and a null value throws
	 * NullPointerException.
	 */
	private java.util.Hashtable $$_tempValueMap_$$ = new java.util.Hashtable();

	/**
	 * Maps each field name to its Java type in declaration order. It is built in a LinkedHashMap
	 * so that iteration keeps that order, then wrapped unmodifiable so callers cannot add or
	 * remove entries.
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;
	static {
		java.util.Map temp = new java.util.LinkedHashMap();
		temp.put("instCd", java.lang.String.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("txDt", java.lang.String.class);
		temp.put("txSeqNbr", java.lang.Integer.class);
		temp.put("othrBnkChkDpstAmt", java.math.BigDecimal.class);
		temp.put("othrBnkChkWhdrwlAmt", java.math.BigDecimal.class);
		temp.put("acctBal", java.math.BigDecimal.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}
	/**
	 * Picks the getter by the key's String hash code. A name with no branch falls through to the
	 * overflow map and then to null, so a misspelled field name returns null rather than failing.
	 * A null key throws NullPointerException at hashCode.
	 */
	public java.lang.Object get(java.lang.String key) {
		switch (key.hashCode()) {
			case -1236372315:
				return getOthrBnkChkDpstAmt();
			case -1183779513:
				return getInstCd();
			case -1177219334:
				return getAcctBal();
			case 3573300:
				return getTxDt();
			case 77552254:
				return getOthrBnkChkWhdrwlAmt();
			case 93089628:
				return getArrId();
			case 1901734915:
				return getTxSeqNbr();
		}
		if ($$_tempValueMap_$$.containsKey(key))
			return $$_tempValueMap_$$.get(key);
		return null;
	}
	/**
	 * Mirrors get: a matched name casts the value to that field's type, so passing a String for
	 * "acctBal" throws ClassCastException. Any other name is stored in the overflow map instead.
	 */
	public void set(java.lang.String key, java.lang.Object value) {
		switch (key.hashCode()) {
			case -1236372315:
				setOthrBnkChkDpstAmt((java.math.BigDecimal) value);
				break;
			case -1183779513:
				setInstCd((java.lang.String) value);
				break;
			case -1177219334:
				setAcctBal((java.math.BigDecimal) value);
				break;
			case 3573300:
				setTxDt((java.lang.String) value);
				break;
			case 77552254:
				setOthrBnkChkWhdrwlAmt((java.math.BigDecimal) value);
				break;
			case 93089628:
				setArrId((java.lang.String) value);
				break;
			case 1901734915:
				setTxSeqNbr((java.lang.Integer) value);
				break;
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}
	/**
	 * Builds a fresh map on each call, holding the seven declared fields in the same order as
	 * FIELDS, with null values kept. Entries from the overflow map are left out, so extra names
	 * written through set never appear here.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("othrBnkChkDpstAmt", getOthrBnkChkDpstAmt());
		map.put("othrBnkChkWhdrwlAmt", getOthrBnkChkWhdrwlAmt());
		map.put("acctBal", getAcctBal());
		return map;
	}
}
