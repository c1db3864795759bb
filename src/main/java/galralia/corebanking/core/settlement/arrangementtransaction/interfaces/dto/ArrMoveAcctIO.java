/*
 * Holds one account row: institution and department identifiers, an application date and sequence
 * number, an arrangement ID and account number, open and maturity dates, a managing department, a
 * currency code and a BigDecimal balance. Each field has a plain getter and setter, and get and
 * set give the same access by field name, sending unknown names to a per-instance side table.
 * FIELDS, get, set and getFieldValues all cover the same twelve declared fields in one fixed
 * order.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

@BxmCategory(type = "VO", logicalName = "", description = "")
public class ArrMoveAcctIO implements IValueObject {

    private String instCd;        // instCd:String
    private String moveOutDeptId;        // moveOutDeptId:String
    private String aplctnDt;        // aplctnDt:String
    /**
     * A primitive, so it reads as 0 until set and can never be null.
     */
    private int seqNbr;        // seqNbr:int
    private String arrId;        // arrId:String
    private String moveOutTrgtTpCd;        // moveOutTrgtTpCd:String
    private String acctNbr;        // acctNbr:String
    private String opnDt;        // opnDt:String
    private String mtrtyDt;        // mtrtyDt:String
    private String mgmtDeptId;        // mgmtDeptId:String
    private String crncyCd;        // crncyCd:String
    /**
     * Stores whatever BigDecimal reference is passed in, with no rounding or scale change, and
     * stays null until set.
     */
    private java.math.BigDecimal acctBal;        // acctBal:java.math.BigDecimal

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

    public void setArrId(String arrId) {
        this.arrId = arrId;
    }

    public String getArrId() {
        return this.arrId;
    }

    public void setMoveOutTrgtTpCd(String moveOutTrgtTpCd) {
        this.moveOutTrgtTpCd = moveOutTrgtTpCd;
    }

    public String getMoveOutTrgtTpCd() {
        return this.moveOutTrgtTpCd;
    }

    public void setAcctNbr(String acctNbr) {
        this.acctNbr = acctNbr;
    }

    public String getAcctNbr() {
        return this.acctNbr;
    }

    public void setOpnDt(String opnDt) {
        this.opnDt = opnDt;
    }

    public String getOpnDt() {
        return this.opnDt;
    }

    public void setMtrtyDt(String mtrtyDt) {
        this.mtrtyDt = mtrtyDt;
    }

    public String getMtrtyDt() {
        return this.mtrtyDt;
    }

    public void setMgmtDeptId(String mgmtDeptId) {
        this.mgmtDeptId = mgmtDeptId;
    }

    public String getMgmtDeptId() {
        return this.mgmtDeptId;
    }

    public void setCrncyCd(String crncyCd) {
        this.crncyCd = crncyCd;
    }

    public String getCrncyCd() {
        return this.crncyCd;
    }

    public void setAcctBal(java.math.BigDecimal acctBal) {
        this.acctBal = acctBal;
    }

    public java.math.BigDecimal getAcctBal() {
        return this.acctBal;
    }



    /**
     * Per-instance store for values set under names that are not declared fields; being a
     * Hashtable, it rejects null values with NullPointerException.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ =   new Hashtable<String, Object>();


    public final static Map<String, Class<?>> FIELDS;

    static {
        // Insertion order is kept by the LinkedHashMap, and the finished map is made read-only, so
        // FIELDS lists the fields in the order they are put here.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();

        temp.put("instCd", String.class);
        temp.put("moveOutDeptId", String.class);
        temp.put("aplctnDt", String.class);
        temp.put("seqNbr", int.class);
        temp.put("arrId", String.class);
        // Two entries share this line, moveOutTrgtTpCd then acctNbr, which keeps FIELDS in the
        // same order as the field declarations and getFieldValues.
        temp.put("moveOutTrgtTpCd", String.class);        temp.put("acctNbr", String.class);
        temp.put("opnDt", String.class);
        temp.put("mtrtyDt", String.class);
        temp.put("mgmtDeptId", String.class);
        temp.put("crncyCd", String.class);
        temp.put("acctBal", java.math.BigDecimal.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * A null fieldName throws NullPointerException from the String switch. seqNbr comes back boxed
     * as Integer; an unknown name returns its side-table value, or null if nothing was stored
     * under it.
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
            case "arrId":
                return this.getArrId();
            case "moveOutTrgtTpCd":
                return this.getMoveOutTrgtTpCd();
            case "acctNbr":
                return this.getAcctNbr();
            case "opnDt":
                return this.getOpnDt();
            case "mtrtyDt":
                return this.getMtrtyDt();
            case "mgmtDeptId":
                return this.getMgmtDeptId();
            case "crncyCd":
                return this.getCrncyCd();
            case "acctBal":
                return this.getAcctBal();
            default:
                if (this.$$_tempValueMap_$$.containsKey(fieldName)) {
                    return this.$$_tempValueMap_$$.get(fieldName);
                } else {
                    return null;
                }
        }
    }

    /**
     * Values are cast before the setter runs: a non-BigDecimal for acctBal or a non-String for a
     * text field throws ClassCastException, and a null for seqNbr throws NullPointerException on
     * unboxing. Unknown names overwrite any earlier side-table value under the same name.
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
            case "arrId":
                this.setArrId((String) value);
                break;
            case "moveOutTrgtTpCd":
                this.setMoveOutTrgtTpCd((String) value);
                break;
            case "acctNbr":
                this.setAcctNbr((String) value);
                break;
            case "opnDt":
                this.setOpnDt((String) value);
                break;
            case "mtrtyDt":
                this.setMtrtyDt((String) value);
                break;
            case "mgmtDeptId":
                this.setMgmtDeptId((String) value);
                break;
            case "crncyCd":
                this.setCrncyCd((String) value);
                break;
            case "acctBal":
                this.setAcctBal((java.math.BigDecimal) value);
                break;
            default:
                this.$$_tempValueMap_$$.put(fieldName, value);
                break;
        }

    }

    /**
     * Builds a new ordered map on each call holding only the twelve declared fields; side-table
     * values are left out, and acctBal is the same BigDecimal reference this object holds.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        map.put("instCd", this.getInstCd());
        map.put("moveOutDeptId", this.getMoveOutDeptId());
        map.put("aplctnDt", this.getAplctnDt());
        map.put("seqNbr", this.getSeqNbr());
        map.put("arrId", this.getArrId());
        map.put("moveOutTrgtTpCd", this.getMoveOutTrgtTpCd());
        map.put("acctNbr", this.getAcctNbr());
        map.put("opnDt", this.getOpnDt());
        map.put("mtrtyDt", this.getMtrtyDt());
        map.put("mgmtDeptId", this.getMgmtDeptId());
        map.put("crncyCd", this.getCrncyCd());
        map.put("acctBal", this.getAcctBal());

        return map;
    }


}
