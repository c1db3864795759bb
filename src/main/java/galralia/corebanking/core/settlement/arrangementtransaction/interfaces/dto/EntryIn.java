/*
 * Carries the amounts, codes and exchange-rate list of one posting entry, exposing each value both
 * through typed getters and setters and through string-keyed get and set calls. The keyed calls
 * route each declared name to its typed accessor, so both styles read and write the same fields.
 * Any other name lands in a per-instance Hashtable that only get sees. FIELDS lists the declared
 * names with their types in declaration order, and getFieldValues returns the declared values in
 * that same order, leaving the extra Hashtable entries out. Every amount starts at zero and the
 * rate list starts empty, so a fresh instance reports 0 and an empty list rather than null.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 기표입력 VO
 *
 */ 
@BxmCategory(type="VO"
  ,logicalName=""
  ,description="")
public class EntryIn implements IValueObject {


	
 		/** 금액유형코드 */
		private String amtTpCd;		
		/** 통화코드 */
		private String crncyCd;		
		/** 입출금구분코드 */
		private String dpstWhdrwlDscd;		
		/** 거래금액 */
		private BigDecimal txAmt = new BigDecimal("0");		
		/** 이체금액 */
		private BigDecimal trnsfrAmt = new BigDecimal("0");		
		/** 현금금액 */
		private BigDecimal cashAmt = new BigDecimal("0");		
		/** 당발수표금액 */
		private BigDecimal chkAmt = new BigDecimal("0");		
		/** 타발수표금액 */
		private BigDecimal othrChkAmt = new BigDecimal("0");		
		/** 기준통화현금금액 */
		private BigDecimal baseCrncyCashAmt = new BigDecimal("0");		
		/** 기준통화이체금액 */
		private BigDecimal baseCrncyTrnsfrAmt = new BigDecimal("0");		
		/** 외국환현찰환산금액 */
		private BigDecimal frgnCashCnvrtdAmt = new BigDecimal("0");		
		/** 외국환이체환산금액 */
		private BigDecimal frgnTrnsfrCnvrtdAmt = new BigDecimal("0");		
		/** 정상취소정정구분코드 */
		private String nrmlCnclCrctnDscd;		
		/** 회계구분코드 */
		private String acctgDscd;		
		/** 회계항목코드 */
		private String acctgItmCd;		
		/** 타행수표예탁금액 */
		private BigDecimal othrBnkChkDpstAmt = new BigDecimal("0");		
		/** 현금이체구분코드 */
		private String cashTrnsfrDscd;		
		/** 환율정보목록 */
		private List<EntryExRtIn> exRtInfoList = new ArrayList<EntryExRtIn>();
		

		/**
		 * 금액유형코드 설정
		 * @param amtTpCd
		 */			
		public void setAmtTpCd(String amtTpCd) {
			// Codes are stored as given, with no check against any code table, and passing null
			// clears the code.
			this.amtTpCd = amtTpCd;
		}


		/**
		 * 금액유형코드 반환
		 * @return String
		 */		
		public String getAmtTpCd() {
			return this.amtTpCd;
		}


		/**
		 * 통화코드 설정
		 * @param crncyCd
		 */			
		public void setCrncyCd(String crncyCd) {
			this.crncyCd = crncyCd;
		}


		/**
		 * 통화코드 반환
		 * @return String
		 */		
		public String getCrncyCd() {
			return this.crncyCd;
		}


