/*
 * Carries the inputs of a transaction inquiry as a value object: an institution code, an inquiry
 * start and end date, pdCd and deptId, and two int values, startNbr and pgCnt. get and set reach
 * the seven declared fields by name through a switch on the hash of the name, and route any other
 * name to tempValueMap. getFieldValues returns the declared values in a new ordered map whose keys
 * match FIELDS.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
*거래조회입력 매개변수
*/
@BxmCategory(type = "VO",
             logicalName = " ",
             description = " ")
public class ArrTxInqryIn implements IValueObject {

    private String instCd;

    private String inqryStartDt;

    private String inqryEndDt;

    private String pdCd;

    private String deptId;

    /**
     * Primitive, so it is 0 until set. set("startNbr", null) throws NullPointerException on
     * unboxing, and a Long value throws ClassCastException.
     */
    private int startNbr;

    private int pgCnt;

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

    public void setPdCd(String pdCd) {
        this.pdCd = pdCd;
    }

    public String getPdCd() {
        return this.pdCd;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return this.deptId;
    }

    public void setStartNbr(int startNbr) {
        this.startNbr = startNbr;
    }

    public int getStartNbr() {
        return this.startNbr;
    }

    public void setPgCnt(int pgCnt) {
        this.pgCnt = pgCnt;
    }

    public int getPgCnt() {
        return this.pgCnt;
    }


    /**
     * Side store for names that match no declared field; as a Hashtable it throws
     * NullPointerException on a null value.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();


    public static final Map<String, Class<?>> FIELDS ;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        
        temp.put("instCd", String.class);
        temp.put("inqryStartDt", String.class);
        temp.put("inqryEndDt", String.class);
        temp.put("pdCd", String.class);
        temp.put("deptId", String.class);
        temp.put("startNbr", int.class);
        temp.put("pgCnt", int.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Matches a field by the hash of its name only, and a null name throws NullPointerException.
     * An unknown name returns its tempValueMap entry, or null if none was stored. startNbr and
     * pgCnt come back boxed as Integer.
     */
    public Object get(String pFieldName) {

      switch(pFieldName.hashCode()) {
          case -1183779513 :
            return this.getInstCd();
          case 144181727 :
            return this.getInqryStartDt();
          case 585925464 :
            return this.getInqryEndDt();
          case 3434869 :
            return this.getPdCd();
          case -1335326144 :
            return this.getDeptId();
          case 1316780412 :
            return this.getStartNbr();
          case 106570738 :
            return this.getPgCnt();

          default :
              if (this.tempValueMap.containsKey(pFieldName)) {
                  return this.tempValueMap.get(pFieldName);
              } else {
                  return null;
              }
        }
    }

    /**
     * Casts pValue to the declared type before calling the setter. For example, set("deptId", 5)
     * throws ClassCastException and leaves deptId unchanged.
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
          case 3434869 :
            this.setPdCd( (String)pValue);
            break;
          case -1335326144 :
            this.setDeptId( (String)pValue);
            break;
          case 1316780412 :
            this.setStartNbr( (Integer)pValue);
            break;
          case 106570738 :
            this.setPgCnt( (Integer)pValue);
            break;

          default :
          this.tempValueMap.put(pFieldName,pValue);
          break;
      }
    }

    /**
     * Creates a new map on each call, in declaration order, so later edits to it do not reach the
     * fields; tempValueMap values are left out.
     */
    public Map<String, Object> getFieldValues() {

      Map<String, Object> map = new LinkedHashMap<String, Object>();
      
      map.put("instCd", this.getInstCd());
      map.put("inqryStartDt", this.getInqryStartDt());
      map.put("inqryEndDt", this.getInqryEndDt());
      map.put("pdCd", this.getPdCd());
      map.put("deptId", this.getDeptId());
      map.put("startNbr", this.getStartNbr());
      map.put("pgCnt", this.getPgCnt());

      return map ;
    }
}
