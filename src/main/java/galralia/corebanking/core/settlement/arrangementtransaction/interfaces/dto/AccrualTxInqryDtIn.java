/*
 * Carries the inputs for an accrual-transaction inquiry: an institution code, a start and end
 * date, a page number and page count, and two flag strings, held as plain fields with getters and
 * setters. The same fields can also be reached by name through get and set, which route each
 * declared name to its accessor and keep any other name in a per-instance side table. FIELDS lists
 * each declared name with its type in declaration order, and getFieldValues copies only the
 * declared fields into a new ordered map.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Accrual거래 조회 input
 */
@BxmCategory(type = "VO", logicalName = "Accrual거래 조회 input", description = "Accrual거래 조회 input")
public class AccrualTxInqryDtIn implements IValueObject {

    private String instCd;        // instCd:String
    private String inqryStartDt;        // inqryStartDt:String
    private String inqryEndDt;        // inqryEndDt:String
    /**
     * pgNbr and pgCnt are primitives, so an instance that never had them set reports 0, not null,
     * through both the getter and get.
     */
    private int pgNbr;        // pgNbr:int
    private int pgCnt;        // pgCnt:int
    private String rckngDtCmprsnYn;        // rckngDtCmprsnYn:String
    private String ascndngSortYn;        // ascndngSortYn:String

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

    public void setRckngDtCmprsnYn(String rckngDtCmprsnYn) {
        this.rckngDtCmprsnYn = rckngDtCmprsnYn;
    }

    public String getRckngDtCmprsnYn() {
        return this.rckngDtCmprsnYn;
    }

    public void setAscndngSortYn(String ascndngSortYn) {
        this.ascndngSortYn = ascndngSortYn;
    }

    public String getAscndngSortYn() {
        return this.ascndngSortYn;
    }



    /**
     * Holds values set under names that match no declared field, one table per instance; because
     * it is a Hashtable, storing a null value here throws NullPointerException.
     */
    private Hashtable<String, Object> $$_tempValueMap_$$ =   new Hashtable<String, Object>();


    public final static Map<String, Class<?>> FIELDS;

    static {
        // A LinkedHashMap keeps the order of the puts below, and it is wrapped read-only once at
        // class load so no caller can add or remove entries.
        Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();

        temp.put("instCd", String.class);
        temp.put("inqryStartDt", String.class);
        temp.put("inqryEndDt", String.class);
        temp.put("pgNbr", int.class);
        temp.put("pgCnt", int.class);
        temp.put("rckngDtCmprsnYn", String.class);
        temp.put("ascndngSortYn", String.class);
        FIELDS = Collections.unmodifiableMap(temp);
    }

    /**
     * Switching on a String throws NullPointerException when fieldName is null. A declared name
     * calls its getter, with pgNbr and pgCnt boxed to Integer; any other name returns the
     * side-table value, or null if nothing was stored under it.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "instCd":
                return this.getInstCd();
            case "inqryStartDt":
                return this.getInqryStartDt();
            case "inqryEndDt":
                return this.getInqryEndDt();
            case "pgNbr":
                return this.getPgNbr();
            case "pgCnt":
                return this.getPgCnt();
            case "rckngDtCmprsnYn":
                return this.getRckngDtCmprsnYn();
            case "ascndngSortYn":
                return this.getAscndngSortYn();
            default:
                if (this.$$_tempValueMap_$$.containsKey(fieldName)) {
                    return this.$$_tempValueMap_$$.get(fieldName);
                } else {
                    return null;
                }
        }
    }

    /**
     * Each value is cast to the field's declared type before the setter runs, so a wrong type
     * throws ClassCastException, and a null value for pgNbr or pgCnt throws NullPointerException
     * when unboxed. An unknown name goes to the side table and replaces any earlier value stored
     * under that name.
     */
    public void set(String fieldName, Object value) {
        switch (fieldName) {
            case "instCd":
                this.setInstCd((String) value);
                break;
            case "inqryStartDt":
                this.setInqryStartDt((String) value);
                break;
            case "inqryEndDt":
                this.setInqryEndDt((String) value);
                break;
            case "pgNbr":
                this.setPgNbr((int) value);
                break;
            case "pgCnt":
                this.setPgCnt((int) value);
                break;
            case "rckngDtCmprsnYn":
                this.setRckngDtCmprsnYn((String) value);
                break;
            case "ascndngSortYn":
                this.setAscndngSortYn((String) value);
                break;
            default:
                this.$$_tempValueMap_$$.put(fieldName, value);
                break;
        }

    }

    /**
     * Builds a fresh map on every call, so changing the result does not change this object.
     * Side-table entries are left out, so a name stored through the default branch of set shows up
     * in get but not here.
     */
    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();

        map.put("instCd", this.getInstCd());
        map.put("inqryStartDt", this.getInqryStartDt());
        map.put("inqryEndDt", this.getInqryEndDt());
        map.put("pgNbr", this.getPgNbr());
        map.put("pgCnt", this.getPgCnt());
        map.put("rckngDtCmprsnYn", this.getRckngDtCmprsnYn());
        map.put("ascndngSortYn", this.getAscndngSortYn());
        return map;
    }


}
