/*
 * Carries one withdrawal-order row for a balance section, with its institution, arrangement,
 * transaction date and sequence, calculation and balance dates, amount and section bounds, through
 * typed accessors and IValueObject's string-key access. get and set dispatch on key.hashCode() to
 * those accessors, and unmatched keys fall back to a private Hashtable. FIELDS and getFieldValues
 * describe the same nine properties in one fixed order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type="VO",logicalName="",description="")
public class SctnBalWhdrwlOrderIO implements IValueObject {


	private String instCd; // 기관코드
	private String arrId; // 약정ID
	/**
	 * Dates in this class are plain Strings, and nothing here checks their format or their order,
	 * such as start against end.
	 */
	private String txDt; // 거래일자
	/**
	 * The field is a boxed Integer, so an unset value stays null rather than 0, and unboxing it in
	 * arithmetic would throw NullPointerException.
	 */
	private Integer txSeqNbr; // 거래순번
	private String rckngDt; // 계산일자
	private String balDt; // 잔액일자
	/**
	 * BigDecimal keeps exact decimal amounts, but its equals also compares scale, so 1.0 and 1.00
	 * are not equal.
	 */
	private BigDecimal txAmt; // 거래금액
	private String sctnStartDt; // 구간시작일자
	private String sctnEndDt; // 구간종료일자

	/**
	* 기관코드 설정 
	*/
	public void setInstCd(String instCd){
		this.instCd = instCd;
	}

	/**
	* 기관코드 참조 
	*/
	public String getInstCd(){
		return instCd;
	}

	/**
	* 약정ID 설정 
	*/
	public void setArrId(String arrId){
		this.arrId = arrId;
	}

	/**
	* 약정ID 참조 
	*/
	public String getArrId(){
		return arrId;
	}

	/**
	* 거래일자 설정 
	*/
	public void setTxDt(String txDt){
		this.txDt = txDt;
	}

	/**
	* 거래일자 참조 
	*/
	public String getTxDt(){
		return txDt;
	}

	/**
	* 거래순번 설정 
	*/
	public void setTxSeqNbr(Integer txSeqNbr){
		this.txSeqNbr = txSeqNbr;
	}

	/**
	* 거래순번 참조 
	*/
	public Integer getTxSeqNbr(){
		return txSeqNbr;
	}

	/**
	* 계산일자 설정 
	*/
	public void setRckngDt(String rckngDt){
		this.rckngDt = rckngDt;
	}

	/**
	* 계산일자 참조 
	*/
	public String getRckngDt(){
		return rckngDt;
	}

	/**
	* 잔액일자 설정 
	*/
	public void setBalDt(String balDt){
		this.balDt = balDt;
	}

	/**
	* 잔액일자 참조 
	*/
	public String getBalDt(){
		return balDt;
	}

	/**
	* 거래금액 설정 
	*/
	public void setTxAmt(BigDecimal txAmt){
		this.txAmt = txAmt;
	}

	/**
	* 거래금액 참조 
	*/
	public BigDecimal getTxAmt(){
		return txAmt;
	}

	/**
	* 구간시작일자 설정 
	*/
	public void setSctnStartDt(String sctnStartDt){
		this.sctnStartDt = sctnStartDt;
	}

	/**
	* 구간시작일자 참조 
	*/
	public String getSctnStartDt(){
		return sctnStartDt;
	}

	/**
	* 구간종료일자 설정 
	*/
	public void setSctnEndDt(String sctnEndDt){
		this.sctnEndDt = sctnEndDt;
	}

	/**
	* 구간종료일자 참조 
	*/
	public String getSctnEndDt(){
		return sctnEndDt;
	}

	/**
	 * Each instance has its own overflow store. Hashtable throws NullPointerException on a null
	 * key or value.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	public static final Map<String, Class<?>> FIELDS;

	static {
		// Insertion order here becomes the iteration order of the unmodifiable FIELDS map.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("rckngDt", String.class);
		temp.put("balDt", String.class);
		temp.put("txAmt", BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
			// A null key fails on hashCode() with NullPointerException before any case is tried.
			switch(key.hashCode()) {
			case -1183779513 :
				return getInstCd();
			case 93089628 :
				return getArrId();
			case 3573300 :
				return getTxDt();
			case 1901734915 :
				return getTxSeqNbr();
			case 1032685443 :
				return getRckngDt();
			case 93500797 :
				return getBalDt();
			case 110769316 :
				return getTxAmt();
			case 520778856 :
				return getSctnStartDt();
			case 2128215073 :
				return getSctnEndDt();
			}

			// Returns null both for an unknown key that was never set and for a declared property
			// whose value is null.
			if($$_tempValueMap_$$.containsKey(key)) return $$_tempValueMap_$$.get(key);
			return null;
	}
	
	@Override
	public void set(String key, Object value) {
			// In the case that calls setTxSeqNbr, an int value autoboxes to Integer and passes,
			// while a long boxes to Long and throws ClassCastException.
			switch(key.hashCode()) {
			case -1183779513 :
				setInstCd((String)value);
				return;
			case 93089628 :
				setArrId((String)value);
				return;
			case 3573300 :
				setTxDt((String)value);
				return;
			case 1901734915 :
				setTxSeqNbr((Integer)value);
				return;
			case 1032685443 :
				setRckngDt((String)value);
				return;
			case 93500797 :
				setBalDt((String)value);
				return;
			case 110769316 :
				setTxAmt((BigDecimal)value);
				return;
			case 520778856 :
				setSctnStartDt((String)value);
				return;
			case 2128215073 :
				setSctnEndDt((String)value);
				return;
			}

			// Any key with no matching case is stored here and can be read back through get.
			$$_tempValueMap_$$.put(key, value);
	}
	
	@Override
	public Map<String, Object> getFieldValues() {
		// A fresh ordered snapshot of the declared properties only, without the overflow entries.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("rckngDt", getRckngDt());
		map.put("balDt", getBalDt());
		map.put("txAmt", getTxAmt());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		return map;
	}
}
