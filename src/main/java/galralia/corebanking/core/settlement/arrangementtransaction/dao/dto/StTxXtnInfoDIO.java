/*
 * Holds one extension attribute of a transaction: the key fields instance, arrangement, date and
 * sequence number, plus an attribute name, its content and last-change stamps. Values are
 * reachable through typed accessors or by name through get and set. getFieldValues and FIELDS list
 * the same eight fields in the same order. Any other name is parked in tempValueMap.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "거래확장정보명세", description = "거래확장정보명세")
public class StTxXtnInfoDIO implements IValueObject {

    private String instCd                                      ; // 인스턴스코드
    private String arrId                                       ; // 계약ID
    private String txDt                                        ; // 거래일자
    /**
     * Boxed, so it can be null. Together with instCd, arrId and txDt it carries the same key
     * fields as StTxSeqDIO, and the name and content pair is added on top of that key.
     */
    private Integer txSeqNbr                                   ; // 거래일련번호
    private String xtnAtrbtNm                                  ; // 거래확장속성명
    private String xtnAtrbtCntnt                               ; // 거래확장속성내용
    /**
     * Mutable Date that is passed through without copying, so changes a caller makes to it show up
     * in this object.
     */
    private Date lastChngTmstmp                                ; // 최종변경타임스탬프
    private String lastChngGuid                                ; // 최종변경GUID
    
    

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
     * A string switch maps each of the eight names to its getter, so get("xtnAtrbtNm") equals
     * getXtnAtrbtNm(). A null key throws NullPointerException.
     */
    public Object get(String key){
        switch (key) {
            case "instCd" : return getInstCd();
            case "arrId" : return getArrId();
            case "txDt" : return getTxDt();
            case "txSeqNbr" : return getTxSeqNbr();
            case "xtnAtrbtNm" : return getXtnAtrbtNm();
            case "xtnAtrbtCntnt" : return getXtnAtrbtCntnt();
            case "lastChngTmstmp" : return getLastChngTmstmp();
            case "lastChngGuid" : return getLastChngGuid();
            // Names outside the eight fields are read from tempValueMap, and the result is null
            // when the name was never set.
            default :if(tempValueMap.containsKey(key)){return tempValueMap.get(key);} else return null;
        }
    }
    /**
     * Each name is cast to its field's type before the setter runs, so a wrong type fails with
     * ClassCastException. Because txSeqNbr is boxed, passing null for it is allowed.
     */
    public void set(String key,  Object value) {
        switch (key) {
            case "instCd" :setInstCd((String) value);break;
            case "arrId" :setArrId((String) value);break;
            case "txDt" :setTxDt((String) value);break;
            case "txSeqNbr" :setTxSeqNbr((Integer) value);break;
            case "xtnAtrbtNm" :setXtnAtrbtNm((String) value);break;
            case "xtnAtrbtCntnt" :setXtnAtrbtCntnt((String) value);break;
            case "lastChngTmstmp" :setLastChngTmstmp((Date) value);break;
            case "lastChngGuid" :setLastChngGuid((String) value);break;
            // Unknown names are stored in a Hashtable, which throws NullPointerException for a
            // null value; setting the same name again replaces the earlier value.
            default :tempValueMap.put(key, value);
        }
    }
    /**
     * Produces a fresh map on each call with null-valued entries kept, so it always has exactly
     * eight keys, whatever has been set.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<>();
            map.put("instCd", getInstCd());
            map.put("arrId", getArrId());
            map.put("txDt", getTxDt());
            map.put("txSeqNbr", getTxSeqNbr());
            map.put("xtnAtrbtNm", getXtnAtrbtNm());
            map.put("xtnAtrbtCntnt", getXtnAtrbtCntnt());
            map.put("lastChngTmstmp", getLastChngTmstmp());
            map.put("lastChngGuid", getLastChngGuid());
        return map;
    }
    // holds values set under keys that are not fields of this VO
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
    /**
     * Populated once at class load in declaration order, then exposed only as an unmodifiable
     * view, so any attempt to add to it throws UnsupportedOperationException.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        final Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        temp.put("instCd", String.class);
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        temp.put("txSeqNbr", Integer.class);
        temp.put("xtnAtrbtNm", String.class);
        temp.put("xtnAtrbtCntnt", String.class);
        temp.put("lastChngTmstmp", Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }
}
