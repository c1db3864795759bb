/*
 * Holds one balance record as thirteen typed private fields, reachable through per-field getters
 * and setters or by name through get and set. Those two methods route the thirteen declared names
 * to the typed accessors with a cast to each field's type and send any other name to a private
 * Hashtable. getFieldValues copies the declared fields, in declaration order, into a new
 * LinkedHashMap, leaving out the Hashtable extras, and the static read-only FIELDS map pairs the
 * same names with their types in the same order. No setter validates its input, so every field
 * starts and may stay null.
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
 * All dates except lastChngTmstmp are Strings, so balDt, sctnStartDt and sctnEndDt carry no format
 * or range check within this type.
 */
@BxmCategory(type = "VO", logicalName = " ", description = " ")
public class StArrLastBalMIO implements IValueObject
{
	/**
	 * 기관코드
	 */
	private String instCd;
	/**
	 * 계약ID
	 */
	private String arrId;
	/**
	 * 금액유형코드
	 */
	private String amtTpCd;
	/**
	 * 잔액유형코드
	 */
	private String balTpCd;
	/**
	 * 통화코드
	 */
	private String crncyCd;
	/**
	 * 최종잔액
	 */
	private BigDecimal lastBal;
	/**
	 * 잔액일자
	 */
	private String balDt;
	/**
	 * 회계구분코드
	 */
	private String acctgDscd;
	/**
	 * 회계항목코드
	 */
	private String acctgItmCd;
	/**
	 * 구간시작일자
	 */
	private String sctnStartDt;
	/**
	 * 구간종료일자
	 */
	private String sctnEndDt;
	/**
	 * 최종변경일시
	 */
	private Date lastChngTmstmp;
	/**
	 * 최종변경GUID
	 */
	private String lastChngGuid;
	
	public void setInstCd( String instCd )
	{
		this.instCd = instCd;
	}
	
	public String getInstCd()
	{
		return this.instCd;
	}
	
	public void setArrId( String arrId )
	{
		this.arrId = arrId;
	}
	
	public String getArrId()
	{
		return this.arrId;
	}
	
	public void setAmtTpCd( String amtTpCd )
	{
		this.amtTpCd = amtTpCd;
	}
	
	public String getAmtTpCd()
	{
		return this.amtTpCd;
	}
	
	public void setBalTpCd( String balTpCd )
	{
		this.balTpCd = balTpCd;
	}
	
	public String getBalTpCd()
	{
		return this.balTpCd;
	}
	
	public void setCrncyCd( String crncyCd )
	{
		this.crncyCd = crncyCd;
	}
	
	public String getCrncyCd()
	{
		return this.crncyCd;
	}
	
	/**
	 * lastBal is stored as given with its scale, so 100 and 100.00 stay unequal under equals
	 * although compareTo treats them as equal.
	 */
	public void setLastBal( BigDecimal lastBal )
	{
		this.lastBal = lastBal;
	}
	
	public BigDecimal getLastBal()
	{
		return this.lastBal;
	}
	
	public void setBalDt( String balDt )
	{
		this.balDt = balDt;
	}
	
	public String getBalDt()
	{
		return this.balDt;
	}
	
	public void setAcctgDscd( String acctgDscd )
	{
		this.acctgDscd = acctgDscd;
	}
	
	public String getAcctgDscd()
	{
		return this.acctgDscd;
	}
	
	public void setAcctgItmCd( String acctgItmCd )
	{
		this.acctgItmCd = acctgItmCd;
	}
	
	public String getAcctgItmCd()
	{
		return this.acctgItmCd;
	}
	
	/**
	 * sctnStartDt and sctnEndDt are set independently; nothing here checks that the start is not
	 * after the end or that either is a valid date.
	 */
	public void setSctnStartDt( String sctnStartDt )
	{
		this.sctnStartDt = sctnStartDt;
	}
	
	public String getSctnStartDt()
	{
		return this.sctnStartDt;
	}
	
	public void setSctnEndDt( String sctnEndDt )
	{
		this.sctnEndDt = sctnEndDt;
	}
	
	public String getSctnEndDt()
	{
		return this.sctnEndDt;
	}
	
	/**
	 * Keeps the caller's Date reference, not a copy, so later changes to that Date object by the
	 * caller also change this field.
	 */
	public void setLastChngTmstmp( Date lastChngTmstmp )
	{
		this.lastChngTmstmp = lastChngTmstmp;
	}
	
	public Date getLastChngTmstmp()
	{
		return this.lastChngTmstmp;
	}
	
	public void setLastChngGuid( String lastChngGuid )
	{
		this.lastChngGuid = lastChngGuid;
	}
	
	public String getLastChngGuid()
	{
		return this.lastChngGuid;
	}
	
