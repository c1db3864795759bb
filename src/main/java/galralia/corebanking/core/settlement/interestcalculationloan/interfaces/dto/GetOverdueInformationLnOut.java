package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Overdue Information 
 *
 */
@BxmCategory(type = "VO", logicalName = "Overdue Information", description = "Overdue Information")
public class GetOverdueInformationLnOut implements IValueObject {
	
	/** Overdue Reason Code */
	private String ovrduRsnCd;
	
	/** Overdue Start Date */
	private String ovrduStartDt;
	
	/** Arrangement OpeningDay */
	private String arrOpnDt;
	
	/** Arrangement MaturityDa */
	private String arrMtrtyDt;
	
	/** Interest Payment Schedule */
	private String intPymntSchdldDt;
	
	/** Principal Repayment Schedule */
	private String prncplRpymntSchdldDt;
	
	/** Interest Calculation End Date */
	private String intCalcnEndDt;
	
	/** Overlimit Amount */
	private BigDecimal overLmtAmt;
	
	/** Loan Limit Overdue Date */
	private String lnLmtOverDt;
	
	/** Interest Overdue Start Date */
	private String intOvrduStartDt;
	
	/** Principal Overdue Start Date */
	private String prncplOvrduStartDt;
	
	/** Last Loan Balance Overdue Interest CalculationDate */
	private String lastLnBalOvrduIntCalcnDt;
	
	/** Collateral Kind Code */
	private String cltrlKndCd;
	
	/** Last Balance */
	private BigDecimal lastBal;
	
	/** Interest Amount */
	private BigDecimal intAmt;
	
	/** Overdue Target Principal */
	private BigDecimal ovrduTrgtPrncpl;
	
	/** Overdue Target Interest Amount */
	private BigDecimal ovrduTrgtIntAmt;
	
	/** Default Profit-and-loss Reason Code */
	private String dlnprftlossRsnCd;
	
	/**
	 * Sets the ovrduRsnCd.
	 * @param ovrduRsnCd ovrduRsnCd
	 */
	public void setOvrduRsnCd(String ovrduRsnCd) {
		this.ovrduRsnCd = ovrduRsnCd;
	}
	
	/**
	 * Gets the ovrduRsnCd.
	 *@return ovrduRsnCd
	 */  
	public String getOvrduRsnCd() {
		return ovrduRsnCd;
	}
	
	/**
	 * Sets the ovrduStartDt.
	 * @param ovrduStartDt ovrduStartDt
	 */
	public void setOvrduStartDt(String ovrduStartDt) {
		this.ovrduStartDt = ovrduStartDt;
	}
	
	/**
	 * Gets the ovrduStartDt.
	 *@return ovrduStartDt
	 */  
	public String getOvrduStartDt() {
		return ovrduStartDt;
	}
	
	/**
	 * Sets the arrOpnDt.
	 * @param arrOpnDt arrOpnDt
	 */
	public void setArrOpnDt(String arrOpnDt) {
		this.arrOpnDt = arrOpnDt;
	}
	
	/**
	 * Gets the arrOpnDt.
	 *@return arrOpnDt
	 */  
	public String getArrOpnDt() {
		return arrOpnDt;
	}
	
	/**
	 * Sets the arrMtrtyDt.
	 * @param arrMtrtyDt arrMtrtyDt
	 */
	public void setArrMtrtyDt(String arrMtrtyDt) {
		this.arrMtrtyDt = arrMtrtyDt;
	}
	
	/**
	 * Gets the arrMtrtyDt.
	 *@return arrMtrtyDt
	 */  
	public String getArrMtrtyDt() {
		return arrMtrtyDt;
	}
	
	/**
	 * Sets the intPymntSchdldDt.
	 * @param intPymntSchdldDt intPymntSchdldDt
	 */
	public void setIntPymntSchdldDt(String intPymntSchdldDt) {
		this.intPymntSchdldDt = intPymntSchdldDt;
	}
	
	/**
	 * Gets the intPymntSchdldDt.
	 *@return intPymntSchdldDt
	 */  
	public String getIntPymntSchdldDt() {
		return intPymntSchdldDt;
	}
	
	/**
	 * Sets the prncplRpymntSchdldDt.
	 * @param prncplRpymntSchdldDt prncplRpymntSchdldDt
	 */
	public void setPrncplRpymntSchdldDt(String prncplRpymntSchdldDt) {
		this.prncplRpymntSchdldDt = prncplRpymntSchdldDt;
	}
	
	/**
	 * Gets the prncplRpymntSchdldDt.
	 *@return prncplRpymntSchdldDt
	 */  
	public String getPrncplRpymntSchdldDt() {
		return prncplRpymntSchdldDt;
	}
	