		/**
		 * 입출금구분코드 설정
		 * @param dpstWhdrwlDscd
		 */			
		public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
			this.dpstWhdrwlDscd = dpstWhdrwlDscd;
		}


		/**
		 * 입출금구분코드 반환
		 * @return String
		 */		
		public String getDpstWhdrwlDscd() {
			return this.dpstWhdrwlDscd;
		}


		/**
		 * 거래금액 설정
		 * @param txAmt
		 */			
		public void setTxAmt(BigDecimal txAmt) {
			// Stores whatever is passed, null included, so after setTxAmt(null) both this getter
			// and get("txAmt") return null instead of the zero the field starts with. The other
			// amount setters behave the same way.
			this.txAmt = txAmt;
		}


		/**
		 * 거래금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getTxAmt() {
			// Returns the stored BigDecimal itself; since BigDecimal is immutable, callers cannot
			// change this entry through it.
			return this.txAmt;
		}


		/**
		 * 이체금액 설정
		 * @param trnsfrAmt
		 */			
		public void setTrnsfrAmt(BigDecimal trnsfrAmt) {
			this.trnsfrAmt = trnsfrAmt;
		}


		/**
		 * 이체금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getTrnsfrAmt() {
			return this.trnsfrAmt;
		}


		/**
		 * 현금금액 설정
		 * @param cashAmt
		 */			
		public void setCashAmt(BigDecimal cashAmt) {
			this.cashAmt = cashAmt;
		}


		/**
		 * 현금금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getCashAmt() {
			return this.cashAmt;
		}


		/**
		 * 당발수표금액 설정
		 * @param chkAmt
		 */			
		public void setChkAmt(BigDecimal chkAmt) {
			this.chkAmt = chkAmt;
		}


		/**
		 * 당발수표금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getChkAmt() {
			return this.chkAmt;
		}


		/**
		 * 타발수표금액 설정
		 * @param othrChkAmt
		 */			
		public void setOthrChkAmt(BigDecimal othrChkAmt) {
			this.othrChkAmt = othrChkAmt;
		}


		/**
		 * 타발수표금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getOthrChkAmt() {
			return this.othrChkAmt;
		}


		/**
		 * 기준통화현금금액 설정
		 * @param baseCrncyCashAmt
		 */			
		public void setBaseCrncyCashAmt(BigDecimal baseCrncyCashAmt) {
			// No link is kept between amounts: setting baseCrncyCashAmt does not recompute
			// cashAmt, txAmt or the converted foreign amounts, and each amount changes only when
			// its own setter runs.
			this.baseCrncyCashAmt = baseCrncyCashAmt;
		}


		/**
		 * 기준통화현금금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getBaseCrncyCashAmt() {
			return this.baseCrncyCashAmt;
		}


		/**
		 * 기준통화이체금액 설정
		 * @param baseCrncyTrnsfrAmt
		 */			
		public void setBaseCrncyTrnsfrAmt(BigDecimal baseCrncyTrnsfrAmt) {
			this.baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt;
		}


		/**
		 * 기준통화이체금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getBaseCrncyTrnsfrAmt() {
			return this.baseCrncyTrnsfrAmt;
		}


		/**
		 * 외국환현찰환산금액 설정
		 * @param frgnCashCnvrtdAmt
		 */			
		public void setFrgnCashCnvrtdAmt(BigDecimal frgnCashCnvrtdAmt) {
			this.frgnCashCnvrtdAmt = frgnCashCnvrtdAmt;
		}


		/**
		 * 외국환현찰환산금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getFrgnCashCnvrtdAmt() {
			return this.frgnCashCnvrtdAmt;
		}


		/**
		 * 외국환이체환산금액 설정
		 * @param frgnTrnsfrCnvrtdAmt
		 */			
		public void setFrgnTrnsfrCnvrtdAmt(BigDecimal frgnTrnsfrCnvrtdAmt) {
			this.frgnTrnsfrCnvrtdAmt = frgnTrnsfrCnvrtdAmt;
		}


		/**
		 * 외국환이체환산금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getFrgnTrnsfrCnvrtdAmt() {
			return this.frgnTrnsfrCnvrtdAmt;
		}


		/**
		 * 정상취소정정구분코드 설정
		 * @param nrmlCnclCrctnDscd
		 */			
		public void setNrmlCnclCrctnDscd(String nrmlCnclCrctnDscd) {
			this.nrmlCnclCrctnDscd = nrmlCnclCrctnDscd;
		}


		/**
		 * 정상취소정정구분코드 반환
		 * @return String
		 */		
		public String getNrmlCnclCrctnDscd() {
			return this.nrmlCnclCrctnDscd;
		}


		/**
		 * 회계구분코드 설정
		 * @param acctgDscd
		 */			
		public void setAcctgDscd(String acctgDscd) {
			this.acctgDscd = acctgDscd;
		}


		/**
		 * 회계구분코드 반환
		 * @return String
		 */		
		public String getAcctgDscd() {
			return this.acctgDscd;
		}


		/**
		 * 회계항목코드 설정
		 * @param acctgItmCd
		 */			
		public void setAcctgItmCd(String acctgItmCd) {
			this.acctgItmCd = acctgItmCd;
		}


		/**
		 * 회계항목코드 반환
		 * @return String
		 */		
		public String getAcctgItmCd() {
			return this.acctgItmCd;
		}


		/**
		 * 타행수표예탁금액 설정
		 * @param othrBnkChkDpstAmt
		 */			
		public void setOthrBnkChkDpstAmt(BigDecimal othrBnkChkDpstAmt) {
			this.othrBnkChkDpstAmt = othrBnkChkDpstAmt;
		}


		/**
		 * 타행수표예탁금액 반환
		 * @return BigDecimal
		 */		
		public BigDecimal getOthrBnkChkDpstAmt() {
			return this.othrBnkChkDpstAmt;
		}


		/**
		 * 현금이체구분코드 설정
		 * @param cashTrnsfrDscd
		 */			
		public void setCashTrnsfrDscd(String cashTrnsfrDscd) {
			this.cashTrnsfrDscd = cashTrnsfrDscd;
		}


		/**
		 * 현금이체구분코드 반환
		 * @return String
		 */		
		public String getCashTrnsfrDscd() {
			return this.cashTrnsfrDscd;
		}


		/**
		 * 환율정보목록 설정
		 * @param exRtInfoList
		 */			
		public void setExRtInfoList(List<EntryExRtIn> exRtInfoList) {
			// Keeps the caller's list reference rather than a copy, so later changes the caller
			// makes to that list are seen here. Passing null replaces the empty default with null.
			this.exRtInfoList = exRtInfoList;
		}


		/**
		 * 환율정보목록 반환
		 * @return List
		 */		
		public List<EntryExRtIn> getExRtInfoList() {
			// Returns the live list, so adding an EntryExRtIn to the result adds it to this entry
			// without calling the setter.
			return this.exRtInfoList;
		}






	/**
	 * Holds values set under names that are not declared fields. Hashtable rejects null keys and
	 * values, so set("memo", null) throws NullPointerException while set("txAmt", null) does not.
	 */
	private Hashtable<String, Object> tempValueMap = new Hashtable <String, Object>();

	/**
	 * Read-only name-to-type table built once when the class loads. The LinkedHashMap underneath
	 * keeps declaration order, and for exRtInfoList it records the element class EntryExRtIn
	 * rather than List.
	 */
	public static final Map <String, Class<?>> FIELDS;

	static {
		Map<String,Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		
		temp.put("amtTpCd",String.class);
		temp.put("crncyCd",String.class);
		temp.put("dpstWhdrwlDscd",String.class);
		temp.put("txAmt",BigDecimal.class);
		temp.put("trnsfrAmt",BigDecimal.class);
		temp.put("cashAmt",BigDecimal.class);
		temp.put("chkAmt",BigDecimal.class);
		temp.put("othrChkAmt",BigDecimal.class);
		temp.put("baseCrncyCashAmt",BigDecimal.class);
		temp.put("baseCrncyTrnsfrAmt",BigDecimal.class);
		temp.put("frgnCashCnvrtdAmt",BigDecimal.class);
		temp.put("frgnTrnsfrCnvrtdAmt",BigDecimal.class);
		temp.put("nrmlCnclCrctnDscd",String.class);
		temp.put("acctgDscd",String.class);
		temp.put("acctgItmCd",String.class);
		temp.put("othrBnkChkDpstAmt",BigDecimal.class);
		temp.put("cashTrnsfrDscd",String.class);
		temp.put("exRtInfoList",EntryExRtIn.class);
		// Wrapping as unmodifiable makes put or remove on FIELDS throw
		// UnsupportedOperationException, so the table stays as built at class load.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Looks a name up among the declared fields first and only then in tempValueMap, so an extra
	 * value can never shadow a declared field. A null key makes the string switch throw
	 * NullPointerException.
	 */
	public Object get(String key) {
		
		switch (key) {
		
			case "amtTpCd": 
				return getAmtTpCd();
			case "crncyCd": 
				return getCrncyCd();
			case "dpstWhdrwlDscd": 
				return getDpstWhdrwlDscd();
			case "txAmt": 
				return getTxAmt();
			case "trnsfrAmt": 
				return getTrnsfrAmt();
			case "cashAmt": 
				return getCashAmt();
			case "chkAmt": 
				return getChkAmt();
			case "othrChkAmt": 
				return getOthrChkAmt();
			case "baseCrncyCashAmt": 
				return getBaseCrncyCashAmt();
			case "baseCrncyTrnsfrAmt": 
				return getBaseCrncyTrnsfrAmt();
			case "frgnCashCnvrtdAmt": 
				return getFrgnCashCnvrtdAmt();
			case "frgnTrnsfrCnvrtdAmt": 
				return getFrgnTrnsfrCnvrtdAmt();
			case "nrmlCnclCrctnDscd": 
				return getNrmlCnclCrctnDscd();
			case "acctgDscd": 
				return getAcctgDscd();
			case "acctgItmCd": 
				return getAcctgItmCd();
			case "othrBnkChkDpstAmt": 
				return getOthrBnkChkDpstAmt();
			case "cashTrnsfrDscd": 
				return getCashTrnsfrDscd();
			case "exRtInfoList": 
				return getExRtInfoList();
		}

		// Reached only for undeclared names: get("memo") after set("memo", "x") returns "x", and a
		// name never set returns null, the same result as a declared field that holds null.
		if(tempValueMap.containsKey(key))
			return tempValueMap.get(key);
		
		return null;
	}

	/**
	 * Casts the value to the declared type before calling the typed setter, so a wrong type such
	 * as a String for txAmt throws ClassCastException and leaves the field unchanged. Undeclared
	 * names are stored in tempValueMap.
	 */
	public void set(String key, Object value) {
		
		switch (key) {
		
			case "amtTpCd": 
				setAmtTpCd((String) value);
				break;
			case "crncyCd": 
				setCrncyCd((String) value);
				break;
			case "dpstWhdrwlDscd": 
				setDpstWhdrwlDscd((String) value);
				break;
			case "txAmt": 
				setTxAmt((BigDecimal) value);
				break;
			case "trnsfrAmt": 
				setTrnsfrAmt((BigDecimal) value);
				break;
			case "cashAmt": 
				setCashAmt((BigDecimal) value);
				break;
			case "chkAmt": 
				setChkAmt((BigDecimal) value);
				break;
			case "othrChkAmt": 
				setOthrChkAmt((BigDecimal) value);
				break;
			case "baseCrncyCashAmt": 
				setBaseCrncyCashAmt((BigDecimal) value);
				break;
			case "baseCrncyTrnsfrAmt": 
				setBaseCrncyTrnsfrAmt((BigDecimal) value);
				break;
			case "frgnCashCnvrtdAmt": 
				setFrgnCashCnvrtdAmt((BigDecimal) value);
				break;
			case "frgnTrnsfrCnvrtdAmt": 
				setFrgnTrnsfrCnvrtdAmt((BigDecimal) value);
				break;
			case "nrmlCnclCrctnDscd": 
				setNrmlCnclCrctnDscd((String) value);
				break;
			case "acctgDscd": 
				setAcctgDscd((String) value);
				break;
			case "acctgItmCd": 
				setAcctgItmCd((String) value);
				break;
			case "othrBnkChkDpstAmt": 
				setOthrBnkChkDpstAmt((BigDecimal) value);
				break;
			case "cashTrnsfrDscd": 
				setCashTrnsfrDscd((String) value);
				break;
			case "exRtInfoList": 
				// The cast is unchecked, so any List is accepted here whatever its elements, while
				// a non-List value still throws ClassCastException.
				setExRtInfoList((List<EntryExRtIn>) value);
				break;
			// Overwrites any earlier extra value under the same name, since Hashtable keeps one
			// value per key.
			default :
				tempValueMap.put(key, value);
				break;
		}
	}

	/**
	 * Builds a new LinkedHashMap on each call, in the same order as FIELDS. The map itself is new,
	 * but its values are the live field objects, so the rate list inside it is the one this entry
	 * holds. tempValueMap entries are left out.
	 */
	public Map<String, Object> getFieldValues() {

		Map<String,Object> map = new LinkedHashMap<String, Object>();
				
		map.put("amtTpCd", getAmtTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("txAmt", getTxAmt());
		map.put("trnsfrAmt", getTrnsfrAmt());
		map.put("cashAmt", getCashAmt());
		map.put("chkAmt", getChkAmt());
		map.put("othrChkAmt", getOthrChkAmt());
		map.put("baseCrncyCashAmt", getBaseCrncyCashAmt());
		map.put("baseCrncyTrnsfrAmt", getBaseCrncyTrnsfrAmt());
		map.put("frgnCashCnvrtdAmt", getFrgnCashCnvrtdAmt());
		map.put("frgnTrnsfrCnvrtdAmt", getFrgnTrnsfrCnvrtdAmt());
		map.put("nrmlCnclCrctnDscd", getNrmlCnclCrctnDscd());
		map.put("acctgDscd", getAcctgDscd());
		map.put("acctgItmCd", getAcctgItmCd());
		map.put("othrBnkChkDpstAmt", getOthrBnkChkDpstAmt());
		map.put("cashTrnsfrDscd", getCashTrnsfrDscd());
		map.put("exRtInfoList", getExRtInfoList());
		return map;
	}
}
