/*
 * Describes one interest calculation segment: a start and end date, an applied rate, a base
 * amount, an interest amount, an nxtLvlAdventAmt amount and a list of StlmntCalcnDtlIO detail
 * rows. IntSmltnOut collects these objects in its sub-entry list. Fields can be reached through
 * typed accessors, by name through get and set, or as an ordered map from getFieldValues, whose
 * order follows FIELDS. Names that match no field fall into a side table that only get and set
 * read.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntCalcnDtlIO;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type="VO", logicalName="", description="")
public class IntSmltnOutSub implements IValueObject {

	/**
     * 계산시작일자
     */
    private String calcnStartDt;
    /**
     * 계산시작일자
     *
     * @param calcnStartDt
     */
    public void setCalcnStartDt(String calcnStartDt) {
        this.calcnStartDt = calcnStartDt;
    }
    /**
     * 계산시작일자 반환
     *
     * @return  the calcnStartDt
     */
    public String getCalcnStartDt() {
        return calcnStartDt;
    }
    
    /**
     * 계산종료일자
     */
    private String calcnEndDt;
    /**
     * 계산종료일자
     *
     * @param calcnEndDt
     */
    public void setCalcnEndDt(String calcnEndDt) {
        this.calcnEndDt = calcnEndDt;
    }
    /**
     * 계산종료일자 반환
     *
     * @return  the calcnEndDt
     */
    public String getCalcnEndDt() {
        return calcnEndDt;
    }

    /**
     * 적용이자율
     */
    private BigDecimal aplyIntRt;
    /**
     * 적용이자율
     *
     * @param aplyIntRt
     */
    public void setAplyIntRt(BigDecimal aplyIntRt) {
        this.aplyIntRt = aplyIntRt;
    }
    /**
     * 적용이자율 반환
     *
     * @return  the aplyIntRt
     */
    public BigDecimal getAplyIntRt() {
        // Unlike the amount fields, the rate has no zero default. It stays null until set, and
        // getFieldValues then reports null for it.
        return aplyIntRt;
    }

    /**
     * 계산기초금액
     */
    private BigDecimal calcnBaseAmt = new BigDecimal("0");
    /**
     * 계산기초금액
     *
     * @param calcnBaseAmt
     */
    public void setCalcnBaseAmt(BigDecimal calcnBaseAmt) {
        // Passing null here replaces the zero default with null.
        this.calcnBaseAmt = calcnBaseAmt;
    }
    /**
     * 계산기초금액 반환
     *
     * @return  the calcnBaseAmt
     */
    public BigDecimal getCalcnBaseAmt() {
        return calcnBaseAmt;
    }
    
    /**
     * 이자금액
     */
    private BigDecimal intAmt = new BigDecimal("0");
    public void setIntAmt(BigDecimal intAmt) {
        this.intAmt = intAmt;
    }
    public BigDecimal getIntAmt() {
        return intAmt;
    }

    /**
     * 차기레벨출현금액
     */
    private BigDecimal nxtLvlAdventAmt = new BigDecimal("0");
    /**
     *
     * 차기레벨출현금액
     *
     * @param nxtLvlAdventAmt
     */
    public void setNxtLvlAdventAmt(BigDecimal nxtLvlAdventAmt) {
        this.nxtLvlAdventAmt = nxtLvlAdventAmt;
    }
    public BigDecimal getNxtLvlAdventAmt() {
        return nxtLvlAdventAmt;
    }

    /**
     * The list starts empty rather than null, and the getter hands out this same instance, so a
     * caller that adds detail rows through it changes this object.
     */
    private List<StlmntCalcnDtlIO> stlmntDtlList = new ArrayList<StlmntCalcnDtlIO>();

    /**
     * The given reference is stored without a copy; null is accepted.
     */
    public void setStlmntDtlList(List<StlmntCalcnDtlIO> stlmntDtlList) {
		this.stlmntDtlList = stlmntDtlList;
	}

	public List<StlmntCalcnDtlIO> getStlmntDtlList() {
        return stlmntDtlList;
    }
	
    /**
     * Holds values set under unrecognised names. Hashtable rejects null values, so
     * set(unknownName, null) throws NullPointerException.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable();

    public static final Map<String, Class<?>> FIELDS;
    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("calcnStartDt", String.class);
        temp.put("calcnEndDt", String.class);
        temp.put("aplyIntRt", BigDecimal.class);
        temp.put("calcnBaseAmt", BigDecimal.class);
        temp.put("intAmt", BigDecimal.class);
        temp.put("nxtLvlAdventAmt", BigDecimal.class);
        // For the list field this records the element type, StlmntCalcnDtlIO, not List.
        temp.put("stlmntDtlList", StlmntCalcnDtlIO.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }
    
    public IntSmltnOutSub() {
    }

    /**
     * The case is chosen by field.hashCode() only, so a null name throws NullPointerException and
     * the string is never compared. An unmatched name returns its side-table value, or null when
     * none was stored.
     */
    public Object get(String field) {
        Object obj;
        switch(field.hashCode()) {
            case -1374580334:
                obj = getCalcnEndDt();
                break;
            case -1183797415:
                obj = getIntAmt();
                break;
            case -1141673410:
                obj = getCalcnBaseAmt();
                break;
            case -1002076683:
                obj = getAplyIntRt();
                break;
            case -690837928:
                obj = getNxtLvlAdventAmt();
                break;
            case 364604050:
                obj = getStlmntDtlList();
                break;
            case 1588752793:
                obj = getCalcnStartDt();
                break;
            default :
                if($$_tempValueMap_$$.containsKey(field)) {
                    return $$_tempValueMap_$$.get(field);
                }
                return null;
        };

        return obj;
    }

    /**
     * The typed cases cast obj to String, BigDecimal or List; a wrong type throws
     * ClassCastException. No field here is primitive, so null is accepted for every matched name.
     * The list cast checks only that obj is a List, not its elements.
     */
    public void set(String field, Object obj) {
        switch(field.hashCode()) {
            case -1374580334:
                setCalcnEndDt((String)obj);
                break;
            case -1183797415:
                setIntAmt((BigDecimal)obj);
                break;
            case -1141673410:
                setCalcnBaseAmt((BigDecimal)obj);
                break;
            case -1002076683:
                setAplyIntRt((BigDecimal)obj);
                break;
            case -690837928:
                setNxtLvlAdventAmt((BigDecimal)obj);
                break;
            case 364604050:
                setStlmntDtlList((List<StlmntCalcnDtlIO>)obj);
                break;
            case 1588752793:
                setCalcnStartDt((String)obj);
                break;
            default :
                $$_tempValueMap_$$.put(field, obj);
                break;
        };
    }
    
    /**
     * @return Map<String, Object>(field Name : field Value format)
     */
    @Override
    public Map<String, Object> getFieldValues() {
        // Each call builds a new map in FIELDS order. The map holds the live detail list rather
        // than a copy and leaves out side-table entries.
        Map<String, Object> map =  new LinkedHashMap<>();
        map.put("calcnStartDt", getCalcnStartDt());
        map.put("calcnEndDt", getCalcnEndDt());
        map.put("aplyIntRt", getAplyIntRt());
        map.put("calcnBaseAmt", getCalcnBaseAmt());
        map.put("intAmt", getIntAmt());
        map.put("nxtLvlAdventAmt", getNxtLvlAdventAmt());
        map.put("stlmntDtlList", getStlmntDtlList());

        return map;
    }

}
