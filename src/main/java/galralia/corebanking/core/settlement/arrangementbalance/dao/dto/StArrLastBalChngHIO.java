/*
 * Holds one balance-change record as fifteen typed private fields, reachable either through
 * per-field getters and setters or by name through get and set. get and set route the fifteen
 * declared names to those accessors and send any other name to a private Hashtable, so unknown
 * names are stored rather than rejected. getFieldValues copies only the declared fields into a
 * fresh ordered map, and the static read-only FIELDS map lists the same names with their types in
 * the same order, so a caller can look up a name's type before calling set. No setter checks its
 * input; every field starts null except seqNbr, which starts at 0.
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
 * Every date-like value except lastChngTmstmp is held as a String, so txDt and the three bfChng
 * date fields get no format or range check; lastChngTmstmp alone is a java.util.Date.
 */
@BxmCategory(type = "VO", logicalName = "  ", description = "  ")
public class StArrLastBalChngHIO implements IValueObject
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
	 * 순번
	 */
	private int seqNbr;
	/**
	 * 거래일자
	 */
	private String txDt;
	/**
	 * 거래내역추적번호
	 */
	private Integer txSeqNbr;
	/**
	 * 취소여부
	 */
	private String cnclYn;
	/**
	 * 변경전잔액일자
	 */
	private String bfChngBalDt;
	/**
	 * 변경전잔액
	 */
	private BigDecimal bfChngBal;
	/**
	 * 변경전잔액구간시작일자
	 */
	private String bfChngSctnStartDt;
	/**
	 * 변경전잔액구간종료일자
	 */
	private String bfChngSctnEndDt;
	/**
	 * 최종변경일시
	 */
	private Date lastChngTmstmp;
	/**
	 * 최종변경GUID
	 */
	private String lastChngGuid;
	
	/**
	 * The typed setters store the argument exactly as given, so null is accepted for every
	 * reference-typed field and replaces any earlier value.
	 */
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
	 * seqNbr is a primitive int, so it defaults to 0 and cannot record a missing value; txSeqNbr
	 * is an Integer and can be null.
	 */
	public void setSeqNbr( int seqNbr )
	{
		this.seqNbr = seqNbr;
	}
	
	public int getSeqNbr()
	{
		return this.seqNbr;
	}
	
	public void setTxDt( String txDt )
	{
		this.txDt = txDt;
	}
	
	public String getTxDt()
	{
		return this.txDt;
	}
	
	public void setTxSeqNbr( Integer txSeqNbr )
	{
		this.txSeqNbr = txSeqNbr;
	}
	
	public Integer getTxSeqNbr()
	{
		return this.txSeqNbr;
	}
	
	public void setCnclYn( String cnclYn )
	{
		this.cnclYn = cnclYn;
	}
	
	public String getCnclYn()
	{
		return this.cnclYn;
	}
	
	public void setBfChngBalDt( String bfChngBalDt )
	{
		this.bfChngBalDt = bfChngBalDt;
	}
	
	public String getBfChngBalDt()
	{
		return this.bfChngBalDt;
	}
	
	public void setBfChngBal( BigDecimal bfChngBal )
	{
		this.bfChngBal = bfChngBal;
	}
	
	public BigDecimal getBfChngBal()
	{
		return this.bfChngBal;
	}
	
	public void setBfChngSctnStartDt( String bfChngSctnStartDt )
	{
		this.bfChngSctnStartDt = bfChngSctnStartDt;
	}
	
	public String getBfChngSctnStartDt()
	{
		return this.bfChngSctnStartDt;
	}
	
	public void setBfChngSctnEndDt( String bfChngSctnEndDt )
	{
		this.bfChngSctnEndDt = bfChngSctnEndDt;
	}
	
	public String getBfChngSctnEndDt()
	{
		return this.bfChngSctnEndDt;
	}
	
	/**
	 * Stores the caller's Date reference itself, so later changes the caller makes to that Date
	 * object show up here, and the getter below hands out the same reference.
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
	 * Looks a value up by name: the fifteen declared names return their field through the getter,
	 * and any other name falls out of the switch into the extra-value Hashtable, giving null if
	 * nothing was stored under it. A null name throws NullPointerException at the String switch.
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
			// The int is autoboxed, so get("seqNbr") on a fresh object returns Integer 0, never
			// null.
			case "seqNbr"                           :
				return this.getSeqNbr();
			case "txDt"                             :
				return this.getTxDt();
			case "txSeqNbr"                         :
				return this.getTxSeqNbr();
			case "cnclYn"                           :
				return this.getCnclYn();
			case "bfChngBalDt"                      :
				return this.getBfChngBalDt();
			case "bfChngBal"                        :
				return this.getBfChngBal();
			case "bfChngSctnStartDt"                :
				return this.getBfChngSctnStartDt();
			case "bfChngSctnEndDt"                  :
				return this.getBfChngSctnEndDt();
			case "lastChngTmstmp"                   :
				return this.getLastChngTmstmp();
			case "lastChngGuid"                     :
				return this.getLastChngGuid();
				
		}
		// Reached only for undeclared names; for example, after set("memo", "x"), get("memo")
		// returns "x".
		return this.$$_tempValueMap_$$.get( name );
	}
	
	/**
	 * Writes a value by name, casting it to the field's declared type before calling the setter; a
	 * value of any other type throws ClassCastException, e.g. set("bfChngBal", 100) fails because
	 * an Integer is not a BigDecimal.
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
			case "seqNbr"                           :
				// The Integer cast is then unboxed into the int setter, so a null value throws
				// NullPointerException and a Long such as 5L throws ClassCastException; txSeqNbr
				// below accepts null because its setter takes Integer.
				this.setSeqNbr(              (Integer) value );
				return;
			case "txDt"                             :
				this.setTxDt(                (String) value );
				return;
			case "txSeqNbr"                         :
				this.setTxSeqNbr(            (Integer) value );
				return;
			case "cnclYn"                           :
				this.setCnclYn(              (String) value );
				return;
			case "bfChngBalDt"                      :
				this.setBfChngBalDt(         (String) value );
				return;
			case "bfChngBal"                        :
				this.setBfChngBal(           (BigDecimal) value );
				return;
			case "bfChngSctnStartDt"                :
				this.setBfChngSctnStartDt(   (String) value );
				return;
			case "bfChngSctnEndDt"                  :
				this.setBfChngSctnEndDt(     (String) value );
				return;
			case "lastChngTmstmp"                   :
				this.setLastChngTmstmp(      (Date) value );
				return;
			case "lastChngGuid"                     :
				this.setLastChngGuid(        (String) value );
				return;
		}
		// Hashtable refuses null keys and values, so set with an undeclared name and a null value
		// throws NullPointerException instead of storing anything.
		this.$$_tempValueMap_$$.put( name, value );
	}
	
	/**
	 * Per-instance store for values set under undeclared names; it is created at construction even
	 * though it is declared after the methods, and Hashtable operations are synchronized.
	 */
	private Hashtable< String, Object > $$_tempValueMap_$$ = new Hashtable< String, Object >();
	
	/**
	 * Builds a new LinkedHashMap on every call, so the caller can change it without touching this
	 * object; entries follow declaration order, seqNbr appears boxed, and names held only in the
	 * Hashtable are left out.
	 */
	public Map< String, Object > getFieldValues()
	{
		Map< String, Object > map = new LinkedHashMap< String, Object >();
		
		map.put( "instCd"                                       ,   getInstCd());
		map.put( "arrId"                                        ,   getArrId());
		map.put( "amtTpCd"                                      ,   getAmtTpCd());
		map.put( "balTpCd"                                      ,   getBalTpCd());
		map.put( "crncyCd"                                      ,   getCrncyCd());
		map.put( "seqNbr"                                       ,   getSeqNbr());
		map.put( "txDt"                                         ,   getTxDt());
		map.put( "txSeqNbr"                                     ,   getTxSeqNbr());
		map.put( "cnclYn"                                       ,   getCnclYn());
		map.put( "bfChngBalDt"                                  ,   getBfChngBalDt());
		map.put( "bfChngBal"                                    ,   getBfChngBal());
		map.put( "bfChngSctnStartDt"                            ,   getBfChngSctnStartDt());
		map.put( "bfChngSctnEndDt"                              ,   getBfChngSctnEndDt());
		map.put( "lastChngTmstmp"                               ,   getLastChngTmstmp());
		map.put( "lastChngGuid"                                 ,   getLastChngGuid());
		
		return map;
	}
	
	/**
	 * Name-to-type table for the fifteen declared fields, filled once by the static block below.
	 * seqNbr maps to int.class rather than Integer.class, so a caller matching value classes
	 * against this map must allow for the boxed Integer that set actually casts to.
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
		temp.put( "seqNbr"                                      ,   int.class);
		temp.put( "txDt"                                        ,   String.class);
		temp.put( "txSeqNbr"                                    ,   Integer.class);
		temp.put( "cnclYn"                                      ,   String.class);
		temp.put( "bfChngBalDt"                                 ,   String.class);
		temp.put( "bfChngBal"                                   ,   BigDecimal.class);
		temp.put( "bfChngSctnStartDt"                           ,   String.class);
		temp.put( "bfChngSctnEndDt"                             ,   String.class);
		temp.put( "lastChngTmstmp"                              ,   Date.class);
		temp.put( "lastChngGuid"                                ,   String.class);
		// Wrapping the map makes FIELDS read-only: put or remove on it throws
		// UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap( temp );
	}
}
