/*
 * Holds the output of an interest payment date calculation as two String values and five int
 * counts. Each value can be reached three ways: through its typed getter and setter, by name
 * through get and set, or as an ordered name-to-value map from getFieldValues. FIELDS lists the
 * same seven names and types in the same order. Names that match no field are kept in a private
 * side table, which only get and set use.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IntDateUtilIntPymntDtOut class.
 *
 */
@BxmCategory(type="VO", logicalName="", description="")
public class IntDateUtilIntPymntDtOut implements IValueObject {
    /**
     * (Long Description : 자동이자납입가능일자, Short Description : 납입가능일자)
     *
     */
    private String intPymntPsblDt;
    public void setIntPymntPsblDt(String intPymntPsblDt) {
        this.intPymntPsblDt = intPymntPsblDt;
    }
    public String getIntPymntPsblDt() {
        return intPymntPsblDt;
    }

    /**
     * (Long Description : 이자계산종료일자, Short Description : 계산종료일자)
     *
     */
    private String intCalcnEndDt;
    public void setIntCalcnEndDt(String intCalcnEndDt) {
        this.intCalcnEndDt = intCalcnEndDt;
    }
    public String getIntCalcnEndDt() {
        return intCalcnEndDt;
    }

    /**
     * (Long Description : 이자납입가능회차, Short Description : 납입가능회차)
     *
     */
    private int intPymntPsblCnt;
    public void setIntPymntPsblCnt(int intPymntPsblCnt) {
        this.intPymntPsblCnt = intPymntPsblCnt;
    }
    public int getIntPymntPsblCnt() {
        return intPymntPsblCnt;
    }

    /**
     * (Long Description : 이자납입주기값, Short Description : 납입주기값)
     *
     */
    private int intPymntCyclVal;
    public void setIntPymntCyclVal(int intPymntCyclVal) {
        this.intPymntCyclVal = intPymntCyclVal;
    }
    public int getIntPymntCyclVal() {
        return intPymntCyclVal;
    }

    /**
     * (Long Description : 이자납입요청횟수, Short Description : 납입요청횟수)
     *
     */
    private int intPymntRqstCnt;
    public void setIntPymntRqstCnt(int intPymntRqstCnt) {
        this.intPymntRqstCnt = intPymntRqstCnt;
    }
    public int getIntPymntRqstCnt() {
        return intPymntRqstCnt;
    }

    /**
     * (Long Description : 이자납입가능총횟수, Short Description : 납입가능총횟수)
     *
     */
    private int intPymntPsblTotCnt;
    public void setIntPymntPsblTotCnt(int intPymntPsblTotCnt) {
        this.intPymntPsblTotCnt = intPymntPsblTotCnt;
    }
    public int getIntPymntPsblTotCnt() {
        return intPymntPsblTotCnt;
    }

    /**
     * (Long Description : 최종이자납입회차, Short Description : 최종납입회차)
     *
     */
    private int lastIntPymntCnt;
    public void setLastIntPymntCnt(int lastIntPymntCnt) {
        this.lastIntPymntCnt = lastIntPymntCnt;
    }
    public int getLastIntPymntCnt() {
        return lastIntPymntCnt;
    }

    /**
     * Keeps values whose names match no case in set, so that get can return them later. As a
     * Hashtable it rejects null values, so set(unknownName, null) throws NullPointerException. Its
     * entries never appear in FIELDS or getFieldValues.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable();

    /**
     * Maps each of the seven field names to its declared type, in the order getFieldValues emits
     * them. The counts are recorded as int.class, although get returns them boxed.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("intPymntPsblDt", String.class);
        temp.put("intCalcnEndDt", String.class);
        temp.put("intPymntPsblCnt", int.class);
        temp.put("intPymntCyclVal", int.class);
        temp.put("intPymntRqstCnt", int.class);
        temp.put("intPymntPsblTotCnt", int.class);
        temp.put("lastIntPymntCnt", int.class);
        // The map is wrapped as unmodifiable, so no entries can be added or removed once the class
        // is initialised.
        FIELDS = Collections.unmodifiableMap(temp);
    }
    
    public IntDateUtilIntPymntDtOut() {
    }

    /**
     * The case is chosen by field.hashCode() alone, so a null name throws NullPointerException and
     * the string itself is never compared. Counts come back boxed: a stored 3 returns Integer 3.
     * An unmatched name returns its side-table value, or null if none was set.
     */
    public Object get(String field) {
        Object obj;
        switch(field.hashCode()) {
            case -1097390367:
                obj = getIntCalcnEndDt();
                break;
            case -540902783:
                int intreturn_1 = getIntPymntPsblCnt();
                obj = intreturn_1;
                break;
            case -433090440:
                obj = getIntPymntPsblDt();
                break;
            case -231664296:
                int intreturn_2 = getLastIntPymntCnt();
                obj = intreturn_2;
                break;
            case 979167527:
                int intreturn_3 = getIntPymntCyclVal();
                obj = intreturn_3;
                break;
            case 1170173240:
                int intreturn_4 = getIntPymntPsblTotCnt();
                obj = intreturn_4;
                break;
            case 1192784462:
                int intreturn_5 = getIntPymntRqstCnt();
                obj = intreturn_5;
                break;
            default :
                if($$_tempValueMap_$$.containsKey(field)) {
                    return $$_tempValueMap_$$.get(field);
                }
                return null;
        };

        return obj;
    }

    /**
     * Before calling the setter, obj is cast to the field's type: String for the two date values
     * and Integer for the five counts. A wrong type throws ClassCastException, and a null count
     * throws NullPointerException on unboxing. Unmatched names go to the side table.
     */
    public void set(String field, Object obj) {
        switch(field.hashCode()) {
            case -1097390367:
                setIntCalcnEndDt((String)obj);
                break;
            case -540902783:
                setIntPymntPsblCnt((Integer)obj);
                break;
            case -433090440:
                setIntPymntPsblDt((String)obj);
                break;
            case -231664296:
                setLastIntPymntCnt((Integer)obj);
                break;
            case 979167527:
                setIntPymntCyclVal((Integer)obj);
                break;
            case 1170173240:
                setIntPymntPsblTotCnt((Integer)obj);
                break;
            case 1192784462:
                setIntPymntRqstCnt((Integer)obj);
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
        // Each call builds a new LinkedHashMap, so the entry order matches FIELDS. The count
        // values are boxed, and side-table entries are left out.
        Map<String, Object> map =  new LinkedHashMap<>();
        map.put("intPymntPsblDt", getIntPymntPsblDt());
        map.put("intCalcnEndDt", getIntCalcnEndDt());
        map.put("intPymntPsblCnt", getIntPymntPsblCnt());
        map.put("intPymntCyclVal", getIntPymntCyclVal());
        map.put("intPymntRqstCnt", getIntPymntRqstCnt());
        map.put("intPymntPsblTotCnt", getIntPymntPsblTotCnt());
        map.put("lastIntPymntCnt", getLastIntPymntCnt());

        return map;
    }

}
