package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 고객의 기일도래현황 조회 
 *
 */
@BxmCategory(type = "VO", logicalName = "고객의 기일도래현황 조회", description = "고객의 기일도래현황 조회")
public class ArrDuedateAdventListOut implements IValueObject {

	/** 기관코드 **/
	private String instCd;

	/** 계약번호 **/
	private String arrId;

	/** 계좌번호 **/
	private String acctNbr;

	/** 통화코드 **/
	private String crncyCd;

	/** 상환예정일자 **/
	private String rpymntSchdldDt;

	/** 상환금액 **/
	private BigDecimal rpymntAmt;

	/** 정상이자금액 **/
	private BigDecimal nrmlIntAmt;

	/** 연체이자금액 **/
	private BigDecimal ovrduIntAmt;

	/** 반환이자금액 **/
	private BigDecimal rtrnIntAmt;

	/** 총상환이자금액 **/
	private BigDecimal totRpymntIntAmt;

	/** 총상환금액 **/
	private BigDecimal totRpymntAmt;

	/**
	 * 기관코드를 설정한다.
	 * 
	 * @param instCd 기관코드
	 */
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	/**
	 * 기관코드을/를 반환한다.
	 * 
	 * @return 기관코드
	 */
	public String getInstCd() {
		return instCd;
	}

	/**
	 * 계약번호를 설정한다.
	 * 
	 * @param arrId 계약번호
	 */
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	/**
	 * 계약번호을/를 반환한다.
	 * 
	 * @return 계약번호
	 */
	public String getArrId() {
		return arrId;
	}

	/**
	 * 계좌번호를 설정한다.
	 * 
	 * @param acctNbr 계좌번호
	 */
	public void setAcctNbr(String acctNbr) {
		this.acctNbr = acctNbr;
	}

	/**
	 * 계좌번호을/를 반환한다.
	 * 
	 * @return 계좌번호
	 */
	public String getAcctNbr() {
		return acctNbr;
	}

	/**
	 * 통화코드를 설정한다.
	 * 
	 * @param crncyCd 통화코드
	 */
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	/**
	 * 통화코드을/를 반환한다.
	 * 
	 * @return 통화코드
	 */
	public String getCrncyCd() {
		return crncyCd;
	}

	/**
	 * 상환예정일자를 설정한다.
	 * 
	 * @param rpymntSchdldDt 상환예정일자
	 */
	public void setRpymntSchdldDt(String rpymntSchdldDt) {
		this.rpymntSchdldDt = rpymntSchdldDt;
	}

	/**
	 * 상환예정일자을/를 반환한다.
	 * 
	 * @return 상환예정일자
	 */
	public String getRpymntSchdldDt() {
		return rpymntSchdldDt;
	}

	/**
	 * 상환금액를 설정한다.
	 * 
	 * @param rpymntAmt 상환금액
	 */
	public void setRpymntAmt(BigDecimal rpymntAmt) {
		this.rpymntAmt = rpymntAmt;
	}

	/**
	 * 상환금액을/를 반환한다.
	 * 
	 * @return 상환금액
	 */
	public BigDecimal getRpymntAmt() {
		return rpymntAmt;
	}

	/**
	 * 정상이자금액를 설정한다.
	 * 
	 * @param nrmlIntAmt 정상이자금액
	 */
	public void setNrmlIntAmt(BigDecimal nrmlIntAmt) {
		this.nrmlIntAmt = nrmlIntAmt;
	}

	/**
	 * 정상이자금액을/를 반환한다.
	 * 
	 * @return 정상이자금액
	 */
	public BigDecimal getNrmlIntAmt() {
		return nrmlIntAmt;
	}

	/**
	 * 연체이자금액를 설정한다.
	 * 
	 * @param ovrduIntAmt 연체이자금액
	 */
	public void setOvrduIntAmt(BigDecimal ovrduIntAmt) {
		this.ovrduIntAmt = ovrduIntAmt;
	}

	/**
	 * 연체이자금액을/를 반환한다.
	 * 
	 * @return 연체이자금액
	 */
	public BigDecimal getOvrduIntAmt() {
		return ovrduIntAmt;
	}

	/**
	 * 반환이자금액를 설정한다.
	 * 
	 * @param rtrnIntAmt 반환이자금액
	 */
	public void setRtrnIntAmt(BigDecimal rtrnIntAmt) {
		this.rtrnIntAmt = rtrnIntAmt;
	}

	/**
	 * 반환이자금액을/를 반환한다.
	 * 
	 * @return 반환이자금액
	 */
	public BigDecimal getRtrnIntAmt() {
		return rtrnIntAmt;
	}

	/**
	 * 총상환이자금액를 설정한다.
	 * 
	 * @param totRpymntIntAmt 총상환이자금액
	 */
	public void setTotRpymntIntAmt(BigDecimal totRpymntIntAmt) {
		this.totRpymntIntAmt = totRpymntIntAmt;
	}

	/**
	 * 총상환이자금액을/를 반환한다.
	 * 
	 * @return 총상환이자금액
	 */
	public BigDecimal getTotRpymntIntAmt() {
		return totRpymntIntAmt;
	}