	/**
	 * Sets the intCalcnEndDt.
	 * @param intCalcnEndDt intCalcnEndDt
	 */
	public void setIntCalcnEndDt(String intCalcnEndDt) {
		this.intCalcnEndDt = intCalcnEndDt;
	}
	
	/**
	 * Gets the intCalcnEndDt.
	 *@return intCalcnEndDt
	 */  
	public String getIntCalcnEndDt() {
		return intCalcnEndDt;
	}
	
	/**
	 * Sets the overLmtAmt.
	 * @param overLmtAmt overLmtAmt
	 */
	public void setOverLmtAmt(BigDecimal overLmtAmt) {
		this.overLmtAmt = overLmtAmt;
	}
	
	/**
	 * Gets the overLmtAmt.
	 *@return overLmtAmt
	 */  
	public BigDecimal getOverLmtAmt() {
		return overLmtAmt;
	}
	
	/**
	 * Sets the lnLmtOverDt.
	 * @param lnLmtOverDt lnLmtOverDt
	 */
	public void setLnLmtOverDt(String lnLmtOverDt) {
		this.lnLmtOverDt = lnLmtOverDt;
	}
	
	/**
	 * Gets the lnLmtOverDt.
	 *@return lnLmtOverDt
	 */  
	public String getLnLmtOverDt() {
		return lnLmtOverDt;
	}
	
	/**
	 * Sets the intOvrduStartDt.
	 * @param intOvrduStartDt intOvrduStartDt
	 */
	public void setIntOvrduStartDt(String intOvrduStartDt) {
		this.intOvrduStartDt = intOvrduStartDt;
	}
	
	/**
	 * Gets the intOvrduStartDt.
	 *@return intOvrduStartDt
	 */  
	public String getIntOvrduStartDt() {
		return intOvrduStartDt;
	}
	
	/**
	 * Sets the prncplOvrduStartDt.
	 * @param prncplOvrduStartDt prncplOvrduStartDt
	 */
	public void setPrncplOvrduStartDt(String prncplOvrduStartDt) {
		this.prncplOvrduStartDt = prncplOvrduStartDt;
	}
	
	/**
	 * Gets the prncplOvrduStartDt.
	 *@return prncplOvrduStartDt
	 */  
	public String getPrncplOvrduStartDt() {
		return prncplOvrduStartDt;
	}
	
	/**
	 * Sets the lastLnBalOvrduIntCalcnDt.
	 * @param lastLnBalOvrduIntCalcnDt lastLnBalOvrduIntCalcnDt
	 */
	public void setLastLnBalOvrduIntCalcnDt(String lastLnBalOvrduIntCalcnDt) {
		this.lastLnBalOvrduIntCalcnDt = lastLnBalOvrduIntCalcnDt;
	}
	
	/**
	 * Gets the lastLnBalOvrduIntCalcnDt.
	 *@return lastLnBalOvrduIntCalcnDt
	 */  
	public String getLastLnBalOvrduIntCalcnDt() {
		return lastLnBalOvrduIntCalcnDt;
	}
	
	/**
	 * Sets the cltrlKndCd.
	 * @param cltrlKndCd cltrlKndCd
	 */
	public void setCltrlKndCd(String cltrlKndCd) {
		this.cltrlKndCd = cltrlKndCd;
	}
	
	/**
	 * Gets the cltrlKndCd.
	 *@return cltrlKndCd
	 */  
	public String getCltrlKndCd() {
		return cltrlKndCd;
	}
	
	/**
	 * Sets the lastBal.
	 * @param lastBal lastBal
	 */
	public void setLastBal(BigDecimal lastBal) {
		this.lastBal = lastBal;
	}
	
	/**
	 * Gets the lastBal.
	 *@return lastBal
	 */  
	public BigDecimal getLastBal() {
		return lastBal;
	}
	
	/**
	 * Sets the intAmt.
	 * @param intAmt intAmt
	 */
	public void setIntAmt(BigDecimal intAmt) {
		this.intAmt = intAmt;
	}
	
	/**
	 * Gets the intAmt.
	 *@return intAmt
	 */  
	public BigDecimal getIntAmt() {
		return intAmt;
	}
	
	/**
	 * Sets the ovrduTrgtPrncpl.
	 * @param ovrduTrgtPrncpl ovrduTrgtPrncpl
	 */
	public void setOvrduTrgtPrncpl(BigDecimal ovrduTrgtPrncpl) {
		this.ovrduTrgtPrncpl = ovrduTrgtPrncpl;
	}
	
	/**
	 * Gets the ovrduTrgtPrncpl.
	 *@return ovrduTrgtPrncpl
	 */  
	public BigDecimal getOvrduTrgtPrncpl() {
		return ovrduTrgtPrncpl;
	}
	
