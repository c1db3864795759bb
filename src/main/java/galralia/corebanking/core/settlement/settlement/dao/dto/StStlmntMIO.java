/*
 * Holds one settlement record of twenty values in plain fields. Typed code reaches them through
 * getters and setters; other callers reach them by attribute name. get and set dispatch a string
 * ID through a switch to the matching accessor, so name-driven callers touch the same fields as
 * typed code, for example ones iterating the static FIELDS map. IDs outside the twenty fall
 * through to a per-instance Hashtable, which FIELDS and getFieldValues leave out. Every data field
 * is a reference type, so each starts as null, and the class computes nothing from its own values.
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
* 정산기본
**********************************************************************/ 
@BxmCategory(type="VO", logicalName="정산기본", description="정산기본")
public class StStlmntMIO implements IValueObject { 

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
	 * txSeqNbr is a boxed Integer, so set("txSeqNbr", null) stores null instead of failing, and an
	 * unset sequence stays distinct from 0.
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
	* 계산기준금액구분코드
	**********************************************************************/
	private String calcnBaseAmtTpCd;
	
	/**
	 * calcnBaseAmtTpCd and calcnBaseAmt are stored independently. Nothing here checks that the
	 * code and the amount agree, or that either one is set.
	 */
	public void setCalcnBaseAmtTpCd(String calcnBaseAmtTpCd) {
		this.calcnBaseAmtTpCd = calcnBaseAmtTpCd;
	}
	
	public String getCalcnBaseAmtTpCd() {
		return calcnBaseAmtTpCd; 
	}
	/********************************************************************** 
	* 계산기준금액
	**********************************************************************/
	private BigDecimal calcnBaseAmt;
	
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
	 * The start and end dates are plain Strings with no parsing, format or ordering check, so an
	 * end date earlier than the start date is stored as given.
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
	* 정산총금액
	**********************************************************************/
	private BigDecimal stlmntTotAmt;
	
	/**
	 * stlmntTotAmt, rdctnExmptnAmt and rdctnExmptnRt sit side by side with no arithmetic between
	 * them. This class neither computes nor checks any relation among the three, and each keeps
	 * the scale it was given.
	 */
	public void setStlmntTotAmt(BigDecimal stlmntTotAmt) {
		this.stlmntTotAmt = stlmntTotAmt;
	}
	
	public BigDecimal getStlmntTotAmt() {
		return stlmntTotAmt; 
	}
	/********************************************************************** 
	* 감면면제금액
	**********************************************************************/
	private BigDecimal rdctnExmptnAmt;
	
	public void setRdctnExmptnAmt(BigDecimal rdctnExmptnAmt) {
		this.rdctnExmptnAmt = rdctnExmptnAmt;
	}
	
	public BigDecimal getRdctnExmptnAmt() {
		return rdctnExmptnAmt; 
	}
	/********************************************************************** 
	* 감면면제율
	**********************************************************************/
	private BigDecimal rdctnExmptnRt;
	
	public void setRdctnExmptnRt(BigDecimal rdctnExmptnRt) {
		this.rdctnExmptnRt = rdctnExmptnRt;
	}
	
	public BigDecimal getRdctnExmptnRt() {
		return rdctnExmptnRt; 
	}
	/********************************************************************** 
	* 영수상태코드
	**********************************************************************/
	private String rcptStsCd;
	
	/**
	 * The rcpt fields (rcptStsCd, rcptArrId, rcptTxDt, rcptTxSeqNbr) are separate from arrId, txDt
	 * and txSeqNbr. The class neither links nor checks the two groups, and any of these fields may
	 * be null.
	 */
	public void setRcptStsCd(String rcptStsCd) {
		this.rcptStsCd = rcptStsCd;
	}
	
	public String getRcptStsCd() {
		return rcptStsCd; 
	}
	/********************************************************************** 
	* 영수계좌번호
	**********************************************************************/
	private String rcptArrId;
	
	public void setRcptArrId(String rcptArrId) {
		this.rcptArrId = rcptArrId;
	}
	
	public String getRcptArrId() {
		return rcptArrId; 
	}
	/********************************************************************** 
	* 영수거래일자
	**********************************************************************/
	private String rcptTxDt;
	
	public void setRcptTxDt(String rcptTxDt) {
		this.rcptTxDt = rcptTxDt;
	}
	
	public String getRcptTxDt() {
		return rcptTxDt; 
	}
	/********************************************************************** 
	* 영수거래순번
	**********************************************************************/
	private Integer rcptTxSeqNbr;
	
	/**
	 * Like txSeqNbr, rcptTxSeqNbr is an Integer, so set accepts null for it without any unboxing
	 * step.
	 */
	public void setRcptTxSeqNbr(Integer rcptTxSeqNbr) {
		this.rcptTxSeqNbr = rcptTxSeqNbr;
	}
	
	public Integer getRcptTxSeqNbr() {
		return rcptTxSeqNbr; 
	}
	/********************************************************************** 
	* 최종변경일시
	**********************************************************************/
	private Date lastChngTmstmp;
	
