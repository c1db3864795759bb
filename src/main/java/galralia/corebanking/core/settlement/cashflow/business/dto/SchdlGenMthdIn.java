/*
 * Holds the inputs for building a schedule's date series as a mutable value object with no logic
 * beyond storage: typed setters and getters, plus a layer that reads and writes fields by string
 * name. get and set route each declared name to its typed accessor, and any other name falls
 * through to a per-instance side table. getFieldValues and FIELDS list the declared names in one
 * fixed order. Nothing is checked or parsed, so every field keeps whatever the caller stored, null
 * included. Adding a field means extending the getters and setters, both switches, getFieldValues
 * and FIELDS together.
 */
package galralia.corebanking.core.settlement.cashflow.business.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

@BxmCategory(type = "VO", logicalName = "transfer variables to generate 'base date series' for repayment cashflow schedule", description = "transfer variables to generate 'base date series' for repayment cashflow schedule")
public class SchdlGenMthdIn implements IValueObject {
	/**
	 * Dates and day values are kept as raw Strings; no format is checked here, so callers must
	 * agree on one.
	 */
	private String startDt;
	private String endDt;
	private String intCyclUnitCd;
	/**
	 * Numeric settings use boxed Integer, so an unset value reads back as null rather than 0.
	 */
	private Integer intCyclVal;
	private String intCyclCd;
	private String fltngCyclUnitCd;
	private Integer fltngCyclVal;
	private String prncplCyclUnitCd;
	private Integer prncplCyclVal;
	private String schdlDayGenWayCd;
	private Integer baseMnth;
	private Integer baseDay;
	private String clcltSctnAdjstmntWayCd;
	private String hldyPrcsngWayCd;
	private String isoNatCd;
	private String dayClcltMthdCd;
	private String fltngYn;
	private String rpymntMthdCd;
	private Integer baseCyclVal;
	private String baseCyclUnitCd;
	private String frstRpymntDay;
	private Integer prtlRpymntAmtRndUnitVal;
    private String endOfMnthYn;
	
	/**
	 * Plain setters and getters do no copying or checking, and the last write wins.
	 */
	public void setStartDt(String startDt){
		this.startDt = startDt;
	}

	public String getStartDt(){
		return this.startDt;
	}
	
	public void setEndDt(String endDt){
		this.endDt = endDt;
	}

	public String getEndDt(){
		return this.endDt;
	}
	
	public void setIntCyclUnitCd(String intCyclUnitCd){
		this.intCyclUnitCd = intCyclUnitCd;
	}

	public String getIntCyclUnitCd(){
		return this.intCyclUnitCd;
	}
	
	public void setIntCyclVal(Integer intCyclVal){
		this.intCyclVal = intCyclVal;
	}

	public Integer getIntCyclVal(){
		return this.intCyclVal;
	}
	
	public void setIntCyclCd(String intCyclCd){
		this.intCyclCd = intCyclCd;
	}

	public String getIntCyclCd(){
		return this.intCyclCd;
	}
	
	public void setFltngCyclUnitCd(String fltngCyclUnitCd){
		this.fltngCyclUnitCd = fltngCyclUnitCd;
	}

	public String getFltngCyclUnitCd(){
		return this.fltngCyclUnitCd;
	}
	
	public void setFltngCyclVal(Integer fltngCyclVal){
		this.fltngCyclVal = fltngCyclVal;
	}

	public Integer getFltngCyclVal(){
		return this.fltngCyclVal;
	}
	
	public void setPrncplCyclUnitCd(String prncplCyclUnitCd){
		this.prncplCyclUnitCd = prncplCyclUnitCd;
	}

	public String getPrncplCyclUnitCd(){
		return this.prncplCyclUnitCd;
	}
	
	public void setPrncplCyclVal(Integer prncplCyclVal){
		this.prncplCyclVal = prncplCyclVal;
	}

	/**
	 * Like every getter here, this one returns the stored reference directly, and a field that was
	 * never set gives null.
	 */
	public Integer getPrncplCyclVal(){
		return this.prncplCyclVal;
		
	}
	
