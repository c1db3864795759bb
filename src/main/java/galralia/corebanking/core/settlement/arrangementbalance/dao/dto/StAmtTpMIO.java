/*
 * Holds one amount-type code record as nine typed properties, readable and writable through plain
 * accessors or by name through the IValueObject get and set methods. The by-name methods switch on
 * key.hashCode(), with each constant paired with one property's accessor. Any other key falls
 * through to a per-instance Hashtable, so callers can attach extra values that never become
 * properties. FIELDS lists the declared names and types in a fixed order, and getFieldValues
 * returns current values in that same order. When a property is added, the accessors, FIELDS, both
 * switches and getFieldValues must all be updated together.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 금액유형코드 IO 클래스<br/>
 */
@BxmCategory(type="VO", logicalName = "", description = "")
public class StAmtTpMIO implements IValueObject {

	private String amtTpCd; // 금액유형코드
	private String amtTpCdNm; // 금액유형코드명 
	private String mostUpAmtTpCd; // 최상위금액유형코드
	private String upAmtTpCd; // 상위금액유형코드
	private String acctgPrcsYn; // 회계처리여부
	private String actvYn; // 활성여부
	private String dpstWhdrwlDscd; // 입출금구분코드
	/**
	 * This is the only Date property; every other property is a String, which is why set casts
	 * this one to Date and the rest to String.
	 */
	private Date lastChngTmstmp; // 최종변경일시
	private String lastChngGuid; // 최종변경자GUID

	public void setAmtTpCd(String amtTpCd){
        this.amtTpCd = amtTpCd;
    }
    public String getAmtTpCd(){
        return amtTpCd;
    }
    public void setAmtTpCdNm(String amtTpCdNm){
        this.amtTpCdNm = amtTpCdNm;
    }
    public String getAmtTpCdNm(){
        return amtTpCdNm;
    }
    public void setMostUpAmtTpCd(String mostUpAmtTpCd){
        this.mostUpAmtTpCd = mostUpAmtTpCd;
    }
    public String getMostUpAmtTpCd(){
        return mostUpAmtTpCd;
    }
    public void setUpAmtTpCd(String upAmtTpCd){
        this.upAmtTpCd = upAmtTpCd;
    }
    public String getUpAmtTpCd(){
        return upAmtTpCd;
    }
    public void setAcctgPrcsYn(String acctgPrcsYn){
        this.acctgPrcsYn = acctgPrcsYn;
    }
    public String getAcctgPrcsYn(){
        return acctgPrcsYn;
    }
    public void setActvYn(String actvYn){
        this.actvYn = actvYn;
    }
    public String getActvYn(){
        return actvYn;
    }
    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd){
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }
    public String getDpstWhdrwlDscd(){
        return dpstWhdrwlDscd;
    }
    public void setLastChngTmstmp(Date lastChngTmstmp){
        this.lastChngTmstmp = lastChngTmstmp;
    }
    public Date getLastChngTmstmp(){
        return lastChngTmstmp;
    }
    public void setLastChngGuid(String lastChngGuid){
        this.lastChngGuid = lastChngGuid;
    }
    public String getLastChngGuid(){
        return lastChngGuid;
    }
    

    
	/**
	 * Keeps values set under names that are not properties. Hashtable rejects null keys and null
	 * values, so set with an unknown key and a null value throws NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    /**
     * Maps each property name to its declared type in declaration order. It is built once in the
     * static block and wrapped unmodifiable, so any put on it throws
     * UnsupportedOperationException.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("amtTpCd", String.class);
        temp.put("amtTpCdNm", String.class);
        temp.put("mostUpAmtTpCd", String.class);
        temp.put("upAmtTpCd", String.class);
        temp.put("acctgPrcsYn", String.class);
        temp.put("actvYn", String.class);
        temp.put("dpstWhdrwlDscd", String.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

	/**
	 * Reads a property by name: the key's hash code picks the getter, and the value comes back
	 * uncast, for example the Date for the last-change timestamp. A null key throws
	 * NullPointerException at hashCode().
	 */
	@Override
    public Object get(String key) {
    	switch (key.hashCode()) {
    	case -1422939047:
    		return getActvYn();
    	case -1262118575:
    		return getDpstWhdrwlDscd();
    	case -876138011:
    		return getAmtTpCd();
    	case -155036028:
    		return getAmtTpCdNm();
    	case 76742973:
    		return getLastChngGuid();
    	case 589854843:
    		return getAcctgPrcsYn();
    	case 1100660593:
    		return getLastChngTmstmp();
    	case 1410354823:
    		return getMostUpAmtTpCd();
    	case 1690969802:
    		return getUpAmtTpCd();
        default:
        	// An unknown name returns whatever set stored under it earlier, and null if nothing
        	// was stored, the same result as an unset property.
        	if (tempValueMap.containsKey(key)) {
                return tempValueMap.get(key);
            }
        	return null;
    	}
    }

	/**
	 * Writes a property by name by casting the value to that property's declared type. Passing a
	 * String for the timestamp throws ClassCastException, while null is accepted for any known
	 * property because casting null succeeds.
	 */
	@Override
    public void set(String key, Object value) {
    	switch (key.hashCode()) {
    	case -1422939047:
    		setActvYn((String)value);
    		break;
    	case -1262118575:
    		setDpstWhdrwlDscd((String)value);
    		break;
    	case -876138011:
    		setAmtTpCd((String)value);
    		break;
    	case -155036028:
    		setAmtTpCdNm((String)value);
    		break;
    	case 76742973:
    		setLastChngGuid((String)value);
    		break;
    	case 589854843:
    		setAcctgPrcsYn((String)value);
    		break;
    	case 1100660593:
    		setLastChngTmstmp((Date)value);
    		break;
    	case 1410354823:
    		setMostUpAmtTpCd((String)value);
    		break;
    	case 1690969802:
    		setUpAmtTpCd((String)value);
    		break;
        default: 
        	// Unknown keys are stored rather than rejected, and a later get with the same key
        	// returns the stored value.
        	tempValueMap.put(key, value);
    	}
    }

	/**
	 * Builds a new LinkedHashMap on every call, so edits to the returned map never write back to
	 * this object. Keys follow the FIELDS order, and values held in tempValueMap are left out.
	 */
	@Override
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("amtTpCd", getAmtTpCd());
        map.put("amtTpCdNm", getAmtTpCdNm());
        map.put("mostUpAmtTpCd", getMostUpAmtTpCd());
        map.put("upAmtTpCd", getUpAmtTpCd());
        map.put("acctgPrcsYn", getAcctgPrcsYn());
        map.put("actvYn", getActvYn());
        map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
        map.put("lastChngTmstmp", getLastChngTmstmp());
        map.put("lastChngGuid", getLastChngGuid());
        return map;
    }
}