	/**
	 * The setter keeps the caller's Date reference rather than copying it, so changing that Date
	 * afterwards changes what getLastChngTmstmp, get and getFieldValues report.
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
	 * Per-instance overflow store for attribute IDs that are not among the twenty fields.
	 * Hashtable rejects null keys and values, so setting an unknown ID to null throws
	 * NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); //임시 변수 저장
	/**
	 * Maps each field name to its type, in declaration order. No field here is primitive, so every
	 * entry is a class such as String, Integer, BigDecimal or Date, and each named field may be
	 * null.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("amtTpCd", String.class);
		temp.put("prchsRtrnYn", String.class);
		temp.put("calcnBaseAmtTpCd", String.class);
		temp.put("calcnBaseAmt", BigDecimal.class);
		temp.put("calcnStartDt", String.class);
		temp.put("calcnEndDt", String.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("stlmntTotAmt", BigDecimal.class);
		temp.put("rdctnExmptnAmt", BigDecimal.class);
		temp.put("rdctnExmptnRt", BigDecimal.class);
		temp.put("rcptStsCd", String.class);
		temp.put("rcptArrId", String.class);
		temp.put("rcptTxDt", String.class);
		temp.put("rcptTxSeqNbr", Integer.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		// The map is made read-only after it is filled, so put or remove on FIELDS throws
		// UnsupportedOperationException. Adding a field means updating this block, both switches
		// and getFieldValues together, or the four lists fall out of step.
		FIELDS = Collections.unmodifiableMap(temp);
	}
	/*
	 * 속성ID로 값 조회, 정의되지 않은 속성은 임시 맵에서 조회
	 */
	@SuppressWarnings("all")
	@Override
	public Object get(String attrId){
		Object value = null;
		// A null attrId throws NullPointerException at this switch, because switching on a null
		// String fails before any case or the default runs.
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
		case "calcnBaseAmtTpCd":
			value = getCalcnBaseAmtTpCd();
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
		case "dpstWhdrwlDscd":
			value = getDpstWhdrwlDscd();
			break;
		case "stlmntTotAmt":
			value = getStlmntTotAmt();
			break;
		case "rdctnExmptnAmt":
			value = getRdctnExmptnAmt();
			break;
		case "rdctnExmptnRt":
			value = getRdctnExmptnRt();
			break;
		case "rcptStsCd":
			value = getRcptStsCd();
			break;
		case "rcptArrId":
			value = getRcptArrId();
			break;
		case "rcptTxDt":
			value = getRcptTxDt();
			break;
		case "rcptTxSeqNbr":
			value = getRcptTxSeqNbr();
			break;
		case "lastChngTmstmp":
			value = getLastChngTmstmp();
			break;
		case "lastChngGuid":
			value = getLastChngGuid();
			break;
		// An unknown ID falls back to the temp map and returns null if nothing was stored under
		// it. That is the same result a named field holding null gives.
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
		// Each case casts to the declared type, so a wrong type fails with ClassCastException. For
		// example, set("stlmntTotAmt", 1000) throws because an Integer is not a BigDecimal, while
		// set("stlmntTotAmt", new BigDecimal("1000")) stores the value.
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
		case "calcnBaseAmtTpCd":
			setCalcnBaseAmtTpCd((String)value);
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
		case "dpstWhdrwlDscd":
			setDpstWhdrwlDscd((String)value);
			break;
		case "stlmntTotAmt":
			setStlmntTotAmt((BigDecimal)value);
			break;
		case "rdctnExmptnAmt":
			setRdctnExmptnAmt((BigDecimal)value);
			break;
		case "rdctnExmptnRt":
			setRdctnExmptnRt((BigDecimal)value);
			break;
		case "rcptStsCd":
			setRcptStsCd((String)value);
			break;
		case "rcptArrId":
			setRcptArrId((String)value);
			break;
		case "rcptTxDt":
			setRcptTxDt((String)value);
			break;
		case "rcptTxSeqNbr":
			setRcptTxSeqNbr((Integer)value);
			break;
		case "lastChngTmstmp":
			setLastChngTmstmp((Date)value);
			break;
		case "lastChngGuid":
			setLastChngGuid((String)value);
			break;
		// An unlisted ID goes into the temp map, where get can read it, but every named field is
		// left unchanged. For example, "stlmntAmt" names no field of this class, so
		// set("stlmntAmt", x) lands here.
		default:
			this.$$_tempValueMap_$$.put(attrId, value);
		}
	}

	/*
	 * 필드명과 값을 선언 순서대로 담은 맵 반환
	 */
	public Map<String, Object> getFieldValues() {
		// A fresh map is built on each call, in the same order as FIELDS, so callers may modify it
		// freely. It carries all twenty named fields, null ones included, and none of the temp-map
		// entries.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("amtTpCd", getAmtTpCd());
		map.put("prchsRtrnYn", getPrchsRtrnYn());
		map.put("calcnBaseAmtTpCd", getCalcnBaseAmtTpCd());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("calcnStartDt", getCalcnStartDt());
		map.put("calcnEndDt", getCalcnEndDt());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("stlmntTotAmt", getStlmntTotAmt());
		map.put("rdctnExmptnAmt", getRdctnExmptnAmt());
		map.put("rdctnExmptnRt", getRdctnExmptnRt());
		map.put("rcptStsCd", getRcptStsCd());
		map.put("rcptArrId", getRcptArrId());
		map.put("rcptTxDt", getRcptTxDt());
		map.put("rcptTxSeqNbr", getRcptTxSeqNbr());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
