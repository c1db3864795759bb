/*
 * Carries a single list of account strings as a search key, with the same name-based get and set
 * access, FIELDS table and side table for undeclared names as the other value objects.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrMoveSrchKeyIn implements IValueObject {

    /**
     * Starts empty; setAcctList stores the caller's list directly, not a copy, and may also set it
     * to null.
     */
    private java.util.List<String> acctList = new ArrayList<String>();        // acctList:java.util.List<String>

    public void setAcctList(java.util.List<String> acctList) {
        this.acctList = acctList;
    }

    public java.util.List<String> getAcctList() {
        return this.acctList;
    }



    /**
     * A Hashtable, so a null value set under an undeclared name throws NullPointerException.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ =   new Hashtable<String, Object>();


    public final static Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();

        // Records the element type String rather than List for acctList.
        temp.put("acctList", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "acctList":
                return this.getAcctList();
            default:
                if (this.$$_tempValueMap_$$.containsKey(fieldName)) {
                    return this.$$_tempValueMap_$$.get(fieldName);
                } else {
                    return null;
                }
        }
    }

    public void set(String fieldName, Object value) {
        switch (fieldName) {
            case "acctList":
                // The unchecked cast does not check elements, so a list of other types fails only
                // when an element is later read as a String.
                this.setAcctList((java.util.List<String>) value);
                break;
            default:
                this.$$_tempValueMap_$$.put(fieldName, value);
                break;
        }

    }

    /**
     * Holds the same list instance, not a copy; side-table values are left out.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        map.put("acctList", this.getAcctList());

        return map;
    }


}
