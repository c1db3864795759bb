/*
 * Carries the values of the columns named in the field Javadocs as typed properties: amounts and
 * rates as BigDecimal, sequence numbers as Integer, and codes, dates, year-months and the Yn
 * properties as String. The same properties are also exposed by string key through get, set and
 * getFieldValues, which switch on the exact property name and call the typed accessors, so a value
 * written through one path reads back through the other. Keys that match no property go to a
 * per-instance side table instead of failing. FIELDS lists the twenty-six declared properties with
 * their types in declaration order. Every property starts as null, and no call order is required.
 */
package galralia.corebanking.core.settlement.settlement.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <ul>
 * <li>설명 : 세금기본</li>
 * <li>Value Object Class DIO : StTaxMIO.java</li>
 * </ul>
 */

@BxmCategory(type = "VO", logicalName = "세금기본", description = "세금기본")
public class StTaxMIO implements IValueObject {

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

  /**
   * This is a boxed Integer, so null is a valid value and set("txSeqNbr", null) stores null rather
   * than failing.
   */
  public void setTxSeqNbr(Integer str) {
    this.txSeqNbr = str;
  }

  public Integer getTxSeqNbr() {
    return this.txSeqNbr;
  }

  /**
   * 상세일련번호
   * 
   * column : DTL_SEQ_NBR java type : java.lang.Integer
   *
   */
  private Integer dtlSeqNbr;

  /**
   * Unlike the primitive dtlSeqNbr in StStlmntXtnInfoDIO, this property is an Integer, so an
   * instance that has never been set reads back null, not 0.
   */
  public void setDtlSeqNbr(Integer str) {
    this.dtlSeqNbr = str;
  }

  public Integer getDtlSeqNbr() {
    return this.dtlSeqNbr;
  }

  /**
   * 소득귀속년월
   * 
   * column : INCOME_RVRSN_YM java type : java.lang.String
   *
   */
  private String incomeRvrsnYm;

  public void setIncomeRvrsnYm(String str) {
    this.incomeRvrsnYm = str;
  }

  public String getIncomeRvrsnYm() {
    return this.incomeRvrsnYm;
  }

  /**
   * 고객ID
   * 
   * column : CUST_ID java type : java.lang.String
   *
   */
  private String custId;

  public void setCustId(String str) {
    this.custId = str;
  }

  public String getCustId() {
    return this.custId;
  }

  /**
   * 적용이율
   * 
   * column : APLY_INT_RT java type : java.math.BigDecimal
   *
   */
  private BigDecimal aplyIntRt;

  /**
   * Stores the BigDecimal exactly as passed, scale included. BigDecimal.equals compares scale, so
   * a rate set as 0.10 is not equal to one set as 0.1, although compareTo returns 0 for the pair.
   */
  public void setAplyIntRt(BigDecimal str) {
    this.aplyIntRt = str;
  }

  public BigDecimal getAplyIntRt() {
    return this.aplyIntRt;
  }

  /**
   * 계산시작일자
   * 
   * column : CALCN_START_DT java type : java.lang.String
   *
   */
  private String calcnStartDt;

  public void setCalcnStartDt(String str) {
    this.calcnStartDt = str;
  }

  public String getCalcnStartDt() {
    return this.calcnStartDt;
  }

  /**
   * 계산종료일자
   * 
   * column : CALCN_END_DT java type : java.lang.String
   *
   */
  private String calcnEndDt;

  /**
   * The start and end dates are independent strings; this class checks neither their format nor
   * whether the start falls after the end.
   */
  public void setCalcnEndDt(String str) {
    this.calcnEndDt = str;
  }

  public String getCalcnEndDt() {
    return this.calcnEndDt;
  }

  /**
   * 이자금액
   * 
   * column : INT_AMT java type : java.math.BigDecimal
   *
   */
  private BigDecimal intAmt;

  /**
   * intAmt, aplyTaxRt, incomeTax and localIncomeTax are stored independently. No setter here
   * derives a tax from the interest amount and rate, so keeping them consistent is up to the code
   * that fills them.
   */
  public void setIntAmt(BigDecimal str) {
    this.intAmt = str;
  }

