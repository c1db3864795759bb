/*
 * Holds the result of a deposit interest simulation: principal, applied rate and pretax interest
 * amount as BigDecimal, plus a list of DpstIntSimulatorOutSub rows. It offers the same name-based
 * get and set, FIELDS map and getFieldValues access as the other value objects here, with
 * unrecognised names kept in a per-instance Hashtable.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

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
 * The three amounts start null and taxTpList starts as an empty ArrayList.
 */
@BxmCategory(type="VO", logicalName="", description="")
public class DpstIntSimulatorOut implements IValueObject{
    /** 원금 */
    private BigDecimal  prncpl;
    /** 적용이자율 */
    private BigDecimal  aplyIntRt;
    /** 세전이자금액 */
    private BigDecimal  pretaxIntAmt;
    /** 과세유형 목록 */
    private List<DpstIntSimulatorOutSub>    taxTpList=new ArrayList<DpstIntSimulatorOutSub>();

    /**
     * prncpl 원금
     * @param prncpl
     */
    public void setPrncpl(BigDecimal prncpl) { this.prncpl = prncpl; }

    /**
     * 원금
     * @return BigDecimal
     */
    public BigDecimal getPrncpl() { return this.prncpl; }
    /**
     * aplyIntRt 적용이자율
     * @param aplyIntRt
     */
    public void setAplyIntRt(BigDecimal aplyIntRt) { this.aplyIntRt = aplyIntRt; }

    /**
     * 적용이자율
     * @return BigDecimal
     */
    public BigDecimal getAplyIntRt() { return this.aplyIntRt; }
    /**
     * pretaxIntAmt 세전이자금액
     * @param pretaxIntAmt
     */
    public void setPretaxIntAmt(BigDecimal pretaxIntAmt) { this.pretaxIntAmt = pretaxIntAmt; }

    /**
     * 세전이자금액
     * @return BigDecimal
     */
    public BigDecimal getPretaxIntAmt() { return this.pretaxIntAmt; }
    /**
     * taxTpList 과세유형 목록
     * @param taxTpList
     */
    public void setTaxTpList(List<DpstIntSimulatorOutSub> taxTpList) { this.taxTpList = taxTpList; }

    /**
     * 과세유형 목록
     * @return List
     */
    public List<DpstIntSimulatorOutSub> getTaxTpList() { return this.taxTpList; }

    /**
     * Holds values for names set does not match; a null value here throws NullPointerException
     * because Hashtable forbids nulls.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

    /**
     * For taxTpList the recorded class is the element type DpstIntSimulatorOutSub, not List.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
             temp.put("prncpl", BigDecimal.class);
             temp.put("aplyIntRt", BigDecimal.class);
             temp.put("pretaxIntAmt", BigDecimal.class);
             temp.put("taxTpList", DpstIntSimulatorOutSub.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Matches name.hashCode() against fixed constants; unmatched names fall back to the
     * extra-value store and then to null, and a null name throws NullPointerException.
     */
    public Object get(String name) {
        switch (name.hashCode()) {
            case -979845261 :         // 원금
                return getPrncpl();
            case -1002076683 :         // 적용이자율
                return getAplyIntRt();
            case -425770079 :         // 세전이자금액
                return getPretaxIntAmt();
            case -320498491 :         // 과세유형 목록
                return getTaxTpList();
        }
        if($$_tempValueMap_$$.containsKey(name)) {
            return $$_tempValueMap_$$.get(name);
        }
        return null;
    }

    /**
     * Casts value to the target field's type, throwing ClassCastException on a mismatch.
     */
    public void set(String name,Object value) {
        switch(name.hashCode()) {
            case -979845261 :
                // 원금
                setPrncpl((BigDecimal) value);
                break;
            case -1002076683 :
                // 적용이자율
                setAplyIntRt((BigDecimal) value);
                break;
            case -425770079 :
                // 세전이자금액
                setPretaxIntAmt((BigDecimal) value);
                break;
            // The List cast is unchecked, so rows of another type are only detected when read as
            // DpstIntSimulatorOutSub.
            case -320498491 :
                // 과세유형 목록
                setTaxTpList((List<DpstIntSimulatorOutSub>) value);
                break;
            default :
                $$_tempValueMap_$$.put(name,value);
        }
    }

    /**
     * Builds a fresh map per call in FIELDS order, holding the live taxTpList reference and
     * leaving out the extra-value store.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
             map.put("prncpl", this.getPrncpl());
             map.put("aplyIntRt", this.getAplyIntRt());
             map.put("pretaxIntAmt", this.getPretaxIntAmt());
             map.put("taxTpList", this.getTaxTpList());
       return map;
    }

}
