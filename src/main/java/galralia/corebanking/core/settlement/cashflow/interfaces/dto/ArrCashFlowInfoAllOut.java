package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * Interface data object for series of Amorizing Principle Amount for each cycle.
 */

@BxmCategory(type = "VO", logicalName = "series of Amorizing Principle Amount for each cycle", description = "series of Amorizing Principle Amount for each cycle")
public class ArrCashFlowInfoAllOut implements IValueObject {
	/**
	 * 대출잔액<br>
	 */
	private BigDecimal lonBal;
	/**
	 * 거래이전대출잔액<br>
	 */
	private BigDecimal txBfLonBal;
	/**
	 * 일련번호<br>
	 */
	private Integer maxSeq;
	/**
	 * 첫상환예정일<br>
	 */
	private String frstRpymntSchdldDt;
	/**
	 * 미상환회차수<br>
	 */
	private Integer unpdCyclCnt;
	/**
	 * 계약현금흐름 목록<br>
	 */
	private java.util.List<ArrCashFlowIO> arrCashFlowList;
	/**
	 * 다음상환예정일<br>
	 */
	private String nxtRpymntSchdldDt;
	/**
	 * 이자계산기준일수<br>
	 */
	private Integer intCalcnBaseDayCnt;
	/**
	 * 적용금리<br>
	 */
	private BigDecimal aplyRt;
	/**
	 * 총회차수<br>
	 */
	private Integer totCyclCnt;
	/**
	 * 다음상환회차<br>
	 */
	private Integer nxtRpymntNth;
	/**
	 * 잔여회차상환<br>
	 */
	private Integer rmnCyclCnt;

	/**
	 * 대출잔액 Setter
	 * 
	 * @param lonBal
	 */
	public void setLonBal(BigDecimal lonBal) {
		this.lonBal = lonBal;
	}

	/**
	 * 대출잔액 Getter
	 * 
	 * @return lonBal
	 */
	public BigDecimal getLonBal() {
		return this.lonBal;
	}

	/**
	 * 거래이전대출잔액 Setter
	 * 
	 * @param txBfLonBal
	 */
	public void setTxBfLonBal(BigDecimal txBfLonBal) {
		this.txBfLonBal = txBfLonBal;
	}

	/**
	 * 거래이전대출잔액 Getter
	 * 
	 * @return txBfLonBal
	 */
	public BigDecimal getTxBfLonBal() {
		return this.txBfLonBal;
	}

	/**
	 * 일련번호 Setter
	 * 
	 * @param maxSeq
	 */
	public void setMaxSeq(Integer maxSeq) {
		this.maxSeq = maxSeq;
	}

	/**
	 * 일련번호 Getter
	 * 
	 * @return maxSeq
	 */
	public Integer getMaxSeq() {
		return this.maxSeq;
	}

	/**
	 * 첫상환예정일 Setter
	 * 
	 * @param frstRpymntSchdldDt
	 */
	public void setFrstRpymntSchdldDt(String frstRpymntSchdldDt) {
		this.frstRpymntSchdldDt = frstRpymntSchdldDt;
	}

	/**
	 * 첫상환예정일 Getter
	 * 
	 * @return frstRpymntSchdldDt
	 */
	public String getFrstRpymntSchdldDt() {
		return this.frstRpymntSchdldDt;
	}

	/**
	 * 미상환회차수 Setter
	 * 
	 * @param unpdCyclCnt
	 */
	public void setUnpdCyclCnt(Integer unpdCyclCnt) {
		this.unpdCyclCnt = unpdCyclCnt;
	}

	/**
	 * 미상환회차수 Getter
	 * 
	 * @return unpdCyclCnt
	 */
	public Integer getUnpdCyclCnt() {
		return this.unpdCyclCnt;
	}

	/**
	 * 계약현금흐름 목록 Setter
	 * 
	 * @param arrCashFlowList
	 */
	public void setArrCashFlowList(java.util.List<ArrCashFlowIO> arrCashFlowList) {
		this.arrCashFlowList = arrCashFlowList;
	}

