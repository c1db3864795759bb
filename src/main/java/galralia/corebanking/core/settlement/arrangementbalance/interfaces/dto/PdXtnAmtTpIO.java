/*
 * Holds one row of product-level amount-type settings, with its last-change audit fields, behind
 * typed getters and setters, and also exposes it by string key through IValueObject. get and set
 * choose an accessor by switching on key.hashCode(). Any key whose hash matches no case goes to a
 * per-instance Hashtable instead, so unknown keys are kept rather than lost. FIELDS and
 * getFieldValues list the nine declared properties in the same fixed order: the first gives their
 * types, the second their current values.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
* description : 상품별확장금액유형관리IO 
*/
@BxmCategory(type="VO",logicalName="상품별확장금액유형관리IO",description="상품별확장금액유형관리IO")
public class PdXtnAmtTpIO implements IValueObject {


	private String instCd; // 기관코드
	private String bizDscd; // 업무구분코드
	private String pdTpCd; // 상품유형코드
	private String pdTmpltCd; // 상품템플릿코드
	private String pdCd; // 상품코드
	private String amtTpCd; // 금액유형코드
	/**
	 * Stored as a String flag with no value check, so whatever the caller passes is returned
	 * unchanged.
	 */
	private String acctgPrcsYn; // 회계처리여부
	/**
	 * The setter stores and the getter returns the same Date reference, so mutating the returned
	 * Date changes this object's value too.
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
	* 업무구분코드 설정 
	*/
	public void setBizDscd(String bizDscd){
		this.bizDscd = bizDscd;
	}

	/**
	* 업무구분코드 참조 
	*/
	public String getBizDscd(){
		return bizDscd;
	}

	/**
	* 상품유형코드 설정 
	*/
	public void setPdTpCd(String pdTpCd){
		this.pdTpCd = pdTpCd;
	}

	/**
	* 상품유형코드 참조 
	*/
	public String getPdTpCd(){
		return pdTpCd;
	}

	/**
	* 상품템플릿코드 설정 
	*/
	public void setPdTmpltCd(String pdTmpltCd){
		this.pdTmpltCd = pdTmpltCd;
	}

	/**
	* 상품템플릿코드 참조 
	*/
	public String getPdTmpltCd(){
		return pdTmpltCd;
	}

	/**
	* 상품코드 설정 
	*/
	public void setPdCd(String pdCd){
		this.pdCd = pdCd;
	}

	/**
	* 상품코드 참조 
	*/
	public String getPdCd(){
		return pdCd;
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
	* 회계처리여부 설정 
	*/
	public void setAcctgPrcsYn(String acctgPrcsYn){
		this.acctgPrcsYn = acctgPrcsYn;
	}

	/**
	* 회계처리여부 참조 
	*/
	public String getAcctgPrcsYn(){
		return acctgPrcsYn;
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
	 * Holds keys that get and set do not recognise. Hashtable rejects null keys and null values,
	 * so set with an unknown key and a null value throws NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	/**
	 * Wrapped as unmodifiable, so callers can read property names and types, but any put throws
	 * UnsupportedOperationException.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		// LinkedHashMap keeps insertion order, so iterating FIELDS yields properties in the same
		// order as getFieldValues.
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("bizDscd", String.class);
		temp.put("pdTpCd", String.class);
		temp.put("pdTmpltCd", String.class);
		temp.put("pdCd", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("acctgPrcsYn", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
			// A null key throws NullPointerException here. Each case returns at once, so the
			// overflow map is read only when no case matches.
			switch(key.hashCode()) {
			case -1183779513 :
				return getInstCd();
			case -98082589 :
				return getBizDscd();
			case -993538031 :
				return getPdTpCd();
			case -1915821812 :
				return getPdTmpltCd();
			case 3434869 :
				return getPdCd();
			case -876138011 :
				return getAmtTpCd();
			case 589854843 :
				return getAcctgPrcsYn();
			case 1100660593 :
				return getLastChngTmstmp();
			case 76742973 :
				return getLastChngGuid();
			}

			// An unknown key never set returns null, the same result as a declared property
			// holding null.
			if($$_tempValueMap_$$.containsKey(key)) return $$_tempValueMap_$$.get(key);
			return null;
	}
	
	@Override
	public void set(String key, Object value) {
			// The casts are checked at run time: an Integer passed for a String property throws
			// ClassCastException, while null passes any cast and clears the property.
			switch(key.hashCode()) {
			case -1183779513 :
				setInstCd((String)value);
				return;
			case -98082589 :
				setBizDscd((String)value);
				return;
			case -993538031 :
				setPdTpCd((String)value);
				return;
			case -1915821812 :
				setPdTmpltCd((String)value);
				return;
			case 3434869 :
				setPdCd((String)value);
				return;
			case -876138011 :
				setAmtTpCd((String)value);
				return;
			case 589854843 :
				setAcctgPrcsYn((String)value);
				return;
			case 1100660593 :
				setLastChngTmstmp((Date)value);
				return;
			case 76742973 :
				setLastChngGuid((String)value);
				return;
			}

			// A later set with the same unknown key replaces the earlier value.
			$$_tempValueMap_$$.put(key, value);
	}
	
	@Override
	public Map<String, Object> getFieldValues() {
		// A new map is built on each call and holds only the declared properties, never the
		// overflow entries, so edits to it do not reach this object.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("bizDscd", getBizDscd());
		map.put("pdTpCd", getPdTpCd());
		map.put("pdTmpltCd", getPdTmpltCd());
		map.put("pdCd", getPdCd());
		map.put("amtTpCd", getAmtTpCd());
		map.put("acctgPrcsYn", getAcctgPrcsYn());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
