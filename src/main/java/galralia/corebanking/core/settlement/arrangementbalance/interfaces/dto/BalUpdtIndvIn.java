/*
 * Holds five inputs: the BigDecimal inpAmt, the Strings xtnAtrbtNm, xtnAtrbtCntnt and
 * cnclCntrprtTxDt, and the primitive int cnclCntrprtTxSeqNbr. They can be read and written through
 * typed accessors or by name. The by-name get and set route the declared names to those accessors
 * and keep other names in a per-instance side table. getFieldValues and FIELDS list the declared
 * five in one order.
 */
package galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class BalUpdtIndvIn implements IValueObject
{

    private BigDecimal inpAmt;

    private String  xtnAtrbtNm;

    private String  xtnAtrbtCntnt;

    // 취소대상거래일자
    private String  cnclCntrprtTxDt;

    // 취소대상거래일련번호
    private int     cnclCntrprtTxSeqNbr;

    public void setInpAmt(BigDecimal inpAmt)
    {
        this.inpAmt = inpAmt;
    }

    public BigDecimal getInpAmt()
    {
        return inpAmt;
    }

    public void setXtnAtrbtNm(String xtnAtrbtNm)
    {
        this.xtnAtrbtNm = xtnAtrbtNm;
    }

    public String getXtnAtrbtNm()
    {
        return xtnAtrbtNm;
    }

    public void setXtnAtrbtCntnt(String xtnAtrbtCntnt)
    {
        this.xtnAtrbtCntnt = xtnAtrbtCntnt;
    }

    public String getXtnAtrbtCntnt()
    {
        return xtnAtrbtCntnt;
    }

    public void setCnclCntrprtTxDt(String cnclCntrprtTxDt)
    {
        this.cnclCntrprtTxDt = cnclCntrprtTxDt;
    }

    public String getCnclCntrprtTxDt()
    {
        return cnclCntrprtTxDt;
    }

    public void setCnclCntrprtTxSeqNbr(int cnclCntrprtTxSeqNbr)
    {
        this.cnclCntrprtTxSeqNbr = cnclCntrprtTxSeqNbr;
    }

    public int getCnclCntrprtTxSeqNbr()
    {
        return cnclCntrprtTxSeqNbr;
    }

    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    public static final Map<String, Class<?>> FIELDS;

    static
    {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("inpAmt", BigDecimal.class);
        temp.put("xtnAtrbtNm", String.class);
        temp.put("xtnAtrbtCntnt", String.class);
        temp.put("cnclCntrprtTxDt", String.class);
        // Recorded as int.class, the primitive type, while set expects its argument as the boxed
        // Integer wrapper.
        temp.put("cnclCntrprtTxSeqNbr", int.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    @Override
    public Object get(String fieldName)
    {
        switch (fieldName.hashCode())
        {
            case -1183916579:
                return getInpAmt();
            case -971666736:
                return getXtnAtrbtCntnt();
            case -1895002242:
                return getXtnAtrbtNm();
            case -1757236983:
                return getCnclCntrprtTxDt();
            case -33889192:
                // The int is autoboxed to an Integer on return, so this case never yields null.
                return getCnclCntrprtTxSeqNbr();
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
            case -1183916579:
                setInpAmt((java.math.BigDecimal)value); break;
            case -971666736:
                setXtnAtrbtCntnt((java.lang.String)value); break;
            case -1895002242:
                setXtnAtrbtNm((java.lang.String)value); break;
            case -1757236983:
                setCnclCntrprtTxDt((java.lang.String)value); break;
            case -33889192:
                // The cast to Integer followed by unboxing means a null value throws
                // NullPointerException, and a non-Integer value such as a Long or Short throws
                // ClassCastException.
                setCnclCntrprtTxSeqNbr((Integer)value); break;
            default:
                // Names that reach the default branch go to the side table, where a null value
                // throws NullPointerException.
                $$_tempValueMap_$$.put(fieldName, value);
        }
    }

    @Override
    public Map<String, Object> getFieldValues()
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("inpAmt", this.getInpAmt());
        map.put("xtnAtrbtNm", this.getXtnAtrbtNm());
        map.put("xtnAtrbtCntnt", this.getXtnAtrbtCntnt());
        map.put("cnclCntrprtTxDt", this.getCnclCntrprtTxDt());
        // The getter's int is autoboxed, so this entry is an Integer and is 0 when the field was
        // never set.
        map.put("cnclCntrprtTxSeqNbr", this.getCnclCntrprtTxSeqNbr());
        return map;
    }
}
