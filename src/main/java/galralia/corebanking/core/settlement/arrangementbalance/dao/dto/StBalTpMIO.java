/*
 * Holds one balance type code row as plain fields and also exposes them by name through get, set
 * and getFieldValues, with FIELDS listing the same names and types in the same order. The DAO
 * takes it both as query criteria and as the row to write, and returns it as a result. Names that
 * match no field go to a per-object side map, so get and set accept any key while FIELDS and
 * getFieldValues cover only the fourteen declared fields. A new field has to be added to the
 * fields, FIELDS, both switches and getFieldValues, or the by-name views miss it.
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
 * 잔액유형코드 IO 클래스<br/>
 * One row of ST_BAL_TP_M; also the parameter of its DAO.
 */
@BxmCategory(type="VO", logicalName = "잔액유형코드", description = "잔액유형코드")
public class StBalTpMIO implements IValueObject {

	/**
	 * The key: select and delete find the row by this code alone, and update rewrites every other
	 * column of that row from this object, so fields left unset are written as they stand.
	 */
	private String balTpCd; // 잔액유형코드
	/**
	 * As a list criterion this is matched as a part of the name; the Oracle list query needs the
	 * caller to put a leading % in front.
	 */
	private String balTpCdNm; // 잔액유형코드명
	private String balTpDscd; // 잔액유형구분코드
	/**
	 * As a list criterion this is matched exactly, like balTpCd and refBalTpCd; a criterion left
	 * unset does not narrow the list.
	 */
	private String balInitzCyclCd; // 잔액초기화주기코드
	private String balInitzBaseDayDscd; // 잔액초기화기준일구분코드
	/**
	 * Types that refer to no other balance type come first in the amount-type parameter list, so a
	 * referred balance is updated before the balances that read it.
	 */
	private String refBalTpCd; // 참조잔액유형코드
	private String refBalUseTmCd; // 참조잔액사용시점코드
	private String balUpdtWayCd; // 잔액갱신방식코드
	private String balUpdtDpstWhdrwlDscd; // 잔액갱신입출금구분코드
	private String balUpdtClassNm; // 잔액갱신클래스명 (bean name)
	private String updtJdgmntMthdNm; // 갱신판단메소드명 (bean.method)
	private String actvYn; // 활성여부
	private Date lastChngTmstmp; // 최종변경일시
	private String lastChngGuid; // 최종변경GUID