	/**
	 * 계약현금흐름 목록 Getter
	 * 
	 * @return arrCashFlowList
	 */
	public java.util.List<ArrCashFlowIO> getArrCashFlowList() {
		return this.arrCashFlowList;
	}

	/**
	 * 다음상환예정일 Setter
	 * 
	 * @param nxtRpymntSchdldDt
	 */
	public void setNxtRpymntSchdldDt(String nxtRpymntSchdldDt) {
		this.nxtRpymntSchdldDt = nxtRpymntSchdldDt;
	}

	/**
	 * 다음상환예정일 Getter
	 * 
	 * @return nxtRpymntSchdldDt
	 */
	public String getNxtRpymntSchdldDt() {
		return this.nxtRpymntSchdldDt;
	}

	/**
	 * 이자계산기준일수 Setter
	 * 
	 * @param intCalcnBaseDayCnt
	 */
	public void setIntCalcnBaseDayCnt(Integer intCalcnBaseDayCnt) {
		this.intCalcnBaseDayCnt = intCalcnBaseDayCnt;
	}

	/**
	 * 이자계산기준일수 Getter
	 * 
	 * @return intCalcnBaseDayCnt
	 */
	public Integer getIntCalcnBaseDayCnt() {
		return this.intCalcnBaseDayCnt;
	}

	/**
	 * 적용금리 Setter
	 * 
	 * @param aplyRt
	 */
	public void setAplyRt(BigDecimal aplyRt) {
		this.aplyRt = aplyRt;
	}

	/**
	 * 적용금리 Getter
	 * 
	 * @return aplyRt
	 */
	public BigDecimal getAplyRt() {
		return this.aplyRt;
	}

	/**
	 * 총회차수 Setter
	 * 
	 * @param totCyclCnt
	 */
	public void setTotCyclCnt(Integer totCyclCnt) {
		this.totCyclCnt = totCyclCnt;
	}

	/**
	 * 총회차수 Getter
	 * 
	 * @return totCyclCnt
	 */
	public Integer getTotCyclCnt() {
		return this.totCyclCnt;
	}

	/**
	 * 다음상환회차 Setter
	 * 
	 * @param nxtRpymntNth
	 */
	public void setNxtRpymntNth(Integer nxtRpymntNth) {
		this.nxtRpymntNth = nxtRpymntNth;
	}

	/**
	 * 다음상환회차 Getter
	 * 
	 * @return nxtRpymntNth
	 */
	public Integer getNxtRpymntNth() {
		return this.nxtRpymntNth;
	}

	/**
	 * 잔여회차상환 Setter
	 * 
	 * @param rmnCyclCnt
	 */
	public void setRmnCyclCnt(Integer rmnCyclCnt) {
		this.rmnCyclCnt = rmnCyclCnt;
	}

	/**
	 * 잔여회차상환 Getter
	 * 
	 * @return rmnCyclCnt
	 */
	public Integer getRmnCyclCnt() {
		return this.rmnCyclCnt;
	}

	/**
	 * Unspecified Property Map
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<>();

	/**
	 * Field Class Map
	 */
	public final static java.util.Map<String, Class<?>> FIELDS;

