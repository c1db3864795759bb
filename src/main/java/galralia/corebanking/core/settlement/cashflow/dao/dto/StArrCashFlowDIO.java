package galralia.corebanking.core.settlement.cashflow.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

/**
 * loan arrangement repayment cashflow information(계약현금흐름)
 */
@BxmCategory(type="VO", logicalName="loan arrangement repayment cashflow information(계약현금흐름)", description="loan arrangement repayment cashflow information(계약현금흐름)")
public class StArrCashFlowDIO  implements IValueObject{

    
    /** inst cd */
    private java.lang.String instCd;

    /** arr id */
    private java.lang.String arrId;

    /** amt tp cd */
    private java.lang.String amtTpCd;

    /** crncy cd */
    private java.lang.String crncyCd;

    /** seq nbr */
    private java.lang.Integer seqNbr;

    /** calcn base amt */
    private java.math.BigDecimal calcnBaseAmt;

    /** apply int rt */
    private java.math.BigDecimal aplyIntRt;

    /** 구간시작일자 */
    private java.lang.String sctnStartDt;

    /** 구간종료일자 */
    private java.lang.String sctnEndDt;

    /** repayment sched dt */
    private java.lang.String rpymntSchdldDt;

    /** rpymnt schdld amt */
    private java.math.BigDecimal rpymntSchdldAmt;

    /** rpymnt amt */
    private java.math.BigDecimal rpymntAmt;

    /** rpymnt sts cd */
    private java.lang.String rpymntStsCd;

    /** 생성기준일자 */
    private java.lang.String crtnBaseDt;

    /** last chng tmstmp */
    private java.util.Date lastChngTmstmp;

    /** last chng guid */
    private java.lang.String lastChngGuid;

    /** 
     * inst cd set
     * @param  instCd    
    */
    public void setInstCd(java.lang.String instCd) {
        this.instCd = instCd;
    }

    /** 
     * inst cd get
     * @return   instCd
    */
    public java.lang.String getInstCd() {
        return this.instCd;
    }

    /** 
     * arr id set
     * @param  arrId    
    */
    public void setArrId(java.lang.String arrId) {
        this.arrId = arrId;
    }

    /** 
     * arr id get
     * @return   arrId
    */
    public java.lang.String getArrId() {
        return this.arrId;
    }

    /** 
     * amt tp cd set
     * @param  amtTpCd    
    */
    public void setAmtTpCd(java.lang.String amtTpCd) {
        this.amtTpCd = amtTpCd;
    }

    /** 
     * amt tp cd get
     * @return   amtTpCd
    */
    public java.lang.String getAmtTpCd() {
        return this.amtTpCd;
    }

    /** 
     * crncy cd set
     * @param  crncyCd    
    */
    public void setCrncyCd(java.lang.String crncyCd) {
        this.crncyCd = crncyCd;
    }

    /** 
     * crncy cd get
     * @return   crncyCd
    */
    public java.lang.String getCrncyCd() {
        return this.crncyCd;
    }

    /** 
     * seq nbr set
     * @param  seqNbr    
    */
    public void setSeqNbr(java.lang.Integer seqNbr) {
        this.seqNbr = seqNbr;
    }

    /** 
     * seq nbr get
     * @return   seqNbr
    */
    public java.lang.Integer getSeqNbr() {
        return this.seqNbr;
    }

    /** 
     * calcn base amt set
     * @param  calcnBaseAmt    
    */
    public void setCalcnBaseAmt(java.math.BigDecimal calcnBaseAmt) {
        this.calcnBaseAmt = calcnBaseAmt;
    }

    /** 
     * calcn base amt get
     * @return   calcnBaseAmt
    */
    public java.math.BigDecimal getCalcnBaseAmt() {
        return this.calcnBaseAmt;
    }

    /** 
     * apply int rt set
     * @param  aplyIntRt    
    */
    public void setAplyIntRt(java.math.BigDecimal aplyIntRt) {
        this.aplyIntRt = aplyIntRt;
    }

    /** 
     * apply int rt get
     * @return   aplyIntRt
    */
    public java.math.BigDecimal getAplyIntRt() {
        return this.aplyIntRt;
    }

    /** 
     * 구간시작일자 set
     * @param  sctnStartDt    
    */
    public void setSctnStartDt(java.lang.String sctnStartDt) {
        this.sctnStartDt = sctnStartDt;
    }

    /** 
     * 구간시작일자 get
     * @return   sctnStartDt
    */
    public java.lang.String getSctnStartDt() {
        return this.sctnStartDt;
    }

    /** 
     * 구간종료일자 set
     * @param  sctnEndDt    
    */
    public void setSctnEndDt(java.lang.String sctnEndDt) {
        this.sctnEndDt = sctnEndDt;
    }