	/**
	 * 총상환금액를 설정한다.
	 * 
	 * @param totRpymntAmt 총상환금액
	 */
	public void setTotRpymntAmt(BigDecimal totRpymntAmt) {
		this.totRpymntAmt = totRpymntAmt;
	}

	/**
	 * 총상환금액을/를 반환한다.
	 * 
	 * @return 총상환금액
	 */
	public BigDecimal getTotRpymntAmt() {
		return totRpymntAmt;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////
	// //////////////////////////////////// Implements Interface
	// ////////////////////////////
	// ////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 정보
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * 호출한다.
	 * 
	 * @param key Key
	 */
	public Object get(String key) {
		// Declared keys always read the field, so a value stored in the side map under the same
		// key by set is never returned for them. A null key throws NullPointerException from the
		// switch.
		switch (key) {
		case "instCd":
			return this.getInstCd();
		case "arrId":
			return this.getArrId();
		case "acctNbr":
			return this.getAcctNbr();
		case "crncyCd":
			return this.getCrncyCd();
		case "rpymntSchdldDt":
			return this.getRpymntSchdldDt();
		case "rpymntAmt":
			return this.getRpymntAmt();
		case "nrmlIntAmt":
			return this.getNrmlIntAmt();
		case "ovrduIntAmt":
			return this.getOvrduIntAmt();
		case "rtrnIntAmt":
			return this.getRtrnIntAmt();
		case "totRpymntIntAmt":
			return this.getTotRpymntIntAmt();
		case "totRpymntAmt":
			return this.getTotRpymntAmt();
		default:
			// Only keys outside the eleven declared fields fall back to what set stored for them.
			if ($$_tempValueMap_$$.containsKey(key))
				return $$_tempValueMap_$$.get(key);
		}

		// Reached for an undeclared key that was never passed to set.
		return null;
	}

	/**
	 * 적용/update한다
	 * 
	 * @param key   Key
	 * @param value Value
	 */
	public void set(String key, Object value) {
		// Each cast must agree with the type listed for the key in FIELDS. A value of another type
		// throws ClassCastException before either the field or the side map changes.
		switch (key) {
		case "instCd":
			this.setInstCd((String) value);
			break;
		case "arrId":
			this.setArrId((String) value);
			break;
		case "acctNbr":
			this.setAcctNbr((String) value);
			break;
		case "crncyCd":
			this.setCrncyCd((String) value);
			break;
		case "rpymntSchdldDt":
			this.setRpymntSchdldDt((String) value);
			break;
		case "rpymntAmt":
			this.setRpymntAmt((BigDecimal) value);
			break;
		case "nrmlIntAmt":
			this.setNrmlIntAmt((BigDecimal) value);
			break;
		case "ovrduIntAmt":
			this.setOvrduIntAmt((BigDecimal) value);
			break;
		case "rtrnIntAmt":
			this.setRtrnIntAmt((BigDecimal) value);
			break;
		case "totRpymntIntAmt":
			this.setTotRpymntIntAmt((BigDecimal) value);
			break;
		case "totRpymntAmt":
			this.setTotRpymntAmt((BigDecimal) value);
			break;
		// Undeclared keys are not rejected. They are kept only in the side map below.
		default:
			break;
		}

		// Every key, declared or not, is also copied into the Hashtable after its setter has run.
		// Hashtable takes no null value, so set(key, null) removes the key from the side map
		// instead, and get then returns null for it.
		if (value == null)
			$$_tempValueMap_$$.remove(key);
		else
			$$_tempValueMap_$$.put(key, value);
	}

	public static final Map<String, Class<?>> FIELDS;
	static {
		// Insertion order is the order callers see when iterating FIELDS, and it matches the
		// switch cases and getFieldValues. A new field needs an entry in all of them.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("acctNbr", String.class);
		temp.put("crncyCd", String.class);
		temp.put("rpymntSchdldDt", String.class);
		temp.put("rpymntAmt", BigDecimal.class);
		temp.put("nrmlIntAmt", BigDecimal.class);
		temp.put("ovrduIntAmt", BigDecimal.class);
		temp.put("rtrnIntAmt", BigDecimal.class);
		temp.put("totRpymntIntAmt", BigDecimal.class);
		temp.put("totRpymntAmt", BigDecimal.class);
		// Read-only view, so put or remove on FIELDS throws UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * 필드Values을/를 반환한다.
	 */
	public Map<String, Object> getFieldValues() {
		// A new map on each call, holding the eleven declared fields in FIELDS order with null
		// values kept. Keys held only in the side map are left out.
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("instCd", this.getInstCd());
		map.put("arrId", this.getArrId());
		map.put("acctNbr", this.getAcctNbr());
		map.put("crncyCd", this.getCrncyCd());
		map.put("rpymntSchdldDt", this.getRpymntSchdldDt());
		map.put("rpymntAmt", this.getRpymntAmt());
		map.put("nrmlIntAmt", this.getNrmlIntAmt());
		map.put("ovrduIntAmt", this.getOvrduIntAmt());
		map.put("rtrnIntAmt", this.getRtrnIntAmt());
		map.put("totRpymntIntAmt", this.getTotRpymntIntAmt());
		map.put("totRpymntAmt", this.getTotRpymntAmt());
		return map;
	}
}
