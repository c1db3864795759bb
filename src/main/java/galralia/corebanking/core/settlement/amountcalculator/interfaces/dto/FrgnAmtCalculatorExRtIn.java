/*
 * Holds one rate entry for a foreign-amount calculation: three BigDecimal values, one int and
 * eight String codes. FrgnAmtCalculatorIn keeps a list of these. Besides the typed getters and
 * setters, the class gives name-based access. get and set send a property name to the matching
 * accessor. Names they do not recognise go to a per-instance overflow table. FIELDS lists the
 * declared names and types, and getFieldValues copies the typed values, both in declaration order.
 */
package galralia.corebanking.core.settlement.amountcalculator.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 외화금액계산 In
 */
@BxmCategory(type = "VO", logicalName = "외화금액계산 In", description = "외화금액계산 In")
public class FrgnAmtCalculatorExRtIn implements IValueObject {

	/** 거래금액(거래통화)  */
	private java.math.BigDecimal txAmt;

	/** 이종통화거래여부 */
	private String dfrntCrncyTxYn;

	/** 현금대체구분코드 */
	private String cashTrnsfrDscd;

	/** 환율구분코드 */
	private String exRtDscd;

	/** 환율적용차수 */
	private int exRtAplyNth;

	/** 기준환율구분코드 */
	private String prfExRtDscd;

	/** 환율인가번호 */
	private String exRtAthrznNbr;

	/** 기준환율 */
	private java.math.BigDecimal prfExRt;

	/** 기준환율과의차이 */
	private java.math.BigDecimal exPrfRt;

	/** 결산일자 */
	private String rckngDt;

	/** 매입매도코드 */
	private String buySellDscd;

	/** 포지션처리코드 */
	private String pstnPrcsngDscd;