    /** 
     * 구간종료일자 get
     * @return   sctnEndDt
    */
    public java.lang.String getSctnEndDt() {
        return this.sctnEndDt;
    }

    /** 
     * repayment sched dt set
     * @param  rpymntSchdldDt    
    */
    public void setRpymntSchdldDt(java.lang.String rpymntSchdldDt) {
        this.rpymntSchdldDt = rpymntSchdldDt;
    }

    /** 
     * repayment sched dt get
     * @return   rpymntSchdldDt
    */
    public java.lang.String getRpymntSchdldDt() {
        return this.rpymntSchdldDt;
    }

    /** 
     * rpymnt schdld amt set
     * @param  rpymntSchdldAmt    
    */
    public void setRpymntSchdldAmt(java.math.BigDecimal rpymntSchdldAmt) {
        this.rpymntSchdldAmt = rpymntSchdldAmt;
    }

    /** 
     * rpymnt schdld amt get
     * @return   rpymntSchdldAmt
    */
    public java.math.BigDecimal getRpymntSchdldAmt() {
        return this.rpymntSchdldAmt;
    }

    /** 
     * rpymnt amt set
     * @param  rpymntAmt    
    */
    public void setRpymntAmt(java.math.BigDecimal rpymntAmt) {
        this.rpymntAmt = rpymntAmt;
    }

    /** 
     * rpymnt amt get
     * @return   rpymntAmt
    */
    public java.math.BigDecimal getRpymntAmt() {
        return this.rpymntAmt;
    }

    /** 
     * rpymnt sts cd set
     * @param  rpymntStsCd    
    */
    public void setRpymntStsCd(java.lang.String rpymntStsCd) {
        this.rpymntStsCd = rpymntStsCd;
    }

    /** 
     * rpymnt sts cd get
     * @return   rpymntStsCd
    */
    public java.lang.String getRpymntStsCd() {
        return this.rpymntStsCd;
    }

    /** 
     * 생성기준일자 set
     * @param  crtnBaseDt    
    */
    public void setCrtnBaseDt(java.lang.String crtnBaseDt) {
        this.crtnBaseDt = crtnBaseDt;
    }

    /** 
     * 생성기준일자 get
     * @return   crtnBaseDt
    */
    public java.lang.String getCrtnBaseDt() {
        return this.crtnBaseDt;
    }

