/*
 * Represents one period balance-history row for an arrangement. The row is keyed by institution,
 * arrangement, amount type, balance type, currency and sequence number, and carries a balance
 * date, a section closing balance, section start and end dates and last-change audit fields. The
 * twelve properties can be reached through typed getters and setters or by string key through
 * IValueObject's get and set. Those methods switch on key.hashCode() and send any key that matches
 * no case to a per-instance Hashtable. FIELDS gives each declared property's Java type, and
 * getFieldValues gives a snapshot of the current values, both in declaration order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
* description : 약정별기간별잔액이력IO 
*/
@BxmCategory(type="VO",logicalName=" ",description=" ")
public class StArrPrdcBalHIO implements IValueObject {


	private String instCd; // 기관코드
	private String arrId; // 약정ID
	private String amtTpCd; // 금액유형코드
	private String balTpCd; // 잔액유형코드
	private String crncyCd; // 통화코드
	/**
	 * The field is a boxed Integer, so an unset sequence stays null instead of 0.
	 */
	private Integer seqNbr; // 순번
	private String balDt; // 잔액일자
	/**
	 * BigDecimal holds the exact amount, and an unset balance is null, not zero, so adding to it
	 * directly throws NullPointerException.
	 */
	private BigDecimal sctnClsgBal; // 구간마감잔액
	/**
	 * The section bounds and balDt are Strings with no format or ordering check in this class.
	 */
	private String sctnStartDt; // 구간시작일자
	private String sctnEndDt; // 구간종료일자
	/**
	 * The Date reference is stored and returned as is, so changing the returned Date changes this
	 * record's timestamp.
	 */
	private Date lastChngTmstmp; // 최종변경일시
	private String lastChngGuid; // 최종변경자GUID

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
	* 금액유형코드 설정 
	*/
	public void setAmtTpCd(String amtTpCd){
		this.amtTpCd = amtTpCd;
	}

	/**
	* 금액유형코드 참조 
	*/
	public String getAmtTpCd(){
		return amtTpCd;
	}

	/**
	* 잔액유형코드 설정 
	*/
	public void setBalTpCd(String balTpCd){
		this.balTpCd = balTpCd;
	}

	/**
	* 잔액유형코드 참조 
	*/
	public String getBalTpCd(){
		return balTpCd;
	}

	/**
	* 통화코드 설정 
	*/
	public void setCrncyCd(String crncyCd){
		this.crncyCd = crncyCd;
	}

	/**
	* 통화코드 참조 
	*/
	public String getCrncyCd(){
		return crncyCd;
	}

	/**
	* 순번 설정 
	*/
	public void setSeqNbr(Integer seqNbr){
		this.seqNbr = seqNbr;
	}

	/**
	* 순번 참조 
	*/
	public Integer getSeqNbr(){
		return seqNbr;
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
	* 구간마감잔액 설정 
	*/
	public void setSctnClsgBal(BigDecimal sctnClsgBal){
		this.sctnClsgBal = sctnClsgBal;
	}

	/**
	* 구간마감잔액 참조 
	*/
	public BigDecimal getSctnClsgBal(){
		return sctnClsgBal;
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
	* 최종변경일시 설정 
	*/
	public void setLastChngTmstmp(Date lastChngTmstmp){
		this.lastChngTmstmp = lastChngTmstmp;
	}

	/**
	* 최종변경일시 참조 
	*/
	public Date getLastChngTmstmp(){
		return lastChngTmstmp;
	}

	/**
	* 최종변경자GUID 설정 
	*/
	public void setLastChngGuid(String lastChngGuid){
		this.lastChngGuid = lastChngGuid;
	}

	/**
	* 최종변경자GUID 참조 
	*/
	public String getLastChngGuid(){
		return lastChngGuid;
	}

	/**
	 * Per-instance store for keys that match no case. As a Hashtable it throws
	 * NullPointerException on a null key or value.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Read-only catalogue of the twelve declared properties, and any put on it throws
	 * UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// A LinkedHashMap keeps the property order shown here, which getFieldValues repeats.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("balTpCd", String.class);
		temp.put("crncyCd", String.class);
		temp.put("seqNbr", Integer.class);
		temp.put("balDt", String.class);
		temp.put("sctnClsgBal", BigDecimal.class);
		temp.put("sctnStartDt", String.class);
		temp.put("sctnEndDt", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
			// A null key throws NullPointerException here. Each matched case returns at once, so
			// the overflow map is checked only on no match.
			switch(key.hashCode()) {
			case -1183779513 :
				return getInstCd();
			case 93089628 :
				return getArrId();
			case -876138011 :
				return getAmtTpCd();
			case -339572310 :
				return getBalTpCd();
			case 1036929494 :
				return getCrncyCd();
			case -905894817 :
				return getSeqNbr();
			case 93500797 :
				return getBalDt();
			case -1007162842 :
				return getSctnClsgBal();
			case 520778856 :
				return getSctnStartDt();
			case 2128215073 :
				return getSctnEndDt();
			case 1100660593 :
				return getLastChngTmstmp();
			case 76742973 :
				return getLastChngGuid();
			}

			// The map is checked first so that a stored key returns its value, and absence falls
			// through to null, the same result a declared property with a null value gives.
			if($$_tempValueMap_$$.containsKey(key)) return $$_tempValueMap_$$.get(key);
			return null;
	}
	
	@Override
	public void set(String key, Object value) {
			// The casts fail at run time on a wrong type. For example, in the case that calls
			// setSeqNbr, an int autoboxes to Integer and is accepted, while a long becomes Long
			// and throws ClassCastException. A null value passes any cast and clears the property.
			switch(key.hashCode()) {
			case -1183779513 :
				setInstCd((String)value);
				return;
			case 93089628 :
				setArrId((String)value);
				return;
			case -876138011 :
				setAmtTpCd((String)value);
				return;
			case -339572310 :
				setBalTpCd((String)value);
				return;
			case 1036929494 :
				setCrncyCd((String)value);
				return;
			case -905894817 :
				setSeqNbr((Integer)value);
				return;
			case 93500797 :
				setBalDt((String)value);
				return;
			case -1007162842 :
				setSctnClsgBal((BigDecimal)value);
				return;
			case 520778856 :
				setSctnStartDt((String)value);
				return;
			case 2128215073 :
				setSctnEndDt((String)value);
				return;
			case 1100660593 :
				setLastChngTmstmp((Date)value);
				return;
			case 76742973 :
				setLastChngGuid((String)value);
				return;
			}

			// An unknown key is kept, not rejected, and setting it again overwrites the previous
			// value.
			$$_tempValueMap_$$.put(key, value);
	}
	
	@Override
	public Map<String, Object> getFieldValues() {
		// Builds a new map on each call, so changing the result leaves the object untouched. The
		// map holds the declared properties only, never the overflow map.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("balTpCd", getBalTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("seqNbr", getSeqNbr());
		map.put("balDt", getBalDt());
		map.put("sctnClsgBal", getSctnClsgBal());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
