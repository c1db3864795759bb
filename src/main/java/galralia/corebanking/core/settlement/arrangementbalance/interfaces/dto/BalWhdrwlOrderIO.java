/*
 * Carries eight values through typed accessors and the bxm by-name get, set and getFieldValues
 * methods: instCd, arrId, txDt, txSeqNbr, balDt, txAmt, lastChngTmstmp and lastChngGuid. txDt and
 * balDt are String fields, while lastChngTmstmp is a java.util.Date. A name the set switch does
 * not route goes into a per-instance side table. get can read it back, but getFieldValues leaves
 * it out.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "잔액출금순서IO", description = "잔액출금순서IO")
public class BalWhdrwlOrderIO implements IValueObject
{
    private String  instCd;

    private String  arrId;

    private String  txDt;

    /**
     * A boxed Integer rather than an int, so it stays null until set, and getFieldValues then
     * reports null for it.
     */
    private Integer txSeqNbr;

    private String  balDt;

    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 are unequal under equals but equal
     * under compareTo. Compare amounts with compareTo.
     */
    private BigDecimal txAmt;

    /**
     * The setter keeps the caller's Date object and the getter returns that same object, so a
     * change made through either reference shows up in this field.
     */
    private Date    lastChngTmstmp;

    private String  lastChngGuid;

    public void setInstCd(String val)
    {
        this.instCd = val;
    }

    public String getInstCd()
    {
        return this.instCd;
    }

    public void setArrId(String val)
    {
        this.arrId = val;
    }

    public String getArrId()
    {
        return this.arrId;
    }

    public void setTxDt(String val)
    {
        this.txDt = val;
    }

    public String getTxDt()
    {
        return this.txDt;
    }

    public void setTxSeqNbr(Integer val)
    {
        this.txSeqNbr = val;
    }

    public Integer getTxSeqNbr()
    {
        return this.txSeqNbr;
    }

    public void setBalDt(String val)
    {
        this.balDt = val;
    }

    public String getBalDt()
    {
        return this.balDt;
    }

    public void setTxAmt(BigDecimal val)
    {
        this.txAmt = val;
    }

    public BigDecimal getTxAmt()
    {
        return this.txAmt;
    }

    public void setLastChngTmstmp(Date val)
    {
        this.lastChngTmstmp = val;
    }

    public Date getLastChngTmstmp()
    {
        return this.lastChngTmstmp;
    }

    public void setLastChngGuid(String val)
    {
        this.lastChngGuid = val;
    }

    public String getLastChngGuid()
    {
        return this.lastChngGuid;
    }

    /**
     * Stores values under names not routed to a declared field. As a Hashtable it throws
     * NullPointerException on a null value.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * Declared names and their types in declaration order. After the static block it is
     * unmodifiable, and a put throws UnsupportedOperationException.
     */
    public static final Map<String, Class<?>> FIELDS;

    static
    {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        temp.put("txSeqNbr", Integer.class);
        temp.put("balDt", String.class);
        temp.put("txAmt", BigDecimal.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName)
    {
        // A null fieldName throws NullPointerException here, before any case is compared.
        switch (fieldName.hashCode())
        {
            case -1183779513:
                return getInstCd();
            case 93089628:
                return getArrId();
            case 3573300:
                return getTxDt();
            case 1901734915:
                return getTxSeqNbr();
            case 93500797:
                return getBalDt();
            case 110769316:
                return getTxAmt();
            case 1100660593:
                return getLastChngTmstmp();
            case 76742973:
                return getLastChngGuid();
            default:
                if ($$_tempValueMap_$$.containsKey(fieldName))
                {
                    return $$_tempValueMap_$$.get(fieldName);
                }
                else
                {
                    return null;
                }
        }
    }

    @Override
    public void set(String fieldName, Object value)
    {
        switch (fieldName.hashCode())
        {
            case -1183779513:
                setInstCd((java.lang.String)value); break;
            case 93089628:
                setArrId((java.lang.String)value); break;
            case 3573300:
                setTxDt((java.lang.String)value); break;
            case 1901734915:
                // Accepts an Integer or null. A Long or String value throws ClassCastException at
                // this cast.
                setTxSeqNbr((java.lang.Integer)value); break;
            case 93500797:
                setBalDt((java.lang.String)value); break;
            case 110769316:
                setTxAmt((java.math.BigDecimal)value); break;
            case 1100660593:
                setLastChngTmstmp((java.util.Date)value); break;
            case 76742973:
                setLastChngGuid((java.lang.String)value); break;
            default:
                // Unrouted names replace any earlier side-table value stored under the same name.
                $$_tempValueMap_$$.put(fieldName, value);
        }
    }

    @Override
    public Map<String, Object> getFieldValues()
    {
        // Builds a new map on each call, in FIELDS order. Side-table values are not included.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", this.getInstCd());
        map.put("arrId", this.getArrId());
        map.put("txDt", this.getTxDt());
        map.put("txSeqNbr", this.getTxSeqNbr());
        map.put("balDt", this.getBalDt());
        map.put("txAmt", this.getTxAmt());
        map.put("lastChngTmstmp", this.getLastChngTmstmp());
        map.put("lastChngGuid", this.getLastChngGuid());
        return map;
    }
}
