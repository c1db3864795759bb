/*
 * Holds one record of eighteen String, Integer, BigDecimal and Date values and exposes them two
 * ways: through ordinary getters and setters, and through string-keyed access. The get and set
 * methods route each known key to its matching accessor, so both routes read and write the same
 * private fields. Any other key falls through to a per-instance side table. FIELDS publishes the
 * known keys with their Java types, and getFieldValues copies the known values out in that same
 * order, leaving side-table entries out.
 */
package galralia.corebanking.core.settlement.cashflow.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marked as a VO for the bxm framework with an empty logical name and description. Each field must
 * be kept in step across its accessors, FIELDS, get, set and getFieldValues, because none of these
 * is derived from another.
 */
@BxmCategory(type = "VO", logicalName = "", description = "")
public class StUnrpdArrCashFlowDIO implements IValueObject {



	/** 기관코드 */
	private String instCd;

	/** 계약ID */
	private String arrId;

	/** 금액유형코드 */
	private String amtTpCd;

	/** 통화코드 */
	private String crncyCd;

	/** 순번 */
	private Integer seqNbr;

	/** 계산기준금액 */
	private BigDecimal calcnBaseAmt;

	/** 적용이자율 */
	private BigDecimal aplyIntRt;

	/** 구간시작일자 */
	private String sctnStartDt;

	/** 구간종료일자 */
	private String sctnEndDt;

	/** 상환예정일자 */
	private String rpymntSchdldDt;

	/** 상환예정금액 */
	private BigDecimal rpymntSchdldAmt;

	/** 상환금액 */
	private BigDecimal rpymntAmt;

	/** 상환상태코드 */
	private String rpymntStsCd;

	/** 원금액유형코드 */
	private String originAmtTpCd;

	/** 원순번 */
	private Integer originSeqNbr;

	/** 생성기준일자 */
	private String crtnBaseDt;

	/** 최종변경시각 */
	private Date lastChngTmstmp;

	/** 최종변경GUID */
	private String lastChngGuid;

	/** 기관코드 */
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	/** 기관코드 */
	public String getInstCd() {
		return this.instCd;
	}

	/** 계약ID */
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	/** 계약ID */
	public String getArrId() {
		return this.arrId;
	}

	/** 금액유형코드 */
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	/** 금액유형코드 */
	public String getAmtTpCd() {
		return this.amtTpCd;
	}

	/** 통화코드 */
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	/** 통화코드 */
	public String getCrncyCd() {
		return this.crncyCd;
	}

	/** 순번 */
	public void setSeqNbr(Integer seqNbr) {
		this.seqNbr = seqNbr;
	}

	/** 순번 */
	public Integer getSeqNbr() {
		return this.seqNbr;
	}

