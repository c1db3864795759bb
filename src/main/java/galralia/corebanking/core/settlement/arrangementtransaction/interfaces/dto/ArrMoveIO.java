/*
 * Groups a header of values, namely institution, move-out and move-in department IDs, an
 * application date and sequence number, product and customer codes, a status code, a processing
 * user number and an inquiry date range, with a list of ArrMoveAcctIO account rows. Each field has
 * a plain getter and setter, and get and set reach the same fields by name, with unknown names
 * kept in a per-instance side table. FIELDS and getFieldValues list the thirteen declared fields
 * in declaration order, and the account list is passed around as the same instance, never copied.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrMoveIO implements IValueObject {

    private String instCd;        // instCd:String
    private String moveOutDeptId;        // moveOutDeptId:String
    private String aplctnDt;        // aplctnDt:String
    /**
     * A primitive, so it reads as 0 until set.
     */
    private int seqNbr;        // seqNbr:int
    private String moveInDeptId;        // moveInDeptId:String
    private String moveOutTrgtTpCd;        // moveOutTrgtTpCd:String
    private String pdCd;        // pdCd:String
    private String custId;        // custId:String
    private String moveOutStsCd;        // moveOutStsCd:String
    private String prcsUserNbr;        // prcsUserNbr:String
    private String inqryStartDt;        // inqryStartDt:String
    private String inqryEndDt;        // inqryEndDt:String
    /**
     * Starts as an empty ArrayList, so getAcctList can be added to without a null check until
     * setAcctList replaces it, possibly with null.
     */
    private java.util.List<ArrMoveAcctIO> acctList = new ArrayList<ArrMoveAcctIO>();        // acctList:java.util.List<ArrMoveAcctIO>

    public void setInstCd(String instCd) {
        this.instCd = instCd;
    }

    public String getInstCd() {
        return this.instCd;
    }

    public void setMoveOutDeptId(String moveOutDeptId) {
        this.moveOutDeptId = moveOutDeptId;
    }

    public String getMoveOutDeptId() {
        return this.moveOutDeptId;
    }

    public void setAplctnDt(String aplctnDt) {
        this.aplctnDt = aplctnDt;
    }

    public String getAplctnDt() {
        return this.aplctnDt;
    }

    public void setSeqNbr(int seqNbr) {
        this.seqNbr = seqNbr;
    }

    public int getSeqNbr() {
        return this.seqNbr;
    }

    public void setMoveInDeptId(String moveInDeptId) {
        this.moveInDeptId = moveInDeptId;
    }

    public String getMoveInDeptId() {
        return this.moveInDeptId;
    }

    public void setMoveOutTrgtTpCd(String moveOutTrgtTpCd) {
        this.moveOutTrgtTpCd = moveOutTrgtTpCd;
    }

    public String getMoveOutTrgtTpCd() {
        return this.moveOutTrgtTpCd;
    }

    public void setPdCd(String pdCd) {
        this.pdCd = pdCd;
    }

    public String getPdCd() {
        return this.pdCd;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return this.custId;
    }

    public void setMoveOutStsCd(String moveOutStsCd) {
        this.moveOutStsCd = moveOutStsCd;
    }

    public String getMoveOutStsCd() {
        return this.moveOutStsCd;
    }

    public void setPrcsUserNbr(String prcsUserNbr) {
        this.prcsUserNbr = prcsUserNbr;
    }

    public String getPrcsUserNbr() {
        return this.prcsUserNbr;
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

    public void setAcctList(java.util.List<ArrMoveAcctIO> acctList) {
        // Keeps the caller's list itself, so later changes the caller makes to that list show up
        // through this object.
        this.acctList = acctList;
    }

    public java.util.List<ArrMoveAcctIO> getAcctList() {
        // Returns the held list rather than a copy, so adding or removing rows through the result
        // changes this object.
        return this.acctList;
    }



    /**
     * Per-instance store for values set under undeclared names; as a Hashtable it throws
     * NullPointerException on a null value.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ =   new Hashtable<String, Object>();


    public final static Map<String, Class<?>> FIELDS;

    static {
        // The LinkedHashMap keeps the order of the puts, and the map is made read-only once at
        // class load.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();

        temp.put("instCd", String.class);
        temp.put("moveOutDeptId", String.class);
        temp.put("aplctnDt", String.class);
        temp.put("seqNbr", int.class);
        temp.put("moveInDeptId", String.class);
        temp.put("moveOutTrgtTpCd", String.class);
        temp.put("pdCd", String.class);
        temp.put("custId", String.class);
        temp.put("moveOutStsCd", String.class);
        temp.put("prcsUserNbr", String.class);
        temp.put("inqryStartDt", String.class);
        temp.put("inqryEndDt", String.class);
        // This entry records the element type ArrMoveAcctIO rather than List, so FIELDS gives the
        // type of each row held in acctList.
        temp.put("acctList", ArrMoveAcctIO.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * A null fieldName throws NullPointerException from the String switch. seqNbr is returned
     * boxed; acctList returns the held list itself; unknown names return their side-table value,
     * or null if none was stored.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "instCd":
                return this.getInstCd();
            case "moveOutDeptId":
                return this.getMoveOutDeptId();
            case "aplctnDt":
                return this.getAplctnDt();
            case "seqNbr":
                return this.getSeqNbr();
            case "moveInDeptId":
                return this.getMoveInDeptId();
            case "moveOutTrgtTpCd":
                return this.getMoveOutTrgtTpCd();
            case "pdCd":
                return this.getPdCd();
            case "custId":
                return this.getCustId();
            case "moveOutStsCd":
                return this.getMoveOutStsCd();
            case "prcsUserNbr":
                return this.getPrcsUserNbr();
            case "inqryStartDt":
                return this.getInqryStartDt();
            case "inqryEndDt":
                return this.getInqryEndDt();
            case "acctList":
                return this.getAcctList();
            default:
                if (this.$$_tempValueMap_$$.containsKey(fieldName)) {
                    return this.$$_tempValueMap_$$.get(fieldName);
                } else {
                    return null;
                }
        }
    }

    /**
     * Casts happen before each setter, so a wrong type throws ClassCastException and a null seqNbr
     * throws NullPointerException on unboxing. Unknown names overwrite any earlier side-table
     * value under that name.
     */
    public void set(String fieldName, Object value) {
        switch (fieldName) {
            case "instCd":
                this.setInstCd((String) value);
                break;
            case "moveOutDeptId":
                this.setMoveOutDeptId((String) value);
                break;
            case "aplctnDt":
                this.setAplctnDt((String) value);
                break;
            case "seqNbr":
                this.setSeqNbr((int) value);
                break;
            case "moveInDeptId":
                this.setMoveInDeptId((String) value);
                break;
            case "moveOutTrgtTpCd":
                this.setMoveOutTrgtTpCd((String) value);
                break;
            case "pdCd":
                this.setPdCd((String) value);
                break;
            case "custId":
                this.setCustId((String) value);
                break;
            case "moveOutStsCd":
                this.setMoveOutStsCd((String) value);
                break;
            case "prcsUserNbr":
                this.setPrcsUserNbr((String) value);
                break;
            case "inqryStartDt":
                this.setInqryStartDt((String) value);
                break;
            case "inqryEndDt":
                this.setInqryEndDt((String) value);
                break;
            case "acctList":
                // The cast to a generic List is unchecked, so the list's elements are not checked
                // here; an element of another type fails only when it is later read as
                // ArrMoveAcctIO.
                this.setAcctList((java.util.List<ArrMoveAcctIO>) value);
                break;
            default:
                this.$$_tempValueMap_$$.put(fieldName, value);
                break;
        }

    }

    /**
     * Builds a new ordered map of the thirteen declared fields on each call, leaving out
     * side-table values. The acctList entry is the same list instance, so editing that list
     * through the map edits this object.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        map.put("instCd", this.getInstCd());
        map.put("moveOutDeptId", this.getMoveOutDeptId());
        map.put("aplctnDt", this.getAplctnDt());
        map.put("seqNbr", this.getSeqNbr());
        map.put("moveInDeptId", this.getMoveInDeptId());
        map.put("moveOutTrgtTpCd", this.getMoveOutTrgtTpCd());
        map.put("pdCd", this.getPdCd());
        map.put("custId", this.getCustId());
        map.put("moveOutStsCd", this.getMoveOutStsCd());
        map.put("prcsUserNbr", this.getPrcsUserNbr());
        map.put("inqryStartDt", this.getInqryStartDt());
        map.put("inqryEndDt", this.getInqryEndDt());
        map.put("acctList", this.getAcctList());

        return map;
    }


}
