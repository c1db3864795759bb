/*
 * Carries one transaction journal record as a value object. It holds string keys, BigDecimal
 * sequence numbers and amount, and a java.util.Date change timestamp. The typed accessors, the
 * name-based get and set, and getFieldValues all read and write the same eleven fields. get and
 * set choose a field by the hash of its name and send unknown names to tempValueMap. FIELDS gives
 * the declared names and their types in the same order that getFieldValues uses.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
*거래내역입출력VO
*/
@BxmCategory(type = "VO",
             logicalName = "",
             description = "")
public class ArrTxJrnlIO implements IValueObject {

    /**기관코드**/
    private String instCd;

    /**거래일자**/
    private String txDt;

    /**거래GUID**/
    private String txGuid;

    /**일련번호**/
    private java.math.BigDecimal seqNbr;

    /**일련번호(DB)**/
    private java.math.BigDecimal cupldSeqNbr;

    /**쉐어실계정ID**/
    private String arrId;

    /**거래회차일련번호**/
    private java.math.BigDecimal txSeqNbr;

    /**서비스코드**/
    private String srvcCd;

    /**거래금액**/
    private java.math.BigDecimal txAmt;

    /**최종변경일시**/
    private java.util.Date lastChngTmstmp;

    /**최종변경GUID**/
    private String lastChngGuid;

    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    public String getInstCd() {
        return this.instCd;
    }

    public void setTxDt(String txDt) {
        this.txDt = txDt;
    }

    public String getTxDt() {
        return this.txDt;
    }

    public void setTxGuid(String txGuid) {
        this.txGuid = txGuid;
    }

    public String getTxGuid() {
        return this.txGuid;
    }

    public void setSeqNbr(java.math.BigDecimal seqNbr) {
        this.seqNbr = seqNbr;
    }

    public java.math.BigDecimal getSeqNbr() {
        return this.seqNbr;
    }

    public void setCupldSeqNbr(java.math.BigDecimal cupldSeqNbr) {
        this.cupldSeqNbr = cupldSeqNbr;
    }

    public java.math.BigDecimal getCupldSeqNbr() {
        return this.cupldSeqNbr;
    }

    public void setArrId(String arrId) {
        this.arrId = arrId;
    }

    public String getArrId() {
        return this.arrId;
    }

    public void setTxSeqNbr(java.math.BigDecimal txSeqNbr) {
        this.txSeqNbr = txSeqNbr;
    }

    public java.math.BigDecimal getTxSeqNbr() {
        return this.txSeqNbr;
    }

    public void setSrvcCd(String srvcCd) {
        this.srvcCd = srvcCd;
    }

    public String getSrvcCd() {
        return this.srvcCd;
    }

    public void setTxAmt(java.math.BigDecimal txAmt) {
        this.txAmt = txAmt;
    }

    public java.math.BigDecimal getTxAmt() {
        return this.txAmt;
    }

    /**
     * Stores the given Date reference. Date is mutable, so a caller that changes it afterwards
     * also changes this record's timestamp.
     */
    public void setLastChngTmstmp(java.util.Date lastChngTmstmp) {
        this.lastChngTmstmp = lastChngTmstmp;
    }

    /**
     * Returns the held Date itself, not a copy.
     */
    public java.util.Date getLastChngTmstmp() {
        return this.lastChngTmstmp;
    }

    public void setLastChngGuid(String lastChngGuid) {
        this.lastChngGuid = lastChngGuid;
    }

    public String getLastChngGuid() {
        return this.lastChngGuid;
    }


