/*
 * Carries the result of a loan interest calculation and repayment as a value object made of
 * thirteen BigDecimal amounts, eight String dates and codes, and three lists of ArrCashFlowIO
 * entries. Each field can be read and written through its own getter and setter, or by name
 * through get and set. Those two methods switch on the field name and send any other name to a
 * private Hashtable of extra values. FIELDS and getFieldValues list the same twenty-four names in
 * one fixed order: FIELDS pairs each name with a declared type, and getFieldValues pairs it with
 * the current value. Nothing here is computed, so each total and date is whatever a caller last
 * stored.
 */
package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import galralia.corebanking.core.settlement.cashflow.interfaces.dto.ArrCashFlowIO;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 이자계산 & 상환 결과 (calling service 전송용 / ArrTx 고유 값 제외)
 */
@BxmCategory(type = "VO", logicalName = "result of Interest Calcuration & Repayment to the calling Service(except ArrTx Info)", description = "result of Interest Calcuration & Repayment to the calling Service(except ArrTx Info)")
public class IntCalcnLnRsltOut implements IValueObject {
    /**
     * 거래전대출잔액
     */
    private BigDecimal txBfLonBal;
    /**
     * 거래후대출잔액
     */
    private BigDecimal txAfLonBal;
    /**
     * 총상환원금
     */
    private BigDecimal totRpymntPrncpl;
    /**
     * 총상환이자금액
     */
    private BigDecimal totRpymntIntAmt;
    /**
     * 총상환반환이자금액
     */
    private BigDecimal totRpymntRtrnIntAmt;
    /**
     * 총상환매입이자금액
     */
    private BigDecimal totRpymntPrchsIntAmt;
    /**
     * 총연체이자금액
     */
    private BigDecimal totOvrduIntAmt;
    /**
     * 총이자연체이자금액
     */
    private BigDecimal totIntOvrduIntAmt;
    /**
     * 총원금연체이자금액
     */
    private BigDecimal totPrncplOvrduIntAmt;
    /**
     * 총잔액연체이자금액
     */
    private BigDecimal totBalOvrduIntAmt;
    /**
     * 조기해지수수료금액
     */
    private BigDecimal erlyTrmntnFeeAmt;
    /**
     * 총상환금액
     */
    private BigDecimal totRpymntAmt;

    /**
     * 최종이자계산일자
     */
    private String lastIntCalcnDt;
    /**
     * 최종상환예정일자
     */
    private String lastRpymntSchdldDt;
    /**
     * 상환후잔존가능금액
     */
    private BigDecimal rmnPyablAmt;
    /**
     * Starts as an empty ArrayList, so getArrCashFlowList returns a list rather than null until a
     * caller passes null to the setter or to set("arrCashFlowList", null).
     */
    private java.util.List<ArrCashFlowIO> arrCashFlowList = new java.util.ArrayList<ArrCashFlowIO>();
    /**
     * Kept apart from arrCashFlowList and given its own empty default. It is replaced only as a
     * whole, through its setter or through set with its exact name.
     */
    private java.util.List<ArrCashFlowIO> arrCashFlowListFnlAftElyRpy = new java.util.ArrayList<ArrCashFlowIO>(); // 조기상환 후 원금전액
    /**
     * Like the other two lists, it is non-null at construction, and only a setter or set can
     * change it to another list or to null.
     */
    private java.util.List<ArrCashFlowIO> arrCashFlowListAdjAftElyRpy = new java.util.ArrayList<ArrCashFlowIO>(); // 조기상환 후 tranche 감소

    /**
     * 다음이자율변경일자
     */
    private String nxtIntRtFltngDt;
    /**
     * 연체사유코드
     */
    private String ovrduRsnCd;
    /**
     * 이자연체개시일자
     */
    private String intOvrduStartDt;
    /**
     * 원금연체개시일자
     */
    private String prncplOvrduStartDt;
    /**
     * 최종대출잔액연체이자계산일자
     */
    private String lastLnBalOvrduIntCalcnDt;

    /**
     * 부분입금여부
     */
    private String prtlRcptYn;


    /**
     * 거래전대출잔액을 설정합니다
     */
    public void setTxBfLonBal(BigDecimal txBfLonBal) {
        // No check is made, so null is accepted here, and the getter, get and getFieldValues all
        // hand that null back.
        this.txBfLonBal = txBfLonBal;
    }

