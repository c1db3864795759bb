/*
 * Carries one contract daily balance history record as thirteen typed properties: identifying
 * codes, a balance date, the day-closing balance, accounting codes, a section start and end date,
 * and last-change audit fields. Values can be read and written through plain accessors or by name
 * through the IValueObject get and set methods, which switch on key.hashCode() and route each
 * known constant to one accessor. Any other key goes to a per-instance Hashtable instead of a
 * property. FIELDS gives the property names and types in declaration order, and getFieldValues
 * snapshots current values in that same order. When a property is added, the accessors, FIELDS,
 * both switches and getFieldValues must all be updated together.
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

/**
 * 계약일별잔액이력 IO 클래스<br/>
 */
@BxmCategory(type="VO", logicalName = " ", description = " ")
public class StArrDailyBalHIO implements IValueObject {

	private String instCd; /* 기관코드 */
	private String arrId; /* 계약ID */
	private String amtTpCd; /* 금액유형코드 */
	private String balTpCd; /* 잔액유형코드 */
	private String crncyCd; /* 통화코드 */
	/**
	 * Held as a String rather than a Date, so this class neither parses nor checks its format; the
	 * section dates below work the same way.
	 */
	private String balDt; /* 잔액일자 */
	/**
	 * BigDecimal keeps the closing balance exact. Because set casts to BigDecimal, passing a
	 * Double or Long under this name throws ClassCastException.
	 */
	private BigDecimal dayClsgBal; /* 일마감잔액 */
	private String acctgDscd; /* 회계구분코드 */
	private String acctgItmCd; /* 회계항목코드 */
	private String sctnStartDt; /* 구간시작일자 */
	private String sctnEndDt; /* 구간종료일자 */
	/**
	 * This is the only Date property, so it is the one value set casts to Date instead of String.
	 */
	private Date lastChngTmstmp; /* 최종변경일시 */
	private String lastChngGuid; /* 최종변경자GUID */

