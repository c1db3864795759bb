/*
 * Carries two inputs, the String inpAmtCmprsnYn and the BigDecimal inpAmt, through typed accessors
 * and the bxm by-name get, set and getFieldValues methods. Names the switches do not route go into
 * a per-instance side table, which getFieldValues does not report.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class BalUpdtIn implements IValueObject
{

    // 입력금액비교여부
    private String  inpAmtCmprsnYn;

    // 입력금액
    private BigDecimal inpAmt;

    public void setInpAmtCmprsnYn(String inpAmtCmprsnYn)
    {
        this.inpAmtCmprsnYn = inpAmtCmprsnYn;
    }

    public String getInpAmtCmprsnYn()
    {
        return inpAmtCmprsnYn;
    }

    public void setInpAmt(BigDecimal inpAmt)
    {
        this.inpAmt = inpAmt;
    }

    public BigDecimal getInpAmt()
    {
        return inpAmt;
    }

    /**
     * Holds extra by-name values for this instance. As a Hashtable it throws NullPointerException
     * when set stores a null value here.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * Lists the two declared names with their types, in the order getFieldValues returns them. It
     * cannot be changed after the static block.
     */
    public static final Map<String, Class<?>> FIELDS;

    static
    {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("inpAmtCmprsnYn", String.class);
        temp.put("inpAmt", BigDecimal.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName)
    {
        // A null fieldName throws NullPointerException at the hashCode call.
        switch (fieldName.hashCode())
        {
            case -102312519:
                return getInpAmtCmprsnYn();
            case -1183916579:
                return getInpAmt();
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
            case -102312519:
                setInpAmtCmprsnYn((java.lang.String)value); break;
            case -1183916579:
                // A value that is not a BigDecimal, such as a Long or Double, throws
                // ClassCastException here, so callers must convert amounts to BigDecimal first.
                setInpAmt((java.math.BigDecimal)value); break;
            default:
                $$_tempValueMap_$$.put(fieldName, value);
        }
    }

    @Override
    public Map<String, Object> getFieldValues()
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("inpAmtCmprsnYn", this.getInpAmtCmprsnYn());
        map.put("inpAmt", this.getInpAmt());
        return map;
    }
}