    /**
     * 거래전대출잔액을 반환합니다.
     */
    public BigDecimal getTxBfLonBal() {
        // Returns the stored reference, but BigDecimal is immutable, so a caller cannot change the
        // held amount through the returned value.
        return this.txBfLonBal;
    }

    /**
     * 거래후대출잔액을 설정합니다
     */
    public void setTxAfLonBal(BigDecimal txAfLonBal) {
        this.txAfLonBal = txAfLonBal;
    }

    /**
     * 거래후대출잔액을 반환합니다.
     */
    public BigDecimal getTxAfLonBal() {
        // Not derived from txBfLonBal and totRpymntPrncpl. The class keeps whatever was set, so
        // keeping the two balances consistent is the caller's job.
        return this.txAfLonBal;
    }

    /**
     * 총상환원금을 설정합니다
     */
    public void setTotRpymntPrncpl(BigDecimal totRpymntPrncpl) {
        this.totRpymntPrncpl = totRpymntPrncpl;
    }

    /**
     * 총상환원금을 반환합니다.
     */
    public BigDecimal getTotRpymntPrncpl() {
        return this.totRpymntPrncpl;
    }

    /**
     * 총상환이자금액을 설정합니다
     */
    public void setTotRpymntIntAmt(BigDecimal totRpymntIntAmt) {
        this.totRpymntIntAmt = totRpymntIntAmt;
    }

    /**
     * 총상환이자금액을 반환합니다.
     */
    public BigDecimal getTotRpymntIntAmt() {
        return this.totRpymntIntAmt;
    }

    /**
     * 총상환반환이자금액을 설정합니다
     */
    public void setTotRpymntRtrnIntAmt(BigDecimal totRpymntRtrnIntAmt) {
        this.totRpymntRtrnIntAmt = totRpymntRtrnIntAmt;
    }

    /**
     * 총상환반환이자금액을 반환합니다.
     */
    public BigDecimal getTotRpymntRtrnIntAmt() {
        return this.totRpymntRtrnIntAmt;
    }

    /**
     * 총상환매입이자금액을 설정합니다
     */
    public void setTotRpymntPrchsIntAmt(BigDecimal totRpymntPrchsIntAmt) {
        this.totRpymntPrchsIntAmt = totRpymntPrchsIntAmt;
    }

    /**
     * 총상환매입이자금액을 반환합니다.
     */
    public BigDecimal getTotRpymntPrchsIntAmt() {
        return this.totRpymntPrchsIntAmt;
    }

    /**
     * 총연체이자금액을 설정합니다
     */
    public void setTotOvrduIntAmt(BigDecimal totOvrduIntAmt) {
        this.totOvrduIntAmt = totOvrduIntAmt;
    }

    /**
     * 총연체이자금액을 반환합니다.
     */
    public BigDecimal getTotOvrduIntAmt() {
        return this.totOvrduIntAmt;
    }

    /**
     * 총이자연체이자금액을 설정합니다
     */
    public void setTotIntOvrduIntAmt(BigDecimal totIntOvrduIntAmt) {
        this.totIntOvrduIntAmt = totIntOvrduIntAmt;
    }

    /**
     * 총이자연체이자금액을 반환합니다.
     */
    public BigDecimal getTotIntOvrduIntAmt() {
        return this.totIntOvrduIntAmt;
    }

    /**
     * 총원금연체이자금액을 설정합니다
     */
    public void setTotPrncplOvrduIntAmt(BigDecimal totPrncplOvrduIntAmt) {
        this.totPrncplOvrduIntAmt = totPrncplOvrduIntAmt;
    }

    /**
     * 총원금연체이자금액을 반환합니다.
     */
    public BigDecimal getTotPrncplOvrduIntAmt() {
        return this.totPrncplOvrduIntAmt;
    }

    /**
     * 총잔액연체이자금액을 설정합니다
     */
    public void setTotBalOvrduIntAmt(BigDecimal totBalOvrduIntAmt) {
        this.totBalOvrduIntAmt = totBalOvrduIntAmt;
    }

