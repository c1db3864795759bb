/*
 * Holds one row of a deposit interest simulation result: a taxation method code and name, plus
 * seven BigDecimal figures covering tax rate, principal, payment amounts, tax, interest sum and
 * profit rate. DpstIntSimulatorOut keeps a list of these rows in its taxTpList. Every field is
 * also reachable by name through get and set, which switch on the name's hashCode, and is listed
 * in declaration order in FIELDS and getFieldValues; other names go to a per-instance Hashtable.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All nine fields start null, and the class computes nothing itself, so every figure, tax and rate
 * included, is whatever a caller set.
 */
@BxmCategory(type="VO", logicalName="", description="")
public class DpstIntSimulatorOutSub implements IValueObject{
    /** 과세유형 */
    private String  taxtnMthdCd;
    /** 과세유형명 */
    private String  taxtnMthdCdNm;
    /** 세율 */
    private BigDecimal  taxRt;
    /** 원금 */
    private BigDecimal  prncpl;
    /** 적금 지급금액 */
    private BigDecimal  monthlyPymntAmt;
    /** 만기 지급금액 */
    private BigDecimal  mtrtyPymntAmt;
    /** 세금 */
    private BigDecimal  tax;
    /** 지급이자합계금액 */
    private BigDecimal  dsbrsmntIntSumAmt;
    /** 실질수익률 */
    private BigDecimal  profitRt;

    /**
     * taxtnMthdCd 과세유형
     * @param taxtnMthdCd
     */
    public void setTaxtnMthdCd(String taxtnMthdCd) { this.taxtnMthdCd = taxtnMthdCd; }

    /**
     * 과세유형
     * @return String
     */
    public String getTaxtnMthdCd() { return this.taxtnMthdCd; }
    /**
     * taxtnMthdCdNm 과세유형명
     * @param taxtnMthdCdNm
     */
    public void setTaxtnMthdCdNm(String taxtnMthdCdNm) { this.taxtnMthdCdNm = taxtnMthdCdNm; }

    /**
     * 과세유형명
     * @return String
     */
    public String getTaxtnMthdCdNm() { return this.taxtnMthdCdNm; }
    /**
     * taxRt 세율
     * @param taxRt
     */
    public void setTaxRt(BigDecimal taxRt) { this.taxRt = taxRt; }

    /**
     * 세율
     * @return BigDecimal
     */
    public BigDecimal getTaxRt() { return this.taxRt; }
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
     * monthlyPymntAmt 적금 지급금액
     * @param monthlyPymntAmt
     */
    public void setMonthlyPymntAmt(BigDecimal monthlyPymntAmt) { this.monthlyPymntAmt = monthlyPymntAmt; }

    /**
     * 적금 지급금액
     * @return BigDecimal
     */
    public BigDecimal getMonthlyPymntAmt() { return this.monthlyPymntAmt; }
    /**
     * mtrtyPymntAmt 만기 지급금액
     * @param mtrtyPymntAmt
     */
    public void setMtrtyPymntAmt(BigDecimal mtrtyPymntAmt) { this.mtrtyPymntAmt = mtrtyPymntAmt; }

    /**
     * 만기 지급금액
     * @return BigDecimal
     */
    public BigDecimal getMtrtyPymntAmt() { return this.mtrtyPymntAmt; }
    /**
     * tax 세금
     * @param tax
     */
    public void setTax(BigDecimal tax) { this.tax = tax; }

    /**
     * 세금
     * @return BigDecimal
     */
    public BigDecimal getTax() { return this.tax; }
    /**
     * dsbrsmntIntSumAmt 지급이자합계금액
     * @param dsbrsmntIntSumAmt
     */
    public void setDsbrsmntIntSumAmt(BigDecimal dsbrsmntIntSumAmt) { this.dsbrsmntIntSumAmt = dsbrsmntIntSumAmt; }

    /**
     * 지급이자합계금액
     * @return BigDecimal
     */
    public BigDecimal getDsbrsmntIntSumAmt() { return this.dsbrsmntIntSumAmt; }
    /**
     * profitRt 실질수익률
     * @param profitRt
     */
    public void setProfitRt(BigDecimal profitRt) { this.profitRt = profitRt; }

    /**
     * 실질수익률
     * @return BigDecimal
     */
    public BigDecimal getProfitRt() { return this.profitRt; }

