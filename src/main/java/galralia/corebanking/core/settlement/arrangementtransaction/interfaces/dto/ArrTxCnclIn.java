/*
 * Holds six String values and a list of ArrTxXtnCntntIn entries, reachable through typed getters
 * and setters or by string key through get and set. The keyed methods switch on key.hashCode() and
 * forward to the typed accessors, so both paths share one set of fields. A key with no case goes
 * to a private Hashtable instead. FIELDS lists the known keys and their types in the same order
 * getFieldValues reports them.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrTxCnclIn implements IValueObject {
	private String instCd;
	private String txDt;
	private String psbkOutpTrgtYn;
	/**
	 * The accessors use originTxRefYn, not this field name, and so do the keys in FIELDS, get, set
	 * and getFieldValues.
	 */
	private String orgnlTxRefYn;
	private String guid;
	private String txRmkCntnt;

	/**
	 * Starts empty, so getXtnInfo is non-null until setXtnInfo(null) is called; the setter keeps
	 * the caller's list itself, not a copy.
	 */
	private List<ArrTxXtnCntntIn> xtnInfo = new ArrayList<>();

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	public String getInstCd() {
		return this.instCd;
	}

	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	public String getTxDt() {
		return this.txDt;
	}

	public void setPsbkOutpTrgtYn(String psbkOutpTrgtYn) {
		this.psbkOutpTrgtYn = psbkOutpTrgtYn;
	}

	public String getPsbkOutpTrgtYn() {
		return this.psbkOutpTrgtYn;
	}
	
	public void setOriginTxRefYn(String orgnlTxRefYn) {
		this.orgnlTxRefYn = orgnlTxRefYn;
	}

	public String getOriginTxRefYn() {
		return this.orgnlTxRefYn;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getGuid() {
		return this.guid;
	}

	public void setTxRmkCntnt(String txRmkCntnt) {
		this.txRmkCntnt = txRmkCntnt;
	}

	public String getTxRmkCntnt() {
		return this.txRmkCntnt;
	}

	public void setXtnInfo(List<ArrTxXtnCntntIn> xtnInfo) {
		this.xtnInfo = xtnInfo;
	}

	public List<ArrTxXtnCntntIn> getXtnInfo() {
		return this.xtnInfo;
	}

	// Holds values for keys that have no matching field
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * Unmodifiable; for xtnInfo it records the element type, not List.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("txDt", String.class);
		temp.put("psbkOutpTrgtYn", String.class);
		temp.put("originTxRefYn", String.class);
		temp.put("guid", String.class);
		temp.put("txRmkCntnt", String.class);
		temp.put("xtnInfo", ArrTxXtnCntntIn.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	public Object get(String key) {
		// Only the hash code picks the case, so the key text itself is never compared; a null key
		// throws NullPointerException here.
		switch (key.hashCode()) {
		case -1183779513:
			return getInstCd();
		case 3573300:
			return getTxDt();
		case 368912526:
			return getPsbkOutpTrgtYn();
		case -753135394:
			return getOriginTxRefYn();
		case 3184265:
			return getGuid();
		case -1208133661:
			return getTxRmkCntnt();
		case -1743855424:
			return getXtnInfo();
		default:
			if ($$_tempValueMap_$$.containsKey(key))
				return $$_tempValueMap_$$.get(key);
			else {
				return null;
			}
		}
	}

	public void set(String key, Object value) {
		switch (key.hashCode()) {
		case -1183779513:
			setInstCd((String) value);
			break;
		case 3573300:
			setTxDt((String) value);
			break;
		case 368912526:
			setPsbkOutpTrgtYn((String) value);
			break;
		case -753135394:
			setOriginTxRefYn((String) value);
			break;
		case 3184265:
			setGuid((String) value);
			break;
		case -1208133661:
			setTxRmkCntnt((String) value);
			break;
		case -1743855424:
			setXtnInfo((List<ArrTxXtnCntntIn>) value);
			break;
		default:
			// Hashtable rejects null, so an unknown key with a null value throws
			// NullPointerException; set("extra", "x") is later returned by get("extra").
			$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Builds a new map on each call with only the seven declared keys; values kept for unknown
	 * keys are left out.
	 */
	public Map<String, Object> getFieldValues() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("txDt", getTxDt());
		map.put("psbkOutpTrgtYn", getPsbkOutpTrgtYn());
		map.put("originTxRefYn", getOriginTxRefYn());
		map.put("guid", getGuid());
		map.put("txRmkCntnt", getTxRmkCntnt());
		map.put("xtnInfo", getXtnInfo());
		return map;
	}

}
