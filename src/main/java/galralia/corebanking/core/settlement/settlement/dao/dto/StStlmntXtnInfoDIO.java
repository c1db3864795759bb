/*
 * Carries the values of the columns named in the field Javadocs as typed properties, and exposes
 * the same properties by string key through get, set and getFieldValues. The three keyed methods
 * switch on the exact property name and call the typed accessors, so a value written by either
 * path reads back through the other. Keys that match no property are kept in a per-instance side
 * table instead of being rejected. FIELDS describes the declared properties and their Java types
 * in declaration order. No call order is required; every property starts as null except dtlSeqNbr,
 * which starts at 0.
 */
package galralia.corebanking.core.settlement.settlement.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <ul>
 * <li>Value Object Class DIO : StStlmntXtnInfoDIO.java</li>
 * </ul>
 */

@BxmCategory(type = "VO", logicalName = "", description = "")
public class StStlmntXtnInfoDIO implements IValueObject {

  /**
   * 기관코드
   * 
   * column : INST_CD java type : java.lang.String
   *
   */
  private String instCd;

  public void setInstCd(String str) {
    this.instCd = str;
  }

  public String getInstCd() {
    return this.instCd;
  }

  /**
   * 계좌ID
   * 
   * column : ARR_ID java type : java.lang.String
   *
   */
  private String arrId;

  public void setArrId(String str) {
    this.arrId = str;
  }

  public String getArrId() {
    return this.arrId;
  }

  /**
   * 거래일자
   * 
   * column : TX_DT java type : java.lang.String
   *
   */
  private String txDt;

  public void setTxDt(String str) {
    this.txDt = str;
  }

  public String getTxDt() {
    return this.txDt;
  }

  /**
   * 거래일련번호
   * 
   * column : TX_SEQ_NBR java type : java.lang.Integer
   *
   */
  private Integer txSeqNbr;

  public void setTxSeqNbr(Integer str) {
    this.txSeqNbr = str;
  }

  public Integer getTxSeqNbr() {
    return this.txSeqNbr;
  }

  /**
   * 금액유형코드
   * 
   * column : AMT_TP_CD java type : java.lang.String
   *
   */
  private String amtTpCd;

  public void setAmtTpCd(String str) {
    this.amtTpCd = str;
  }

  public String getAmtTpCd() {
    return this.amtTpCd;
  }

  /**
   * 구매반환여부
   * 
   * column : PRCHS_RTRN_YN java type : java.lang.String
   *
   */
  private String prchsRtrnYn;

  public void setPrchsRtrnYn(String str) {
    this.prchsRtrnYn = str;
  }

  public String getPrchsRtrnYn() {
    return this.prchsRtrnYn;
  }

  /**
   * 상세일련번호
   * 
   * column : DTL_SEQ_NBR java type : int
   *
   */
  private int dtlSeqNbr;

  /**
   * This property is a primitive int, so it cannot hold null; the keyed set path unboxes its
   * Integer argument, so set("dtlSeqNbr", null) throws NullPointerException before this assignment
   * runs.
   */
  public void setDtlSeqNbr(int str) {
    this.dtlSeqNbr = str;
  }

  public int getDtlSeqNbr() {
    return this.dtlSeqNbr;
  }

  /**
   * 확장속성명
   * 
   * column : XTN_ATRBT_NM java type : java.lang.String
   *
   */
  private String xtnAtrbtNm;

  public void setXtnAtrbtNm(String str) {
    this.xtnAtrbtNm = str;
  }

  public String getXtnAtrbtNm() {
    return this.xtnAtrbtNm;
  }

  /**
   * 확장속성내용
   * 
   * column : XTN_ATRBT_CNTNT java type : java.lang.String
   *
   */
  private String xtnAtrbtCntnt;

  public void setXtnAtrbtCntnt(String str) {
    this.xtnAtrbtCntnt = str;
  }

  public String getXtnAtrbtCntnt() {
    return this.xtnAtrbtCntnt;
  }

  /**
   * 최종변경타임스탬프
   * 
   * column : LAST_CHNG_TMSTMP java type : java.util.Date
   *
   */
  private Date lastChngTmstmp;

  /**
   * Keeps the caller's Date reference as is, so changing that Date afterwards also changes what
   * getLastChngTmstmp returns.
   */
  public void setLastChngTmstmp(Date str) {
    this.lastChngTmstmp = str;
  }

  public Date getLastChngTmstmp() {
    return this.lastChngTmstmp;
  }

  /**
   * 최종변경GUID
   * 
   * column : LAST_CHNG_GUID java type : java.lang.String
   *
   */
  private String lastChngGuid;

  public void setLastChngGuid(String str) {
    this.lastChngGuid = str;
  }

  public String getLastChngGuid() {
    return this.lastChngGuid;
  }