	public void setSchdlDayGenWayCd(String schdlDayGenWayCd){
		this.schdlDayGenWayCd = schdlDayGenWayCd;
	}

	public String getSchdlDayGenWayCd(){
		return this.schdlDayGenWayCd;
	}
	
	public void setBaseMnth(Integer baseMnth){
		this.baseMnth = baseMnth;
	}

	public Integer getBaseMnth(){
		return this.baseMnth;
	}
	
	public void setBaseDay(Integer baseDay){
		this.baseDay = baseDay;
	}

	public Integer getBaseDay(){
		return this.baseDay;
	}
	
	public void setClcltSctnAdjstmntWayCd(String clcltSctnAdjstmntWayCd){
		this.clcltSctnAdjstmntWayCd = clcltSctnAdjstmntWayCd;
	}

	public String getClcltSctnAdjstmntWayCd(){
		return this.clcltSctnAdjstmntWayCd;
	}
	
	public void setHldyPrcsngWayCd(String hldyPrcsngWayCd){
		this.hldyPrcsngWayCd = hldyPrcsngWayCd;
	}

	public String getHldyPrcsngWayCd(){
		return this.hldyPrcsngWayCd;
	}
	
	public void setIsoNatCd(String isoNatCd){
		this.isoNatCd = isoNatCd;
	}

	public String getIsoNatCd(){
		return this.isoNatCd;
	}
	
	public void setDayClcltMthdCd(String dayClcltMthdCd){
		this.dayClcltMthdCd = dayClcltMthdCd;
	}

	public String getDayClcltMthdCd(){
		return this.dayClcltMthdCd;
	}
	
	public void setFltngYn(String fltngYn){
		this.fltngYn = fltngYn;
	}

	public String getFltngYn(){
		return this.fltngYn;
	}
	
	public void setRpymntMthdCd(String rpymntMthdCd){
		this.rpymntMthdCd = rpymntMthdCd;
	}

	public String getRpymntMthdCd(){
		return this.rpymntMthdCd;
	}
	
	public void setBaseCyclVal(Integer baseCyclVal){
		this.baseCyclVal = baseCyclVal;
	}

	public Integer getBaseCyclVal(){
		return this.baseCyclVal;
	}
	
	public void setBaseCyclUnitCd(String baseCyclUnitCd){
		this.baseCyclUnitCd = baseCyclUnitCd;
	}

	public String getBaseCyclUnitCd(){
		return this.baseCyclUnitCd;
	}
	
	public void setFrstRpymntDay(String frstRpymntDay){
		this.frstRpymntDay = frstRpymntDay;
	}

	public String getFrstRpymntDay(){
		return this.frstRpymntDay;
	}
	
	public void setPrtlRpymntAmtRndUnitVal(Integer prtlRpymntAmtRndUnitVal){
		this.prtlRpymntAmtRndUnitVal = prtlRpymntAmtRndUnitVal;
	}

	public Integer getPrtlRpymntAmtRndUnitVal(){
		return this.prtlRpymntAmtRndUnitVal;
	}
	
	/**
	 * This pair follows the same pattern as the rest and also appears in get, set, getFieldValues
	 * and FIELDS.
	 */
	public void setEndOfMnthYn(String endOfMnthYn){
        this.endOfMnthYn = endOfMnthYn;
    }

    public String getEndOfMnthYn(){
        return this.endOfMnthYn;
    }
    
