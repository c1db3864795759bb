/*
 * Wraps one list of settlement detail records, reachable through a typed getter and setter as well
 * as through the string-keyed get, set and getFieldValues methods. Keys other than the list's name
 * go to tempValueMap, so the object can carry extra values, but getFieldValues reports only the
 * list.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class TaxCalculatorIn implements IValueObject {
    /**
     * 결산상세
     */
    private List<StlmntDtlIO> stlmntDtlIO = new ArrayList<StlmntDtlIO>(); 

	public void setStlmntDtlIO(List<StlmntDtlIO> stlmntDtlIO) {
		this.stlmntDtlIO = stlmntDtlIO;
	}

	public List<StlmntDtlIO> getStlmntDtlIO() {
		return this.stlmntDtlIO;
	}
	private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
	public final static java.util.Map<String, Class<?>> FIELDS;
    static {
        java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        // Records the element type StlmntDtlIO, not List, as the type of this property.
        temp.put("stlmntDtlIO", StlmntDtlIO.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }
  
	public Object get(String key) {
        Object ret = null;
		switch (key.hashCode()) {
            case -526994438 : 
            	ret = this.getStlmntDtlIO();
            	break;
            default :
				if (this.tempValueMap.containsKey(key)) {
					ret = this.tempValueMap.get(key);
				}
		}
		return ret;
    }

    public void set(String key, Object value) {
        switch (key.hashCode()) {
            case -526994438 : 
				// The cast to List<StlmntDtlIO> is unchecked: any List passes, and a wrong element
				// type fails only when an element is later read as StlmntDtlIO.
				this.setStlmntDtlIO( (List<StlmntDtlIO>) value);
            	break;
            default :
				// A null key has already failed at hashCode, and a null value is rejected by the
				// Hashtable.
				this.tempValueMap.put(key, value);
		}
    }
  
    public java.util.Map<String, Object> getFieldValues() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("stlmntDtlIO", this.getStlmntDtlIO());
        return map;
    }  

}