	/**
	 * Sets the ovrduTrgtIntAmt.
	 * @param ovrduTrgtIntAmt ovrduTrgtIntAmt
	 */
	public void setOvrduTrgtIntAmt(BigDecimal ovrduTrgtIntAmt) {
		this.ovrduTrgtIntAmt = ovrduTrgtIntAmt;
	}
	
	/**
	 * Gets the ovrduTrgtIntAmt.
	 *@return ovrduTrgtIntAmt
	 */  
	public BigDecimal getOvrduTrgtIntAmt() {
		return ovrduTrgtIntAmt;
	}
	
	/**
	 * Sets the dlnprftlossRsnCd.
	 * @param dlnprftlossRsnCd dlnprftlossRsnCd
	 */
	public void setDlnprftlossRsnCd(String dlnprftlossRsnCd) {
		this.dlnprftlossRsnCd = dlnprftlossRsnCd;
	}
	
	/**
	 * Gets the dlnprftlossRsnCd.
	 *@return dlnprftlossRsnCd
	 */  
	public String getDlnprftlossRsnCd() {
		return dlnprftlossRsnCd;
	}
	
	//// //////////////////////////////////////////////////////////////////////////////////////
	//// ////////////////////////////////// Implements Interface
	//// //////////////////////////
	//// //////////////////////////////////////////////////////////////////////////////////////
	 /**
	 * value 
	 */
	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();
	
	 /**
	 * get Method 
	 * 
	 * @param key
	 */
	public Object get(String key) {
	    // Declared keys read the field directly. A value changed through a setter is seen here
	    // even though the side map still holds the older value passed to set. A null key throws
	    // NullPointerException from the switch.
	    switch (key) {
	    case "ovrduRsnCd" : return this.getOvrduRsnCd();
	    case "ovrduStartDt" : return this.getOvrduStartDt();
	    case "arrOpnDt" : return this.getArrOpnDt();
	    case "arrMtrtyDt" : return this.getArrMtrtyDt();
	    case "intPymntSchdldDt" : return this.getIntPymntSchdldDt();
	    case "prncplRpymntSchdldDt" : return this.getPrncplRpymntSchdldDt();
	    case "intCalcnEndDt" : return this.getIntCalcnEndDt();
	    case "overLmtAmt" : return this.getOverLmtAmt();
	    case "lnLmtOverDt" : return this.getLnLmtOverDt();
	    case "intOvrduStartDt" : return this.getIntOvrduStartDt();
	    case "prncplOvrduStartDt" : return this.getPrncplOvrduStartDt();
	    case "lastLnBalOvrduIntCalcnDt" : return this.getLastLnBalOvrduIntCalcnDt();
	    case "cltrlKndCd" : return this.getCltrlKndCd();
	    case "lastBal" : return this.getLastBal();
	    case "intAmt" : return this.getIntAmt();
	    case "ovrduTrgtPrncpl" : return this.getOvrduTrgtPrncpl();
	    case "ovrduTrgtIntAmt" : return this.getOvrduTrgtIntAmt();
	    case "dlnprftlossRsnCd" : return this.getDlnprftlossRsnCd();
	    // Only undeclared keys are served from the side map.
	    default : if($$_tempValueMap_$$.containsKey(key)) return $$_tempValueMap_$$.get(key);
		}
	
		// Reached for an undeclared key that was never passed to set.
		return null;
	}
	