    /**
     * 총잔액연체이자금액을 반환합니다.
     */
    public BigDecimal getTotBalOvrduIntAmt() {
        return this.totBalOvrduIntAmt;
    }

    /**
     * 조기해지수수료금액을 설정합니다
     */
    public void setErlyTrmntnFeeAmt(BigDecimal erlyTrmntnFeeAmt) {
        this.erlyTrmntnFeeAmt = erlyTrmntnFeeAmt;
    }

    /**
     * 조기해지수수료금액을 반환합니다.
     */
    public BigDecimal getErlyTrmntnFeeAmt() {
        return this.erlyTrmntnFeeAmt;
    }

    /**
     * 총상환금액을 설정합니다
     */
    public void setTotRpymntAmt(BigDecimal totRpymntAmt) {
        this.totRpymntAmt = totRpymntAmt;
    }

    /**
     * 총상환금액을 반환합니다.
     */
    public BigDecimal getTotRpymntAmt() {
        // Not summed from totRpymntPrncpl, totRpymntIntAmt or the fee field. It returns exactly
        // the value last passed to setTotRpymntAmt or set.
        return this.totRpymntAmt;
    }

    /**
     * 최종이자계산일자을 설정합니다
     */
    public void setLastIntCalcnDt(String lastIntCalcnDt) {
        // Dates are held as plain Strings with no parsing or format check, so any text, including
        // an empty string or null, is stored as given.
        this.lastIntCalcnDt = lastIntCalcnDt;
    }

    /**
     * 최종이자계산일자을 반환합니다.
     */
    public String getLastIntCalcnDt() {
        return this.lastIntCalcnDt;
    }

    /**
     * 최종상환예정일자을 설정합니다
     */
    public void setLastRpymntSchdldDt(String lastRpymntSchdldDt) {
        this.lastRpymntSchdldDt = lastRpymntSchdldDt;
    }

    /**
     * 최종상환예정일자을 반환합니다.
     */
    public String getLastRpymntSchdldDt() {
        return this.lastRpymntSchdldDt;
    }

    /**
     * 상환후잔존가능금액을 설정합니다
     */
    public void setRmnPyablAmt(BigDecimal rmnPyablAmt) {
        this.rmnPyablAmt = rmnPyablAmt;
    }

    /**
     * 상환후잔존가능금액을 반환합니다.
     */
    public BigDecimal getRmnPyablAmt() {
        return this.rmnPyablAmt;
    }


    /**
     * ArrCashFlowIO를 설정합니다.
     */
    public void setArrCashFlowList(java.util.List<ArrCashFlowIO> arrCashFlowList) {
        // Stores the caller's list object itself, so later additions or removals that the caller
        // makes on that list show up in this object too.
        this.arrCashFlowList = arrCashFlowList;
    }

    /**
     * ArrCashFlowIO를 반환합니다.
     */
    public java.util.List<ArrCashFlowIO> getArrCashFlowList() {
        // Returns the field's own list, not a copy, so adding to the result changes what get and
        // getFieldValues later return.
        return this.arrCashFlowList;
    }


    /**
     * List<ArrCashFlowIO> 조기상환 이후 tranche 원금 전체 상환 carshflow list
     */
    public void setArrCashFlowListFnlAftElyRpy(java.util.List<ArrCashFlowIO> arrCashFlowListFnlAftElyRpy) {
        // Replaces the whole list reference. Passing null drops the empty default, and the getter
        // then returns null.
        this.arrCashFlowListFnlAftElyRpy = arrCashFlowListFnlAftElyRpy;
    }

    public java.util.List<ArrCashFlowIO> getArrCashFlowListFnlAftElyRpy() {
        // Hands out the live list, so a caller that appends entries is writing straight into this
        // result object.
        return this.arrCashFlowListFnlAftElyRpy;
    }


    /**
     * List<ArrCashFlowIO>  조기상환 이후 scheduled cashflow list
     */
    public void setArrCashFlowListAdjAftElyRpy(java.util.List<ArrCashFlowIO> arrCashFlowListAdjAftElyRpy) {
        // Takes the caller's list by reference, the same way the other two list setters do.
        this.arrCashFlowListAdjAftElyRpy = arrCashFlowListAdjAftElyRpy;
    }

