/*
 * Stores eighteen values from a loan repayment interest calculation: ten BigDecimal amounts, three
 * date strings, two lists of ArrCashFlowIO, two boolean flags and an int counter. The class only
 * holds values and computes nothing. Callers fill it through the typed setters or through
 * set(String, Object). get, set, FIELDS and getFieldValues all cover the same eighteen names in
 * the same order. Names that match no field go into a per-instance side table, which get reads
 * back.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

@BxmCategory(type = "VO", logicalName = "DTO to transfer information inside planned repayment only in case of  Calculation., when pable amount is not enough.", description = "DTO to transfer information inside planned repayment only in case of  Calculation., when pable amount is not enough.")
public class IntCalcnLnRpymntIO implements IValueObject {

	/**
	 * The BigDecimal and String fields start as null until set, so callers adding totals must
	 * handle null or set a starting value first.
	 */
	private java.math.BigDecimal totRpymntPrncpl;
	public void setTotRpymntPrncpl(java.math.BigDecimal totRpymntPrncpl){ this.totRpymntPrncpl = totRpymntPrncpl; }
	public java.math.BigDecimal getTotRpymntPrncpl(){ return totRpymntPrncpl; }

	private java.math.BigDecimal totRpymntIntAmt;
	public void setTotRpymntIntAmt(java.math.BigDecimal totRpymntIntAmt){ this.totRpymntIntAmt = totRpymntIntAmt; }
	public java.math.BigDecimal getTotRpymntIntAmt(){ return totRpymntIntAmt; }

	private java.math.BigDecimal totOvrduIntAmt;
	public void setTotOvrduIntAmt(java.math.BigDecimal totOvrduIntAmt){ this.totOvrduIntAmt = totOvrduIntAmt; }
	public java.math.BigDecimal getTotOvrduIntAmt(){ return totOvrduIntAmt; }

	private java.math.BigDecimal totIntOvrduIntAmt;
	public void setTotIntOvrduIntAmt(java.math.BigDecimal totIntOvrduIntAmt){ this.totIntOvrduIntAmt = totIntOvrduIntAmt; }
	public java.math.BigDecimal getTotIntOvrduIntAmt(){ return totIntOvrduIntAmt; }

	private java.math.BigDecimal totPrncplOvrduIntAmt;
	public void setTotPrncplOvrduIntAmt(java.math.BigDecimal totPrncplOvrduIntAmt){ this.totPrncplOvrduIntAmt = totPrncplOvrduIntAmt; }
	public java.math.BigDecimal getTotPrncplOvrduIntAmt(){ return totPrncplOvrduIntAmt; }

	private java.math.BigDecimal totBalOvrduIntAmt;
	public void setTotBalOvrduIntAmt(java.math.BigDecimal totBalOvrduIntAmt){ this.totBalOvrduIntAmt = totBalOvrduIntAmt; }
	public java.math.BigDecimal getTotBalOvrduIntAmt(){ return totBalOvrduIntAmt; }

	private java.math.BigDecimal totRpymntAmt;
	public void setTotRpymntAmt(java.math.BigDecimal totRpymntAmt){ this.totRpymntAmt = totRpymntAmt; }
	public java.math.BigDecimal getTotRpymntAmt(){ return totRpymntAmt; }

	private java.math.BigDecimal lonBal;
	public void setLonBal(java.math.BigDecimal lonBal){ this.lonBal = lonBal; }
	public java.math.BigDecimal getLonBal(){ return lonBal; }

	private String lastIntCalcnDt;
	public void setLastIntCalcnDt(String lastIntCalcnDt){ this.lastIntCalcnDt = lastIntCalcnDt; } 
	public String getLastIntCalcnDt(){ return lastIntCalcnDt; } 

	private String lastRpymntSchdldDt;
	public void setLastRpymntSchdldDt(String lastRpymntSchdldDt){ this.lastRpymntSchdldDt = lastRpymntSchdldDt; }
	public String getLastRpymntSchdldDt(){ return lastRpymntSchdldDt; }

	private java.math.BigDecimal erlyTrmntnFeeAmt;
	public void setErlyTrmntnFeeAmt(java.math.BigDecimal erlyTrmntnFeeAmt){ this.erlyTrmntnFeeAmt = erlyTrmntnFeeAmt; }
	public java.math.BigDecimal getErlyTrmntnFeeAmt(){ return erlyTrmntnFeeAmt; }

	/**
	 * Starts as an empty ArrayList, so a fresh object never returns null here. The setter stores
	 * the caller's list itself rather than a copy, so later changes to that list show up here, and
	 * setting null makes the getter return null.
	 */
	private List<ArrCashFlowIO> arrCashFlowList = new ArrayList<>();
	public void setArrCashFlowList(List<ArrCashFlowIO> arrCashFlowList){ this.arrCashFlowList = arrCashFlowList; }
	public List<ArrCashFlowIO> getArrCashFlowList(){ return arrCashFlowList; }

	private java.math.BigDecimal rmnRpymntAblAmt;
	public void setRmnRpymntAblAmt(java.math.BigDecimal rmnRpymntAblAmt){ this.rmnRpymntAblAmt = rmnRpymntAblAmt; }
	public java.math.BigDecimal getRmnRpymntAblAmt(){ return rmnRpymntAblAmt; }

	/**
	 * A primitive flag, so it is false until set and can never hold null.
	 */
	private boolean rpymntAllwncAblAmtYn;
	public void setRpymntAllwncAblAmtYn(boolean rpymntAllwncAblAmtYn){ this.rpymntAllwncAblAmtYn = rpymntAllwncAblAmtYn; }
	public boolean isRpymntAllwncAblAmtYn(){ return rpymntAllwncAblAmtYn; }

	/**
	 * Works like arrCashFlowList: it starts empty, and the setter replaces the reference.
	 */
	private List<ArrCashFlowIO> arrCashFlowListAll = new ArrayList<>();
	public void setArrCashFlowListAll(List<ArrCashFlowIO> arrCashFlowListAll){ this.arrCashFlowListAll = arrCashFlowListAll; }
	public List<ArrCashFlowIO> getArrCashFlowListAll(){ return arrCashFlowListAll; }

	private boolean dlnprftlossYn;
	public void setDlnprftlossYn(boolean dlnprftlossYn){ this.dlnprftlossYn = dlnprftlossYn; }
	public boolean isDlnprftlossYn(){ return dlnprftlossYn; }

	private String dlnprftlossDt;
	public void setDlnprftlossDt(String dlnprftlossDt){ this.dlnprftlossDt = dlnprftlossDt; }
	public String getDlnprftlossDt(){ return dlnprftlossDt; }

	/**
	 * A primitive counter that is 0 until set.
	 */
	private int maxSeq;
	public void setMaxSeq(int maxSeq){ this.maxSeq = maxSeq; }
	public int getMaxSeq(){ return maxSeq; }

	/** Values set under keys that have no field **/
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * Read-only map from field name to type, built once at class load in declaration order.
	 * Primitive fields are recorded as boolean.class and int.class rather than their wrapper
	 * classes.
	 */
	public final static java.util.Map<java.lang.String, java.lang.Class<?>> FIELDS;
	static {
		java.util.Map<java.lang.String, java.lang.Class<?>> temp = new java.util.LinkedHashMap<java.lang.String, java.lang.Class<?>>();
		temp.put("totRpymntPrncpl",java.math.BigDecimal.class);
			temp.put("totRpymntIntAmt",java.math.BigDecimal.class);
			temp.put("totOvrduIntAmt",java.math.BigDecimal.class);
			temp.put("totIntOvrduIntAmt",java.math.BigDecimal.class);
			temp.put("totPrncplOvrduIntAmt",java.math.BigDecimal.class);
			temp.put("totBalOvrduIntAmt",java.math.BigDecimal.class);
			temp.put("totRpymntAmt",java.math.BigDecimal.class);
			temp.put("lonBal",java.math.BigDecimal.class);
			temp.put("lastIntCalcnDt",java.lang.String.class);
		temp.put("lastRpymntSchdldDt",String.class);
		temp.put("erlyTrmntnFeeAmt",java.math.BigDecimal.class);
		// The two list fields are recorded with the element class ArrCashFlowIO, not List, so code
		// reading FIELDS gets the element type for these entries.
		temp.put("arrCashFlowList",ArrCashFlowIO.class);
		temp.put("rmnRpymntAblAmt",java.math.BigDecimal.class);
		temp.put("rpymntAllwncAblAmtYn",boolean.class);
		temp.put("arrCashFlowListAll",ArrCashFlowIO.class);
		temp.put("dlnprftlossYn",boolean.class);
		temp.put("dlnprftlossDt",java.lang.String.class);
		temp.put("maxSeq",int.class);
		 FIELDS = Collections.unmodifiableMap(temp);
	}

	/**
	 * Dispatches on key.hashCode(), and the case labels are the hashes of the field names in the
	 * trailing comments. A key that is not a field name but shares a hash with one returns that
	 * field's value. A null key throws NullPointerException.
	 */
	public Object get(String key){
		switch(key.hashCode()){
			case 383137956: // totRpymntPrncpl
				return getTotRpymntPrncpl();
			case 179185802: // totRpymntIntAmt
				return getTotRpymntIntAmt();
			case 381227164: // totOvrduIntAmt
				return getTotOvrduIntAmt();
			case 1251548671: // totIntOvrduIntAmt
				return getTotIntOvrduIntAmt();
			case 1083595241: // totPrncplOvrduIntAmt
				return getTotPrncplOvrduIntAmt();
			case -1017898207: // totBalOvrduIntAmt
				return getTotBalOvrduIntAmt();
			case 1853158967: // totRpymntAmt
				return getTotRpymntAmt();
			case -1097164606: // lonBal
				return getLonBal();
			case -1980874896: // lastIntCalcnDt
				return getLastIntCalcnDt();
			case 1163341026: // lastRpymntSchdldDt
				return getLastRpymntSchdldDt();
			case -558437067: // erlyTrmntnFeeAmt
				return getErlyTrmntnFeeAmt();
			case -1157685184: // arrCashFlowList
				return getArrCashFlowList();
			case -304736312: // rmnRpymntAblAmt
				return getRmnRpymntAblAmt();
			case 507259605: // rpymntAllwncAblAmtYn
				// The boolean and int fields come back autoboxed, as Boolean or Integer, and never
				// as null.
				return isRpymntAllwncAblAmtYn();
			case -11863743: // arrCashFlowListAll
				return getArrCashFlowListAll();
			case 1705531726: // dlnprftlossYn
				return isDlnprftlossYn();
			case 1705531081: // dlnprftlossDt
				return getDlnprftlossDt();
			case -1081150373: // maxSeq
				return getMaxSeq();
			// If a key matches no field, get returns the value stored under that exact key by set,
			// or null if there is none.
			default:
				if($$_tempValueMap_$$.containsKey(key))
					return $$_tempValueMap_$$.get(key);
				return null;
		}
	}

	/**
	 * Each case casts value to the field's type, so a wrong type throws ClassCastException. For
	 * example, an Integer passed for lonBal fails because it is not a BigDecimal.
	 */
	public void set(String key, Object value){
		switch(key.hashCode()){
			case 383137956: // totRpymntPrncpl
				this.setTotRpymntPrncpl((java.math.BigDecimal)value); break;
			case 179185802: // totRpymntIntAmt
				this.setTotRpymntIntAmt((java.math.BigDecimal)value); break;
			case 381227164: // totOvrduIntAmt
				this.setTotOvrduIntAmt((java.math.BigDecimal)value); break;
			case 1251548671: // totIntOvrduIntAmt
				this.setTotIntOvrduIntAmt((java.math.BigDecimal)value); break;
			case 1083595241: // totPrncplOvrduIntAmt
				this.setTotPrncplOvrduIntAmt((java.math.BigDecimal)value); break;
			case -1017898207: // totBalOvrduIntAmt
				this.setTotBalOvrduIntAmt((java.math.BigDecimal)value); break;
			case 1853158967: // totRpymntAmt
				this.setTotRpymntAmt((java.math.BigDecimal)value); break;
			case -1097164606: // lonBal
				this.setLonBal((java.math.BigDecimal)value); break;
			case -1980874896: // lastIntCalcnDt
				this.setLastIntCalcnDt((String)value); break;
			case 1163341026: // lastRpymntSchdldDt
				this.setLastRpymntSchdldDt((java.lang.String)value); break;
			case -558437067: // erlyTrmntnFeeAmt
				this.setErlyTrmntnFeeAmt((java.math.BigDecimal)value); break;
			case -1157685184: // arrCashFlowList
				// The cast to List<ArrCashFlowIO> is unchecked, so a list of another element type
				// is accepted here. It fails later, when an element is read as ArrCashFlowIO.
				this.setArrCashFlowList((List<ArrCashFlowIO>)value); break;
			case -304736312: // rmnRpymntAblAmt
				this.setRmnRpymntAblAmt((java.math.BigDecimal)value); break;
			case 507259605: // rpymntAllwncAblAmtYn
				// The Boolean is unboxed into the primitive field, so a null value throws
				// NullPointerException instead of clearing the flag.
				this.setRpymntAllwncAblAmtYn((Boolean)value); break;
			case -11863743: // arrCashFlowListAll
				this.setArrCashFlowListAll((List<ArrCashFlowIO>)value); break;
			case 1705531726: // dlnprftlossYn
				this.setDlnprftlossYn((Boolean)value); break;
			case 1705531081: // dlnprftlossDt
				this.setDlnprftlossDt((java.lang.String)value); break;
			case -1081150373: // maxSeq
				// Same as the flags: a null value fails on unboxing, and only an Integer is
				// accepted, so a Long such as 5L throws ClassCastException.
				this.setMaxSeq((Integer)value); break;
			default:
				// Any key not matched above lands in the Hashtable. Because Hashtable rejects null
				// values, setting an unknown key to null throws NullPointerException.
				$$_tempValueMap_$$.put(key, value);
		}
	}

	/**
	 * Builds a fresh LinkedHashMap on each call, with the eighteen fields in FIELDS order. The
	 * list entries are the stored list objects, so changes through this map reach this object's
	 * lists. Entries from the side table are not included.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("totRpymntPrncpl",getTotRpymntPrncpl());
		map.put("totRpymntIntAmt",getTotRpymntIntAmt());
		map.put("totOvrduIntAmt",getTotOvrduIntAmt());
		map.put("totIntOvrduIntAmt",getTotIntOvrduIntAmt());
		map.put("totPrncplOvrduIntAmt",getTotPrncplOvrduIntAmt());
		map.put("totBalOvrduIntAmt",getTotBalOvrduIntAmt());
		map.put("totRpymntAmt",getTotRpymntAmt());
		map.put("lonBal",getLonBal());
		map.put("lastIntCalcnDt",getLastIntCalcnDt());
		map.put("lastRpymntSchdldDt",getLastRpymntSchdldDt());
		map.put("erlyTrmntnFeeAmt",getErlyTrmntnFeeAmt());
		map.put("arrCashFlowList",getArrCashFlowList());
		map.put("rmnRpymntAblAmt",getRmnRpymntAblAmt());
		map.put("rpymntAllwncAblAmtYn",isRpymntAllwncAblAmtYn());
		map.put("arrCashFlowListAll",getArrCashFlowListAll());
		map.put("dlnprftlossYn",isDlnprftlossYn());
		map.put("dlnprftlossDt",getDlnprftlossDt());
		map.put("maxSeq",getMaxSeq());
		return map;
	}
}
