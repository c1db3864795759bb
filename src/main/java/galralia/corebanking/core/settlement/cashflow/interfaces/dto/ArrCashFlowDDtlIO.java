/*
 * Holds one arrangement cash-flow detail row in sixteen typed fields. Callers reach them through
 * the plain getters and setters or by field name through get and set. FIELDS, the two switches and
 * getFieldValues each list the same sixteen names, so a new field must be added to all four. A
 * name that matches no declared field is kept in the side map by set and read back by get, but
 * getFieldValues leaves such entries out.
 */
package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every field starts as null, including the Integer and BigDecimal ones, so callers must allow for
 * null before doing arithmetic or comparisons on amounts and rates.
 */
@BxmCategory(type = "VO", logicalName = "loan arrangement repayment cashflow information(계약현금흐름)", description = "loan arrangement repayment cashflow information(계약현금흐름)")
public class ArrCashFlowDDtlIO implements IValueObject
{

    private String   instCd;
    private String   arrId;
    private String   amtTpCd;
    private String   crncyCd;
    /**
     * Boxed Integer, so auto-unboxing a seqNbr that was never set into an int throws
     * NullPointerException.
     */
    private Integer  seqNbr;
    private BigDecimal calcnBaseAmt;
    private BigDecimal aplyIntRt;
    private String   sctnStartDt;
    private String   sctnEndDt;
    private String   rpymntSchdldDt;
    private BigDecimal rpymntSchdldAmt;
    private BigDecimal rpymntAmt;
    private String   rpymntStsCd;
    private String   crtnBaseDt;
    private Date lastChngTmstmp;
    private String   lastChngGuid;
    
    public void setInstCd(String instCd)
    {
        this.instCd = instCd;
    }

    public String getInstCd()
    {
        return this.instCd;
    }
    
    public void setArrId(String arrId)
    {
        this.arrId = arrId;
    }

    public String getArrId()
    {
        return this.arrId;
    }
    
    public void setAmtTpCd(String amtTpCd)
    {
        this.amtTpCd = amtTpCd;
    }

    public String getAmtTpCd()
    {
        return this.amtTpCd;
    }
    
    public void setCrncyCd(String crncyCd)
    {
        this.crncyCd = crncyCd;
    }

    public String getCrncyCd()
    {
        return this.crncyCd;
    }
    
    public void setSeqNbr(Integer seqNbr)
    {
        this.seqNbr = seqNbr;
    }

    public Integer getSeqNbr()
    {
        return this.seqNbr;
    }
    
    public void setCalcnBaseAmt(BigDecimal calcnBaseAmt)
    {
        this.calcnBaseAmt = calcnBaseAmt;
    }

    public BigDecimal getCalcnBaseAmt()
    {
        return this.calcnBaseAmt;
    }
    
    public void setAplyIntRt(BigDecimal aplyIntRt)
    {
        this.aplyIntRt = aplyIntRt;
    }

    public BigDecimal getAplyIntRt()
    {
        return this.aplyIntRt;
    }
    
    public void setSctnStartDt(String sctnStartDt)
    {
        this.sctnStartDt = sctnStartDt;
    }

    public String getSctnStartDt()
    {
        return this.sctnStartDt;
    }
    
    public void setSctnEndDt(String sctnEndDt)
    {
        this.sctnEndDt = sctnEndDt;
    }

    public String getSctnEndDt()
    {
        return this.sctnEndDt;
    }
    
    public void setRpymntSchdldDt(String rpymntSchdldDt)
    {
        this.rpymntSchdldDt = rpymntSchdldDt;
    }

    public String getRpymntSchdldDt()
    {
        return this.rpymntSchdldDt;
    }
    
    public void setRpymntSchdldAmt(BigDecimal rpymntSchdldAmt)
    {
        this.rpymntSchdldAmt = rpymntSchdldAmt;
    }

    public BigDecimal getRpymntSchdldAmt()
    {
        return this.rpymntSchdldAmt;
    }
    
    public void setRpymntAmt(BigDecimal rpymntAmt)
    {
        this.rpymntAmt = rpymntAmt;
    }

    public BigDecimal getRpymntAmt()
    {
        return this.rpymntAmt;
    }
    
    public void setRpymntStsCd(String rpymntStsCd)
    {
        this.rpymntStsCd = rpymntStsCd;
    }

    public String getRpymntStsCd()
    {
        return this.rpymntStsCd;
    }
    
    public void setCrtnBaseDt(String crtnBaseDt)
    {
        this.crtnBaseDt = crtnBaseDt;
    }

    public String getCrtnBaseDt()
    {
        return this.crtnBaseDt;
    }
    
