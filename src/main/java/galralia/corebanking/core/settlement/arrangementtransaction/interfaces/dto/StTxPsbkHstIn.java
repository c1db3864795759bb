/*
 * Carries an arrangement id, a transaction date and sequence number, a page number and count, an
 * inquiry code and a start and end date. The fields can be reached by typed accessors or by name
 * through get and set, which share the same storage. Unknown names go to a per-instance Hashtable
 * that getFieldValues does not include. FIELDS and getFieldValues list the eight declared names in
 * the same order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 통장거래내역 조회입력 VO
 *
 */ 
@BxmCategory(type="VO"
  ,logicalName=""
  ,description="")
public class StTxPsbkHstIn implements IValueObject {


	
 		/** 계약ID */
		private String arrId;		
		/** 거래일련번호 */
		private Integer txSeqNbr;		
		/** 거래일자 */
		private String txDt;		
		/** 페이지번호 */
		private int pgNbr;		
		/** 페이지개수 */
		private int pgCnt;		
		/** 통장조회구분코드 */
		private String psbkInqryDscd;		
		/** 조회시작일자 */
		private String inqryStartDt;		
		/** 조회종료일자 */
		private String inqryEndDt;		
		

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
		 * 거래일련번호 설정
		 * @param txSeqNbr
		 */			
		public void setTxSeqNbr(Integer txSeqNbr) {
			// txSeqNbr is a boxed Integer and may be null, unlike the page fields, which are
			// primitives.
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
		 * 페이지번호 설정
		 * @param pgNbr
		 */			
		public void setPgNbr(int pgNbr) {
			// pgNbr and pgCnt are primitive ints, so they read as 0 until set and can never be
			// null. No range check is made, so negative values are kept as given.
			this.pgNbr = pgNbr;
		}


		/**
		 * 페이지번호 반환
		 * @return int
		 */		
		public int getPgNbr() {
			return this.pgNbr;
		}


		/**
		 * 페이지개수 설정
		 * @param pgCnt
		 */			
		public void setPgCnt(int pgCnt) {
			this.pgCnt = pgCnt;
		}


		/**
		 * 페이지개수 반환
		 * @return int
		 */		
		public int getPgCnt() {
			return this.pgCnt;
		}


		/**
		 * 통장조회구분코드 설정
		 * @param psbkInqryDscd
		 */			
		public void setPsbkInqryDscd(String psbkInqryDscd) {
			this.psbkInqryDscd = psbkInqryDscd;
		}


		/**
		 * 통장조회구분코드 반환
		 * @return String
		 */		
		public String getPsbkInqryDscd() {
			return this.psbkInqryDscd;
		}


		/**
		 * 조회시작일자 설정
		 * @param inqryStartDt
		 */			
		public void setInqryStartDt(String inqryStartDt) {
			// Dates are plain strings kept as given, with no format check and no check that the
			// start date is not after the end date.
			this.inqryStartDt = inqryStartDt;
		}


		/**
		 * 조회시작일자 반환
		 * @return String
		 */		
		public String getInqryStartDt() {
			return this.inqryStartDt;
		}


		/**
		 * 조회종료일자 설정
		 * @param inqryEndDt
		 */			
		public void setInqryEndDt(String inqryEndDt) {
			this.inqryEndDt = inqryEndDt;
		}


		/**
		 * 조회종료일자 반환
		 * @return String
		 */		
		public String getInqryEndDt() {
			return this.inqryEndDt;
		}






	private Hashtable<String, Object> tempValueMap = new Hashtable <String, Object>();

	public static final Map <String, Class<?>> FIELDS;

	static {
		Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		
		temp.put("arrId",String.class);
		temp.put("txSeqNbr",Integer.class);
		temp.put("txDt",String.class);
		// Primitive fields are recorded as int.class, while get returns them boxed as Integer.
		temp.put("pgNbr",int.class);
		temp.put("pgCnt",int.class);
		temp.put("psbkInqryDscd",String.class);
		temp.put("inqryStartDt",String.class);
		temp.put("inqryEndDt",String.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	public Object get(String key) {
		
		switch (key) {
		
			case "arrId": 
				return getArrId();
			case "txSeqNbr": 
				return getTxSeqNbr();
			case "txDt": 
				return getTxDt();
			// Autoboxing turns the int into an Integer here, so get("pgNbr") on a fresh instance
			// returns 0, not null.
			case "pgNbr": 
				return getPgNbr();
			case "pgCnt": 
				return getPgCnt();
			case "psbkInqryDscd": 
				return getPsbkInqryDscd();
			case "inqryStartDt": 
				return getInqryStartDt();
			case "inqryEndDt": 
				return getInqryEndDt();
		}

		if(tempValueMap.containsKey(key))
			return tempValueMap.get(key);
		
		return null;
	}

	public void set(String key, Object value) {
		
		switch (key) {
		
			case "arrId": 
				setArrId((String) value);
				break;
			case "txSeqNbr": 
				setTxSeqNbr((Integer) value);
				break;
			case "txDt": 
				setTxDt((String) value);
				break;
			// The Integer cast is unboxed into the int parameter, so set("pgNbr", null) throws
			// NullPointerException, and a Long or String value throws ClassCastException.
			case "pgNbr": 
				setPgNbr((Integer) value);
				break;
			case "pgCnt": 
				setPgCnt((Integer) value);
				break;
			case "psbkInqryDscd": 
				setPsbkInqryDscd((String) value);
				break;
			case "inqryStartDt": 
				setInqryStartDt((String) value);
				break;
			case "inqryEndDt": 
				setInqryEndDt((String) value);
				break;
			// Any other name, for instance a misspelled "pgNo", is stored here silently rather
			// than rejected, and only get will see it.
			default :
				tempValueMap.put(key, value);
				break;
		}
	}

	public Map<String, Object> getFieldValues() {

		Map<String,Object> map = new LinkedHashMap<String, Object>();
				
		map.put("arrId", getArrId());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("txDt", getTxDt());
		map.put("pgNbr", getPgNbr());
		map.put("pgCnt", getPgCnt());
		map.put("psbkInqryDscd", getPsbkInqryDscd());
		map.put("inqryStartDt", getInqryStartDt());
		map.put("inqryEndDt", getInqryEndDt());
		return map;
	}
}
