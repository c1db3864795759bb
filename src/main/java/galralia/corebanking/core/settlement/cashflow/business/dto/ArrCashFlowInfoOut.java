/*
 * Holds balance, cycle-count, date and schedule-list values for one result, readable through typed
 * accessors or by name through the IValueObject get and set methods. Each of the ten declared
 * names has a case in get and set that calls the matching accessor. Any other name falls through
 * to a private Hashtable, so get returns what set stored under it. FIELDS describes the declared
 * names with a type each, and getFieldValues snapshots their current values in the same order. No
 * method derives one field from another, so each value is whatever the caller last set.
 */
package galralia.corebanking.core.settlement.cashflow.business.dto;

import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO", logicalName="series of Amorizing Principle Amount for each cycle", description="series of Amorizing Principle Amount for each cycle")
public class ArrCashFlowInfoOut implements IValueObject {
	
	//대출잔액
	private BigDecimal lonBal;
	//거래전 대출잔액(거래직전 대출잔액)
	private BigDecimal txBfLonBal;
	//현재 회차
	private Integer maxSeq;
	//1회차 상환예정일자
	private String frstRpymntSchdldDt;
	//총미납회차수 
	private Integer unpdCyclCnt;
	//상환 예정 정보 
	private List<ArrCashFlowIO> arrCashFlowList;
	//다음 상환 예정 일자 
	private String nxtRpymntSchdldDt;
	//전체 회차 수 
	private Integer totCyclCnt;
	//다음 상환 회차 
	private Integer nxtRpymntNth;
	//나머지 회차 수  
	private Integer rmnCyclCnt;
    
  	public void setLonBal(BigDecimal value) {
		this.lonBal = value;
	}
    public BigDecimal getLonBal() {
        return this.lonBal;
    }
  	public void setTxBfLonBal(BigDecimal value) {
		this.txBfLonBal = value;
	}

  	public BigDecimal getTxBfLonBal() {
  		return this.txBfLonBal;
  	}
   	public void setMaxSeq(Integer value) {
		this.maxSeq = value;
	}
 	public Integer getMaxSeq() {
 		return this.maxSeq;
 	}
   	public void setFrstRpymntSchdldDt(String value) {
		this.frstRpymntSchdldDt = value;
	}
 	public String getFrstRpymntSchdldDt() {
 		return this.frstRpymntSchdldDt;
 	}
  	public void setUnpdCyclCnt(Integer value) {
		this.unpdCyclCnt = value;
	}
	public Integer getUnpdCyclCnt() {
		return this.unpdCyclCnt;
	}
	 /**
	  * The given list reference is stored as is, and the getter returns that same reference, so
	  * changes the caller makes to the list afterwards are visible through this object.
	  */
	 public void setArrCashFlowList(List<ArrCashFlowIO> arrCashFlowList) {
		 this.arrCashFlowList = arrCashFlowList;
	 }
	 public List<ArrCashFlowIO> getArrCashFlowList() {
		 return arrCashFlowList;
	 }
	 public void setNxtRpymntSchdldDt(String nxtRpymntSchdldDt){
		 this.nxtRpymntSchdldDt = nxtRpymntSchdldDt; 
	 }
	 public String getNxtRpymntSchdldDt(){
		 return nxtRpymntSchdldDt;
	 }
	
	 public void setTotCyclCnt(Integer totCyclCnt){
		 this.totCyclCnt = totCyclCnt; 
	 }
	 public Integer getTotCyclCnt(){
		 return totCyclCnt;
	 }
	
	 public void setNxtRpymntNth(Integer nxtRpymntNth){
		 this.nxtRpymntNth = nxtRpymntNth; 
	 }
	 public Integer getNxtRpymntNth(){
		 return nxtRpymntNth;
	 }
	
	 public void setRmnCyclCnt(Integer rmnCyclCnt){
		 this.rmnCyclCnt = rmnCyclCnt; 
	 }
	 public Integer getRmnCyclCnt(){
		 return rmnCyclCnt;
	 }
 	
