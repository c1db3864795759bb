/*
 * Holds a deposit amount, a withdrawal amount and a resulting balance, readable and writable
 * through typed accessors or through string-keyed get and set, which route the three declared
 * names to those accessors. Other names go to a per-instance Hashtable that get can read but
 * getFieldValues leaves out. FIELDS and getFieldValues list the three names in the same order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 통장압축거래내역 VO
 *
 */ 
@BxmCategory(type="VO"
  ,logicalName="통장압축거래내역"
  ,description="통장압축거래내역")
public class StTxPsbkCmpresnHstOut implements IValueObject {


	
 		/** 입금거래금액 */
		private BigDecimal dpstTxAmt;		
		/** 출금거래금액 */
		private BigDecimal whdrwlTxAmt;		
		/** 거래후잔액 */
		private BigDecimal txAfBal;		
		

		/**
		 * 입금거래금액 설정
		 * @param dpstTxAmt
		 */			
		public void setDpstTxAmt(BigDecimal dpstTxAmt) {
			// Unlike the amounts in EntryIn, these fields start as null, so an unset amount reads
			// as null, not zero.
			this.dpstTxAmt = dpstTxAmt;
		}


		/**
		 * 입금거래금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getDpstTxAmt() {
			return this.dpstTxAmt;
		}


		/**
		 * 출금거래금액 설정
		 * @param whdrwlTxAmt
		 */			
		public void setWhdrwlTxAmt(BigDecimal whdrwlTxAmt) {
			this.whdrwlTxAmt = whdrwlTxAmt;
		}


		/**
		 * 출금거래금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getWhdrwlTxAmt() {
			return this.whdrwlTxAmt;
		}


		/**
		 * 거래후잔액 설정
		 * @param txAfBal
		 */			
		public void setTxAfBal(BigDecimal txAfBal) {
			// The balance is stored as given and is not derived from the deposit and withdrawal
			// amounts.
			this.txAfBal = txAfBal;
		}


		/**
		 * 거래후잔액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getTxAfBal() {
			return this.txAfBal;
		}






	private Hashtable<String, Object> tempValueMap = new Hashtable <String, Object>();

	public static final Map <String, Class<?>> FIELDS;

	static {
		Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		
		temp.put("dpstTxAmt",BigDecimal.class);
		temp.put("whdrwlTxAmt",BigDecimal.class);
		temp.put("txAfBal",BigDecimal.class);
		FIELDS = Collections.unmodifiableMap(temp);
	}

	public Object get(String key) {
		
		switch (key) {
		
			case "dpstTxAmt": 
				return getDpstTxAmt();
			case "whdrwlTxAmt": 
				return getWhdrwlTxAmt();
			case "txAfBal": 
				return getTxAfBal();
		}

		if(tempValueMap.containsKey(key))
			return tempValueMap.get(key);
		
		return null;
	}

	/**
	 * A non-BigDecimal value for a declared name throws ClassCastException. An undeclared name
	 * with a null value throws NullPointerException from Hashtable.
	 */
	public void set(String key, Object value) {
		
		switch (key) {
		
			case "dpstTxAmt": 
				setDpstTxAmt((BigDecimal) value);
				break;
			case "whdrwlTxAmt": 
				setWhdrwlTxAmt((BigDecimal) value);
				break;
			case "txAfBal": 
				setTxAfBal((BigDecimal) value);
				break;
			default :
				tempValueMap.put(key, value);
				break;
		}
	}

	public Map<String, Object> getFieldValues() {

		Map<String,Object> map = new LinkedHashMap<String, Object>();
				
		map.put("dpstTxAmt", getDpstTxAmt());
		map.put("whdrwlTxAmt", getWhdrwlTxAmt());
		map.put("txAfBal", getTxAfBal());
		return map;
	}
}
