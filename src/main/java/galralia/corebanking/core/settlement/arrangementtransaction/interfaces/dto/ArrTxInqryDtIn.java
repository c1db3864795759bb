/*
 * Carries the inputs of a detail transaction inquiry as a value object. It holds scalar filters
 * (codes, dates, page values and a BigDecimal amount) and four lists of string codes. Each value
 * can be reached through its typed getter and setter, or by name through get and set. Those two
 * switch on the hash of the name and send names that match no declared field to tempValueMap.
 * FIELDS lists the declared names with a type in declaration order, and getFieldValues copies the
 * same names and their current values into a fresh ordered map; no call order is required among
 * these members.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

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
*거래조회상세입력 매개변수
*/
@BxmCategory(type = "VO",
             logicalName = " ",
             description = " ")
public class ArrTxInqryDtIn implements IValueObject {

    /**기관코드**/
    private String instCd;

    /**조회 시작일자**/
    private String inqryStartDt;

    /**조회 종료일자**/
    private String inqryEndDt;

    /**거래일자**/
    private String txDt;

    /**거래시분초**/
    private String txHms;
    
    /**입출금구분코드**/
    private String dpstWhdrwlDscd;

    /**
     * Primitive int, so it reads 0 until set, and set() with a null value for this name throws
     * NullPointerException while unboxing the Integer.
     */
    private int pgNbr;

    /**
     * Also primitive: 0 by default, and a null passed through set() for this name fails on
     * unboxing.
     */
    private int pgCnt;

    private String srvcCd;
    
    private String custId;

    private String txCustId;

    private String ascndngSortYn;

    private String txStaffId;

    private String rckngDtCmprsnYn;

    private String fnclTxYn;

    private String psbkOutpChkYn;

    /**
     * Held as BigDecimal, so set() needs a BigDecimal here; an Integer or Long for this name
     * throws ClassCastException.
     */
    private BigDecimal txAmt;

    /**
     * Starts as an empty list, so getters and getFieldValues return an empty list rather than null
     * until setArrIdList replaces it. The setter stores the given reference, so later changes to
     * that list show through here, and passing null makes the getter return null.
     */
    private List<String> arrIdList = new ArrayList<>();

    /**
     * Same empty-list start as arrIdList, replaced by reference through its setter.
     */
    private List<String> txStsCdList = new ArrayList<>();

    /**
     * Same empty-list start as arrIdList, replaced by reference through its setter.
     */
    private List<String> amtTpCdList = new ArrayList<>();

    /**
     * Same empty-list start as arrIdList, replaced by reference through its setter.
     */
    private List<String> srvcCdList = new ArrayList<>();

    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    public String getInstCd() {
        return this.instCd;
    }

    public void setInqryStartDt(String inqryStartDt) {
        this.inqryStartDt = inqryStartDt;
    }

    public String getInqryStartDt() {
        return this.inqryStartDt;
    }

    public void setInqryEndDt(String inqryEndDt) {
        this.inqryEndDt = inqryEndDt;
    }

    public String getInqryEndDt() {
        return this.inqryEndDt;
    }

    public void setTxDt(String txDt) {
        this.txDt = txDt;
    }

    public String getTxDt() {
        return this.txDt;
    }

    public void setTxHms(String txHms) {
        this.txHms = txHms;
    }

    public String getTxHms() {
        return this.txHms;
    }

