/*
 * Holds the three search keys arrId, txDt and txSeqNbr as a value object, reachable through typed
 * accessors or by name through get and set. Names outside these three go to tempValueMap, and
 * getFieldValues returns the three values in declaration order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
*정보:거래내역기본키검색키입력VO - 거래내역에서 입력된 기본키로 따라오는 기본키들 조회용 입력VO
*/

@BxmCategory(type = "VO",
             logicalName = "",
             description = "")
public class ArrTxPkSrchKeyIn implements IValueObject {

    /**쉐어실계정ID**/
    private String arrId;

    /**거래일자**/
    private String txDt;

    /**거래회차일련번호**/
    private Integer txSeqNbr;

    public void setArrId(String arrId) {
        this.arrId = arrId;
    }

    public String getArrId() {
        return this.arrId;
    }

    public void setTxDt(String txDt) {
        this.txDt = txDt;
    }

    public String getTxDt() {
        return this.txDt;
    }

    /**
     * txSeqNbr is a boxed Integer, so null is allowed. set("txSeqNbr", null) clears it instead of
     * failing.
     */
    public void setTxSeqNbr(Integer txSeqNbr) {
        this.txSeqNbr = txSeqNbr;
    }

    public Integer getTxSeqNbr() {
        return this.txSeqNbr;
    }


    /**
     * Side store for names other than the three keys; as a Hashtable it throws
     * NullPointerException on a null value.
     */
    private Hashtable<String, Object> tempValueMap = new Hashtable<String, Object>();


    public static final Map<String, Class<?>> FIELDS ;

    static {
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
        
        temp.put("arrId", String.class);
        temp.put("txDt", String.class);
        temp.put("txSeqNbr", Integer.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Matches by the hash of the name only, and a null name throws NullPointerException. Any other
     * name returns its tempValueMap entry, or null.
     */
    public Object get(String pFieldName) {

      switch(pFieldName.hashCode()) {
          case 93089628 :
            return this.getArrId();
          case 3573300 :
            return this.getTxDt();
          case 1901734915 :
            return this.getTxSeqNbr();

          default :
              if (this.tempValueMap.containsKey(pFieldName)) {
                  return this.tempValueMap.get(pFieldName);
              } else {
                  return null;
              }
        }
    }

    /**
     * Casts pValue to the declared type before storing it. For example, set("txSeqNbr", 3L) throws
     * ClassCastException because a Long is not an Integer.
     */
    public void set(String pFieldName,Object pValue) {

      switch(pFieldName.hashCode()) {
          case 93089628 :
            this.setArrId( (String)pValue);
            break;
          case 3573300 :
            this.setTxDt( (String)pValue);
            break;
          case 1901734915 :
            this.setTxSeqNbr( (Integer)pValue);
            break;

          default :
          this.tempValueMap.put(pFieldName,pValue);
          break;
      }
    }

    /**
     * Builds a new ordered map of the three keys on each call; editing it does not change this
     * object.
     */
    public Map<String, Object> getFieldValues() {

      Map<String, Object> map = new LinkedHashMap<String, Object>();
      
      map.put("arrId", this.getArrId());
      map.put("txDt", this.getTxDt());
      map.put("txSeqNbr", this.getTxSeqNbr());

      return map ;
    }
}
