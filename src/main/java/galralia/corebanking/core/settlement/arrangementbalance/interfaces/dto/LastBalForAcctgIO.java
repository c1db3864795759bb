/*
 * Carries six values through typed accessors and the bxm by-name get, set and getFieldValues
 * methods: the five Strings instCd, acctgDeptId, acctgDscd, acctgItmCd and crncyCd, plus the
 * BigDecimal lastBal. Declared names are routed through a switch to the typed accessors. Other
 * names are stored in a per-instance side table, which getFieldValues does not include.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "잔액대사를 위한 계정과목별 잔액", description = "잔액대사를 위한 계정과목별 잔액")
public class LastBalForAcctgIO implements IValueObject
{
    private String     instCd;

    private String     acctgDeptId;

    private String     acctgDscd;

    private String     acctgItmCd;

    private String     crncyCd;

    /**
     * Null until set. Because BigDecimal equals also compares scale, 100.0 and 100.00 differ under
     * equals but are equal under compareTo.
     */
    private BigDecimal lastBal;

    public void setInstCd(String val)
    {
        this.instCd = val;
    }

    public String getInstCd()
    {
        return this.instCd;
    }

    public void setAcctgDeptId(String val)
    {
        this.acctgDeptId = val;
    }

    public String getAcctgDeptId()
    {
        return this.acctgDeptId;
    }

    public void setAcctgDscd(String val)
    {
        this.acctgDscd = val;
    }

    public String getAcctgDscd()
    {
        return this.acctgDscd;
    }

    public void setAcctgItmCd(String val)
    {
        this.acctgItmCd = val;
    }

    public String getAcctgItmCd()
    {
        return this.acctgItmCd;
    }

    public void setCrncyCd(String val)
    {
        this.crncyCd = val;
    }

    public String getCrncyCd()
    {
        return this.crncyCd;
    }

    public void setLastBal(BigDecimal val)
    {
        this.lastBal = val;
    }

    public BigDecimal getLastBal()
    {
        return this.lastBal;
    }

    /**
     * Holds values set under names the set switch does not route. As a Hashtable it throws
     * NullPointerException when the value is null.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * The six declared names with their types, in the order getFieldValues uses.
     */
    public static final Map<String, Class<?>> FIELDS;

    static
    {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("acctgDeptId", String.class);
        temp.put("acctgDscd", String.class);
        temp.put("acctgItmCd", String.class);
        temp.put("crncyCd", String.class);
        temp.put("lastBal", BigDecimal.class);
        // Wrapped as unmodifiable, so a put or remove on FIELDS throws
        // UnsupportedOperationException.
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName)
    {
        // A null fieldName throws NullPointerException at the hashCode call. A name matching no
        // case is looked up in the side table and gives null if it was never stored.
        switch (fieldName.hashCode())
        {
            case -1183779513:
                return getInstCd();
            case 234686996:
                return getAcctgDeptId();
            case -1698064892:
                return getAcctgDscd();
            case -1095748017:
                return getAcctgItmCd();
            case 1036929494:
                return getCrncyCd();
            case -47095401:
                return getLastBal();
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
            case 234686996:
                setAcctgDeptId((java.lang.String)value); break;
            case -1698064892:
                setAcctgDscd((java.lang.String)value); break;
            case -1095748017:
                setAcctgItmCd((java.lang.String)value); break;
            case 1036929494:
                setCrncyCd((java.lang.String)value); break;
            case -47095401:
                // A value that is not a BigDecimal, such as a Double, throws ClassCastException
                // here and leaves lastBal unchanged.
                setLastBal((java.math.BigDecimal)value); break;
            default:
                // Any other name is stored in the side table, replacing an earlier value stored
                // under that name.
                $$_tempValueMap_$$.put(fieldName, value);
        }
    }

    @Override
    public Map<String, Object> getFieldValues()
    {
        // A new map on every call, in FIELDS order, so changing it does not change this object.
        // Side-table values are left out.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("instCd", this.getInstCd());
        map.put("acctgDeptId", this.getAcctgDeptId());
        map.put("acctgDscd", this.getAcctgDscd());
        map.put("acctgItmCd", this.getAcctgItmCd());
        map.put("crncyCd", this.getCrncyCd());
        map.put("lastBal", this.getLastBal());
        return map;
    }
}