	/**
	 * Set Method 
	 * 
	 * @param key
	 * @param value
	 */
	public void set(String key, Object value) {
	    // The casts follow the types in FIELDS. Dates and codes are String, while overLmtAmt,
	    // lastBal, intAmt, ovrduTrgtPrncpl and ovrduTrgtIntAmt are BigDecimal. Passing a String
	    // for lastBal, for example, throws ClassCastException before anything is stored.
	    switch (key) {
	    case "ovrduRsnCd" : this.setOvrduRsnCd((String)value); break;
	    case "ovrduStartDt" : this.setOvrduStartDt((String)value); break;
	    case "arrOpnDt" : this.setArrOpnDt((String)value); break;
	    case "arrMtrtyDt" : this.setArrMtrtyDt((String)value); break;
	    case "intPymntSchdldDt" : this.setIntPymntSchdldDt((String)value); break;
	    case "prncplRpymntSchdldDt" : this.setPrncplRpymntSchdldDt((String)value); break;
	    case "intCalcnEndDt" : this.setIntCalcnEndDt((String)value); break;
	    // overLmtAmt is the one amount among the date fields, so its cast is BigDecimal while its
	    // neighbours cast to String.
	    case "overLmtAmt" : this.setOverLmtAmt((BigDecimal)value); break;
	    case "lnLmtOverDt" : this.setLnLmtOverDt((String)value); break;
	    case "intOvrduStartDt" : this.setIntOvrduStartDt((String)value); break;
	    case "prncplOvrduStartDt" : this.setPrncplOvrduStartDt((String)value); break;
	    case "lastLnBalOvrduIntCalcnDt" : this.setLastLnBalOvrduIntCalcnDt((String)value); break;
	    case "cltrlKndCd" : this.setCltrlKndCd((String)value); break;
	    case "lastBal" : this.setLastBal((BigDecimal)value); break;
	    case "intAmt" : this.setIntAmt((BigDecimal)value); break;
	    case "ovrduTrgtPrncpl" : this.setOvrduTrgtPrncpl((BigDecimal)value); break;
	    case "ovrduTrgtIntAmt" : this.setOvrduTrgtIntAmt((BigDecimal)value); break;
	    case "dlnprftlossRsnCd" : this.setDlnprftlossRsnCd((String)value); break;
	    // Undeclared keys are accepted without error and kept only in the side map.
	    default : break;
		}
	
		// Every key is stored here too, after the setter has run. Hashtable holds no null values,
		// so set(key, null) removes the key here instead, and get then returns null for it.
		// A field can be cleared through its own setter or through set.
		if (value == null) $$_tempValueMap_$$.remove(key); else $$_tempValueMap_$$.put(key, value);
	}
	
	public static final Map<String, Class<?>> FIELDS;
	static { 
	    // The eighteen entries follow the same order as the field declarations, the switch cases
	    // and getFieldValues. A field added in one place needs an entry in all four, with the same
	    // type as the cast in set.
	    Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
	    temp.put("ovrduRsnCd", String.class);
	    temp.put("ovrduStartDt", String.class);
	    temp.put("arrOpnDt", String.class);
	    temp.put("arrMtrtyDt", String.class);
	    temp.put("intPymntSchdldDt", String.class);
	    temp.put("prncplRpymntSchdldDt", String.class);
	    temp.put("intCalcnEndDt", String.class);
	    temp.put("overLmtAmt", BigDecimal.class);
	    temp.put("lnLmtOverDt", String.class);
	    temp.put("intOvrduStartDt", String.class);
	    temp.put("prncplOvrduStartDt", String.class);
	    temp.put("lastLnBalOvrduIntCalcnDt", String.class);
	    temp.put("cltrlKndCd", String.class);
	    temp.put("lastBal", BigDecimal.class);
	    temp.put("intAmt", BigDecimal.class);
	    temp.put("ovrduTrgtPrncpl", BigDecimal.class);
	    temp.put("ovrduTrgtIntAmt", BigDecimal.class);
	    temp.put("dlnprftlossRsnCd", String.class);
		// Read-only view, so put or remove on FIELDS throws UnsupportedOperationException.
		FIELDS = Collections.unmodifiableMap(temp); 
	}
	 
	/**
	 * Returns the field values.
	 *
	 */
	public Map<String, Object> getFieldValues() {
		// Built fresh on each call with all eighteen declared fields in FIELDS order, null values
		// included. Keys held only in the side map are left out, so the result does not show every
		// key that set received.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("ovrduRsnCd", this.getOvrduRsnCd());
		map.put("ovrduStartDt", this.getOvrduStartDt());
		map.put("arrOpnDt", this.getArrOpnDt());
		map.put("arrMtrtyDt", this.getArrMtrtyDt());
		map.put("intPymntSchdldDt", this.getIntPymntSchdldDt());
		map.put("prncplRpymntSchdldDt", this.getPrncplRpymntSchdldDt());
		map.put("intCalcnEndDt", this.getIntCalcnEndDt());
		map.put("overLmtAmt", this.getOverLmtAmt());
		map.put("lnLmtOverDt", this.getLnLmtOverDt());
		map.put("intOvrduStartDt", this.getIntOvrduStartDt());
		map.put("prncplOvrduStartDt", this.getPrncplOvrduStartDt());
		map.put("lastLnBalOvrduIntCalcnDt", this.getLastLnBalOvrduIntCalcnDt());
		map.put("cltrlKndCd", this.getCltrlKndCd());
		map.put("lastBal", this.getLastBal());
		map.put("intAmt", this.getIntAmt());
		map.put("ovrduTrgtPrncpl", this.getOvrduTrgtPrncpl());
		map.put("ovrduTrgtIntAmt", this.getOvrduTrgtIntAmt());
		map.put("dlnprftlossRsnCd", this.getDlnprftlossRsnCd());
		return map;
	}
}
