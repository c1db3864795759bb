/*
 * Holds one balance-management setting row of fourteen fields: thirteen Strings, including several
 * code and Yn fields, and one Date in lastChngTmstmp. Each field has a plain getter and setter,
 * and get and set also reach them by name, dispatching on the key's hash code. Keys that match no
 * case go to a per-instance side table. FIELDS gives the names and types in declaration order, and
 * getFieldValues gives current values in that order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type="VO", logicalName=" ", description=" ")
public class BalMgmtPIO implements IValueObject{
	private String instCd;
	private String bizDscd;
	private String pdTpCd;
	private String pdTmpltCd;
	private String pdCd;
	private String amtTpCd;
	private String balTpCd;
	private String trmHstMgmtWayCd; // 기간별이력관리방식코드
	/**
	 * Kept as free text; nothing in this class limits it to particular values, and the same holds
	 * for the other Yn fields.
	 */
	private String dailyBalHstMgmtYn;
	private String dpstDtHstMgmtWayCd; // 입금일자이력관리방식코드
	private String addSbtrctDrctnOpsitYn;
	private String linkUpdtYn;
	/**
	 * The only non-String field, so it is the one place where set needs a Date rather than a
	 * String.
	 */
	private java.util.Date lastChngTmstmp;
	private String lastChngGuid;
	public void setInstCd(String code)
	{
		instCd = code;
	}
	public String getInstCd()
	{
		return instCd;
	}
	public void setBizDscd(String code)
	{
		bizDscd = code;
	}
	public String getBizDscd()
	{
		return bizDscd;
	}
	public void setPdTpCd(String code)
	{
		pdTpCd = code;
	}
	public String getPdTpCd()
	{
		return pdTpCd;
	}
	public void setPdTmpltCd(String code)
	{
		pdTmpltCd = code;
	}
	public String getPdTmpltCd()
	{
		return pdTmpltCd;
	}
	public void setPdCd(String code)
	{
		pdCd = code;
	}
	public String getPdCd()
	{
		return pdCd;
	}
	public void setAmtTpCd(String code)
	{
		amtTpCd = code;
	}
	public String getAmtTpCd()
	{
		return amtTpCd;
	}
	public void setBalTpCd(String code)
	{
		balTpCd = code;
	}
	public String getBalTpCd()
	{
		return balTpCd;
	}
	public void setTrmHstMgmtWayCd(String code)
	{
		trmHstMgmtWayCd = code;
	}
	public String getTrmHstMgmtWayCd()
	{
		return trmHstMgmtWayCd;
	}
	public void setDailyBalHstMgmtYn(String code)
	{
		dailyBalHstMgmtYn = code;
	}
	public String getDailyBalHstMgmtYn()
	{
		return dailyBalHstMgmtYn;
	}
	public void setDpstDtHstMgmtWayCd(String code)
	{
		dpstDtHstMgmtWayCd = code;
	}
	public String getDpstDtHstMgmtWayCd()
	{
		return dpstDtHstMgmtWayCd;
	}
	public void setAddSbtrctDrctnOpsitYn(String code)
	{
		addSbtrctDrctnOpsitYn = code;
	}
	public String getAddSbtrctDrctnOpsitYn()
	{
		return addSbtrctDrctnOpsitYn;
	}
	public void setLinkUpdtYn(String code)
	{
		linkUpdtYn = code;
	}
	public String getLinkUpdtYn()
	{
		return linkUpdtYn;
	}
	public void setLastChngTmstmp(java.util.Date date)
	{
		lastChngTmstmp = date;
	}
	public java.util.Date getLastChngTmstmp()
	{
		return lastChngTmstmp;
	}
	public void setLastChngGuid(String code)
	{
		lastChngGuid = code;
	}
	public String getLastChngGuid()
	{
		return lastChngGuid;
	}
	/**
	 * Per-instance store for keys outside the fourteen fields; Hashtable throws
	 * NullPointerException on a null key or value.
	 */
	private java.util.Hashtable<String, Object> tempValueMap = new java.util.Hashtable<String, Object>(); 

	/**
	 * LinkedHashMap insertion order below fixes the name order; the map is made unmodifiable once
	 * built, so puts on it throw UnsupportedOperationException.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;

	static {
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("bizDscd", String.class);
		temp.put("pdTpCd", String.class);
		temp.put("pdTmpltCd", String.class);
		temp.put("pdCd", String.class);
		temp.put("amtTpCd", String.class);
		temp.put("balTpCd", String.class);
		temp.put("trmHstMgmtWayCd", String.class);
		temp.put("dailyBalHstMgmtYn", String.class);
		temp.put("dpstDtHstMgmtWayCd", String.class);
		temp.put("addSbtrctDrctnOpsitYn", String.class);
		temp.put("linkUpdtYn", String.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", String.class);
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	} 

	/**
	 * Every field is an object, so an unset field returns null; a null key throws
	 * NullPointerException at hashCode().
	 */
	public Object get(String key) { 
		switch (key.hashCode()) {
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
			case -339572310 : 
				return getBalTpCd();
			case 1293122549 : 
				return getTrmHstMgmtWayCd();
			case 797620491 : 
				return getDailyBalHstMgmtYn();
			case -1532850525 : 
				return getDpstDtHstMgmtWayCd();
			case -1780288158 : 
				return getAddSbtrctDrctnOpsitYn();
			case 896447866 : 
				return getLinkUpdtYn();
			case 1100660593 : 
				return getLastChngTmstmp();
			case 76742973 : 
				return getLastChngGuid();
			// Reached by any key matching no case; returns the side-table value or null when
			// absent.
			default : 
				if(tempValueMap.containsKey(key)) {
					return tempValueMap.get(key);
				}
				return null;
		}
	}

	/**
	 * Each case casts before calling the setter, so a wrong-typed value throws ClassCastException
	 * and the field keeps its old value; null passes every cast.
	 */
	public void set(String key, Object value) {
			switch (key.hashCode()) {
				case -1183779513 :
					setInstCd((String)value);
					break; 
				case -98082589 :
					setBizDscd((String)value);
					break; 
				case -993538031 :
					setPdTpCd((String)value);
					break; 
				case -1915821812 :
					setPdTmpltCd((String)value);
					break; 
				case 3434869 :
					setPdCd((String)value);
					break; 
				case -876138011 :
					setAmtTpCd((String)value);
					break; 
				case -339572310 :
					setBalTpCd((String)value);
					break; 
				case 1293122549 :
					setTrmHstMgmtWayCd((String)value);
					break; 
				case 797620491 :
					setDailyBalHstMgmtYn((String)value);
					break; 
				case -1532850525 :
					setDpstDtHstMgmtWayCd((String)value);
					break; 
				case -1780288158 :
					setAddSbtrctDrctnOpsitYn((String)value);
					break; 
				case 896447866 :
					setLinkUpdtYn((String)value);
					break; 
				case 1100660593 :
					// Any Date subclass passes this cast, for example a java.sql.Timestamp, and is
					// stored as given.
					setLastChngTmstmp((java.util.Date)value);
					break; 
				case 76742973 :
					setLastChngGuid((String)value);
					break; 
				// Unknown keys are kept in the side table, a repeat replacing the earlier value; a
				// null value throws NullPointerException.
				default : 
						tempValueMap.put(key, value);
					break;
		}
	}

	/**
	 * Builds a new ordered map of the fourteen fields from the getters on every call; side-table
	 * entries are not included.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("bizDscd", getBizDscd());
		map.put("pdTpCd", getPdTpCd());
		map.put("pdTmpltCd", getPdTmpltCd());
		map.put("pdCd", getPdCd());
		map.put("amtTpCd", getAmtTpCd());
		map.put("balTpCd", getBalTpCd());
		map.put("trmHstMgmtWayCd", getTrmHstMgmtWayCd());
		map.put("dailyBalHstMgmtYn", getDailyBalHstMgmtYn());
		map.put("dpstDtHstMgmtWayCd", getDpstDtHstMgmtWayCd());
		map.put("addSbtrctDrctnOpsitYn", getAddSbtrctDrctnOpsitYn());
		map.put("linkUpdtYn", getLinkUpdtYn());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}	
}
