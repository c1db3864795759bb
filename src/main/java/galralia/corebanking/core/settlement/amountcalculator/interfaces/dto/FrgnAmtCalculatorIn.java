/*
 * Carries the input for a foreign-amount calculation: six String codes, five BigDecimal amounts
 * and a list of FrgnAmtCalculatorExRtIn rate entries. The five amounts start at zero and the list
 * starts empty, so the getters return non-null values until a setter stores null. Name-based
 * access works as in the rate-entry class. get and set dispatch a property name to its accessor,
 * and unknown names go to a per-instance overflow table. FIELDS and getFieldValues list the twelve
 * properties in declaration order.
 */
package galralia.corebanking.core.settlement.amountcalculator.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 외화금액계산 In
 */
@BxmCategory(type = "VO", logicalName = "외화금액계산 In", description = "외화금액계산 In")
public class FrgnAmtCalculatorIn implements IValueObject {

	/** 금액유형코드 */
	private String amtTpCd;

	/** 통화코드 */
	private String crncyCd;

	/** 입출급구분코드 */
	private String dpstWhdrwlDscd;

	/** 거래금액(거래통화)  */
	private java.math.BigDecimal txAmt = new BigDecimal("0");

	/** 대체금액 */
	private java.math.BigDecimal trnsfrAmt = new BigDecimal("0");

	/** 현금금액 */
	private java.math.BigDecimal cashAmt = new BigDecimal("0");

	/** 어음수표거래금액 */
	private java.math.BigDecimal chkTxAmt = new BigDecimal("0");

	/** 타점권수표거래금액 */
	private java.math.BigDecimal othrChkTxAmt = new BigDecimal("0");

	/** 결산일자 */
	private String rckngDt;

	/** 매입매도코드 */
	private String buySellDscd;

	/** 포지션처리코드 */
	private String pstnPrcsngDscd;

	/** 환율리스트 */
	private List<FrgnAmtCalculatorExRtIn> exRtList = new ArrayList<FrgnAmtCalculatorExRtIn>();

	/**
	 * 금액유형코드 설정
	 * 
	 * @param amtTpCd 
	 */
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	/** 
	 * 금액유형코드 반환
	 *
	 * @return String
	 */
	public String getAmtTpCd() {
		return this.amtTpCd;
	}