    /**
     * Receives values for names outside the nine fields; as a Hashtable it throws
     * NullPointerException on a null value, and its contents appear in neither FIELDS nor
     * getFieldValues.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

    /**
     * Every entry is a scalar type, String or BigDecimal, so unlike the parent output there is no
     * element-type entry.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        // LinkedHashMap keeps insertion order, which is why FIELDS lists names in declaration
        // order; it is wrapped read-only right after.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
             temp.put("taxtnMthdCd", String.class);
             temp.put("taxtnMthdCdNm", String.class);
             temp.put("taxRt", BigDecimal.class);
             temp.put("prncpl", BigDecimal.class);
             temp.put("monthlyPymntAmt", BigDecimal.class);
             temp.put("mtrtyPymntAmt", BigDecimal.class);
             temp.put("tax", BigDecimal.class);
             temp.put("dsbrsmntIntSumAmt", BigDecimal.class);
             temp.put("profitRt", BigDecimal.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Returns the field whose case constant equals name.hashCode(), without ever comparing the
     * string itself; names with no case are looked up in the extra-value store, giving null when
     * absent, and a null name throws NullPointerException.
     */
    public Object get(String name) {
        switch (name.hashCode()) {
            case -562609047 :         // 과세유형
                return getTaxtnMthdCd();
            case 498587656 :         // 과세유형명
                return getTaxtnMthdCdNm();
            case 110136141 :         // 세율
                return getTaxRt();
            case -979845261 :         // 원금
                return getPrncpl();
            case 34819147 :         // 적금지급금액
                return getMonthlyPymntAmt();
            case 1429479598 :         // 만기 지급금액
                return getMtrtyPymntAmt();
            case 114603 :         // 세금
                return getTax();
            case 1603047373 :         // 지급이자합계금액
                return getDsbrsmntIntSumAmt();
            case -1002256474 :         // 실질수익률
                return getProfitRt();
        }
        if($$_tempValueMap_$$.containsKey(name)) {
            return $$_tempValueMap_$$.get(name);
        }
        return null;
    }

    /**
     * Each case casts value to String or BigDecimal before the setter, so a value of another type
     * throws ClassCastException, while null is accepted for every typed field because no unboxing
     * is involved.
     */
    public void set(String name,Object value) {
        switch(name.hashCode()) {
            case -562609047 :
                // 과세유형
                setTaxtnMthdCd((String) value);
                break;
            case 498587656 :
                // 과세유형명
                setTaxtnMthdCdNm((String) value);
                break;
            case 110136141 :
                // 세율
                setTaxRt((BigDecimal) value);
                break;
            case -979845261 :
                // 원금
                setPrncpl((BigDecimal) value);
                break;
            case 34819147 :
                // 적금지급금액
                setMonthlyPymntAmt((BigDecimal) value);
                break;
            case 1429479598 :
                // 만기 지급금액
                setMtrtyPymntAmt((BigDecimal) value);
                break;
            case 114603 :
                // 세금
                setTax((BigDecimal) value);
                break;
            case 1603047373 :
                // 지급이자합계금액
                setDsbrsmntIntSumAmt((BigDecimal) value);
                break;
            case -1002256474 :
                // 실질수익률
                setProfitRt((BigDecimal) value);
                break;
            // Unknown names are stored as they are and can be read back only through get.
            default :
                $$_tempValueMap_$$.put(name,value);
        }
    }

    /**
     * Builds a new LinkedHashMap on each call with the nine current values in FIELDS order; null
     * fields appear as null values rather than being skipped, since LinkedHashMap accepts nulls.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
             map.put("taxtnMthdCd", this.getTaxtnMthdCd());
             map.put("taxtnMthdCdNm", this.getTaxtnMthdCdNm());
             map.put("taxRt", this.getTaxRt());
             map.put("prncpl", this.getPrncpl());
             map.put("monthlyPymntAmt", this.getMonthlyPymntAmt());
             map.put("mtrtyPymntAmt", this.getMtrtyPymntAmt());
             map.put("tax", this.getTax());
             map.put("dsbrsmntIntSumAmt", this.getDsbrsmntIntSumAmt());
             map.put("profitRt", this.getProfitRt());
       return map;
    }

}
