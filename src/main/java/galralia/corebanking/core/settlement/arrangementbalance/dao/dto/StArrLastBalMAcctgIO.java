/*
 * Carries six values, five String codes and the BigDecimal lastBal, through typed getters and
 * setters or by name through get and set. get and set handle the six declared names and route any
 * other name to a private Hashtable. getFieldValues copies only the six declared fields into a
 * fresh ordered map, and the static read-only FIELDS map gives the same names with their types in
 * the same order. All fields start null and no setter checks its input.
 */
package galralia.corebanking.core.settlement.arrangementbalance.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "잔액대사를 위한 계정과목별 잔액", description = "잔액대사를 위한 계정과목별 잔액")
public class StArrLastBalMAcctgIO implements IValueObject
{
	/**
	 * 기관코드
	 */
	private String instCd;
	/**
	 * 회계부서ID
	 */
	private String acctgDeptId;
	/**
	 * 회계구분코드
	 */
	private String acctgDscd;
	/**
	 * 회계항목코드
	 */
	private String acctgItmCd;
	/**
	 * 통화코드
	 */
	private String crncyCd;
	/**
	 * 최종잔액
	 */
	private BigDecimal lastBal;
	
	public void setInstCd( String instCd )
	{
		this.instCd = instCd;
	}
	
	public String getInstCd()
	{
		return this.instCd;
	}
	
	public void setAcctgDeptId( String acctgDeptId )
	{
		this.acctgDeptId = acctgDeptId;
	}
	
	public String getAcctgDeptId()
	{
		return this.acctgDeptId;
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
	
	public void setCrncyCd( String crncyCd )
	{
		this.crncyCd = crncyCd;
	}
	
	public String getCrncyCd()
	{
		return this.crncyCd;
	}
	
	/**
	 * Stores the BigDecimal as given, keeping its scale, so 100 and 100.00 remain unequal under
	 * equals even though compareTo treats them as equal.
	 */
	public void setLastBal( BigDecimal lastBal )
	{
		this.lastBal = lastBal;
	}
	
	public BigDecimal getLastBal()
	{
		return this.lastBal;
	}
	
	/**
	 * Declared names return their field; any other name is looked up in the extra-value Hashtable
	 * and yields null if absent. A null name throws NullPointerException at the String switch.
	 */
	public Object get( String name )
	{
		switch( name )
		{
			case "instCd"                           :
				return this.getInstCd();
			case "acctgDeptId"                      :
				return this.getAcctgDeptId();
			case "acctgDscd"                        :
				return this.getAcctgDscd();
			case "acctgItmCd"                       :
				return this.getAcctgItmCd();
			case "crncyCd"                          :
				return this.getCrncyCd();
			case "lastBal"                          :
				return this.getLastBal();
				
		}
		return this.$$_tempValueMap_$$.get( name );
	}
	
	/**
	 * Each declared name casts value to String or BigDecimal before storing, so a wrong type, such
	 * as a Double for lastBal, throws ClassCastException, while null passes the cast and clears
	 * the field.
	 */
	public void set( String name, Object value )
	{
		switch( name )
		{
			case "instCd"                           :
				this.setInstCd(              (String) value );
				return;
			case "acctgDeptId"                      :
				this.setAcctgDeptId(         (String) value );
				return;
			case "acctgDscd"                        :
				this.setAcctgDscd(           (String) value );
				return;
			case "acctgItmCd"                       :
				this.setAcctgItmCd(          (String) value );
				return;
			case "crncyCd"                          :
				this.setCrncyCd(             (String) value );
				return;
			case "lastBal"                          :
				this.setLastBal(             (BigDecimal) value );
				return;
		}
		// Undeclared names are kept rather than rejected, but Hashtable forbids null values, so
		// set("other", null) throws NullPointerException.
		this.$$_tempValueMap_$$.put( name, value );
	}
	
	/**
	 * Holds values set under undeclared names for this instance only; get reads them back, but
	 * getFieldValues does not include them.
	 */
	private Hashtable< String, Object > $$_tempValueMap_$$ = new Hashtable< String, Object >();
	
	/**
	 * Returns a new map in declaration order on each call, so changes to it do not reach this
	 * object.
	 */
	public Map< String, Object > getFieldValues()
	{
		Map< String, Object > map = new LinkedHashMap< String, Object >();
		
		map.put( "instCd"                                       ,   getInstCd());
		map.put( "acctgDeptId"                                  ,   getAcctgDeptId());
		map.put( "acctgDscd"                                    ,   getAcctgDscd());
		map.put( "acctgItmCd"                                   ,   getAcctgItmCd());
		map.put( "crncyCd"                                      ,   getCrncyCd());
		map.put( "lastBal"                                      ,   getLastBal());
		
		return map;
	}
	
	/**
	 * Read-only name-to-type map for the six declared fields, built once in the static block and
	 * kept in the same order as getFieldValues.
	 */
	final static public Map< String, Class< ? >> FIELDS;
	
	static
	{
		Map< String, Class< ? >> temp = new LinkedHashMap< String, Class< ? >>();
		
		temp.put( "instCd"                                      ,   String.class);
		temp.put( "acctgDeptId"                                 ,   String.class);
		temp.put( "acctgDscd"                                   ,   String.class);
		temp.put( "acctgItmCd"                                  ,   String.class);
		temp.put( "crncyCd"                                     ,   String.class);
		temp.put( "lastBal"                                     ,   BigDecimal.class);
		FIELDS = Collections.unmodifiableMap( temp );
	}
}