    public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
        this.dpstWhdrwlDscd = dpstWhdrwlDscd;
    }

    public String getDpstWhdrwlDscd() {
        return this.dpstWhdrwlDscd;
    }

    public void setPgNbr(int pgNbr) {
        this.pgNbr = pgNbr;
    }

    public int getPgNbr() {
        return this.pgNbr;
    }

    public void setPgCnt(int pgCnt) {
        this.pgCnt = pgCnt;
    }

    public int getPgCnt() {
        return this.pgCnt;
    }
    
    public void setSrvcCd(String srvcCd) {
    	this.srvcCd = srvcCd;
    }
    
    public String getSrvcCd() {
    	return this.srvcCd;
    }
    
    public void setCustId(String custId) {
    	this.custId = custId;
    }
    
    public String getCustId() {
    	return this.custId;
    }

    public void setTxCustId(String txCustId) {
    	this.txCustId = txCustId;
    }
    
    public String getTxCustId() {
    	return this.txCustId;
    }
    
    public void setAscndngSortYn(String ascndngSortYn) {
    	this.ascndngSortYn = ascndngSortYn;
    }

    public String getAscndngSortYn() {
    	return this.ascndngSortYn;
    }
    
    public void setTxStaffId(String txStaffId) {
    	this.txStaffId = txStaffId;
    }

    public String getTxStaffId() {
    	return this.txStaffId;
    }

    public void setRckngDtCmprsnYn(String rckngDtCmprsnYn) {
    	this.rckngDtCmprsnYn = rckngDtCmprsnYn;
    }

    public String getRckngDtCmprsnYn() {
    	return this.rckngDtCmprsnYn;
    }
    
    public void setFnclTxYn(String fnclTxYn) {
    	this.fnclTxYn = fnclTxYn;
    }

    public String getFnclTxYn() {
    	return this.fnclTxYn;
    }
    
    public void setPsbkOutpChkYn(String psbkOutpChkYn) {
    	this.psbkOutpChkYn = psbkOutpChkYn;
    }

    public String getPsbkOutpChkYn() {
    	return this.psbkOutpChkYn;
    }

    public void setTxAmt(BigDecimal txAmt) {
    	this.txAmt = txAmt;
    }

    public BigDecimal getTxAmt() {
    	return this.txAmt;
    }

    public void setArrIdList(List<String> arrIdList) {
    	this.arrIdList = arrIdList;
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes this object's state.
     */
    public List<String> getArrIdList() {
    	return this.arrIdList;
    }

    public void setTxStsCdList(List<String> txStsCdList) {
    	this.txStsCdList = txStsCdList;
    }

    public List<String> getTxStsCdList() {
    	return this.txStsCdList;
    }

    public void setAmtTpCdList(List<String> amtTpCdList) {
    	this.amtTpCdList = amtTpCdList;
    }

    public List<String> getAmtTpCdList() {
    	return this.amtTpCdList;
    }

    public void setSrvcCdList(List<String> srvcCdList) {
    	this.srvcCdList = srvcCdList;
    }

    public List<String> getSrvcCdList() {
    	return this.srvcCdList;
    }


    /**
     * Holds values set by name that match none of the declared fields. As a Hashtable it rejects
     * null keys and null values, so set() with an unknown name and a null value throws
     * NullPointerException.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();


    /**
     * Read-only view built once in the static block. Keys keep declaration order because the
     * backing map is a LinkedHashMap, and the same names are used as keys by getFieldValues.
     */
    public static final Map<String, Class<?>> FIELDS ;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        
        temp.put("instCd", String.class);
        temp.put("inqryStartDt", String.class);
        temp.put("inqryEndDt", String.class);
        temp.put("txDt", String.class);
        temp.put("txHms", String.class);
        temp.put("dpstWhdrwlDscd", String.class);
        temp.put("pgNbr", int.class);
        temp.put("pgCnt", int.class);
        temp.put("srvcCd", String.class);
        temp.put("custId", String.class);
        temp.put("txCustId", String.class);
        temp.put("ascndngSortYn", String.class);
        temp.put("txStaffId", String.class);
        temp.put("rckngDtCmprsnYn", String.class);
        temp.put("fnclTxYn", String.class);
        temp.put("psbkOutpChkYn", String.class);
        temp.put("txAmt", BigDecimal.class);
        temp.put("arrIdList", String.class);
        temp.put("txStsCdList", String.class);
        temp.put("amtTpCdList", String.class);
        temp.put("srvcCdList", String.class);
        // Wrapping makes put or remove on FIELDS throw UnsupportedOperationException, and temp is
        // a local variable, so the map cannot change after class initialisation.
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Returns a field value by name. The switch compares only pFieldName.hashCode() against one
     * constant per declared field, so the case chosen depends on the hash alone, and a null name
     * throws NullPointerException before any case is tried. Primitive fields come back boxed:
     * get("pgNbr") on a fresh object returns Integer 0.
     */
    public Object get(String pFieldName) {

      switch(pFieldName.hashCode()) {
          case -1183779513 :
            return this.getInstCd();
          case 144181727 :
            return this.getInqryStartDt();
          case 585925464 :
            return this.getInqryEndDt();
          case 3573300 :
            return this.getTxDt();
          case 110776042 :
            return this.getTxHms();
          case -1262118575 :
            return this.getDpstWhdrwlDscd();
          case 106580935 :
            return this.getPgNbr();
          case 106570738 :
            return this.getPgCnt();
          case -893720883 :
            return this.getSrvcCd();
          case -1349089586 :
            return this.getCustId();
          case 1458540146 :
            return this.getTxCustId();
          case -897256109 :
            return this.getAscndngSortYn();
          case -760381193 :
            return this.getTxStaffId();
          case -777225889 :
            return this.getRckngDtCmprsnYn();
          case -844168310 :
            return this.getFnclTxYn();
          case -558283667 :
            return this.getPsbkOutpChkYn();
          case 110769316 :
            return this.getTxAmt();
          case -2131655142 :
            return this.getArrIdList();
          case 1504508749 :
            return this.getTxStsCdList();
          case 1334172707 :
            return this.getAmtTpCdList();
          case -1840980725 :
            return this.getSrvcCdList();

          // Names outside the switch are looked up in tempValueMap. A name never set returns null,
          // the same result as a declared field that holds null.
          default :
              if (this.tempValueMap.containsKey(pFieldName)) {
                  return this.tempValueMap.get(pFieldName);
              } else {
                  return null;
              }
        }
    }

    /**
     * Stores a value by name, casting it to the field's type; a mismatched type throws
     * ClassCastException and nothing is stored. For example, set("pgCnt", 20) autoboxes 20 to
     * Integer and calls setPgCnt(20), while set("pgCnt", 20L) fails the Integer cast.
     */
    public void set(String pFieldName,Object pValue) {

      switch(pFieldName.hashCode()) {
          case -1183779513 :
            this.setInstCd( (String)pValue);
            break;
          case 144181727 :
            this.setInqryStartDt( (String)pValue);
            break;
          case 585925464 :
            this.setInqryEndDt( (String)pValue);
            break;
          case 3573300 :
            this.setTxDt( (String)pValue);
            break;
          case 110776042 :
            this.setTxHms( (String)pValue);
            break;
          case -1262118575 :
            this.setDpstWhdrwlDscd( (String)pValue);
            break;
          case 106580935 :
            this.setPgNbr( (Integer)pValue);
            break;
          case 106570738 :
            this.setPgCnt( (Integer)pValue);
            break;
          case -893720883 :
            this.setSrvcCd( (String)pValue);
            break;
          case -1349089586 :
            this.setCustId( (String)pValue);
            break;
          case 1458540146 :
            this.setTxCustId( (String)pValue);
            break;
          case -897256109 :
            this.setAscndngSortYn( (String)pValue);
            break;
          case -760381193 :
            this.setTxStaffId( (String)pValue);
            break;
          case -777225889 :
            this.setRckngDtCmprsnYn( (String)pValue);
            break;
          case -844168310 :
            this.setFnclTxYn( (String)pValue);
            break;
          case -558283667 :
            this.setPsbkOutpChkYn( (String)pValue);
            break;
          case 110769316 :
            this.setTxAmt( (BigDecimal)pValue);
            break;
          // The cast to List<String> is unchecked under type erasure. Any List is accepted here,
          // and a non-String element fails only later, when it is read as a String.
          case -2131655142 :
            this.setArrIdList((List<String>)pValue);
            break;
          case 1504508749 :
            this.setTxStsCdList((List<String>)pValue);
            break;
          case 1334172707 :
            this.setAmtTpCdList((List<String>)pValue);
            break;
          case -1840980725 :
            this.setSrvcCdList((List<String>)pValue);
            break;

          // Unknown names are kept in tempValueMap, replacing any earlier value under the same
          // name, and can be read back only through get.
          default :
          this.tempValueMap.put(pFieldName,pValue);
          break;
      }
    }

    /**
     * Builds a new LinkedHashMap of the declared fields in declaration order on every call, so
     * changing the returned map does not change this object. The list values are the held lists
     * themselves, and tempValueMap entries are not included.
     */
    public Map<String, Object> getFieldValues() {

      Map<String, Object> map = new LinkedHashMap<String, Object>();
      
      map.put("instCd", this.getInstCd());
      map.put("inqryStartDt", this.getInqryStartDt());
      map.put("inqryEndDt", this.getInqryEndDt());
      map.put("txDt", this.getTxDt());
      map.put("txHms", this.getTxHms());
      map.put("dpstWhdrwlDscd", this.getDpstWhdrwlDscd());
      map.put("pgNbr", this.getPgNbr());
      map.put("pgCnt", this.getPgCnt());
      map.put("srvcCd", this.getSrvcCd());
      map.put("custId", this.getCustId());
      map.put("txCustId", this.getTxCustId());
      map.put("ascndngSortYn", this.getAscndngSortYn());
      map.put("txStaffId", this.getTxStaffId());
      map.put("rckngDtCmprsnYn", this.getRckngDtCmprsnYn());
      map.put("fnclTxYn", this.getFnclTxYn());
      map.put("psbkOutpChkYn", this.getPsbkOutpChkYn());
      map.put("txAmt", this.getTxAmt());
      map.put("arrIdList", this.getArrIdList());
      map.put("txStsCdList", this.getTxStsCdList());
      map.put("amtTpCdList", this.getAmtTpCdList());
      map.put("srvcCdList", this.getSrvcCdList());

      return map ;
    }
}
