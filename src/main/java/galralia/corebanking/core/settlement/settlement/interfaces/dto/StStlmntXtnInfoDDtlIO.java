/*
 * Holds one record of ten typed fields and lets callers read and write them either through the
 * typed getters and setters or by field name through get and set. The name-based pair branches on
 * the key's hash code to the matching accessor and sends any other key to a private side table, so
 * values stored under unknown names survive a set then get round trip. FIELDS lists each declared
 * name with its type, and getFieldValues returns the current values in that same order.
 */
package galralia.corebanking.core.settlement.settlement.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Date;

@BxmCategory(type = "VO", logicalName = "정산확장정보명세", description = "정산확장정보명세")
public class StStlmntXtnInfoDDtlIO implements IValueObject {

    private String instCd;
    private String arrId;
    private String txDt;
    private Integer txSeqNbr;
    private String amtTpCd;
    private String prchsRtrnYn;
    private String xtnAtrbtNm;
    private String xtnAtrbtCntnt;
    private Date lastChngTmstmp;
    private String lastChngGuid;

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
    public void setAmtTpCd(String amtTpCd){
        this.amtTpCd = amtTpCd;
    }
    public String getAmtTpCd(){
        return this.amtTpCd;
    }
    public void setPrchsRtrnYn(String prchsRtrnYn){
        this.prchsRtrnYn = prchsRtrnYn;
    }
    public String getPrchsRtrnYn(){
        return this.prchsRtrnYn;
    }
    public void setXtnAtrbtNm(String xtnAtrbtNm){
        this.xtnAtrbtNm = xtnAtrbtNm;
    }
    public String getXtnAtrbtNm(){
        return this.xtnAtrbtNm;
    }
    public void setXtnAtrbtCntnt(String xtnAtrbtCntnt){
        this.xtnAtrbtCntnt = xtnAtrbtCntnt;
    }
    public String getXtnAtrbtCntnt(){
        return this.xtnAtrbtCntnt;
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

    /**
     * Side table for keys that match none of the declared fields; set writes to it and get reads
     * from it. Because it is a Hashtable, it rejects null values, so set with an unknown key and a
     * null value throws NullPointerException, while a null for a declared field goes through that
     * field's setter without error.
     */
    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    /**
     * Catalogue of declared field names and their types, filled once in the static block.
     * LinkedHashMap keeps insertion order, and the unmodifiable wrapper makes any put or remove on
     * FIELDS throw UnsupportedOperationException.
     */
    public static final java.util.Map<String, Class<?>> FIELDS;
    static {
        java.util.Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("instCd", java.lang.String.class);
        temp.put("arrId", java.lang.String.class);
        temp.put("txDt", java.lang.String.class);
        temp.put("txSeqNbr", java.lang.Integer.class);
        temp.put("amtTpCd", java.lang.String.class);
        temp.put("prchsRtrnYn", java.lang.String.class);
        temp.put("xtnAtrbtNm", java.lang.String.class);
        temp.put("xtnAtrbtCntnt", java.lang.String.class);
        temp.put("lastChngTmstmp", java.util.Date.class);
        temp.put("lastChngGuid", java.lang.String.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }


    /**
     * A key that reaches one of the cases returns that getter's value; any other key falls through
     * to the side table. A null key throws NullPointerException from hashCode. A key found in
     * neither place yields null, which is the same result as a declared field that was never set.
     */
    public Object get(String key) {
        switch (key.hashCode()) {
            case -1183779513: return getInstCd();
            case 93089628: return getArrId();
            case 3573300: return getTxDt();
            case 1901734915: return getTxSeqNbr();
            case -876138011: return getAmtTpCd();
            case -861544897: return getPrchsRtrnYn();
            case -1895002242: return getXtnAtrbtNm();
            case -971666736: return getXtnAtrbtCntnt();
            case 1100660593: return getLastChngTmstmp();
            case 76742973: return getLastChngGuid();
        }
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    /**
     * The value is cast to the field's type rather than converted, so set("txSeqNbr", "5") throws
     * ClassCastException. A key outside the cases goes to the side table, where a later set under
     * the same key replaces the earlier value.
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
            case -876138011:
                setAmtTpCd((java.lang.String)value);
                return;
            case -861544897:
                setPrchsRtrnYn((java.lang.String)value);
                return;
            case -1895002242:
                setXtnAtrbtNm((java.lang.String)value);
                return;
            case -971666736:
                setXtnAtrbtCntnt((java.lang.String)value);
                return;
            case 1100660593:
                setLastChngTmstmp((java.util.Date)value);
                return;
            case 76742973:
                setLastChngGuid((java.lang.String)value);
                return;
        }
        $$_tempValueMap_$$.put(key, value);
    }

    /**
     * Builds a new map on each call, with the ten declared fields in FIELDS order and nulls
     * included. Side-table entries are left out, so names set only through set(String, Object) do
     * not appear here.
     */
    public java.util.Map<String, Object> getFieldValues() {
        java.util.Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("instCd", this.getInstCd());
        map.put("arrId", this.getArrId());
        map.put("txDt", this.getTxDt());
        map.put("txSeqNbr", this.getTxSeqNbr());
        map.put("amtTpCd", this.getAmtTpCd());
        map.put("prchsRtrnYn", this.getPrchsRtrnYn());
        map.put("xtnAtrbtNm", this.getXtnAtrbtNm());
        map.put("xtnAtrbtCntnt", this.getXtnAtrbtCntnt());
        map.put("lastChngTmstmp", this.getLastChngTmstmp());
        map.put("lastChngGuid", this.getLastChngGuid());
        return map;
    }

}