	static {
		// Insertion order is kept, so FIELDS follows declaration order and matches the order of
		// getFieldValues. Both must change together when a property is added or renamed.
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("lonBal", java.math.BigDecimal.class);
		temp.put("txBfLonBal", java.math.BigDecimal.class);
		temp.put("maxSeq", java.lang.Integer.class);
		temp.put("frstRpymntSchdldDt", java.lang.String.class);
		temp.put("unpdCyclCnt", java.lang.Integer.class);
		// The list property is registered with its element type ArrCashFlowIO, not java.util.List.
		// Code reading FIELDS gets the element class for this entry.
		temp.put("arrCashFlowList", ArrCashFlowIO.class);
		temp.put("nxtRpymntSchdldDt", java.lang.String.class);
		temp.put("intCalcnBaseDayCnt", java.lang.Integer.class);
		temp.put("aplyRt", java.math.BigDecimal.class);
		temp.put("totCyclCnt", java.lang.Integer.class);
		temp.put("nxtRpymntNth", java.lang.Integer.class);
		temp.put("rmnCyclCnt", java.lang.Integer.class);
		// Callers get a read-only view, and modifying FIELDS throws UnsupportedOperationException.
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Field Getter by field name
	 * 
	 * @param name field name
	 * @return field value
	 */
	public Object get(String name) {
		// Dispatch works as in ArrCashFlowIO. Each constant must equal the String.hashCode of its
		// property name and must match the constant in set. A null name throws
		// NullPointerException, and unmatched names fall through to tempValueMap.
		switch (name.hashCode()) {
			case -1097164606:
				return getLonBal();
			case -1792803638:
				return getTxBfLonBal();
			case -1081150373:
				return getMaxSeq();
			case 87268921:
				return getFrstRpymntSchdldDt();
			case 576422525:
				return getUnpdCyclCnt();
			case -1157685184:
				return getArrCashFlowList();
			case -666541258:
				return getNxtRpymntSchdldDt();
			case 1460838408:
				return getIntCalcnBaseDayCnt();
			case -1411168930:
				return getAplyRt();
			case -1185098255:
				return getTotCyclCnt();
			case 2085982304:
				return getNxtRpymntNth();
			case 955910263:
				return getRmnCyclCnt();
			default:
				// A name that matches no property and was never set returns null.
				if (tempValueMap.containsKey(name)) return tempValueMap.get(name);
				return null;
		}
	}

	/**
	 * Field Setter by Field name
	 * 
	 * @param name field name
	 * @param value field value
	 */
	@SuppressWarnings("unchecked")
	public void set(String name, Object value) {
		switch (name.hashCode()) {
			case -1097164606:
				setLonBal((BigDecimal) value);
				break;
			case -1792803638:
				setTxBfLonBal((BigDecimal) value);
				break;
			case -1081150373:
				setMaxSeq((Integer) value);
				break;
			case 87268921:
				setFrstRpymntSchdldDt((String) value);
				break;
			case 576422525:
				setUnpdCyclCnt((Integer) value);
				break;
			case -1157685184:
				// The cast only requires value to be a List. Element types are not checked here,
				// so a list holding other objects fails only when an element is later read as
				// ArrCashFlowIO. Null is accepted.
				setArrCashFlowList((java.util.List<ArrCashFlowIO>) value);
				break;
			case -666541258:
				setNxtRpymntSchdldDt((String) value);
				break;
			case 1460838408:
				setIntCalcnBaseDayCnt((Integer) value);
				break;
			case -1411168930:
				setAplyRt((BigDecimal) value);
				break;
			case -1185098255:
				setTotCyclCnt((Integer) value);
				break;
			case 2085982304:
				setNxtRpymntNth((Integer) value);
				break;
			case 955910263:
				setRmnCyclCnt((Integer) value);
				break;
			default:
				// Hashtable rejects null values, so an unknown name with a null value throws
				// NullPointerException. Entries stored here are not returned by getFieldValues.
				tempValueMap.put(name, value);
		}
	}

	/**
	 * Field Getter for Persistence Framework
	 * 
	 * @return field name-value pair
	 */
	public java.util.Map<String, Object> getFieldValues() {
		// A new map is built on every call, but the list entry is the same list object this DTO
		// holds. Changes made to that list through the map show up here.
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("lonBal", getLonBal());
		map.put("txBfLonBal", getTxBfLonBal());
		map.put("maxSeq", getMaxSeq());
		map.put("frstRpymntSchdldDt", getFrstRpymntSchdldDt());
		map.put("unpdCyclCnt", getUnpdCyclCnt());
		map.put("arrCashFlowList", getArrCashFlowList());
		map.put("nxtRpymntSchdldDt", getNxtRpymntSchdldDt());
		map.put("intCalcnBaseDayCnt", getIntCalcnBaseDayCnt());
		map.put("aplyRt", getAplyRt());
		map.put("totCyclCnt", getTotCyclCnt());
		map.put("nxtRpymntNth", getNxtRpymntNth());
		map.put("rmnCyclCnt", getRmnCyclCnt());
		return map;
	}
}