  public BigDecimal getIntAmt() {
    return this.intAmt;
  }

  /**
   * 적용세율
   * 
   * column : APLY_TAX_RT java type : java.math.BigDecimal
   *
   */
  private BigDecimal aplyTaxRt;

  public void setAplyTaxRt(BigDecimal str) {
    this.aplyTaxRt = str;
  }

  public BigDecimal getAplyTaxRt() {
    return this.aplyTaxRt;
  }

  /**
   * 소득세
   * 
   * column : INCOME_TAX java type : java.math.BigDecimal
   *
   */
  private BigDecimal incomeTax;

  public void setIncomeTax(BigDecimal str) {
    this.incomeTax = str;
  }

  public BigDecimal getIncomeTax() {
    return this.incomeTax;
  }

  /**
   * 지방소득세
   * 
   * column : LOCAL_INCOME_TAX java type : java.math.BigDecimal
   *
   */
  private BigDecimal localIncomeTax;

  public void setLocalIncomeTax(BigDecimal str) {
    this.localIncomeTax = str;
  }

  public BigDecimal getLocalIncomeTax() {
    return this.localIncomeTax;
  }

  /**
   * 반환여부
   * 
   * column : RTRN_YN java type : java.lang.String
   *
   */
  private String rtrnYn;

  public void setRtrnYn(String str) {
    this.rtrnYn = str;
  }

  public String getRtrnYn() {
    return this.rtrnYn;
  }

  /**
   * 취소여부
   * 
   * column : CNCL_YN java type : java.lang.String
   *
   */
  private String cnclYn;

  public void setCnclYn(String str) {
    this.cnclYn = str;
  }

  public String getCnclYn() {
    return this.cnclYn;
  }

  /**
   * DTS복구여부
   * 
   * column : DTS_RCVRY_YN java type : java.lang.String
   *
   */
  private String dtsRcvryYn;

  public void setDtsRcvryYn(String str) {
    this.dtsRcvryYn = str;
  }

  public String getDtsRcvryYn() {
    return this.dtsRcvryYn;
  }

  /**
   * 조회시작년월
   * 
   * column : INQRY_START_YM java type : java.lang.String
   *
   */
  private String inqryStartYm;

  /**
   * The inquiry start and end year-months are plain strings; this class does no format or ordering
   * check on them.
   */
  public void setInqryStartYm(String str) {
    this.inqryStartYm = str;
  }

  public String getInqryStartYm() {
    return this.inqryStartYm;
  }

  /**
   * 조회종료년월
   * 
   * column : INQRY_END_YM java type : java.lang.String
   *
   */
  private String inqryEndYm;

  public void setInqryEndYm(String str) {
    this.inqryEndYm = str;
  }

