/*
 * Holds one named extension attribute and its content for a transaction, alongside an institution
 * code, arrangement id, transaction date, sequence number, and a last-change timestamp and GUID.
 * Typed accessors and string-keyed get and set share the same eight fields, and names outside them
 * go to a per-instance Hashtable seen only by get. FIELDS and getFieldValues list the declared
 * names in the same order, with lastChngTmstmp typed as java.util.Date.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 거래확장정보명세 VO
 *
 */ 
@BxmCategory(type="VO"
  ,logicalName="거래확장정보명세"
  ,description="거래확장정보명세")
public class StTxXtnInfoDtlIO implements IValueObject {


	
 		/** 기관코드 */
		private String instCd;		
		/** 계약ID */
		private String arrId;		
		/** 거래일자 */
		private String txDt;		
		/** 거래일련번호 */
		private Integer txSeqNbr;		
		/** 거래확장속성명 */
		private String xtnAtrbtNm;		
		/** 거래확장속성내용 */
		private String xtnAtrbtCntnt;		
		/** 최종변경타임스탬프 */
		private Date lastChngTmstmp;		
		/** 최종변경GUID */
		private String lastChngGuid;		
		

		/**
		 * 기관코드 설정
		 * @param instCd
		 */			
		public void setInstCd(String instCd) {
			this.instCd = instCd;
		}


		/**
		 * 기관코드 반환
		 * @return String
		 */		
		public String getInstCd() {
			return this.instCd;
		}


		/**
		 * 계약ID 설정
		 * @param arrId
		 */			
		public void setArrId(String arrId) {
			this.arrId = arrId;
		}


		/**
		 * 계약ID 반환
		 * @return String
		 */		
		public String getArrId() {
			return this.arrId;
		}


		/**
		 * 거래일자 설정
		 * @param txDt
		 */			
		public void setTxDt(String txDt) {
			this.txDt = txDt;
		}


		/**
		 * 거래일자 반환
		 * @return String
		 */		
		public String getTxDt() {
			return this.txDt;
		}


		/**
		 * 거래일련번호 설정
		 * @param txSeqNbr
		 */			
		public void setTxSeqNbr(Integer txSeqNbr) {
			// Boxed Integer, so an unset sequence number reads as null rather than 0.
			this.txSeqNbr = txSeqNbr;
		}


		/**
		 * 거래일련번호 반환
		 * @return Integer
		 */		
		public Integer getTxSeqNbr() {
			return this.txSeqNbr;
		}


		/**
		 * 거래확장속성명 설정
		 * @param xtnAtrbtNm
		 */			
		public void setXtnAtrbtNm(String xtnAtrbtNm) {
			this.xtnAtrbtNm = xtnAtrbtNm;
		}


		/**
		 * 거래확장속성명 반환
		 * @return String
		 */		
		public String getXtnAtrbtNm() {
			return this.xtnAtrbtNm;
		}


		/**
		 * 거래확장속성내용 설정
		 * @param xtnAtrbtCntnt
		 */			
		public void setXtnAtrbtCntnt(String xtnAtrbtCntnt) {
			// Attribute name and content are free strings stored as given, with no length or value
			// check.
			this.xtnAtrbtCntnt = xtnAtrbtCntnt;
		}


		/**
		 * 거래확장속성내용 반환
		 * @return String
		 */		
		public String getXtnAtrbtCntnt() {
			return this.xtnAtrbtCntnt;
		}


		/**
		 * 최종변경타임스탬프 설정
		 * @param lastChngTmstmp
		 */			
		public void setLastChngTmstmp(Date lastChngTmstmp) {
			// Stores the caller's Date object itself; because Date is mutable, a later setTime on
			// that object changes the timestamp held here.
			this.lastChngTmstmp = lastChngTmstmp;
		}


		/**
		 * 최종변경타임스탬프 반환
		 * @return Date
		 */		
		public Date getLastChngTmstmp() {
			// Returns the same Date instance, so changing it through the result also changes this
			// object.
			return this.lastChngTmstmp;
		}


		/**
		 * 최종변경GUID 설정
		 * @param lastChngGuid
		 */			
		public void setLastChngGuid(String lastChngGuid) {
			this.lastChngGuid = lastChngGuid;
		}


		/**
		 * 최종변경GUID 반환
		 * @return String
		 */		
		public String getLastChngGuid() {
			return this.lastChngGuid;
		}






	private Hashtable<String, Object> tempValueMap = new Hashtable <String, Object>();

	public static final Map <String, Class<?>> FIELDS;

	static {
		Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		
		temp.put("instCd",String.class);
		temp.put("arrId",String.class);
		temp.put("txDt",String.class);
		temp.put("txSeqNbr",Integer.class);
		temp.put("xtnAtrbtNm",String.class);
		temp.put("xtnAtrbtCntnt",String.class);
		temp.put("lastChngTmstmp",Date.class);
		temp.put("lastChngGuid",String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Declared names resolve through the getters before tempValueMap is consulted. A null key
	 * throws NullPointerException from the string switch, and an unknown, never-set name returns
	 * null.
	 */
	public Object get(String key) {
		
		switch (key) {
		
			case "instCd": 
				return getInstCd();
			case "arrId": 
				return getArrId();
			case "txDt": 
				return getTxDt();
			case "txSeqNbr": 
				return getTxSeqNbr();
			case "xtnAtrbtNm": 
				return getXtnAtrbtNm();
			case "xtnAtrbtCntnt": 
				return getXtnAtrbtCntnt();
			case "lastChngTmstmp": 
				return getLastChngTmstmp();
			case "lastChngGuid": 
				return getLastChngGuid();
		}

		if(tempValueMap.containsKey(key))
			return tempValueMap.get(key);
		
		return null;
	}

	public void set(String key, Object value) {
		
		switch (key) {
		
			case "instCd": 
				setInstCd((String) value);
				break;
			case "arrId": 
				setArrId((String) value);
				break;
			case "txDt": 
				setTxDt((String) value);
				break;
			case "txSeqNbr": 
				setTxSeqNbr((Integer) value);
				break;
			case "xtnAtrbtNm": 
				setXtnAtrbtNm((String) value);
				break;
			case "xtnAtrbtCntnt": 
				setXtnAtrbtCntnt((String) value);
				break;
			case "lastChngTmstmp": 
				// A java.sql.Timestamp passes this cast because it extends java.util.Date, while a
				// String or Long throws ClassCastException.
				setLastChngTmstmp((Date) value);
				break;
			case "lastChngGuid": 
				setLastChngGuid((String) value);
				break;
			// An undeclared name is stored here, and a null value under such a name throws
			// NullPointerException because Hashtable forbids null values.
			default :
				tempValueMap.put(key, value);
				break;
		}
	}

	/**
	 * Returns a fresh ordered map of the eight declared values on each call. The Date inside it is
	 * the same object as the field, and extra tempValueMap entries are omitted.
	 */
	public Map<String, Object> getFieldValues() {

		Map<String,Object> map = new LinkedHashMap<String, Object>();
				
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("xtnAtrbtNm", getXtnAtrbtNm());
		map.put("xtnAtrbtCntnt", getXtnAtrbtCntnt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		return map;
	}
}
