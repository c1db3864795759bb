/*
 * Holds one product's extended amount type row: the product scope (institution through product
 * code), the amount type code, its accounting flag and last-change stamp. The fields can be
 * reached two ways, through the typed getters and setters or by name through get, set and
 * getFieldValues, and both ways read and write the same fields. FIELDS lists the names and types
 * that name-based callers can rely on. A name outside that list is not rejected but kept in a side
 * map that only get and set see.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 상품별확장금액유형 IO 클래스<br/>
 * One row of ST_PD_XTN_AMT_TP_M; also the parameter of its DAO.
 */
@BxmCategory(type="VO", logicalName = "상품별확장금액유형", description = "상품별확장금액유형")
public class StPdXtnAmtTpMIO implements IValueObject {

	/**
	 * The nine fields below are repeated by name in FIELDS, get, set and getFieldValues; a field
	 * added or renamed here must be changed in all four, or name-based access silently falls
	 * through to the side map.
	 */
	private String instCd; // 기관코드
	private String bizDscd; // 업무구분코드
	private String pdTpCd; // 상품유형코드
	private String pdTmpltCd; // 상품템플릿코드
	private String pdCd; // 상품코드
	private String amtTpCd; // 금액유형코드
	private String acctgPrcsYn; // 회계처리여부
	private Date lastChngTmstmp; // 최종변경일시
	private String lastChngGuid; // 최종변경GUID

	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	public String getInstCd() {
		return instCd;
	}
	public void setBizDscd(String bizDscd) {
		this.bizDscd = bizDscd;
	}
	public String getBizDscd() {
		return bizDscd;
	}
	public void setPdTpCd(String pdTpCd) {
		this.pdTpCd = pdTpCd;
	}
	public String getPdTpCd() {
		return pdTpCd;
	}
	public void setPdTmpltCd(String pdTmpltCd) {
		this.pdTmpltCd = pdTmpltCd;
	}
	public String getPdTmpltCd() {
		return pdTmpltCd;
	}
	public void setPdCd(String pdCd) {
		this.pdCd = pdCd;
	}
	public String getPdCd() {
		return pdCd;
	}
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	public String getAmtTpCd() {
		return amtTpCd;
	}
	public void setAcctgPrcsYn(String acctgPrcsYn) {
		this.acctgPrcsYn = acctgPrcsYn;
	}
	public String getAcctgPrcsYn() {
		return acctgPrcsYn;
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
	 * Values set under names that are not fields; get() returns them, FIELDS and
	 * getFieldValues() leave them out.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

	/**
	 * Field names and types in declaration order (unmodifiable).
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// LinkedHashMap keeps insertion order, so iterating FIELDS gives the declaration order; it
		// is filled once here and then wrapped, so later put calls on FIELDS throw
		// UnsupportedOperationException.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("bizDscd", String.class);
		temp.put("pdTpCd", String.class);
		temp.put("pdTmpltCd", String.class);
		temp.put("pdCd", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("acctgPrcsYn", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// A switch on a String throws NullPointerException for a null key, so get(null) and
		// set(null, v) fail before any lookup.
		switch (key) {
		case "instCd":
			return getInstCd();
		case "bizDscd":
			return getBizDscd();
		case "pdTpCd":
			return getPdTpCd();
		case "pdTmpltCd":
			return getPdTmpltCd();
		case "pdCd":
			return getPdCd();
		case "amtTpCd":
			return getAmtTpCd();
		case "acctgPrcsYn":
			return getAcctgPrcsYn();
		case "lastChngTmstmp":
			return getLastChngTmstmp();
		case "lastChngGuid":
			return getLastChngGuid();
		// For example, after set("memo", 5) get("memo") returns 5, and after set("memo", null) it
		// returns null again.
		default:
			return tempValueMap.get(key);
		}
	}

	@Override
	public void set(String key, Object value) {
		// A value of another type than the field's throws ClassCastException.
		switch (key) {
		case "instCd":
			setInstCd((String) value);
			break;
		case "bizDscd":
			setBizDscd((String) value);
			break;
		case "pdTpCd":
			setPdTpCd((String) value);
			break;
		case "pdTmpltCd":
			setPdTmpltCd((String) value);
			break;
		case "pdCd":
			setPdCd((String) value);
			break;
		case "amtTpCd":
			setAmtTpCd((String) value);
			break;
		case "acctgPrcsYn":
			setAcctgPrcsYn((String) value);
			break;
		// Any java.util.Date subclass passes this cast, such as java.sql.Timestamp, and is stored
		// as given.
		case "lastChngTmstmp":
			setLastChngTmstmp((Date) value);
			break;
		case "lastChngGuid":
			setLastChngGuid((String) value);
			break;
		default:
			// Hashtable takes no null, so a null removes the name.
			if (value == null) {
				tempValueMap.remove(key);
			} else {
				tempValueMap.put(key, value);
			}
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call, in the same order as FIELDS; null fields stay as
		// entries with null values, and changing the map does not change this object.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("bizDscd", getBizDscd());
		map.put("pdTpCd", getPdTpCd());
		map.put("pdTmpltCd", getPdTmpltCd());
		map.put("pdCd", getPdCd());
		map.put("amtTpCd", getAmtTpCd());
		map.put("acctgPrcsYn", getAcctgPrcsYn());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