  public String getInqryEndYm() {
    return this.inqryEndYm;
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
   * getLastChngTmstmp and getFieldValues return.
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
   * 계좌번호
   * 
   * column : ACCT_NBR java type : java.lang.String
   *
   */
  private String acctNbr;

  public void setAcctNbr(String str) {
    this.acctNbr = str;
  }

  public String getAcctNbr() {
    return this.acctNbr;
  }

  /**
   * 영거래금액포함여부
   * 
   * column : ZERO_TX_AMT_INCLUDE_YN java type : java.lang.String
   *
   */
  private String zeroTxAmtIncludeYn;

  /**
   * Accepts any string, including null; nothing here limits it to particular values.
   */
  public void setZeroTxAmtIncludeYn(String str) {
    this.zeroTxAmtIncludeYn = str;
  }

  public String getZeroTxAmtIncludeYn() {
    return this.zeroTxAmtIncludeYn;
  }

  /**
   * 원거래일자
   * 
   * column : ORGNL_TX_DT java type : java.lang.String
   *
   */
  private String orgnlTxDt;

  public void setOrgnlTxDt(String str) {
    this.orgnlTxDt = str;
  }

  public String getOrgnlTxDt() {
    return this.orgnlTxDt;
  }

  /**
   * 원거래일련번호
   * 
   * column : ORGNL_TX_SEQ_NBR java type : java.lang.Integer
   *
   */
  private Integer orgnlTxSeqNbr;

  /**
   * A nullable Integer like txSeqNbr. Together with orgnlTxDt it forms a second date-and-sequence
   * pair next to txDt and txSeqNbr, and the two pairs are set independently.
   */
  public void setOrgnlTxSeqNbr(Integer str) {
    this.orgnlTxSeqNbr = str;
  }

  public Integer getOrgnlTxSeqNbr() {
    return this.orgnlTxSeqNbr;
  }

  /**
   * 세금적용기준일자
   * 
   * column : TAX_APLY_BASE_DT java type : java.lang.String
   *
   */
  private String taxAplyBaseDt;

  public void setTaxAplyBaseDt(String str) {
    this.taxAplyBaseDt = str;
  }

  public String getTaxAplyBaseDt() {
    return this.taxAplyBaseDt;
  }

  /**
   * Per-instance side table for keys that set does not recognise; only get reads it back, and
   * getFieldValues and FIELDS ignore it. As a Hashtable it rejects null values, so
   * set("unknownKey", null) throws NullPointerException.
   */
  private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();


  /**
   * Static, read-only map from each name that get and set accept to the property's Java type, in
   * declaration order because the backing map is a LinkedHashMap.
   */
  public final static Map<String, Class<?>> FIELDS;

  static {
    Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
    temp.put("instCd", java.lang.String.class);

    temp.put("arrId", java.lang.String.class);

    temp.put("txDt", java.lang.String.class);

    temp.put("txSeqNbr", java.lang.Integer.class);

    // Registered as Integer.class, which matches the boxed field, so the type recorded here is the
    // type get returns for this key.
    temp.put("dtlSeqNbr", java.lang.Integer.class);

    temp.put("incomeRvrsnYm", java.lang.String.class);

    temp.put("custId", java.lang.String.class);

    // The five amount and rate properties are all registered as BigDecimal.class, the same class
    // set casts to for these keys.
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

    temp.put("lastChngTmstmp", java.util.Date.class);

    temp.put("lastChngGuid", java.lang.String.class);

    temp.put("acctNbr", java.lang.String.class);

    temp.put("zeroTxAmtIncludeYn", java.lang.String.class);

    temp.put("orgnlTxDt", java.lang.String.class);

    temp.put("orgnlTxSeqNbr", java.lang.Integer.class);

    temp.put("taxAplyBaseDt", java.lang.String.class);

    // After wrapping, put or remove on FIELDS throws UnsupportedOperationException, and temp is
    // not reachable anywhere else, so the map cannot change after class initialisation.
    FIELDS = Collections.unmodifiableMap(temp);
  }


  /**
   * Matches the key case-sensitively against the twenty-six property names. For example, after
   * set("intAmt", new BigDecimal("1000")), get("intAmt") returns that same BigDecimal, while
   * get("IntAmt") falls through to the side table. A null key throws NullPointerException from the
   * string switch.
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
      case "dtlSeqNbr":
        return this.getDtlSeqNbr();
      case "incomeRvrsnYm":
        return this.getIncomeRvrsnYm();
      case "custId":
        return this.getCustId();
      case "aplyIntRt":
        return this.getAplyIntRt();
      case "calcnStartDt":
        return this.getCalcnStartDt();
      case "calcnEndDt":
        return this.getCalcnEndDt();
      case "intAmt":
        return this.getIntAmt();
      case "aplyTaxRt":
        return this.getAplyTaxRt();
      case "incomeTax":
        return this.getIncomeTax();
      case "localIncomeTax":
        return this.getLocalIncomeTax();
      case "rtrnYn":
        return this.getRtrnYn();
      case "cnclYn":
        return this.getCnclYn();
      case "dtsRcvryYn":
        return this.getDtsRcvryYn();
      case "inqryStartYm":
        return this.getInqryStartYm();
      case "inqryEndYm":
        return this.getInqryEndYm();
      case "lastChngTmstmp":
        return this.getLastChngTmstmp();
      case "lastChngGuid":
        return this.getLastChngGuid();
      case "acctNbr":
        return this.getAcctNbr();
      case "zeroTxAmtIncludeYn":
        return this.getZeroTxAmtIncludeYn();
      case "orgnlTxDt":
        return this.getOrgnlTxDt();
      case "orgnlTxSeqNbr":
        return this.getOrgnlTxSeqNbr();
      case "taxAplyBaseDt":
        return this.getTaxAplyBaseDt();
      default:
        // Reached only for names that are not properties; the result is null when set never stored
        // that exact key.
        if ($$_tempValueMap_$$.containsKey(key)) {
          return $$_tempValueMap_$$.get(key);
        } else
          return null;
    }

  }

  /**
   * Casts the value to the property's type before calling the typed setter. For example,
   * set("intAmt", 1000) passes an Integer and throws ClassCastException, leaving intAmt unchanged;
   * set("intAmt", new BigDecimal("1000")) stores it. A null value passes every cast and clears the
   * property.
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
      case "dtlSeqNbr":
        this.setDtlSeqNbr((Integer) value);
        break;
      case "incomeRvrsnYm":
        this.setIncomeRvrsnYm((String) value);
        break;
      case "custId":
        this.setCustId((String) value);
        break;
      case "aplyIntRt":
        this.setAplyIntRt((java.math.BigDecimal) value);
        break;
      case "calcnStartDt":
        this.setCalcnStartDt((String) value);
        break;
      case "calcnEndDt":
        this.setCalcnEndDt((String) value);
        break;
      case "intAmt":
        this.setIntAmt((java.math.BigDecimal) value);
        break;
      case "aplyTaxRt":
        this.setAplyTaxRt((java.math.BigDecimal) value);
        break;
      case "incomeTax":
        this.setIncomeTax((java.math.BigDecimal) value);
        break;
      case "localIncomeTax":
        this.setLocalIncomeTax((java.math.BigDecimal) value);
        break;
      case "rtrnYn":
        this.setRtrnYn((String) value);
        break;
      case "cnclYn":
        this.setCnclYn((String) value);
        break;
      case "dtsRcvryYn":
        this.setDtsRcvryYn((String) value);
        break;
      case "inqryStartYm":
        this.setInqryStartYm((String) value);
        break;
      case "inqryEndYm":
        this.setInqryEndYm((String) value);
        break;
      case "lastChngTmstmp":
        // Only java.util.Date and its subclasses, such as java.sql.Timestamp, pass this cast; a
        // timestamp given as a String throws ClassCastException.
        this.setLastChngTmstmp((Date) value);
        break;
      case "lastChngGuid":
        this.setLastChngGuid((String) value);
        break;
      case "acctNbr":
        this.setAcctNbr((String) value);
        break;
      case "zeroTxAmtIncludeYn":
        this.setZeroTxAmtIncludeYn((String) value);
        break;
      case "orgnlTxDt":
        this.setOrgnlTxDt((String) value);
        break;
      case "orgnlTxSeqNbr":
        this.setOrgnlTxSeqNbr((Integer) value);
        break;
      case "taxAplyBaseDt":
        this.setTaxAplyBaseDt((String) value);
        break;
      default:
        // Any key not matched above, including a case variant such as "InstCd", is stored here and
        // does not change the typed property with that name.
        $$_tempValueMap_$$.put(key, value);
        break;
    }
  }

  /**
   * Builds a new LinkedHashMap on each call with all twenty-six declared properties in FIELDS
   * order, nulls included. Side-table entries are left out.
   */
  public Map<String, Object> getFieldValues() {

    Map<String, Object> map = new LinkedHashMap<String, Object>();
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
    map.put("lastChngTmstmp", this.getLastChngTmstmp());
    map.put("lastChngGuid", this.getLastChngGuid());
    map.put("acctNbr", this.getAcctNbr());
    map.put("zeroTxAmtIncludeYn", this.getZeroTxAmtIncludeYn());
    map.put("orgnlTxDt", this.getOrgnlTxDt());
    map.put("orgnlTxSeqNbr", this.getOrgnlTxSeqNbr());
    map.put("taxAplyBaseDt", this.getTaxAplyBaseDt());

    // The map holds the same object references as the fields, so changing a returned Date affects
    // this object, while putting a new entry into the map does not.
    return map;
  }

}
