/*
 * Carries one composition condition as a value object of five values: four string codes and one
 * BigDecimal range value. The typed accessors and the name-based get and set reach the same
 * fields. set stores any other name in a private side table, and FIELDS and getFieldValues list
 * the five names in one fixed order.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type="VO",logicalName="",description="")
public class StlmntCmpsCnd implements IValueObject {

    /**
     * 구성조건코드
     */
    private String cmpsCndCd;

    /**
     * 조건유형코드
     */
    private String cndTpCd;

    /**
     * 목록코드
     */
    private String listCd;

    /**
     * 범위값
     */
    private BigDecimal rngVal;

    /**
     * 측정단위코드
     */
    private String msurUnitCd;

    public void setCmpsCndCd(String cmpsCndCd)
    {
        this.cmpsCndCd = cmpsCndCd;
    }

    public String getCmpsCndCd()
    {
        return cmpsCndCd;
    }

    public void setCndTpCd(String cndTpCd)
    {
        this.cndTpCd = cndTpCd;
    }

    public String getCndTpCd()
    {
        return cndTpCd;
    }

    public void setListCd(String listCd)
    {
        this.listCd = listCd;
    }

    public String getListCd()
    {
        return listCd;
    }

    /**
     * rngVal has no default, so it reads null until this setter is called.
     */
    public void setRngVal(BigDecimal rngVal)
    {
        this.rngVal = rngVal;
    }

    public BigDecimal getRngVal()
    {
        return rngVal;
    }

    public void setMsurUnitCd(String msurUnitCd)
    {
        this.msurUnitCd = msurUnitCd;
    }

    public String getMsurUnitCd()
    {
        return msurUnitCd;
    }

    /**
     * Keeps values set under unknown names for get to return later. Hashtable rejects null values,
     * so such a set with a null value throws NullPointerException.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();

    /**
     * Get the Following Field list.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        // A LinkedHashMap keeps this insertion order, and the unmodifiable wrapper stops changes
        // to the shared static map.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("cmpsCndCd",String.class);
        temp.put("cndTpCd",String.class);
        temp.put("listCd",String.class);
        temp.put("rngVal",BigDecimal.class);
        temp.put("msurUnitCd",String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /*
     * @see bxm.vo.IValueObject#get(java.lang.String)
     */
    public Object get(String key)
    {
        // Dispatch uses key.hashCode() alone. A null key throws NullPointerException before any
        // case is tried.
        switch (key.hashCode()) {
            case -1102509665:
                return getListCd();
            case -926502538:
                return getRngVal();
            case 912722166:
                return getCndTpCd();
            case 1035889064:
                return getMsurUnitCd();
            case 2117200813:
                return getCmpsCndCd();
            default:
                // A name that was never set returns null, the same result as a known field that
                // holds null.
                if (tempValueMap.containsKey(key)) {
                    return tempValueMap.get(key);
                }
                return null;
        }
    }

    /*
     * @see bxm.vo.IValueObject#set(java.lang.String, java.lang.Object)
     */
    public void set(String key, Object value)
    {
        // A value of the wrong runtime type throws ClassCastException at the cast, for example a
        // String passed for rngVal.
        switch (key.hashCode()) {
            case -1102509665:
                setListCd((String)value);
                break;
            case -926502538:
                setRngVal((BigDecimal)value);
                break;
            case 912722166:
                setCndTpCd((String)value);
                break;
            case 1035889064:
                setMsurUnitCd((String)value);
                break;
            case 2117200813:
                setCmpsCndCd((String)value);
                break;
            default:
                // Unknown names are stored, not rejected, so a misspelled name leaves the real
                // field unchanged.
                tempValueMap.put(key, value);
                break;
        }
    }

    /**
     * Get the Map of Field values.
     */
    public Map<String, Object> getFieldValues() {
        // Builds a new map on every call, in FIELDS order, and leaves out side-table entries.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("cmpsCndCd", getCmpsCndCd());
        map.put("cndTpCd", getCndTpCd());
        map.put("listCd", getListCd());
        map.put("rngVal", getRngVal());
        map.put("msurUnitCd", getMsurUnitCd());
        return map;
    }

}
