/*
 * Holds one amount type code row as nine typed properties and also exposes them by name for the
 * framework's IValueObject contract. The typed getters and setters are the storage. get and set
 * route a known field name to them through a switch, and any other name falls through to a private
 * Hashtable so extra values survive a round trip. FIELDS lists the declared names and types in
 * declaration order, and getFieldValues builds a fresh map of only the declared properties.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Date;

/**
 * 금액유형코드테이블
 */
@BxmCategory(type="VO", logicalName = "금액유형코드테이블", description = "금액유형코드테이블")
public class AmtTpDtlIO implements IValueObject {
    /**
     * 금액유형코드
     */
    private String amtTpCd;
    /**
     * 금액유형코드명
     */
    private String amtTpCdNm;
    /**
     * 회계처리여부
     */
    private String acctgPrcsYn;
    /**
     * 활성여부
     */
    private String actvYn;
    /**
     * 입출금구분코드
     */
    private String dpstWhdrwlDscd;
    /**
     * 상위금액유형코드
     */
    private String upAmtTpCd;
    /**
     * 최종변경일시
     */
    private Date lastChngTmstmp;
    /**
     * 최종변경GUID
     */
    private String lastChngGuid;
    /**
     * 최상위금액유형코드
     */
    private String mostUpAmtTpCd;
    
    public void setAmtTpCd(String amtTpCd) {
        this.amtTpCd = amtTpCd;
    }
    
    public String getAmtTpCd() {
        return this.amtTpCd;
    }

    public void setAmtTpCdNm(String amtTpCdNm) {
        this.amtTpCdNm = amtTpCdNm;
    }
    
    public String getAmtTpCdNm() {
        return this.amtTpCdNm;
    }

    public void setAcctgPrcsYn(String acctgPrcsYn) {
        this.acctgPrcsYn = acctgPrcsYn;
    }
    
    public String getAcctgPrcsYn() {
        return this.acctgPrcsYn;
    }

    public void setActvYn(String actvYn) {
        this.actvYn = actvYn;
    }
    
    public String getActvYn() {
        return this.actvYn;
    }

    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }
    
    public String getDpstWhdrwlDscd() {
        return this.dpstWhdrwlDscd;
    }

    public void setUpAmtTpCd(String upAmtTpCd) {
        this.upAmtTpCd = upAmtTpCd;
    }
    
    public String getUpAmtTpCd() {
        return this.upAmtTpCd;
    }

    public void setLastChngTmstmp(Date lastChngTmstmp) {
        this.lastChngTmstmp = lastChngTmstmp;
    }
    
    public Date getLastChngTmstmp() {
        return this.lastChngTmstmp;
    }

    public void setLastChngGuid(String lastChngGuid) {
        this.lastChngGuid = lastChngGuid;
    }
    
    public String getLastChngGuid() {
        return this.lastChngGuid;
    }

    public void setMostUpAmtTpCd(String mostUpAmtTpCd) {
        this.mostUpAmtTpCd = mostUpAmtTpCd;
    }
    
    public String getMostUpAmtTpCd() {
        return this.mostUpAmtTpCd;
    }

	// IValueObject implements -------------------------------------------------------------
	private java.util.Hashtable<String,Object> $$_tempValueMap_$$ = new java.util.Hashtable<String,Object>();

	/**
	 * Maps each declared property name to its type and is filled once in the static block. It is
	 * wrapped unmodifiable, so put or remove on it throws UnsupportedOperationException.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		// LinkedHashMap keeps insertion order, so iterating FIELDS follows declaration order, with
		// amtTpCd first and mostUpAmtTpCd last.
		java.util.Map<String,Class<?>> temp = new java.util.LinkedHashMap<String,Class<?>>();
		temp.put("amtTpCd", String.class);
		temp.put("amtTpCdNm", String.class);
		temp.put("acctgPrcsYn", String.class);
		temp.put("actvYn", String.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("upAmtTpCd", String.class);
		// This is the only property that is not a String, so set casts its value to
		// java.util.Date.
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		temp.put("mostUpAmtTpCd", String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * A declared name returns the getter result even when that result is null. Any other name is
	 * looked up in the extra-value table, and a name that was never set returns null. A null
	 * fieldName makes the String switch throw NullPointerException.
	 */
	public Object get(String fieldName)
	{
		switch(fieldName)
		{
			case "amtTpCd":
				return getAmtTpCd();
			case "amtTpCdNm":
				return getAmtTpCdNm();
			case "acctgPrcsYn":
				return getAcctgPrcsYn();
			case "actvYn":
				return getActvYn();
			case "dpstWhdrwlDscd":
				return getDpstWhdrwlDscd();
			case "upAmtTpCd":
				return getUpAmtTpCd();
			case "lastChngTmstmp":
				return getLastChngTmstmp();
			case "lastChngGuid":
				return getLastChngGuid();
			case "mostUpAmtTpCd":
				return getMostUpAmtTpCd();
		}
		if($$_tempValueMap_$$.containsKey(fieldName))
			return $$_tempValueMap_$$.get(fieldName);
		return null;
	}
	/**
	 * A value of the wrong class for a declared name fails with ClassCastException before anything
	 * is stored; for example, set("lastChngTmstmp", "x") throws.
	 */
	public void set(String fieldName, Object value)
	{
		switch(fieldName)
		{
			case "amtTpCd":
				setAmtTpCd((String)value);
				break;
			case "amtTpCdNm":
				setAmtTpCdNm((String)value);
				break;
			case "acctgPrcsYn":
				setAcctgPrcsYn((String)value);
				break;
			case "actvYn":
				setActvYn((String)value);
				break;
			case "dpstWhdrwlDscd":
				setDpstWhdrwlDscd((String)value);
				break;
			case "upAmtTpCd":
				setUpAmtTpCd((String)value);
				break;
			case "lastChngTmstmp":
				setLastChngTmstmp((Date)value);
				break;
			case "lastChngGuid":
				setLastChngGuid((String)value);
				break;
			case "mostUpAmtTpCd":
				setMostUpAmtTpCd((String)value);
				break;
			// Unknown names go into the Hashtable, which rejects null values, so set("other",
			// null) throws NullPointerException instead of storing null.
			default :
				$$_tempValueMap_$$.put(fieldName, value);
				break;
		}
	}

	/**
	 * Returns a new map on each call, so changing it does not affect this object. Values held only
	 * in the extra-value table are not included.
	 */
	public java.util.Map<String, Object> getFieldValues()
	{
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("amtTpCd", getAmtTpCd());
		map.put("amtTpCdNm", getAmtTpCdNm());
		map.put("acctgPrcsYn", getAcctgPrcsYn());
		map.put("actvYn", getActvYn());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("upAmtTpCd", getUpAmtTpCd());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		map.put("mostUpAmtTpCd", getMostUpAmtTpCd());
		return map;
	}

	// //IValueObject implements -------------------------------------------------------------
}
