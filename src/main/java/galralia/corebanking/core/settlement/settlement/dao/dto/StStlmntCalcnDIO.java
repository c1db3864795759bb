/*
 * Holds one row of eighteen settlement-calculation values in plain fields. Typed code reaches them
 * through getters and setters; other callers reach them by attribute name. get and set route a
 * string attribute ID through a switch to the matching accessor, so a caller that only knows a
 * field name reaches the same storage as typed code, for example one that iterates the static
 * FIELDS map. IDs outside the eighteen fall through to a per-instance Hashtable, which keeps extra
 * values apart from FIELDS and getFieldValues. No method depends on another being called first,
 * and every data field starts as null, or as zero for the three int fields.
 */
package galralia.corebanking.core.settlement.settlement.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/********************************************************************** 
* 정산계산근기명세
**********************************************************************/ 
@BxmCategory(type="VO", logicalName="정산계산근기명세", description="정산계산근기명세")
public class StStlmntCalcnDIO implements IValueObject { 

	/********************************************************************** 
	* 금융기관코드
	**********************************************************************/
	private String instCd;
	
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	
	public String getInstCd() {
		return instCd; 
	}
	/********************************************************************** 
	* 계좌 번호
	**********************************************************************/
	private String arrId;
	
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	
	public String getArrId() {
		return arrId; 
	}
	/********************************************************************** 
	* 거래 일자
	**********************************************************************/
	private String txDt;
	
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	
	public String getTxDt() {
		return txDt; 
	}
	/********************************************************************** 
	* 거래 순번
	**********************************************************************/
	private Integer txSeqNbr;
	
	/**
	 * txSeqNbr is a boxed Integer, so unlike dtlSeqNbr it can hold null, and an unset sequence
	 * stays distinct from 0.
	 */
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	
	public Integer getTxSeqNbr() {
		return txSeqNbr; 
	}
	/********************************************************************** 
	* 금액구분코드
	**********************************************************************/
	private String amtTpCd;
	
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	
	public String getAmtTpCd() {
		return amtTpCd; 
	}
	/********************************************************************** 
	* 매입환입여부
	**********************************************************************/
	private String prchsRtrnYn;
	
	public void setPrchsRtrnYn(String prchsRtrnYn) {
		this.prchsRtrnYn = prchsRtrnYn;
	}
	
	public String getPrchsRtrnYn() {
		return prchsRtrnYn; 
	}
	/********************************************************************** 
	* 상세순번
	**********************************************************************/
	private int dtlSeqNbr;
	
	/**
	 * dtlSeqNbr is a primitive int, so it defaults to 0 and cannot be null. set therefore casts to
	 * Integer and unboxes, and set("dtlSeqNbr", null) throws NullPointerException.
	 */
	public void setDtlSeqNbr(int dtlSeqNbr) {
		this.dtlSeqNbr = dtlSeqNbr;
	}
	
	public int getDtlSeqNbr() {
		return dtlSeqNbr; 
	}
	/********************************************************************** 
	* 계산기준금액
	**********************************************************************/
	private BigDecimal calcnBaseAmt;
	