	public void setBalTpCd(String balTpCd) {
		this.balTpCd = balTpCd;
	}
	public String getBalTpCd() {
		return balTpCd;
	}
	public void setBalTpCdNm(String balTpCdNm) {
		this.balTpCdNm = balTpCdNm;
	}
	public String getBalTpCdNm() {
		return balTpCdNm;
	}
	public void setBalTpDscd(String balTpDscd) {
		this.balTpDscd = balTpDscd;
	}
	public String getBalTpDscd() {
		return balTpDscd;
	}
	public void setBalInitzCyclCd(String balInitzCyclCd) {
		this.balInitzCyclCd = balInitzCyclCd;
	}
	public String getBalInitzCyclCd() {
		return balInitzCyclCd;
	}
	public void setBalInitzBaseDayDscd(String balInitzBaseDayDscd) {
		this.balInitzBaseDayDscd = balInitzBaseDayDscd;
	}
	public String getBalInitzBaseDayDscd() {
		return balInitzBaseDayDscd;
	}
	public void setRefBalTpCd(String refBalTpCd) {
		this.refBalTpCd = refBalTpCd;
	}
	public String getRefBalTpCd() {
		return refBalTpCd;
	}
	public void setRefBalUseTmCd(String refBalUseTmCd) {
		this.refBalUseTmCd = refBalUseTmCd;
	}
	public String getRefBalUseTmCd() {
		return refBalUseTmCd;
	}
	public void setBalUpdtWayCd(String balUpdtWayCd) {
		this.balUpdtWayCd = balUpdtWayCd;
	}
	public String getBalUpdtWayCd() {
		return balUpdtWayCd;
	}
	public void setBalUpdtDpstWhdrwlDscd(String balUpdtDpstWhdrwlDscd) {
		this.balUpdtDpstWhdrwlDscd = balUpdtDpstWhdrwlDscd;
	}
	public String getBalUpdtDpstWhdrwlDscd() {
		return balUpdtDpstWhdrwlDscd;
	}
	public void setBalUpdtClassNm(String balUpdtClassNm) {
		this.balUpdtClassNm = balUpdtClassNm;
	}
	public String getBalUpdtClassNm() {
		return balUpdtClassNm;
	}
	public void setUpdtJdgmntMthdNm(String updtJdgmntMthdNm) {
		this.updtJdgmntMthdNm = updtJdgmntMthdNm;
	}
	public String getUpdtJdgmntMthdNm() {
		return updtJdgmntMthdNm;
	}
	public void setActvYn(String actvYn) {
		this.actvYn = actvYn;
	}
	public String getActvYn() {
		return actvYn;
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
		// LinkedHashMap keeps insertion order, so iterating FIELDS gives declaration order, the
		// same order getFieldValues uses; only the unmodifiable wrapper is kept, so the map cannot
		// change after class loading.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("balTpCd", String.class);
		temp.put("balTpCdNm", String.class);
		temp.put("balTpDscd", String.class);
		temp.put("balInitzCyclCd", String.class);
		temp.put("balInitzBaseDayDscd", String.class);
		temp.put("refBalTpCd", String.class);
		temp.put("refBalUseTmCd", String.class);
		temp.put("balUpdtWayCd", String.class);
		temp.put("balUpdtDpstWhdrwlDscd", String.class);
		temp.put("balUpdtClassNm", String.class);
		temp.put("updtJdgmntMthdNm", String.class);
		temp.put("actvYn", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// A switch on a String throws NullPointerException for a null key; a name that is neither
		// a field nor in the side map gives null, just as an unset field does.
		switch (key) {
		case "balTpCd":
			return getBalTpCd();
		case "balTpCdNm":
			return getBalTpCdNm();
		case "balTpDscd":
			return getBalTpDscd();
		case "balInitzCyclCd":
			return getBalInitzCyclCd();
		case "balInitzBaseDayDscd":
			return getBalInitzBaseDayDscd();
		case "refBalTpCd":
			return getRefBalTpCd();
		case "refBalUseTmCd":
			return getRefBalUseTmCd();
		case "balUpdtWayCd":
			return getBalUpdtWayCd();
		case "balUpdtDpstWhdrwlDscd":
			return getBalUpdtDpstWhdrwlDscd();
		case "balUpdtClassNm":
			return getBalUpdtClassNm();
		case "updtJdgmntMthdNm":
			return getUpdtJdgmntMthdNm();
		case "actvYn":
			return getActvYn();
		case "lastChngTmstmp":
			return getLastChngTmstmp();
		case "lastChngGuid":
			return getLastChngGuid();
		default:
			return tempValueMap.get(key);
		}
	}

	/**
	 * A null key throws NullPointerException here as in get. A null value for a field name clears
	 * that field; only other names reach the side map, so set("x", "1") makes get("x") return "1".
	 */
	@Override
	public void set(String key, Object value) {
		// A value of another type than the field's throws ClassCastException.
		switch (key) {
		case "balTpCd":
			setBalTpCd((String) value);
			break;
		case "balTpCdNm":
			setBalTpCdNm((String) value);
			break;
		case "balTpDscd":
			setBalTpDscd((String) value);
			break;
		case "balInitzCyclCd":
			setBalInitzCyclCd((String) value);
			break;
		case "balInitzBaseDayDscd":
			setBalInitzBaseDayDscd((String) value);
			break;
		case "refBalTpCd":
			setRefBalTpCd((String) value);
			break;
		case "refBalUseTmCd":
			setRefBalUseTmCd((String) value);
			break;
		case "balUpdtWayCd":
			setBalUpdtWayCd((String) value);
			break;
		case "balUpdtDpstWhdrwlDscd":
			setBalUpdtDpstWhdrwlDscd((String) value);
			break;
		case "balUpdtClassNm":
			setBalUpdtClassNm((String) value);
			break;
		case "updtJdgmntMthdNm":
			setUpdtJdgmntMthdNm((String) value);
			break;
		case "actvYn":
			setActvYn((String) value);
			break;
		// The one Date field; a java.sql.Timestamp also passes the cast, being a subclass of
		// java.util.Date.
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
		// Built anew on each call with the current values, nulls included; putting into it leaves
		// this object unchanged, but the Date it holds is the field's own object.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("balTpCd", getBalTpCd());
		map.put("balTpCdNm", getBalTpCdNm());
		map.put("balTpDscd", getBalTpDscd());
		map.put("balInitzCyclCd", getBalInitzCyclCd());
		map.put("balInitzBaseDayDscd", getBalInitzBaseDayDscd());
		map.put("refBalTpCd", getRefBalTpCd());
		map.put("refBalUseTmCd", getRefBalUseTmCd());
		map.put("balUpdtWayCd", getBalUpdtWayCd());
		map.put("balUpdtDpstWhdrwlDscd", getBalUpdtDpstWhdrwlDscd());
		map.put("balUpdtClassNm", getBalUpdtClassNm());
		map.put("updtJdgmntMthdNm", getUpdtJdgmntMthdNm());
		map.put("actvYn", getActvYn());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
