/*
 * Carries the inputs for replacing the extension attributes of one transaction, which is
 * identified by arrangement ID, transaction date and sequence number. The attributes arrive as a
 * list of ArrTxXtnCntntIn name/content pairs. get and set reach the four fields by name and keep
 * other names in a side map; getFieldValues and FIELDS both list the fields in declaration order.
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
public class ArrTxXtnInfoUpdtIn implements IValueObject {
	
	/** 계약ID */
	private String arrId;
	/** 거래일자 */
	private String txDt;
	/** 거래일련번호 */
	private Integer txSeqNbr;
	/** 거래 확장속성 */
	private List<ArrTxXtnCntntIn> xtnInfo = new ArrayList<>();
	/**********************************************************************
	 * getter / setter 
	 **********************************************************************/
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}
	/** 계약ID */
	public String getArrId() {
		return this.arrId;
	}
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}
	/** 거래일자 */
	public String getTxDt() {
		return this.txDt;
	}
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}
	/** 거래일련번호 */
	public Integer getTxSeqNbr() {
		return this.txSeqNbr;
	}
	
	/**
	 * Keeps the caller's list reference rather than a copy; null replaces the empty default list,
	 * so readers of getXtnInfo must then handle null.
	 */
	public void setXtnInfo(List<ArrTxXtnCntntIn> xtnInfo) { 
		this.xtnInfo = xtnInfo; 
	}	
	public List<ArrTxXtnCntntIn> getXtnInfo() { 
		return xtnInfo; 
	}		
	
	/**
	 * Takes values set under names that match no declared field; Hashtable rejects null values, so
	 * setting such a name to null throws NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); 
	 public Object get(String name) 
	 { 
	 // A null name throws NullPointerException here; a name never set and matching no field
	 // returns null.
	 switch(name.hashCode()){ 
		case 93089628: return getArrId();
		case 3573300: return getTxDt();
		case 1901734915: return getTxSeqNbr();
	 	case -1743855424: return getXtnInfo();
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
		case 93089628: this.arrId = (String) value; break;
		case 3573300: this.txDt = (String) value; break;
		// txSeqNbr is a boxed Integer, so null is accepted, but a Long or other non-Integer value
		// throws ClassCastException.
		case 1901734915: this.txSeqNbr = (Integer) value; break;
	 	// Unchecked cast: any List passes, and a wrong element type only fails once an element is
	 	// used as ArrTxXtnCntntIn.
	 	case -1743855424: this.xtnInfo = (List<ArrTxXtnCntntIn>) value; break;
	 	default:
		{
			$$_tempValueMap_$$.put(name, value);
			break;
		}
	 	}
	} 

	/**
	 * The returned map is new on each call and omits side-map entries.
	 */
	public Map<String, Object> getFieldValues() { 
		 Map<String, Object> map = new LinkedHashMap<String, Object>();
		 map.put("arrId", this.getArrId());
		 map.put("txDt", this.getTxDt());
		 map.put("txSeqNbr", this.getTxSeqNbr());
		 map.put("xtnInfo", this.getXtnInfo()); 
		 return map; 
    } 
	
	public static final Map<String, Class<?>> FIELDS; 
    
    static { 
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();  
        temp.put("arrId", String.class); 
        temp.put("txDt", String.class); 
        temp.put("txSeqNbr", Integer.class); 
		// Records the list's element type ArrTxXtnCntntIn, not List, as the type of xtnInfo.
		temp.put("xtnInfo", ArrTxXtnCntntIn.class);
         
        FIELDS = Collections.unmodifiableMap(temp); 
    } 
}
