/*
 * Carries two string fields, readable and writable through typed accessors or by name through get
 * and set. The name-based pair falls back to a private table for any other key, and FIELDS and
 * getFieldValues list the two fields in the same order.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type = "VO", logicalName = "정산확장정보명세입력", description = "정산확장정보명세입력")
public class StStlmntXtnInfoDIn implements IValueObject {

    private String xtnAtrbtNm;
    private String xtnAtrbtCntnt;

    public void setXtnAtrbtNm(String xtnAtrbtNm){
        this.xtnAtrbtNm = xtnAtrbtNm;
    }
    public String getXtnAtrbtNm(){
        return this.xtnAtrbtNm;
    }
    public void setXtnAtrbtCntnt(String xtnAtrbtCntnt){
        this.xtnAtrbtCntnt = xtnAtrbtCntnt;
    }
    public String getXtnAtrbtCntnt(){
        return this.xtnAtrbtCntnt;
    }

    /**
     * Holds values for keys other than the two declared names. As a Hashtable, it throws
     * NullPointerException when set passes a null value for such a key.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    public static final java.util.Map<String, Class<?>> FIELDS;
    static {
        java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("xtnAtrbtNm", java.lang.String.class);
        temp.put("xtnAtrbtCntnt", java.lang.String.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }


    public Object get(String key) {
        switch (key.hashCode()) {
            case -1895002242: return getXtnAtrbtNm();
            case -971666736: return getXtnAtrbtCntnt();
        }
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    public void set(String key, Object value) {
        switch (key.hashCode()) {
            case -1895002242:
                setXtnAtrbtNm((java.lang.String)value);
                return;
            case -971666736:
                setXtnAtrbtCntnt((java.lang.String)value);
                return;
        }
        $$_tempValueMap_$$.put(key, value);
    }

    /**
     * Returns a new map containing only the two declared fields, so side-table entries never
     * appear in it.
     */
    public java.util.Map<String, Object> getFieldValues() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("xtnAtrbtNm", this.getXtnAtrbtNm());
        map.put("xtnAtrbtCntnt", this.getXtnAtrbtCntnt());
        return map;
    }

}
