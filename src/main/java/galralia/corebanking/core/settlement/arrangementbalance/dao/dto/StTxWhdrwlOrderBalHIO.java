/*
 * Carries one StTxWhdrwlOrderBalH record as nine typed properties, reachable through plain getters
 * and setters and through the string-keyed get and set of IValueObject. get and set switch on the
 * hash code of the key and forward to the paired typed accessor, so keyed and typed access read
 * and write the same fields. Keys that match no case are kept in a per-instance side map instead
 * of being rejected. FIELDS and getFieldValues list the nine typed properties in one fixed order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory (type="VO" , logicalName = "거래출금순서잔액이력", description="거래출금순서잔액이력")
	public class StTxWhdrwlOrderBalHIO   implements IValueObject {
	

	
	/**
	 * 기관코드
	 */
	private String 	instCd	;
	
	
	/**
	 * 계약ID
	 */
	private String 	arrId	;
	
	
	/**
	 * 거래일자
	 */
	private String 	txDt	;
	
	
	/**
	 * 거래순번
	 */
	private Integer 	txSeqNbr	;
	
	
	/**
	 * 결산일자
	 */
	private String 	rckngDt	;
	
	
	/**
	 * 잔액일자
	 */
	private String 	balDt	;
	
	
	/**
	 * 거래금액
	 */
	private BigDecimal 	txAmt	;
	
	
	/**
	 * 최종변경시각
	 */
	private Date 	lastChngTmstmp	;
	
	
	/**
	 * 최종변경global아이디
	 */
	private String 	lastChngGuid	;

	
	/**
	 * @설명 INST_CD기관코드
	 * @param  instCd		
	 */
	public void	setInstCd (String 	instCd) { this.instCd= instCd; }
	public String	getInstCd() { return instCd; }
	/**
	 * @설명 ARR_ID계약ID
	 * @param  arrId		
	 */
	public void	setArrId (String 	arrId) { this.arrId= arrId; }
	public String	getArrId() { return arrId; }
	/**
	 * @설명 TX_DT거래일자
	 * @param  txDt		
	 */
	public void	setTxDt (String 	txDt) { this.txDt= txDt; }
	public String	getTxDt() { return txDt; }
	/**
	 * @설명 TX_SEQ_NBR거래순번
	 * @param  txSeqNbr		
	 */
	public void	setTxSeqNbr (Integer 	txSeqNbr) { this.txSeqNbr= txSeqNbr; }
	public Integer	getTxSeqNbr() { return txSeqNbr; }
	/**
	 * @설명 RCKNG_DT결산일자
	 * @param  rckngDt		
	 */
	public void	setRckngDt (String 	rckngDt) { this.rckngDt= rckngDt; }
	public String	getRckngDt() { return rckngDt; }
	/**
	 * @설명 BAL_DT잔액일자
	 * @param  balDt		
	 */
	public void	setBalDt (String 	balDt) { this.balDt= balDt; }
	public String	getBalDt() { return balDt; }
	/**
	 * @설명 TX_AMT거래금액
	 * @param  txAmt		
	 */
	public void	setTxAmt (BigDecimal 	txAmt) { this.txAmt= txAmt; }
	public BigDecimal	getTxAmt() { return txAmt; }
	/**
	 * @설명 LAST_CHNG_TMSTMP최종변경시각
	 * @param  lastChngTmstmp		
	 */
	public void	setLastChngTmstmp (Date 	lastChngTmstmp) { this.lastChngTmstmp= lastChngTmstmp; }
	public Date	getLastChngTmstmp() { return lastChngTmstmp; }
	/**
	 * @설명 LAST_CHNG_GUID최종변경global아이디
	 * @param  lastChngGuid		
	 */
	public void	setLastChngGuid (String 	lastChngGuid) { this.lastChngGuid= lastChngGuid; }
	public String	getLastChngGuid() { return lastChngGuid; }

	// Holds values set under keys that no case in set recognises. get reads them back, but FIELDS
	// and getFieldValues leave them out. Hashtable rejects null, so set with an unknown key and a
	// null value throws NullPointerException.
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	// Maps each typed property name to its Java type in declaration order. The static block wraps
	// the map as unmodifiable, so put on FIELDS throws UnsupportedOperationException.
	public static final Map<String, Class<?>> FIELDS;
	
	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", 		String.class);
		temp.put("arrId", 		String.class);
		temp.put("txDt", 		String.class);
		temp.put("txSeqNbr", 		Integer.class);
		temp.put("rckngDt", 		String.class);
		temp.put("balDt", 		String.class);
		temp.put("txAmt", 		BigDecimal.class);
		temp.put("lastChngTmstmp", 		Date.class);
		temp.put("lastChngGuid", 		String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}
	
@Override 
public Object get(String key) {
		// A null key throws NullPointerException here. Each case constant is paired with one
		// getter, and a key whose hash matches no case falls through to the side map.
		switch(key.hashCode()) {
			case 1901734915:
				return getTxSeqNbr();
			case 1032685443:
				return getRckngDt();
			case 93089628:
				return getArrId();
			case 3573300:
				return getTxDt();
			case -1183779513:
				return getInstCd();
			case 110769316:
				return getTxAmt();
			case 1100660593:
				return getLastChngTmstmp();
			case 93500797:
				return getBalDt();
			case 76742973:
				return getLastChngGuid();
		default:
			// The side map cannot hold null values, so null here means the key was never stored.
			return $$_tempValueMap_$$.containsKey(key) ? $$_tempValueMap_$$.get(key) : null;
		}
	}

	@Override 
	public void set(String key, Object value) {
		// Each branch casts the value to the property's type, so a value of another type throws
		// ClassCastException and leaves the field unchanged. A null value clears the typed field.
		switch (key.hashCode()) {
			case -1183779513:
				setInstCd((String)value);
				break;
			case 3573300:
				setTxDt((String)value);
				break;
			case 93089628:
				setArrId((String)value);
				break;
			case 1901734915:
				setTxSeqNbr((Integer)value);
				break;
			case 1032685443:
				setRckngDt((String)value);
				break;
			case 93500797:
				setBalDt((String)value);
				break;
			case 110769316:
				setTxAmt((BigDecimal)value);
				break;
			case 1100660593:
				setLastChngTmstmp((Date)value);
				break;
			case 76742973:
				setLastChngGuid((String)value);
				break;
			default:
				// The value is stored under the exact key and replaces any earlier value for that
				// key.
				$$_tempValueMap_$$.put(key, value);
				break;
		}

	}
	/**
	 * @설명 전체항목의 KEY와 VALUE를 MAP형식으로 변환한다.
	 * @return
	 */
	public Map<String, Object> getFieldValues (){

		// A new LinkedHashMap is built on every call in the same order as FIELDS, so edits to the
		// returned map do not reach this object. Properties that are null still appear as keys.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		
		map.put("instCd", 
				getInstCd() );

		map.put("arrId", 
				getArrId() );

		map.put("txDt", 
				getTxDt() );

		map.put("txSeqNbr", 
				getTxSeqNbr() );

		map.put("rckngDt", 
				getRckngDt() );

		map.put("balDt", 
				getBalDt() );

		map.put("txAmt", 
				getTxAmt() );

		map.put("lastChngTmstmp", 
				getLastChngTmstmp() );

		map.put("lastChngGuid", 
				getLastChngGuid() );

		return map;
	}
}