	/**
	 * Side table for names outside the declared set. Hashtable synchronizes each call and rejects
	 * null keys and values. Its entries never appear in getFieldValues or FIELDS.
	 */
	private java.util.Hashtable<String, Object> tempValueMap = new java.util.Hashtable<String, Object>();
	/**
	 * A declared name returns its field straight from the getter. Any other name is looked up in
	 * the side table. For example, after set("extra", 5), get("extra") returns 5, and get("other")
	 * returns null when that name was never set.
	 */
	public Object get(String fieldName) {
		// A switch on a null String throws NullPointerException, so fieldName must not be null.
		switch(fieldName) {
		case "startDt":
		    return this.getStartDt();
		case "endDt":
		    return this.getEndDt();
		case "intCyclUnitCd":
		    return this.getIntCyclUnitCd();
		case "intCyclVal":
		    return this.getIntCyclVal();
		case "intCyclCd":
		    return this.getIntCyclCd();
		case "fltngCyclUnitCd":
		    return this.getFltngCyclUnitCd();
		case "fltngCyclVal":
		    return this.getFltngCyclVal();
		case "prncplCyclUnitCd":
		    return this.getPrncplCyclUnitCd();
		case "prncplCyclVal":
		    return this.getPrncplCyclVal();
		case "schdlDayGenWayCd":
		    return this.getSchdlDayGenWayCd();
		case "baseMnth":
		    return this.getBaseMnth();
		case "baseDay":
		    return this.getBaseDay();
		case "clcltSctnAdjstmntWayCd":
		    return this.getClcltSctnAdjstmntWayCd();
		case "hldyPrcsngWayCd":
		    return this.getHldyPrcsngWayCd();
		case "isoNatCd":
		    return this.getIsoNatCd();
		case "dayClcltMthdCd":
		    return this.getDayClcltMthdCd();
		case "fltngYn":
		    return this.getFltngYn();
		case "rpymntMthdCd":
		    return this.getRpymntMthdCd();
		case "baseCyclVal":
		    return this.getBaseCyclVal();
		case "baseCyclUnitCd":
		    return this.getBaseCyclUnitCd();
		case "frstRpymntDay":
		    return this.getFrstRpymntDay();
		case "prtlRpymntAmtRndUnitVal":
            return this.getPrtlRpymntAmtRndUnitVal();
        case "endOfMnthYn":
            return this.getEndOfMnthYn();
		default:
			// A declared field holding null and an unknown name never stored both give null, so
			// callers cannot tell the two cases apart from the result.
			if (this.tempValueMap.containsKey(fieldName))
				return this.tempValueMap.get(fieldName);
			break;
		}
		// Reached only for a name that is neither declared nor present in the side table.
		return null;
	}

	/**
	 * Each declared name casts the value to that field's type before calling the typed setter. A
	 * value of the wrong class throws ClassCastException, and null passes the cast and clears the
	 * field.
	 */
	public void set(String fieldName, Object value) {
		switch(fieldName) {
		case "startDt":
		    this.setStartDt((String)value);
		    break;
		case "endDt":
		    this.setEndDt((String)value);
		    break;
		case "intCyclUnitCd":
		    this.setIntCyclUnitCd((String)value);
		    break;
		case "intCyclVal":
		    // For example, set("intCyclVal", 3) autoboxes to Integer and succeeds, while
		    // set("intCyclVal", "3") throws ClassCastException.
		    this.setIntCyclVal((Integer)value);
		    break;
		case "intCyclCd":
		    this.setIntCyclCd((String)value);
		    break;
		case "fltngCyclUnitCd":
		    this.setFltngCyclUnitCd((String)value);
		    break;
		case "fltngCyclVal":
		    this.setFltngCyclVal((Integer)value);
		    break;
		case "prncplCyclUnitCd":
		    this.setPrncplCyclUnitCd((String)value);
		    break;
		case "prncplCyclVal":
		    this.setPrncplCyclVal((Integer)value);
		    break;
		case "schdlDayGenWayCd":
		    this.setSchdlDayGenWayCd((String)value);
		    break;
		case "baseMnth":
		    this.setBaseMnth((Integer)value);
		    break;
		case "baseDay":
		    this.setBaseDay((Integer)value);
		    break;
		case "clcltSctnAdjstmntWayCd":
		    this.setClcltSctnAdjstmntWayCd((String)value);
		    break;
		case "hldyPrcsngWayCd":
		    this.setHldyPrcsngWayCd((String)value);
		    break;
		case "isoNatCd":
		    this.setIsoNatCd((String)value);
		    break;
		case "dayClcltMthdCd":
		    this.setDayClcltMthdCd((String)value);
		    break;
		case "fltngYn":
		    this.setFltngYn((String)value);
		    break;
		case "rpymntMthdCd":
		    this.setRpymntMthdCd((String)value);
		    break;
		case "baseCyclVal":
		    this.setBaseCyclVal((Integer)value);
		    break;
		case "baseCyclUnitCd":
		    this.setBaseCyclUnitCd((String)value);
		    break;
		case "frstRpymntDay":
		    this.setFrstRpymntDay((String)value);
		    break;
		case "prtlRpymntAmtRndUnitVal":
            this.setPrtlRpymntAmtRndUnitVal((Integer)value);
            break;
        case "endOfMnthYn":
            this.setEndOfMnthYn((String)value);
            break;
		default:
			// A name missing from this switch lands here silently, and the matching typed field
			// then stays unset. A repeated name overwrites the earlier value. Storing a null value
			// under an unknown name throws NullPointerException from Hashtable.
			this.tempValueMap.put(fieldName, value);
		}
	}