	/**
	 * 거래금액(거래통화) 설정
	 * 
	 * @param txAmt 
	 */
	public void setTxAmt(java.math.BigDecimal txAmt) {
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
	 * 이종통화거래여부 설정
	 * 
	 * @param dfrntCrncyTxYn 
	 */
	public void setDfrntCrncyTxYn(String dfrntCrncyTxYn) {
		this.dfrntCrncyTxYn = dfrntCrncyTxYn;
	}
	/** 
	 * 이종통화거래여부 반환
	 *
	 * @return String
	 */
	public String getDfrntCrncyTxYn() {
		return this.dfrntCrncyTxYn;
	}

	/**
	 * 현금대체구분코드 설정
	 * 
	 * @param cashTrnsfrDscd 
	 */
	public void setCashTrnsfrDscd(String cashTrnsfrDscd) {
		this.cashTrnsfrDscd = cashTrnsfrDscd;
	}
	/** 
	 * 현금대체구분코드 반환
	 *
	 * @return String
	 */
	public String getCashTrnsfrDscd() {
		return this.cashTrnsfrDscd;
	}

	/**
	 * 환율구분코드 설정
	 * 
	 * @param exRtDscd 
	 */
	public void setExRtDscd(String exRtDscd) {
		this.exRtDscd = exRtDscd;
	}
	/** 
	 * 환율구분코드 반환
	 *
	 * @return String
	 */
	public String getExRtDscd() {
		return this.exRtDscd;
	}

	/**
	 * 환율적용차수 설정
	 * 
	 * @param exRtAplyNth 
	 */
	public void setExRtAplyNth(int exRtAplyNth) {
		this.exRtAplyNth = exRtAplyNth;
	}
	/** 
	 * 환율적용차수 반환
	 *
	 * @return int
	 */
	public int getExRtAplyNth() {
		// An instance that was never given a value returns 0, because the field is a primitive
		// int.
		return this.exRtAplyNth;
	}

	/**
	 * 기준환율구분코드 설정
	 * 
	 * @param prfExRtDscd 
	 */
	public void setPrfExRtDscd(String prfExRtDscd) {
		this.prfExRtDscd = prfExRtDscd;
	}
	/** 
	 * 기준환율구분코드 반환
	 *
	 * @return String
	 */
	public String getPrfExRtDscd() {
		return this.prfExRtDscd;
	}

	/**
	 * 환율인가번호 설정
	 * 
	 * @param exRtAthrznNbr 
	 */
	public void setExRtAthrznNbr(String exRtAthrznNbr) {
		this.exRtAthrznNbr = exRtAthrznNbr;
	}
	/** 
	 * 환율인가번호 반환
	 *
	 * @return String
	 */
	public String getExRtAthrznNbr() {
		return this.exRtAthrznNbr;
	}

	/**
	 * 기준환율 설정
	 * 
	 * @param prfExRt 
	 */
	public void setPrfExRt(java.math.BigDecimal prfExRt) {
		this.prfExRt = prfExRt;
	}
	/** 
	 * 기준환율 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getPrfExRt() {
		return this.prfExRt;
	}

	/**
	 * 기준환율과의차이 설정
	 * 
	 * @param exPrfRt 
	 */
	public void setExPrfRt(java.math.BigDecimal exPrfRt) {
		this.exPrfRt = exPrfRt;
	}
	/** 
	 * 기준환율과의차이 반환
	 *
	 * @return BigDecimal
	 */
	public java.math.BigDecimal getExPrfRt() {
		return this.exPrfRt;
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
	 * Holds values for keys that match none of the declared properties, so set never loses an
	 * unknown key. Hashtable rejects null keys and values, so a null stored here fails with
	 * NullPointerException. Because no null can be stored, a null lookup result always means the
	 * key is absent.
	 */
	private Hashtable<String,Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	
	/**
	 * Static map of each declared property name to its type, shared by all instances and read-only
	 * after class initialisation.
	 */
	public static final Map<String,Class<?>> FIELDS;
	
	static {
		// A LinkedHashMap keeps insertion order, so callers iterating FIELDS see properties in
		// declaration order.
		final Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();

		/** 거래금액(거래통화) */
    	temp.put("txAmt", java.math.BigDecimal.class);
		/** 이종통화거래여부 */
    	temp.put("dfrntCrncyTxYn", String.class);
		/** 현금대체구분코드 */
    	temp.put("cashTrnsfrDscd", String.class);
		/** 환율구분코드 */
    	temp.put("exRtDscd", String.class);
		/** 환율적용차수 */
    	temp.put("exRtAplyNth", int.class);
		/** 기준환율구분코드 */
    	temp.put("prfExRtDscd", String.class);
		/** 환율인가번호 */
    	temp.put("exRtAthrznNbr", String.class);
		/** 기준환율 */
    	temp.put("prfExRt", java.math.BigDecimal.class);
		/** 기준환율과의차이 */
    	temp.put("exPrfRt", java.math.BigDecimal.class);
		/** 결산일자 */
    	temp.put("rckngDt", String.class);
		/** 매입매도코드 */
    	temp.put("buySellDscd", String.class);
		/** 포지션처리코드 */
    	temp.put("pstnPrcsngDscd", String.class);

		// The map is wrapped as unmodifiable, so any attempt to put into FIELDS throws
		// UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap(temp);	    
    }
	
    /**
     * The key is matched on its hashCode against one constant per property, with no string
     * comparison, and dispatched to that property's getter. A null key throws NullPointerException
     * before any lookup.
     */
    public Object get(String key) {
        switch(key.hashCode()){
        	case 110769316:
    			return getTxAmt();
        	case -698586216:
    			return getDfrntCrncyTxYn();
        	case -212453838:
    			return getCashTrnsfrDscd();
        	case 1513302309:
    			return getExRtDscd();
        	case 72966065:
    			// The int is autoboxed, so callers receive an Integer.
    			return getExRtAplyNth();
        	case 1578392553:
    			return getPrfExRtDscd();
        	case 367201336:
    			return getExRtAthrznNbr();
        	case -318706919:
    			return getPrfExRt();
        	case -1338532077:
    			return getExPrfRt();
        	case 1032685443:
    			return getRckngDt();
        	case 78280776:
    			return getBuySellDscd();
        	case 2065092248:
    			return getPstnPrcsngDscd();

	        // Unrecognised keys are looked up in the overflow table. null is returned when the key
	        // was never set there.
	        default :
	        	if ($$_tempValueMap_$$.containsKey(key)) {
	        		return $$_tempValueMap_$$.get(key);
	        	} else {
	        		return null;
	        	}
        }
    }
    
	/**
	 * Uses the same hash dispatch as get. The value is cast to the property's declared type, so a
	 * value of the wrong class throws ClassCastException instead of being stored.
	 */
	public void set(String key, Object value) {
		switch(key.hashCode()){
			case 110769316:
				setTxAmt((java.math.BigDecimal) value);
    			break;
			case -698586216:
				setDfrntCrncyTxYn((String) value);
    			break;
			case -212453838:
				setCashTrnsfrDscd((String) value);
    			break;
			case 1513302309:
				setExRtDscd((String) value);
    			break;
			case 72966065:
				// The value is unboxed into the primitive field, so passing null throws
				// NullPointerException and an Integer is required; a Long, for example, fails the
				// cast.
				setExRtAplyNth((Integer)value);
				break;
			case 1578392553:
				setPrfExRtDscd((String) value);
    			break;
			case 367201336:
				setExRtAthrznNbr((String) value);
    			break;
			case -318706919:
				setPrfExRt((java.math.BigDecimal) value);
    			break;
			case -1338532077:
				setExPrfRt((java.math.BigDecimal) value);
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

			// Any other key is kept in the overflow table, where a later get with the same key
			// returns it. A null value throws here because Hashtable forbids nulls.
			default:
				$$_tempValueMap_$$.put(key, value);
		}
	}
    
    /**
     * Builds a new map on each call, so changing it does not touch this object. Only the twelve
     * declared properties are included; entries in the overflow table are left out.
     */
    public Map<String,Object> getFieldValues() {
    	final Map<String, Object> map = new LinkedHashMap<String, Object>();
    	
		map.put("txAmt", getTxAmt());
		map.put("dfrntCrncyTxYn", getDfrntCrncyTxYn());
		map.put("cashTrnsfrDscd", getCashTrnsfrDscd());
		map.put("exRtDscd", getExRtDscd());
		map.put("exRtAplyNth", getExRtAplyNth());
		map.put("prfExRtDscd", getPrfExRtDscd());
		map.put("exRtAthrznNbr", getExRtAthrznNbr());
		map.put("prfExRt", getPrfExRt());
		map.put("exPrfRt", getExPrfRt());
		map.put("rckngDt", getRckngDt());
		map.put("buySellDscd", getBuySellDscd());
		map.put("pstnPrcsngDscd", getPstnPrcsngDscd());

    	return map;
    }
}