    /**
     * Keeps the caller's Date object itself, so changing that Date afterwards also changes this
     * row's timestamp.
     */
    public void setLastChngTmstmp(Date lastChngTmstmp)
    {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    public Date getLastChngTmstmp()
    {
        return this.lastChngTmstmp;
    }
    
    public void setLastChngGuid(String lastChngGuid)
    {
        this.lastChngGuid = lastChngGuid;
    }

    public String getLastChngGuid()
    {
        return this.lastChngGuid;
    }
 
    // holds values for keys that are not declared fields
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
    

/**
 * Maps each declared field name to its Java type. The LinkedHashMap keeps declaration order, so
 * iterating FIELDS yields instCd first and lastChngGuid last.
 */
public final static Map<String, Class<?>> FIELDS;
    
	static
	{
	    Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
	    
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("amtTpCd", String.class);
        temp.put("crncyCd", String.class);
        temp.put("seqNbr", Integer.class);
        temp.put("calcnBaseAmt", BigDecimal.class);
        temp.put("aplyIntRt", BigDecimal.class);
        temp.put("sctnStartDt", String.class);
        temp.put("sctnEndDt", String.class);
        temp.put("rpymntSchdldDt", String.class);
        temp.put("rpymntSchdldAmt", BigDecimal.class);
        temp.put("rpymntAmt", BigDecimal.class);
        temp.put("rpymntStsCd", String.class);
        temp.put("crtnBaseDt", String.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
	    
		// Made read-only after it is filled, so any put or remove on FIELDS throws
		// UnsupportedOperationException. It describes only the declared fields, never the side-map
		// entries.
		FIELDS   = Collections.unmodifiableMap(temp);
	}
	
	// dispatches on the hash code of the field name
	public Object get(String fieldName) {
		
		// A null fieldName throws NullPointerException here. Each case label is the
		// String.hashCode of a field name, so renaming a field means recomputing its label in both
		// switches.
		switch (fieldName.hashCode()) {
        
            case -1183779513:
                return getInstCd();
            case 93089628:
                return getArrId();
            case -876138011:
                return getAmtTpCd();
            case 1036929494:
                return getCrncyCd();
            case -905894817:
                return getSeqNbr();
            case -1141673410:
                return getCalcnBaseAmt();
            case -1002076683:
                return getAplyIntRt();
            case 520778856:
                return getSctnStartDt();
            case 2128215073:
                return getSctnEndDt();
            case -147518292:
                return getRpymntSchdldDt();
            case -278102740:
                return getRpymntSchdldAmt();
            case 974332816:
                return getRpymntAmt();
            case 47798779:
                return getRpymntStsCd();
            case -1040022582:
                return getCrtnBaseDt();
            case 1100660593:
                return getLastChngTmstmp();
            case 76742973:
                return getLastChngGuid();
				
				// Reached for any name that is not one of the sixteen declared fields. For
				// example, get("extra") returns null before set("extra", "A") and returns "A"
				// after it.
				default:
                    if(this.$$_tempValueMap_$$.containsKey(fieldName))
                        return this.$$_tempValueMap_$$.get(fieldName);
					return null;
		}
	}
	
	public void set(String fieldName, Object fieldValue) {
		
		// Each case casts fieldValue to the field's declared type, so set("seqNbr", 1L) throws
		// ClassCastException because a Long is not an Integer. A null passes every cast and clears
		// the field.
		switch (fieldName.hashCode()) {
        	case -1183779513:
				setInstCd((String)fieldValue);
				break;
        	case 93089628:
				setArrId((String)fieldValue);
				break;
        	case -876138011:
				setAmtTpCd((String)fieldValue);
				break;
        	case 1036929494:
				setCrncyCd((String)fieldValue);
				break;
        	case -905894817:
				setSeqNbr((Integer)fieldValue);
				break;
        	case -1141673410:
				setCalcnBaseAmt((BigDecimal)fieldValue);
				break;
        	case -1002076683:
				setAplyIntRt((BigDecimal)fieldValue);
				break;
        	case 520778856:
				setSctnStartDt((String)fieldValue);
				break;
        	case 2128215073:
				setSctnEndDt((String)fieldValue);
				break;
        	case -147518292:
				setRpymntSchdldDt((String)fieldValue);
				break;
        	case -278102740:
				setRpymntSchdldAmt((BigDecimal)fieldValue);
				break;
        	case 974332816:
				setRpymntAmt((BigDecimal)fieldValue);
				break;
        	case 47798779:
				setRpymntStsCd((String)fieldValue);
				break;
        	case -1040022582:
				setCrtnBaseDt((String)fieldValue);
				break;
        	case 1100660593:
				setLastChngTmstmp((Date)fieldValue);
				break;
        	case 76742973:
				setLastChngGuid((String)fieldValue);
				break;
				// Unknown names go to the Hashtable, which rejects null values with
				// NullPointerException, so set("extra", null) fails where set("arrId", null)
				// succeeds. Setting the same unknown name again replaces the earlier value.
				default:
				    this.$$_tempValueMap_$$.put(fieldName, fieldValue);
		}
	}
	
	/**
	 * Builds a fresh map on every call, in the same order as FIELDS. Editing the returned map does
	 * not change this object, and side-map entries are not included.
	 */
	public Map<String, Object> getFieldValues()
	{
	    Map<String, Object> map = new LinkedHashMap<String, Object>();
	    
        map.put("instCd", getInstCd());
        map.put("arrId", getArrId());
        map.put("amtTpCd", getAmtTpCd());
        map.put("crncyCd", getCrncyCd());
        map.put("seqNbr", getSeqNbr());
        map.put("calcnBaseAmt", getCalcnBaseAmt());
        map.put("aplyIntRt", getAplyIntRt());
        map.put("sctnStartDt", getSctnStartDt());
        map.put("sctnEndDt", getSctnEndDt());
        map.put("rpymntSchdldDt", getRpymntSchdldDt());
        map.put("rpymntSchdldAmt", getRpymntSchdldAmt());
        map.put("rpymntAmt", getRpymntAmt());
        map.put("rpymntStsCd", getRpymntStsCd());
        map.put("crtnBaseDt", getCrtnBaseDt());
        map.put("lastChngTmstmp", getLastChngTmstmp());
        map.put("lastChngGuid", getLastChngGuid());
	    
        return map;
	}
}