	/**
	 * Declared names return their field through the matching getter; any other name is looked up
	 * in the extra-value Hashtable and gives null when absent. A null name throws
	 * NullPointerException at the String switch.
	 */
	public Object get( String name )
	{
		switch( name )
		{
			case "instCd"                           :
				return this.getInstCd();
			case "arrId"                            :
				return this.getArrId();
			case "amtTpCd"                          :
				return this.getAmtTpCd();
			case "balTpCd"                          :
				return this.getBalTpCd();
			case "crncyCd"                          :
				return this.getCrncyCd();
			case "lastBal"                          :
				return this.getLastBal();
			case "balDt"                            :
				return this.getBalDt();
			case "acctgDscd"                        :
				return this.getAcctgDscd();
			case "acctgItmCd"                       :
				return this.getAcctgItmCd();
			case "sctnStartDt"                      :
				return this.getSctnStartDt();
			case "sctnEndDt"                        :
				return this.getSctnEndDt();
			case "lastChngTmstmp"                   :
				return this.getLastChngTmstmp();
			case "lastChngGuid"                     :
				return this.getLastChngGuid();
				
		}
		// Reached only for undeclared names; for example, after set("note", "y"), get("note")
		// returns "y".
		return this.$$_tempValueMap_$$.get( name );
	}
	
	/**
	 * Writes a value by name, casting it to the field's declared type, so a mismatched type throws
	 * ClassCastException; for example, set("balDt", new Date()) fails because balDt is a String.
	 */
	public void set( String name, Object value )
	{
		switch( name )
		{
			case "instCd"                           :
				this.setInstCd(              (String) value );
				return;
			case "arrId"                            :
				this.setArrId(               (String) value );
				return;
			case "amtTpCd"                          :
				this.setAmtTpCd(             (String) value );
				return;
			case "balTpCd"                          :
				this.setBalTpCd(             (String) value );
				return;
			case "crncyCd"                          :
				this.setCrncyCd(             (String) value );
				return;
			case "lastBal"                          :
				// Only a BigDecimal passes here, so a caller holding a Long or Double must convert
				// it first; null passes the cast and clears lastBal.
				this.setLastBal(             (BigDecimal) value );
				return;
			case "balDt"                            :
				this.setBalDt(               (String) value );
				return;
			case "acctgDscd"                        :
				this.setAcctgDscd(           (String) value );
				return;
			case "acctgItmCd"                       :
				this.setAcctgItmCd(          (String) value );
				return;
			case "sctnStartDt"                      :
				this.setSctnStartDt(         (String) value );
				return;
			case "sctnEndDt"                        :
				this.setSctnEndDt(           (String) value );
				return;
			case "lastChngTmstmp"                   :
				// Only a java.util.Date or a subclass such as java.sql.Timestamp passes this cast;
				// a timestamp given as a String throws ClassCastException.
				this.setLastChngTmstmp(      (Date) value );
				return;
			case "lastChngGuid"                     :
				this.setLastChngGuid(        (String) value );
				return;
		}
		// Undeclared names are stored rather than rejected; Hashtable forbids null values, so a
		// null value under an undeclared name throws NullPointerException.
		this.$$_tempValueMap_$$.put( name, value );
	}
	
	/**
	 * Per-instance store for undeclared names; it is created at construction even though it is
	 * declared after the methods, and its operations are synchronized.
	 */
	private Hashtable< String, Object > $$_tempValueMap_$$ = new Hashtable< String, Object >();
	
	/**
	 * Builds a new map on each call, so callers may change it freely; order follows the field
	 * declarations, with lastBal before balDt.
	 */
	public Map< String, Object > getFieldValues()
	{
		Map< String, Object > map = new LinkedHashMap< String, Object >();
		
		map.put( "instCd"                                       ,   getInstCd());
		map.put( "arrId"                                        ,   getArrId());
		map.put( "amtTpCd"                                      ,   getAmtTpCd());
		map.put( "balTpCd"                                      ,   getBalTpCd());
		map.put( "crncyCd"                                      ,   getCrncyCd());
		map.put( "lastBal"                                      ,   getLastBal());
		map.put( "balDt"                                        ,   getBalDt());
		map.put( "acctgDscd"                                    ,   getAcctgDscd());
		map.put( "acctgItmCd"                                   ,   getAcctgItmCd());
		map.put( "sctnStartDt"                                  ,   getSctnStartDt());
		map.put( "sctnEndDt"                                    ,   getSctnEndDt());
		map.put( "lastChngTmstmp"                               ,   getLastChngTmstmp());
		map.put( "lastChngGuid"                                 ,   getLastChngGuid());
		
		return map;
	}
	
	/**
	 * Read-only name-to-type map for the thirteen declared fields, filled once by the static block
	 * in the same order as getFieldValues.
	 */
	final static public Map< String, Class< ? >> FIELDS;
	
	static
	{
		Map< String, Class< ? >> temp = new LinkedHashMap< String, Class< ? >>();
		
		temp.put( "instCd"                                      ,   String.class);
		temp.put( "arrId"                                       ,   String.class);
		temp.put( "amtTpCd"                                     ,   String.class);
		temp.put( "balTpCd"                                     ,   String.class);
		temp.put( "crncyCd"                                     ,   String.class);
		temp.put( "lastBal"                                     ,   BigDecimal.class);
		temp.put( "balDt"                                       ,   String.class);
		temp.put( "acctgDscd"                                   ,   String.class);
		temp.put( "acctgItmCd"                                  ,   String.class);
		temp.put( "sctnStartDt"                                 ,   String.class);
		temp.put( "sctnEndDt"                                   ,   String.class);
		temp.put( "lastChngTmstmp"                              ,   Date.class);
		temp.put( "lastChngGuid"                                ,   String.class);
		// Wrapping makes FIELDS read-only: any put or remove on it throws
		// UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap( temp );
	}
}