	/**
	 * Builds a new LinkedHashMap on each call, in the same order as FIELDS, holding only the
	 * declared fields and keeping null values. Editing the returned map does not change this
	 * object.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		final java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
		map.put("startDt", this.getStartDt());
		map.put("endDt", this.getEndDt());
		map.put("intCyclUnitCd", this.getIntCyclUnitCd());
		map.put("intCyclVal", this.getIntCyclVal());
		map.put("intCyclCd", this.getIntCyclCd());
		map.put("fltngCyclUnitCd", this.getFltngCyclUnitCd());
		map.put("fltngCyclVal", this.getFltngCyclVal());
		map.put("prncplCyclUnitCd", this.getPrncplCyclUnitCd());
		map.put("prncplCyclVal", this.getPrncplCyclVal());
		map.put("schdlDayGenWayCd", this.getSchdlDayGenWayCd());
		map.put("baseMnth", this.getBaseMnth());
		map.put("baseDay", this.getBaseDay());
		map.put("clcltSctnAdjstmntWayCd", this.getClcltSctnAdjstmntWayCd());
		map.put("hldyPrcsngWayCd", this.getHldyPrcsngWayCd());
		map.put("isoNatCd", this.getIsoNatCd());
		map.put("dayClcltMthdCd", this.getDayClcltMthdCd());
		map.put("fltngYn", this.getFltngYn());
		map.put("rpymntMthdCd", this.getRpymntMthdCd());
		map.put("baseCyclVal", this.getBaseCyclVal());
		map.put("baseCyclUnitCd", this.getBaseCyclUnitCd());
		map.put("frstRpymntDay", this.getFrstRpymntDay());
		map.put("prtlRpymntAmtRndUnitVal", this.getPrtlRpymntAmtRndUnitVal());
        map.put("endOfMnthYn", this.getEndOfMnthYn());
		return map;
	}

	/**
	 * Maps each declared name to the class that set casts to, in declaration order, so generic
	 * code can discover fields without reflection.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;
	static
	{
		java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("startDt", String.class);
		temp.put("endDt", String.class);
		temp.put("intCyclUnitCd", String.class);
		temp.put("intCyclVal", Integer.class);
		temp.put("intCyclCd", String.class);
		temp.put("fltngCyclUnitCd", String.class);
		temp.put("fltngCyclVal", Integer.class);
		temp.put("prncplCyclUnitCd", String.class);
		temp.put("prncplCyclVal", Integer.class);
		temp.put("schdlDayGenWayCd", String.class);
		temp.put("baseMnth", Integer.class);
		temp.put("baseDay", Integer.class);
		temp.put("clcltSctnAdjstmntWayCd", String.class);
		temp.put("hldyPrcsngWayCd", String.class);
		temp.put("isoNatCd", String.class);
		temp.put("dayClcltMthdCd", String.class);
		temp.put("fltngYn", String.class);
		temp.put("rpymntMthdCd", String.class);
		temp.put("baseCyclVal", Integer.class);
		temp.put("baseCyclUnitCd", String.class);
		temp.put("frstRpymntDay", String.class);
		temp.put("prtlRpymntAmtRndUnitVal", Integer.class);
        temp.put("endOfMnthYn", String.class);
		// The unmodifiable wrapper blocks writes, and temp is never referenced after this point,
		// so the contents stay fixed once the class has loaded.
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

}