	/** 계산기준금액 */
	public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}

	/** 계산기준금액 */
	public BigDecimal getCalcnBaseAmt() {
		return this.calcnBaseAmt;
	}

	/** 적용이자율 */
	public void setAplyIntRt(BigDecimal aplyIntRt) {
		this.aplyIntRt = aplyIntRt;
	}

	/** 적용이자율 */
	public BigDecimal getAplyIntRt() {
		return this.aplyIntRt;
	}

	/** 구간시작일자 */
	public void setSctnStartDt(String sctnStartDt) {
		this.sctnStartDt = sctnStartDt;
	}

	/** 구간시작일자 */
	public String getSctnStartDt() {
		return this.sctnStartDt;
	}

	/** 구간종료일자 */
	public void setSctnEndDt(String sctnEndDt) {
		this.sctnEndDt = sctnEndDt;
	}

	/** 구간종료일자 */
	public String getSctnEndDt() {
		return this.sctnEndDt;
	}

	/** 상환예정일자 */
	public void setRpymntSchdldDt(String rpymntSchdldDt) {
		this.rpymntSchdldDt = rpymntSchdldDt;
	}

	/** 상환예정일자 */
	public String getRpymntSchdldDt() {
		return this.rpymntSchdldDt;
	}

	/** 상환예정금액 */
	public void setRpymntSchdldAmt(BigDecimal rpymntSchdldAmt) {
		this.rpymntSchdldAmt = rpymntSchdldAmt;
	}

	/** 상환예정금액 */
	public BigDecimal getRpymntSchdldAmt() {
		return this.rpymntSchdldAmt;
	}

	/** 상환금액 */
	public void setRpymntAmt(BigDecimal rpymntAmt) {
		this.rpymntAmt = rpymntAmt;
	}

	/** 상환금액 */
	public BigDecimal getRpymntAmt() {
		return this.rpymntAmt;
	}

	/** 상환상태코드 */
	public void setRpymntStsCd(String rpymntStsCd) {
		this.rpymntStsCd = rpymntStsCd;
	}

	/** 상환상태코드 */
	public String getRpymntStsCd() {
		return this.rpymntStsCd;
	}

	/** 원금액유형코드 */
	public void setOriginAmtTpCd(String originAmtTpCd) {
		this.originAmtTpCd = originAmtTpCd;
	}

	/** 원금액유형코드 */
	public String getOriginAmtTpCd() {
		return this.originAmtTpCd;
	}

	/** 원순번 */
	public void setOriginSeqNbr(Integer originSeqNbr) {
		this.originSeqNbr = originSeqNbr;
	}

	/** 원순번 */
	public Integer getOriginSeqNbr() {
		return this.originSeqNbr;
	}

	/** 생성기준일자 */
	public void setCrtnBaseDt(String crtnBaseDt) {
		this.crtnBaseDt = crtnBaseDt;
	}

	/** 생성기준일자 */
	public String getCrtnBaseDt() {
		return this.crtnBaseDt;
	}

	/** 최종변경시각 */
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		// The Date is stored by reference, not copied, so later changes a caller makes to the same
		// Date object show through getLastChngTmstmp.
		this.lastChngTmstmp = lastChngTmstmp;
	}

	/** 최종변경시각 */
	public Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}

	/** 최종변경GUID */
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}

	/** 최종변경GUID */
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}
	
	/**
	 * Side table for keys that match no declared field: set puts them here and get reads them
	 * back. Being a Hashtable, it rejects null keys and null values with a NullPointerException,
	 * and its entries never appear in FIELDS or getFieldValues.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Maps each known key to the Java type that set casts its value to, in declaration order. The
	 * map is built once when the class loads and cannot be changed afterwards.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// A LinkedHashMap keeps insertion order, so iterating FIELDS lists keys in the same order
		// as the field declarations and as getFieldValues.
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("crncyCd", String.class);
		temp.put("seqNbr", Integer.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("aplyIntRt", BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		temp.put("rpymntSchdldDt", String.class);
		temp.put("rpymntSchdldAmt", BigDecimal.class);
		temp.put("rpymntAmt", BigDecimal.class);
		temp.put("rpymntStsCd", String.class);
		temp.put("originAmtTpCd", String.class);
		temp.put("originSeqNbr", Integer.class);
		temp.put("crtnBaseDt", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);

		// Wrapping the map makes any put or remove on FIELDS throw UnsupportedOperationException.
		// The temp reference is not reachable anywhere else, so the contents stay fixed.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// A switch on a String calls hashCode on the key, so a null key throws
		// NullPointerException here before any case is tried.
		switch(key) {
		case "instCd":
			// 기관코드
			return getInstCd();
		case "arrId":
			// 계약ID
			return getArrId();
		case "amtTpCd":
			// 금액유형코드
			return getAmtTpCd();
		case "crncyCd":
			// 통화코드
			return getCrncyCd();
		case "seqNbr":
			// 순번
			return getSeqNbr();
		case "calcnBaseAmt":
			// 계산기준금액
			return getCalcnBaseAmt();
		case "aplyIntRt":
			// 적용이자율
			return getAplyIntRt();
		case "sctnStartDt":
			// 구간시작일자
			return getSctnStartDt();
		case "sctnEndDt":
			// 구간종료일자
			return getSctnEndDt();
		case "rpymntSchdldDt":
			// 상환예정일자
			return getRpymntSchdldDt();
		case "rpymntSchdldAmt":
			// 상환예정금액
			return getRpymntSchdldAmt();
		case "rpymntAmt":
			// 상환금액
			return getRpymntAmt();
		case "rpymntStsCd":
			// 상환상태코드
			return getRpymntStsCd();
		case "originAmtTpCd":
			// 원금액유형코드
			return getOriginAmtTpCd();
		case "originSeqNbr":
			// 원순번
			return getOriginSeqNbr();
		case "crtnBaseDt":
			// 생성기준일자
			return getCrtnBaseDt();
		case "lastChngTmstmp":
			// 최종변경시각
			return getLastChngTmstmp();
		case "lastChngGuid":
			// 최종변경GUID
			return getLastChngGuid();
		// Unknown keys fall back to the side table; for example, after set("memo", "x"),
		// get("memo") returns "x".
		default:
			if($$_tempValueMap_$$.containsKey(key)) {
				return $$_tempValueMap_$$.get(key);
			}
			// Null is returned both for a key never set and for a declared field whose value is
			// null, so callers cannot tell these two apart from the result.
			return null;
		}
	}

	@Override
	public void set(String key, Object value) {
		// Each known key casts value to the field's declared type before calling the setter. A
		// value of the wrong type throws ClassCastException and leaves the field unchanged, while
		// a null value passes any cast and clears the field.
		switch(key) {
		case "instCd":
			// 기관코드
			setInstCd((String) value);
			break;
		case "arrId":
			// 계약ID
			setArrId((String) value);
			break;
		case "amtTpCd":
			// 금액유형코드
			setAmtTpCd((String) value);
			break;
		case "crncyCd":
			// 통화코드
			setCrncyCd((String) value);
			break;
		// seqNbr needs an Integer: set("seqNbr", 3) stores 3 after autoboxing, while set("seqNbr",
		// 3L) or set("seqNbr", "3") fails the cast.
		case "seqNbr":
			// 순번
			setSeqNbr((Integer) value);
			break;
		case "calcnBaseAmt":
			// 계산기준금액
			setCalcnBaseAmt((BigDecimal) value);
			break;
		case "aplyIntRt":
			// 적용이자율
			setAplyIntRt((BigDecimal) value);
			break;
		case "sctnStartDt":
			// 구간시작일자
			setSctnStartDt((String) value);
			break;
		case "sctnEndDt":
			// 구간종료일자
			setSctnEndDt((String) value);
			break;
		case "rpymntSchdldDt":
			// 상환예정일자
			setRpymntSchdldDt((String) value);
			break;
		case "rpymntSchdldAmt":
			// 상환예정금액
			setRpymntSchdldAmt((BigDecimal) value);
			break;
		case "rpymntAmt":
			// 상환금액
			setRpymntAmt((BigDecimal) value);
			break;
		case "rpymntStsCd":
			// 상환상태코드
			setRpymntStsCd((String) value);
			break;
		case "originAmtTpCd":
			// 원금액유형코드
			setOriginAmtTpCd((String) value);
			break;
		case "originSeqNbr":
			// 원순번
			setOriginSeqNbr((Integer) value);
			break;
		case "crtnBaseDt":
			// 생성기준일자
			setCrtnBaseDt((String) value);
			break;
		// The cast accepts java.util.Date or any subclass of it, such as java.sql.Timestamp.
		case "lastChngTmstmp":
			// 최종변경시각
			setLastChngTmstmp((Date) value);
			break;
		case "lastChngGuid":
			// 최종변경GUID
			setLastChngGuid((String) value);
			break;
		default:
			// Any other key is stored as given, overwriting an earlier value for the same key.
			// Because this is a Hashtable, a null value here throws NullPointerException, unlike
			// the declared keys above.
			$$_tempValueMap_$$.put(key, value);
		}

	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Builds a new LinkedHashMap on each call, with keys in FIELDS order. Callers may add or
		// remove entries without touching this object, and fields holding null appear as null
		// entries.
		Map<String, Object> map = new LinkedHashMap<>();
		// 기관코드
		map.put("instCd", getInstCd());
		// 계약ID
		map.put("arrId", getArrId());
		// 금액유형코드
		map.put("amtTpCd", getAmtTpCd());
		// 통화코드
		map.put("crncyCd", getCrncyCd());
		// 순번
		map.put("seqNbr", getSeqNbr());
		// 계산기준금액
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		// 적용이자율
		map.put("aplyIntRt", getAplyIntRt());
		// 구간시작일자
		map.put("sctnStartDt", getSctnStartDt());
		// 구간종료일자
		map.put("sctnEndDt", getSctnEndDt());
		// 상환예정일자
		map.put("rpymntSchdldDt", getRpymntSchdldDt());
		// 상환예정금액
		map.put("rpymntSchdldAmt", getRpymntSchdldAmt());
		// 상환금액
		map.put("rpymntAmt", getRpymntAmt());
		// 상환상태코드
		map.put("rpymntStsCd", getRpymntStsCd());
		// 원금액유형코드
		map.put("originAmtTpCd", getOriginAmtTpCd());
		// 원순번
		map.put("originSeqNbr", getOriginSeqNbr());
		// 생성기준일자
		map.put("crtnBaseDt", getCrtnBaseDt());
		// 최종변경시각
		map.put("lastChngTmstmp", getLastChngTmstmp());
		// 최종변경GUID
		map.put("lastChngGuid", getLastChngGuid());


		// The map holds the eighteen declared keys only, even if set has filled the side table.
		return map;
	}

}