	/**
	 * 통화코드 설정
	 * 
	 * @param crncyCd 
	 */
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}
	/** 
	 * 통화코드 반환
	 *
	 * @return String
	 */
	public String getCrncyCd() {
		return this.crncyCd;
	}

	/**
	 * 입출급구분코드 설정
	 * 
	 * @param dpstWhdrwlDscd 
	 */
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}
	/** 
	 * 입출급구분코드 반환
	 *
	 * @return String
	 */
	public String getDpstWhdrwlDscd() {
		return this.dpstWhdrwlDscd;
	}

	/**
	 * 거래금액(거래통화) 설정
	 * 
	 * @param txAmt 
	 */
	public void setTxAmt(java.math.BigDecimal txAmt) {
		// Replaces the zero default as given, including with null, which getTxAmt then returns.
		this.txAmt = txAmt;
	}
	/** 
	 * 거래금액(거래통화) 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getTxAmt() {
		return this.txAmt;
	}

	/**
	 * 대체금액 설정
	 * 
	 * @param trnsfrAmt 
	 */
	public void setTrnsfrAmt(java.math.BigDecimal trnsfrAmt) {
		// The same applies to the other amount setters: a null argument replaces the zero default.
		this.trnsfrAmt = trnsfrAmt;
	}
	/** 
	 * 대체금액 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getTrnsfrAmt() {
		return this.trnsfrAmt;
	}

	/**
	 * 현금금액 설정
	 * 
	 * @param cashAmt 
	 */
	public void setCashAmt(java.math.BigDecimal cashAmt) {
		this.cashAmt = cashAmt;
	}
	/** 
	 * 현금금액 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getCashAmt() {
		return this.cashAmt;
	}

	/**
	 * 어음수표거래금액 설정
	 * 
	 * @param chkTxAmt 
	 */
	public void setChkTxAmt(java.math.BigDecimal chkTxAmt) {
		this.chkTxAmt = chkTxAmt;
	}
	/** 
	 * 어음수표거래금액 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getChkTxAmt() {
		return this.chkTxAmt;
	}

	/**
	 * 타점권수표거래금액 설정
	 * 
	 * @param othrChkTxAmt 
	 */
	public void setOthrChkTxAmt(java.math.BigDecimal othrChkTxAmt) {
		this.othrChkTxAmt = othrChkTxAmt;
	}
	/** 
	 * 타점권수표거래금액 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getOthrChkTxAmt() {
		return this.othrChkTxAmt;
	}

	/**
	 * 결산일자 설정
	 * 
	 * @param rckngDt 
	 */
	public void setRckngDt(String rckngDt) {
		this.rckngDt = rckngDt;
	}
	/** 
	 * 결산일자 반환
	 *
	 * @return String
	 */
	public String getRckngDt() {
		return this.rckngDt;
	}

	/**
	 * 매입매도코드 설정
	 * 
	 * @param buySellDscd 
	 */
	public void setBuySellDscd(String buySellDscd) {
		this.buySellDscd = buySellDscd;
	}
	/** 
	 * 매입매도코드 반환
	 *
	 * @return String
	 */
	public String getBuySellDscd() {
		return this.buySellDscd;
	}

	/**
	 * 포지션처리코드 설정
	 * 
	 * @param pstnPrcsngDscd 
	 */
	public void setPstnPrcsngDscd(String pstnPrcsngDscd) {
		this.pstnPrcsngDscd = pstnPrcsngDscd;
	}
	/** 
	 * 포지션처리코드 반환
	 *
	 * @return String
	 */
	public String getPstnPrcsngDscd() {
		return this.pstnPrcsngDscd;
	}

	/**
	 * 환율리스트 설정
	 * 
	 * @param exRtList 
	 */
	public void setExRtList(List<FrgnAmtCalculatorExRtIn> exRtList) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list show up here. Passing null replaces the empty default list.
		this.exRtList = exRtList;
	}
	/** 
	 * 환율리스트 반환
	 *
	 * @return List<FrgnAmtCalculatorExRtIn>
	 */
	public List<FrgnAmtCalculatorExRtIn> getExRtList() {
		// Returns the internal list, so adding or removing entries through the result changes this
		// object.
		return this.exRtList;
	}

	/**
	 * Overflow table for keys outside the twelve declared properties. Hashtable forbids null keys
	 * and values, so storing null this way throws NullPointerException.
	 */
	private Hashtable<String,Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	
	/**
	 * Shared read-only map of property name to type. exRtList is recorded with the element class
	 * FrgnAmtCalculatorExRtIn rather than List.
	 */
	public static final Map<String,Class<?>> FIELDS;
	
	static {
		// Insertion order is kept so FIELDS iterates in declaration order, matching
		// getFieldValues.
		final Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();

		/** 금액유형코드 */
    	temp.put("amtTpCd", String.class);
		/** 통화코드 */
    	temp.put("crncyCd", String.class);
		/** 입출급구분코드 */
    	temp.put("dpstWhdrwlDscd", String.class);
		/** 거래금액(거래통화) */
    	temp.put("txAmt", java.math.BigDecimal.class);
		/** 대체금액 */
    	temp.put("trnsfrAmt", java.math.BigDecimal.class);
		/** 현금금액 */
    	temp.put("cashAmt", java.math.BigDecimal.class);
		/** 어음수표거래금액 */
    	temp.put("chkTxAmt", java.math.BigDecimal.class);
		/** 타점권수표거래금액 */
    	temp.put("othrChkTxAmt", java.math.BigDecimal.class);
		/** 결산일자 */
    	temp.put("rckngDt", String.class);
		/** 매입매도코드 */
    	temp.put("buySellDscd", String.class);
		/** 포지션처리코드 */
    	temp.put("pstnPrcsngDscd", String.class);
		/** 환율리스트 */
    	temp.put("exRtList", FrgnAmtCalculatorExRtIn.class);

		// Wrapped as unmodifiable, so callers cannot add to FIELDS.
		FIELDS = Collections.unmodifiableMap(temp);	    
    }
	
    /**
     * Dispatches on the key's hashCode to one getter per property, with no string comparison. A
     * null key throws NullPointerException.
     */
    public Object get(String key) {
        switch(key.hashCode()){
        	case -876138011:
    			return getAmtTpCd();
        	case 1036929494:
    			return getCrncyCd();
        	case -1262118575:
    			return getDpstWhdrwlDscd();
        	case 110769316:
    			return getTxAmt();
        	case -163234183:
    			return getTrnsfrAmt();
        	case 554947989:
    			return getCashAmt();
        	case 1695169438:
    			return getChkTxAmt();
        	case 2061219437:
    			return getOthrChkTxAmt();
        	case 1032685443:
    			return getRckngDt();
        	case 78280776:
    			return getBuySellDscd();
        	case 2065092248:
    			return getPstnPrcsngDscd();
        	case 1513531539:
    			return getExRtList();

	        // For other keys it returns the overflow entry, or null when none was stored, since
	        // the table cannot hold null values.
	        default :
	        	if ($$_tempValueMap_$$.containsKey(key)) {
	        		return $$_tempValueMap_$$.get(key);
	        	} else {
	        		return null;
	        	}
        }
    }
    
	/**
	 * Casts the value to each property's declared type, so a value of the wrong class throws
	 * ClassCastException.
	 */
	public void set(String key, Object value) {
		switch(key.hashCode()){
			case -876138011:
				setAmtTpCd((String) value);
    			break;
			case 1036929494:
				setCrncyCd((String) value);
    			break;
			case -1262118575:
				setDpstWhdrwlDscd((String) value);
    			break;
			case 110769316:
				setTxAmt((java.math.BigDecimal) value);
    			break;
			case -163234183:
				setTrnsfrAmt((java.math.BigDecimal) value);
    			break;
			case 554947989:
				setCashAmt((java.math.BigDecimal) value);
    			break;
			case 1695169438:
				setChkTxAmt((java.math.BigDecimal) value);
    			break;
			case 2061219437:
				setOthrChkTxAmt((java.math.BigDecimal) value);
    			break;
			case 1032685443:
				setRckngDt((String) value);
    			break;
			case 78280776:
				setBuySellDscd((String) value);
    			break;
			case 2065092248:
				setPstnPrcsngDscd((String) value);
    			break;
			case 1513531539:
				// The cast to a generic List cannot check element types at runtime, so a list
				// holding other objects is accepted here. The error appears only when an element
				// is later read as FrgnAmtCalculatorExRtIn.
				setExRtList((List<FrgnAmtCalculatorExRtIn>) value);
    			break;

			// Unknown keys go to the overflow table. A null value throws, because Hashtable
			// rejects nulls.
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}
    
    /**
     * Builds a new map on each call with the twelve declared properties. Overflow-table entries
     * are not included. exRtList is put in by reference, so changing that list through the map
     * changes this object's list.
     */
    public Map<String,Object> getFieldValues() {
    	final Map<String, Object> map = new LinkedHashMap<String, Object>();
    	
		map.put("amtTpCd", getAmtTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("txAmt", getTxAmt());
		map.put("trnsfrAmt", getTrnsfrAmt());
		map.put("cashAmt", getCashAmt());
		map.put("chkTxAmt", getChkTxAmt());
		map.put("othrChkTxAmt", getOthrChkTxAmt());
		map.put("rckngDt", getRckngDt());
		map.put("buySellDscd", getBuySellDscd());
		map.put("pstnPrcsngDscd", getPstnPrcsngDscd());
		map.put("exRtList", getExRtList());

    	return map;
    }
}