    /**
     * Side store for names that match no declared field. As a Hashtable it throws
     * NullPointerException when given a null value.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();


    /**
     * Unmodifiable, with keys in the same order as getFieldValues. Every non-String type listed
     * here is BigDecimal or Date, which matches the casts in set.
     */
    public static final Map<String, Class<?>> FIELDS ;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        
        temp.put("instCd", String.class);
        temp.put("txDt", String.class);
        temp.put("txGuid", String.class);
        temp.put("seqNbr", java.math.BigDecimal.class);
        temp.put("cupldSeqNbr", java.math.BigDecimal.class);
        temp.put("arrId", String.class);
        temp.put("txSeqNbr", java.math.BigDecimal.class);
        temp.put("srvcCd", String.class);
        temp.put("txAmt", java.math.BigDecimal.class);
        temp.put("lastChngTmstmp", java.util.Date.class);
        temp.put("lastChngGuid", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Chooses a field by the hash of the name alone, and a null name throws NullPointerException.
     * Names outside the switch return their tempValueMap entry, or null.
     */
    public Object get(String pFieldName) {

      switch(pFieldName.hashCode()) {
          case -1183779513 :
            return this.getInstCd();
          case 3573300 :
            return this.getTxDt();
          case -860932307 :
            return this.getTxGuid();
          case -905894817 :
            return this.getSeqNbr();
          case 675711029 :
            return this.getCupldSeqNbr();
          case 93089628 :
            return this.getArrId();
          case 1901734915 :
            return this.getTxSeqNbr();
          case -893720883 :
            return this.getSrvcCd();
          case 110769316 :
            return this.getTxAmt();
          case 1100660593 :
            return this.getLastChngTmstmp();
          case 76742973 :
            return this.getLastChngGuid();

          default :
              if (this.tempValueMap.containsKey(pFieldName)) {
                  return this.tempValueMap.get(pFieldName);
              } else {
                  return null;
              }
        }
    }

    /**
     * Casts pValue to the field's type before storing it. The numeric fields need BigDecimal, so
     * set("seqNbr", 1) throws ClassCastException because an Integer is not a BigDecimal. No field
     * here is primitive, so null passes every cast and set(name, null) clears a declared field.
     */
    public void set(String pFieldName,Object pValue) {

      switch(pFieldName.hashCode()) {
          case -1183779513 :
            this.setInstCd( (String)pValue);
            break;
          case 3573300 :
            this.setTxDt( (String)pValue);
            break;
          case -860932307 :
            this.setTxGuid( (String)pValue);
            break;
          case -905894817 :
            this.setSeqNbr( (BigDecimal)pValue);
            break;
          case 675711029 :
            this.setCupldSeqNbr( (BigDecimal)pValue);
            break;
          case 93089628 :
            this.setArrId( (String)pValue);
            break;
          case 1901734915 :
            this.setTxSeqNbr( (BigDecimal)pValue);
            break;
          case -893720883 :
            this.setSrvcCd( (String)pValue);
            break;
          case 110769316 :
            this.setTxAmt( (BigDecimal)pValue);
            break;
          // Any java.util.Date passes this cast, including its java.sql.Timestamp subclass.
          case 1100660593 :
            this.setLastChngTmstmp( (Date)pValue);
            break;
          case 76742973 :
            this.setLastChngGuid( (String)pValue);
            break;

          // Unknown names replace any earlier entry under the same name in tempValueMap.
          default :
          this.tempValueMap.put(pFieldName,pValue);
          break;
      }
    }

    /**
     * Builds a new ordered map on each call. Its values are the same BigDecimal and Date
     * references held by the fields, and tempValueMap entries are not included.
     */
    public Map<String, Object> getFieldValues() {

      Map<String, Object> map = new LinkedHashMap<String, Object>();
      
      map.put("instCd", this.getInstCd());
      map.put("txDt", this.getTxDt());
      map.put("txGuid", this.getTxGuid());
      map.put("seqNbr", this.getSeqNbr());
      map.put("cupldSeqNbr", this.getCupldSeqNbr());
      map.put("arrId", this.getArrId());
      map.put("txSeqNbr", this.getTxSeqNbr());
      map.put("srvcCd", this.getSrvcCd());
      map.put("txAmt", this.getTxAmt());
      map.put("lastChngTmstmp", this.getLastChngTmstmp());
      map.put("lastChngGuid", this.getLastChngGuid());

      return map ;
    }
}
