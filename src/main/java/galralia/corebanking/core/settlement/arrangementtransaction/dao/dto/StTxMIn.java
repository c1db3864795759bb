/*
 * Holds the filter inputs of a transaction query as one value object: string keys, a boxed
 * sequence number, two primitive paging numbers, string flags, an amount and five string lists.
 * Each value can be reached through its typed getter and setter, or by field name through get and
 * set, which route the name to those same accessors. getFieldValues and the static FIELDS map both
 * cover the same 28 named fields, in declaration order. Names that match no field are kept in
 * tempValueMap instead, so get can return them but getFieldValues leaves them out.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StTxMIn implements IValueObject {

    //PARAM
    private String instCd                   ; // 인스턴스코드
    private String arrId                    ; // 계약ID
    private String txDt                     ; // 거래일자
    private String txHms                    ; // 거래시분초
    /**
     * Boxed, so it stays null until set, unlike pgNbr and pgCnt below.
     */
    private Integer txSeqNbr                ; // 거래일련번호
    /**
     * Primitive, so it reads as 0 when never set, and get returns it autoboxed as an Integer.
     */
    private int pgNbr                       ; // 페이지번호
    private int pgCnt                       ; // 페이지당건수
    private String inqryStartDt             ; // 조회시작일자
    private String inqryEndDt               ; // 조회종료일자
    private String mthrArrId                ; // 모계약ID
    private String srvcCd                   ; // 상품서비스코드 
    private String amtTpCd                  ; // 금액유형코드
    private String dpstWhdrwlDscd           ; // 입금인출구분코드 
    private String custId                   ; // 고객ID
    private String txCustId                 ; // 거래고객ID
    private String xtnAtrbtNm               ; // 거래확장속성명
    private String xtnAtrbtCntnt            ; // 거래확장속성내용 
    private String xtnAtrbtJsonCntnt        ; // 거래확장속성JSON내용
    /**
     * Held as a plain string; nothing here checks its value, so any meaning of the flag is applied
     * by whoever reads it.
     */
    private String ascndngSortYn            ; // 오름정렬여부
    private String txStaffId                ; //거래행원 ID
    /**
     * Each list starts empty rather than null, so a fresh object returns an empty list from get
     * and getFieldValues; a list becomes null only if null is passed to its setter.
     */
    private List<String> amtTpCdList        = new ArrayList<>(); //금액유형코드 리스트
    private List<String> arrIdList          = new ArrayList<>(); //계약ID리스트
    private List<String> txStsCdList        = new ArrayList<>(); //거래상태코드리스트  
    private String rckngDtCmprsnYn          ; //실제계산일자 비교여부
    private String fnclTxYn                 ; //재무거래여부
    /**
     * BigDecimal keeps the caller's scale; 10.0 and 10.00 are stored as given, because the setter
     * does no rounding.
     */
    private BigDecimal txAmt                ; //거래금액
    private List<String> xtnAtrbtNmList     = new ArrayList<>(); //확장속성명
    private List<String> srvcCdList         = new ArrayList<>(); //상품서비스코드

    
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
    public void setTxHms(String txHms){
        this.txHms = txHms;
    }
    public String getTxHms(){
        return this.txHms;
    }
    public void setTxSeqNbr(Integer txSeqNbr){
        this.txSeqNbr = txSeqNbr;
    }
    public Integer getTxSeqNbr(){
        return this.txSeqNbr;
    }
    public void setPgNbr(int pgNbr){
        this.pgNbr = pgNbr;
    }
    public int getPgNbr(){
        return this.pgNbr;
    }
    public void setPgCnt(int pgCnt){
        this.pgCnt = pgCnt;
    }
    public int getPgCnt(){
        return this.pgCnt;
    }
    public void setInqryStartDt(String inqryStartDt){
        this.inqryStartDt = inqryStartDt;
    }
    public String getInqryStartDt(){
        return this.inqryStartDt;
    }
    public void setInqryEndDt(String inqryEndDt){
        this.inqryEndDt = inqryEndDt;
    }
    public String getInqryEndDt(){
        return this.inqryEndDt;
    }
    public void setMthrArrId(String mthrArrId){
        this.mthrArrId = mthrArrId;
    }
    public String getMthrArrId(){
        return this.mthrArrId;
    }
    public void setSrvcCd(String srvcCd){
        this.srvcCd = srvcCd;
    }
    public String getSrvcCd(){
        return this.srvcCd;
    }
    public void setAmtTpCd(String amtTpCd){
        this.amtTpCd = amtTpCd;
    }
    public String getAmtTpCd(){
        return this.amtTpCd;
    }
    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd){
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }
    public String getDpstWhdrwlDscd(){
        return this.dpstWhdrwlDscd;
    }
    public void setCustId(String custId){
        this.custId = custId;
    }
    public String getCustId(){
        return this.custId;
    }
    public void setTxCustId(String txCustId){
        this.txCustId = txCustId;
    }
    public String getTxCustId(){
        return this.txCustId;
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
    public void setXtnAtrbtJsonCntnt(String xtnAtrbtJsonCntnt){
        this.xtnAtrbtJsonCntnt = xtnAtrbtJsonCntnt;
    }
    public String getXtnAtrbtJsonCntnt(){
        return this.xtnAtrbtJsonCntnt;
    }
    public void setAscndngSortYn(String ascndngSortYn){
        this.ascndngSortYn = ascndngSortYn;
    }
    public String getAscndngSortYn(){
        return this.ascndngSortYn;
    }
    public void setTxStaffId(String txStaffId){
        this.txStaffId = txStaffId;
    }
    public String getTxStaffId(){
        return this.txStaffId;
    }
    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here too, and the reverse.
     */
    public void setAmtTpCdList(List<String> amtTpCdList){
        this.amtTpCdList = amtTpCdList;
    }
    /**
     * Returns the stored list itself, so a caller that adds codes to the returned list changes
     * this object's filter.
     */
    public List<String> getAmtTpCdList(){
        return this.amtTpCdList;
    }
    public void setArrIdList(List<String> arrIdList){
        this.arrIdList = arrIdList;
    }
    public List<String> getArrIdList(){
        return this.arrIdList;
    }
    public void setTxStsCdList(List<String> txStsCdList){
        this.txStsCdList = txStsCdList;
    }
    public List<String> getTxStsCdList(){
        return this.txStsCdList;
    }
    public void setRckngDtCmprsnYn(String rckngDtCmprsnYn){
        this.rckngDtCmprsnYn = rckngDtCmprsnYn;
    }
    public String getRckngDtCmprsnYn(){
        return this.rckngDtCmprsnYn;
    }
    public void setFnclTxYn(String fnclTxYn){
        this.fnclTxYn = fnclTxYn;
    }
    public String getFnclTxYn(){
        return this.fnclTxYn;
    }
    public void setTxAmt(BigDecimal txAmt){
        this.txAmt = txAmt;
    }
    public BigDecimal getTxAmt(){
        return this.txAmt;
    }
    public void setXtnAtrbtNmList(List<String> xtnAtrbtNmList){
        this.xtnAtrbtNmList = xtnAtrbtNmList;
    }
    public List<String> getXtnAtrbtNmList(){
        return this.xtnAtrbtNmList;
    }
    public void setSrvcCdList(List<String> srvcCdList){
        this.srvcCdList = srvcCdList;
    }
    public List<String> getSrvcCdList(){
        return this.srvcCdList;
    }
    /**
     * Resolves the name with a string switch and calls the matching getter, so get("pgNbr") gives
     * the same value as getPgNbr(), boxed. A null key throws NullPointerException from the switch.
     */
    public Object get(String key){
        switch (key) {
            case "instCd" : return getInstCd();
            case "arrId" : return getArrId();
            case "txDt" : return getTxDt();
            case "txHms" : return getTxHms();
            case "txSeqNbr" : return getTxSeqNbr();
            case "pgNbr" : return getPgNbr();
            case "pgCnt" : return getPgCnt();
            case "inqryStartDt" : return getInqryStartDt();
            case "inqryEndDt" : return getInqryEndDt();
            case "mthrArrId" : return getMthrArrId();
            case "srvcCd" : return getSrvcCd();
            case "amtTpCd" : return getAmtTpCd();
            case "dpstWhdrwlDscd" : return getDpstWhdrwlDscd();
            case "custId" : return getCustId();
            case "txCustId" : return getTxCustId();
            case "xtnAtrbtNm" : return getXtnAtrbtNm();
            case "xtnAtrbtCntnt" : return getXtnAtrbtCntnt();
            case "xtnAtrbtJsonCntnt" : return getXtnAtrbtJsonCntnt();
            case "ascndngSortYn" : return getAscndngSortYn();
            case "txStaffId" : return getTxStaffId();
            case "amtTpCdList" : return getAmtTpCdList();
            case "arrIdList" : return getArrIdList();
            case "txStsCdList" : return getTxStsCdList();
            case "rckngDtCmprsnYn" : return getRckngDtCmprsnYn();
            case "fnclTxYn" : return getFnclTxYn();
            case "txAmt" : return getTxAmt();
            case "xtnAtrbtNmList" : return getXtnAtrbtNmList();
            case "srvcCdList" : return getSrvcCdList();
            // Any other name is looked up in tempValueMap; a name that was never set returns null,
            // the same result as a named field that holds null.
            default :if(tempValueMap.containsKey(key)){return tempValueMap.get(key);} else return null;
        }
    }
    /**
     * Routes a name to its setter with a cast to that field's type, so a value of the wrong type
     * throws ClassCastException. For example, passing a Long for "txSeqNbr" fails.
     */
    public void set(String key,  Object value) {
        switch (key) {
            case "instCd" :setInstCd((String) value);break;
            case "arrId" :setArrId((String) value);break;
            case "txDt" :setTxDt((String) value);break;
            case "txHms" :setTxHms((String) value);break;
            case "txSeqNbr" :setTxSeqNbr((Integer) value);break;
            // The Integer is unboxed into the primitive setter, so a null value for pgNbr or pgCnt
            // throws NullPointerException, where a null txSeqNbr is accepted.
            case "pgNbr" :setPgNbr((Integer)value);break;
            case "pgCnt" :setPgCnt((Integer)value);break;
            case "inqryStartDt" :setInqryStartDt((String) value);break;
            case "inqryEndDt" :setInqryEndDt((String) value);break;
            case "mthrArrId" :setMthrArrId((String) value);break;
            case "srvcCd" :setSrvcCd((String) value);break;
            case "amtTpCd" :setAmtTpCd((String) value);break;
            case "dpstWhdrwlDscd" :setDpstWhdrwlDscd((String) value);break;
            case "custId" :setCustId((String) value);break;
            case "txCustId" :setTxCustId((String) value);break;
            case "xtnAtrbtNm" :setXtnAtrbtNm((String) value);break;
            case "xtnAtrbtCntnt" :setXtnAtrbtCntnt((String) value);break;
            case "xtnAtrbtJsonCntnt" :setXtnAtrbtJsonCntnt((String) value);break;
            case "ascndngSortYn" :setAscndngSortYn((String) value);break;
            case "txStaffId" :setTxStaffId((String) value);break;
            // This cast is unchecked, so a list holding non-String elements is stored without
            // error and fails only when an element is later read as a String.
            case "amtTpCdList" :setAmtTpCdList((List<String>) value);break;
            case "arrIdList" :setArrIdList((List<String>) value);break;
            case "txStsCdList" :setTxStsCdList((List<String>) value);break;
            case "rckngDtCmprsnYn" :setRckngDtCmprsnYn((String) value);break;
            case "fnclTxYn" :setFnclTxYn((String) value);break;
            case "txAmt" :setTxAmt((BigDecimal) value);break;
            case "xtnAtrbtNmList" :setXtnAtrbtNmList((List<String>) value);break;
            case "srvcCdList" :setSrvcCdList((List<String>) value);break;
            // Unknown names go to a Hashtable, which rejects nulls, so set("other", null) throws
            // NullPointerException instead of storing null; setting the same name twice keeps only
            // the last value.
            default :tempValueMap.put(key, value);
        }
    }
    /**
     * Builds a new LinkedHashMap on each call with one entry per named field, in declaration
     * order. Null fields still get an entry with a null value.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<>();
            map.put("instCd", getInstCd());
            map.put("arrId", getArrId());
            map.put("txDt", getTxDt());
            map.put("txHms", getTxHms());
            map.put("txSeqNbr", getTxSeqNbr());
            map.put("pgNbr", getPgNbr());
            map.put("pgCnt", getPgCnt());
            map.put("inqryStartDt", getInqryStartDt());
            map.put("inqryEndDt", getInqryEndDt());
            map.put("mthrArrId", getMthrArrId());
            map.put("srvcCd", getSrvcCd());
            map.put("amtTpCd", getAmtTpCd());
            map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
            map.put("custId", getCustId());
            map.put("txCustId", getTxCustId());
            map.put("xtnAtrbtNm", getXtnAtrbtNm());
            map.put("xtnAtrbtCntnt", getXtnAtrbtCntnt());
            map.put("xtnAtrbtJsonCntnt", getXtnAtrbtJsonCntnt());
            map.put("ascndngSortYn", getAscndngSortYn());
            map.put("txStaffId", getTxStaffId());
            // The list values are the live lists held by this object, so changing a list taken
            // from the map changes this object as well.
            map.put("amtTpCdList", getAmtTpCdList());
            map.put("arrIdList", getArrIdList());
            map.put("txStsCdList", getTxStsCdList());
            map.put("rckngDtCmprsnYn", getRckngDtCmprsnYn());
            map.put("fnclTxYn", getFnclTxYn());
            map.put("txAmt", getTxAmt());
            map.put("xtnAtrbtNmList", getXtnAtrbtNmList());
            map.put("srvcCdList", getSrvcCdList());
        return map;
    }
    // holds values set under keys that are not fields of this VO
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();
    /**
     * Maps each named field to a Class in declaration order. It is filled once when the class
     * loads and cannot be changed after that.
     */
    public static final Map<String, Class<?>> FIELDS;
    static {
        // A LinkedHashMap keeps insertion order, so iterating over FIELDS gives the names in the
        // same order as getFieldValues.
        final Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
            temp.put("instCd", String.class);
            temp.put("arrId", String.class);
            temp.put("txDt", String.class);
            temp.put("txHms", String.class);
            temp.put("txSeqNbr", Integer.class);
            // The paging entries use the primitive int.class, not Integer.class, matching the
            // types of their fields.
            temp.put("pgNbr", int.class);
            temp.put("pgCnt", int.class);
            temp.put("inqryStartDt", String.class);
            temp.put("inqryEndDt", String.class);
            temp.put("mthrArrId", String.class);
            temp.put("srvcCd", String.class);
            temp.put("amtTpCd", String.class);
            temp.put("dpstWhdrwlDscd", String.class);
            temp.put("custId", String.class);
            temp.put("txCustId", String.class);
            temp.put("xtnAtrbtNm", String.class);
            temp.put("xtnAtrbtCntnt", String.class);
            temp.put("xtnAtrbtJsonCntnt", String.class);
            temp.put("ascndngSortYn", String.class);
            temp.put("txStaffId", String.class);
            temp.put("amtTpCdList", String.class);
            temp.put("arrIdList", String.class);
            temp.put("txStsCdList", String.class);
            temp.put("rckngDtCmprsnYn", String.class);
            temp.put("fnclTxYn", String.class);
            temp.put("txAmt", BigDecimal.class);
            temp.put("xtnAtrbtNmList", String.class);
            temp.put("srvcCdList", String.class);
        // Only the unmodifiable view is published, and temp is never referenced again, so a put on
        // FIELDS throws UnsupportedOperationException.
        FIELDS = Collections.unmodifiableMap(temp);
    }
}
