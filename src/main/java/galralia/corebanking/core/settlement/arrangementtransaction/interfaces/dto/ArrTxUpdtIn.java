/*
 * Carries the inputs for updating one arrangement transaction: its date, sequence number, code and
 * remark, a counterparty arrangement and transaction, and a list of extension attributes held as
 * ArrTxXtnCntntIn objects. Besides the typed accessors, get and set reach the same fields by name
 * and keep any other name in a private side map. getFieldValues and FIELDS list the declared
 * fields in one shared order, so each value can be paired with its declared type.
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
public class ArrTxUpdtIn implements IValueObject {
	
	/** 거래일자 */
	private String txDt;
	/** 거래일련번호 */
	private Integer txSeqNbr;
	/** 거래코드 */
	private String txCd;
	/** 거래비고내용 */
	private String txRmkCntnt;
	/** 상대계약ID */
	private String cntrprtArrId;
	/** 상대거래일자 */
	private String cntrprtTxDt;
	/** 상대거래일련번호 */
	private int cntrprtTxSeqNbr;
	/** 거래 확장속성 */
	private List<ArrTxXtnCntntIn> xtnInfo = new ArrayList<>();	
	/**********************************************************************
	 * getter / setter 
	 **********************************************************************/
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
	public void setTxCd(String txCd) {
		this.txCd = txCd;
	}
	/** 거래코드 */
	public String getTxCd() {
		return this.txCd;
	}
	public void setTxRmkCntnt(String txRmkCntnt) {
		this.txRmkCntnt = txRmkCntnt;
	}
	/** 거래비고내용 */
	public String getTxRmkCntnt() {
		return this.txRmkCntnt;
	}
	public void setCntrprtArrId(String cntrprtArrId) {
		this.cntrprtArrId = cntrprtArrId;
	}
	/** 상대계약ID */
	public String getCntrprtArrId() {
		return this.cntrprtArrId;
	}
	public void setCntrprtTxDt(String cntrprtTxDt) {
		this.cntrprtTxDt = cntrprtTxDt;
	}
	/** 상대거래일자 */
	public String getCntrprtTxDt() {
		return this.cntrprtTxDt;
	}
	public void setCntrprtTxSeqNbr(int cntrprtTxSeqNbr) {
		this.cntrprtTxSeqNbr = cntrprtTxSeqNbr;
	}
	/** 상대거래일련번호 */
	public int getCntrprtTxSeqNbr() {
		return this.cntrprtTxSeqNbr;
	}	
	
	/**
	 * Stores the caller's list itself, so later changes to that list show through here; passing
	 * null replaces the empty default, and getXtnInfo then returns null.
	 */
	public void setXtnInfo(List<ArrTxXtnCntntIn> xtnInfo) { 
		this.xtnInfo = xtnInfo; 
	}	
	public List<ArrTxXtnCntntIn> getXtnInfo() { 
		return xtnInfo; 
	}	
	
	/**
	 * Holds values set under names that match no declared field; Hashtable rejects null values, so
	 * set with such a name and null throws NullPointerException.
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>(); 
	 public Object get(String name) 
	 { 
	 // Dispatches on name.hashCode(), so a null name throws NullPointerException; each case
	 // returns one declared field through its getter, and a name never set returns null.
	 switch(name.hashCode()){ 
		case 3573300: return getTxDt();
		case 1901734915: return getTxSeqNbr();
		case 3573253: return getTxCd();
		case -1208133661: return getTxRmkCntnt();
		case 1987976947: return getCntrprtArrId();
		case -350943299: return getCntrprtTxDt();
		case -560283380: return getCntrprtTxSeqNbr();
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
		case 3573300: this.txDt = (String) value; break;
		case 1901734915: this.txSeqNbr = (Integer) value; break;
		case 3573253: this.txCd = (String) value; break;
		case -1208133661: this.txRmkCntnt = (String) value; break;
		case 1987976947: this.cntrprtArrId = (String) value; break;
		case -350943299: this.cntrprtTxDt = (String) value; break;
		// The field is a primitive int, so the value must be a non-null Integer: null fails on
		// unboxing with NullPointerException, and a Long fails the cast.
		case -560283380: this.cntrprtTxSeqNbr = (Integer) value; break;
	 	// The cast is unchecked, so any List is accepted here; wrong element types only fail
	 	// later, when an element is read as ArrTxXtnCntntIn.
	 	case -1743855424: this.xtnInfo = (List<ArrTxXtnCntntIn>) value; break;
	 	default:
		{
			$$_tempValueMap_$$.put(name, value);
			break;
		}
	 	}
	} 

	/**
	 * Builds a new map on each call, with keys in the same order as FIELDS; values kept only in
	 * the side map are left out.
	 */
	public Map<String, Object> getFieldValues() { 
		 Map<String, Object> map = new LinkedHashMap<String, Object>();
		 map.put("txDt", this.getTxDt());
		 map.put("txSeqNbr", this.getTxSeqNbr());
		 map.put("txCd", this.getTxCd());
		 map.put("txRmkCntnt", this.getTxRmkCntnt());
		 map.put("cntrprtArrId", this.getCntrprtArrId());
		 map.put("cntrprtTxDt", this.getCntrprtTxDt());
		 map.put("cntrprtTxSeqNbr", this.getCntrprtTxSeqNbr());
		 map.put("xtnInfo", this.getXtnInfo()); 
		 return map; 
    } 
	
	/**
	 * xtnInfo is listed with its element type ArrTxXtnCntntIn rather than List, and
	 * cntrprtTxSeqNbr with int.class; the static block wraps the map unmodifiable once.
	 */
	public static final Map<String, Class<?>> FIELDS; 
    
    static { 
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();  
        temp.put("txDt", String.class); 
        temp.put("txSeqNbr", Integer.class); 
        temp.put("txCd", String.class); 
        temp.put("txRmkCntnt", String.class); 
        temp.put("cntrprtArrId", String.class); 
        temp.put("cntrprtTxDt", String.class); 
        temp.put("cntrprtTxSeqNbr", int.class); 
		temp.put("xtnInfo", ArrTxXtnCntntIn.class);
         
        FIELDS = Collections.unmodifiableMap(temp); 
    } 
}
