/*
 * Holds one extension attribute of an arrangement transaction as a name and a content string, and
 * is the element type of the xtnInfo lists in the update inputs. get and set reach both fields by
 * name and keep other names in a side map; getFieldValues and FIELDS list the two fields in the
 * same order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrTxXtnCntntIn implements IValueObject {
	
	/** 확장속성명 */
	private String xtnAtrbtNm;
	/** 확장속성내용 */
	private String xtnAtrbtCntnt;
	/**********************************************************************
	 * getter / setter 
	 **********************************************************************/
	public void setXtnAtrbtNm(String xtnAtrbtNm) {
		this.xtnAtrbtNm = xtnAtrbtNm;
	}
	/** 확장속성명 */
	public String getXtnAtrbtNm() {
		return this.xtnAtrbtNm;
	}
	public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
		this.xtnAtrbtCntnt = xtnAtrbtCntnt;
	}
	/** 확장속성내용 */
	public String getXtnAtrbtCntnt() {
		return this.xtnAtrbtCntnt;
	}
	
	/**
	 * Collects values set under names other than the two fields; being a Hashtable, it throws
	 * NullPointerException when such a name is set to null.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); 
	 public Object get(String name) 
	 { 
	 // A null name fails on hashCode() with NullPointerException; an unknown name that was never
	 // set returns null.
	 switch(name.hashCode()){ 
		case -1895002242: return getXtnAtrbtNm();
		case -971666736: return getXtnAtrbtCntnt();
		default:
			if($$_tempValueMap_$$.containsKey(name))
			{
				return $$_tempValueMap_$$.get(name);
			}
			break;
	 	}
		return null;
	} 
	 
	public void set(String name, Object value) {
	 switch(name.hashCode()){ 
		// A non-String value fails this cast with ClassCastException.
		case -1895002242: this.xtnAtrbtNm = (String) value; break;
		case -971666736: this.xtnAtrbtCntnt = (String) value; break;
	 	default:
		{
			$$_tempValueMap_$$.put(name, value);
			break;
		}
	 	}
	} 

	/**
	 * Returns a new map on each call, so changing it leaves this object untouched; side-map
	 * entries are not included.
	 */
	public Map<String, Object> getFieldValues() { 
		 Map<String, Object> map = new LinkedHashMap<String, Object>();
		 map.put("xtnAtrbtNm", this.getXtnAtrbtNm());
		 map.put("xtnAtrbtCntnt", this.getXtnAtrbtCntnt());
		 return map; 
    } 
	
	public static final Map<String, Class<?>> FIELDS; 
    
    static { 
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();  
        temp.put("xtnAtrbtNm", String.class); 
        temp.put("xtnAtrbtCntnt", String.class); 
         
        FIELDS = Collections.unmodifiableMap(temp); 
    } 
}
