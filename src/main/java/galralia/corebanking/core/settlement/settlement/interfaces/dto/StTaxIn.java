/*
 * Holds one record of twenty-five fields: sixteen String, five BigDecimal, two Integer, one Date
 * and one primitive int. The fields can be read and written through typed accessors or by name
 * through get and set. The name-based pair branches on the key's hash code to the matching
 * accessor and keeps any other key in a private side table. FIELDS and getFieldValues list the
 * declared fields in one shared order, and the single int field behaves differently from the
 * others on null and on defaults.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Date;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StTaxIn implements IValueObject {

    private String instCd;
    private String arrId;
    private String txDt;
    private Integer txSeqNbr;
    private Integer dtlSeqNbr;
    private String incomeRvrsnYm;
    private String custId;
    /**
     * Decimal fields keep whatever BigDecimal the caller supplies, including its scale.
     * BigDecimal.equals treats 1.0 and 1.00 as different, while compareTo treats them as equal, so
     * comparisons on these values depend on which of the two is used.
     */
    private BigDecimal aplyIntRt;
    private String calcnStartDt;
    private String calcnEndDt;
    private BigDecimal intAmt;
    private BigDecimal aplyTaxRt;
    private BigDecimal incomeTax;
    private BigDecimal localIncomeTax;
    private String rtrnYn;
    private String cnclYn;
    private String dtsRcvryYn;
    private String inqryStartYm;
    private String inqryEndYm;
    private String zeroTxAmtIncludeYn;
    private String orgnlTxDt;
    /**
     * Because this field is a primitive int, it starts at 0 instead of null and can never be
     * absent. getFieldValues and get therefore always report a number for it, even when nothing
     * was ever set.
     */
    private  int orgnlTxSeqNbr;
    /**
     * The setter stores the given Date reference as is, so later changes the caller makes to that
     * Date object show up here.
     */
    private Date lastChngTmstmp;
    private String lastChngGuid;
    private String taxAplyBaseDt;

    public void setInstCd(String instCd){
        this.instCd = instCd;
    }
    public String getInstCd(){
        return this.instCd;
    }
    public void setArrId(String arrId){
        this.arrId = arrId;
    }
    public String getArrId(){
        return this.arrId;
    }
    public void setTxDt(String txDt){
        this.txDt = txDt;
    }
    public String getTxDt(){
        return this.txDt;
    }
    public void setTxSeqNbr(Integer txSeqNbr){
        this.txSeqNbr = txSeqNbr;
    }
    public Integer getTxSeqNbr(){
        return this.txSeqNbr;
    }
    public void setDtlSeqNbr(Integer dtlSeqNbr){
        this.dtlSeqNbr = dtlSeqNbr;
    }
    public Integer getDtlSeqNbr(){
        return this.dtlSeqNbr;
    }
    public void setIncomeRvrsnYm(String incomeRvrsnYm){
        this.incomeRvrsnYm = incomeRvrsnYm;
    }
    public String getIncomeRvrsnYm(){
        return this.incomeRvrsnYm;
    }
    public void setCustId(String custId){
        this.custId = custId;
    }
    public String getCustId(){
        return this.custId;
    }
    public void setAplyIntRt(BigDecimal aplyIntRt){
        this.aplyIntRt = aplyIntRt;
    }
    public BigDecimal getAplyIntRt(){
        return this.aplyIntRt;
    }
    public void setCalcnStartDt(String calcnStartDt){
        this.calcnStartDt = calcnStartDt;
    }
    public String getCalcnStartDt(){
        return this.calcnStartDt;
    }
    public void setCalcnEndDt(String calcnEndDt){
        this.calcnEndDt = calcnEndDt;
    }
    public String getCalcnEndDt(){
        return this.calcnEndDt;
    }
    public void setIntAmt(BigDecimal intAmt){
        this.intAmt = intAmt;
    }
    public BigDecimal getIntAmt(){
        return this.intAmt;
    }
    public void setAplyTaxRt(BigDecimal aplyTaxRt){
        this.aplyTaxRt = aplyTaxRt;
    }
    public BigDecimal getAplyTaxRt(){
        return this.aplyTaxRt;
    }
    public void setIncomeTax(BigDecimal incomeTax){
        this.incomeTax = incomeTax;
    }
    public BigDecimal getIncomeTax(){
        return this.incomeTax;
    }
    public void setLocalIncomeTax(BigDecimal localIncomeTax){
        this.localIncomeTax = localIncomeTax;
    }
    public BigDecimal getLocalIncomeTax(){
        return this.localIncomeTax;
    }
    public void setRtrnYn(String rtrnYn){
        this.rtrnYn = rtrnYn;
    }
    public String getRtrnYn(){
        return this.rtrnYn;
    }
    public void setCnclYn(String cnclYn){
        this.cnclYn = cnclYn;
    }
    public String getCnclYn(){
        return this.cnclYn;
    }
    public void setDtsRcvryYn(String dtsRcvryYn){
        this.dtsRcvryYn = dtsRcvryYn;
    }
    public String getDtsRcvryYn(){
        return this.dtsRcvryYn;
    }
    public void setInqryStartYm(String inqryStartYm){
        this.inqryStartYm = inqryStartYm;
    }
    public String getInqryStartYm(){
        return this.inqryStartYm;
    }
    public void setInqryEndYm(String inqryEndYm){
        this.inqryEndYm = inqryEndYm;
    }
    public String getInqryEndYm(){
        return this.inqryEndYm;
    }
    public void setZeroTxAmtIncludeYn(String zeroTxAmtIncludeYn){
        this.zeroTxAmtIncludeYn = zeroTxAmtIncludeYn;
    }
    public String getZeroTxAmtIncludeYn(){
        return this.zeroTxAmtIncludeYn;
    }
    public void setOrgnlTxDt(String orgnlTxDt){
        this.orgnlTxDt = orgnlTxDt;
    }
    public String getOrgnlTxDt(){
        return this.orgnlTxDt;
    }
    /**
     * A caller holding an Integer is unboxed at the call, so passing a null Integer throws
     * NullPointerException before the assignment runs.
     */
    public void setOrgnlTxSeqNbr(int orgnlTxSeqNbr){
        this.orgnlTxSeqNbr = orgnlTxSeqNbr;
    }
    public int getOrgnlTxSeqNbr(){
        return this.orgnlTxSeqNbr;
    }
    public void setLastChngTmstmp(Date lastChngTmstmp){
        this.lastChngTmstmp = lastChngTmstmp;
    }
    public Date getLastChngTmstmp(){
        return this.lastChngTmstmp;
    }
    public void setLastChngGuid(String lastChngGuid){
        this.lastChngGuid = lastChngGuid;
    }
    public String getLastChngGuid(){
        return this.lastChngGuid;
    }
    public void setTaxAplyBaseDt(String taxAplyBaseDt){
        this.taxAplyBaseDt = taxAplyBaseDt;
    }
    public String getTaxAplyBaseDt(){
        return this.taxAplyBaseDt;
    }

    /**
     * Side table for keys outside the declared fields, shared by get and set. Hashtable refuses
     * null values, so set(unknownKey, null) throws NullPointerException, whereas get on an absent
     * key returns null.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * Records each declared name with its type in the same order as getFieldValues. orgnlTxSeqNbr
     * is registered as int.class, not Integer.class, so code reading FIELDS sees a primitive type
     * for that one entry even though get hands back a boxed Integer.
     */
    public static final java.util.Map<String, Class<?>> FIELDS;
    static {
        java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("instCd", java.lang.String.class);
        temp.put("arrId", java.lang.String.class);
        temp.put("txDt", java.lang.String.class);
        temp.put("txSeqNbr", java.lang.Integer.class);
        temp.put("dtlSeqNbr", java.lang.Integer.class);
        temp.put("incomeRvrsnYm", java.lang.String.class);
        temp.put("custId", java.lang.String.class);
        temp.put("aplyIntRt", java.math.BigDecimal.class);
        temp.put("calcnStartDt", java.lang.String.class);
        temp.put("calcnEndDt", java.lang.String.class);
        temp.put("intAmt", java.math.BigDecimal.class);
        temp.put("aplyTaxRt", java.math.BigDecimal.class);
        temp.put("incomeTax", java.math.BigDecimal.class);
        temp.put("localIncomeTax", java.math.BigDecimal.class);
        temp.put("rtrnYn", java.lang.String.class);
        temp.put("cnclYn", java.lang.String.class);
        temp.put("dtsRcvryYn", java.lang.String.class);
        temp.put("inqryStartYm", java.lang.String.class);
        temp.put("inqryEndYm", java.lang.String.class);
        temp.put("zeroTxAmtIncludeYn", java.lang.String.class);
        temp.put("orgnlTxDt", java.lang.String.class);
        temp.put("orgnlTxSeqNbr", int.class);
        temp.put("lastChngTmstmp", java.util.Date.class);
        temp.put("lastChngGuid", java.lang.String.class);
        temp.put("taxAplyBaseDt", java.lang.String.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }


    /**
     * Looks up a value by name: a matching case returns the typed getter's result, otherwise the
     * side table is consulted, and a name found in neither place returns null. A null key throws
     * NullPointerException from hashCode.
     */
    public Object get(String key) {
        switch (key.hashCode()) {
            case -1183779513: return getInstCd();
            case 93089628: return getArrId();
            case 3573300: return getTxDt();
            case 1901734915: return getTxSeqNbr();
            case -515194533: return getDtlSeqNbr();
            case -2131945324: return getIncomeRvrsnYm();
            case -1349089586: return getCustId();
            case -1002076683: return getAplyIntRt();
            case 1588752793: return getCalcnStartDt();
            case -1374580334: return getCalcnEndDt();
            case -1183797415: return getIntAmt();
            case -992301391: return getAplyTaxRt();
            case -1418405566: return getIncomeTax();
            case 1251885591: return getLocalIncomeTax();
            case -920610893: return getRtrnYn();
            case -1356038071: return getCnclYn();
            case -415441346: return getDtsRcvryYn();
            case 144182371: return getInqryStartYm();
            case 585926108: return getInqryEndYm();
            case -53559711: return getZeroTxAmtIncludeYn();
            case -1771901706: return getOrgnlTxDt();
            // The int result is autoboxed to Integer, so this branch returns 0 rather than null
            // for a record whose orgnlTxSeqNbr was never set.
            case -1181654587: return getOrgnlTxSeqNbr();
            case 1100660593: return getLastChngTmstmp();
            case 76742973: return getLastChngGuid();
            case -143250840: return getTaxAplyBaseDt();
        }
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    /**
     * Writes a value by name using the same dispatch as get. Each value is cast to the declared
     * type, not converted, so set("aplyIntRt", 0.1) throws ClassCastException because a Double is
     * not a BigDecimal, while set("aplyIntRt", new BigDecimal("0.1")) stores it.
     */
    public void set(String key, Object value) {
        switch (key.hashCode()) {
            case -1183779513:
                setInstCd((java.lang.String)value);
                return;
            case 93089628:
                setArrId((java.lang.String)value);
                return;
            case 3573300:
                setTxDt((java.lang.String)value);
                return;
            case 1901734915:
                setTxSeqNbr((java.lang.Integer)value);
                return;
            case -515194533:
                setDtlSeqNbr((java.lang.Integer)value);
                return;
            case -2131945324:
                setIncomeRvrsnYm((java.lang.String)value);
                return;
            case -1349089586:
                setCustId((java.lang.String)value);
                return;
            case -1002076683:
                setAplyIntRt((java.math.BigDecimal)value);
                return;
            case 1588752793:
                setCalcnStartDt((java.lang.String)value);
                return;
            case -1374580334:
                setCalcnEndDt((java.lang.String)value);
                return;
            case -1183797415:
                setIntAmt((java.math.BigDecimal)value);
                return;
            case -992301391:
                setAplyTaxRt((java.math.BigDecimal)value);
                return;
            case -1418405566:
                setIncomeTax((java.math.BigDecimal)value);
                return;
            case 1251885591:
                setLocalIncomeTax((java.math.BigDecimal)value);
                return;
            case -920610893:
                setRtrnYn((java.lang.String)value);
                return;
            case -1356038071:
                setCnclYn((java.lang.String)value);
                return;
            case -415441346:
                setDtsRcvryYn((java.lang.String)value);
                return;
            case 144182371:
                setInqryStartYm((java.lang.String)value);
                return;
            case 585926108:
                setInqryEndYm((java.lang.String)value);
                return;
            case -53559711:
                setZeroTxAmtIncludeYn((java.lang.String)value);
                return;
            case -1771901706:
                setOrgnlTxDt((java.lang.String)value);
                return;
            // The value is cast to Integer and then unboxed to int for the setter. So
            // set("orgnlTxSeqNbr", 7) stores 7 because the literal autoboxes to Integer, a null
            // value throws NullPointerException, and a Long throws ClassCastException.
            case -1181654587:
                setOrgnlTxSeqNbr((java.lang.Integer)value);
                return;
            case 1100660593:
                setLastChngTmstmp((java.util.Date)value);
                return;
            case 76742973:
                setLastChngGuid((java.lang.String)value);
                return;
            case -143250840:
                setTaxAplyBaseDt((java.lang.String)value);
                return;
        }
        // Keys that reach none of the cases end up here, and a second set under the same key
        // replaces the first value.
        $$_tempValueMap_$$.put(key, value);
    }

    /**
     * Builds a new map on each call, holding the twenty-five declared fields in FIELDS order, with
     * nulls kept for unset reference fields. Side-table entries are not copied, so names written
     * only through set(String, Object) are missing from the result.
     */
    public java.util.Map<String, Object> getFieldValues() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("instCd", this.getInstCd());
        map.put("arrId", this.getArrId());
        map.put("txDt", this.getTxDt());
        map.put("txSeqNbr", this.getTxSeqNbr());
        map.put("dtlSeqNbr", this.getDtlSeqNbr());
        map.put("incomeRvrsnYm", this.getIncomeRvrsnYm());
        map.put("custId", this.getCustId());
        map.put("aplyIntRt", this.getAplyIntRt());
        map.put("calcnStartDt", this.getCalcnStartDt());
        map.put("calcnEndDt", this.getCalcnEndDt());
        map.put("intAmt", this.getIntAmt());
        map.put("aplyTaxRt", this.getAplyTaxRt());
        map.put("incomeTax", this.getIncomeTax());
        map.put("localIncomeTax", this.getLocalIncomeTax());
        map.put("rtrnYn", this.getRtrnYn());
        map.put("cnclYn", this.getCnclYn());
        map.put("dtsRcvryYn", this.getDtsRcvryYn());
        map.put("inqryStartYm", this.getInqryStartYm());
        map.put("inqryEndYm", this.getInqryEndYm());
        map.put("zeroTxAmtIncludeYn", this.getZeroTxAmtIncludeYn());
        map.put("orgnlTxDt", this.getOrgnlTxDt());
        // Boxed from int, so this entry is 0 rather than null until a value has been set.
        map.put("orgnlTxSeqNbr", this.getOrgnlTxSeqNbr());
        map.put("lastChngTmstmp", this.getLastChngTmstmp());
        map.put("lastChngGuid", this.getLastChngGuid());
        map.put("taxAplyBaseDt", this.getTaxAplyBaseDt());
        return map;
    }

}