    /** 
     * last chng tmstmp set
     * @param  lastChngTmstmp    
    */
    public void setLastChngTmstmp(java.util.Date lastChngTmstmp) {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    /** 
     * last chng tmstmp get
     * @return   lastChngTmstmp
    */
    public java.util.Date getLastChngTmstmp() {
        return this.lastChngTmstmp;
    }

    /** 
     * last chng guid set
     * @param  lastChngGuid    
    */
    public void setLastChngGuid(java.lang.String lastChngGuid) {
        this.lastChngGuid = lastChngGuid;
    }

    /** 
     * last chng guid get
     * @return   lastChngGuid
    */
    public java.lang.String getLastChngGuid() {
        return this.lastChngGuid;
    }

	/**
	 * Holds values for keys that have no declared field, so callers can attach extra attributes by
	 * name. Hashtable accepts neither null keys nor null values, so calling set with an undeclared
	 * key and a null value throws NullPointerException.
	 */
	private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();
    
	/**
	 * Names and types of the declared properties. Every key here must match a case in get and set
	 * and an entry in getFieldValues, so a new property has to be added in all four places. Extra
	 * keys held in the map above never appear here.
	 */
	public static final java.util.Map<String, Class<?>> FIELDS;
    static {
    	// LinkedHashMap keeps insertion order, so iterating FIELDS follows the order of the puts
    	// below.
    	java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
		temp.put("instCd", java.lang.String.class);
		temp.put("arrId", java.lang.String.class);
		temp.put("amtTpCd", java.lang.String.class);
		temp.put("crncyCd", java.lang.String.class);
		temp.put("seqNbr", java.lang.Integer.class);
		temp.put("calcnBaseAmt", java.math.BigDecimal.class);
		temp.put("aplyIntRt", java.math.BigDecimal.class);
		temp.put("sctnStartDt", java.lang.String.class);
		temp.put("sctnEndDt", java.lang.String.class);
		temp.put("rpymntSchdldDt", java.lang.String.class);
		temp.put("rpymntSchdldAmt", java.math.BigDecimal.class);
		temp.put("rpymntAmt", java.math.BigDecimal.class);
		temp.put("rpymntStsCd", java.lang.String.class);
		temp.put("crtnBaseDt", java.lang.String.class);
		temp.put("lastChngTmstmp", java.util.Date.class);
		temp.put("lastChngGuid", java.lang.String.class);
		// Wrapped read-only, so put or remove on FIELDS throws UnsupportedOperationException.
		FIELDS = java.util.Collections.unmodifiableMap(temp);
	}

	/**
	 * Reads a property by its exact, case-sensitive name; a null key throws NullPointerException
	 * from the string switch. Declared names always go to their getter, so an entry in the
	 * extra-value map can never shadow them.
	 */
	public Object get(String key)  {
		switch(key) {
		case "instCd" : return getInstCd();
		case "arrId" : return getArrId();
		case "amtTpCd" : return getAmtTpCd();
		case "crncyCd" : return getCrncyCd();
		case "seqNbr" : return getSeqNbr();
		case "calcnBaseAmt" : return getCalcnBaseAmt();
		case "aplyIntRt" : return getAplyIntRt();
		case "sctnStartDt" : return getSctnStartDt();
		case "sctnEndDt" : return getSctnEndDt();
		case "rpymntSchdldDt" : return getRpymntSchdldDt();
		case "rpymntSchdldAmt" : return getRpymntSchdldAmt();
		case "rpymntAmt" : return getRpymntAmt();
		case "rpymntStsCd" : return getRpymntStsCd();
		case "crtnBaseDt" : return getCrtnBaseDt();
		case "lastChngTmstmp" : return getLastChngTmstmp();
		case "lastChngGuid" : return getLastChngGuid();
		default :

			// The Hashtable cannot hold null values, so a null result means the key was never set.
			if ($$_tempValueMap_$$.containsKey(key))
				return $$_tempValueMap_$$.get(key);
			return null;
		}
	}
	
	/**
	 * Writes a property by name. Any name that is not declared is stored in the extra-value map,
	 * replacing an earlier value under the same key.
	 */
	public void set(String key, Object value) {
		// Each declared case casts without conversion. A value of the wrong type throws
		// ClassCastException, while null passes the cast and clears the field.
		switch(key) {
		case "instCd" : setInstCd((java.lang.String) value); break;
		case "arrId" : setArrId((java.lang.String) value); break;
		case "amtTpCd" : setAmtTpCd((java.lang.String) value); break;
		case "crncyCd" : setCrncyCd((java.lang.String) value); break;
		// Only Integer is accepted here. A Long or BigDecimal holding 5 throws ClassCastException
		// rather than being converted.
		case "seqNbr" : setSeqNbr((java.lang.Integer) value); break;
		case "calcnBaseAmt" : setCalcnBaseAmt((java.math.BigDecimal) value); break;
		case "aplyIntRt" : setAplyIntRt((java.math.BigDecimal) value); break;
		case "sctnStartDt" : setSctnStartDt((java.lang.String) value); break;
		case "sctnEndDt" : setSctnEndDt((java.lang.String) value); break;
		case "rpymntSchdldDt" : setRpymntSchdldDt((java.lang.String) value); break;
		case "rpymntSchdldAmt" : setRpymntSchdldAmt((java.math.BigDecimal) value); break;
		case "rpymntAmt" : setRpymntAmt((java.math.BigDecimal) value); break;
		case "rpymntStsCd" : setRpymntStsCd((java.lang.String) value); break;
		case "crtnBaseDt" : setCrtnBaseDt((java.lang.String) value); break;
		// Any java.util.Date passes this cast, including a subclass such as java.sql.Timestamp,
		// which is stored as given.
		case "lastChngTmstmp" : setLastChngTmstmp((java.util.Date) value); break;
		case "lastChngGuid" : setLastChngGuid((java.lang.String) value); break;
		default :
			$$_tempValueMap_$$.put(key, value);
			break;
		}
	}
	
	/**
	 * Builds a new map on every call, holding only the declared properties in FIELDS order; extra
	 * values are left out. Changing the returned map does not change this object.
	 */
	public java.util.Map<String, Object> getFieldValues() {
		java.util.Map<String, Object > map = new java.util.LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("amtTpCd", getAmtTpCd());
		map.put("crncyCd", getCrncyCd());
		map.put("seqNbr", getSeqNbr());
		map.put("calcnBaseAmt", getCalcnBaseAmt());
		map.put("aplyIntRt", getAplyIntRt());
		map.put("sctnStartDt", getSctnStartDt());
		map.put("sctnEndDt", getSctnEndDt());
		map.put("rpymntSchdldDt", getRpymntSchdldDt());
		map.put("rpymntSchdldAmt", getRpymntSchdldAmt());
		map.put("rpymntAmt", getRpymntAmt());
		map.put("rpymntStsCd", getRpymntStsCd());
		map.put("crtnBaseDt", getCrtnBaseDt());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());

		return map;
	}
}