	/**
	 * The BigDecimal is stored as passed, with no scale or rounding applied, so get and
	 * getFieldValues return exactly the scale the caller supplied.
	 */
	public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
		this.calcnBaseAmt = calcnBaseAmt;
	}
	
	public BigDecimal getCalcnBaseAmt() {
		return calcnBaseAmt; 
	}
	/********************************************************************** 
	* 계산시작일자
	**********************************************************************/
	private String calcnStartDt;
	
	/**
	 * calcnStartDt and calcnEndDt are plain Strings with no parsing or format check. calcnDayCnt
	 * and calcnMnthCnt are set on their own, and nothing in this class derives them from these two
	 * dates.
	 */
	public void setCalcnStartDt(String calcnStartDt) {
		this.calcnStartDt = calcnStartDt;
	}
	
	public String getCalcnStartDt() {
		return calcnStartDt; 
	}
	/********************************************************************** 
	* 계산종료일자
	**********************************************************************/
	private String calcnEndDt;
	
	public void setCalcnEndDt(String calcnEndDt) {
		this.calcnEndDt = calcnEndDt;
	}
	
	public String getCalcnEndDt() {
		return calcnEndDt; 
	}
	/********************************************************************** 
	* 계산일수
	**********************************************************************/
	private int calcnDayCnt;
	
	public void setCalcnDayCnt(int calcnDayCnt) {
		this.calcnDayCnt = calcnDayCnt;
	}
	
	public int getCalcnDayCnt() {
		return calcnDayCnt; 
	}
	/********************************************************************** 
	* 계산개월수
	**********************************************************************/
	private int calcnMnthCnt;
	
	public void setCalcnMnthCnt(int calcnMnthCnt) {
		this.calcnMnthCnt = calcnMnthCnt;
	}
	
	public int getCalcnMnthCnt() {
		return calcnMnthCnt; 
	}
	/********************************************************************** 
	* 적용이자율
	**********************************************************************/
	private BigDecimal aplyIntRt;
	
	public void setAplyIntRt(BigDecimal aplyIntRt) {
		this.aplyIntRt = aplyIntRt;
	}
	
	public BigDecimal getAplyIntRt() {
		return aplyIntRt; 
	}
	/********************************************************************** 
	* 입출금구분코드
	**********************************************************************/
	private String dpstWhdrwlDscd;
	
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}
	
	public String getDpstWhdrwlDscd() {
		return dpstWhdrwlDscd; 
	}
	/********************************************************************** 
	* 금리구분코드
	**********************************************************************/
	private String intRtDscd;
	
	public void setIntRtDscd(String intRtDscd) {
		this.intRtDscd = intRtDscd;
	}
	
	public String getIntRtDscd() {
		return intRtDscd; 
	}
	/********************************************************************** 
	* 정산금액
	**********************************************************************/
	private BigDecimal stlmntAmt;
	
	public void setStlmntAmt(BigDecimal stlmntAmt) {
		this.stlmntAmt = stlmntAmt;
	}
	
	public BigDecimal getStlmntAmt() {
		return stlmntAmt; 
	}
	/********************************************************************** 
	* 최종변경일시
	**********************************************************************/
	private Date lastChngTmstmp;
	
	/**
	 * The setter keeps the caller's Date reference rather than a copy, so later changes to that
	 * Date object show through getLastChngTmstmp, get and getFieldValues.
	 */
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}
	
	public Date getLastChngTmstmp() {
		return lastChngTmstmp; 
	}
	/********************************************************************** 
	* 최종변경GUID
	**********************************************************************/
	private String lastChngGuid;
	
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}
	
	public String getLastChngGuid() {
		return lastChngGuid; 
	}

	/**
	 * Overflow store for attribute IDs that are not one of the eighteen named fields. As a
	 * Hashtable it rejects a null key or a null value with NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); //임시 변수 저장
	/**
	 * Maps each field name to its declared type, in declaration order. Primitive fields map to
	 * int.class rather than Integer.class, so a consumer can tell which fields cannot hold null.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// LinkedHashMap keeps insertion order, so iterating FIELDS yields the fields in the same
		// order that getFieldValues puts them.
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("amtTpCd", String.class);
		temp.put("prchsRtrnYn", String.class);
		temp.put("dtlSeqNbr", int.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("calcnStartDt", String.class);
		temp.put("calcnEndDt", String.class);
		temp.put("calcnDayCnt", int.class);
		temp.put("calcnMnthCnt", int.class);
		temp.put("aplyIntRt", BigDecimal.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("intRtDscd", String.class);
		temp.put("stlmntAmt", BigDecimal.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		// The wrapper makes FIELDS read-only, so put or remove on it throws
		// UnsupportedOperationException. Because temp is reachable nowhere else, the contents are
		// fixed once the class is loaded.
		FIELDS = Collections.unmodifiableMap(temp);
	}
	/*
	 * 속성ID로 값 조회, 정의되지 않은 속성은 임시 맵에서 조회
	 */
	@SuppressWarnings("all")
	@Override
	public Object get(String attrId){
		Object value = null;
		// Switching on a String throws NullPointerException when attrId is null, before the temp
		// map is ever consulted.
		switch(attrId) {
		case "instCd":
			value = getInstCd();
			break;
		case "arrId":
			value = getArrId();
			break;
		case "txDt":
			value = getTxDt();
			break;
		case "txSeqNbr":
			value = getTxSeqNbr();
			break;
		case "amtTpCd":
			value = getAmtTpCd();
			break;
		case "prchsRtrnYn":
			value = getPrchsRtrnYn();
			break;
		// An int field comes back autoboxed. On a fresh object, get("dtlSeqNbr") returns Integer 0
		// while get("txSeqNbr") returns null.
		case "dtlSeqNbr":
			value = getDtlSeqNbr();
			break;
		case "calcnBaseAmt":
			value = getCalcnBaseAmt();
			break;
		case "calcnStartDt":
			value = getCalcnStartDt();
			break;
		case "calcnEndDt":
			value = getCalcnEndDt();
			break;
		case "calcnDayCnt":
			value = getCalcnDayCnt();
			break;
		case "calcnMnthCnt":
			value = getCalcnMnthCnt();
			break;
		case "aplyIntRt":
			value = getAplyIntRt();
			break;
		case "dpstWhdrwlDscd":
			value = getDpstWhdrwlDscd();
			break;
		case "intRtDscd":
			value = getIntRtDscd();
			break;
		case "stlmntAmt":
			value = getStlmntAmt();
			break;
		case "lastChngTmstmp":
			value = getLastChngTmstmp();
			break;
		case "lastChngGuid":
			value = getLastChngGuid();
			break;
		// An unknown ID is read from the temp map, and an ID never stored there yields null. That
		// is the same result as a named field holding null, so a null return does not tell the two
		// cases apart.
		default:
			if(this.$$_tempValueMap_$$.containsKey(attrId)) {
				value = $$_tempValueMap_$$.get(attrId);
			}
		}
		return value;
	}

	/*
	 * 속성ID로 값 설정, 정의되지 않은 속성은 임시 맵에 저장
	 */
	@SuppressWarnings("all")
	@Override
	public void set(String attrId, Object value){
		// Each case casts value to the field's declared type, so a mismatched type fails with
		// ClassCastException. For example, set("calcnDayCnt", 5L) fails because a Long is not an
		// Integer, while set("calcnDayCnt", 5) stores 5.
		switch(attrId) {
		case "instCd":
			setInstCd((String)value);
			break;
		case "arrId":
			setArrId((String)value);
			break;
		case "txDt":
			setTxDt((String)value);
			break;
		case "txSeqNbr":
			setTxSeqNbr((Integer)value);
			break;
		case "amtTpCd":
			setAmtTpCd((String)value);
			break;
		case "prchsRtrnYn":
			setPrchsRtrnYn((String)value);
			break;
		case "dtlSeqNbr":
			setDtlSeqNbr((Integer)value);
			break;
		case "calcnBaseAmt":
			setCalcnBaseAmt((BigDecimal)value);
			break;
		case "calcnStartDt":
			setCalcnStartDt((String)value);
			break;
		case "calcnEndDt":
			setCalcnEndDt((String)value);
			break;
		case "calcnDayCnt":
			setCalcnDayCnt((Integer)value);
			break;
		case "calcnMnthCnt":
			setCalcnMnthCnt((Integer)value);
			break;
		case "aplyIntRt":
			setAplyIntRt((BigDecimal)value);
			break;
		case "dpstWhdrwlDscd":
			setDpstWhdrwlDscd((String)value);
			break;
		case "intRtDscd":
			setIntRtDscd((String)value);
			break;
		case "stlmntAmt":
			setStlmntAmt((BigDecimal)value);
			break;
		case "lastChngTmstmp":
			setLastChngTmstmp((Date)value);
			break;
		case "lastChngGuid":
			setLastChngGuid((String)value);
			break;
		// Any ID that matches no case lands in the temp map instead of a field, including a field
		// name with the wrong letter case such as "instcd". The named field keeps its old value,
		// and getFieldValues does not show the entry.
		default:
			this.$$_tempValueMap_$$.put(attrId, value);
		}
	}

	/*
	 * 필드명과 값을 선언 순서대로 담은 맵 반환
	 */
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call, so callers may change it without touching this object.
		// It holds only the eighteen named fields and no temp-map entries, and fields that are
		// null still appear as keys with null values.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("amtTpCd", getAmtTpCd());
		map.put("prchsRtrnYn", getPrchsRtrnYn());
		map.put("dtlSeqNbr", getDtlSeqNbr());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("calcnStartDt", getCalcnStartDt());
		map.put("calcnEndDt", getCalcnEndDt());
		map.put("calcnDayCnt", getCalcnDayCnt());
		map.put("calcnMnthCnt", getCalcnMnthCnt());
		map.put("aplyIntRt", getAplyIntRt());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("intRtDscd", getIntRtDscd());
		map.put("stlmntAmt", getStlmntAmt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