	/**
	 * Keeps values set under undeclared names. Hashtable throws NullPointerException on a null
	 * value, so set with an unknown name and null fails, whereas declared names accept null.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    public static final Map<String, Class<?>> FIELDS;

    static {
        // LinkedHashMap keeps the ten entries in the order written here, and the unmodifiable
        // wrapper stops callers from adding to or removing from FIELDS.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("lonBal", java.math.BigDecimal.class);
        temp.put("txBfLonBal", java.math.BigDecimal.class);
        temp.put("maxSeq", java.lang.Integer.class);
        temp.put("frstRpymntSchdldDt", java.lang.String.class);
        temp.put("unpdCyclCnt", java.lang.Integer.class);
        // Unlike the other entries, this one records the element class ArrCashFlowIO, not List,
        // which is what the field and getFieldValues actually hold.
        temp.put("arrCashFlowList", ArrCashFlowIO.class);
        temp.put("nxtRpymntSchdldDt", java.lang.String.class);
        temp.put("totCyclCnt", java.lang.Integer.class);
        temp.put("nxtRpymntNth", java.lang.Integer.class);
        temp.put("rmnCyclCnt", java.lang.Integer.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName) {
        // Dispatch uses only fieldName.hashCode(), so a null name throws NullPointerException
        // before any branch is reached. Each case returns the current field value, which may be
        // null.
        switch (fieldName.hashCode()) {
        case -1792803638:
        {
            return this.getTxBfLonBal();
        }
        case -1185098255:
        {
            return this.getTotCyclCnt();
        }
        case -1157685184:
        {
            return this.getArrCashFlowList();
        }
        case -1097164606:
        {
            return this.getLonBal();
        }
        case -1081150373:
        {
            return this.getMaxSeq();
        }
        case -666541258:
        {
            return this.getNxtRpymntSchdldDt();
        }
        case 87268921:
        {
            return this.getFrstRpymntSchdldDt();
        }
        case 576422525:
        {
            return this.getUnpdCyclCnt();
        }
        case 955910263:
        {
            return this.getRmnCyclCnt();
        }
        case 2085982304:
        {
            return this.getNxtRpymntNth();
        }
        // Reached for names outside the ten declared ones. Returns null both for a name never set
        // and for one whose side-map entry is missing.
        default: {
            if (tempValueMap.containsKey(fieldName)) {
                return tempValueMap.get(fieldName);
            } else {
                return null;
            }
        }
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // Same hash dispatch as get. Each declared case casts the value to the field's type, so a
        // wrongly typed value throws ClassCastException before the setter runs.
        switch (fieldName.hashCode()) {
        case -1792803638:
        {
            this.setTxBfLonBal((java.math.BigDecimal) value);
            break;
        }
        case -1185098255:
        {
            this.setTotCyclCnt((Integer) value);
            break;
        }
        case -1157685184:
        {
            // The cast checks only that the value is a List. Its elements are not checked here, so
            // a non-ArrCashFlowIO element fails only later, when a caller reads it as
            // ArrCashFlowIO.
            this.setArrCashFlowList((List<ArrCashFlowIO>) value);
            break;
        }
        case -1097164606:
        {
            this.setLonBal((java.math.BigDecimal) value);
            break;
        }
        case -1081150373:
        {
            this.setMaxSeq((Integer) value);
            break;
        }
        case -666541258:
        {
            this.setNxtRpymntSchdldDt((java.lang.String) value);
            break;
        }
        case 87268921:
        {
            this.setFrstRpymntSchdldDt((java.lang.String) value);
            break;
        }
        case 576422525:
        {
            this.setUnpdCyclCnt((Integer) value);
            break;
        }
        case 955910263:
        {
            this.setRmnCyclCnt((Integer) value);
            break;
        }
        case 2085982304:
        {
            this.setNxtRpymntNth((Integer) value);
            break;
        }
        default: {
            // Any name outside the declared ten is stored here rather than rejected, so a
            // misspelled field name is kept silently and can be read back only by get under the
            // same spelling.
            tempValueMap.put(fieldName, value);
            break;
        }
    }
    }

    public java.util.Map<java.lang.String,java.lang.Object> getFieldValues() {
        // A new LinkedHashMap is built on each call, so callers may modify it without touching
        // this object. It holds only the ten declared fields, nulls included, and no side-map
        // entries.
        java.util.Map<java.lang.String,java.lang.Object> map = new LinkedHashMap<java.lang.String,java.lang.Object>();
    	map.put("lonBal", this.getLonBal());
    	map.put("txBfLonBal", this.getTxBfLonBal());
    	map.put("maxSeq", this.getMaxSeq());
    	map.put("frstRpymntSchdldDt", this.getFrstRpymntSchdldDt());
    	map.put("unpdCyclCnt", this.getUnpdCyclCnt());
    	map.put("arrCashFlowList", this.getArrCashFlowList());
    	map.put("nxtRpymntSchdldDt", this.getNxtRpymntSchdldDt());
    	map.put("totCyclCnt", this.getTotCyclCnt());
    	map.put("nxtRpymntNth", this.getNxtRpymntNth());
    	map.put("rmnCyclCnt", this.getRmnCyclCnt());
        return map;
    }
}