    public java.util.List<ArrCashFlowIO> getArrCashFlowListAdjAftElyRpy() {
        // Returns the stored list itself, and it can be null only after a caller set it that way.
        return this.arrCashFlowListAdjAftElyRpy;
    }


    /**
     * 다음이자율변경일자을 설정합니다
     */
    public void setNxtIntRtFltngDt(String nxtIntRtFltngDt) {
        this.nxtIntRtFltngDt = nxtIntRtFltngDt;
    }

    /**
     * 다음이자율변경일자을 반환합니다.
     */
    public String getNxtIntRtFltngDt() {
        return this.nxtIntRtFltngDt;
    }

    /**
     * 연체사유코드을 설정합니다
     */
    public void setOvrduRsnCd(String ovrduRsnCd) {
        this.ovrduRsnCd = ovrduRsnCd;
    }

    /**
     * 연체사유코드을 반환합니다.
     */
    public String getOvrduRsnCd() {
        return this.ovrduRsnCd;
    }

    /**
     * 이자연체개시일자을 설정합니다
     */
    public void setIntOvrduStartDt(String intOvrduStartDt) {
        this.intOvrduStartDt = intOvrduStartDt;
    }

    /**
     * 이자연체개시일자을 반환합니다.
     */
    public String getIntOvrduStartDt() {
        return this.intOvrduStartDt;
    }

    /**
     * 원금연체개시일자을 설정합니다
     */
    public void setPrncplOvrduStartDt(String prncplOvrduStartDt) {
        this.prncplOvrduStartDt = prncplOvrduStartDt;
    }

    /**
     * 원금연체개시일자을 반환합니다.
     */
    public String getPrncplOvrduStartDt() {
        return this.prncplOvrduStartDt;
    }

    /**
     * 최종대출잔액연체이자계산일자을 설정합니다
     */
    public void setLastLnBalOvrduIntCalcnDt(String lastLnBalOvrduIntCalcnDt) {
        this.lastLnBalOvrduIntCalcnDt = lastLnBalOvrduIntCalcnDt;
    }

    /**
     * 최종대출잔액연체이자계산일자을 반환합니다.
     */
    public String getLastLnBalOvrduIntCalcnDt() {
        return this.lastLnBalOvrduIntCalcnDt;
    }


    /**
     * 부분입금여부을 설정합니다
     */
    public void setPrtlRcptYn(String prtlRcptYn) {
        this.prtlRcptYn = prtlRcptYn;
    }

    /**
     * 부분입금여부을 반환합니다.
     */
    public String getPrtlRcptYn() {
        return this.prtlRcptYn;
    }


