/*
 * Holds the paging input for one arrangement transaction: arrangement ID, transaction sequence
 * number, transaction date, page number and page count. Typed getters and setters own the five
 * fields. The generic get and set route a string key to those accessors through a hash-code
 * switch, and any other key falls through to a private side map. FIELDS and getFieldValues list
 * the same five names in the same fixed order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type="VO", logicalName="", description="")
public class ArrTxPsbkStoryIn implements IValueObject{
	private String              arrId; // 약정ID
	private Integer             txSeqNbr; // 거래일련번호
	private String              txDt; // 거래일자
	/**
	 * pgNbr and pgCnt are primitives, so they start at 0 and can never be null, unlike txSeqNbr,
	 * which stays null until set.
	 */
	private int             	pgNbr; // 페이지번호 
	private int             	pgCnt; // 페이지카운트 
	
	//start setter/getter
	public void setArrId(String arrId){
		this.arrId = arrId;
	}

	public String getArrId(){
		return this.arrId;
	}
	public void setTxSeqNbr(Integer txSeqNbr){
		this.txSeqNbr = txSeqNbr;
	}

	public Integer getTxSeqNbr(){
		return this.txSeqNbr;
	}
	public void setTxDt(String txDt){
		this.txDt = txDt;
	}

	public String getTxDt(){
		return this.txDt;
	}
	public void setPgNbr(int pgNbr){
		this.pgNbr = pgNbr;
	}

	public int getPgNbr(){
		return this.pgNbr;
	}
	public void setPgCnt(int pgCnt){
		this.pgCnt = pgCnt;
	}

	public int getPgCnt(){
		return this.pgCnt;
	}

	//end setter/getter

	//start common
	private Hashtable<String,Object> tempValueMap = new Hashtable<String,Object>();
	/**
	 * Maps each declared field name to its type in declaration order, since LinkedHashMap keeps
	 * insertion order. It is wrapped unmodifiable, so callers can read it but not change it.
	 */
	public static final Map<String, Class<?>> FIELDS;
	static {
		final Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("arrId", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("txDt", String.class);
		temp.put("pgNbr", int.class);
		temp.put("pgCnt", int.class);

		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(final String key) {
		// The key is matched only by its hash code and the string itself is not compared. A null
		// key throws NullPointerException here.
		switch (key.hashCode()) {
			case 93089628:
				return this.getArrId();
			case 1901734915:
				return this.getTxSeqNbr();
			case 3573300:
				return this.getTxDt();
			case 106580935:
				return this.getPgNbr();
			case 106570738:
				return this.getPgCnt();

		}
		// Keys that match no field are looked up in the side map that set fills; a key never set
		// returns null.
		if( tempValueMap.containsKey(key)) {
			return tempValueMap.get(key);
		} else {
			return null;
		}
	}

	@Override
	public void set(final String key, final Object value) {
		switch (key.hashCode()) {
			case 93089628:
				this.setArrId((String)value);
				break;
			case 1901734915:
				this.setTxSeqNbr((Integer)value);
				break;
			case 3573300:
				this.setTxDt((String)value);
				break;
			case 106580935:
				// The value is cast to Integer and unboxed into an int, so a null value throws
				// NullPointerException and a non-Integer value throws ClassCastException.
				this.setPgNbr((Integer)value);
				break;
			case 106570738:
				this.setPgCnt((Integer)value);
				break;

			default:
				// Unknown keys are kept in a Hashtable, which rejects null values, so set with an
				// unknown key and a null value throws NullPointerException.
				tempValueMap.put(key, value);
		}
	}

	@Override
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call, with the primitive fields autoboxed. Entries held in
		// the side map are left out, so only the five declared fields appear.
		final Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put("arrId", getArrId());
			map.put("txSeqNbr", getTxSeqNbr());
			map.put("txDt", getTxDt());
			map.put("pgNbr", getPgNbr());
			map.put("pgCnt", getPgCnt());

		return map;
	}
	//end common
}
