/*
 * Carries four String values and offers name-based access: get and set map an attribute ID to its
 * accessor through a switch, and unknown IDs go to a per-instance Hashtable. FIELDS lists the four
 * names in declaration order, all typed String, and getFieldValues returns a fresh ordered map of
 * their current values.
 */
package galralia.corebanking.core.settlement.settlement.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/********************************************************************** 
* 정산기본유예수수료조회키
**********************************************************************/ 
@BxmCategory(type="VO", logicalName="정산기본유예수수료조회키", description="정산기본유예수수료조회키")
public class StStlmntMSpndSrchKeyInIO implements IValueObject { 

	/********************************************************************** 
	* 금융기관코드
	**********************************************************************/
	private String instCd;
	
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}
	
	public String getInstCd() {
		return instCd; 
	}
	/********************************************************************** 
	* 고객ID
	**********************************************************************/
	private String custId;
	
	public void setCustId(String custId) {
		this.custId = custId;
	}
	
	public String getCustId() {
		return custId; 
	}
	/********************************************************************** 
	* 금액구분코드
	**********************************************************************/
	private String amtTpCd;
	
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}
	
	public String getAmtTpCd() {
		return amtTpCd; 
	}
	/********************************************************************** 
	* 영수상태코드
	**********************************************************************/
	private String rcptStsCd;
	
	public void setRcptStsCd(String rcptStsCd) {
		this.rcptStsCd = rcptStsCd;
	}
	
	public String getRcptStsCd() {
		return rcptStsCd; 
	}

	/**
	 * Holds values for IDs other than the four fields. Hashtable throws NullPointerException on a
	 * null key or value, so setting an unknown ID to null fails.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); //임시 변수 저장
	public static final Map<String, Class<?>> FIELDS;

	static {
		Map<String, Class<?>> temp = new LinkedHashMap<>();
		temp.put("instCd", String.class);
		temp.put("custId", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("rcptStsCd", String.class);
		// FIELDS becomes read-only here and cannot change after class loading. A new field has to
		// be added in this block and also in get, set and getFieldValues.
		FIELDS = Collections.unmodifiableMap(temp);
	}
	/*
	 * 속성ID로 값 조회, 정의되지 않은 속성은 임시 맵에서 조회
	 */
	@SuppressWarnings("all")
	@Override
	public Object get(String attrId){
		Object value = null;
		// A null attrId throws NullPointerException at this switch. An unknown ID returns its
		// temp-map value, or null if none was stored.
		switch(attrId) {
		case "instCd":
			value = getInstCd();
			break;
		case "custId":
			value = getCustId();
			break;
		case "amtTpCd":
			value = getAmtTpCd();
			break;
		case "rcptStsCd":
			value = getRcptStsCd();
			break;
		default:
			if(this.$$_tempValueMap_$$.containsKey(attrId)) {
				value = $$_tempValueMap_$$.get(attrId);
			}
		}
		return value;
	}

	/*
	 * 속성ID로 값 설정, 정의되지 않은 속성은 임시 맵에 저장
	 */
	@SuppressWarnings("all")
	@Override
	public void set(String attrId, Object value){
		// Each case casts to String, so a non-String value such as an Integer throws
		// ClassCastException, while null is accepted and leaves the field null.
		switch(attrId) {
		case "instCd":
			setInstCd((String)value);
			break;
		case "custId":
			setCustId((String)value);
			break;
		case "amtTpCd":
			setAmtTpCd((String)value);
			break;
		case "rcptStsCd":
			setRcptStsCd((String)value);
			break;
		default:
			this.$$_tempValueMap_$$.put(attrId, value);
		}
	}

	/*
	 * 필드명과 값을 선언 순서대로 담은 맵 반환
	 */
	public Map<String, Object> getFieldValues() {
		// A new LinkedHashMap is built on each call, ordered instCd, custId, amtTpCd, rcptStsCd.
		// Null values are kept as entries, and temp-map entries are left out.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("custId", getCustId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("rcptStsCd", getRcptStsCd());
		return map;
	}
}