  /**
   * Per-instance side table for keys that set does not recognise; only get reads it back, and
   * getFieldValues and FIELDS ignore it. As a Hashtable it rejects null values, so set with an
   * unknown key and a null value throws NullPointerException.
   */
  private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();


  /**
   * Static, read-only map from the names get and set accept to each property's type, in
   * declaration order because the backing map is a LinkedHashMap.
   */
  public final static Map<String, Class<?>> FIELDS;

  static {
    Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
    temp.put("instCd", java.lang.String.class);

    temp.put("arrId", java.lang.String.class);

    temp.put("txDt", java.lang.String.class);

    temp.put("txSeqNbr", java.lang.Integer.class);

    temp.put("amtTpCd", java.lang.String.class);

    temp.put("prchsRtrnYn", java.lang.String.class);

    // Registered as the primitive int class, while get and getFieldValues return an autoboxed
    // Integer for this key.
    temp.put("dtlSeqNbr", int.class);

    temp.put("xtnAtrbtNm", java.lang.String.class);

    temp.put("xtnAtrbtCntnt", java.lang.String.class);

    temp.put("lastChngTmstmp", java.util.Date.class);

    temp.put("lastChngGuid", java.lang.String.class);

    // After wrapping, put or remove on FIELDS throws UnsupportedOperationException, and temp is
    // not reachable anywhere else, so the map cannot change after class initialisation.
    FIELDS = Collections.unmodifiableMap(temp);
  }


  /**
   * Matches the key case-sensitively: get("txDt") returns getTxDt(), while get("TXDT") falls
   * through to the side table and returns null unless set stored that exact key. A null key throws
   * NullPointerException from the string switch.
   */
  public Object get(String key) {
    switch (key) {
      case "instCd":
        return this.getInstCd();
      case "arrId":
        return this.getArrId();
      case "txDt":
        return this.getTxDt();
      case "txSeqNbr":
        return this.getTxSeqNbr();
      case "amtTpCd":
        return this.getAmtTpCd();
      case "prchsRtrnYn":
        return this.getPrchsRtrnYn();
      case "dtlSeqNbr":
        return this.getDtlSeqNbr();
      case "xtnAtrbtNm":
        return this.getXtnAtrbtNm();
      case "xtnAtrbtCntnt":
        return this.getXtnAtrbtCntnt();
      case "lastChngTmstmp":
        return this.getLastChngTmstmp();
      case "lastChngGuid":
        return this.getLastChngGuid();
      default:
        if ($$_tempValueMap_$$.containsKey(key)) {
          return $$_tempValueMap_$$.get(key);
        } else
          return null;
    }

  }

  /**
   * Casts the value to the property's type before calling the typed setter, so a value of the
   * wrong type, such as an Integer for "instCd", throws ClassCastException and leaves the property
   * unchanged.
   */
  public void set(String key, Object value) {
    switch (key) {
      case "instCd":
        this.setInstCd((String) value);
        break;
      case "arrId":
        this.setArrId((String) value);
        break;
      case "txDt":
        this.setTxDt((String) value);
        break;
      case "txSeqNbr":
        this.setTxSeqNbr((Integer) value);
        break;
      case "amtTpCd":
        this.setAmtTpCd((String) value);
        break;
      case "prchsRtrnYn":
        this.setPrchsRtrnYn((String) value);
        break;
      case "dtlSeqNbr":
        this.setDtlSeqNbr((Integer) value);
        break;
      case "xtnAtrbtNm":
        this.setXtnAtrbtNm((String) value);
        break;
      case "xtnAtrbtCntnt":
        this.setXtnAtrbtCntnt((String) value);
        break;
      case "lastChngTmstmp":
        this.setLastChngTmstmp((Date) value);
        break;
      case "lastChngGuid":
        this.setLastChngGuid((String) value);
        break;
      default:
        $$_tempValueMap_$$.put(key, value);
        break;
    }
  }

  /**
   * Builds a new map on each call with all eleven declared properties in FIELDS order, nulls
   * included. Side-table entries are left out, and changes to the returned map do not reach this
   * object.
   */
  public Map<String, Object> getFieldValues() {

    Map<String, Object> map = new LinkedHashMap<String, Object>();
    map.put("instCd", this.getInstCd());
    map.put("arrId", this.getArrId());
    map.put("txDt", this.getTxDt());
    map.put("txSeqNbr", this.getTxSeqNbr());
    map.put("amtTpCd", this.getAmtTpCd());
    map.put("prchsRtrnYn", this.getPrchsRtrnYn());
    map.put("dtlSeqNbr", this.getDtlSeqNbr());
    map.put("xtnAtrbtNm", this.getXtnAtrbtNm());
    map.put("xtnAtrbtCntnt", this.getXtnAtrbtCntnt());
    map.put("lastChngTmstmp", this.getLastChngTmstmp());
    map.put("lastChngGuid", this.getLastChngGuid());

    return map;
  }

}
