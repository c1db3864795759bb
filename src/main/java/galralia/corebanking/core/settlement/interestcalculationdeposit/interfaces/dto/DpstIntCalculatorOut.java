/*
 * Holds the output of a deposit interest calculation: the calculation period, a transaction
 * sequence number, three int counts, two base-currency amounts and a list of settlement details.
 * Besides typed getters and setters it exposes the same fields by name through get and set, which
 * dispatch on the name's hashCode, and through the static FIELDS map and getFieldValues, both in
 * declaration order. Names outside the nine fields are kept in a per-instance Hashtable, so set
 * followed by get returns any non-null value under any name.
 */
package galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto;

import galralia.corebanking.core.settlement.settlement.interfaces.dto.StlmntDtlIO;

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
 * The int counts default to 0 and stlmntList starts as an empty ArrayList, while the dates,
 * txSeqNbr and both amounts start null.
 */
@BxmCategory(type="VO", logicalName="", description="")
public class DpstIntCalculatorOut implements IValueObject{
    /** 이자계산 시작 일자 */
    private String  intCalcnStartDt;
    /** 이자 계산 종료 일자 */
    private String  intCalcnEndDt;
    /** 거래일련번호 */
    private Integer txSeqNbr;
    /** 이자지급 총횟수 */
    private int     intPymntLastTotCnt;
    /** 이자지급 가능횟수 */
    private int     intPymntPsblCnt;
    /** 이자지급 가능총횟수 */
    private int     intPymntPsblTotCnt;
    /** 기준통화대체금액 */
    private BigDecimal  baseCrncyTrnsfrAmt;
    /** 기준통화현금금액 */
    private BigDecimal  baseCrncyCashAmt;
    /** 지급상세 목록 */
    private List<StlmntDtlIO>    stlmntList=new ArrayList<StlmntDtlIO>();

    /**
     * intCalcnStartDt 이자계산 시작 일자
     * @param intCalcnStartDt
     */
    public void setIntCalcnStartDt(String intCalcnStartDt) { this.intCalcnStartDt = intCalcnStartDt; }

    /**
     * 이자계산 시작 일자
     * @return String
     */
    public String getIntCalcnStartDt() { return this.intCalcnStartDt; }
    /**
     * intCalcnEndDt 이자 계산 종료 일자
     * @param intCalcnEndDt
     */
    public void setIntCalcnEndDt(String intCalcnEndDt) { this.intCalcnEndDt = intCalcnEndDt; }

    /**
     * 이자 계산 종료 일자
     * @return String
     */
    public String getIntCalcnEndDt() { return this.intCalcnEndDt; }
    /**
     * txSeqNbr 거래일련번호
     * @param txSeqNbr
     */
    public void setTxSeqNbr(Integer txSeqNbr) { this.txSeqNbr = txSeqNbr; }

    /**
     * 거래일련번호
     * @return Integer
     */
    public Integer getTxSeqNbr() { return this.txSeqNbr; }
    /**
     * intPymntLastTotCnt 이자지급 총횟수
     * @param intPymntLastTotCnt
     */
    public void setIntPymntLastTotCnt(int intPymntLastTotCnt) { this.intPymntLastTotCnt = intPymntLastTotCnt; }

    /**
     * 이자지급 총횟수
     * @return int
     */
    public int getIntPymntLastTotCnt() { return this.intPymntLastTotCnt; }
    /**
     * intPymntPsblCnt 이자지급 가능횟수
     * @param intPymntPsblCnt
     */
    public void setIntPymntPsblCnt(int intPymntPsblCnt) { this.intPymntPsblCnt = intPymntPsblCnt; }

    /**
     * 이자지급 가능횟수
     * @return int
     */
    public int getIntPymntPsblCnt() { return this.intPymntPsblCnt; }
    /**
     * intPymntPsblTotCnt 이자지급 가능총횟수
     * @param intPymntPsblTotCnt
     */
    public void setIntPymntPsblTotCnt(int intPymntPsblTotCnt) { this.intPymntPsblTotCnt = intPymntPsblTotCnt; }

    /**
     * 이자지급 가능총횟수
     * @return int
     */
    public int getIntPymntPsblTotCnt() { return this.intPymntPsblTotCnt; }
    /**
     * baseCrncyTrnsfrAmt 기준통화대체금액
     * @param baseCrncyTrnsfrAmt
     */
    public void setBaseCrncyTrnsfrAmt(BigDecimal baseCrncyTrnsfrAmt) { this.baseCrncyTrnsfrAmt = baseCrncyTrnsfrAmt; }

    /**
     * 기준통화대체금액
     * @return BigDecimal
     */
    public BigDecimal getBaseCrncyTrnsfrAmt() { return this.baseCrncyTrnsfrAmt; }
    /**
     * baseCrncyCashAmt 기준통화현금금액
     * @param baseCrncyCashAmt
     */
    public void setBaseCrncyCashAmt(BigDecimal baseCrncyCashAmt) { this.baseCrncyCashAmt = baseCrncyCashAmt; }

    /**
     * 기준통화현금금액
     * @return BigDecimal
     */
    public BigDecimal getBaseCrncyCashAmt() { return this.baseCrncyCashAmt; }
    /**
     * stlmntList 지급상세 목록
     * @param stlmntList
     */
    public void setStlmntList(List<StlmntDtlIO> stlmntList) { this.stlmntList = stlmntList; }

