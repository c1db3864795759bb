/*
 * Holds twenty typed values for one record: the same set as StUnrpdArrCashFlowDIO plus a
 * transaction date string and a transaction sequence number. The values are reachable through
 * typed accessors and through string-keyed get and set. Known keys dispatch to the matching
 * accessor, so both routes share the private fields, while unknown keys land in a per-instance
 * Hashtable. FIELDS lists every known key with the type set casts to, in the order getFieldValues
 * emits them, so code holding only a key string can read or fill an instance.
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
 * Tagged for the bxm framework as a VO whose logical name and description carry the same Korean
 * label. It implements the same IValueObject contract as StUnrpdArrCashFlowDIO, and the two key
 * lists differ only by txDt and txSeqNbr.
 */
@BxmCategory(type = "VO", logicalName = "미수계약현금흐름이력", description = "미수계약현금흐름이력")
public class StUnrpdArrCashFlowHIO implements IValueObject {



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

	/** 거래일자 */
	private String txDt;

	/** 거래순번 */
	private Integer txSeqNbr;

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

	/** 거래일자 */
	public void setTxDt(String txDt) {
		// txDt is kept as a plain String. Nothing here checks its format or length, so whatever
		// the caller passes is exactly what get and getFieldValues return.
		this.txDt = txDt;
	}

	/** 거래일자 */
	public String getTxDt() {
		return this.txDt;
	}

	/** 거래순번 */
	public void setTxSeqNbr(Integer txSeqNbr) {
		// txSeqNbr is a boxed Integer, so it stays null until set, and getFieldValues then maps it
		// to null.
		this.txSeqNbr = txSeqNbr;
	}

	/** 거래순번 */
	public Integer getTxSeqNbr() {
		return this.txSeqNbr;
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
	 * Per-instance store for keys outside the twenty declared ones, not shared between instances.
	 * Hashtable synchronizes each call but disallows null keys and null values.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Static, so every instance shares one registry of key names and types. Its keys must stay
	 * identical to the cases in get and set and to the puts in getFieldValues.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// Insertion order here fixes the iteration order of FIELDS, with txDt and txSeqNbr placed
		// right after seqNbr to match the field order.
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("crncyCd", String.class);
		temp.put("seqNbr", Integer.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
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

		// After this wrapping FIELDS is read-only, so adding a field means adding a put above;
		// callers cannot extend the map.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// Dispatches on the key's exact, case-sensitive text, so "TxDt" or "txdt" miss every case
		// and fall to the side table. A null key throws NullPointerException.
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
		case "txDt":
			// 거래일자
			return getTxDt();
		case "txSeqNbr":
			// 거래순번
			return getTxSeqNbr();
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
		// A key with no matching case is looked up in the side table, which holds only what set
		// put there for this instance.
		default:
			if($$_tempValueMap_$$.containsKey(key)) {
				return $$_tempValueMap_$$.get(key);
			}
			// Reached for a key never set. A declared field holding null also yields null, so a
			// null result does not mean the key is unknown.
			return null;
		}
	}

	@Override
	public void set(String key, Object value) {
		// Known keys are cast to their declared types first, so set("txSeqNbr", "7") throws
		// ClassCastException without changing the field, while set("txSeqNbr", null) clears it.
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
		case "seqNbr":
			// 순번
			setSeqNbr((Integer) value);
			break;
		case "txDt":
			// 거래일자
			setTxDt((String) value);
			break;
		case "txSeqNbr":
			// 거래순번
			setTxSeqNbr((Integer) value);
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
		// The cast accepts java.util.Date and its subclasses, and the setter keeps the caller's
		// object rather than a copy.
		case "lastChngTmstmp":
			// 최종변경시각
			setLastChngTmstmp((Date) value);
			break;
		case "lastChngGuid":
			// 최종변경GUID
			setLastChngGuid((String) value);
			break;
		default:
			// Unmatched keys, including misspelled field names, are stored instead of failing, so
			// set("txdt", "x") leaves txDt unchanged. A null value here throws
			// NullPointerException from the Hashtable.
			$$_tempValueMap_$$.put(key, value);
		}

	}

	@Override
	public Map<String, Object> getFieldValues() {
		// Creates a fresh LinkedHashMap on each call, filled in FIELDS order. Later set calls do
		// not change a map already returned, and adding or removing map entries does not reach the
		// fields.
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
		// 거래일자
		map.put("txDt", getTxDt());
		// 거래순번
		map.put("txSeqNbr", getTxSeqNbr());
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


		// All twenty declared keys are present whether their values are null or not, and
		// side-table keys are never included.
		return map;
	}

}