    /**
     * Holds values for names that match none of the switch cases in set. Hashtable accepts neither
     * null keys nor null values.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * Looks up a declared name through the switch and returns that field's value, even when the
     * value is null. Any other name is looked up in the extra-value map. A null key throws
     * NullPointerException at the switch. A null result cannot tell an unset field apart from an
     * unknown name.
     */
    public Object get(String key) {
        switch (key) {
            case "txBfLonBal":
                return getTxBfLonBal();
            case "txAfLonBal":
                return getTxAfLonBal();
            case "totRpymntPrncpl":
                return getTotRpymntPrncpl();
            case "totRpymntIntAmt":
                return getTotRpymntIntAmt();
            case "totRpymntRtrnIntAmt":
                return getTotRpymntRtrnIntAmt();
            case "totRpymntPrchsIntAmt":
                return getTotRpymntPrchsIntAmt();
            case "totOvrduIntAmt":
                return getTotOvrduIntAmt();
            case "totIntOvrduIntAmt":
                return getTotIntOvrduIntAmt();
            case "totPrncplOvrduIntAmt":
                return getTotPrncplOvrduIntAmt();
            case "totBalOvrduIntAmt":
                return getTotBalOvrduIntAmt();
            case "erlyTrmntnFeeAmt":
                return getErlyTrmntnFeeAmt();
            case "totRpymntAmt":
                return getTotRpymntAmt();
            case "lastIntCalcnDt":
                return getLastIntCalcnDt();
            case "lastRpymntSchdldDt":
                return getLastRpymntSchdldDt();
            case "rmnPyablAmt":
                return getRmnPyablAmt();
            case "arrCashFlowList":
                return getArrCashFlowList();
            case "arrCashFlowListFnlAftElyRpy":
                return getArrCashFlowListFnlAftElyRpy();
            case "arrCashFlowListAdjAftElyRpy":
                return getArrCashFlowListAdjAftElyRpy();
            case "nxtIntRtFltngDt":
                return getNxtIntRtFltngDt();
            case "ovrduRsnCd":
                return getOvrduRsnCd();
            case "intOvrduStartDt":
                return getIntOvrduStartDt();
            case "prncplOvrduStartDt":
                return getPrncplOvrduStartDt();
            case "lastLnBalOvrduIntCalcnDt":
                return getLastLnBalOvrduIntCalcnDt();
            case "prtlRcptYn":
                return getPrtlRcptYn();
        }
        // Only names that matched no case reach this point, so the map is never consulted for the
        // twenty-four declared names.
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    /**
     * Casts the value to the declared type of the named field before calling its setter. A wrong
     * type, such as a String given for txBfLonBal, throws ClassCastException and leaves the field
     * unchanged. A null value casts cleanly and clears a declared field.
     */
    public void set(String key, Object value) {
        switch (key) {
            case "txBfLonBal":
                setTxBfLonBal((BigDecimal) value);
                break;
            case "txAfLonBal":
                setTxAfLonBal((BigDecimal) value);
                break;
            case "totRpymntPrncpl":
                setTotRpymntPrncpl((BigDecimal) value);
                break;
            case "totRpymntIntAmt":
                setTotRpymntIntAmt((BigDecimal) value);
                break;
            case "totRpymntRtrnIntAmt":
                setTotRpymntRtrnIntAmt((BigDecimal) value);
                break;
            case "totRpymntPrchsIntAmt":
                setTotRpymntPrchsIntAmt((BigDecimal) value);
                break;
            case "totOvrduIntAmt":
                setTotOvrduIntAmt((BigDecimal) value);
                break;
            case "totIntOvrduIntAmt":
                setTotIntOvrduIntAmt((BigDecimal) value);
                break;
            case "totPrncplOvrduIntAmt":
                setTotPrncplOvrduIntAmt((BigDecimal) value);
                break;
            case "totBalOvrduIntAmt":
                setTotBalOvrduIntAmt((BigDecimal) value);
                break;
            case "erlyTrmntnFeeAmt":
                setErlyTrmntnFeeAmt((BigDecimal) value);
                break;
            case "totRpymntAmt":
                setTotRpymntAmt((BigDecimal) value);
                break;
            case "lastIntCalcnDt":
                setLastIntCalcnDt((String) value);
                break;
            case "lastRpymntSchdldDt":
                setLastRpymntSchdldDt((String) value);
                break;
            case "rmnPyablAmt":
                setRmnPyablAmt((BigDecimal) value);
                break;
            case "arrCashFlowList":
                // The generic cast is unchecked, so at runtime only the fact that the value is a
                // List is verified. A List of Strings would be stored and would fail only when an
                // element is read as ArrCashFlowIO.
                setArrCashFlowList((java.util.List<ArrCashFlowIO>) value);
                break;
            case "arrCashFlowListFnlAftElyRpy":
                setArrCashFlowListFnlAftElyRpy((java.util.List<ArrCashFlowIO>) value);
                break;
            case "arrCashFlowListAdjAftElyRpy":
                setArrCashFlowListAdjAftElyRpy((java.util.List<ArrCashFlowIO>) value);
                break;
            case "nxtIntRtFltngDt":
                setNxtIntRtFltngDt((String) value);
                break;
            case "ovrduRsnCd":
                setOvrduRsnCd((String) value);
                break;
            case "intOvrduStartDt":
                setIntOvrduStartDt((String) value);
                break;
            case "prncplOvrduStartDt":
                setPrncplOvrduStartDt((String) value);
                break;
            case "lastLnBalOvrduIntCalcnDt":
                setLastLnBalOvrduIntCalcnDt((String) value);
                break;
            case "prtlRcptYn":
                setPrtlRcptYn((String) value);
                break;
            default:
                // An unknown name stores the value in the map and overwrites any earlier value
                // under that name. Because Hashtable rejects nulls, a null value here throws
                // NullPointerException.
                $$_tempValueMap_$$.put(key, value);
        }
    }

    /**
     * Maps each field name to a class, in the same order as getFieldValues, and is built once when
     * the class is loaded.
     */
    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("txBfLonBal", BigDecimal.class);
        temp.put("txAfLonBal", BigDecimal.class);
        temp.put("totRpymntPrncpl", BigDecimal.class);
        temp.put("totRpymntIntAmt", BigDecimal.class);
        temp.put("totRpymntRtrnIntAmt", BigDecimal.class);
        temp.put("totRpymntPrchsIntAmt", BigDecimal.class);
        temp.put("totOvrduIntAmt", BigDecimal.class);
        temp.put("totIntOvrduIntAmt", BigDecimal.class);
        temp.put("totPrncplOvrduIntAmt", BigDecimal.class);
        temp.put("totBalOvrduIntAmt", BigDecimal.class);
        temp.put("erlyTrmntnFeeAmt", BigDecimal.class);
        temp.put("totRpymntAmt", BigDecimal.class);
        temp.put("lastIntCalcnDt", String.class);
        temp.put("lastRpymntSchdldDt", String.class);
        temp.put("rmnPyablAmt", BigDecimal.class);
        // For the three list fields, this records the element class ArrCashFlowIO and not List, so
        // code that reads FIELDS sees the element type.
        temp.put("arrCashFlowList", ArrCashFlowIO.class);
        temp.put("arrCashFlowListFnlAftElyRpy", ArrCashFlowIO.class);
        temp.put("arrCashFlowListAdjAftElyRpy", ArrCashFlowIO.class);
        temp.put("nxtIntRtFltngDt", String.class);
        temp.put("ovrduRsnCd", String.class);
        temp.put("intOvrduStartDt", String.class);
        temp.put("prncplOvrduStartDt", String.class);
        temp.put("lastLnBalOvrduIntCalcnDt", String.class);
        temp.put("prtlRcptYn", String.class);
        // The wrapper makes put and remove on FIELDS throw UnsupportedOperationException. The temp
        // map stays local to this static block, so the contents cannot change afterwards.
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    /**
     * Builds a new LinkedHashMap on every call, keyed in FIELDS order. Null field values are kept
     * as entries, and names held only in the extra-value map are left out. The list values are the
     * live lists, not copies.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("txBfLonBal", getTxBfLonBal());
        map.put("txAfLonBal", getTxAfLonBal());
        map.put("totRpymntPrncpl", getTotRpymntPrncpl());
        map.put("totRpymntIntAmt", getTotRpymntIntAmt());
        map.put("totRpymntRtrnIntAmt", getTotRpymntRtrnIntAmt());
        map.put("totRpymntPrchsIntAmt", getTotRpymntPrchsIntAmt());
        map.put("totOvrduIntAmt", getTotOvrduIntAmt());
        map.put("totIntOvrduIntAmt", getTotIntOvrduIntAmt());
        map.put("totPrncplOvrduIntAmt", getTotPrncplOvrduIntAmt());
        map.put("totBalOvrduIntAmt", getTotBalOvrduIntAmt());
        map.put("erlyTrmntnFeeAmt", getErlyTrmntnFeeAmt());
        map.put("totRpymntAmt", getTotRpymntAmt());
        map.put("lastIntCalcnDt", getLastIntCalcnDt());
        map.put("lastRpymntSchdldDt", getLastRpymntSchdldDt());
        map.put("rmnPyablAmt", getRmnPyablAmt());
        map.put("arrCashFlowList", getArrCashFlowList());
        map.put("arrCashFlowListFnlAftElyRpy", getArrCashFlowListFnlAftElyRpy());
        map.put("arrCashFlowListAdjAftElyRpy", getArrCashFlowListAdjAftElyRpy());
        map.put("nxtIntRtFltngDt", getNxtIntRtFltngDt());
        map.put("ovrduRsnCd", getOvrduRsnCd());
        map.put("intOvrduStartDt", getIntOvrduStartDt());
        map.put("prncplOvrduStartDt", getPrncplOvrduStartDt());
        map.put("lastLnBalOvrduIntCalcnDt", getLastLnBalOvrduIntCalcnDt());
        map.put("prtlRcptYn", getPrtlRcptYn());
        return map;
    }
}
