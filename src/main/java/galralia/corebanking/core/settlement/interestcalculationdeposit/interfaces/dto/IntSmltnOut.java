/*
 * Carries an interest amount together with its base date and a list of IntSmltnOutSub entries, so
 * one object holds the total and its sub-entries. Values can be reached through typed accessors,
 * by name through get and set, or as an ordered map from getFieldValues. Names that match no field
 * are kept in a side table that only get and set consult.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO", logicalName="", description="")
public class IntSmltnOut implements IValueObject {

    /**
     * 기준일자
     */
    private String baseDt;
    /**
     * 기준일자
     *
     * @param baseDt
     */
    public void setBaseDt(String baseDt) {
        this.baseDt = baseDt;
    }
    /**
     * 기준일자 반환
     *
     * @return  the baseDt
     */
    public String getBaseDt() {
        return baseDt;
    }
    
    /**
     * 이자금액
     */
    private BigDecimal intAmt = new BigDecimal("0");
    /**
     * The setter accepts null, which replaces the zero default; getFieldValues would then report
     * null for intAmt.
     */
    public void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }
    public BigDecimal getIntAmt() {
        return intAmt;
    }
    
    /**
     * The list starts empty, so a new object reports no sub-entries rather than null. The getter
     * returns this same list, so a caller that adds to it changes this object.
     */
    private List<IntSmltnOutSub> intSmltnSubList = new ArrayList<IntSmltnOutSub>();
	
    /**
     * The caller's list reference is stored without a copy, and null is accepted.
     */
    public void setIntSmltnSubList(List<IntSmltnOutSub> intSmltnSubList) {
		this.intSmltnSubList = intSmltnSubList;
	}
	
	public List<IntSmltnOutSub> getIntSmltnSubList() {
        return intSmltnSubList;
    }
	
    /**
     * Stores values under names that set does not recognise. A null value for such a name throws
     * NullPointerException, because Hashtable rejects nulls.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable();

    public static final Map<String, Class<?>> FIELDS;
    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("baseDt", String.class);
        temp.put("intAmt", BigDecimal.class);
        // For the list field this records the element type, IntSmltnOutSub, not List.
        temp.put("intSmltnSubList", IntSmltnOutSub.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }
    
    public IntSmltnOut() {
    }

    /**
     * A null name throws NullPointerException from hashCode(). An unmatched name returns its
     * side-table value, or null.
     */
    public Object get(String field) {
        Object obj;
        switch(field.hashCode()) {
            case -1396203711:
                obj = getBaseDt();
                break;
            case -1271428191:
                obj = getIntSmltnSubList();
                break;
            case -1183797415:
                obj = getIntAmt();
                break;
            default :
                if($$_tempValueMap_$$.containsKey(field)) {
                    return $$_tempValueMap_$$.get(field);
                }
                return null;
        };

        return obj;
    }

    public void set(String field, Object obj) {
        switch(field.hashCode()) {
            case -1396203711:
                setBaseDt((String)obj);
                break;
            case -1271428191:
                // Because of erasure, this cast only checks that obj is a List; its elements are
                // not checked until they are read.
                setIntSmltnSubList((List<IntSmltnOutSub>)obj);
                break;
            case -1183797415:
                setIntAmt((BigDecimal)obj);
                break;
            default :
                $$_tempValueMap_$$.put(field, obj);
                break;
        };
    }
    
    /**
     * @return Map<String, Object>(field Name : field Value format)
     */
    @Override
    public Map<String, Object> getFieldValues() {
        // The returned map holds the live sub-entry list, not a copy, and it omits side-table
        // entries.
        Map<String, Object> map =  new LinkedHashMap<>();
        map.put("baseDt", getBaseDt());
        map.put("intAmt", getIntAmt());
        map.put("intSmltnSubList", getIntSmltnSubList());
        
        return map;
    }

}