    /**
     * 지급상세 목록
     * @return List
     */
    public List<StlmntDtlIO> getStlmntList() { return this.stlmntList; }

    /**
     * Catch-all store for names that set does not recognise; Hashtable rejects null keys and
     * values, so set with an unknown name and a null value throws NullPointerException. Its
     * entries appear in neither FIELDS nor getFieldValues.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

    /**
     * Maps each field name to its declared type in declaration order; for stlmntList the recorded
     * class is the element type StlmntDtlIO rather than List. The map is read-only once the class
     * is initialised.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
             temp.put("intCalcnStartDt", String.class);
             temp.put("intCalcnEndDt", String.class);
             temp.put("txSeqNbr", Integer.class);
             temp.put("intPymntLastTotCnt", int.class);
             temp.put("intPymntPsblCnt", int.class);
             temp.put("intPymntPsblTotCnt", int.class);
             temp.put("baseCrncyTrnsfrAmt", BigDecimal.class);
             temp.put("baseCrncyCashAmt", BigDecimal.class);
             temp.put("stlmntList", StlmntDtlIO.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Returns the named field's current value, boxing the int counts; a name matching no case
     * falls back to the extra-value store and yields null if absent there. A null name throws
     * NullPointerException from hashCode.
     */
    public Object get(String name) {
        // Dispatch compares name.hashCode() with fixed constants and never compares the string
        // itself.
        switch (name.hashCode()) {
            case 1680338728 :         // 이자계산 시작 일자
                return getIntCalcnStartDt();
            case -1097390367 :         // 이자 계산 종료 일자
                return getIntCalcnEndDt();
            case 1901734915 :         // 거래일련번호
                return getTxSeqNbr();
            case -1796231295 :         // 이자지급 총횟수
                return getIntPymntLastTotCnt();
            case -540902783 :         // 이자지급 가능횟수
                return getIntPymntPsblCnt();
            case 1170173240 :         // 이자지급 가능총횟수
                return getIntPymntPsblTotCnt();
            case -1293552491 :         // 기준통화대체금액
                return getBaseCrncyTrnsfrAmt();
            case 862151345 :         // 기준통화현금금액
                return getBaseCrncyCashAmt();
            case 121775526 :         // 지급상세 목록
                return getStlmntList();
        }
        if($$_tempValueMap_$$.containsKey(name)) {
            return $$_tempValueMap_$$.get(name);
        }
        return null;
    }

    /**
     * Each case casts value to the field's type, so a wrong type throws ClassCastException;
     * unrecognised names go to the extra-value store.
     */
    public void set(String name,Object value) {
        switch(name.hashCode()) {
            case 1680338728 :
                // 이자계산 시작 일자
                setIntCalcnStartDt((String) value);
                break;
            case -1097390367 :
                // 이자 계산 종료 일자
                setIntCalcnEndDt((String) value);
                break;
            case 1901734915 :
                // 거래일련번호
                setTxSeqNbr((Integer) value);
                break;
            // The Integer cast is unboxed by the int setter here and in the next two cases, so a
            // null value throws NullPointerException at this point.
            case -1796231295 :
                // 이자지급 총횟수
                setIntPymntLastTotCnt((Integer) value);
                break;
            case -540902783 :
                // 이자지급 가능횟수
                setIntPymntPsblCnt((Integer) value);
                break;
            case 1170173240 :
                // 이자지급 가능총횟수
                setIntPymntPsblTotCnt((Integer) value);
                break;
            case -1293552491 :
                // 기준통화대체금액
                setBaseCrncyTrnsfrAmt((BigDecimal) value);
                break;
            case 862151345 :
                // 기준통화현금금액
                setBaseCrncyCashAmt((BigDecimal) value);
                break;
            // The List cast is unchecked, so element types are not verified until elements are
            // read as StlmntDtlIO; a null value replaces the initial empty list with null.
            case 121775526 :
                // 지급상세 목록
                setStlmntList((List<StlmntDtlIO>) value);
                break;
            // Values under unknown names are kept only here and never mapped onto a typed field.
            default :
                $$_tempValueMap_$$.put(name,value);
        }
    }

    /**
     * Builds a fresh LinkedHashMap on every call in the same order as FIELDS; the values are the
     * current field references, so the stlmntList entry is the object's own list, and extra-value
     * entries are left out.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
             map.put("intCalcnStartDt", this.getIntCalcnStartDt());
             map.put("intCalcnEndDt", this.getIntCalcnEndDt());
             map.put("txSeqNbr", this.getTxSeqNbr());
             map.put("intPymntLastTotCnt", this.getIntPymntLastTotCnt());
             map.put("intPymntPsblCnt", this.getIntPymntPsblCnt());
             map.put("intPymntPsblTotCnt", this.getIntPymntPsblTotCnt());
             map.put("baseCrncyTrnsfrAmt", this.getBaseCrncyTrnsfrAmt());
             map.put("baseCrncyCashAmt", this.getBaseCrncyCashAmt());
             map.put("stlmntList", this.getStlmntList());
       return map;
    }

}
