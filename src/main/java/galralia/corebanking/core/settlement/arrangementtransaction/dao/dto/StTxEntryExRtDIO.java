/*
 * Holds one record of nineteen named properties and exposes them three ways: typed getters and
 * setters, name-keyed get and set, and an ordered snapshot from getFieldValues. The name-keyed
 * methods send each known property name through a hash-code switch to its typed accessor, so all
 * three paths read and write the same fields. Names that match no property go to a side table that
 * only get and set can reach. FIELDS lists the same names with their declared types, in the order
 * getFieldValues uses.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(
	type = "VO", 
	logicalName="입출내역환율명세", 
	description="입출내역환율명세")
public class StTxEntryExRtDIO implements IValueObject {

	private String instCd;
	private String arrId;
	private String txDt;
	/**
	 * Wrapper type, so txSeqNbr can be null, unlike the primitive seqNbr.
	 */
	private Integer txSeqNbr;
	private String amtTpCd;
	private Integer entrySeqNbr;
	/**
	 * Primitive, so seqNbr reads as 0 until set and can never be null; get and getFieldValues
	 * return it boxed as an Integer.
	 */
	private int seqNbr;
	private String cashTrnsfrDscd;
	private BigDecimal txAmt;
	private String dfrntCrncyTxYn;
	private BigDecimal aplyExRt;
	private BigDecimal aplyBaseExRt;
	private BigDecimal pstnExRt;
	private BigDecimal usdExRt;
	private BigDecimal dlgBaseExRt;
	private String exRtDscd;
	/**
	 * Primitive like seqNbr, so ancmntNth defaults to 0 and rejects a null through set.
	 */
	private int ancmntNth;
	/**
	 * The setter stores the caller's Date reference and the getter returns that same reference, so
	 * later changes to that Date object show through this record.
	 */
	private Date lastChngTmstmp;
	private String lastChngGuid;
	
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	
	public String getInstCd() {
		return this.instCd;
	}
	
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	
	public String getArrId() {
		return this.arrId;
	}
	
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	
	public String getTxDt() {
		return this.txDt;
	}
	
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	
	public Integer getTxSeqNbr() {
		return this.txSeqNbr;
	}
	
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	
	public String getAmtTpCd() {
		return this.amtTpCd;
	}
	
	public void setEntrySeqNbr(Integer entrySeqNbr) {
		this.entrySeqNbr = entrySeqNbr;
	}
	
	public Integer getEntrySeqNbr() {
		return this.entrySeqNbr;
	}
	
	public void setSeqNbr(int seqNbr) {
		this.seqNbr = seqNbr;
	}
	
	public int getSeqNbr() {
		return this.seqNbr;
	}
	
	public void setCashTrnsfrDscd(String cashTrnsfrDscd) {
		this.cashTrnsfrDscd = cashTrnsfrDscd;
	}
	
	public String getCashTrnsfrDscd() {
		return this.cashTrnsfrDscd;
	}
	
	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}
	
	public BigDecimal getTxAmt() {
		return this.txAmt;
	}
	
	public void setDfrntCrncyTxYn(String dfrntCrncyTxYn) {
		this.dfrntCrncyTxYn = dfrntCrncyTxYn;
	}
	
	public String getDfrntCrncyTxYn() {
		return this.dfrntCrncyTxYn;
	}
	
	public void setAplyExRt(BigDecimal aplyExRt) {
		this.aplyExRt = aplyExRt;
	}
	
	public BigDecimal getAplyExRt() {
		return this.aplyExRt;
	}
	
	public void setAplyBaseExRt(BigDecimal aplyBaseExRt) {
		this.aplyBaseExRt = aplyBaseExRt;
	}
	
	public BigDecimal getAplyBaseExRt() {
		return this.aplyBaseExRt;
	}
	
	public void setPstnExRt(BigDecimal pstnExRt) {
		this.pstnExRt = pstnExRt;
	}
	
	public BigDecimal getPstnExRt() {
		return this.pstnExRt;
	}
	
	public void setUsdExRt(BigDecimal usdExRt) {
		this.usdExRt = usdExRt;
	}
	
	public BigDecimal getUsdExRt() {
		return this.usdExRt;
	}
	
	public void setDlgBaseExRt(BigDecimal dlgBaseExRt) {
		this.dlgBaseExRt = dlgBaseExRt;
	}
	
	public BigDecimal getDlgBaseExRt() {
		return this.dlgBaseExRt;
	}
	
	public void setExRtDscd(String exRtDscd) {
		this.exRtDscd = exRtDscd;
	}
	
	public String getExRtDscd() {
		return this.exRtDscd;
	}
	
	public void setAncmntNth(int ancmntNth) {
		this.ancmntNth = ancmntNth;
	}
	
	public int getAncmntNth() {
		return this.ancmntNth;
	}
	
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}
	
	public Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}
	
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
	
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}
	
	/**
	 * Holds values for keys that match no property; being a Hashtable, it throws
	 * NullPointerException on a null key or value, and its entries never appear in FIELDS or
	 * getFieldValues.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	
	public static final Map<String, Class<?>> FIELDS;
	static {
		// LinkedHashMap keeps insertion order, which fixes the order callers see when they iterate
		// FIELDS; primitive properties are listed as int.class, not Integer.class, although get
		// returns them boxed.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("amtTpCd", String.class);
		temp.put("entrySeqNbr", Integer.class);
		temp.put("seqNbr", int.class);
		temp.put("cashTrnsfrDscd", String.class);
		temp.put("txAmt", BigDecimal.class);
		temp.put("dfrntCrncyTxYn", String.class);
		temp.put("aplyExRt", BigDecimal.class);
		temp.put("aplyBaseExRt", BigDecimal.class);
		temp.put("pstnExRt", BigDecimal.class);
		temp.put("usdExRt", BigDecimal.class);
		temp.put("dlgBaseExRt", BigDecimal.class);
		temp.put("exRtDscd", String.class);
		temp.put("ancmntNth", int.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		// Only this unmodifiable view escapes and temp is not referenced again, so the table
		// cannot change after class load.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	// Dispatches on the hash of the field name; unknown keys fall back to the temp map.
	public Object get(String key) {
		// A null key throws NullPointerException here, and matching compares only String.hashCode
		// values, not the strings; a new property needs a case with its name's hash both here and
		// in set.
		switch(key.hashCode()) {
			case 34712498:
				return getPstnExRt();
			case -905894817:
				return getSeqNbr();
			case 110769316:
				return getTxAmt();
			case 1075943025:
				return getAplyExRt();
			case -212453838:
				return getCashTrnsfrDscd();
			case -876138011:
				return getAmtTpCd();
			case 1901734915:
				return getTxSeqNbr();
			case 1100660593:
				return getLastChngTmstmp();
			case -149373701:
				return getUsdExRt();
			case 100435141:
				return getAncmntNth();
			case 2098330309:
				return getDlgBaseExRt();
			case -698586216:
				return getDfrntCrncyTxYn();
			case 93089628:
				return getArrId();
			case -823536926:
				return getAplyBaseExRt();
			case -1152812175:
				return getEntrySeqNbr();
			case 76742973:
				return getLastChngGuid();
			case 3573300:
				return getTxDt();
			case 1513302309:
				return getExRtDscd();
			case -1183779513:
				return getInstCd();
		}
		// Since the Hashtable cannot hold null values, a null result from this branch always means
		// the key was never stored.
		if($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		// An unknown key that was never set returns null, the same result as a known property
		// whose value is null.
		return null;
	}
	
	public void set(String key, Object value) {
		// Each case casts the value, so a value of the wrong type throws ClassCastException; for
		// seqNbr and ancmntNth a null value throws NullPointerException when unboxed for the int
		// setter, while the Integer, String, BigDecimal and Date properties accept null.
		switch(key.hashCode()) {
			case 34712498:
				setPstnExRt((BigDecimal)value);
				return;
			case -905894817:
				setSeqNbr((Integer)value);
				return;
			case 110769316:
				setTxAmt((BigDecimal)value);
				return;
			case 1075943025:
				setAplyExRt((BigDecimal)value);
				return;
			case -212453838:
				setCashTrnsfrDscd((String)value);
				return;
			case -876138011:
				setAmtTpCd((String)value);
				return;
			case 1901734915:
				setTxSeqNbr((Integer)value);
				return;
			case 1100660593:
				setLastChngTmstmp((Date)value);
				return;
			case -149373701:
				setUsdExRt((BigDecimal)value);
				return;
			case 100435141:
				setAncmntNth((Integer)value);
				return;
			case 2098330309:
				setDlgBaseExRt((BigDecimal)value);
				return;
			case -698586216:
				setDfrntCrncyTxYn((String)value);
				return;
			case 93089628:
				setArrId((String)value);
				return;
			case -823536926:
				setAplyBaseExRt((BigDecimal)value);
				return;
			case -1152812175:
				setEntrySeqNbr((Integer)value);
				return;
			case 76742973:
				setLastChngGuid((String)value);
				return;
			case 3573300:
				setTxDt((String)value);
				return;
			case 1513302309:
				setExRtDscd((String)value);
				return;
			case -1183779513:
				setInstCd((String)value);
				return;
		}
		// Reached only when no case matched; a repeated key overwrites the earlier value, and a
		// null value throws NullPointerException from the Hashtable.
		$$_tempValueMap_$$.put(key, value);
	}
	
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call, so changing it does not touch this object; keys follow
		// the FIELDS order, unset primitives appear as 0, and side-table entries are left out.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("amtTpCd", getAmtTpCd());
		map.put("entrySeqNbr", getEntrySeqNbr());
		map.put("seqNbr", getSeqNbr());
		map.put("cashTrnsfrDscd", getCashTrnsfrDscd());
		map.put("txAmt", getTxAmt());
		map.put("dfrntCrncyTxYn", getDfrntCrncyTxYn());
		map.put("aplyExRt", getAplyExRt());
		map.put("aplyBaseExRt", getAplyBaseExRt());
		map.put("pstnExRt", getPstnExRt());
		map.put("usdExRt", getUsdExRt());
		map.put("dlgBaseExRt", getDlgBaseExRt());
		map.put("exRtDscd", getExRtDscd());
		map.put("ancmntNth", getAncmntNth());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