	public void setInstCd(String instCd){
        this.instCd = instCd;
    }
    public String getInstCd(){
        return instCd;
    }
    public void setArrId(String arrId){
        this.arrId = arrId;
    }
    public String getArrId(){
        return arrId;
    }
    public void setAmtTpCd(String amtTpCd){
        this.amtTpCd = amtTpCd;
    }
    public String getAmtTpCd(){
        return amtTpCd;
    }
    public void setBalTpCd(String balTpCd){
        this.balTpCd = balTpCd;
    }
    public String getBalTpCd(){
        return balTpCd;
    }
    public void setCrncyCd(String crncyCd){
        this.crncyCd = crncyCd;
    }
    public String getCrncyCd(){
        return crncyCd;
    }
    public void setBalDt(String balDt){
        this.balDt = balDt;
    }
    public String getBalDt(){
        return balDt;
    }
    public void setDayClsgBal(BigDecimal dayClsgBal){
        this.dayClsgBal = dayClsgBal;
    }
    public BigDecimal getDayClsgBal(){
        return dayClsgBal;
    }
    public void setAcctgDscd(String acctgDscd){
        this.acctgDscd = acctgDscd;
    }
    public String getAcctgDscd(){
        return acctgDscd;
    }
    public void setAcctgItmCd(String acctgItmCd){
        this.acctgItmCd = acctgItmCd;
    }
    public String getAcctgItmCd(){
        return acctgItmCd;
    }
    public void setSctnStartDt(String sctnStartDt){
        this.sctnStartDt = sctnStartDt;
    }
    public String getSctnStartDt(){
        return sctnStartDt;
    }
    public void setSctnEndDt(String sctnEndDt){
        this.sctnEndDt = sctnEndDt;
    }
    public String getSctnEndDt(){
        return sctnEndDt;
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
	 * Holds values set under names that are not properties. Hashtable rejects null keys and
	 * values, so set with an unknown name and a null value throws NullPointerException.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    /**
     * Property name to declared type, in declaration order. It is filled once in the static block
     * and exposed unmodifiable, so any attempt to change it throws UnsupportedOperationException.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("amtTpCd", String.class);
        temp.put("balTpCd", String.class);
        temp.put("crncyCd", String.class);
        temp.put("balDt", String.class);
        temp.put("dayClsgBal", BigDecimal.class);
        temp.put("acctgDscd", String.class);
        temp.put("acctgItmCd", String.class);
        temp.put("sctnStartDt", String.class);
        temp.put("sctnEndDt", String.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

	/**
	 * Reads a property by name by matching the key's hash code against the constants, each paired
	 * with one getter. Values come back as their declared types, for example a BigDecimal for the
	 * closing balance. A null key throws NullPointerException at hashCode().
	 */
	@Override
    public Object get(String key) {
    	switch (key.hashCode()) {
    	case -1698064892:
    		return getAcctgDscd();
    	case -1183779513:
    		return getInstCd();
    	case -1095748017:
    		return getAcctgItmCd();
    	case -876138011:
    		return getAmtTpCd();
    	case -339572310:
    		return getBalTpCd();
    	case 76742973:
    		return getLastChngGuid();
    	case 93089628:
    		return getArrId();
    	case 93500797:
    		return getBalDt();
    	case 520778856:
    		return getSctnStartDt();
    	case 1036929494:
    		return getCrncyCd();
    	case 1100660593:
    		return getLastChngTmstmp();
    	case 1260240660:
    		return getDayClsgBal();
    	case 2128215073:
    		return getSctnEndDt();
        default:
        	// Names that match no property fall back to values stored earlier by set. A name never
        	// stored returns null, which looks the same as an unset property.
        	if (tempValueMap.containsKey(key)) {
                return tempValueMap.get(key);
            }
        	return null;
    	}
    }

	/**
	 * Writes a property by name, casting the value to the property's declared type. A wrong type
	 * throws ClassCastException, while null passes the cast and clears a known property.
	 */
	@Override
    public void set(String key, Object value) {
    	switch (key.hashCode()) {
    	case -1698064892:
    		setAcctgDscd((String)value);
    		break;
    	case -1183779513:
    		setInstCd((String)value);
    		break;
    	case -1095748017:
    		setAcctgItmCd((String)value);
    		break;
    	case -876138011:
    		setAmtTpCd((String)value);
    		break;
    	case -339572310:
    		setBalTpCd((String)value);
    		break;
    	case 76742973:
    		setLastChngGuid((String)value);
    		break;
    	case 93089628:
    		setArrId((String)value);
    		break;
    	case 93500797:
    		setBalDt((String)value);
    		break;
    	case 520778856:
    		setSctnStartDt((String)value);
    		break;
    	case 1036929494:
    		setCrncyCd((String)value);
    		break;
    	case 1100660593:
    		setLastChngTmstmp((Date)value);
    		break;
    	case 1260240660:
    		setDayClsgBal((BigDecimal)value);
    		break;
    	case 2128215073:
    		setSctnEndDt((String)value);
    		break;
        default: 
        	// Unknown names are kept instead of rejected, so a misspelled property name is stored
        	// here silently and the real property stays unchanged.
        	tempValueMap.put(key, value);
    	}
    }

	/**
	 * Returns a fresh LinkedHashMap on each call with keys in FIELDS order. Edits to it do not
	 * reach this object, and extra values in tempValueMap are not included.
	 */
	@Override
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("amtTpCd", getAmtTpCd());
        map.put("balTpCd", getBalTpCd());
        map.put("crncyCd", getCrncyCd());
        map.put("balDt", getBalDt());
        map.put("dayClsgBal", getDayClsgBal());
        map.put("acctgDscd", getAcctgDscd());
        map.put("acctgItmCd", getAcctgItmCd());
        map.put("sctnStartDt", getSctnStartDt());
        map.put("sctnEndDt", getSctnEndDt());
        map.put("lastChngTmstmp", getLastChngTmstmp());
        map.put("lastChngGuid", getLastChngGuid());
        return map;
    }
}
